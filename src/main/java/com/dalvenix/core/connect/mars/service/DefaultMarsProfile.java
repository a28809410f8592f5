/*
 * Mutable, Parcelable settings bean from which the Mars service is configured: long- and
 * short-link endpoints, heartbeat interval, flags, CGI path and extra headers. Setters and field
 * defaults fill it on the sending side. writeToParcel and the Parcel constructor carry a subset of
 * the fields across, in one fixed order that both must keep, and fields outside that subset hold
 * their declared initial values in a copy rebuilt from a Parcel.
 */
package com.dalvenix.core.connect.mars.service;

import android.os.Parcel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DefaultMarsProfile implements IMarsProfile {

	public short mMagic = 0x110;
	public short mProductId = 0x0;
	public String mLongLinkHost = "localhost";
	/**
	 * At least one port is needed, since MarsServiceNative reads the first entry.
	 */
	public int[] mLongLinkPorts = {5322};
	public String mShortLinkHost = "";
	public int mShortLinkPort = 8082;
	public int mLoginPort = 8083;
	public boolean mIsDebug = false;
	public boolean mIsTest = false;
	/**
	 * 40*1000 = 40000, which MarsServiceNative passes to StnLogic.setNoopInterval.
	 */
	public int mNoopInterval = 40*1000;
	public String mCGIPath;
	public String mServiceHost;
	public boolean mOpenShortTls = false;
	public int mMaxRequestSize = 8192;
	/**
	 * Starts as an empty array rather than null; MarsServiceNative reads its length directly.
	 */
	public String[] mLongLingBackupIps = new String[]{};
	public boolean mDisableAlarm = false;
	/**
	 * Returned by getHeaders without copying and never written to a Parcel, so a rebuilt copy has
	 * an empty map.
	 */
	public Map<String, String> headers = new HashMap<String, String>();

	public DefaultMarsProfile() {
	}

	public short getMagic() {
		return mMagic;
	}

	@Override
	public int getClientVersion() {
		// Always 0; MarsServiceNative passes it to StnLogic.setClientVersion.
		return 0;
	}

	@Override
	public String getLongLinkHost() {
		return mLongLinkHost;
	}

	public void setLongLinkHost(String longLinkHost) {
		this.mLongLinkHost = longLinkHost;
	}

	@Override
	public int[] getLongLinkPorts() {
		// Returns the field's own array, so changes a caller makes to it show up in this profile.
		return mLongLinkPorts;
	}

	public void setLongLinkPorts(int[] longLinkPorts) {
		this.mLongLinkPorts = longLinkPorts;
	}

	@Override
	public int getNoopInterval() {
		return mNoopInterval;
	}

	@Override
	public int getMaxRequestSize() {
		return mMaxRequestSize;
	}

	@Override
	public String getShortLinkHost() {
		return mShortLinkHost;
	}

	public void setShortLinkHost(String shortLinkHost) {
		this.mShortLinkHost = shortLinkHost;
	}

	@Override
	public int getShortLinkPort() {
		return mShortLinkPort;
	}

	@Override
	public String[] getBackupIps(){
		return mLongLingBackupIps;
	}

	public void setShortLinkPort(int shortLinkPort) {
		this.mShortLinkPort = shortLinkPort;
	}

	public boolean isDebug() {
		return mIsDebug;
	}

	@Override
	public void setDebug(boolean isDebug) {
		this.mIsDebug = isDebug;
	}

	public boolean isTest() {
		return mIsTest;
	}

	@Override
	public boolean isOpenShortTls() {
		return mOpenShortTls;
	}

	@Override
	public boolean isDisableAlarm() {
		return mDisableAlarm;
	}

	@Override
	public void setTest(boolean isTest) {
		this.mIsTest = isTest;
	}

	@Override
	public String getCgiPath() {
		// Fails fast with IllegalArgumentException while the path is unset; the path is not
		// parcelled, so a copy rebuilt from a Parcel throws here until setCgiPath is called.
		if (mCGIPath == null)
			throw new IllegalArgumentException("cgi path is null,check MarsProfile config");
		return mCGIPath;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	public void setCgiPath(String mCGIPath) {
		this.mCGIPath = mCGIPath;
	}

	@Override
	public String getServiceHost() {
		// Follows the same rule as getCgiPath: whether unset or dropped by parcelling, the host
		// makes this throw.
		if (mServiceHost == null)
			throw new IllegalArgumentException("service host is null,check MarsProfile config");
		return mServiceHost;
	}

	public void setServiceHost(String serviceHost) {
		this.mServiceHost = serviceHost;
	}

	public void setOpenShortTls(boolean mOpenShortTls) {
		this.mOpenShortTls = mOpenShortTls;
	}

	public void setBackupIps(String[] mBackupIps){
		this.mLongLingBackupIps = mBackupIps;
	}

	public void setDisableAlarm(boolean disableAlarm) {
		this.mDisableAlarm = disableAlarm;
	}

	/**
	 * Reads in the exact order that writeToParcel writes, and reordering either side shifts every
	 * later field; for example, magic and product id go out as ints and are narrowed back here
	 * with a cast to short.
	 */
	public DefaultMarsProfile(Parcel in) {
		this.mMagic = (short) in.readInt();
		this.mProductId = (short) in.readInt();
		this.mLongLinkHost = in.readString();
		this.mLongLinkPorts = in.createIntArray();
		this.mShortLinkPort = in.readInt();
		this.mIsDebug = in.readByte() != 0;
		this.mIsTest = in.readByte() != 0;
		this.mNoopInterval = in.readInt();
		this.mOpenShortTls = in.readByte() != 0;
		this.mLongLingBackupIps = in.createStringArray();
		this.mMaxRequestSize = in.readInt();
		// The alarm flag travels as an int, unlike the other booleans, which are sent as bytes, so
		// both sides must use int.
		this.mDisableAlarm = in.readInt() == 1;
	}

	@Override
	public String toString() {
		return "DefaultMarsProfile{" +
				"mMagic=" + mMagic +
				", mProductId=" + mProductId +
				", mLongLinkHost='" + mLongLinkHost + '\'' +
				", mLongLinkPorts=" + Arrays.toString(mLongLinkPorts) +
				", mShortLinkHost='" + mShortLinkHost + '\'' +
				", mShortLinkPort=" + mShortLinkPort +
				", mLoginPort=" + mLoginPort +
				", mIsDebug=" + mIsDebug +
				", mIsTest=" + mIsTest +
				", mNoopInterval=" + mNoopInterval +
				", mOpenShortTls=" + mOpenShortTls +
				", mMaxRequestSize=" + mMaxRequestSize +
				", mLongLingBackupIps=" + Arrays.toString(mLongLingBackupIps) +
				", mDisableAlarm=" + mDisableAlarm +
				", mCGIPath='" + mCGIPath + '\'' +
				", mServiceHost='" + mServiceHost + '\'' +
				", mHeaders=" +  headers  + '}';
	}

	@Override
	public int describeContents() {
		// 0 because no file descriptors are written to the Parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes through the getters where they exist; mShortLinkHost, mLoginPort, mCGIPath,
		// mServiceHost and headers are not written.
		dest.writeInt(this.getMagic());
		dest.writeInt(this.mProductId);
		dest.writeString(this.getLongLinkHost());
		dest.writeIntArray(this.getLongLinkPorts());
		dest.writeInt(this.getShortLinkPort());
		dest.writeByte((byte) (this.isDebug() ? 1 : 0));
		dest.writeByte((byte) (this.isTest() ? 1 : 0));
		dest.writeInt(this.getNoopInterval());
		dest.writeByte((byte) (this.isOpenShortTls() ? 1 : 0));
		dest.writeStringArray(this.getBackupIps());
		dest.writeInt(this.mMaxRequestSize);
		dest.writeInt(this.mDisableAlarm?1:0);
	}

	/**
	 * Parcelable needs this public static CREATOR; it rebuilds a profile through the Parcel
	 * constructor.
	 */
	public static final Creator<DefaultMarsProfile> CREATOR = new Creator<DefaultMarsProfile>() {
		@Override
		public DefaultMarsProfile createFromParcel(Parcel source) {
			return new DefaultMarsProfile(source);
		}

		@Override
		public DefaultMarsProfile[] newArray(int size) {
			return new DefaultMarsProfile[size];
		}
	};
}
