/*
 * A serializable holder for one chat line in a room. Sender, recipient, gift, emoji, level and
 * display data are plain fields, written and read through setters and getters that do no checks.
 * toJson packs a small subset into a JSON string, which TalkMessage.getOptions returns as bytes,
 * while toString dumps most fields as text. Apart from the gift name, which starts as an empty
 * string, every reference field starts null, numbers start at zero and the first-charge flag
 * starts false.
 */
package com.talmero.room.api.bean;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.dalvenix.core.util.DontProguardClass;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pelbevio.nano.ActivityExt;
import pelbevio.nano.Common;
import pelbevio.nano.RoomExt;

@DontProguardClass
public class TalkBean implements Serializable {
    private int type;
    /**
     * Not written by toJson; TalkMessage.getName reads it from here.
     */
    private String name;
    private int wealthLevel;
    /**
     * The only reference field with a non-null start: getGiftName returns an empty string until
     * setGiftName replaces it, and setGiftName(null) still stores null.
     */
    private String mGiftName = "";
    private String gameGlory;
    /**
     * toId and toName are among the few fields that toJson writes.
     */
    private long toId;
    private String toName;
    private int value;
    private String giftImg;
    /**
     * giftNum goes into toJson together with giftId and emojiId, while giftImg and the gift name
     * do not.
     */
    private int giftNum;
    private int charmLevel;
    private int emojiId;
    private int freeFlag;
    private long giftId;
    private int createAt;
    /**
     * Written by toJson under the key goldVoice, not voice.
     */
    private int voice;
    private String userAvatarIcon;
    /**
     * mRoomId and mRoomId2 are separate values behind getRoomId and getRoomId2; nothing here keeps
     * them in step.
     */
    private long mRoomId;
    /**
     * mReceiverId, receiveId and toId are three independent fields, each with its own accessors.
     */
    private long mReceiverId;
    private long sendId;
    private long receiveId;
    private long mRoomId2;
    /**
     * Kept as a CharSequence, so it may carry styled spans; neither toJson nor toString includes
     * it.
     */
    private CharSequence mContent;
    private String mMsg;
    /**
     * Read and written by getNameplate and setNameplate.
     */
    private String mNameplateUrl;
    private Common.VipShowInfo mVipInfo;
    private List<Common.Effect> mEffects;
    private Common.StampInfo mStampInfo;
    /**
     * Printed by toString without quotes, unlike the other string fields.
     */
    private String whoseRoom;
    private List<Common.UserVerify> mUserVerifyList;
    private @Nullable
    RoomExt.GainMagicReward mMagicGiftData;
    private ActivityExt.BroadcastSpaceshipWarResultInfo mSpaceshipWarResult;
    private boolean isFirstCharge;
    /**
     * User makeups keyed by int; neither toJson nor toString writes them.
     */
    private SparseArray<Common.UserMakeup> mMakeups;
    /**
     * Held only here; toJson and toString both skip it.
     */
    private int giftPrice;

    public int getWealthLevel() {
        return wealthLevel;
    }

    //首充标记
    public boolean isFirstCharge() {
        return isFirstCharge;
    }

    //首充标记
    public void setFirstCharge(boolean firstCharge) {
        isFirstCharge = firstCharge;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public String getGameGlory() {
        return gameGlory;
    }

    public void setGameGlory(String gameGlory) {
        this.gameGlory = gameGlory;
    }

    public String getWhoseRoom() {
        return whoseRoom;
    }

    public void setWhoseRoom(String whoseRoom) {
        this.whoseRoom = whoseRoom;
    }

    public String getGiftName() {
        return mGiftName;
    }

    public void setGiftName(String mGiftName) {
        this.mGiftName = mGiftName;
    }

    public String getUserAvatarIcon() {
        return userAvatarIcon;
    }

    public void setUserAvatarIcon(String userAvatarIcon) {
        this.userAvatarIcon = userAvatarIcon;
    }

    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public long getRoomId() {
        return mRoomId;
    }

    public void setRoomId(long roomId) {
        this.mRoomId = roomId;
    }

    public long getReceiverId() {
        return mReceiverId;
    }

    public void setReceiverId(long receiverId) {
        this.mReceiverId = receiverId;
    }

    public long getSendId() {
        return sendId;
    }

    public void setSendId(long sendId) {
        this.sendId = sendId;
    }

    public long getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(long receiveId) {
        this.receiveId = receiveId;
    }

    public int getCreateAt() {
        return createAt;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public long getGiftId() {
        return giftId;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(int emojiId) {
        this.emojiId = emojiId;
    }

    public Common.StampInfo getStampInfo() {
        return mStampInfo;
    }

    public void setStampInfo(Common.StampInfo stampInfo) {
        mStampInfo = stampInfo;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public long getToId() {
        return toId;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public void setFreeFlag(int freeFlag) {
        this.freeFlag = freeFlag;
    }

    public long getRoomId2() {
        return mRoomId2;
    }

    public void setRoomId2(long roomId2) {
        this.mRoomId2 = roomId2;
    }

    public CharSequence getContent() {
        return mContent;
    }

    public void setContent(CharSequence content) {
        mContent = content;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public String getNameplate() {
        return mNameplateUrl;
    }

    public void setNameplate(String nameplate) {
        mNameplateUrl = nameplate;
    }

    public Common.VipShowInfo getVipInfo() {
        return mVipInfo;
    }

    public void setVipInfo(Common.VipShowInfo vipInfo) {
        mVipInfo = vipInfo;
    }

    public List<Common.Effect> getEffects() {
        return mEffects;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to it show through getEffects.
     */
    public void setEffects(List<Common.Effect> effects) {
        mEffects = effects;
    }

    public List<Common.UserVerify> getUserVerifyList() {
        return mUserVerifyList;
    }

    public void setUserVerifyList(List<Common.UserVerify> userVerifyList) {
        mUserVerifyList = userVerifyList;
    }

    public @Nullable
    RoomExt.GainMagicReward getMagicGiftData() {
        return mMagicGiftData;
    }

    public void setMagicGiftData(@Nullable RoomExt.GainMagicReward magicGiftData) {
        mMagicGiftData = magicGiftData;
    }

    public ActivityExt.BroadcastSpaceshipWarResultInfo getSpaceshipWarResult() {
        return mSpaceshipWarResult;
    }

    public void setSpaceshipWarResult(ActivityExt.BroadcastSpaceshipWarResultInfo spaceshipWarResult) {
        this.mSpaceshipWarResult = spaceshipWarResult;
    }

    public SparseArray<Common.UserMakeup> getMakeups() {
        return mMakeups;
    }

    /**
     * Stores the given SparseArray itself, so later edits by the caller show through getMakeups.
     */
    public void setMakeups(SparseArray<Common.UserMakeup> makeups) {
        this.mMakeups = makeups;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }

    /**
     * Serializes only nine fields into a JSON object string; name, content, gift name, room ids
     * and the display data are left out.
     */
    public String toJson() {
        // Stays empty if building the object throws, so callers get "" rather than an exception.
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // With Android's org.json, putting a null string removes the key, so a bean with type
            // 3 and toName null yields JSON holding type 3 and no toName entry.
            jsonObject.put("type", type);
            jsonObject.put("emojiId", emojiId);
            jsonObject.put("toId", toId);
            jsonObject.put("toName", toName);
            jsonObject.put("giftNum", giftNum);
            jsonObject.put("gameGlory", gameGlory);
            jsonObject.put("giftId", giftId);
            jsonObject.put("createAt", createAt);
            jsonObject.put("goldVoice", voice);
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        // Lists most fields but leaves out mContent, mMagicGiftData, mSpaceshipWarResult,
        // isFirstCharge, mMakeups and giftPrice; nested protocol objects print through their own
        // toString.
        return "TalkBean{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", wealthLevel=" + wealthLevel +
                ", mGiftName='" + mGiftName + '\'' +
                ", gameGlory='" + gameGlory + '\'' +
                ", toId=" + toId +
                ", toName='" + toName + '\'' +
                ", value=" + value +
                ", giftImg='" + giftImg + '\'' +
                ", giftNum=" + giftNum +
                ", charmLevel=" + charmLevel +
                ", emojiId=" + emojiId +
                ", freeFlag=" + freeFlag +
                ", giftId=" + giftId +
                ", createAt=" + createAt +
                ", voice=" + voice +
                ", mRoomId=" + mRoomId +
                ", mReceiverId=" + mReceiverId +
                ", sendId=" + sendId +
                ", receiveId=" + receiveId +
                ", mRoomId2=" + mRoomId2 +
                ", mMsg='" + mMsg + '\'' +
                ", mNameplateUrl='" + mNameplateUrl + '\'' +
                ", mVipInfo=" + mVipInfo +
                ", mEffects=" + mEffects +
                ", mStampInfo=" + mStampInfo +
                ", whoseRoom=" + whoseRoom +
                ", mUserVerifyList=" + mUserVerifyList +
                '}';
    }
}
