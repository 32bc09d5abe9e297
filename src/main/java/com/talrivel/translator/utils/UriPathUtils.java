/*
 * Turns a content or file Uri into a local file system path. Before API 29, storage, downloads and
 * media document Uris are mapped to paths, using the MediaStore _data column through
 * queryDataColumn where needed. From API 29 on, file Uris give their path and content Uris are
 * copied into a new folder under the external cache dir, with the copy's path returned. Other
 * content Uris before API 29 try the _data column and fall back to a copy in the app's files dir,
 * while file Uris return their path. A null context gives null.
 */
package com.talrivel.translator.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class UriPathUtils {
    /**
     * Reads the _data column of the first matching row. Returns null when there is no cursor or no
     * row, and closes the cursor on every path. Any failure is rethrown, for example when
     * getColumnIndexOrThrow finds no _data column.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    cursor.close();
                    return string;
                }
            }
            if (cursor != null) {
                cursor.close();
                return null;
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return null;
    }

    public static String getPathFromUri(Context context, Uri uri) {
        Cursor dataCursor;
        InputStream inputStream = null;
        File file = null;
        if (context != null) {
            int i = Build.VERSION.SDK_INT;
            // Document Uris are decoded by provider only before API 29; the external storage and
            // downloads branches can fall through to the scheme checks below.
            if (i < 29) {
                if (DocumentsContract.isDocumentUri(context, uri)) {
                    if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                        String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                        // Only the primary volume is mapped; for example, document id
                        // "primary:Download/a.pdf" gives the external storage directory plus
                        // "/Download/a.pdf". Other volumes fall through.
                        if ("primary".equalsIgnoreCase(parts[0])) {
                            return Environment.getExternalStorageDirectory() + "/" + parts[1];
                        }
                    } else {
                        if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                            String documentId = DocumentsContract.getDocumentId(uri);
                            // A numeric downloads document id is looked up in the public downloads
                            // table. Other ids fall through to the generic content handling below.
                            try {
                                return queryDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId).longValue()), null, null);
                            } catch (NumberFormatException e) {
                                // Not a numeric id.
                            }
                        } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                            // Ids look like "image:1234": the prefix picks the MediaStore table
                            // and the number is matched against _id.
                            String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                            String type = parts[0];
                            Uri contentUri = null;
                            if ("image".equals(type)) {
                                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            } else if ("video".equals(type)) {
                                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            } else if ("audio".equals(type)) {
                                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            }
                            return queryDataColumn(context, contentUri, "_id=?", new String[]{parts[1]});
                        }
                    }
                }
            }
            // From API 29 on, the method always returns here: the file Uri's path, the copied
            // file's path, or null when nothing was copied.
            if (i >= 29) {
                if (uri.getScheme().equals("file")) {
                    file = new File(uri.getPath());
                } else if (uri.getScheme().equals("content")) {
                    ContentResolver contentResolver = context.getContentResolver();
                    Cursor cursor = contentResolver.query(uri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        // The display name from the first row of the query becomes the name of the
                        // copy.
                        String displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                        FileOutputStream fileOutputStream = null;
                        try {
                            inputStream = contentResolver.openInputStream(uri);
                            // Each call gets its own folder named after the current time in
                            // milliseconds, so copies with the same display name land in separate
                            // folders unless they are made in the same millisecond.
                            File cacheDir = new File(context.getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis());
                            if (!cacheDir.exists()) {
                                cacheDir.mkdir();
                            }
                            // 只取文件名，避免显示名中的路径跳出缓存目录
                            File target = new File(cacheDir.getPath(), new File(displayName).getName());
                            fileOutputStream = new FileOutputStream(target);
                            // android.os.FileUtils.copy exists from API 29 on, which this branch
                            // ensures.
                            android.os.FileUtils.copy(inputStream, fileOutputStream);
                            // 复制完成后才使用该文件，关闭流失败不影响结果
                            file = target;
                            fileOutputStream.close();
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // Closes the streams on the failure paths; after a successful copy
                            // they were already closed, and Closeable makes a second close have no
                            // effect.
                            closeQuietly(fileOutputStream);
                            closeQuietly(inputStream);
                        }
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return file != null ? file.getAbsolutePath() : null;
            }
            // Filled in only for the fallback copy into the files dir.
            String fileName = null;
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                // For this Google Photos authority, the last path segment is returned without any
                // query.
                if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                    return uri.getLastPathSegment();
                }
                String scheme = uri.getScheme();
                String dataPath = null;
                if (scheme == null) {
                    dataPath = uri.getPath();
                } else if ("file".equals(scheme)) {
                    dataPath = uri.getPath();
                } else if ("content".equals(scheme)) {
                    String[] projection = {"_data"};
                    dataCursor = context.getContentResolver().query(uri, projection, null, null, null);
                    if (dataCursor != null) {
                        int columnIndex;
                        // A missing _data column gives index -1 and leaves dataPath null, which
                        // leads to the copy fallback.
                        if (dataCursor.moveToFirst() && (columnIndex = dataCursor.getColumnIndex("_data")) > -1) {
                            dataPath = dataCursor.getString(columnIndex);
                        }
                        dataCursor.close();
                    }
                }
                if (!TextUtils.isEmpty(dataPath)) {
                    return dataPath;
                }
                File filesDir = context.getApplicationContext().getFilesDir();
                String uriPath = uri.getPath();
                // The copy is named after the last segment of the Uri path; for example,
                // /external/file/17 gives "17". A path ending in '/' gives an empty name and a
                // result of null.
                int lastIndexOf = uriPath.lastIndexOf('/');
                if (lastIndexOf != -1) {
                    fileName = uriPath.substring(lastIndexOf + 1);
                }
                if (TextUtils.isEmpty(fileName)) {
                    return null;
                }
                // Written into the app's files dir, replacing any earlier file with the same name.
                File targetFile = new File(filesDir + File.separator + fileName);
                try {
                    InputStream input = context.getContentResolver().openInputStream(uri);
                    if (input != null) {
                        FileOutputStream output = new FileOutputStream(targetFile);
                        // Copies in 2048-byte chunks until read returns -1, then flushes.
                        byte[] buffer = new byte[2048];
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(input, 2048);
                        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(output, 2048);
                        try {
                            while (true) {
                                int read = bufferedInputStream.read(buffer, 0, 2048);
                                if (read == -1) {
                                    break;
                                }
                                bufferedOutputStream.write(buffer, 0, read);
                            }
                            bufferedOutputStream.flush();
                        } catch (Throwable th) {
                            try {
                                bufferedOutputStream.close();
                                bufferedInputStream.close();
                            } catch (Exception ignored) {
                            }
                            throw th;
                        }
                        try {
                            bufferedOutputStream.close();
                            bufferedInputStream.close();
                        } catch (Exception ignored) {
                        }
                        input.close();
                        output.close();
                    } else {
                        return null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                return targetFile.getAbsolutePath();
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        return null;
    }

    /**
     * Closes the stream and ignores any IOException; a null argument does nothing.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
