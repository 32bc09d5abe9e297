/*
 * Holds a shared OkHttpClient and a static instance slot, and declares the listener interface
 * through which FileDownloadCallback reports download progress, success and failure.
 */
package com.talrivel.translator.utils;

import android.os.Environment;

import java.io.File;

import okhttp3.OkHttpClient;

public final class Downloader {

    public final OkHttpClient client = new OkHttpClient();
    public static Downloader instance;

    static {
        // 类加载时解析公共DCIM目录
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    }

    /**
     * 下载监听
     */
    public interface DownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();

    }
}
