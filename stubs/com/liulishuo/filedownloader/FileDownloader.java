// Stand-in for the FileDownloader library, which can't be had here: hands out download tasks.
package com.liulishuo.filedownloader;

public class FileDownloader {
    private static final FileDownloader IMPL = new FileDownloader();

    public static FileDownloader getImpl() {
        return IMPL;
    }

    public BaseDownloadTask create(String url) {
        return new BaseDownloadTask(url);
    }
}
