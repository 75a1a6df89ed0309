package com.dravera.pas.iec1131.logic.treehierarchy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.dravera.pas.hal.internal.calltree.CallTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

/**
 * Open Call Tree sorts the call tree before it shows it: a POU that calls a function block whose
 * node has no calls of its own (no child list) is sorted without failing.
 */
public class CallTreeNodeSorterTest {

	@Test
	public void aCalledBlockWithoutCallsIsALeaf() {
		PlatformInstanceTreeNode root = new PlatformInstanceTreeNode(null);
		PlatformInstanceTreeNode program = new PlatformInstanceTreeNode(new CallTreeNode(null));
		PlatformInstanceTreeNode block = new PlatformInstanceTreeNode(new CallTreeNode(null));
		root.addChild(program);
		program.addChild(block);

		CallTreeNodeSorter sorter = new CallTreeNodeSorter(root);

		// no graph order recorded for a block that is not drawn in a ladder graph
		assertEquals(0, sorter.compare(null, block, block));
	}
}
