/*
 * Shows a two-column grid of gift items and an auto-playing image banner, both filled from the
 * recharge list data held by PayGoogleViewModel. Construction inflates the binding, configures the
 * grid and banner, attaches the banner click handler and subscribes to the LiveData, in that
 * order. Each emission passes the gift list to the adapter and updates the banner images. A banner
 * click reads the LiveData's current value to find a deep link to route to. A PayListener handed
 * in is forwarded to the adapter, and the adapter is released when the view detaches.
 */
package com.talmero.pcgo.pay.recharge

import app.util2.ActivityUtil2
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.talmero.pcgo.common.ui.widget.BannerImageLoader
import com.talmero.pcgo.common.view.recyclerview.GridSpacingItemDecoration
import com.talmero.pcgo.modules_api.R
import com.talmero.pcgo.pay.databinding.PayGiftViewBinding
import com.talmero.pcgo.pay.google.PayGoogleViewModel
import com.dalvenix.core.app.BaseApp
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import drawable.tilt.TiltDrawable
import log.Logger
import app.navigation.RouterHelper
import pay.PayListener
import display.DensityUtil
import app.ui.ViewModelUtils
import pelbevio.nano.StoreExt.BuyAndRechargeListRes

class PayGiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "PayGiftView"
    }

    /**
     * Lazy, so the view model is first looked up when observeGifts runs during init.
     */
    private val mViewModel by lazy {
        ViewModelUtils.getViewModel(this, PayGoogleViewModel::class.java)
    }
    private val mBinding: PayGiftViewBinding
    private lateinit var mAdapter: PayGiftAdapter
    private var mPayListener: PayListener? = null

    /**
     * The order matters: setupViews creates mAdapter, which observeGifts and setPayListener use,
     * and reading the lateinit adapter before that would throw.
     */
    init {
        mBinding = PayGiftViewBinding.inflate(LayoutInflater.from(context), this)
        setupViews()
        initListener()
        observeGifts()
    }

    fun observeGifts() {
        mViewModel.getRechargeListData().observe(ActivityUtil2.getLifecycleOwner(this), Observer<BuyAndRechargeListRes> { res ->
            val giftList = res.giftList
            // A null or empty gift list leaves the adapter's earlier items and order info
            // untouched.
            if (!(giftList == null || giftList.isEmpty())) {
                mAdapter.setData(res.giftList.toList())
                mAdapter.setOrderInfo(mViewModel.getPayFrom(), mViewModel.getOrderType())
            }
            val bannerList = res.bannerList
            // A null banner list leaves the banner as it was; only an empty list hides it.
            if (bannerList != null) {
                if (bannerList.isEmpty()) {
                    mBinding.bannerGoods.visibility = View.GONE
                } else {
                    mBinding.bannerGoods.visibility = View.VISIBLE
                    mBinding.bannerGoods.setImages(bannerList.toList())
                    mBinding.bannerGoods.start()
                }
            }
        })
    }

    fun setupViews() {
        mBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        mBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                (BaseApp.gContext.resources.displayMetrics.density * 16 + 0.5f).toInt(),
                (16 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                false
            )
        )
        mAdapter = PayGiftAdapter(context)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.bannerGoods.setIndicateDrawable(TiltDrawable(), TiltDrawable(R.color.solid_white))
        mBinding.bannerGoods.setImageLoader(BannerImageLoader(10))
        mBinding.bannerGoods.setBannerAnimation(Transformer.Default)
        mBinding.bannerGoods.isAutoPlay(true)
        // Auto-play moves to the next banner page every 5000 ms.
        mBinding.bannerGoods.setDelayTime(5000)
        mBinding.bannerGoods.setIndicatorGravity(BannerConfig.CENTER)
        mBinding.bannerGoods.setPageMargin(0)
        // Resizing happens only when the banner sits in a RelativeLayout. For example, a 1080 px
        // screen with 48 px start and end margins gives a width of 984 and a height of (984 *
        // 0.294) = 289 px.
        val marginLayout = mBinding.bannerGoods.layoutParams as? RelativeLayout.LayoutParams
        if (marginLayout != null) {
            val screenWidth = DensityUtil.getScreenWidth(context)
            mBinding.bannerGoods.layoutParams.width = screenWidth - marginLayout.marginStart - marginLayout.marginEnd
            // banner keeps a fixed aspect ratio relative to its width
            mBinding.bannerGoods.layoutParams.height = (mBinding.bannerGoods.layoutParams.width * 0.294).toInt()
        }
    }

    fun initListener() {
        mBinding.bannerGoods.setOnBannerListener { position ->
            val deepLink = mViewModel.getRechargeListData().value?.bannerList?.get(position)?.deepLink
            if (deepLink.isNullOrBlank()) {
                Logger.error(TAG, "OnBannerClick return, cause deeplink is null or blank", 84, "_PayGiftView.kt")
                return@setOnBannerListener
            }
            Logger.info(TAG, "OnBannerClick deepLink=$deepLink", 87, "_PayGiftView.kt")
            RouterHelper.jumpRouter(deepLink, context, null)
        }
    }

    /**
     * Frees the adapter's resources once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mAdapter.release()
    }

    /**
     * The listener is stored and passed on to the adapter, which init has already created.
     */
    fun setPayListener(payListener: PayListener) {
        mPayListener = payListener
        mAdapter.setPayListener(payListener)
    }
}
