/*
 * Builds a two-entry cascading menu whose entries open the block filter drop-down and the
 * interface point filter drop-down. Each getMenu call disposes the previous main menu and creates
 * new child contribution objects through getContributionItems. It then hangs each child's own
 * drop-down menu under a cascade item, and both items use the same bundled icon.
 */
package com.dravera.pas.pmulti.diagram.custom.filtering;

import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowPulldownDelegate;
import org.eclipse.ui.actions.CompoundContributionItem;

public class FilterContributionItems extends CompoundContributionItem implements IWorkbenchWindowPulldownDelegate {

	/**
	 * Set only by getContributionItems. getMenu casts item1 to FilterBlocksContributionItems and
	 * item2 to FilterInterfacePointsContributionItems, so the two fields must hold those types.
	 */
	IContributionItem item1;
	IContributionItem item2;

	private Menu menu;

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

	/* (non-Javadoc)
	 * @see org.eclipse.ui.actions.CompoundContributionItem#dispose()
	 */
	@Override
	public void dispose() {
		// Frees only the main menu built by getMenu. Calling it before any menu exists, or twice,
		// does nothing.
		if (menu != null && !menu.isDisposed()) {
			menu.dispose();
		}
		menu = null;
	}

	public Menu getMenu(Control parent) {
		// create submenu
		dispose();
		// Called only to reassign item1 and item2 to new objects; the array it returns is not
		// used.
		getContributionItems();

		// The main menu is parented to the control itself, while each child builds its drop-down
		// on the control's shell.
		Menu mainMenu = new Menu(parent);

		MenuItem filterBlocksMenuItem = new MenuItem(mainMenu, SWT.CASCADE);
		filterBlocksMenuItem.setText(PASmultiMessages.Filter_dropDownFilterBlocks);
		filterBlocksMenuItem.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/pf_and_menus/filter_bls.gif"));
		FilterBlocksContributionItems filterBlocksContributionItems = (FilterBlocksContributionItems)item1;
		filterBlocksMenuItem.setMenu(filterBlocksContributionItems.getMenu(parent));

		MenuItem filterInterfacesMenuItem = new MenuItem(mainMenu, SWT.CASCADE);
		filterInterfacesMenuItem.setText(PASmultiMessages.Filter_dropDownFilterInterfaces);
		filterInterfacesMenuItem.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/pf_and_menus/filter_bls.gif"));
		FilterInterfacePointsContributionItems filterInterfacePointsContributionItems = (FilterInterfacePointsContributionItems)item2;
		filterInterfacesMenuItem.setMenu(filterInterfacePointsContributionItems.getMenu(parent));

		// Kept so that the next getMenu or dispose can free it.
		menu = mainMenu;
		return mainMenu;
	}

	/* (non-Javadoc)
	 * Create a menu.
	 */
	protected IContributionItem[] getContributionItems() {
		// New instances on each call, so each one creates its own action array the first time it
		// is asked for items or a menu.
		item1 = new FilterBlocksContributionItems();
		item2 = new FilterInterfacePointsContributionItems();

		IContributionItem[] contibutions = new IContributionItem[] { item1, item2 };
		return contibutions;
	}
}
