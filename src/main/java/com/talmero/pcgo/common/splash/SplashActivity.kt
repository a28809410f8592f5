package com.talmero.pcgo.common.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The launcher. LaunchHelper puts off the main-process init while it is the first page; it opens
 * the home screen ("/home/HomeActivity") and closes.
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().build("/home/HomeActivity").navigation(this)
        finish()
    }
}
