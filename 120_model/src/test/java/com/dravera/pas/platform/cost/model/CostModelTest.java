/*
 * Builds a cost catalogue in memory, writes it to XMI bytes and parses them back. The first test
 * checks that the chargeable item's attributes and its cost amount survive the round trip, and
 * that the cost comes back as a child contained by the item. The second test checks that
 * converting an unknown category text throws instead of yielding a value.
 */
package com.dravera.pas.platform.cost.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

public class CostModelTest {

	/** A catalogue with a priced item is written to XMI and read back whole, as a project file keeps it. */
	@Test
	public void catalogueSurvivesSaveAndLoad() throws Exception {
		Catalogue catalogue = CostFactory.eINSTANCE.createCatalogue();
		ChargeableItem item = CostFactory.eINSTANCE.createChargeableItem();
		item.setId("blk-1");
		item.setName("Timer block");
		item.setCategory(ItemCategories.COMMUNICATION);
		item.setPayPerInstance(true);
		PASunit cost = CostFactory.eINSTANCE.createPASunit();
		cost.setAmount(25L);
		item.setCost(cost);
		catalogue.getChargeableItem().add(item);

		ResourceSetImpl set = new ResourceSetImpl();
		// The "*" key maps every URI extension to the XMI factory, so createResource below yields
		// an XMI resource without further registration.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource out = set.createResource(URI.createURI("mem:/cost.xmi"));
		out.getContents().add(catalogue);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		out.save(bytes, Collections.emptyMap());

		// A new resource outside the set parses the saved bytes, so every object asserted on is a
		// freshly read copy, not the one built above.
		Resource in = new XMIResourceFactoryImpl().createResource(URI.createURI("mem:/cost.xmi"));
		in.load(new ByteArrayInputStream(bytes.toByteArray()), Collections.emptyMap());
		Catalogue read = (Catalogue) in.getContents().get(0);
		ChargeableItem readItem = read.getChargeableItem().get(0);
		assertEquals("blk-1", readItem.getId());
		assertEquals(ItemCategories.COMMUNICATION, readItem.getCategory());
		assertTrue(readItem.isPayPerInstance());
		assertEquals(25L, readItem.getCost().getAmount());
		// The item being the cost's container shows the cost was written nested inside the item.
		assertEquals(readItem, readItem.getCost().eContainer());
	}

	/** A category literal the model does not know is refused, not mapped to a default. */
	@Test(expected = IllegalArgumentException.class)
	public void unknownCategoryIsRefused() {
		// "Gift" is no literal of ItemCategories, so the factory's conversion throws the
		// IllegalArgumentException this test expects.
		CostFactory.eINSTANCE.createFromString(CostPackage.eINSTANCE.getItemCategories(), "Gift");
	}
}
