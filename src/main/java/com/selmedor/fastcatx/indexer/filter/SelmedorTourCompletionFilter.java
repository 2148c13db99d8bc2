/*
 * Builds the "search" field the same way as the completion filter, but first turns parentheses,
 * slashes and double quotes in the keyword into spaces. As a result, "Seoul/Busan" is split into
 * two words, each expanded by HangulUtil.
 */
package com.selmedor.fastcatx.indexer.filter;

import com.selmedor.fastcatx.indexer.Filter;
import com.selmedor.fastcatx.indexer.HangulUtil;

import java.util.Map;

public class SelmedorTourCompletionFilter implements Filter {
	
	private static final String KEYWORD = "keyword";
	
	@Override
	public Map<String, Object> filter(final Map<String, Object> item) {
		
		String[] replaceTargetList = {"(", ")", "/", "\""};
				
	  	if(item.containsKey(KEYWORD)) {						
			String string = (String) item.get(KEYWORD);
			// Each target is replaced everywhere it occurs, and a trailing space left by a
			// replaced closing bracket produces no extra word because split drops trailing empty
			// strings.
			for (int i= 0; i<replaceTargetList.length; i++){
				if(string.contains(replaceTargetList[i]))
					string = string.replace(replaceTargetList[i], " ");
			}			
			
			String[] keywordArray = string.split("[ \t\n\r]");
			StringBuilder sb = new StringBuilder();		
			for (String keyword : keywordArray) {
				sb.append(HangulUtil.makeHangulPrefix(keyword, ' ')).append(" ");
				sb.append(HangulUtil.makeHangulChosung(keyword, ' ')).append(" ");
			}
			item.put("search", sb.toString());
		}
		return item;
	}

}
