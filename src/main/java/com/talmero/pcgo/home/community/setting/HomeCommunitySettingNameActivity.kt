/*
 * Lets the user rename a community and hands the updated community back to the screen that opened
 * it. onCreate decodes a CommunityDetail from the intent's byte extra, then setView fills the
 * title bar and pre-fills the text field. setListener wires the back button and the confirm
 * button. On confirm, the code trims the input and drops it if it is empty or the community id is
 * not positive. Otherwise it sends a ModCommunitySettingReq. On success it writes the name into
 * the local detail, returns it serialized with RESULT_OK and finishes; on failure it shows the
 * error and stays open.
 */
package com.talmero.pcgo.home.community.setting

import log.Logger
import app.util2.ErrorUtils
import app.util2.ResourceUtil
import app.util2.StatusBarUtils
import click.onClickSafely
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeActivityCommunitySettingNameBinding
import com.talmero.pcgo.modules_api.R as ModulesApiR
import com.google.protobuf.nano.MessageNano
import community.CommunityDataUtil
import app.rpc.WebExtCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.helper.ToastUtils
import pelbevio.nano.WebExt.CommunityDetail
import pelbevio.nano.WebExt.ModCommunitySettingReq

class HomeCommunitySettingNameActivity : AppCompatActivity() {

    lateinit var mBinding: HomeActivityCommunitySettingNameBinding

    var communityDetail: CommunityDetail? = null

    companion object {
        private const val TAG = "HomeCommunitySettingNameActivity"
        const val KEY_COMMUNITY_DATA = "key_community_data"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = HomeActivityCommunitySettingNameBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        // communityDetail is nullable, and every later read goes through safe calls, so the screen
        // still opens when no usable detail arrives.
        communityDetail = CommunityDataUtil.parseCommunityDetail(intent?.getByteArrayExtra(KEY_COMMUNITY_DATA))
        setView()
        setListener()
    }

    private fun setView() {
        val statusColor = ColorDrawable(ResourceUtil.getColor(ModulesApiR.color.status_bar_bg))
        StatusBarUtils.setStatusBarStyle(this, drawable = statusColor)

        mBinding.include.centerTitle.text = ResourceUtil.getString(R.string.home_community_setting_name)
        mBinding.include.tvRight.text = ResourceUtil.getString(CommonR.string.common_confirm)
        mBinding.include.tvRight.visibility = View.VISIBLE
        // Falls back to an empty field when the detail, its baseInfo or its name is missing.
        mBinding.tvContent.setText(communityDetail?.baseInfo?.name ?: "")
    }

    private fun setListener() {
        mBinding.include.imgBack.onClickSafely {
            Logger.info(TAG, "click imgBack", 72, "_HomeCommunitySettingNameActivity.kt")
            finish()
        }
        mBinding.include.tvRight.onClickSafely {
            Logger.info(TAG, "click tvRight", 77, "_HomeCommunitySettingNameActivity.kt")
            lifecycleScope.launch {
                // Trimming makes input of only spaces count as empty, so "   " becomes "" and no
                // request is sent.
                val name = mBinding.tvContent.text.toString().trim()
                if (TextUtils.isEmpty(name)) {
                    Logger.warn(TAG, "ModCommunitySetting return, cause name == null", 81, "_HomeCommunitySettingNameActivity.kt")
                    return@launch
                }
                // A missing detail or baseInfo gives 0, which the check below rejects like any
                // non-positive id.
                val communityId = communityDetail?.baseInfo?.communityId ?: 0
                if (communityId <= 0) {
                    Logger.warn(TAG, "ModCommunitySetting return, cause communityId <= 0", 87, "_HomeCommunitySettingNameActivity.kt")
                    return@launch
                }

                val req = ModCommunitySettingReq().apply {
                    this.settingFlag = 1L
                    this.name = name
                    this.communityId = communityId
                }
                Logger.info(TAG, "ModCommunitySetting req:$req", 95, "_HomeCommunitySettingNameActivity.kt")
                // awaitResponse suspends this lifecycleScope coroutine, so the activity does not
                // block while waiting, and the work is cancelled if the activity is destroyed
                // first.
                val resp = WebExtCall.ModCommunitySettingCall(req).awaitResponse()
                if (resp.isSuccess) {
                    Logger.info(TAG, "ModCommunitySetting success", 99, "_HomeCommunitySettingNameActivity.kt")
                    withContext(Dispatchers.Main) {
                        ToastUtils.showText(ResourceUtil.getString(CommonR.string.common_modify_success))
                        // The local copy changes only after the server accepts the name, so the
                        // bytes returned to the caller match what the server stored.
                        communityDetail?.baseInfo?.name = name
                        setResult(Activity.RESULT_OK, Intent().apply {
                            // The result uses the same key the activity reads its input from, so
                            // the caller can decode it the same way.
                            putExtra(KEY_COMMUNITY_DATA, MessageNano.toByteArray(communityDetail))
                        })
                        finish()
                    }
                } else {
                    Logger.warn(TAG, "ModCommunitySetting faild, cause error:${resp.error}", 107, "_HomeCommunitySettingNameActivity.kt")
                    // The activity stays open with the typed text, so the user can correct it and
                    // confirm again.
                    ErrorUtils.showError(resp.error)
                }
            }
        }
    }
}
