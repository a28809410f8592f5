package com.talmero.pcgo.im.api.bean;

import android.text.TextUtils;

/**
 * A chat partner as the IM screens pass it around: id, name, icon, app id and the time the
 * friendship was made. Sent between screens as JSON (keys "id", "icon", "name") under the
 * "FriendBean" extra.
 */
public class FriendBean {
    protected long id;
    protected String name;
    protected String icon;
    protected int appId;
    protected long createDate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconPath() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    /** Same person shown the same way: equal id, name and icon. */
    public boolean equalsFriendBean(FriendBean other) {
        return other != null && id == other.id && TextUtils.equals(name, other.name)
                && TextUtils.equals(icon, other.icon);
    }

    public static SimpleBean createSimpleBean(long id, String icon, String name) {
        return createSimpleBean(id, icon, name, false);
    }

    public static SimpleBean createSimpleBean(long id, String icon, String name, boolean isChat) {
        SimpleBean bean = new SimpleBean();
        bean.id = id;
        bean.icon = icon;
        bean.name = name;
        bean.isChat = isChat;
        return bean;
    }

    /** From an IM conversation, whose identify is the partner's user id as text. */
    public static SimpleBean createSimpleBean(String identify, String icon, String name) {
        long id = 0L;
        try {
            id = Long.parseLong(identify);
        } catch (NumberFormatException e) {
            // not a user id: stays 0
        }
        return createSimpleBean(id, icon, name);
    }

    public static SimpleBean createSimpleBean(FriendItem item) {
        if (item == null) {
            return null;
        }
        SimpleBean bean = createSimpleBean(item.getId(), item.getIconPath(), item.getName());
        bean.appId = item.getAppId();
        bean.createDate = item.getCreateDate();
        return bean;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ", name=" + name + ", icon=" + icon
                + ", appId=" + appId + ", createDate=" + createDate + "}";
    }

    /** The light form handed to the chat screen. */
    public static class SimpleBean extends FriendBean {
        protected boolean isChat;

        public boolean isChat() {
            return isChat;
        }
    }
}
