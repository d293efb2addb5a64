/*
 * Handles an action from the demo applet by turning the first character of its input into
 * romanizations. The first step, showAllRomanizations, fills six output fields, one per system,
 * with that character's unformatted readings. Next, showConvertedPinyin builds a Hanyu Pinyin
 * format from the three combo selections and writes the formatted readings to the output field.
 * Both steps pass their string arrays through joinLines to get one reading per line. All reads and
 * writes go through the single applet reference, using its static accessors and its option arrays.
 */
package demo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

//事件处理
final class Pinyin4jAppletDemo$2 implements ActionListener {

    /**
     * The applet that owns the input field, the three combos, the option arrays and every output
     * field; it is set once by the constructor.
     */
    public final Pinyin4jAppletDemo applet;

    public Pinyin4jAppletDemo$2(Pinyin4jAppletDemo applet) {
        this.applet = applet;
    }

    /**
     * Only the first character of the input is converted; an empty input is ignored and no field
     * is updated.
     */
    public void actionPerformed(ActionEvent e) {

        //取第一个汉字
        if (Pinyin4jAppletDemo.getInputText(applet).length() == 0) {
            // The check must come before the charAt(0) below, which would throw on an empty
            // string; the output fields keep whatever they showed before.
            return;
        }
        char hanzi = Pinyin4jAppletDemo.getInputText(applet).charAt(0);
        // These six fields do not depend on the combo selections, so they are filled before the
        // combos are read.
        showAllRomanizations(hanzi);

        //用户选择的格式化方式
        String toneStyle = (String) Pinyin4jAppletDemo.getToneTypeCombo(applet).getSelectedItem();
        // The casts assume each combo holds Strings; the selected objects are later matched by
        // identity against the applet's option arrays.
        String vCharStyle = (String) Pinyin4jAppletDemo.getVCharTypeCombo(applet).getSelectedItem();
        String caseStyle = (String) Pinyin4jAppletDemo.getCaseTypeCombo(applet).getSelectedItem();

        //将hanzi转成拼音并显示
        showConvertedPinyin(hanzi, toneStyle, vCharStyle, caseStyle);
    }

    /**
     * 将每行数据加上换行符
     */
    public final String joinLines(String[] lines) {
        // Each entry is followed by the platform line separator, including the last one; for
        // example, {"zhong1","zhong4"} becomes "zhong1", separator, "zhong4", separator.
        StringBuffer buff = new StringBuffer();
        // A null or empty array yields an empty string, so the target field is cleared instead of
        // failing.
        if (lines != null && lines.length > 0) {
            for (int i = 0; i < lines.length; i++) {
                buff.append(lines[i]).append(System.getProperty("line.separator"));
            }
        }
        return buff.toString();
    }

    /**
     * 将 hanzi转拼音，并格式化，然后显示在output中
     *
     * @param hanzi       要转换的汉字
     * @param toneStyle   声调处理风格：声调+数字，无声调，声调符号
     * @param vCharStyle  V字符处理风格：用u:，用v，用\u00fc
     * @param caseStyle   大小写处理风格：小写，大写
     */
    public final void showConvertedPinyin(char hanzi, String toneStyle,
                                          String vCharStyle, String caseStyle) {
        // The formatter starts with the library defaults, and each chain below overrides a setting
        // only when a branch matches.
        HanyuPinyinOutputFormat formatter = new HanyuPinyinOutputFormat();
        //声调风格实际处理
        if (applet.toneOptions[0] == toneStyle) {
            // Matching uses == and not equals, so a selection counts only if it is the same String
            // object as the option array entry; any other selection leaves the default in place.
            formatter.setToneType(HanyuPinyinToneType.WITH_TONE_NUMBER);
        } else if (applet.toneOptions[1] == toneStyle) {
            formatter.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        } else if (applet.toneOptions[2] == toneStyle) {
            formatter.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
        }
        //V字符风格实际处理
        if (applet.vCharOptions[0] == vCharStyle) {
            formatter.setVCharType(HanyuPinyinVCharType.WITH_U_AND_COLON);
        } else if (applet.vCharOptions[1] == vCharStyle) {
            formatter.setVCharType(HanyuPinyinVCharType.WITH_V);
        } else if (applet.vCharOptions[2] == vCharStyle) {
            formatter.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
        }
        //大小写风格实际处理
        if (applet.caseOptions[0] == caseStyle) {
            // There are only two case options, so any other selection keeps the default case.
            formatter.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        } else if (applet.caseOptions[1] == caseStyle) {
            formatter.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        }
        //获取拼音
        String[] hanyuPinyin = null;
        try {
            // The library throws for some combinations, such as tone marks combined with a ü style
            // other than the Unicode character.
            hanyuPinyin = PinyinHelper.toHanyuPinyinStringArray(hanzi, formatter);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
            // The error text replaces the result as a one-element array, so the output field shows
            // the failure instead of keeping the previous result.
            hanyuPinyin = new String[] { e.toString() };
        }
        //格式化结果,并输出
        String output = this.joinLines(hanyuPinyin);
        //在output中显示转化结果
        Pinyin4jAppletDemo.getOutputField(applet).setText(output);
    }

    /**
     * 将汉字的汉语拼音，通用拼音，威妥玛拼音，注音符号第二式拼音，耶鲁拼音，国语罗马字全部显示在对应窗口
     *
     * @param hanzi 什么汉字
     */
    public final void showAllRomanizations(char hanzi) {
        //汉语拼音
        Pinyin4jAppletDemo.getHanyuPinyinField(applet).setText(this.joinLines(PinyinHelper.toHanyuPinyinStringArray(hanzi)));
        //通用拼音
        Pinyin4jAppletDemo.getTongyongPinyinField(applet).setText(this.joinLines(PinyinHelper.toTongyongPinyinStringArray(hanzi)));
        //威妥玛拼音
        Pinyin4jAppletDemo.getWadeGilesPinyinField(applet).setText(this.joinLines(PinyinHelper.toWadeGilesPinyinStringArray(hanzi)));
        //注音符号第二式
        Pinyin4jAppletDemo.getMps2PinyinField(applet).setText(this.joinLines(PinyinHelper.toMPS2PinyinStringArray(hanzi)));
        //耶鲁拼音
        Pinyin4jAppletDemo.getYalePinyinField(applet).setText(this.joinLines(PinyinHelper.toYalePinyinStringArray(hanzi)));
        //国语罗马字
        Pinyin4jAppletDemo.getGwoyeuRomatzyhField(applet).setText(this.joinLines(PinyinHelper.toGwoyeuRomatzyhStringArray(hanzi)));
    }
}
