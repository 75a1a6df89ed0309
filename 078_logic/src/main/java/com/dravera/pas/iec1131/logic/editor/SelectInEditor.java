package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * Interface how to select a node in the editor.
 *
 */
public interface SelectInEditor {

	/**
	 * This method must call an appropriate eventhandler to select the given node in
	 * the editor so, the user can see it.
	 * 
	 * @param node
	 *            The node, that shall be selected.
	 */
	void select(TextNode node);
}
