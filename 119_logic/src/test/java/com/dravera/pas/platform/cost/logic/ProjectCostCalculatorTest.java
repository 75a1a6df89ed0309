/*
 * Checks CostManager.getProjectCost on a mixed catalogue, with one block of positive cost, one
 * block of negative cost and one item each of feature, communication and pay per use.
 */
package com.dravera.pas.platform.cost.logic;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.cost.model.Catalogue;
import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.CostFactory;
import com.dravera.pas.platform.cost.model.ItemCategories;
import com.dravera.pas.platform.cost.model.PASunit;

import org.junit.Test;

public class ProjectCostCalculatorTest {

	/**
	 * The items have only a category and a cost; a name, id and version are not needed for the
	 * sum.
	 */
	private static ChargeableItem item(ItemCategories category, long amount) {
		ChargeableItem item = CostFactory.eINSTANCE.createChargeableItem();
		item.setCategory(category);
		PASunit cost = CostFactory.eINSTANCE.createPASunit();
		cost.setAmount(amount);
		item.setCost(cost);
		return item;
	}

	/** Blocks count only with a positive cost; features, communications and pay per use always count. */
	@Test
	public void projectCostSumsAllCategoriesButFreeBlocks() {
		Catalogue project = CostFactory.eINSTANCE.createCatalogue();
		project.getChargeableItem().add(item(ItemCategories.BLOCK, 5));
		project.getChargeableItem().add(item(ItemCategories.BLOCK, -2));
		project.getChargeableItem().add(item(ItemCategories.FEATURE, 3));
		project.getChargeableItem().add(item(ItemCategories.COMMUNICATION, 7));
		project.getChargeableItem().add(item(ItemCategories.PAY_PER_USE, -1));

		// The sum is 5 + 3 + 7 + (-1) = 14, with the -2 block left out. The manager gets null as
		// its first argument and reads only the item list.
		assertEquals(14, new CostManager(null, project.getChargeableItem()).getProjectCost());
	}
}
