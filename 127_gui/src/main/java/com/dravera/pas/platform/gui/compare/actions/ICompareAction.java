package com.dravera.pas.platform.gui.compare.actions;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;

/**
 * A domain's compare of two selected elements, contributed through the extension point
 * {@link CompareActionRegistry#EXTENSION_POINT_ID}.
 */
public interface ICompareAction {

	/**
	 * @return whether this action compares the two elements
	 */
	boolean isEnabled(Object left, Object right);

	/**
	 * Compares the two elements, opening a compare editor unless the configuration says the
	 * compare runs headless.
	 *
	 * @return the compare input, or null when the action opened its editor itself or stopped
	 */
	CompareEditorInput run(CompareConfiguration config, Object left, Object right);
}
