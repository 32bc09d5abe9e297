// Stand-in for the Android_CN_OAID library (not on Maven Central; no OAID provider service here): the device reports no OAID support, and a lookup ends in onOAIDGetError.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {
    private DeviceID() {
    }

    public static IDeviceId with(Context context) {
        return new IDeviceId() {
            @Override
            public boolean supportOAID() {
                return false;
            }

            @Override
            public void doGet(IOAIDGetter getter) {
                getter.onOAIDGetError(new UnsupportedOperationException("no OAID provider on this device"));
            }
        };
    }
}
