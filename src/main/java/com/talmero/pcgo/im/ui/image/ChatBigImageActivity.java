/*
 * Shows one chat image full screen and can copy it into the app's external files directory. The
 * injector sets the public fields from the launch intent before onCreate runs. The model field
 * then picks where the image comes from: a given local path, a cached file named after an old
 * message URL, or cached original and thumbnail files looked up by id. Decoding always goes
 * through handler2 onto the main thread. Copying runs on TaskExecutor, and its result comes back
 * as a SaveFileTask posted to handler2.
 */
package com.talmero.pcgo.im.ui.image;

import log.Logger;

import executor.NamedRunnable;
import executor.TaskExecutor;

import util.StringUtils;

import app.util2.FileUtil;
import app.util2.ResourceUtil;

import app.config3.AppLogger;

import im.ImageViewConfigurator;
import im.MediaScanQueue;

import com.davemorrissey.labs.subscaleview.ImageSource;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;

import com.talmero.pcgo.common.ui.widget.ToastUtils;
import com.talmero.pcgo.im.R.string;
import com.talmero.pcgo.im.databinding.ImActivityChatBigImageBinding;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.ui.baseview.SupportActivity;

import java.io.File;
import java.lang.ref.WeakReference;

public class ChatBigImageActivity extends SupportActivity {
    public static final String TAG = "ChatBigImageActivity_img";
    /**
     * url, localPath, model, imageSize, thumbUuid, originalId and showSaveButton are filled from
     * intent extras by the generated injector. They must be set before onCreate reads them.
     */
    public String url;
    public String localPath;
    public int model;

    /**
     * Only MODEL_PATH and MODEL_OLD_MESSAGE_IMAGE are compared directly. Every other value,
     * including MODEL_UUID and the default 0, takes the id-based branch.
     */
    public static final int MODEL_PATH = 0x01;//传路径的模式
    public static final int MODEL_UUID = 0x02;//传收ID的模式。
    public static final int MODEL_OLD_MESSAGE_IMAGE = 0x04;//适用于旧数据

    /**
     * Expected byte length of the original. The cached original counts as complete only when its
     * file length equals this exactly.
     */
    public long imageSize;
    public String thumbUuid;
    public String originalId;
    public boolean showSaveButton = true;
    /**
     * Set only in onCreate. saveImage checks it in the id mode before it will copy the original.
     */
    public boolean originalDownloaded = false;

    public Handler handler2;
    /**
     * Stays empty if the URL cannot be split, and saveImage then does nothing in old-message mode.
     */
    public String oldImageFileName = "";

    public ImActivityChatBigImageBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImActivityChatBigImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        // Bound to the main looper, so LoadImageTask and SaveFileTask touch views on the UI thread
        // even when posted from the copy worker.
        handler2 = new Handler(Looper.getMainLooper());
        AppLogger.registerSafely(this);
        // Kept hidden until LoadImageTask has actually set an image.
        binding.saveButton.setVisibility(View.GONE);
        ImageViewConfigurator.configure(binding.imageView);
        Logger.i(TAG, "mModel=%d", new Object[]{model}, 76, "_ChatBigImageActivity.java");
        if (model == MODEL_OLD_MESSAGE_IMAGE) {//历史遗留附件。
            binding.loadingView.setVisibility(View.VISIBLE);
            try {//获取oldImageUrl的末端文件名称。
                // Takes the text between the last slash and the last dot and appends ".jpg". For
                // example, "a/b/pic.png" gives "pic.jpg". A URL with no dot after its last slash
                // makes the indices cross, and the exception is caught.
                oldImageFileName = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf(".")) + ".jpg";
            } catch (Exception e) {
                e.printStackTrace();
                Logger.e(TAG, e.getMessage(), 83, "_ChatBigImageActivity.java");
            }
            Logger.i(TAG, "OldImageFileName =%s, mUrl=%s", new Object[]{oldImageFileName, url}, 85,
                    "_ChatBigImageActivity.java");
            if (!FileUtil.isFileExists(oldImageFileName)) {
                if (StringUtils.isNotEmpty(url)) {
                }
            } else {//若有old路径存在文件，则加载。
                loadImage(FileUtil.getFilePath(oldImageFileName), false);
            }
        } else if (model == MODEL_PATH) {
            loadImage(localPath, false);
            binding.loadingView.setVisibility(View.GONE);
        } else {
            binding.loadingView.setVisibility(View.VISIBLE);
            boolean isThumbUUIDFileExists = FileUtil.isFileExists(thumbUuid);
            boolean isOriginalUUIDFileExists = FileUtil.isFileExists(originalId);
            Logger.i(TAG, "mThumbUuid=%s,cacheThumbUuidFileExist=%b, cacheOriginalIdUuidFileExist=%b",
                    new Object[]{thumbUuid, isThumbUUIDFileExists,
                    isOriginalUUIDFileExists}, 99, "_ChatBigImageActivity.java");
            if (isOriginalUUIDFileExists) {
                String path = FileUtil.getFilePath(originalId);
                File file = new File(path);
                // A partly downloaded original has a shorter length, so it leaves
                // originalDownloaded false and the thumbnail is shown instead.
                originalDownloaded = file.length() == (imageSize);
                Logger.i(TAG, "file.length()=%d, mSize=%d", new Object[]{file.length(), imageSize}, 105,
                        "_ChatBigImageActivity.java");
            }

            if (originalDownloaded) {//原图下载好了
                String path = FileUtil.getFilePath(originalId);
                loadImage(path, false);
                binding.loadingView.setVisibility(View.GONE);
            } else if (isThumbUUIDFileExists) {
                String path = FileUtil.getFilePath(thumbUuid);
                binding.loadingView.setVisibility(View.VISIBLE);
                //加载缩略图，原图没有下载好。
                loadImage(path, true);
            }
        }
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();//本地保存图片。
            }
        });
        // Tapping the image closes the viewer.
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 把当前图片文件复制到应用外部存储目录
     */
    private void saveImage() {

        // Resource string used as the name of the subdirectory under external files.
        String filePath = ResourceUtil.getString2(R.string.k0);
        if (model == MODEL_PATH) {
            // Keeps only the last path segment; for example, "/x/y/pic.png" gives "pic.png". That
            // name is placed under the target directory.
            String fileNameSuffix = localPath.substring(localPath.lastIndexOf(File.separator) + 1, localPath.length());
            String targetDirPath = getImageDirPath(filePath);
            String newImagePath = targetDirPath + fileNameSuffix;
            copyFile(localPath, newImagePath);
        } else if (model == MODEL_OLD_MESSAGE_IMAGE) {
            if (StringUtils.isNotEmpty(oldImageFileName)) {
                String sourcePath = FileUtil.getFilePath(oldImageFileName);
                String targetDirPath = getImageDirPath(filePath);
                String targetPath = targetDirPath + oldImageFileName;
                copyFile(sourcePath, targetPath);
            }
        } else {
            // In id mode, only a complete original is saved. A thumbnail-only view shows a toast
            // instead.
            if (!originalDownloaded) {
                ToastUtils.show(ResourceUtil.getString2(R.string.C0));
                return;
            }
            String originalPath = FileUtil.getFilePath(originalId);
            File originalFile = new File(originalPath);
            originalPath = originalFile.getPath();
            String fileNameSuffix = originalPath.substring(originalPath.lastIndexOf(File.separator) + 1, originalPath.length());
            String targetDirPath = getImageDirPath(filePath);
            // The cached file name is the last segment of the path FileUtil builds for originalId.
            // ".jpg" is appended to it, so a name "abc" is saved as "abc.jpg".
            String newImagePath = targetDirPath + fileNameSuffix + ".jpg";
            copyFile(originalPath, newImagePath);
        }
    }

    /**
     * Runs the copy off the main thread. Empty paths and identical source and target return early
     * with a toast and never post a SaveFileTask. Otherwise the boolean result is handed back to
     * the main thread.
     */
    public final void copyFile(final String sourcePath, final String targetPath) {
        TaskExecutor.getInstance().execute(new NamedRunnable() {
            @Override
            public void run() {
                boolean result = false;
                if (!StringUtils.isEmpty(sourcePath) && !StringUtils.isEmpty(targetPath)) {
                    if (sourcePath.equals(targetPath)) { // 目标位置相同，无需复制
                        ToastUtils.show(getString(R.string.T0) + targetPath);
                        return;
                    } else {
                        result = FileUtil.copyFile(sourcePath, targetPath);
                    }
                } else {
                    ToastUtils.show(getString(R.string.S0));
                    return;
                }
                handler2.post(new SaveFileTask(result, targetPath));
            }

            @Override
            public String getName() {
                return "FileUtil.copyFile";
            }
        });
    }

    /**
     * 在主线程加载本地图片，isLowImage 为 true 时保留加载提示
     */

    public final void loadImage(final String path, boolean isLowImage) {
        // Always posted, even from the main thread, so the image is set only after the rest of
        // onCreate, including the listeners, has run.
        handler2.post(new LoadImageTask(this, path, isLowImage));
    }

    public final String getImageDirPath(String targetDirPath) {
        // Builds the external-files path with a trailing separator, for example "<files>/<dir>/".
        // Callers append the file name directly to it.
        return String.valueOf(BaseApp.gContext.getExternalFilesDir(null)) + File.separator + targetDirPath + File.separator;
    }

    public Context context;

    /**
     * Inner class, so it reads the activity's context when it runs on the main thread after the
     * copy.
     */
    public class SaveFileTask implements Runnable {
        public boolean result;
        public String path;

        public SaveFileTask(boolean result, String path) {
            this.result = result;
            this.path = path;
        }

        @Override
        public void run() {
            try {
                if (result) {
                    // Only a successful copy is scanned and announced with its path. A failed copy
                    // shows a single toast.
                    MediaScanQueue mediaScanQueue = new MediaScanQueue(context);
                    mediaScanQueue.scanPath(path);
                    ToastUtils.show(ResourceUtil.getString2(R.string.D0) + path);
                    Logger.i(TAG, "new Path = %s", new Object[]{path}, 270, "_ChatBigImageActivity.java");
                } else {
                    ToastUtils.show(ResourceUtil.getString2(R.string.E0));
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }


    /**
     * Static with a weak reference, so a queued task does not keep a closed activity alive. If the
     * activity is gone or finishing, the task does nothing.
     */
    public static class LoadImageTask implements Runnable {
        public WeakReference<ChatBigImageActivity> activityRef;
        public String path;
        public boolean isThumbnail;

        public LoadImageTask(ChatBigImageActivity activity, String path, boolean isLowImage) {
            this.activityRef = new WeakReference<>(activity);
            this.path = path;
            this.isThumbnail = isLowImage;
        }


        @Override
        public void run() {
            ChatBigImageActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                ImageSource imageSource = ImageSource.uri(Uri.fromFile(new File(path)));
                activity.binding.imageView.setImage(imageSource);
                // A thumbnail keeps the loading view. A full image hides it.
                if (!isThumbnail) {
                    activity.binding.loadingView.setVisibility(View.GONE);
                }
                // The save button appears only after an image is set, and only when the launch
                // intent allowed it.
                if (activity.showSaveButton) {
                    activity.binding.saveButton.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.saveButton.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registerSafely call made in onCreate.
        AppLogger.unregisterSafely(this);
        super.onDestroy();
    }
}
