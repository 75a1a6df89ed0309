/*
 * Checks that Page.moveBlock onto a cell held by another block throws a RuntimeException and
 * leaves both blocks in their original cells.
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import org.junit.Test;

public class PageMoveBlockTest {

	/**
	 * Each call builds a new GridPosition, so the later lookups pass only if the page matches
	 * positions by their x and y values, not by object identity.
	 */
	private static GridPosition position(int x, int y) {
		GridPosition pos = PmultiFactory.eINSTANCE.createGridPosition();
		pos.setX(x);
		pos.setY(y);
		return pos;
	}

	/** A block moved onto a cell that another block holds stays where it was. */
	@Test
	public void blockMovedOntoAnOccupiedCellStaysOnThePage() throws Exception {
		Page page = PmultiFactory.eINSTANCE.createPage();
		AbstractBlock moved = PmultiFactory.eINSTANCE.createFunctionBlock();
		AbstractBlock other = PmultiFactory.eINSTANCE.createFunctionBlock();
		page.addBlock(position(1, 1), moved);
		page.addBlock(position(2, 1), other);

		// fail throws an AssertionError, which is not a RuntimeException, so the catch below does
		// not hide a move that succeeds.
		try {
			page.moveBlock(moved, position(2, 1));
			fail("the cell is in use");
		} catch (RuntimeException e) {
			// expected
		}

		// Both cells are checked, because a move that failed halfway could still leave moved at
		// (1, 1) while other had been dropped.
		assertSame(moved, page.getBlock(position(1, 1)));
		assertSame(other, page.getBlock(position(2, 1)));
	}
}
