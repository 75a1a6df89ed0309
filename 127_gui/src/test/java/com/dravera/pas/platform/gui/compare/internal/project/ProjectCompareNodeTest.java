package com.dravera.pas.platform.gui.compare.internal.project;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.IDiffElement;
import org.junit.Test;

/**
 * The checksum tree of an object whose children have neither name nor object type, as most of a
 * project's model: each child is named by its class.
 */
public class ProjectCompareNodeTest {

	@Test
	public void childrenWithoutNameOrTypeAreNamedByTheirClass() {
		PBaseObject model = FrameworkFactory.eINSTANCE.createPObject();
		model.getChildren().add(FrameworkFactory.eINSTANCE.createPBaseObject());
		ProjectCompareNode node = new ProjectCompareNode(new ChecksummedObjectProvider(model, 0, "1A2B")); //$NON-NLS-1$
		DiffNode root = new DiffNode(Differencer.NO_CHANGE);
		ProjectCompareEditorInput.ComparableDiffNode.addNode(root, node, node);
		IDiffElement tree = root.getChildren()[0];
		assertEquals("PObject (1A2B)", tree.getName()); //$NON-NLS-1$
		IDiffElement[] children = ((DiffNode) tree).getChildren();
		assertEquals("PBaseObject", children[0].getName()); //$NON-NLS-1$
	}
}
