/*
 * Previews a picked image and lets the user confirm it with an option to send the original.
 * onCreate reads the path from the intent, wires the views and calls showImage. showImage starts a
 * Glide load with a spinner and labels the checkbox with the file size. The title's action returns
 * the path and checkbox state with RESULT_OK once imageLoaded is set.
 */
package com.talmero.pcgo.im.ui.image;

import com.bumptech.glide.load.DataSource;

import app.util2.FileSizeUtils;

import util.StringUtils;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.talmero.pcgo.common.R.drawable;
import com.talmero.pcgo.common.ui.photoview.PhotoView;
import com.talmero.pcgo.common.ui.widget.ProgressWheel;
import com.talmero.pcgo.common.ui.widget.ToastUtils;
import com.talmero.pcgo.im.R.id;
import com.talmero.pcgo.im.R.layout;
import com.talmero.pcgo.im.R.string;
import com.talmero.pcgo.im.ui.view.ImTemplateTitle;
import com.dalvenix.core.ui.baseview.SupportActivity;

public class ImagePreviewActivity extends SupportActivity {
    public static final String IMAGE_PREVIEW_KEY_PATH = "path";
    public static final String IMAGE_PREVIEW_KEY_IS_ORI = "isOri";
    public String path;
    public ImTemplateTitle titleBar;
    public PhotoView photoView;
    public CheckBox oriCheckBox;
    public ProgressWheel progressWheel;
    public boolean imageLoaded;
    public ViewGroup container;

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up after setContentView. progressWheel must be found before
        // showImage, which uses it.
        setContentView(R.layout.d);
        context = this;

        path = getIntent().getStringExtra(IMAGE_PREVIEW_KEY_PATH);

        oriCheckBox = findViewById(R.id.d1);
        photoView = findViewById(R.id.B0);
        container = findViewById(R.id.t);
        titleBar = findViewById(R.id.A0);

        titleBar.setMoreTextAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a loaded image the screen stays open and only a toast is shown.
                if (imageLoaded) {
                    Intent intent = new Intent();
                    intent.putExtra(IMAGE_PREVIEW_KEY_PATH, path);
                    intent.putExtra(IMAGE_PREVIEW_KEY_IS_ORI, oriCheckBox.isChecked());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.show(getString(R.string.V0));
                }
            }
        });

        progressWheel = findViewById(R.id.k2);

        showImage();
    }

    @Override
    public void onDestroy() {
        // Stops the spinner that showLoading may have started.
        progressWheel.stopSpinning();
        super.onDestroy();
    }

    /**
     * Uses integer division, so values truncate. For example, 1536 gives 1536/1024 = 1, "1K";
     * 3,500,000 gives 3,500,000/1024/1024 = 3, "3M"; 1023 gives "1023B".
     */
    public final String formatSize(long size) {
        StringBuilder builder = new StringBuilder();
        if (size < 1024) {
            builder.append(size).append("B");
        } else if (size < 1024 * 1024) {
            long k = size / 1024;
            builder.append(k).append("K");
        } else {
            long m = size / 1024 / 1024;
            builder.append(m).append("M");
        }
        return builder.toString();
    }

    public final void showImage() {
        // With no path, the container stays hidden and imageLoaded stays false, so confirming is
        // refused.
        if (StringUtils.isEmpty(path)) {
            if (progressWheel.getVisibility() == View.VISIBLE) {
                hideLoading();
            }
            return;
        }
        showLoading();
        // Size is read through the content resolver from the path parsed as a URI.
        long size = FileSizeUtils.getUriFileSize(Uri.parse(path), getContentResolver());
        // Both listener callbacks hide the spinner, and a failure also clears imageLoaded. Returning
        // false lets Glide still put the resource or error drawable into photoView.
        imageLoaded = true;
        Glide.with(this)
                .load(path)
                .placeholder(R.drawable.c)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        hideLoading();
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                        hideLoading();
                        imageLoaded = false;
                        return false;
                    }
                })
                .into(photoView);
        // The label and container are set right after the request starts. imageLoaded is set
        // before it and turns false only if Glide reports a failure.
        oriCheckBox.setText(getString(R.string.a) + "(" + formatSize(size) + ")");
        container.setVisibility(View.VISIBLE);
    }

    public final void showLoading() {
        // The visibility check keeps a second call from restarting the spinner.
        if (progressWheel != null && progressWheel.getVisibility() != View.VISIBLE) {
            progressWheel.setVisibility(View.VISIBLE);
            progressWheel.startSpinning();
        }
    }

    public final void hideLoading() {
        // Hides and stops the spinner only if it is not already gone, so success and failure
        // callbacks may both call it.
        if (progressWheel != null && progressWheel.getVisibility() != View.GONE) {
            progressWheel.setVisibility(View.GONE);
            progressWheel.stopSpinning();
        }
    }

}
