package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.IHwconfigConstants;
import com.dravera.pas.hwconfig.model.FCUModuleModeType;
import com.dravera.pas.hwconfig.model.FilterTimeUSEC;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.ModuleOperatingModeType;
import com.dravera.pas.hwconfig.model.OpenCircuitType;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.OverrunDistance;
import com.dravera.pas.hwconfig.model.PulseStretchingTimeMS;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleOpModeUtil;
import com.dravera.pas.hwconfig.model.util.switches.STProcessImageInputBitCountSwitch;
import com.dravera.pas.hwconfig.model.util.switches.STProcessImageOutputBitCountSwitch;
import com.dravera.pas.hwconfig.utils.HwconfigDDFUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * The implementation of an IO module.
 */
public class IOModuleImpl extends ModuleImpl implements IOModule {
	/**
	 * Serial numbers for serialisation.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getPeripheryModuleCurrentConsumption() <em>Periphery Module Current Consumption</em>}' attribute.
	 * @see #getPeripheryModuleCurrentConsumption()
	 */
	protected static final int PERIPHERY_MODULE_CURRENT_CONSUMPTION_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getPeripheryLoadCurrentConsumption() <em>Periphery Load Current Consumption</em>}' attribute.
	 * @see #getPeripheryLoadCurrentConsumption()
	 */
	protected static final int PERIPHERY_LOAD_CURRENT_CONSUMPTION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPeripheryLoadCurrentConsumption() <em>Periphery Load Current Consumption</em>}' attribute.
	 * @see #getPeripheryLoadCurrentConsumption()
	 */
	protected int peripheryLoadCurrentConsumption = PERIPHERY_LOAD_CURRENT_CONSUMPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getOpenCircuitDetection() <em>Open Circuit Detection</em>}' attribute.
	 * @see #getOpenCircuitDetection()
	 */
	protected static final OpenCircuitType OPEN_CIRCUIT_DETECTION_EDEFAULT = OpenCircuitType.NO;

	/**
	 * The cached value of the '{@link #getOpenCircuitDetection() <em>Open Circuit Detection</em>}' attribute.
	 * @see #getOpenCircuitDetection()
	 */
	protected OpenCircuitType openCircuitDetection = OPEN_CIRCUIT_DETECTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getModuleOperatingMode() <em>Module Operating Mode</em>}' attribute.
	 * @see #getModuleOperatingMode()
	 */
	protected static final ModuleOperatingModeType MODULE_OPERATING_MODE_EDEFAULT =  ModuleOperatingModeType.TWO_TENV_SE;

	/**
	 * The cached value of the '{@link #getModuleOperatingMode() <em>Module Operating Mode</em>}' attribute.
	 * @see #getModuleOperatingMode()
	 */
	protected ModuleOperatingModeType moduleOperatingMode = MODULE_OPERATING_MODE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getInputs() <em>Inputs</em>}' containment reference list.
	 * @see #getInputs()
	 */
	protected EList<Input> inputs;

	/**
	 * The cached value of the '{@link #getOutputs() <em>Outputs</em>}' containment reference list.
	 * @see #getOutputs()
	 */
	protected EList<Output> outputs;

	/**
	 * The default value of the '{@link #getFilterTimeI00toI07() <em>Filter Time I00to I07</em>}' attribute.
	 * @see #getFilterTimeI00toI07()
	 */
	protected static final FilterTimeUSEC FILTER_TIME_I0_0TO_I07_EDEFAULT = FilterTimeUSEC.FILTER_TIME300USEC;

	/**
	 * The cached value of the '{@link #getFilterTimeI00toI07() <em>Filter Time I00to I07</em>}' attribute.
	 * @see #getFilterTimeI00toI07()
	 */
	protected FilterTimeUSEC filterTimeI00toI07 = FILTER_TIME_I0_0TO_I07_EDEFAULT;

	/**
	 * The default value of the '{@link #getFilterTimeI08ToI11() <em>Filter Time I08 To I11</em>}' attribute.
	 * @see #getFilterTimeI08ToI11()
	 */
	protected static final FilterTimeUSEC FILTER_TIME_I08_TO_I11_EDEFAULT = FilterTimeUSEC.FILTER_TIME300USEC;

	/**
	 * The cached value of the '{@link #getFilterTimeI08ToI11() <em>Filter Time I08 To I11</em>}' attribute.
	 * @see #getFilterTimeI08ToI11()
	 */
	protected FilterTimeUSEC filterTimeI08ToI11 = FILTER_TIME_I08_TO_I11_EDEFAULT;

	/**
	 * The default value of the '{@link #getFilterTimeI00ToI03() <em>Filter Time I0 0 To I0 3</em>}' attribute.
	 * @see #getFilterTimeI00ToI03()
	 */
	protected static final FilterTimeUSEC FILTER_TIME_I00_TO_I03_EDEFAULT = FilterTimeUSEC.FILTER_TIME300USEC;

	/**
	 * The cached value of the '{@link #getFilterTimeI00ToI03() <em>Filter Time I0 0 To I0 3</em>}' attribute.
	 * @see #getFilterTimeI00ToI03()
	 */
	protected FilterTimeUSEC filterTimeI00ToI03 = FILTER_TIME_I00_TO_I03_EDEFAULT;

	/**
	 * The default value of the '{@link #isReceiverPosition() <em>Receiver Position</em>}' attribute.
	 * @see #isReceiverPosition()
	 */
	protected static final boolean RECEIVER_POSITION_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isReceiverPosition() <em>Receiver Position</em>}' attribute.
	 * @see #isReceiverPosition()
	 */
	protected boolean receiverPosition = RECEIVER_POSITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getOverRunDistanceForProtectionArea() <em>Over Run Distance For Protection Area</em>}' attribute.
	 * @see #getOverRunDistanceForProtectionArea()
	 */
	protected static final OverrunDistance OVER_RUN_DISTANCE_FOR_PROTECTION_AREA_EDEFAULT = OverrunDistance.FOURTEEN_MM;

	/**
	 * The cached value of the '{@link #getOverRunDistanceForProtectionArea() <em>Over Run Distance For Protection Area</em>}' attribute.
	 * @see #getOverRunDistanceForProtectionArea()
	 */
	protected OverrunDistance overRunDistanceForProtectionArea = OVER_RUN_DISTANCE_FOR_PROTECTION_AREA_EDEFAULT;

	/**
	 * The default value of the '{@link #getFilterTimeI00ToI11() <em>Filter Time I0 0 To I1 1</em>}' attribute.
	 * @see #getFilterTimeI00ToI11()
	 */
	protected static final FilterTimeUSEC FILTER_TIME_I00_TO_I11_EDEFAULT = FilterTimeUSEC.FILTER_TIME300USEC;

	/**
	 * The cached value of the '{@link #getFilterTimeI00ToI11() <em>Filter Time I0 0 To I1 1</em>}' attribute.
	 * @see #getFilterTimeI00ToI11()
	 */
	protected FilterTimeUSEC filterTimeI00ToI11 = FILTER_TIME_I00_TO_I11_EDEFAULT;

	/**
	 * The default value of the '{@link #getPulseStretchingTimeI00ToI07() <em>Pulse Stretching Time I00To I07</em>}' attribute.
	 * @see #getPulseStretchingTimeI00ToI07()
	 */
	protected static final PulseStretchingTimeMS PULSE_STRETCHING_TIME_I00_TO_I07_EDEFAULT = PulseStretchingTimeMS.PULSE_STRETCH_TIME50MS;

	/**
	 * The cached value of the '{@link #getPulseStretchingTimeI00ToI07() <em>Pulse Stretching Time I00To I07</em>}' attribute.
	 * @see #getPulseStretchingTimeI00ToI07()
	 */
	protected PulseStretchingTimeMS pulseStretchingTimeI00ToI07 = PULSE_STRETCHING_TIME_I00_TO_I07_EDEFAULT;

	/**
	 * The default value of the '{@link #getFcuModuleMode() <em>Fcu Module Mode</em>}' attribute.
	 * @see #getFcuModuleMode()
	 */
	protected static final FCUModuleModeType FCU_MODULE_MODE_EDEFAULT = FCUModuleModeType.FAST_MODE;

	/**
	 * The cached value of the '{@link #getFcuModuleMode() <em>Fcu Module Mode</em>}' attribute.
	 * @see #getFcuModuleMode()
	 */
	protected FCUModuleModeType fcuModuleMode = FCU_MODULE_MODE_EDEFAULT;

	/**
	 * The default value of the '{@link #isEfaiTestValueEnabled() <em>Efai Test Value Enabled</em>}' attribute.
	 * @see #isEfaiTestValueEnabled()
	 */
	protected static final boolean EFAI_TEST_VALUE_ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEfaiTestValueEnabled() <em>Efai Test Value Enabled</em>}' attribute.
	 * @see #isEfaiTestValueEnabled()
	 */
	protected boolean efaiTestValueEnabled = EFAI_TEST_VALUE_ENABLED_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	protected EClass eStaticClass() {
		return HwconfigPackage.Literals.IO_MODULE;
	}
	
    public static Logger getLogger() {
        return PlatformCorePlugin.getLogger(IOModuleImpl.class);
    }

	/**
	 * Returns the periphery module current consumption.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public int getPeripheryModuleCurrentConsumption() {
		return getModuleConfig().getPeripheryModuleCurrentConsumption();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getPeripheryLoadCurrentConsumption() {
		return peripheryLoadCurrentConsumption;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPeripheryLoadCurrentConsumption(int newPeripheryLoadCurrentConsumption) {
		int oldPeripheryLoadCurrentConsumption = peripheryLoadCurrentConsumption;
		peripheryLoadCurrentConsumption = newPeripheryLoadCurrentConsumption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldPeripheryLoadCurrentConsumption, peripheryLoadCurrentConsumption));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public OpenCircuitType getOpenCircuitDetection() {
		return openCircuitDetection;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setOpenCircuitDetection(OpenCircuitType newOpenCircuitDetection) {
		OpenCircuitType oldOpenCircuitDetection = openCircuitDetection;
		openCircuitDetection = newOpenCircuitDetection == null ? OPEN_CIRCUIT_DETECTION_EDEFAULT : newOpenCircuitDetection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldOpenCircuitDetection, openCircuitDetection));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Input> getInputs() {
		if (inputs == null) {
			inputs = new EObjectContainmentEList<Input>(Input.class, this, 25);
		}
		return inputs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Output> getOutputs() {
		if (outputs == null) {
			outputs = new EObjectContainmentEList<Output>(Output.class, this, 26);
		}
		return outputs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FilterTimeUSEC getFilterTimeI00toI07() {
		return filterTimeI00toI07;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setFilterTimeI00toI07(FilterTimeUSEC newFilterTimeI00toI07) {
		FilterTimeUSEC oldFilterTimeI00toI07 = filterTimeI00toI07;
		filterTimeI00toI07 = newFilterTimeI00toI07 == null ? FILTER_TIME_I0_0TO_I07_EDEFAULT : newFilterTimeI00toI07;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldFilterTimeI00toI07, filterTimeI00toI07));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FilterTimeUSEC getFilterTimeI08ToI11() {
		return filterTimeI08ToI11;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setFilterTimeI08ToI11(FilterTimeUSEC newFilterTimeI08ToI11) {
		FilterTimeUSEC oldFilterTimeI08ToI11 = filterTimeI08ToI11;
		filterTimeI08ToI11 = newFilterTimeI08ToI11 == null ? FILTER_TIME_I08_TO_I11_EDEFAULT : newFilterTimeI08ToI11;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldFilterTimeI08ToI11, filterTimeI08ToI11));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FilterTimeUSEC getFilterTimeI00ToI03() {
		return filterTimeI00ToI03;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setFilterTimeI00ToI03(FilterTimeUSEC newFilterTimeI00ToI03) {
		FilterTimeUSEC oldFilterTimeI00ToI03 = filterTimeI00ToI03;
		filterTimeI00ToI03 = newFilterTimeI00ToI03 == null ? FILTER_TIME_I00_TO_I03_EDEFAULT : newFilterTimeI00ToI03;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldFilterTimeI00ToI03, filterTimeI00ToI03));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isReceiverPosition() {
		return receiverPosition;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setReceiverPosition(boolean newReceiverPosition) {
		boolean oldReceiverPosition = receiverPosition;
		receiverPosition = newReceiverPosition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldReceiverPosition, receiverPosition));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public OverrunDistance getOverRunDistanceForProtectionArea() {
		return overRunDistanceForProtectionArea;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setOverRunDistanceForProtectionArea(OverrunDistance newOverRunDistanceForProtectionArea) {
		OverrunDistance oldOverRunDistanceForProtectionArea = overRunDistanceForProtectionArea;
		overRunDistanceForProtectionArea = newOverRunDistanceForProtectionArea == null ? OVER_RUN_DISTANCE_FOR_PROTECTION_AREA_EDEFAULT : newOverRunDistanceForProtectionArea;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldOverRunDistanceForProtectionArea, overRunDistanceForProtectionArea));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FilterTimeUSEC getFilterTimeI00ToI11() {
		return filterTimeI00ToI11;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setFilterTimeI00ToI11(FilterTimeUSEC newFilterTimeI00ToI11) {
		FilterTimeUSEC oldFilterTimeI00ToI11 = filterTimeI00ToI11;
		filterTimeI00ToI11 = newFilterTimeI00ToI11 == null ? FILTER_TIME_I00_TO_I11_EDEFAULT : newFilterTimeI00ToI11;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldFilterTimeI00ToI11, filterTimeI00ToI11));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PulseStretchingTimeMS getPulseStretchingTimeI00ToI07() {
		return pulseStretchingTimeI00ToI07;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPulseStretchingTimeI00ToI07(PulseStretchingTimeMS newPulseStretchingTimeI00ToI07) {
		PulseStretchingTimeMS oldPulseStretchingTimeI00ToI07 = pulseStretchingTimeI00ToI07;
		pulseStretchingTimeI00ToI07 = newPulseStretchingTimeI00ToI07 == null ? PULSE_STRETCHING_TIME_I00_TO_I07_EDEFAULT : newPulseStretchingTimeI00ToI07;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 33, oldPulseStretchingTimeI00ToI07, pulseStretchingTimeI00ToI07));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FCUModuleModeType getFcuModuleMode() {
		return fcuModuleMode;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setFcuModuleMode(FCUModuleModeType newFcuModuleMode) {
		FCUModuleModeType oldFcuModuleMode = fcuModuleMode;
		fcuModuleMode = newFcuModuleMode == null ? FCU_MODULE_MODE_EDEFAULT : newFcuModuleMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 34, oldFcuModuleMode, fcuModuleMode));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isEfaiTestValueEnabled() {
		return efaiTestValueEnabled;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setEfaiTestValueEnabled(boolean newEfaiTestValueEnabled) {
		boolean oldEfaiTestValueEnabled = efaiTestValueEnabled;
		efaiTestValueEnabled = newEfaiTestValueEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 35, oldEfaiTestValueEnabled, efaiTestValueEnabled));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ModuleOperatingModeType getModuleOperatingMode() {
		return moduleOperatingMode;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setModuleOperatingMode(ModuleOperatingModeType newModuleOperatingMode) {
        ModuleOperatingModeType oldModuleOperatingMode = moduleOperatingMode;
        // Fall back to the module's default operating mode if no new mode is given.
        ModuleOperatingModeType defaultForModule = null;
        if (getMetaData() != null) {
            defaultForModule = HwconfigModuleOpModeUtil.getDefaultModuleOperatingMode(getMetaData().getDeviceId());
        }
        moduleOperatingMode = newModuleOperatingMode == null ? defaultForModule : newModuleOperatingMode;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 24, oldModuleOperatingMode, moduleOperatingMode));
	}
	
    /**
     * Sets the operating mode for the assigned hardware module.
     * 
     * @param newModuleOperatingMode
     *            The moduleOperatingMode to set.
     */
    public void setModuleOperatingModeGen(ModuleOperatingModeType newModuleOperatingMode) {
        ModuleOperatingModeType oldModuleOperatingMode = moduleOperatingMode;
        // Fall back to the module's default operating mode if no new mode is given.
        ModuleOperatingModeType defaultForModule = null;
        if (getMetaData() != null) {
            defaultForModule = HwconfigModuleOpModeUtil.getDefaultModuleOperatingMode(getMetaData().getDeviceId());
        }
        moduleOperatingMode = newModuleOperatingMode == null ? defaultForModule : newModuleOperatingMode;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 24, oldModuleOperatingMode, moduleOperatingMode));
    }
    
	/**
	 * This method calculates the STANDARD process image input bit count for the given {@link IOModule}
	 * @return The STANDARD process image input bit count of the {@link IOModule}
	 */
	@Override
	public int getStandardProcessImageInputBitsCount() {
		Integer size = new STProcessImageInputBitCountSwitch(this).doSwitch(this);
		return (null == size) ? 0: size;
	}
	
	/**
	 * This method calculates the STANDARD process image output bit count for the given {@link IOModule}
	 * @return The STANDARD process image output bit count of the {@link IOModule}
	 */
	@Override
	public int getStandardProcessImageOutputBitsCount() {
		Integer size = new STProcessImageOutputBitCountSwitch(this).doSwitch(this);
		return (null == size) ? 0: size;
	}
    
    /**
     * This method finds the default operating mode based on the module configuration
     * @return ModuleOperatingModeType Enum for default operating mode
     */
    @Override
    public ModuleOperatingModeType getDefaultOperatingMode() {
        return ModuleOperatingModeType.getByName(getModuleConfig().getOperatingMode());
    }
    
    /**
     * Checks whether the pulse stretching mode is configured for an FCU module whose
     * assigned device does not support pulse stretching.
     * 
     * In case there's no device assigned yet, false is returned.
     * 
     * @return boolean, true if error required.
     */
    @Override
    public boolean isFCUPulseStretchingErrorRequired(){
    	/*If isErrorRequired returns true, module status shows "NOK"*/
    	boolean isErrorRequired = false;
    	
    	if ( this.getProductClass().equals("312435")) {
    		IOModule fcuModule = this;
    		if (fcuModule.getFcuModuleMode().equals(FCUModuleModeType.PULSE_STRETCH_MODE)) {
	    		HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(fcuModule);
	    		Device device = HwconfigModelUtils.getDevice(hardwareDevice);
				if (device != null) {
					if(!HwconfigDDFUtils.deviceSupportsFCUPulseStretching(device.getOrderNo(), device.getReleaseCycleNumber())) {
						isErrorRequired = true;
					}
				}
    		}
    	}
    	return isErrorRequired;
    }

    /**
     * In case input EIX31/32 is configured as encoder input, and used position resolution impulses is bigger than used length unit per time this method shall return true, otherwise false
     * @return true, in case use position resolution impulses is bigger than used length unit per time, otherwise false.
     */
    @Override
    public boolean isEncoderPositionResolutionWarningRequired(){

    	if ( this.getProductClass().equals("312433") || this.getProductClass().equals("312434")) {
    		Input eix = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
    		if (eix.getPositionResolution_Unit_KFEI() > eix.getPositionResolution_Increments_KFEI())
    			return true;
    	}  		

    	return false;
    }

    /**
     * In case input EIX31/32 is configured as encoder input, and used speed resolution impulses is bigger than used length unit per time this method shall return true, otherwise false
     * @return true, in case use speed resolution impulses is bigger than used length unit per time, otherwise false.
     */
    @Override
    public boolean isEncoderSpeedResolutionWarningRequired(){

    	if (this.getProductClass().equals("312433") || this.getProductClass().equals("312434")) {
    		Input eix = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
    		if (eix.getSpeedResolution_PositionOverTime_KFEI() > eix.getSpeedResolution_mHz_KFEI())
    			return true;
    	}  		

    	return false;
    }
 
    /**
     * Do the actual calculation.
     * 
     * @param numScaling
     * @param denScaling
     * @param sensorResolution
     * @param numTime
     * @param denTime
     * @param isUseUserDefinedUnitSpeed
     * @param standStillSpeedProximitySwitch
     * @return
     */
	private long doCalculation7PassinginStandStillSpeed(double numScaling, double denScaling, double sensorResolution,
			double numTime, double denTime, boolean isUseUserDefinedUnitSpeed, long standStillSpeedProximitySwitch) {
		
        if (isUseUserDefinedUnitSpeed == false) {
        	/*If speed scale mode is disabled, then direct value shall be filled*/
        	return standStillSpeedProximitySwitch;
        }
        
    	BigDecimal standStillSpeedProximitySwitchBd = new BigDecimal(standStillSpeedProximitySwitch);
        BigDecimal denScalingBd = new BigDecimal(denScaling);
        BigDecimal numScalingBd = new BigDecimal(numScaling);
        BigDecimal numTimeBd = new BigDecimal(numTime);
        BigDecimal denTimeBd = new BigDecimal(denTime);
        BigDecimal sensorResolutionBd = new BigDecimal(sensorResolution);
        BigDecimal oneThousand = new BigDecimal(1000);
    	
        //This will return the distance value in user defined unit length
        BigDecimal distanceIncrement = denScalingBd.divide(numScalingBd, 20, RoundingMode.HALF_UP);
        
        //This will return the frequency value
        BigDecimal factor = sensorResolutionBd.multiply(numTimeBd.divide(denTimeBd, 20, RoundingMode.HALF_UP)).multiply(oneThousand).multiply(standStillSpeedProximitySwitchBd);
         
        distanceIncrement = distanceIncrement.multiply(factor);
        //Truncates the fractional value
        long result = (long)Math.floor(distanceIncrement.doubleValue());
    	return result;
	}
    
    /**
     * In case input EIX31/32 is configured as encoder input, and the converted standstill speed proximity switch value is bigger than the max. frequency AB this method shall return true, otherwise false.
     * @return true, in case the converted standstill speed proximity switch value is bigger than the max. frequency AB.
     */
    @Override
    public boolean isEncoderStandstillSpeedProxSwitchErrorRequired(){

    	if ( this.getProductClass().equals("312433") || this.getProductClass().equals("312434")) {
    		Input eix = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());

    		double numScaling = eix.getScalingNumerator_KFEI();
            double denScaling = eix.getScalingDenominator_KFEI();
            double sensorResolution = eix.getIncrementsPerRevolution_KFEI();
            double numTime = eix.getTimeNumerator_KFEI();
            double denTime = eix.getTimeDenominator_KFEI();
            boolean isUseUserDefinedUnitSpeed =  eix.isUseUserDefinedUnitForSpeed_KFEI();
            long standStillSpeedProximitySwitch = eix.getStandStillSpeedProxSwitch_KFEI();
            
            long standStillSpeedProximitySwitchConverted = doCalculation7PassinginStandStillSpeed(numScaling, denScaling, sensorResolution, numTime, denTime, isUseUserDefinedUnitSpeed, standStillSpeedProximitySwitch);
            getLogger().debug("Validation cutoff frequency is " + standStillSpeedProximitySwitchConverted + " mhz");
    		if (standStillSpeedProximitySwitchConverted > eix.getMaxFrequencyAB_KFEI())
    			return true;
    		
    	}
    	return false;
    }    
    
    /**
     * In case input EIX31/32 is configured as encoder input, and used track SU max is <100 this method shall return true, otherwise false
     * @return true, in case use track SU max is <100
     */
    @Override
    public boolean isEITrackSUmaxLessThan100ErrorRequired(){
    	if ( this.getProductClass().equals("312433") || this.getProductClass().equals("312434")) {
    		Input eix = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
    		if (eix.getTrackSUMax_KFEI() < 100)
    			return true;
    	}     	
    	return false;
    }
    
    /**
     * In case input EIX31/32 is configured as encoder input, and used track SU min is >29900 this method shall return true, otherwise false
     * @return true, in case use track SU min is >29900
     */
    @Override
    public boolean isEITrackSUminGreaterThan29900ErrorRequired(){

    	if ( this.getProductClass().equals("312433") || this.getProductClass().equals("312434")) {
    		Input eix = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
    		if (eix.getTrackSUMin_KFEI() > 29900)
    			return true;
    	}  		
    	return false;
    }
    
    /**
     * In case input EIX31/32 is configured as encoder input, and used cut-off frequency is bigger than max. sensor frequency this method shall return true, otherwise false
     * @return true, in case use cut-off frequency is bigger than max. sensor frequency.
     */
    @Override
    public boolean isMaxFrequencyErrorRequired(){

    	if ( this.getProductClass().equals("312433") || this.getProductClass().equals("312434")) {
    		Input eix = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
    		if (eix.getMaxFrequencyAB_KFEI() > eix.getMaxSpeedValue_mHz_KFEI())
    			return true;
    	}  		

    	return false;
    }
    
    
    /**
     * In case input SSM0 speed limit is greater than the respective encoder max speed; or tolerance detection is active and speed limit + tolerance value in % is greater than the respective encoder max speed then an error is required
     * @return true, in case max speed limit is not in range of encoder max speed
     */
    @Override
    public boolean isMaxSpeedErrorRequired(){
    	/*If isErrorRequired returns true, module status shows "NOK" */
    	boolean isErrorRequired = false;
    	
    	if(this.getProductClass().equals("312433") || this.getProductClass().equals("312434")){
    		Input inputSSM0 = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM0.getIndex());
    		Input eix = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
    		
    		//Check if the user has selected User Defined Unit or not
    		if (eix.isUseUserDefinedUnitForSpeed_KFEI()){
    			
    			//Is tolerance detection enabled
    			if (inputSSM0.isActivateToleranceZone_KFEI()){
    				
    				if (inputSSM0.getMaximumSpeed_KFEI() + 
    						(inputSSM0.getToleranceValue_KFEI() / 100.0)* inputSSM0.getMaximumSpeed_KFEI()
    						> eix.getMaxSpeedValue_PositionOverTime_KFEI())
    					isErrorRequired = true;
    			}
    			
    			//Tolerance detection is not enabled
    			else{				
    				if (inputSSM0.getMaximumSpeed_KFEI()> eix.getMaxSpeedValue_PositionOverTime_KFEI())
    					isErrorRequired = true;
    			}
    		}
    		
    		//If UserDefinedUnitForSpeed is not enabled
    		else{
    			//Is tolerance detection enabled
    			if (inputSSM0.isActivateToleranceZone_KFEI()){
    				
    				if (inputSSM0.getMaximumSpeed_KFEI() + 
    						(inputSSM0.getToleranceValue_KFEI() / 100.0)* inputSSM0.getMaximumSpeed_KFEI()
    						> eix.getMaxSpeedValue_mHz_KFEI())
    					isErrorRequired = true;
    			}
    			
    			//Tolerance detection is not enabled
    			else{				
    				if (inputSSM0.getMaximumSpeed_KFEI() > eix.getMaxSpeedValue_mHz_KFEI())
    					isErrorRequired = true;
    			}

    		}
    	}  		
    	return isErrorRequired;
    }

    /**
     * In case input SS1M standstill value is greater than the respective encoder maximum speed an error is required
     * @return true, in case the standstill value is greater than the respective encoder maximum speed.
     */
    @Override
    public boolean isStandStillLimitErrorRequired(){

    	if(this.getProductClass().equals("312433") || this.getProductClass().equals("312434")){
    		Input inputSS1M = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SS1M.getIndex());
    		Input eix = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());

    		//Check if the standstill value is greater than the respective encoder maximum speed
			if (inputSS1M.getStandStillSTO_KFEI()> eix.getMaxSpeedValue_PositionOverTime_KFEI())
				return true;

    	}

    	return false;
    }
    
    
     /*
     * For SDIM, the Tolerance Pos. should be less than or equal to the max. position value of the encoder input.
     */
    @Override
    public boolean isSDIMTolerancePositiveErrorRequired(){

    	if(this.getProductClass().equals("312433") || this.getProductClass().equals("312434")){
    		Input inputSDIM = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SDIM.getIndex()); 
    		Input eix = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
    	
    		if(inputSDIM.getTolerancePos_KFEI() > eix.getMaxPositionValue_Unit_KFEI())
    			return true;
    		
    	}

    	return false;
    }
    
    
    /*
     * For SDIM, the Tolerance Neg. should be less than or equal to the max. position value of the encoder input.
     */
    @Override
    public boolean isSDIMToleranceNegativeErrorRequired(){

    	if(this.getProductClass().equals("312433") || this.getProductClass().equals("312434")){
    		Input inputSDIM = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SDIM.getIndex()); 
    		Input eix = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
    	
    		if(inputSDIM.getToleranceNeg_KFEI() > eix.getMaxPositionValue_Unit_KFEI())
    			return true;
    		
    	}    	

    	return false;
    }
    
    
    /*
     * For SOSM, the Tolerance Pos. should be less than or equal to the max. position value of the encoder input.
     */
    @Override
    public boolean isSOSMTolerancePositiveErrorRequired(){

    	if(this.getProductClass().equals("312433") || this.getProductClass().equals("312434")){
    		Input inputSOSM = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SOSM.getIndex()); 
    		Input eix = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
    	
    		if(inputSOSM.getTolerancePos_KFEI() > eix.getMaxPositionValue_Unit_KFEI())
    			return true;
    		
    	}    	

    	return false;
    }
    
    
    /*
     * For SOSM, the Tolerance Neg. should be less than or equal to the max. position value of the encoder input.
     */
    @Override
    public boolean isSOSMToleranceNegativeErrorRequired(){

    	if(this.getProductClass().equals("312433") || this.getProductClass().equals("312434")){
    		Input inputSOSM = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SOSM.getIndex()); 
    		Input eix = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
    	
    		if(inputSOSM.getToleranceNeg_KFEI() > eix.getMaxPositionValue_Unit_KFEI())
    			return true;
    		
    	}    	

    	return false;
    }
    
    
    /*
     * Error if the max. speed value in mHz of the encoder input is greater than 4,294,967,295.
     */
    @Override
    public boolean isMaxPositionErrorRequired(){

    	if(this.getProductClass().equals("312433") || this.getProductClass().equals("312434")){
    		Input eix = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex()); 
    	
    		if(eix.getMaxSpeedValue_mHz_KFEI() > 4294967295L)
    			return true;
    		
    	}

    	return false;
    }
    
    
    /*
     * Error if the speed resolution in mHz of the encoder input is greater than 4,294,967,295.
     */
    @Override
    public boolean isResolutionPositionErrorRequired(){

    	if(this.getProductClass().equals("312433") || this.getProductClass().equals("312434")){
    		Input eix = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
    		
    		if(eix.getSpeedResolution_mHz_KFEI() > 4294967295L)
    			return true;
    		
    	}    
    	
    	return false;
    }
    
    
    /*
     * Error if the max. speed value in mHz of the encoder input is greater than 4,294,967,295.
     */
    @Override
    public boolean isMaxSpeedMhzErrorRequired(){

    	if(this.getProductClass().equals("312433") || this.getProductClass().equals("312434")){
    		Input eix = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
    		
    		if(eix.getMaxSpeedValue_mHz_KFEI() > 4294967295L)
    			return true;
    		
    	}    
    	
    	return false;
    }
    
    
    /*
     * Error if the speed resolution in mHz of the encoder input is greater than 4,294,967,295.
     */
    @Override
    public boolean isSpeedResolutionMhzErrorRequired(){

    	if(this.getProductClass().equals("312433") || this.getProductClass().equals("312434")){
    		Input eix = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
    		
    		if(eix.getSpeedResolution_mHz_KFEI() > 4294967295L)
    			return true;
    		
    	}    
    	
    	return false;
    }
    
    /*
     * If the tolerance zone of SSM0 is active and its tolerance period is less than the tolerance time, an error is required
     */
    @Override
    public boolean isSSM0TolerancePeriodLessThanTimeErrorRequired(){

    	if(this.getProductClass().equals("312433") || this.getProductClass().equals("312434")){
    		Input ssm0Input = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM0.getIndex()); 
    		
    		if(ssm0Input.isActivateToleranceZone_KFEI()) {
				if (ssm0Input.getTolerancePeriod_KFEI() < ssm0Input.getToleranceTime_KFEI())
					return true;
    		}
    	}

    	return false;
    }
    
    /*
     * If the tolerance zone of SSM1 is active and its tolerance period is less than the tolerance time, an error is required
     */
    @Override
    public boolean isSSM1TolerancePeriodLessThanTimeErrorRequired(){

    	if(this.getProductClass().equals("312433") || this.getProductClass().equals("312434")){
    		Input ssm1Input = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM1.getIndex()); 
    		
    		if(ssm1Input.isActivateToleranceZone_KFEI()) {
				if (ssm1Input.getTolerancePeriod_KFEI() < ssm1Input.getToleranceTime_KFEI())
					return true;
    		}
    	}

    	return false;
    }
    
    /*
     * If the tolerance zone of SSRM is active and its tolerance period is less than the tolerance time, an error is required
     */
    @Override
    public boolean isSSRMTolerancePeriodLessThanTimeErrorRequired(){

    	if(this.getProductClass().equals("312433") || this.getProductClass().equals("312434")){
    		Input ssrmInput = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSRM.getIndex()); 
    		
    		if(ssrmInput.isActivateToleranceZone_KFEI()) {
				if (ssrmInput.getTolerancePeriod_KFEI() < ssrmInput.getToleranceTime_KFEI())
					return true;
    		}
    	}

    	return false;
    }
    
	@Override
	public boolean isEISensorResolutionBelowMinimumErrorRequired() {

		/*  If the encoder input is configured for a rotary encoder sensor type with limited resolution and the sensor resolution is below 6, an error is required.
		 */
    	if(this.getProductClass().equals("312433") || this.getProductClass().equals("312434")){
    		
    		Input eix = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
    		
    		if (HwconfigModelUtils.isSensorRotaryEncoderLimitedResolutionType(eix.getSensorType_KFEI()))
    				if(eix.getSensorResolution_KFEI().compareTo(BigDecimal.valueOf(6))==-1)
    					return true;

    	}
		return false;
	}
    
	/*
     * If Track S is configured and Track SU max is not a multiple of 100, an error is required.
     */
	@Override
	public boolean isEITrackSUmaxErrorRequired(){

		if(this.getProductClass().equals("312433") || this.getProductClass().equals("312434")){
    		Input eix = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
    		if (eix.isTrackSConfigured_KFEI())
    			if( eix.getTrackSUMax_KFEI() % 100 != 0)
    				return true;
    	}     
    	
    	return false;
    }
	
	/*
     * If Track S is configured and Track SU min is not a multiple of 100, an error is required.
     */
	@Override
	public boolean isEITrackSUminErrorRequired(){

		if(this.getProductClass().equals("312433") || this.getProductClass().equals("312434")){
    		Input eix = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
    		if (eix.isTrackSConfigured_KFEI())
    			if( eix.getTrackSUMin_KFEI() % 100 != 0)
    				return true;
    	}     
    	
    	return false;
    }
	
	/*
     * If  the Track SU min value  is equal to or greater than SU max value  display there must be an error
     */
	@Override
	public boolean iskfEIEITrackSUminNotLessThanSUmaxErrorRequired(){

		if(this.getProductClass().equals("312433") || this.getProductClass().equals("312434")){
    		Input eix = (Input) this.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
    		if (eix.isTrackSConfigured_KFEI())
    			if(eix.getTrackSUMin_KFEI() >= eix.getTrackSUMax_KFEI())
    				return true;
    	}     
    	
    	return false;
    }
	
	/**
     * {@inheritDoc}
     *
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated 
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 25:
                return ((InternalEList<?>)getInputs()).basicRemove(otherEnd, msgs);
            case 26:
                return ((InternalEList<?>)getOutputs()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * {@inheritDoc}
     *
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 21:
                return getPeripheryModuleCurrentConsumption();
            case 22:
                return getPeripheryLoadCurrentConsumption();
            case 23:
                return getOpenCircuitDetection();
            case 24:
                return getModuleOperatingMode();
            case 25:
                return getInputs();
            case 26:
                return getOutputs();
            case 27:
                return getFilterTimeI00toI07();
            case 28:
                return getFilterTimeI08ToI11();
            case 29:
                return getFilterTimeI00ToI03();
            case 30:
                return isReceiverPosition();
            case 31:
                return getOverRunDistanceForProtectionArea();
            case 32:
                return getFilterTimeI00ToI11();
            case 33:
            	return getPulseStretchingTimeI00ToI07();
            case 34:
            	return getFcuModuleMode();
            case 35:
            	return isEfaiTestValueEnabled();
      }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * {@inheritDoc}
     *
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 22:
                setPeripheryLoadCurrentConsumption((Integer)newValue);
                return;
            case 23:
                setOpenCircuitDetection((OpenCircuitType)newValue);
                return;
            case 24:
                setModuleOperatingMode((ModuleOperatingModeType)newValue);
                return;
            case 25:
                getInputs().clear();
                getInputs().addAll((Collection<? extends Input>)newValue);
                return;
            case 26:
                getOutputs().clear();
                getOutputs().addAll((Collection<? extends Output>)newValue);
                return;
            case 27:
                setFilterTimeI00toI07((FilterTimeUSEC)newValue);
                return;
            case 28:
                setFilterTimeI08ToI11((FilterTimeUSEC)newValue);
                return;
            case 29:
                setFilterTimeI00ToI03((FilterTimeUSEC)newValue);
                return;
            case 30:
                setReceiverPosition((Boolean)newValue);
                return;
            case 31:
                setOverRunDistanceForProtectionArea((OverrunDistance)newValue);
                return;
            case 32:
                setFilterTimeI00ToI11((FilterTimeUSEC)newValue);
                return;
            case 33:
            	setPulseStretchingTimeI00ToI07((PulseStretchingTimeMS)newValue);
            	return;
            case 34:
            	setFcuModuleMode((FCUModuleModeType)newValue);
            	return;
            case 35:
            	setEfaiTestValueEnabled((Boolean)newValue);
            	return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * {@inheritDoc}
     *
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 22:
                setPeripheryLoadCurrentConsumption(PERIPHERY_LOAD_CURRENT_CONSUMPTION_EDEFAULT);
                return;
            case 23:
                setOpenCircuitDetection(OPEN_CIRCUIT_DETECTION_EDEFAULT);
                return;
            case 24:
                setModuleOperatingMode(MODULE_OPERATING_MODE_EDEFAULT);
                return;
            case 25:
                getInputs().clear();
                return;
            case 26:
                getOutputs().clear();
                return;
            case 27:
                setFilterTimeI00toI07(FILTER_TIME_I0_0TO_I07_EDEFAULT);
                return;
            case 28:
                setFilterTimeI08ToI11(FILTER_TIME_I08_TO_I11_EDEFAULT);
                return;
            case 29:
                setFilterTimeI00ToI03(FILTER_TIME_I00_TO_I03_EDEFAULT);
                return;
            case 30:
                setReceiverPosition(RECEIVER_POSITION_EDEFAULT);
                return;
            case 31:
                setOverRunDistanceForProtectionArea(OVER_RUN_DISTANCE_FOR_PROTECTION_AREA_EDEFAULT);
                return;
            case 32:
                setFilterTimeI00ToI11(FILTER_TIME_I00_TO_I11_EDEFAULT);
                return;
            case 33:
            	setPulseStretchingTimeI00ToI07(PULSE_STRETCHING_TIME_I00_TO_I07_EDEFAULT);
            	return;
            case 34:
            	setFcuModuleMode(FCU_MODULE_MODE_EDEFAULT);
            	return;
            case 35:
            	setEfaiTestValueEnabled(EFAI_TEST_VALUE_ENABLED_EDEFAULT);
            	return;
         }
        super.eUnset(featureID);
    }

    /**
     * {@inheritDoc}
     *
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @SuppressWarnings("cast")
	@Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 21:
                return (int)getPeripheryModuleCurrentConsumption() != PERIPHERY_MODULE_CURRENT_CONSUMPTION_EDEFAULT;
            case 22:
                return peripheryLoadCurrentConsumption != PERIPHERY_LOAD_CURRENT_CONSUMPTION_EDEFAULT;
            case 23:
                return openCircuitDetection != OPEN_CIRCUIT_DETECTION_EDEFAULT;
            case 24:
                return moduleOperatingMode != MODULE_OPERATING_MODE_EDEFAULT;
            case 25:
                return inputs != null && !inputs.isEmpty();
            case 26:
                return outputs != null && !outputs.isEmpty();
            case 27:
                return filterTimeI00toI07 != FILTER_TIME_I0_0TO_I07_EDEFAULT;
            case 28:
                return filterTimeI08ToI11 != FILTER_TIME_I08_TO_I11_EDEFAULT;
            case 29:
                return filterTimeI00ToI03 != FILTER_TIME_I00_TO_I03_EDEFAULT;
            case 30:
                return receiverPosition != RECEIVER_POSITION_EDEFAULT;
            case 31:
                return overRunDistanceForProtectionArea != OVER_RUN_DISTANCE_FOR_PROTECTION_AREA_EDEFAULT;
            case 32:
                return filterTimeI00ToI11 != FILTER_TIME_I00_TO_I11_EDEFAULT;
            case 33:
            	return pulseStretchingTimeI00ToI07 != PULSE_STRETCHING_TIME_I00_TO_I07_EDEFAULT;
            case 34:
            	return fcuModuleMode != FCU_MODULE_MODE_EDEFAULT;
            case 35:
            	return efaiTestValueEnabled != EFAI_TEST_VALUE_ENABLED_EDEFAULT;
          }
        return super.eIsSet(featureID);
    }

    /**
     * {@inheritDoc}
     *
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (peripheryLoadCurrentConsumption: ");
        result.append(peripheryLoadCurrentConsumption);
        result.append(", openCircuitDetection: ");
        result.append(openCircuitDetection);
        result.append(", moduleOperatingMode: ");
        result.append(moduleOperatingMode);
        result.append(", filterTimeI00toI07: ");
        result.append(filterTimeI00toI07);
        result.append(", filterTimeI08ToI11: ");
        result.append(filterTimeI08ToI11);
        result.append(", filterTimeI00ToI03: ");
        result.append(filterTimeI00ToI03);
        result.append(", receiverPosition: ");
        result.append(receiverPosition);
        result.append(", OverRunDistanceForProtectionArea: ");
        result.append(overRunDistanceForProtectionArea);
        result.append(", filterTimeI00ToI11: ");
        result.append(filterTimeI00ToI11);
        result.append(", pulseStretchingTimeI00ToI07: ");
        result.append(pulseStretchingTimeI00ToI07);
        result.append(", fcuModuleMode: ");
        result.append(fcuModuleMode);
        result.append(", efaiTestValueEnabled: ");
        result.append(efaiTestValueEnabled);
        result.append(')');
        return result.toString();
    }

    public void assignIONames() {
        if (!getInputs().isEmpty()) {
            int i = 0;
            for (Iterator<?> iter = getInputs().iterator(); iter.hasNext();) {
                Input input = (Input) iter.next();
                input.setName("" + i);
                i++;
            }
        }
        if (!getOutputs().isEmpty()) {
            int i = 0;
            for (Iterator<?> iter = getOutputs().iterator(); iter.hasNext();) {
                Output output = (Output) iter.next();
                output.setName("" + i);
                i++;
            }
        }
    }
} // IOModuleImpl
