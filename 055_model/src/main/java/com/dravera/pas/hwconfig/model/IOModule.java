package com.dravera.pas.hwconfig.model;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>IO Module</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.hwconfig.model.IOModule#getPeripheryModuleCurrentConsumption <em>Periphery Module Current Consumption</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.IOModule#getPeripheryLoadCurrentConsumption <em>Periphery Load Current Consumption</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.IOModule#getOpenCircuitDetection <em>Open Circuit Detection</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.IOModule#getModuleOperatingMode <em>Module Operating Mode</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.IOModule#getInputs <em>Inputs</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.IOModule#getOutputs <em>Outputs</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.IOModule#getFilterTimeI00toI07 <em>Filter Time I00to I07</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.IOModule#getFilterTimeI08ToI11 <em>Filter Time I08 To I11</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.IOModule#getFilterTimeI00ToI03 <em>Filter Time I00 To I03</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.IOModule#isReceiverPosition <em>Receiver Position</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.IOModule#getOverRunDistanceForProtectionArea <em>Over Run Distance For Protection Area</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.IOModule#getFilterTimeI00ToI11 <em>Filter Time I00 To I11</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.IOModule#getPulseStretchingTimeI00ToI07 <em>Pulse Stretching Time I00ToI07</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.IOModule#getFcuModuleMode <em>Fcu Module Mode</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.IOModule#isEfaiTestValueEnabled <em>Efai Test Value Enabled</em>}</li>
 * </ul>
 * </p>
 */
public interface IOModule extends Module{
    /**
     * Returns the value of the '<em><b>Periphery Module Current Consumption</b></em>' attribute.
     * @return the value of the '<em>Periphery Module Current Consumption</em>' attribute.
     */
    int getPeripheryModuleCurrentConsumption();

    /**
     * Returns the value of the '<em><b>Periphery Load Current Consumption</b></em>' attribute.
     * @return the value of the '<em>Periphery Load Current Consumption</em>' attribute.
     * @see #setPeripheryLoadCurrentConsumption(int)
     */
    int getPeripheryLoadCurrentConsumption();

    /**
     * Sets the value of the '{@link com.dravera.pas.hwconfig.model.IOModule#getPeripheryLoadCurrentConsumption <em>Periphery Load Current Consumption</em>}' attribute.
     * @param value the new value of the '<em>Periphery Load Current Consumption</em>' attribute.
     * @see #getPeripheryLoadCurrentConsumption()
     */
    void setPeripheryLoadCurrentConsumption(int value);

    /**
     * Returns the value of the '<em><b>Open Circuit Detection</b></em>' attribute.
     * The literals are from the enumeration {@link com.dravera.pas.hwconfig.model.OpenCircuitType}.
     * @return the value of the '<em>Open Circuit Detection</em>' attribute.
     * @see com.dravera.pas.hwconfig.model.OpenCircuitType
     * @see #setOpenCircuitDetection(OpenCircuitType)
     */
    OpenCircuitType getOpenCircuitDetection();

    /**
     * Sets the value of the '{@link com.dravera.pas.hwconfig.model.IOModule#getOpenCircuitDetection <em>Open Circuit Detection</em>}' attribute.
     * @param value the new value of the '<em>Open Circuit Detection</em>' attribute.
     * @see com.dravera.pas.hwconfig.model.OpenCircuitType
     * @see #getOpenCircuitDetection()
     */
    void setOpenCircuitDetection(OpenCircuitType value);

    /**
     * Returns the value of the '<em><b>Module Operating Mode</b></em>' attribute.
     * The literals are from the enumeration {@link com.dravera.pas.hwconfig.model.ModuleOperatingModeType}.
     * @return the value of the '<em>Module Operating Mode</em>' attribute.
     * @see com.dravera.pas.hwconfig.model.ModuleOperatingModeType
     * @see #setModuleOperatingMode(ModuleOperatingModeType)
     */
    ModuleOperatingModeType getModuleOperatingMode();

    /**
     * Sets the value of the '{@link com.dravera.pas.hwconfig.model.IOModule#getModuleOperatingMode <em>Module Operating Mode</em>}' attribute.
     * @param value the new value of the '<em>Module Operating Mode</em>' attribute.
     * @see com.dravera.pas.hwconfig.model.ModuleOperatingModeType
     * @see #getModuleOperatingMode()
     */
    void setModuleOperatingMode(ModuleOperatingModeType value);

    /**
     * Returns the value of the '<em><b>Inputs</b></em>' containment reference list.
     * The list contents are of type {@link com.dravera.pas.hwconfig.model.Input}.
     * @return the value of the '<em>Inputs</em>' containment reference list.
     */
    EList<Input> getInputs();

    /**
     * Returns the value of the '<em><b>Outputs</b></em>' containment reference list.
     * The list contents are of type {@link com.dravera.pas.hwconfig.model.Output}.
     * @return the value of the '<em>Outputs</em>' containment reference list.
     */
    EList<Output> getOutputs();

    /**
     * Returns the value of the '<em><b>Filter Time I00to I07</b></em>' attribute.
     * The literals are from the enumeration {@link com.dravera.pas.hwconfig.model.FilterTimeUSEC}.
     * @return the value of the '<em>Filter Time I00to I07</em>' attribute.
     * @see com.dravera.pas.hwconfig.model.FilterTimeUSEC
     * @see #setFilterTimeI00toI07(FilterTimeUSEC)
     */
    FilterTimeUSEC getFilterTimeI00toI07();

    /**
     * Sets the value of the '{@link com.dravera.pas.hwconfig.model.IOModule#getFilterTimeI00toI07 <em>Filter Time I00to I07</em>}' attribute.
     * @param value the new value of the '<em>Filter Time I00to I07</em>' attribute.
     * @see com.dravera.pas.hwconfig.model.FilterTimeUSEC
     * @see #getFilterTimeI00toI07()
     */
    void setFilterTimeI00toI07(FilterTimeUSEC value);

    /**
     * Returns the value of the '<em><b>Filter Time I08 To I11</b></em>' attribute.
     * The literals are from the enumeration {@link com.dravera.pas.hwconfig.model.FilterTimeUSEC}.
     * @return the value of the '<em>Filter Time I08 To I11</em>' attribute.
     * @see com.dravera.pas.hwconfig.model.FilterTimeUSEC
     * @see #setFilterTimeI08ToI11(FilterTimeUSEC)
     */
    FilterTimeUSEC getFilterTimeI08ToI11();

    /**
     * Sets the value of the '{@link com.dravera.pas.hwconfig.model.IOModule#getFilterTimeI08ToI11 <em>Filter Time I08 To I11</em>}' attribute.
     * @param value the new value of the '<em>Filter Time I08 To I11</em>' attribute.
     * @see com.dravera.pas.hwconfig.model.FilterTimeUSEC
     * @see #getFilterTimeI08ToI11()
     */
    void setFilterTimeI08ToI11(FilterTimeUSEC value);

    /**
     * Returns the value of the '<em><b>Filter Time I00 To I03</b></em>' attribute.
     * The literals are from the enumeration {@link com.dravera.pas.hwconfig.model.FilterTimeUSEC}.
     * @return the value of the '<em>Filter Time I00 To I03</em>' attribute.
     * @see com.dravera.pas.hwconfig.model.FilterTimeUSEC
     * @see #setFilterTimeI00ToI03(FilterTimeUSEC)
     */
    FilterTimeUSEC getFilterTimeI00ToI03();

    /**
     * Sets the value of the '{@link com.dravera.pas.hwconfig.model.IOModule#getFilterTimeI00ToI03 <em>Filter Time I00 To I03</em>}' attribute.
     * @param value the new value of the '<em>Filter Time I00 To I03</em>' attribute.
     * @see com.dravera.pas.hwconfig.model.FilterTimeUSEC
     * @see #getFilterTimeI00ToI03()
     */
    void setFilterTimeI00ToI03(FilterTimeUSEC value);

    /**
     * Returns the value of the '<em><b>Receiver Position</b></em>' attribute.
     * @return the value of the '<em>Receiver Position</em>' attribute.
     * @see #setReceiverPosition(boolean)
     */
    boolean isReceiverPosition();

    /**
     * Sets the value of the '{@link com.dravera.pas.hwconfig.model.IOModule#isReceiverPosition <em>Receiver Position</em>}' attribute.
     * @param value the new value of the '<em>Receiver Position</em>' attribute.
     * @see #isReceiverPosition()
     */
    void setReceiverPosition(boolean value);

    /**
     * Returns the value of the '<em><b>Over Run Distance For Protection Area</b></em>' attribute.
     * The literals are from the enumeration {@link com.dravera.pas.hwconfig.model.OverrunDistance}.
     * @return the value of the '<em>Over Run Distance For Protection Area</em>' attribute.
     * @see com.dravera.pas.hwconfig.model.OverrunDistance
     * @see #setOverRunDistanceForProtectionArea(OverrunDistance)
     */
    OverrunDistance getOverRunDistanceForProtectionArea();

    /**
     * Sets the value of the '{@link com.dravera.pas.hwconfig.model.IOModule#getOverRunDistanceForProtectionArea <em>Over Run Distance For Protection Area</em>}' attribute.
     * @param value the new value of the '<em>Over Run Distance For Protection Area</em>' attribute.
     * @see com.dravera.pas.hwconfig.model.OverrunDistance
     * @see #getOverRunDistanceForProtectionArea()
     */
    void setOverRunDistanceForProtectionArea(OverrunDistance value);

    /**
     * Returns the value of the '<em><b>Filter Time I00 To I11</b></em>' attribute.
     * The literals are from the enumeration {@link com.dravera.pas.hwconfig.model.FilterTimeUSEC}.
     * @return the value of the '<em>Filter Time I00 To I11</em>' attribute.
     * @see com.dravera.pas.hwconfig.model.FilterTimeUSEC
     * @see #setFilterTimeI00ToI11(FilterTimeUSEC)
     */
    FilterTimeUSEC getFilterTimeI00ToI11();

    /**
     * Sets the value of the '{@link com.dravera.pas.hwconfig.model.IOModule#getFilterTimeI00ToI11 <em>Filter Time I00 To I11</em>}' attribute.
     * @param value the new value of the '<em>Filter Time I00 To I11</em>' attribute.
     * @see com.dravera.pas.hwconfig.model.FilterTimeUSEC
     * @see #getFilterTimeI00ToI11()
     */
    void setFilterTimeI00ToI11(FilterTimeUSEC value);

    /**
     * Returns the value of the '<em><b>Pulse Stretching Time I00ToI07</b></em>' attribute.
     * The literals are from the enumeration {@link com.dravera.pas.hwconfig.model.PulseStretchingTimeMS}.
     * @return the value of the '<em>Pulse Stretching Time I00ToI07</em>' attribute.
     * @see com.dravera.pas.hwconfig.model.PulseStretchingTimeMS
     * @see #setPulseStretchingTimeI00ToI07(PulseStretchingTimeMS)
     */
    PulseStretchingTimeMS getPulseStretchingTimeI00ToI07();

    /**
     * Sets the value of the '{@link com.dravera.pas.hwconfig.model.IOModule#getPulseStretchingTimeI00ToI07 <em>Pulse Stretching Time I00ToI07</em>}' attribute.
     * @param value the new value of the '<em>Pulse Stretching Time I00ToI07</em>' attribute.
     * @see com.dravera.pas.hwconfig.model.PulseStretchingTimeMS
     * @see #getPulseStretchingTimeI00ToI07()
     */
    void setPulseStretchingTimeI00ToI07(PulseStretchingTimeMS value);

    /**
     * Returns the value of the '<em><b>Fcu Module Mode</b></em>' attribute.
     * The literals are from the enumeration {@link com.dravera.pas.hwconfig.model.FCUModuleModeType}.
     * @return the value of the '<em>Fcu Module Mode</em>' attribute.
     * @see com.dravera.pas.hwconfig.model.FCUModuleModeType
     * @see #setFcuModuleMode(FCUModuleModeType)
     */
    FCUModuleModeType getFcuModuleMode();

    /**
     * Sets the value of the '{@link com.dravera.pas.hwconfig.model.IOModule#getFcuModuleMode <em>Fcu Module Mode</em>}' attribute.
     * @param value the new value of the '<em>Fcu Module Mode</em>' attribute.
     * @see com.dravera.pas.hwconfig.model.FCUModuleModeType
     * @see #getFcuModuleMode()
     */
    void setFcuModuleMode(FCUModuleModeType value);

    /**
     * Returns the value of the '<em><b>Efai Test Value Enabled</b></em>' attribute.
     * @return the value of the '<em>Efai Test Value Enabled</em>' attribute.
     * @see #setEfaiTestValueEnabled(boolean)
     */
    boolean isEfaiTestValueEnabled();

    /**
     * Sets the value of the '{@link com.dravera.pas.hwconfig.model.IOModule#isEfaiTestValueEnabled <em>Efai Test Value Enabled</em>}' attribute.
     * @param value the new value of the '<em>Efai Test Value Enabled</em>' attribute.
     * @see #isEfaiTestValueEnabled()
     */
    void setEfaiTestValueEnabled(boolean value);

    /**
     * @return the number of input bits used in Std Process Image
     */
    int getStandardProcessImageInputBitsCount();

    /**
     * @return the number of output bits used in Std Process Image
     */
    int getStandardProcessImageOutputBitsCount();

    /**
     * @return the default operating mode for a module
     */
    ModuleOperatingModeType getDefaultOperatingMode();

    /**
     * returns whether the encoder position resolution warning is required
     * @return true if required else false
     */
    boolean isEncoderPositionResolutionWarningRequired();

    /**
     * returns whether the encoder speed resolution warning is required
     * @return true if required else false
     */
    boolean isEncoderSpeedResolutionWarningRequired();

    /**
     * returns whether the max speed error is required
     * @return true if required else false
     */
    boolean isMaxSpeedErrorRequired();

    /**
     * returns whether the standstill limit error is required
     * @return true if required else false
     */
    boolean isStandStillLimitErrorRequired();

    /**
     * returns whether the positive SDI max tolerance error is required
     * @return true if required else false
     */
    boolean isSDIMTolerancePositiveErrorRequired();

    /**
     * returns whether the negative SDI max tolerance error is required
     * @return true if required else false
     */
    boolean isSDIMToleranceNegativeErrorRequired();

    /**
     * returns whether the positive SOS max tolerance error is required
     * @return true if required else false
     */
    boolean isSOSMTolerancePositiveErrorRequired();

    /**
     * returns whether the negative SOS max tolerance error is required
     * @return true if required else false
     */
    boolean isSOSMToleranceNegativeErrorRequired();

    /**
     * returns whether the max position error is required
     * @return true if required else false
     */
    boolean isMaxPositionErrorRequired();

    /**
     * returns whether the position resolution error is required
     * @return true if required else false
     */
    boolean isResolutionPositionErrorRequired();

    /**
     * returns whether the max speed mhz error is required
     * @return true if required else false
     */
    boolean isMaxSpeedMhzErrorRequired();

    /**
     * returns whether the speed resolution Mhz error is required
     * @return true if required else false
     */
    boolean isSpeedResolutionMhzErrorRequired();

    /**
     * returns whether SSM0 tolerance period less than time error is required
     * @return true if required else false
     */
    boolean isSSM0TolerancePeriodLessThanTimeErrorRequired();

    /**
     * returns whether SSM1 tolerance period less than time error is required
     * @return true if required else false
     */
    boolean isSSM1TolerancePeriodLessThanTimeErrorRequired();

    /**
     * returns whether SSRM tolerance period less than time error is required
     * @return true if required else false
     */
    boolean isSSRMTolerancePeriodLessThanTimeErrorRequired();

    /**
     * returns whether EI Sensor Resolution Below Minimum error is required
     * @return true if required else false
     */
    boolean isEISensorResolutionBelowMinimumErrorRequired();

    /**
     * returns whether EI track SUmax error is required
     * @return true if required else false
     */
    boolean isEITrackSUmaxErrorRequired();

    /**
     * returns whether EI track SUmin error is required
     * @return true if required else false
     */
    boolean isEITrackSUminErrorRequired();

    /**
     * returns whether the EI track SUmin not less than SUmax error is required
     * @return true if required else false
     */
    boolean iskfEIEITrackSUminNotLessThanSUmaxErrorRequired();

    /**
     * returns whether the max frequency error is required
     * @return true if required else false
     */
    boolean isMaxFrequencyErrorRequired();

    /**
     * returns whether the FCU pulse stretching error is required
     * @return true if required else false
     */
    boolean isFCUPulseStretchingErrorRequired();

    /**
     * returns whether the encoder standstill speed proximity switch error is required
     * @return true if required else false
     */
    boolean isEncoderStandstillSpeedProxSwitchErrorRequired();

    /**
     * returns whether the EI track SUmax less than 100 error is required
     * @return true if required else false
     */
    boolean isEITrackSUmaxLessThan100ErrorRequired();

    /**
     * returns whether the EI track SUmin greater than 29900 error is required
     * @return true if required else false
     */
    boolean isEITrackSUminGreaterThan29900ErrorRequired();

}
