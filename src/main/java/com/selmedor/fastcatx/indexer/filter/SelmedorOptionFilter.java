/*
 * Splits the comma-separated attribute-sequence text, found under either the camel-case or the
 * upper-case key, into an array stored back under that same key. The record is always returned,
 * even after an exception is logged.
 */
package com.selmedor.fastcatx.indexer.filter;

import com.selmedor.fastcatx.indexer.Filter;

import java.util.ArrayList;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SelmedorOptionFilter implements Filter {

	protected static Logger logger = LoggerFactory.getLogger(SelmedorOptionFilter.class);

	/**
	 * Both fields are overwritten on every call. attribute is reset to null first, so a record
	 * without either key writes nothing. An empty value becomes a one-element array holding an
	 * empty string.
	 */
	private String attribute;
	private String fieldName;

	@Override
	public Map<String, Object> filter(final Map<String, Object> item) {

		try {
			attribute = null;
			if (item.get("nAttributeValueSeq") != null) {
				attribute = item.get("nAttributeValueSeq").toString().trim();
				fieldName = "nAttributeValueSeq";
			} else if (item.get("NATTRIBUTEVALUESEQ") != null) {
				attribute = item.get("NATTRIBUTEVALUESEQ").toString().trim();
				fieldName = "NATTRIBUTEVALUESEQ";
			}

			ArrayList<String> arr = new ArrayList<String>();
			if (attribute != null) {
				for (String seq : attribute.split(",")) {
					arr.add(seq);
				}
				item.put(fieldName, arr.toArray());
			}

		} catch (Exception e) {
			logger.error("[Option Filter Exception] : " + e);
		}
		return item;
	}
}
