/*
 * Loads the emoji set at construction: the constructor reads face/face_data.json from assets, and
 * Gson turns it into FaceEntity objects. Each entity then immediately gets its icon Bitmap from
 * assets/face/emoji, wrapped as a BitmapDrawable. Results accumulate in faceList, which
 * getFaceList hands out directly. All of this runs synchronously inside the constructor, so
 * creating an instance does asset reads and image decoding on the calling thread.
 */
package com.renvovan.rainbowchat.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.selsatec.android.widget.WidgetUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.logic.chat_root.model.FaceEntity;

import java.util.ArrayList;

public class FaceDataProvider
{
    public static final String TAG = FaceDataProvider.class.getSimpleName();

    public Context context;
    public ArrayList<FaceEntity> faceList = new ArrayList<>();

    public FaceDataProvider(Context context)
    {
        this.context = context;

        this.loadFaceData();
    }

    /**
     * 获取表情数据列表。
     *
     * @return 表情数据列表
     */
    public ArrayList<FaceEntity> getFaceList()
    {
        return this.faceList;
    }

    /**
     * 加载表情包配置数据（注意：复杂计算逻辑，本方法不能在UI线程执行时间过长）。
     */
    public final void loadFaceData()
    {
        /** 获取表情列表json数据定义文件 */
        String faceJosnStr = WidgetUtils.readAssetsText(context, "face/face_data.json");
        /** 将json表情数据解析成表情列表数组 */
        ArrayList<FaceEntity> fels = this.parseFaceData(faceJosnStr);

        // addAll appends rather than replaces, so each further call to loadFaceData adds the whole
        // set to faceList again.
        this.faceList.addAll(fels);

        Logger.info(TAG, "表情数据加载完成了");
    }

    /**
     * 加载表情图标的bitmap内容。
     *
     * @param face 要加载的表情实体对象
     * @param faceIconUri 表情bitmap的资源访问uri
     * @param width 期望的图片宽度（单位：像素）
     * @param height 期望的图片高度（单位：像素）
     */
    public final void loadFaceImage(final FaceEntity face, final String faceIconUri, final int width, final int height)
    {
        /** 设置表情图标的具体内容（bitmap内容），图片从assets中加载 */
        Bitmap bitmap = WidgetUtils.loadAssetsBitmap(this.context, faceIconUri.replace("file:///android_asset/", ""), width, height);
        if(bitmap != null)
        {
            try
            {
                face.setImage(new BitmapDrawable(this.context.getResources(), bitmap));
            }
            catch (Exception e)
            {
                Logger.error(TAG, "加载表情图片，将Bitmap对象转化为Drawable对象时出错了:"+e.toString());
            }
        }
        else
            Logger.error(TAG, "读取表情bitmap时为null");
    }

    /**
     * 解析表情列表数据（注意：复杂计算逻辑，本方法不能在UI线程执行时间过长）。
     *
     * @param faceDataJson 表情列表json数据
     * @return 解析成功则为表情列表数组，解析出错时返回解析前已有的列表对象
     */
    public final ArrayList<FaceEntity> parseFaceData(String faceDataJson)
    {
        ArrayList<FaceEntity> fels = new ArrayList<>();

        try
        {
            // If Gson throws, fels keeps the empty list created above; if an icon load throws
            // partway through the loop, the already parsed list is still returned.
            fels = new Gson().fromJson(faceDataJson, new TypeToken<ArrayList<FaceEntity>>(){}.getType());
            for(FaceEntity faceBean:fels)
            {
                /** 表情图标uri格式为：file:///android_asset/face/emoji/<文件名> */
                final String faceIconUri = "file:///android_asset/face/emoji/" + faceBean.getFileName();
                // Icons are loaded during parsing, one per entry, each requested with width and
                // height 0.
                this.loadFaceImage(faceBean, faceIconUri, 0, 0);
            }
        }
        catch (Exception e)
        {
            Logger.error(TAG, "解析表情数据字符串为数组时出错了:"+e);
        }

        return fels;
    }
}
