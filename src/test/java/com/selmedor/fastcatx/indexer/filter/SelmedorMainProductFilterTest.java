/*
 * Checks the main-product filter: id taken from productCode, bundleKey replaced by a hex digest or
 * by null, and a comma list split into an array.
 */
package com.selmedor.fastcatx.indexer.filter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SelmedorMainProductFilterTest {

	/**
	 * Only bundleKey varies between rows; productCode and the attribute list stay fixed.
	 */
	private static Map<String, Object> row(String bundleKey) {
		Map<String, Object> item = new HashMap<String, Object>();
		item.put("productCode", "P1");
		item.put("bundleKey", bundleKey);
		item.put("nAttributeValueSeq", "1,2");
		return item;
	}

	@Test
	public void setsIdHashesBundleKeyAndSplitsAttributes() {
		Map<String, Object> result = new SelmedorMainProductFilter().filter(row("abc"));
		assertEquals("P1", result.get("id"));
		// The expected 32-hex-digit digest of "abc"; the raw key is not kept.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", result.get("bundleKey"));
		// "1,2" becomes a two-element array under the same key.
		assertArrayEquals(new Object[] {"1", "2"}, (Object[]) result.get("nAttributeValueSeq"));
	}

	@Test
	public void blankOrUnderscoreBundleKeyBecomesNull() {
		SelmedorMainProductFilter filter = new SelmedorMainProductFilter();
		// A blank key and a lone underscore both leave bundleKey present but null.
		assertNull(filter.filter(row(" ")).get("bundleKey"));
		assertNull(filter.filter(row("_")).get("bundleKey"));
	}

	@Test
	public void rowWithoutProductCodeGivesEmptyMap() {
		Map<String, Object> item = row("abc");
		item.remove("productCode");
		// With no productCode the result is an empty map, which the indexer treats as a dropped
		// row.
		assertTrue(new SelmedorMainProductFilter().filter(item).isEmpty());
	}
}
