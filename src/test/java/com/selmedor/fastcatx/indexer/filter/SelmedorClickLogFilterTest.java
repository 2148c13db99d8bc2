/*
 * Checks the click-log filter's score for a given click count and the rows it drops by returning
 * null.
 */
package com.selmedor.fastcatx.indexer.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SelmedorClickLogFilterTest {

	/**
	 * Builds a three-field row; the tests change only the count or add a fourth field.
	 */
	private static Map<String, Object> row(String count) {
		Map<String, Object> item = new HashMap<String, Object>();
		item.put("keyword", "삼성");
		item.put("count", count);
		item.put("date", "20261201");
		return item;
	}

	@Test
	public void scoresClickCountOnLogScale() {
		// Count 1 is expected to score 173, and count 3000 to score 2000.
		assertEquals(173, new SelmedorClickLogFilter().filter(row("1")).get("score"));
		assertEquals(2000, new SelmedorClickLogFilter().filter(row("3000")).get("score"));
	}

	@Test
	public void dropsRowsOfOtherSizeOrZeroCount() {
		SelmedorClickLogFilter filter = new SelmedorClickLogFilter();
		// A zero count drops the row.
		assertNull(filter.filter(row("0")));
		Map<String, Object> four = row("5");
		// A fourth field also drops the row, even with a valid count.
		four.put("extra", "x");
		assertNull(filter.filter(four));
	}
}
