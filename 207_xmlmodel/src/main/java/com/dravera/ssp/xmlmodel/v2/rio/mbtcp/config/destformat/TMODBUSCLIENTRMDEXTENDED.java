package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Data type for assignment of application data to Modbus master operation
 * 
 * <p>Java class for TMODBUS_CLIENT_RMD_EXTENDED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_CLIENT_RMD_EXTENDED", propOrder = {
    "eFunctionCode",
    "tReceptionDataAccess",
    "tTransmissionDataAccess"
})
public class TMODBUSCLIENTRMDEXTENDED {

    // The function code is written first, followed by reception and then transmission access, as
    // set by propOrder.
    @XmlElement(required = true)
    protected TMODBUSCLIENTFUNCTIONCODESRMDBASIC eFunctionCode;
    // Reception and transmission use the same type. This class does not tie either one to the
    // function code, so both are written whatever code is set.
    @XmlElement(required = true)
    protected TMODBUSCLIENTDATAACCESSRMDEXTENDED tReceptionDataAccess;
    // These are distinct fields with distinct element names. Passing one instance to both setters
    // makes both elements share that object.
    @XmlElement(required = true)
    protected TMODBUSCLIENTDATAACCESSRMDEXTENDED tTransmissionDataAccess;
    // required is not checked when unmarshalling unless a schema is attached, so any field here
    // may be null.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the eFunctionCode property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSCLIENTFUNCTIONCODESRMDBASIC }
     *     
     */
    public TMODBUSCLIENTFUNCTIONCODESRMDBASIC getEFunctionCode() {
        return eFunctionCode;
    }

    /**
     * Sets the value of the eFunctionCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSCLIENTFUNCTIONCODESRMDBASIC }
     *     
     */
    public void setEFunctionCode(TMODBUSCLIENTFUNCTIONCODESRMDBASIC value) {
        this.eFunctionCode = value;
    }

    /**
     * Gets the value of the tReceptionDataAccess property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSCLIENTDATAACCESSRMDEXTENDED }
     *     
     */
    public TMODBUSCLIENTDATAACCESSRMDEXTENDED getTReceptionDataAccess() {
        return tReceptionDataAccess;
    }

    /**
     * Sets the value of the tReceptionDataAccess property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSCLIENTDATAACCESSRMDEXTENDED }
     *     
     */
    public void setTReceptionDataAccess(TMODBUSCLIENTDATAACCESSRMDEXTENDED value) {
        this.tReceptionDataAccess = value;
    }

    /**
     * Gets the value of the tTransmissionDataAccess property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSCLIENTDATAACCESSRMDEXTENDED }
     *     
     */
    public TMODBUSCLIENTDATAACCESSRMDEXTENDED getTTransmissionDataAccess() {
        return tTransmissionDataAccess;
    }

    /**
     * Sets the value of the tTransmissionDataAccess property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSCLIENTDATAACCESSRMDEXTENDED }
     *     
     */
    public void setTTransmissionDataAccess(TMODBUSCLIENTDATAACCESSRMDEXTENDED value) {
        this.tTransmissionDataAccess = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
