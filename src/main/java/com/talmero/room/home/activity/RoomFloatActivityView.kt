/*
 * Shows the room's activity entries as an auto-playing image carousel, with an image view that
 * closes it. setRoomActivitiesData filters the entries by the current app language and stores them
 * in activityInfos. refreshBanner then passes that list to the banner and starts it. If the banner
 * view has not been found yet, the list stays stored until initListeners configures the banner and
 * calls refreshBanner again. Tapping a slide opens its url as a deep link and reports the click.
 */
package com.talmero.room.home.activity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.talmero.app.modules.room.R
import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import floatactivity.BannerImageLoader
import floatactivity.RoomFloatActivityPresenter
import language.LanguageInitializer
import log.Logger
import app.navigation.RouterHelper
import report.ActivityReport
import pelbevio.nano.RoomExt.RoomActivityInfo

/**
 * RoomFloatActivityView
 * 房间的活动浮动轮播图
 */
open class RoomFloatActivityView : MVPBaseFrameLayout<Any, RoomFloatActivityPresenter> {
    private var activityImageView: ImageView? = null
    private var banner: Banner? = null
    private var currentPage = 0
    /**
     * Pending slides. setRoomActivitiesData sets this list, and refreshBanner clears it once the
     * banner takes it. A later refreshBanner call therefore does not restart the banner with the
     * same list.
     */
    private var activityInfos: List<RoomActivityInfo>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun initViews() {
        activityImageView = findViewById(R.id.activity_image)
        banner = findViewById(R.id.banner)
    }

    override fun initListeners() {
        // Clicking the image detaches the whole view rather than hiding it, so the view must be
        // added again to show again.
        activityImageView!!.setOnClickListener {
            removeFromParent()
        }
        // Sets up a carousel that auto-plays every 3000 ms with centred selected and normal
        // indicators. It ends with refreshBanner, so a list stored before the banner existed
        // starts here.
        banner!!.apply {
            setBannerStyle(6)
            setIndicatorResId(
                R.drawable.banner_indicator_selected,
                R.drawable.banner_indicator_normal
            )
            setImageLoader(BannerImageLoader())
            setBannerAnimation(Transformer.Default)
            isAutoPlay(true)
            setDelayTime(3000)
            setIndicatorGravity(BannerConfig.CENTER)
            refreshBanner()
        }
    }

    override fun initData() {
        banner!!.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                Logger.debug(TAG, "onPageSelected position:$position", 72, "_RoomFloatActivityView.kt")
                currentPage = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * When parent is null or not a ViewGroup, the cast gives null and nothing is removed.
     */
    private fun removeFromParent() {
        (parent as? ViewGroup)?.removeView(this)
    }

    override fun createPresenter(): RoomFloatActivityPresenter = RoomFloatActivityPresenter()

    /**
     * Attaches only when the presenter has no view yet, so a repeated onCreate does not attach
     * again.
     */
    override fun onCreate() {
        super.onCreate()
        if (presenter!!.view == null) {
            presenter!!.attachView(this)
        }
    }

    override fun getContentViewId(): Int = R.layout.room_float_activity_view

    //隐藏入口
    fun hideImageView() {
        // GONE frees the entry's layout space; the carousel stays visible.
        findViewById<View>(R.id.activity_image).visibility = View.GONE
    }

    /**
     * 按语言过滤并设置轮播图数据
     **/
    fun setRoomActivitiesData(
        roomActivityInfo: List<RoomActivityInfo>?,
        filterLanguage: Boolean = true
    ): Boolean {
        val languageStr = LanguageInitializer.getLanguage()
        var list = roomActivityInfo
        // Returns false without touching the banner, so any carousel already started keeps its
        // slides.
        if (languageStr.isNullOrBlank() || getContext() == null || list.isNullOrEmpty()) {
            Logger.warn(
                TAG,
                "setActivityEntranceVisibility return, cause languageStr.isNullOrBlank",
                106,
                "_RoomFloatActivityView.kt"
            )
            return false
        }
        // Keeps only entries whose languages contain the current language string. For example,
        // with "en", entries listing ["en","ar"] and ["fr"] reduce to the first. With
        // filterLanguage false, the list is used as given.
        if (filterLanguage) {
            //过滤语言
            val filterList = arrayListOf<RoomActivityInfo>()
            for (it in list) {
                if (it.languages.contains(languageStr)) {
                    filterList.add(it)
                }
            }
            list = filterList
        }
        // Nothing left after filtering is also reported as false, meaning nothing will be shown.
        if (list.isEmpty()) {
            Logger.warn(
                TAG,
                "setActivityEntranceVisibility return, cause list.isEmpty()",
                122,
                "_RoomFloatActivityView.kt"
            )
            return false
        }

        // Stored before refreshBanner so the list survives if the banner view is still missing.
        // True is returned either way once the checks have passed.
        activityInfos = list
        refreshBanner()

        return true
    }

    /**
     * The room screens' form of setRoomActivitiesData: false when there is nothing to show. With
     * [isSingle] only the first activity is shown.
     */
    fun bindActivities(roomActivityInfo: List<RoomActivityInfo>?, isSingle: Boolean = false): Boolean =
        setRoomActivitiesData(if (isSingle) roomActivityInfo?.take(1) else roomActivityInfo)

    private fun refreshBanner() {
        val infos = activityInfos
        // With no banner or no pending list, this only logs, and activityInfos keeps its value.
        if (banner == null || infos.isNullOrEmpty()) {
            Logger.warn(
                TAG,
                "setRoomActivitesData return, cause mBanner == null or roomActivityInfo.isNullOrEmpty",
                134,
                "_RoomFloatActivityView.kt"
            )
            return
        }
        //不为空，开始轮播
        activityInfos = null
        banner!!.setImages(infos)
        // The listener captures this list, so tap positions map to these slides even after
        // activityInfos is cleared.
        banner!!.setOnBannerListener { position -> goToLinkAndReport(infos, position) }
        banner!!.start()
    }

    companion object {
        private const val TAG = "RoomFloatActivityView"

        private fun goToLinkAndReport(infos: List<RoomActivityInfo>, index: Int) {
            val activityInfo = if (index > infos.size) null else infos[index]
            Logger.info(TAG, "goToLinkAndReport activityInfo: $activityInfo", 149, "_RoomFloatActivityView.kt")
            activityInfo ?: return
            val url = activityInfo.url
            val activityId = activityInfo.activityId
            // Only entries with a url are opened, as a deep link tagged "room", and reported by
            // activityId. An entry without a url does nothing.
            if (null != url) {
                RouterHelper.toDeeplink(url, "room")
                ActivityReport.reportActivityClick(activityId)
            }
        }
    }
}
