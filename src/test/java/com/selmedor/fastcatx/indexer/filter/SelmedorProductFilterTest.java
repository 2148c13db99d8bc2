/*
 * Checks the product filter: an ID made from shop code and shop product code, lowest and total
 * prices, and display fields.
 */
package com.selmedor.fastcatx.indexer.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SelmedorProductFilterTest {

	/**
	 * Prices arrive as strings; the filter is expected to return them as Integer values.
	 */
	private static Map<String, Object> row(String pcPrice, String mobilePrice, String deliveryPrice) {
		Map<String, Object> item = new HashMap<String, Object>();
		item.put("shopCode", "A1");
		item.put("shopProductCode", "99");
		item.put("pcPrice", pcPrice);
		item.put("mobilePrice", mobilePrice);
		item.put("deliveryPrice", deliveryPrice);
		item.put("productMaker", "상세정보 참조");
		return item;
	}

	@Test
	public void buildsIdPricesAndDisplayFields() {
		Map<String, Object> result = new SelmedorProductFilter().filter(row("10000", "9000", "2500"));
		assertEquals("A1_99", result.get("ID"));
		// Mobile 9000 is below PC 10000, so lowest is 9000 and total is 9000 + 2500 = 11500.
		assertEquals(9000, result.get("lowestPrice"));
		assertEquals(11500, result.get("totalPrice"));
		// The placeholder maker text becomes an empty string.
		assertEquals("", result.get("productMaker"));
		assertEquals(7, result.get("productClassification"));
		assertEquals("Y", result.get("dispYn"));
	}

	@Test
	public void priceBranches() {
		SelmedorProductFilter filter = new SelmedorProductFilter();
		// A mobile price of 0 leaves the PC price as lowest: 10000 + 2500 = 12500.
		Map<String, Object> noMobile = filter.filter(row("10000", "0", "2500"));
		assertEquals(10000, noMobile.get("lowestPrice"));
		assertEquals(12500, noMobile.get("totalPrice"));

		// Mobile 12000 is above PC, so lowest stays 10000; with this delivery value, total equals
		// lowest with no delivery added.
		Map<String, Object> freeDelivery = filter.filter(row("10000", "12000", "16777215"));
		assertEquals(10000, freeDelivery.get("lowestPrice"));
		assertEquals(10000, freeDelivery.get("totalPrice"));

		// A PC price that is not a number gives an empty map.
		assertTrue(filter.filter(row("x", "0", "0")).isEmpty());
	}
}
