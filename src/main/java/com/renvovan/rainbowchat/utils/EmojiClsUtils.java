/*
 * Loads the custom emoji category list on an MBThreadPoolExecutor background thread and publishes
 * it in a static volatile field. Each category is parsed from a JSON array into an EmojiClsBean
 * with an id and two SVG variants. The normal variant comes from string replacements on the SVG
 * text, and the selected variant applies further replacements to that result. A failed request, an
 * empty response or a JSON error leaves the previously published list in place.
 */
package com.renvovan.rainbowchat.utils;

import android.text.TextUtils;

import com.renvovan.rainbowchat.adapter.EmojiClsAdapter;
import com.renvovan.rainbowchat.bean.EmojiClsBean;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;

import java.util.ArrayList;
import java.util.List;

import net.x52im.mobileimsdk.android.utils.MBThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmojiClsUtils {

    /**
     * Volatile so the list written by the background thread is visible to UI readers; it is
     * replaced whole, never changed in place.
     */
    public static volatile List<EmojiClsBean> emojiClasses = new ArrayList<>();

    /**
     * Takes a raw List, so its elements are not type-checked when stored.
     */
    public static void setEmojiClasses(List emojiClasses) {
        EmojiClsUtils.emojiClasses = emojiClasses;
    }

    /**
     * 异步发起自定义表情包分类数据网络请求
     */
    public static void loadEmojiClassesAsync() {
        Runnable asyncRunnable = new Runnable() {
            @Override
            public void run() {
                // A null or empty return value skips parsing and keeps the old list.
                Object msg = HttpRestHelper.queryEmojiClasses().getReturnValue();
                if (msg != null) {
                    String temp = msg.toString();
                    if (!TextUtils.isEmpty(temp)) {
                        try {
                            Logger.verbose("emojiCls", "请求到的表情包分类结果是：" + temp);
                            JSONArray json = new JSONArray(temp);
                            List<EmojiClsBean> emojiClsBeanList = new ArrayList<>();
                            for (int i = 0; i < json.length(); i++) {
                                // optJSONObject returns null for entries that are not objects, and
                                // those entries are skipped.
                                JSONObject jsonObject = json.optJSONObject(i);
                                if (jsonObject != null) {
                                    EmojiClsBean bean = new EmojiClsBean();
                                    bean.id = jsonObject.optString("id");
                                    String temp1 = jsonObject.optString("key");
                                    String key = EmojiClsAdapter.fetchSvgText(temp1);
                                    if (!TextUtils.isEmpty(key)) {
                                        String selectKey = key;
                                        // The normal state turns "none" fills and strokes into
                                        // #F6F6F6 and a stroke width of 1 into 0; only these exact
                                        // attribute strings change.
                                        String newKey = selectKey.replace("fill=\"none\"", "fill=\"#F6F6F6\"");
                                        String newKey1 = newKey.replace("stroke-width=\"1\"", "stroke-width=\"0\"");
                                        String newKey2 = newKey1.replace("stroke=\"none\"", "stroke=\"#F6F6F6\"");
                                        // 选中态在普通态的基础上继续替换
                                        selectKey = newKey2.replace("fill=\"#666666\"", "fill=\"#00E1EA\"");
                                        // In the selected variant the 27x27 rect at the origin is
                                        // made transparent, so only the recolored paths show.
                                        selectKey = selectKey.replace("x=\"0\" y=\"0\" width=\"27\" height=\"27\"", "x=\"0\" y=\"0\" width=\"27\" height=\"27\" fill-opacity=\"0\" fill=\"0\"");
                                        bean.key = newKey2;
                                        bean.selectKey = selectKey;
                                    } else {
                                        // Only key is cleared; selectKey keeps whatever
                                        // EmojiClsBean gives it by default.
                                        bean.key = "";
                                    }

                                    emojiClsBeanList.add(bean);
                                }
                            }
                            // Published only after the whole array is parsed, so readers never see
                            // a half-filled list; a JSONException skips this line.
                            setEmojiClasses(emojiClsBeanList);
                        } catch (JSONException e) {

                        }
                    }
                }
            }
        };
        MBThreadPoolExecutor.runInBackground(asyncRunnable);
    }

    public static List<EmojiClsBean> getEmojiClasses() {
        return emojiClasses;
    }
}
