/*
 * Declares an empty subclass of XWebViewActivity that inherits all of its behaviour unchanged.
 */
package com.talmero.pcgo.common.web.jsbridge.xweb

class XWebViewMainActivity : XWebViewActivity() {

}
