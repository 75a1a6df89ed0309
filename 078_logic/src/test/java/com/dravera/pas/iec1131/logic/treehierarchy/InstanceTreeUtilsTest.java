package com.dravera.pas.iec1131.logic.treehierarchy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

/**
 * A deployed program's variable is looked up in its deployment tree: resource, task, runtime
 * program. A runtime program whose POU gives no instance tree is a node without children, and the
 * lookup (UpdateInfoInICM, when a variable is added to a deployed program) finds nothing there.
 */
public class InstanceTreeUtilsTest {

	@Test
	public void aRuntimeProgramNodeWithoutChildrenHoldsNoInstancePath() {
		PlatformInstanceTreeNode root = new PlatformInstanceTreeNode(null);
		PlatformInstanceTreeNode task = new PlatformInstanceTreeNode("T1");
		root.addChild(task);
		task.addChild(new PlatformInstanceTreeNode("RTPP1"));

		assertEquals(0, InstanceTreeUtils.getInstance()
				.getDeployedInstancePathsWithRTPInterfaceName(root, new AVariableReference()).size());
	}
}
