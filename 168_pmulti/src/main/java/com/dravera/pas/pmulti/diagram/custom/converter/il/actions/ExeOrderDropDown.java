/*
 * Offers the show and hide execution-order choices in two ways: as contribution items for a menu
 * and as a workbench pulldown menu. Both paths share one lazily built pair of actions. Before use,
 * the actions' checked state is reset from `PmultiGUIUtil.isShowExecutionOrderOn`, so the marked
 * choice always matches the stored preference. `selectionChanged` enables or disables the toolbar
 * action according to whether the current page's project is active.
 */
package com.dravera.pas.pmulti.diagram.custom.converter.il.actions;

import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowPulldownDelegate;
import org.eclipse.ui.actions.CompoundContributionItem;

public class ExeOrderDropDown extends CompoundContributionItem implements IWorkbenchWindowPulldownDelegate {
	/**
	 * Index 0 is the show action and index 1 the hide action. The array is null until the first
	 * menu or contribution request creates it.
	 */
	private Action[] actions;
	/**
	 * This flag is fixed at true and is applied to every pulldown item.
	 */
	private final boolean _enabled = true;
	/**
	 * Holds the last menu built, so the next `getMenu` call can dispose it before building a
	 * replacement.
	 */
	private Menu pulldownMenu;

	@Override
	protected IContributionItem[] getContributionItems() {
		if (actions == null)
			createFilterActions();

		// The checks are resynced on every request because running either action changes the
		// preference between requests.
		updateActionsSelection();

		// The two items are wrapped in the fixed order of the array, so show always comes before
		// hide.
		IContributionItem ici1 = new ActionContributionItem(actions[0]);
		IContributionItem ici2 = new ActionContributionItem(actions[1]);

		IContributionItem[] contibutions = { ici1, ici2 };

		return contibutions;
	}

	@Override
	public Menu getMenu(Control parent) {
		if (actions == null)
			createFilterActions();

		updateActionsSelection();

		// SWT menus hold native resources until disposed. Because a new menu is built on every
		// call, the previous one is released first.
		if (pulldownMenu != null && !pulldownMenu.isDisposed())
			pulldownMenu.dispose();
		Menu menu = new Menu(parent);
		pulldownMenu = menu;
		for (Action action : actions) {
			final Action tmpAction = action;
			// Each action gets one radio item, so the item count equals the length of `actions`
			// (two).
			MenuItem menuItem = new MenuItem(menu, SWT.RADIO);
			menuItem.setText(tmpAction.getText());
			menuItem.setSelection(tmpAction.isChecked());
			menuItem.setEnabled(_enabled);
			menuItem.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					super.widgetSelected(e);

					// Picking the choice that is already checked does not rerun its action. Only
					// the action's checked state is reset below.
					if (!tmpAction.isChecked())					
						tmpAction.run();

					// All actions are unchecked and then the chosen one is checked. This keeps the
					// actions in the same radio state as the menu items.
					for (int i = 0; i < menu.getItemCount(); i++)
						actions[i].setChecked(false);

					tmpAction.setChecked(true);
				}
			});

		}
		return menu;
	}

	@Override
	public void init(IWorkbenchWindow window) {
		/* nothing */
	}

	@Override
	public void run(IAction action) {
		/* nothing */
	}

	/**
	 * When no editor with a multi page edit part is open, or the diagram is not a page, the
	 * action's enabled state is left unchanged.
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
        PmultiDiagramEditor pmde = null;
        DiagramEditPart diagramEP = null;
        DiagramDocumentEditor diagramDocumentEditor = null;
        if ((pmde = PmultiGUIUtil.getPmultiDiagramEditor()) != null && PmultiGUIUtil.getMultiPageEditPart(pmde) != null) {
        	diagramDocumentEditor = pmde;
        } else {
        	return;
        }
        diagramEP = diagramDocumentEditor.getDiagramEditPart();
        if(diagramEP != null && diagramEP instanceof PageEditPart) {
        	PageEditPart pep = (PageEditPart) diagramEP;
    		Page page = (Page) pep.getNotationView().getElement();		
    		// The action is enabled exactly when the page's project is active.
    		if (!page.getProject().isActive())
    			action.setEnabled(false);
        	else
    			action.setEnabled(true);
        }else {
        	return;
        }
	}

	private void createFilterActions() {
		actions = new Action[2];
		// The order here fixes the indices that `updateActionsSelection` and
		// `getContributionItems` rely on.
		actions[0] = new ExecutionOrderActionDelegate(PASmultiMessages.ExecutionOrder_Title);
		actions[1] = new ClearExecutionOrderActionDelegate(PASmultiMessages.ExecutionOrder_Hide_Title);

	}

	private void updateActionsSelection() {
		// For example, when the preference is on, show (index 0) is checked and hide (index 1) is
		// unchecked. Otherwise the reverse holds.
		if (PmultiGUIUtil.isShowExecutionOrderOn()) {
			actions[0].setChecked(true);
			actions[1].setChecked(false);
		} else {
			actions[0].setChecked(false);
			actions[1].setChecked(true);
		}
	}

}
