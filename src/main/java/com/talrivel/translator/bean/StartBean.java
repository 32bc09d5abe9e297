/*
 * Data holders for a startup configuration. StartBean carries an application id, flags, payment
 * ids, a count and a nested DataDictionaryBean. DataDictionaryBean holds many string settings, a
 * PayBean with texts and a string list, and a list of Note entries. Every field is read and
 * written only through plain getters and setters with no parsing or checks, so unset objects and
 * strings read as null, booleans as false and ints as 0. The three nested types implement
 * Serializable; StartBean itself does not.
 */
package com.talrivel.translator.bean;

import java.io.Serializable;
import java.util.List;

/**
 * StartBean is not Serializable, so Java serialization cannot write a whole StartBean; it can
 * write a DataDictionaryBean taken out on its own.
 */
public class StartBean {

    private String applicationId;
    /**
     * Starts null. getDataDictionary returns this same nested object, so edits made through it
     * change this StartBean.
     */
    private DataDictionaryBean dataDictionary;
    private boolean popPage;

    /**
     * A primitive int, so a missing value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int paymendId;
    /**
     * Typed as Object, so any value can be stored here; readers must check its type and cast it
     * before use.
     */
    private Object iosPaymentId;

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public DataDictionaryBean getDataDictionary() {
        return dataDictionary;
    }

    public void setDataDictionary(DataDictionaryBean dataDictionary) {
        this.dataDictionary = dataDictionary;
    }

    public boolean isPopPage() {
        return popPage;
    }

    public void setPopPage(boolean popPage) {
        this.popPage = popPage;
    }

    /**
     * A static nested class, so an instance holds no reference to a StartBean and can be
     * serialized without one.
     */
    public static class DataDictionaryBean implements Serializable {

        /**
         * These short-named settings are kept exactly as strings; nothing in this class gives them
         * a meaning or format.
         */
        private String ssfy;
        private String srfy;
        private String downloadUrl;
        private String rurl;
        private String pzfy;
        /**
         * A nested PayBean, null until setPay runs; this class's toString prints it through
         * PayBean's own toString.
         */
        private PayBean pay;
        private String useHelp;
        private String userAgree;
        private String paymentAgree;
        /**
         * Neither this field nor downloadUrl, rurl or appDomainUrl is checked to be a valid URL;
         * each is a bare string.
         */
        private String unlockurl;
        private String privateAgree;
        /**
         * Held as a string. Any numeric use needs the caller to parse it and to handle null or
         * malformed text.
         */
        private String discern_autotime;
        private String lyzwz;
        private String appDomainUrl;
        private String speech;
        /**
         * getNote returns this list itself, so changes made through it show in this object.
         */
        private List<Note> note;

        /**
         * The fields from here down to showad are stored and exposed like the rest, but this
         * class's toString leaves them out.
         */
        private String payButtonfyg;
        private String payDescfyg1;
        private String payDescfyg2;
        private String payDescfyg3;

        private String clickDescfyg;


        /**
         * countdown and counttime are strings too; a caller that treats them as numbers must parse
         * them.
         */
        private String countdown;
        private String counttime;
        private String tscy;
        private String autoAgree;
        /**
         * These three flags read as false until they are set.
         */
        private boolean autotips;
        private boolean prelogin;
        private boolean showad;

        /**
         * Its getter sits further down, beside counttime's accessors; the pair still works as a
         * normal property.
         */
        public void setCountdown(String countdown) {
            this.countdown = countdown;
        }


        public String getSsfy() {
            return ssfy;
        }

        public void setSsfy(String ssfy) {
            this.ssfy = ssfy;
        }

        public String getSrfy() {
            return srfy;
        }

        public void setSrfy(String srfy) {
            this.srfy = srfy;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getRurl() {
            return rurl;
        }

        public void setRurl(String rurl) {
            this.rurl = rurl;
        }

        public String getPzfy() {
            return pzfy;
        }

        public void setPzfy(String pzfy) {
            this.pzfy = pzfy;
        }

        public PayBean getPay() {
            return pay;
        }

        public void setPay(PayBean pay) {
            this.pay = pay;
        }

        public String getUseHelp() {
            return useHelp;
        }

        public void setUseHelp(String useHelp) {
            this.useHelp = useHelp;
        }

        public String getUserAgree() {
            return userAgree;
        }

        public void setUserAgree(String userAgree) {
            this.userAgree = userAgree;
        }

        public String getPaymentAgree() {
            return paymentAgree;
        }

        public void setPaymentAgree(String paymentAgree) {
            this.paymentAgree = paymentAgree;
        }

        public String getUnlockurl() {
            return unlockurl;
        }

        public void setUnlockurl(String unlockurl) {
            this.unlockurl = unlockurl;
        }

        public String getPrivateAgree() {
            return privateAgree;
        }

        public void setPrivateAgree(String privateAgree) {
            this.privateAgree = privateAgree;
        }

        public String getDiscern_autotime() {
            return discern_autotime;
        }

        public void setDiscern_autotime(String discern_autotime) {
            this.discern_autotime = discern_autotime;
        }

        public String getLyzwz() {
            return lyzwz;
        }

        public void setLyzwz(String lyzwz) {
            this.lyzwz = lyzwz;
        }

        public String getAppDomainUrl() {
            return appDomainUrl;
        }

        public void setAppDomainUrl(String appDomainUrl) {
            this.appDomainUrl = appDomainUrl;
        }

        public String getSpeech() {
            return speech;
        }

        public void setSpeech(String speech) {
            this.speech = speech;
        }


        public String getPayButtonfyg() {
            return payButtonfyg;
        }

        public void setPayButtonfyg(String payButtonfyg) {
            this.payButtonfyg = payButtonfyg;
        }

        public String getPayDescfyg1() {
            return payDescfyg1;
        }

        public void setPayDescfyg1(String payDescfyg1) {
            this.payDescfyg1 = payDescfyg1;
        }

        public String getPayDescfyg2() {
            return payDescfyg2;
        }

        public void setPayDescfyg2(String payDescfyg2) {
            this.payDescfyg2 = payDescfyg2;
        }

        public String getPayDescfyg3() {
            return payDescfyg3;
        }

        public void setPayDescfyg3(String payDescfyg3) {
            this.payDescfyg3 = payDescfyg3;
        }

        /**
         * The setters for tscy and autoAgree come here, ahead of their getters further down.
         */
        public void setTscy(String tscy) {
            this.tscy = tscy;
        }

        public void setAutoAgree(String autoAgree) {
            this.autoAgree = autoAgree;
        }

        /**
         * Returns the stored list itself, or null; the getter never replaces null with an empty
         * list.
         */
        public List<Note> getNote() {
            return note;
        }

        public void setNote(List<Note> note) {
            this.note = note;
        }

        public String getCountdown() {
            return countdown;
        }

        public String getCounttime() {
            return counttime;
        }

        public void setCounttime(String counttime) {
            this.counttime = counttime;
        }

        public String getTscy() {
            return tscy;
        }

        public String getAutoAgree() {
            return autoAgree;
        }

        public boolean isAutotips() {
            return autotips;
        }

        public void setAutotips(boolean autotips) {
            this.autotips = autotips;
        }

        public boolean isPrelogin() {
            return prelogin;
        }

        public void setPrelogin(boolean prelogin) {
            this.prelogin = prelogin;
        }

        /**
         * Reads false when it was never set, so callers get the off state by default.
         */
        public boolean isShowad() {
            return showad;
        }

        public void setShowad(boolean showad) {
            this.showad = showad;
        }

        public String getClickDescfyg() {
            return clickDescfyg;
        }

        public void setClickDescfyg(String clickDescfyg) {
            this.clickDescfyg = clickDescfyg;
        }



        /**
         * Holds titles, a description, a detail, a button text and a list of strings, each passed
         * through unchanged.
         */
        public static class PayBean implements Serializable {

            private String payDesc;
            private String payButton;
            private String payTitle3;
            private String payDetail;
            private String payTitle;
            private String payTitle2;
            /**
             * getPayList returns this same list, so callers share it; it stays null until
             * setPayList runs.
             */
            private List<String> payList;

            public String getPayDesc() {
                return payDesc;
            }

            public void setPayDesc(String payDesc) {
                this.payDesc = payDesc;
            }

            public String getPayButton() {
                return payButton;
            }

            public void setPayButton(String payButton) {
                this.payButton = payButton;
            }

            public String getPayTitle3() {
                return payTitle3;
            }

            public void setPayTitle3(String payTitle3) {
                this.payTitle3 = payTitle3;
            }

            public String getPayDetail() {
                return payDetail;
            }

            public void setPayDetail(String payDetail) {
                this.payDetail = payDetail;
            }

            public String getPayTitle() {
                return payTitle;
            }

            public void setPayTitle(String payTitle) {
                this.payTitle = payTitle;
            }

            public String getPayTitle2() {
                return payTitle2;
            }

            public void setPayTitle2(String payTitle2) {
                this.payTitle2 = payTitle2;
            }

            public List<String> getPayList() {
                return payList;
            }

            public void setPayList(List<String> payList) {
                this.payList = payList;
            }

            /**
             * Prints every PayBean field; the list appears through its own toString, for example
             * [a, b].
             */
            @Override
            public String toString() {
                return "PayBean{" +
                        "payDesc='" + payDesc + '\'' +
                        ", payButton='" + payButton + '\'' +
                        ", payTitle3='" + payTitle3 + '\'' +
                        ", payDetail='" + payDetail + '\'' +
                        ", payTitle='" + payTitle + '\'' +
                        ", payTitle2='" + payTitle2 + '\'' +
                        ", payList=" + payList +
                        '}';
            }
        }


        /**
         * One entry of the note list, holding icon, uname, title, content and lable strings.
         */
        public static class Note implements Serializable{

            private String icon;
            private String uname;
            private String title;
            private String content;
            private String lable;

            @Override
            public String toString() {
                // The printed prefix is EvaluateData rather than Note, so log lines for these
                // entries carry that label.
                return "EvaluateData{" +
                        "icon='" + icon + '\'' +
                        ", uname='" + uname + '\'' +
                        ", title='" + title + '\'' +
                        ", content='" + content + '\'' +
                        ", lable='" + lable + '\'' +
                        '}';
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getLable() {
                return lable;
            }

            public void setLable(String lable) {
                this.lable = lable;
            }
        }

        /**
         * Prints the fields from ssfy through note and nests the PayBean and Note output. The
         * payButtonfyg, payDescfyg, clickDescfyg, countdown, counttime, tscy, autoAgree, autotips,
         * prelogin and showad fields are not included.
         */
        @Override
        public String toString() {
            return "DataDictionaryBean{" +
                    "ssfy='" + ssfy + '\'' +
                    ", srfy='" + srfy + '\'' +
                    ", downloadUrl='" + downloadUrl + '\'' +
                    ", rurl='" + rurl + '\'' +
                    ", pzfy='" + pzfy + '\'' +
                    ", pay=" + pay +
                    ", useHelp='" + useHelp + '\'' +
                    ", userAgree='" + userAgree + '\'' +
                    ", paymentAgree='" + paymentAgree + '\'' +
                    ", unlockurl='" + unlockurl + '\'' +
                    ", privateAgree='" + privateAgree + '\'' +
                    ", discern_autotime='" + discern_autotime + '\'' +
                    ", lyzwz='" + lyzwz + '\'' +
                    ", appDomainUrl='" + appDomainUrl + '\'' +
                    ", speech='" + speech + '\'' +
                    ", note=" + note +
                    '}';
        }
    }

    /**
     * Includes dataDictionary's own text but leaves out isAdvert and maxSiTimes.
     */
    @Override
    public String toString() {
        return "StartBean{" +
                "applicationId='" + applicationId + '\'' +
                ", dataDictionary=" + dataDictionary +
                ", popPage=" + popPage +
                ", paymendId=" + paymendId +
                ", iosPaymentId=" + iosPaymentId +
                '}';
    }

    public int getPaymendId() {
        return paymendId;
    }

    public void setPaymendId(int paymendId) {
        this.paymendId = paymendId;
    }

    /**
     * Returns whatever object was stored, or null; toString prints it through that object's own
     * toString.
     */
    public Object getIosPaymentId() {
        return iosPaymentId;
    }

    public void setIosPaymentId(Object iosPaymentId) {
        this.iosPaymentId = iosPaymentId;
    }

    /**
     * The accessors are named isAdvert and setAdvert, and the field they use is also named
     * isAdvert.
     */
    public boolean isAdvert() {
        return isAdvert;
    }

    public void setAdvert(boolean advert) {
        isAdvert = advert;
    }

    /**
     * Declared after its accessors; Java allows members in any order, so this placement has no
     * effect on behaviour.
     */
    private boolean isAdvert;

    /**
     * A primitive int, so it reads as 0 until setMaxSiTimes stores a value; no upper or lower
     * bound is enforced.
     */
    private int maxSiTimes;

    public int getMaxSiTimes() {
        return maxSiTimes;
    }

    public void setMaxSiTimes(int maxSiTimes) {
        this.maxSiTimes = maxSiTimes;
    }
}
