/*
 * Wraps the FileDownloader library behind a lazily created singleton; init must run before any
 * download call and sets up logging, frame-drop avoidance and a URL connection with 30-second
 * timeouts. Single downloads get fixed progress and speed settings and return the library's task
 * id, which pause, getStatus and clear then take. Batch downloads go through a queue set that
 * shares one listener. The delete helpers remove finished and temporary files from disk, recursing
 * into folders.
 */
package com.altalia.other.utils.fileDownManager;

import android.app.Application;

import com.altalia.other.utils.FLogUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileDownManager {

    private static final String TAG = FileDownManager.class.getSimpleName();
    /**
     * 下载进度回调次数
     */
    private static final int SET_CALLBACK_PROGRESS_TIMES = 300;
    /**
     * 设置最小间隔更新速度
     */
    private static final int SET_MININTERVAL_UPDATE_SPEED = 400;

    /**
     * 30 * 1000 milliseconds, used by init as both the connect timeout and the read timeout.
     */
    private static final int DEFAULT_TIMEOUT = 30 * 1000;

    private FileDownManager() {
    }

    public static FileDownManager getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * The holder class loads only on the first getInstance call, so the instance is created
     * lazily, and JVM class initialisation creates it once.
     */
    private static class SingletonHolder {
        private static final FileDownManager sInstance = new FileDownManager();
    }

    public void init(Application context, boolean isDebug) {
        if (isDebug) {
            // Logging is only ever switched on here, never off, so a later call with false leaves
            // it on.
            FileDownloadLog.NEED_LOG = true;
        }

        FileDownloader.enableAvoidDropFrame();
        // The connection creator is applied only when commit runs, so the two timeouts take effect
        // for downloads started after this call.
        FileDownloader.setupOnApplicationOnCreate(context)
                .connectionCreator(new FileDownloadUrlConnection
                        .Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(DEFAULT_TIMEOUT)
                        .readTimeout(DEFAULT_TIMEOUT)))
                .commit();
    }

    /**
     * 开始下载
     *
     * @param isForceReDownload 是否强制下载
     * @param autoRetryTimes    自动重试次数
     */
    public int startDownload(String downUrl, String path, boolean pathAsDirectory,
                             Object tag, boolean isForceReDownload, int autoRetryTimes,
                             SimpleFileDownloadListener simpleFileDownloadListener) {
        // Returns the id from start(). With pathAsDirectory true, path is treated as a folder and
        // the library picks the file name. Progress is reported up to 300 times per task, and the
        // speed value is refreshed no more often than every 400 ms.
        return FileDownloader.getImpl().create(downUrl)
                .setPath(path, pathAsDirectory)
                .setCallbackProgressTimes(SET_CALLBACK_PROGRESS_TIMES)
                .setMinIntervalUpdateSpeed(SET_MININTERVAL_UPDATE_SPEED)
                .setForceReDownload(isForceReDownload)
                .setAutoRetryTimes(autoRetryTimes)
                .setTag(tag)
                .setListener(simpleFileDownloadListener)
                .start();
    }

    /**
     * 群下载
     **/
    public void downLoadLists(List<String> urlList, boolean serial, int autoRetryTimes, String path,
                              SimpleFileDownloadListener downloadListener) {
        try {
            // One listener serves every task in the set, so its callbacks must tell the tasks
            // apart, here by the URL set as each task's tag.
            FileDownloadQueueSet set = new FileDownloadQueueSet(downloadListener);
            // A null or empty list starts nothing, and the listener then receives no callbacks at
            // all.
            if (null != urlList && urlList.size() > 0) {
                List<BaseDownloadTask> list = new ArrayList<>();
                for (String str : urlList) {
                    // Each file is saved inside path, which is used as a directory.
                    list.add(FileDownloader.getImpl().create(str).setPath(path, true).setTag(str));
                }
                /**不设置进度更新**/
                set.disableCallbackProgressTimes();
                // 设置自动重试次数
                set.setAutoRetryTimes(autoRetryTimes);

                // 串行下载
                if (serial) {
                    set.downloadSequentially(list);
                } else {
                    // 并行下载
                    set.downloadTogether(list);
                }
                // Progress, retry and ordering settings are put on the set before start, which
                // then launches the tasks.
                set.start();
            }
        } catch (Throwable e) {
            // Any failure while building or starting the queue is logged and swallowed, so the
            // caller gets no return value or exception.
            e.printStackTrace();
            FLogUtils.e(e, true);
        }
    }


    /**
     * 开始下载(是否强制重新开始下载)
     */
    public int startDownload(String downUrl, String path, Object tag, boolean
            isForceReDownload, int autoRetryTimes,
                             FileDownloadListener simpleFileDownloadListener) {
        // Unlike the other overload, path has no directory flag, so it names the target file. The
        // listener can be any FileDownloadListener.
        return FileDownloader.getImpl().create(downUrl)
                .setPath(path)
                .setCallbackProgressTimes(SET_CALLBACK_PROGRESS_TIMES)
                .setMinIntervalUpdateSpeed(SET_MININTERVAL_UPDATE_SPEED)
                .setForceReDownload(isForceReDownload)
                .setAutoRetryTimes(autoRetryTimes)
                .setTag(tag)
                .setListener(simpleFileDownloadListener)
                .start();
    }

    public void pause(int downloadId) {
        FileDownloader.getImpl().pause(downloadId);
    }

    public void pauseAll() {
        FileDownloader.getImpl().pauseAll();
    }

    public void pause(SimpleFileDownloadListener simpleFileDownloadListener) {
        // Pauses every task registered with this listener, which covers a whole batch from
        // downLoadLists.
        FileDownloader.getImpl().pause(simpleFileDownloadListener);
    }

    public byte getStatus(int downloadId, String path) {
        return FileDownloader.getImpl().getStatus(downloadId, path);
    }

    public byte getStatus(String downUrl, String path) {
        return FileDownloader.getImpl().getStatus(downUrl, path);
    }

    public void clear(int downloadId, String targetFilePath) {
        // The library's record is cleared first, then the finished file and its temp file.
        // File.delete returns false instead of throwing when a file is absent, so clearing a
        // partly downloaded task still works.
        try {
            //移除数据库记录
            FileDownloader.getImpl().clear(downloadId, targetFilePath);
            //删除文件
            new File(targetFilePath).delete();
            //删除临时文件
            new File(FileDownloadUtils.getTempPath(targetFilePath)).delete();
        } catch (Exception e) {
            FLogUtils.e(e, true);
        }
    }

    /**
     * 根据本地的文件路径删除文件(文件夹)
     *
     * @param targetFilePath
     */
    public void clearAllTaskData(String targetFilePath) {
        // Unlike clear, this keeps the library's task record and only deletes from disk, recursing
        // when the path is a folder.
        try {
            deleteFile(new File(targetFilePath));
            deleteFile(new File(FileDownloadUtils.getTempPath(targetFilePath)));
        } catch (Exception e) {
            FLogUtils.e(e, true);
        }
    }

    public void deleteFile(File file) {
        try {
            if (!file.exists()) {
                return;
            }
            if (file.isFile()) {
                file.delete();
                return;
            }

            if (file.isDirectory()) {
                // listFiles returns null when the folder cannot be read; in that case a direct
                // delete is tried.
                File[] childFiles = file.listFiles();
                if (childFiles == null || childFiles.length == 0) {
                    file.delete();
                    return;
                }

                // Children go first because File.delete fails on a non-empty directory.
                for (File childFile : childFiles) {
                    deleteFile(childFile);
                }
                file.delete();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            FLogUtils.e(e, true);
        }
    }

}
