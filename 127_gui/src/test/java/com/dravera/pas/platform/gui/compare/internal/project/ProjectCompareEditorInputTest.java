package com.dravera.pas.platform.gui.compare.internal.project;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;

import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.IDiffElement;
import org.junit.Test;

/**
 * A node of the checksum trees is unchanged where both sides carry the same checksum and changed
 * where they differ.
 */
public class ProjectCompareEditorInputTest {

	private static ProjectCompareNode node(String checksum) {
		return new ProjectCompareNode(new ChecksummedObjectProvider("Plant", 0, checksum));
	}

	private static int kind(ProjectCompareNode left, ProjectCompareNode right) {
		DiffNode root = new DiffNode(Differencer.NO_CHANGE);
		ProjectCompareEditorInput.ComparableDiffNode.addNode(root, left, right);
		IDiffElement[] children = root.getChildren();
		return children[0].getKind();
	}

	@Test
	public void checksumsDecideTheKind() {
		assertEquals(Differencer.NO_CHANGE, kind(node("1A2B"), node("1A2B")));
		assertEquals(Differencer.CHANGE, kind(node("1A2B"), node("FFFF")));
		assertEquals(Differencer.ADDITION, kind(node("1A2B"), null));
	}
}
