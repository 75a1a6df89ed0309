/*
 * Text cell editor that installs a CellEditorTraverseListener for Tab navigation between anchors,
 * and supports undo by restoring the text captured when the editor last took focus.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class LadderTextCellEditor extends TextCellEditor {

	/**
	 * Text seen when focus was last set; performUndo restores it.
	 */
	private String myString = null;
	GraphicalEditPart _source = null;

	public LadderTextCellEditor(GraphicalEditPart source, Composite parent,
			int style) {
		super(parent, style);
		Control control = getControl();
		control.addTraverseListener(new CellEditorTraverseListener(source));
	}

	@Override
	protected void doSetFocus() {
		// Captured before the superclass sets focus.
		myString = text.getText();
		super.doSetFocus();
	}

	@Override
	public boolean isUndoEnabled() {
		if (text != null && !text.isDisposed()){
			return true;
		}
		return false;
	}

	@Override
	public void performUndo() {
		// Text is reset only when it differs from the snapshot.
		if (!text.getText().equals(myString)){
			text.setText(myString);
		}
		int pos = text.getCaretPosition();
		// The selection point is moved forward from the caret by the current text length.
		text.setSelection(pos + text.getText().length());
	}

}
