/*
 * Serializable record of one real-time translation exchange: source and translated text with their
 * languages, a playback flag, an int side marker, another language string, an audio path and
 * duration, and a reading record. AudioPlayClickListener reads the audio path and writes the
 * playback flag through this class's accessors. Every field is a String, boolean or int, so Java
 * serialization can write the whole object.
 */
package com.talrivel.translator.bean;

import java.io.Serializable;

public class RealTimeBean implements Serializable {
    private String InputText;//输入的文本
    private String AfterText;//翻译后的文本
    private boolean VoiceStatus;//音频是否在播放
    /**
     * Stored as a plain int; no range or set of allowed values is enforced here.
     */
    private int LeftAndRight;//左侧或右侧
    private String InputLanguage;//输入的语言
    private String AfterLanguage;//翻译的语言
    private String LANGUAGEREADING;
    private String audioPath;//音频地址
    /**
     * Kept as a string, not a number, so callers must parse it themselves.
     */
    private String audioTime;//音频时长
    private String readingRecord;//朗读记录
    /**
     * Arguments are taken in field order, with the last two going to audioPath and audioTime.
     * readingRecord is not a parameter and stays null until setReadingRecord is called.
     */
    public RealTimeBean(String inputText, String afterText, boolean voiceStatus, int leftAndRight, String inputLanguage, String afterLanguage, String LANGUAGEREADING, String audioPath, String AudioTime) {
        InputText = inputText;
        AfterText = afterText;
        VoiceStatus = voiceStatus;
        LeftAndRight = leftAndRight;
        InputLanguage = inputLanguage;
        AfterLanguage = afterLanguage;
        this.LANGUAGEREADING=LANGUAGEREADING;
        this.audioPath = audioPath;
        this.audioTime = AudioTime;
    }

    /**
     * Prints every field including readingRecord; a null string appears inside its quotes as
     * 'null'.
     */
    @Override
    public String toString() {
        return "RealTimeBean{" +
                "InputText='" + InputText + '\'' +
                ", AfterText='" + AfterText + '\'' +
                ", VoiceStatus=" + VoiceStatus +
                ", LeftAndRight=" + LeftAndRight +
                ", InputLanguage='" + InputLanguage + '\'' +
                ", AfterLanguage='" + AfterLanguage + '\'' +
                ", LANGUAGEREADING='" + LANGUAGEREADING + '\'' +
                ", audioPath='" + audioPath + '\'' +
                ", audioTime='" + audioTime + '\'' +
                ", readingRecord='" + readingRecord + '\'' +
                '}';
    }

    public String getAfterLanguage() {
        return AfterLanguage;
    }

    public String getAfterText() {
        return AfterText;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getAudioTime() {
        return audioTime;
    }

    public String getInputLanguage() {
        return InputLanguage;
    }

    public String getInputText() {
        return InputText;
    }

    public String getLANGUAGEREADING() {
        return LANGUAGEREADING;
    }

    public int getLeftAndRight() {
        return LeftAndRight;
    }

    public String getReadingRecord() {
        return readingRecord;
    }

    public boolean isVoiceStatus() {
        return VoiceStatus;
    }

    public void setAfterLanguage(String afterLanguage) {
        AfterLanguage = afterLanguage;
    }

    public void setAfterText(String afterText) {
        AfterText = afterText;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setAudioTime(String audioTime) {
        this.audioTime = audioTime;
    }

    public void setInputLanguage(String inputLanguage) {
        InputLanguage = inputLanguage;
    }

    public void setInputText(String inputText) {
        InputText = inputText;
    }

    public void setLANGUAGEREADING(String LANGUAGEREADING) {
        this.LANGUAGEREADING = LANGUAGEREADING;
    }

    public void setLeftAndRight(int leftAndRight) {
        LeftAndRight = leftAndRight;
    }

    public void setReadingRecord(String readingRecord) {
        this.readingRecord = readingRecord;
    }

    /**
     * AudioPlayClickListener sets this to false both when a row is tapped and when playback ends.
     */
    public void setVoiceStatus(boolean voiceStatus) {
        VoiceStatus = voiceStatus;
    }
}
