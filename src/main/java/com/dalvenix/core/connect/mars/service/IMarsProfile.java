/*
 * Declares the connection settings that Mars is configured from; extending Parcelable lets a
 * profile travel as the "profile" Intent extra that MarsServiceNative reads.
 */
package com.dalvenix.core.connect.mars.service;

import android.os.Parcelable;

import java.util.Map;

public interface IMarsProfile extends Parcelable {
    int getClientVersion();

    String getLongLinkHost();

    int[] getLongLinkPorts();

    String getShortLinkHost();

    int getMaxRequestSize();

    int getShortLinkPort();

    int getNoopInterval();

    void setDebug(boolean isDebug);

    boolean isOpenShortTls();

    String[] getBackupIps();

    boolean isDisableAlarm();

    void setTest(boolean isTest);

    public Map<String, String> getHeaders();

    String getCgiPath();

    String getServiceHost();
}
