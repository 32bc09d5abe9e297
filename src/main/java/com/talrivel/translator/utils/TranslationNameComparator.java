/*
 * Orders CommBean items by name. Names starting with a Chinese character or a Latin letter sort
 * before digit-led names, which sort before all others. Ties are settled by pinyin initial,
 * character class, the letter itself or the full pinyin, then by recursion on the rest of both
 * strings. The counter i is reset in compare, so only the first character pair compares pinyin
 * initials before character class; deeper steps compare class first.
 */
package com.talrivel.translator.utils;

import com.talrivel.translator.bean.TranslationListBean;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// 实现Comparator接口，并重写compare方法
public final class TranslationNameComparator implements Comparator {

    /**
     * Recursion depth within one compare call; 1 marks the first character pair.
     */
    public int i = 0;

    public final int compareNames(String name1, String name2) {

        i++;
        //如果name1和name2都没有内容   认为name1和name2相同
        if (name1.length() == 0 && name2.length() == 0) {
            return 0;
        }
        //如果name1为空  name2不为空  认为name1小于name2     name1放在name2之前
        if (name1.length() == 0) {
            return -1;
        }
        //如果name2为空  name1不为空  认为name1大于name2     name1放在name2之后
        if (name2.length() == 0) {
            return 1;
        }

        String str1 = name1.substring(0, 1);
        String str2 = name2.substring(0, 1);
        int charClass1 = 0;
        int charClass2 = 0;
        //第一步检验首字符是否为中文或字母  是则为10
        if (isChinese(name1) || isLetter(name1)) {
            // Chinese and letters share 10 here, so this step does not split them; getCharClass
            // separates them later.
            charClass1 = 10;
        } else

            //检验是否是数字  是则为8
            if (isDigit(name1)) {
                charClass1 = 8;
            }

        if (isChinese(name2) || isLetter(name2)) {
            charClass2 = 10;
        } else if (isDigit(name2)) {
            charClass2 = 8;
        }

        //第一步开始进行str1  str2的检验
        if (charClass1 > charClass2) {
            return -1;
        } else if (charClass1 < charClass2) {
            return 1;
        }

        //如果str1 str2都是数字或其他字符则直接进行字符比较
        if (charClass1 < 9 && charClass2 < 9) {
            int res = str1.compareTo(str2);
            if (res != 0) {
                return res;
            }
            return compareNames(name1.substring(1), name2.substring(1));    //截取后递归调用
        }

        //拿到str1  str2  全拼的首字母
        String str1Pinyin = PinyinUtils.toPinyin(name1).substring(0, 1);
        String str2Pinyin = PinyinUtils.toPinyin(name2).substring(0, 1);

        //如果是首次比较  直接比较首字符的汉语拼音
        if (i == 1) {
            int res = str1Pinyin.compareTo(str2Pinyin);
            if (res != 0) {
                return res;
            }
        }

        int class1 = getCharClass(name1);
        int class2 = getCharClass(name2);
        //验证是否他们是同一类，汉字优先于字母，字母优先于数字
        if (class1 > class2) {
            return -1;
        } else if (class1 < class2) {
            return 1;
        }

        //不是首次比较  则比较首字符的汉语拼音
        if (i != 1) {
            int res = str1Pinyin.compareTo(str2Pinyin);
            if (res != 0) return res;
        }

        //判断str1 和 str2  都是字母
        if (isLetter(name1) && isLetter(name2)) {
            int res = str1.compareTo(str2);
            if (res != 0) return res;
        }

        //判断str1 和 str2  都是汉字
        if (isChinese(name1) && isChinese(name2)) {
            //拿到str1 str2的全拼
            str1Pinyin = PinyinUtils.toPinyin(name1);
            str2Pinyin = PinyinUtils.toPinyin(name2);
            int res = str1Pinyin.compareTo(str2Pinyin);
            if (res != 0) return res;
            res = str1.compareTo(str2);
            if (res != 0) return res;
        }

        //递归执行
        return compareNames(name1.substring(1), name2.substring(1));
    }

    //返回name1与name2的排列结果，依赖于compareNames(String name1，String name2)
    @Override
    public final int compare(Object o1, Object o2) {
        // Resetting the depth makes each compare call treat its first character pair specially;
        // the casts throw if the items are not CommBean.
        i = 0;
        return compareNames(((TranslationListBean.CommBean) o1).getName(), ((TranslationListBean.CommBean) o2).getName());
    }

    /**
     * Tests only the first character against U+4E00–U+9FA5; compareNames calls it only after
     * checking that the name is not empty, since charAt(0) would throw on an empty name.
     */
    public static boolean isChinese(String str) {
        char c = str.charAt(0);

        String tempStr = "" + c;
        Pattern p = Pattern.compile("[\\u4E00-\\u9FA5]+");
        Matcher m = p.matcher(tempStr);
        return m.matches() ? true : false;
    }

    public static boolean isLetter(String ch) {
        char c = ch.charAt(0);
        String tempStr = "" + c;
        Pattern p = Pattern.compile("^[A-Za-z]+$");
        Matcher m = p.matcher(tempStr);
        return m.matches() ? true : false;
    }

    public static boolean isDigit(String ch) {
        char c = ch.charAt(0);
        String tempstr = "" + c;
        Pattern p = Pattern.compile("^[0-9]+$");
        Matcher m = p.matcher(tempstr);
        return m.matches() ? true : false;
    }

    /**
     * Class ranks used by compareNames; unlike the first step, letters (9) rank below Chinese
     * (10).
     */
    public static int getCharClass(String ch) {
        //返回值判断汉字、字母、数字
        if (isChinese(ch))
            return 10;
        else if (isLetter(ch))
            return 9;
        else if (isDigit(ch))
            return 8;
        else
            return 0;
    }
}
