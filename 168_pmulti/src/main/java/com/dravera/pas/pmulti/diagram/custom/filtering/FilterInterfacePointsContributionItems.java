/*
 * Offers the four interface point filters as contribution items and as a drop-down of radio items,
 * in step with the filter of the active diagram editor. The actions are created once. Each use
 * first calls updateActionsSelection, which checks the action matching the filter of the current
 * multi diagram editor, or of the pf diagram editor if there is none. It also caches isEnabled
 * into _isEnabled and applies it to the actions. getMenu then builds a new menu whose items copy
 * the checked and enabled state, and it disposes the previous menu. A handler runs an item's
 * action only when that item becomes selected.
 */
package com.dravera.pas.pmulti.diagram.custom.filtering;

import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterInterfacePointsAction;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterInterfacePointsAction.FilterInterfacePointsType;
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
 * ContributionItems (menu) with the Filter Interface Points Actions for multi diagrams (FilterInterfacePointsAction).
 */
public class FilterInterfacePointsContributionItems extends CompoundContributionItem implements IWorkbenchWindowPulldownDelegate {

	/**
	 * Index 0 is the default filter, 1 is hardware CP, 2 is connection CP and 3 is inter res. This
	 * order must match createFilterActions, the fixed indexes in getContributionItems and the
	 * switch in updateActionsSelection.
	 */
	private Action[] actions;
	/**
	 * Holds the isEnabled result from the last updateActionsSelection call. It is false until that
	 * first call, and getMenu reads it only after the call.
	 */
	private boolean _isEnabled;
	/**
	 * Holds the last drop-down menu built, which the next getMenu call disposes and replaces.
	 */
	private Menu pulldownMenu;
	
	/* (non-Javadoc)
	 * Create a menu
	 */
	protected IContributionItem[] getContributionItems() {
		if(actions == null){
			createFilterActions();
		}
		updateActionsSelection();

		// The wrappers use the fixed indexes 0 to 3, so the array must hold four actions.
		IContributionItem item1 = new ActionContributionItem(actions[0]);
		IContributionItem item2 = new ActionContributionItem(actions[1]);
		IContributionItem item3 = new ActionContributionItem(actions[2]);
		IContributionItem item4 = new ActionContributionItem(actions[3]);

		IContributionItem[] contibutions = new IContributionItem[] { item1, item2, item3, item4 };
		return contibutions;
	}

	public Menu getMenu(Control parent) {
		if(actions == null){
			createFilterActions();
		}
		updateActionsSelection();

		if (pulldownMenu != null && !pulldownMenu.isDisposed())
			pulldownMenu.dispose();
		Menu menu = new Menu(parent.getShell(), SWT.DROP_DOWN);
		pulldownMenu = menu;

		for (final Action tmpAction : actions) {
			MenuItem menuItem = new MenuItem(menu, SWT.RADIO);
			menuItem.setText(tmpAction.getText());
			menuItem.setSelection(tmpAction.isChecked());
			// Applies the enablement that updateActionsSelection has just computed.
			menuItem.setEnabled(_isEnabled);

			menuItem.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					super.widgetSelected(e);

					// SWT sends a selection event to the radio item being cleared as well as to
					// the one being chosen. For example, moving from item 0 to item 2 gives item 0
					// an event with getSelection false, which is ignored, and gives item 2 one
					// with true, which runs its action.
					if (((MenuItem) e.widget).getSelection()) {
						// execute action and uncheck the other items
						tmpAction.run();
						// The item count equals the four actions, so all of them are cleared
						// before the chosen one is checked.
						for(int j = 0; j < menu.getItemCount(); j++) {
							actions[j].setChecked(false);
						}
						tmpAction.setChecked(true);
					}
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
	 * Create actions objects. 
	 */
	private void createFilterActions(){
		// Four entries, matching the fixed indexes used elsewhere in this class.
		actions = new Action[4];
		actions[0] = new FilterInterfacePointsAction(FilterInterfacePointsType.DEFAULT_FILTER.getLabel());
		actions[1] = new FilterInterfacePointsAction(FilterInterfacePointsType.SHOW_HARDWARE_CP_FILTER.getLabel());
		actions[2] = new FilterInterfacePointsAction(FilterInterfacePointsType.SHOW_CONNECTION_CP_FILTER.getLabel());
		actions[3] = new FilterInterfacePointsAction(FilterInterfacePointsType.SHOW_INTER_RES_FILTER.getLabel());
	}

	/**
	 * Update actions selection according to the diagram filter. 
	 */
	private void updateActionsSelection(){
		// The default is used when neither editor is current, and the multi editor takes
		// precedence over the pf editor.
		FilterInterfacePointsType prefValue = FilterInterfacePointsType.DEFAULT_FILTER;
		PmultiDiagramEditor multiEditor = PmultiDiagramEditor.getCurrent();
		if(multiEditor != null){
			prefValue = multiEditor.getFilterInterfacePointsType();
		}else{
			PmultiPfDiagramEditor pfEditor = PmultiPfDiagramEditor.getCurrent();
			if(pfEditor != null){
				// The pf editor reports its filter through getFilterCPsType, which gives the same
				// enum type.
				prefValue = pfEditor.getFilterCPsType();
			}
		}

		// For example, SHOW_CONNECTION_CP_FILTER checks only actions[2]. DEFAULT_FILTER and any
		// other value check only actions[0].
		switch(prefValue){
		case SHOW_HARDWARE_CP_FILTER:
			actions[0].setChecked(false);
			actions[1].setChecked(true);
			actions[2].setChecked(false);
			actions[3].setChecked(false);
			break;
		case SHOW_CONNECTION_CP_FILTER:
			actions[0].setChecked(false);
			actions[1].setChecked(false);
			actions[2].setChecked(true);
			actions[3].setChecked(false);
			break;
		case SHOW_INTER_RES_FILTER:
			actions[0].setChecked(false);
			actions[1].setChecked(false);
			actions[2].setChecked(false);
			actions[3].setChecked(true);
			break;
		case DEFAULT_FILTER:
		default:
			actions[0].setChecked(true);
			actions[1].setChecked(false);
			actions[2].setChecked(false);
			actions[3].setChecked(false);
			break;
		}
		
		// This is the single point where enablement is decided; the same value reaches all four
		// actions and, through getMenu, every menu item.
		this._isEnabled = this.isEnabled();
		actions[0].setEnabled(this._isEnabled);
		actions[1].setEnabled(this._isEnabled);
		actions[2].setEnabled(this._isEnabled);
		actions[3].setEnabled(this._isEnabled);
	}

	/**
	 * Always returns true here, so every action and menu item is enabled. The method is public and
	 * not final, so a subclass could override it.
	 */
	public boolean isEnabled(){
		return true;
	}

}
