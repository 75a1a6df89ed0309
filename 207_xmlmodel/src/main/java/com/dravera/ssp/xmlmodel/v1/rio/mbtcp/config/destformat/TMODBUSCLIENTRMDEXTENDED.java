package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODBUS_CLIENT_RMD_EXTENDED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_CLIENT_RMD_EXTENDED", propOrder = {
    "eFunctionCode",
    "tReceptionDataAccess",
    "tTransmissionDataAccess"
})
public class TMODBUSCLIENTRMDEXTENDED {

    // The function code is typed as TMODBUSCLIENTFUNCTIONCODESRMDBASIC, a subclass of INT8UST with
    // its own XML type name. A plain INT8UST cannot be passed to setEFunctionCode.
    @XmlElement(required = true)
    protected TMODBUSCLIENTFUNCTIONCODESRMDBASIC eFunctionCode;
    // Reception and transmission access share one type. Only the element names
    // tReceptionDataAccess and tTransmissionDataAccess tell them apart, and propOrder puts
    // reception first.
    @XmlElement(required = true)
    protected TMODBUSCLIENTDATAACCESSRMDEXTENDED tReceptionDataAccess;
    @XmlElement(required = true)
    protected TMODBUSCLIENTDATAACCESSRMDEXTENDED tTransmissionDataAccess;
    @XmlAttribute(required = true)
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
        // Stores the reference, and no check is made on the code value.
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
        // The setters allow one TMODBUSCLIENTDATAACCESSRMDEXTENDED to serve as both reception and
        // transmission, and edits to it then affect both.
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
