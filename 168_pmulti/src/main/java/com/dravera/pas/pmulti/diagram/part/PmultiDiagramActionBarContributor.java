package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import org.eclipse.gmf.runtime.diagram.ui.internal.actions.ZoomContributionItem;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramActionBarContributor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;

/**
 * Contributes actions to the editor tool-bar.
 * 
 */
public class PmultiDiagramActionBarContributor extends DiagramActionBarContributor {

	/**
	 * @generated
	 */
	@Override
	protected Class getEditorClass() {
		return PmultiDiagramEditor.class;
	}

	/**
	 * @generated
	 */
	@Override
	protected String getEditorId() {
		return "com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorID"; //$NON-NLS-N$
	}

	/**
	 * 
	 * @generated NOT
	 */
	@Override
	public void init(IActionBars bars) {

		super.init(bars);

		IContributionItem[] items = bars.getToolBarManager().getItems();
		bars.getToolBarManager().removeAll();

		for (IContributionItem item : items) {

			if (item instanceof ZoomContributionItem) {
				// Carry over the zoom item unchanged.
				bars.getToolBarManager().add(item);
				break;
			}

		}

		// This removes all menu contributions
		bars.getMenuManager().removeAll();

		// This adds them to the action bars.
		bars.updateActionBars();

	}


	/**
	 * 
	 * @generated NOT
	 */
	@Override
	public void setActiveEditor(IEditorPart part) {
		super.setActiveEditor(part);
		if (part instanceof PmultiDiagramEditor){
			PmultiDiagramEditor editor = (PmultiDiagramEditor)part;
			editor.setUpSelectionMenus();
		}
	}
	
	/**
	 * @generated NOT
	 */
	@Override
	protected void addAction(IAction action) {
		super.addAction(showPropertiesViewAction);
	}

	protected IAction showPropertiesViewAction = new Action(
			PASmultiMessages._UI_ShowPropertiesView_menu_item) {

		@Override
		public void run() {
			try{
				getPage().showView("org.eclipse.ui.views.PropertySheet"); //$NON-NLS-1$
			}catch(PartInitException ex){

				ExceptionLogger.logException(ex);
			}
		}
	};
}
