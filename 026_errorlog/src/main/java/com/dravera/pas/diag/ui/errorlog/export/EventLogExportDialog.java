/*
 * Builds a fixed-size dialog with two radio buttons choosing XML or CSV export, a read-only text
 * field for the target directory and a horizontal progress bar. It also relabels the OK button as
 * the export action. All widgets are created in createContents after the inherited setup has built
 * the dialog area and button bar, and pressing OK only records the return code.
 */
package com.dravera.pas.diag.ui.errorlog.export;

import com.dravera.pas.diag.ui.errorlog.resources.Messages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A dialog offering the export options and showing the export progress.
 */
public class EventLogExportDialog extends Dialog {

	public EventLogExportDialog(Shell parent) {
		super(parent);

	}

	/**
	 * The inherited createContents must run first, because it creates the dialog area and the OK
	 * button that the code below looks up and fills.
	 */
	@Override
	protected Control createContents(Composite parent) {

		// Call super class for default setup...
		super.createContents(parent);

		// set the title...
		getShell().setText(Messages.getString("exportDiagnosticLog_DIALOG_TITLE"));

		// get the dialog area...
		Composite dialogArea = (Composite) super.getDialogArea();

		// setup the export option...
		Composite radioButtonContent = new Composite(dialogArea, SWT.BORDER);
		radioButtonContent.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		radioButtonContent.setLayout(new GridLayout());
		// Both radio buttons share one composite, so SWT treats them as one exclusive group;
		// neither is selected initially.
		Button exportAsXML = new Button(radioButtonContent, SWT.RADIO);
		Button exportAsCSV = new Button(radioButtonContent, SWT.RADIO);
		exportAsXML.setText(Messages.getString("exportAsXML_LABEL"));
		exportAsCSV.setText(Messages.getString("exportAsCSV_LABEL"));

		// setup the export location...
		Composite exportLocationContent = new Composite(dialogArea, SWT.BORDER);
		exportLocationContent.setLayout(new GridLayout());
		// READ_ONLY lets the directory be shown but not typed in.
		Text directory = new Text(exportLocationContent, SWT.BORDER | SWT.READ_ONLY);
		directory.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// progress bar...
		ProgressBar exportBar = new ProgressBar(dialogArea, SWT.HORIZONTAL);
		exportBar.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		// OK button caption...
		Button okButton = super.getButton(IDialogConstants.OK_ID);
		okButton.setText(Messages.getString("export_LABEL"));

		// default size...
		getShell().setSize(400, 200);

		return radioButtonContent;
	}

	@Override
	protected Point getInitialSize() {
		// Matches the 400 by 200 size set on the shell in createContents.
		return new Point(400, 200);
	}

	@Override
	protected void okPressed() {
		// Only the OK return code is recorded; the inherited okPressed, which would also close the
		// dialog, is not called.
		setReturnCode(OK);
	}

}
