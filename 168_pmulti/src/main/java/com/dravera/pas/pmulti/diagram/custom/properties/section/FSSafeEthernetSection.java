package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Properties section for the Safe Ethernet connection block: local address,
 * remote address and timeout.
 * 
 */
public class FSSafeEthernetSection extends AbstractSection {

	/** The _local address. */
	MultiText _localAddress;
	
	/** The _remote address. */
	MultiText _remoteAddress;
	
	/** The _timeout. */
	MultiText _timeout;

	/** The _local add warning lbl. */
	MultiLabel _localAddWarningLbl;
	
	/** The _remote add warning lbl. */
	MultiLabel _remoteAddWarningLbl;
	
	/** The _timeout warning lbl. */
	MultiLabel _timeoutWarningLbl;

	/* (non-Javadoc)
	 * @see com.dravera.pas.pmulti.diagram.custom.properties.section.AbstractSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		Composite cparent = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance()
				.createMultiGridLayout(3);
		// Three columns per row: label, text box, warning label.
		cparent.setLayout(layout);

		Label localAddressLabel = widgetFactory.createLabel(cparent,
				PASmultiMessages.SafeEthernetConnection_localAdd);

		localAddressLabel.setToolTipText("LocalAddress"); //$NON-NLS-1$

		_localAddress = (MultiText) MultiWidgetFactory.getInstance()
				.createMultiText(cparent, 6, true);

		_localAddress.setToolTipText("LocalAddress"); //$NON-NLS-1$
		_localAddress.setLayoutData(getTextFieldGridData());

		_localAddWarningLbl = MultiWidgetFactory.getInstance()
				.createMultiLabel(cparent);
		_localAddWarningLbl.setLayoutData(getCommentFieldGridData());
		// The box runs this command on each modification. An address must be 1 to 255 and, through
		// isValidValue, differ from the other address.
		_localAddress
				.setExecuteCommandOnModification(new ChangeAddressCommandWithRangeValidation(
						"LocalAddress", 1, 255, _localAddWarningLbl));

		/********* Remote Address **********************/
		Label remoteAddressLabel = widgetFactory.createLabel(cparent,
				PASmultiMessages.SafeEthernetConnection_remoteAdd);
		remoteAddressLabel.setToolTipText("RemoteAddress"); //$NON-NLS-1$
		_remoteAddress = (MultiText) MultiWidgetFactory.getInstance()
				.createMultiText(cparent, 6, true);

		_remoteAddress.setLayoutData(getTextFieldGridData());
		_remoteAddress.setToolTipText("RemoteAddress"); //$NON-NLS-1$
		_remoteAddWarningLbl = MultiWidgetFactory.getInstance()
				.createMultiLabel(cparent);
		_remoteAddWarningLbl.setLayoutData(getCommentFieldGridData());
		_remoteAddress
				.setExecuteCommandOnModification(new ChangeAddressCommandWithRangeValidation(
						"RemoteAddress", 1, 255, _remoteAddWarningLbl));

		/****************** Timeout ****************************/

		Label timeOutLabel = widgetFactory.createLabel(cparent,
				PASmultiMessages.SafeEthernetConnection_timeout);
		timeOutLabel.setToolTipText("Timeout"); //$NON-NLS-1$

		_timeout = (MultiText) MultiWidgetFactory.getInstance()
				.createMultiText(cparent, 6, true);

		_timeout.setToolTipText("Timeout"); //$NON-NLS-1$
		_timeout.setLayoutData(getTextFieldGridData());

		_timeoutWarningLbl = MultiWidgetFactory.getInstance()
				.createMultiLabel(cparent);
		_timeoutWarningLbl.setLayoutData(getCommentFieldGridData());
		// Timeout uses the plain range command, 10 to 1000, with no comparison against the
		// addresses.
		_timeout.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation(
				"Timeout", 10, 1000, _timeoutWarningLbl));
	}

	/**
	 * Checks if is valid value.
	 *
	 * @param strValue the str value
	 * @param validLow the valid low
	 * @param validHigh the valid high
	 * @return true, if is valid value
	 */
	public boolean isValidValue(String strValue, long validLow, long validHigh) {
		// The range check runs first, so an out-of-range value keeps its range warning instead of
		// the equality one.
		boolean value = super.isValid(strValue, validLow, validHigh);
		if (!value) {
			return value;
		}
		// Addresses are compared as trimmed text ignoring case: "5" and " 5 " count as equal,
		// while "05" and "5" do not.
		String validRange = NLS
				.bind(PASmultiMessages.PropertiesView_TAB_MESSAGE_Local_Remote_address_equal,
						validLow, validHigh);
		// check local and remote address
		if (_localAddress.getText().trim()
				.equalsIgnoreCase(_remoteAddress.getText().trim())) {
			value = false;
			setWarningmessage(validRange);
		}
		return value;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.pmulti.diagram.custom.properties.section.AbstractSection#refresh()
	 */
	@Override
	public void refresh() {

		super.refresh();
		String value = getElement().getParameterPointValue("LocalAddress");
		_localAddress.setText(value);
		value = getElement().getParameterPointValue("RemoteAddress");
		_remoteAddress.setText(value);
		value = getElement().getParameterPointValue("Timeout");
		_timeout.setText(value);
		// clear warnings
		clearWarningLabels();

	}

	/**
	 * Clear warning labels.
	 */
	private void clearWarningLabels() {

		// Runs after the texts are filled, so the section shows no warnings right after a refresh.
		_localAddWarningLbl.setText("");
		_remoteAddWarningLbl.setText("");
		_timeoutWarningLbl.setText("");
		_localAddWarningLbl.setImage(null);
		_remoteAddWarningLbl.setImage(null);
		_timeoutWarningLbl.setImage(null);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.pmulti.diagram.custom.properties.section.AbstractSection#addListeners()
	 */
	@Override
	void addListeners() {
		// no listeners for this section
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.pmulti.diagram.custom.properties.section.AbstractSection#removeListeners()
	 */
	@Override
	void removeListeners() {
		// no listeners for this section
	}

	/**
	 * The Class ChangeAddressCommandWithRangeValidation.
	 */
	class ChangeAddressCommandWithRangeValidation extends
			ChangeValueCommandWithRangeValidation {

		/** The _property change. */
		String _propertyChange = null;

		/** The _label. */
		MultiLabel _label = null;

		/**
		 * Instantiates a new change address command with range validation.
		 *
		 * @param propertyToChange the property to change
		 * @param lowValue the low value
		 * @param highValue the high value
		 * @param label the label
		 */
		public ChangeAddressCommandWithRangeValidation(
				String propertyToChange, long lowValue, long highValue,
				MultiLabel label) {
			super(propertyToChange, lowValue, highValue);
			_propertyChange = propertyToChange;
			_label = label;
		}

		/* (non-Javadoc)
		 * @see com.dravera.pas.pmulti.diagram.custom.properties.section.AbstractSection.ChangeValueCommandWithRangeValidation#validate()
		 */
		@Override
		public void validate() {

			// isValidValue() will set the warning message ( 'local and remote
			// address should be unique')
			boolean isValidaddressRange = isValidValue(getSelectedValue()
					.toString(), _lowValue, _highValue);

			// keep the current warning message, the checks below may
			// overwrite it
			String message = _warningMessage;

			// if user modified the source widget, then validate the other
			// address and clear its warning
			if (getSouceWidget() == _localAddress) {
				// check if the remote address is in the correct range or not
				isValidaddressRange = isValid(_remoteAddress.getText(),
						_lowValue, _highValue);
				// if valid, clear the warning of remote address
				if (isValidaddressRange == true) {
					// After this edit, the other box may still show an earlier equal-address
					// warning. It is cleared only if the other address is itself in range;
					// otherwise its range warning stays.
					_remoteAddWarningLbl.setText("");
					_remoteAddWarningLbl.setImage(null);
				}
			}

			if (getSouceWidget() == _remoteAddress) {
				// check if the local address is in the correct range or not
				isValidaddressRange = isValid(_localAddress.getText(),
						_lowValue, _highValue);
				// if valid, clear the warning of local address
				if (isValidaddressRange == true) {
					// Same rule with the boxes swapped.
					_localAddWarningLbl.setText("");
					_localAddWarningLbl.setImage(null);
				}
			}

			// set the warning message for the source widgets
			setWarningmessage(message, _label);

		}

		/* (non-Javadoc)
		 * @see com.dravera.pas.pmulti.diagram.custom.properties.section.AbstractSection.ChangeValueCommandWithRangeValidation#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
		 */
		@Override
		protected CommandResult doExecuteWithResult(
				IProgressMonitor monitor, IAdaptable info)
				throws ExecutionException {
			TypesController controller = TypesController
					.getInstance(getElement());
			MultiStatus status = StatusManager.getInstance()
					.createOKMultiStatus();

			// isValidValue() will set the warning message
			boolean isValidaddressRange = isValidValue(getSelectedValue()
					.toString(), _lowValue, _highValue);
			// The value reaches the model only when it is in range and differs from the other
			// address. Otherwise the model keeps the old value.
			if (isValidaddressRange == true) {
				status
						.merge(controller.updateParameterPointValue(
								getElement(), _propertyToChange,
								getSelectedValue().toString()));
				// Only a stored change marks the editor dirty.
				markEditorDirty();
			}
			boolean isValueStored = isValidaddressRange;

			// keep the current warning message, the checks below may
			// overwrite it
			String message = _warningMessage;

			// if user modified the source widget, then validate the other
			// address and clear its warning
			if (getSouceWidget() == _localAddress) {
				// check if the remote address is in the correct range or not
				isValidaddressRange = isValid(_remoteAddress.getText(),
						_lowValue, _highValue);
				// if valid, clear the warning of remote address
				if (isValidaddressRange == true) {
					_remoteAddWarningLbl.setText("");
					_remoteAddWarningLbl.setImage(null);
					if (isValueStored) {
						status.merge(controller.updateParameterPointValue(
								getElement(), "RemoteAddress",
								_remoteAddress.getText()));
					}
				}
			}

			if (getSouceWidget() == _remoteAddress) {
				// check if the local address is in the correct range or not
				isValidaddressRange = isValid(_localAddress.getText(),
						_lowValue, _highValue);
				// if valid, clear the warning of local address
				if (isValidaddressRange == true) {
					_localAddWarningLbl.setText("");
					_localAddWarningLbl.setImage(null);
					if (isValueStored) {
						status.merge(controller.updateParameterPointValue(
								getElement(), "LocalAddress",
								_localAddress.getText()));
					}
				}
			}

			// set the warning message for the source widgets
			setWarningmessage(message, _label);
			// OK is returned whether or not the value was stored. A rejection shows only through
			// the warning label.
			return CommandResult.newOKCommandResult();
		}
	};
}
