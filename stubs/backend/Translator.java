// Backend stand-in: the translator behind every translation the stand-in serves. No served package
// translates, so this one works word by word from stubs/backend/dict.tsv (a few hundred common
// Chinese/English words and phrases, longest match first); unknown words are kept as they are.
// It also gives pinyin (pinyin4j), a rough English phonetic, and dictionary entries.
package backend;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

final class Translator {

    private static final Pattern EN_TOKEN = Pattern.compile("[A-Za-z]+(?:'[A-Za-z]+)?|\\d+(?:[.,]\\d+)*|\\s+|.");
    /** English articles, which Chinese leaves out */
    private static final Set<String> ARTICLES = Set.of("the", "a", "an");
    private static final String ZH_PUNCT = "，。？！：；、（）“”‘’";
    private static final String[] EN_PUNCT = {",", ".", "?", "!", ":", ";", ",", "(", ")", "\"", "\"", "'", "'"};

    /** first English for each Chinese entry, first Chinese for each (lower-case) English entry */
    private final Map<String, String> zhToEn = new HashMap<>();
    private final Map<String, String> enToZh = new HashMap<>();
    /** every meaning, for dictionary lookups */
    private final Map<String, Set<String>> zhMeanings = new HashMap<>();
    private final Map<String, Set<String>> enMeanings = new HashMap<>();
    private int maxZhLength = 1;
    private int maxEnWords = 1;

    Translator(Path dict) throws IOException {
        for (String line : Files.readAllLines(dict, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] pair = line.split("\t");
            if (pair.length < 2) continue;
            String zh = pair[0].trim();
            String en = pair[1].trim();
            String enKey = en.toLowerCase(Locale.ROOT);
            zhToEn.putIfAbsent(zh, en);
            enToZh.putIfAbsent(enKey, zh);
            zhMeanings.computeIfAbsent(zh, k -> new LinkedHashSet<>()).add(en);
            enMeanings.computeIfAbsent(enKey, k -> new LinkedHashSet<>()).add(zh);
            maxZhLength = Math.max(maxZhLength, zh.length());
            maxEnWords = Math.max(maxEnWords, enKey.split(" ").length);
        }
    }

    /** stubs/backend/dict.tsv, looked for above the class files and the working folder. */
    static Path findDictionary() {
        List<Path> starts = new ArrayList<>();
        try {
            if (Translator.class.getProtectionDomain().getCodeSource() != null) {
                starts.add(Paths.get(Translator.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
            }
        } catch (URISyntaxException | RuntimeException ignored) {
        }
        starts.add(Paths.get(System.getProperty("user.dir")).toAbsolutePath());
        for (Path start : starts) {
            for (Path dir = start; dir != null; dir = dir.getParent()) {
                Path file = dir.resolve("stubs/backend/dict.tsv");
                if (Files.isRegularFile(file)) return file;
            }
        }
        throw new IllegalStateException("stubs/backend/dict.tsv not found");
    }

    /** "zh" for any Chinese code (zh-CHS, zh-Hans, zh-CN), "en" for English, else the base code; "" for none or auto. */
    static String normalize(String code) {
        if (code == null || code.isBlank() || code.equalsIgnoreCase("auto")) return "";
        String c = code.trim().toLowerCase(Locale.ROOT);
        if (c.startsWith("zh")) return "zh";
        int dash = c.indexOf('-');
        return dash > 0 ? c.substring(0, dash) : c;
    }

    static boolean isHan(int codePoint) {
        return Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN;
    }

    static boolean hasHan(String text) {
        return text != null && text.codePoints().anyMatch(Translator::isHan);
    }

    /** "zh" when the text holds Chinese characters, else "en". */
    static String detect(String text) {
        return hasHan(text) ? "zh" : "en";
    }

    String translate(String text, String from, String to) {
        if (text == null || text.isEmpty()) return "";
        String source = normalize(from);
        if (source.isEmpty()) source = detect(text);
        String target = normalize(to);
        if (target.isEmpty()) target = source.equals("zh") ? "en" : "zh";
        if (source.equals(target)) return text;
        List<String> lines = new ArrayList<>();
        for (String line : text.split("\n", -1)) {
            if (target.equals("en")) lines.add(toEnglish(line));
            else if (target.equals("zh")) lines.add(toChinese(line));
            else lines.add(line);
        }
        return String.join("\n", lines);
    }

    private String toEnglish(String line) {
        StringBuilder out = new StringBuilder();
        boolean spaceBefore = false;
        int i = 0;
        while (i < line.length()) {
            char c = line.charAt(i);
            int punct = ZH_PUNCT.indexOf(c);
            if (isHan(c)) {
                String word = null;
                for (int k = Math.min(maxZhLength, line.length() - i); k >= 1 && word == null; k--) {
                    word = zhToEn.get(line.substring(i, i + k));
                    if (word != null) i += k;
                }
                if (word == null) {
                    word = String.valueOf(c);
                    i++;
                }
                if (spaceBefore) out.append(' ');
                out.append(word);
                spaceBefore = true;
            } else if (punct >= 0) {
                out.append(EN_PUNCT[punct]);
                spaceBefore = "(\"'".indexOf(EN_PUNCT[punct].charAt(0)) < 0;
                i++;
            } else if (Character.isWhitespace(c)) {
                spaceBefore = out.length() > 0;
                i++;
            } else {
                int end = i;
                while (end < line.length() && !isHan(line.charAt(end)) && ZH_PUNCT.indexOf(line.charAt(end)) < 0
                        && !Character.isWhitespace(line.charAt(end))) end++;
                if (spaceBefore && Character.isLetterOrDigit(c)) out.append(' ');
                out.append(line, i, end);
                spaceBefore = true;
                i = end;
            }
        }
        return capitalize(out.toString());
    }

    private static String capitalize(String text) {
        StringBuilder out = new StringBuilder(text);
        boolean start = true;
        for (int i = 0; i < out.length(); i++) {
            char c = out.charAt(i);
            if (start && Character.isLetter(c)) {
                out.setCharAt(i, Character.toUpperCase(c));
                start = false;
            } else if (c == '.' || c == '?' || c == '!') {
                start = true;
            } else if (!Character.isWhitespace(c)) {
                start = false;
            }
        }
        return out.toString();
    }

    private String toChinese(String line) {
        List<String> tokens = new ArrayList<>();
        Matcher m = EN_TOKEN.matcher(line);
        while (m.find()) tokens.add(m.group());
        StringBuilder out = new StringBuilder();
        boolean lastLatin = false;
        for (int i = 0; i < tokens.size(); i++) {
            String token = tokens.get(i);
            if (Character.isLetter(token.charAt(0)) && token.charAt(0) < 0x250) {
                String zh = null;
                int used = 0;
                for (int n = maxEnWords; n >= 1 && zh == null; n--) {
                    List<String> words = new ArrayList<>();
                    int j = i;
                    while (j < tokens.size() && words.size() < n) {
                        String t = tokens.get(j);
                        if (Character.isLetter(t.charAt(0))) words.add(t);
                        else if (!t.equals(" ") || words.isEmpty()) break;
                        j++;
                    }
                    if (words.size() == n) {
                        zh = n == 1 ? wordToChinese(words.get(0)) : enToZh.get(String.join(" ", words).toLowerCase(Locale.ROOT));
                        used = j - i;
                    }
                }
                if (zh == null && ARTICLES.contains(token.toLowerCase(Locale.ROOT))) {
                    continue;
                }
                if (zh != null) {
                    out.append(zh);
                    lastLatin = false;
                    i += used - 1;
                } else {
                    if (lastLatin) out.append(' ');
                    out.append(token);
                    lastLatin = true;
                }
            } else if (Character.isWhitespace(token.charAt(0))) {
                // words are joined without spaces in Chinese; kept only between kept Latin words
            } else if (Character.isDigit(token.charAt(0))) {
                if (lastLatin) out.append(' ');
                out.append(token);
                lastLatin = true;
            } else {
                int punct = ",.?!:;()".indexOf(token.charAt(0));
                out.append(punct >= 0 ? String.valueOf("，。？！：；（）".charAt(punct)) : token);
                lastLatin = false;
            }
        }
        return out.toString();
    }

    /** One English word, also tried without a plural, past or -ing ending. */
    private String wordToChinese(String word) {
        String w = word.toLowerCase(Locale.ROOT);
        for (String candidate : stems(w)) {
            String zh = enToZh.get(candidate);
            if (zh != null) return zh;
        }
        return null;
    }

    private static List<String> stems(String w) {
        List<String> list = new ArrayList<>();
        list.add(w);
        if (w.endsWith("'s")) list.add(w.substring(0, w.length() - 2));
        if (w.endsWith("ies")) list.add(w.substring(0, w.length() - 3) + "y");
        if (w.endsWith("es")) list.add(w.substring(0, w.length() - 2));
        if (w.endsWith("s")) list.add(w.substring(0, w.length() - 1));
        if (w.endsWith("ed")) {
            list.add(w.substring(0, w.length() - 2));
            list.add(w.substring(0, w.length() - 1));
        }
        if (w.endsWith("ing")) {
            list.add(w.substring(0, w.length() - 3));
            list.add(w.substring(0, w.length() - 3) + "e");
        }
        return list;
    }

    /** Pinyin with tone marks, syllables spaced; other characters kept. */
    static String pinyin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
        format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        StringBuilder out = new StringBuilder();
        boolean lastSyllable = false;
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                readings = isHan(c) ? PinyinHelper.toHanyuPinyinStringArray(c, format) : null;
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            if (readings != null && readings.length > 0) {
                if (out.length() > 0 && !Character.isWhitespace(out.charAt(out.length() - 1))) out.append(' ');
                // pinyin4j writes the third tone with a breve; pinyin uses the caron
                out.append(readings[0].replace('ă', 'ǎ').replace('ĕ', 'ě').replace('ĭ', 'ǐ').replace('ŏ', 'ǒ').replace('ŭ', 'ǔ'));
                lastSyllable = true;
            } else {
                if (lastSyllable && Character.isLetterOrDigit(c)) out.append(' ');
                out.append(c);
                lastSyllable = false;
            }
        }
        return out.toString();
    }

    private static final String[][] SOUNDS = {{"tion", "ʃən"}, {"igh", "aɪ"}, {"sh", "ʃ"}, {"ch", "tʃ"}, {"th", "θ"},
            {"ph", "f"}, {"ng", "ŋ"}, {"ck", "k"}, {"qu", "kw"}, {"ee", "iː"}, {"ea", "iː"}, {"oo", "uː"}, {"ou", "aʊ"},
            {"ow", "əʊ"}, {"ai", "eɪ"}, {"ay", "eɪ"}, {"a", "æ"}, {"e", "e"}, {"i", "ɪ"}, {"o", "ɒ"}, {"u", "ʌ"},
            {"y", "ɪ"}, {"c", "k"}, {"x", "ks"}, {"j", "dʒ"}};

    /** A rough phonetic spelling by letter rules, e.g. "think" gives "/θɪŋk/". */
    static String phonetic(String word) {
        String w = word.toLowerCase(Locale.ROOT);
        StringBuilder out = new StringBuilder("/");
        int i = 0;
        while (i < w.length()) {
            if (i > 0 && w.charAt(i) == w.charAt(i - 1) && "aeiou".indexOf(w.charAt(i)) < 0) {
                i++;
                continue;
            }
            String sound = null;
            for (String[] rule : SOUNDS) {
                if (w.startsWith(rule[0], i)) {
                    sound = rule[1];
                    i += rule[0].length();
                    break;
                }
            }
            if (sound == null) sound = String.valueOf(w.charAt(i++));
            out.append(sound);
        }
        return out.append('/').toString();
    }

    /** Transliteration (lang/zy): Chinese to Latin script gives pinyin; anything else stays. */
    String transliterate(String text, String toScript) {
        if (text == null) return "";
        boolean toLatin = toScript == null || toScript.isBlank() || toScript.equalsIgnoreCase("Latn");
        return toLatin && hasHan(text) ? pinyin(text) : text;
    }

    /**
     * Dictionary entries for the known words of a text: the word, its pinyin (Chinese) or phonetic
     * (English), and its meanings. Ten at most.
     */
    List<Map<String, Object>> lookup(String text) {
        Map<String, Set<String>> found = new LinkedHashMap<>();
        if (hasHan(text)) {
            int i = 0;
            while (i < text.length()) {
                String hit = null;
                for (int k = Math.min(maxZhLength, text.length() - i); k >= 1 && hit == null; k--) {
                    String candidate = text.substring(i, i + k);
                    if (zhMeanings.containsKey(candidate)) hit = candidate;
                }
                if (hit != null) {
                    found.putIfAbsent(hit, zhMeanings.get(hit));
                    i += hit.length();
                } else {
                    i++;
                }
            }
        } else {
            Matcher m = Pattern.compile("[A-Za-z]+(?:'[A-Za-z]+)?").matcher(text);
            while (m.find()) {
                String w = m.group().toLowerCase(Locale.ROOT);
                for (String candidate : stems(w)) {
                    if (enMeanings.containsKey(candidate)) {
                        found.putIfAbsent(candidate, enMeanings.get(candidate));
                        break;
                    }
                }
            }
        }
        List<Map<String, Object>> entries = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : found.entrySet()) {
            if (entries.size() == 10) break;
            boolean zh = hasHan(e.getKey());
            String sound = zh ? pinyin(e.getKey()) : phonetic(e.getKey());
            List<String> meanings = new ArrayList<>(e.getValue());
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("wordName", e.getKey());
            entry.put("pinYin", sound);
            entry.put("phEn", zh ? "" : sound);
            entry.put("phAm", zh ? "" : sound);
            entry.put("part", "");
            entry.put("listSymbols", meanings);
            entry.put("listMeans", meanings);
            entry.put("listExchange", new ArrayList<String>());
            entry.put("listCore", new ArrayList<String>());
            entries.add(entry);
        }
        return entries;
    }
}
