package com.dravera.pas.network.online.adapter;

import com.dravera.pas.network.logic.adapter.EthernetAdapterInformation;
import com.dravera.pas.network.logic.adapter.NetworkAdapterPreferences;

import java.util.List;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * This class handles the selection changes of the Ethernet adapters radio
 * buttons. When a radio button is pressed the corrisponding row of the table
 * is selected.
 */
public class AdapterTableSelectionListener implements SelectionListener {

	/** The table of adapters from the PC */
	private Table tableOfAdapters;

	/** The ethernet adapters selection check buttons */
	private Button[] arrayOfButtons;

	/** The combo IP address list */
	private Combo comboBox;

	/**
	 * Constructor - Initialize the listener and store the table, combo box
	 * and button array.
	 */
	public AdapterTableSelectionListener(Table adapterTable, Combo ipAddressComboBox, Button[] radioButtons) {
		this.tableOfAdapters = adapterTable;
		this.arrayOfButtons = radioButtons;
		this.comboBox = ipAddressComboBox;
	}

	/**
	 * {@inheritDoc}
	 */
	public void widgetSelected(SelectionEvent e) {
		
		// One listener class serves both the radio buttons and the table; the event source decides
		// which side drives the other.
		Object selectedObject = e.getSource();
		
		if (selectedObject instanceof Button) {
			// User has pressed a button so deselect all the others
			resetButtonSelection();
			
			// Now select only this button and then use that row to select the tableOfAdapters
			Button button = (Button)selectedObject;
			button.setSelection(true);
			// The row index equals the button's position in arrayOfButtons, because buttons are
			// stored in table row order.
			int rowIndex = findSelectedButtonRow(button);
			tableOfAdapters.select(rowIndex);
		} else if(selectedObject instanceof Table) {
			// User has changed the selection on the tableOfAdapters
			// so find the selected row and set the selected button
			int rowIndex = tableOfAdapters.getSelectionIndex();
			resetButtonSelection();
			// This indexes the buttons by table row, so it relies on the same row order as
			// findSelectedButtonRow.
			Button rowButton = arrayOfButtons[rowIndex];
			rowButton.setSelection(true);
			
			Table table = (Table)selectedObject;
			TableItem tableItem = table.getSelection()[0];
			tableOfAdapters.setSelection(tableItem);
		}
		// This runs after either branch so the combo always shows the addresses of the row now
		// selected. It is skipped when no row is selected (-1).
		if (tableOfAdapters.getSelectionIndex() != -1) {
			// Each row's data is the EthernetAdapterInformation attached when the row was created.
			EthernetAdapterInformation adapter = (EthernetAdapterInformation)tableOfAdapters.getSelection()[0].getData();
			List<String> ipAddresses = adapter.getAdapterIPAddress();
			populateComboBox(ipAddresses);
		}

	}

	/* 
	 *  {@inheritDoc}
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		// Do nothing
	}
	
	/**
	 * Find the row of the table that has been selected.
	 * 
	 * @param selectedButton 
	 * 	Get's the index of the selected radio button.
	 * @return 
	 * 	The index of the table that a button (selectedButton) is located.
	 */
	private int findSelectedButtonRow(Button selectedButton) {
		int rowIndex = 0;
		for (Button button : arrayOfButtons) {
			if (button == selectedButton) {
				break;
			}
			rowIndex++;
		}
		// Buttons are compared by identity. A button not in the array yields the array length.
		return rowIndex;
	}
	
	/**
	 * Reset all the radio button selections to false so only one can be selected 
	 * at a time.
	 */
	private void resetButtonSelection() {
		for (Button button : arrayOfButtons) {
			button.setSelection(false);
		}
	}
	
	/**
	 * Populate combobox with IP address list, and set the stored IP address
	 * as the selected one. 
	 * 
	 */
	private void populateComboBox(List<String> ipAddresses) {

		int comboPosition = 0;
		int i = 0;
		
		if (ipAddresses != null) {
			EthernetAdapterInformation adapter = NetworkAdapterPreferences.getInstance().getStoredEthernetAdapter();
			// Only the first stored address is matched. If no listed address equals it, position 0
			// stays selected.
			String storedIPAddress = adapter.getAdapterIPAddress().get(0);
			// Populate combobox with IP addresses
			comboBox.removeAll();
			for (String ipAddress : ipAddresses) {
				if (ipAddress.equals(storedIPAddress)) {
					// If an address occurs twice, the last match wins.
					comboPosition = i;
				}
				comboBox.add(ipAddress);
				++i;
			}

			// Only activate the combobox if we have more than one IP addresses...
			if (ipAddresses.size() > 1) {
				comboBox.setEnabled(true);
				comboBox.select(comboPosition);
			} else {
				// A single address is still selected, so the combo text holds it even while the
				// combo is disabled.
				comboBox.select(0);
				comboBox.setEnabled(false);
			}
		} else {
			// IP address is empty.
			comboBox.setEnabled(false);
		}
		
	}

}
