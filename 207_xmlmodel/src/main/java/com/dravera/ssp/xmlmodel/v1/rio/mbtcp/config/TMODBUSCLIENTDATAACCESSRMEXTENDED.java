package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Modbus client data access definition.
 * 
 * <p>Java class for TMODBUS_CLIENT_DATA_ACCESS_RM_EXTENDED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_CLIENT_DATA_ACCESS_RM_EXTENDED", propOrder = {
    "tsspid",
    "u16ModbusAddressRemote",
    "u16ModbusQuantity"
})
public class TMODBUSCLIENTDATAACCESSRMEXTENDED {

    // Written as "tSSP_ID" but listed in propOrder by the field name tsspid. A rename must update
    // propOrder, not the XML name.
    @XmlElement(name = "tSSP_ID", required = true)
    protected SSPIDTypeDC tsspid;
    // No defaultValue is declared, so a missing element leaves this null with nothing to fall back
    // on.
    @XmlElement(required = true)
    protected INT16UST u16ModbusAddressRemote;
    // Written after the remote address, as propOrder requires.
    @XmlElement(required = true)
    protected INT16UST u16ModbusQuantity;
    // required=true is not checked at runtime; set fsst before marshalling if the element must
    // carry it.
    @XmlAttribute(required = true)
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
        // Returns the held instance, not a copy.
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
        // The setter accepts null, which drops the element from the output.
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
