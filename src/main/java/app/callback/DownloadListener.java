package app.callback;

import java.io.File;

/**
 * Receives the lifecycle events of a download: start, progress, completion, failure and
 * cancellation.
 */
public interface DownloadListener {

    /**
     * 下载开始
     */
    void start();

    /**
     * 已经有了下载的总进度
     *
     * @param current 当前下载值
     * @param total 下载的总值
     */
    void onProgress(int current, int total);

    /**
     * 下载已经完成
     *
     * @param downloadFile 下载的文件
     */
    void onComplete(File downloadFile);

    /**
     * 下载异常
     *
     * @param error 异常对象
     */
    void error(Throwable error);

    /**
     * 下载取消
     */
    void cancel();

}
