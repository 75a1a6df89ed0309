package com.dravera.pas.hal.internal.instancetree;

import com.dravera.pas.hal.instancetree.IInstanceTreeArrayNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.instancetree.degenerated.IITArrayNode;

import java.util.List;

/**
 * Expanded instance tree node of one array element; its name is the index, e.g. "3" or "1,2".
 */
public class InstanceTreeArrayNode extends InstanceTreeNodeInformation implements IInstanceTreeArrayNode {

	private final IITArrayNode _arrayNode;

	public InstanceTreeArrayNode(IITArrayNode itNode, IInstanceTreeNode parent) {
		super(itNode, parent);
		_arrayNode = itNode;
	}

	public List<Integer> getArrayIndex() {
		return _arrayNode.getArrayIndex();
	}
}
