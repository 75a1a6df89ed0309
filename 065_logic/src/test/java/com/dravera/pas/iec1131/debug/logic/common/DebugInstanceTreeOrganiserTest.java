package com.dravera.pas.iec1131.debug.logic.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

import java.util.List;

import org.junit.Test;

/**
 * The watch list finds the tree node of a variable from the instance path the user sees.
 */
public class DebugInstanceTreeOrganiserTest {

	private static PlatformInstanceTreeNode node(String name) {
		PlatformInstanceTreeNode node = new PlatformInstanceTreeNode(null);
		node.setName(name);
		return node;
	}

	@Test
	public void aDottedPathLeadsToItsNodeIgnoringCase() {
		PlatformInstanceTreeNode root = node("");
		PlatformInstanceTreeNode main = node("Main");
		PlatformInstanceTreeNode counter = node("Counter");
		root.addChild(main);
		main.addChild(counter);

		DebugInstanceTreeOrganiser organiser = DebugInstanceTreeOrganiser.getInstance();
		assertSame(counter, organiser.getTreeNodeOptimized(root, "MAIN.counter"));
		assertSame(main, organiser.getTreeNodeOptimized(root, "main"));
		// an unknown path stops at the node reached so far
		assertSame(root, organiser.getTreeNodeOptimized(root, "other.x"));
		// a bare name found in neither of the next two levels gives no node
		assertNull(organiser.getTreeNodeOptimized(root, "missing"));
		// nor in a program without variables, whose node never had a child
		root.addChild(node("Empty"));
		assertNull(organiser.getTreeNodeOptimized(root, "empty.cnt"));
		assertSame(organiser, DebugInstanceTreeOrganiser.getInstance_2());
	}

	@Test
	public void aVariableIsFoundBesideAnotherVariable() {
		PlatformInstanceTreeNode program = node("P1");
		PlatformInstanceTreeNode x = node("x");
		PlatformInstanceTreeNode b = node("b");
		program.addChild(x);
		program.addChild(b);
		// x, looked at first, is a leaf with no child list
		assertSame(b, DebugInstanceTreeOrganiser.getInstance().getTreeNodeOptimized(program, "b"));
	}

	@Test
	public void aTreeIsDeployedOnlyWhenItsDeviceHoldsMoreThanEmptyExecutions() {
		DebugInstanceTreeOrganiser organiser = DebugInstanceTreeOrganiser.getInstance();
		assertNull(organiser.checkForDeployment(null));
		PlatformInstanceTreeNode root = node("root");
		// a new root has no child list at all
		assertNull(organiser.checkForDeployment(root));
		PlatformInstanceTreeNode device = node("Device");
		root.addChild(device);
		assertNull(organiser.checkForDeployment(root));
		device.addChild(node("Resource"));
		assertSame(root, organiser.checkForDeployment(root));
	}

	/**
	 * Certify or Read Protection takes the protected POU's variables off the watch lists: each watched
	 * path is looked for in a copy of the instance tree, here of task T1 running P1 (x, b) and PLD, a
	 * program without variables whose node never had a child.
	 */
	@Test
	public void aCopyWithAProgramWithoutVariablesIsFilteredToTheWatchedVariable() {
		PlatformInstanceTreeNode root = node("");
		PlatformInstanceTreeNode task = node("T1");
		PlatformInstanceTreeNode p1 = node("P1");
		root.addChild(task);
		task.addChild(p1);
		task.addChild(node("PLD"));
		p1.addChild(node("x"));
		p1.addChild(node("b"));

		CloneDebugInstanceTreeVisitor clone = new CloneDebugInstanceTreeVisitor();
		root.apply(clone);
		IPlatformInstanceTreeNode copy = clone.getClonedTree();
		DebugInstanceTreeOrganiser.getInstance().filter(copy, "T1.P1.x");
		List<IPlatformInstanceTreeNode> programs = copy.getChildren().get(0).getChildren();
		assertEquals(1, programs.size());
		assertEquals("x", programs.get(0).getChildren().get(0).getName());
		assertEquals(1, programs.get(0).getChildren().size());
	}
}
