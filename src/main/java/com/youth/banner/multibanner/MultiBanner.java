/*
 * Shows a horizontally paged banner where neighbouring pages peek in at both sides, with endless
 * looping, timed auto-advance and optional dot indicators. loadBannerData pads the caller's items
 * with two copies at each end and builds one view per padded entry through the image loader. The
 * inner adapter then hands those prebuilt views to the ViewPager. The auto-play runnable, the page
 * callbacks and getSelectPosition all share mCurrentIndex, an index into the padded list, and
 * findRealPosition maps it back to the caller's position. At the padded ends the pager jumps to
 * the matching real page without animation, so the loop looks seamless. A loader must be set
 * before data is loaded.
 */
package com.youth.banner.multibanner;

import app.widget.drawable.RoundedCornerDrawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.BannerScroller;
import com.youth.banner.R;
import com.youth.banner.WeakHandler;
import com.youth.banner.loader.ImageLoaderInterface;
import com.youth.banner.transformer.ScaleInTransformer;
import com.youth.banner.view.BannerViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MultiBanner extends RelativeLayout implements ViewPager.OnPageChangeListener {

    /**
     * Number of padding entries added around the real items: two copies at the front and two at
     * the back.
     */
    public static final int MULTIPAGE_EXTRA_NUM = 4;

    public static final String TAG = "MultiBanner";

    public interface OnBannerPagerChangedListener {

        void onPageSelected(int which);
    }

    /**
     * Serves the FrameLayouts prebuilt in mBannerItems, so the page count and order always follow
     * the padded mBannerEntry list.
     */
    public class BannerPagerAdapter extends PagerAdapter {

        private BannerPagerAdapter() {
        }

        @Override
        public int getCount() {
            return mBannerEntry.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes ViewPager drop and re-create every page on
            // notifyDataSetChanged, so views from a cleared data set are not kept.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Views are built ahead of time; the view at a given position is always the one made
            // for the padded entry at that index.
            FrameLayout view = mBannerItems.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            Log.e(BannerPagerAdapter.class.getSimpleName(), String.format("pos=%d", position));
            container.removeView((View) object);
        }
    }

    private WeakHandler mWeakHandler = new WeakHandler();

    private BannerViewPager mViewPager;
    private BannerPagerAdapter mBannerPagerAdapter;
    private ArrayList<FrameLayout> mBannerItems = new ArrayList<>();
    private List<Object> mBannerEntry = new ArrayList<>();
    private LinearLayout mIndicatorLl;
    private ImageView mDefaultImg;
    private ImageLoaderInterface mBannerLoader;

    private OnBannerPagerChangedListener mBannerPagerChangedListener;

    /**
     * Index into the padded list, not the caller's list. loadBannerData resets it to 2, the first
     * real item.
     */
    private int mCurrentIndex = 1;
    private int mCurIndicatorIndex = 0;
    /**
     * mRealPagers counts the caller's items; mNeedPagers is that count plus MULTIPAGE_EXTRA_NUM.
     */
    private int mRealPagers;
    private int mNeedPagers;
    private int mIntervalTime;
    private int mPagerScrollTime;
    private int mPageSpacing;
    private int mExposeWidth;
    private int mIndicatorDefaultW;
    private int mIndicatorDefaultH;
    private int mIndicatorSpacing;
    private int mIndicatorMarginBottom;
    private int mIndicatorDefaultD;
    private int mIndicatorSelectD;

    private boolean mCanAutoPlay;
    private boolean mShowIndicator;

    /**
     * For 3 items, mNeedPagers is 7 and the pager steps 2, 3, 4 and 5, where 5 is the copy of item
     * 0. The next tick makes the index 6, so the pager jumps silently to 2, which shows the same
     * content. onPageSelected resets mCurrentIndex to 2, and the immediate re-post then animates
     * on to 3.
     */
    private final Runnable mBannerPlayRunnable = new Runnable() {
        @Override
        public void run() {
            mCurrentIndex++;
            // Reached the trailing copy: jump back to the first real page without animation
            if (mCurrentIndex == mNeedPagers - 1) {
                mViewPager.setCurrentItem(2, false);
                mWeakHandler.post(mBannerPlayRunnable);
            } else {
                mViewPager.setCurrentItem(mCurrentIndex);
                mWeakHandler.postDelayed(mBannerPlayRunnable, mIntervalTime);
            }
        }
    };


    public MultiBanner(Context context) {
        this(context, null);
    }

    public MultiBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters. The layout must be inflated before findViewById, and the attributes must be
     * read before initView, because initIndicator and initMultiPage use them. The scroller swap
     * needs both the pager and mPagerScrollTime.
     */
    public MultiBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.banner, this);

        initAttributes(context, attrs, defStyleAttr);
        initView();
        initViewPagerScroll();

    }

    /**
     * Adds one dot per real item, each spaced by a left margin and drawn with the unselected
     * drawable. Old dots are removed first, so reloads do not pile up.
     */
    private void createDefaultIndicator(int needNum) {
        if (!mShowIndicator) return;
        mIndicatorLl.removeAllViews();
        while (needNum > 0) {
            View view = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mIndicatorDefaultW, mIndicatorDefaultH);
            lp.setMargins(mIndicatorSpacing, 0, 0, 0);
            view.setLayoutParams(lp);
            view.setBackgroundResource(mIndicatorDefaultD);
            mIndicatorLl.addView(view);
            needNum--;
        }
    }

    /**
     * A single item bypasses the pager and is added straight to this layout. The fixed id lets the
     * next loadBannerData find and remove it.
     */
    private void createOnlyOnePager(Object bannerItem) {
        FrameLayout frameLayout = mBannerLoader.createBannerView(mViewPager.getContext());
        mBannerLoader.displayBanner(mViewPager.getContext(), bannerItem, frameLayout);
        frameLayout.setId(R.id.only_one_pager);
        addView(frameLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Needs at least two items. For items A B C the padded list is B C A B C A B, so a swipe past
     * either end lands on a copy of the neighbouring real page.
     */
    private void createView(List<?> items) {

        // Pad with the last two items in front and the first two at the end for endless scrolling
        mBannerEntry.add(items.get(mRealPagers - 2));
        mBannerEntry.add(items.get(mRealPagers - 1));

        mBannerEntry.addAll(items);

        mBannerEntry.add(items.get(0));
        mBannerEntry.add(items.get(1));

        for (int i = 0; i < mBannerEntry.size(); i++) {
            FrameLayout frameLayout = mBannerLoader.createBannerView(mViewPager.getContext());
            mBannerItems.add(frameLayout);
            mBannerLoader.displayBanner(mViewPager.getContext(), mBannerEntry.get(i), frameLayout);
        }
    }

    /**
     * Rounds to the nearest pixel; for example, 5dp at density 2.75 gives 13.75 + 0.5 = 14.25,
     * which is truncated to 14.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Maps a padded index to the caller's index. Index 1 is the copy of the last item; index 2 and
     * index mNeedPagers - 2 both show item 0; other indices are shifted down by two. For 3 items,
     * index 4 maps to 2 and index 5 maps to 0.
     */
    private int findRealPosition(int position) {
        if (position == 1) {
            return mRealPagers - 1;
        } else {
            if (position == 2 || mNeedPagers - 2 == position) {
                return 0;
            } else {
                return position - 2;
            }
        }
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MultiBannerStyle);

        mCanAutoPlay = array.getBoolean(R.styleable.MultiBannerStyle_auto_play, true);
        mIntervalTime = array.getInteger(R.styleable.MultiBannerStyle_interval_time, 3000);
        mPagerScrollTime = array.getInteger(R.styleable.MultiBannerStyle_scroll_duration, 800);
        // getDimension defaults are in pixels, so these two fallbacks are 40px and 10px. The
        // indicator fallbacks below are converted from dp.
        mExposeWidth = (int) array.getDimension(R.styleable.MultiBannerStyle_expose_width, 40F);
        mPageSpacing = (int) array.getDimension(R.styleable.MultiBannerStyle_page_spacing, 10F);
        mIndicatorDefaultW = (int) array
                .getDimension(R.styleable.MultiBannerStyle_indicator_default_width, dip2px(context, 5F));
        mIndicatorDefaultH = (int) array
                .getDimension(R.styleable.MultiBannerStyle_indicator_default_height, dip2px(context, 5F));
        mIndicatorSpacing = (int) array
                .getDimension(R.styleable.MultiBannerStyle_indicator_space, dip2px(context, 8F));
        mIndicatorMarginBottom = (int) array
                .getDimension(R.styleable.MultiBannerStyle_indicator_margin_bottom, dip2px(context, 8F));
        mIndicatorSelectD = array.getResourceId(R.styleable.MultiBannerStyle_indicator_select_drawable, R.drawable.multi_white_radius);
        mIndicatorDefaultD = array.getResourceId(R.styleable.MultiBannerStyle_indicator_default_drawable, R.drawable.multi_gray_radius);
        mShowIndicator = array.getBoolean(R.styleable.MultiBannerStyle_show_indicator, false);

        array.recycle();
    }

    private void initIndicator() {
        if (!mShowIndicator) return;
        mIndicatorLl.setVisibility(VISIBLE);
        final int margin = dip2px(getContext(), 16F);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIndicatorLl.getLayoutParams();
        // Insets the indicator row by the peek width, the page gap and 16dp on each side, which
        // keeps the dots inside the centred page.
        params.leftMargin = mExposeWidth + mPageSpacing + margin;
        params.rightMargin = mExposeWidth + mPageSpacing + margin;
        params.bottomMargin = mIndicatorMarginBottom;
        mIndicatorLl.setGravity(Gravity.CENTER);
        mIndicatorLl.setPadding(0, 0, 0, 0);
        mIndicatorLl.setLayoutParams(params);
    }

    private void initMultiPage() {
        // Negative attribute values are clamped to zero before they are used as margins.
        if (mExposeWidth < 0) mExposeWidth = 0;
        if (mPageSpacing < 0) mPageSpacing = 0;

        // With child clipping off, the neighbouring pages drawn outside the pager's margins stay
        // visible, which gives the peek effect.
        setClipChildren(false);
        LayoutParams params = (LayoutParams) mViewPager.getLayoutParams();
        params.rightMargin = params.leftMargin = mExposeWidth + mPageSpacing;
        mViewPager.setLayoutParams(params);

        setPagerMargin(mPageSpacing);
        // Keeps two pages on each side alive, so both peeking neighbours exist while one page is
        // centred.
        setOffscreenPageLimit(2);
    }

    private void initView() {
        mViewPager = findViewById(R.id.bannerViewPager);
        mDefaultImg = findViewById(R.id.bannerDefaultImage);
        mIndicatorLl = findViewById(R.id.circleIndicator);
        mIndicatorLl.bringToFront();

        mDefaultImg.setImageDrawable(RoundedCornerDrawable.create(null));
        mDefaultImg.setVisibility(VISIBLE);

        initIndicator();
        initMultiPage();
        setBannerTransformer(new ScaleInTransformer());
    }

    /**
     * ViewPager has no public setter for its scroll duration, so its private scroller field is
     * replaced through reflection. If that fails, the error is logged and the default duration
     * stays.
     */
    private void initViewPagerScroll() {
        try {
            // Replace ViewPager's private scroller to control the scroll duration
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            BannerScroller scroller = new BannerScroller(mViewPager.getContext());
            scroller.setDuration(mPagerScrollTime);
            mScroller.set(mViewPager, scroller);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private void notifyBannerData() {
        mCurrentIndex = 2;

        // The page listener is registered only when the adapter is first created, so reloads do
        // not add duplicate callbacks.
        if (mBannerPagerAdapter == null) {
            mBannerPagerAdapter = new BannerPagerAdapter();
            mViewPager.addOnPageChangeListener(this);
        }
        mViewPager.setAdapter(mBannerPagerAdapter);

        mViewPager.setFocusable(true);
        // Starts at index 2, the first real item, with no animation.
        mViewPager.setCurrentItem(mCurrentIndex, false);

        if (mCanAutoPlay) startAutoPlay();
    }

    private void setSelectedIndicator(int selected) {
        if (!mShowIndicator) return;
        int count = mIndicatorLl.getChildCount();
        // The pre-decrement turns count into the last valid index; any selection outside 0 to that
        // index, such as -2 from the padded index 0, is ignored.
        if (selected < 0 || selected > --count) return;

        if (mCurIndicatorIndex >= 0 && mCurIndicatorIndex <= count) {
            mIndicatorLl.getChildAt(mCurIndicatorIndex).setBackgroundResource(mIndicatorDefaultD);
        }
        mIndicatorLl.getChildAt(selected).setBackgroundResource(mIndicatorSelectD);
        mCurIndicatorIndex = selected;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pauses auto-play while a finger is down and restarts the timer when the gesture ends.
        // The fall-through into default has no effect.
        if (mCanAutoPlay) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stopAutoPlay();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_OUTSIDE:
                    startAutoPlay();
                default:
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getSelectPosition() {
        return findRealPosition(mCurrentIndex);
    }

    /**
     * Clears any previous data and stops the timer first. An empty or null list shows the
     * placeholder image, one item gets a standalone view, and two or more build the padded pager.
     * The banner loader must already be set.
     */
    public void loadBannerData(List<?> list) {

        if (!mBannerEntry.isEmpty()) {
            mWeakHandler.removeCallbacks(mBannerPlayRunnable);
            mBannerEntry.clear();
            mBannerItems.clear();
            mRealPagers = 0;
            mNeedPagers = 0;
            if (mBannerPagerAdapter != null) {
                mBannerPagerAdapter.notifyDataSetChanged();
            }
            if (mIntervalTime < 3000) {
                if (mBannerPagerAdapter != null) {
                    mViewPager.setAdapter(mBannerPagerAdapter);
                }
            }
        }

        // Any standalone single-item view from a previous load is removed before the new data is
        // shown.
        View onlyPagerView = findViewById(R.id.only_one_pager);
        if (onlyPagerView != null) removeView(onlyPagerView);
        mDefaultImg.setVisibility(GONE);

        if (list == null || list.isEmpty()) {
            mDefaultImg.setVisibility(VISIBLE);
            return;
        }

        mRealPagers = list.size();

        // With one item, mRealPagers is 1, so startAutoPlay and stopAutoPlay never post or remove
        // the timer.
        if (list.size() == 1) {
            createOnlyOnePager(list.get(0));
            if (mBannerPagerAdapter != null) {
                mBannerPagerAdapter.notifyDataSetChanged();
            }
            return;
        }

        mNeedPagers = MULTIPAGE_EXTRA_NUM + mRealPagers;

        createDefaultIndicator(mRealPagers);

        createView(list);

        notifyBannerData();
    }

    /**
     * When a drag starts on a padding copy, the pager first moves silently to the real page with
     * the same content. For 3 items, index 1 goes to 4 and index 5 goes to 2, so the user can keep
     * swiping in either direction.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            if (mCurrentIndex == 1) {
                mViewPager.setCurrentItem(mNeedPagers - 3, false);
            } else if (mCurrentIndex == mNeedPagers - 2) {
                mViewPager.setCurrentItem(2, false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Selections from swipes, silent jumps and auto-play all update the shared index here.
        // Listeners and dots receive the caller's position.
        mCurrentIndex = position;
        setSelectedIndicator(findRealPosition(position));
        if (mBannerPagerChangedListener != null) {
            mBannerPagerChangedListener.onPageSelected(findRealPosition(position));
        }
    }

    public MultiBanner setBannerLoader(ImageLoaderInterface loader) {
        mBannerLoader = loader;
        return this;
    }

    public void setBannerPagerChangedListener(OnBannerPagerChangedListener listener) {
        mBannerPagerChangedListener = listener;
    }

    /**
     * The true flag draws later pages on top of earlier ones while the transformer runs.
     */
    public MultiBanner setBannerTransformer(ViewPager.PageTransformer page) {
        try {
            if (mViewPager != null) {
                mViewPager.setPageTransformer(true, page);
            }
        } catch (Exception e) {
            Log.e(TAG, "Please set the PageTransformer class");
        }
        return this;
    }

    public MultiBanner setOffscreenPageLimit(int limit) {
        if (mViewPager != null) {
            mViewPager.setOffscreenPageLimit(limit);
        }
        return this;
    }

    public void setPagerMargin(int margin) {
        if (mViewPager == null) return;
        mViewPager.setPageMargin(margin);
    }

    /**
     * Removing pending callbacks before posting keeps repeated calls from stacking several timers.
     */
    public void startAutoPlay() {
        if (!mCanAutoPlay) return;
        if (mRealPagers > 1) {
            mWeakHandler.removeCallbacks(mBannerPlayRunnable);
            mWeakHandler.postDelayed(mBannerPlayRunnable, mIntervalTime);
        }
    }

    /**
     * Touch handling and callers both use this to pause; only the pending tick is cancelled, and
     * the current page stays.
     */
    public void stopAutoPlay() {
        if (!mCanAutoPlay) return;
        if (mRealPagers > 1) {
            mWeakHandler.removeCallbacks(mBannerPlayRunnable);
        }
    }

}
