/*
 * Runs a screen where the user types a password twice, cleans both fields as they are typed and
 * submits through the view model. The view is inflated in onCreateView, and mBinding is set there
 * before onViewCreated attaches the listeners that use it. Each keystroke strips any character
 * other than ASCII letters and digits, capped at 12 characters, and then re-evaluates whether the
 * submit button is enabled. A click runs checkInput, and only if it passes is the result of
 * TokenEncoder.md5 on the second field handed to the view model.
 */
package com.talmero.pcgo.user.password

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import click.ClickSupport
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.UserSetPasswordFragmentBinding
import Of.TokenEncoder
import log.Logger
import app.util2.ResourceUtil
import java.util.regex.Pattern
import com.talmero.pcgo.modules_api.R as ModulesApiR

class UserSetPasswordFragment : Fragment() {
    /**
     * Assigned in onCreateView; every other method reads it, so none may run before the view is
     * created.
     */
    private lateinit var mBinding: UserSetPasswordFragmentBinding
    /**
     * Stays null unless setViewModel or create supplies it; while null, a passing submit does
     * nothing because of the safe call.
     */
    private var viewModel: UserPasswordViewModel? = null

    fun setViewModel(viewModel: UserPasswordViewModel) {
        this.viewModel = viewModel
    }

    companion object {
        private const val TAG = "UserSetPasswordFragment"

        /**
         * Builds the fragment and injects the view model in one step.
         */
        fun create(viewModel: UserPasswordViewModel): UserSetPasswordFragment {
            return UserSetPasswordFragment().apply {
                setViewModel(viewModel)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.user_set_password_fragment, container, false)
        mBinding = UserSetPasswordFragmentBinding.bind(view)
        return mBinding.root
    }

    /**
     * Disables the button if either field is empty, otherwise enables it only when both hold at
     * least 6 characters; e.g. "abc12" and "abcdef" gives 5 < 6, so it stays disabled. Whether the
     * two fields match is checked only in checkInput.
     */
    private fun updateButton() {
        val firstPassWord = mBinding.editPassword.text?.toString()
        if (firstPassWord.isNullOrEmpty()) {
            mBinding.submitButton.isEnabled = false
            return
        }
        val secondPassword = mBinding.editSecondPassword.text?.toString()
        if (secondPassword.isNullOrEmpty()) {
            mBinding.submitButton.isEnabled = false
            return
        } else {
            mBinding.submitButton.isEnabled = firstPassWord.length >= 6 && secondPassword.length >= 6
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The click does nothing further when checkInput returns false; checkInput has already
        // shown the toast or the mismatch tip.
        ClickSupport.setClickListener800(mBinding.submitButton) {
            if (checkInput()) {
                viewModel?.submitPassword(TokenEncoder.md5(mBinding.editSecondPassword.text.toString()))
            }
        }

        // 设置输入框过滤
        mBinding.editPassword.transformationMethod
        // With the 6-character minimum in updateButton, the button can only be enabled for lengths
        // 6 to 12.
        mBinding.editPassword.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
        mBinding.editSecondPassword.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))

        // 添加输入验证逻辑
        mBinding.editPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // checkPasswordInput may call setText, which re-enters this watcher; the cleaned
                // text has only letters and digits or is empty, so the nested call returns without
                // changing it again.
                checkPasswordInput(mBinding.editPassword, s, count)
            }

            override fun afterTextChanged(s: Editable?) {
                updateButton()
            }
        })
        mBinding.editSecondPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkPasswordInput(mBinding.editSecondPassword, s, count)
            }

            override fun afterTextChanged(s: Editable?) {
                // Editing the second field clears a shown mismatch state and restores the normal
                // text color; editing the first field does not.
                if (mBinding.errorTip.isVisible) {
                    mBinding.errorTip.isVisible = false
                    mBinding.editSecondPassword.setTextColor(ResourceUtil.getColor(ModulesApiR.color.common_text_normal))
                }
                updateButton()
            }
        })
    }

    /**
     * Checks whether the input characters of the edittext are qualified, which need to be letters and numbers.
     * If not, the unqualified characters are removed again.
     */
    private fun checkPasswordInput(editText: EditText, inputChar: CharSequence?, beforePwdLength: Int) {
        // Returns early on empty text, such as after the last character is deleted, so no toast is
        // shown.
        if (inputChar == null || inputChar.isEmpty()) {
            return
        }
        // Leading and trailing whitespace is trimmed before matching, while inner spaces still
        // fail the match.
        val inputPassword = inputChar.trim().toString()
        val matchesSecond = Pattern.matches("^[a-z0-9A-Z]+$", inputPassword)
        Logger.debug(TAG, "checkoutInputPassword afterTextChanged inputPassword length ${inputPassword.length} matchesSecond $matchesSecond", 118, "_UserSetPasswordFragment.kt")
        if (!matchesSecond) {
            ToastUtils.showToast(R.string.user_password_format_error)
            // Removes every disallowed character; e.g. "ab#1 " trims to "ab#1", becomes "ab1", and
            // the caret is moved to index 3 at its end.
            val editable = inputPassword.replace(Regex("[^a-z0-9A-Z]"), "")
            editText.setText(editable)
            editText.setSelection(editable.length)
        }
    }

    /**
     * Checks in order: first field non-empty and matching the pattern, then the same for the
     * second field, then equality. Each failure before the last shows the same format-error toast.
     */
    private fun checkInput(): Boolean {
        val firstPassWord = mBinding.editPassword.text?.toString()
        Logger.info(TAG, "checkInput firstPassWord length ${firstPassWord?.length}", 151, "_UserSetPasswordFragment.kt")
        if (firstPassWord.isNullOrEmpty()) {
            Logger.info(TAG, "checkInput firstPassWord isNullOrEmpty", 153, "_UserSetPasswordFragment.kt")
            ToastUtils.showToast(R.string.user_password_format_error)
            return false
        }

        if (!Pattern.matches("^[A-Za-z0-9]+\${6,12}$", firstPassWord)) {
            Logger.info(TAG, "checkInput firstPassWord no matches", 159, "_UserSetPasswordFragment.kt")
            ToastUtils.showToast(R.string.user_password_format_error)
            return false
        }

        val secondPassword = mBinding.editSecondPassword.text?.toString()
        Logger.info(TAG, "checkInput secondPassword length ${secondPassword?.length}", 165, "_UserSetPasswordFragment.kt")
        if (secondPassword.isNullOrEmpty()) {
            Logger.info(TAG, "checkInput secondPassword isNullOrEmpty", 167, "_UserSetPasswordFragment.kt")
            ToastUtils.showToast(R.string.user_password_format_error)
            return false
        }

        if (!Pattern.matches("^[A-Za-z0-9]+\${6,12}$", secondPassword)) {
            Logger.info(TAG, "checkInput matchesSecond no matches", 173, "_UserSetPasswordFragment.kt")
            ToastUtils.showToast(R.string.user_password_format_error)
            return false
        }

        // Equality is tested only after both fields pass the format checks, so a mismatch is never
        // reported for badly formatted input.
        val isSomePassword = firstPassWord == secondPassword
        Logger.info(TAG, "checkInput isSomePassword $isSomePassword", 179, "_UserSetPasswordFragment.kt")
        if (!isSomePassword) {
            mBinding.errorTip.isVisible = true
            // The literal is outside Int range, so Kotlin types it as Long; toInt turns it into
            // the ARGB Int that setTextColor takes.
            mBinding.editSecondPassword.setTextColor(0xFFFF8484.toInt())
            return false
        }

        return true
    }
}
