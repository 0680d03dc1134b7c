/*
 * Either reports an existing cache file or starts a FileDownloader task that writes url to path.
 * The base listener logs completions and failures, and subclasses call super to keep that logging.
 */
package com.yk.e.pl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.yk.e.util.AdLog;

import java.io.File;

/**
 * Downloads an ad creative into the local cache; a file already cached is not fetched again.
 */
public final class PreloadDownloadHandler {

    public static void download(Context context, String url, String path, OktFileDownloadListener listener) {
        if (new File(path).exists()) {
            // Posted rather than called directly, so fileExists always runs on the main thread and
            // only after download has returned.
            new Handler(Looper.getMainLooper()).post(listener::fileExists);
            return;
        }
        FileDownloader.getImpl().create(url).setPath(path).setListener(listener).start();
    }

    public static class OktFileDownloadListener extends FileDownloadListener {
        @Override
        public void completed(BaseDownloadTask task) {
            AdLog.d("download completed: " + task.getUrl());
        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            AdLog.e("download failed: " + task.getUrl(), e);
        }

        public void fileExists() {
            AdLog.d("file already cached");
        }
    }
}
