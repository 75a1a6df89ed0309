package com.dravera.pas.platform.gui.texteditor.folding;

import java.util.List;

/**
 * This class performs the source updating for source parts for 
 * code folding after the source was changed.
 */
public abstract class AbstractCodeFoldingProvider {

	/**
	 * Update's a source part
	 * @param collapsedStates The collapsed states of the folded elements
	 */
	public abstract void updateFoldingStructure(List collapsedStates);
}
