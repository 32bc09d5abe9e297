package com.talrivel.translator.bean;

import java.util.List;

/**
 * Result of lang/zy (transliteration): the transliterated text in pieces.
 */
public class LiteralTranslationBean {

    private List<String> text;

    public List<String> getText() {
        return text;
    }

    public void setText(List<String> text) {
        this.text = text;
    }

}
