package com.talrivel.translator.bean;

/**
 * One language lang/texttransliterate offers for transliteration.
 */
public class LiteralTranslationListBean {

    private String name;
    private String language;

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

}
