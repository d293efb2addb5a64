/*
 * Shows the user's collected face images in a five-column grid whose first cell is a fixed add
 * tile, loads them from the server, and keeps grid and server in step as images are added or
 * dragged away for deletion. Tapping the add tile opens the image picker, whose result goes to a
 * SendImageWrapper, while additions to the collection arrive as string events carrying the
 * col_face2 prefix. Long presses start an ItemTouchHelper drag, and MyCallBack reports drag and
 * delete state back so the delete bar can be shown and relabelled and removed items reach the
 * server. The adapter, the callback and the loader share one list instance.
 */
package com.renvovan.rainbowchat.logic.chat_root;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.selsatec.android.PictureHelper;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.adapter.ColFaceEmojiAdapter;
import com.renvovan.rainbowchat.bean.FaceEmojiBean;
import com.renvovan.rainbowchat.logic.chat_root.sendimg.SendImageWrapper;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManagerFaceImgActivity extends DataLoadableActivity {

    private ColFaceEmojiAdapter colFaceEmojiAdapter;
    private RecyclerView rvCollData;
    /**
     * Shared with the adapter and with MyCallBack, so it is refilled in place rather than
     * replaced; index 0 is reserved for the add-tile placeholder.
     */
    private List<FaceEmojiBean> faceEmojiBeanList=new ArrayList<>();
    private ItemTouchHelper itemTouchHelper;
    private TextView tvDelete;

    /**
     * Receives picker results in onActivityResult; created in initViews.
     */
    private SendImageWrapper menuWindowForSendPic=null;
    @Override
    public void initViews(Bundle savedInstanceState) {
        customeTitleBarResId = R.id.user_info_title_bar;
        //注册event事件EventBus
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_manager_face_img);
        tvDelete = findViewById(R.id.tv_del);
        setTitle("管理表情图片");
        menuWindowForSendPic = new SendImageWrapper(ManagerFaceImgActivity.this, null, null, Const.TWO_STR);
        rvCollData = findViewById(R.id.rv_coll_data);
        colFaceEmojiAdapter = new ColFaceEmojiAdapter();
        colFaceEmojiAdapter.setColMode(true);
        // Seeds the add tile before any server data, so position 0 exists even when loading fails
        // or returns nothing.
        faceEmojiBeanList.add(new FaceEmojiBean("0","0"));
        colFaceEmojiAdapter.setList(faceEmojiBeanList);
        rvCollData.setAdapter(colFaceEmojiAdapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rvCollData.setLayoutManager(layoutManager);
        // The same list is passed for both list parameters, so both refer to the list the adapter
        // shows.
        MyCallBack callBack = new MyCallBack(colFaceEmojiAdapter, faceEmojiBeanList,faceEmojiBeanList);
        itemTouchHelper = new ItemTouchHelper(callBack);
        itemTouchHelper.attachToRecyclerView(rvCollData);
        rvCollData.addOnItemTouchListener(new OnRecyclerItemClickListener(rvCollData) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Only the add tile reacts to a tap; taps on stored images do nothing here.
                if (vh.getLayoutPosition()==0){
                    //拉起图库
                    PictureHelper.pickImage(ManagerFaceImgActivity.this,SendImageWrapper.REQUEST_FACE_IMAGE);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            // The add tile cannot be dragged, which keeps it out of the delete flow.
            if (vh.getLayoutPosition()==0){
                return;
            }
            //item被长按时获取ItemTouchHelper并调用startDrag()
            itemTouchHelper.startDrag(vh);
            }
        });
        callBack.setDragListener(new MyCallBack.DragListener() {
            @Override
            public void deleteState(boolean delete) {
                // The label switches and the text brightens while the callback reports delete
                // state true, and dims again when it reports false.
                if (delete){
                    tvDelete.setAlpha(0.8f);
                    tvDelete.setText(R.string.sdk_t_0059);
                }else {
                    tvDelete.setAlpha(0.5f);
                    tvDelete.setText(R.string.sdk_t_0060);
                }
            }

            @Override
            public void dragState(boolean isStart) {
                // The delete bar is visible only while a drag is in progress.
                if (isStart){
                    tvDelete.setVisibility(View.VISIBLE);
                }else {
                    tvDelete.setVisibility(View.GONE);
                }

            }

            @Override
            public void clearView() {

            }

            @Override
            public void delItem(FaceEmojiBean faceEmojiBean) {
                // The tile leaves the grid at once; the server call in delFace runs afterwards and
                // its reply is only logged.
                colFaceEmojiAdapter.remove(faceEmojiBean);
                delFace(faceEmojiBean.getEmoteId());
            }
        });
        getFaceImgList();
    }

    /**
     * Fetches the list for the logged-in user in the background and rebuilds the grid in
     * onPostExecuteImpl. The response should be a JSON array of [url, id] pairs; an empty string,
     * a null parse or an empty array leaves the current list untouched, and any cast or parse
     * error is caught and logged.
     */
    public void getFaceImgList() {
        new DataLoadingAsyncTask2<String, Object, DataFromServer>(this, "") {
            @Override
            public DataFromServer doInBackground(String... params) {
                return HttpRestHelper.queryFaceList(lu().getUser_uid());
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }
            @Override
            public void onPostExecuteImpl(Object jsonOfResult) {
                String jsonStr = (String)jsonOfResult;
                if(!TextUtils.isEmpty(jsonStr)) {
                    Logger.verbose("getFaceList", "----->"+jsonStr);
                    //把返回的json解析出来
                    try {
                        JSONArray jsonObject = (JSONArray) JSON.parse((String) jsonOfResult);
                        //逐条解释每个记录
                        if (jsonObject != null && jsonObject.size() > 0) {
                            // The placeholder is put first again to keep index 0 as the
                            // add tile. For example, [["u1","7"]] gives [placeholder, (u1, 7)].
                            List<FaceEmojiBean> parsed = new ArrayList<>();
                            parsed.add(new FaceEmojiBean("0","0"));
                            for (int i = 0;i<jsonObject.size();i++){
                                // Each record must be an array with the URL at index 0 and the id
                                // at index 1; any other shape throws and lands in the catch below.
                                JSONArray two= (JSONArray) jsonObject.get(i);
                                String emoteUrl = (String) two.get(0);
                                String emoteId  = (String) two.get(1);
                                parsed.add(new FaceEmojiBean(emoteUrl,emoteId));
                            }
                            // The shown list changes only after every record parsed, so a bad
                            // record midway leaves it as it was; clear and addAll keep the shared
                            // instance that MyCallBack holds.
                            faceEmojiBeanList.clear();
                            faceEmojiBeanList.addAll(parsed);
                            colFaceEmojiAdapter.setList(faceEmojiBeanList);
                        }
                    }catch (Exception e){
                        Logger.verbose("getFaceList", "----->parse failed: "+e);
                    }
                }
            }
        }.execute();
    }


    /**
     * Sets the user-scoped optFace-manager preference to true, then asks the server to delete the
     * id in the background; an empty id sends nothing. A reply containing true is only logged.
     */
    public void delFace(String faceId) {
        if (!TextUtils.isEmpty(faceId)){
            PreferencesToolkits.putUserString(this, "optFace"+"-"+"manager", "true");
            PreferencesToolkits.putUserString(this, "optFace"+"-"+"manager", "true");
            new DataLoadingAsyncTask2<String, Object, DataFromServer>(this, "") {
                @Override
                public DataFromServer doInBackground(String... params) {
                    return HttpRestHelper.submitDeleteFace(faceId);
                }

                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                public void onPostExecuteImpl(Object jsonOfResult) {
                    String jsonStr = (String)jsonOfResult;
                    if(!TextUtils.isEmpty(jsonStr)&& jsonStr.contains("true")) {
                        Logger.verbose("getFaceList", "----->"+jsonStr);
                    }
                }
            }.execute();
        }
    }

    /**
     * Submits a new face by key for the current user; an empty key sends nothing.
     */
    public void addFace(String data) {
        if (!TextUtils.isEmpty(data)){
            new DataLoadingAsyncTask2<String, Object, DataFromServer>(this, "") {
                @Override
                public DataFromServer doInBackground(String... params) {
                    return HttpRestHelper.submitAddFace(lu().getUser_uid(),data);
                }

                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                public void onPostExecuteImpl(Object jsonOfResult) {
                    String jsonStr = (String)jsonOfResult;
                    if(!TextUtils.isEmpty(jsonStr)) {
                        PreferencesToolkits.putUserString(ManagerFaceImgActivity.this, "optFace"+"-"+"manager", "true");
                        Logger.verbose("getFaceList", "----->"+jsonStr);
                            // Inserted at index 1, just after the add tile. The reply text fills
                            // the first FaceEmojiBean argument, the slot the list loader fills
                            // with the URL, and the key fills the id slot; for example key k1 and
                            // reply u9 give (u9, k1).
                            colFaceEmojiAdapter.addData(1,new FaceEmojiBean(jsonStr, data));
                      }
                }
            }.execute();
        }
    }

    /**
     * Loading on this screen goes through getFaceImgList instead of this base-class hook, so it
     * returns null and refreshToView does nothing.
     */
    @Override
    public DataFromServer queryData(String... args) {
        return null;
    }

    @Override
    public void refreshToView(Object dateToView) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only face-image picker results are handled; other request codes stop after the
        // superclass call.
        switch (requestCode){
            case SendImageWrapper.REQUEST_FACE_IMAGE:
                menuWindowForSendPic.onParantActivityResult(requestCode, resultCode, data);
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //onDestroy中反注册event事件EventBus
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the main thread, so addFace can start its task and later touch the adapter. Every
     * String event posted on the default bus arrives here, and only those beginning with
     * col_face2: are used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String  pcLoginFingerPrint){
        // 接收自定义订阅者参数事件
        if(!TextUtils.isEmpty(pcLoginFingerPrint)  && pcLoginFingerPrint.startsWith("col_face2" + ":")) {
            // The key is everything after the colon: col_face2:ab12 gives ab12, starting at offset
            // 9 + 1 = 10.
            String key = pcLoginFingerPrint.substring("col_face2".length() + 1);
            Logger.verbose("intoFace", "导入表情的2key----->"+key);
            addFace(key);
        }
    }

}
