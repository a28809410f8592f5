/*
 * A room chat message whose details live in a TalkBean. toBuild parses a JSON body into that bean,
 * getOptions returns the bean's toJson text as bytes, and getName reads the sender name from it.
 * The constructor tags the message with the app language, which needTranslate later compares
 * against.
 */
package com.talmero.room.api.bean;

import json.FriendBeanJsonCodec;

import com.talmero.pcgo.im.api.bean.Message;
import com.dalvenix.core.service.ServiceManager;
import com.dalvenix.core.util.DontProguardClass;

import app.locale.LanguageHelper;

import java.io.Serializable;

import app.user.ctrl.UserService2;

@DontProguardClass
public class TalkMessage extends Message implements Serializable {
    private TalkBean data;

    public TalkMessage(long type) {
        super(type);
        // Callers pass the sender's id here and set the message type afterwards.
        this.id = type;
        // Set once at construction, so a later locale change does not alter messages already
        // built.
        setLang(LanguageHelper.INSTANCE.getAppLocale().toLanguageTag());
    }

    /** How the player came in (enter lines). */
    private int intoType;
    /** The sender's player flags (VIP/verify marks shown on the line). */
    private int flags;
    private int flags2;

    public int getIntoType() {
        return intoType;
    }

    public void setIntoType(int intoType) {
        this.intoType = intoType;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getFlags2() {
        return flags2;
    }

    public void setFlags2(int flags2) {
        this.flags2 = flags2;
    }

    /** The sender's id (the constructor's argument). */
    private final long id;
    public long getId() {
        return id;
    }

    /** The sender's display name, which the line's data carries (the enter lines read it here). */
    public String getName() {
        // Returns null when no bean is set or toBuild failed to parse.
        return data == null ? null : data.getName();
    }

    public TalkBean getData() {
        return data;
    }

    public void setData(TalkBean data) {
        this.data = data;
    }

    public byte[] getOptions() {
        // Needs data to be set, or this throws; the bytes use the platform default charset.
        return data.toJson().getBytes();
    }

    public void toBuild(String body) {
        try {
            data = FriendBeanJsonCodec.fromJson(body, TalkBean.class);
        } catch (Exception e) {
            // Any parse failure leaves data null instead of throwing, which getName tolerates but
            // getOptions and needTranslate do not.
            data = null;
        }
    }

    public boolean needTranslate() {
        // True only for a tagged line from someone other than the signed-in user, whose language
        // does not match the app's, with content and no stored translation yet; data must be set,
        // since the sender check reads it.
        if (getLang().isEmpty())
            return false;

        if (data.getSendId() == ServiceManager.getService(UserService2.class).getUserSession().getUserInfo().getUserId())
            return false;

        if (LanguageHelper.INSTANCE.isLanguageMatch(getLang(), LanguageHelper.INSTANCE.getAppLocale().toLanguageTag())) {
            return false;
        }

        if (getContent() == null || getContent().isEmpty())
            return false;

        if (getTranslateContent().isEmpty()) {
            return true;
        }

        return false;
    }

    @Override
    public String toString() {
        return "TalkMessage type=" + getType() + "{" +
                "data=" + data +
                '}';
    }
}
