/*
 * Sorts TranslationListBean.CommBean items by name using first-character classes: Chinese or ASCII
 * letter first, then digits, then everything else. compare clears a counter and calls
 * compareNames, which examines one leading character per call and recurses on the remainders when
 * nothing decides. On the top-level call the pinyin initial is checked before the
 * Chinese-over-letter rank; on recursive calls the rank comes first. Pinyin of Chinese first
 * characters comes from PinyinUtils.toPinyin.
 */
package com.talrivel.translator.utils;

import com.talrivel.translator.bean.TranslationListBean;

import java.util.Comparator;
import java.util.regex.Pattern;

@SuppressWarnings("rawtypes")
public final class PinyinNameComparator implements Comparator {
	/**
	 * Reset by compare and raised by every compareNames call, so 1 means the top-level comparison.
	 */
	public int compareCount = 0;//比较次数

	/**
	 * compareNames uses this rank to put Chinese before letters when the pinyin initials match.
	 */
	public static int getSortLevel(String str) {
		if (isChinese(str)) {
			return 10;
		} else if (isLetters(str)) {
			return 9;
		} else if (isDigits(str)) {
			return 8;
		} else {
			return 0;
		}
	}

	/**
	 * Only the first character is matched; an empty string throws StringIndexOutOfBoundsException
	 * here and in the two checks below.
	 */
	public static boolean isChinese(String str) {
		Pattern pattern = Pattern.compile("[\\u4E00-\\u9FA5]+");
		char c = str.charAt(0);
		return pattern.matcher(c + "").matches();
	}

	public static boolean isLetters(String str) {
		Pattern pattern = Pattern.compile("^[A-Za-z]+$");
		char c = str.charAt(0);
		return pattern.matcher(c + "").matches();
	}

	public static boolean isDigits(String str) {
		Pattern pattern = Pattern.compile("^[0-9]+$");
		char c = str.charAt(0);
		return pattern.matcher(c + "").matches();
	}

	public final int compareNames(String str1, String str2) {
		compareCount++;

		//都没字符了
		if (str1.length() == 0 && str2.length() == 0) return 0;
		//前字符串无字符了
		if (str1.length() == 0) return -1;
		//后字符串无字符了
		if (str2.length() == 0) return 1;

		String pinyin1 = str1.substring(0, 1);  //取出第一个字
		String pinyin2 = str2.substring(0, 1);

		int sortKey1 = 0;   //装载字符串1的第一个字的优先级
		int sortKey2 = 0;   //装载字符串2的第一个字的优先级

		//取出字符的优先级：中文和英文在前，其次数字，其余最后
		if (isChinese(str1) || isLetters(str1)) {
			sortKey1 = 10;
		} else if (isDigits(str1)) {
			sortKey1 = 8;
		} else {
			sortKey1 = 0;
		}

		if (isChinese(str2) || isLetters(str2)) {
			sortKey2 = 10;
		} else if (isDigits(str2)) {
			sortKey2 = 8;
		} else {
			sortKey2 = 0;
		}

		//优先级高的排名在前
		if (sortKey1 > sortKey2) return -1;
		else if (sortKey1 < sortKey2) return 1;

		//数字及其他字符，直接比较第一个字
		if (sortKey1 < 9 && sortKey2 < 9) {
			// Both first characters are digits or both are other characters here, so char order
			// decides and a tie moves on to the next characters.
			int rank = pinyin1.compareTo(pinyin2);
			if (rank != 0) return rank;
			else return compareNames(str1.substring(1), str2.substring(1));
		}

		//中文与中文，以及中文和英文，取拼音首字母
		String _pinyin1 = PinyinUtils.toPinyin(str1).substring(0, 1);
		String _pinyin2 = PinyinUtils.toPinyin(str2).substring(0, 1);

		//首次比较时先比较拼音首字母
		if (compareCount == 1) {
			int rank = _pinyin1.compareTo(_pinyin2);
			if (rank != 0) {
				return rank;
			}
		}

		//计算第一个字符的排名值，中文在英文之前
		int that1stcharRank1 = getSortLevel(str1);
		int that1stcharRank2 = getSortLevel(str2);

		if (that1stcharRank1 > that1stcharRank2)
			return -1;
		else if (that1stcharRank1 < that1stcharRank2)
			return 1;

		//非首次比较时在排名值之后再比较拼音首字母
		if (compareCount != 1) {
			int rank = _pinyin1.compareTo(_pinyin2);
			if (rank != 0) return rank;
		}

		//都是英文字母，比较第一个字符
		if (isLetters(str1) && isLetters(str2)) {
			int rank = pinyin1.compareTo(pinyin2);
			if (rank != 0) return rank;
		}

		//都是中文，先比较第一个字的拼音，再比较第一个字本身
		if (isChinese(str1) && isChinese(str2)) {
			// Only the first character of each name is converted, so this compares readings such
			// as "AN" and "AI" before the raw characters.
			int pinyin_ret = PinyinUtils.toPinyin(str1).compareTo(PinyinUtils.toPinyin(str2));
			if (pinyin_ret != 0) return pinyin_ret;
			int ascii_ret = pinyin1.compareTo(pinyin2);
			if (ascii_ret != 0) return ascii_ret;
		}

		//都没比出来，进去比较下一个字
		return compareNames(str1.substring(1), str2.substring(1));
	}


	@Override
	public final int compare(Object o1, Object o2) {
		//重置比较次数
		compareCount = 0;

		// Both arguments are cast to TranslationListBean.CommBean, so any other element type
		// throws ClassCastException.
		String str1 = ((TranslationListBean.CommBean) o1).getName();
		String str2 = ((TranslationListBean.CommBean) o2).getName();

		return compareNames(str1, str2);

	}


}
