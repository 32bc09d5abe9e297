/*
 * Serializable record of one recognized item: a type, a time, original and translated text with
 * their languages, and an audio path and duration, all as strings. The empty constructor leaves
 * every field null for the setters to fill. The six-argument constructor sets everything except
 * audioPath and audiiotime. Nothing is parsed or checked, and toString prints all eight fields.
 */
package com.talrivel.translator.bean;

import java.io.Serializable;

/*
* 识别子集
* */

public class SubsetBean implements Serializable {

    private String type;//类型
    /**
     * Stored as a string, so sorting or comparing times needs parsing by the caller.
     */
    private String time;//识别的时间
    private String originaltext;//原文本
    private String translation;//翻译的文本
    private String originallang;//原文本语种
    private String translationlang;//翻译的语种
    private String audioPath;//音频地址
    /**
     * The spelling audiiotime carries into getAudiiotime and setAudiiotime, so calling code must
     * use that exact name.
     */
    private String audiiotime;//音频时长

    /**
     * Leaves all fields null; each one is filled only through its setter.
     */
    public SubsetBean() {
    }

    @Override
    public String toString() {
        return "SubsetBean{" +
                "type='" + type + '\'' +
                ", time='" + time + '\'' +
                ", originaltext='" + originaltext + '\'' +
                ", translation='" + translation + '\'' +
                ", originallang='" + originallang + '\'' +
                ", translationlang='" + translationlang + '\'' +
                ", audioPath='" + audioPath + '\'' +
                ", audiiotime='" + audiiotime + '\'' +
                '}';
    }

    /**
     * Arguments follow field order from type to translationlang. The audio path and duration are
     * set afterwards with setAudioPath and setAudiiotime.
     */
    public SubsetBean(String type, String time, String originaltext, String translation, String originallang, String translationlang) {
        this.type = type;
        this.time = time;
        this.originaltext = originaltext;
        this.translation = translation;
        this.originallang = originallang;
        this.translationlang = translationlang;
    }

    public String getAudiiotime() {
        return audiiotime;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getOriginallang() {
        return originallang;
    }

    public String getOriginaltext() {
        return originaltext;
    }

    public String getTime() {
        return time;
    }

    public String getTranslation() {
        return translation;
    }

    public String getTranslationlang() {
        return translationlang;
    }

    public String getType() {
        return type;
    }

    public void setAudiiotime(String audiiotime) {
        this.audiiotime = audiiotime;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setOriginallang(String originallang) {
        this.originallang = originallang;
    }

    public void setOriginaltext(String originaltext) {
        this.originaltext = originaltext;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setTranslationlang(String translationlang) {
        this.translationlang = translationlang;
    }

    public void setType(String type) {
        this.type = type;
    }
}
