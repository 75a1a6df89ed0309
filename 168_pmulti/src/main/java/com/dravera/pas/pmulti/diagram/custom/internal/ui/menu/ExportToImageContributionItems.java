/*
 * Fills a dynamic menu section with three export-to-image actions, one each for the single,
 * single-with-components and all export types, each wrapped as an action contribution item. New
 * action objects are made on every call.
 */
package com.dravera.pas.pmulti.diagram.custom.internal.ui.menu;

import com.dravera.pas.pmulti.diagram.custom.printing.actions.ExportToImage;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.ui.actions.CompoundContributionItem;

public class ExportToImageContributionItems extends CompoundContributionItem {

	@Override
	protected IContributionItem[] getContributionItems() {
		final Action action1 = new ExportToImage(ExportToImage.DiagramExportType.SINGLE);
		final Action action2 = new ExportToImage(ExportToImage.DiagramExportType.SINGLE_WITH_COMPONENTS);
		final Action action3 = new ExportToImage(ExportToImage.DiagramExportType.ALL);
		
		final IContributionItem item1 = new ActionContributionItem(action1);
		final IContributionItem item2 = new ActionContributionItem(action2);
		final IContributionItem item3 = new ActionContributionItem(action3);
		

		// Menu order follows this array: single, single with components, then all.
		final IContributionItem[] contibutions = { item1, item2, item3 };
		

		return contibutions;
	}
}
