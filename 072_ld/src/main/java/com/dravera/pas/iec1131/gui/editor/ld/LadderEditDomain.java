/*
 * Edit domain for the ladder editor that gates mouse input on the POU's permission state, tracks
 * whether a mouse button is held, and adds double-click behaviour. Mouse move and hover reach the
 * default handling only when LadderUtility allows editing and the POU is not protected. A double
 * click either opens the editor of a called POU or becomes a direct edit of the selected node,
 * depending on the active tool. mouseDown and mouseUp set the pressed flag before they delegate,
 * so other code can read it through isMouseDown.
 */
package com.dravera.pas.iec1131.gui.editor.ld;

import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl.CallSymbolImpl;
import com.dravera.pas.iec1131.gui.editor.ld.palette.LadderCreationTool;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.ui.IEditorPart;

/**
 * <code>LadderEditDomain</code>
 *
 */
public class LadderEditDomain extends DefaultEditDomain {

	private POU _pou; // Used for read-only detection
	private static Logger logger = null;
	private boolean _mouseDown = false;


	/**
	 * @return true, if mouse button is pressed.
	 */
	public boolean isMouseDown() {
		return _mouseDown;
	}

	/**
	 * Set the mouse down status.
	 * @param mouseDown the mouse down status to set
	 */
	public void setMouseDown(boolean mouseDown) {
		this._mouseDown = mouseDown;
	}

	/**
	 * @return The logger for the ladder package.
	 */
	public static Logger getLogger() {
		// Created on first use and reused after that.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(LadderEditDomain.class);
		}
		return logger;
	}
	
	
	/**
	 * @param editorPart
	 * @param pou
	 */
	public LadderEditDomain(IEditorPart editorPart, POU pou) {
		super(editorPart);
		_pou = pou;
		
		
	}

	/**
	 * Override the default implementation to add a check for readonly
	 * condition
	 */

	public void mouseMove(MouseEvent mouseEvent, EditPartViewer viewer) {
		// Both checks must pass; otherwise the move is dropped and the active tool never sees it.
		// The cast requires the POU to be a Program.
		if (LadderUtility.isAllowed(_pou) && !LadderUtility.isProtected((Program)_pou)) {
			super.mouseMove(mouseEvent, viewer);
		}
	}
	
	/**
	 * Override the default implementation to add a check for readonly
	 * condition
	 */
	public void mouseHover(MouseEvent mouseEvent, EditPartViewer viewer) {
		if (LadderUtility.isAllowed(_pou) && !LadderUtility.isProtected((Program)_pou)) {
			super.mouseHover(mouseEvent, viewer);
		}
	}
	/* (non-Javadoc)
	 * @see org.eclipse.gef.EditDomain#viewerEntered(org.eclipse.swt.events.MouseEvent, org.eclipse.gef.EditPartViewer)
	 */
	public void viewerEntered(MouseEvent mouseEvent, EditPartViewer viewer) {
		// With a creation tool active, the editor part takes focus as soon as the pointer enters
		// the viewer, before the normal entered handling runs.
		if(getActiveTool() instanceof LadderCreationTool) {
			((LadderEditDomain)viewer.getEditDomain()).getEditorPart().setFocus();
		}
		super.viewerEntered(mouseEvent, viewer);
		
	}
	
	public void mouseUp(MouseEvent e, EditPartViewer viewer) {
		try{
			// Cleared before delegating, so the flag reads false even when the default handling
			// throws.
			setMouseDown(false);
			super.mouseUp(e, viewer);
		}catch (NullPointerException npe) {
			// A NullPointerException from the default mouse-up handling is caught and logged, not
			// propagated.
			getLogger().error("===================================================================================");
			getLogger().error("Printing NullPointerException for QC Defects 23481, 24531, 24583");
			getLogger().error("Exception seems harmless!!");
			getLogger().error
				("See Eclipse Bug -  https://bugs.eclipse.org/bugs/show_bug.cgi?id=247180 for more info");
			getLogger().error("See QC bug details for more info. ");
			getLogger().error("===================================================================================");
		}
		
	}
	
	 public void mouseDoubleClick(MouseEvent mouseEvent, EditPartViewer viewer)
     {
	 
     DomainToolType activeTool = LadderUtility.getActiveTool
				(this);
        // Only the default selection tool and the element creation tool get extra handling; with
        // any other tool only the default double-click handling runs.
        switch (activeTool) {
        	case DEFAULT_SELECTION:
        		// Uses the first selected edit part, if any.
        		Object obj = viewer.getSelectedEditParts().isEmpty() ? null : viewer.getSelectedEditParts().get(0);
        		if(obj instanceof LadderNodeEditPart){
        			LadderNodeEditPart nodepart = (LadderNodeEditPart)obj;
        			ProxyModel model = (ProxyModel)nodepart.getModel();
        			// Only call symbols lead to another editor. The called type's name is resolved
        			// to a POU in this project, and its editor opens unless nothing was found or
        			// the POU is in a library.
        			if(model.getModel() instanceof CallSymbolImpl) {
        				CallSymbolImpl symbol = (CallSymbolImpl)model.getModel();
        				 Program pou = 
        					ProjectNavigation.getPOUOrTypeFromName(
        							_pou.getProject(),symbol.getType().getName());
        				if(pou!=null && !pou.isInLibrary())
        					EditorHelper.openEditor(pou);
        			}
        		}
        		
        	break;
        	case ELEMENT_CREATION:
        		// The default tool is loaded first, so the double click also leaves the creation
        		// tool.
        		loadDefaultTool(); 
        		DirectEditRequest req = new DirectEditRequest ( "direct edit");
        		GraphicalViewer gViewer  = ( GraphicalViewer )viewer;
                // The request carries the cursor position without the viewport offset. It goes
                // only to the first selected part, and only if that part is a ladder node.
                Point location = GEFUtils.getCursorPositionWithoutViewport(gViewer);
                req.setLocation(location);
        		if (!viewer.getSelectedEditParts().isEmpty()){
        			Object obj2 = viewer.getSelectedEditParts().get(0);
        			if(obj2 instanceof LadderNodeEditPart){
        				((LadderNodeEditPart)obj2).performRequest(req);
        			}
        		}
        		break;
        	
        }
        // Runs after either case, so the default double-click handling always follows the extra
        // handling.
        super.mouseDoubleClick(mouseEvent, viewer);
     }

	
	/**
	 * Update the top-level palette and reload the default tool.
	 * 
	 * @param root model of the palette to change to
	 */
	public void updatePaletteRoot(PaletteRoot root) {
		// Without a palette viewer nothing changes, including the active tool.
		if (getPaletteViewer() != null) {
			getPaletteViewer().setPaletteRoot(root);
			loadDefaultTool(); // make sure default selection is set
		}
	}
	/* (non-Javadoc)
	 * @see org.eclipse.gef.EditDomain#mouseDown(org.eclipse.swt.events.MouseEvent, org.eclipse.gef.EditPartViewer)
	 */
	public void mouseDown(MouseEvent mouseEvent, EditPartViewer viewer) {
		// Set before delegating, so code run by the default mouse-down handling already sees the
		// button as pressed.
		setMouseDown(true);
		super.mouseDown(mouseEvent, viewer);
	}
	
}
