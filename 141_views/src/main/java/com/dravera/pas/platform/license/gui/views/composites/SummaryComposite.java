/*
 * Two-column grid of three caption and value rows for a project's value, credit and licence state.
 * The constructor builds the rows and then fills them once through updateSummary. Callers call
 * updateSummary again after the license changes. When a project is given, each update reads the
 * license from LicenseManager again; otherwise it keeps using the license passed in.
 */
package com.dravera.pas.platform.license.gui.views.composites;

import com.dravera.pas.platform.cost.logic.ProjectCostCalculator;
import com.dravera.pas.platform.license.gui.internal.resources.Messages;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.model.ProjectLicense;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The summary under the balance sheet: the project value, the project credit and the licence
 * state of the project.
 */
public class SummaryComposite extends Composite {

	private final IPasProject _project;
	/**
	 * Not final, since updateSummary replaces it with the license current at that moment.
	 */
	private ProjectLicense _projectLicense;

	private final Label _projectValue;
	private final Label _projectCredit;
	private final Label _licenseState;

	public SummaryComposite(Composite parent, int style, ProjectLicense projectLicense, IPasProject project) {
		super(parent, style);
		_project = project;
		_projectLicense = projectLicense;
		// Copies the parent's background; each row label in turn copies this composite's
		// background.
		setBackground(parent.getBackground());
		setLayout(new GridLayout(2, false));
		setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		_projectValue = createRow(Messages.SummaryComposite_ProjectValue_LABEL);
		_projectCredit = createRow(Messages.SummaryComposite_ProjectCredit_LABEL);
		_licenseState = createRow(Messages.SummaryComposite_LicenseState_LABEL);
		updateSummary();
	}

	/**
	 * Returns only the value label, because the caption text never changes.
	 */
	private Label createRow(String caption) {
		Label label = new Label(this, SWT.NONE);
		label.setText(caption);
		label.setBackground(getBackground());
		Label value = new Label(this, SWT.NONE);
		value.setBackground(getBackground());
		value.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		return value;
	}

	/**
	 * Reads the project's current license again and shows its value, credit and state.
	 */
	public void updateSummary() {
		// Updates can arrive after the widget is gone, and setting text on a disposed label would
		// throw.
		if (isDisposed()) {
			return;
		}
		// With a null project, the license given to the constructor is shown as it is.
		if (_project != null) {
			_projectLicense = LicenseManager.getInstance(_project).getProjectLicense();
		}
		long value = new ProjectCostCalculator().calculateProjectCost(_projectLicense.getCatalogue());
		// A license without a credit object shows a credit of 0.
		long credit = _projectLicense.getProjectCredit() == null ? 0L : _projectLicense.getProjectCredit().getAmount();
		_projectValue.setText(String.valueOf(value));
		_projectCredit.setText(String.valueOf(credit));
		_licenseState.setText(_projectLicense.isIsLicensed() ? Messages.SummaryComposite_Licensed_VALUE
				: Messages.SummaryComposite_Unlicensed_VALUE);
		// Lays out again because the new texts can change the label widths.
		layout(true);
	}
}
