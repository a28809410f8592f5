package com.talmero.pcgo.im.api.data.custom;

/**
 * Envelope of a custom IM message: the custom type name and the payload as JSON text.
 */
public class CustomMsgData {
    private String type;
    private String data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
