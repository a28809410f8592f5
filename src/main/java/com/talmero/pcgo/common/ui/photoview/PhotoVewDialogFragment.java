/*
 * Shows one image full screen in a dialog, loaded with Glide from a URL, optionally preceded by a
 * thumbnail, with a spinner while it loads. Callers use the static show methods, which pack the
 * URL, the thumbnail URL and a flag into arguments. onCreate copies these into fields, and
 * onViewCreated starts the load once the views are found. Both Glide listeners hide the spinner
 * whether the load succeeds or fails. A tap on the photo or the view dismisses the dialog by the
 * tag kept in sourceUrl, and the optional bar's buttons hand photoUrl to ShareHelper.
 */
package com.talmero.pcgo.common.ui.photoview;

import com.bumptech.glide.load.DataSource;

import log.Logger;

import app.util2.DialogFragmentUtils;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.RequestBuilder;
import com.talmero.pcgo.common.R;
import com.talmero.pcgo.common.ui.widget.ProgressWheel;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;

import app.share2.ShareHelper;

import app.phototap.OnViewTapListener;
import app.phototap.OnPhotoTapListener;

public class PhotoVewDialogFragment extends BaseDialogFragment implements OnPhotoTapListener, OnViewTapListener {

    private static final String TAG = "PhotoVewDialogFragment";
    /**
     * Tag of this dialog as read from the arguments in onCreate; closePhoto dismisses by it, so it
     * stays null when the fragment had no arguments.
     */
    public String sourceUrl;
    public String photoUrl;

    public LinearLayout functionLayout;

    public ImageView downloadButton;
    public ImageView shareButton;

    public PhotoView photoView;
    public ProgressWheel progressWheel;

    public ShareHelper presenter;
    /**
     * Read from "is_show_function" with a default of false; when false, setupViews hides the
     * download and share bar.
     */
    public boolean showFunction;

    /**
     * Null when no thumbnail was given, because showPhotoDialog only stores the key for a
     * non-empty value.
     */
    public String thumbnailUrl;

    public static void showPhoto(Activity activity, String url) {
        // The empty thumbnail string counts as no thumbnail, so loadPhoto takes the branch with
        // the default placeholder.
        showPhotoDialog(activity, url, "", false);
    }

    public static void showPhotoWithThumbnail(Activity activity, String url, String thumbnailUrl) {
        showPhotoDialog(activity, url, thumbnailUrl, false);
    }

    /**
     * Does nothing for a null or empty url. The bundle keys here must match those read in
     * onCreate; for example, showPhotoWithThumbnail(a, "u", "") stores only photo_url and
     * is_show_function=false.
     */
    public static void showPhotoDialog(Activity activity, String url, String thumbnailUrl, boolean showFunction) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Bundle data = new Bundle();
        data.putString("photo_url", url);
        data.putBoolean("is_show_function", showFunction);

        if (!TextUtils.isEmpty(thumbnailUrl)) {
            data.putString("Thumbnail_Url", thumbnailUrl);
        }

        DialogFragmentUtils.routeShowDialog(TAG, activity, PhotoVewDialogFragment.class, data, false);
    }

    private void showProgress() {
        // Checking visibility first keeps repeated calls from restarting the spinner.
        if (progressWheel != null && progressWheel.getVisibility() != View.VISIBLE) {
            progressWheel.setVisibility(View.VISIBLE);
            progressWheel.startSpinning();
        }
    }

    private void hideProgress() {
        // Guarded like showProgress, so calls from both Glide callbacks and the empty-URL path
        // stop the spinner only once.
        if (progressWheel != null && progressWheel.getVisibility() != View.GONE) {
            progressWheel.setVisibility(View.GONE);
            progressWheel.stopSpinning();
        }
    }

    @Override
    public void initViews() {
        photoView = (PhotoView) findView(R.id.photo_view);
        progressWheel = (ProgressWheel) findView(R.id.progress_wheel);
        functionLayout = (LinearLayout) findView(R.id.layout_function);
        downloadButton = (ImageView) findView(R.id.btn_download);
        shareButton = (ImageView) findView(R.id.btn_share);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_photo_view;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        photoView.setOnPhotoTapListener(this);
        photoView.setOnViewTapListener(this);
    }

    @Override
    public void setupViews() {
        // The helper is created before the click listeners that use it are set.
        presenter = new ShareHelper();

        if (showFunction) {
            functionLayout.setVisibility(View.VISIBLE);
        } else {
            functionLayout.setVisibility(View.GONE);
        }

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the photoUrl field from the arguments, not the loadPhoto parameter.
                presenter.download(photoUrl);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.share(photoUrl);
            }
        });
    }

    public void closePhoto() {
        DialogFragmentUtils.dismissDialogInActivity(sourceUrl, getActivity());
    }

    /**
     * Shows the spinner and starts an asynchronous Glide load into photoView; an empty URL starts
     * no request and only hides a visible spinner. Without a thumbnail, default_image is both
     * placeholder and error image. With one, there is no placeholder and the thumbnail fills the
     * view until the full image arrives, with default_image still used on error.
     */
    public final void loadPhoto(String photoUrl, String thumbnailUrl) {
        if (TextUtils.isEmpty(photoUrl)) {
            if (progressWheel.getVisibility() == View.VISIBLE) {
                hideProgress();
            }
            return;
        }

        showProgress();

        if (TextUtils.isEmpty(thumbnailUrl)) {
            Logger.infoFormat(TAG, "show url: %s", new Object[]{photoUrl}, 150, "_PhotoVewDialogFragment.java");
            Glide.with(getContext())
                    .load(photoUrl)
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target,
                                                       @NonNull DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide go on to set the drawable into photoView
                            // itself.
                            hideProgress();
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target,
                                                    boolean isFirstResource) {
                            // Returning false lets Glide go on to show the error drawable.
                            hideProgress();
                            return false;
                        }
                    })
                    .into(photoView);
        } else {
            // Glide runs this request alongside the main one and shows its result only until the
            // full image is ready.
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(getContext()).load(thumbnailUrl);
            Logger.infoFormat(TAG, "show url: %s, thumbnailUrl=%s", new Object[]{photoUrl, thumbnailUrl}, 171,
                    "_PhotoVewDialogFragment.java");
            Glide.with(getContext())
                    .load(photoUrl)
                    .error(R.drawable.default_image)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target,
                                                       @NonNull DataSource dataSource, boolean isFirstResource) {
                            hideProgress();
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target,
                                                    boolean isFirstResource) {
                            hideProgress();
                            return false;
                        }
                    })
                    .thumbnail(thumbnailRequest)
                    .into(photoView);
        }
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        // A tap on the photo closes the dialog; onViewTap does the same for the other tap
        // callback.
        closePhoto();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are copied before super.onCreate, and setStyle runs before the dialog exists,
        // so the full-screen theme without a title takes effect.
        Bundle arguments = getArguments();
        if (arguments != null) {
            sourceUrl = DialogFragmentUtils.getDialogTag(arguments);
            photoUrl = arguments.getString("photo_url");
            thumbnailUrl = arguments.getString("Thumbnail_Url");
            showFunction = arguments.getBoolean("is_show_function");
        }

        setStyle(STYLE_NO_TITLE, R.style.common_dialog_full_screen_style);

        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        // Stops the spinner's animation before the view is torn down.
        progressWheel.stopSpinning();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog returns null when the fragment is not shown as a dialog, leaving no window to
        // size.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        //setup window dimensions
        Window window = dialog.getWindow();

        if (window != null) {
            // Set after super.onStart, which shows the dialog, so the window is stretched to fill
            // the screen in both directions.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load starts here because loadPhoto uses progressWheel and photoView, which must
        // already be found at this point.
        loadPhoto(photoUrl, thumbnailUrl);
    }

    @Override
    public void onViewTap(ImageView view, float x, float y) {
        // Same as onPhotoTap: a tap anywhere on the view closes the dialog.
        closePhoto();
    }
}
