package com.dravera.pas.hal.instancetree.degenerated;

import java.util.List;

/**
 * Instance-tree node for an array element, giving its index tuple.
 */
public interface IITArrayNode extends IITNode{
	public List<Integer> getArrayIndex();
}
