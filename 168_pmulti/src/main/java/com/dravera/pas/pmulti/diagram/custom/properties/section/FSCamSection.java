package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiComposite;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * <!-- begin-user-doc --> Properties view class of the FSCam section.
 * <!-- end-user-doc -->
 * 
 */
public class FSCamSection extends AbstractSection {

	/** The Logger. */
	protected static Logger _logger = PlatformCorePlugin.getLogger(FSCamSection.class);

	private Button _paramCheckbox;
	private Label _camStartLbl;
	private Label _camEndLbl;
	private MultiText _camStartValue;
	private MultiText _camEndValue;
	private MultiLabel _camStartWarningLbl;
	private MultiLabel _camEndWarningLbl;

	/**
	 * Created in createControls, attached in addListeners and detached in removeListeners, but
	 * only while the checkbox is not disposed.
	 */
	private SelectionAdapter _chkbListener;

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(3);
		composite.setLayout(layout);

		_paramCheckbox = new Button(composite, 0x800020 | Window.getDefaultOrientation());
		_paramCheckbox.setText(PASmultiMessages.PropertiesView_TAB_CAM_StartEnd_CheckBox);
		_paramCheckbox.setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);

		GridData gDataChkb = new GridData();
		gDataChkb.horizontalSpan = 3;
		_paramCheckbox.setLayoutData(gDataChkb);

		_camStartLbl = widgetFactory
				.createLabel(composite, PASmultiMessages.PropertiesView_TAB_CAM_PARAMS_CamStart);
		_camStartLbl.setToolTipText("CamStart"); //$NON-NLS-1$

		GridData gDataStart = new GridData();
		// Indent sets the start and end labels visually under the checkbox.
		gDataStart.horizontalIndent = 15;
		_camStartLbl.setLayoutData(gDataStart);

		_camStartValue = (MultiText) MultiWidgetFactory.getInstance()
				.createMultiText(composite, 11, false);
		_camStartValue.setLayoutData(getTextFieldGridData());
		_camStartValue.setToolTipText("CamStart"); //$NON-NLS-1$

		_camStartWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_camStartWarningLbl.setLayoutData(getCommentFieldGridData());
		_camStartWarningLbl.setData("_camStartWarningLbl");		 //$NON-NLS-1$

		_camEndLbl = widgetFactory.createLabel(composite, PASmultiMessages.PropertiesView_TAB_CAM_PARAMS_CamEnd);
		_camEndLbl.setToolTipText("CamEnd"); //$NON-NLS-1$

		GridData gDataEnd = new GridData();
		gDataEnd.horizontalIndent = 15;
		_camEndLbl.setLayoutData(gDataEnd);

		_camEndValue = (MultiText) MultiWidgetFactory.getInstance()
				.createMultiText(composite, 11, false);
		_camEndValue.setLayoutData(getTextFieldGridData());
		_camEndValue.setToolTipText("CamEnd"); //$NON-NLS-1$

		_camEndWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_camEndWarningLbl.setLayoutData(getCommentFieldGridData());
		_camEndWarningLbl.setData("_camEndWarningLbl");		 //$NON-NLS-1$

		_chkbListener = new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				handleCheckboxSelection((Button) e.widget);
			}
		};

	}

	@Override
	public void refresh() {
		super.refresh();

		// Warnings are cleared before the fields are refilled so messages from a previous
		// selection do not remain.
		clearWarningLabels();
		updateParamComponents();
	}

	/**
	 * Updates all parameter related components states. e.g: enabled/disabled
	 * and revalidates the value of the parameter components.
	 * 
	 */
	private void updateParamComponents() {
		boolean paramsEnabled = areParamsEnabled();

		// The checkbox mirrors the model state, not the last user click.
		this._paramCheckbox.setSelection(paramsEnabled);
		this.setCamStartEnabled(paramsEnabled);
		this.setCamEndEnabled(paramsEnabled);
		this._camStartValue.setText(getElement().getParameterPointValue("CamStart")); //$NON-NLS-1$
		this._camEndValue.setText(getElement().getParameterPointValue("CamEnd")); //$NON-NLS-1$
	}

	/**
	 * Verifies if the parametrization is enabled.
	 * 
	 * @return True if it is enabled, false if not.
	 */
	private boolean areParamsEnabled() {

		TypesController controller = TypesController.getInstance(getElement());

		InterfaceDescription startParam = controller.getParameterPoint(getElement(), "CamStart");//$NON-NLS-1$
		// A missing parameter point counts as not enabled. Only when both CamStart and CamEnd are
		// in the PARAMETERS category are the params enabled.
		boolean startParamEnabled = (startParam != null) ? startParam.getCategory().equals(InterfaceCategory.PARAMETERS) : false;

		InterfaceDescription endParam = controller.getParameterPoint(getElement(), "CamEnd"); //$NON-NLS-1$
		boolean endParamEnabled = (endParam != null) ? endParam.getCategory().equals(InterfaceCategory.PARAMETERS) : false;

		if (startParamEnabled && endParamEnabled) {
			return true;
		}

		return false;
	}

	/**
	 * Enables/disables the CamStart Parameter UI components.
	 * 
	 * @param enabled
	 *            <code>true</code> if the components should be enabled
	 */
	private void setCamStartEnabled(boolean enabled) {
		// Acts only on an actual state change. Repeated refreshes in the same state therefore keep
		// any current warning.
		if (this._camStartLbl.isEnabled() != enabled) {
			this._camStartLbl.setEnabled(enabled);
			this._camStartValue.setEnabled(enabled);
			this.setWarningmessage("", _camStartWarningLbl); //$NON-NLS-1$
		}
	}

	/**
	 * Enables/disables the CamEnd Parameter UI components.
	 * 
	 * @param enabled
	 *            <code>true</code> if the components should be enabled
	 */
	private void setCamEndEnabled(boolean enabled) {
		if (this._camEndLbl.isEnabled() != enabled) {
			this._camEndLbl.setEnabled(enabled);
			this._camEndValue.setEnabled(enabled);
			this.setWarningmessage("", _camEndWarningLbl); //$NON-NLS-1$
		}
	}

	/**
	 * Clears the warning messages of the CamStart and CamEnd warning labels.
	 * 
	 */
	private void clearWarningLabels() {
		clearWrningLabel(_camStartWarningLbl);
		clearWrningLabel(_camEndWarningLbl);
	}

	@Override
	void addListeners() {
		this._paramCheckbox.addSelectionListener(this._chkbListener);
		// Both fields share the same handlers, which tell the fields apart by widget identity.
		this._camStartValue.setExecuteCommandOnModification(
				new ExecuteMethodCommand("handleTextChange", "handleTextChangeValidate")); //$NON-NLS-1$ //$NON-NLS-2$
		this._camEndValue.setExecuteCommandOnModification(
				new ExecuteMethodCommand("handleTextChange", "handleTextChangeValidate")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	void removeListeners() {
		if (!this._paramCheckbox.isDisposed()) {
			this._paramCheckbox.removeSelectionListener(this._chkbListener);
		}
	}

	/**
	 * Handles the change of the parameter checkbox selection alternative. By
	 * changing the parameterization option, cams inputs are either deleted or
	 * added.
	 * 
	 * @param widget
	 *            the selected checkbox
	 */
	protected void handleCheckboxSelection(Button widget) {
		if (widget == this._paramCheckbox) {
			try {
				ExecuteMethodCommand emc = new ExecuteMethodCommand("toggleCOPs"); //$NON-NLS-1$
				emc.addParameter("SelectedValue", widget.getSelection()); //$NON-NLS-1$
				emc.addParameter("SourceWidget", widget); //$NON-NLS-1$
				emc.executeCommand();
			} catch (ExecutionException ex) {
				ExceptionLogger.logException(ex);
				_logger.error("Unable to execute command."); //$NON-NLS-1$
				_logger.error(ex.getLocalizedMessage());
				// Rethrown as unchecked after logging, so updateParamComponents is skipped when
				// the toggle fails.
				throw new RuntimeException(ex);
			}
			// Re-reads the model so the checkbox and fields show what the toggle actually
			// produced.
			updateParamComponents();
		}
	}

	/**
	 * Switches CamStart and CamEnd between inputs and parameters according to
	 * the checkbox selection.
	 * 
	 * @param src
	 *            The checkbox widget.
	 */
	public void toggleCOPs(Object src) {

		boolean paramsEnabled = areParamsEnabled();
		Button chkbox = (Button) src;

		boolean changesMade = false;
		// Unchecked while parameters exist: CamStart and CamEnd become two SAFE UDINT inputs.
		// Checked while they are inputs: the inputs are removed. If the checkbox already matches
		// the model, nothing changes.
		if (chkbox.getSelection() == false && paramsEnabled == true) {
			// Turn the parameters into inputs if the check-box gets unselected
			// and the parameters are present
			String[] names = { //
					"CamStart", //$NON-NLS-1$
					"CamEnd" }; //$NON-NLS-1$
			PropertyUtils.addInputs(2, getElement(), false, Safetytype.SAFE, names, "UDINT");//$NON-NLS-1$
			changesMade = true;
		} else if (chkbox.getSelection()  == true && paramsEnabled == false) {
			PropertyUtils.removeInput("CamStart", getElement()); //$NON-NLS-1$
			PropertyUtils.removeInput("CamEnd", getElement()); //$NON-NLS-1$
			changesMade = true;
		}

		/**
		 * If some changes have been made, update the block with the new default
		 * values.
		 */
		if (changesMade) {
			TypesController controller = TypesController.getInstance(this.getElement());
			MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

			// After any switch both values restart at "0".
			status.merge(controller.updateParameterPointValue(this.getElement(), "CamStart", "0")); //$NON-NLS-1$ //$NON-NLS-2$
			status.merge(controller.updateParameterPointValue(this.getElement(), "CamEnd", "0")); //$NON-NLS-1$ //$NON-NLS-2$

			getElement().setDirtyFlags();
			PropertyUtils.reLayout(this._editPart);
			markEditorDirty();
			PmultiGUIUtil.refreshCurrentMultiEditor();
		}
	}

	/**
	 * Handle the text changed event.
	 * 
	 * @param srcWidget
	 *            The notifier object of the widget.
	 */
	public void handleTextChange(Object srcWidget) {

		if (srcWidget instanceof Text) {
			Text src = (Text) srcWidget;

			if (src.isEnabled()) { // only enabled widgets update the model

				// Stays empty when the source is neither cam field.
				String property = ""; //$NON-NLS-1$

				if (src == _camStartValue) {
					property = "CamStart"; //$NON-NLS-1$
					_warningLabel = _camStartWarningLbl;
				} else if (src == _camEndValue) {
					property = "CamEnd"; //$NON-NLS-1$
					_warningLabel = _camEndWarningLbl;
				}

				// equal non-zero start and end values are not allowed
				if (_camStartValue.getText().equals("0") == false //$NON-NLS-1$
						&& _camStartValue.getText().equals(_camEndValue.getText())) {
					setWarningmessage(PASmultiMessages.PropertiesView_TAB_CAM_CamStartEndNotAllowedEqual, _camStartWarningLbl);
				} else {
					// Only the equal-values message is cleared, so other warnings on the start
					// label are kept.
					if (PASmultiMessages.PropertiesView_TAB_CAM_CamStartEndNotAllowedEqual.equals(_camStartWarningLbl
							.getText())) {
						setWarningmessage("", _camStartWarningLbl); //$NON-NLS-1$
					}
					// The other field may hold a value that was blocked earlier and not yet stored.
					if (src == _camStartValue) {
						setCamsValue("CamEnd", _camEndValue.getText()); //$NON-NLS-1$
					} else if (src == _camEndValue) {
						setCamsValue("CamStart", _camStartValue.getText()); //$NON-NLS-1$
					}
					setCamsValue(property, src.getText());
				}
			}
		}
	}

	/**
	 * Handle the text changed validate event.
	 * 
	 * @param srcWidget
	 *            The notifier object of the widget.
	 */
	public void handleTextChangeValidate(Object srcWidget) {

		if (srcWidget instanceof Text) {
			Text src = (Text) srcWidget;

			if (src.isEnabled()) { // only enabled widgets update the model

				if (src == _camStartValue) {
					_warningLabel = _camStartWarningLbl;
				} else if (src == _camEndValue) {
					_warningLabel = _camEndWarningLbl;
				}

				// equal non-zero start and end values are not allowed
				if (_camStartValue.getText().equals("0") == false //$NON-NLS-1$
						&& _camStartValue.getText().equals(_camEndValue.getText())) {
					setWarningmessage(PASmultiMessages.PropertiesView_TAB_CAM_CamStartEndNotAllowedEqual, _camStartWarningLbl);
				} else {
					if (PASmultiMessages.PropertiesView_TAB_CAM_CamStartEndNotAllowedEqual.equals(_camStartWarningLbl
							.getText())) {
						setWarningmessage("", _camStartWarningLbl); //$NON-NLS-1$
					}
					// Validates only; nothing is written here. The range 0 to 4294967295 is the
					// unsigned 32-bit range of the UDINT type used for these values.
					isValid(src.getText(), 0L, 4294967295L);
				}
			}
		}
	}

	/**
	 * Set the new value for the specified parameter in <code>CamStart</code>
	 * and <code>CamEnd</code>'s'.
	 * <p>
	 * If the original parameter value is the same (case sensitive) with the new
	 * value, nothing is updated.
	 * </p>
	 * 
	 * @param parameter
	 *            the name of the parameter to change
	 * @param newValue
	 *            the new value to set
	 */
	private void setCamsValue(String parameter, String newValue) {
		if (parameter != null && parameter != "") {
			String oldValue = getElement().getParameterPointValue(parameter);

			// Writes only when the text differs from the stored value and lies within 0 to
			// 4294967295. Retyping the same value changes nothing.
			if (newValue != null && !newValue.equals(oldValue) && isValid(newValue, 0L, 4294967295L)) {
				TypesController controller = TypesController.getInstance(getElement());
				MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

				status.merge(controller.updateParameterPointValue(this.getElement(), parameter, newValue));
			}
		}
	}
}
