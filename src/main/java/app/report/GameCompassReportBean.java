/*
 * Carries one game report record as plain fields, filled through the nested Builder. Callers chain
 * setters, each returning the same builder, then build copies every builder field into a new bean.
 * The bean's sixteen fields stay public and mutable after construction, and toString prints all of
 * them for logging. Several builder setters are aliases that write into a shared field, so when
 * two aliased setters are both called, the last one decides the value.
 */
package app.report;

public class GameCompassReportBean {

    public long mGameId;

    public long mRunTimeStamp;

    public int mCode;

    /**
     * Set by Builder.setScene or its alias setGameMode.
     */
    public int mScene;

    public int mSubCode;

    /**
     * Set by Builder.setSubCode2 or its alias setExtraCode.
     */
    public int mSubCode2;

    public String mIp;

    public String mPort;

    public String mUdpPort;

    public String mCmdPort;

    /**
     * A text field; Builder.setServerInfo also writes here, storing its int as a decimal string.
     */
    public String mServerName;

    public String mServerVersion;

    /**
     * Set by Builder.setServerSp or its alias setNetType.
     */
    public String mServerSp;

    /**
     * Held as text; Builder.setRetryCount writes here through setRetry.
     */
    public String mRetry;

    public int mSessionType;

    public long mRoomId;

    /**
     * Copies the builder field by field, so later setter calls on the builder do not reach this
     * bean. Builder fields never set arrive as Java defaults, 0 or null.
     */
    public GameCompassReportBean(Builder builder) {
        mGameId = builder.gameId;
        mRunTimeStamp = builder.runTimeStamp;
        mCode = builder.code;
        mScene = builder.scene;
        mSubCode = builder.subCode;
        mSubCode2 = builder.subCode2;
        mIp = builder.ip;
        mPort = builder.port;
        mUdpPort = builder.udpPort;
        mCmdPort = builder.cmdPort;
        mServerName = builder.serverName;
        mServerVersion = builder.serverVersion;
        mServerSp = builder.serverSp;
        mRetry = builder.retry;
        mSessionType = builder.sessionType;
        mRoomId = builder.roomId;
    }

    public long getGameId() {
        return mGameId;
    }

    public String getCmdPort() {
        return mCmdPort;
    }

    public long getRunTimeStamp() {
        return mRunTimeStamp;
    }

    public int getCode() {
        return mCode;
    }

    public int getScene() {
        return mScene;
    }

    public int getSubCode() {
        return mSubCode;
    }

    public int getSubCode2() {
        return mSubCode2;
    }

    public String getIp() {
        return mIp;
    }

    public String getPort() {
        return mPort;
    }

    public String getUdpPort() {
        return mUdpPort;
    }

    public String getServerName() {
        return mServerName;
    }

    public String getServerVersion() {
        return mServerVersion;
    }

    public String getServerSp() {
        return mServerSp;
    }

    public String getRetry() {
        return mRetry;
    }

    public int getSessionType() {
        return mSessionType;
    }

    public long getRoomId() {
        return mRoomId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and print as null when unset. Numeric fields
        // print bare, so a 0 can mean either an unset value or a real zero.
        return "GameCompassReportBean{" +
                "mGameId=" + mGameId +
                ", mRunTimeStamp=" + mRunTimeStamp +
                ", mCode=" + mCode +
                ", mScene=" + mScene +
                ", mSubCode=" + mSubCode +
                ", mSubCode2=" + mSubCode2 +
                ", mIp='" + mIp + '\'' +
                ", mPort='" + mPort + '\'' +
                ", mUdpPort='" + mUdpPort + '\'' +
                ", mCmdPort='" + mCmdPort + '\'' +
                ", mServerName='" + mServerName + '\'' +
                ", mServerVersion='" + mServerVersion + '\'' +
                ", mServerSp='" + mServerSp + '\'' +
                ", mRetry='" + mRetry + '\'' +
                ", mSessionType=" + mSessionType +
                ", mRoomId=" + mRoomId +
                '}';
    }

    /**
     * A mutable accumulator. build may be called repeatedly, and each call makes an independent
     * bean from the values current at that moment.
     */
    public static final class Builder {

        public long gameId;

        public String cmdPort;

        public long runTimeStamp;

        public int code;

        public int scene;

        public int subCode;

        public int subCode2;

        public String ip;

        public String port;

        public String udpPort;

        public String serverName;

        public String serverVersion;

        public String serverSp;

        public String retry;

        public int sessionType;

        public long roomId;

        /**
         * Each setter assigns one field and returns this so calls chain, for example new
         * Builder().setGameId(7).setCode(1).build().
         */
        public Builder setGameId(long val) {
            gameId = val;
            return this;
        }

        public Builder setCmdPort(String val) {
            cmdPort = val;
            return this;
        }

        public Builder setRunTimeStamp(long val) {
            runTimeStamp = val;
            return this;
        }

        public Builder setCode(int val) {
            code = val;
            return this;
        }

        public Builder setScene(int val) {
            scene = val;
            return this;
        }

        public Builder setSubCode(int val) {
            subCode = val;
            return this;
        }

        public Builder setSubCode2(int val) {
            subCode2 = val;
            return this;
        }

        public Builder setIp(String val) {
            ip = val;
            return this;
        }

        public Builder setPort(String val) {
            port = val;
            return this;
        }

        public Builder setUdpPort(String val) {
            udpPort = val;
            return this;
        }

        public Builder setServerName(String val) {
            serverName = val;
            return this;
        }

        public Builder setServerVersion(String val) {
            serverVersion = val;
            return this;
        }

        public Builder setServerSp(String val) {
            serverSp = val;
            return this;
        }

        public Builder setRetry(String val) {
            retry = val;
            return this;
        }

        public Builder setSessionType(int val) {
            sessionType = val;
            return this;
        }

        /** The names the game report uses: delay goes to subCode2, the game mode to scene,
         *  the node's server info to serverName, the net type to serverSp, retries to retry. */
        public Builder setExtraCode(int val) {
            return setSubCode2(val);
        }

        /**
         * Shares scene with setScene, so whichever of the two runs last wins.
         */
        public Builder setGameMode(int val) {
            return setScene(val);
        }

        /**
         * For example, setServerInfo(42) stores the string "42". A later setServerName overwrites
         * it, and the reverse also holds.
         */
        public Builder setServerInfo(int val) {
            return setServerName(String.valueOf(val));
        }

        public Builder setNetType(String val) {
            return setServerSp(val);
        }

        public Builder setRetryCount(String val) {
            return setRetry(val);
        }

        public Builder setRoomId(long val) {
            roomId = val;
            return this;
        }

        /**
         * Passes this builder to the bean's constructor, which reads every field at this moment.
         */
        public GameCompassReportBean build() {
            return new GameCompassReportBean(this);
        }
    }
}
