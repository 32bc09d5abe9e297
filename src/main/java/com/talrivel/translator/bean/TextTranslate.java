package com.talrivel.translator.bean;

import java.util.List;

/**
 * Result of lang/text: the translated text in pieces, and key, the source text it answers.
 */
public class TextTranslate {

    private List<String> text;
    private String key;

    public List<String> getText() {
        return text;
    }

    public void setText(List<String> text) {
        this.text = text;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

}
