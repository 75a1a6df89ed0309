package com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Named complex type TDLNS_VARIABLE_DATA. propOrder fixes the five child elements in this order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TDLNS_VARIABLE_DATA", propOrder = {
    "bAccessInfoIsNextBrowseLnsEncodedId",
    "u32AccessInfoLength",
    "au8AccessInformation",
    "eVariableType",
    "eVariableAccessMode"
})
public class TDLNSVARIABLEDATA {

    protected boolean bAccessInfoIsNextBrowseLnsEncodedId;
    // The stated length is kept apart from au8AccessInformation, and nothing ties it to the array
    // length. Setting one does not update the other.
    @XmlSchemaType(name = "unsignedInt")
    protected long u32AccessInfoLength;
    // HexBinaryAdapter turns the bytes into two hex digits each, so the bytes 0x0A 0xFF are
    // written as 0AFF. type = String.class names the adapter's XML-side type. When reading, an odd
    // number of hex digits cannot be parsed.
    @XmlElement(required = true, type = String.class)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    @XmlSchemaType(name = "hexBinary")
    protected byte[] au8AccessInformation;
    // Type and access mode are unsignedInt codes held in longs so the full unsigned range fits. No
    // range check is made.
    @XmlSchemaType(name = "unsignedInt")
    protected long eVariableType;
    @XmlSchemaType(name = "unsignedInt")
    protected long eVariableAccessMode;

    /**
     * Ruft den Wert der bAccessInfoIsNextBrowseLnsEncodedId-Eigenschaft ab.
     * 
     */
    public boolean isBAccessInfoIsNextBrowseLnsEncodedId() {
        return bAccessInfoIsNextBrowseLnsEncodedId;
    }

    /**
     * Legt den Wert der bAccessInfoIsNextBrowseLnsEncodedId-Eigenschaft fest.
     * 
     */
    public void setBAccessInfoIsNextBrowseLnsEncodedId(boolean value) {
        this.bAccessInfoIsNextBrowseLnsEncodedId = value;
    }

    /**
     * Ruft den Wert der u32AccessInfoLength-Eigenschaft ab.
     * 
     */
    public long getU32AccessInfoLength() {
        return u32AccessInfoLength;
    }

    /**
     * Legt den Wert der u32AccessInfoLength-Eigenschaft fest.
     * 
     */
    public void setU32AccessInfoLength(long value) {
        this.u32AccessInfoLength = value;
    }

    /**
     * Ruft den Wert der au8AccessInformation-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getAu8AccessInformation() {
        return au8AccessInformation;
    }

    /**
     * Legt den Wert der au8AccessInformation-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setAu8AccessInformation(byte[] value) {
        // The array is stored by reference, not copied, so later changes to the caller's array
        // show up in this object.
        this.au8AccessInformation = (value);
    }

    /**
     * Ruft den Wert der eVariableType-Eigenschaft ab.
     * 
     */
    public long getEVariableType() {
        return eVariableType;
    }

    /**
     * Legt den Wert der eVariableType-Eigenschaft fest.
     * 
     */
    public void setEVariableType(long value) {
        this.eVariableType = value;
    }

    /**
     * Ruft den Wert der eVariableAccessMode-Eigenschaft ab.
     * 
     */
    public long getEVariableAccessMode() {
        return eVariableAccessMode;
    }

    /**
     * Legt den Wert der eVariableAccessMode-Eigenschaft fest.
     * 
     */
    public void setEVariableAccessMode(long value) {
        this.eVariableAccessMode = value;
    }

}
