/*
 * Checks how the tour completion filter splits a keyword that contains parentheses and a slash.
 */
package com.selmedor.fastcatx.indexer.filter;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SelmedorTourCompletionFilterTest {

	@Test
	public void replacesParenthesesAndSlashesBeforeSplitting() {
		Map<String, Object> item = new HashMap<String, Object>();
		item.put("keyword", "괌(PIC)/투어");
		// Three spaces stand where ")/" was, one per separator and one for the empty term between
		// them.
		assertEquals("ㄱ 과 괌 ㄱ P PI PIC P PI PIC   ㅌ 투 투ㅇ 투어 ㅌ ㅌㅇ ",
				new SelmedorTourCompletionFilter().filter(item).get("search"));
	}
}
