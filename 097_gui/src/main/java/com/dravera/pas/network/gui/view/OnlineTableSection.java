package com.dravera.pas.network.gui.view;

import com.dravera.pas.network.gui.NetworkMultiPageEditor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class OnlineTableSection {

	/**
	 * Package visible constructor; the class only offers a factory method.
	 * 
	 */
	OnlineTableSection() {

	}

	/**
	 * Create the Offline Section
	 * 
	 * @param multipageEditor
	 *            unused
	 * @param toolkit
	 *            used to create the graphical elements
	 * @param tabFolder
	 *            used to define at which form the section should be placed on.
	 * @param title
	 *            title of the section
	 * @param sectionDescription
	 *            description text of the section
	 * @param addTextClient
	 *            not used
	 * @return Composite that contains the created section
	 */
	public static Composite createOfflineSection(
			NetworkMultiPageEditor multipageEditor, FormToolkit toolkit,
			Composite tabFolder, String title, String sectionDescription,
			boolean addTextClient) {


		// Add Section
		Section sectionAddOnlineVariables = toolkit.createSection(tabFolder,
				ExpandableComposite.TITLE_BAR);
		// Toggle colours follow the toolkit's hyperlink and separator colours, so the section
		// matches other form sections.
		sectionAddOnlineVariables.setActiveToggleColor(toolkit
				.getHyperlinkGroup().getActiveForeground());
		sectionAddOnlineVariables.setToggleColor(toolkit.getColors().getColor(
				IFormColors.SEPARATOR));

		FormText descriptionSectionAddOnlineVariables = toolkit
				.createFormText(sectionAddOnlineVariables, false);
		descriptionSectionAddOnlineVariables.setText(sectionDescription, false,
				false);
		sectionAddOnlineVariables
				.setDescriptionControl(descriptionSectionAddOnlineVariables);

		// Callers add their content to this single-column client composite. It is what the method
		// returns, not the section.
		Composite clientSectionAddOnlineVariables = toolkit.createComposite(
				sectionAddOnlineVariables, SWT.WRAP);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		clientSectionAddOnlineVariables.setLayout(layout);
		sectionAddOnlineVariables.setText(title);
		sectionAddOnlineVariables.setClient(clientSectionAddOnlineVariables);
		// The section is shown expanded from the start.
		sectionAddOnlineVariables.setExpanded(true);

		//This layout enables the editor to resize the table
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		// The width fills horizontally. The height hint of 300 and width hint of 100 only set the
		// preferred size, which lets the editor resize the table.
		gd.heightHint = 300;
		gd.widthHint = 100;
		sectionAddOnlineVariables.setLayoutData(gd);

		return clientSectionAddOnlineVariables;
	}

}
