package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODBUS_CLIENT_DATA_ACCESS_RMD_EXTENDED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_CLIENT_DATA_ACCESS_RMD_EXTENDED", propOrder = {
    "tsspid",
    "u16ModbusAddressRemote",
    "u16ModbusQuantity"
})
public class TMODBUSCLIENTDATAACCESSRMDEXTENDED {

    // The element tSSP_ID binds to the field tsspid, and the underscore in the XML name is why the
    // name attribute is given. propOrder refers to the field name.
    @XmlElement(name = "tSSP_ID", required = true)
    protected SSPTSSPIDDC tsspid;
    // The class stores address and quantity independently and checks neither their ranges nor
    // their sum.
    @XmlElement(required = true)
    protected INT16UST u16ModbusAddressRemote;
    // Quantity is an object, so a missing element leaves null rather than zero.
    @XmlElement(required = true)
    protected INT16UST u16ModbusQuantity;
    // This required attribute is stored as an unchecked String, and setFsst accepts null.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tsspid property.
     * 
     * @return
     *     possible object is
     *     {@link SSPTSSPIDDC }
     *     
     */
    public SSPTSSPIDDC getTSSPID() {
        // Returns the live SSPTSSPIDDC instance, so changes made through it affect this object.
        return tsspid;
    }

    /**
     * Sets the value of the tsspid property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPTSSPIDDC }
     *     
     */
    public void setTSSPID(SSPTSSPIDDC value) {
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
