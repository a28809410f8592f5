/*
 * Displays one chat image message. bind shows a progress bar depending on the message status,
 * computes a display size on a worker thread, and then loads the image with Glide at that size on
 * the UI thread. The size comes from the local file for own messages, or else from the message's
 * image element, with a 100x100 fallback, and is scaled to the image view's max bounds. boundChat
 * lets a late size result for an earlier message be dropped after the view is rebound. Tapping the
 * image opens a preview, and tapping the error view posts a retry event with the item position.
 */
package com.talmero.pcgo.im.ui.msgGroup.widget.view;

import app.util2.ActivityUtil2;
import app.util2.ThreadUtil;
import app.util2.ViewUtil;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ResultCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.talmero.pcgo.im.R;
import com.talmero.pcgo.im.api.data.message.MessageChat;
import com.dalvenix.core.app.BaseApp;
import com.tencent.imsdk.v2.V2TIMImageElem;

import event.AdvancedMsgListener;

import log.Logger;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.DataSource;

import app.im.MessageHelper;

import app.config3.AppLogger;

import preview.ImagePreviewLauncher;

public class ImChatImgView extends FrameLayout {

    public ImageView imageView;
    public ProgressBar progressBar;
    public ImageView errorView;
    /**
     * Holds the chat most recently passed to setImage. The size callback compares it by reference
     * to detect stale results.
     */
    private MessageChat<?> boundChat;

    public ImChatImgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void setImage(final MessageChat<?> chat) {
        boundChat = chat;
        getFixedSizeAsync(chat, new ResultCallback<ImageSize>() {
            @Override
            public void onSuccess(ImageSize imageSize) {
                // The view may have been rebound to another message while the size was being
                // computed. Applying this older result would show the wrong size and url.
                if (boundChat != chat) {
                    return;
                }
                LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
                layoutParams.width = imageSize.width;
                layoutParams.height = imageSize.height;
                imageView.setLayoutParams(layoutParams);
                // The error view gets the same params object, so it occupies the same box as the
                // image.
                errorView.setLayoutParams(layoutParams);

                // Glide does not accept a destroyed activity, so the load is skipped in that case.
                boolean activityIsDestroyed = ActivityUtil2.isDestroyed(getContext());
                if (activityIsDestroyed) {
                    Logger.warn("ImChatImgView", "asyncGetFixedSize activityIsDestroyed", 101, "_ImChatImgView.java");
                    return;
                }

                // override makes Glide decode to exactly the computed size, which matches the
                // layout params set above.
                Glide.with(getContext())
                        .load(imageSize.url)
                        .override(imageSize.width, imageSize.height)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                                Logger.info("ImChatImgView", "onException", 111, "_ImChatImgView.java");
                                progressBar.setVisibility(View.GONE);
                                errorView.setVisibility(View.VISIBLE);
                                // Returning false lets Glide go on to handle the failure on the
                                // target as usual; both branches also hide the progress bar set in
                                // bind.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                                Logger.info("ImChatImgView", "onResourceReady", 119, "_ImChatImgView.java");
                                progressBar.setVisibility(View.GONE);
                                errorView.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(imageView);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    private void setProgressBarStatus(MessageChat messageChat) {
        // Status 1 shows the spinner, and any other status hides it.
        if (messageChat.getStatus() == 1) {
            progressBar.setVisibility(VISIBLE);
        } else {
            progressBar.setVisibility(GONE);
        }
    }

    public final void getFixedSizeAsync(MessageChat<?> chat, ResultCallback<ImageSize> callback) {
        // Runs on a worker thread because computeFixedSize may read the image file from disk.
        ThreadUtil.execute(() -> computeFixedSize(chat, callback));
    }

    public final void initViews(Context context) {
        ViewUtil.inflate(context, R.layout.im_chat_img_view, this);

        imageView = findViewById(R.id.chat_img);
        progressBar = findViewById(R.id.chat_img_progress);
        errorView = findViewById(R.id.chat_img_error);
    }

    public ImageView getImgView() {
        return imageView;
    }

    public final void computeFixedSize(MessageChat<?> chat, ResultCallback<ImageSize> callback) {

        // Without an image element the callback is never invoked, so the view keeps its previous
        // size and image.
        V2TIMImageElem imageElem = MessageHelper.INSTANCE.getImageElem(chat.getMessage());
        if (imageElem == null) {
            Logger.warn("ImChatImgView", "asyncGetFixedSize imageElem is null return", 140, "_ImChatImgView.java");
            return;
        }

        String remoteUrl = "";
        int originWidth = 0;
        int originHeight = 0;

        for (V2TIMImageElem.V2TIMImage image : imageElem.getImageList()) {
            // Only the first entry with type 0 is used. If no entry matches, remoteUrl stays empty
            // and both original sizes stay 0.
            if (image.getType() == 0) {
                remoteUrl = image.getUrl();
                originWidth = image.getWidth();
                originHeight = image.getHeight();
                break;
            }
        }

        String localPath = imageElem.getPath();
        boolean isMeChat = chat.isMeChat();
        // Own messages load from the local path, and others load from the remote url.
        String url = isMeChat ? localPath : remoteUrl;
        int width = 0;
        int height = 0;

        Logger.infoFormat("im_log_MsgView", "asyncGetFixedSize originWidth=%d, originHeight=%d, isMeChat:%b, localPath=%s, remoteUrl=%s", new Object[]{originWidth, originHeight, isMeChat, localPath, remoteUrl}, 162, "_ImChatImgView.java");

        if (isMeChat) {
            if (!TextUtils.isEmpty(localPath)) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds reads only the header, so outWidth and outHeight are filled
                // without allocating pixels. They are -1 if the file can't be decoded, which the
                // check below treats as invalid.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(localPath, options);
                width = options.outWidth;
                height = options.outHeight;
            } else if (!TextUtils.isEmpty(remoteUrl)) {
                // Own message without a local file: fall back to the remote image
                url = remoteUrl;
            }
        }

        // Example: the local decode failed and the element reports 0x0, so the size becomes
        // 100x100 before scaling.
        if (width <= 0 || height <= 0) {
            if (originWidth != 0 && originHeight != 0) {
                width = originWidth;
                height = originHeight;
            } else {
                width = height = 100;
            }
            Logger.debugFormat("im_log_MsgView", "asyncGetFixedSize invalid width=%d, height=%d, originWidth=%d, originHeight=%d", new Object[]{width, height, originWidth, originHeight}, 185, "_ImChatImgView.java");
        }

        Pair<Integer, Integer> fixedSize = scaleToFit(width, height, imageView.getMaxWidth(), imageView.getMaxHeight());
        width = fixedSize.first;
        height = fixedSize.second;

        Logger.debugFormat("im_log_MsgView", "asyncGetFixedSize valid width=%d, height=%d, first=%d, second=%d", new Object[]{width, height, fixedSize.first, fixedSize.second}, 194, "_ImChatImgView.java");
        ImageSize imageSize = new ImageSize(width, height, url);
        // Delivered on the UI thread because the callback changes layout params and starts Glide.
        ThreadUtil.runOnUiThread(() -> notifySuccess(callback, imageSize));
    }

    // Scales by the width ratio for landscape images and by the height ratio otherwise
    public final Pair<Integer, Integer> scaleToFit(int originWidth, int originHeight, int maxWidth, int maxHeight) {
        float scale = (maxWidth / (float) originWidth);
        float y_scale = (float) maxHeight / (float) originHeight;
        // Squares count as portrait here and use the height ratio.
        if (originWidth <= originHeight) {
            scale = y_scale;
        }
        // Example: 400x200 with max 300x300 gives scale 0.75 and 300x150, while 200x400 gives
        // 150x300. Smaller images are scaled up, so 100x100 becomes 300x300.
        Integer height = (int) (originHeight * scale);
        Integer width = (int) (originWidth * scale);
        return new Pair<>(width, height);
    }

    /**
     * Listeners are replaced on each bind so that they capture the current chat and position.
     */
    public void bind(MessageChat messageChat, int position) {
        setProgressBarStatus(messageChat);
        setImage(messageChat);
        setClickListeners(messageChat, position);
    }

    public final void setClickListeners(final MessageChat<?> chat, final int position) {
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String largeUrl = MessageHelper.INSTANCE.getLargeImageUrl(chat.getMessage());
                String thumbUrl = MessageHelper.INSTANCE.getThumbUrl(chat.getMessage());
                // The preview is started from the top activity of the app's stack, not from this
                // view's context.
                ImagePreviewLauncher.launch(BaseApp.gStack.getTopActivity(), largeUrl, thumbUrl);
            }

        });
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.debugFormat("ImChatImgView", "chat img retry position=%d", new Object[]{position}, 225, "_ImChatImgView.java");
                // Posts an event carrying the adapter position, and the receiver of the event
                // performs the retry.
                AppLogger.postCallback(new AdvancedMsgListener(position));
            }
        });
    }

    public static void notifySuccess(ResultCallback<ImageSize> callback, ImageSize imageSize) {
        callback.onSuccess(imageSize);
    }


    /**
     * Holds the result of computeFixedSize: the display width and height used for the layout
     * params and the Glide override, plus the url or local path to load.
     */
    public class ImageSize {
        public int width;
        public int height;
        public String url;

        public ImageSize(int width, int height, String url) {
            this.width = width;
            this.height = height;
            this.url = url;

        }
    }
}
