package languages;

/**
 * Turns the app's language code into the language the photo translation SDK takes. The SDK
 * stand-in sends it on to the app backend, which takes the app's own codes.
 */
public final class LanguageMapper {
    private LanguageMapper() {
    }

    public static String toLanguage(String code) {
        return code;
    }
}
