package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElement;
import com.dravera.pas.iec1131.debug.gui.variablewatch.messaging.DebugStatusInformation;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.FormattableValueGetterVisitor;
import com.dravera.pas.iec1131.debug.model.values.InvalidFormatException;
import com.dravera.pas.iec1131.gui.utilities.FontUtilities;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * The quick look strip of a powerflow view: the full value of the variable under the mouse, its
 * name and where it stands, or the last status message of the powerflow. An error message stays
 * (isErrorLocked) until a status message clears it.
 */
public class QuickLookDisplayer extends ADisplayer {

	/** True while an error message is shown; values are not shown then. */
	public boolean isErrorLocked = false;

	private CLabel _nameLabel;
	private CLabel _valueLabel;
	private CLabel _locationLabel;
	private final FormattableValueGetterVisitor _visitor = new FormattableValueGetterVisitor();

	/**
	 * Creates the three labels (name, value, location) in the parent, a grid of three columns.
	 */
	@Override
	public void create(Composite parent, ASourceElement element) {
		super.create(parent, element);
		_nameLabel = newLabel(parent, false);
		_nameLabel.setToolTipText(ResourceMessages.QuickLookDisplayer_QuickLookTip);
		_valueLabel = newLabel(parent, true);
		_valueLabel.setToolTipText(ResourceMessages.QuickLookDisplayer_QuickLookTip);
		_locationLabel = newLabel(parent, false);
	}

	private static CLabel newLabel(Composite parent, boolean grab) {
		CLabel label = new CLabel(parent, SWT.NONE);
		label.setText(""); //$NON-NLS-1$
		label.setFont(FontUtilities.getDefaultFont());
		label.setForeground(DebugUIPlugin.getDefault().getColorRegistry().get("white")); //$NON-NLS-1$
		label.setLayoutData(new GridData(grab ? GridData.FILL_HORIZONTAL : SWT.NONE));
		return label;
	}

	/**
	 * Shows the value of a variable: its name, the value in the format (or the value's default
	 * format when null) and the location, prefix and location text. A null value shows only the
	 * location.
	 */
	public void setDetailedValue(AValue value, String varName, String locationPrefix, String location,
			FormatTypes format) {
		if (isErrorLocked || _valueLabel == null || _valueLabel.isDisposed()) {
			return;
		}
		String text = ""; //$NON-NLS-1$
		if (value != null) {
			value.apply(_visitor);
			AFormattableValue formattable = _visitor.getFormattableValue();
			if (formattable != null) {
				FormatTypes used = (format != null) ? format : formattable.getDefaultFormat();
				try {
					text = formattable.getFormattedValue(used);
				} catch (InvalidFormatException e) {
					ExceptionLogger.handledException("InvalidFormatException: ignored, using default", e); //$NON-NLS-1$
					try {
						text = formattable.getFormattedValue(formattable.getDefaultFormat());
					} catch (InvalidFormatException e2) {
						ExceptionLogger.logException(e2);
					}
				}
			}
		}
		_nameLabel.setText(varName == null ? "" : varName + " ="); //$NON-NLS-1$ //$NON-NLS-2$
		_valueLabel.setText(text);
		_locationLabel.setText((locationPrefix == null ? "" : locationPrefix) + (location == null ? "" : location)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Shows a status message. An error locks the strip on the message; clearAnyError unlocks it.
	 */
	public void setStatusMessage(DebugStatusInformation info, boolean clearAnyError) {
		if (_valueLabel == null || _valueLabel.isDisposed()) {
			return;
		}
		if (clearAnyError) {
			isErrorLocked = false;
		}
		if (isErrorLocked) {
			return;
		}
		isErrorLocked = info.getSeverity() == DebugStatusInformation.MessageSeverity.STATUS_ERROR;
		_nameLabel.setText(info.getTimeStampString());
		_valueLabel.setText(info.getMessage());
		_locationLabel.setText(""); //$NON-NLS-1$
	}

	@Override
	public void setValue(AValue value) {
		setDetailedValue(value, null, null, null, null);
	}

	/** Clears the value shown (the mouse left the displayers); a locked error stays. */
	@Override
	public void darken() {
		if (isErrorLocked || _valueLabel == null || _valueLabel.isDisposed()) {
			return;
		}
		_nameLabel.setText(""); //$NON-NLS-1$
		_valueLabel.setText(""); //$NON-NLS-1$
		_locationLabel.setText(""); //$NON-NLS-1$
	}

	@Override
	public void dispose() {
		if (_valueLabel != null) {
			_nameLabel.dispose();
			_valueLabel.dispose();
			_locationLabel.dispose();
			sendEvent(IDisplayerDisposeListener.DisplayerDisposeEvent.DISPOSED);
		}
	}

	@Override
	public Control getControl() {
		return _valueLabel;
	}

	/** Every type can be looked at. */
	@Override
	public boolean isTypeSupported(String type) {
		return true;
	}

	@Override
	public void setLayoutData(Object layout) {
		_valueLabel.setLayoutData(layout);
	}

	@Override
	public Image getDragImage() {
		return null;
	}

	@Override
	public void useLarge() {
	}

	@Override
	public void useSmall() {
	}

	/** The quick look has no context menu actions. */
	@Override
	protected void addDefaultActions() {
	}
}
