/*
 * Moves the selection between prime input and output anchors of the same parent when Tab or
 * Shift+Tab is pressed in a cell editor. keyTraversed finds the source anchor's position among its
 * siblings, then moveForward or moveBack walks the list with findEditPart, which returns an anchor
 * only when the anchor's isPrimeInputOrOutput accepts its socket. The anchor found is selected in
 * its viewer and scrolled into view through the LadderEditor owning the viewer's edit domain.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditDomain;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;

import java.util.List;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;

public class CellEditorTraverseListener implements TraverseListener{
	GraphicalEditPart _source = null;
	public CellEditorTraverseListener(GraphicalEditPart source) {
		_source = source;
	}

	@Override
	public void keyTraversed(TraverseEvent e) {
		// Only anchor sources take part; any other source, and any key other than Tab, leaves the
		// selection alone.
		if(_source instanceof AnchorEditPart){
			List<AnchorEditPart> editParts = _source.getParent().getChildren();
			int index = editParts.indexOf(_source);
			AnchorEditPart tabToNextChild = null;
			switch (e.keyCode) {
			case SWT.TAB:
				// Shift held with Tab walks backwards; plain Tab walks forwards.
				if((e.stateMask & SWT.SHIFT) != 0) tabToNextChild = moveBack(index, editParts);
				else tabToNextChild = moveForward(index, editParts);
				break;
			}
			if(tabToNextChild != null){
				GraphicalViewer graphicalViewer = (GraphicalViewer) tabToNextChild.getViewer();
				graphicalViewer.select(tabToNextChild); 				// selection
				LadderEditDomain editdomain = (LadderEditDomain) graphicalViewer.getEditDomain();
				LadderEditor editor = (LadderEditor)editdomain.getEditorPart();
				editor.scrollToEditPart(tabToNextChild);
			}
		}
	}

	/**
	 * Scans indexes after index, then restarts from -1 so the first child is checked too; with 4
	 * children and index 3 the loop is skipped and the restart checks 0 to 3, which can return the
	 * source itself.
	 */
	private AnchorEditPart moveForward(int index, List<AnchorEditPart> editParts) {
		AnchorEditPart tabToNextChild = null;
		while(index < editParts.size()-1 && tabToNextChild == null){
			index++;
			tabToNextChild = findEditPart(editParts, index);
		}
		if(tabToNextChild == null){
			// wrap around so that the first child is checked too
			index = -1;
			tabToNextChild = moveForward(index, editParts);
		}
		return tabToNextChild;
	}
	
	/**
	 * Mirror of moveForward: scans downwards from index, and when nothing qualifies restarts at
	 * size so the last child is checked first.
	 */
	private AnchorEditPart moveBack(int index, List<AnchorEditPart> editParts) {
		AnchorEditPart tabToNextChild = null;
		while(index != 0 && tabToNextChild == null){
			index--;
			tabToNextChild = findEditPart(editParts, index);
		}
		if(tabToNextChild == null){
			index = editParts.size();
			tabToNextChild = moveBack(index, editParts);
		}
		return tabToNextChild;
	}

	private AnchorEditPart findEditPart(List<AnchorEditPart> editParts, int index) {
		AnchorEditPart editPart = editParts.get(index);
		if(isPrimeInputOrOutput(editPart)) return editPart;
		return null;
	}
	
	private boolean isPrimeInputOrOutput(AnchorEditPart tabToNextChild) {
		// The anchor's model wraps an ISocket, which is what the prime test is given.
		ISocket socket = (ISocket)tabToNextChild.getModel().getModel();
		return tabToNextChild.isPrimeInputOrOutput(socket);
	}
}
