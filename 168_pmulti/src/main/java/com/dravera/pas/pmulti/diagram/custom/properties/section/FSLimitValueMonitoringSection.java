/*
 * Builds and runs the properties tab for limit value monitoring: two integer fields (reset value
 * and set value), each with a warning label, and a pair of radio buttons that choose between
 * monitoring for exceeding the limit and monitoring for falling below it. createControls lays out
 * the widgets and attaches commands to them. refresh copies the element's ResetValue, SetValue and
 * MonitoringExceeding parameter point values into the widgets. The text fields' commands name two
 * public handlers: onStatusOutputChangeValidate only updates warning labels, while
 * onStatusOutputChange also writes accepted values through TypesController and marks the editor
 * dirty. The mode flag keeps the two values ordered: when exceeding is monitored the reset value
 * may not be below the set value, and otherwise it may not be above it.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiRadioButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Section whose widget fields stay null until createControls has run; refresh checks for that, but
 * the handlers use the fields directly.
 */
public class FSLimitValueMonitoringSection extends
        AbstractSection
{

    /**
     * Also serves as the marker that the controls exist, because refresh returns early while this
     * button is null.
     */
    MultiButton                 _monitorExceedingBtn;
    MultiButton                 _monitorFallingBtn;
    /**
     * These fields hold the text being edited. The model values are read separately through
     * getParameterPointValue, so the two can differ while an entry is being rejected.
     */
    MultiText                   _resetValue;
    MultiText                   _setValue;
    /**
     * Each warning label fills the third column of its value row and shows the messages set by the
     * range checks and by setWarningmessage.
     */
    MultiLabel                  _resetValueWarningLabel;
    MultiLabel                  _setValueWarningLabel;

    /**
     * create cotrols for the limit value monitoring properties tab.
     * invokes the createStatusOutputGroup method
     * 
     * @see org.eclipse.ui.views.properties.tabbed.ISection#createControls(org.eclipse.swt.widgets
     *      .composite,org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
     */
    @Override
    public void createControls(Composite parent,
            TabbedPropertySheetPage tabbedPropertySheetPage) {
        super.createControls(parent, tabbedPropertySheetPage);

        Composite parentComposite =
                getWidgetFactory().createComposite(parent);

        final GridLayout layout =
                MultiWidgetFactory.getInstance()
                        .createMultiGridLayout(1);

        parentComposite.setLayout(layout);

        final Composite composite =
                MultiWidgetFactory.getInstance()
                        .createMultiCompositeWithGridLayout(parentComposite,
                                1);

        // Every control of the tab goes into this single-column composite, so the status output
        // group and the monitoring group stack vertically.
        createStatusOutputGroup(composite);
    }

    /**
     * create the status output and monitoring controls.
     * 
     * @param composite Parent control under which the new control to be created.
     */
    private void createStatusOutputGroup(final Composite composite) {

        final Group group =
                MultiWidgetFactory
                        .getInstance()
                        .createMultiGroupWithGridLayout(
                                composite,
                                PASmultiMessages.PropertiesView_TAB_inputs_LABEL_StatusOutput,
                                1);

        // Three columns give each row a caption label, the text field and its warning label, so
        // the six widgets created below form two rows in creation order.
        final Composite valueComposite =
                MultiWidgetFactory.getInstance()
                        .createMultiCompositeWithGridLayout(group, 3);

        final Label resetLbl =
                widgetFactory
                        .createLabel(
                                valueComposite,
                                PASmultiMessages.PropertiesView_TAB_inputs_LABEL_ResetValue);
        resetLbl.setToolTipText("ResetValue");
        // The factory result is cast to MultiText so that the modification-command setter can be
        // used.
        _resetValue =
                (MultiText) MultiWidgetFactory.getInstance()
                        .createMultiText(valueComposite, 6, true);
        _resetValue.setToolTipText("ResetValue");
        // The command carries the names of this class's two public handlers, onStatusOutputChange
        // and onStatusOutputChangeValidate. Both handlers take the source widget and pick their
        // branch by comparing it with _resetValue and _setValue.
        _resetValue.setExecuteCommandOnModification(new ExecuteMethodCommand(
                "onStatusOutputChange", "onStatusOutputChangeValidate"));
        _resetValue.setLayoutData(getTextFieldGridData());
        _resetValueWarningLabel =
                MultiWidgetFactory.getInstance()
                        .createMultiLabel(valueComposite);
        _resetValueWarningLabel.setLayoutData(getCommentFieldGridData());

        final Label setLbl =
                widgetFactory.createLabel(valueComposite,
                        PASmultiMessages.PropertiesView_TAB_inputs_LABEL_SetValue);
        setLbl.setToolTipText("SetValue");
        _setValue =
                (MultiText) MultiWidgetFactory.getInstance()
                        .createMultiText(valueComposite, 6, true);
        _setValue.setToolTipText("SetValue");
        _setValue.setExecuteCommandOnModification(new ExecuteMethodCommand(
                "onStatusOutputChange", "onStatusOutputChangeValidate"));
        _setValue.setLayoutData(getTextFieldGridData());
        _setValueWarningLabel =
                MultiWidgetFactory.getInstance()
                        .createMultiLabel(valueComposite);
        _setValueWarningLabel.setLayoutData(getCommentFieldGridData());

        // The radio buttons get a group of their own, so inside monitorGroup they are siblings
        // only of each other.
        final Group monitorGroup =
                MultiWidgetFactory
                        .getInstance()
                        .createMultiGroupWithGridLayout(
                                composite,
                                PASmultiMessages.PropertiesView_TAB_inputs_LABEL_MonitoringExceeding,
                                1);

        _monitorExceedingBtn =
                (MultiButton) MultiWidgetFactory
                        .getInstance()
                        .createMultiRadioButton(
                                monitorGroup,
                                PASmultiMessages.PropertiesView_TAB_inputs_LABEL_MonitorExceedLimit);
        _monitorExceedingBtn.setToolTipText("MonitoringExceeding");

        // Only onStatusOutputChange is named here, so changing the mode has no separate validation
        // pass. The factory creates a new command for each selection.
        _monitorExceedingBtn
                .setExecuteCommandOnSelection(new PropertyCommandFactory() {

                    @Override
                    public AbstractMultiTransactionalCommand create() {
                        return new ExecuteMethodCommand(
                                "onStatusOutputChange");
                    }
                });

        // The falling-limit button is the second radio button in the same group, and refresh
        // selects exactly one of the two.
        _monitorFallingBtn =
                (MultiButton) MultiWidgetFactory
                        .getInstance()
                        .createMultiRadioButton(
                                monitorGroup,
                                PASmultiMessages.PropertiesView_TAB_inputs_LABEL_MonitorFallLimit);
        _monitorFallingBtn.setToolTipText("MonitoringExceeding");

        _monitorFallingBtn
                .setExecuteCommandOnSelection(new PropertyCommandFactory() {

                    @Override
                    public AbstractMultiTransactionalCommand create() {
                        return new ExecuteMethodCommand(
                                "onStatusOutputChange");
                    }
                });
    }

    @Override
    public void refresh() {
        super.refresh();

        // A null button means createControls has not run yet, so there are no widgets to fill.
        if (_monitorExceedingBtn == null)
            return;

        String value = getElement().getParameterPointValue("ResetValue");
        _resetValue.setText(value);

        value = getElement().getParameterPointValue("SetValue");
        _setValue.setText(value);

        // Boolean.parseBoolean returns true only for "true" in any letter case; null, blank or any
        // other text selects the falling-limit button.
        value = getElement().getParameterPointValue("MonitoringExceeding");
        boolean boolValue = Boolean.parseBoolean(value);

        // Both buttons are set explicitly, because calling setSelection on one SWT radio button
        // does not clear its sibling.
        if (boolValue) {
            _monitorExceedingBtn.setSelection(true);
            _monitorFallingBtn.setSelection(false);
        }
        else {
            _monitorFallingBtn.setSelection(true);
            _monitorExceedingBtn.setSelection(false);
        }

    }

    /**
     * There are no listeners of its own: every update arrives through the commands attached in
     * createStatusOutputGroup.
     */
    @Override
    void addListeners() {
    }

    @Override
    void removeListeners() {
    }

    /**
     * 
     * @param srcWidget onStatusOutputChange method is executed, if there is change in any one of the
     * widgets in Status output, Reset value, Set values and Monitoring Exceeding or falling
     * 
     */
    public void onStatusOutputChange(Object srcWidget) {
        // Becomes true only when the edited field's value or the mode is written, and it decides
        // whether the editor is marked dirty at the end.
        boolean isChanged = false;
        final TypesController controller =
                TypesController.getInstance(getElement());
        // Starts as OK and merges each updateParameterPointValue result. It is printed to standard
        // output and not returned.
        final MultiStatus status =
                StatusManager.getInstance().createOKMultiStatus();

        // A radio button that was just deselected reports getSelection() false, so only the newly
        // selected button makes changes.
        if (srcWidget instanceof MultiRadioButton) {
            final MultiRadioButton srcBtn = (MultiRadioButton) srcWidget;
            if (srcBtn.getSelection()) {
                // Switching mode resets both limits: the text fields and the stored ResetValue and
                // SetValue all become "0". Since 0 against 0 satisfies either ordering, the values
                // are valid for the new mode before the flag is written.
                if (srcBtn == _monitorExceedingBtn) {
                    _resetValue.setText(String.valueOf(0));
                    _setValue.setText(String.valueOf(0));
                    status.merge(controller.updateParameterPointValue(
                            getElement(), "ResetValue", String.valueOf(0)));
                    status.merge(controller.updateParameterPointValue(
                            getElement(), "SetValue", String.valueOf(0)));
                    status.merge(controller.updateParameterPointValue(
                            getElement(), "MonitoringExceeding",
                            String.valueOf(true)));

                    isChanged = true;
                }
                else {
                    // Any other selected radio button, here _monitorFallingBtn, takes the same
                    // steps but stores MonitoringExceeding as false.
                    _resetValue.setText(String.valueOf(0));
                    _setValue.setText(String.valueOf(0));
                    status.merge(controller.updateParameterPointValue(
                            getElement(), "ResetValue", String.valueOf(0)));
                    status.merge(controller.updateParameterPointValue(
                            getElement(), "SetValue", String.valueOf(0)));
                    status.merge(controller.updateParameterPointValue(
                            getElement(), "MonitoringExceeding",
                            String.valueOf(false)));

                    System.out.println("[MultiModelRef] FSLimitValueMonitoringSection.onStatusOutputChange():"
                            + status);

                    isChanged = true;
                }
            }
        }
        else if (srcWidget == _resetValue) {
            // The new reset text is checked against the stored SetValue, not the set text field,
            // so a set entry that was rejected earlier does not act as a bound.
            final String resetValue = _resetValue.getText();
            final String savedSetValue =
                    getElement().getParameterPointValue("SetValue");

            // A lone minus sign makes the method return before any check, write, label update or
            // status print.
            if (isValidChar(resetValue))
                return;
            // isValidInt comes from AbstractSection. When it rejects the text, no range check or
            // write happens, but the warning label is still updated at the end of this branch.
            if (isValidInt(resetValue)) {
                final String monitorExceedingStr =
                        getElement().getParameterPointValue(
                                "MonitoringExceeding");
                final boolean monitorExceeding =
                        Boolean.parseBoolean(monitorExceedingStr);

                // Exceeding mode requires reset >= set; for example, a stored SetValue of 10
                // accepts a reset of 10 or 15 and rejects 8.
                if (monitorExceeding) {

                    if (isValueHigherThanLowInt(resetValue, savedSetValue,
                            _resetValueWarningLabel)) {
                        status.merge(controller.updateParameterPointValue(
                                getElement(), "ResetValue", resetValue));

                        isChanged = true;

                        // validate and update set value if required
                        final String setValue = _setValue.getText();
                        // A set text that differs from the stored SetValue was rejected or never
                        // written, so it is checked again with the new reset value as its bound
                        // and stored if it now passes. Example: with stored set 10 and reset 10,
                        // typing set 15 is rejected (15 > 10); typing reset 20 then stores 20, and
                        // since 15 <= 20 set 15 is stored too.
                        if (!setValue.equals(savedSetValue)) {
                            if (isValidIntegerNoMessage(_setValue.getText())) {
                                if (isValueLessThanHighInt(_setValue.getText(),
                                        _resetValue.getText(),
                                        _setValueWarningLabel)) {
                                    status.merge(controller.updateParameterPointValue(
                                            getElement(), "SetValue", setValue));
                                }
                            }
                        }
                    }
                }
                else {

                    // Falling mode reverses the rule: the reset value must not exceed the stored
                    // SetValue, and a pending set text must not be below the new reset value.
                    if (isValueLessThanHighInt(resetValue, savedSetValue,
                            _resetValueWarningLabel)) {
                        status.merge(controller.updateParameterPointValue(
                                getElement(), "ResetValue", resetValue));

                        isChanged = true;

                        // validate and update set value if required
                        final String setValue = _setValue.getText();
                        if (!setValue.equals(savedSetValue)) {
                            if (isValidIntegerNoMessage(_setValue.getText())) {
                                if (isValueHigherThanLowInt(_setValue.getText(),
                                        _resetValue.getText(),
                                        _setValueWarningLabel)) {
                                    status.merge(controller.updateParameterPointValue(
                                            getElement(), "SetValue", setValue));
                                }
                            }
                        }
                    }
                }
            }

            // Runs after the range checks, including when isValidInt rejected the text and no
            // range check was made, and passes the section's _warningMessage to the reset warning
            // label.
            setWarningmessage(_warningMessage, _resetValueWarningLabel);
        }
        else if (srcWidget == _setValue) {
            // Mirrors the reset branch: the set text is bounded by the stored ResetValue, and once
            // SetValue is written a pending reset text is checked again against the new set text.
            final String setValue = _setValue.getText();
            final String savedResetValue =
                    getElement().getParameterPointValue("ResetValue");

            if (isValidChar(setValue))
                return;

            if (isValidInt(setValue)) {
                final String monitorExceedingStr =
                        getElement().getParameterPointValue(
                                "MonitoringExceeding");
                final boolean monitorExceeding =
                        Boolean.parseBoolean(monitorExceedingStr);

                // Exceeding mode: the set value must not be above the stored reset value; with a
                // stored reset of 10, a set of 10 passes and 11 is rejected with a message bound
                // to 11.
                if (monitorExceeding) {
                    if (isValueLessThanHighInt(setValue, savedResetValue,
                            _setValueWarningLabel)) {
                        status.merge(controller.updateParameterPointValue(
                                getElement(), "SetValue", setValue));

                        isChanged = true;

                        // validate and update reset value if required
                        final String resetValue = _resetValue.getText();
                        // The reset text is written only if it is still a whole number and not
                        // below the set value just stored.
                        if (!resetValue.equals(savedResetValue)) {
                            if (isValidIntegerNoMessage(resetValue)) {
                                if (isValueHigherThanLowInt(
                                        _resetValue.getText(),
                                        _setValue.getText(),
                                        _resetValueWarningLabel)) {

                                    status.merge(controller.updateParameterPointValue(
                                            getElement(), "ResetValue",
                                            resetValue));
                                }
                            }
                        }
                    }
                }
                else {
                    // Falling mode: the set value must not be below the stored reset value; with a
                    // stored reset of 10, a set of 9 is rejected with a message bound to 9.
                    if (isValueHigherThanLowInt(setValue, savedResetValue,
                            _setValueWarningLabel)) {
                        status.merge(controller.updateParameterPointValue(
                                getElement(), "SetValue", setValue));

                        isChanged = true;

                        // validate and update reset value if required
                        final String resetValue = _resetValue.getText();
                        if (!resetValue.equals(savedResetValue)) {
                            if (isValidIntegerNoMessage(resetValue)) {
                                if (isValueLessThanHighInt(
                                        _resetValue.getText(),
                                        _setValue.getText(),
                                        _resetValueWarningLabel)) {

                                    status.merge(controller.updateParameterPointValue(
                                            getElement(), "ResetValue",
                                            resetValue));
                                }
                            }
                        }
                    }
                }
            }

            // As in the reset branch, the label update runs whether or not the text passed
            // isValidInt.
            setWarningmessage(_warningMessage, _setValueWarningLabel);
        }

        // Printed on every call that reaches this point, including selections that changed
        // nothing; only the lone-minus returns skip it.
        System.out.println("[MultiModelRef] FSLimitValueMonitoringSection.onStatusOutputChange():"
                + status);

        // check any change is happen.
        if (isChanged) {
            // mark the Editor as a dirty
            markEditorDirty();
        }

    }

    /**
     * Runs the same checks as onStatusOutputChange on the two text fields but never writes to the
     * model or marks the editor dirty; only the warning labels change. A source widget that is
     * neither field matches no branch, and nothing happens.
     */
    public void onStatusOutputChangeValidate(Object srcWidget) {
        if (srcWidget == _resetValue) {
            final String resetValue = _resetValue.getText();
            final String savedSetValue =
                    getElement().getParameterPointValue("SetValue");

            // As in onStatusOutputChange, a lone minus sign gets no check and no label update.
            if (isValidChar(resetValue))
                return;

            if (isValidInt(resetValue)) {
                final String monitorExceedingStr =
                        getElement().getParameterPointValue(
                                "MonitoringExceeding");
                final boolean monitorExceeding =
                        Boolean.parseBoolean(monitorExceedingStr);

                // Only the edited reset text is checked here; unlike the set branch below, a
                // pending set text is not checked again.
                if (monitorExceeding) {
                    isValueHigherThanLowInt(resetValue, savedSetValue,
                            _resetValueWarningLabel);
                }
                else {
                    isValueLessThanHighInt(resetValue, savedSetValue,
                            _resetValueWarningLabel);
                }
            }

            setWarningmessage(_warningMessage, _resetValueWarningLabel);
        }
        else if (srcWidget == _setValue) {
            final String setValue = _setValue.getText();
            final String savedResetValue =
                    getElement().getParameterPointValue("ResetValue");

            if (isValidChar(setValue))
                return;

            if (isValidInt(setValue)) {
                final String monitorExceedingStr =
                        getElement().getParameterPointValue(
                                "MonitoringExceeding");
                final boolean monitorExceeding =
                        Boolean.parseBoolean(monitorExceedingStr);

                if (monitorExceeding) {
                    if (isValueLessThanHighInt(setValue, savedResetValue,
                            _setValueWarningLabel)) {
                        // validate reset value if required
                        final String resetValue = _resetValue.getText();
                        // A reset text that differs from the stored ResetValue is checked against
                        // the set text just typed, so its label reflects the new bound even though
                        // nothing is saved.
                        if (!resetValue.equals(savedResetValue)) {
                            if (isValidIntegerNoMessage(resetValue)) {
                                isValueHigherThanLowInt(_resetValue.getText(),
                                        _setValue.getText(),
                                        _resetValueWarningLabel);
                            }
                        }
                    }
                }
                else {
                    if (isValueHigherThanLowInt(setValue, savedResetValue,
                            _setValueWarningLabel)) {
                        // validate reset value if required
                        final String resetValue = _resetValue.getText();
                        if (!resetValue.equals(savedResetValue)) {
                            if (isValidIntegerNoMessage(resetValue)) {
                                isValueLessThanHighInt(_resetValue.getText(),
                                        _setValue.getText(),
                                        _resetValueWarningLabel);
                            }
                        }
                    }
                }
            }

            setWarningmessage(_warningMessage, _setValueWarningLabel);
        }
    }

    /**
     * Checks that the value does not exceed the high value and shows a
     * warning on the label otherwise.
     * 
     * @param strValue value to check
     * @param highValueStr upper limit
     * @param label label that shows the warning
     * @return false if the value is greater than the high value, otherwise true
     */
    public boolean isValueLessThanHighInt(final String strValue,
            final String highValueStr, MultiLabel label) {

        // Blank text on either side counts as passing and leaves the label as it was, so this
        // check never rejects an empty field or an empty limit.
        if (strValue.trim().length() == 0 || highValueStr.trim().length() == 0)
            return true;

        // Both strings must parse as int once they are non-blank; text that does not (e.g. "5.0")
        // fails the check.
        final int value;
        final int highValue;
        try {
            // Integer.valueOf does not trim, so text with surrounding spaces passes the blank test
            // but fails to parse; digits outside the int range also throw NumberFormatException.
            value = Integer.valueOf(strValue);
            highValue = Integer.valueOf(highValueStr);
        }
        catch (NumberFormatException e) {
            // A parse failure returns false without touching the label, so any earlier message
            // stays visible.
            return false;
        }

        // Equal values pass; only a value strictly above the high value is rejected.
        if (value > highValue) {
            // The message is bound with highValue + 1; for example, a high value of 10 gives 11.
            final String message =
                    NLS.bind(
                            PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_LessThanHighRange,
                            (highValue + 1));
            setWarningmessage(message, label);
            return false;
        }
        else {
            // Clearing the label on success removes a warning left by an earlier failed check.
            setWarningmessage("", label);
        }
        return true;

    }

    /**
     * Checks that the value is not below the low value and shows a warning
     * on the label otherwise.
     * 
     * @param strValue value to check
     * @param lowValueStr lower limit
     * @param label label that shows the warning
     * @return false if the value is less than the low value, otherwise true
     */
    public boolean isValueHigherThanLowInt(final String strValue,
            final String lowValueStr, MultiLabel label) {

        // Same blank rule as isValueLessThanHighInt: an empty value or limit passes without
        // touching the label.
        if (strValue.trim().length() == 0 || lowValueStr.trim().length() == 0)
            return true;

        final int value;
        final int lowValue;
        try {
            value = Integer.valueOf(strValue);
            lowValue = Integer.valueOf(lowValueStr);
        }
        catch (NumberFormatException e) {
            // Text that cannot be parsed returns false and leaves the label unchanged.
            return false;
        }

        // Equal values pass; only a value strictly below the low value is rejected.
        if (value < lowValue) {
            // The message is bound with lowValue - 1; for example, a low value of 5 gives 4.
            final String message =
                    NLS.bind(
                            PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_GreaterThanLowRange,
                            (lowValue - 1));
            setWarningmessage(message, label);
            return false;
        }
        else {

            // An empty message clears any warning the label still shows from an earlier rejection.
            setWarningmessage("", label);
        }
        return true;

    }

    /**
     * Returns true only for a lone minus sign, so both handlers return before isValidInt sees that
     * text. A null argument throws NullPointerException.
     */
    private boolean isValidChar(String strValue) {
        if (strValue.equals("-"))
            return true;

        return false;
    }
}
