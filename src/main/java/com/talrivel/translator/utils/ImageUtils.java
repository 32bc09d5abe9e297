/*
 * Two file helpers: one chooses a per-app folder for media files, the other writes a bitmap as a
 * JPEG to a given path, lowering quality step by step until the encoded size is about 400 KB or
 * less.
 */
package com.talrivel.translator.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import com.talrivel.translator.R;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtils {
    public static File getStorageDir(Context context) {
        // Get the app's directory under the external media dirs.
        File file = null;
        Context appContext = context.getApplicationContext();
        File[] dirs = context.getExternalMediaDirs();
        if (dirs != null && dirs.length > 0) {
            // Uses the first external media dir with a subfolder named by the app_name string
            // resource; the mkdirs result is ignored because existence is checked just below.
            file = new File(dirs[0], appContext.getResources().getString(R.string.app_name));
            file.mkdirs();
        }
        if (file == null || !file.exists()) {
            // Fall back to the internal files directory.
            file = appContext.getFilesDir();
        }
        return file;
    }

    public static File saveBitmap(Bitmap bitmap, String path) throws IOException {
        String sdPath = Environment.getExternalStorageDirectory() + "/Ask";
        File fileDir = new File(sdPath);
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        File file = new File(path);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
        try {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Matrix matrix = new Matrix();
        int options = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
        // Integer division means up to 400 KB plus 1023 bytes still passes. Each pass encodes at
        // options and then lowers it by 10, so after the loop options sits 10 below the last
        // quality used. At quality 0 it drops to -10 and the loop stops.
        while (byteArrayOutputStream.toByteArray().length / 1024 > 400 && options >= 0) {
            byteArrayOutputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
            options -= 10;
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        // The compressed bytes are decoded back into a bitmap, so the final write starts from the
        // already reduced image.
        Bitmap newBitmap = BitmapFactory.decodeStream(byteArrayInputStream, null, null);
        try {
            // With an identity Matrix this is a plain copy; if it throws, the decoded bitmap is
            // written as is.
            newBitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            // keep the decoded bitmap
        }
        // Rebuilds the last quality used: if the 80 pass fit, options is 70, so 80 is used here.
        // If no pass ran, options is 90 and the min caps it at 90.
        newBitmap.compress(Bitmap.CompressFormat.JPEG, Math.min(options + 10, 90), bufferedOutputStream);
        bufferedOutputStream.flush();
        } finally {
        // The file stream is closed here even if compression or decoding throws.
        bufferedOutputStream.close();
        }
        return file;
    }
}
