package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.CounterEvaluationType;
import com.dravera.pas.hwconfig.model.DataFrameType;
import com.dravera.pas.hwconfig.model.DuplexType;
import com.dravera.pas.hwconfig.model.FilterType;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.INCFunctionType;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.KFEI_SensorType;
import com.dravera.pas.hwconfig.model.MultipleEvaluationType;
import com.dravera.pas.hwconfig.model.PulseStretchType;
import com.dravera.pas.hwconfig.model.ReferenceTemperatureMeasuringType;
import com.dravera.pas.hwconfig.model.SerialTransmissionType;
import com.dravera.pas.hwconfig.model.StatusInputType;
import com.dravera.pas.hwconfig.model.StopBitsType;
import com.dravera.pas.hwconfig.model.SwitchType;
import com.dravera.pas.hwconfig.model.TestPulseType;
import com.dravera.pas.hwconfig.model.ThermoADCRawType;
import com.dravera.pas.hwconfig.model.ThermoConnectionType;
import com.dravera.pas.hwconfig.model.ThermoFilterType;
import com.dravera.pas.hwconfig.model.ThermoRTDMeasuringRangeType;
import com.dravera.pas.hwconfig.model.ThermoTCMeasuringRangeType;
import com.dravera.pas.hwconfig.model.TransmissionType;
import com.dravera.pas.hwconfig.model.WireBreakDetectionType;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import java.math.BigDecimal;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Input</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.InputImpl#getClamp <em>Clamp</em>}
 * </li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#isManufacturerScaling
 * <em>Manufacturer Scaling</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#isUserScaling <em>User
 * Scaling</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#isSignPresentation
 * <em>Sign Presentation</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#isRangeMonitoring <em>Range
 * Monitoring</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#isADCRawValue <em>ADC Raw
 * Value</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#isLimit1Monitoring <em>
 * Limit1 Monitoring</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#isLimit2Monitoring <em>
 * Limit2 Monitoring</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#isFilter <em>Filter</em>}
 * </li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getFilterCharacteristic
 * <em>Filter Characteristic</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getManufacturerScalingOffset
 * <em>Manufacturer Scaling Offset</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getManufacturerScalingGain
 * <em>Manufacturer Scaling Gain</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getUserScalingOffset <em>
 * User Scaling Offset</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getUserScalingGain <em>
 * User Scaling Gain</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getUpperLimitValue <em>
 * Upper Limit Value</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getLowerLimitValue <em>
 * Lower Limit Value</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getLimit1Value <em>Limit1
 * Value</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getLimit2Value <em>Limit2
 * Value</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getADCInitialisationPreset
 * <em>ADC Initialisation Preset</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#isCounterMode <em>Counter
 * Mode</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#isInputBlocking <em>Input
 * Blocking</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getPeriodMeasuringLatchFunctioning
 * <em>Period Measuring Latch Functioning</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getMultipleEvaluation <em>
 * Multiple Evaluation</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getStatusInput <em>Status
 * Input</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getTransmissionRate <em>
 * Transmission Rate</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#isGrayCodeFormat <em>Gray
 * Code Format</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#isDataFrameFaultDetection
 * <em>Data Frame Fault Detection</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getInputDataLength <em>
 * Input Data Length</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getSerialTransmissionRate
 * <em>Serial Transmission Rate</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getDataFrame <em>Data
 * Frame</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getStopBits <em>Stop Bits</em>}
 * </li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#isContinuousSending <em>
 * Continuous Sending</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#isTxXonXoff <em>Tx Xon Xoff</em>}
 * </li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getDuplexOperation <em>
 * Duplex Operation</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#isRTSCTSEnabled <em>RTSCTS
 * Enabled</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#isRxXonXoff <em>Rx Xon Xoff</em>}
 * </li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getTestPulse <em>Test Pulse</em>}
 * </li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getRxBufferLimit <em>Rx
 * Buffer Limit</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getEquipmentID <em>Equipment
 * ID</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getLocationDescription <em>
 * Location Description</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getComment <em>Comment</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getSensorSymbol <em>Sensor
 * Symbol</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getDeviceName <em>Device Name</em>}
 * </li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getSwitchType <em>Switch Type</em>}
 * </li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getThermoFilter <em>Thermo
 * Filter</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getThermoConnection <em>
 * Thermo Connection</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getThermoADCRaw <em>Thermo
 * ADC Raw</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getThermoRTDMeasuringRange
 * <em>Thermo RTD Measuring Range</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getThermoTCMeasuringRange
 * <em>Thermo TC Measuring Range</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getThermoOffsetOnTwoWireMeasurement
 * <em>Thermo Offset On Two Wire Measurement</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getWireBreakDetection <em>
 * Wire Break Detection</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getReferenceTemperatureMeasuring
 * <em>Reference Temperature Measuring</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getThermoManufacturerScalingGain
 * <em>Thermo Manufacturer Scaling Gain</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getThermoUserScalingGain
 * <em>Thermo User Scaling Gain</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getMappingVariable <em>
 * Mapping Variable</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.InputImpl#isEnableCascading_KFEI
 * <em>Enable Cascading Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getToleranceValue_KFEI <em>
 * Tolerance Value Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getToleranceTime_KFEI <em>
 * Tolerance Time Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getTolerancePeriod_KFEI <em>
 * Tolerance Period Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#isActivateToleranceZone_KFEI
 * <em>Activate Tolerance Zone Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getMaximumSpeed_KFEI <em>
 * Maximum Speed Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getStandStillSTO_KFEI <em>
 * Stand Still STO Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getTolerancePos_KFEI <em>
 * Tolerance Pos Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getToleranceNeg_KFEI <em>
 * Tolerance Neg Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getDelayTime_KFEI <em>Delay
 * Time Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getSensorType_KFEI <em>Sensor
 * Type Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getSensorResolution_KFEI <em>
 * Sensor Resolution Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getIncrementsPerRevolution_KFEI
 * <em>Increments Per Revolution Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getMaxFrequencyAB_KFEI <em>
 * Max Frequency AB Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getMaxFrequencyZ_KFEI <em>
 * Max Frequency ZKfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getStandStillSpeedProxSwitch_KFEI
 * <em>Stand Still Speed Prox Switch Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#isTrackSConfigured_KFEI
 * <em>Track SConfigured Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getTrackSUMax_KFEI <em>Track
 * SU Max Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getTrackSUMin_KFEI <em>Track
 * SU Min Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getScalingNumerator_KFEI
 * <em>Scaling Numerator Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getScalingDenominator_KFEI
 * <em>Scaling Denominator Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getPositionUnit_KFEI <em>
 * Position Unit Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getMaxPositionValue_Unit_KFEI
 * <em>Max Position Value Unit Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getPositionResolution_Unit_KFEI
 * <em>Position Resolution Unit Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getMaxPositionValue_Increments_KFEI
 * <em>Max Position Value Increments Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getPositionResolution_Increments_KFEI
 * <em>Position Resolution Increments Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getTimeNumerator_KFEI <em>
 * Time Numerator Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getTimeDenominator_KFEI <em>
 * Time Denominator Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getTimeUnit_KFEI <em>Time
 * Unit Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getMaxSpeedValue_PositionOverTime_KFEI
 * <em>Max Speed Value Position Over Time Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getSpeedResolution_PositionOverTime_KFEI
 * <em>Speed Resolution Position Over Time Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getMaxSpeedValue_mHz_KFEI <em>
 * Max Speed Value mHz Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getSpeedResolution_mHz_KFEI
 * <em>Speed Resolution mHz Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#isUseUserDefinedUnitForPosition_KFEI
 * <em>Use User Defined Unit For Position Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#isUseUserDefinedUnitForSpeed_KFEI
 * <em>Use User Defined Unit For Speed Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#isInvertDirectionOfRotation_KFEI
 * <em>Invert Direction Of Rotation Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getHysteresis_KFEI <em>
 * Hysteresis Kfei</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getPulseStretching <em>Pulse
 * Stretching</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.model.impl.InputImpl#getCounterEvaluation_KFEICV
 * <em>Counter Evaluation Kfeicv</em>}</li>
 * </ul>
 *
 * @generated
 */
public class InputImpl extends IOPointImpl implements Input
{

	/**
	 * The serial version UID
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The default value of the '{@link #getClamp() <em>Clamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getClamp()
	 */
	protected static final String CLAMP_EDEFAULT = null;
	/**
	 * The default value of the '{@link #isManufacturerScaling() <em>Manufacturer
	 * Scaling</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isManufacturerScaling()
	 */
	protected static final boolean MANUFACTURER_SCALING_EDEFAULT = true;
	/**
	 * The default value of the '{@link #isUserScaling() <em>User Scaling</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isUserScaling()
	 */
	protected static final boolean USER_SCALING_EDEFAULT = false;
	/**
	 * The default value of the '{@link #isSignPresentation() <em>Sign
	 * Presentation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isSignPresentation()
	 */
	protected static final boolean SIGN_PRESENTATION_EDEFAULT = false;
	/**
	 * The default value of the '{@link #isRangeMonitoring() <em>Range
	 * Monitoring</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isRangeMonitoring()
	 */
	protected static final boolean RANGE_MONITORING_EDEFAULT = true;
	/**
	 * The default value of the '{@link #isADCRawValue() <em>ADC Raw Value</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isADCRawValue()
	 */
	protected static final boolean ADC_RAW_VALUE_EDEFAULT = false;
	/**
	 * The default value of the '{@link #isLimit1Monitoring() <em>Limit1
	 * Monitoring</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isLimit1Monitoring()
	 */
	protected static final boolean LIMIT1_MONITORING_EDEFAULT = false;
	/**
	 * The default value of the '{@link #isLimit2Monitoring() <em>Limit2
	 * Monitoring</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isLimit2Monitoring()
	 */
	protected static final boolean LIMIT2_MONITORING_EDEFAULT = false;
	/**
	 * The default value of the '{@link #isFilter() <em>Filter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isFilter()
	 */
	protected static final boolean FILTER_EDEFAULT = false;
	/**
	 * The default value of the '{@link #getFilterCharacteristic() <em>Filter
	 * Characteristic</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getFilterCharacteristic()
	 */
	protected static final FilterType FILTER_CHARACTERISTIC_EDEFAULT = FilterType.SECOND_ORDER_FIR;
	/**
	 * The default value of the '{@link #getManufacturerScalingOffset() <em>
	 * Manufacturer Scaling Offset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getManufacturerScalingOffset()
	 */
	protected static final int MANUFACTURER_SCALING_OFFSET_EDEFAULT = 0;
	/**
	 * The default value of the '{@link #getManufacturerScalingGain() <em>
	 * Manufacturer Scaling Gain</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getManufacturerScalingGain()
	 */
	protected static final int MANUFACTURER_SCALING_GAIN_EDEFAULT = 8194;
	/**
	 * The default value of the '{@link #getUserScalingOffset() <em>User Scaling
	 * Offset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getUserScalingOffset()
	 */
	protected static final int USER_SCALING_OFFSET_EDEFAULT = 0;
	/**
	 * The default value of the '{@link #getUserScalingGain() <em>User Scaling
	 * Gain</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getUserScalingGain()
	 */
	protected static final int USER_SCALING_GAIN_EDEFAULT = 256;
	/**
	 * The default value of the '{@link #getUpperLimitValue() <em>Upper Limit
	 * Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getUpperLimitValue()
	 */
	protected static final int UPPER_LIMIT_VALUE_EDEFAULT = 4095;
	/**
	 * The default value of the '{@link #getLowerLimitValue() <em>Lower Limit
	 * Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getLowerLimitValue()
	 */
	protected static final int LOWER_LIMIT_VALUE_EDEFAULT = -4095;
	/**
	 * The default value of the '{@link #getLimit1Value() <em>Limit1 Value</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getLimit1Value()
	 */
	protected static final int LIMIT1_VALUE_EDEFAULT = -32767;
	/**
	 * The default value of the '{@link #getLimit2Value() <em>Limit2 Value</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getLimit2Value()
	 */
	protected static final int LIMIT2_VALUE_EDEFAULT = 32767;
	/**
	 * The default value of the '{@link #getADCInitialisationPreset() <em>ADC
	 * Initialisation Preset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getADCInitialisationPreset()
	 */
	protected static final int ADC_INITIALISATION_PRESET_EDEFAULT = -4096;
	/**
	 * The default value of the '{@link #isCounterMode() <em>Counter Mode</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isCounterMode()
	 */
	protected static final boolean COUNTER_MODE_EDEFAULT = false;
	/**
	 * The default value of the '{@link #isInputBlocking() <em>Input
	 * Blocking</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isInputBlocking()
	 */
	protected static final boolean INPUT_BLOCKING_EDEFAULT = false;
	/**
	 * The default value of the '{@link #getPeriodMeasuringLatchFunctioning() <em>
	 * Period Measuring Latch Functioning</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getPeriodMeasuringLatchFunctioning()
	 */
	protected static final INCFunctionType PERIOD_MEASURING_LATCH_FUNCTIONING_EDEFAULT = INCFunctionType.EXT_LATCH_FUNCTION;
	/**
	 * The default value of the '{@link #getMultipleEvaluation() <em>Multiple
	 * Evaluation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getMultipleEvaluation()
	 */
	protected static final MultipleEvaluationType MULTIPLE_EVALUATION_EDEFAULT = MultipleEvaluationType.QUADRUPLE;
	/**
	 * The default value of the '{@link #getStatusInput() <em>Status Input</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getStatusInput()
	 */
	protected static final StatusInputType STATUS_INPUT_EDEFAULT = StatusInputType.ONE_BIT;
	/**
	 * The default value of the '{@link #getTransmissionRate() <em>Transmission
	 * Rate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getTransmissionRate()
	 */
	protected static final TransmissionType TRANSMISSION_RATE_EDEFAULT = TransmissionType.TWOCENT_KHZ;
	/**
	 * The default value of the '{@link #isGrayCodeFormat() <em>Gray Code
	 * Format</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isGrayCodeFormat()
	 */
	protected static final boolean GRAY_CODE_FORMAT_EDEFAULT = true;
	/**
	 * The default value of the '{@link #isDataFrameFaultDetection() <em>Data Frame
	 * Fault Detection</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isDataFrameFaultDetection()
	 */
	protected static final boolean DATA_FRAME_FAULT_DETECTION_EDEFAULT = true;
	/**
	 * The default value of the '{@link #getInputDataLength() <em>Input Data
	 * Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getInputDataLength()
	 */
	protected static final int INPUT_DATA_LENGTH_EDEFAULT = 24;
	/**
	 * The default value of the '{@link #getSerialTransmissionRate() <em>Serial
	 * Transmission Rate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getSerialTransmissionRate()
	 */
	protected static final SerialTransmissionType SERIAL_TRANSMISSION_RATE_EDEFAULT = SerialTransmissionType.NINE_SIX_KBAUDS;
	/**
	 * The default value of the '{@link #getDataFrame() <em>Data Frame</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getDataFrame()
	 */
	protected static final DataFrameType DATA_FRAME_EDEFAULT = DataFrameType.EIGHT_NONE;
	/**
	 * The default value of the '{@link #getStopBits() <em>Stop Bits</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getStopBits()
	 */
	protected static final StopBitsType STOP_BITS_EDEFAULT = StopBitsType.ONE;
	/**
	 * The default value of the '{@link #isContinuousSending() <em>Continuous
	 * Sending</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isContinuousSending()
	 */
	protected static final boolean CONTINUOUS_SENDING_EDEFAULT = false;
	/**
	 * The default value of the '{@link #isTxXonXoff() <em>Tx Xon Xoff</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isTxXonXoff()
	 */
	protected static final boolean TX_XON_XOFF_EDEFAULT = false;
	/**
	 * The default value of the '{@link #getDuplexOperation() <em>Duplex
	 * Operation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getDuplexOperation()
	 */
	protected static final DuplexType DUPLEX_OPERATION_EDEFAULT = DuplexType.FULL_DUPLEX;
	/**
	 * The default value of the '{@link #isRTSCTSEnabled() <em>RTSCTS
	 * Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isRTSCTSEnabled()
	 */
	protected static final boolean RTSCTS_ENABLED_EDEFAULT = false;
	/**
	 * The default value of the '{@link #isRxXonXoff() <em> Rx Xon Xoff</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isRxXonXoff()
	 */
	protected static final boolean RX_XON_XOFF_EDEFAULT = false;
	/**
	 * The default value of the '{@link #getTestPulse() <em>Test Pulse</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getTestPulse()
	 */
	protected static final TestPulseType TEST_PULSE_EDEFAULT = TestPulseType.TESTPULSE_24V;
	/**
	 * The default value of the '{@link #getRxBufferLimit() <em>Rx Buffer
	 * Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getRxBufferLimit()
	 */
	protected static final int RX_BUFFER_LIMIT_EDEFAULT = 512;
	/**
	 * The default value of the '{@link #getEquipmentID() <em>Equipment ID</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getEquipmentID()
	 */
	protected static final String EQUIPMENT_ID_EDEFAULT = null;
	/**
	 * The default value of the '{@link #getLocationDescription() <em>Location
	 * Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getLocationDescription()
	 */
	protected static final String LOCATION_DESCRIPTION_EDEFAULT = null;
	/**
	 * The default value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getComment()
	 */
	protected static final String COMMENT_EDEFAULT = null;
	/**
	 * The default value of the '{@link #getSensorSymbol() <em>Sensor Symbol</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getSensorSymbol()
	 */
	protected static final String SENSOR_SYMBOL_EDEFAULT = null;
	/**
	 * The default value of the '{@link #getDeviceName() <em>Device Name</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getDeviceName()
	 */
	protected static final String DEVICE_NAME_EDEFAULT = null;
	/**
	 * The default value of the '{@link #getSwitchType() <em>Switch Type</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getSwitchType()
	 */
	protected static final SwitchType SWITCH_TYPE_EDEFAULT = SwitchType.ZERO_SIGNAL;
	/**
	 * The default value of the '{@link #getThermoFilter() <em>Thermo Filter</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getThermoFilter()
	 */
	protected static final ThermoFilterType THERMO_FILTER_EDEFAULT = ThermoFilterType.FILTER_202MS_69DB;
	/**
	 * The default value of the '{@link #getThermoConnection() <em>Thermo
	 * Connection</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getThermoConnection()
	 */
	protected static final ThermoConnectionType THERMO_CONNECTION_EDEFAULT = ThermoConnectionType.THREE_CONDUCTORS;
	/**
	 * The default value of the '{@link #getThermoADCRaw() <em>Thermo ADC Raw</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getThermoADCRaw()
	 */
	protected static final ThermoADCRawType THERMO_ADC_RAW_EDEFAULT = ThermoADCRawType.NO_RAW_VALUE;
	/**
	 * The default value of the '{@link #getThermoRTDMeasuringRange() <em>Thermo RTD
	 * Measuring Range</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getThermoRTDMeasuringRange()
	 */
	protected static final ThermoRTDMeasuringRangeType THERMO_RTD_MEASURING_RANGE_EDEFAULT = ThermoRTDMeasuringRangeType.PT_ONE_HUNDRED;
	/**
	 * The default value of the '{@link #getThermoTCMeasuringRange() <em>Thermo TC
	 * Measuring Range</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getThermoTCMeasuringRange()
	 */
	protected static final ThermoTCMeasuringRangeType THERMO_TC_MEASURING_RANGE_EDEFAULT = ThermoTCMeasuringRangeType.KTYPE;
	/**
	 * The default value of the '{@link #getThermoOffsetOnTwoWireMeasurement() <em>
	 * Thermo Offset On Two Wire Measurement</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getThermoOffsetOnTwoWireMeasurement()
	 */
	protected static final int THERMO_OFFSET_ON_TWO_WIRE_MEASUREMENT_EDEFAULT = 0;
	/**
	 * The default value of the '{@link #getWireBreakDetection() <em>Wire Break
	 * Detection</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getWireBreakDetection()
	 */
	protected static final WireBreakDetectionType WIRE_BREAK_DETECTION_EDEFAULT = WireBreakDetectionType.ON;
	/**
	 * The default value of the '{@link #getReferenceTemperatureMeasuring() <em>
	 * Reference Temperature Measuring</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getReferenceTemperatureMeasuring()
	 */
	protected static final ReferenceTemperatureMeasuringType REFERENCE_TEMPERATURE_MEASURING_EDEFAULT = ReferenceTemperatureMeasuringType.ON;
	/**
	 * The default value of the '{@link #getThermoManufacturerScalingGain()
	 * <em>Thermo Manufacturer Scaling Gain</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getThermoManufacturerScalingGain()
	 */
	protected static final int THERMO_MANUFACTURER_SCALING_GAIN_EDEFAULT = 0;
	/**
	 * The default value of the '{@link #getThermoUserScalingGain() <em>Thermo User
	 * Scaling Gain</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getThermoUserScalingGain()
	 */
	protected static final int THERMO_USER_SCALING_GAIN_EDEFAULT = 0;
	/**
	 * The default value of the '{@link #getMappingVariable() <em>Mapping
	 * Variable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getMappingVariable()
	 */
	protected static final String MAPPING_VARIABLE_EDEFAULT = null;
	/**
	 * The default value of the '{@link #isEnableCascading_KFEI() <em>Enable
	 * Cascading Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isEnableCascading_KFEI()
	 */
	protected static final boolean ENABLE_CASCADING_KFEI_EDEFAULT = false;
	/**
	 * The default value of the '{@link #getToleranceValue_KFEI() <em>Tolerance
	 * Value Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getToleranceValue_KFEI()
	 */
	protected static final short TOLERANCE_VALUE_KFEI_EDEFAULT = 0;
	/**
	 * The default value of the '{@link #getToleranceTime_KFEI() <em>Tolerance Time
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getToleranceTime_KFEI()
	 */
	protected static final int TOLERANCE_TIME_KFEI_EDEFAULT = 0;
	/**
	 * The default value of the '{@link #getTolerancePeriod_KFEI() <em>Tolerance
	 * Period Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getTolerancePeriod_KFEI()
	 */
	protected static final int TOLERANCE_PERIOD_KFEI_EDEFAULT = 0;
	/**
	 * The default value of the '{@link #isActivateToleranceZone_KFEI() <em>
	 * Activate Tolerance Zone Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isActivateToleranceZone_KFEI()
	 */
	protected static final boolean ACTIVATE_TOLERANCE_ZONE_KFEI_EDEFAULT = false;
	/**
	 * The default value of the '{@link #getMaximumSpeed_KFEI() <em>Maximum Speed
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getMaximumSpeed_KFEI()
	 */
	protected static final long MAXIMUM_SPEED_KFEI_EDEFAULT = 0L;
	/**
	 * The default value of the '{@link #getStandStillSTO_KFEI() <em>Stand Still STO
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getStandStillSTO_KFEI()
	 */
	protected static final long STAND_STILL_STO_KFEI_EDEFAULT = 0L;
	/**
	 * The default value of the '{@link #getTolerancePos_KFEI() <em>Tolerance Pos
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getTolerancePos_KFEI()
	 */
	protected static final long TOLERANCE_POS_KFEI_EDEFAULT = 0L;
	/**
	 * The default value of the '{@link #getToleranceNeg_KFEI() <em>Tolerance Neg
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getToleranceNeg_KFEI()
	 */
	protected static final long TOLERANCE_NEG_KFEI_EDEFAULT = 0L;
	/**
	 * The default value of the '{@link #getDelayTime_KFEI() <em>Delay Time
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getDelayTime_KFEI()
	 */
	protected static final long DELAY_TIME_KFEI_EDEFAULT = 0L;
	/**
	 * The default value of the '{@link #getSensorType_KFEI() <em>Sensor Type
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getSensorType_KFEI()
	 */
	protected static final KFEI_SensorType SENSOR_TYPE_KFEI_EDEFAULT = KFEI_SensorType.UNDEFINED;
	/**
	 * The default value of the '{@link #getSensorResolution_KFEI() <em>Sensor
	 * Resolution Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getSensorResolution_KFEI()
	 */
	protected static final BigDecimal SENSOR_RESOLUTION_KFEI_EDEFAULT = null;
	/**
	 * The default value of the '{@link #getIncrementsPerRevolution_KFEI() <em>
	 * Increments Per Revolution Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getIncrementsPerRevolution_KFEI()
	 */
	protected static final int INCREMENTS_PER_REVOLUTION_KFEI_EDEFAULT = 0;
	/**
	 * The default value of the '{@link #getMaxFrequencyAB_KFEI() <em>Max Frequency
	 * AB Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getMaxFrequencyAB_KFEI()
	 */
	protected static final int MAX_FREQUENCY_AB_KFEI_EDEFAULT = 0;
	/**
	 * The default value of the '{@link #getMaxFrequencyZ_KFEI() <em>Max Frequency
	 * ZKfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getMaxFrequencyZ_KFEI()
	 */
	protected static final int MAX_FREQUENCY_ZKFEI_EDEFAULT = 0;
	/**
	 * The default value of the '{@link #getStandStillSpeedProxSwitch_KFEI()
	 * <em>Stand Still Speed Prox Switch Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getStandStillSpeedProxSwitch_KFEI()
	 */
	protected static final long STAND_STILL_SPEED_PROX_SWITCH_KFEI_EDEFAULT = 0L;
	/**
	 * The default value of the '{@link #isTrackSConfigured_KFEI() <em>Track
	 * SConfigured Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isTrackSConfigured_KFEI()
	 */
	protected static final boolean TRACK_SCONFIGURED_KFEI_EDEFAULT = false;
	/**
	 * The default value of the '{@link #getTrackSUMax_KFEI() <em>Track SU Max
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getTrackSUMax_KFEI()
	 */
	protected static final short TRACK_SU_MAX_KFEI_EDEFAULT = 0;
	/**
	 * The default value of the '{@link #getTrackSUMin_KFEI() <em>Track SU Min
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getTrackSUMin_KFEI()
	 */
	protected static final short TRACK_SU_MIN_KFEI_EDEFAULT = 0;
	/**
	 * The default value of the '{@link #getScalingNumerator_KFEI() <em>Scaling
	 * Numerator Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getScalingNumerator_KFEI()
	 */
	protected static final long SCALING_NUMERATOR_KFEI_EDEFAULT = 0L;
	/**
	 * The default value of the '{@link #getScalingDenominator_KFEI() <em>Scaling
	 * Denominator Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getScalingDenominator_KFEI()
	 */
	protected static final long SCALING_DENOMINATOR_KFEI_EDEFAULT = 0L;
	/**
	 * The default value of the '{@link #getPositionUnit_KFEI() <em>Position Unit
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getPositionUnit_KFEI()
	 */
	protected static final String POSITION_UNIT_KFEI_EDEFAULT = null;
	/**
	 * The default value of the '{@link #getMaxPositionValue_Unit_KFEI() <em>Max
	 * Position Value Unit Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getMaxPositionValue_Unit_KFEI()
	 */
	protected static final long MAX_POSITION_VALUE_UNIT_KFEI_EDEFAULT = 0L;
	/**
	 * The default value of the '{@link #getPositionResolution_Unit_KFEI() <em>
	 * Position Resolution Unit Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getPositionResolution_Unit_KFEI()
	 */
	protected static final long POSITION_RESOLUTION_UNIT_KFEI_EDEFAULT = 0L;
	/**
	 * The default value of the '{@link #getMaxPositionValue_Increments_KFEI()
	 * <em>Max Position Value Increments Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getMaxPositionValue_Increments_KFEI()
	 */
	protected static final long MAX_POSITION_VALUE_INCREMENTS_KFEI_EDEFAULT = 0L;
	/**
	 * The default value of the '{@link #getPositionResolution_Increments_KFEI()
	 * <em>Position Resolution Increments Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getPositionResolution_Increments_KFEI()
	 */
	protected static final long POSITION_RESOLUTION_INCREMENTS_KFEI_EDEFAULT = 0L;
	/**
	 * The default value of the '{@link #getTimeNumerator_KFEI() <em>Time Numerator
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getTimeNumerator_KFEI()
	 */
	protected static final long TIME_NUMERATOR_KFEI_EDEFAULT = 0L;
	/**
	 * The default value of the '{@link #getTimeDenominator_KFEI() <em>Time
	 * Denominator Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getTimeDenominator_KFEI()
	 */
	protected static final long TIME_DENOMINATOR_KFEI_EDEFAULT = 0L;
	/**
	 * The default value of the '{@link #getTimeUnit_KFEI() <em>Time Unit Kfei</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getTimeUnit_KFEI()
	 */
	protected static final String TIME_UNIT_KFEI_EDEFAULT = null;
	/**
	 * The default value of the '{@link #getMaxSpeedValue_PositionOverTime_KFEI()
	 * <em>Max Speed Value Position Over Time Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getMaxSpeedValue_PositionOverTime_KFEI()
	 */
	protected static final long MAX_SPEED_VALUE_POSITION_OVER_TIME_KFEI_EDEFAULT = 0L;
	/**
	 * The default value of the '{@link #getSpeedResolution_PositionOverTime_KFEI()
	 * <em>Speed Resolution Position Over Time Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getSpeedResolution_PositionOverTime_KFEI()
	 */
	protected static final long SPEED_RESOLUTION_POSITION_OVER_TIME_KFEI_EDEFAULT = 0L;
	/**
	 * The default value of the '{@link #getMaxSpeedValue_mHz_KFEI() <em>Max Speed
	 * Value mHz Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getMaxSpeedValue_mHz_KFEI()
	 */
	protected static final long MAX_SPEED_VALUE_MHZ_KFEI_EDEFAULT = 0L;
	/**
	 * The default value of the '{@link #getSpeedResolution_mHz_KFEI() <em>Speed
	 * Resolution mHz Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getSpeedResolution_mHz_KFEI()
	 */
	protected static final long SPEED_RESOLUTION_MHZ_KFEI_EDEFAULT = 0L;
	/**
	 * The default value of the '{@link #isUseUserDefinedUnitForPosition_KFEI()
	 * <em>Use User Defined Unit For Position Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isUseUserDefinedUnitForPosition_KFEI()
	 */
	protected static final boolean USE_USER_DEFINED_UNIT_FOR_POSITION_KFEI_EDEFAULT = false;
	/**
	 * The default value of the '{@link #isUseUserDefinedUnitForSpeed_KFEI() <em>
	 * Use User Defined Unit For Speed Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isUseUserDefinedUnitForSpeed_KFEI()
	 */
	protected static final boolean USE_USER_DEFINED_UNIT_FOR_SPEED_KFEI_EDEFAULT = false;
	/**
	 * The default value of the '{@link #isInvertDirectionOfRotation_KFEI() <em>
	 * Invert Direction Of Rotation Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isInvertDirectionOfRotation_KFEI()
	 */
	protected static final boolean INVERT_DIRECTION_OF_ROTATION_KFEI_EDEFAULT = false;
	/**
	 * The default value of the '{@link #getHysteresis_KFEI() <em>Hysteresis
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getHysteresis_KFEI()
	 */
	protected static final short HYSTERESIS_KFEI_EDEFAULT = 0;
	/**
	 * The default value of the '{@link #getPulseStretching() <em>Pulse
	 * Stretching</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getPulseStretching()
	 */
	protected static final PulseStretchType PULSE_STRETCHING_EDEFAULT = PulseStretchType.OFF;
	/**
	 * The default value of the '{@link #getCounterEvaluation_KFEICV() <em>Counter
	 * Evaluation Kfeicv</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getCounterEvaluation_KFEICV()
	 */
	protected static final CounterEvaluationType COUNTER_EVALUATION_KFEICV_EDEFAULT = CounterEvaluationType.QUADRUPLE;
	/**
	 * The cached value of the '{@link #getClamp() <em>Clamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getClamp()
	 */
	protected String clamp = CLAMP_EDEFAULT;
	/**
	 * The cached value of the '{@link #isManufacturerScaling() <em>Manufacturer
	 * Scaling</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isManufacturerScaling()
	 */
	protected boolean manufacturerScaling = MANUFACTURER_SCALING_EDEFAULT;
	/**
	 * The cached value of the '{@link #isUserScaling() <em>User Scaling</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isUserScaling()
	 */
	protected boolean userScaling = USER_SCALING_EDEFAULT;
	/**
	 * The cached value of the '{@link #isSignPresentation() <em>Sign
	 * Presentation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isSignPresentation()
	 */
	protected boolean signPresentation = SIGN_PRESENTATION_EDEFAULT;
	/**
	 * The cached value of the '{@link #isRangeMonitoring() <em>Range
	 * Monitoring</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isRangeMonitoring()
	 */
	protected boolean rangeMonitoring = RANGE_MONITORING_EDEFAULT;
	/**
	 * The cached value of the '{@link #isADCRawValue() <em>ADC Raw Value</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isADCRawValue()
	 */
	protected boolean adcRawValue = ADC_RAW_VALUE_EDEFAULT;
	/**
	 * The cached value of the '{@link #isLimit1Monitoring() <em>Limit1
	 * Monitoring</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isLimit1Monitoring()
	 */
	protected boolean limit1Monitoring = LIMIT1_MONITORING_EDEFAULT;
	/**
	 * The cached value of the '{@link #isLimit2Monitoring() <em>Limit2
	 * Monitoring</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isLimit2Monitoring()
	 */
	protected boolean limit2Monitoring = LIMIT2_MONITORING_EDEFAULT;
	/**
	 * The cached value of the '{@link #isFilter() <em>Filter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isFilter()
	 */
	protected boolean filter = FILTER_EDEFAULT;
	/**
	 * The cached value of the '{@link #getFilterCharacteristic() <em>Filter
	 * Characteristic</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getFilterCharacteristic()
	 */
	protected FilterType filterCharacteristic = FILTER_CHARACTERISTIC_EDEFAULT;
	/**
	 * The cached value of the '{@link #getManufacturerScalingOffset() <em>
	 * Manufacturer Scaling Offset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getManufacturerScalingOffset()
	 */
	protected int manufacturerScalingOffset = MANUFACTURER_SCALING_OFFSET_EDEFAULT;
	/**
	 * The cached value of the '{@link #getManufacturerScalingGain() <em>
	 * Manufacturer Scaling Gain</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getManufacturerScalingGain()
	 */
	protected int manufacturerScalingGain = MANUFACTURER_SCALING_GAIN_EDEFAULT;
	/**
	 * The cached value of the '{@link #getUserScalingOffset() <em>User Scaling
	 * Offset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getUserScalingOffset()
	 */
	protected int userScalingOffset = USER_SCALING_OFFSET_EDEFAULT;
	/**
	 * The cached value of the '{@link #getUserScalingGain() <em>User Scaling
	 * Gain</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getUserScalingGain()
	 */
	protected int userScalingGain = USER_SCALING_GAIN_EDEFAULT;
	/**
	 * The cached value of the '{@link #getUpperLimitValue() <em>Upper Limit
	 * Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getUpperLimitValue()
	 */
	protected int upperLimitValue = UPPER_LIMIT_VALUE_EDEFAULT;
	/**
	 * The cached value of the '{@link #getLowerLimitValue() <em>Lower Limit
	 * Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getLowerLimitValue()
	 */
	protected int lowerLimitValue = LOWER_LIMIT_VALUE_EDEFAULT;
	/**
	 * The cached value of the '{@link #getLimit1Value() <em>Limit1 Value</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getLimit1Value()
	 */
	protected int limit1Value = LIMIT1_VALUE_EDEFAULT;
	/**
	 * The cached value of the '{@link #getLimit2Value() <em>Limit2 Value</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getLimit2Value()
	 */
	protected int limit2Value = LIMIT2_VALUE_EDEFAULT;
	/**
	 * The cached value of the '{@link #getADCInitialisationPreset() <em>ADC
	 * Initialisation Preset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getADCInitialisationPreset()
	 */
	protected int adcInitialisationPreset = ADC_INITIALISATION_PRESET_EDEFAULT;
	/**
	 * The cached value of the '{@link #isCounterMode() <em>Counter Mode</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isCounterMode()
	 */
	protected boolean counterMode = COUNTER_MODE_EDEFAULT;
	/**
	 * The cached value of the '{@link #isInputBlocking() <em>Input Blocking</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isInputBlocking()
	 */
	protected boolean inputBlocking = INPUT_BLOCKING_EDEFAULT;
	/**
	 * The cached value of the '{@link #getPeriodMeasuringLatchFunctioning()
	 * <em>Period Measuring Latch Functioning</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getPeriodMeasuringLatchFunctioning()
	 */
	protected INCFunctionType periodMeasuringLatchFunctioning = PERIOD_MEASURING_LATCH_FUNCTIONING_EDEFAULT;
	/**
	 * The cached value of the '{@link #getMultipleEvaluation() <em>Multiple
	 * Evaluation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getMultipleEvaluation()
	 */
	protected MultipleEvaluationType multipleEvaluation = MULTIPLE_EVALUATION_EDEFAULT;
	/**
	 * The cached value of the '{@link #getStatusInput() <em>Status Input</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getStatusInput()
	 */
	protected StatusInputType statusInput = STATUS_INPUT_EDEFAULT;
	/**
	 * The cached value of the '{@link #getTransmissionRate() <em>Transmission
	 * Rate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getTransmissionRate()
	 */
	protected TransmissionType transmissionRate = TRANSMISSION_RATE_EDEFAULT;
	/**
	 * The cached value of the '{@link #isGrayCodeFormat() <em>Gray Code Format</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isGrayCodeFormat()
	 */
	protected boolean grayCodeFormat = GRAY_CODE_FORMAT_EDEFAULT;
	/**
	 * The cached value of the '{@link #isDataFrameFaultDetection() <em>Data Frame
	 * Fault Detection</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isDataFrameFaultDetection()
	 */
	protected boolean dataFrameFaultDetection = DATA_FRAME_FAULT_DETECTION_EDEFAULT;
	/**
	 * The cached value of the '{@link #getInputDataLength() <em>Input Data
	 * Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getInputDataLength()
	 */
	protected int inputDataLength = INPUT_DATA_LENGTH_EDEFAULT;
	/**
	 * The cached value of the '{@link #getSerialTransmissionRate()
	 * <em>Serial Transmission Rate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getSerialTransmissionRate()
	 */
	protected SerialTransmissionType serialTransmissionRate = SERIAL_TRANSMISSION_RATE_EDEFAULT;
	/**
	 * The cached value of the '{@link #getDataFrame() <em>Data Frame</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getDataFrame()
	 */
	protected DataFrameType dataFrame = DATA_FRAME_EDEFAULT;
	/**
	 * The cached value of the '{@link #getStopBits() <em>Stop Bits</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getStopBits()
	 */
	protected StopBitsType stopBits = STOP_BITS_EDEFAULT;
	/**
	 * The cached value of the '{@link #isContinuousSending() <em>Continuous Sending</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isContinuousSending()
	 */
	protected boolean continuousSending = CONTINUOUS_SENDING_EDEFAULT;
	/**
	 * The cached value of the '{@link #isTxXonXoff() <em>Tx Xon Xoff</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isTxXonXoff()
	 */
	protected boolean txXonXoff = TX_XON_XOFF_EDEFAULT;
	/**
	 * The cached value of the '{@link #getDuplexOperation() <em>Duplex
	 * Operation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getDuplexOperation()
	 */
	protected DuplexType duplexOperation = DUPLEX_OPERATION_EDEFAULT;
	/**
	 * The cached value of the '{@link #isRTSCTSEnabled() <em>RTSCTS Enabled</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isRTSCTSEnabled()
	 */
	protected boolean rtsctsEnabled = RTSCTS_ENABLED_EDEFAULT;
	/**
	 * The cached value of the '{@link #isRxXonXoff() <em>Rx Xon Xoff</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isRxXonXoff()
	 */
	protected boolean rxXonXoff = RX_XON_XOFF_EDEFAULT;
	/**
	 * The cached value of the '{@link #getTestPulse() <em>Test Pulse</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getTestPulse()
	 */
	protected TestPulseType testPulse = TEST_PULSE_EDEFAULT;
	/**
	 * The cached value of the '{@link #getRxBufferLimit() <em>Rx Buffer Limit</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getRxBufferLimit()
	 */
	protected int rxBufferLimit = RX_BUFFER_LIMIT_EDEFAULT;
	/**
	 * The cached value of the '{@link #getEquipmentID() <em>Equipment ID</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getEquipmentID()
	 */
	protected String equipmentID = EQUIPMENT_ID_EDEFAULT;
	/**
	 * The cached value of the '{@link #getLocationDescription() <em>Location
	 * Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getLocationDescription()
	 */
	protected String locationDescription = LOCATION_DESCRIPTION_EDEFAULT;
	/**
	 * The cached value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getComment()
	 */
	protected String comment = COMMENT_EDEFAULT;
	/**
	 * The cached value of the '{@link #getSensorSymbol() <em>Sensor Symbol</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getSensorSymbol()
	 */
	protected String sensorSymbol = SENSOR_SYMBOL_EDEFAULT;
	/**
	 * The cached value of the '{@link #getDeviceName() <em>Device Name</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getDeviceName()
	 */
	protected String deviceName = DEVICE_NAME_EDEFAULT;
	/**
	 * The cached value of the '{@link #getSwitchType() <em>Switch Type</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getSwitchType()
	 */
	protected SwitchType switchType = SWITCH_TYPE_EDEFAULT;
	/**
	 * The cached value of the '{@link #getThermoFilter() <em>Thermo Filter</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getThermoFilter()
	 */
	protected ThermoFilterType thermoFilter = THERMO_FILTER_EDEFAULT;
	/**
	 * The cached value of the '{@link #getThermoConnection() <em>Thermo Connection</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getThermoConnection()
	 */
	protected ThermoConnectionType thermoConnection = THERMO_CONNECTION_EDEFAULT;
	/**
	 * The cached value of the '{@link #getThermoADCRaw() <em>Thermo ADC Raw</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getThermoADCRaw()
	 */
	protected ThermoADCRawType thermoADCRaw = THERMO_ADC_RAW_EDEFAULT;
	/**
	 * The cached value of the '{@link #getThermoRTDMeasuringRange() <em>Thermo RTD Measuring
	 * Range</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getThermoRTDMeasuringRange()
	 */
	protected ThermoRTDMeasuringRangeType thermoRTDMeasuringRange = THERMO_RTD_MEASURING_RANGE_EDEFAULT;
	/**
	 * The cached value of the '{@link #getThermoTCMeasuringRange() <em>Thermo TC Measuring
	 * Range</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getThermoTCMeasuringRange()
	 */
	protected ThermoTCMeasuringRangeType thermoTCMeasuringRange = THERMO_TC_MEASURING_RANGE_EDEFAULT;
	/**
	 * The cached value of the '{@link #getThermoOffsetOnTwoWireMeasurement()
	 * <em>Thermo Offset On Two Wire Measurement</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getThermoOffsetOnTwoWireMeasurement()
	 */
	protected int thermoOffsetOnTwoWireMeasurement = THERMO_OFFSET_ON_TWO_WIRE_MEASUREMENT_EDEFAULT;
	/**
	 * The cached value of the '{@link #getWireBreakDetection() <em>Wire Break
	 * Detection</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getWireBreakDetection()
	 */
	protected WireBreakDetectionType wireBreakDetection = WIRE_BREAK_DETECTION_EDEFAULT;
	/**
	 * The cached value of the '{@link #getReferenceTemperatureMeasuring()
	 * <em>Reference Temperature Measuring</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getReferenceTemperatureMeasuring()
	 */
	protected ReferenceTemperatureMeasuringType referenceTemperatureMeasuring = REFERENCE_TEMPERATURE_MEASURING_EDEFAULT;
	/**
	 * The cached value of the '{@link #getThermoManufacturerScalingGain()
	 * <em>Thermo Manufacturer Scaling Gain</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getThermoManufacturerScalingGain()
	 */
	protected int thermoManufacturerScalingGain = THERMO_MANUFACTURER_SCALING_GAIN_EDEFAULT;
	/**
	 * The cached value of the '{@link #getThermoUserScalingGain() <em>Thermo User
	 * Scaling Gain</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getThermoUserScalingGain()
	 */
	protected int thermoUserScalingGain = THERMO_USER_SCALING_GAIN_EDEFAULT;
	/**
	 * The cached value of the '{@link #getMappingVariable() <em>Mapping
	 * Variable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getMappingVariable()
	 */
	protected String mappingVariable = MAPPING_VARIABLE_EDEFAULT;
	/**
	 * The cached value of the '{@link #isEnableCascading_KFEI() <em>Enable Cascading
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isEnableCascading_KFEI()
	 */
	protected boolean enableCascading_KFEI = ENABLE_CASCADING_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getToleranceValue_KFEI() <em>Tolerance Value
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getToleranceValue_KFEI()
	 */
	protected short toleranceValue_KFEI = TOLERANCE_VALUE_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getToleranceTime_KFEI() <em>Tolerance Time
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getToleranceTime_KFEI()
	 */
	protected int toleranceTime_KFEI = TOLERANCE_TIME_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getTolerancePeriod_KFEI() <em>Tolerance
	 * Period Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getTolerancePeriod_KFEI()
	 */
	protected int tolerancePeriod_KFEI = TOLERANCE_PERIOD_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #isActivateToleranceZone_KFEI() <em>Activate
	 * Tolerance Zone Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isActivateToleranceZone_KFEI()
	 */
	protected boolean activateToleranceZone_KFEI = ACTIVATE_TOLERANCE_ZONE_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getMaximumSpeed_KFEI() <em>Maximum Speed
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getMaximumSpeed_KFEI()
	 */
	protected long maximumSpeed_KFEI = MAXIMUM_SPEED_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getStandStillSTO_KFEI() <em>Stand Still STO
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getStandStillSTO_KFEI()
	 */
	protected long standStillSTO_KFEI = STAND_STILL_STO_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getTolerancePos_KFEI() <em>Tolerance Pos
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getTolerancePos_KFEI()
	 */
	protected long tolerancePos_KFEI = TOLERANCE_POS_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getToleranceNeg_KFEI() <em>Tolerance Neg
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getToleranceNeg_KFEI()
	 */
	protected long toleranceNeg_KFEI = TOLERANCE_NEG_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getDelayTime_KFEI() <em>Delay Time Kfei</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getDelayTime_KFEI()
	 */
	protected long delayTime_KFEI = DELAY_TIME_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getSensorType_KFEI() <em>Sensor Type
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getSensorType_KFEI()
	 */
	protected KFEI_SensorType sensorType_KFEI = SENSOR_TYPE_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getSensorResolution_KFEI() <em>Sensor
	 * Resolution Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getSensorResolution_KFEI()
	 */
	protected BigDecimal sensorResolution_KFEI = SENSOR_RESOLUTION_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getIncrementsPerRevolution_KFEI()
	 * <em>Increments Per Revolution Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getIncrementsPerRevolution_KFEI()
	 */
	protected int incrementsPerRevolution_KFEI = INCREMENTS_PER_REVOLUTION_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getMaxFrequencyAB_KFEI() <em>Max Frequency
	 * AB Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getMaxFrequencyAB_KFEI()
	 */
	protected int maxFrequencyAB_KFEI = MAX_FREQUENCY_AB_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getMaxFrequencyZ_KFEI() <em>Max Frequency
	 * ZKfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getMaxFrequencyZ_KFEI()
	 */
	protected int maxFrequencyZ_KFEI = MAX_FREQUENCY_ZKFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getStandStillSpeedProxSwitch_KFEI()
	 * <em>Stand Still Speed Prox Switch Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getStandStillSpeedProxSwitch_KFEI()
	 */
	protected long standStillSpeedProxSwitch_KFEI = STAND_STILL_SPEED_PROX_SWITCH_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #isTrackSConfigured_KFEI() <em>Track
	 * SConfigured Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isTrackSConfigured_KFEI()
	 */
	protected boolean trackSConfigured_KFEI = TRACK_SCONFIGURED_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getTrackSUMax_KFEI() <em>Track SU Max
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getTrackSUMax_KFEI()
	 */
	protected short trackSUMax_KFEI = TRACK_SU_MAX_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getTrackSUMin_KFEI() <em>Track SU Min
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getTrackSUMin_KFEI()
	 */
	protected short trackSUMin_KFEI = TRACK_SU_MIN_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getScalingNumerator_KFEI() <em>Scaling
	 * Numerator Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getScalingNumerator_KFEI()
	 */
	protected long scalingNumerator_KFEI = SCALING_NUMERATOR_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getScalingDenominator_KFEI() <em>Scaling
	 * Denominator Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getScalingDenominator_KFEI()
	 */
	protected long scalingDenominator_KFEI = SCALING_DENOMINATOR_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getPositionUnit_KFEI() <em>Position Unit
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getPositionUnit_KFEI()
	 */
	protected String positionUnit_KFEI = POSITION_UNIT_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getMaxPositionValue_Unit_KFEI() <em>Max
	 * Position Value Unit Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getMaxPositionValue_Unit_KFEI()
	 */
	protected long maxPositionValue_Unit_KFEI = MAX_POSITION_VALUE_UNIT_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getPositionResolution_Unit_KFEI() <em>
	 * Position Resolution Unit Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getPositionResolution_Unit_KFEI()
	 */
	protected long positionResolution_Unit_KFEI = POSITION_RESOLUTION_UNIT_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getMaxPositionValue_Increments_KFEI()
	 * <em>Max Position Value Increments Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getMaxPositionValue_Increments_KFEI()
	 */
	protected long maxPositionValue_Increments_KFEI = MAX_POSITION_VALUE_INCREMENTS_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getPositionResolution_Increments_KFEI()
	 * <em>Position Resolution Increments Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getPositionResolution_Increments_KFEI()
	 */
	protected long positionResolution_Increments_KFEI = POSITION_RESOLUTION_INCREMENTS_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getTimeNumerator_KFEI() <em>Time Numerator
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getTimeNumerator_KFEI()
	 */
	protected long timeNumerator_KFEI = TIME_NUMERATOR_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getTimeDenominator_KFEI() <em>Time
	 * Denominator Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getTimeDenominator_KFEI()
	 */
	protected long timeDenominator_KFEI = TIME_DENOMINATOR_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getTimeUnit_KFEI() <em>Time Unit Kfei</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getTimeUnit_KFEI()
	 */
	protected String timeUnit_KFEI = TIME_UNIT_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getMaxSpeedValue_PositionOverTime_KFEI()
	 * <em>Max Speed Value Position Over Time Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getMaxSpeedValue_PositionOverTime_KFEI()
	 */
	protected long maxSpeedValue_PositionOverTime_KFEI = MAX_SPEED_VALUE_POSITION_OVER_TIME_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getSpeedResolution_PositionOverTime_KFEI()
	 * <em>Speed Resolution Position Over Time Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getSpeedResolution_PositionOverTime_KFEI()
	 */
	protected long speedResolution_PositionOverTime_KFEI = SPEED_RESOLUTION_POSITION_OVER_TIME_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getMaxSpeedValue_mHz_KFEI() <em>Max Speed
	 * Value mHz Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getMaxSpeedValue_mHz_KFEI()
	 */
	protected long maxSpeedValue_mHz_KFEI = MAX_SPEED_VALUE_MHZ_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getSpeedResolution_mHz_KFEI() <em>Speed
	 * Resolution mHz Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getSpeedResolution_mHz_KFEI()
	 */
	protected long speedResolution_mHz_KFEI = SPEED_RESOLUTION_MHZ_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #isUseUserDefinedUnitForPosition_KFEI()
	 * <em>Use User Defined Unit For Position Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isUseUserDefinedUnitForPosition_KFEI()
	 */
	protected boolean useUserDefinedUnitForPosition_KFEI = USE_USER_DEFINED_UNIT_FOR_POSITION_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #isUseUserDefinedUnitForSpeed_KFEI() <em>Use
	 * User Defined Unit For Speed Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isUseUserDefinedUnitForSpeed_KFEI()
	 */
	protected boolean useUserDefinedUnitForSpeed_KFEI = USE_USER_DEFINED_UNIT_FOR_SPEED_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #isInvertDirectionOfRotation_KFEI() <em>
	 * Invert Direction Of Rotation Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #isInvertDirectionOfRotation_KFEI()
	 */
	protected boolean invertDirectionOfRotation_KFEI = INVERT_DIRECTION_OF_ROTATION_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getHysteresis_KFEI() <em>Hysteresis
	 * Kfei</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getHysteresis_KFEI()
	 */
	protected short hysteresis_KFEI = HYSTERESIS_KFEI_EDEFAULT;
	/**
	 * The cached value of the '{@link #getPulseStretching() <em>Pulse
	 * Stretching</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getPulseStretching()
	 */
	protected PulseStretchType pulseStretching = PULSE_STRETCHING_EDEFAULT;
	/**
	 * The cached value of the '{@link #getCounterEvaluation_KFEICV() <em>Counter
	 * Evaluation Kfeicv</em>}' attribute.
	 * <!-- begin-user-doc -->
	 *
	 * @生成的属性
	 * @ordered
	 *           <!-- end-user-doc -->
	 * @see #getCounterEvaluation_KFEICV()
	 */
	protected CounterEvaluationType counterEvaluation_KFEICV = COUNTER_EVALUATION_KFEICV_EDEFAULT;


	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public InputImpl()
	{
		super();
		setObjectType("Input");
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return HwconfigPackage.Literals.INPUT;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getClamp()
	{
		return clamp;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setClamp(String newClamp)
	{
		String oldClamp = clamp;
		clamp = newClamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					8, oldClamp, clamp));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isManufacturerScaling()
	{
		return manufacturerScaling;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setManufacturerScaling(boolean newManufacturerScaling)
	{
		boolean oldManufacturerScaling = manufacturerScaling;
		manufacturerScaling = newManufacturerScaling;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					9,
					oldManufacturerScaling, manufacturerScaling));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isUserScaling()
	{
		return userScaling;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setUserScaling(boolean newUserScaling)
	{
		boolean oldUserScaling = userScaling;
		userScaling = newUserScaling;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					10, oldUserScaling,
					userScaling));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isSignPresentation()
	{
		return signPresentation;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setSignPresentation(boolean newSignPresentation)
	{
		boolean oldSignPresentation = signPresentation;
		signPresentation = newSignPresentation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					11,
					oldSignPresentation, signPresentation));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isRangeMonitoring()
	{
		return rangeMonitoring;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setRangeMonitoring(boolean newRangeMonitoring)
	{
		boolean oldRangeMonitoring = rangeMonitoring;
		rangeMonitoring = newRangeMonitoring;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					12,
					oldRangeMonitoring, rangeMonitoring));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isADCRawValue()
	{
		return adcRawValue;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setADCRawValue(boolean newADCRawValue)
	{
		boolean oldADCRawValue = adcRawValue;
		adcRawValue = newADCRawValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					13, oldADCRawValue,
					adcRawValue));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isLimit1Monitoring()
	{
		return limit1Monitoring;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setLimit1Monitoring(boolean newLimit1Monitoring)
	{
		boolean oldLimit1Monitoring = limit1Monitoring;
		limit1Monitoring = newLimit1Monitoring;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					14,
					oldLimit1Monitoring, limit1Monitoring));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isLimit2Monitoring()
	{
		return limit2Monitoring;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setLimit2Monitoring(boolean newLimit2Monitoring)
	{
		boolean oldLimit2Monitoring = limit2Monitoring;
		limit2Monitoring = newLimit2Monitoring;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					15,
					oldLimit2Monitoring, limit2Monitoring));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isFilter()
	{
		return filter;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setFilter(boolean newFilter)
	{
		boolean oldFilter = filter;
		filter = newFilter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					16, oldFilter, filter));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public FilterType getFilterCharacteristic()
	{
		return filterCharacteristic;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setFilterCharacteristic(FilterType newFilterCharacteristic)
	{
		FilterType oldFilterCharacteristic = filterCharacteristic;
		filterCharacteristic = newFilterCharacteristic == null
				? FILTER_CHARACTERISTIC_EDEFAULT
				: newFilterCharacteristic;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					17,
					oldFilterCharacteristic, filterCharacteristic));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int getManufacturerScalingOffset()
	{
		return manufacturerScalingOffset;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setManufacturerScalingOffset(int newManufacturerScalingOffset)
	{
		int oldManufacturerScalingOffset = manufacturerScalingOffset;
		manufacturerScalingOffset = newManufacturerScalingOffset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					18,
					oldManufacturerScalingOffset, manufacturerScalingOffset));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int getManufacturerScalingGain()
	{
		return manufacturerScalingGain;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setManufacturerScalingGain(int newManufacturerScalingGain)
	{
		int oldManufacturerScalingGain = manufacturerScalingGain;
		manufacturerScalingGain = newManufacturerScalingGain;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					19,
					oldManufacturerScalingGain, manufacturerScalingGain));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int getUserScalingOffset()
	{
		return userScalingOffset;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setUserScalingOffset(int newUserScalingOffset)
	{
		int oldUserScalingOffset = userScalingOffset;
		userScalingOffset = newUserScalingOffset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					20,
					oldUserScalingOffset, userScalingOffset));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int getUserScalingGain()
	{
		return userScalingGain;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setUserScalingGain(int newUserScalingGain)
	{
		int oldUserScalingGain = userScalingGain;
		userScalingGain = newUserScalingGain;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					21,
					oldUserScalingGain, userScalingGain));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int getUpperLimitValue()
	{
		return upperLimitValue;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setUpperLimitValue(int newUpperLimitValue)
	{
		int oldUpperLimitValue = upperLimitValue;
		upperLimitValue = newUpperLimitValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					22,
					oldUpperLimitValue, upperLimitValue));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int getLowerLimitValue()
	{
		return lowerLimitValue;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setLowerLimitValue(int newLowerLimitValue)
	{
		int oldLowerLimitValue = lowerLimitValue;
		lowerLimitValue = newLowerLimitValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					23,
					oldLowerLimitValue, lowerLimitValue));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int getLimit1Value()
	{
		return limit1Value;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setLimit1Value(int newLimit1Value)
	{
		int oldLimit1Value = limit1Value;
		limit1Value = newLimit1Value;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					24, oldLimit1Value,
					limit1Value));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int getLimit2Value()
	{
		return limit2Value;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setLimit2Value(int newLimit2Value)
	{
		int oldLimit2Value = limit2Value;
		limit2Value = newLimit2Value;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					25, oldLimit2Value,
					limit2Value));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int getADCInitialisationPreset()
	{
		return adcInitialisationPreset;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setADCInitialisationPreset(int newADCInitialisationPreset)
	{
		int oldADCInitialisationPreset = adcInitialisationPreset;
		adcInitialisationPreset = newADCInitialisationPreset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					26,
					oldADCInitialisationPreset, adcInitialisationPreset));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isCounterMode()
	{
		return counterMode;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setCounterMode(boolean newCounterMode)
	{
		boolean oldCounterMode = counterMode;
		counterMode = newCounterMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					27, oldCounterMode,
					counterMode));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isInputBlocking()
	{
		return inputBlocking;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setInputBlocking(boolean newInputBlocking)
	{
		boolean oldInputBlocking = inputBlocking;
		inputBlocking = newInputBlocking;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					28, oldInputBlocking,
					inputBlocking));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public INCFunctionType getPeriodMeasuringLatchFunctioning()
	{
		return periodMeasuringLatchFunctioning;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setPeriodMeasuringLatchFunctioning(
			INCFunctionType newPeriodMeasuringLatchFunctioning)
	{
		INCFunctionType oldPeriodMeasuringLatchFunctioning = periodMeasuringLatchFunctioning;
		periodMeasuringLatchFunctioning = newPeriodMeasuringLatchFunctioning == null
				? PERIOD_MEASURING_LATCH_FUNCTIONING_EDEFAULT
				: newPeriodMeasuringLatchFunctioning;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					29,
					oldPeriodMeasuringLatchFunctioning,
					periodMeasuringLatchFunctioning));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public MultipleEvaluationType getMultipleEvaluation()
	{
		return multipleEvaluation;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setMultipleEvaluation(MultipleEvaluationType newMultipleEvaluation)
	{
		MultipleEvaluationType oldMultipleEvaluation = multipleEvaluation;
		multipleEvaluation = newMultipleEvaluation == null
				? MULTIPLE_EVALUATION_EDEFAULT
				: newMultipleEvaluation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					30,
					oldMultipleEvaluation, multipleEvaluation));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public StatusInputType getStatusInput()
	{
		return statusInput;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setStatusInput(StatusInputType newStatusInput)
	{
		StatusInputType oldStatusInput = statusInput;
		statusInput = newStatusInput == null
				? STATUS_INPUT_EDEFAULT
				: newStatusInput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					31, oldStatusInput,
					statusInput));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public TransmissionType getTransmissionRate()
	{
		return transmissionRate;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setTransmissionRate(TransmissionType newTransmissionRate)
	{
		TransmissionType oldTransmissionRate = transmissionRate;
		transmissionRate = newTransmissionRate == null
				? TRANSMISSION_RATE_EDEFAULT
				: newTransmissionRate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					32,
					oldTransmissionRate, transmissionRate));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isGrayCodeFormat()
	{
		return grayCodeFormat;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setGrayCodeFormat(boolean newGrayCodeFormat)
	{
		boolean oldGrayCodeFormat = grayCodeFormat;
		grayCodeFormat = newGrayCodeFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					33, oldGrayCodeFormat,
					grayCodeFormat));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isDataFrameFaultDetection()
	{
		return dataFrameFaultDetection;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setDataFrameFaultDetection(boolean newDataFrameFaultDetection)
	{
		boolean oldDataFrameFaultDetection = dataFrameFaultDetection;
		dataFrameFaultDetection = newDataFrameFaultDetection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					34,
					oldDataFrameFaultDetection, dataFrameFaultDetection));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int getInputDataLength()
	{
		return inputDataLength;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setInputDataLength(int newInputDataLength)
	{
		int oldInputDataLength = inputDataLength;
		inputDataLength = newInputDataLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					35,
					oldInputDataLength, inputDataLength));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public SerialTransmissionType getSerialTransmissionRate()
	{
		return serialTransmissionRate;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setSerialTransmissionRate(SerialTransmissionType newSerialTransmissionRate)
	{
		SerialTransmissionType oldSerialTransmissionRate = serialTransmissionRate;
		serialTransmissionRate = newSerialTransmissionRate == null
				? SERIAL_TRANSMISSION_RATE_EDEFAULT
				: newSerialTransmissionRate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					36,
					oldSerialTransmissionRate, serialTransmissionRate));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public DataFrameType getDataFrame()
	{
		return dataFrame;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setDataFrame(DataFrameType newDataFrame)
	{
		DataFrameType oldDataFrame = dataFrame;
		dataFrame = newDataFrame == null ? DATA_FRAME_EDEFAULT : newDataFrame;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					37, oldDataFrame, dataFrame));

		// two stop bits are only kept with the EIGHT_NONE and SEVEN_NONE
		// data frames, otherwise fall back to one stop bit
		if (this.stopBits == StopBitsType.TWO
				&& this.dataFrame != DataFrameType.EIGHT_NONE
				&& this.dataFrame != DataFrameType.SEVEN_NONE)
		{
			StopBitsType oldStopBits = this.stopBits;
			this.stopBits = StopBitsType.ONE == null
					? STOP_BITS_EDEFAULT
					: StopBitsType.ONE;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						38, oldStopBits,
						this.stopBits));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public StopBitsType getStopBits()
	{
		return stopBits;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setStopBits(StopBitsType newStopBits)
	{
		StopBitsType oldStopBits = stopBits;
		stopBits = newStopBits == null ? STOP_BITS_EDEFAULT : newStopBits;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					38, oldStopBits, stopBits));

		// two stop bits are only kept with the EIGHT_NONE and SEVEN_NONE
		// data frames, otherwise switch the data frame to EIGHT_NONE
		if (this.stopBits == StopBitsType.TWO
				&& this.dataFrame != DataFrameType.EIGHT_NONE
				&& this.dataFrame != DataFrameType.SEVEN_NONE)
		{
			DataFrameType oldDataFrame = this.dataFrame;
			this.dataFrame = DataFrameType.EIGHT_NONE == null
					? DATA_FRAME_EDEFAULT
					: DataFrameType.EIGHT_NONE;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						37, oldDataFrame,
						this.dataFrame));
		}

	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isContinuousSending()
	{
		return continuousSending;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setContinuousSending(boolean newContinuousSending)
	{
		boolean oldContinuousSending = continuousSending;
		continuousSending = newContinuousSending;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					39,
					oldContinuousSending, continuousSending));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isTxXonXoff()
	{
		return txXonXoff;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setTxXonXoff(boolean newTxXonXoff)
	{
		boolean oldTxXonXoff = txXonXoff;
		txXonXoff = newTxXonXoff;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					40, oldTxXonXoff,
					txXonXoff));

		// Tx_XON_XOFF and RTSCTS are mutually exclusive, switching on one must
		// always disable the other.
		if (rtsctsEnabled && txXonXoff)
		{
			boolean oldRTSCTSEnabled = rtsctsEnabled;
			rtsctsEnabled = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						42, oldRTSCTSEnabled,
						rtsctsEnabled));
		}

	}

	/**
	 * <!-- begin-user-doc --> Set Tx Xon Xoff without regard to rtsctsEnabled
	 * value. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setTxXonXoffGen(boolean newTxXonXoff)
	{
		boolean oldTxXonXoff = txXonXoff;
		txXonXoff = newTxXonXoff;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					40, oldTxXonXoff,
					txXonXoff));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public DuplexType getDuplexOperation()
	{
		return duplexOperation;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setDuplexOperation(DuplexType newDuplexOperation)
	{
		DuplexType oldDuplexOperation = duplexOperation;
		duplexOperation = newDuplexOperation == null
				? DUPLEX_OPERATION_EDEFAULT
				: newDuplexOperation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					41,
					oldDuplexOperation, duplexOperation));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isRTSCTSEnabled()
	{
		return rtsctsEnabled;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setRTSCTSEnabled(boolean newRTSCTSEnabled)
	{
		boolean oldRTSCTSEnabled = rtsctsEnabled;
		rtsctsEnabled = newRTSCTSEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					42, oldRTSCTSEnabled,
					rtsctsEnabled));

		// Tx_XON_XOFF and RTSCTS are mutually exclusive, switching on one must
		// always disable the other.
		if (newRTSCTSEnabled)
		{
			if (txXonXoff)
			{
				boolean oldTxXonXoff = txXonXoff;
				txXonXoff = false;
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.SET,
							40, oldTxXonXoff,
							txXonXoff));
			}

			if (rxXonXoff)
			{
				boolean oldRxXonXoff = rxXonXoff;
				rxXonXoff = false;
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.SET,
							43, oldRxXonXoff,
							rxXonXoff));

			}
		}

	}

	/**
	 * <!-- begin-user-doc --> Set RTS-CTS without regard to other flag values.
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setRTSCTSEnabledGen(boolean newRTSCTSEnabled)
	{
		boolean oldRTSCTSEnabled = rtsctsEnabled;
		rtsctsEnabled = newRTSCTSEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					42, oldRTSCTSEnabled,
					rtsctsEnabled));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isRxXonXoff()
	{
		return rxXonXoff;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setRxXonXoff(boolean newRxXonXoff)
	{
		boolean oldRxXonXoff = rxXonXoff;
		rxXonXoff = newRxXonXoff;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					43, oldRxXonXoff,
					rxXonXoff));

		// Tx_XON_XOFF and RTSCTS are mutually exclusive, switching on one must
		// always disable the other.
		if (rtsctsEnabled && rxXonXoff)
		{
			boolean oldRTSCTSEnabled = rtsctsEnabled;
			rtsctsEnabled = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						42, oldRTSCTSEnabled,
						rtsctsEnabled));
		}

	}

	/**
	 * <!-- begin-user-doc --> Set Rx Xon Xoff without regard to other flag
	 * values. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setRxXonXoffGen(boolean newRxXonXoff)
	{
		boolean oldRxXonXoff = rxXonXoff;
		rxXonXoff = newRxXonXoff;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					43, oldRxXonXoff,
					rxXonXoff));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public TestPulseType getTestPulse()
	{
		return testPulse;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setTestPulse(TestPulseType newTestPulse)
	{
		TestPulseType oldTestPulse = testPulse;
		testPulse = newTestPulse == null ? TEST_PULSE_EDEFAULT : newTestPulse;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					44, oldTestPulse, testPulse));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int getRxBufferLimit()
	{
		return rxBufferLimit;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setRxBufferLimit(int newRxBufferLimit)
	{
		int oldRxBufferLimit = rxBufferLimit;
		rxBufferLimit = newRxBufferLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					45, oldRxBufferLimit,
					rxBufferLimit));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getEquipmentID()
	{
		return equipmentID;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setEquipmentID(String newEquipmentID)
	{
		String oldEquipmentID = equipmentID;
		equipmentID = newEquipmentID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					46, oldEquipmentID,
					equipmentID));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getLocationDescription()
	{
		return locationDescription;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setLocationDescription(String newLocationDescription)
	{
		String oldLocationDescription = locationDescription;
		locationDescription = newLocationDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					47,
					oldLocationDescription, locationDescription));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getComment()
	{
		return comment;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setComment(String newComment)
	{
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					48, oldComment, comment));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getSensorSymbol()
	{
		return sensorSymbol;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setSensorSymbol(String newSensorSymbol)
	{
		String oldSensorSymbol = sensorSymbol;
		sensorSymbol = newSensorSymbol;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					49, oldSensorSymbol,
					sensorSymbol));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getDeviceName()
	{
		return deviceName;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setDeviceName(String newDeviceName)
	{
		String oldDeviceName = deviceName;
		deviceName = newDeviceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					50, oldDeviceName,
					deviceName));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public SwitchType getSwitchType()
	{
		return switchType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setSwitchType(SwitchType newSwitchType)
	{
		SwitchType oldSwitchType = switchType;
		switchType = newSwitchType == null
				? SWITCH_TYPE_EDEFAULT
				: newSwitchType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					51, oldSwitchType,
					switchType));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public ThermoFilterType getThermoFilter()
	{
		return thermoFilter;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setThermoFilter(ThermoFilterType newThermoFilter)
	{
		ThermoFilterType oldThermoFilter = thermoFilter;
		thermoFilter = newThermoFilter == null
				? THERMO_FILTER_EDEFAULT
				: newThermoFilter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					52, oldThermoFilter,
					thermoFilter));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public ThermoConnectionType getThermoConnection()
	{
		return thermoConnection;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setThermoConnection(ThermoConnectionType newThermoConnection)
	{
		ThermoConnectionType oldThermoConnection = thermoConnection;
		thermoConnection = newThermoConnection == null
				? THERMO_CONNECTION_EDEFAULT
				: newThermoConnection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					53,
					oldThermoConnection, thermoConnection));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public ThermoADCRawType getThermoADCRaw()
	{
		return thermoADCRaw;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setThermoADCRaw(ThermoADCRawType newThermoADCRaw)
	{
		ThermoADCRawType oldThermoADCRaw = thermoADCRaw;
		thermoADCRaw = newThermoADCRaw == null
				? THERMO_ADC_RAW_EDEFAULT
				: newThermoADCRaw;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					54, oldThermoADCRaw,
					thermoADCRaw));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public ThermoRTDMeasuringRangeType getThermoRTDMeasuringRange()
	{
		return thermoRTDMeasuringRange;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setThermoRTDMeasuringRange(ThermoRTDMeasuringRangeType newThermoRTDMeasuringRange)
	{
		ThermoRTDMeasuringRangeType oldThermoRTDMeasuringRange = thermoRTDMeasuringRange;
		thermoRTDMeasuringRange = newThermoRTDMeasuringRange == null
				? THERMO_RTD_MEASURING_RANGE_EDEFAULT
				: newThermoRTDMeasuringRange;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					55,
					oldThermoRTDMeasuringRange, thermoRTDMeasuringRange));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public ThermoTCMeasuringRangeType getThermoTCMeasuringRange()
	{
		return thermoTCMeasuringRange;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setThermoTCMeasuringRange(ThermoTCMeasuringRangeType newThermoTCMeasuringRange)
	{
		ThermoTCMeasuringRangeType oldThermoTCMeasuringRange = thermoTCMeasuringRange;
		thermoTCMeasuringRange = newThermoTCMeasuringRange == null
				? THERMO_TC_MEASURING_RANGE_EDEFAULT
				: newThermoTCMeasuringRange;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					56,
					oldThermoTCMeasuringRange, thermoTCMeasuringRange));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int getThermoOffsetOnTwoWireMeasurement()
	{
		return thermoOffsetOnTwoWireMeasurement;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setThermoOffsetOnTwoWireMeasurement(int newThermoOffsetOnTwoWireMeasurement)
	{
		int oldThermoOffsetOnTwoWireMeasurement = thermoOffsetOnTwoWireMeasurement;
		thermoOffsetOnTwoWireMeasurement = newThermoOffsetOnTwoWireMeasurement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					57,
					oldThermoOffsetOnTwoWireMeasurement,
					thermoOffsetOnTwoWireMeasurement));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public WireBreakDetectionType getWireBreakDetection()
	{
		return wireBreakDetection;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setWireBreakDetection(WireBreakDetectionType newWireBreakDetection)
	{
		WireBreakDetectionType oldWireBreakDetection = wireBreakDetection;
		wireBreakDetection = newWireBreakDetection == null
				? WIRE_BREAK_DETECTION_EDEFAULT
				: newWireBreakDetection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					58,
					oldWireBreakDetection, wireBreakDetection));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public ReferenceTemperatureMeasuringType getReferenceTemperatureMeasuring()
	{
		return referenceTemperatureMeasuring;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setReferenceTemperatureMeasuring(ReferenceTemperatureMeasuringType newReferenceTemperatureMeasuring)
	{
		ReferenceTemperatureMeasuringType oldReferenceTemperatureMeasuring = referenceTemperatureMeasuring;
		referenceTemperatureMeasuring = newReferenceTemperatureMeasuring == null
				? REFERENCE_TEMPERATURE_MEASURING_EDEFAULT
				: newReferenceTemperatureMeasuring;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					59,
					oldReferenceTemperatureMeasuring,
					referenceTemperatureMeasuring));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int getThermoManufacturerScalingGain()
	{
		return thermoManufacturerScalingGain;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setThermoManufacturerScalingGain(int newThermoManufacturerScalingGain)
	{
		int oldThermoManufacturerScalingGain = thermoManufacturerScalingGain;
		thermoManufacturerScalingGain = newThermoManufacturerScalingGain;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					60,
					oldThermoManufacturerScalingGain,
					thermoManufacturerScalingGain));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int getThermoUserScalingGain()
	{
		return thermoUserScalingGain;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setThermoUserScalingGain(int newThermoUserScalingGain)
	{
		int oldThermoUserScalingGain = thermoUserScalingGain;
		thermoUserScalingGain = newThermoUserScalingGain;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					61,
					oldThermoUserScalingGain, thermoUserScalingGain));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getMappingVariable()
	{
		return mappingVariable;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setMappingVariable(String newMappingVariable)
	{
		String oldMappingVariable = mappingVariable;
		mappingVariable = newMappingVariable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					62,
					oldMappingVariable, mappingVariable));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isEnableCascading_KFEI()
	{
		return enableCascading_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setEnableCascading_KFEI(boolean newEnableCascading_KFEI)
	{
		boolean oldEnableCascading_KFEI = enableCascading_KFEI;
		enableCascading_KFEI = newEnableCascading_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					63,
					oldEnableCascading_KFEI, enableCascading_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public short getToleranceValue_KFEI()
	{
		return toleranceValue_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setToleranceValue_KFEI(short newToleranceValue_KFEI)
	{
		short oldToleranceValue_KFEI = toleranceValue_KFEI;
		toleranceValue_KFEI = newToleranceValue_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					64,
					oldToleranceValue_KFEI, toleranceValue_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int getToleranceTime_KFEI()
	{
		return toleranceTime_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setToleranceTime_KFEI(int newToleranceTime_KFEI)
	{
		int oldToleranceTime_KFEI = toleranceTime_KFEI;
		toleranceTime_KFEI = newToleranceTime_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					65,
					oldToleranceTime_KFEI, toleranceTime_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int getTolerancePeriod_KFEI()
	{
		return tolerancePeriod_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setTolerancePeriod_KFEI(int newTolerancePeriod_KFEI)
	{
		int oldTolerancePeriod_KFEI = tolerancePeriod_KFEI;
		tolerancePeriod_KFEI = newTolerancePeriod_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					66,
					oldTolerancePeriod_KFEI, tolerancePeriod_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isActivateToleranceZone_KFEI()
	{
		return activateToleranceZone_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setActivateToleranceZone_KFEI(boolean newActivateToleranceZone_KFEI)
	{
		boolean oldActivateToleranceZone_KFEI = activateToleranceZone_KFEI;
		activateToleranceZone_KFEI = newActivateToleranceZone_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					67,
					oldActivateToleranceZone_KFEI, activateToleranceZone_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public long getMaximumSpeed_KFEI()
	{
		return maximumSpeed_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setMaximumSpeed_KFEI(long newMaximumSpeed_KFEI)
	{
		long oldMaximumSpeed_KFEI = maximumSpeed_KFEI;
		maximumSpeed_KFEI = newMaximumSpeed_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					68,
					oldMaximumSpeed_KFEI, maximumSpeed_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public long getStandStillSTO_KFEI()
	{
		return standStillSTO_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setStandStillSTO_KFEI(long newStandStillSTO_KFEI)
	{
		long oldStandStillSTO_KFEI = standStillSTO_KFEI;
		standStillSTO_KFEI = newStandStillSTO_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					69,
					oldStandStillSTO_KFEI, standStillSTO_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public long getTolerancePos_KFEI()
	{
		return tolerancePos_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setTolerancePos_KFEI(long newTolerancePos_KFEI)
	{
		long oldTolerancePos_KFEI = tolerancePos_KFEI;
		tolerancePos_KFEI = newTolerancePos_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					70,
					oldTolerancePos_KFEI, tolerancePos_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public long getToleranceNeg_KFEI()
	{
		return toleranceNeg_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setToleranceNeg_KFEI(long newToleranceNeg_KFEI)
	{
		long oldToleranceNeg_KFEI = toleranceNeg_KFEI;
		toleranceNeg_KFEI = newToleranceNeg_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					71,
					oldToleranceNeg_KFEI, toleranceNeg_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public long getDelayTime_KFEI()
	{
		return delayTime_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setDelayTime_KFEI(long newDelayTime_KFEI)
	{
		long oldDelayTime_KFEI = delayTime_KFEI;
		delayTime_KFEI = newDelayTime_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					72, oldDelayTime_KFEI,
					delayTime_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public KFEI_SensorType getSensorType_KFEI()
	{
		return sensorType_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setSensorType_KFEI(KFEI_SensorType newSensorType_KFEI)
	{
		KFEI_SensorType oldSensorType_KFEI = sensorType_KFEI;
		sensorType_KFEI = newSensorType_KFEI == null
				? SENSOR_TYPE_KFEI_EDEFAULT
				: newSensorType_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					73, oldSensorType_KFEI,
					sensorType_KFEI));

		if (HwconfigModelUtils.isIncrementsSensorType(sensorType_KFEI))
			this.setSensorResolution_KFEI(new BigDecimal(6));
		else
			if (HwconfigModelUtils.isZFrequencySensorType(sensorType_KFEI))
				this.setSensorResolution_KFEI(new BigDecimal(1));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public BigDecimal getSensorResolution_KFEI()
	{
		return sensorResolution_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setSensorResolution_KFEI(BigDecimal newSensorResolution_KFEI)
	{
		BigDecimal oldSensorResolution_KFEI = sensorResolution_KFEI;
		sensorResolution_KFEI = newSensorResolution_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					74,
					oldSensorResolution_KFEI, sensorResolution_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int getIncrementsPerRevolution_KFEI()
	{
		return incrementsPerRevolution_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setIncrementsPerRevolution_KFEI(int newIncrementsPerRevolution_KFEI)
	{
		int oldIncrementsPerRevolution_KFEI = incrementsPerRevolution_KFEI;
		incrementsPerRevolution_KFEI = newIncrementsPerRevolution_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					75,
					oldIncrementsPerRevolution_KFEI,
					incrementsPerRevolution_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int getMaxFrequencyAB_KFEI()
	{
		return maxFrequencyAB_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setMaxFrequencyAB_KFEI(int newMaxFrequencyAB_KFEI)
	{
		int oldMaxFrequencyAB_KFEI = maxFrequencyAB_KFEI;
		maxFrequencyAB_KFEI = newMaxFrequencyAB_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					76,
					oldMaxFrequencyAB_KFEI, maxFrequencyAB_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int getMaxFrequencyZ_KFEI()
	{
		return maxFrequencyZ_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setMaxFrequencyZ_KFEI(int newMaxFrequencyZ_KFEI)
	{
		int oldMaxFrequencyZ_KFEI = maxFrequencyZ_KFEI;
		maxFrequencyZ_KFEI = newMaxFrequencyZ_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					77,
					oldMaxFrequencyZ_KFEI, maxFrequencyZ_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public long getStandStillSpeedProxSwitch_KFEI()
	{
		return standStillSpeedProxSwitch_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setStandStillSpeedProxSwitch_KFEI(long newStandStillSpeedProxSwitch_KFEI)
	{
		long oldStandStillSpeedProxSwitch_KFEI = standStillSpeedProxSwitch_KFEI;
		standStillSpeedProxSwitch_KFEI = newStandStillSpeedProxSwitch_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					78,
					oldStandStillSpeedProxSwitch_KFEI,
					standStillSpeedProxSwitch_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isTrackSConfigured_KFEI()
	{
		return trackSConfigured_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setTrackSConfigured_KFEI(boolean newTrackSConfigured_KFEI)
	{
		boolean oldTrackSConfigured_KFEI = trackSConfigured_KFEI;
		trackSConfigured_KFEI = newTrackSConfigured_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					79,
					oldTrackSConfigured_KFEI, trackSConfigured_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public short getTrackSUMax_KFEI()
	{
		return trackSUMax_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setTrackSUMax_KFEI(short newTrackSUMax_KFEI)
	{
		short oldTrackSUMax_KFEI = trackSUMax_KFEI;
		trackSUMax_KFEI = newTrackSUMax_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					80,
					oldTrackSUMax_KFEI, trackSUMax_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public short getTrackSUMin_KFEI()
	{
		return trackSUMin_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setTrackSUMin_KFEI(short newTrackSUMin_KFEI)
	{
		short oldTrackSUMin_KFEI = trackSUMin_KFEI;
		trackSUMin_KFEI = newTrackSUMin_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					81,
					oldTrackSUMin_KFEI, trackSUMin_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public long getScalingNumerator_KFEI()
	{
		return scalingNumerator_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setScalingNumerator_KFEI(long newScalingNumerator_KFEI)
	{
		long oldScalingNumerator_KFEI = scalingNumerator_KFEI;
		scalingNumerator_KFEI = newScalingNumerator_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					82,
					oldScalingNumerator_KFEI, scalingNumerator_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public long getScalingDenominator_KFEI()
	{
		return scalingDenominator_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setScalingDenominator_KFEI(long newScalingDenominator_KFEI)
	{
		long oldScalingDenominator_KFEI = scalingDenominator_KFEI;
		scalingDenominator_KFEI = newScalingDenominator_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					83,
					oldScalingDenominator_KFEI, scalingDenominator_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getPositionUnit_KFEI()
	{
		return positionUnit_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setPositionUnit_KFEI(String newPositionUnit_KFEI)
	{
		String oldPositionUnit_KFEI = positionUnit_KFEI;
		positionUnit_KFEI = newPositionUnit_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					84,
					oldPositionUnit_KFEI, positionUnit_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public long getMaxPositionValue_Unit_KFEI()
	{
		return maxPositionValue_Unit_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setMaxPositionValue_Unit_KFEI(long newMaxPositionValue_Unit_KFEI)
	{
		long oldMaxPositionValue_Unit_KFEI = maxPositionValue_Unit_KFEI;
		maxPositionValue_Unit_KFEI = newMaxPositionValue_Unit_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					85,
					oldMaxPositionValue_Unit_KFEI,
					maxPositionValue_Unit_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public long getPositionResolution_Unit_KFEI()
	{
		return positionResolution_Unit_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setPositionResolution_Unit_KFEI(long newPositionResolution_Unit_KFEI)
	{
		long oldPositionResolution_Unit_KFEI = positionResolution_Unit_KFEI;
		positionResolution_Unit_KFEI = newPositionResolution_Unit_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					86,
					oldPositionResolution_Unit_KFEI,
					positionResolution_Unit_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public long getMaxPositionValue_Increments_KFEI()
	{
		return maxPositionValue_Increments_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setMaxPositionValue_Increments_KFEI(long newMaxPositionValue_Increments_KFEI)
	{
		long oldMaxPositionValue_Increments_KFEI = maxPositionValue_Increments_KFEI;
		maxPositionValue_Increments_KFEI = newMaxPositionValue_Increments_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					87,
					oldMaxPositionValue_Increments_KFEI,
					maxPositionValue_Increments_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public long getPositionResolution_Increments_KFEI()
	{
		return positionResolution_Increments_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setPositionResolution_Increments_KFEI(long newPositionResolution_Increments_KFEI)
	{
		long oldPositionResolution_Increments_KFEI = positionResolution_Increments_KFEI;
		positionResolution_Increments_KFEI = newPositionResolution_Increments_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					88,
					oldPositionResolution_Increments_KFEI,
					positionResolution_Increments_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public long getTimeNumerator_KFEI()
	{
		return timeNumerator_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setTimeNumerator_KFEI(long newTimeNumerator_KFEI)
	{
		long oldTimeNumerator_KFEI = timeNumerator_KFEI;
		timeNumerator_KFEI = newTimeNumerator_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					89,
					oldTimeNumerator_KFEI, timeNumerator_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public long getTimeDenominator_KFEI()
	{
		return timeDenominator_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setTimeDenominator_KFEI(long newTimeDenominator_KFEI)
	{
		long oldTimeDenominator_KFEI = timeDenominator_KFEI;
		timeDenominator_KFEI = newTimeDenominator_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					90,
					oldTimeDenominator_KFEI, timeDenominator_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getTimeUnit_KFEI()
	{
		return timeUnit_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setTimeUnit_KFEI(String newTimeUnit_KFEI)
	{
		String oldTimeUnit_KFEI = timeUnit_KFEI;
		timeUnit_KFEI = newTimeUnit_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					91, oldTimeUnit_KFEI,
					timeUnit_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public long getMaxSpeedValue_PositionOverTime_KFEI()
	{
		return maxSpeedValue_PositionOverTime_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setMaxSpeedValue_PositionOverTime_KFEI(long newMaxSpeedValue_PositionOverTime_KFEI)
	{
		long oldMaxSpeedValue_PositionOverTime_KFEI = maxSpeedValue_PositionOverTime_KFEI;
		maxSpeedValue_PositionOverTime_KFEI = newMaxSpeedValue_PositionOverTime_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					92,
					oldMaxSpeedValue_PositionOverTime_KFEI,
					maxSpeedValue_PositionOverTime_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public long getSpeedResolution_PositionOverTime_KFEI()
	{
		return speedResolution_PositionOverTime_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setSpeedResolution_PositionOverTime_KFEI(long newSpeedResolution_PositionOverTime_KFEI)
	{
		long oldSpeedResolution_PositionOverTime_KFEI = speedResolution_PositionOverTime_KFEI;
		speedResolution_PositionOverTime_KFEI = newSpeedResolution_PositionOverTime_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					93,
					oldSpeedResolution_PositionOverTime_KFEI,
					speedResolution_PositionOverTime_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public long getMaxSpeedValue_mHz_KFEI()
	{
		return maxSpeedValue_mHz_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setMaxSpeedValue_mHz_KFEI(long newMaxSpeedValue_mHz_KFEI)
	{
		long oldMaxSpeedValue_mHz_KFEI = maxSpeedValue_mHz_KFEI;
		maxSpeedValue_mHz_KFEI = newMaxSpeedValue_mHz_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					94,
					oldMaxSpeedValue_mHz_KFEI, maxSpeedValue_mHz_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public long getSpeedResolution_mHz_KFEI()
	{
		return speedResolution_mHz_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setSpeedResolution_mHz_KFEI(long newSpeedResolution_mHz_KFEI)
	{
		long oldSpeedResolution_mHz_KFEI = speedResolution_mHz_KFEI;
		speedResolution_mHz_KFEI = newSpeedResolution_mHz_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					95,
					oldSpeedResolution_mHz_KFEI, speedResolution_mHz_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isUseUserDefinedUnitForPosition_KFEI()
	{
		return useUserDefinedUnitForPosition_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setUseUserDefinedUnitForPosition_KFEI(boolean newUseUserDefinedUnitForPosition_KFEI)
	{
		boolean oldUseUserDefinedUnitForPosition_KFEI = useUserDefinedUnitForPosition_KFEI;
		useUserDefinedUnitForPosition_KFEI = newUseUserDefinedUnitForPosition_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					96,
					oldUseUserDefinedUnitForPosition_KFEI,
					useUserDefinedUnitForPosition_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isUseUserDefinedUnitForSpeed_KFEI()
	{
		return useUserDefinedUnitForSpeed_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setUseUserDefinedUnitForSpeed_KFEI(boolean newUseUserDefinedUnitForSpeed_KFEI)
	{
		boolean oldUseUserDefinedUnitForSpeed_KFEI = useUserDefinedUnitForSpeed_KFEI;
		useUserDefinedUnitForSpeed_KFEI = newUseUserDefinedUnitForSpeed_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					97,
					oldUseUserDefinedUnitForSpeed_KFEI,
					useUserDefinedUnitForSpeed_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isInvertDirectionOfRotation_KFEI()
	{
		return invertDirectionOfRotation_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setInvertDirectionOfRotation_KFEI(boolean newInvertDirectionOfRotation_KFEI)
	{
		boolean oldInvertDirectionOfRotation_KFEI = invertDirectionOfRotation_KFEI;
		invertDirectionOfRotation_KFEI = newInvertDirectionOfRotation_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					98,
					oldInvertDirectionOfRotation_KFEI,
					invertDirectionOfRotation_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public short getHysteresis_KFEI()
	{
		return hysteresis_KFEI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setHysteresis_KFEI(short newHysteresis_KFEI)
	{
		short oldHysteresis_KFEI = hysteresis_KFEI;
		hysteresis_KFEI = newHysteresis_KFEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					99, oldHysteresis_KFEI,
					hysteresis_KFEI));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public PulseStretchType getPulseStretching()
	{
		return pulseStretching;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setPulseStretching(PulseStretchType newPulseStretching)
	{
		PulseStretchType oldPulseStretching = pulseStretching;
		pulseStretching = newPulseStretching == null
				? PULSE_STRETCHING_EDEFAULT
				: newPulseStretching;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					100, oldPulseStretching,
					pulseStretching));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public CounterEvaluationType getCounterEvaluation_KFEICV()
	{
		return counterEvaluation_KFEICV;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setCounterEvaluation_KFEICV(CounterEvaluationType newCounterEvaluation_KFEICV)
	{
		CounterEvaluationType oldCounterEvaluation_KFEICV = counterEvaluation_KFEICV;
		counterEvaluation_KFEICV = newCounterEvaluation_KFEICV == null
				? COUNTER_EVALUATION_KFEICV_EDEFAULT
				: newCounterEvaluation_KFEICV;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					101,
					oldCounterEvaluation_KFEICV, counterEvaluation_KFEICV));
	}

	/**
	 * <!-- begin-user-doc --> Returns whether the module containing this IO
	 * point is a fail-safe module. <!-- end-user-doc -->
	 */
	public boolean isFailSafeIOPoint()
	{
		// decided by the device ID in the module's meta data
		if (HwconfigModelUtils.getModule(this) != null)
			return HwconfigDeviceIDUtils
					.isFSModule(HwconfigModelUtils.getModule(this).getMetaData()
							.getDeviceId());
		else
			return false;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getIOPointType()
	{
		return getObjectType();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 8 :
				return getClamp();
			case 9 :
				return isManufacturerScaling();
			case 10 :
				return isUserScaling();
			case 11 :
				return isSignPresentation();
			case 12 :
				return isRangeMonitoring();
			case 13 :
				return isADCRawValue();
			case 14 :
				return isLimit1Monitoring();
			case 15 :
				return isLimit2Monitoring();
			case 16 :
				return isFilter();
			case 17 :
				return getFilterCharacteristic();
			case 18 :
				return getManufacturerScalingOffset();
			case 19 :
				return getManufacturerScalingGain();
			case 20 :
				return getUserScalingOffset();
			case 21 :
				return getUserScalingGain();
			case 22 :
				return getUpperLimitValue();
			case 23 :
				return getLowerLimitValue();
			case 24 :
				return getLimit1Value();
			case 25 :
				return getLimit2Value();
			case 26 :
				return getADCInitialisationPreset();
			case 27 :
				return isCounterMode();
			case 28 :
				return isInputBlocking();
			case 29 :
				return getPeriodMeasuringLatchFunctioning();
			case 30 :
				return getMultipleEvaluation();
			case 31 :
				return getStatusInput();
			case 32 :
				return getTransmissionRate();
			case 33 :
				return isGrayCodeFormat();
			case 34 :
				return isDataFrameFaultDetection();
			case 35 :
				return getInputDataLength();
			case 36 :
				return getSerialTransmissionRate();
			case 37 :
				return getDataFrame();
			case 38 :
				return getStopBits();
			case 39 :
				return isContinuousSending();
			case 40 :
				return isTxXonXoff();
			case 41 :
				return getDuplexOperation();
			case 42 :
				return isRTSCTSEnabled();
			case 43 :
				return isRxXonXoff();
			case 44 :
				return getTestPulse();
			case 45 :
				return getRxBufferLimit();
			case 46 :
				return getEquipmentID();
			case 47 :
				return getLocationDescription();
			case 48 :
				return getComment();
			case 49 :
				return getSensorSymbol();
			case 50 :
				return getDeviceName();
			case 51 :
				return getSwitchType();
			case 52 :
				return getThermoFilter();
			case 53 :
				return getThermoConnection();
			case 54 :
				return getThermoADCRaw();
			case 55 :
				return getThermoRTDMeasuringRange();
			case 56 :
				return getThermoTCMeasuringRange();
			case 57 :
				return getThermoOffsetOnTwoWireMeasurement();
			case 58 :
				return getWireBreakDetection();
			case 59 :
				return getReferenceTemperatureMeasuring();
			case 60 :
				return getThermoManufacturerScalingGain();
			case 61 :
				return getThermoUserScalingGain();
			case 62 :
				return getMappingVariable();
			case 63 :
				return isEnableCascading_KFEI();
			case 64 :
				return getToleranceValue_KFEI();
			case 65 :
				return getToleranceTime_KFEI();
			case 66 :
				return getTolerancePeriod_KFEI();
			case 67 :
				return isActivateToleranceZone_KFEI();
			case 68 :
				return getMaximumSpeed_KFEI();
			case 69 :
				return getStandStillSTO_KFEI();
			case 70 :
				return getTolerancePos_KFEI();
			case 71 :
				return getToleranceNeg_KFEI();
			case 72 :
				return getDelayTime_KFEI();
			case 73 :
				return getSensorType_KFEI();
			case 74 :
				return getSensorResolution_KFEI();
			case 75 :
				return getIncrementsPerRevolution_KFEI();
			case 76 :
				return getMaxFrequencyAB_KFEI();
			case 77 :
				return getMaxFrequencyZ_KFEI();
			case 78 :
				return getStandStillSpeedProxSwitch_KFEI();
			case 79 :
				return isTrackSConfigured_KFEI();
			case 80 :
				return getTrackSUMax_KFEI();
			case 81 :
				return getTrackSUMin_KFEI();
			case 82 :
				return getScalingNumerator_KFEI();
			case 83 :
				return getScalingDenominator_KFEI();
			case 84 :
				return getPositionUnit_KFEI();
			case 85 :
				return getMaxPositionValue_Unit_KFEI();
			case 86 :
				return getPositionResolution_Unit_KFEI();
			case 87 :
				return getMaxPositionValue_Increments_KFEI();
			case 88 :
				return getPositionResolution_Increments_KFEI();
			case 89 :
				return getTimeNumerator_KFEI();
			case 90 :
				return getTimeDenominator_KFEI();
			case 91 :
				return getTimeUnit_KFEI();
			case 92 :
				return getMaxSpeedValue_PositionOverTime_KFEI();
			case 93 :
				return getSpeedResolution_PositionOverTime_KFEI();
			case 94 :
				return getMaxSpeedValue_mHz_KFEI();
			case 95 :
				return getSpeedResolution_mHz_KFEI();
			case 96 :
				return isUseUserDefinedUnitForPosition_KFEI();
			case 97 :
				return isUseUserDefinedUnitForSpeed_KFEI();
			case 98 :
				return isInvertDirectionOfRotation_KFEI();
			case 99 :
				return getHysteresis_KFEI();
			case 100 :
				return getPulseStretching();
			case 101 :
				return getCounterEvaluation_KFEICV();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 8 :
				setClamp((String) newValue);
				return;
			case 9 :
				setManufacturerScaling((Boolean) newValue);
				return;
			case 10 :
				setUserScaling((Boolean) newValue);
				return;
			case 11 :
				setSignPresentation((Boolean) newValue);
				return;
			case 12 :
				setRangeMonitoring((Boolean) newValue);
				return;
			case 13 :
				setADCRawValue((Boolean) newValue);
				return;
			case 14 :
				setLimit1Monitoring((Boolean) newValue);
				return;
			case 15 :
				setLimit2Monitoring((Boolean) newValue);
				return;
			case 16 :
				setFilter((Boolean) newValue);
				return;
			case 17 :
				setFilterCharacteristic((FilterType) newValue);
				return;
			case 18 :
				setManufacturerScalingOffset((Integer) newValue);
				return;
			case 19 :
				setManufacturerScalingGain((Integer) newValue);
				return;
			case 20 :
				setUserScalingOffset((Integer) newValue);
				return;
			case 21 :
				setUserScalingGain((Integer) newValue);
				return;
			case 22 :
				setUpperLimitValue((Integer) newValue);
				return;
			case 23 :
				setLowerLimitValue((Integer) newValue);
				return;
			case 24 :
				setLimit1Value((Integer) newValue);
				return;
			case 25 :
				setLimit2Value((Integer) newValue);
				return;
			case 26 :
				setADCInitialisationPreset((Integer) newValue);
				return;
			case 27 :
				setCounterMode((Boolean) newValue);
				return;
			case 28 :
				setInputBlocking((Boolean) newValue);
				return;
			case 29 :
				setPeriodMeasuringLatchFunctioning((INCFunctionType) newValue);
				return;
			case 30 :
				setMultipleEvaluation((MultipleEvaluationType) newValue);
				return;
			case 31 :
				setStatusInput((StatusInputType) newValue);
				return;
			case 32 :
				setTransmissionRate((TransmissionType) newValue);
				return;
			case 33 :
				setGrayCodeFormat((Boolean) newValue);
				return;
			case 34 :
				setDataFrameFaultDetection((Boolean) newValue);
				return;
			case 35 :
				setInputDataLength((Integer) newValue);
				return;
			case 36 :
				setSerialTransmissionRate((SerialTransmissionType) newValue);
				return;
			case 37 :
				setDataFrame((DataFrameType) newValue);
				return;
			case 38 :
				setStopBits((StopBitsType) newValue);
				return;
			case 39 :
				setContinuousSending((Boolean) newValue);
				return;
			case 40 :
				setTxXonXoff((Boolean) newValue);
				return;
			case 41 :
				setDuplexOperation((DuplexType) newValue);
				return;
			case 42 :
				setRTSCTSEnabled((Boolean) newValue);
				return;
			case 43 :
				setRxXonXoff((Boolean) newValue);
				return;
			case 44 :
				setTestPulse((TestPulseType) newValue);
				return;
			case 45 :
				setRxBufferLimit((Integer) newValue);
				return;
			case 46 :
				setEquipmentID((String) newValue);
				return;
			case 47 :
				setLocationDescription((String) newValue);
				return;
			case 48 :
				setComment((String) newValue);
				return;
			case 49 :
				setSensorSymbol((String) newValue);
				return;
			case 50 :
				setDeviceName((String) newValue);
				return;
			case 51 :
				setSwitchType((SwitchType) newValue);
				return;
			case 52 :
				setThermoFilter((ThermoFilterType) newValue);
				return;
			case 53 :
				setThermoConnection((ThermoConnectionType) newValue);
				return;
			case 54 :
				setThermoADCRaw((ThermoADCRawType) newValue);
				return;
			case 55 :
				setThermoRTDMeasuringRange(
						(ThermoRTDMeasuringRangeType) newValue);
				return;
			case 56 :
				setThermoTCMeasuringRange(
						(ThermoTCMeasuringRangeType) newValue);
				return;
			case 57 :
				setThermoOffsetOnTwoWireMeasurement((Integer) newValue);
				return;
			case 58 :
				setWireBreakDetection((WireBreakDetectionType) newValue);
				return;
			case 59 :
				setReferenceTemperatureMeasuring(
						(ReferenceTemperatureMeasuringType) newValue);
				return;
			case 60 :
				setThermoManufacturerScalingGain((Integer) newValue);
				return;
			case 61 :
				setThermoUserScalingGain((Integer) newValue);
				return;
			case 62 :
				setMappingVariable((String) newValue);
				return;
			case 63 :
				setEnableCascading_KFEI((Boolean) newValue);
				return;
			case 64 :
				setToleranceValue_KFEI((Short) newValue);
				return;
			case 65 :
				setToleranceTime_KFEI((Integer) newValue);
				return;
			case 66 :
				setTolerancePeriod_KFEI((Integer) newValue);
				return;
			case 67 :
				setActivateToleranceZone_KFEI((Boolean) newValue);
				return;
			case 68 :
				setMaximumSpeed_KFEI((Long) newValue);
				return;
			case 69 :
				setStandStillSTO_KFEI((Long) newValue);
				return;
			case 70 :
				setTolerancePos_KFEI((Long) newValue);
				return;
			case 71 :
				setToleranceNeg_KFEI((Long) newValue);
				return;
			case 72 :
				setDelayTime_KFEI((Long) newValue);
				return;
			case 73 :
				setSensorType_KFEI((KFEI_SensorType) newValue);
				return;
			case 74 :
				setSensorResolution_KFEI((BigDecimal) newValue);
				return;
			case 75 :
				setIncrementsPerRevolution_KFEI((Integer) newValue);
				return;
			case 76 :
				setMaxFrequencyAB_KFEI((Integer) newValue);
				return;
			case 77 :
				setMaxFrequencyZ_KFEI((Integer) newValue);
				return;
			case 78 :
				setStandStillSpeedProxSwitch_KFEI((Long) newValue);
				return;
			case 79 :
				setTrackSConfigured_KFEI((Boolean) newValue);
				return;
			case 80 :
				setTrackSUMax_KFEI((Short) newValue);
				return;
			case 81 :
				setTrackSUMin_KFEI((Short) newValue);
				return;
			case 82 :
				setScalingNumerator_KFEI((Long) newValue);
				return;
			case 83 :
				setScalingDenominator_KFEI((Long) newValue);
				return;
			case 84 :
				setPositionUnit_KFEI((String) newValue);
				return;
			case 85 :
				setMaxPositionValue_Unit_KFEI((Long) newValue);
				return;
			case 86 :
				setPositionResolution_Unit_KFEI((Long) newValue);
				return;
			case 87 :
				setMaxPositionValue_Increments_KFEI((Long) newValue);
				return;
			case 88 :
				setPositionResolution_Increments_KFEI((Long) newValue);
				return;
			case 89 :
				setTimeNumerator_KFEI((Long) newValue);
				return;
			case 90 :
				setTimeDenominator_KFEI((Long) newValue);
				return;
			case 91 :
				setTimeUnit_KFEI((String) newValue);
				return;
			case 92 :
				setMaxSpeedValue_PositionOverTime_KFEI((Long) newValue);
				return;
			case 93 :
				setSpeedResolution_PositionOverTime_KFEI((Long) newValue);
				return;
			case 94 :
				setMaxSpeedValue_mHz_KFEI((Long) newValue);
				return;
			case 95 :
				setSpeedResolution_mHz_KFEI((Long) newValue);
				return;
			case 96 :
				setUseUserDefinedUnitForPosition_KFEI((Boolean) newValue);
				return;
			case 97 :
				setUseUserDefinedUnitForSpeed_KFEI((Boolean) newValue);
				return;
			case 98 :
				setInvertDirectionOfRotation_KFEI((Boolean) newValue);
				return;
			case 99 :
				setHysteresis_KFEI((Short) newValue);
				return;
			case 100 :
				setPulseStretching((PulseStretchType) newValue);
				return;
			case 101 :
				setCounterEvaluation_KFEICV((CounterEvaluationType) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 8 :
				setClamp(CLAMP_EDEFAULT);
				return;
			case 9 :
				setManufacturerScaling(MANUFACTURER_SCALING_EDEFAULT);
				return;
			case 10 :
				setUserScaling(USER_SCALING_EDEFAULT);
				return;
			case 11 :
				setSignPresentation(SIGN_PRESENTATION_EDEFAULT);
				return;
			case 12 :
				setRangeMonitoring(RANGE_MONITORING_EDEFAULT);
				return;
			case 13 :
				setADCRawValue(ADC_RAW_VALUE_EDEFAULT);
				return;
			case 14 :
				setLimit1Monitoring(LIMIT1_MONITORING_EDEFAULT);
				return;
			case 15 :
				setLimit2Monitoring(LIMIT2_MONITORING_EDEFAULT);
				return;
			case 16 :
				setFilter(FILTER_EDEFAULT);
				return;
			case 17 :
				setFilterCharacteristic(FILTER_CHARACTERISTIC_EDEFAULT);
				return;
			case 18 :
				setManufacturerScalingOffset(
						MANUFACTURER_SCALING_OFFSET_EDEFAULT);
				return;
			case 19 :
				setManufacturerScalingGain(MANUFACTURER_SCALING_GAIN_EDEFAULT);
				return;
			case 20 :
				setUserScalingOffset(USER_SCALING_OFFSET_EDEFAULT);
				return;
			case 21 :
				setUserScalingGain(USER_SCALING_GAIN_EDEFAULT);
				return;
			case 22 :
				setUpperLimitValue(UPPER_LIMIT_VALUE_EDEFAULT);
				return;
			case 23 :
				setLowerLimitValue(LOWER_LIMIT_VALUE_EDEFAULT);
				return;
			case 24 :
				setLimit1Value(LIMIT1_VALUE_EDEFAULT);
				return;
			case 25 :
				setLimit2Value(LIMIT2_VALUE_EDEFAULT);
				return;
			case 26 :
				setADCInitialisationPreset(ADC_INITIALISATION_PRESET_EDEFAULT);
				return;
			case 27 :
				setCounterMode(COUNTER_MODE_EDEFAULT);
				return;
			case 28 :
				setInputBlocking(INPUT_BLOCKING_EDEFAULT);
				return;
			case 29 :
				setPeriodMeasuringLatchFunctioning(
						PERIOD_MEASURING_LATCH_FUNCTIONING_EDEFAULT);
				return;
			case 30 :
				setMultipleEvaluation(MULTIPLE_EVALUATION_EDEFAULT);
				return;
			case 31 :
				setStatusInput(STATUS_INPUT_EDEFAULT);
				return;
			case 32 :
				setTransmissionRate(TRANSMISSION_RATE_EDEFAULT);
				return;
			case 33 :
				setGrayCodeFormat(GRAY_CODE_FORMAT_EDEFAULT);
				return;
			case 34 :
				setDataFrameFaultDetection(DATA_FRAME_FAULT_DETECTION_EDEFAULT);
				return;
			case 35 :
				setInputDataLength(INPUT_DATA_LENGTH_EDEFAULT);
				return;
			case 36 :
				setSerialTransmissionRate(SERIAL_TRANSMISSION_RATE_EDEFAULT);
				return;
			case 37 :
				setDataFrame(DATA_FRAME_EDEFAULT);
				return;
			case 38 :
				setStopBits(STOP_BITS_EDEFAULT);
				return;
			case 39 :
				setContinuousSending(CONTINUOUS_SENDING_EDEFAULT);
				return;
			case 40 :
				setTxXonXoff(TX_XON_XOFF_EDEFAULT);
				return;
			case 41 :
				setDuplexOperation(DUPLEX_OPERATION_EDEFAULT);
				return;
			case 42 :
				setRTSCTSEnabled(RTSCTS_ENABLED_EDEFAULT);
				return;
			case 43 :
				setRxXonXoff(RX_XON_XOFF_EDEFAULT);
				return;
			case 44 :
				setTestPulse(TEST_PULSE_EDEFAULT);
				return;
			case 45 :
				setRxBufferLimit(RX_BUFFER_LIMIT_EDEFAULT);
				return;
			case 46 :
				setEquipmentID(EQUIPMENT_ID_EDEFAULT);
				return;
			case 47 :
				setLocationDescription(LOCATION_DESCRIPTION_EDEFAULT);
				return;
			case 48 :
				setComment(COMMENT_EDEFAULT);
				return;
			case 49 :
				setSensorSymbol(SENSOR_SYMBOL_EDEFAULT);
				return;
			case 50 :
				setDeviceName(DEVICE_NAME_EDEFAULT);
				return;
			case 51 :
				setSwitchType(SWITCH_TYPE_EDEFAULT);
				return;
			case 52 :
				setThermoFilter(THERMO_FILTER_EDEFAULT);
				return;
			case 53 :
				setThermoConnection(THERMO_CONNECTION_EDEFAULT);
				return;
			case 54 :
				setThermoADCRaw(THERMO_ADC_RAW_EDEFAULT);
				return;
			case 55 :
				setThermoRTDMeasuringRange(
						THERMO_RTD_MEASURING_RANGE_EDEFAULT);
				return;
			case 56 :
				setThermoTCMeasuringRange(THERMO_TC_MEASURING_RANGE_EDEFAULT);
				return;
			case 57 :
				setThermoOffsetOnTwoWireMeasurement(
						THERMO_OFFSET_ON_TWO_WIRE_MEASUREMENT_EDEFAULT);
				return;
			case 58 :
				setWireBreakDetection(WIRE_BREAK_DETECTION_EDEFAULT);
				return;
			case 59 :
				setReferenceTemperatureMeasuring(
						REFERENCE_TEMPERATURE_MEASURING_EDEFAULT);
				return;
			case 60 :
				setThermoManufacturerScalingGain(
						THERMO_MANUFACTURER_SCALING_GAIN_EDEFAULT);
				return;
			case 61 :
				setThermoUserScalingGain(THERMO_USER_SCALING_GAIN_EDEFAULT);
				return;
			case 62 :
				setMappingVariable(MAPPING_VARIABLE_EDEFAULT);
				return;
			case 63 :
				setEnableCascading_KFEI(ENABLE_CASCADING_KFEI_EDEFAULT);
				return;
			case 64 :
				setToleranceValue_KFEI(TOLERANCE_VALUE_KFEI_EDEFAULT);
				return;
			case 65 :
				setToleranceTime_KFEI(TOLERANCE_TIME_KFEI_EDEFAULT);
				return;
			case 66 :
				setTolerancePeriod_KFEI(TOLERANCE_PERIOD_KFEI_EDEFAULT);
				return;
			case 67 :
				setActivateToleranceZone_KFEI(
						ACTIVATE_TOLERANCE_ZONE_KFEI_EDEFAULT);
				return;
			case 68 :
				setMaximumSpeed_KFEI(MAXIMUM_SPEED_KFEI_EDEFAULT);
				return;
			case 69 :
				setStandStillSTO_KFEI(STAND_STILL_STO_KFEI_EDEFAULT);
				return;
			case 70 :
				setTolerancePos_KFEI(TOLERANCE_POS_KFEI_EDEFAULT);
				return;
			case 71 :
				setToleranceNeg_KFEI(TOLERANCE_NEG_KFEI_EDEFAULT);
				return;
			case 72 :
				setDelayTime_KFEI(DELAY_TIME_KFEI_EDEFAULT);
				return;
			case 73 :
				setSensorType_KFEI(SENSOR_TYPE_KFEI_EDEFAULT);
				return;
			case 74 :
				setSensorResolution_KFEI(SENSOR_RESOLUTION_KFEI_EDEFAULT);
				return;
			case 75 :
				setIncrementsPerRevolution_KFEI(
						INCREMENTS_PER_REVOLUTION_KFEI_EDEFAULT);
				return;
			case 76 :
				setMaxFrequencyAB_KFEI(MAX_FREQUENCY_AB_KFEI_EDEFAULT);
				return;
			case 77 :
				setMaxFrequencyZ_KFEI(MAX_FREQUENCY_ZKFEI_EDEFAULT);
				return;
			case 78 :
				setStandStillSpeedProxSwitch_KFEI(
						STAND_STILL_SPEED_PROX_SWITCH_KFEI_EDEFAULT);
				return;
			case 79 :
				setTrackSConfigured_KFEI(TRACK_SCONFIGURED_KFEI_EDEFAULT);
				return;
			case 80 :
				setTrackSUMax_KFEI(TRACK_SU_MAX_KFEI_EDEFAULT);
				return;
			case 81 :
				setTrackSUMin_KFEI(TRACK_SU_MIN_KFEI_EDEFAULT);
				return;
			case 82 :
				setScalingNumerator_KFEI(SCALING_NUMERATOR_KFEI_EDEFAULT);
				return;
			case 83 :
				setScalingDenominator_KFEI(SCALING_DENOMINATOR_KFEI_EDEFAULT);
				return;
			case 84 :
				setPositionUnit_KFEI(POSITION_UNIT_KFEI_EDEFAULT);
				return;
			case 85 :
				setMaxPositionValue_Unit_KFEI(
						MAX_POSITION_VALUE_UNIT_KFEI_EDEFAULT);
				return;
			case 86 :
				setPositionResolution_Unit_KFEI(
						POSITION_RESOLUTION_UNIT_KFEI_EDEFAULT);
				return;
			case 87 :
				setMaxPositionValue_Increments_KFEI(
						MAX_POSITION_VALUE_INCREMENTS_KFEI_EDEFAULT);
				return;
			case 88 :
				setPositionResolution_Increments_KFEI(
						POSITION_RESOLUTION_INCREMENTS_KFEI_EDEFAULT);
				return;
			case 89 :
				setTimeNumerator_KFEI(TIME_NUMERATOR_KFEI_EDEFAULT);
				return;
			case 90 :
				setTimeDenominator_KFEI(TIME_DENOMINATOR_KFEI_EDEFAULT);
				return;
			case 91 :
				setTimeUnit_KFEI(TIME_UNIT_KFEI_EDEFAULT);
				return;
			case 92 :
				setMaxSpeedValue_PositionOverTime_KFEI(
						MAX_SPEED_VALUE_POSITION_OVER_TIME_KFEI_EDEFAULT);
				return;
			case 93 :
				setSpeedResolution_PositionOverTime_KFEI(
						SPEED_RESOLUTION_POSITION_OVER_TIME_KFEI_EDEFAULT);
				return;
			case 94 :
				setMaxSpeedValue_mHz_KFEI(MAX_SPEED_VALUE_MHZ_KFEI_EDEFAULT);
				return;
			case 95 :
				setSpeedResolution_mHz_KFEI(
						SPEED_RESOLUTION_MHZ_KFEI_EDEFAULT);
				return;
			case 96 :
				setUseUserDefinedUnitForPosition_KFEI(
						USE_USER_DEFINED_UNIT_FOR_POSITION_KFEI_EDEFAULT);
				return;
			case 97 :
				setUseUserDefinedUnitForSpeed_KFEI(
						USE_USER_DEFINED_UNIT_FOR_SPEED_KFEI_EDEFAULT);
				return;
			case 98 :
				setInvertDirectionOfRotation_KFEI(
						INVERT_DIRECTION_OF_ROTATION_KFEI_EDEFAULT);
				return;
			case 99 :
				setHysteresis_KFEI(HYSTERESIS_KFEI_EDEFAULT);
				return;
			case 100 :
				setPulseStretching(PULSE_STRETCHING_EDEFAULT);
				return;
			case 101 :
				setCounterEvaluation_KFEICV(
						COUNTER_EVALUATION_KFEICV_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 8 :
				return CLAMP_EDEFAULT == null
						? clamp != null
						: !CLAMP_EDEFAULT.equals(clamp);
			case 9 :
				return manufacturerScaling != MANUFACTURER_SCALING_EDEFAULT;
			case 10 :
				return userScaling != USER_SCALING_EDEFAULT;
			case 11 :
				return signPresentation != SIGN_PRESENTATION_EDEFAULT;
			case 12 :
				return rangeMonitoring != RANGE_MONITORING_EDEFAULT;
			case 13 :
				return adcRawValue != ADC_RAW_VALUE_EDEFAULT;
			case 14 :
				return limit1Monitoring != LIMIT1_MONITORING_EDEFAULT;
			case 15 :
				return limit2Monitoring != LIMIT2_MONITORING_EDEFAULT;
			case 16 :
				return filter != FILTER_EDEFAULT;
			case 17 :
				return filterCharacteristic != FILTER_CHARACTERISTIC_EDEFAULT;
			case 18 :
				return manufacturerScalingOffset != MANUFACTURER_SCALING_OFFSET_EDEFAULT;
			case 19 :
				return manufacturerScalingGain != MANUFACTURER_SCALING_GAIN_EDEFAULT;
			case 20 :
				return userScalingOffset != USER_SCALING_OFFSET_EDEFAULT;
			case 21 :
				return userScalingGain != USER_SCALING_GAIN_EDEFAULT;
			case 22 :
				return upperLimitValue != UPPER_LIMIT_VALUE_EDEFAULT;
			case 23 :
				return lowerLimitValue != LOWER_LIMIT_VALUE_EDEFAULT;
			case 24 :
				return limit1Value != LIMIT1_VALUE_EDEFAULT;
			case 25 :
				return limit2Value != LIMIT2_VALUE_EDEFAULT;
			case 26 :
				return adcInitialisationPreset != ADC_INITIALISATION_PRESET_EDEFAULT;
			case 27 :
				return counterMode != COUNTER_MODE_EDEFAULT;
			case 28 :
				return inputBlocking != INPUT_BLOCKING_EDEFAULT;
			case 29 :
				return periodMeasuringLatchFunctioning != PERIOD_MEASURING_LATCH_FUNCTIONING_EDEFAULT;
			case 30 :
				return multipleEvaluation != MULTIPLE_EVALUATION_EDEFAULT;
			case 31 :
				return statusInput != STATUS_INPUT_EDEFAULT;
			case 32 :
				return transmissionRate != TRANSMISSION_RATE_EDEFAULT;
			case 33 :
				return grayCodeFormat != GRAY_CODE_FORMAT_EDEFAULT;
			case 34 :
				return dataFrameFaultDetection != DATA_FRAME_FAULT_DETECTION_EDEFAULT;
			case 35 :
				return inputDataLength != INPUT_DATA_LENGTH_EDEFAULT;
			case 36 :
				return serialTransmissionRate != SERIAL_TRANSMISSION_RATE_EDEFAULT;
			case 37 :
				return dataFrame != DATA_FRAME_EDEFAULT;
			case 38 :
				return stopBits != STOP_BITS_EDEFAULT;
			case 39 :
				return continuousSending != CONTINUOUS_SENDING_EDEFAULT;
			case 40 :
				return txXonXoff != TX_XON_XOFF_EDEFAULT;
			case 41 :
				return duplexOperation != DUPLEX_OPERATION_EDEFAULT;
			case 42 :
				return rtsctsEnabled != RTSCTS_ENABLED_EDEFAULT;
			case 43 :
				return rxXonXoff != RX_XON_XOFF_EDEFAULT;
			case 44 :
				return testPulse != TEST_PULSE_EDEFAULT;
			case 45 :
				return rxBufferLimit != RX_BUFFER_LIMIT_EDEFAULT;
			case 46 :
				return EQUIPMENT_ID_EDEFAULT == null
						? equipmentID != null
						: !EQUIPMENT_ID_EDEFAULT.equals(equipmentID);
			case 47 :
				return LOCATION_DESCRIPTION_EDEFAULT == null
						? locationDescription != null
						: !LOCATION_DESCRIPTION_EDEFAULT
								.equals(locationDescription);
			case 48 :
				return COMMENT_EDEFAULT == null
						? comment != null
						: !COMMENT_EDEFAULT.equals(comment);
			case 49 :
				return SENSOR_SYMBOL_EDEFAULT == null
						? sensorSymbol != null
						: !SENSOR_SYMBOL_EDEFAULT.equals(sensorSymbol);
			case 50 :
				return DEVICE_NAME_EDEFAULT == null
						? deviceName != null
						: !DEVICE_NAME_EDEFAULT.equals(deviceName);
			case 51 :
				return switchType != SWITCH_TYPE_EDEFAULT;
			case 52 :
				return thermoFilter != THERMO_FILTER_EDEFAULT;
			case 53 :
				return thermoConnection != THERMO_CONNECTION_EDEFAULT;
			case 54 :
				return thermoADCRaw != THERMO_ADC_RAW_EDEFAULT;
			case 55 :
				return thermoRTDMeasuringRange != THERMO_RTD_MEASURING_RANGE_EDEFAULT;
			case 56 :
				return thermoTCMeasuringRange != THERMO_TC_MEASURING_RANGE_EDEFAULT;
			case 57 :
				return thermoOffsetOnTwoWireMeasurement != THERMO_OFFSET_ON_TWO_WIRE_MEASUREMENT_EDEFAULT;
			case 58 :
				return wireBreakDetection != WIRE_BREAK_DETECTION_EDEFAULT;
			case 59 :
				return referenceTemperatureMeasuring != REFERENCE_TEMPERATURE_MEASURING_EDEFAULT;
			case 60 :
				return thermoManufacturerScalingGain != THERMO_MANUFACTURER_SCALING_GAIN_EDEFAULT;
			case 61 :
				return thermoUserScalingGain != THERMO_USER_SCALING_GAIN_EDEFAULT;
			case 62 :
				return MAPPING_VARIABLE_EDEFAULT == null
						? mappingVariable != null
						: !MAPPING_VARIABLE_EDEFAULT.equals(mappingVariable);
			case 63 :
				return enableCascading_KFEI != ENABLE_CASCADING_KFEI_EDEFAULT;
			case 64 :
				return toleranceValue_KFEI != TOLERANCE_VALUE_KFEI_EDEFAULT;
			case 65 :
				return toleranceTime_KFEI != TOLERANCE_TIME_KFEI_EDEFAULT;
			case 66 :
				return tolerancePeriod_KFEI != TOLERANCE_PERIOD_KFEI_EDEFAULT;
			case 67 :
				return activateToleranceZone_KFEI != ACTIVATE_TOLERANCE_ZONE_KFEI_EDEFAULT;
			case 68 :
				return maximumSpeed_KFEI != MAXIMUM_SPEED_KFEI_EDEFAULT;
			case 69 :
				return standStillSTO_KFEI != STAND_STILL_STO_KFEI_EDEFAULT;
			case 70 :
				return tolerancePos_KFEI != TOLERANCE_POS_KFEI_EDEFAULT;
			case 71 :
				return toleranceNeg_KFEI != TOLERANCE_NEG_KFEI_EDEFAULT;
			case 72 :
				return delayTime_KFEI != DELAY_TIME_KFEI_EDEFAULT;
			case 73 :
				return sensorType_KFEI != SENSOR_TYPE_KFEI_EDEFAULT;
			case 74 :
				return SENSOR_RESOLUTION_KFEI_EDEFAULT == null
						? sensorResolution_KFEI != null
						: !SENSOR_RESOLUTION_KFEI_EDEFAULT
								.equals(sensorResolution_KFEI);
			case 75 :
				return incrementsPerRevolution_KFEI != INCREMENTS_PER_REVOLUTION_KFEI_EDEFAULT;
			case 76 :
				return maxFrequencyAB_KFEI != MAX_FREQUENCY_AB_KFEI_EDEFAULT;
			case 77 :
				return maxFrequencyZ_KFEI != MAX_FREQUENCY_ZKFEI_EDEFAULT;
			case 78 :
				return standStillSpeedProxSwitch_KFEI != STAND_STILL_SPEED_PROX_SWITCH_KFEI_EDEFAULT;
			case 79 :
				return trackSConfigured_KFEI != TRACK_SCONFIGURED_KFEI_EDEFAULT;
			case 80 :
				return trackSUMax_KFEI != TRACK_SU_MAX_KFEI_EDEFAULT;
			case 81 :
				return trackSUMin_KFEI != TRACK_SU_MIN_KFEI_EDEFAULT;
			case 82 :
				return scalingNumerator_KFEI != SCALING_NUMERATOR_KFEI_EDEFAULT;
			case 83 :
				return scalingDenominator_KFEI != SCALING_DENOMINATOR_KFEI_EDEFAULT;
			case 84 :
				return POSITION_UNIT_KFEI_EDEFAULT == null
						? positionUnit_KFEI != null
						: !POSITION_UNIT_KFEI_EDEFAULT
								.equals(positionUnit_KFEI);
			case 85 :
				return maxPositionValue_Unit_KFEI != MAX_POSITION_VALUE_UNIT_KFEI_EDEFAULT;
			case 86 :
				return positionResolution_Unit_KFEI != POSITION_RESOLUTION_UNIT_KFEI_EDEFAULT;
			case 87 :
				return maxPositionValue_Increments_KFEI != MAX_POSITION_VALUE_INCREMENTS_KFEI_EDEFAULT;
			case 88 :
				return positionResolution_Increments_KFEI != POSITION_RESOLUTION_INCREMENTS_KFEI_EDEFAULT;
			case 89 :
				return timeNumerator_KFEI != TIME_NUMERATOR_KFEI_EDEFAULT;
			case 90 :
				return timeDenominator_KFEI != TIME_DENOMINATOR_KFEI_EDEFAULT;
			case 91 :
				return TIME_UNIT_KFEI_EDEFAULT == null
						? timeUnit_KFEI != null
						: !TIME_UNIT_KFEI_EDEFAULT.equals(timeUnit_KFEI);
			case 92 :
				return maxSpeedValue_PositionOverTime_KFEI != MAX_SPEED_VALUE_POSITION_OVER_TIME_KFEI_EDEFAULT;
			case 93 :
				return speedResolution_PositionOverTime_KFEI != SPEED_RESOLUTION_POSITION_OVER_TIME_KFEI_EDEFAULT;
			case 94 :
				return maxSpeedValue_mHz_KFEI != MAX_SPEED_VALUE_MHZ_KFEI_EDEFAULT;
			case 95 :
				return speedResolution_mHz_KFEI != SPEED_RESOLUTION_MHZ_KFEI_EDEFAULT;
			case 96 :
				return useUserDefinedUnitForPosition_KFEI != USE_USER_DEFINED_UNIT_FOR_POSITION_KFEI_EDEFAULT;
			case 97 :
				return useUserDefinedUnitForSpeed_KFEI != USE_USER_DEFINED_UNIT_FOR_SPEED_KFEI_EDEFAULT;
			case 98 :
				return invertDirectionOfRotation_KFEI != INVERT_DIRECTION_OF_ROTATION_KFEI_EDEFAULT;
			case 99 :
				return hysteresis_KFEI != HYSTERESIS_KFEI_EDEFAULT;
			case 100 :
				return pulseStretching != PULSE_STRETCHING_EDEFAULT;
			case 101 :
				return counterEvaluation_KFEICV != COUNTER_EVALUATION_KFEICV_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (clamp: "); //$NON-NLS-1$
		result.append(clamp);
		result.append(", ManufacturerScaling: "); //$NON-NLS-1$
		result.append(manufacturerScaling);
		result.append(", UserScaling: "); //$NON-NLS-1$
		result.append(userScaling);
		result.append(", SignPresentation: "); //$NON-NLS-1$
		result.append(signPresentation);
		result.append(", RangeMonitoring: "); //$NON-NLS-1$
		result.append(rangeMonitoring);
		result.append(", ADCRawValue: "); //$NON-NLS-1$
		result.append(adcRawValue);
		result.append(", Limit1Monitoring: "); //$NON-NLS-1$
		result.append(limit1Monitoring);
		result.append(", Limit2Monitoring: "); //$NON-NLS-1$
		result.append(limit2Monitoring);
		result.append(", Filter: "); //$NON-NLS-1$
		result.append(filter);
		result.append(", FilterCharacteristic: "); //$NON-NLS-1$
		result.append(filterCharacteristic);
		result.append(", ManufacturerScalingOffset: "); //$NON-NLS-1$
		result.append(manufacturerScalingOffset);
		result.append(", ManufacturerScalingGain: "); //$NON-NLS-1$
		result.append(manufacturerScalingGain);
		result.append(", UserScalingOffset: "); //$NON-NLS-1$
		result.append(userScalingOffset);
		result.append(", UserScalingGain: "); //$NON-NLS-1$
		result.append(userScalingGain);
		result.append(", UpperLimitValue: "); //$NON-NLS-1$
		result.append(upperLimitValue);
		result.append(", LowerLimitValue: "); //$NON-NLS-1$
		result.append(lowerLimitValue);
		result.append(", Limit1Value: "); //$NON-NLS-1$
		result.append(limit1Value);
		result.append(", Limit2Value: "); //$NON-NLS-1$
		result.append(limit2Value);
		result.append(", ADCInitialisationPreset: "); //$NON-NLS-1$
		result.append(adcInitialisationPreset);
		result.append(", CounterMode: "); //$NON-NLS-1$
		result.append(counterMode);
		result.append(", InputBlocking: "); //$NON-NLS-1$
		result.append(inputBlocking);
		result.append(", PeriodMeasuringLatchFunctioning: "); //$NON-NLS-1$
		result.append(periodMeasuringLatchFunctioning);
		result.append(", MultipleEvaluation: "); //$NON-NLS-1$
		result.append(multipleEvaluation);
		result.append(", StatusInput: "); //$NON-NLS-1$
		result.append(statusInput);
		result.append(", TransmissionRate: "); //$NON-NLS-1$
		result.append(transmissionRate);
		result.append(", GrayCodeFormat: "); //$NON-NLS-1$
		result.append(grayCodeFormat);
		result.append(", DataFrameFaultDetection: "); //$NON-NLS-1$
		result.append(dataFrameFaultDetection);
		result.append(", InputDataLength: "); //$NON-NLS-1$
		result.append(inputDataLength);
		result.append(", SerialTransmissionRate: "); //$NON-NLS-1$
		result.append(serialTransmissionRate);
		result.append(", DataFrame: "); //$NON-NLS-1$
		result.append(dataFrame);
		result.append(", StopBits: "); //$NON-NLS-1$
		result.append(stopBits);
		result.append(", ContinuousSending: "); //$NON-NLS-1$
		result.append(continuousSending);
		result.append(", TxXonXoff: "); //$NON-NLS-1$
		result.append(txXonXoff);
		result.append(", DuplexOperation: "); //$NON-NLS-1$
		result.append(duplexOperation);
		result.append(", RTSCTSEnabled: "); //$NON-NLS-1$
		result.append(rtsctsEnabled);
		result.append(", RxXonXoff: "); //$NON-NLS-1$
		result.append(rxXonXoff);
		result.append(", testPulse: "); //$NON-NLS-1$
		result.append(testPulse);
		result.append(", RxBufferLimit: "); //$NON-NLS-1$
		result.append(rxBufferLimit);
		result.append(", EquipmentID: "); //$NON-NLS-1$
		result.append(equipmentID);
		result.append(", LocationDescription: "); //$NON-NLS-1$
		result.append(locationDescription);
		result.append(", comment: "); //$NON-NLS-1$
		result.append(comment);
		result.append(", sensorSymbol: "); //$NON-NLS-1$
		result.append(sensorSymbol);
		result.append(", deviceName: "); //$NON-NLS-1$
		result.append(deviceName);
		result.append(", switchType: "); //$NON-NLS-1$
		result.append(switchType);
		result.append(", ThermoFilter: "); //$NON-NLS-1$
		result.append(thermoFilter);
		result.append(", ThermoConnection: "); //$NON-NLS-1$
		result.append(thermoConnection);
		result.append(", ThermoADCRaw: "); //$NON-NLS-1$
		result.append(thermoADCRaw);
		result.append(", ThermoRTDMeasuringRange: "); //$NON-NLS-1$
		result.append(thermoRTDMeasuringRange);
		result.append(", ThermoTCMeasuringRange: "); //$NON-NLS-1$
		result.append(thermoTCMeasuringRange);
		result.append(", ThermoOffsetOnTwoWireMeasurement: "); //$NON-NLS-1$
		result.append(thermoOffsetOnTwoWireMeasurement);
		result.append(", WireBreakDetection: "); //$NON-NLS-1$
		result.append(wireBreakDetection);
		result.append(", ReferenceTemperatureMeasuring: "); //$NON-NLS-1$
		result.append(referenceTemperatureMeasuring);
		result.append(", ThermoManufacturerScalingGain: "); //$NON-NLS-1$
		result.append(thermoManufacturerScalingGain);
		result.append(", ThermoUserScalingGain: "); //$NON-NLS-1$
		result.append(thermoUserScalingGain);
		result.append(", MappingVariable: "); //$NON-NLS-1$
		result.append(mappingVariable);
		result.append(", enableCascading_KFEI: "); //$NON-NLS-1$
		result.append(enableCascading_KFEI);
		result.append(", toleranceValue_KFEI: "); //$NON-NLS-1$
		result.append(toleranceValue_KFEI);
		result.append(", toleranceTime_KFEI: "); //$NON-NLS-1$
		result.append(toleranceTime_KFEI);
		result.append(", tolerancePeriod_KFEI: "); //$NON-NLS-1$
		result.append(tolerancePeriod_KFEI);
		result.append(", activateToleranceZone_KFEI: "); //$NON-NLS-1$
		result.append(activateToleranceZone_KFEI);
		result.append(", maximumSpeed_KFEI: "); //$NON-NLS-1$
		result.append(maximumSpeed_KFEI);
		result.append(", standStillSTO_KFEI: "); //$NON-NLS-1$
		result.append(standStillSTO_KFEI);
		result.append(", tolerancePos_KFEI: "); //$NON-NLS-1$
		result.append(tolerancePos_KFEI);
		result.append(", toleranceNeg_KFEI: "); //$NON-NLS-1$
		result.append(toleranceNeg_KFEI);
		result.append(", delayTime_KFEI: "); //$NON-NLS-1$
		result.append(delayTime_KFEI);
		result.append(", sensorType_KFEI: "); //$NON-NLS-1$
		result.append(sensorType_KFEI);
		result.append(", sensorResolution_KFEI: "); //$NON-NLS-1$
		result.append(sensorResolution_KFEI);
		result.append(", incrementsPerRevolution_KFEI: "); //$NON-NLS-1$
		result.append(incrementsPerRevolution_KFEI);
		result.append(", maxFrequencyAB_KFEI: "); //$NON-NLS-1$
		result.append(maxFrequencyAB_KFEI);
		result.append(", maxFrequencyZ_KFEI: "); //$NON-NLS-1$
		result.append(maxFrequencyZ_KFEI);
		result.append(", standStillSpeedProxSwitch_KFEI: "); //$NON-NLS-1$
		result.append(standStillSpeedProxSwitch_KFEI);
		result.append(", trackSConfigured_KFEI: "); //$NON-NLS-1$
		result.append(trackSConfigured_KFEI);
		result.append(", trackSUMax_KFEI: "); //$NON-NLS-1$
		result.append(trackSUMax_KFEI);
		result.append(", trackSUMin_KFEI: "); //$NON-NLS-1$
		result.append(trackSUMin_KFEI);
		result.append(", scalingNumerator_KFEI: "); //$NON-NLS-1$
		result.append(scalingNumerator_KFEI);
		result.append(", scalingDenominator_KFEI: "); //$NON-NLS-1$
		result.append(scalingDenominator_KFEI);
		result.append(", positionUnit_KFEI: "); //$NON-NLS-1$
		result.append(positionUnit_KFEI);
		result.append(", maxPositionValue_Unit_KFEI: "); //$NON-NLS-1$
		result.append(maxPositionValue_Unit_KFEI);
		result.append(", positionResolution_Unit_KFEI: "); //$NON-NLS-1$
		result.append(positionResolution_Unit_KFEI);
		result.append(", maxPositionValue_Increments_KFEI: "); //$NON-NLS-1$
		result.append(maxPositionValue_Increments_KFEI);
		result.append(", positionResolution_Increments_KFEI: "); //$NON-NLS-1$
		result.append(positionResolution_Increments_KFEI);
		result.append(", timeNumerator_KFEI: "); //$NON-NLS-1$
		result.append(timeNumerator_KFEI);
		result.append(", timeDenominator_KFEI: "); //$NON-NLS-1$
		result.append(timeDenominator_KFEI);
		result.append(", timeUnit_KFEI: "); //$NON-NLS-1$
		result.append(timeUnit_KFEI);
		result.append(", maxSpeedValue_PositionOverTime_KFEI: "); //$NON-NLS-1$
		result.append(maxSpeedValue_PositionOverTime_KFEI);
		result.append(", speedResolution_PositionOverTime_KFEI: "); //$NON-NLS-1$
		result.append(speedResolution_PositionOverTime_KFEI);
		result.append(", maxSpeedValue_mHz_KFEI: "); //$NON-NLS-1$
		result.append(maxSpeedValue_mHz_KFEI);
		result.append(", speedResolution_mHz_KFEI: "); //$NON-NLS-1$
		result.append(speedResolution_mHz_KFEI);
		result.append(", useUserDefinedUnitForPosition_KFEI: "); //$NON-NLS-1$
		result.append(useUserDefinedUnitForPosition_KFEI);
		result.append(", useUserDefinedUnitForSpeed_KFEI: "); //$NON-NLS-1$
		result.append(useUserDefinedUnitForSpeed_KFEI);
		result.append(", invertDirectionOfRotation_KFEI: "); //$NON-NLS-1$
		result.append(invertDirectionOfRotation_KFEI);
		result.append(", hysteresis_KFEI: "); //$NON-NLS-1$
		result.append(hysteresis_KFEI);
		result.append(", pulseStretching: "); //$NON-NLS-1$
		result.append(pulseStretching);
		result.append(", CounterEvaluation_KFEICV: "); //$NON-NLS-1$
		result.append(counterEvaluation_KFEICV);
		result.append(')');
		return result.toString();
	}

} // InputImpl
