/*
 * Checks that the option filter splits a comma list of attribute values under the camel-case key
 * and under the upper-case key.
 */
package com.selmedor.fastcatx.indexer.filter;

import static org.junit.Assert.assertArrayEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SelmedorOptionFilterTest {

	@Test
	public void splitsAttributesUnderTheKeyTheyCameFrom() {
		SelmedorOptionFilter filter = new SelmedorOptionFilter();
		Map<String, Object> item = new HashMap<String, Object>();
		item.put("nAttributeValueSeq", "1,2");
		assertArrayEquals(new Object[] {"1", "2"}, (Object[]) filter.filter(item).get("nAttributeValueSeq"));

		Map<String, Object> upper = new HashMap<String, Object>();
		// The upper-case key keeps its own name, and the surrounding spaces are trimmed before the
		// split, giving 5 and 6.
		upper.put("NATTRIBUTEVALUESEQ", " 5,6 ");
		assertArrayEquals(new Object[] {"5", "6"}, (Object[]) filter.filter(upper).get("NATTRIBUTEVALUESEQ"));
	}
}
