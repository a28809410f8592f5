/*
 * Shows the current country or language choice as an icon and a name next to an arrow, and on
 * click opens a popup list of the same options. populateOptions builds the list for the chosen
 * mode, then loads the current tag from KeyValueStore or a default and shows the matching entry. A
 * pick in the popup goes through checkAndSetLanguageTag and saveLanguageTag, then refreshes the
 * display and notifies the listener. The in-memory tag and the options list are shared by all of
 * these, and populateOptions has to run first because it is the first assignment of the lateinit
 * tag.
 */
package com.talmero.pcgo.home.video.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import click.ClickSupport
import com.talmero.pcgo.common.R
import com.talmero.pcgo.gift.api.RelativePopupWindow
import com.talmero.pcgo.home.databinding.HomeViewLiveVideoCountryBinding
import com.dalvenix.core.app.BaseApp
import log.Logger
import app.home.model.HomeCountryChoseData
import app.home.search.CountryPopupWindow
import storage.KeyValueStore
import app.util2.ResourceUtil
import app.util2.ScreenUtils
import com.talmero.pcgo.home.R as HomeR
import com.talmero.pcgo.modules_api.R as ModulesApiR

class HomeLiveVideoCountryView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val binding: HomeViewLiveVideoCountryBinding
    // Rebuilt by populateOptions; order matters because index 0 is the fallback when a tag has no
    // match.
    private val options = ArrayList<HomeCountryChoseData>()
    // When true, the tag is read from and written to KeyValueStore; when false it starts at the
    // mode's default and is kept only in memory.
    private val useConfigLanguage: Boolean
    // Picks both the option list and the storage key: country_chose_key in country mode,
    // language_chose_key otherwise.
    private val isCountryMode: Boolean

    // Lateinit and first assigned in populateOptions; reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var languageTag: String
    // Called with the new tag only when a popup pick actually changes the tag.
    private var countrySelectListener: ((String) -> Unit)? = null

    companion object {}

    init {
        orientation = HORIZONTAL
        // Passing this as the parent attaches the inflated children straight to this LinearLayout.
        binding = HomeViewLiveVideoCountryBinding.inflate(LayoutInflater.from(context), this)

        // If the attributes are absent, useConfigLanguage and isCountryMode default to true and
        // paddingOpen defaults to false.
        val typedArray = context.obtainStyledAttributes(attrs, HomeR.styleable.HomeLiveVideoCountryView)
        useConfigLanguage = typedArray.getBoolean(HomeR.styleable.HomeLiveVideoCountryView_useConfigLanguage, true)
        isCountryMode = typedArray.getBoolean(HomeR.styleable.HomeLiveVideoCountryView_isCountryMode, true)
        val paddingOpen = typedArray.getBoolean(HomeR.styleable.HomeLiveVideoCountryView_paddingOpen, false)
        val arrowIconId = typedArray.getResourceId(
            HomeR.styleable.HomeLiveVideoCountryView_arrowIcon,
            HomeR.drawable.home_country_arrow
        )
        val titleColor = typedArray.getColor(
            HomeR.styleable.HomeLiveVideoCountryView_titleColor,
            ContextCompat.getColor(context, ModulesApiR.color.country_title_text)
        )
        typedArray.recycle()

        if (paddingOpen) {
            // 1dp on every side
            val padding = (1 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            binding.ivArrow.setPadding(padding, padding, padding, padding)
        }
        binding.ivArrow.setImageDrawable(ResourceUtil.getDrawable(arrowIconId))
        binding.tvCountry.setTextColor(titleColor)

        // Must come before any click, because the popup and the tag checks read languageTag.
        populateOptions()

        ClickSupport.setClickListener800(this) {
            // A new popup is built on every click from the current tag and the shared options
            // list.
            val chosePop = CountryPopupWindow(context, languageTag, options, 125f) {
                Logger.info(
                    "GameSettingFrameView",
                    "HomeVideoCountryChosePop chose languageTag=${it.languageTag} currentLanguageTag=$languageTag",
                    68,
                    "_HomeLiveVideoCountryView.kt"
                )
                rotateArrow()

                // Picking the entry that is already selected only rotates the arrow; nothing is
                // saved and no listener call is made.
                if (checkAndSetLanguageTag(it.languageTag)) {
                    showAddressData(it)
                    countrySelectListener?.invoke(it.languageTag)
                }
            }
            chosePop.setFocusable(true)
            // Rotates the arrow when the popup opens; the dismiss listener rotates it again.
            rotateArrow()
            chosePop.setOnDismissListener {
                chosePop.setFocusable(false)
                rotateArrow()
            }

            // open the popup below the view while it sits in the upper part of the screen, else above it
            val outRect = Rect()
            getGlobalVisibleRect(outRect)
            // With a screen 2000px tall the limit is 1400: a view top at 1300 opens the popup
            // below, and one at 1500 opens it above.
            val showBottom = outRect.top < ScreenUtils.getHeightPixels() * 0.7
            val gravity = if (showBottom) RelativePopupWindow.BELOW else RelativePopupWindow.ABOVE
            val density = BaseApp.gContext.resources.displayMetrics.density
            // At density 3, below gives 60 + 0.5 = 60.5, which becomes 60; above gives -60 + 0.5 =
            // -59.5, which toInt truncates toward zero to -59.
            val yByDp = ((if (showBottom) 20 else -20) * density + 0.5f).toInt()
            val xByDp = (8 * density + 0.5f).toInt()
            chosePop.showAtAnchor(binding.ivArrow, gravity, RelativePopupWindow.ALIGN_RIGHT, xByDp, yByDp, false)
        }
    }

    private fun getInitChoseCountryData(): HomeCountryChoseData? {
        // indexOfFirst returns -1 when no option has the current tag.
        var selectIndex = options.indexOfFirst {
            it.languageTag == languageTag
        }

        if (selectIndex < 0 || selectIndex > options.size) {
            selectIndex = -1
        }

        if (selectIndex >= 0) {
            return options[selectIndex]
        }

        // Falls back to the first option; null comes back only for an empty list.
        if (options.size > 0) {
            return options[0]
        }

        return null
    }

    private fun showAddressData(data: HomeCountryChoseData?) {
        if (data == null) return
        binding.ivCountry.setImageResource(data.countryIconResId)
        binding.ivCountry.visibility = if (data.countryIconResId > 0) View.VISIBLE else View.GONE
        binding.tvCountry.text = data.name
    }

    // Returns false only for an unchanged tag. An unknown tag saves the first option's tag
    // instead, so in country mode "fr" stores "". The method still returns true in that case, and
    // it also returns true when the list is empty and nothing gets saved.
    fun checkAndSetLanguageTag(languageTag: String): Boolean {
        if (languageTag == this.languageTag) {
            Logger.warn(
                "GameSettingFrameView",
                "checkAndSetLanguageTag return, cause languageTag:$languageTag == mLanguageTag:${this.languageTag}",
                163,
                "_HomeLiveVideoCountryView.kt"
            )
            return false
        }
        Logger.info(
            "GameSettingFrameView",
            "checkAndSetLanguageTag languageTag=$languageTag mLanguageTag=${this.languageTag}",
            166,
            "_HomeLiveVideoCountryView.kt"
        )
        // The filtered list only serves as an existence check.
        val findList = options.filter { it.languageTag == languageTag }
        if (findList.isNotEmpty()) {
            saveLanguageTag(languageTag)
        } else if (options.size > 0) {
            val defaultLanguageTag = options[0].languageTag
            Logger.info(
                "GameSettingFrameView",
                "checkAndSetLanguageTag saveLanguageTag=$defaultLanguageTag",
                177,
                "_HomeLiveVideoCountryView.kt"
            )
            saveLanguageTag(defaultLanguageTag)
        }
        return true
    }

    // Public, so calling it again resets languageTag from storage or the default and redraws the
    // chosen entry.
    fun populateOptions() {
        options.clear()
        if (isCountryMode) {
            options.add(
                HomeCountryChoseData(
                    R.drawable.common_ic_all_country,
                    "",
                    ResourceUtil.getString(R.string.common_all_country_name)
                )
            )
            options.add(
                HomeCountryChoseData(
                    R.drawable.common_ic_vi_country,
                    "vi",
                    ResourceUtil.getString(R.string.common_vi_country_name)
                )
            )
            options.add(
                HomeCountryChoseData(
                    R.drawable.common_ic_th_country,
                    "th",
                    ResourceUtil.getString(R.string.common_th_country_name)
                )
            )
            options.add(
                HomeCountryChoseData(
                    R.drawable.common_ic_id_country,
                    "id",
                    ResourceUtil.getString(R.string.common_id_country_name)
                )
            )
            options.add(
                HomeCountryChoseData(
                    R.drawable.common_ic_bz_country,
                    "pt",
                    ResourceUtil.getString(R.string.common_bz_country_name)
                )
            )
            // The country-mode default "" matches the first, all-countries entry.
            languageTag = if (useConfigLanguage) {
                KeyValueStore.getInstance(BaseApp.getContext()).getString("country_chose_key", "")
            } else ""
        } else {
            options.add(
                HomeCountryChoseData(
                    languageTag = "en",
                    name = ResourceUtil.getString(R.string.common_language_en)
                )
            )
            options.add(
                HomeCountryChoseData(
                    languageTag = "vi",
                    name = ResourceUtil.getString(R.string.common_language_vi)
                )
            )
            options.add(
                HomeCountryChoseData(
                    languageTag = "th",
                    name = ResourceUtil.getString(R.string.common_language_th)
                )
            )
            options.add(
                HomeCountryChoseData(
                    languageTag = "id",
                    name = ResourceUtil.getString(R.string.common_language_in)
                )
            )
            options.add(
                HomeCountryChoseData(
                    languageTag = "pt",
                    name = ResourceUtil.getString(R.string.common_language_pt)
                )
            )
            // The language-mode default "en" matches the first entry.
            languageTag = if (useConfigLanguage) {
                KeyValueStore.getInstance(BaseApp.getContext()).getString("language_chose_key", "en")
            } else "en"
        }

        // If the stored tag has no match, the first entry is shown, but languageTag keeps the
        // unmatched value and nothing is saved back.
        val initCountryData = getInitChoseCountryData()
        if (initCountryData != null) {
            showAddressData(initCountryData)
        }
    }

    fun saveLanguageTag(languageTag: String) {
        Logger.info(
            "GameSettingFrameView",
            "saveChoseLanguageTag languageTag=$languageTag, mIsUseConfigLanguage:$useConfigLanguage",
            189,
            "_HomeLiveVideoCountryView.kt"
        )
        // Storage is written only when useConfigLanguage is true; the in-memory tag below is
        // updated in every case.
        if (useConfigLanguage) {
            if (isCountryMode) {
                KeyValueStore.getInstance(BaseApp.getContext()).putString("country_chose_key", languageTag)
            } else {
                KeyValueStore.getInstance(BaseApp.getContext()).putString("language_chose_key", languageTag)
            }
        }
        this.languageTag = languageTag
    }

    private fun rotateArrow() {
        // Chooses the target from the current rotation, so any value other than exactly 0,
        // including one caught mid-animation, animates back to 0.
        binding.ivArrow.animate().setDuration(150L).rotation(
            if (binding.ivArrow.rotation == 0f) -180f else 0f
        )
    }

    // Replaces any earlier listener; only one is kept.
    fun setCountrySelectListener(function: (String) -> Unit) {
        countrySelectListener = function
    }
}
