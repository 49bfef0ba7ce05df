/*
 * Downloads a URL to "<path>/<fileName>.apk" on a new background thread. Progress is reported
 * through OnFileDownloadListener: start, per-chunk progress, then success or failure. Every
 * callback except the unmounted-storage failure runs on that download thread, not the main thread.
 * stopDownload sets a flag that the copy loop checks after each chunk, ending the download with a
 * failure callback and deleting the partial file.
 */
package com.altalia.utils;

import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件
 */
public class FileDownloader {

    /**
     * Never reset once set, so after stopDownload any later downloadFile on the same instance also
     * stops after its first chunk.
     */
    private boolean mStopDownload;

    public interface OnFileDownloadListener {

        /**
         * fileLength is the response's Content-Length, which is -1 when the server does not send
         * one.
         */
        void onFileDownloadStart(int fileLength);

        void onFileDownloadSuccess(String fileFullName);

        void onFileDownloadFailed();

        void onFileDownloading(int current, int all);
    }

    public FileDownloader() {
    }

    public void downloadFile(final String urlStr, final String path, final String fileName, final OnFileDownloadListener onFileDownloadListener) {
        // Without mounted external storage no thread starts, and failure is reported at once on
        // the caller's thread.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            new Thread(() -> {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

                String fileFullName = path + File.separator + fileName + ".apk";

                InputStream inInputStream = null;
                FileOutputStream outFileOutputStream = null;
                BufferedInputStream bufferedInputStream = null;

                try {
                    URL url = new URL(urlStr);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    // Five-second connect timeout. getContentLength below connects implicitly, so
                    // onFileDownloadStart fires once the response headers are available.
                    httpURLConnection.setConnectTimeout(5 * 1000);

                    // 获取下载文件的大小
                    int fileLength = httpURLConnection.getContentLength();

                    // 下载开始回调
                    onFileDownloadListener.onFileDownloadStart(fileLength);

                    //获取链接的输入流
                    inInputStream = httpURLConnection.getInputStream();

                    File file = new File(fileFullName);
                    // Missing parent directories are created so FileOutputStream can create the
                    // file; an existing file is overwritten.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    outFileOutputStream = new FileOutputStream(file);
                    bufferedInputStream = new BufferedInputStream(inInputStream);

                    // 8 KiB buffer. Progress is reported after every read; for example, a
                    // 20000-byte file read in full buffers reports 8192, 16384 and then 20000.
                    byte[] b = new byte[8 * 1024];
                    int count;
                    int sum = 0;

                    while ((count = bufferedInputStream.read(b)) != -1) {
                        // 写入本地文件
                        outFileOutputStream.write(b, 0, count);
                        // 读取大小
                        sum += count;
                        // 计算下载进度回调
                        onFileDownloadListener.onFileDownloading(sum, fileLength);

                        if (mStopDownload) {
                            // 下载失败回调
                            onFileDownloadListener.onFileDownloadFailed();
                            // The partial file is deleted while its stream is still open; the
                            // finally block closes the streams afterwards.
                            file.delete();
                            return;
                        }
                    }
                    outFileOutputStream.flush();
                    onFileDownloadListener.onFileDownloadSuccess(fileFullName);
                } catch (IOException e) {
                    e.printStackTrace();
                    // 下载失败回调
                    onFileDownloadListener.onFileDownloadFailed();
                } finally {
                    // Closes the buffered wrapper first, then the file, then the raw connection
                    // stream, ignoring close errors.
                    IoUtils.closeIoSilently(bufferedInputStream);
                    IoUtils.closeIoSilently(outFileOutputStream);
                    IoUtils.closeIoSilently(inInputStream);
                }
            }).start();
        } else {
            // 下载失败回调
            onFileDownloadListener.onFileDownloadFailed();
        }
    }

    /**
     * Only sets the flag. A running download notices it after its next chunk, so one blocked in
     * read stops once data arrives or the stream ends.
     */
    public void stopDownload() {
        this.mStopDownload = true;
    }
}
