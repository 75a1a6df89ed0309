/*
 * Loads user-defined unit settings from a module's encoder input and writes the edited dialog
 * values back into that module. The constructor stores the module, copies the unit fields of the
 * input at the EIX31X32 index into a UserDefinedUnit, and then creates the MotionMonitorUIModel,
 * which it passes this controller. The UI model holds the values being edited, and its byte stream
 * values are the only source that processBlock reads. processBlock writes them into several inputs
 * and three outputs of the module inside one RecordingCommand, so the whole write goes through the
 * project's EMF transactional command stack as a single command.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator;

import com.dravera.pas.hwconfig.IHwconfigConstants;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model.UnitConversionData;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.Unit;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules.UserDefinedUnit;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.uimodel.UserDefinedUnitsUIModel;
import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.logic.util.UnitWizardBean;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class MBXMotionMonitorController
{
  /**
   * The module is held by reference and never copied, so every setter in processBlock changes this
   * object directly.
   */
  private IOModule _originalKFEIModule;

  /**
   * Filled once in the constructor and not touched by processBlock, so after a save it still holds
   * the values read at construction.
   */
  private UserDefinedUnit _userDefinedUnit;

  /**
   * Kept only so getUnitWizardData can hand it out; nothing in this class reads it.
   */
  private WizardData _wizardData;

  /**
   * Created last in the constructor and shared with the dialog tabs; every value written in
   * processBlock comes from this model.
   */
  private MotionMonitorUIModel _model;

  /**
   * The fields are assigned before populateUserDefinedUnit because it reads _originalKFEIModule.
   * The UI model is built after that, so anything it reads through getUserDefinedUnit during its
   * construction is already filled. The module must have an input at the EIX31X32 index, or the
   * list lookup throws.
   */
  public MBXMotionMonitorController(final IOModule originalKFEIModule, final WizardData wizardData)
  {
    _originalKFEIModule = originalKFEIModule;
    _wizardData = wizardData;
    /*
     * initialisation of user defined units
     */
    _userDefinedUnit = new UserDefinedUnit();
    this.populateUserDefinedUnit();
    /*
     * initialisation of uiModel
     */
    _model = new MotionMonitorUIModel(this);
  }

  /**
   * Each numerator goes into the amount of user-defined units and each denominator into the amount
   * of default units. For example, a scaling numerator of 360 and a denominator of 4096 record 360
   * user-defined units against 4096 default units. processBlock writes these fields back using the
   * same pairing.
   */
  private void populateUserDefinedUnit()
  {
    /* the user defined units are read from the encoder input only */
    final Input input = (Input) _originalKFEIModule.getInputs().get(
        IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());

    final UnitConversionData mechanicalConversionData = _userDefinedUnit.getMechanicalConversionData();
    mechanicalConversionData.setUserDefinedUnitName(input.getPositionUnit_KFEI());
    mechanicalConversionData.setAmountOfUserDefinedUnits(input.getScalingNumerator_KFEI());
    mechanicalConversionData.setAmountOfDefaultUnits(input.getScalingDenominator_KFEI());
    // The time scaling uses the same numerator and denominator mapping as the mechanical one, with
    // its own unit name.
    final UnitConversionData timeConversionData = _userDefinedUnit.getTimeConversionData();
    timeConversionData.setUserDefinedUnitName(input.getTimeUnit_KFEI());
    timeConversionData.setAmountOfUserDefinedUnits(input.getTimeNumerator_KFEI());
    timeConversionData.setAmountOfDefaultUnits(input.getTimeDenominator_KFEI());

    // Both selection flags come straight from the input's stored booleans, so the dialog starts
    // with the choice that was last saved.
    _userDefinedUnit.setMechanicalUnitConversionSelected(input.isUseUserDefinedUnitForPosition_KFEI());
    _userDefinedUnit.setSpeedUnitConversionSelected(input.isUseUserDefinedUnitForSpeed_KFEI());
  }

  /**
   * @return the KFEI module
   */
  public IOModule getKFEIModule()
  {
    return _originalKFEIModule;
  }

  /**
   * Returns the single instance filled in the constructor, so changes a caller makes to it are
   * visible to every other holder.
   */
  public UserDefinedUnit getUserDefinedUnit()
  {
    return _userDefinedUnit;
  }

  /**
   * @return the wizardData
   */
  public WizardData getUnitWizardData()
  {
    return _wizardData;
  }

  /**
   * @return the sensor resource string
   */
  public String getSensorResourceString()
  {
    // The text is looked up from the edit plugin's resources by key on each call; nothing is
    // cached.
    final String resourceString = HwconfigEditPlugin.INSTANCE.getString("_UI_Input_incrementsPerRevolution_KFEI_feature");
    return resourceString;

  }

  /**
   * @return the model
   */
  public MotionMonitorUIModel getUIModel()
  {
    return _model;
  }

  /**
   * Resolves the domain through the platform project manager, using the project that contains the
   * given object. processBlock needs this domain because the model can only be changed inside its
   * command stack.
   */
  private TransactionalEditingDomain getTransactionalEditingDomain(final EObject object)
  {
    return PlatformLogicPlugin.getProjectManager().getPasProject(object).getTransactionalEditingDomain();
  }

  /**
   * Called by the dialog's OK action. All writes are gathered in one recording command, so they
   * run inside a single write transaction on the module's editing domain.
   */
  public void processBlock()
  {
    TransactionalEditingDomain ted = getTransactionalEditingDomain(_originalKFEIModule);

    // doExecute runs only when the command stack executes the command, and the model changes it
    // makes are recorded on that stack.
    RecordingCommand command = new RecordingCommand(ted)
    {
      /*
       * (non-Javadoc)
       * @see org.eclipse.emf.transaction.RecordingCommand#doExecute()
       */
      @Override
      protected void doExecute()
      {

        // The scaling numbers and unit names go back into the encoder input, mirroring the pairing
        // used in populateUserDefinedUnit.
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex())
            .setScalingDenominator_KFEI(_model.getUserDefinedUnitsModel().getMechanicalDenominator()
                .getByteStreamValue());
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex())
            .setScalingNumerator_KFEI(_model.getUserDefinedUnitsModel().getMechanicalNumerator().getByteStreamValue());
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex())
            .setPositionUnit_KFEI(_model.getUserDefinedUnitsModel().getMechanicalDefinedUnit().getByteStreamValue());
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex())
            .setTimeDenominator_KFEI(_model.getUserDefinedUnitsModel().getTimeDenominator().getByteStreamValue());
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex())
            .setTimeNumerator_KFEI(_model.getUserDefinedUnitsModel().getTimeNumerator().getByteStreamValue());
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex())
            .setTimeUnit_KFEI(_model.getUserDefinedUnitsModel().getTimeDefinedUnit().getByteStreamValue());

        // The position flag is true unless the selected position unit text equals the string of
        // Unit.INCREMENTS. For example, choosing increments stores false, while any other unit
        // name stores true.
        String unitString = _model.getUserDefinedUnitsModel().getPositionUnit().getByteStreamValue();
        boolean useUserDefinedUnitForPos = true;
        if (unitString.equals(Unit.INCREMENTS.toString()))
          useUserDefinedUnitForPos = false;

        // unitString is reused for the speed unit, which is compared against a different constant,
        // INCREMENTS_PER_SECOND_TEXT, to set the speed flag the same way.
        unitString = _model.getUserDefinedUnitsModel().getSpeedUnit().getByteStreamValue();
        boolean useUserDefinedUnitForSpeed = true;
        if (unitString.equals(UserDefinedUnitsUIModel.INCREMENTS_PER_SECOND_TEXT))
          useUserDefinedUnitForSpeed = false;
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex())
            .setUseUserDefinedUnitForPosition_KFEI(useUserDefinedUnitForPos);
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex())
            .setUseUserDefinedUnitForSpeed_KFEI(useUserDefinedUnitForSpeed);

        // The wizard bean supplies each resolution and maximum value in three forms, which the
        // setters name as the unit form, the increments form and the mHz form. All of them are
        // written to the encoder input.
        final UnitWizardBean unitWizardBean = _model.getUserDefinedUnitsModel().getUnitWizardBean();

        /* values from wizardBean */
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex())
            .setPositionResolution_Unit_KFEI(unitWizardBean.getPositionResolutionPosUnit());
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex())
            .setMaxPositionValue_Unit_KFEI(unitWizardBean.getMaxPositionValuePosUnit());

        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex())
            .setSpeedResolution_PositionOverTime_KFEI(unitWizardBean.getSpeedResolutionTimeUnit());
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex())
            .setMaxSpeedValue_PositionOverTime_KFEI(unitWizardBean.getMaxSpeedValueTimeUnit());

        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex())
            .setPositionResolution_Increments_KFEI(unitWizardBean.getPositionResolutionInc());
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex())
            .setMaxPositionValue_Increments_KFEI(unitWizardBean.getMaxPositionValueInc());

        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex())
            .setSpeedResolution_mHz_KFEI(unitWizardBean.getSpeedResolutionFreq());
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex())
            .setMaxSpeedValue_mHz_KFEI(unitWizardBean.getMaxSpeedValueFreq());
        /*----SSM0-Model */
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM0.getIndex()).setMaximumSpeed_KFEI(_model.getSSM0().getMaximumSpeedSSM0().getByteStreamValue());
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM0.getIndex()).setActivateToleranceZone_KFEI(_model.getSSM0().getActivateToleranceZoneSSM0().getByteStreamValue());
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM0.getIndex()).setToleranceTime_KFEI(_model.getSSM0().getToleranceTimeSSM0().getByteStreamValue());
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM0.getIndex()).setTolerancePeriod_KFEI(_model.getSSM0().getTolerancePeriodSSM0().getByteStreamValue());
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM0.getIndex()).setToleranceValue_KFEI(_model.getSSM0().getToleranceValueSSM0().getByteStreamValue());
        /*----SSM1Model */
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM1.getIndex()).setActivateToleranceZone_KFEI(_model.getSSM1().getActivateToleranceZoneSSM1().getByteStreamValue());
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM1.getIndex()).setToleranceTime_KFEI(_model.getSSM1().getToleranceTimeSSM1().getByteStreamValue());
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM1.getIndex()).setTolerancePeriod_KFEI(_model.getSSM1().getTolerancePeriodSSM1().getByteStreamValue());
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM1.getIndex()).setToleranceValue_KFEI(_model.getSSM1().getToleranceValueSSM1().getByteStreamValue());
        /*----SSRModel */
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSRM.getIndex()).setActivateToleranceZone_KFEI(_model.getSSR().getActivateToleranceZoneSSR().getByteStreamValue());
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSRM.getIndex()).setToleranceTime_KFEI(_model.getSSR().getToleranceTimeSSR().getByteStreamValue());
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSRM.getIndex()).setTolerancePeriod_KFEI(_model.getSSR().getTolerancePeriodSSR().getByteStreamValue());
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSRM.getIndex()).setToleranceValue_KFEI(_model.getSSR().getToleranceValueSSR().getByteStreamValue());
        /*----SDIMModel */
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SDIM.getIndex()).setToleranceNeg_KFEI(_model.getSDI().getToleranceNegativeValueSDI().getByteStreamValue());
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SDIM.getIndex()).setTolerancePos_KFEI(_model.getSDI().getTolerancePositiveValueSDI().getByteStreamValue());
        /*----SOSMModel */
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SOSM.getIndex()).setTolerancePos_KFEI(_model.getSOS().getTolerancePositiveValueSOS().getByteStreamValue());
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SOSM.getIndex()).setToleranceNeg_KFEI(_model.getSOS().getToleranceNegativeValueSOS().getByteStreamValue());
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SOSM.getIndex()).setDelayTime_KFEI(_model.getSOS().getDelayTimeSOS().getByteStreamValue());
        /*----Outputsmodel */
        _originalKFEIModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SS1M.getIndex()).setStandStillSTO_KFEI(_model.getOutputsModel().getStandStillLimitValueAutoSTO().getByteStreamValue());
        _originalKFEIModule.getOutputs().get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O0.getIndex()).setListResultLogicOp(_model.getOutputsModel().getActivateListResultLogicOpOutput0().getByteStreamValue());
        _originalKFEIModule.getOutputs().get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O1.getIndex()).setListResultLogicOp(_model.getOutputsModel().getActivateListResultLogicOpOutput1().getByteStreamValue());
        _originalKFEIModule.getOutputs().get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O1.getIndex()).setActivateFuncSTO(_model.getOutputsModel().getActivateFuncSTOOutput1().getByteStreamValue());
        _originalKFEIModule.getOutputs().get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O1.getIndex()).setDelayTimeSTO(_model.getOutputsModel().getDelayTimeSTOOutput1().getByteStreamValue());
        _originalKFEIModule.getOutputs().get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O2.getIndex()).setListResultLogicOp(_model.getOutputsModel().getActivateListResultLogicOpOutput2().getByteStreamValue());
        _originalKFEIModule.getOutputs().get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O2.getIndex()).setActivateFuncSTO(_model.getOutputsModel().getActivateFuncSTOOutput2().getByteStreamValue());
        _originalKFEIModule.getOutputs().get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O2.getIndex()).setDelayTimeSTO(_model.getOutputsModel().getDelayTimeSTOOutput2().getByteStreamValue());
      }
    };
    // Executing on the domain's command stack runs doExecute right away inside a write
    // transaction.
    ted.getCommandStack().execute(command);
  }
}
