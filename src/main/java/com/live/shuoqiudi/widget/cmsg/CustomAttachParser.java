/*
 * Turns a message attachment JSON string into a CustomAttachment, and also builds such strings.
 * parse reads "type" and the "data" object, builds a BottomAdvMsgAttachment from data's fields for
 * TYPE_BOTTOM_ADV, then hands the same data object to the attachment's fromJson. packData wraps a
 * type and a payload into the same two-key shape.
 */
package com.live.shuoqiudi.widget.cmsg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.live.shuoqiudi.entity.AdvListBean;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {

    public static final String KEY_TYPE = "type";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // A missing "type" unboxes null and throws; the catch below then leaves parse
            // returning null, as it also does for any type other than TYPE_BOTTOM_ADV.
            int type = object.getInteger(KEY_TYPE);
            JSONObject data = object.getJSONObject("data");
            AdvListBean.DataBean item;
            switch (type) {

                case CustomAttachmentType.TYPE_BOTTOM_ADV:
                    item = new AdvListBean.DataBean();
                    item.id=(data.getIntValue("id"));
                    item.address_h5=(data.getString("address_h5"));
                    item.content=(data.getString("content"));
                    item.img_qr=(data.getString("img_qr"));
                    item.title=(data.getString("title"));
                    item.pid=(data.getString("pid"));
                    item.address_pc=(data.getString("address_pc"));
                    item.updateTime=(data.getString("updateTime"));
                    attachment = new BottomAdvMsgAttachment(item);
                    break;
                default:
                    break;
            }
            if (attachment != null) {
                attachment.fromJson(data);
            }
        } catch (Exception e) {
            // 解析出错
        }
        return attachment;
    }

    /**
     * For example, type 1 with {"id":5} gives a string holding "type":1 and "data":{"id":5}; a
     * null data leaves the "data" key out.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put("data", data);
        }
        return object.toJSONString();
    }
}
