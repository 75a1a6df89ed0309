package com.dravera.pas.diag.ui.common.location;

import com.dravera.pas.diag.ui.common.online.DiagnosticColours;
import com.dravera.pas.diag.ui.common.resources.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * <strong>Diagnostic location details</strong><br>
 * Shows where and on which device a diagnostic or one of its actions occurred: device name,
 * equipment id, location description and physical location (address).
 */
public abstract class AbstractLocationComposite extends Composite {

	/**
	 * Action index -1 stands for the diagnostic's own location.
	 */
	protected int _actionIndex;

	protected Label _deviceNameLbl;
	protected Label _equipIdLbl;
	protected Label _locationLbl;
	protected Label _physicalLocationLbl;

	protected Text _deviceNameData;
	protected Text _equipIdData;
	protected Text _locationData;
	protected Text _physicalLocationData;

	protected FormToolkit _toolkit;

	public AbstractLocationComposite(Composite parent, int style, FormToolkit toolkit) {
		this(parent, style, -1, toolkit);
	}

	public AbstractLocationComposite(Composite parent, int style, int actionIndex, FormToolkit toolkit) {
		super(parent, style);
		_actionIndex = actionIndex;
		_toolkit = toolkit;
		GridLayout layout = new GridLayout();
		// a label in one column and its field over the other two, as in the message details
		layout.numColumns = 3;
		layout.makeColumnsEqualWidth = false;
		setLayout(layout);
		createContent();
	}

	private void createContent() {
		_deviceNameLbl = createLabel("deviceName_COLUMN_TITLE"); //$NON-NLS-1$
		_deviceNameData = createField();
		_equipIdLbl = createLabel("equipmentId_COLUMN_TITLE"); //$NON-NLS-1$
		_equipIdData = createField();
		_locationLbl = createLabel("locationDescription_COLUMN_TITLE"); //$NON-NLS-1$
		_locationData = createField();
		_physicalLocationLbl = createLabel("physicalLocationDescription_COLUMN_TITLE"); //$NON-NLS-1$
		_physicalLocationData = createField();
	}

	private Label createLabel(String key) {
		Label label = new Label(this, SWT.NONE);
		label.setText(Messages.getString(key) + " : "); //$NON-NLS-1$
		return label;
	}

	private Text createField() {
		Text field = new Text(this, SWT.BORDER | SWT.READ_ONLY);
		field.setText(""); //$NON-NLS-1$
		GridData data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 2;
		field.setLayoutData(data);
		return field;
	}

	/**
	 * Shows the location of the selected entry.
	 */
	public abstract void populate(Object data);

	/**
	 * Shows the location of an action of a diagnostic.
	 */
	public abstract void populate(int diagnosticIndex, int actionIndex);

	public void setDeviceNameField(String text) {
		_deviceNameData.setText(text == null ? "" : text); //$NON-NLS-1$
	}

	public void setEquipIdField(String text) {
		_equipIdData.setText(text == null ? "" : text); //$NON-NLS-1$
	}

	public void setLocationDataField(String text) {
		_locationData.setText(text == null ? "" : text); //$NON-NLS-1$
	}

	public void setPhysicalLocationField(String text) {
		_physicalLocationData.setText(text == null ? "" : text); //$NON-NLS-1$
	}

	/**
	 * Adapts the widgets to the form toolkit (as {@code AbstractMessageComposite.adapt()}).
	 */
	public void adapt() {
		for (Label label : new Label[] { _deviceNameLbl, _equipIdLbl, _locationLbl, _physicalLocationLbl }) {
			_toolkit.adapt(label, false, false);
		}
		for (Text field : new Text[] { _deviceNameData, _equipIdData, _locationData, _physicalLocationData }) {
			_toolkit.adapt(field, false, false);
			// after adapt(), which sets the toolkit's background
			field.setBackground(DiagnosticColours.LIGHT_GRAY);
		}
	}
}
