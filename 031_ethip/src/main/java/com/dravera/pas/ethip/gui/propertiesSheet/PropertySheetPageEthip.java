/*
 * A property sheet page for an EMF editing domain that keeps its entries unsorted through
 * EthipPropertiesSorter. After the standard menu, toolbar and status-line contributions are made,
 * it removes the first toolbar item that has no id.
 */
package com.dravera.pas.ethip.gui.propertiesSheet;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.ui.view.ExtendedPropertySheetPage;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;

public class PropertySheetPageEthip extends ExtendedPropertySheetPage {

	public PropertySheetPageEthip(AdapterFactoryEditingDomain editingDomain) {
		super(editingDomain);
		setSorter(new EthipPropertiesSorter());
	}

	@Override
	public void makeContributions(IMenuManager menuManager, IToolBarManager toolBarManager,
			IStatusLineManager statusLineManager) {
		super.makeContributions(menuManager, toolBarManager, statusLineManager);
		IContributionItem item = null;
		// Only the first item with a null id is removed; if every item has an id, the toolbar is
		// left unchanged.
		for (IContributionItem ci : toolBarManager.getItems()) {
			if (ci.getId() == null) {
				item = ci;
				break;
			}
		}
		if (item != null) {
			toolBarManager.remove(item);
		}
	}
}
