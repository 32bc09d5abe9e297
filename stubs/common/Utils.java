// Stand-in for the NetEase quick-login SDK (not on Maven Central): its string helper; toInt reads an error code, 0 when the text is no number.
package common;

public final class Utils {
    private Utils() {
    }

    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
