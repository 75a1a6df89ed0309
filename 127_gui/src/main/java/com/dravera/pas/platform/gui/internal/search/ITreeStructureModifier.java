package com.dravera.pas.platform.gui.internal.search;

/**
 * The results tree of a search, into which a domain's search handler places its matches.
 */
public interface ITreeStructureModifier {

	/**
	 * Shows child under parent in the results tree.
	 */
	void insertChildIntoTree(Object parent, Object child);
}
