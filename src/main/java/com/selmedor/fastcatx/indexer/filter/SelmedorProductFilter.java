/*
 * Prepares shop product records for indexing. Each non-empty record gets an "ID" of
 * shopCode_shopProductCode. Those with a non-empty shopProductCode also get lowestPrice and
 * totalPrice computed from PC, mobile and delivery prices, plus fixed classification and display
 * values. Empty records, and records whose processing throws, are logged and answered with a new
 * empty map. generateBundleKey hashes with the per-instance MessageDigest but is not called from
 * filter.
 */
package com.selmedor.fastcatx.indexer.filter;

import com.selmedor.fastcatx.indexer.Filter;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SelmedorProductFilter implements Filter {

	protected static Logger logger = LoggerFactory.getLogger(SelmedorProductFilter.class);
	MessageDigest messageDigest;

	public SelmedorProductFilter() {
		try {
			messageDigest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			logger.error("", e);
		}
	}

	@Override
	public Map<String, Object> filter(final Map<String, Object> item) {

		try {
			if (item.size() > 0) {
				// setId runs first, so "ID" is already on the caller's map even if the price
				// conversion then throws and an empty map is returned.
				setId(item);

				if ((item.get("shopProductCode") != null) && (item.get("shopProductCode").toString().length() > 0)) {
					searchProductFieldConverter(item);
				}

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

	public void setId(final Map<String, Object> item) throws Exception {

		String shopProductCode = (String) item.get("shopProductCode");
		if ((shopProductCode != null) && (shopProductCode.length() > 0)) {
			// shopCode is concatenated as-is, so a missing shopCode gives an ID such as
			// "null_ABC".
			String id = item.get("shopCode") + "_" + shopProductCode;
			item.put("ID", id);
		}

	}

	public void searchProductFieldConverter(final Map<String, Object> item) throws Exception {

		// All three prices must be present and parse as int; a missing or non-numeric one throws
		// and filter returns an empty map.
		int pcPrice = Integer.parseInt(item.get("pcPrice").toString());
		int mobilePrice = Integer.parseInt(item.get("mobilePrice").toString());
		int deliveryPrice = Integer.parseInt(item.get("deliveryPrice").toString());
		int deliveryCharge = 0;

		// 16777215 counts as no delivery charge
		if (deliveryPrice == 16777215) {
			deliveryCharge = 0;
		} else {
			deliveryCharge = deliveryPrice;
		}

		if (item.get("productMaker") != null) {
			String productmaker = item.get("productMaker").toString();

			if (productmaker.contains("상세") || productmaker.contains("기타") || productmaker.contains("없음")) {
				item.put("productMaker", "");
			}
		}

		// Chooses the cheaper of PC and mobile price, ignoring a lower mobile price of zero or
		// below. Example: pc 10000, mobile 9500, delivery 2500 gives lowestPrice 9500 and
		// totalPrice 12000, while mobile 0 falls back to pc 10000 and totalPrice 12500.
		if (pcPrice <= mobilePrice) {
			item.put("lowestPrice", pcPrice);
			item.put("totalPrice", pcPrice + deliveryCharge);
		} else {
			if (mobilePrice > 0) {
				item.put("lowestPrice", mobilePrice);
				item.put("totalPrice", mobilePrice + deliveryCharge);
			} else {
				item.put("lowestPrice", pcPrice);
				item.put("totalPrice", pcPrice + deliveryCharge);
			}
		}

		// These constants are written on every converted record and overwrite any values the
		// source supplied for the same keys.
		item.put("productClassification", 7);
		item.put("bundleDisplaySequence", 0);
		item.put("prodType", 3);
		item.put("dispYn", "Y");
		item.put("writeCnt", 0);
		item.put("priceComparisonStopYn", "N");
		item.put("categoryDispYn", "Y");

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
		for (int i = 0; i < byteArray.length; i++) {
			if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
				md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
			else
				md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
		}
		return md5StrBuff.toString();
	}

}
