package com.talmero.pcgo.user.about

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.config3.AppInfo
import app.util2.ResourceUtil
import click.setClickListener800
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.UserAboutUsActivityBinding

/**
 * The About us page (route /user/about/AboutUsActivity, from Settings): the app's name and
 * version as AppInfo knows them, under the title bar with its back.
 */
class AboutUsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = UserAboutUsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.centerTitle.text = ResourceUtil.getString(R.string.user_about_us_title)
        binding.titleBar.imgBack.setClickListener800 { finish() }
        binding.tvAppName.text = AppInfo.context.applicationInfo.loadLabel(AppInfo.context.packageManager)
        binding.tvVersion.text = getString(R.string.user_about_us_version, AppInfo.getVersionName())
    }
}
