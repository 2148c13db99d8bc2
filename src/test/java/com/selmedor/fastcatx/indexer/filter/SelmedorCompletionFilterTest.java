/*
 * Checks the search field that the completion filter builds from a multi-word keyword.
 */
package com.selmedor.fastcatx.indexer.filter;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SelmedorCompletionFilterTest {

	@Test
	public void buildsSearchFromPrefixesAndChosung() {
		Map<String, Object> item = new HashMap<String, Object>();
		item.put("keyword", "삼성 전자");
		// For each space-separated word, makeHangulPrefix output and then makeHangulChosung
		// output, each followed by a space, so the string ends in one.
		assertEquals("ㅅ 사 삼 삼ㅅ 삼서 삼성 ㅅ ㅅㅅ ㅈ 저 전 전ㅈ 전자 ㅈ ㅈㅈ ",
				new SelmedorCompletionFilter().filter(item).get("search"));
	}
}
