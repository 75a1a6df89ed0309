package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Modbus client settings.
 * 
 * <p>Java class for TMODBUS_CLIENT_RM_EXTENDED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_CLIENT_RM_EXTENDED", propOrder = {
    "eFunctionCode",
    "tReceptionDataAccess",
    "tTransmissionDataAccess"
})
public class TMODBUSCLIENTRMEXTENDED {

    // The only required child. It is written first, ahead of the two data-access blocks.
    @XmlElement(required = true)
    protected TMODBUSCLIENTFUNCTIONCODESRMBASIC eFunctionCode;
    // There is no @XmlElement here, but field access still maps this as element
    // "tReceptionDataAccess". Without required it is optional, so null is a normal state and the
    // element is simply left out.
    protected TMODBUSCLIENTDATAACCESSRMEXTENDED tReceptionDataAccess;
    // Same optional mapping as the reception block. Both blocks share one type and each may be
    // null independently.
    protected TMODBUSCLIENTDATAACCESSRMEXTENDED tTransmissionDataAccess;
    @XmlAttribute(required = true)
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
        // Returns the held instance; changes affect this client directly.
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
        // May return null when the element was absent; check before use.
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
        // May be null as well.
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
