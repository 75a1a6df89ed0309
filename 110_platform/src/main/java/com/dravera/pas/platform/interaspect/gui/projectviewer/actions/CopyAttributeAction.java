/*
 * Copies the string form of a selected EMF attribute value to the system clipboard. The viewer
 * calls selectionChanged, which caches the value and enables the action only when there is one.
 * run later writes that cached text as plain text.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer.actions;

import com.dravera.pas.platform.interaspect.gui.projectviewer.EObjectAttributePair;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;

public class CopyAttributeAction extends Action  implements ISelectionChangedListener {
	private final Clipboard _clipBoard;
	private String _lastSelectedValue;

	public CopyAttributeAction(Clipboard clipBoard ) {
		_clipBoard = clipBoard;
		_lastSelectedValue = null;
		setEnabled(false);
		setText("Copy Value");
	}
	
	@Override
	public void run() {
		if(_lastSelectedValue != null){
			TextTransfer textTransfer = TextTransfer.getInstance();
			_clipBoard.setContents(new Object[]{_lastSelectedValue}, new Transfer[]{textTransfer});
		}
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		// Cleared first, so a selection that is not an attribute pair, or whose value is null,
		// leaves the action disabled. For example, an Integer value 42 is cached as "42".
		_lastSelectedValue = null;
		Object selection = ((StructuredSelection)event.getSelection()).getFirstElement();
		if(selection instanceof EObjectAttributePair) {
			EObjectAttributePair eoap = (EObjectAttributePair)selection;
			Object attributeVal = eoap.getEObject().eGet(eoap.getEAttribute());
			if(attributeVal != null)
				_lastSelectedValue = attributeVal.toString();
		}
		
		setEnabled(_lastSelectedValue != null);
	}

}
