/*
 * Builds the master side of a form master/details block: a ten-column table of online device
 * entries, a popup menu, and an info label below the table. Selecting rows forwards the selection
 * to the managed form, whose details part shows the NetworkOnlineDetailsPage registered for
 * NetworkOnlineDeviceEntry, then re-runs a subnet check that shows or hides the label. The
 * inherited content creation calls createMasterPart before registerPages, so the table, details
 * page and managed form fields are set only after that. refresh does nothing until the table and
 * details part exist, then updates details, table and the form's head filter.
 */
package com.dravera.pas.network.online.networkmanager.table;

import com.dravera.pas.network.online.common.RowNumberColumnLabelProvider;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.filtering.FilterComposite;
import com.dravera.pas.network.online.networkmanager.table.detailpart.NetworkOnlineDetailsPage;
import com.dravera.pas.network.online.networkmanager.table.listeners.NetworkManagerTableColumnListener;
import com.dravera.pas.network.online.networkmanager.table.providers.DeviceIPAddressColumnLableProvider;
import com.dravera.pas.network.online.networkmanager.table.providers.DeviceNameColumnLabelProvider;
import com.dravera.pas.network.online.networkmanager.table.providers.DeviceTypeColumnLabelProvider;
import com.dravera.pas.network.online.networkmanager.table.providers.DiagnosticLEDLabelProvider;
import com.dravera.pas.network.online.networkmanager.table.providers.FSResourceLEDLabelProvider;
import com.dravera.pas.network.online.networkmanager.table.providers.ForceFSLEDLabelProvider;
import com.dravera.pas.network.online.networkmanager.table.providers.ForceSTLEDLabelProvider;
import com.dravera.pas.network.online.networkmanager.table.providers.MediaLEDLabelProvider;
import com.dravera.pas.network.online.networkmanager.table.providers.STResourceLEDLabelProvider;
import com.dravera.pas.network.online.util.NetworkOnlineUtil;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.DetailsPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.MasterDetailsBlock;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.part.EditorPart;

/**
 * NetworkDeviceTableMasterDetails - This class represents the master/details block showing the online devices in a table.
 */
public class NetworkDeviceTableMasterDetails extends MasterDetailsBlock {
	
	/** Holds the instance of the editor */
	private EditorPart _editor;
	
	/** Holds the instance of online network table viewer */
	private TableViewer _onlineNetworkTableViewer;
	
	/** Holds the instance of manages form */
	private IManagedForm _managedForm;
	/**
	 * Info label under the table; hidden and excluded from layout until refreshDeviceSubnetCheck
	 * finds a selected device on another subnet without diagnostic LED data.
	 */
	private CLabel _subnetInfoLabel;
	
	/**
	 * Column positions: addTableColumns appends columns in exactly this order, so each constant is
	 * the column's index, used by DeviceTableColumnLayout and by the content provider to reach
	 * label providers; changing the creation order without these constants breaks both.
	 */
	public static final int ROW_NUMBER_COL = 0;
	public static final int DEVICE_NAME_COL = 1;
	public static final int DEVICE_TYPE_COL = 2;
	public static final int DEVICE_IP_COL = 3;
	public static final int FORCE_STATE_FS_COL = 4;
	public static final int FORCE_STATE_ST_COL = 5;
	public static final int ST_RESOURCE_STATE_COL = 6;
	public static final int FS_RESOURCE_STATE_COL = 7;
	public static final int DIAGNOSTIC_STATE_COL = 8;
	public static final int MEDIA_STATE_COL = 9;

	/**
	 * This is the constructor for NetworkDeviceTableMasterDetails
	 */
	public NetworkDeviceTableMasterDetails(EditorPart editor) {
		// Kept only for its site, which initialiseContextMenu needs to register the popup menu.
		_editor = editor;
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.forms.MasterDetailsBlock#createMasterPart(org.eclipse.ui.forms.IManagedForm, org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createMasterPart(final IManagedForm managedForm, Composite parent) {
		
		// Stored so refresh can later reach the form header's filter composite.
		_managedForm = managedForm;
		
		FormToolkit toolkit = managedForm.getToolkit();

		// Outer grid with the table composite first and the subnet info label beneath it, since
		// the label is created afterwards.
		Composite topComposite = toolkit.createComposite(parent, SWT.NONE);
		topComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		Layout layout = new GridLayout();
		topComposite.setLayout(layout);
		
		// Separate composite because the column layout set in createOnlineDeviceTable must be the
		// layout of the table's own parent.
		Composite tableComposite = toolkit.createComposite(topComposite, SWT.NONE);
		tableComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
						
		sashForm.setOrientation(SWT.VERTICAL);
				
				
		// create the online network table viewer and add the required columns to the table viewer
		_onlineNetworkTableViewer = createOnlineDeviceTable(toolkit, tableComposite);
			
		// Wraps the table as a form part so fireSelectionChanged has a source part; the details
		// part uses the selection to pick the page registered for the element's class.
		final SectionPart section = new SectionPart(_onlineNetworkTableViewer.getTable(), toolkit, SWT.NONE);
		
				
		_onlineNetworkTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			
			public void selectionChanged(SelectionChangedEvent event) {				
				// Details are updated first, then the subnet label is re-evaluated for the same
				// selection; with several rows selected only the first element is judged.
				managedForm.fireSelectionChanged(section, event.getSelection());
				refreshDeviceSubnetCheck(event.getSelection());
				
			}
		});
		
		// context menu...
		
		initialiseContextMenu(_onlineNetworkTableViewer);
		
		_subnetInfoLabel = new CLabel(topComposite, SWT.NONE);
		_subnetInfoLabel.setText(Messages.DeviceInDifferentSubnetInfo);
		_subnetInfoLabel.setImage(JFaceResources.getImage(Dialog.DLG_IMG_MESSAGE_INFO));
		_subnetInfoLabel.setBackground(_subnetInfoLabel.getParent().getBackground());
		_subnetInfoLabel.setVisible(false);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, true, false);
		// exclude keeps the hidden label from taking space in the grid; refreshDeviceSubnetCheck
		// toggles it together with visibility.
		gd.exclude = true;
		_subnetInfoLabel.setLayoutData(gd);

	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.forms.MasterDetailsBlock#registerPages(org.eclipse.ui.forms.DetailsPart)
	 */
	@Override
	protected void registerPages(DetailsPart detailsPart) {
		
		// Page kept in a field so getDetailsPage can hand it out; it stays null until the block
		// creates its details part.
		detailsPage = new NetworkOnlineDetailsPage();	
		detailsPart.registerPage(NetworkOnlineDeviceEntry.class, detailsPage);
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.forms.MasterDetailsBlock#createToolBarActions(org.eclipse.ui.forms.IManagedForm)
	 */
	@Override
	protected void createToolBarActions(IManagedForm managedForm) {
		// no tool bar actions
	}

	
	/**
	 * This method returns the table viewer. 
	 * 
	 * @return the table viewer.
	 */
	private NetworkOnlineDetailsPage detailsPage;

	/**
	 * Returns null before registerPages has run.
	 */
	public NetworkOnlineDetailsPage getDetailsPage(){
		return detailsPage;
	}

	/**
	 * Returns null before createMasterPart has run.
	 */
	public TableViewer getTableViewer(){
		return _onlineNetworkTableViewer;
	}

	
	/**
	 * This method sets the focus on the table
	 * 
	 * @return true if the table was selected
	 */
	public boolean setFocus(){
		// Only valid after createMasterPart, because the table viewer is null before that.
		return _onlineNetworkTableViewer.getTable().setFocus();
	}


	/**
	 * This method refresh the online table viewer, details part and the filtering section
	 */
	public void refresh(){
		
		// Both are null until the block content is created, so early calls do nothing; the form's
		// head client must be a FilterComposite or the cast below fails.
		if(detailsPart!=null && _onlineNetworkTableViewer!=null){
			
			// refresh the details part..
			detailsPart.refresh();
			
			// refresh the table viewer
			_onlineNetworkTableViewer.refresh();	
			
			// refresh the filter part...
			((FilterComposite) _managedForm.getForm().getForm().getHeadClient()).refresh();
		}
	}


	/**
	 * This method creates the online table viewer.
	 * 
	 * @param toolkit
	 * @param tableComposite
	 */
	private TableViewer createOnlineDeviceTable(FormToolkit toolkit, Composite tableComposite) {
			
	
		// Full-row, multi-select table with a border; several devices can be selected though the
		// subnet check looks only at the first.
		TableViewer deviceTableViewer = new TableViewer(tableComposite, SWT.FULL_SELECTION | SWT.MULTI | SWT.BORDER);

		Table onlineDeviceTable = deviceTableViewer.getTable();	
		onlineDeviceTable.setLayoutData(new GridData(GridData.FILL_BOTH));
		onlineDeviceTable.setHeaderVisible(true);
		
		// The content provider expects the viewer input to be an ArrayList of device entries and
		// resets the LED label providers when the input becomes null.
		deviceTableViewer.setContentProvider(new NetworkDeviceTableContentProvider());
		// Columns must exist before the layout below is built, because DeviceTableColumnLayout
		// looks them up by index.
		addTableColumns(deviceTableViewer);
		
		// Replaces the fixed pixel widths set in addTableColumns with weighted widths that follow
		// the composite's size.
		tableComposite.setLayout(new DeviceTableColumnLayout(onlineDeviceTable));
		// Stores the viewer on the table widget under the key TableViewer so code holding only the
		// Table can retrieve it.
		onlineDeviceTable.setData("TableViewer", deviceTableViewer);
				
		// SWT fires EraseItem before drawing each item's background, letting the look-and-feel
		// listener take part in row painting.
		deviceTableViewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
		
		return deviceTableViewer;
	}

	/**
	 * Appends the ten columns in index order, giving each a label provider and, apart from the
	 * row-number column, a title and a NetworkManagerTableColumnListener that receives header
	 * clicks; widths set here are initial pixel values that DeviceTableColumnLayout later
	 * overrides with weights.
	 */
	private void addTableColumns(TableViewer onlineNetworkTableViewer) {
		

		// the row number column
		TableViewerColumn rowtvc = new TableViewerColumn(onlineNetworkTableViewer, ROW_NUMBER_COL);
		rowtvc.setLabelProvider(new RowNumberColumnLabelProvider());
		TableColumn rowCol = rowtvc.getColumn();
		rowCol.setAlignment(SWT.LEFT);
		// Narrow and untitled, since it only shows the row number.
		rowCol.setWidth(4);			
							
		// the device name column
		TableViewerColumn deviceNametvc = new TableViewerColumn(onlineNetworkTableViewer, DEVICE_NAME_COL);
		deviceNametvc.setLabelProvider(new DeviceNameColumnLabelProvider());
		TableColumn deviceNameCol = deviceNametvc.getColumn();
		deviceNameCol.setAlignment(SWT.LEFT);
		deviceNameCol.setText(Messages.deviceName_COLUMN_TITLE);
		deviceNameCol.setWidth(15);
		deviceNameCol.addSelectionListener(new NetworkManagerTableColumnListener(onlineNetworkTableViewer));

		// the device type column
		TableViewerColumn deviceTypetvc = new TableViewerColumn(onlineNetworkTableViewer, DEVICE_TYPE_COL);
		deviceTypetvc.setLabelProvider(new DeviceTypeColumnLabelProvider());
		TableColumn deviceTypeCol = deviceTypetvc.getColumn();
		deviceTypeCol.setAlignment(SWT.LEFT);
		deviceTypeCol.setText(Messages.deviceType_COLUMN_TITLE);
		deviceTypeCol.setWidth(15);
		deviceTypeCol.addSelectionListener(new NetworkManagerTableColumnListener(onlineNetworkTableViewer));

		// the device IP column
		TableViewerColumn deviceIPtvc = new TableViewerColumn(onlineNetworkTableViewer, DEVICE_IP_COL);
		deviceIPtvc.setLabelProvider(new DeviceIPAddressColumnLableProvider());
			TableColumn deviceIPCol = deviceIPtvc.getColumn();
			deviceIPCol.setAlignment(SWT.LEFT);
			deviceIPCol.setText(Messages.deviceIP_COLUMN_TITLE);
			deviceIPCol.setWidth(10);
			deviceIPCol.addSelectionListener(new NetworkManagerTableColumnListener(onlineNetworkTableViewer));
		
		// the force state - FS column
		TableViewerColumn forceFStvc = new TableViewerColumn(onlineNetworkTableViewer, FORCE_STATE_FS_COL);
		// This and the following five centered columns use the label providers that the content
		// provider clears when the viewer input is set to null.
		ForceFSLEDLabelProvider forceFSStateLEDColumnLabelProvider = new ForceFSLEDLabelProvider();
		forceFStvc.setLabelProvider(forceFSStateLEDColumnLabelProvider);
			TableColumn forceStateFSCol = forceFStvc.getColumn();
			forceStateFSCol.setAlignment(SWT.CENTER);
			forceStateFSCol.setText(Messages.forceStateFS_COLUMN_TITLE);
			forceStateFSCol.setWidth(7);
			forceStateFSCol.addSelectionListener(new NetworkManagerTableColumnListener(onlineNetworkTableViewer));
		
		
		// the force state - ST column
		TableViewerColumn forceSTtvc = new TableViewerColumn(onlineNetworkTableViewer, FORCE_STATE_ST_COL);
		ForceSTLEDLabelProvider forceSTStateLEDColumnLabelProvider = new ForceSTLEDLabelProvider();
		forceSTtvc.setLabelProvider(forceSTStateLEDColumnLabelProvider);
			TableColumn forceStateSTCol = forceSTtvc.getColumn();
			forceStateSTCol.setAlignment(SWT.CENTER);
			forceStateSTCol.setText(Messages.forceStateST_COLUMN_TITLE);
			forceStateSTCol.setWidth(7);
			forceStateSTCol.addSelectionListener(new NetworkManagerTableColumnListener(onlineNetworkTableViewer));
		
		
		// the ST resource state column	
		TableViewerColumn resourceSTtvc = new TableViewerColumn(onlineNetworkTableViewer, ST_RESOURCE_STATE_COL);
		STResourceLEDLabelProvider stResourceStateLEDColumnLabelProvider = new STResourceLEDLabelProvider();
		resourceSTtvc.setLabelProvider(stResourceStateLEDColumnLabelProvider);
			TableColumn stResourceStateCol = resourceSTtvc.getColumn();
			stResourceStateCol.setAlignment(SWT.CENTER);
			stResourceStateCol.setText(Messages.stResourceState_COLUMN_TITLE);
			stResourceStateCol.setWidth(7);
			stResourceStateCol.addSelectionListener(new NetworkManagerTableColumnListener(onlineNetworkTableViewer));
		
			
		// the FS resource state column		
		TableViewerColumn resourceFStvc = new TableViewerColumn(onlineNetworkTableViewer, FS_RESOURCE_STATE_COL);
		FSResourceLEDLabelProvider fsResourceStateLEDColumnLabelProvider = new FSResourceLEDLabelProvider();
		resourceFStvc.setLabelProvider(fsResourceStateLEDColumnLabelProvider);
			TableColumn fsResourceStateCol = resourceFStvc.getColumn();
			fsResourceStateCol.setAlignment(SWT.CENTER);
			fsResourceStateCol.setText(Messages.fsResourceState_COLUMN_TITLE);
			fsResourceStateCol.setWidth(7);
			fsResourceStateCol.addSelectionListener(new NetworkManagerTableColumnListener(onlineNetworkTableViewer));
		
			
		// the diagnostic state LED column		
		TableViewerColumn diagnostictvc = new TableViewerColumn(onlineNetworkTableViewer, DIAGNOSTIC_STATE_COL);
		DiagnosticLEDLabelProvider diagnosticStateLEDColumnLabelProvider = new DiagnosticLEDLabelProvider();
		diagnostictvc.setLabelProvider(diagnosticStateLEDColumnLabelProvider);
			TableColumn diagnosticStateCol = diagnostictvc.getColumn();
			diagnosticStateCol.setAlignment(SWT.CENTER);
			diagnosticStateCol.setText(Messages.diagnosticState_COLUMN_TITLE);
			diagnosticStateCol.setWidth(7);
			diagnosticStateCol.addSelectionListener(new NetworkManagerTableColumnListener(onlineNetworkTableViewer));
		
			
		// the media state column	
		TableViewerColumn mediatvc = new TableViewerColumn(onlineNetworkTableViewer, MEDIA_STATE_COL);			
		MediaLEDLabelProvider mediaStateLabelProvider = new MediaLEDLabelProvider();
		mediatvc.setLabelProvider(mediaStateLabelProvider);
			TableColumn mediaStateCol = mediatvc.getColumn();
			mediaStateCol.setAlignment(SWT.CENTER);
			mediaStateCol.setText(Messages.onlineNetworkTable_Media);
			// Starts wider than the LED columns but gets the same weight of 7 in
			// DeviceTableColumnLayout.
			mediaStateCol.setWidth(17);
			mediaStateCol.addSelectionListener(new NetworkManagerTableColumnListener(onlineNetworkTableViewer));			
			
	}
	
	
	/**
	 * This is a table column layout assigning the weights of the device table columns.
	 */
	private class DeviceTableColumnLayout extends TableColumnLayout {		
		
		/**
		 * Each ColumnWeightData pairs a weight with a minimum width in pixels; weights sum to 86,
		 * so on a table about 860 pixels wide the name column gets roughly 150 and each LED column
		 * roughly 70, never below its minimum.
		 */
		public DeviceTableColumnLayout(Table onlineNetworkTable){
			
			setColumnData(onlineNetworkTable.getColumn(ROW_NUMBER_COL), new ColumnWeightData(4, 3));			
			setColumnData(onlineNetworkTable.getColumn(DEVICE_NAME_COL), new ColumnWeightData(15, 8));
			setColumnData(onlineNetworkTable.getColumn(DEVICE_TYPE_COL), new ColumnWeightData(15, 8));
			setColumnData(onlineNetworkTable.getColumn(DEVICE_IP_COL), new ColumnWeightData(10, 5));
			
			setColumnData(onlineNetworkTable.getColumn(FORCE_STATE_FS_COL), new ColumnWeightData(7, 4));
			setColumnData(onlineNetworkTable.getColumn(FORCE_STATE_ST_COL), new ColumnWeightData(7, 4));
			setColumnData(onlineNetworkTable.getColumn(ST_RESOURCE_STATE_COL), new ColumnWeightData(7, 4));
			setColumnData(onlineNetworkTable.getColumn(FS_RESOURCE_STATE_COL), new ColumnWeightData(7, 4));
			// The diagnostic column has the smallest minimum width, 2 pixels.
			setColumnData(onlineNetworkTable.getColumn(DIAGNOSTIC_STATE_COL), new ColumnWeightData(7, 2));		
			setColumnData(onlineNetworkTable.getColumn(MEDIA_STATE_COL), new ColumnWeightData(7, 3));				
				
		}
		
	}


	/**
	 * This method initialises the context sensitive menu.
	 * 1) this is placed over the table 
	 * <br>
	 */
	private void initialiseContextMenu(TableViewer onlineNetworkTableViewer) {
		
		// RemoveAllWhenShown is false, so menu items stay across openings instead of being rebuilt
		// on each show.
		MenuManager menuMgr = new MenuManager("#PopupMenu"); //$NON-NLS-1$
		menuMgr.setRemoveAllWhenShown(false);
		
		Menu menu = menuMgr.createContextMenu(onlineNetworkTableViewer.getControl());
		onlineNetworkTableViewer.getControl().setMenu(menu);
		
		// Registering under this id with the viewer as selection provider lets extension
		// contributions appear in the menu and act on the table selection.
		_editor.getSite().registerContextMenu("com.dravera.pas.network.online.popupMenus", menuMgr, onlineNetworkTableViewer); //$NON-NLS-1$
		
	}
	
	
	/**
	 * This method examines the current selection to check whether the selected device is on a different IP subnet than the pc
	 * while its diagnostic LED information is missing, and shows or hides the subnet info label accordingly.
	 * @param selection current selection
	 */
	private void refreshDeviceSubnetCheck(ISelection selection) {

		// Hiding is the default, covering no selection or a first element that is not a device
		// entry.
		boolean shouldHideMessage = true;
		NetworkOnlineDeviceEntry onlineDeviceEntry = getFirstSelectedDevice(selection);

		if (onlineDeviceEntry != null) {

			// Starts false so that a failed address lookup leaves the message hidden.
			boolean isOnDifferentSubnet = false;

			// A PASException from reading the PC or device address is logged and the device is
			// treated as being on the same subnet.
			try {

				String[] pcIPAddressAndSubnetMask = NetworkOnlineUtil.getPCIPAddress();
				String deviceIP = onlineDeviceEntry.getNetworkInformation().getIPV4Address().getDeviceIP();

				isOnDifferentSubnet = NetworkOnlineUtil.isAddressOnDifferentSubnet(deviceIP, pcIPAddressAndSubnetMask);

			} catch (PASException e) {
				ExceptionLogger.logException((Exception) e);
			}

			// A negative Diag LED status is taken as missing diagnostic information.
			boolean isMissingInfo = onlineDeviceEntry.getLEDStatus("Diag") < 0; //$NON-NLS-1$
			// The label shows only when both conditions hold: a device on another subnet with Diag
			// status -1 gives hide false; if either condition is false the label stays hidden.
			shouldHideMessage = !isOnDifferentSubnet || !isMissingInfo;
		}

		// Guards against calls after the widgets are disposed or before createMasterPart has built
		// the label.
		if ((_subnetInfoLabel != null) && !_subnetInfoLabel.isDisposed()) {
			GridData gd = (GridData)_subnetInfoLabel.getLayoutData();
			// Acts only when the state changes, avoiding a relayout on every selection event; the
			// parent is laid out again so the label's row appears or collapses.
			if(shouldHideMessage != gd.exclude) {
				gd.exclude = shouldHideMessage;
				_subnetInfoLabel.setVisible(!shouldHideMessage);
				_subnetInfoLabel.getParent().layout();
			}
		}
	}


	/**
	 * Returns the first element when it is a device entry, and null for a null, empty or
	 * non-structured selection or any other element type.
	 */
	private NetworkOnlineDeviceEntry getFirstSelectedDevice(ISelection selection) {
		NetworkOnlineDeviceEntry device = null;

		if ((selection != null) && !selection.isEmpty() && selection instanceof StructuredSelection) {

			Object obj = ((StructuredSelection)selection).getFirstElement();

			if (obj instanceof NetworkOnlineDeviceEntry) {
				device = (NetworkOnlineDeviceEntry)obj;
			}
		}

		return device;
	}


}
