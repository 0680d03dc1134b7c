// Stand-in for the FileDownloader library, which can't be had here: a download's outcome.
package com.liulishuo.filedownloader;

public abstract class FileDownloadListener {
    protected abstract void completed(BaseDownloadTask task);

    protected abstract void error(BaseDownloadTask task, Throwable e);
}
