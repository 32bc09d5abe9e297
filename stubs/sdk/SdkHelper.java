// Stand-in for an outside SDK's entry object that MyApp.init creates with the app key (the SDK is
// not identifiable and not on Maven Central): it keeps the one instance and the application context.
package sdk;

import android.content.Context;

public final class SdkHelper {
    public static SdkHelper instance;
    public static Context context;

    public SdkHelper(Context context) {
        SdkHelper.context = context.getApplicationContext();
    }
}
