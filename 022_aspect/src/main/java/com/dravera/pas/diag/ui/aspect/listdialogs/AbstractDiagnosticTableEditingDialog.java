package com.dravera.pas.diag.ui.aspect.listdialogs;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * Common superclass for diagnostic table editing dialogs
 */
abstract public class AbstractDiagnosticTableEditingDialog extends TitleAreaDialog {

    /**
     * The Table of this dialog
     */
    private Table _table;

    /**
     * Viewer of the Table
     */
    private TableViewer _tableViewer;

    /**
     * Number Column of the Table
     */
    private TableColumn _numberColumn;

    /**
     * Text Column of the Table
     */
    private TableColumn _textColumn;

    /**
     * Names of Columns
     */
    protected String[] _columnNames = new String[] { "number", "name" };

    /**
     * Numeric Index of Number Column of Table
     */
    protected final int NUMBER_COLUMN = 0;

   /**
    * Numeric Index of Name Column of Table
    */
    protected final int NAME_COLUMN = 1;

    /**
     * the title of the dialog.
     */
    private String _title;

    /**
     * the message of the dialog.
     */
    private String _message;

    /**
     * Constructor
     * 
     * @param parent
     *            the parent shell
     * @param title
     *            the dialog title
     * @param message
     *            the dialog message
     */
    public AbstractDiagnosticTableEditingDialog(final Shell parent, final String title, final String message) {
        super(parent);
        _title = title;
        _message = message;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.dialogs.TitleAreaDialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createDialogArea(final Composite theContainer) {
        // SINGLE allows one selected row, and FULL_SELECTION highlights the whole row rather than
        // just the first cell.
        final int tableStyle = SWT.SINGLE | SWT.HIDE_SELECTION | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER;
        // The table is added to theContainer next to the composite returned here, so the
        // container's layout is replaced with a GridLayout to place both.
        final Control control = super.createDialogArea(theContainer);
        theContainer.setLayout(new GridLayout());

        // Set up the table
        _table = new Table(theContainer, tableStyle);
        _table.setHeaderVisible(true);

        // add data to table
        final GridData tableGridData = new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.FILL_BOTH);
        // Size hints of 250 px high and 25 px wide; FILL_BOTH lets the table grow past them.
        tableGridData.heightHint = 250;
        tableGridData.widthHint = 25;
        _table.setLayoutData(tableGridData);

        _tableViewer = new TableViewer(_table);

        // add columns to table
        _numberColumn = new TableColumn(_table, SWT.LEFT);
        // The number column has a fixed width of 25 px, which setColumnWidths subtracts from the
        // total.
        _numberColumn.setWidth(25);

        _textColumn = new TableColumn(_table, SWT.LEFT);
        _textColumn.setText(AspectMessages.getString("Severity_COLUMN_TITLE"));

        // create editors for number and text
        final CellEditor[] editors = new CellEditor[_table.getColumnCount()];
        editors[0] = new TextCellEditor(_table);
        final TextCellEditor textCellEditor = new TextCellEditor(_table);
        ((Text) textCellEditor.getControl()).setTextLimit(64);
        editors[1] = textCellEditor;

        // The column properties are matched to the editors by position.
        _tableViewer.setColumnProperties(_columnNames);
        _tableViewer.setCellEditors(editors);

        // The shell already exists when the dialog area is built, so its title can be set here.
        getShell().setText(_title);
        setMessage(_message);

        return control;
    }


    /**
     * Getter for Text Column
     * @return Text Column of this dialog
     */
    protected TableColumn getTextColumn() {
        return _textColumn;
    }

    /**
     * Retrieves this dialog's table viewer.
     * @return this dialog's table viewer.
     */
    public TableViewer getTableViewer() {
        return _tableViewer;
    }

    /**
     * Sets the widths of the Columns
     */
    public void setColumnWidths() {
        // Only call this after createDialogArea, since _table and the columns are null before
        // that. Call it after layout, too, so the client area has its final size.
        final Rectangle area = _table.getClientArea();
        // For example, a client area 300 wide with a border of 1 and the 25 px number column gives
        // 300 - 2 - 25 = 273 for the text column.
        final int width = area.width - 2 * _table.getBorderWidth() - _numberColumn.getWidth();
        _textColumn.setWidth(width);
    }
}
