package com.selnora.battery.net.down;

/**
 * 下载进度回调
 */


public interface DownloadProgressListener {
    /**
     * @param read          当前已读字节
     * @param count         总共文件的长度
     * @param done          是否读取完成
     */
    void progress(long read, long count, boolean done);
}
