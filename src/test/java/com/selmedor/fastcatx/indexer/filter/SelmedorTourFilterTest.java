/*
 * Checks the tour filter's id, its pipe-joined eleven-slot description, and convertArray on fields
 * that are present or absent.
 */
package com.selmedor.fastcatx.indexer.filter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SelmedorTourFilterTest {

	/**
	 * Holds specialType "0", hotelGradeName "99" and hotelName "미정", values that each come out as
	 * an empty slot.
	 */
	private static Map<String, Object> row() {
		Map<String, Object> item = new HashMap<String, Object>();
		item.put("partnerId", "P1");
		item.put("tourProductCode", "123");
		item.put("specialType", "0");
		item.put("themeName", "가족");
		item.put("completeStart", "Y");
		item.put("reservedSeatCnt", "3");
		item.put("reservableSeatCnt", "10");
		item.put("hotelGradeName", "99");
		item.put("hotelName", "미정");
		item.put("requiredExpenseYn", "N");
		item.put("shoppingCnt", "2");
		item.put("productBenefit", "");
		item.put("tourInfo", "정보");
		return item;
	}

	@Test
	public void buildsIdAndElevenPartDescription() {
		Map<String, Object> result = new SelmedorTourFilter().filter(row());
		assertEquals("P1_123", result.get("id"));
		// Slots in order: specialType, theme, completeStart, reserved, reservable, grade, hotel,
		// requiredExpense, shopping, benefit, info; "0", "99", "미정" and the empty benefit give
		// four empty slots.
		assertEquals("|가족|Y|3|10|||N|2||정보", result.get("description"));
	}

	@Test
	public void nullFieldLeavesItsSlotEmptyAndKeepsTheOthers() {
		Map<String, Object> item = row();
		// Removing specialType and hotelName still gives eleven slots; their slots stay empty.
		item.remove("specialType");
		// A real grade is kept, so "4성" fills the sixth slot.
		item.put("hotelGradeName", "4성");
		item.remove("hotelName");
		Map<String, Object> result = new SelmedorTourFilter().filter(item);
		assertEquals("P1_123", result.get("id"));
		assertEquals("|가족|Y|3|10|4성||N|2||정보", result.get("description"));
	}

	@Test
	public void convertArraySplitsNamedFieldAndLeavesMissingOne() throws Exception {
		Map<String, Object> item = row();
		item.put("themes", "a,b");
		// convertArray changes the map in place; "a,b" becomes a two-element array.
		new SelmedorTourFilter().convertArray(item, "themes");
		new SelmedorTourFilter().convertArray(item, "missing");
		assertArrayEquals(new Object[] {"a", "b"}, (Object[]) item.get("themes"));
		// A field that is not in the map is not added.
		assertFalse(item.containsKey("missing"));
	}
}
