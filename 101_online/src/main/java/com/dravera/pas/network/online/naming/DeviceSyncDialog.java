/*
 * Shows a dialog whose table pairs each offline device with a scanned online device, one row per
 * DeviceSyncTableEntry, and renames devices when OK is pressed. The caller first calls populate,
 * which stores the scanned devices, waits, releases the scan service and fills the shared
 * _synchedDevices list. createDialogArea then builds the table over that same list and adds one
 * mapping button per row. Selecting a row enables only that row's button, a header click installs
 * a string or IP sorter for its column, and painting colours fully populated rows green. On OK the
 * user confirms the names to be changed before DeviceNamingManager renames them.
 */
package com.dravera.pas.network.online.naming;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.common.RowNumberColumnLabelProvider;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.naming.model.DeviceSyncTableEntry;
import com.dravera.pas.network.online.naming.model.OfflineDevice;
import com.dravera.pas.network.online.runtimeinterface.scan.ScanNetwork;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog for renaming offline devices depending on the matching of online devices
 */
public class DeviceSyncDialog extends TitleAreaDialog {
	
	/**
	 * Column indices in creation order: the row-number column made in createDialogArea comes
	 * first, then addColumns adds the rest in this order, so each constant is the index passed to
	 * getColumn, to the label provider and to the sorters.
	 */
	public static final int ROW_INDEX_COLUMN = 0;
	public static final int OFFLINE_DEVICE_NAME = 1;
	public static final int OFFLINE_IP = 2;
	public static final int OFFLINE_SERIAL_NO = 3;
	public static final int OFFLINE_ORDER_NO = 4;
	public static final int OFFLINE_SUBNETMASK = 5;
	public static final int OFFLINE_GATEWAY = 6;
	/**
	 * The unlabelled match column; it has no sorter, and each row's push button is placed in it
	 * through a TableEditor.
	 */
	public static final int MAPPING_BUTTON = 7;
	public static final int ONLINE_DEVICE_NAME = 8;
	public static final int ONLINE_IP = 9;
	public static final int ONLINE_SERIAL_NO = 10;
	public static final int ONLINE_ORDER_NO = 11;
	public static final int ONLINE_SUBNETMASK = 12;
	public static final int ONLINE_GATEWAY = 13;
		
	/**
	 * One button per table row, in row order, so a row's selection index picks its button; rebuilt
	 * by setupMappingButtons.
	 */
	private ArrayList<Button> _mappingButtons; 
	/**
	 * The only button currently enabled, or null before any row has been selected.
	 */
	private Button _currEnabledMappingButton;
	
	private Table _table;
	private TableViewer _tableViewer;
	private Composite _tableComposite;
	/**
	 * Replaced by populate with the scanned list; the mapping button listener gets whatever list
	 * this holds when setupMappingButtons runs.
	 */
	private ArrayList<NetworkOnlineDeviceEntry> _onlineDevices;
	/**
	 * Viewer input and the list handed to DeviceNamingManager; populate appends to it, and the
	 * table shows it once createDialogArea has run.
	 */
	private ArrayList<DeviceSyncTableEntry> _synchedDevices;
	private Image _largeDeviceIcon = null;
	/**
	 * Created on the first paint of a fully populated row and disposed with the table, so it is
	 * built at most once per table.
	 */
	private Color _mappedRowColor = null;
	
	public DeviceSyncDialog(Shell parent) 
	{
		super(parent);
		_synchedDevices = new ArrayList<DeviceSyncTableEntry>(1);
		_onlineDevices = new ArrayList<NetworkOnlineDeviceEntry>(1);
		_mappingButtons = new ArrayList<Button>();
		_currEnabledMappingButton = null;
		// Loaded once here and used as the title-area image.
		_largeDeviceIcon = Activator.getDefault().getBundledImage("/icons/device_48x48.JPG"); //$NON-NLS-1$
	}

	@Override
	protected Control createDialogArea(Composite parent) 
	{
		Composite container = parent;
		getShell().setText(Messages.nameDevice_MSG_DIALOG_TITLE);
		setTitleImage(_largeDeviceIcon);
		setTitle(Messages.nameDevice_MSG_DIALOG_TITLE);
		setMessage(Messages.nameDeviceMessage_MESSAGE_TEXT, IMessageProvider.INFORMATION);		
		
		container.setLayout(new GridLayout());
		
		Composite containerContent = new Composite(container, SWT.BORDER);
		containerContent.setLayoutData(new GridData(GridData.FILL_BOTH));
		containerContent.setLayout(new GridLayout());
		
		Composite titleTableWrapper = new Composite(containerContent, SWT.NONE);
		titleTableWrapper.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		GridLayout titleLayout = new GridLayout();
		titleLayout.horizontalSpacing = 0;
		titleLayout.verticalSpacing = 0;
		titleLayout.numColumns = 2;
		// Two equal-width cells place the offline and online headings over the two halves of the
		// table.
		titleLayout.makeColumnsEqualWidth = true;
		titleTableWrapper.setLayout(titleLayout);
				
		GridData labelData = new GridData(GridData.FILL_HORIZONTAL);
		CLabel offlineLabel = new CLabel(titleTableWrapper, SWT.SHADOW_OUT | SWT.CENTER);	
		
		// A bold copy of the label's first font entry; a Font made with new must be disposed, so
		// the listener below frees it together with the label.
		FontData fDataOffline = offlineLabel.getFont().getFontData()[0];
		fDataOffline.setStyle(SWT.BOLD);
		final Font offlineFont = new Font(offlineLabel.getFont().getDevice(), fDataOffline);
		offlineLabel.setFont(offlineFont);
		offlineLabel.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				offlineFont.dispose();
			}
		});
		offlineLabel.setLayoutData(labelData);
		offlineLabel.setText(Messages.offline);
		
		CLabel onlineLabel = new CLabel(titleTableWrapper, SWT.SHADOW_OUT | SWT.CENTER);	
		
		// Same bold-font handling as the offline label, freed when the online label is disposed.
		FontData fDataOnline = onlineLabel.getFont().getFontData()[0];
		fDataOnline.setStyle(SWT.BOLD);
		final Font onlineFont = new Font(offlineLabel.getFont().getDevice(), fDataOnline);
		onlineLabel.setFont(onlineFont);
		onlineLabel.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				onlineFont.dispose();
			}
		});
		onlineLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		onlineLabel.setText(Messages.online);
		
		_tableComposite = new Composite(containerContent, SWT.NONE);
		GridData tableCompositeData = new GridData(GridData.FILL_BOTH);
		_tableComposite.setLayoutData(tableCompositeData);
		_table = new Table(_tableComposite, SWT.FULL_SELECTION);
		GridData tableLayoutData = new GridData(GridData.FILL_BOTH);
		tableLayoutData.verticalAlignment = SWT.TOP;
		_table.setLayoutData(tableLayoutData);
		_table.setHeaderVisible(true);
		_table.setLinesVisible(true);
		
		
		_table.addListener(SWT.MeasureItem, new Listener() {
			public void handleEvent(Event event) { //To get constant row height and extra padding
				event.height = 20;
			}
		});
		
		// The selection index is the row's position, which is also its index in _mappingButtons.
		_table.addSelectionListener(new SelectionAdapter() {
			
			public void widgetSelected(SelectionEvent e) {
				enableMappingButton(((Table)e.widget).getSelectionIndex());
				
			}
		});
		
		_table.addListener(SWT.PaintItem, new Listener() { //Used to paint manually
			public void handleEvent(Event event) {
				TableItem item = (TableItem)event.item;
				doRowPainting(item);
			}
		});
		
		// Frees the lazily made row colour; resetting it to null lets doRowPainting create a new
		// one if painting happens again.
		_table.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				if(_mappedRowColor != null) {
					_mappedRowColor.dispose();
					_mappedRowColor = null;
				}
			}
		});

		_tableViewer = new TableViewer(_table);
		// Starting at DOWN means the first header click toggles to UP, which the string sorter
		// turns into a reversed, Z to A order.
		_tableViewer.getTable().setSortDirection(SWT.DOWN);
		// Column 0 shows row numbers through its own label provider; it is created before
		// addColumns so the index constants line up.
		TableViewerColumn indexColumn = new TableViewerColumn(_tableViewer, SWT.CENTER);
		indexColumn.getColumn().setAlignment(SWT.LEFT);
		addColumns();
		_tableViewer.setContentProvider(new DeviceSyncTableContentProvider());
		_tableViewer.setLabelProvider(new DeviceSyncTableLabelProvider());
		indexColumn.setLabelProvider(new RowNumberColumnLabelProvider());
		// The viewer reads _synchedDevices at this point, so rows added by populate before the
		// dialog opens appear here.
		_tableViewer.setInput(_synchedDevices);	
		
		// Runs after setInput because it makes one button for each item already in the table.
		setupMappingButtons();

		return container;
	}
	
	/**
	 * Reads the row's entry from the item data; rows with every field filled are green, with a
	 * different shade on even rows, and any other row goes back to the default background. For
	 * example rows 0 and 2 get the shaded green and row 1 plain green.
	 */
	private void doRowPainting(TableItem item) {
		DeviceSyncTableEntry syncEntry = (DeviceSyncTableEntry)item.getData();
		if(syncEntry.hasAllFieldsPopulated()) { //Sync operation already done....Paint green
			
			/*
			 *  Alternate rows get a different shade to improve readability
			 * */
			if(_mappedRowColor == null)
				_mappedRowColor = new Color(Display.getDefault(), 144, 238, 144);
			Color green = _mappedRowColor;
			if(item.getParent().indexOf(item) % 2 == 0) //Even row
				item.setBackground(PilzLookAndFeelUtils.getDifferentShade(green));
			else
				item.setBackground(green);
		
		}
		else {
			item.setBackground(null);
		}	
	}
	
	private void enableMappingButton(int index) { //Selected row mapping button is enabled, the previous one is disabled
		if(_currEnabledMappingButton != null)
			_currEnabledMappingButton.setEnabled(false);
		// The index must lie within _mappingButtons, which holds one button per row built when the
		// dialog area was created.
		_currEnabledMappingButton = _mappingButtons.get(index);
		_currEnabledMappingButton.setEnabled(true);
	}
	
	/**
	 * Builds a push button in the mapping column for every current row, disabled until its row is
	 * selected; all buttons share one MappingButtonListener holding the viewer and the online
	 * device list. Fully synced rows get the delete icon, all others the forward icon.
	 */
	private void setupMappingButtons() { 
		
		_mappingButtons.clear();
		MappingButtonListener mappingButtonListener = new MappingButtonListener(_tableViewer, _onlineDevices);
		for(int i=0; i<_table.getItemCount(); i++) { 
			TableEditor tableEditor = new TableEditor(_table);
		    Button mappingButton = new Button(_table, SWT.PUSH);
		    mappingButton.setEnabled(false);
		    mappingButton.addListener(SWT.Selection, mappingButtonListener);
		    if(((DeviceSyncTableEntry)_table.getItem(i).getData()).hasAllFieldsPopulated()) { //Show delete image in case the row is already synched....
		    	mappingButton.setImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_TOOL_DELETE));
		    }
		    else
		    	mappingButton.setImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_TOOL_FORWARD ));
		    
		    // Makes the button fill the cell's full width.
		    tableEditor.grabHorizontal = true;
		    tableEditor.setEditor(mappingButton, _table.getItem(i), MAPPING_BUTTON);
		    _mappingButtons.add(mappingButton);
		}
		
	}
	
	/**
	 * Adds columns 1 to 13 in the order of the index constants; each data column gets a header
	 * click listener carrying its constant, and the layout then spreads the table width by weight.
	 */
	private void addColumns() {
		
		//Add Offline Columns		
		TableViewerColumn offlineDeviceNameCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		offlineDeviceNameCol.getColumn().setAlignment(SWT.LEFT);
		offlineDeviceNameCol.getColumn().setText(Messages.deviceName_COLUMN_TITLE);
		offlineDeviceNameCol.getColumn().addSelectionListener(new ColumnSelectionListener(OFFLINE_DEVICE_NAME, _tableViewer));
		
		TableViewerColumn offlineDeviceIPCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		offlineDeviceIPCol.getColumn().setAlignment(SWT.LEFT);
		offlineDeviceIPCol.getColumn().setText(Messages.ipAddress_COLUMN_TITLE);
		offlineDeviceIPCol.getColumn().addSelectionListener(new ColumnSelectionListener(OFFLINE_IP, _tableViewer));
		
		TableViewerColumn offlineSerialNoCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		offlineSerialNoCol.getColumn().setAlignment(SWT.LEFT);
		offlineSerialNoCol.getColumn().setText(Messages.serialNo_COLUMN_TITLE);
		offlineSerialNoCol.getColumn().addSelectionListener(new ColumnSelectionListener(OFFLINE_SERIAL_NO, _tableViewer));
		
		TableViewerColumn offlineOrderNoCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		offlineOrderNoCol.getColumn().setAlignment(SWT.LEFT);
		offlineOrderNoCol.getColumn().setText(Messages.orderNo_COLUMN_TITLE);
		offlineOrderNoCol.getColumn().addSelectionListener(new ColumnSelectionListener(OFFLINE_ORDER_NO, _tableViewer));
		
		TableViewerColumn offlineSubnetMaskCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		offlineSubnetMaskCol.getColumn().setAlignment(SWT.LEFT);
		offlineSubnetMaskCol.getColumn().setText(Messages.subnetMask_LABEL);
		offlineSubnetMaskCol.getColumn().addSelectionListener(new ColumnSelectionListener(OFFLINE_SUBNETMASK, _tableViewer));
		
		TableViewerColumn offlineGatewayCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		offlineGatewayCol.getColumn().setAlignment(SWT.LEFT);
		offlineGatewayCol.getColumn().setText(Messages.gateway_COLUMN_LABEL);
		offlineGatewayCol.getColumn().addSelectionListener(new ColumnSelectionListener(OFFLINE_GATEWAY, _tableViewer));
				
		//Add Match column	
		TableViewerColumn matchStatusCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		matchStatusCol.getColumn().setAlignment(SWT.LEFT);		
		
		//Add Online Columns		
		TableViewerColumn onlineDeviceNameCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		onlineDeviceNameCol.getColumn().setAlignment(SWT.LEFT);
		onlineDeviceNameCol.getColumn().setText(Messages.deviceName_COLUMN_TITLE);
		onlineDeviceNameCol.getColumn().addSelectionListener(new ColumnSelectionListener(ONLINE_DEVICE_NAME, _tableViewer));
		
		TableViewerColumn onlineDeviceIPCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		onlineDeviceIPCol.getColumn().setAlignment(SWT.LEFT);
		onlineDeviceIPCol.getColumn().setText(Messages.ipAddress_COLUMN_TITLE);
		onlineDeviceIPCol.getColumn().addSelectionListener(new ColumnSelectionListener(ONLINE_IP, _tableViewer));
		
		TableViewerColumn onlineSerialNoCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		onlineSerialNoCol.getColumn().setAlignment(SWT.LEFT);
		onlineSerialNoCol.getColumn().setText(Messages.serialNo_COLUMN_TITLE);
		onlineSerialNoCol.getColumn().addSelectionListener(new ColumnSelectionListener(ONLINE_SERIAL_NO, _tableViewer));
		
		TableViewerColumn onlineOrderNoCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		onlineOrderNoCol.getColumn().setAlignment(SWT.LEFT);
		onlineOrderNoCol.getColumn().setText(Messages.orderNo_COLUMN_TITLE);
		onlineOrderNoCol.getColumn().addSelectionListener(new ColumnSelectionListener(ONLINE_ORDER_NO, _tableViewer));
		
		TableViewerColumn onlineSubnetMaskCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		onlineSubnetMaskCol.getColumn().setAlignment(SWT.LEFT);
		onlineSubnetMaskCol.getColumn().setText(Messages.subnetMask_LABEL);
		onlineSubnetMaskCol.getColumn().addSelectionListener(new ColumnSelectionListener(ONLINE_SUBNETMASK, _tableViewer));
		
		TableViewerColumn onlineGatewayCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		onlineGatewayCol.getColumn().setAlignment(SWT.LEFT);
		onlineGatewayCol.getColumn().setText(Messages.gateway_COLUMN_LABEL);
		onlineGatewayCol.getColumn().addSelectionListener(new ColumnSelectionListener(ONLINE_GATEWAY, _tableViewer));
		
		// Weights are shares of the width: they sum to 128, so the mapping column gets 4/128 of it
		// and the offline name column 12/128.
		TableColumnLayout tableColLayout = new TableColumnLayout();
		_tableComposite.setLayout(tableColLayout);
		tableColLayout.setColumnData(_table.getColumn(ROW_INDEX_COLUMN), new ColumnWeightData(5));
		tableColLayout.setColumnData(_table.getColumn(OFFLINE_DEVICE_NAME), new ColumnWeightData(12));
		tableColLayout.setColumnData(_table.getColumn(OFFLINE_IP), new ColumnWeightData(10));
		tableColLayout.setColumnData(_table.getColumn(OFFLINE_SERIAL_NO), new ColumnWeightData(8));
		tableColLayout.setColumnData(_table.getColumn(OFFLINE_ORDER_NO), new ColumnWeightData(8));
		tableColLayout.setColumnData(_table.getColumn(OFFLINE_SUBNETMASK), new ColumnWeightData(11));
		tableColLayout.setColumnData(_table.getColumn(OFFLINE_GATEWAY), new ColumnWeightData(11));
		tableColLayout.setColumnData(_table.getColumn(MAPPING_BUTTON), new ColumnWeightData(4));
		tableColLayout.setColumnData(_table.getColumn(ONLINE_DEVICE_NAME), new ColumnWeightData(11));
		tableColLayout.setColumnData(_table.getColumn(ONLINE_IP), new ColumnWeightData(10));
		tableColLayout.setColumnData(_table.getColumn(ONLINE_SERIAL_NO), new ColumnWeightData(8));
		tableColLayout.setColumnData(_table.getColumn(ONLINE_ORDER_NO), new ColumnWeightData(8));		
		tableColLayout.setColumnData(_table.getColumn(ONLINE_SUBNETMASK), new ColumnWeightData(11));
		tableColLayout.setColumnData(_table.getColumn(ONLINE_GATEWAY), new ColumnWeightData(11));
	}
	
	/*
	 * Column selection listener that toggles the sort direction and applies the matching sorter
	 * */
	private final class ColumnSelectionListener implements SelectionListener {
		
		/**
		 * Constant of the column this listener sorts by; it picks the sorter type and is passed on
		 * to the sorter.
		 */
		private int _columnIndex;
		private TableViewer _tableViewer;
		public ColumnSelectionListener(int index, TableViewer tableViewer) {
			_columnIndex = index;
			_tableViewer = tableViewer;
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			// Marks the clicked header as the sort column, then flips the direction between UP and
			// DOWN; any other direction is left unchanged.
			_tableViewer.getTable().setSortColumn((TableColumn) e.getSource());
			int oldSortDir = _tableViewer.getTable().getSortDirection();
			switch(oldSortDir) {
				case SWT.UP:
					_tableViewer.getTable().setSortDirection(SWT.DOWN);
					break;
				case SWT.DOWN:
					_tableViewer.getTable().setSortDirection(SWT.UP);
					break;
			}
			
			// Name, serial and order columns compare as text; IP, subnet mask and gateway columns
			// use the IP sorter. Setting a new sorter makes the viewer re-sort its rows.
			switch(_columnIndex) {
				case OFFLINE_DEVICE_NAME:
				case OFFLINE_SERIAL_NO:
				case OFFLINE_ORDER_NO:
				case ONLINE_DEVICE_NAME:
				case ONLINE_SERIAL_NO:
				case ONLINE_ORDER_NO:
					_tableViewer.setSorter(new DeviceSyncTableStringColumnSorter(_columnIndex));
					break;
				case OFFLINE_IP:
				case OFFLINE_SUBNETMASK:
				case OFFLINE_GATEWAY:
				case ONLINE_IP:
				case ONLINE_SUBNETMASK:
				case ONLINE_GATEWAY:
					_tableViewer.setSorter(new DeviceSyncTableIPColumnSorter(_columnIndex));
					break;	
			}
		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
			widgetSelected(e);
		}
		
	}
	
	/**
	 * Must run before the dialog area is built: it sets the online list used by the mapping
	 * buttons and appends rows to the table input. Automatic matches come first, then one row per
	 * offline device with only its offline fields set.
	 */
	public void populate(ArrayList<DeviceSyncTableEntry> automaticMatches, ArrayList<NetworkOnlineDeviceEntry> scannedDevices, ArrayList<OfflineDevice> offlineDevices) {
		
		/*
		 *  The latch is never counted down, so this waits a fixed 10 seconds before releasing the scan service.
		 * */
		CountDownLatch threadLatch = new CountDownLatch(1);
		try {					
			_onlineDevices = scannedDevices;
			threadLatch.await(10, TimeUnit.SECONDS);
			ScanNetwork.instance().releaseService();
			
			_synchedDevices.addAll(automaticMatches);
			
			for(int i=0; i<offlineDevices.size(); i++) { //Add the offline devices as entries without an online match
				DeviceSyncTableEntry newSyncEntry = new DeviceSyncTableEntry();
				newSyncEntry.setOfflineDeviceName(offlineDevices.get(i).getDeviceName());
				newSyncEntry.setOfflineDeviceIP(offlineDevices.get(i).getIpAddress());
				newSyncEntry.setOfflineSerialNo(offlineDevices.get(i).getSerialNo());
				newSyncEntry.setOfflineOrderNo(offlineDevices.get(i).getOrderNo());
				newSyncEntry.setOfflineSubnetMask(offlineDevices.get(i).getSubnetMask());
				newSyncEntry.setOfflineGateway(offlineDevices.get(i).getGateway());
				_synchedDevices.add(newSyncEntry);
			}
			
		} catch (InterruptedException inex) {
			// If the wait is interrupted, the scan service is not released and no rows are added,
			// although _onlineDevices has already been replaced.
			ExceptionLogger.logException(inex);
			PlatformCorePlugin.getLogger(DeviceSyncDialog.class).error(inex.getMessage(), inex);
		}
	}
	
	@Override
	protected boolean isResizable() {
		return true;
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// Fixed starting size in pixels; isResizable lets the user change it.
		newShell.setSize(1100, 600);
	}
	
	@Override
	protected void okPressed() {
		// Renames only after the user confirms; on cancel the dialog stays open and the table is
		// unchanged.
		if(confirmNamingOperation() == Window.OK) {
			// The manager gets every row, including rows without an online match.
			DeviceNamingManager namingMgr = new DeviceNamingManager(_synchedDevices);
			namingMgr.renameDevices();
			super.okPressed();
		}			
	}
	
	/*
	 * Ask the user to confirm the renaming of the online devices
	 * */
	private int confirmNamingOperation() {
		List<String> onlineDeviceToBeRenamed = new ArrayList<String>();
		for(DeviceSyncTableEntry entry: _synchedDevices) {  //Get a list of devices whose name is going to be changed
			// A row counts as a rename only when both its offline and online names are non-empty;
			// rows with an empty online side are not listed.
			if(!entry.getOfflineDeviceName().isEmpty() && !entry.getOnlineDeviceName().isEmpty()) {
				onlineDeviceToBeRenamed.add(entry.getOnlineDeviceName());
			}
		}
		if(onlineDeviceToBeRenamed.isEmpty()) //Nothing to be renamed, so return OK
			return Window.OK;
		// Returns the confirmation dialog's result, which okPressed compares with Window.OK.
		return new DeviceNamingConfirmationDialog(onlineDeviceToBeRenamed).open();		
	}
	
	/**
	 * Null until createDialogArea has built the viewer.
	 */
	public TableViewer getTableViewer() {
		return _tableViewer;
	}
}
