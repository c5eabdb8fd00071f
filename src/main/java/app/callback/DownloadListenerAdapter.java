/*
 * Partial listener that gives cancellation an empty default, so subclasses implement only the
 * other four download events.
 */
package app.callback;

public abstract class DownloadListenerAdapter implements DownloadListener {

    /**
     * 下载取消，默认不处理
     */
    @Override
    public void cancel() {
        // 空实现
    }

}
