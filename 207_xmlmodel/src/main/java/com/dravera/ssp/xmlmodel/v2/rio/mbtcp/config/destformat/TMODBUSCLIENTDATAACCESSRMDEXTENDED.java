package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Data type for assignment of application data object to Modbus master operation
 * 
 * <p>Java class for TMODBUS_CLIENT_DATA_ACCESS_RMD_EXTENDED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_CLIENT_DATA_ACCESS_RMD_EXTENDED", propOrder = {
    "tsspid",
    "u16ModbusAddressRemote",
    "u16ModbusQuantity"
})
public class TMODBUSCLIENTDATAACCESSRMDEXTENDED {

    // The element is tSSP_ID, but the field and its propOrder entry are tsspid. Keep name= when
    // renaming the field.
    @XmlElement(name = "tSSP_ID", required = true)
    protected SSPTSSPIDDC tsspid;
    // Remote address and quantity are independent INT16UST values. Nothing here checks their
    // combination or range.
    @XmlElement(required = true)
    protected INT16UST u16ModbusAddressRemote;
    // The quantity is written after the address, as fixed by propOrder.
    @XmlElement(required = true)
    protected INT16UST u16ModbusQuantity;
    // required is not enforced on unmarshalling without a schema, so getFsst and the element
    // getters can return null.
    @XmlAttribute(name = "fsst", required = true)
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
