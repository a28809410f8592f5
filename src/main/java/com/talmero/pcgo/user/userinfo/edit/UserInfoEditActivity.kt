/*
 * Loads the signed-in user's profile from the session into a layout shared with a sign-up form,
 * lets each field change in place, and saves all fields at once. The chosen sex, avatar URL and
 * country live in fields rather than in views. The save button builds one UserChangeInfo from
 * those fields plus the nickname and birthday text. A picked picture is uploaded through the user
 * info controller, and its URL comes back through the view model's avatarEvents. The view model's
 * saveResults closes the page on success or shows the message.
 */
package com.talmero.pcgo.user.userinfo.edit

import android.app.DatePickerDialog
import android.os.Bundle
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.ui.ViewModelUtils
import app.user.ctrl.UserService2
import app.util2.ResourceUtil
import app.util2.StatusBarUtils
import app.util2.TimeFormatter
import click.setClickListener800
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.ActivityUserInfoEditBinding
import com.talmero.pcgo.user.userinfo.countrylist.UserCountryListFragment
import com.talmero.pcgo.user.userinfo.dialog.UserInfoSexChooseDialogFragment
import log.Logger
import pelbevio.nano.Common.CountryInfo
import user.model.UserChangeInfo
import util.FileUtils2
import java.util.Calendar

/**
 * The profile editor (route /user/info/UserInfoEditActivity, from the Me header and the user
 * page): avatar, nickname, sex, birthday and country of the signed-in user, filled from the session and
 * saved through UserInfoEditViewModel, which checks them first. A saved profile closes the page.
 */
class UserInfoEditActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "UserInfoEditActivity"
    }

    private lateinit var binding: ActivityUserInfoEditBinding
    /**
     * showUserInfo overwrites this in onCreate, so the 2 is never saved.
     */
    private var userSex = 2
    /**
     * This is sent as is on save and changes only when an upload reports a path. A picture still
     * uploading therefore saves the previous URL.
     */
    private var avatarUrl = ""
    /**
     * It stays null until the profile or a pick sets it; the selectedCountry observer fills it
     * only while it is null.
     */
    private var countryInfo: CountryInfo? = null

    // The picked picture's file is uploaded as the avatar; its URL comes back through avatarEvents.
    private val avatarPicker = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let {
            // A URI with no resolvable file path gives an empty string to the upload.
            ServiceManager.getService(UserService2::class.java).userInfoCtrl
                .uploadCropAvatarToOss(FileUtils2.getPathFromUri(this, it).orEmpty())
        }
    }

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getOwnActivityViewModel(this, UserInfoEditViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserInfoEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatusBarStyle(this)
        binding.titleBar.centerTitle.text = ResourceUtil.getString(R.string.user_info_edit_title)
        binding.titleBar.imgBack.setClickListener800 { finish() }
        binding.btnNext.text = ResourceUtil.getString(R.string.user_info_edit_save)
        // Invite code and e-mail belong to the sign-up form that shares this layout.
        binding.ivRandomName.isVisible = false
        binding.tvInviteCodeTitle.isVisible = false
        binding.tvInviteCodeTip.isVisible = false
        binding.etInviteCode.isVisible = false
        binding.tvEmailTitle.isVisible = false
        binding.emailLayout.isVisible = false
        // The profile must be shown before observeViewModel runs. A country from the profile is
        // then already set, and the selectedCountry observer does not replace it.
        showUserInfo()
        setListener()
        observeViewModel()
    }

    private fun showUserInfo() {
        val userInfo = ServiceManager.getService(UserService2::class.java).userSession.userInfo
        avatarUrl = userInfo.icon
        binding.ivAvatar.setImageUrl(avatarUrl)
        binding.etNickname.setText(userInfo.nickname)
        // A null sex counts as 0, "not given".
        setSex(userInfo.sex ?: 0)
        binding.tvBirthday.text = userInfo.birthday
        userInfo.country?.let { setCountry(it) }
    }

    private fun setListener() {
        binding.ivAvatar.setClickListener800 {
            // ImageOnly limits the system picker to images.
            avatarPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        binding.tvSexContent.setClickListener800 {
            UserInfoSexChooseDialogFragment.show { setSex(it) }
        }
        binding.tvBirthday.setOnClickListener { showDatePicker() }
        binding.tvCountry.setClickListener800 {
            // The current country code is passed so the list can mark it; a null pick keeps the
            // old country.
            UserCountryListFragment.show(this, countryInfo?.code) { info -> info?.let { setCountry(it) } }
        }
        binding.btnNext.setClickListener800 {
            // Nickname and birthday are taken as shown, untrimmed. The birthday is either the
            // profile's string or yyyy-MM-dd from the date picker. Checking is left to the view
            // model.
            val info = UserChangeInfo(
                binding.etNickname.text.toString(),
                avatarUrl,
                userSex,
                binding.tvBirthday.text?.toString(),
                countryInfo
            )
            Logger.i(TAG, "save $info")
            viewModel.saveUserInfo(info)
        }
    }

    private fun observeViewModel() {
        viewModel.saveResults.observe(this) { result ->
            Logger.i(TAG, "saveResults $result")
            // The page closes only when the save succeeded; on failure it stays open with the
            // entered values.
            if (result.isSuccess) {
                ToastUtils.showShort(R.string.user_info_edit_saved)
                finish()
            } else {
                ToastUtils.showShort(result.msg)
            }
        }
        // The profile's country, or the one of the system locale, once the country list is read.
        viewModel.selectedCountry.observe(this) { country ->
            if (countryInfo == null) setCountry(country)
        }
        viewModel.avatarEvents.observe(this) { event ->
            event.path?.let {
                avatarUrl = it
                binding.ivAvatar.setImageUrl(it)
            }
        }
    }

    private fun setSex(sex: Int) {
        userSex = sex
        // This uses the same labels as the sex dialog. A value other than 1 or 2 is shown as "not
        // given" while userSex keeps the value.
        binding.tvSexContent.text = when (sex) {
            1 -> ResourceUtil.getString(R.string.o1)
            2 -> ResourceUtil.getString(R.string.q1)
            else -> ResourceUtil.getString(R.string.p1)
        }
    }

    private fun setCountry(country: CountryInfo) {
        countryInfo = country
        binding.tvCountry.text = country.name
    }

    private fun showDatePicker() {
        // The picker opens at today, not at the current birthday text.
        val calendar = Calendar.getInstance()
        DatePickerDialog(this, { _, year, month, dayOfMonth ->
            calendar.set(year, month, dayOfMonth)
            // The picker's month is 0-based like Calendar's. March 5, 2001 arrives as (2001, 2, 5)
            // and shows "2001-03-05"; the time of day is dropped by the format.
            binding.tvBirthday.text = TimeFormatter.format(calendar.timeInMillis, "yyyy-MM-dd")
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
}
