/*
 * Plain mutable holder for one assistant-chat card: each field has a getter and a setter that
 * store and return the value as given, with no checks, conversions or derived values. Unset fields
 * keep Java's defaults, 0 or null.
 */
package com.talmero.pcgo.im.api.bean;

/**
 * One card of the official assistant chat: a system notice or mail (SystemMsgUtil) or a reply the
 * user sent (msgType 2; imgPath is the local picture, sendStatus 2 sent / 1 failed). createDate is
 * in epoch seconds.
 */
public class ImChikiiAssistantMsgBean {
    private long id;
    private String content;
    private String linkContent;
    private String routeUrl;
    private long createDate;
    private int systemMessageType;
    private String messageTitle;
    private String imageUrl;
    private String senderName;
    private String senderAvator;
    /**
     * A new bean starts at 0, which is not the value 2 named above for a user's reply.
     */
    private int msgType;
    private long adminMailSendId;
    private String imgPath;
    /**
     * Starts at 0, outside the 2 (sent) and 1 (failed) pair, until a setter gives it a status.
     */
    private int sendStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkContent() {
        return linkContent;
    }

    public void setLinkContent(String linkContent) {
        this.linkContent = linkContent;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getSystemMessageType() {
        return systemMessageType;
    }

    public void setSystemMessageType(int systemMessageType) {
        this.systemMessageType = systemMessageType;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderAvator() {
        return senderAvator;
    }

    public void setSenderAvator(String senderAvator) {
        this.senderAvator = senderAvator;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public long getAdminMailSendId() {
        return adminMailSendId;
    }

    public void setAdminMailSendId(long adminMailSendId) {
        this.adminMailSendId = adminMailSendId;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    /**
     * Prints only the id, the two type fields, createDate and sendStatus; text, title, links,
     * image URL and path and sender details never appear in this output.
     */
    @Override
    public String toString() {
        return "ImChikiiAssistantMsgBean{id=" + id + ", msgType=" + msgType + ", systemMessageType=" + systemMessageType
                + ", createDate=" + createDate + ", sendStatus=" + sendStatus + "}";
    }
}
