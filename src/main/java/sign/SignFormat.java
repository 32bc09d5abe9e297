package sign;

/**
 * Request signature format: a hex digest as 32 lower-case digits, with the leading zeros that
 * BigInteger.toString(16) drops put back.
 */
public final class SignFormat {

    private SignFormat() {
    }

    public static String format(String hex) {
        StringBuilder builder = new StringBuilder(hex.toLowerCase());
        while (builder.length() < 32) {
            builder.insert(0, '0');
        }
        return builder.toString();
    }
}
