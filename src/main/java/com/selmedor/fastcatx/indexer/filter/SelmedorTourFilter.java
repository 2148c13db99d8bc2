/*
 * Builds a pipe-delimited "description" for tour records from eleven fields in fixed order, and
 * sets "id" to partnerId_tourProductCode when a product code is present. A field that is missing,
 * empty or holding a placeholder still occupies its position as an empty string, so columns stay
 * aligned by index. The String casts run before the try block, so a non-String value in any of
 * these fields propagates to the caller. Exceptions inside the try block are only logged, and the
 * item is returned with whatever was already set. convertArray is a separate helper that filter
 * does not call.
 */
package com.selmedor.fastcatx.indexer.filter;

import com.selmedor.fastcatx.indexer.Filter;

import java.util.ArrayList;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SelmedorTourFilter implements Filter {

	protected static Logger logger = LoggerFactory.getLogger(SelmedorTourFilter.class);

	@Override
	public Map<String, Object> filter(final Map<String, Object> item) {

		// Receives exactly one entry per field in the order below, and that order defines the
		// description's columns.
		ArrayList<String> descList = new ArrayList<String>();
		String simpleDesc = "";

		String specialType = (String) item.get("specialType");
		String themeName = (String) item.get("themeName");
		String completeStart = (String) item.get("completeStart");
		String reservedSeatCnt = (String) item.get("reservedSeatCnt");
		String reservableSeatCnt = (String) item.get("reservableSeatCnt");
		String hotelGradeName = (String) item.get("hotelGradeName");
		String hotelName = (String) item.get("hotelName");
		String requiredExpenseYn = (String) item.get("requiredExpenseYn");
		String shoppingCnt = (String) item.get("shoppingCnt");
		String productBenefit = (String) item.get("productBenefit");
		String tourProductCode = (String) item.get("tourProductCode");
		String tourInfo = (String) item.get("tourInfo");	

		try {
			if ((tourProductCode != null) && (tourProductCode.length() > 0)) {
				String id = item.get("partnerId") + "_" + tourProductCode;
				item.put("id", id);
			} else {
				// Records without a product code are not given an id here but still receive a
				// description.
				logger.debug("ID가 없습니다. productName = {}", item.get("productName"));
			}

			// A null field counts as empty and keeps its slot.
			if ((specialType != null) && (specialType.length() > 0) && (!specialType.equals("0"))) {
				simpleDesc = specialType;
			} else {
				simpleDesc = "";
			}
			descList.add(simpleDesc);

			if ((themeName != null) && (themeName.length() > 0)) {
				simpleDesc = themeName;
			} else {
				simpleDesc = "";
			}
			descList.add(simpleDesc);

			if ((completeStart != null) && (completeStart.length() > 0)) {
				simpleDesc = completeStart;
			} else {
				simpleDesc = "";
			}
			descList.add(simpleDesc);

			if ((reservedSeatCnt != null) && (reservedSeatCnt.length() > 0)) {
				simpleDesc = reservedSeatCnt;
			} else {
				simpleDesc = "";
			}
			descList.add(simpleDesc);

			if ((reservableSeatCnt != null) && (reservableSeatCnt.length() > 0)) {
				simpleDesc = reservableSeatCnt;
			} else {
				simpleDesc = "";
			}
			descList.add(simpleDesc);

			// Besides emptiness, specialType "0", hotelGradeName "99" and the hotelName
			// placeholder string below also leave their slot empty.
			if ((hotelGradeName != null) && (hotelGradeName.length() > 0) && (!hotelGradeName.equals("99"))) {
				simpleDesc = hotelGradeName;
			} else {
				simpleDesc = "";
			}
			descList.add(simpleDesc);

			if ((hotelName != null) && (hotelName.length() > 0)) {
				if (!hotelName.equals("미정")) {
					simpleDesc = hotelName;
				} else {
					simpleDesc = "";
				}
			} else {
				simpleDesc = "";
			}
			descList.add(simpleDesc);

			if ((requiredExpenseYn != null) && (requiredExpenseYn.length() > 0)) {
				simpleDesc = requiredExpenseYn;
			} else {
				simpleDesc = "";
			}
			descList.add(simpleDesc);

			if ((shoppingCnt != null) && (shoppingCnt.length() > 0)) {
				simpleDesc = shoppingCnt;
			} else {
				simpleDesc = "";
			}
			descList.add(simpleDesc);

			if ((productBenefit != null) && (productBenefit.length() > 0)) {
				simpleDesc = productBenefit;
			} else {
				simpleDesc = "";
			}
			descList.add(simpleDesc);

			if ((tourInfo != null) && (tourInfo.length() > 0)) {
				simpleDesc = tourInfo;
			} else {
				simpleDesc = "";
			}
			descList.add(simpleDesc);

			// Joins with "|" and no trailing separator, so eleven slots give ten pipes. Example:
			// only themeName "Beach" set yields "|Beach|||||||||".
			String[] desc = descList.toArray(new String[descList.size()]);
			StringBuilder str = new StringBuilder();
			for (int i = 0; i < desc.length; i++) {
				if (i == desc.length - 1)
					str.append(desc[i]);
				else {
					str.append(desc[i] + "|");
				}
			}
			item.put("description", str.toString());

		} catch (Exception e) {
			logger.error("[Tour Filter Exception] : " + e);
		}
		return item;
	}

	/**
	 * Splits a comma-separated String field into an Object array in place and leaves a missing
	 * field untouched. Only NullPointerException is caught, so a non-String value's
	 * ClassCastException reaches the caller.
	 */
	public void convertArray(final Map<String, Object> item, final String name) throws Exception {
		try {
			String attribute = (String) item.get(name);
			ArrayList<String> arr = new ArrayList<String>();
			if (attribute != null) {
				for (String seq : attribute.split(",")) {
					arr.add(seq);
				}
				item.put(name, arr.toArray());
			}
		} catch (NullPointerException e) {
			logger.debug(name + " FIELD is Null");
		}
	}
}
