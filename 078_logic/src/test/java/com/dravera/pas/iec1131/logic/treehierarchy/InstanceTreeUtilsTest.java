package com.dravera.pas.iec1131.logic.treehierarchy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

import java.util.Collections;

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

	/**
	 * A runtime program holds its program's IEC 61131 tree (080's ProgramImpl), whose nodes stand
	 * for degenerated instance tree nodes. Saving the program finds its variable there, so its
	 * instance marker (RTPP1.cnt) is kept; found nowhere, the save removed it with its connection.
	 */
	@Test
	public void aVariableOfTheProgramsIec1131TreeHasItsInstancePath() {
		AIntVariable cnt = new AIntVariable();
		RuntimeProgram rtp = ProgFactory.eINSTANCE.createRuntimeProgram();
		rtp.setInterfaceName("RTPP1");
		PlatformInstanceTreeNode root = new PlatformInstanceTreeNode(null);
		PlatformInstanceTreeNode node = root;
		for (String name : new String[] { "PLC1", "fsResource", "Task1" }) {
			PlatformInstanceTreeNode child = new PlatformInstanceTreeNode(null);
			child.setName(name);
			node.addChild(child);
			node = child;
		}
		PlatformInstanceTreeNode rtpNode = new PlatformInstanceTreeNode(rtp);
		node.addChild(rtpNode);
		rtpNode.addChild(new IEC1131InstanceTreeNode(new ITNode(cnt, "cnt")));

		assertEquals(Collections.singletonList("PLC1.fsResource.Task1.RTPP1.cnt"), InstanceTreeUtils.getInstance()
				.getDeployedInstancePathsWithRTPInterfaceName(root, cnt));
	}
}
