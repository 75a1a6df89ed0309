package com.dravera.pas.network.online.adapter;

import com.dravera.pas.network.logic.adapter.EthernetAdapterInformation;
import com.dravera.pas.network.logic.adapter.NetworkAdapterPreferences;
import com.dravera.pas.network.logic.adapter.NetworkAdapterUtils;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IFirmwareManager;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * This class is displayed when the application preferences have been selected.
 * It is a list of ethernet adapters and the associated IP addresses that can be
 * used to scan.
 */
public class SelectEthernetAdapterPreferences extends FieldEditorPreferencePage implements
		IWorkbenchPreferencePage, IPageChangedListener {

	/** The IP address list */
	private Combo ipAddressComboBox;

	/** The table of adapters */
	private Table adapterTable;

	/** The radio buttons for each row */
	private Button[] radioButtonList;

	/** The Ethernet adpater information list */
	private List<EthernetAdapterInformation> ethernetAdapterList = new ArrayList<EthernetAdapterInformation>();
	

	/**
	 * The constructor
	 */
	public SelectEthernetAdapterPreferences() {
		// GRID is passed although no field editors are created; all widgets are built in
		// createContents.
		super(FieldEditorPreferencePage.GRID);
				
		setPreferenceStore(PlatformUIPlugin.getDefault().getPreferenceStore());
		setDescription(Messages.PreferenceSelectEthernetAdapter_DescriptionText);
		
	}

	@Override
	protected Control createContents(Composite parent) {

		// Create composite of the whole apge
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 11;
		layout.horizontalSpacing = 12;
		layout.numColumns = 1;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Create table and columns
		ethernetAdapterList = NetworkAdapterUtils.getInstance().getAllEthernetAdapterInformation();
		// SWT.SINGLE keeps at most one row selected, so getSelection()[0] is the only selection.
		adapterTable = new Table(composite, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
		adapterTable.setHeaderVisible(true);
		TableColumn selectButtonColumn = new TableColumn(adapterTable, SWT.CENTER);
		// This narrow column holds only the radio button; its cell text stays null.
		selectButtonColumn.setWidth(25);
		TableColumn adapterNameColumn = new TableColumn(adapterTable, SWT.LEFT);
		adapterNameColumn.setText(Messages.PreferencesSelectEthernetAdapter_InterfaceName_COLUMN);
		adapterNameColumn.setWidth(150);
		TableColumn adapterTypeColumn = new TableColumn(adapterTable, SWT.LEFT);
		adapterTypeColumn.setText(Messages.PreferencesSelectEthernetAdapter_InterfaceType_COLUMN);
		adapterTypeColumn.setWidth(320);
		
		// User IP address combo label
		Label ipAddressLabel = new Label(composite, SWT.LEFT);
		ipAddressLabel.setText(Messages.PreferenceSelectEthernetAdapter_SelectIPLabel);
		
		// Create combobox for user to select which IP address they want to scan the Ethernet adapter on
		ipAddressComboBox = new Combo(composite, SWT.DROP_DOWN | SWT.READ_ONLY);
		GridData componentNameGridData = new GridData();
		componentNameGridData.widthHint = 100;
		ipAddressComboBox.setLayoutData(componentNameGridData);
		
		// Create the buttons
		radioButtonList = new Button[ethernetAdapterList.size()];

		// Add table for each Ethernet card that windows has found and a radio
		// button for each row
		for (EthernetAdapterInformation ethernetAdapter : ethernetAdapterList) {

			// Create item so I can set text
			TableItem item = new TableItem(adapterTable, SWT.NONE);

			// Retrieve the Windows name of the adapter
			String windowsAdapterName = "";
			// An adapter without addresses gets an empty name column.
			if (ethernetAdapter.getAdapterIPAddress().size() >= 1) {
				windowsAdapterName = NetworkAdapterUtils.getInstance().getAdapterWindowsName(ethernetAdapter.getAdapterIPAddress().get(0));			
				// When the name lookup returns empty text, the device name is shown instead.
				windowsAdapterName = (windowsAdapterName.isEmpty() ? ethernetAdapter.getAdapterDeviceName() : windowsAdapterName);
			}

			// Set adapter data
			item.setText(new String[] { null, windowsAdapterName, ethernetAdapter.getAdapterDeviceName() });
			item.setData(ethernetAdapter);

			// Add button to the row
			TableEditor radioButtonTableEditor = new TableEditor(adapterTable);
			Button radioButton = new Button(adapterTable, SWT.RADIO | SWT.CENTER);
			// The editor places the button over column 0 of this row.
			radioButtonTableEditor.setEditor(radioButton, item, 0);

			// Place radio button in table
			radioButton.pack();
			radioButton.setVisible(true);
			radioButtonTableEditor.grabHorizontal = true;
			radioButtonTableEditor.grabVertical = true;

			// Add the button to our list
			radioButtonList[adapterTable.getItemCount()-1] = radioButton;

			// Add the listener to each button
			radioButton.addSelectionListener(new AdapterTableSelectionListener(adapterTable, ipAddressComboBox, radioButtonList));
			
			// When the table gains or loses focus, redraw the radio button
			adapterTable.addFocusListener( new RadioButtonFocusListener(radioButton));
		}

		// Listen on the table
		adapterTable.addSelectionListener(new AdapterTableSelectionListener(adapterTable, ipAddressComboBox, radioButtonList));
		
		// This must come after the listeners are attached, because it selects rows through
		// notifyListeners.
		initializeValues(ethernetAdapterList);

		PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(adapterTable);

		//Get notified on page changes to allow disabling components if firmware update is in progress.
		if (((Object)getContainer()) instanceof PreferenceDialog) {
			PreferenceDialog parentDialog = (PreferenceDialog) ((Object)getContainer());
			parentDialog.addPageChangedListener(this);
		}
		return composite;
	}

	@Override
	public void createFieldEditors() {
		// Do nothing
	}

	@Override
	public void init(IWorkbench workbench) {
		// Do nothing
	}

	@Override
	public boolean performOk() {
		boolean success = false;

		// With no adapters, defaults are restored and the page always closes, without any binding.
		if(ethernetAdapterList.size() == 0) {
			// No adapters, so return to default and use default IP address
			NetworkAdapterPreferences.getInstance().setEthernetAdapterToDefault();
			String defaultIpAddress = PlatformUI.getPreferenceStore().getDefaultString("PAS_SCAN_LAST_IP_ADDR");
			NetworkAdapterPreferences.getInstance().setScanLastIpAddressUsed(defaultIpAddress);
			
			success = true;
		} else {
			// With no row selected, nothing is stored and false is returned, so the page stays
			// open.
			int checkedAdapterIndex = adapterTable.getSelectionIndex();
			if (checkedAdapterIndex != -1) {

				String ipAddress = getUserSelectedIPAddress(ipAddressComboBox);
				EthernetAdapterInformation selectedAdapter = getAdapterAtPosition(checkedAdapterIndex);

				NetworkAdapterPreferences instance = NetworkAdapterPreferences.getInstance();
				// The settings are stored before binding and stay stored even if binding fails.
				instance.setEthernetAdapterSettings(selectedAdapter, ipAddress);
				
				// Set this IP address for next time the Scan dialog opens
				instance.setScanLastIpAddressUsed(ipAddress);

				// Bind to the given IP address
				INetworkAdapterService service = (INetworkAdapterService) PASServicePlugin.getPASService(INetworkAdapterService.class.getName());
				// If the runtime is already bound to this address, rebinding is skipped.
				success = (ipAddress.equals((service.getBoundRuntimeIpAddress())));

				//If ip address has not yet changed:
				if (!success) {
					//Bind to the given IP address
					BindToNetworkAddressJob btnaj = new BindToNetworkAddressJob(ipAddress);
					// This blocks behind a progress dialog until binding ends.
					btnaj.runJob();
					success = btnaj.getSuccessful();
					if (!success) {
						//Error binding new ip address, so show error dialog:
						MessageBox mb = new MessageBox(Display.getCurrent().getActiveShell(),
								SWT.ICON_ERROR | SWT.OK);
						mb.setText(Messages.BindingErrorDialogTitle);
						mb.setMessage(Messages.BindingErrorDialogText);
						mb.open();
					}
				}
			}
		}

		return success;
	}

	/**
	 * Get the Ethernet adapter shown at the given table row.
	 * 
	 * @param position
	 * 	The row index in the table.
	 * @return
	 * 	The adapter information of that row.
	 */
	private EthernetAdapterInformation getAdapterAtPosition(int position) {
		return ethernetAdapterList.get(position);
	}
	
	/**
	 * Retrieve an IP address that the user has selected in the combobox.
	 * 
	 * @param aComboBox 
	 * 	The combobox to retrieve the selection from.
	 * @return
	 * 	The text from the combo box.
	 */
	private String getUserSelectedIPAddress(Combo aComboBox) {
		return aComboBox.getText();
	}

	@Override
	protected void performDefaults() {
		boolean hasAdapters = !ethernetAdapterList.isEmpty();
		List<String> ipAddresses = new ArrayList<String>();

		if (hasAdapters) {
			int selectedRow = adapterTable.getSelectionIndex();
			if (selectedRow != -1) {
				// Clears the old row's button. The event below then selects the button of row 0.
				radioButtonList[selectedRow].setSelection(false);
			}

			// Select the first adapter
			adapterTable.setSelection(0);
			Event event = new Event();
			// setSelection raises no Selection event, so it is sent by hand to update the buttons
			// and the combo.
			adapterTable.notifyListeners(SWT.Selection, event);

			// Load default IP addresses for GUI adapter
			ipAddresses.addAll(NetworkAdapterUtils.getInstance().getAllIPAddressesForEthernetCard(0));
		}

		//Now set defaults normally
		super.performDefaults();
	}

	/**
	 * Initialize all the table values from the PC's ethernet adapters and the
	 * preferences. This allows the user to see what has been selected last.
	 * 
	 * @param ethernetAdapterList
	 *            The list of ethernet adapters on the PC
	 */
	private void initializeValues(List<EthernetAdapterInformation> ethernetAdapterList) {

		int index = 0;
		boolean cardFound = false;
		int selectedGUIAdapter = 0;
		EthernetAdapterInformation adapter = NetworkAdapterPreferences.getInstance().getStoredEthernetAdapter();
		// Only the first stored address is compared against the adapters.
		String storedIPAddress = adapter.getAdapterIPAddress().get(0);

		if (!storedIPAddress.isEmpty()) {
			if (ethernetAdapterList != null && !ethernetAdapterList.isEmpty()) {

				for (EthernetAdapterInformation ethernetAdapter : ethernetAdapterList) {
					// Adapters without addresses are skipped, but index still advances, so it
					// stays equal to the table row.
					if ((ethernetAdapter.getAdapterIPAddress() != null) && (ethernetAdapter.getAdapterIPAddress().size() > 0)) {

						boolean containsIPaddress = containsIPAddress(ethernetAdapter, storedIPAddress);
						if (containsIPaddress) {
							cardFound = true;
							selectedGUIAdapter = index;
							break;
						}
					}
					index++;
				}
				if (!cardFound) {
					PlatformCorePlugin.getLogger(SelectEthernetAdapterPreferences.class).debug("Project preference stored ethernet adapter IP address not found on PC!");
					// When the stored address is on no adapter, the first adapter is selected
					// instead.
					performDefaults();
				} else {
					if (ethernetAdapterList.size() > 0) {
						// select raises no event; the notify below updates the combo from this
						// row.
						adapterTable.select(selectedGUIAdapter);
						radioButtonList[selectedGUIAdapter].setSelection(true);
						Event event = new Event();

						adapterTable.notifyListeners(SWT.Selection, event);
					} else {
						PlatformCorePlugin.getLogger(SelectEthernetAdapterPreferences.class).error("Logic error: No ethernet adapters located on the PC!");
					}
				}
			} else {
				PlatformCorePlugin.getLogger(SelectEthernetAdapterPreferences.class).debug("No PC ethernet adapters found!");
				ipAddressComboBox.setEnabled(false);
			}
		} else {
			PlatformCorePlugin.getLogger(SelectEthernetAdapterPreferences.class).debug("No stored IP address found in project preferences!");
			performDefaults();
		}

		// The combo is disabled whenever no address is stored, even after performDefaults has
		// filled it.
		if (storedIPAddress.isEmpty()) {
			ipAddressComboBox.setEnabled(false);
		}
	}

	/**
	 * Checks if the given EthernetAdapterInformation contains the IP address
	 * contained in the string. Comparison is case insensitive, so IPv6
	 * addresses written in upper or lower case are found as well.
	 * 
	 * @param adapter
	 *            the Ethernet adapter information to be compared
	 * @param ipAddress
	 *            the IP address to look for
	 * @return true if the ethernet adapter information has the IP address,
	 *         false otherwise.
	 */
	private boolean containsIPAddress(EthernetAdapterInformation adapter, String ipAddress) {
		boolean containsIPAddress = false;
		for (String availableAddress : adapter.getAdapterIPAddress()) {
			if (availableAddress.equalsIgnoreCase(ipAddress)) {
				containsIPAddress = true;
				break;
			}
		}
		return containsIPAddress;
	}	
	
	/**
	 * Handle a radio button focus change
	 * 
	 */
	class RadioButtonFocusListener implements FocusListener {
		
		private Button radioButton = null;

		/**
		 * Constructor
		 * 
		 * @param button
		 *            the radio button to redraw
		 */
		public RadioButtonFocusListener( Button button) {
			this.radioButton = button;
		}
		
		@Override
		public void focusGained(FocusEvent e) {
			radioButton.redraw();		
		}

		@Override
		public void focusLost(FocusEvent e) {
			radioButton.redraw();		
		}
		
	}

	@Override
	public void pageChanged(PageChangedEvent event) {
		// This is checked on every page change. The table, Restore Defaults and Apply are disabled
		// while a firmware update runs.
		IFirmwareManager firmwareUpdateService = PASServicePlugin.getPASService(IFirmwareManager.class);
		boolean isRunning = firmwareUpdateService.isUpdateFirmwareInProgress();
		adapterTable.setEnabled(!isRunning);
		getDefaultsButton().setEnabled(!isRunning);
		getApplyButton().setEnabled(!isRunning);
	}

}
