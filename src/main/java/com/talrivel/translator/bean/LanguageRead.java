package com.talrivel.translator.bean;

/**
 * One language lang/toSpeech can read aloud: name shown, locale the speech code.
 */
public class LanguageRead {

    private String name;
    private String locale;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

}
