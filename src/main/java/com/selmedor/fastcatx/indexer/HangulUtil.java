package com.selmedor.fastcatx.indexer;

/**
 * Terms for keyword completion: the prefixes of a word as it is typed, and its initial consonants
 * (chosung).
 */
public class HangulUtil {

	private static final String CHO = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";

	/**
	 * Every prefix of word, shortest first; a prefix ending in a Hangul syllable is preceded by the
	 * forms that syllable passes through while it is typed. "삼성" gives "ㅅ 사 삼 삼ㅅ 삼서 삼성".
	 */
	public static String makeHangulPrefix(String word, char delimiter) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < word.length(); i++) {
			String head = word.substring(0, i);
			char c = word.charAt(i);
			if (isSyllable(c)) {
				int index = c - 0xAC00;
				sb.append(head).append(CHO.charAt(index / 588)).append(delimiter);
				if (index % 28 > 0) {
					sb.append(head).append((char) (0xAC00 + index / 28 * 28)).append(delimiter);
				}
			}
			sb.append(head).append(c).append(delimiter);
		}
		return trimLast(sb);
	}

	/**
	 * Every prefix of word with each Hangul syllable replaced by its initial consonant, shortest
	 * first. "삼성전자" gives "ㅅ ㅅㅅ ㅅㅅㅈ ㅅㅅㅈㅈ".
	 */
	public static String makeHangulChosung(String word, char delimiter) {
		StringBuilder chosung = new StringBuilder();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < word.length(); i++) {
			char c = word.charAt(i);
			chosung.append(isSyllable(c) ? CHO.charAt((c - 0xAC00) / 588) : c);
			sb.append(chosung).append(delimiter);
		}
		return trimLast(sb);
	}

	private static boolean isSyllable(char c) {
		return c >= 0xAC00 && c <= 0xD7A3;
	}

	private static String trimLast(StringBuilder sb) {
		return sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1);
	}
}
