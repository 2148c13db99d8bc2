/*
 * Builds an autocomplete "search" field from the "keyword" value by appending, for each word, the
 * outputs of HangulUtil.makeHangulPrefix and makeHangulChosung, all space-joined; records without
 * "keyword" pass through unchanged.
 */
package com.selmedor.fastcatx.indexer.filter;

import com.selmedor.fastcatx.indexer.Filter;
import com.selmedor.fastcatx.indexer.HangulUtil;

import java.util.Map;

public class SelmedorCompletionFilter implements Filter {
	
	private static final String KEYWORD = "keyword";
	
	@Override
	public Map<String, Object> filter(final Map<String, Object> item) {
		
		if(item.containsKey(KEYWORD)) {						
			String string = (String) item.get(KEYWORD);		
			// The split is on single whitespace characters, so two spaces in a row produce an
			// empty word that is still passed to both helpers.
			String[] keywordArray = string.split("[ \t\n\r]");
			StringBuilder sb = new StringBuilder();		
			for(String keyword : keywordArray) {
				sb.append(HangulUtil.makeHangulPrefix(keyword, ' ')).append(" ");
				sb.append(HangulUtil.makeHangulChosung(keyword, ' ')).append(" ");
			}
			item.put("search", sb.toString());
		}
		return item;
	}

}
