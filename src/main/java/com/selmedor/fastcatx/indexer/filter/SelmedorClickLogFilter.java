/*
 * Scores click-log records for indexing: a record with exactly three entries and a nonzero "count"
 * gains a log-scaled "score" field, and any other record yields null.
 */
package com.selmedor.fastcatx.indexer.filter;

import com.selmedor.fastcatx.indexer.Filter;

import java.util.Map;

public class SelmedorClickLogFilter implements Filter {
	
	private static final int DEFAULT_MAX_SCORE = 2000;
	private static final int DEFAULT_MAX_CLICK = 3000;
	
	
	@Override
	public Map<String, Object> filter(final Map<String, Object> item) {
		
		if(item.size() == 3) {			
			int count = Integer.parseInt(item.get("count").toString());			
			if (count == 0) {
				return null;
			}
			
			// log-scaled click count, DEFAULT_MAX_CLICK clicks map to DEFAULT_MAX_SCORE
			int score = (int) Math.round(Math.log(1 + count) / Math.log(DEFAULT_MAX_CLICK + 1) * DEFAULT_MAX_SCORE);
			item.put("score", score);	
			return item;
		} else {
			return null;
		}
	}

}
