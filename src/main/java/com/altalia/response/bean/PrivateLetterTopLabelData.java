/*
 * Holds a label's text, an is_show string and a numeric style_type, with boolean helpers over the
 * flag and the style.
 */
package com.altalia.response.bean;

public class PrivateLetterTopLabelData {
    private String is_show;
    private String text;//"提示：以下为您未关注的异常类型用户，请谨慎处理"
    private int style_type;//1, 红色 2,黑色

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getStyle_type() {
        return style_type;
    }

    public void setStyle_type(int style_type) {
        this.style_type = style_type;
    }

    /**
     * Exact match on "1"; null or any other string gives false.
     */
    public boolean isShow() {
        return "1".equals(is_show);
    }

    /**
     * isWarning tests for 1 and isNormal tests for 2. Any other style_type, including the default
     * 0, makes both of them false.
     */
    public boolean isWarning() {
        return style_type == 1;
    }

    public boolean isNormal() {
        return style_type == 2;
    }
}
