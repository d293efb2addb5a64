/*
 * Getter-only holder for styled tip text. It carries lists of title and content Tips, each with
 * its own text, color, size and bold flag. It also has one shared plain-text block with color,
 * size and bold, and an HTML block with its own size. There are no setters, so the values come
 * only from how the object is filled, such as deserialization.
 */
package com.mt.jxf.core.net.entity;

import com.mt.jxf.core.net.base.BaseEntity;

import java.util.List;

public class FtpTips implements BaseEntity{

    private List<Tips> contents;
    private List<Tips> titles;

    private String commonText;
    private String commonTextColor;
    /**
     * An int, so it reads 0 when the source leaves it out; htmlTextSize and each Tips textSize
     * behave the same way.
     */
    private int commonTextSize;
    private boolean commonBold;

    private String htmlText;
    private int htmlTextSize;

    /**
     * Exposed through isHtml; the class does not tie this flag to which text fields are filled.
     */
    private boolean html;

    public String getCommonText() {
        return commonText;
    }

    public String getCommonTextColor() {
        return commonTextColor;
    }

    public int getCommonTextSize() {
        return commonTextSize;
    }

    public boolean isCommonBold() {
        return commonBold;
    }

    public String getHtmlText() {
        return htmlText;
    }

    public int getHtmlTextSize() {
        return htmlTextSize;
    }

    public boolean isHtml() {
        return html;
    }

    public List<Tips> getContents() {
        return contents;
    }

    public List<Tips> getTitles() {
        return titles;
    }

    /**
     * One styled text run; like the outer class, it exposes only getters.
     */
    public class Tips{

        private boolean bold;
        private String text;
        private String textColor;
        private int textSize;

        public boolean isBold() {
            return bold;
        }

        public String getText() {
            return text;
        }

        public String getTextColor() {
            return textColor;
        }

        public int getTextSize() {
            return textSize;
        }
    }
}
