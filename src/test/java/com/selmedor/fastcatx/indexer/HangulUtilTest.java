/*
 * Checks the typing-form prefixes and initial-consonant prefixes from HangulUtil on Hangul, mixed
 * Latin text and an empty word.
 */
package com.selmedor.fastcatx.indexer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HangulUtilTest {

	@Test
	public void prefixesPassThroughTypingForms() {
		assertEquals("ㅅ 사 삼 삼ㅅ 삼서 삼성", HangulUtil.makeHangulPrefix("삼성", ' '));
		// 가 has no final consonant (index % 28 is 0), so only ㄱ comes before it and no extra
		// syllable form is added.
		assertEquals("ㄱ 가 가a", HangulUtil.makeHangulPrefix("가a", ' '));
		assertEquals("L LG LGㅍ LG포 LG폰", HangulUtil.makeHangulPrefix("LG폰", ' '));
		// Empty input gives an empty string, since trimLast returns "" for an empty builder.
		assertEquals("", HangulUtil.makeHangulPrefix("", ' '));
	}

	@Test
	public void chosungKeepsOtherCharacters() {
		assertEquals("ㅅ ㅅㅅ ㅅㅅㅈ ㅅㅅㅈㅈ", HangulUtil.makeHangulChosung("삼성전자", ' '));
		assertEquals("L LG LGㅍ", HangulUtil.makeHangulChosung("LG폰", ' '));
		assertEquals("", HangulUtil.makeHangulChosung("", ' '));
	}
}
