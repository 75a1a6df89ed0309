package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator;

import com.dravera.pas.hwconfig.IHwconfigConstants;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model.ABlockUIModel;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.MessageType;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ObservableAttribute;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.StatusMessage;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.Unit;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules.UserDefinedUnit;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.uimodel.Outputs_UIModel;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.uimodel.SDIM_UIModel;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.uimodel.SOSM_UIModel;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.uimodel.SSM0_UIModel;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.uimodel.SSM1_UIModel;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.uimodel.SSRM_UIModel;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.uimodel.UserDefinedUnitsUIModel;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import java.math.BigDecimal;

/**
 * Holds the KFEI-only sensor values and one UI model per configurator tab. Everything is read from
 * the controller's KFEI module once, in the constructor.
 */
public class MotionMonitorUIModel extends ABlockUIModel {

	private static final int ONE_DECIMAL_PLACE = 1;

	// ==================================
	// KFEI only attributes
	//===================================

	private Integer incrementsPerRotationAB;
	private BigDecimal sensorResolution;
	private boolean proximitySensor;
	
	//==================================
	// UI Models for every tab in KFEI
	//==================================
	
	private UserDefinedUnitsUIModel userDefinedUnitsModel;
	private SDIM_UIModel sdiModel;
	private SOSM_UIModel sosModel;
	private SSRM_UIModel ssrModel;
	private SSM0_UIModel ssm0Model;
	private SSM1_UIModel ssm1Model;
	private Outputs_UIModel outputsModel;
	
	/**
	 * Constructor which creates and populates the individual UIModels.
	 * @param controller {@link MBXMotionMonitorController} the models are associated with
	 */
	public MotionMonitorUIModel (MBXMotionMonitorController controller) {

		super ( controller);
				
		// All tab models must exist before populateTabs() runs, because it calls
		// populateDataFromKFEIModule() on each of them. Moving that call above these assignments
		// would throw a NullPointerException.
		this.userDefinedUnitsModel = new UserDefinedUnitsUIModel(controller);
		this.sdiModel = new SDIM_UIModel(controller);
		this.sosModel = new SOSM_UIModel(controller);
		this.ssrModel = new SSRM_UIModel(controller);
		this.ssm0Model = new SSM0_UIModel(controller);
		this.ssm1Model = new SSM1_UIModel(controller);
		this.outputsModel = new Outputs_UIModel(controller);
		populateTabs();
	}
	
	/**
	 * This method is responsible for invoking the individual tabs to populate
	 * the data from the KFEI Module.
	 */
	private void populateTabs() {

		// All three sensor values come from the same input, the one at the EIX31X32 index. That
		// entry is cast to Input, so anything else there throws a ClassCastException. These values
		// are snapshots: later changes to the module input are not seen until a new model is
		// built.
		incrementsPerRotationAB = ((Input) getController().getKFEIModule().getInputs().get(
				IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex())).getIncrementsPerRevolution_KFEI();
		sensorResolution = ((Input) getController().getKFEIModule().getInputs()
				.get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex()))
				.getSensorResolution_KFEI();
		proximitySensor = HwconfigModelUtils.isSensorProximityType(((Input) getController().getKFEIModule().getInputs()
				.get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex()))
				.getSensorType_KFEI());

		userDefinedUnitsModel.populateDataFromKFEIModule();
		sdiModel.populateDataFromKFEIModule();
		sosModel.populateDataFromKFEIModule();
		ssrModel.populateDataFromKFEIModule();
		ssm0Model.populateDataFromKFEIModule();
		ssm1Model.populateDataFromKFEIModule();
		outputsModel.populateDataFromKFEIModule();
		
	}
	
	/**
	 * Responsible for retrieving the dialog message if any to be displayed
	 * on the KFEI Configurator
	 * 
	 * @return {@link String} dialog message
	 */
	public String getDialogMessage() {
		
		return "";
	}
	
	/**
	 * @return {@link SDIM_UIModel} safe direction monitoring tab UIModel
	 */
	public SDIM_UIModel getSDI() {

		return sdiModel;
	}
	
	/**
	 * @return {@link SOSM_UIModel} safe operating stop monitoring tab UIModel
	 */
	public SOSM_UIModel getSOS() {

		return sosModel;
	}
	
	/**
	 * @return {@link SSRM_UIModel} safe speed range monitoring tab UIModel
	 */
	public SSRM_UIModel getSSR() {

		return ssrModel;
	}
	
	/**
	 * @return {@link SSM0_UIModel} SSM0 tab UIModel
	 */
	public SSM0_UIModel getSSM0() {

		return ssm0Model;
	}
	
	/**
	 * @return {@link SSM1_UIModel} SSM1 tab UIModel
	 */
	public SSM1_UIModel getSSM1() {

		return ssm1Model;
	}
	
	/**
	 * @return {@link Outputs_UIModel} Outputs tab UIModel
	 */
	public Outputs_UIModel getOutputsModel() {

		return outputsModel;
	}
	
	/**
	 * @return {@link UserDefinedUnitsUIModel} user defined units UIModel
	 */
	public UserDefinedUnitsUIModel getUserDefinedUnitsModel() {

		return userDefinedUnitsModel;
	}
	
	/**
	 * @return the number of decimal places, one.
	 */
	public static int getOneDecimalPlace() {

		return ONE_DECIMAL_PLACE;
	}
	
	public Integer getIncrementsPerRotationAB() {
		
		return incrementsPerRotationAB;
	}
	
	public BigDecimal getSensorResolution() {
		
		return sensorResolution;
	}
	
	public boolean isProximitySensor() {
		
		return proximitySensor;
	}
	
	/**
	 * Validates the attribute; currently every attribute is considered valid.
	 * @param attribute the attribute to check
	 * @return always true
	 */
	public  boolean isValid( ObservableAttribute<Integer> attribute) {

		return true;
	}

	/**
	 * @param attribute the attribute the message is requested for
	 * @return a warning {@link StatusMessage}
	 */
	public  StatusMessage getErrorMessage( ObservableAttribute<Integer> attribute) {

		return new StatusMessage( MessageType.WARNING, " xxx",
				MotionMonitorPriority.MAX_FREQ_AB.ordinal());
	}
	
	/**
	 * Retrieves the user defined unit and returns the mechanical unit if
	 * defined by the user else it is returned as Increments.
	 * @return the unit of the position fields.
	 */
	public String getPositionUnit() {

		// Only the unit string is checked for null; the conversion object itself is used directly.
		// A null unit means no user-defined mechanical unit, so positions are shown in increments.
		String unit =
				getUserDefinedUnit().getMechanicalUnitConversion().getUnit();
		if (unit == null) {
			return Unit.INCREMENTS.toString();
		}
		return unit;
	}
	
	/**
	 * Retrieves the user defined unit and returns the speed unit if
	 * defined by the user else it is returned as increments per second.
	 * @return the unit of the speed fields.
	 */
	public String getSpeedUnit() {

		// The fallback text is the exact value OutputsTab compares against to switch its
		// stand-still field to millihertz.
		String unit =
				getUserDefinedUnit().getSpeedUnitConversion().getUnit();
		if (unit == null) {
			return UserDefinedUnitsUIModel.INCREMENTS_PER_SECOND_TEXT;
		}
		return unit;
	}
	
	/**
	 * Obtains the user defined unit of the controller.
	 * @return {@link UserDefinedUnit} of the controller
	 */
	public UserDefinedUnit getUserDefinedUnit() {

		// This is not cached. Each call asks the controller, so getPositionUnit() and
		// getSpeedUnit() always reflect the controller's current unit.
		return getController().getUserDefinedUnit();
	}
	
	
}
