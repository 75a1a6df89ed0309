package com.dravera.pas.hal.instancetree;

import java.util.List;

/**
 * A node of the expanded instance tree that stands for one element of an array.
 */
public interface IInstanceTreeArrayNode extends IInstanceTreeNode {

	/**
	 * One index value per dimension.
	 */
	public List<Integer> getArrayIndex();
}
