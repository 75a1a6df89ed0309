package com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare;

import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;

/**
 * The comparison of the mappings of two projects.
 */
public class MappingsCompareDiffNode extends DiffNode {

	public MappingsCompareDiffNode(MappingsCompareItem left, MappingsCompareItem right) {
		super(Differencer.CHANGE, null, left, right);
	}

	@Override
	public MappingsCompareItem getLeft() {
		return (MappingsCompareItem) super.getLeft();
	}

	@Override
	public MappingsCompareItem getRight() {
		return (MappingsCompareItem) super.getRight();
	}

	/**
	 * Tells the viewers that both sides have new contents.
	 */
	void contentsChanged() {
		fireChange();
	}
}
