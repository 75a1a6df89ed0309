package com.dravera.pas.platform.logic.referencetree;

/**
 * Interface for filtering the nodes of the PlatformInstanceTree.
 */
public interface IPITFilter {
	/**
	 * method for selecting the nodes to be kept
	 * @param parent 
	 * @param element
	 * @return true if the node is selected, false if it is to be filtered out
	 */
	public boolean select(Object parent, Object element);
}
