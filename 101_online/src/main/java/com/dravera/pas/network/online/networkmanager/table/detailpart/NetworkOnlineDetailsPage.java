/*
 * Shows the device selected in the online network table as a column of read-only labelled texts
 * inside one titled section. createContents must run first, because it builds every text: eight
 * value fields, then six LED fields that also get a paint listener. selectionChanged keeps the
 * first selected element when it is a device entry and calls refresh. refresh copies the entry's
 * values into the texts, empties the LED texts and redraws them. Each redraw makes the paint
 * listeners pass the current device's name to the matching NetworkDetailPartLEDPainter method.
 */
package com.dravera.pas.network.online.networkmanager.table.detailpart;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.IPV4Address;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.AbstractFormPart;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * The details of the device selected in the online network table: its name, network settings,
 * order and serial number, firmware and project, and the LEDs of its field buses.
 */
public class NetworkOnlineDetailsPage extends AbstractFormPart implements IDetailsPage {

	/**
	 * The device shown, read both by refresh and by every LED paint listener at paint time; null
	 * when the first selected element is not a device entry.
	 */
	private NetworkOnlineDeviceEntry _device;

	private Text _name, _ip, _subnetMask, _gateway, _orderNumber, _serialNumber, _firmware, _project;
	/**
	 * The text of these LED fields is always set to "" by refresh; anything they show comes from
	 * their paint listeners.
	 */
	private Text _profisafe, _modbus, _safetyNetFS, _safetyNetST, _ethernetIpMS, _ethernetIpNS;

	@Override
	public void createContents(Composite parent) {
		// getManagedForm() returns the form passed to initialize, so the page must be initialized
		// before its contents are created.
		FormToolkit toolkit = getManagedForm().getToolkit();
		parent.setLayout(new GridLayout());
		Section section = toolkit.createSection(parent, Section.TITLE_BAR);
		section.setText(Messages.deviceName_LABEL_TEXT);
		section.setLayoutData(new GridData(GridData.FILL_BOTH));
		Composite client = toolkit.createComposite(section);
		// Two columns, so each field() call (one label, then one text) fills exactly one row.
		client.setLayout(new GridLayout(2, false));
		section.setClient(client);

		_name = field(toolkit, client, Messages.deviceName_LABEL_TEXT);
		_ip = field(toolkit, client, Messages.ipAddress_COLUMN_TITLE);
		_subnetMask = field(toolkit, client, Messages.subnetMask_LABEL);
		_gateway = field(toolkit, client, Messages.standardGateway_LABEL);
		_orderNumber = field(toolkit, client, Messages.orderNumber_LABEL);
		_serialNumber = field(toolkit, client, Messages.serialNumber_LABEL);
		_firmware = field(toolkit, client, Messages.DetailsPage_Firmware_LABEL);
		_project = field(toolkit, client, Messages.DetailsPage_Project_LABEL);

		// The anonymous painter names _profisafe, which is only assigned after led() returns; this
		// works because painting happens later, once the field is set.
		_profisafe = led(toolkit, client, Messages.DetailsPage_ProfisafeLED_LABEL, new LedPaint() {
			public void paint(PaintEvent e, String device) { NetworkDetailPartLEDPainter.instance().paintProfisafeSoLED(e.gc, _profisafe, device); }
		});
		_modbus = led(toolkit, client, Messages.DetailsPage_ModbusLED_LABEL, new LedPaint() {
			public void paint(PaintEvent e, String device) { NetworkDetailPartLEDPainter.instance().paintModbusLED(e.gc, _modbus, device); }
		});
		_safetyNetFS = led(toolkit, client, Messages.DetailsPage_SafetyNetFSLED_LABEL, new LedPaint() {
			public void paint(PaintEvent e, String device) { NetworkDetailPartLEDPainter.instance().paintSafetyNETpFSLED(e.gc, _safetyNetFS, device); }
		});
		_safetyNetST = led(toolkit, client, Messages.DetailsPage_SafetyNetSTLED_LABEL, new LedPaint() {
			public void paint(PaintEvent e, String device) { NetworkDetailPartLEDPainter.instance().paintSafetyNETpSTLED(e.gc, _safetyNetST, device); }
		});
		_ethernetIpMS = led(toolkit, client, Messages.DetailsPage_EthernetIpMSLED_LABEL, new LedPaint() {
			public void paint(PaintEvent e, String device) { NetworkDetailPartLEDPainter.instance().paintEthernetIpMsLED(e.gc, _ethernetIpMS, device); }
		});
		_ethernetIpNS = led(toolkit, client, Messages.DetailsPage_EthernetIpNSLED_LABEL, new LedPaint() {
			public void paint(PaintEvent e, String device) { NetworkDetailPartLEDPainter.instance().paintEthernetIpNsLED(e.gc, _ethernetIpNS, device); }
		});
	}

	private interface LedPaint {
		void paint(PaintEvent e, String deviceName);
	}

	/**
	 * The label takes the first cell of the row and the empty read-only text fills the rest
	 * horizontally.
	 */
	private static Text field(FormToolkit toolkit, Composite client, String label) {
		toolkit.createLabel(client, label);
		Text text = toolkit.createText(client, "", SWT.READ_ONLY); //$NON-NLS-1$
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		return text;
	}

	/**
	 * led() builds the same row as field() and adds a listener that forwards every paint of the
	 * text, together with the current device's name, to the given painter.
	 */
	private Text led(FormToolkit toolkit, Composite client, String label, final LedPaint painter) {
		Text text = field(toolkit, client, label);
		text.addPaintListener(new PaintListener() {
			@Override
			public void paintControl(PaintEvent e) {
				// With no device selected the listener draws nothing.
				if (_device != null) {
					painter.paint(e, _device.getDeviceName());
				}
			}
		});
		return text;
	}

	@Override
	public void selectionChanged(IFormPart part, ISelection selection) {
		// The selection must be structured; an empty one yields a null first element and so a null
		// device.
		Object selected = ((IStructuredSelection) selection).getFirstElement();
		// When the device becomes null, refresh returns early and the texts are left as they are.
		_device = selected instanceof NetworkOnlineDeviceEntry ? (NetworkOnlineDeviceEntry) selected : null;
		refresh();
	}

	/**
	 * Skips fields that are not created yet or already disposed, and shows null as "". The redraw
	 * makes the paint listener of an LED field run again.
	 */
	private static void set(Text text, String value) {
		if (text != null && !text.isDisposed()) {
			text.setText(value != null ? value : ""); //$NON-NLS-1$
			text.redraw();
		}
	}

	/** Shows the selected device's values again, e.g. after its LED states changed. */
	@Override
	public void refresh() {
		super.refresh();
		if (_device == null) {
			return;
		}
		// The network information and its IPv4 address are used without null checks, so the entry
		// must carry both.
		IPV4Address address = _device.getNetworkInformation().getIPV4Address();
		set(_name, _device.getDeviceName());
		set(_ip, _device.getDeviceIP());
		set(_subnetMask, address.getSubnetMask());
		set(_gateway, address.getStandardGateway());
		set(_orderNumber, _device.getDeviceOrderNumber());
		set(_serialNumber, _device.getProductInformation().getSerialNumber());
		set(_firmware, _device.getProductInformation().getFirmwareVersion());
		set(_project, _device.getProjectInformation().getProjectName());
		// Emptying and redrawing each LED text triggers its paint listener, which then paints with
		// the current device's name.
		for (Text led : new Text[] { _profisafe, _modbus, _safetyNetFS, _safetyNetST, _ethernetIpMS, _ethernetIpNS }) {
			set(led, ""); //$NON-NLS-1$
		}
	}
}
