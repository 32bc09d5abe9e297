/*
 * An OkHttp callback that streams a response body into savePath/fileName and reports to a
 * Downloader.DownloadListener. A network error, a non-success status or any exception while
 * writing ends in onDownloadFailed; otherwise it sends percentage progress per chunk when the
 * length is known, then success with the written file.
 */
package com.talrivel.translator.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FileDownloadCallback implements Callback {
    public final Downloader.DownloadListener listener;
    public final String savePath;
    public final String fileName;

    public FileDownloadCallback(Downloader.DownloadListener listener, String savePath, String fileName) {
        this.listener = listener;
        this.savePath = savePath;
        this.fileName = fileName;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        listener.onDownloadFailed();
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        final Downloader.DownloadListener listener = this.listener;
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        File file = new File(savePath);
        // mkdirs also returns false when the directory already exists, and createNewFile then just
        // returns false on the existing path; only an IOException here closes the response before
        // it is rethrown.
        if (!file.mkdirs()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                response.close();
                throw e;
            }
        }
        String savePath = file.getAbsolutePath();
        try {
            is = response.body().byteStream();
            if (!response.isSuccessful()) {
                listener.onDownloadFailed();
                return;
            }
            final long total = response.body().contentLength();
            long sum = 0;
            File file2 = new File(savePath, fileName);
            fos = new FileOutputStream(file2);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                if (total > 0) {
                    // Truncated percentage: 1,500 of 2,000 bytes gives (int)(0.75 * 100) = 75.
                    // When contentLength is -1 (unknown), no progress is reported at all.
                    int progress = (int) (sum * 1.0f / total * 100);
                    // 下载中
                    listener.onDownloading(progress);
                }
            }
            fos.flush();
            // 下载完成
            listener.onDownloadSuccess(file2);
        } catch (Exception e) {
            listener.onDownloadFailed();
        } finally {
            // Close errors are swallowed so they cannot replace the success or failure already
            // sent to the listener.
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
        }
    }
}
