/*
 * Hosts the set-password form and reacts to the server's answer. The activity creates the view
 * model and passes that same instance to UserSetPasswordFragment, then watches submitResult. On
 * success it shows a toast and closes; on failure it shows the server's message and stays open.
 */
package com.talmero.pcgo.user.password

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.ViewModelUtils
import app.util2.ResourceUtil
import click.setClickListener800
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.UserPasswordActivityBinding

/**
 * The set-password page (route /user/password/UserPasswordActivity, from Settings): it shows
 * UserSetPasswordFragment, and closes once the server has taken the new password.
 */
class UserPasswordActivity : AppCompatActivity() {
    /**
     * The same instance is given to the fragment below, so a submission made there reaches the
     * observer at the end of onCreate.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getOwnActivityViewModel(this, UserPasswordViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = UserPasswordActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.centerTitle.text = ResourceUtil.getString(R.string.user_password_title)
        binding.titleBar.imgBack.setClickListener800 { finish() }
        // This runs only on a fresh start. After a recreation the fragment manager restores the
        // fragment itself, and replacing it again would throw away the restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.password_container, UserSetPasswordFragment.create(viewModel))
                .commit()
        }
        viewModel.submitResult.observe(this) { result ->
            if (result.isSuccess) {
                ToastUtils.showShort(R.string.user_password_set_success)
                finish()
            } else {
                ToastUtils.showShort(result.msg)
            }
        }
    }
}
