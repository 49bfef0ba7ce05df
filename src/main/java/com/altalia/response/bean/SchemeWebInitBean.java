/*
 * Carries the setup for a web page: its url, two string arrays of button identifiers, share
 * content and a flag about preferring the link url.
 */
package com.altalia.response.bean;

public class SchemeWebInitBean {

    private String url;

    private String buttonGroup4Share[];//分享按钮数组

    private String buttonGroup4Operate[];//操作按钮数组

    private ShareContentData wechat_share;

    private boolean canPriorityUseLinkUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the stored array itself, so a caller that changes an element changes this bean's
     * state; the same holds for the operate array and for both setters.
     */
    public String[] getButtonGroup4Share() {
        return buttonGroup4Share;
    }

    public void setButtonGroup4Share(String[] buttonGroup4Share) {
        this.buttonGroup4Share = buttonGroup4Share;
    }

    public String[] getButtonGroup4Operate() {
        return buttonGroup4Operate;
    }

    public void setButtonGroup4Operate(String[] buttonGroup4Operate) {
        this.buttonGroup4Operate = buttonGroup4Operate;
    }

    public ShareContentData getWechat_share() {
        return wechat_share;
    }

    public void setWechat_share(ShareContentData wechat_share) {
        this.wechat_share = wechat_share;
    }

    public boolean isCanPriorityUseLinkUrl() {
        return canPriorityUseLinkUrl;
    }

    public void setCanPriorityUseLinkUrl(boolean canPriorityUseLinkUrl) {
        this.canPriorityUseLinkUrl = canPriorityUseLinkUrl;
    }
}
