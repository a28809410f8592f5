/*
 * Collects an activity, listener, platform and share parameters through chained setters, then
 * passes itself to the dispatcher that ShareCenter returns. All parameter setters write into one
 * ShareParams object created in the constructor. Platform and listener are kept on the builder
 * itself. setTitle and setDescription ignore null or empty strings, so an earlier value survives.
 * share only forwards the builder and does not check any of the fields.
 */
package share2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dysdk.social.api.share.ShareParams;
import com.dysdk.social.api.share.SharePlatform;
import sharecallback.ShareListener;
import app.link.UriHolder;
import app.link.ValueHolder;
import sharecore.ShareCenter;

public class ShareBuilder {

    public Activity mActivity;
    public ShareListener mListener;
    public SharePlatform platform;
    /**
     * Created once per builder; every parameter setter writes into this same object, and getParams
     * returns it.
     */
    public ShareParams mParams;

    public ShareBuilder(Activity activity) {
        mParams = new ShareParams();
        mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public ShareListener getListener() {
        return mListener;
    }

    public SharePlatform getPlatform() {
        return platform;
    }

    public ShareParams getParams() {
        return mParams;
    }

    public ShareBuilder setListener(ShareListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * 设置分享模型
     *
     * @param mode
     * @return
     */
    public ShareBuilder setMode(int mode) {
        mParams.mode = mode;
        return this;
    }

    /**
     * 设置分享内容
     *
     * @param content
     * @return
     */
    public ShareBuilder setContent(ValueHolder content) {
        mParams.content = content;
        return this;
    }

    public ShareBuilder setPlatform(SharePlatform platform) {
        this.platform = platform;
        return this;
    }

    /**
     * 设置分享标题
     *
     * @param title 标题
     * @return
     */
    public ShareBuilder setTitle(String title) {
        // A null or empty title leaves the current value: setTitle("") after setTitle("A") keeps
        // "A".
        if (!TextUtils.isEmpty(title)) {
            mParams.title = title;
        }
        return this;
    }

    /**
     * 设置预览图
     *
     * @param thumb
     * @return
     */
    public ShareBuilder setThumbnail(Bitmap thumb) {
        mParams.thumbnail = thumb;
        return this;
    }

    /**
     * 设置分享描述信息
     *
     * @param description 描述信息
     * @return
     */
    public ShareBuilder setDescription(String description) {
        // As with the title, a null or empty description keeps the previous value.
        if (!TextUtils.isEmpty(description)) {
            mParams.description = description;
        }
        return this;
    }

    /**
     * 设置分享类型，url，图片或文件
     *
     * @param media 分享的原始内容
     * @return
     */
    public ShareBuilder setMedia(UriHolder media) {
        mParams.media = media;
        return this;
    }

    public void share() {
        ShareCenter.getInstance().getDispatcher().share(this);
    }
}
