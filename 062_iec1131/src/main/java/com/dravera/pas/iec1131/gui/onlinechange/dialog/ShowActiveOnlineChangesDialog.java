package com.dravera.pas.iec1131.gui.onlinechange.dialog;

import com.dravera.pas.hal.builder.internal.resources.Messages;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.ActiveOnlineChangesResults;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.PouTypeActiveOnlineChangeInfo;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Dialog that displays the results of the request for active online changes.
 */
public class ShowActiveOnlineChangesDialog extends PilzTitleAreaDialog{

	private TableViewer tableViewer = null;
	private TableViewerColumn deviceNameCol;
	private TableViewerColumn resourceNameCol;
	private TableViewerColumn pouNameCol;
	private TableViewerColumn offlineCheckSumCol;
	private TableViewerColumn onlineCheckSumCol;
	private TableViewerColumn resultCol;
	private Button btnOK;
	private ActiveOnlineChangesResults activeOnlineChangeResult;
	private Point _dialogSize = null;
	
	private static Logger logger = null;
	
	/** Returns the logger of this dialog, created on first use.
	 * 
	 * @return the logger
	 */
	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(ShowActiveOnlineChangesDialog.class);
		}
		return logger;
	}
	
	/**
	 * Constructor for the dialog
	 * 
	 * @param parentShell
	 *            The parent shell, or <code>null</code> to create a top-level
	 *            shell.
	 * @param activeOnlineChangeResult
	 *            The results to display.
	 */
	public ShowActiveOnlineChangesDialog(
			Shell parentShell,
			ActiveOnlineChangesResults activeOnlineChangeResult) 
	{
		super(parentShell, "ShowActiveOnlineChange"); //$NON-NLS-1$

		this.activeOnlineChangeResult = activeOnlineChangeResult;
		
		// All three branches use the same shell style and differ only in size. Connection error
		// gives 400x200, results gives 915x400 to fit the six columns (860 px in total), and no
		// results gives 430x150.
		if(activeOnlineChangeResult.isDeviceProjectConnectionError())
		{
			setShellStyle(SWT.TITLE | SWT.CLOSE | SWT.APPLICATION_MODAL | SWT.BORDER);
			_dialogSize = new Point(400, 200);
		}
		else
		{
			if(!activeOnlineChangeResult.getActiveOnlineChangeResults().isEmpty())
			{
				setShellStyle(SWT.TITLE | SWT.CLOSE | SWT.APPLICATION_MODAL | SWT.BORDER);
				
				_dialogSize = new Point(915, 400);
			}
			else
			{
				setShellStyle(SWT.TITLE | SWT.CLOSE | SWT.APPLICATION_MODAL | SWT.BORDER);
				_dialogSize = new Point(430, 150);
			}
		}
	}

	@Override
	protected Point getInitialSize() {
		// Never null, because every constructor branch assigns a size.
		return _dialogSize;
	}

	/**
	 * see org.eclipse.jface.window.Window#configureShell(Shell shell) we use the static value as title
	 */
	@Override
	protected void configureShell(Shell newShell) {

		super.configureShell(newShell);
		newShell.setText(ResourceMessages.SHOW_ACTIVE_ONLINE_CHANGES);
	
		// this traverse listener does not let the user close the dialog with "Esc".
		newShell.addListener(SWT.Traverse, new Listener() {
			public void handleEvent(Event e) {
				// Escape is vetoed, but the title-bar close box stays because SWT.CLOSE is in the
				// shell style.
				if(e.detail == SWT.TRAVERSE_ESCAPE) {
					e.doit = false;
				}
			}
		});
	}

	/**
	 * Creates the area of the dialog.
	 * 
	 * @param parent
	 *            The parent composite of the dialog GUI.
	 */
	protected Control createDialogArea(Composite parent)
	{
		Composite panel = null;
     	
		if(activeOnlineChangeResult.isDeviceProjectConnectionError()) 
		{
			// On a connection error the result list must hold at least one entry, or next() throws
			// NoSuchElementException. Only the first entry's message is shown and no table is
			// built.
			PouTypeActiveOnlineChangeInfo poutypeActiveOnlineChange =  activeOnlineChangeResult.getActiveOnlineChangeResults().iterator().next();
			setMessage(poutypeActiveOnlineChange.getResultMessage(), IMessageProvider.ERROR);
		} 
		else if(activeOnlineChangeResult.getGeneralError() != null && !activeOnlineChangeResult.getGeneralError().isEmpty()) 
		{
			// A general error shows only the message; panel stays null and no table is built.
			setMessage(activeOnlineChangeResult.getGeneralError(), IMessageProvider.ERROR);
		} 
		else 
		{
			// An overall result of 0 counts as success. Any other value is turned into text and
			// bound into the failure message. Even on failure the table is still built when
			// results exist.
			if(activeOnlineChangeResult.getRequestOverallResult() == 0)
			{
				if(!activeOnlineChangeResult.getActiveOnlineChangeResults().isEmpty()) 
				{
					setMessage(ResourceMessages.RESULT_ACTIVE_ONLINE_CHANGES_SUCCEEDED, IMessageProvider.INFORMATION);
				}
				else 
				{
					setMessage(ResourceMessages.NO_ACTIVE_ONLINE_CHANGES, IMessageProvider.INFORMATION);
				}
			} 
			else 
			{
				setMessage(NLS.bind(ResourceMessages.RESULT_ACTIVE_ONLINE_CHANGES_FAILED, Messages.getActiveOnlineChangesOverallResultString(activeOnlineChangeResult.getRequestOverallResult())), IMessageProvider.ERROR);
			}

			if(!activeOnlineChangeResult.getActiveOnlineChangeResults().isEmpty()) 
			{
				panel = new Composite(parent, SWT.LEFT_TO_RIGHT);
				GridLayout layout = new GridLayout(2, false);
				panel.setLayout(layout);
				panel.setLayoutData(new GridData(GridData.FILL_BOTH));
				panel.setFont(parent.getFont());

				createTableViewer(panel);
			}
		}

		// This is null whenever no table was built.
		return panel;
	}

	/**
	 * Creation for the table view with all data and set to update the table And
	 * add sort listener to the table header
	 */
	private void createTableViewer(Composite panel) {
		createTableGUI(panel);
		
		// The columns must exist before listeners can be attached; createTableGUI creates them.
		attachSortListeners();

		updateSource();
	}
	
	/**
	 * Creation of the table GUI for the online change dialog.
	 */
	private void createTableGUI(Composite panel) {
		int style = SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | SWT.HIDE_SELECTION;

		// Create the table and the viewer
		tableViewer = new TableViewer(panel, style);
		// Hash lookup relies on the result elements having consistent equals and hashCode.
		tableViewer.setUseHashlookup(true);
		tableViewer.getTable().setLinesVisible(true);
		tableViewer.getTable().setHeaderVisible(true);

		// Add the columns to the table GUI
		createTableColumns();
		
		/*
		 * Add a mouse listener that clears the selection on a mouse
		 * click in the table.
		 */
		tableViewer.getTable().addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				// Every mouse-down clears the selection, and HIDE_SELECTION also hides it
				// visually, so rows never appear selected.
				tableViewer.setSelection((new StructuredSelection()));
			}
		});

		/*
		 * Now we add a special look and feel listener to "touch" all pilz
		 * tables of this plug in:
		 */
		Listener l = new PilzLookAndFeelTableListener();
		tableViewer.getTable().addListener(SWT.EraseItem, l);

		ColumnViewerToolTipSupport.enableFor(tableViewer,ToolTip.NO_RECREATE);
	
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.grabExcessVerticalSpace = true;
		// The table fills one cell of the panel's two-column grid.
		gridData.horizontalSpan = 1; 
		tableViewer.getTable().setLayoutData(gridData);

		ActiveOnlineChangeLabelProvider labelProvider = new ActiveOnlineChangeLabelProvider();
		
		tableViewer.setLabelProvider(labelProvider);

		tableViewer.setContentProvider(new ActiveOnlineChangeTableContentProvider());
	}

	/**
	 * Creates the listeners for sorting columns of the table.
	 */
	private void attachSortListeners() {
		// A single listener instance is shared by all six columns.
		ActiveOnlineChangeSelectionListener activeOnlineChangeSelectionListener = new ActiveOnlineChangeSelectionListener(this, tableViewer);
		
		pouNameCol.getColumn().addSelectionListener(activeOnlineChangeSelectionListener);
		deviceNameCol.getColumn().addSelectionListener(activeOnlineChangeSelectionListener);
		resourceNameCol.getColumn().addSelectionListener(activeOnlineChangeSelectionListener);
		offlineCheckSumCol.getColumn().addSelectionListener(activeOnlineChangeSelectionListener);
		onlineCheckSumCol.getColumn().addSelectionListener(activeOnlineChangeSelectionListener);
		resultCol.getColumn().addSelectionListener(activeOnlineChangeSelectionListener);
	}
	
	/**
	 * Adds the table columns to a TableViewerColumn column.
	 */
	private void createTableColumns() {
		
		// Create the columns to use sorter and set a proper label
		deviceNameCol = new TableViewerColumn(tableViewer, SWT.LEFT_TO_RIGHT | SWT.H_SCROLL);
		// Creation order fixes the indices used by getTableColumn: 0 device, 1 resource, 2 POU, 3
		// offline checksum, 4 online checksum, 5 result.
		deviceNameCol.getColumn().setText(ResourceMessages.ONLINE_DEVICE_NAME);
		deviceNameCol.getColumn().setWidth(150);
		
		resourceNameCol = new TableViewerColumn(tableViewer, SWT.LEFT_TO_RIGHT | SWT.H_SCROLL);
		resourceNameCol.getColumn().setText(ResourceMessages.ONLINE_RESOURCE_NAME);
		resourceNameCol.getColumn().setWidth(100);
		
		pouNameCol = new TableViewerColumn(tableViewer, SWT.LEFT_TO_RIGHT | SWT.H_SCROLL);
		pouNameCol.getColumn().setText(ResourceMessages.ONLINE_POU_NAME);
		pouNameCol.getColumn().setWidth(150);
		
		offlineCheckSumCol = new TableViewerColumn(tableViewer, SWT.LEFT_TO_RIGHT | SWT.H_SCROLL);
		offlineCheckSumCol.getColumn().setText(ResourceMessages.OFFLINE_CHECKSUM);
		offlineCheckSumCol.getColumn().setWidth(120);
		
		onlineCheckSumCol = new TableViewerColumn(tableViewer, SWT.LEFT_TO_RIGHT | SWT.H_SCROLL);
		onlineCheckSumCol.getColumn().setText(ResourceMessages.ONLINE_CHECKSUM);
		onlineCheckSumCol.getColumn().setWidth(120);

		resultCol = new TableViewerColumn(tableViewer, SWT.LEFT_TO_RIGHT | SWT.H_SCROLL);
		resultCol.getColumn().setText(ResourceMessages.ONLINE_RESULT);
		resultCol.getColumn().setWidth(220);
	}

	/**
	 * Updates the table viewer by filling it with content.
	 */
	public void updateSource() {
		// The table must already exist, which happens only when createDialogArea ran with a
		// non-empty result list; otherwise tableViewer is null.
		for (PouTypeActiveOnlineChangeInfo onlineChangeResPouTribe : activeOnlineChangeResult.getActiveOnlineChangeResults()) 
		{
			tableViewer.add(onlineChangeResPouTribe);
		}
	}

	/**
	 * Add the buttons OK to the button bar of the dialog
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		btnOK = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, false);

		// As default button, OK is triggered by Enter.
		parent.getShell().setDefaultButton(btnOK);

		// add selection listener for the "OK" button
		btnOK.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				// The default-selection path closes without logging the user action.
				cleanUpAndClose();
			}

			public void widgetSelected(SelectionEvent e) {
				getLogger().log(UserActions.USER_ACTION, "OK button clicked on ShowActiveOnlineChanges dialog.");
				cleanUpAndClose();
			}});
	}

	public TableColumn getTableColumn(int colId) {

		// Indices follow column creation order, and any other index returns null. Before the table
		// is built the column fields are null, so any index from 0 to 5 throws
		// NullPointerException.
		switch (colId) {
		case 0:
			return deviceNameCol.getColumn();
		case 1:
			return resourceNameCol.getColumn();
		case 2:
			return pouNameCol.getColumn();
		case 3:
			return offlineCheckSumCol.getColumn();
		case 4:
			return onlineCheckSumCol.getColumn();
		case 5:
			return resultCol.getColumn();
		default:
			return null;
		}
	}

	private void cleanUpAndClose() {
		// Currently no cleanup is needed!
		this.close();
	}
	
	protected Control createPilzDialogArea(Composite parent) {
		// This returns an empty one-column panel with a 250-pixel height hint; nothing is added to
		// it here.
		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		gridLayout.numColumns = 1;

		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.heightHint = 250;

		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);
		return mainPanel;
	}
}
