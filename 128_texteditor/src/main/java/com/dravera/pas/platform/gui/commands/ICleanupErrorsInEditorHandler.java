package com.dravera.pas.platform.gui.commands;

import org.eclipse.ui.IEditorPart;

/**
 * Removes the items in error that an editor shows (the "clean up items with errors" of an editor):
 * enabled for an editor only when it has such items and the user may edit them.
 */
public interface ICleanupErrorsInEditorHandler
{
	/** Deletes the items in error of the given editor; other editors are ignored. */
	void cleanUpErrors(IEditorPart editorPart);

	/** Whether the given editor has items in error that may be removed now. */
	boolean isEnabled(IEditorPart editorPart);
}
