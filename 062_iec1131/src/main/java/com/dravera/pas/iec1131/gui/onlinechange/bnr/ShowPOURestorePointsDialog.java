/*
 * Shows the restore point files of one POU in a three-column table and lets the user pick one to
 * restore. The caller passes the files and the project and POU names, and the constructor builds
 * the file-name prefix that the timestamp column strips off. createDialogArea builds the table
 * through createTableViewer, feeds it the file array and preselects the first row. The Restore
 * button, the Enter key and a double-click all go through okPressed, which copies the selected
 * File before the dialog closes. The caller then reads that File from getLastSelectedRestorePoint,
 * which stays null after Cancel.
 */
package com.dravera.pas.iec1131.gui.onlinechange.bnr;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ShowPOURestorePointsDialog extends TitleAreaDialog {
	
	/* Screen components */
	private TableViewer _tableViewer = null;
	
	/* Input data (passed in constructor) */
	private String _pouName;
	private String _projectName;
	private File[] _pouRestorePoints; 
	private String _pouBackupFilenamePrefix; 	// filename based on project name and pou name
	
	/* Output data (read through getters) */
	private File _selectedRestorePointFile; // pou restore point selected by the user
	
	/* Constants */
	private static final String ES = ""; // empty string
	private static final String US = "_"; // underscore string
	private static final String POU_BACKUP_FILENAME_SUFFIX = "_pou_backup.xml"; 

	
	/* Static members for date formatting and logging */
    private static final SimpleDateFormat INPUT_DATE_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");
    private static SimpleDateFormat OUTPUT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static Logger logger = null;
	/**
	 * Fetches the logger on the first call and caches it in the static field, so later calls reuse
	 * the same instance.
	 */
	public static Logger getLogger(){
		if(logger==null)
			logger = PlatformCorePlugin.getLogger(ShowPOURestorePointsDialog.class);
		return(logger);
	}
	
	public ShowPOURestorePointsDialog(Shell parentShell, File [] pouRestorePoints, String projectName, String pouName) {
		super(parentShell);
		
		// passed input data
		_pouRestorePoints = pouRestorePoints;
		_pouName = pouName;
		_projectName = projectName;
		// Starts as null, so a dialog closed with Cancel reports no restore point.
		_selectedRestorePointFile = null;
		
		// composed data
		_pouBackupFilenamePrefix = _projectName + US + _pouName + US; 
	}
	
	@Override
    protected Point getInitialSize() {
        // The dialog always opens at 620 by 350, whatever the table holds.
        return new Point(620,350);
    }
 	
	@Override
	protected void configureShell(Shell newShell){
		super.configureShell(newShell);
		newShell.setText(ResourceMessages.MSG_NPOC_RESTORE_TITLE);
	}

	@Override
	protected void setShellStyle(int shellStyle){
		// the requested style is ignored, a fixed style is used instead
		super.setShellStyle(16844896);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
        Composite panel = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.marginHeight = 12;
        layout.marginWidth = 12;
        layout.verticalSpacing = 0;
        layout.horizontalSpacing = 0;
        panel.setLayout(layout);

        panel.setLayoutData(new GridData(GridData.FILL_BOTH));
        panel.setFont(parent.getFont());
            
        // An empty label that spans the width above the table.
        Label label = new Label (panel,
                SWT.HORIZONTAL);
        label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        
        createTableViewer(panel);            
		setMessage(ResourceMessages.MSG_NPOC_RESTORE_MESSAGE, IMessageProvider.INFORMATION);
		// ArrayContentProvider makes one row per array element; an empty array gives an empty
		// table.
		_tableViewer.setInput(_pouRestorePoints);
		_tableViewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
		// Preselects the first row so Restore works without a click; on an empty table SWT ignores
		// the out-of-range index and nothing is selected.
		_tableViewer.getTable().select(0);
		// A double-click on a row takes the same path as the Restore button: it stores the
		// selection and closes the dialog.
		_tableViewer.addDoubleClickListener(new IDoubleClickListener(){
			public void doubleClick(DoubleClickEvent event){
				okPressed();
			}
		});

		panel.redraw();
		panel.pack();
        return panel;
	}
	
	/** 
	 * Create the table of POU restore points.
	 */
	private void createTableViewer(Composite panel){
		// SINGLE allows at most one selected row; storeLastSelectedRestorePoint reads only the
		// first selected element anyway.
		int style  = SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.HIDE_SELECTION | SWT.BORDER;
	
		Composite tableComposite = new Composite(panel, SWT.NONE);
		TableColumnLayout columnLayout = new TableColumnLayout();
		tableComposite.setLayout(columnLayout);
		
		/* create table column: project name */
		_tableViewer = new TableViewer(tableComposite, style);
		_tableViewer.setUseHashlookup(true);
		TableViewerColumn column0 = new TableViewerColumn(_tableViewer, SWT.NONE); // int style
		column0.getColumn().setText(ResourceMessages.MSG_NPOC_RESTORE_COLUMN_0_HEADER);
		// The weights 2, 2 and 3 add up to 7, so each name column gets 2/7 of the table width and
		// the timestamp column gets 3/7.
		columnLayout.setColumnData(column0.getColumn(), new ColumnWeightData(2));
		
		/* create table column: pou name */
		TableViewerColumn column1 = new TableViewerColumn(_tableViewer, SWT.NONE); // int style
		column1.getColumn().setText(ResourceMessages.MSG_NPOC_RESTORE_COLUMN_1_HEADER);
		columnLayout.setColumnData(column1.getColumn(), new ColumnWeightData(2));
		
		/* create table column: timestamp */
		TableViewerColumn column2 = new TableViewerColumn(_tableViewer, SWT.NONE); // int style
		column2.getColumn().setText(ResourceMessages.MSG_NPOC_RESTORE_COLUMN_2_HEADER);
		columnLayout.setColumnData(column2.getColumn(), new ColumnWeightData(3));
				
		_tableViewer.getTable().setLinesVisible(true);
		_tableViewer.getTable().setHeaderVisible(true);
		ColumnViewerToolTipSupport.enableFor(_tableViewer, ToolTip.NO_RECREATE);
		
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalSpan = 1;
		tableComposite.setLayoutData(gridData);
		
		//add content and label provider 
		ArrayContentProvider contentProvider = new ArrayContentProvider();
		_tableViewer.setContentProvider(contentProvider);
		
		RestorePointsLabelProvider labelProvider = new RestorePointsLabelProvider();
		_tableViewer.setLabelProvider(labelProvider);
	}
	
	
	/**
	 * Label Provider for all the columns in the restore points table
	 */
	private class RestorePointsLabelProvider extends LabelProvider implements ITableLabelProvider {
    	/**
    	 * These indices follow the order in which createTableViewer adds the columns: project,
    	 * POU, timestamp.
    	 */
    	private static final int COL_PROJECT_NAME = 0;
    	private static final int COL_POU_NAME = 1;
    	private static final int COL_TIMESTAMP = 2;
		
    	public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
		
		/**
		 * Gives an empty string for any element that is not a File and for any column index
		 * outside 0 to 2.
		 */
		public String getColumnText(Object element, int columnIndex) {
			if(element instanceof File){
				File file = (File)element;
				
				switch(columnIndex){
				// The project and POU columns show the same names on every row; only the timestamp
				// is taken from the file itself.
				case COL_PROJECT_NAME: // Project
					return _projectName;
					
				case COL_POU_NAME: // POU
					return _pouName;
					
				case COL_TIMESTAMP:
					String fileName = file.getName(); // e.g. PROJECT_POU_yyyyMMddHHmmss_pou_backup.xml
					String timestamp;
					// Pattern.quote makes replaceFirst match the prefix literally, even if the
					// project or POU name holds regex characters. For example, "P_M_" followed by
					// 14 digits and "_pou_backup.xml" is cut down to the 14 digits.
					timestamp = fileName.replaceFirst(Pattern.quote(_pouBackupFilenamePrefix), ES); // remove prefix --> yyyyMMddHHmmss_pou_backup.xml
					timestamp = timestamp.replaceFirst(POU_BACKUP_FILENAME_SUFFIX, ES); // remove suffix --> yyyyMMddHHmmss
					try {
						// The 14 digits are read as yyyyMMddHHmmss and written back out as
						// yyyy-MM-dd HH:mm:ss.
						Date date = INPUT_DATE_FORMAT.parse(timestamp);
						return OUTPUT_DATE_FORMAT.format(date);
					} catch(ParseException x) {
						// If the remaining text does not parse, for example because the name did
						// not start with the prefix, the cell text is null.
						return null;
					}
					
				default:
					break;
				}
			}
			
			return ES;
		}
	}
	
	
	/*
	 * @see org.eclipse.jface.dialogs.Dialog#cancelPressed()
	 * Handles the cancel button click from user.
	 */
	@Override
	protected void cancelPressed(){
		getLogger().log(UserActions.USER_ACTION, "Cancel button clicked on " + "Show POU Restore Points" + " Start dialog.");
		super.cancelPressed();
	}
	
	/*
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 * Handles restore button click from user.
	 */
	@Override
	protected void okPressed(){
		getLogger().log(UserActions.USER_ACTION, "Restore button clicked on " + "Show POU Restore Points" + " dialog.");

		// This must run before super.okPressed, which closes the dialog and disposes the table;
		// after that the viewer's selection can no longer be read.
		storeLastSelectedRestorePoint();
		
		super.okPressed();		
	}
	
	/**
	 * Creates Restore and Cancel buttons in the Dialog.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		Button restoreButton;
		// The button is created as not default and then set as the shell's default button, so
		// Enter triggers Restore.
		restoreButton = createButton(parent, IDialogConstants.OK_ID, ResourceMessages.MSG_NPOC_RESTORE_POU_OK, false);
	    parent.getShell().setDefaultButton(restoreButton);
	    createButton(parent, IDialogConstants.CANCEL_ID, ResourceMessages.BUTTON_Cancel, false);
	}
	
	/* Gets from tableViewer the restore point currently selected. */
	private void storeLastSelectedRestorePoint(){
		ISelection selection = _tableViewer.getSelection();
		// With no row selected, getFirstElement returns null and the instanceof check fails, so
		// the field keeps its earlier value, which is null the first time.
		if(selection instanceof StructuredSelection){
		    StructuredSelection ss = (StructuredSelection) selection;
		    Object selectedElement = ss.getFirstElement();
		    if(selectedElement instanceof File){
		    	_selectedRestorePointFile = (File) selectedElement;
		    }
		}
	}

	public File getLastSelectedRestorePoint(){
		// Returns null after Cancel, or after Restore when the table had no selected row.
		return(_selectedRestorePointFile);
	}
}
