/*
 * Prepares product records for indexing. A record with a productCode has it copied to "id", its
 * bundleKey replaced by an MD5 hex digest, and its comma-separated nAttributeValueSeq turned into
 * an array. Records without productCode, and records where any step throws, are logged and
 * answered with a new empty map. One MessageDigest per instance is reset and reused by every
 * generateBundleKey call.
 */
package com.selmedor.fastcatx.indexer.filter;

import com.selmedor.fastcatx.indexer.Filter;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SelmedorMainProductFilter implements Filter {

	protected static Logger logger = LoggerFactory.getLogger(SelmedorMainProductFilter.class);
	/**
	 * Set once in the constructor and left null if the MD5 lookup fails, in which case
	 * generateBundleKey throws and filter returns an empty map.
	 */
	MessageDigest messageDigest;

	public SelmedorMainProductFilter() {
		try {
			messageDigest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			logger.error("", e);
		}
	}

	@Override
	public Map<String, Object> filter(final Map<String, Object> item) {

		try {
			if (item.size() > 0 && item.get("productCode") != null) {

				// "id" is written before the helpers run, so it stays on the caller's map even if
				// a later step throws and an empty map is returned.
				item.put("id", item.get("productCode"));
				setBundleKey(item);
				setAttribute(item);
				return item;
			} else {
				logger.error("[Product Filter Exception] : 상품코드 없음" + item + " - " + item.size());
				return new HashMap<String, Object>();
			}

		} catch (Exception e) {
			logger.error("[Product Filter Exception] : " + item + " - " + item.size());
			for (StackTraceElement element : e.getStackTrace()) {
				logger.error("[Product Filter Exception] : 필터 도중 에러" + element.toString());
			}
			return new HashMap<String, Object>();
		}
	}

	/**
	 * Example: "12,34" becomes an Object array {"12", "34"}, and a missing value is stored
	 * explicitly as null; a non-String value throws, which filter turns into an empty map.
	 */
	public void setAttribute(final Map<String,Object> item) throws Exception {
		String attribute = (String) item.get("nAttributeValueSeq");
		ArrayList<String> arr = new ArrayList<String>();
		if (attribute != null) {
			for (String seq : attribute.split(",")) 
				arr.add(seq);
			item.put("nAttributeValueSeq", arr.toArray());
		} else 
			item.put("nAttributeValueSeq", null);	
	}

	/**
	 * A missing, blank, whitespace-only or "_" key is stored as null, so only a non-empty trimmed
	 * key is hashed.
	 */
	public void setBundleKey(final Map<String,Object> item) throws Exception {
		String bundleKey = (String) item.get("bundleKey");

		if (bundleKey == null) {
			bundleKey = "";
		}

		bundleKey = bundleKey.trim();

		if ("".equals(bundleKey) || "_".equals(bundleKey)) {
			item.put("bundleKey", null);
		} else {
			bundleKey = generateBundleKey(bundleKey);
			item.put("bundleKey", bundleKey);
		}
	}

	protected String generateBundleKey(String keySource) {
		try {
			messageDigest.reset();
			messageDigest.update(keySource.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			logger.debug(e.getStackTrace().toString());
		}
		byte[] byteArray = messageDigest.digest();
		StringBuffer md5StrBuff = new StringBuffer();
		// Each byte is masked to 0..255 and left-padded to two lowercase hex digits, so the
		// 16-byte MD5 digest yields 32 characters; byte 0x0A becomes "0a".
		for (int i = 0; i < byteArray.length; i++) {
			if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
				md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
			else
				md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
		}
		return md5StrBuff.toString();
	}
}
