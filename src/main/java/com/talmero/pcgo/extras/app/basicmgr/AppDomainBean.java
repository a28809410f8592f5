/*
 * Holds a domain string and a version string with plain getters and setters, and a toString that
 * prints both; it extends ValidityCheck and overrides its valid hook.
 */
package com.talmero.pcgo.extras.app.basicmgr;

import com.dalvenix.core.util.DontProguardClass;

import app.http.ValidityCheck;

@DontProguardClass
public class AppDomainBean extends ValidityCheck {

    private String domain; //站点域名(域名信息)
    private String version;  //版本号(版本信息)

    public String getDomain() {
        return domain;
    }

    public String getVersion() {
        return version;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    @Override
    public String toString() {
        // Both fields print inside single quotes, and a null field prints as the word null, so an
        // unset domain gives domain='null'.
        return "AppDomainBean{" +
                "domain='" + domain + '\'' +
                ", version='" + version + '\'' +
                '}';
    }

    @Override
    public boolean valid() {
        return false;
    }
}
