/*
 * Holds the editable state of the KFEI output settings as observable attributes: activation flags
 * for outputs O0, O1 and O2, STO delay times for O1 and O2, and an automatic-STO standstill limit.
 * The constructor gives defaults, enables every attribute and attaches required-field and range
 * rules to the three numeric ones. populateDataFromKFEIModule then overwrites all values from the
 * controller's KFEI module, so it has to run before the loaded values are meaningful. setEnabled
 * switches all eight attributes on or off together through enableOutputValues, and the getters
 * hand out the attributes themselves.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.uimodel;

import com.dravera.pas.hwconfig.IHwconfigConstants;
import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigImageUtils;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.MBXMotionMonitorController;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.MotionMonitorPriority;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ObservableAttribute;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.Unit;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules.Range;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules.RequiredField;
import com.dravera.pas.hwconfig.model.Output;

import org.eclipse.swt.graphics.Image;

/**
 * Model for Outputs in KFEI Configuation Panel.
 */
public class Outputs_UIModel extends AbstractUIModel implements IUIModel {
    /**
     * O0 only has a list-result logic flag; unlike O1 and O2 it gets no STO flag or delay time in
     * this model.
     */
    private ObservableAttribute<Boolean> activateListResultLogicOpOutput0;

    private ObservableAttribute<Boolean> activateListResultLogicOpOutput1;

    private ObservableAttribute<Boolean> activateFuncSTOOutput1;

    private ObservableAttribute<Boolean> activateListResultLogicOpOutput2;

    private ObservableAttribute<Boolean> activateFuncSTOOutput2;

    /**
     * Delay for output O1 in milliseconds, checked as required and limited to 0 through 120000,
     * that is up to 120 seconds.
     */
    private ObservableAttribute<Long> delayTimeSTOOutput1;

    private ObservableAttribute<Long> delayTimeSTOOutput2;

    /**
     * Standstill limit in millihertz; it sits with the outputs but is loaded from input SS1M of
     * the module.
     */
    private ObservableAttribute<Long> standStillLimitValueAutoSTO;

    /**
     * Creates a new Outputs_UIModel.
     * 
     * @param motionMonitorController
     *            the MotionMonitorController.
     */
    public Outputs_UIModel(final MBXMotionMonitorController motionMonitorController) {
        // The base constructor stores the controller, which populateDataFromKFEIModule and
        // getUserDefinedUnit read later.
        super(motionMonitorController);
        // Boolean flags start as false and enabled, so the panel has a defined state before any
        // module data is loaded.
        activateListResultLogicOpOutput0 = ObservableAttribute.create(Boolean.class);
        activateListResultLogicOpOutput0.setValue(false);
        activateListResultLogicOpOutput0.setEnabled(true);

        activateListResultLogicOpOutput1 = ObservableAttribute.create(Boolean.class);
        activateListResultLogicOpOutput1.setValue(false);
        activateListResultLogicOpOutput1.setEnabled(true);

        activateFuncSTOOutput1 = ObservableAttribute.create(Boolean.class);
        activateFuncSTOOutput1.setValue(false);
        activateFuncSTOOutput1.setEnabled(true);

        // The Long attributes get no value here; they receive one only when
        // populateDataFromKFEIModule runs. Only they get a description, unit, priority and
        // validation rules.
        delayTimeSTOOutput1 = ObservableAttribute.create(Long.class);
        delayTimeSTOOutput1.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_OUTPUTS_O1_TOLERANCE_DELAY_TIME_STO);
        delayTimeSTOOutput1.setEnabled(true);
        delayTimeSTOOutput1.setUnit(Unit.MILLI_SECONDS);
        // All three numeric attributes share the TIME1 priority ordinal.
        delayTimeSTOOutput1.setPriority(MotionMonitorPriority.TIME1.ordinal());
        delayTimeSTOOutput1.addRule(RequiredField.createRule(Long.class));
        delayTimeSTOOutput1.addRule(Range.createRule(0l, 120000l));

        activateListResultLogicOpOutput2 = ObservableAttribute.create(Boolean.class);
        activateListResultLogicOpOutput2.setValue(false);
        activateListResultLogicOpOutput2.setEnabled(true);

        activateFuncSTOOutput2 = ObservableAttribute.create(Boolean.class);
        activateFuncSTOOutput2.setValue(false);
        activateFuncSTOOutput2.setEnabled(true);

        delayTimeSTOOutput2 = ObservableAttribute.create(Long.class);
        delayTimeSTOOutput2.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_OUTPUTS_O2_TOLERANCE_DELAY_TIME_STO);
        delayTimeSTOOutput2.setEnabled(true);
        delayTimeSTOOutput2.setUnit(Unit.MILLI_SECONDS);
        delayTimeSTOOutput2.setPriority(MotionMonitorPriority.TIME1.ordinal());
        delayTimeSTOOutput2.addRule(RequiredField.createRule(Long.class));
        delayTimeSTOOutput2.addRule(Range.createRule(0l, 120000l));

        standStillLimitValueAutoSTO = ObservableAttribute.create(Long.class);
        standStillLimitValueAutoSTO.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_OUTPUTS_SS1M_STANDSTILL_LIMIT_AUTO_STO);
        standStillLimitValueAutoSTO.setEnabled(true);
        standStillLimitValueAutoSTO.setUnit(Unit.MILLI_HERTZ);
        standStillLimitValueAutoSTO.setPriority(MotionMonitorPriority.TIME1.ordinal());
        standStillLimitValueAutoSTO.addRule(RequiredField.createRule(Long.class));
        // The upper bound 4294967295 equals 2^32 - 1 and is larger than Integer.MAX_VALUE, so this
        // value could not be held in an Integer attribute.
        standStillLimitValueAutoSTO.addRule(Range.createRule(0l, 4294967295l));
    }

    /**
     * Populate the Output Data from KFEI Module.
     */
    public void populateDataFromKFEIModule() {
        // Each output is fetched by its KFEI_OUTPUT_INDEX position in the module's output list,
        // and the list is read again from the controller for every attribute, so the values
        // reflect the module at the moment of the call.
        activateListResultLogicOpOutput0
                .setValue(((Output) controller.getKFEIModule().getOutputs().get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O0.getIndex()))
                        .isListResultLogicOp());
        activateListResultLogicOpOutput1
                .setValue(((Output) controller.getKFEIModule().getOutputs().get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O1.getIndex()))
                        .isListResultLogicOp());
        // Output O1 supplies three values: its list-result flag above, then its STO flag and STO
        // delay time.
        activateFuncSTOOutput1.setValue(((Output) controller.getKFEIModule().getOutputs().get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O1
                .getIndex())).isActivateFuncSTO());
        delayTimeSTOOutput1.setValue(((Output) controller.getKFEIModule().getOutputs()
                .get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O1.getIndex())).getDelayTimeSTO());
        activateListResultLogicOpOutput2
                .setValue(((Output) controller.getKFEIModule().getOutputs().get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O2.getIndex()))
                        .isListResultLogicOp());
        activateFuncSTOOutput2.setValue(controller.getKFEIModule().getOutputs().get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O2
                .getIndex()).isActivateFuncSTO());
        delayTimeSTOOutput2.setValue(controller.getKFEIModule().getOutputs()
                .get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O2.getIndex()).getDelayTimeSTO());
        // Unlike the other values, this one is taken from the module's inputs list at the SS1M
        // index.
        standStillLimitValueAutoSTO.setValue(controller.getKFEIModule().getInputs()
                .get(IHwconfigConstants.KFEI_INPUT_INDEX.SS1M.getIndex()).getStandStillSTO_KFEI());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setEnabled(final boolean isSelected) {
        // Both branches pass the flag straight on, so the effect is the same as
        // enableOutputValues(isSelected).
        if (!isSelected) {
            enableOutputValues(false);
        } else {
            enableOutputValues(true);

        }

    }

    /**
     * Gets the activate ListResultLogicOp Output0.
     * 
     * @return the activateListResultLogicOpOutput0
     */
    public ObservableAttribute<Boolean> getActivateListResultLogicOpOutput0() {
        // The getters return the attribute objects held by this model, so a caller that sets a
        // value changes this model's state directly.
        return activateListResultLogicOpOutput0;
    }

    /**
     * Gets the ObservableAttribute activate ListResultLogicOp Output1
     * 
     * @return the activateListResultLogicOpOutput1
     */
    public ObservableAttribute<Boolean> getActivateListResultLogicOpOutput1() {
        return activateListResultLogicOpOutput1;
    }

    /**
     * Gets the ObservableAttribute activate FuncSTO Output1
     * 
     * @return the activateFuncSTOOutput1
     */
    public ObservableAttribute<Boolean> getActivateFuncSTOOutput1() {
        return activateFuncSTOOutput1;
    }

    /**
     * Gets the ObservableAttribute activate ListResultLogicOp Output2
     * 
     * @return the activateListResultLogicOpOutput2
     */
    public ObservableAttribute<Boolean> getActivateListResultLogicOpOutput2() {
        return activateListResultLogicOpOutput2;
    }

    /**
     * Gets the ObservableAttribute activate FuncSTO Output2
     * 
     * @return the activateFuncSTOOutput2
     */
    public ObservableAttribute<Boolean> getActivateFuncSTOOutput2() {
        return activateFuncSTOOutput2;
    }

    /**
     * Gets the ObservableAttribute delayTimeSTOOutput1
     * 
     * @return the delayTimeSTOOutput1
     */
    public ObservableAttribute<Long> getDelayTimeSTOOutput1() {
        return delayTimeSTOOutput1;
    }

    /**
     * Gets the ObservableAttribute delayTimeSTOOutput2
     * 
     * @return the delayTimeSTOOutput2
     */
    public ObservableAttribute<Long> getDelayTimeSTOOutput2() {
        return delayTimeSTOOutput2;
    }

    /**
     * Gets the ObservableAttribute standStillLimitValueAutoSTO
     * 
     * @return the standStillLimitValueAutoSTO
     */
    public ObservableAttribute<Long> getStandStillLimitValueAutoSTO() {
        return standStillLimitValueAutoSTO;
    }

    /**
     * Gets the Image for Output Logic.
     * 
     * @return the Output Logic image
     */
    public Image getOutputLogicImage() {
        // The image is looked up by the key "OutputLogic" on the shared HwconfigImageUtils
        // instance on every call.
        return HwconfigImageUtils.getInstance().getImage("OutputLogic");
    }

    /**
     * Toggles all eight attributes of this model; any attribute added to the model must also be
     * added here, or it will stay enabled when the panel is switched off.
     */
    private void enableOutputValues(final boolean enable) {

        activateListResultLogicOpOutput0.setEnabled(enable);
        activateListResultLogicOpOutput1.setEnabled(enable);
        activateFuncSTOOutput1.setEnabled(enable);
        delayTimeSTOOutput1.setEnabled(enable);
        activateListResultLogicOpOutput2.setEnabled(enable);
        activateFuncSTOOutput2.setEnabled(enable);
        delayTimeSTOOutput2.setEnabled(enable);
        standStillLimitValueAutoSTO.setEnabled(enable);

    }

}
