/*
 * Declares the configuration of an input point as plain getter/setter pairs, on top of the
 * structures and internal flag inherited from IOPoint. Boolean switches such as scaling, limit
 * monitoring or filtering sit beside the numeric values they relate to. Enum-like types select
 * modes for counter, serial, thermo and wire-break settings. A large block with a _KFEI suffix
 * mixes short, int, long and BigDecimal values. Nothing in the interface ties a flag to its
 * companion value, and no defaults, validation or call order are declared.
 */
package com.dravera.pas.hwconfig.model;

import java.math.BigDecimal;

public interface Input  extends IOPoint{
	
	/**
	 * Clamp is a free-form String rather than a typed value, so no set of allowed values is
	 * enforced here.
	 */
	public String getClamp();
	public void setClamp(String clamp);
	
	/**
	 * Manufacturer and user scaling are independent flags, and each has its own offset/gain int
	 * pair declared further down.
	 */
	public boolean isManufacturerScaling();

	public void setManufacturerScaling(boolean manScaling);

	public boolean isUserScaling();

	public void setUserScaling(boolean userScaling);

	public boolean isSignPresentation();

	public void setSignPresentation(boolean sign);

	public boolean isRangeMonitoring();

	public void setRangeMonitoring(boolean rangeMonitoring);

	public boolean isADCRawValue();

	public void setADCRawValue(boolean rawValue);

	/**
	 * The limit 1 and limit 2 monitoring flags pair by name with getLimit1Value and
	 * getLimit2Value, while the upper and lower limit values have no flag named after them.
	 */
	public boolean isLimit1Monitoring();

	public void setLimit1Monitoring(boolean limit1);

	public boolean isLimit2Monitoring();

	public void setLimit2Monitoring(boolean limit2);

	/**
	 * Filtering is split into an on/off flag and a FilterType characteristic, and the two are set
	 * through separate calls.
	 */
	public boolean isFilter();

	public void setFilter(boolean filter);

	public FilterType getFilterCharacteristic();

	public void setFilterCharacteristic(FilterType filterCharacteristic);

	/**
	 * All scaling offsets and gains are int, so a fractional gain such as 1.5 cannot be held
	 * directly; by contrast, the _KFEI sensor resolution uses BigDecimal.
	 */
	public int getManufacturerScalingOffset();

	public void setManufacturerScalingOffset(int value);

	public int getManufacturerScalingGain();

	public void setManufacturerScalingGain(int value);

	public int getUserScalingOffset();

	public void setUserScalingOffset(int value);

	public int getUserScalingGain();

	public void setUserScalingGain(int value);

	public int getUpperLimitValue();

	public void setUpperLimitValue(int upperLimit);

	public int getLowerLimitValue();

	public void setLowerLimitValue(int lowerLimit);

	public int getLimit1Value();

	public void setLimit1Value(int limit);

	public int getLimit2Value();

	public void setLimit2Value(int limit);

	public int getADCInitialisationPreset();

	public void setADCInitialisationPreset(int value);

	public boolean isCounterMode();

	public void setCounterMode(boolean counterMode);

	public boolean isInputBlocking();

	public void setInputBlocking(boolean value);

	public INCFunctionType getPeriodMeasuringLatchFunctioning();

	public void setPeriodMeasuringLatchFunctioning(
			INCFunctionType periodMeasuringLatchFunctioning);

	public MultipleEvaluationType getMultipleEvaluation();

	public void setMultipleEvaluation(MultipleEvaluationType multipleEvaluation);

	public StatusInputType getStatusInput();

	public void setStatusInput(StatusInputType statusInput);

	/**
	 * Two transmission-rate properties coexist: TransmissionType here and SerialTransmissionType
	 * below, so callers must pick the accessor that matches the setting they mean.
	 */
	public TransmissionType getTransmissionRate();

	public void setTransmissionRate(TransmissionType transmissionRate);

	public boolean isGrayCodeFormat();

	public void setGrayCodeFormat(boolean grayCodeFormat);

	public boolean isDataFrameFaultDetection();

	public void setDataFrameFaultDetection(boolean dataFrameFaultDetection);

	/**
	 * Input data length is a plain int with no declared range.
	 */
	public int getInputDataLength();

	public void setInputDataLength(int inputDataLength);

	public SerialTransmissionType getSerialTransmissionRate();

	public void setSerialTransmissionRate(
			SerialTransmissionType serialTransmissionRate);

	public DataFrameType getDataFrame();

	public void setDataFrame(DataFrameType dataFrame);

	public StopBitsType getStopBits();

	public void setStopBits(StopBitsType stopBits);

	public boolean isContinuousSending();

	public void setContinuousSending(boolean continuousSending);

	/**
	 * Xon/Xoff flow control is split by direction into Tx and Rx flags, and there is a separate
	 * RTS/CTS flag as well.
	 */
	public boolean isTxXonXoff();

	public void setTxXonXoff(boolean txXonXoff);

	public DuplexType getDuplexOperation();

	public void setDuplexOperation(DuplexType duplexOperation);

	public boolean isRTSCTSEnabled();

	public void setRTSCTSEnabled(boolean rtsctsEnabled);

	public boolean isRxXonXoff();

	public void setRxXonXoff(boolean rxXonXoff);

	public TestPulseType getTestPulse();

	public void setTestPulse(TestPulseType testPulse);

	public int getRxBufferLimit();

	public void setRxBufferLimit(int rxBufferLimit);

	/**
	 * Descriptive strings (equipment ID, location, comment, sensor symbol, device name) carry no
	 * format rules in this interface.
	 */
	public String getEquipmentID();

	public void setEquipmentID(String value);

	public String getLocationDescription();

	public void setLocationDescription(String value);

	public String getComment();

	public void setComment(String value);

	public String getSensorSymbol();

	public void setSensorSymbol(String symbol);

	public String getDeviceName();

	public void setDeviceName(String value);

	public SwitchType getSwitchType();

	public void setSwitchType(SwitchType switchType);

	/**
	 * Each thermo aspect has its own dedicated type, and RTD and TC measuring ranges are two
	 * separate properties rather than one.
	 */
	public ThermoFilterType getThermoFilter();

	public void setThermoFilter(ThermoFilterType thermoFilt);

	public ThermoConnectionType getThermoConnection();

	public void setThermoConnection(ThermoConnectionType thermoConnection);

	public ThermoADCRawType getThermoADCRaw();

	public void setThermoADCRaw(ThermoADCRawType thermoADC);

	public ThermoRTDMeasuringRangeType getThermoRTDMeasuringRange();

	public void setThermoRTDMeasuringRange(
			ThermoRTDMeasuringRangeType thermoRTDMeasuringRange);

	public ThermoTCMeasuringRangeType getThermoTCMeasuringRange();

	public void setThermoTCMeasuringRange(
			ThermoTCMeasuringRangeType thermoTCMeasuringRange);

	/**
	 * The two-wire thermo offset and the thermo gains are int values kept apart from the general
	 * scaling offset and gains above.
	 */
	public int getThermoOffsetOnTwoWireMeasurement();

	public void setThermoOffsetOnTwoWireMeasurement(int thermoOffset);

	public WireBreakDetectionType getWireBreakDetection();

	public void setWireBreakDetection(WireBreakDetectionType wireBreakDetection);

	public ReferenceTemperatureMeasuringType getReferenceTemperatureMeasuring();

	public void setReferenceTemperatureMeasuring(
			ReferenceTemperatureMeasuringType referenceTemperatureMeasuring);

	public int getThermoManufacturerScalingGain();

	public void setThermoManufacturerScalingGain(int thermoScalingGain);

	public int getThermoUserScalingGain();

	public void setThermoUserScalingGain(int thermoUserScalingGain) ;
	
	/**
	 * The mapping variable is referenced by a String, not by an HwconfigIMVariable object.
	 */
	public String getMappingVariable();
	
	public void setMappingVariable(String value);
	
	/**
	 * From here on, accessors carry a _KFEI suffix and use varying widths: short for tolerance
	 * value, TrackSUMax/UMin and hysteresis, int for tolerance time/period, increments and
	 * frequencies, and long for speeds, positions and delays. Callers must already hold a value of
	 * the declared type.
	 */
	public boolean isEnableCascading_KFEI();
	
	public void setEnableCascading_KFEI(boolean value);
	
	public short getToleranceValue_KFEI();
	
	public void setToleranceValue_KFEI(short value);
	
	public int getToleranceTime_KFEI();
	
	public void setToleranceTime_KFEI(int value);
	
	public int getTolerancePeriod_KFEI();
	
	public void setTolerancePeriod_KFEI(int value);
	
	public boolean isActivateToleranceZone_KFEI();
	
	public void setActivateToleranceZone_KFEI(boolean value);
	
	public long getMaximumSpeed_KFEI();
	
	public void setMaximumSpeed_KFEI(long value);
	
	public long getStandStillSTO_KFEI();
	
	public void setStandStillSTO_KFEI(long value);
	
	public long getTolerancePos_KFEI();
	
	public void setTolerancePos_KFEI(long value);
	
	public long getToleranceNeg_KFEI();
	
	public void setToleranceNeg_KFEI(long value);
	
	public long getDelayTime_KFEI();
	
	public void setDelayTime_KFEI(long value);
	
	public KFEI_SensorType getSensorType_KFEI();
	
	public void setSensorType_KFEI(KFEI_SensorType value);
	
	public BigDecimal getSensorResolution_KFEI();
	
	public void setSensorResolution_KFEI(BigDecimal value);
	
	public int getIncrementsPerRevolution_KFEI();
	
	public void setIncrementsPerRevolution_KFEI(int value);
	
	public int getMaxFrequencyAB_KFEI();
	
	public void setMaxFrequencyAB_KFEI(int value);
	
	public int getMaxFrequencyZ_KFEI();
	
	public void setMaxFrequencyZ_KFEI(int value);
	
	public long getStandStillSpeedProxSwitch_KFEI();
	
	public void setStandStillSpeedProxSwitch_KFEI(long value);
	
	public boolean isTrackSConfigured_KFEI();
	
	public void setTrackSConfigured_KFEI(boolean value);
	
	public short getTrackSUMax_KFEI();
	
	public void setTrackSUMax_KFEI(short value);
	
	public short getTrackSUMin_KFEI();
	
	public void setTrackSUMin_KFEI(short value);
	
	/**
	 * Scaling and time factors are stored as long numerator/denominator pairs rather than one
	 * ratio. For example, numerator 1 and denominator 1000 keep an exact 1/1000 with no
	 * floating-point rounding.
	 */
	public long getScalingNumerator_KFEI();
	
	public void setScalingNumerator_KFEI(long value);
	
	public long getScalingDenominator_KFEI();
	
	public void setScalingDenominator_KFEI(long value);
	
	public String getPositionUnit_KFEI();
	
	public void setPositionUnit_KFEI(String value);
	
	/**
	 * Maximum position value and position resolution each appear twice, once in _Unit form and
	 * once in _Increments form; the interface does not derive one from the other.
	 */
	public long getMaxPositionValue_Unit_KFEI();
	
	public void setMaxPositionValue_Unit_KFEI(long value);
	
	public long getPositionResolution_Unit_KFEI();
	
	public void setPositionResolution_Unit_KFEI(long value);
	
	public long getMaxPositionValue_Increments_KFEI();
	
	public void setMaxPositionValue_Increments_KFEI(long value);
	
	public long getPositionResolution_Increments_KFEI();
	
	public void setPositionResolution_Increments_KFEI(long value);
	
	public long getTimeNumerator_KFEI();
	
	public void setTimeNumerator_KFEI(long value);
	
	public long getTimeDenominator_KFEI();
	
	public void setTimeDenominator_KFEI(long value);
	
	public String getTimeUnit_KFEI();
	
	public void setTimeUnit_KFEI(String value);
	
	public long getMaxSpeedValue_PositionOverTime_KFEI();
	
	public void setMaxSpeedValue_PositionOverTime_KFEI(long value);
	
	public long getSpeedResolution_PositionOverTime_KFEI();
	
	public void setSpeedResolution_PositionOverTime_KFEI(long value);
	
	/**
	 * Speed limits likewise exist in a position-over-time form and an mHz form. The two
	 * UseUserDefinedUnit flags that follow are declared next to them, but nothing here links
	 * either flag to which form is read.
	 */
	public long getMaxSpeedValue_mHz_KFEI();
	
	public void setMaxSpeedValue_mHz_KFEI(long value);
	
	public long getSpeedResolution_mHz_KFEI();
	
	public void setSpeedResolution_mHz_KFEI(long value);
	
	public boolean isUseUserDefinedUnitForPosition_KFEI();
	
	public void setUseUserDefinedUnitForPosition_KFEI(boolean value);
	
	public boolean isUseUserDefinedUnitForSpeed_KFEI();
	
	public void setUseUserDefinedUnitForSpeed_KFEI(boolean value);
	
	public boolean isInvertDirectionOfRotation_KFEI();
	
	public void setInvertDirectionOfRotation_KFEI(boolean value);
	
	public short getHysteresis_KFEI();
	
	public void setHysteresis_KFEI(short value);
	
	/**
	 * The last two properties again use dedicated types: PulseStretchType without a suffix, and
	 * CounterEvaluationType behind a _KFEICV suffix.
	 */
	public PulseStretchType getPulseStretching();
	
	public void setPulseStretching(PulseStretchType value);
	
	public CounterEvaluationType getCounterEvaluation_KFEICV();
	
	public void setCounterEvaluation_KFEICV(CounterEvaluationType value);

	
}
