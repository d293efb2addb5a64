/*
 * Carries one AdvListBean.DataBean as a custom message attachment of type TYPE_BOTTOM_ADV.
 * packData stores the whole bean under the key "value", and parseData reads the bean's fields back
 * out of that same key into item, creating item first when it is null.
 */
package com.live.shuoqiudi.widget.cmsg;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.live.shuoqiudi.entity.AdvListBean;

public class BottomAdvMsgAttachment extends CustomAttachment {

    public AdvListBean.DataBean item;


    public BottomAdvMsgAttachment(AdvListBean.DataBean item) {
        super(CustomAttachmentType.TYPE_BOTTOM_ADV);
        this.item=item;
    }
    /**
     * 通过该方法组装 JSON 的数据字段
     */
    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("value", item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        if (item == null) {
            item = new AdvListBean.DataBean();
        }
        // data must hold a "value" object, because the reads below use it without a null check.
        JSONObject value = data.getJSONObject("value");
        item.id=(value.getIntValue("id"));
        item.address_h5=(value.getString("address_h5"));
        item.content=(value.getString("content"));
        item.img_qr=(value.getString("img_qr"));
        item.title=(value.getString("title"));
        item.pid=(value.getString("pid"));
        item.address_pc=(value.getString("address_pc"));
        item.updateTime=(value.getString("updateTime"));
        item.address_android=(value.getString("address_android"));
    }
}
