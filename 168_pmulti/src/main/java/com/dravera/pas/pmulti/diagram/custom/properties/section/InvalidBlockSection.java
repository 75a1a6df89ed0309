/*
 * Shows a property tab for an invalid block: one label with an error icon and the invalid-block
 * message, laid out in a single-column grid. Nothing in it can be edited, so its listener hooks do
 * nothing.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Tab displayed when a selection is made of an Invalid block
 *
 */
public class InvalidBlockSection extends AbstractSection {

	
	@Override
	public void createControls (Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance()
				.createMultiGridLayout(1);
		composite.setLayout(layout);

		CLabel _crcLabel = MultiWidgetFactory.getInstance()
				.createCLabel(
						composite,
						PASmultiMessages.PropertiesView_TAB_pmulti_InvalidBlock);
		// The icon is loaded from the plugin bundle by its relative path.
		_crcLabel
				.setImage(PmultiDiagramEditorPlugin.getInstance()
						.getBundledImage("icons/obj16/error.gif"));
		// Fills the width, stays vertically centred and takes spare space both ways, so the label
		// spans the tab.
		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, true);
		_crcLabel.setLayoutData(data);
	}
	
	/**
	 * Nothing here changes or is edited, so there are no listeners to add or remove.
	 */
	@Override
	void addListeners() {
		
	}

	@Override
	void removeListeners() {
	
	}
}
