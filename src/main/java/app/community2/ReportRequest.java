/*
 * Carries one report about a chat message or target, built with a fluent Builder. The Builder
 * constructor turns a page source into reportSource, and the setters fill the remaining fields.
 * build() copies every builder field into a new ReportRequest through Builder's static accessors.
 * Fields stay public on both classes, so values can still be changed after construction.
 */
package app.community2;

import pelbevio.nano.WebExt.DynamicOnlyTag;
import pelbevio.nano.WebExt;

/**
 * Holds only data. The getters return fields as they are, and unset fields keep the defaults 0 or
 * null from the builder.
 */
public class ReportRequest {
    public long chatRoomId;
    public long msgUniqueId;
    public String msg;
    public long userId;
    /**
     * Has no getter and is left out of toString, so read it from the public field.
     */
    public WebExt.DynamicOnlyTag dynamicOnlyTag;
    public int msgType;
    public String reason;
    public String reportImageUrl;
    public String reportType;
    public long targetId;
    public int reportSource;
    public long msgSeq;

    /**
     * Copies each field once, at build time. Later calls to the same builder's setters do not
     * change a request that was already built.
     */
    public ReportRequest(Builder builder) {
        this.chatRoomId = Builder.chatRoomId(builder);
        this.targetId = Builder.targetId(builder);
        this.userId = Builder.userId(builder);
        this.msgUniqueId = Builder.msgUniqueId(builder);
        this.msgType = Builder.msgType(builder);
        this.msg = Builder.msg(builder);
        this.reportType = Builder.reportType(builder);
        this.reason = Builder.reason(builder);
        this.msgSeq = Builder.msgSeq(builder);
        this.reportImageUrl = Builder.reportImageUrl(builder);
        this.reportSource = Builder.reportSource(builder);
        this.dynamicOnlyTag = Builder.dynamicOnlyTag(builder);
    }

    public long getChatRoomId() {
        return this.chatRoomId;
    }

    public String getMsg() {
        return this.msg;
    }

    public long getMsgSeq() {
        return this.msgSeq;
    }

    public int getMsgType() {
        return this.msgType;
    }

    public long getMsgUniqueId() {
        return this.msgUniqueId;
    }

    public String getReason() {
        return this.reason;
    }

    public int getReportSource() {
        return this.reportSource;
    }

    public String getReportType() {
        return this.reportType;
    }

    public long getTargetId() {
        return this.targetId;
    }

    public long getUserId() {
        return this.userId;
    }

    /**
     * Prints under the field labels used in the string. targetId and dynamicOnlyTag are not
     * printed.
     */
    public String toString() {
        return "ChatReportBean{mChatRoomId=" + this.chatRoomId + ", mUserId=" + this.userId + ", mMsgUniqueId=" + this.msgUniqueId + ", mMsgSeq=" + this.msgSeq + ", mMsgType=" + this.msgType + ", mMsg='" + this.msg + "', mReportType='" + this.reportType + "', mReason='" + this.reason + "', mRessonImgUrl='" + this.reportImageUrl + "', mReportSource=" + this.reportSource + '}';
    }

    /**
     * Every field starts at 0 or null. reportSource can only be set by the constructor, and
     * reportImageUrl has no setter, so it stays null unless the public field is assigned directly.
     */
    public static class Builder {
        public long chatRoomId;
        public WebExt.DynamicOnlyTag dynamicOnlyTag;
        public String msg;
        public long msgSeq;
        public int msgType;
        public long msgUniqueId;
        public String reason;
        public String reportImageUrl;
        public int reportSource;
        public String reportType;
        public long targetId;
        public long userId;

        /**
         * Static field readers like this one give the outer constructor one uniform way to copy
         * values.
         */
        public static long targetId(Builder builder) {
            return builder.targetId;
        }

        // maps the page source to the report source sent with the request
        public Builder(int reportPageSource) {
            // Worked cases: page source 6 gives 0, 7 gives 1, 8 gives 2. Any other value leaves
            // the default 0, which is the same result as source 6.
            if (reportPageSource == 6) {
                this.reportSource = 0;
            } else if (reportPageSource == 7) {
                this.reportSource = 1;
            } else if (reportPageSource != 8) {
            } else {
                this.reportSource = 2;
            }
        }

        /**
         * Each setter stores its value and returns this, so calls can be chained before build().
         */
        public Builder setMsgSeq(long msgSeq) {
            this.msgSeq = msgSeq;
            return this;
        }

        public Builder setChatRoomId(long chatRoomId) {
            this.chatRoomId = chatRoomId;
            return this;
        }

        public Builder setMsgUniqueId(long msgUniqueId) {
            this.msgUniqueId = msgUniqueId;
            return this;
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setMsgType(int msgType) {
            this.msgType = msgType;
            return this;
        }

        public Builder setReportType(String reportType) {
            this.reportType = reportType;
            return this;
        }

        public Builder setReason(String reason) {
            this.reason = reason;
            return this;
        }

        public Builder setUserId(long userId) {
            this.userId = userId;
            return this;
        }

        public Builder setTargetId(long targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder setDynamicOnlyTag(WebExt.DynamicOnlyTag dynamicOnlyTag) {
            this.dynamicOnlyTag = dynamicOnlyTag;
            return this;
        }

        public static long chatRoomId(Builder builder) {
            return builder.chatRoomId;
        }

        public static long msgUniqueId(Builder builder) {
            return builder.msgUniqueId;
        }

        public static int msgType(Builder builder) {
            return builder.msgType;
        }

        public static String msg(Builder builder) {
            return builder.msg;
        }

        public static String reportType(Builder builder) {
            return builder.reportType;
        }

        public static String reason(Builder builder) {
            return builder.reason;
        }

        public static long userId(Builder builder) {
            return builder.userId;
        }

        public static long msgSeq(Builder builder) {
            return builder.msgSeq;
        }

        public static String reportImageUrl(Builder builder) {
            return builder.reportImageUrl;
        }

        public static int reportSource(Builder builder) {
            return builder.reportSource;
        }

        public static WebExt.DynamicOnlyTag dynamicOnlyTag(Builder builder) {
            return builder.dynamicOnlyTag;
        }

        /**
         * Every call returns a new request from the builder's current values, so one builder can
         * produce several requests.
         */
        public ReportRequest build() {
            return new ReportRequest(this);
        }
    }

    /** The user's own words, the message time and the report scene/target (chat report dialog). */
    public String content;
    public long msgTime;
    public int reportScene;
    public Long reportTarget;

    /** The Builder with the setters the chat report dialog chains (each returns this builder). */
    public static class ReportRequestBuilder extends Builder {
        private String content;
        private long msgTime;
        private int reportScene;
        private Long reportTarget;

        public ReportRequestBuilder(int reportPageSource) {
            super(reportPageSource);
        }

        public ReportRequestBuilder setUserId(long userId) {
            super.setUserId(userId);
            return this;
        }

        /** The message id is the message's unique id. */
        public ReportRequestBuilder setMsgId(long msgId) {
            super.setMsgUniqueId(msgId);
            return this;
        }

        public ReportRequestBuilder setMsgSeq(long msgSeq) {
            super.setMsgSeq(msgSeq);
            return this;
        }

        public ReportRequestBuilder setMsg(String msg) {
            super.setMsg(msg);
            return this;
        }

        public ReportRequestBuilder setMsgType(int msgType) {
            super.setMsgType(msgType);
            return this;
        }

        public ReportRequestBuilder setReason(String reason) {
            super.setReason(reason);
            return this;
        }

        public ReportRequestBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public ReportRequestBuilder setMsgTime(long msgTime) {
            this.msgTime = msgTime;
            return this;
        }

        public ReportRequestBuilder setReportScene(int reportScene) {
            this.reportScene = reportScene;
            return this;
        }

        public ReportRequestBuilder setReportTarget(Long reportTarget) {
            this.reportTarget = reportTarget;
            if (reportTarget != null) {
                setTargetId(reportTarget);
            }
            return this;
        }

        @Override
        public ReportRequest build() {
            ReportRequest request = super.build();
            request.content = content;
            request.msgTime = msgTime;
            request.reportScene = reportScene;
            request.reportTarget = reportTarget;
            return request;
        }
    }
}
