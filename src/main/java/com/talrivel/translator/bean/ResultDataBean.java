package com.talrivel.translator.bean;

/**
 * Envelope of the old API: code is a string ("200" ok, "-3" out of free uses), message the
 * server's text, data the payload.
 */
public class ResultDataBean<T> {

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

}
