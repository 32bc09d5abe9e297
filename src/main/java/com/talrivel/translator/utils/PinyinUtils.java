/*
 * Converts the first character of a string into pinyin using pinyin4j, for indexing and sorting
 * names. A fixed map replaces certain leading characters with another character before lookup, so
 * a surname with several readings gets one chosen reading. getFirstLetter returns a single
 * uppercase index letter or "#". toPinyin returns the uppercase, toneless pinyin of the first
 * character, or the first character uppercased when it is not Chinese.
 */
package com.talrivel.translator.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.HashMap;
import java.util.regex.Pattern;

public final class PinyinUtils {
    //多音姓氏对应按姓氏读音取拼音的字
    public static final HashMap<String, String> simplifiedMap;

    static {
        (simplifiedMap = new HashMap<String, String>()).put("\u91cd", "\u866b");
        simplifiedMap.put("\u8d3e", "\u7532");
        simplifiedMap.put("\u77bf", "\u6e20");
        simplifiedMap.put("\u5355", "\u64c5");
        simplifiedMap.put("\u6c88", "\u5ba1");
        simplifiedMap.put("\u89e3", "\u8c22");
        simplifiedMap.put("\u4fde", "\u4e8e");
        simplifiedMap.put("\u66fe", "\u589e");
    }

    public static String getFirstLetter(String fullPinYin) {
        if (fullPinYin == null) {
            return "#";
        }
        if (fullPinYin.trim().length() == 0) {
            return "#";
        }
        // Tests the untrimmed first character, so a leading space gives "#" even when a letter
        // follows it.
        if (!isChinese(fullPinYin) && !Pattern.compile("^[A-Za-z]+$").matcher(fullPinYin.charAt(0) + "").matches()) {
            return "#";
        }
        char charAt = fullPinYin.trim().substring(0, 1).charAt(0);
        if (Pattern.compile("^[A-Za-z]+$").matcher(charAt + "").matches()) {
            return (charAt + "").toUpperCase();
        }
        String result;
        if (fullPinYin.trim().length() < 1) {
            result = null;
        } else {
            final String substring = fullPinYin.trim().substring(0, 1);
            String source;
            if (PinyinUtils.simplifiedMap.containsKey(substring)) {
                source = PinyinUtils.simplifiedMap.get(substring);
            } else {
                // Without a mapping the untrimmed input is used; its first char is the Chinese
                // character, because inputs starting with whitespace already returned "#".
                source = fullPinYin;
            }
            final char firstChar = source.charAt(0);
            final String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(firstChar);
            String letter;
            if (pinyinArray != null) {
                // Takes the first letter of the first reading; for example, a reading returned as
                // "zhong1" gives "Z". Characters pinyin4j cannot convert are used as they are.
                letter = pinyinArray[0].charAt(0) + "";
            } else {
                letter = firstChar + "";
            }
            result = letter.toUpperCase();
        }
        if (result == null || result.length() <= 0) {
            result = "#";
        } else {
            result = result.substring(0, 1);
        }
        return result;
    }

    public static String toPinyin(String chinese) {
        if (chinese.length() < 1) {
            return null;
        }
        // Non-Chinese input returns only its first character uppercased, so "apple" gives "A".
        if (!isChinese(chinese)) {
            return chinese.substring(0, 1).toUpperCase();
        }
        final String substring = chinese.substring(0, 1);
        char[] charArray;
        if (PinyinUtils.simplifiedMap.containsKey(substring)) {
            charArray = PinyinUtils.simplifiedMap.get(substring).toCharArray();
        } else {
            charArray = substring.toCharArray();
        }
        final String[] array = new String[charArray.length];
        final HanyuPinyinOutputFormat outputFormat = new HanyuPinyinOutputFormat();
        outputFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        outputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // Output is uppercase and toneless and writes ü as V, so a reading lv3 becomes "LV".
        outputFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        String s = "";
        try {
            for (final char c : charArray) {
                String s2;
                // Characters outside the range are copied unchanged; for a Chinese character with
                // several readings, only the first reading is used.
                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                    s2 = s + PinyinHelper.toHanyuPinyinStringArray(c, outputFormat)[0];
                } else {
                    s2 = s + Character.toString(c);
                }
                s = s2;
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return s.toUpperCase();
    }

    public static boolean isChinese(String str) {
        // Only the first char is checked against U+4E00 to U+9FA5; an empty string throws.
        return Pattern.compile("[\\u4E00-\\u9FA5]+").matcher(str.charAt(0) + "").matches();
    }
}
