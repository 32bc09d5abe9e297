// Stand-in for the NetEase quick-login SDK (not on Maven Central; no operator sign-in service here): the SDK's login state under its shrunk name: current client c, business id f, YD token g, request start time r.
package com.netease.nis.quicklogin;

public final class b {
    /** The operator client of the current request. */
    public a_2 c;
    /** The business id given to QuickLogin.init. */
    public String f;
    /** The YD token of the current prefetch. */
    public String g;
    /** Start time (ms) of the current request. */
    public long r;

    /** Called with the operator client once it is ready for a request. */
    public interface b_2 {
        void a(a_2 client);
    }
}
