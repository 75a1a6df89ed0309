/*
 * Shows a list of PLCResult entries in a dialog with a title area. Each entry becomes one table
 * row with six columns: device, resource, task, function call, result state and additional
 * information. The title and an information message are set once the base contents exist. The only
 * button is OK.
 */
package com.dravera.pas.device.plc.dialog;

import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.plc.PLCResult;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * 
 * This class shows a dialog containing all results of all function calls
 * 
 */
public class ResultsDialog extends TitleAreaDialog {

	/**
	 * The list is kept as passed in and read only while the dialog area is built, so entries added
	 * afterwards do not appear.
	 */
	final List<PLCResult> results;

	public ResultsDialog(Shell parentShell, List<PLCResult> _results) {
		super(parentShell);
		this.results = _results;
	}

	@Override
	protected Control createContents(Composite parent) {
		// The title area widgets are created by the base implementation, so the title and message
		// can only be set after this call.
		Control contents = super.createContents(parent);

		parent.getShell().setSize(400, 300);

		setTitle(Messages.PLC_Service_Dialog_TITLE);
		setMessage(Messages.PLC_Service_Dialog_DESCRIPTION, IMessageProvider.INFORMATION);
		return contents;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		// FULL_SELECTION highlights the whole row. FILL_BOTH lets the table grow with the shell.
		Table table = new Table(composite, SWT.BORDER | SWT.FULL_SELECTION);
		table.setLayoutData(new GridData(GridData.FILL_BOTH));

		// The column creation order defines indexes 0 to 5, which the setText calls below rely on.
		TableColumn deviceColumn = new TableColumn(table, SWT.LEFT);
		deviceColumn.setText(Messages.PLC_Service_Dialog_COLUMN_Device);

		TableColumn resourceColumn = new TableColumn(table, SWT.LEFT);
		resourceColumn.setText(Messages.PLC_Service_Dialog_COLUMN_Resource);

		TableColumn taskColumn = new TableColumn(table, SWT.LEFT);
		taskColumn.setText(Messages.PLC_Service_Dialog_COLUMN_Task);

		TableColumn functionCallColumn = new TableColumn(table, SWT.LEFT);
		functionCallColumn.setText(Messages.PLC_Service_Dialog_COLUMN_FunctionCall);

		TableColumn functionCallResultColumn = new TableColumn(table, SWT.LEFT);
		functionCallResultColumn.setText(Messages.PLC_Service_Dialog_COLUMN_Result);

		TableColumn functionCallResultAdditionalInfoColumn = new TableColumn(table, SWT.LEFT);
		functionCallResultAdditionalInfoColumn.setText(Messages.PLC_Service_Dialog_COLUMN_AdditionalInformation);

		table.setHeaderVisible(true);

		// Every result adds one row, in list order. An empty list leaves a table with headers
		// only.
		for (Iterator<PLCResult> iterator = results.iterator(); iterator.hasNext();) {
			PLCResult resultElement = iterator.next();

			TableItem item = new TableItem(table, 0);
			item.setText(0, resultElement.getDeviceName());
			item.setText(1, resultElement.getResourceName());
			item.setText(2, resultElement.getTask());
			item.setText(3, resultElement.getJobName());
			// The state enum is shown through its toString text.
			item.setText(4, resultElement.getState().toString());
			item.setText(5, resultElement.getAdditionalInformation());
		}
		
		// Packing runs after all rows exist, so each column fits the wider of its header and its
		// longest cell.
		deviceColumn.pack();
		resourceColumn.pack();
		taskColumn.pack();
		functionCallColumn.pack();
		functionCallResultColumn.pack();
		functionCallResultAdditionalInfoColumn.pack();

		return composite;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the only and default button, so there is no Cancel and Enter closes the dialog.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}
}
