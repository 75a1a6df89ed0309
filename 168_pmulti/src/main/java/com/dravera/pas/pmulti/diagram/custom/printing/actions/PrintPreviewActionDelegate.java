package com.dravera.pas.pmulti.diagram.custom.printing.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.printing.pageBreaks.PageBreaksLayer;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;

import org.apache.log4j.Logger;
import org.eclipse.draw2d.LayeredPane;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;

/**
 * 
 * Delegate for action to show p.multi editor page breaks.
 * 
 * 
 */
public class PrintPreviewActionDelegate implements IEditorActionDelegate {

	/**
	 * Created lazily on first use. This is not synchronized, so concurrent first calls may each
	 * fetch a logger.
	 */
	private static Logger logger = null;
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PrintPreviewActionDelegate.class);
		}
		return logger;
	}

	/**
	 * Constructor
	 */
	public PrintPreviewActionDelegate() {
		super();
	}
	/**
	 * Sets initial state of the action. 
	 *
	 * This method sets the checked state from the global
	 * Show Page Breaks flag.
	 *
	 * @param action The action being initialised
	 * @param targetEditor The newly selected editor
	 */	
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		// The checked state mirrors a static flag shared by all editors, so every editor shows the
		// same state.
		action.setChecked(PageBreaksLayer.isShowPageBreaks());
	}
	
	/**
	 * Performs the action.
	 * 
	 * This method sets the page breaks visible flag from the checked
	 * state of the action and refreshes the page breaks of the
	 * current editor.
	 *
	 * @param action The current action
	 */
	public void run(IAction action) {
		getLogger().log(UserActions.USER_ACTION, "Showing page breaks");
		
		
		/*
		 * Set the page breaks visible flag.
		 */
		PageBreaksLayer.setShowPageBreaks(action.isChecked());
		
		PmultiDiagramEditor pmde;
		PageEditPart pep;
		// The flag above is set before this check, so it changes even when no p.multi editor or
		// page edit part is available. Only the redraw is skipped.
		if ((pmde = PmultiGUIUtil.getPmultiDiagramEditor()) != null &&
			(pep = PmultiGUIUtil.getMultiPageEditPart(pmde)) != null) 
		{
			DiagramRootEditPart root = (DiagramRootEditPart) pmde.getDiagramGraphicalViewer().getRootEditPart();		
			LayeredPane printableLayers = (LayeredPane) root.getLayer(LayerConstants.PRINTABLE_LAYERS);
			// The layer must be registered under exactly this name among the printable layers, or
			// the cast and refresh below fail.
			PageBreaksLayer pbl = (PageBreaksLayer) printableLayers.getLayer("Page Breaks Layer");
			// Breaks are recomputed before the repaint. The page edit part is refreshed
			// afterwards, so both show the new flag.
			pbl.refreshPageBreaks();	
			printableLayers.repaint();
			pep.refresh();
			pep.refreshPageBreaks();
		}
		
	}

	/**
	 * Handles selection events.
	 *
	 * A selection action delegate is required to implement this
	 * interface; however, do nothing in this case. 
	 *
	 * @param action The selection action delegate is required
	 * to implement this method
	 * @param selection The selection event.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}
	
}
