// Stand-in for the NetEase quick-login SDK's internals (not on Maven Central; the callers name it
// PinyinUtils): the carrier getToken request whose failure the token tasks report, with the
// server's error text and raw reply.
package app.quicklogin.token;

public final class PinyinUtils {
    public String errorDescription;
    public String responseData;
}
