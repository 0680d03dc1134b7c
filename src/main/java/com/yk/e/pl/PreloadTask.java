/*
 * Binds one ad video url and ad type to a callback. start downloads the video into cachePath. A
 * finished download and an already existing file both report onSuccess with the ad type, and a
 * failed download reports onFailed. The overridden completed and error methods call super first,
 * so the handler's logging still happens.
 */
package com.yk.e.pl;

import android.content.Context;

import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.File;
import java.util.UUID;

import ads.adapter.AppInfoUtils;

/**
 * Caches an ad video before it is shown and tells the callback how it went.
 */
public final class PreloadTask {
    public final Context context;
    public final String url;
    public final int adType;
    public final IPreloadCallback callback;

    public PreloadTask(Context context, String url, int adType, IPreloadCallback callback) {
        this.context = context;
        this.url = url;
        this.adType = adType;
        this.callback = callback;
    }

    public final void start() {
        PreloadDownloadHandler.download(context, url, cachePath(context, url), new PreloadDownloadHandler.OktFileDownloadListener() {
            @Override
            public void completed(BaseDownloadTask task) {
                super.completed(task);
                callback.onSuccess(adType);
            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                super.error(task, e);
                // String.valueOf turns a null exception message into "null" rather than passing
                // null on.
                callback.onFailed(adType, String.valueOf(e.getMessage()));
            }

            @Override
            public void fileExists() {
                callback.onSuccess(adType);
            }
        });
    }

    /**
     * Where the creative at url is cached; the name keeps the url's extension.
     */
    public static String cachePath(Context context, String url) {
        // nameUUIDFromBytes is deterministic, so one url always maps to one file name, and a
        // second start for that url finds the file and skips the download.
        String name = UUID.nameUUIDFromBytes(url.getBytes()) + AppInfoUtils.getFileExtension(url);
        return new File(new File(context.getCacheDir(), "yk_ads"), name).getPath();
    }

    public interface IPreloadCallback {
        void onSuccess(int adType);

        void onFailed(int adType, String msg);

        void onCancel(int adType);
    }
}
