package com.dravera.pas.platform.model.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PricedItem;
import com.dravera.pas.platform.model.ProjectLicenser;

import java.util.Arrays;

import org.junit.Test;

/**
 * What a project costs, what is still due, and that only a download that went through is charged.
 */
public class ProjectLicenserTest {

	private static PricedItem item(String name, Integer amount) {
		PricedItem item = FrameworkFactory.eINSTANCE.createPricedItem();
		item.setItemName(name);
		item.setAmount(amount);
		return item;
	}

	@Test
	public void onlyASucceededDownloadIsCharged() {
		ProjectLicenser licenser = FrameworkFactory.eINSTANCE.createProjectLicenser();
		licenser.setItemList(Arrays.asList(item("Block", 5), item("Feature", 3), item("Unpriced", null)));
		licenser.setPaid(2);
		assertEquals(8, licenser.getCost());
		assertEquals(6, licenser.getDue());
		assertEquals(8, licenser.getPending());

		licenser.finalise();
		assertFalse(licenser.isDownloadSuccess());
		assertEquals(6, licenser.getDue());

		licenser.setDownloadSuceeded(true);
		licenser.finalise();
		assertTrue(licenser.isDownloadSuccess());
		assertEquals(0, licenser.getDue());
		assertEquals(0, licenser.getPending());
		assertFalse(licenser.getDownloadSuceeded());

		// A paid amount above the cost is kept, and the due amount never goes negative.
		licenser.setItemList(Arrays.asList(item("Block", 5)));
		assertEquals(Integer.valueOf(8), licenser.getPaid());
		assertEquals(0, licenser.getDue());
	}
}
