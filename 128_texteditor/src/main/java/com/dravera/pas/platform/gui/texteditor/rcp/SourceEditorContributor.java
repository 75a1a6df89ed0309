package com.dravera.pas.platform.gui.texteditor.rcp;

import org.eclipse.ui.editors.text.TextEditorActionContributor;

/**
 * The action bar contributor of the source editors: the text editor's global actions (undo, redo,
 * find, ...) and its status line fields, for the editor set with setActiveEditor.
 */
public class SourceEditorContributor extends TextEditorActionContributor {
}
