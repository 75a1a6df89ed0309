package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Writes the function code first, then the optional reception and transmission accesses, in that
 * order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_CLIENT_RM_EXTENDED", propOrder = {
    "eFunctionCode",
    "tReceptionDataAccess",
    "tTransmissionDataAccess"
})
public class TMODBUSCLIENTRMEXTENDED {

    // The only required child here. The two access fields after it are optional.
    @XmlElement(required = true)
    protected TMODBUSCLIENTFUNCTIONCODESRMBASIC eFunctionCode;
    // Although unannotated, this field is still bound under FIELD access as an optional element
    // named after the field. It is null when absent and left out on write when null.
    protected TMODBUSCLIENTDATAACCESSRMEXTENDED tReceptionDataAccess;
    // Both access fields share one type, so any change to TMODBUSCLIENTDATAACCESSRMEXTENDED
    // affects reception and transmission alike.
    protected TMODBUSCLIENTDATAACCESSRMEXTENDED tTransmissionDataAccess;
    // fsst is required as an attribute, but it is null if missing.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the eFunctionCode property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSCLIENTFUNCTIONCODESRMBASIC }
     *     
     */
    public TMODBUSCLIENTFUNCTIONCODESRMBASIC getEFunctionCode() {
        return eFunctionCode;
    }

    /**
     * Sets the value of the eFunctionCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSCLIENTFUNCTIONCODESRMBASIC }
     *     
     */
    public void setEFunctionCode(TMODBUSCLIENTFUNCTIONCODESRMBASIC value) {
        this.eFunctionCode = value;
    }

    /**
     * Gets the value of the tReceptionDataAccess property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSCLIENTDATAACCESSRMEXTENDED }
     *     
     */
    public TMODBUSCLIENTDATAACCESSRMEXTENDED getTReceptionDataAccess() {
        return tReceptionDataAccess;
    }

    /**
     * Sets the value of the tReceptionDataAccess property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSCLIENTDATAACCESSRMEXTENDED }
     *     
     */
    public void setTReceptionDataAccess(TMODBUSCLIENTDATAACCESSRMEXTENDED value) {
        this.tReceptionDataAccess = value;
    }

    /**
     * Gets the value of the tTransmissionDataAccess property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSCLIENTDATAACCESSRMEXTENDED }
     *     
     */
    public TMODBUSCLIENTDATAACCESSRMEXTENDED getTTransmissionDataAccess() {
        return tTransmissionDataAccess;
    }

    /**
     * Sets the value of the tTransmissionDataAccess property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSCLIENTDATAACCESSRMEXTENDED }
     *     
     */
    public void setTTransmissionDataAccess(TMODBUSCLIENTDATAACCESSRMEXTENDED value) {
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
