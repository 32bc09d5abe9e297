package com.talrivel.translator.bean;

import java.util.List;

/**
 * Word lookup result: lang of the source ("zh" or "en"), src the text looked up, dst its
 * translation, list one entry per dictionary word.
 */
public class TakingWorKBean {

    private String lang;
    private String src;
    private String dst;
    private List<ListBean> list;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getDst() {
        return dst;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One dictionary word: the word, its pinyin or phonetic, and its meanings.
     */
    public static class ListBean {

        private String wordName;
        private String pinYin;
        private List<String> listSymbols;

        public String getWordName() {
            return wordName;
        }

        public void setWordName(String wordName) {
            this.wordName = wordName;
        }

        public String getPinYin() {
            return pinYin;
        }

        public void setPinYin(String pinYin) {
            this.pinYin = pinYin;
        }

        public List<String> getListSymbols() {
            return listSymbols;
        }

        public void setListSymbols(List<String> listSymbols) {
            this.listSymbols = listSymbols;
        }

    }
}
