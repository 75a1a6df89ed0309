/*
 * Presents the results of PLC service calls as a five-column table of device, resource, job name,
 * result text and additional information. It works like the reset result dialog but adds the
 * resource and extra-information columns and sizes each column to its content instead of using
 * fixed widths. createContents sets the shell title and an information message once the base
 * contents exist, and createDialogArea adds one row per result in list order.
 */
package com.dravera.pas.network.online.networkmanager.actions.dialog;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.networkmanager.actions.logic.PLCResult;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.online.logic.PlcService;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * A dialog to show the results of PLC service calls
 */
public class ResultsDialog extends TitleAreaDialog
{
    /**
     * Supplied by the caller and read only while the dialog area is built.
     */
    final List<PLCResult> results;

    public ResultsDialog(Shell shell, List<PLCResult> _results)
    {
        super(shell);
        results = _results;
    }

    /**
     * The initialSize of this dialog can be overridden here, which will act as this dialogs initialSize.
     */
    @Override
    protected Point getInitialSize()
    {
        // Only the starting size; the packed columns may need more or less width than this.
        return new Point(560, 400);
    }

    @Override
    protected void setShellStyle(int style)
    {
        // The requested style is ignored in favour of the same fixed value the other result
        // dialogs use.
        super.setShellStyle(16843824);
    }

    @Override
    protected Control createContents(Composite parent)
    {
        // The base contents must exist first, because setMessage writes into the title area they
        // create.
        Control contents = super.createContents(parent);

        parent.getShell().setText(Messages.PLC_Service_Dialog_TITLE);
        setMessage(Messages.PLC_Service_Dialog_DESCRIPTION, IMessageProvider.INFORMATION);

        return contents;
    }

    @Override
    protected Control createDialogArea(Composite parent)
    {
        // The base dialog area supplies the composite with a grid layout that the table fills.
        Composite composite = (Composite) super.createDialogArea(parent);

        Table table = new Table(composite, SWT.BORDER | SWT.FULL_SELECTION);
        table.setLayoutData(new GridData(GridData.FILL_BOTH));

        // No widths are set here; the pack calls after the rows are added size every column.
        TableColumn deviceColumn = new TableColumn(table, SWT.LEFT);
        deviceColumn.setText(Messages.PLC_Service_Dialog_COLUMN_Device);

        TableColumn resourceColumn = new TableColumn(table, SWT.LEFT);
        resourceColumn.setText(Messages.PLC_Service_Dialog_COLUMN_Resource);

        TableColumn functionCallColumn = new TableColumn(table, SWT.LEFT);
        functionCallColumn.setText(Messages.PLC_Service_Dialog_COLUMN_FunctionCall);

        TableColumn functionCallResultColumn = new TableColumn(table, SWT.LEFT);
        functionCallResultColumn.setText(Messages.PLC_Service_Dialog_COLUMN_Result);

        TableColumn functionCallResultAdditionalInfoColumn = new TableColumn(table, SWT.LEFT);
        functionCallResultAdditionalInfoColumn.setText(Messages.PLC_Service_Dialog_COLUMN_AdditionalInformation);

        table.setHeaderVisible(true);
        
        table.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());

        // Rows appear in list order; an empty list leaves only the header row.
        for (PLCResult resultElement : results)
        {
            TableItem item = new TableItem(table, SWT.NONE);
            item.setText(0, resultElement.getDeviceName());
            item.setText(1, resultElement.getResourceName());
            item.setText(2, resultElement.getJobName());

            // SUCCEEDED and FAILED get translated texts; any other state shows the enum's toString
            // value.
            if (resultElement.getState() == PlcService.State.SUCCEEDED)
            {
                item.setText(3, Messages.PLC_Start_Succeeded);
            }
            else if (resultElement.getState() == PlcService.State.FAILED)
            {
                item.setText(3, Messages.PLC_Start_Failed);
            }
            else
            {
                item.setText(3, resultElement.getState().toString());
            }

            // The extra information is filled in for every row, whatever the state.
            item.setText(4, resultElement.getAdditionalInformation());
        }

        // Packing happens only after all rows exist, so each width fits the longest header or cell
        // text in that column.
        deviceColumn.pack();
        resourceColumn.pack();
        functionCallColumn.pack();
        functionCallResultColumn.pack();
        functionCallResultAdditionalInfoColumn.pack();

        // Look-and-feel styling is applied once the table is filled and sized.
        PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(table);

        return composite;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        // only an OK button is needed
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    }

}
