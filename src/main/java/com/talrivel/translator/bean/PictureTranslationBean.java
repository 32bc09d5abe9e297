package com.talrivel.translator.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Result of lang/imgNew: key the text found in the picture, words the same text in pieces, text
 * its translation in pieces, listLang the target languages it can be translated on to. Passed
 * between screens.
 */
public class PictureTranslationBean implements Serializable {

    private String key;
    private String from;
    private String to;
    private List<String> words;
    private List<String> text;
    private List<ListLangBean> listLang;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public List<String> getWords() {
        return words;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }

    public List<String> getText() {
        return text;
    }

    public void setText(List<String> text) {
        this.text = text;
    }

    public List<ListLangBean> getListLang() {
        return listLang;
    }

    public void setListLang(List<ListLangBean> listLang) {
        this.listLang = listLang;
    }

    /**
     * A group of target languages.
     */
    public static class ListLangBean implements Serializable {

        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One target: type 1 gives only the target code, other types the pair.
         */
        public static class ListBean implements Serializable {

            private String toNativeName;
            private int type;
            private String from;
            private String to;

            public String getToNativeName() {
                return toNativeName;
            }

            public void setToNativeName(String toNativeName) {
                this.toNativeName = toNativeName;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getFrom() {
                return from;
            }

            public void setFrom(String from) {
                this.from = from;
            }

            public String getTo() {
                return to;
            }

            public void setTo(String to) {
                this.to = to;
            }

        }
    }
}
