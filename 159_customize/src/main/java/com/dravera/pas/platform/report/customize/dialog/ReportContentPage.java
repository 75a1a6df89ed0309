/*
 * Wizard page that lets the user choose which contributed report providers go into the report.
 * createControl fills a check-box table from the providers that ReportProviderUtil reads, all
 * checked at first. It wires the table and the select/deselect buttons to validateSelection, which
 * keeps the page complete only while something is checked. getReportContents hands the checked
 * providers back and returns an empty list until createControl has run.
 */
package com.dravera.pas.platform.report.customize.dialog;

import com.dravera.pas.platform.report.core.extension.IExtensionIDs;
import com.dravera.pas.platform.report.core.extension.IReportProvider;
import com.dravera.pas.platform.report.customize.resources.Messages;
import com.dravera.pas.platform.report.customize.utils.ReportProviderUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * The second wizard page: which modules' reports go into the report, one check box per
 * contributed report provider, in report order and all checked at first.
 */
public class ReportContentPage extends WizardPage {

	private CheckboxTableViewer providerViewer;

	public ReportContentPage(final String pageName) {
		super(pageName);
		setTitle(Messages.ReportContentPage_Title_Name);
	}

	@Override
	public void createControl(final Composite parent) {
		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		providerViewer = CheckboxTableViewer.newCheckList(composite, SWT.BORDER | SWT.V_SCROLL);
		providerViewer.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
		providerViewer.setContentProvider(ArrayContentProvider.getInstance());
		providerViewer.setLabelProvider(new PASModuleLabelProvider());
		// The map is a TreeMap keyed by report order, so its values, and with them the table rows,
		// come in report order; toArray gives the array that ArrayContentProvider takes.
		providerViewer.setInput(ReportProviderUtil.getReportProviders(IExtensionIDs.PROJECT_REPORT_PROVIDER,
				IExtensionIDs.Attribute.REPORT_PROVIDER_CLASS_NAME).values().toArray());
		providerViewer.setAllChecked(true);
		// Covers the boxes the user toggles one by one; both buttons below call validateSelection
		// themselves after changing every row at once.
		providerViewer.addCheckStateListener(event -> validateSelection());

		final Composite buttons = new Composite(composite, SWT.NONE);
		buttons.setLayout(new GridLayout(2, true));
		final Button selectAllBtn = new Button(buttons, SWT.PUSH);
		selectAllBtn.setText(Messages.ReportContentPage_Button_SelectAll);
		selectAllBtn.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		final Button deselectAllBtn = new Button(buttons, SWT.PUSH);
		deselectAllBtn.setText(Messages.ReportContentPage_Message_DeSelectAll);
		deselectAllBtn.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		selectAllBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				providerViewer.setAllChecked(true);
				validateSelection();
			}
		});
		deselectAllBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				providerViewer.setAllChecked(false);
				validateSelection();
			}
		});

		setControl(composite);
		// Validates once at start so completion matches the initial all-checked state; with no
		// providers at all the error shows at once and the page stays incomplete.
		validateSelection();
	}

	/**
	 * The page is complete while at least one module is checked.
	 */
	private void validateSelection() {
		// The checked array is empty both when nothing is checked and when the table has no rows,
		// and both cases give the error.
		final boolean selected = providerViewer.getCheckedElements().length > 0;
		setErrorMessage(selected ? null : Messages.ReportContentPage_Message_ErrorSelection);
		setPageComplete(selected);
	}

	/**
	 * The checked report providers, in report order; empty before the page is shown.
	 */
	public List<IReportProvider> getReportContents() {
		final List<IReportProvider> providers = new ArrayList<IReportProvider>();
		// providerViewer is null until createControl has run.
		if (providerViewer == null) {
			return providers;
		}
		// Checked elements come in table order, which is report order; the cast holds because the
		// input array was built only from IReportProvider values.
		for (Object element : providerViewer.getCheckedElements()) {
			providers.add((IReportProvider) element);
		}
		return providers;
	}
}
