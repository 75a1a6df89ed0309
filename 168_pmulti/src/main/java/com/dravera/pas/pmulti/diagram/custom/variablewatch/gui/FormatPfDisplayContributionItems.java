package com.dravera.pas.pmulti.diagram.custom.variablewatch.gui;

import com.dravera.pas.iec1131.debug.model.FormatTypes;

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
 * This class lists format settings the user is allowed to choose from for all powerflow value displays within this editor and allows the selction of one displayed format.
 * 
 *
 */
public class FormatPfDisplayContributionItems extends CompoundContributionItem implements IWorkbenchWindowPulldownDelegate {

	private Menu pulldownMenu;

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.actions.CompoundContributionItem#getContributionItems()
	 */
	@Override
	protected IContributionItem[] getContributionItems() {
		// New actions are built on every call, and their checked state is not set here, unlike in
		// getMenu.
		Action[] actions = createFormatPfDisplayActions();
		IContributionItem[] contibutions = new IContributionItem[actions.length];
		for (int index = 0; index < actions.length; index++) {
			contibutions[index] = new ActionContributionItem(actions[index]);
		}

		return contibutions;
	}

	@Override
	public Menu getMenu(Control parent) {
		final FormatPfDisplayAction[] actions = createFormatPfDisplayActions();
		if (pulldownMenu != null && !pulldownMenu.isDisposed()) {
			pulldownMenu.dispose();
		}
		final Menu menu = new Menu(parent);
		pulldownMenu = menu;
		
		// Checked state must be set before the items are created, because each radio item copies
		// it once.
		updateActionsSelection(actions);
		for(FormatPfDisplayAction tmpAction : actions) {
			MenuItem menuItem = new MenuItem(menu, SWT.RADIO);
			menuItem.setText(tmpAction.getText());
			menuItem.setSelection(tmpAction.isChecked());
			
			menuItem.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					super.widgetSelected(e);
					// Runs the action created for this item. With no figure bound, this changes
					// the current editor's default format.
					tmpAction.run();
				}
			});
		}
		return menu;  
	}

	@Override
	public void init(IWorkbenchWindow window) {
		// nothing to do
	}

	@Override
	public void run(IAction action) {
		// nothing to do
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// nothing to do
	}
	
	/**
	 * Create the according Actions
	 * 
	 * @return the actions, the first one for the default format
	 */
	public static FormatPfDisplayAction[] createFormatPfDisplayActions() {
		// Index 0 holds the null default format, which updateActionsSelection checks when the
		// editor's default is null. Only these five formats are offered, although more display
		// names exist.
		FormatPfDisplayAction[] actions = new FormatPfDisplayAction[5];

		actions[0] = new FormatPfDisplayAction(null); // default format
		actions[1] = new FormatPfDisplayAction(FormatTypes.BIN);
		actions[2] = new FormatPfDisplayAction(FormatTypes.DEC);
		actions[3] = new FormatPfDisplayAction(FormatTypes.HEX);
		actions[4] = new FormatPfDisplayAction(FormatTypes.OCT);

		return actions;
	}
	
	/**
	 * Check the Action whose format type matches the default format type of the current editor
	 */
	private void updateActionsSelection(final FormatPfDisplayAction[] actions) {
		final PmultiPfDiagramEditor pfEditor = PmultiPfDiagramEditor.getCurrent();
		// Without a current editor, no action is checked.
		if( pfEditor != null ) {
			final FormatTypes prefValue = pfEditor.getDefaultDataFormatType();
			//do iterate over all actions and check the one with the same formatTypes selected
			for (final FormatPfDisplayAction action : actions) {
				// Identity comparison is enough for enum constants, and it also matches null to
				// the default action.
				if ( action.getFormatType() == prefValue)
					action.setChecked(true);
				else
					action.setChecked(false);
			}
		}
	}	
}
