/*
 * Offers a radio menu of base modules that the selected module can be switched to. The module
 * comes from either its diagram edit part or the model object itself. The candidates come from
 * HwconfigBaseModuleUtil.getGlobalFilteredBaseModuleList. Each candidate is copied with
 * EcoreUtil.copy, so the action receives a copy instead of the listed object. The candidate whose
 * product class matches the module's current base module, ignoring case, is checked. Unlike the
 * hardware device menus, this one has no editor fallback, so an empty selection or any other
 * element type yields an empty menu.
 */
package com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.AbstractModuleEditPart;
import com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu.action.BaseModuleChangeAction;
import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigBaseModuleUtil;

import java.util.ArrayList;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;

public class BaseModuleChangeMenu extends CompoundContributionItem {
	public BaseModuleChangeMenu() {
		super();
	}

	public BaseModuleChangeMenu(String id) {
		super(id);
	}

	@Override
	protected IContributionItem[] getContributionItems() {
		ArrayList<IContributionItem> contributions = new ArrayList<IContributionItem>();

		ISelection selection = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getSelectionService().getSelection();

		if (selection != null && !selection.isEmpty() && selection instanceof StructuredSelection) {
			StructuredSelection sSelection = (StructuredSelection) selection;
			if (sSelection.getFirstElement() instanceof AbstractModuleEditPart) {
				Module module = (Module) ((AbstractModuleEditPart) sSelection.getFirstElement()).resolveSemanticElement();

				EList<BaseModule> baseModules = HwconfigBaseModuleUtil.getGlobalFilteredBaseModuleList(module);
				// A null candidate list is treated as no candidates, leaving the menu empty
				// instead of failing in the loop.
				if (baseModules == null) {
					baseModules = new BasicEList<BaseModule>();
				}

				for (BaseModule baseModule : baseModules) {
					Action action = new BaseModuleChangeAction(module, EcoreUtil.copy(baseModule));
					// The module's base module and both product classes are dereferenced without
					// checks here, so they must be non-null; several candidates sharing one
					// product class would all be checked.
					if (baseModule.getProductClass().equalsIgnoreCase(module.getBaseModule().getProductClass())) {
						action.setChecked(true);
					} else {
						action.setChecked(false);
					}
					contributions.add(new ActionContributionItem(action));
				}
			} else if (sSelection.getFirstElement() instanceof Module) {
				Module module = (Module) sSelection.getFirstElement();
				EList<BaseModule> baseModules = HwconfigBaseModuleUtil.getGlobalFilteredBaseModuleList(module);
				if (baseModules == null) {
					baseModules = new BasicEList<BaseModule>();
				}
				for (BaseModule baseModule : baseModules) {
					Action action = new BaseModuleChangeAction(module, EcoreUtil.copy(baseModule));
					if (baseModule.getProductClass().equalsIgnoreCase(module.getBaseModule().getProductClass())) {
						action.setChecked(true);
					} else {
						action.setChecked(false);
					}
					contributions.add(new ActionContributionItem(action));
				}
			}
		}
		return contributions.toArray(new IContributionItem[contributions.size()]);
	}
}
