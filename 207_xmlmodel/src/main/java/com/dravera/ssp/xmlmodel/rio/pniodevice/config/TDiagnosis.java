/*
 * Holds the diagnosis block as eight required elements: the config id first, then seven alarm
 * settings typed StringDC, in the fixed propOrder sequence. Every field has a getter and none has
 * a setter, so Java code reads these values, and they are filled only by unmarshalling straight
 * into the fields.
 */
package com.dravera.ssp.xmlmodel.rio.pniodevice.config;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Diagnosis block of the Profinet device configuration: its config id and one ON/OFF switch per
 * alarm, which the converter packs into a bit field in this order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TDiagnosis", propOrder = {
    "tConfigId",
    "sAlarmDiagRed",
    "sAlarmDiagOrange",
    "sAlarmMbusRed",
    "sAlarmFssnpRed",
    "sAlarmStsnpRed",
    "sAlarmFsforceYellow",
    "sAlarmStforceYellow"
})
public class TDiagnosis {

    // A document missing this or any other required element still parses without schema
    // validation, and the matching getter then returns null.
    @XmlElement(required = true)
    protected SSPIDTypeDC tConfigId;
    @XmlElement(required = true)
    protected StringDC sAlarmDiagRed;
    @XmlElement(required = true)
    protected StringDC sAlarmDiagOrange;
    @XmlElement(required = true)
    protected StringDC sAlarmMbusRed;
    @XmlElement(required = true)
    protected StringDC sAlarmFssnpRed;
    @XmlElement(required = true)
    protected StringDC sAlarmStsnpRed;
    @XmlElement(required = true)
    protected StringDC sAlarmFsforceYellow;
    // Adding an alarm needs a field, a getter and a propOrder entry together, since JAXB refuses
    // to build the context when propOrder names a missing field or leaves out a bound one.
    @XmlElement(required = true)
    protected StringDC sAlarmStforceYellow;

    public SSPIDTypeDC getTConfigId() {
        return tConfigId;
    }

    public StringDC getSAlarmDiagRed() {
        return sAlarmDiagRed;
    }

    public StringDC getSAlarmDiagOrange() {
        return sAlarmDiagOrange;
    }

    public StringDC getSAlarmMbusRed() {
        return sAlarmMbusRed;
    }

    public StringDC getSAlarmFssnpRed() {
        return sAlarmFssnpRed;
    }

    public StringDC getSAlarmStsnpRed() {
        return sAlarmStsnpRed;
    }

    public StringDC getSAlarmFsforceYellow() {
        return sAlarmFsforceYellow;
    }

    public StringDC getSAlarmStforceYellow() {
        return sAlarmStforceYellow;
    }

}
