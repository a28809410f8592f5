/*
 * Holds per-page setup for a web view screen: the page URL, whether a Sonic session should be
 * started for it, and a weak link to the hosting fragment. Subclasses supply view preparation and
 * the two web clients.
 */
package com.talmero.view

import androidx.lifecycle.LifecycleObserver
import webview.WebViewDelegate
import app.sonic.SonicWebHelper
import app.webview.WebViewClientListener
import app.webview.WebViewFileChooser
import java.lang.ref.WeakReference

abstract class WebViewConfig(val url:String,var needSonic:Boolean): LifecycleObserver{

    @JvmField
    var fragmentRef: WeakReference<WebViewFragment>? = null
    @JvmField
    var sonicSession:SonicWebHelper? = null
    val fragment:WebViewFragment? get(){
        if(fragmentRef != null){
            return fragmentRef!!.get()
        }
            return null
    }
    fun getSonicSession():SonicWebHelper?{
        if(sonicSession != null)
        return sonicSession
        return null
    }
    open fun onSessionError(canCreate:Boolean,message:String,url:String){

    }
    /**
     * Creates a session only when Sonic is enabled globally and this page asked for it; otherwise
     * sonicSession is left untouched.
     */
    fun startSonic(){
        if(SonicWebHelper.isSonicEnabled() && needSonic== true) {

            sonicSession = SonicWebHelper(url)
            sonicSession!!.createSession()
        }

    }

    val fragmentPresenter:WebViewDelegate<*,*,*,*>? get(){
        if(fragmentRef != null){
            return fragmentRef!!.get()?.getWebViewDelegate()
        }
        return null
    }
    public fun setFragment(fragment: WebViewFragment){
        fragmentRef = WeakReference(fragment)
    }
    abstract fun prepareView()
    abstract fun createWebViewClient():WebViewFileChooser
    abstract fun createWebChromeClient():WebViewClientListener<*,*,*>
}
