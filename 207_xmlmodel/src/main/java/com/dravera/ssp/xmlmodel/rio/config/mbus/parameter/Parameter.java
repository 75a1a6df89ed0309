package com.dravera.ssp.xmlmodel.rio.config.mbus.parameter;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für Parameter complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Parameter", propOrder = {
    "u8ID",
    "u16Value",
    "s16Value",
    "u32Value",
    "u48Value",
    "u64Value"
})
public class Parameter {

    // Only u8ID is required. Each of the five value fields is optional and left out of the output
    // when null. This class does not limit how many of them are set at once.
    @XmlElement(required = true)
    protected INT8UDC u8ID;
    protected INT16UDC u16Value;
    // s16Value is the only signed value field. The others use unsigned types.
    protected INT16SDC s16Value;
    protected INT32UDC u32Value;
    // u48Value is declared with the same type as u64Value, INT64UDC. The two differ only in
    // element name and position.
    protected INT64UDC u48Value;
    protected INT64UDC u64Value;
    // fsst is an attribute, so it is outside propOrder. A null value drops it when marshalling.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der u8ID-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT8UDC }
     *     
     */
    public INT8UDC getU8ID() {
        return u8ID;
    }

    /**
     * Legt den Wert der u8ID-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UDC }
     *     
     */
    public void setU8ID(INT8UDC value) {
        this.u8ID = value;
    }

    /**
     * Ruft den Wert der u16Value-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16Value() {
        return u16Value;
    }

    /**
     * Legt den Wert der u16Value-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16Value(INT16UDC value) {
        this.u16Value = value;
    }

    /**
     * Ruft den Wert der s16Value-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT16SDC }
     *     
     */
    public INT16SDC getS16Value() {
        return s16Value;
    }

    /**
     * Legt den Wert der s16Value-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16SDC }
     *     
     */
    public void setS16Value(INT16SDC value) {
        this.s16Value = value;
    }

    /**
     * Ruft den Wert der u32Value-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32Value() {
        return u32Value;
    }

    /**
     * Legt den Wert der u32Value-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32Value(INT32UDC value) {
        this.u32Value = value;
    }

    /**
     * Ruft den Wert der u48Value-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT64UDC }
     *     
     */
    public INT64UDC getU48Value() {
        return u48Value;
    }

    /**
     * Legt den Wert der u48Value-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT64UDC }
     *     
     */
    public void setU48Value(INT64UDC value) {
        this.u48Value = value;
    }

    /**
     * Ruft den Wert der u64Value-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT64UDC }
     *     
     */
    public INT64UDC getU64Value() {
        return u64Value;
    }

    /**
     * Legt den Wert der u64Value-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT64UDC }
     *     
     */
    public void setU64Value(INT64UDC value) {
        this.u64Value = value;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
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
     * Legt den Wert der fsst-Eigenschaft fest.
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
