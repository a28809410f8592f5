/*
 * Keeps a process-wide list of DownloadTask wrappers and routes download-engine callbacks back to
 * them by URL. submit hands a task to PrepareTask, which creates the target directory and then
 * queues SubmitTask to register the wrapper and start its request on the engine that syncMode
 * selects. Engine events arrive through the single listener built by initListener. It finds the
 * wrapper whose URL matches the request's "url" string and passes the event to that wrapper's
 * listener and to the optional GlobalListener. Completion and errors also remove the wrapper from
 * downloaders. Both engines are created lazily and share that one listener.
 */
package app.download4;

import okhttp3.Dns;

import android.net.Uri;

import com.dalvenix.core.app.BaseApp;

import download2.DownloadTaskManager;

import download3.AttachResult;
import download3.DownloadController;
import download3.TaskStarter;
import download3.DownloadEventHandler;

import task.TaskExecutor;

import log.Logger;


import util.StringUtils;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class DownloadClient {
    /**
     * Declared volatile so that the unlocked first check in getInstance sees a fully built client
     * once another thread has assigned it.
     */
    public static volatile DownloadClient instance;

    /**
     * Tracked wrappers. SubmitTask removes an entry with the same URL before adding the new one,
     * and completion or error removes it again, so a lookup by URL finds the latest submission.
     */
    public ArrayList<DownloadTask> downloaders = new ArrayList();
    public DownloadTaskManager throttle;
    public download3.DownloadListener2 listener;
    /**
     * Chooses the engine in getDownload. The constructor sets it to false, so the async controller
     * is used unless a caller changes it.
     */
    public boolean syncMode;
    public DownloadEventHandler syncDownload;
    public DownloadController asyncDownload;
    public GlobalListener globalListener;
    /**
     * Optional resolver used by resolveIps. While it is null, requests start without an "ips"
     * entry.
     */
    public Dns dns;

    public DownloadClient() {
        throttle = new DownloadTaskManager(BaseApp.getContext(), false);
        syncMode = false;

        // Must run before either engine is created, because getAsyncDownload and getSyncDownload
        // hand the current listener field to them.
        initListener();
    }

    /**
     * The outer check avoids locking once the client exists. The inner check stops two threads
     * that both saw null from building two clients.
     */
    public static DownloadClient getInstance() {
        if (instance == null) {
            synchronized (DownloadClient.class) {
                if (instance == null) {
                    instance = new DownloadClient();
                }
            }
        }

        return instance;
    }

    public void setGlobalListener(GlobalListener globalListener) {
        this.globalListener = globalListener;
    }

    public void submit(DownloadTask downloader) {
        if (downloader == null) {
            return;
        }

        // The path is read on the caller's thread. Directory creation, registration and start all
        // happen later on executor threads, so the task is not yet in downloaders when submit
        // returns.
        final String path = downloader.getPath();
        TaskExecutor.execute(0, new PrepareTask(this, path, downloader));
    }

    public void initListener() {
        listener = new download3.DownloadListener2() {
            @Override
            public void onStarted(downloadmodel.DownloadTask download) {
                if (download == null) {
                    return;
                }
                String url = download.getString("url");
                DownloadTask downloader = findDownloader(url);
                if (downloader != null) notifyCancel(downloader);
            }

            @Override
            public void onProgress(downloadmodel.DownloadTask download, long written, long total) {
                if (download == null) {
                    return;
                }
                // Progress goes only to the matched wrapper's listener. The global listener is not
                // told, and the wrapper stays registered.
                String url = download.getString("url");
                DownloadTask downloader = findDownloader(url);
                if (downloader != null) notifyProgress(downloader, written, total);
            }

            @Override
            public void onComplete(downloadmodel.DownloadTask download) {
                if (download == null) {
                    return;
                }
                // The global listener hears about completion even when no tracked wrapper matches
                // the URL. After that, the matched wrapper is notified and unregistered.
                if (globalListener != null) {
                    globalListener.onComplete(download);
                }
                String url = download.getString("url");
                DownloadTask downloader = findDownloader(url);
                if (downloader != null) notifyComplete(downloader);
            }

            @Override
            public void onPaused(downloadmodel.DownloadTask download) {
                if (download == null) {
                    return;
                }
                // A pause reaches only the global listener, as error code 8 with the message "task
                // cancel". No wrapper is looked up, so any matching wrapper stays in downloaders.
                if (globalListener != null) {
                    globalListener.onError(download, 8, "task cancel");
                }
            }

            @Override
            public void onError(downloadmodel.DownloadTask download, int errorCode, String errorMsg) {
                if (download == null) {
                    return;
                }
                if (globalListener != null) {
                    globalListener.onError(download, errorCode, errorMsg);
                }
                String url = download.getString("url");
                DownloadTask downloader = findDownloader(url);
                if (downloader != null) notifyError(downloader, errorCode, errorMsg);
            }

            @Override
            public AttachResult onAttached() {
                // emptyCallback returns null, so the engine gets null here.
                return emptyCallback();
            }

            @Override
            public void onMessage(downloadmodel.DownloadTask download) {
                if (download == null) {
                    return;
                }
                // Restarts the matched wrapper's request on the async controller, even when
                // syncMode is true.
                String url = download.getString("url");
                DownloadTask downloader = findDownloader(url);
                if (downloader != null) getAsyncDownload().start(downloader.getRequest());
            }
        };
    }

    /**
     * DownloadTask does not override equals, so remove drops only this exact object and not
     * another wrapper with the same URL.
     */
    public void removeDownloader(DownloadTask downloader) {
        if (downloader == null) {
            return;
        }
        Logger.info("DownloadClient", "deleteItem mDownloaders.remove url:" + downloader.getUrl(), 360, "_DownloadClient.java");
        downloaders.remove(downloader);
    }

    public boolean ensureDownloadPath(String path) {
        // Returns false for an empty path and true when the directory already exists; otherwise it
        // tries mkdirs.
        if (StringUtils.isEmpty(path)) {
            return false;
        }

        File dirTarget = new File(path);
        boolean isDir = dirTarget.exists() && dirTarget.isDirectory();
        if (isDir) {
            return true;
        }

        boolean mkDirs = dirTarget.mkdirs();
        if (!mkDirs) {
            Logger.error(this, "ensureDownloadPath error:" + path, 414, "_DownloadClient.java");
        }

        // Rechecks the disk instead of trusting mkdirs, because mkdirs also returns false when the
        // directory was created by someone else in between. A path that exists as a plain file
        // gives false.
        return dirTarget.exists() && dirTarget.isDirectory();
    }

    /**
     * Linear scan that returns the first wrapper whose getUrl equals the given URL, or null when
     * none does.
     */
    public DownloadTask findDownloader(String url) {
        for (DownloadTask d : downloaders) {
            if (StringUtils.equals(d.getUrl(), url)) {
                return d;
            }
        }
        return null;
    }

    public TaskStarter getDownload() {
        // syncMode is read on every call, so changing it affects only later starts.
        return syncMode ? getSyncDownload() : getAsyncDownload();
    }

    public DownloadController getAsyncDownload() {
        // Created on first use and bound to the shared listener; later calls return the same
        // controller.
        if (asyncDownload == null) {
            asyncDownload = new DownloadController();
            asyncDownload.setListener(listener);
        }

        return asyncDownload;
    }

    public DownloadEventHandler getSyncDownload() {
        if (syncDownload == null) {
            syncDownload = new DownloadEventHandler(listener);
        }

        return syncDownload;
    }

    private AttachResult emptyCallback() {
        return null;
    }

    /**
     * The wrapper's own listener runs before removal, and removal happens even when the wrapper
     * has no listener.
     */
    public void notifyComplete(DownloadTask downloader) {
        if (downloader != null) {
            DownloadListener2 listener = downloader.getListener();
            if (listener != null) {
                listener.onComplete(downloader);
            }

            removeDownloader(downloader);
        }
    }

    public void notifyError(DownloadTask downloader, int errorCode, String errorMsg) {
        if (downloader != null) {
            DownloadListener2 listener = downloader.getListener();
            if (listener != null) {
                listener.onError(downloader, errorCode, errorMsg);
            }

            removeDownloader(downloader);
        }
    }

    /**
     * Unlike completion and error, progress and cancel leave the wrapper registered.
     */
    public void notifyProgress(DownloadTask downloader, long progress, long total) {
        if (downloader != null) {
            DownloadListener2 listener = downloader.getListener();
            if (listener != null) {
                listener.onProgress(downloader, progress, total);
            }
        }
    }

    public void notifyCancel(DownloadTask downloader) {
        if (downloader != null) {
            DownloadListener2 listener = downloader.getListener();
            if (listener != null) {
                listener.onCancel(downloader);
            }
        }
    }

    // Attaches the resolved host addresses to the request under "ips".
    public DownloadTask resolveIps(DownloadTask downloader) {
        // Without a resolver, the wrapper is returned untouched.
        if (dns == null) {
            return downloader;
        }
        List<InetAddress> ips = null;
        // Any exception here, such as an unparsable URL or a failed lookup, is swallowed and
        // leaves ips null, so no "ips" entry is written.
        try {
            String url = downloader.getUrl();
            String host = Uri.parse(url).getHost();
            ips = dns.lookup(host);
        } catch (Exception ignored) {
        }
        if (ips != null) {
            // Null entries are skipped. For example, a host that resolves to two addresses yields
            // a two-element list of address strings. The same wrapper is returned, so the call can
            // be chained.
            ArrayList<String> adds = new ArrayList();
            for (InetAddress ip : ips) {
                if (ip != null) {
                    adds.add(ip.getHostAddress());
                }
            }
            downloadmodel.DownloadTask task = downloader.getRequest();
            task.putStringArray("ips", adds);
        }
        return downloader;
    }
}
