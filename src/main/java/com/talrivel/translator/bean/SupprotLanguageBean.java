package com.talrivel.translator.bean;

import java.util.List;

/**
 * Language lists of the speech and document lookups: hots shown first, comm the full list.
 */
public class SupprotLanguageBean {

    private List<HotsBean> hots;
    private List<CommBean> comm;

    public List<HotsBean> getHots() {
        return hots;
    }

    public void setHots(List<HotsBean> hots) {
        this.hots = hots;
    }

    public List<CommBean> getComm() {
        return comm;
    }

    public void setComm(List<CommBean> comm) {
        this.comm = comm;
    }

    /**
     * One hot language: name shown, language the text code, locale the speech code.
     */
    public static class HotsBean {

        private String name;
        private String language;
        private String locale;
        private String target;
        private String clickshow;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getLocale() {
            return locale;
        }

        public void setLocale(String locale) {
            this.locale = locale;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getClickshow() {
            return clickshow;
        }

        public void setClickshow(String clickshow) {
            this.clickshow = clickshow;
        }

    }

    /**
     * One language of the full list, same fields as HotsBean.
     */
    public static class CommBean {

        private String name;
        private String language;
        private String locale;
        private String target;
        private String clickshow;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getLocale() {
            return locale;
        }

        public void setLocale(String locale) {
            this.locale = locale;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getClickshow() {
            return clickshow;
        }

        public void setClickshow(String clickshow) {
            this.clickshow = clickshow;
        }

    }
}
