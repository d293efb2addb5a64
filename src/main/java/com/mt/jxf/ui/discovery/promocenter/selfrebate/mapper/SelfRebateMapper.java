/*
 * Turns self-rebate server responses into UI data. toRebateModels maps each auto-rebate bean to a
 * SelfRebateModel that starts out not received and keeps its numbers as text.
 * buildReceiveResultMessages merges the per-platform results of a receive-all request into one
 * styled message plus a dash-joined list of the platforms whose code was 10000. Both methods are
 * static, share no state, and return null rather than an empty result for a null or empty list.
 */
package com.mt.jxf.ui.discovery.promocenter.selfrebate.mapper;

import android.text.TextUtils;

import com.blankj.utilcode.util.SpanUtils;
import com.mt.jxf.R;
import com.mt.jxf.data.model.promocenter.selfrebate.entity.ReceiveAllSelfRebateResponse;
import com.mt.jxf.data.model.promocenter.selfrebate.entity.SelfRebateInitResponse;
import com.mt.jxf.ui.discovery.promocenter.selfrebate.model.SelfRebateModel;
import com.mt.jxf.ui.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelfRebateMapper {

    /**
     * Builds a new list in input order, one model per bean, with the bean's platform key and name
     * copied across.
     */
    public static List<SelfRebateModel> toRebateModels(List<SelfRebateInitResponse.AutoXimaBean> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<SelfRebateModel> models = new ArrayList<>();
        for (SelfRebateInitResponse.AutoXimaBean bean : list) {
            SelfRebateModel model = new SelfRebateModel();
            model.setPlatformKey(bean.getPlatfrom());
            model.setPlatformValue(bean.getPlatfromName());
            // The server rate is multiplied by 100 and stored as text, so a rate of 0.05 becomes a
            // radio of about 5.
            model.setRadio(String.valueOf(UiUtils.multiplyFloats(bean.getRate(), 100.0F)));
            model.setEffectiveBettingAmount(String.valueOf(bean.getValidAmount()));
            model.setAmount(String.valueOf(bean.getXimaAmount()));
            // Every freshly mapped model starts as not received.
            model.setReceived(false);
            models.add(model);
        }
        return models;
    }

    /**
     * 根据服务器 返回的一键领取，各个平台的结果信息
     * 1.如果只有一条结果，处理结果信息返回
     * 2.如果有多条结果，最后一条结果，只对服务器返回的 platform 做拼接
     */
    public static Map<CharSequence, String> buildReceiveResultMessages(List<ReceiveAllSelfRebateResponse> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        // With a single result only its message is shown, in gray 14sp text, and the map value is
        // an empty string whatever that result's code is.
        if (list.size() == 1) {
            String message = list.get(0).getMessage();
            Map<CharSequence, String> map = new HashMap<>();
            map.put(new SpanUtils().append(message).setForegroundColor(0xff666666).setFontSize(14, true).create(), "");
            return map;
        } else {
            // 会有多条提示，如果有，则需要把状态码为10000的，取出平台code，拼接到一起
            String colon = UiUtils.getStringById(R.string.colon);
            String newLine = UiUtils.getStringById(R.string.new_line);
            SpanUtils spanUtils = new SpanUtils();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                ReceiveAllSelfRebateResponse response = list.get(i);
                String platform = response.getPlatform();
                String message = response.getMessage();
                // Each entry is the platform and a colon in blue, then the message in gray, both
                // 14sp; results A/msg1 and B/msg2 give "A:msg1", a newline, then "B:msg2".
                spanUtils.append(platform + colon).setForegroundColor(0xff525fff).setFontSize(14, true)
                        .append(message).setForegroundColor(0xff666666).setFontSize(14, true);
                // The newline goes only between entries, so the text has no trailing empty line.
                if (i != list.size() - 1) {
                    spanUtils.append(newLine);
                }

                // 如果有10000,则需要拼接到一起
                String code = response.getCode();
                // Codes are compared as text: "10000" matches, while null or any other value is
                // skipped; codes 10000, 500, 10000 for platforms A, B, C give "A-C".
                if (TextUtils.equals(String.valueOf(10000), code)) {
                    // A dash is added only before the second and later matches, so the joined
                    // string never starts with one.
                    if (stringBuilder.length() > 0) {
                        stringBuilder
                                .append("-")
                                .append(response.getPlatform());
                    } else {
                        // 第一条记录只添加platform
                        stringBuilder
                                .append(response.getPlatform());
                    }
                }
            }

            // Single-entry map from the styled text to the joined platform codes, which stays
            // empty when no result matched.
            Map<CharSequence, String> map = new HashMap<>();
            map.put(spanUtils.create(), stringBuilder.toString());
            return map;
        }
    }
}
