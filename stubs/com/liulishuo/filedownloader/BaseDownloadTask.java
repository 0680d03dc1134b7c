// Stand-in for the FileDownloader library, which can't be had here: downloads a URL to a file over
// HTTP on a background thread and posts the outcome to the main looper.
package com.liulishuo.filedownloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BaseDownloadTask {
    private final String url;
    private String path;
    private FileDownloadListener listener;

    BaseDownloadTask(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public BaseDownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public BaseDownloadTask setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        new Thread(() -> {
            Throwable failure = null;
            try {
                fetch();
            } catch (Throwable e) {
                failure = e;
            }
            Throwable result = failure;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (result == null) listener.completed(this);
                else listener.error(this, result);
            });
        }).start();
    }

    // Written to a temporary file first, so a broken download never leaves a file at path.
    private void fetch() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (conn.getResponseCode() >= 400) throw new IOException("HTTP " + conn.getResponseCode());
            File temp = new File(path + ".temp");
            temp.getParentFile().mkdirs();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                in.transferTo(out);
            }
            if (!temp.renameTo(new File(path))) throw new IOException("cannot write " + path);
        } finally {
            conn.disconnect();
        }
    }
}
