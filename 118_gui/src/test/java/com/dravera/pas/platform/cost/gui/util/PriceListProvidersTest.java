/*
 * Checks the price list table providers. A content provider built for one category returns only
 * that category's items from a catalogue; the label providers give each column its text, with the
 * price shown as the cost amount or as empty text when there is no cost.
 */
package com.dravera.pas.platform.cost.gui.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.cost.model.Catalogue;
import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.CostFactory;
import com.dravera.pas.platform.cost.model.ItemCategories;
import com.dravera.pas.platform.cost.model.PASunit;

import org.junit.Test;

public class PriceListProvidersTest {

	/**
	 * Every item gets version "1.0" and the description name + " block". It is added to the
	 * catalogue's item list, which is what the content provider reads.
	 */
	private static ChargeableItem item(Catalogue catalogue, ItemCategories category, String name, long amount) {
		ChargeableItem item = CostFactory.eINSTANCE.createChargeableItem();
		item.setCategory(category);
		item.setName(name);
		item.setVersion("1.0");
		item.setDescription(name + " block");
		PASunit cost = CostFactory.eINSTANCE.createPASunit();
		cost.setAmount(amount);
		item.setCost(cost);
		catalogue.getChargeableItem().add(item);
		return item;
	}

	/** Each table shows only its category; the blocks table shows name, version, value, description. */
	@Test
	public void blocksTableShowsOnlyBlocksWithTheirValues() {
		Catalogue catalogue = CostFactory.eINSTANCE.createCatalogue();
		ChargeableItem block = item(catalogue, ItemCategories.BLOCK, "TON", 5);
		item(catalogue, ItemCategories.COMMUNICATION, "Modbus", 20);

		// Only TON is returned, because the Modbus item is a COMMUNICATION.
		Object[] rows = new PriceListBlocksTableContentProvider(ItemCategories.BLOCK).getElements(catalogue);
		assertArrayEquals(new Object[] { block }, rows);

		PriceListBlocksLabelProvider labels = new PriceListBlocksLabelProvider();
		assertEquals("TON", labels.getColumnText(block, 0));
		assertEquals("1.0", labels.getColumnText(block, 1));
		// The amount 5 is shown as the decimal text "5".
		assertEquals("5", labels.getColumnText(block, 2));
		assertEquals("TON block", labels.getColumnText(block, 3));
	}

	@Test
	public void communicationValueIsSecondColumnAndMissingCostIsEmpty() {
		Catalogue catalogue = CostFactory.eINSTANCE.createCatalogue();
		ChargeableItem modbus = item(catalogue, ItemCategories.COMMUNICATION, "Modbus", 20);
		PriceListCommunicationsLabelProvider labels = new PriceListCommunicationsLabelProvider();
		// In the communications table the price is column 1.
		assertEquals("20", labels.getColumnText(modbus, 1));
		modbus.setCost(null);
		// Removing the cost makes the price column "" rather than null.
		assertEquals("", labels.getColumnText(modbus, 1));
	}
}
