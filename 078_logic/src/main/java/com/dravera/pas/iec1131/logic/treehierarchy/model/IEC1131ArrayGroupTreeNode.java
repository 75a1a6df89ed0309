package com.dravera.pas.iec1131.logic.treehierarchy.model;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;

/**
 * A node grouping the elements lowerRange..upperRange (flattened positions, inclusive) of a large
 * array in the instance tree. It has no link of its own; its node is the array's instance tree
 * node.
 */
public class IEC1131ArrayGroupTreeNode extends IEC1131InstanceTreeNode {

	private final int _lowerRange;

	private final int _upperRange;

	public IEC1131ArrayGroupTreeNode(IITNode arrayNode, int lowerRange, int upperRange) {
		super(arrayNode);
		_lowerRange = lowerRange;
		_upperRange = upperRange;
		_name = "[" + lowerRange + ".." + upperRange + "]"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public int getLowerRange() {
		return _lowerRange;
	}

	public int getUpperRange() {
		return _upperRange;
	}
}
