/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk, imsdk-plus; the registry only has the old
 * imsdk 5.1.62, which lacks this API and needs native libraries). Only the members the app calls;
 * the work is done locally by V2TIMManager's in-process store.
 */
package com.tencent.imsdk.v2;

public class V2TIMCustomElem extends V2TIMElem {
    private byte[] data;
    private String description;
    private String extension;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
