package com.dravera.ssp.xmlmodel.rio.ethernetip.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EIP_IDENTITY complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EIP_IDENTITY", propOrder = {
    "u16Vendorid",
    "u16Devicetype",
    "u16ProductCode",
    "sProductName"
})
public class EIPIDENTITY {

    // The identity elements are written in the order u16Vendorid, u16Devicetype, u16ProductCode,
    // sProductName, following propOrder. Element names come from the field names, including their
    // mixed capitalization.
    @XmlElement(required = true)
    protected INT16UDC u16Vendorid;
    @XmlElement(required = true)
    protected INT16UDC u16Devicetype;
    @XmlElement(required = true)
    protected INT16UDC u16ProductCode;
    // sProductName is a StringDC element, unlike the three INT16UDC ones, and a null value drops
    // the element on output.
    @XmlElement(required = true)
    protected StringDC sProductName;
    // anySimpleType only shapes the schema; the value is a plain String.
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String fsst;

    /**
     * Gets the value of the u16Vendorid property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16Vendorid() {
        // Returns null until set or unmarshalled; required=true is not enforced by these
        // accessors.
        return u16Vendorid;
    }

    /**
     * Sets the value of the u16Vendorid property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16Vendorid(INT16UDC value) {
        // Stores the given reference without copying it.
        this.u16Vendorid = value;
    }

    /**
     * Gets the value of the u16Devicetype property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16Devicetype() {
        return u16Devicetype;
    }

    /**
     * Sets the value of the u16Devicetype property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16Devicetype(INT16UDC value) {
        this.u16Devicetype = value;
    }

    /**
     * Gets the value of the u16ProductCode property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16ProductCode() {
        return u16ProductCode;
    }

    /**
     * Sets the value of the u16ProductCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16ProductCode(INT16UDC value) {
        this.u16ProductCode = value;
    }

    /**
     * Gets the value of the sProductName property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSProductName() {
        // Returns the stored StringDC reference, or null if it was absent.
        return sProductName;
    }

    /**
     * Sets the value of the sProductName property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSProductName(StringDC value) {
        this.sProductName = value;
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
