/*
 * Resolves a channel string and returns it with a suffix. A value cached in SharedPreferences
 * under MTA_CHANNEL wins; otherwise the same key is read from the app's manifest metadata and
 * cached, so later calls take the early return without a PackageManager lookup.
 */
package com.talrivel.translator.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.Objects;

import com.blankj.utilcode.util.SPStaticUtils;

public final class ChannelUtils {
    public static String getChannel(Context context) {
        String app = "MTA_CHANNEL";
        String saveChannel = SPStaticUtils.getString(app);
        String result = saveChannel;
        if (TextUtils.isEmpty(saveChannel)) {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo;
            try {
                applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                Object obj = applicationInfo.metaData.get(app);
                // A missing metadata entry becomes an exception here, so the catch leaves result
                // as the cached value and nothing is written to preferences.
                Objects.requireNonNull(obj);
                result = obj.toString();
                SPStaticUtils.put(app, result);
            } catch (Exception e) {
                // 读取失败时沿用已保存的值
            }
        } else {
            return saveChannel + "-fyg";
        }
        return result + "-fyg";
    }
}
