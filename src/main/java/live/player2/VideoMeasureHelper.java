/*
 * Computes a video view's size from its measure specs and the video's size, rotation, sample
 * aspect ratio and aspect-ratio mode. The size is stored for getMeasuredWidth and
 * getMeasuredHeight. Callers set these inputs through the setters and then call measure; the
 * getters only reflect the last measure call. When both specs are AT_MOST, modes 0, 4 and 5 fit
 * the video inside the area (4 and 5 force 16:9 and 4:3), mode 1 fills and crops, and any other
 * mode except 3 fits without scaling past the video's own size.
 */
package live.player2;

import log.Logger;

import android.view.View;

import java.lang.ref.WeakReference;

public final class VideoMeasureHelper {
    /**
     * Defaults to 0, the fit mode.
     */
    public int aspectRatioMode = 0;
    public int measuredHeight;
    public int measuredWidth;
    /**
     * The sample aspect ratio is applied only when both sarNum and sarDen are positive.
     */
    public int sarDen;
    public int sarNum;
    public int videoHeight;
    public int videoRotation;
    public int videoWidth;
    public WeakReference<View> viewRef;

    public VideoMeasureHelper(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public int getMeasuredHeight() {
        return this.measuredHeight;
    }

    public int getMeasuredWidth() {
        return this.measuredWidth;
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.debug("LiveIjkPlayer", "onMeasure(" + View.MeasureSpec.toString(widthMeasureSpec) + ", "
                + View.MeasureSpec.toString(heightMeasureSpec) + ") mCurrentAspectRatio:" + this.aspectRatioMode
                + " mVideoWidth:" + this.videoWidth + " mVideoHeight:" + this.videoHeight, 77,
                "_MeasureHelper.java");
        // A rotated video swaps the width and height specs
        if (this.videoRotation == 90 || this.videoRotation == 270) {
            // Only exactly 90 or 270 swaps; 180 or any other value leaves the specs in place.
            int tmp = heightMeasureSpec;
            heightMeasureSpec = widthMeasureSpec;
            widthMeasureSpec = tmp;
        }
        // These are used only when the video size is unknown. View.getDefaultSize returns the spec
        // size under AT_MOST or EXACTLY and the video size under UNSPECIFIED.
        int defaultWidth = View.getDefaultSize(this.videoWidth, widthMeasureSpec);
        int defaultHeight = View.getDefaultSize(this.videoHeight, heightMeasureSpec);
        // Mode 3 keeps the raw measure specs as the result
        int width = widthMeasureSpec;
        int height = heightMeasureSpec;
        if (this.aspectRatioMode != 3) {
            // Both dimensions must be positive, which also keeps the divisions below from dividing
            // by zero.
            if (this.videoWidth > 0 && this.videoHeight > 0) {
                int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
                width = View.MeasureSpec.getSize(widthMeasureSpec);
                int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
                height = View.MeasureSpec.getSize(heightMeasureSpec);
                // The aspect-ratio mode shapes the result fully only in this branch; below, only
                // mode 1 changes anything.
                if (widthMode == View.MeasureSpec.AT_MOST && heightMode == View.MeasureSpec.AT_MOST) {
                    float specWidth = width;
                    float specHeight = height;
                    // A zero spec height gives Infinity or NaN rather than throwing, so
                    // shouldBeWider is then false.
                    float specAspectRatio = specWidth / specHeight;
                    int mode = this.aspectRatioMode;
                    float displayAspectRatio;
                    if (mode == 4) {
                        // 16:9
                        if (this.videoRotation != 90 && this.videoRotation != 270) {
                            displayAspectRatio = 1.7777778F;
                        } else {
                            // With a 90 or 270 rotation the inverse ratio is used, 9:16 here and
                            // 3:4 for mode 5.
                            displayAspectRatio = 0.5625F;
                        }
                    } else if (mode == 5) {
                        // 4:3
                        if (this.videoRotation != 90 && this.videoRotation != 270) {
                            displayAspectRatio = 1.3333334F;
                        } else {
                            displayAspectRatio = 0.75F;
                        }
                    } else {
                        // For example, 1920x1080 gives 1.7778, and 720x576 with SAR 16:15 gives
                        // 1.25 * 16 / 15 = 1.3333.
                        displayAspectRatio = (float) this.videoWidth / this.videoHeight;
                        if (this.sarNum > 0 && this.sarDen > 0) {
                            displayAspectRatio = displayAspectRatio * this.sarNum / this.sarDen;
                        }
                    }
                    // True when the video is relatively wider than the area.
                    boolean shouldBeWider = displayAspectRatio > specAspectRatio;
                    if (mode == 1) {
                        // Fill the whole area, cropping the video
                        if (shouldBeWider) {
                            // Example: area 1000x1000 and ratio 1.7778 give width 1777 and height
                            // 1000, overflowing the area sideways.
                            width = (int) (specHeight * displayAspectRatio);
                        } else {
                            height = (int) (specWidth / displayAspectRatio);
                        }
                    } else if (mode == 0 || mode == 4 || mode == 5) {
                        // Fit the video inside the area
                        if (shouldBeWider) {
                            // Same example: width stays 1000 and height becomes 562 (562.5
                            // truncated).
                            height = (int) (specWidth / displayAspectRatio);
                        } else {
                            width = (int) (specHeight * displayAspectRatio);
                        }
                    } else {
                        // Never scale beyond the video's own size
                        if (shouldBeWider) {
                            // Example: a 640x360 video in 1000x1000 stays 640x360.
                            width = Math.min(this.videoWidth, width);
                            height = (int) (width / displayAspectRatio);
                        } else {
                            height = Math.min(this.videoHeight, height);
                            width = (int) (height * displayAspectRatio);
                        }
                    }
                } else if (widthMode == View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY) {
                    // Cross-multiplying compares the two ratios without division; the SAR and
                    // modes 4 and 5 are ignored here. Example: video 1920x1080 in box 1000x1000
                    // gives 1000x562.
                    if (this.aspectRatioMode != 1) {
                        if (this.videoWidth * height < width * this.videoHeight) {
                            width = this.videoWidth * height / this.videoHeight;
                        } else if (this.videoWidth * height > width * this.videoHeight) {
                            height = this.videoHeight * width / this.videoWidth;
                        }
                    } else {
                        // Mode 1 scales the video to cover the box instead. When the ratios are
                        // equal, the video is scaled to the box size.
                        float scale = 1.0F;
                        // Example: video 1920x1080 in box 1000x1000 takes the else branch, so
                        // scale = 1000 / 1080 and the size becomes 1777x1000.
                        if (this.videoWidth * height < width * this.videoHeight) {
                            scale = width * 1.0F / this.videoWidth;
                        } else {
                            scale = height * 1.0F / this.videoHeight;
                        }
                        width = (int) (this.videoWidth * scale);
                        height = (int) (this.videoHeight * scale);
                    }
                } else if (widthMode == View.MeasureSpec.EXACTLY) {
                    // Example: exact width 1080 with a 1920x1080 video gives 607. If height is
                    // AT_MOST 500, the height stays 500.
                    int scaledHeight = this.videoHeight * width / this.videoWidth;
                    if (heightMode != View.MeasureSpec.AT_MOST || scaledHeight <= height) {
                        height = scaledHeight;
                    }
                } else if (heightMode == View.MeasureSpec.EXACTLY) {
                    int scaledWidth = this.videoWidth * height / this.videoHeight;
                    if (widthMode != View.MeasureSpec.AT_MOST || scaledWidth <= width) {
                        width = scaledWidth;
                    }
                } else {
                    // This is reached for UNSPECIFIED on both sides, or one AT_MOST with one
                    // UNSPECIFIED. It starts from the video size and shrinks to fit the height
                    // limit first, then the width limit.
                    int scaledWidth;
                    if (heightMode == View.MeasureSpec.AT_MOST && this.videoHeight > height) {
                        // Example: AT_MOST height 540 with a 1920x1080 video gives width 960, and
                        // the height stays 540.
                        scaledWidth = height * this.videoWidth / this.videoHeight;
                    } else {
                        scaledWidth = this.videoWidth;
                        height = this.videoHeight;
                    }
                    if (widthMode == View.MeasureSpec.AT_MOST && scaledWidth > width) {
                        // When the width limit applies, the width stays at the spec size and the
                        // height follows the video ratio.
                        height = this.videoHeight * width / this.videoWidth;
                    } else {
                        width = scaledWidth;
                    }
                }
            } else {
                width = defaultWidth;
                height = defaultHeight;
            }
        }
        // Integer division and float casts truncate, so results may be one pixel under the exact
        // ratio.
        this.measuredWidth = width;
        this.measuredHeight = height;
    }

    public void setAspectRatioMode(int aspectRatioMode) {
        this.aspectRatioMode = aspectRatioMode;
    }

    /**
     * Only 90 and 270 affect measure.
     */
    public void setVideoRotation(int videoRotation) {
        this.videoRotation = videoRotation;
    }

    public void setVideoSampleAspectRatio(int sarNum, int sarDen) {
        this.sarNum = sarNum;
        this.sarDen = sarDen;
    }

    /**
     * Zero or negative values make measure fall back to the default sizes.
     */
    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }
}
