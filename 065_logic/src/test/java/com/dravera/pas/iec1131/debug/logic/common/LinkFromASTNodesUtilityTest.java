package com.dravera.pas.iec1131.debug.logic.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.util.Collections;

import org.junit.Test;

/**
 * Add variable... in an editor watches the links of the declaration's instances: a program's
 * variable has one, a resource's global (a plain node of 080's POUMarkerImpl) has none, and the
 * action then answers that it cannot watch it.
 */
public class LinkFromASTNodesUtilityTest {

	@Test
	public void aGlobalsInstanceWithoutALinkGivesNoLink() {
		AUserDefinedVariable global = new AUserDefinedVariable();
		AUserDefinedVariable local = new AUserDefinedVariable();
		PlatformInstanceTreeNode root = new PlatformInstanceTreeNode(null);
		PlatformInstanceTreeNode gSw = new PlatformInstanceTreeNode(new ITNode(global, "gSw"));
		gSw.setName("gSw");
		IEC1131InstanceTreeNode x = new IEC1131InstanceTreeNode(new ITNode(local, "x"));
		LinkBuilder lb = new LinkBuilder(Link.Domain.IEC1131);
		lb.add("p1", null);
		lb.add("x", null);
		Link link = lb.toLink();
		x.setLink(link);
		root.addChild(gSw);
		root.addChild(x);

		assertTrue(LinkFromASTNodesUtility.getLinksForVariable(root, global, "gSw").isEmpty());
		assertEquals(Collections.singletonList(link), LinkFromASTNodesUtility.getLinksForVariable(root, local, "x"));
	}
}
