/*
 * Holds a member-info record: an expiry date kept as a string, a membership flag and a list of
 * DynamicListBean entries. Nothing is parsed or checked. Each setter stores its argument as given
 * and each getter returns it, so unset strings and the list read as null and the flag reads as
 * false.
 */
package com.talrivel.translator.bean;

import java.util.List;

public class MyInfobean {

    private String expireDate;
    private boolean memberStatus;
    /**
     * getDynamicList returns this same list, so changes made through it show in this object.
     */
    private List<DynamicListBean> dynamicList;

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public boolean isMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(boolean memberStatus) {
        this.memberStatus = memberStatus;
    }

    public List<DynamicListBean> getDynamicList() {
        return dynamicList;
    }

    public void setDynamicList(List<DynamicListBean> dynamicList) {
        this.dynamicList = dynamicList;
    }

    /**
     * Each entry keeps word text, a URL, an icon and a color, all as raw strings; nothing here
     * parses the color.
     */
    public static class DynamicListBean {

        private String useWord;
        private String wordUrl;
        private String icon;
        private String color;

        public String getUseWord() {
            return useWord;
        }

        public void setUseWord(String useWord) {
            this.useWord = useWord;
        }

        public String getWordUrl() {
            return wordUrl;
        }

        public void setWordUrl(String wordUrl) {
            this.wordUrl = wordUrl;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
