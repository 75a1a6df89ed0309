package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists tsspid, which is the field name. The element itself is written as tSSP_ID.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_CLIENT_DATA_ACCESS_RM_EXTENDED", propOrder = {
    "tsspid",
    "u16ModbusAddressRemote",
    "u16ModbusQuantity"
})
public class TMODBUSCLIENTDATAACCESSRMEXTENDED {

    // The explicit name keeps the element as tSSP_ID. Without it, the element would be named after
    // the field.
    @XmlElement(name = "tSSP_ID", required = true)
    protected SSPIDTypeDC tsspid;
    // There is no defaultValue here, so an empty element gets no fallback number. An absent
    // element leaves null.
    @XmlElement(required = true)
    protected INT16UST u16ModbusAddressRemote;
    // Same as the address: required in the schema, null when absent, and no default.
    @XmlElement(required = true)
    protected INT16UST u16ModbusQuantity;
    // fsst stays null if the attribute is missing on read.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tsspid property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getTSSPID() {
        return tsspid;
    }

    /**
     * Sets the value of the tsspid property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setTSSPID(SSPIDTypeDC value) {
        this.tsspid = value;
    }

    /**
     * Gets the value of the u16ModbusAddressRemote property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UST }
     *     
     */
    public INT16UST getU16ModbusAddressRemote() {
        return u16ModbusAddressRemote;
    }

    /**
     * Sets the value of the u16ModbusAddressRemote property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UST }
     *     
     */
    public void setU16ModbusAddressRemote(INT16UST value) {
        this.u16ModbusAddressRemote = value;
    }

    /**
     * Gets the value of the u16ModbusQuantity property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UST }
     *     
     */
    public INT16UST getU16ModbusQuantity() {
        return u16ModbusQuantity;
    }

    /**
     * Sets the value of the u16ModbusQuantity property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UST }
     *     
     */
    public void setU16ModbusQuantity(INT16UST value) {
        this.u16ModbusQuantity = value;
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
