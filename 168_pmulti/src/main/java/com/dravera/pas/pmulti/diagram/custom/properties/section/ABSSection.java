/*
 * Property section for a block that keeps the tabbed property sheet page it was built on. A
 * radio-button selection refreshes the project navigator viewer and then the diagram edit part.
 * Its listener hooks do nothing.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ABSSection extends AbstractSection {

	private TabbedPropertySheetPage _tabbedPropertySheetPage = null;

	public ABSSection() {
		super();
	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		_tabbedPropertySheetPage = tabbedPropertySheetPage;

	}

	@Override
	public void refresh() {

		super.refresh();
		AbstractBlock block = getElement();
		Object mathFunctAtr = block.getAttributeValue("MATH_FUNCTION");

	}


	public void onRadioButtonSelection(Object srcWidget) {

		
		// srcWidget must be a Button, or this cast throws ClassCastException.
		Button btn = (Button) srcWidget;

		// The navigator viewer can be null, so its refresh is skipped, while the edit part refresh
		// always runs.
		CommonViewer commonViewer = ProjectViewManager.getCommonViewer();
		if (commonViewer != null) {
			commonViewer.refresh();
		}

		_editPart.refresh();
	}

	@Override
	void addListeners() {
		
	}

	@Override
	void removeListeners() {
		
	}

}
