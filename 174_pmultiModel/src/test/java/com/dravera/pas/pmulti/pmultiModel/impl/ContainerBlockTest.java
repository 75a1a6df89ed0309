package com.dravera.pas.pmulti.pmultiModel.impl;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import org.junit.Test;

public class ContainerBlockTest {

	/**
	 * The page editor's containers show the block the page holds at their grid position or row
	 * (the editor's canonical policies read the block through them; the block creation command puts
	 * it there).
	 */
	@Test
	public void containersHoldTheBlocksOfThePageAtTheirPlace() {
		Page page = PmultiFactory.eINSTANCE.createPage();
		FunctionBlockContainer cell = PmultiFactory.eINSTANCE.createFunctionBlockContainer();
		GridPosition pos = PmultiFactory.eINSTANCE.createGridPosition();
		pos.setX(2);
		pos.setY(1);
		cell.setGridPosition(pos);
		page.getFunctionBlockContainers().add(cell);
		cell.setPage(page);
		InputContainer input = PmultiFactory.eINSTANCE.createInputContainer();
		input.setRow(3);
		page.getInputContainers().add(input);
		input.setPage(page);
		assertNull(cell.getBlock());

		AbstractBlock block = PmultiFactory.eINSTANCE.createFunctionBlock();
		cell.setBlock(block);
		assertSame(block, page.getBlock(pos));
		assertSame(block, cell.getBlock());

		AbstractBlock in = PmultiFactory.eINSTANCE.createInputMulti();
		input.setBlock(in);
		assertSame(in, page.getInput(3));
		assertSame(in, input.getBlock());
	}
}
