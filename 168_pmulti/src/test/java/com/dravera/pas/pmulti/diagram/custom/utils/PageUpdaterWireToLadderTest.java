/*
 * Builds a page with one input container and one output container, and a function block Block1
 * with a BOOL input a and a BOOL output q placed in the page's block map. It then runs
 * PageUpdater.wireBlockToLadder with WIRE_AS_HARDWARE_POINTS. The test expects two connections, in
 * order: point a to Block1.a, then Block1.q to point q. It also expects the page's input 0 to be
 * an InputMulti.
 */
package com.dravera.pas.pmulti.diagram.custom.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.pmulti.diagram.custom.page.actions.WireBlockToLadderAction.WireBlockToLadderActionType;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import org.junit.Test;

/**
 * Wire as hardware points (the page editor's context menu on blocks of a component type's page)
 * wires each free interface of a block to a new ladder point of the page.
 */
public class PageUpdaterWireToLadderTest {

	@Test
	public void eachFreeInterfaceGetsAWiredLadderPoint() {
		Page page = PmultiFactory.eINSTANCE.createPage();
		InputContainer inputs = PmultiFactory.eINSTANCE.createInputContainer();
		OutputContainer outputs = PmultiFactory.eINSTANCE.createOutputContainer();
		// Each container is added to the page and also pointed back at it; both directions are set
		// here by hand.
		page.getInputContainers().add(inputs);
		page.getOutputContainers().add(outputs);
		inputs.setPage(page);
		outputs.setPage(page);
		FunctionBlock block = PmultiFactory.eINSTANCE.createFunctionBlock();
		block.setName("Block1");
		// Each interface gets a name, the type BOOL and its block, and is also added to the
		// block's list, so the link is set from both sides.
		InputInterface a = PmultiFactory.eINSTANCE.createInputInterface();
		a.setName("a");
		a.setType("BOOL");
		a.setBlock(block);
		block.getInputInterfaces().add(a);
		OutputInterface q = PmultiFactory.eINSTANCE.createOutputInterface();
		q.setName("q");
		q.setType("BOOL");
		q.setBlock(block);
		block.getOutputInterfaces().add(q);
		// The block is placed on the page under the key "1:0"; the updater is then given only the
		// block.
		page.getBlockPositionMap().put("1:0", block);

		PageUpdater.wireBlockToLadder(WireBlockToLadderActionType.WIRE_AS_HARDWARE_POINTS, block);

		// One connection for each free interface: the block has no wired interface, so both a and
		// q are counted.
		assertEquals(2, page.getConnections().size());
		// An input's connection runs from the ladder point, named by the interface alone, to the
		// block side, named block dot interface; for the output the two sides swap.
		assertEquals("a", page.getConnections().get(0).getLeft());
		assertEquals("Block1.a", page.getConnections().get(0).getRight());
		assertEquals("Block1.q", page.getConnections().get(1).getLeft());
		assertEquals("q", page.getConnections().get(1).getRight());
		// The point made for input a is held as an InputMulti at index 0 of the page's inputs.
		assertTrue(page.getInput(0) instanceof InputMulti);
	}
}
