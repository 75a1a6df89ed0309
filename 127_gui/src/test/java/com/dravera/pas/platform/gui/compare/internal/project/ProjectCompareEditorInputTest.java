package com.dravera.pas.platform.gui.compare.internal.project;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;

import java.util.Collections;

import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.IDiffElement;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.junit.Test;

/**
 * A node of the checksum trees is unchanged where both sides carry the same checksum and changed
 * where they differ, which its name shows with both checksums.
 */
public class ProjectCompareEditorInputTest {

	private static ProjectCompareNode node(String checksum) {
		return node("Plant", checksum);
	}

	private static ProjectCompareNode node(String name, String checksum) {
		return new ProjectCompareNode(new ChecksummedObjectProvider(name, 0, checksum), Collections.<ITreeContentProvider, ILabelProvider> emptyMap(), null);
	}

	private static IDiffElement compared(ProjectCompareNode left, ProjectCompareNode right) {
		DiffNode root = new DiffNode(Differencer.NO_CHANGE);
		ProjectCompareEditorInput.ComparableDiffNode.addNode(root, left, right);
		IDiffElement[] children = root.getChildren();
		return children[0];
	}

	private static int kind(ProjectCompareNode left, ProjectCompareNode right) {
		return compared(left, right).getKind();
	}

	@Test
	public void checksumsDecideTheKind() {
		assertEquals(Differencer.NO_CHANGE, kind(node("1A2B"), node("1A2B")));
		assertEquals(Differencer.CHANGE, kind(node("1A2B"), node("FFFF")));
		assertEquals(Differencer.ADDITION, kind(node("1A2B"), null));
		// the tree shows a changed node with the checksum of each side
		assertEquals("Plant (1A2B)", compared(node("1A2B"), node("1A2B")).getName());
		assertEquals("Plant (1A2B / FFFF)", compared(node("1A2B"), node("FFFF")).getName());
	}

	@Test
	public void twoProjectsAreNamedInTheOrderOfTheirChecksums() {
		assertEquals("Demo / Demo2 (76EE5CB9 / 20C68789)", compared(node("Demo", "76EE5CB9"), node("Demo2", "20C68789")).getName());
	}
}
