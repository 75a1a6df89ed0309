package com.dravera.pas.platform.gui.internal.search;

import com.dravera.pas.platform.gui.internal.control.OpenEditorManager;
import com.dravera.pas.platform.gui.search.PasMatch;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * Opens the objects that searches find in their editors, through the open editor actions the
 * aspects register (the same ones a double click in the project view runs).
 */
public class TextSearchExtManager {

	private static final TextSearchExtManager instance = new TextSearchExtManager();

	private TextSearchExtManager() {
	}

	/**
	 * @return the sole manager
	 */
	public static TextSearchExtManager getInstance() {
		return instance;
	}

	/**
	 * Opens the editor of the object. Every registered open editor action receives it and opens
	 * it if it handles its kind.
	 *
	 * @param object the object found
	 * @param matches the matches in it; none opens the object as it is
	 */
	public void openEditor(PBaseObject object, PasMatch[] matches) {
		OpenEditorManager.openObject(object);
	}
}
