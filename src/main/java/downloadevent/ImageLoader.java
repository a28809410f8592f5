package downloadevent;

import downloadmodel.DownloadTask;

/** Observer of the progress messages the download service sends (message is their "what"). */
public interface ImageLoader {
    void onProgressChanged(int message, DownloadTask task);
}
