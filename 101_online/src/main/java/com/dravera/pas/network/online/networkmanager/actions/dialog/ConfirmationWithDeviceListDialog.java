/*
 * A resizable title-area dialog that shows a warning message above a table of devices and asks the
 * user to answer Yes or No. The constructor stores the title, message and devices, configureShell
 * applies the title, and createDialogArea sets the warning and builds a two-column table that
 * shows a row number and the device name, fed straight from the collection. Yes is mapped to the
 * OK id and No to the Cancel id, so callers read the answer from the dialog's return code.
 */
package com.dravera.pas.network.online.networkmanager.actions.dialog;

import com.dravera.pas.network.online.common.RowNumberColumnLabelProvider;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.table.listeners.NetworkManagerTableColumnListener;
import com.dravera.pas.network.online.networkmanager.table.providers.DeviceNameColumnLabelProvider;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;

import java.util.Collection;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class ConfirmationWithDeviceListDialog extends TitleAreaDialog
{
    /**
     * Stored by reference and passed unchanged to the viewer as its input.
     */
    private Collection<NetworkOnlineDeviceEntry> _devices;
    private String _message;
    private String _dialogTitle;

    /**
     * Creates a new dialog with the given title, message and devices.
     */
    public ConfirmationWithDeviceListDialog(Shell shell, String dialogTitle, String message, Collection<NetworkOnlineDeviceEntry> devices)
    {
        super(shell);
        _dialogTitle = dialogTitle;
        _message = message;
        _devices = devices;
    }

    /**
     * The initialSize of this dialog can be overridden here, which will act as this dialogs initialSize.
     */
    @Override
    protected Point getInitialSize()
    {
        // Fixed starting size in pixels, wider than the 40 plus 400 pixel columns together.
        return new Point(500, 300);
    }

    /**
     * Title will be set to the dialog title given in the constructor
     */
    @Override
    protected void configureShell(Shell newShell)
    {
        super.configureShell(newShell);
        newShell.setText(_dialogTitle);
    }

    /**
     * Set the style of the dialog:
     * dialog can be resized and maximized.
     */
    @Override
    protected void setShellStyle(int style)
    {
        // The incoming style is ignored and replaced by a fixed style value.
        super.setShellStyle(16843824);
    }

    @Override
    protected Control createDialogArea(Composite parent)
    {
        // Set as a warning so the title area shows the warning icon next to the caller's message.
        setMessage(_message, IMessageProvider.WARNING);

        Composite panel = new Composite(parent, SWT.NONE);
        final GridLayout gridLayout = new GridLayout();

        // Twelve-pixel margins around the single table, with no spacing since there is only one
        // child.
        gridLayout.marginHeight = 12;
        gridLayout.marginWidth = 12;
        gridLayout.verticalSpacing = 0;
        gridLayout.horizontalSpacing = 0;

        panel.setLayout(gridLayout);
        panel.setLayoutData(new GridData(GridData.FILL_BOTH));
        panel.setFont(parent.getFont());

        createTableViewer(panel);

        return panel;
    }

    private void createTableViewer(Composite panel)
    {
        // Table
        int style = SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION | SWT.HIDE_SELECTION;
        // Single selection with the highlight hidden; the mouse listener below also clears any
        // selection, so the table only displays the devices.
        final TableViewer viewer = new TableViewer(panel, style);
        Table table = viewer.getTable();
        table.setSortDirection(SWT.DOWN);
        viewer.setContentProvider(new ArrayContentProvider());
        // Viewer-wide label provider; the first column replaces it with its own row-number
        // provider below.
        viewer.setLabelProvider(new DeviceNameColumnLabelProvider());

        // first column
        TableViewerColumn deviceName = new TableViewerColumn(viewer, SWT.NONE);
        deviceName.getColumn().setAlignment(SWT.LEFT);
        deviceName.getColumn().setWidth(40);
        deviceName.setLabelProvider(new RowNumberColumnLabelProvider());

        // second column
        TableColumn dCol = new TableColumn(table, SWT.PUSH);
        dCol.setWidth(400);
        dCol.setText(Messages.deviceName_COLUMN_TITLE);

        dCol.addSelectionListener(new NetworkManagerTableColumnListener(viewer));

        // Input is set after both columns exist, so each row gets a cell in both of them.
        viewer.setInput(_devices);
        table.setLinesVisible(true);
        table.setHeaderVisible(true);

        // clears selection, including the selected row
        table.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseDown(MouseEvent e)
            {
                // Every mouse press clears the selection, so no row stays selected.
                viewer.setSelection(StructuredSelection.EMPTY);
            }
        });

        // NO_RECREATE reuses one tooltip while the pointer moves between cells.
        ColumnViewerToolTipSupport.enableFor(viewer, ToolTip.NO_RECREATE);

        GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.grabExcessVerticalSpace = true;
        gridData.horizontalSpan = 1;
        table.setLayoutData(gridData);
        
        // Row background painting goes through the shared look-and-feel listener.
        table.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
    }

    @Override
    protected void createButtonsForButtonBar(final Composite parent)
    {
        // override to hook create buttons
        this.createButton(parent, IDialogConstants.OK_ID, IDialogConstants.YES_LABEL, true);
        // Only these two buttons exist; closing the window also returns the Cancel code.
        this.createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.NO_LABEL, false);
    }
}
