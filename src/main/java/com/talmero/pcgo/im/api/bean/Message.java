package com.talmero.pcgo.im.api.bean;

import java.io.Serializable;

/**
 * Base of a chat message: its type, text content, the language it was written in, and the
 * translated text once there is one.
 */
public class Message implements Serializable {
    private long type;
    private String content;
    private String lang = "";
    private String translateContent = "";

    public Message(long type) {
        this.type = type;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang == null ? "" : lang;
    }

    public String getTranslateContent() {
        return translateContent;
    }

    public void setTranslateContent(String translateContent) {
        this.translateContent = translateContent == null ? "" : translateContent;
    }
}
