/*
 * Calls the private filterOnName of VariableWatchInstanceTreeOrganiser by reflection. The tree is
 * a task, a program, a plain variable x and an array arr, and the test checks which nodes are kept
 * when filtering on the name x.
 */
package com.dravera.pas.iec1131.debug.logic.variablewatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.instancetree.IInstanceTreeArrayNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * Edit instance path... shows the tree cut down to the nodes of the watched name.
 */
public class VariableWatchInstanceTreeOrganiserTest {

	/**
	 * The proxy answers only getNodeName. The wrapping tree node is given the same name, so both
	 * the inner node and the tree node report it.
	 */
	private static PlatformInstanceTreeNode node(Class<? extends IInstanceTreeNode> type, String name) {
		Object inner = Proxy.newProxyInstance(VariableWatchInstanceTreeOrganiserTest.class.getClassLoader(),
				new Class<?>[] { type }, (p, m, a) -> m.getName().equals("getNodeName") ? name : null);
		PlatformInstanceTreeNode node = new PlatformInstanceTreeNode(inner);
		node.setName(name);
		return node;
	}

	@Test
	public void aProgramHoldingTheNameBeforeAnArrayIsKept() throws Exception {
		PlatformInstanceTreeNode task = new PlatformInstanceTreeNode(null);
		PlatformInstanceTreeNode program = node(IInstanceTreeNode.class, "RTPP1");
		program.addChild(node(IInstanceTreeNode.class, "x"));
		program.addChild(node(IInstanceTreeArrayNode.class, "arr"));
		task.addChild(program);

		// The method is private, so it is looked up by its exact parameter types and opened with
		// setAccessible.
		Method filterOnName = VariableWatchInstanceTreeOrganiser.class.getDeclaredMethod("filterOnName",
				IPlatformInstanceTreeNode.class, String.class);
		filterOnName.setAccessible(true);
		assertTrue((Boolean) filterOnName.invoke(new VariableWatchInstanceTreeOrganiser(), task, "x"));
		assertEquals(1, task.getChildren().size());
		// The program stays the task's only child and keeps both of its own children, the array
		// included, even though only x matches the name.
		assertEquals(2, program.getChildren().size());
	}
}
