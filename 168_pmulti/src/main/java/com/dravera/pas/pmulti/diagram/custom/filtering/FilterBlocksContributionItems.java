/*
 * Offers the three block filters both as contribution items and as a drop-down menu of radio
 * items, and keeps their checked state in line with the filter of the active diagram editor. Both
 * entry points create the action array once and reuse it. Each time, they first call
 * updateActionsSelection, which reads the filter from the current multi diagram editor, or from
 * the pf diagram editor if there is none. getMenu builds a new drop-down menu on each call and
 * disposes the previous one, and dispose frees the last one.
 */
package com.dravera.pas.pmulti.diagram.custom.filtering;

import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterBlocksAction;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;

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

/**
 * ContributionItems (menu) with the Filter Block Actions (FilterBlocksAction). 
 */
public class FilterBlocksContributionItems extends CompoundContributionItem implements IWorkbenchWindowPulldownDelegate {

	/**
	 * Index 0 is the default filter, 1 is FS_COMP and 2 is ST_COMP. This order must match
	 * createFilterActions, the fixed indexes in getContributionItems and the switch in
	 * updateActionsSelection. The array stays null until the first getContributionItems or getMenu
	 * call.
	 */
	private Action[] actions;

	/**
	 * The drop-down menu most recently returned by getMenu, or null.
	 */
	private Menu dropDownMenu;

	/* (non-Javadoc)
	 * Create a menu
	 */
	protected IContributionItem[] getContributionItems() {
		if(actions == null){
			createFilterActions();
		}
		// Resyncs the checked state every time the items are rebuilt, so they show the filter of
		// whichever editor is current now.
		updateActionsSelection();
		// The wrappers use the fixed indexes 0 to 2, so the array must hold at least three
		// actions.
		IContributionItem item1 = new ActionContributionItem(actions[0]);
		IContributionItem item2 = new ActionContributionItem(actions[1]);
		IContributionItem item3 = new ActionContributionItem(actions[2]);
		
		IContributionItem[] contibutions = new IContributionItem[] { item1, item2, item3 };
		return contibutions;
	}

	public Menu getMenu(Control parent) {
		if(actions == null){
			createFilterActions();
		}
		updateActionsSelection();

		// A new drop-down menu is built on the parent's shell each time this is called, and the
		// previous one is disposed.
		if (dropDownMenu != null && !dropDownMenu.isDisposed()) {
			dropDownMenu.dispose();
		}
		// The menu is parented to the shell rather than to the control, and the field keeps it so
		// the next call or dispose can free it.
		Menu menu = new Menu(parent.getShell(), SWT.DROP_DOWN);
		dropDownMenu = menu;

		for (final Action tmpAction : actions) {
			MenuItem menuItem = new MenuItem(menu, SWT.RADIO);
			menuItem.setText(tmpAction.getText());
			// The radio mark copies the checked state that updateActionsSelection has just set.
			menuItem.setSelection(tmpAction.isChecked());
			menuItem.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					super.widgetSelected(e);

					// execute action and uncheck the other items
					tmpAction.run();
					// The menu holds one item per action, so its item count equals actions.length.
					// Clearing every action and then checking the chosen one leaves exactly one
					// action checked.
					for(int j = 0; j < menu.getItemCount(); j++) {
						actions[j].setChecked(false);
					}
					tmpAction.setChecked(true);
				}				
			});
		}
		return menu;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchWindowPulldownDelegate#init(org.eclipse.ui.IWorkbenchWindow)
	 */
	@Override
	public void init(IWorkbenchWindow window) {
		// has been left empty	
	}

	@Override
	public void dispose() {
		if (dropDownMenu != null && !dropDownMenu.isDisposed()) {
			dropDownMenu.dispose();
		}
		// Clearing the reference keeps a later getMenu or dispose from touching a widget that is
		// already disposed.
		dropDownMenu = null;
		super.dispose();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(IAction action) {
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		
	}

	/**
	 * Create filter actions objects. 
	 */
	private void createFilterActions(){
		actions = new Action[3];
		actions[0] = new FilterBlocksAction(FilterBlocksAction.FilterBlocksType.DEFAULT_FILTER.getLabel());
		actions[1] = new FilterBlocksAction(FilterBlocksAction.FilterBlocksType.FS_COMP_FILTER.getLabel());
		actions[2] = new FilterBlocksAction(FilterBlocksAction.FilterBlocksType.ST_COMP_FILTER.getLabel());
	}
	
	/**
	 * Update actions selection according to the diagram filter. 
	 */
	private void updateActionsSelection(){
		// The default filter is used when neither kind of editor is current.
		FilterBlocksAction.FilterBlocksType prefValue = FilterBlocksAction.FilterBlocksType.DEFAULT_FILTER;
		PmultiDiagramEditor multiEditor = PmultiDiagramEditor.getCurrent();
		if(multiEditor != null){
			prefValue = multiEditor.getFilterBlocksType();
		}else{
			PmultiPfDiagramEditor pfEditor = PmultiPfDiagramEditor.getCurrent();
			if(pfEditor != null){
				prefValue = pfEditor.getFilterBlocksType();
			}
		}
		
		// For example, FS_COMP_FILTER checks only actions[1]. The default case catches
		// DEFAULT_FILTER and any other value and checks only actions[0].
		switch(prefValue){
		case FS_COMP_FILTER:
			actions[0].setChecked(false);
			actions[1].setChecked(true);
			actions[2].setChecked(false);
			break;
		case ST_COMP_FILTER:
			actions[0].setChecked(false);
			actions[1].setChecked(false);
			actions[2].setChecked(true);
			break;
		case DEFAULT_FILTER:
		default:
			actions[0].setChecked(true);
			actions[1].setChecked(false);
			actions[2].setChecked(false);
			break;
		}
	}

}
