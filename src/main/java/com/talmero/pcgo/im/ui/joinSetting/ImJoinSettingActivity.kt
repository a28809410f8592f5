/*
 * Lets the user choose how joining a chat room is audited, as type 0, 1 or 2, with a condition
 * text of up to 50 characters for type 1. The caller's current type and content arrive in the
 * intent and are shown on screen. They are kept in auditType and auditContent as the user taps
 * rows and types. Saving passes the room id, type and text to ImJoinSettingViewModel. When its
 * saveResult reports success, the activity returns the saved type and text with RESULT_OK and
 * finishes.
 */
package com.talmero.pcgo.im.ui.joinSetting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.ViewModelUtils
import app.util2.StatusBarUtils
import click.ClickSupport
import com.talmero.pcgo.im.databinding.ImJoinSettingActivityBinding
import log.Logger
import im.chatroom.report.ChatRoomReporter

class ImJoinSettingActivity : AppCompatActivity() {
    companion object {

    }

    private lateinit var mBinding: ImJoinSettingActivityBinding

    private val viewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getOwnActivityViewModel(this@ImJoinSettingActivity, ImJoinSettingViewModel::class.java)
    }

    /**
     * A missing extra yields room id 0; the value is read lazily on the first save.
     */
    private val chatRoomId by lazy(mode = LazyThreadSafetyMode.NONE) {
        intent.getLongExtra("chat_room_id", 0L)
    }
    private var auditContent: String? = null
    private var auditType: Int = 0
    private var textWatcher: TextWatcher? = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        // Truncating through setText fires this callback again; the second pass sees exactly 50
        // characters, so it stops. Example: pasting up to 60 characters keeps the first 50, moves
        // the cursor to the end and shows 50/50.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val result = s.toString()
            if (result.length > 50) {
                val newResult = result.substring(0, 50)
                mBinding.etContent.setText(newResult)
                mBinding.etContent.setSelection(mBinding.etContent.text.length)
            }
            mBinding.tvLength.text = "${mBinding.etContent.text.length}/50"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ImJoinSettingActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Must follow setContentView, because readIntentParams writes to the bound views.
        readIntentParams()
        setListener()
        observeAuditResult()
    }

    override fun onDestroy() {
        // Detaches the watcher before the views go away and drops this activity's reference to it.
        mBinding.etContent.removeTextChangedListener(textWatcher)
        textWatcher = null
        super.onDestroy()
    }

    private fun observeAuditResult() {
        // Only a true result closes the screen; a false one leaves the user on it.
        viewModel.saveResult.observe(this) { isSuccess ->
            if (isSuccess) {
                val intent = Intent().apply {
                    putExtra("chat_audit_content_key", auditContent)
                    putExtra("chat_audit_type_key", auditType)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun readIntentParams() {
        StatusBarUtils.setStatusBarStyle(this)
        auditContent = intent.getStringExtra("chat_audit_content_key")
        auditType = intent.getIntExtra("chat_audit_type_key", 0)
        Logger.i(
            "ImJoinSettingActivity",
            "params from intent:mAuditType=$auditType,mAuditContent=$auditContent",
            47,
            "_ImJoinSettingActivity.kt"
        )

        updateAuditTypeViews(auditType)
        // Text is prefilled only for type 1, the type that shows the condition area.
        if (auditType == 1) {
            auditContent?.let { mBinding.etContent.setText(it) }
        }
    }

    private fun setListener() {
        ClickSupport.setClickListener800(mBinding.ivBack) {
            finish()
        }

        ClickSupport.setClickListener800(mBinding.rlVerify) {
            updateAuditTypeViews(0)
        }
        ClickSupport.setClickListener800(mBinding.rlCondition) {
            updateAuditTypeViews(1)
        }
        ClickSupport.setClickListener800(mBinding.rlProhibit) {
            updateAuditTypeViews(2)
        }
        ClickSupport.setClickListener800(mBinding.btnSave) {
            // Captured here so the result intent returns exactly the saved text, whatever type is
            // selected.
            auditContent = mBinding.etContent.text.toString()
            viewModel.saveSetting(chatRoomId, auditType, auditContent)
            ChatRoomReporter.reportJoinThreshold(chatRoomId)
        }

        mBinding.etContent.addTextChangedListener(textWatcher)
    }

    // Remembers the selected audit type and shows the matching check marks
    private fun updateAuditTypeViews(type: Int) {
        auditType = type
        mBinding.ivVerifyUncheck.visibility = if (type == 0) View.VISIBLE else View.GONE
        mBinding.ivVerifyChecked.visibility = if (type == 1) View.VISIBLE else View.GONE
        mBinding.rlSettingCondition.visibility = if (type == 1) View.VISIBLE else View.GONE
        mBinding.ivProhibitChecked.visibility = if (type == 2) View.VISIBLE else View.GONE
    }
}
