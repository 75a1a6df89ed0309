/*
 * Wizard page that collects the report's file name, output folder and output type. createControl
 * builds the three rows and seeds them with a default name, the stored or default folder, and PDF.
 * It hooks both text fields to validateFields, which trims them into reportName and reportLocation
 * and checks them with the static validate. The page is complete only while validate returns no
 * message. The getters return the values last stored: the name and folder from the last edit, and
 * the type from the last combo selection.
 */
package com.dravera.pas.platform.report.customize.dialog;

import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.core.ReportType;
import com.dravera.pas.platform.report.customize.resources.Messages;

import java.io.File;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * The first wizard page: the report's name, the folder it is written to and its type.
 */
public class ReportLayoutPage extends WizardPage {

	/**
	 * Letters, digits, '_', '-' and blanks: no dot, as the report builder appends the extension
	 * itself, and nothing a file name may not hold.
	 */
	private static final String REPORT_NAME_REGEX = "^[\\w\\- ]+$"; //$NON-NLS-1$

	private Text nameTxt;
	private Text locationTxt;
	private CCombo typeCb;

	/**
	 * Trimmed copies of the two texts, refreshed on each edit; null until createControl has run.
	 */
	private String reportName;
	private String reportLocation;
	/**
	 * Starts as PDF and changes only through the combo's selection listener.
	 */
	private ReportType reportType = ReportType.PDF;

	public ReportLayoutPage(final String pageName) {
		super(pageName);
		setTitle(Messages.ReportLayoutPage_Title_Name);
		// Complete only once its fields have been checked.
		setPageComplete(false);
	}

	@Override
	public void createControl(final Composite parent) {
		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(3, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		final Label nameLbl = new Label(composite, SWT.NONE);
		nameLbl.setText(Messages.ReportPreviewPage_Report_Name);
		nameTxt = new Text(composite, SWT.BORDER);
		// validate checks the same length limit again.
		nameTxt.setTextLimit(IProperties.OUTPUT_FILE_NAME_MAX_LEN);
		nameTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		nameTxt.setText(Messages.Report_Name_Default_Prefix);

		final Label locationLbl = new Label(composite, SWT.NONE);
		locationLbl.setText(Messages.ReportLayoutPage_Label_ReportLocation);
		locationTxt = new Text(composite, SWT.BORDER);
		locationTxt.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The folder last chosen in the preferences, else the default report folder.
		String location = PlatformUI.getPreferenceStore().getString(IProperties.REPORT_OUTPUT_LOCATION);
		locationTxt.setText(location == null || location.isEmpty() ? IProperties.DEFAULT_OUTPUT_LOCATION : location);
		final Button browseBtn = new Button(composite, SWT.PUSH);
		browseBtn.setText(Messages.ReportLayoutPage_Button_Browse);

		final Label typeLbl = new Label(composite, SWT.NONE);
		typeLbl.setText(Messages.ReportLayoutPage_Label_ReportType);
		typeCb = new CCombo(composite, SWT.READ_ONLY | SWT.BORDER | SWT.FLAT);
		typeCb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		typeCb.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
		for (ReportType type : ReportType.values()) {
			typeCb.add(type.name());
		}
		// The items are added in ReportType.values() order, so an ordinal is a valid index, and in
		// the listener below values()[index] maps a selection back to the same constant.
		typeCb.select(reportType.ordinal());

		// Only the two text fields trigger validation; the type combo cannot make the page
		// invalid, so its listener just stores the choice.
		final ModifyListener validator = e -> validateFields();
		nameTxt.addModifyListener(validator);
		locationTxt.addModifyListener(validator);
		typeCb.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				reportType = ReportType.values()[typeCb.getSelectionIndex()];
			}
		});
		browseBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				final DirectoryDialog dialog = new DirectoryDialog(getShell());
				// The dialog opens at the folder currently typed; setting the text after OK fires
				// the modify listener, so validation runs again.
				dialog.setFilterPath(locationTxt.getText());
				final String folder = dialog.open();
				// Null when the user cancels.
				if (folder != null) {
					locationTxt.setText(folder);
				}
			}
		});

		setControl(composite);
		// Runs once so reportName and reportLocation hold the defaults even if the user edits
		// nothing, and completion reflects those defaults.
		validateFields();
	}

	private void validateFields() {
		// Trimming keeps leading and trailing blanks, which the pattern allows, out of the stored
		// name; a name of blanks only trims to empty and then fails the pattern, which needs at
		// least one character.
		reportName = nameTxt.getText().trim();
		reportLocation = locationTxt.getText().trim();
		final String error = validate(reportName, reportLocation);
		setErrorMessage(error);
		setPageComplete(error == null);
	}

	/**
	 * The message telling what is wrong with the name or folder, or null when both are fine. The
	 * folder need not exist yet, but an existing file is no folder.
	 */
	static String validate(final String name, final String location) {
		// Example: "Report 1" passes, "report.pdf" fails because of its dot, and an empty name
		// fails; the name is checked first, so its message wins over a folder error.
		if (name == null || name.length() > IProperties.OUTPUT_FILE_NAME_MAX_LEN || !name.matches(REPORT_NAME_REGEX)) {
			return Messages.ReportLayoutPage_Message_InvalidReportNameMessage;
		}
		// Example: a folder path that does not exist yet passes, and the path of an existing
		// regular file fails.
		if (location == null || location.isEmpty()
				|| (new File(location).exists() && !new File(location).isDirectory())) {
			return Messages.ReportLayoutPage_Message_ErrorMessage;
		}
		return null;
	}

	public String getReportName() {
		return reportName;
	}

	public String getReportLocation() {
		return reportLocation;
	}

	public ReportType getReportType() {
		return reportType;
	}
}
