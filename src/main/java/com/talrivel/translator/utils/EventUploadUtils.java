package com.talrivel.translator.utils;

import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.talrivel.translator.bean.SaveAdBean;
import com.talrivel.translator.cache.CacheStoreKt;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * JSON bodies for the event/save report, filled like NetManager.saveAd (ad reports) and
 * EventParams (plain events).
 */
public final class EventUploadUtils {
    private static final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");

    private EventUploadUtils() {
    }

    /**
     * An ad shown or clicked (reportType) in the slot codeId, with the ad's request and tag ids.
     */
    public static RequestBody setSaveAdData(String codeId, String requestId, String tagId, String reportType) {
        return adBody("穿山甲广告", codeId, requestId, tagId, reportType);
    }

    /**
     * An ad that failed in the slot codeId: the SDK's error code and message, under title.
     */
    public static RequestBody setSaveAdData2(String codeId, String code, String title, String message) {
        return adBody(title, codeId, code, message, "");
    }

    /**
     * A plain event of type with its title and mode, sent from the client address ip ("" when
     * unknown).
     */
    public static RequestBody setSaveData(String ip, int type, String title, String mode) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("udid", CacheStoreKt.getAndroidId());
        params.put("userId", CacheStoreKt.getUserId());
        params.put("ip", ip);
        params.put("channel", AppUtil.INSTANCE.getChannel());
        params.put("sysOs", "android");
        params.put("type", type);
        params.put("title", title);
        params.put("mode", mode);
        return RequestBody.create(JSON, GsonUtils.toJson(params));
    }

    private static RequestBody adBody(String title, String outerMedia, String innerMedia, String referer, String reportType) {
        String androidId = CacheStoreKt.getAndroidId();
        SaveAdBean bean = new SaveAdBean(androidId, CacheStoreKt.getUserId(), "", "jiudian", "view", title,
                reportType, AppUtil.INSTANCE.getChannel(), AppUtils.getAppVersionName(), "android",
                Build.VERSION.RELEASE, "120", CacheStoreKt.getMac(), CacheStoreKt.getImei(), "",
                Build.MANUFACTURER, DeviceUtils.getModel(), androidId, CacheStoreKt.getOaid(),
                innerMedia, outerMedia, referer, "");
        return RequestBody.create(JSON, GsonUtils.toJson(bean));
    }
}
