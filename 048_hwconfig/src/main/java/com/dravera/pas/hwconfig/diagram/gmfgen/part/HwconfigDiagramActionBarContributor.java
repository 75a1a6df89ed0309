package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import org.eclipse.gmf.runtime.diagram.ui.internal.actions.ZoomContributionItem;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramActionBarContributor;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.ui.IActionBars;

/**
 * @generated
 */
public class HwconfigDiagramActionBarContributor extends DiagramActionBarContributor {

	/**
	 * @generated NOT
	 */
	@Override
	protected Class getEditorClass() {
		return HwconfigDiagramEditor.class;
	}

	/**
	 * @generated NOT
	 */
	@Override
	protected String getEditorId() {
		return "com.dravera.pas.hwconfig.diagram.HwconfigDiagramEditorID";
	}

	/**
	 * @generated NOT
	 */
	public void init(IActionBars bars) {
		super.init(bars);
		IContributionItem[] items = bars.getToolBarManager().getItems();
		bars.getToolBarManager().removeAll();
		for(IContributionItem contributionItem:items) {
			if(contributionItem instanceof ZoomContributionItem) {
				bars.getToolBarManager().add(contributionItem);
				break;
			}
		}
		bars.getMenuManager().removeAll();
		bars.updateActionBars();
	}

}
