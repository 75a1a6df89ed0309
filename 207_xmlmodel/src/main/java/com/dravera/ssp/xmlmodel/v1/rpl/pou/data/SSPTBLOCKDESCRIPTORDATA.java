package com.dravera.ssp.xmlmodel.v1.rpl.pou.data;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Data descriptors of single correlated entry from compiler's data descriptor table: describes other sections of POU code and data
 * 
 * 
 * <p>Java class for SSPTBLOCKDESCRIPTORDATA complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SSPTBLOCKDESCRIPTORDATA">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32Offset" type="t_INT32UDC"/>
 *         &lt;element name="u32DataSize" type="t_INT32UDC"/>
 *         &lt;element name="u32Elements" type="t_INT32UDC"/>
 *         &lt;element name="u8eDataType" type="t_INT8UDC"/>
 *         &lt;element name="u8eStorageClass" type="t_INT8UDC"/>
 *         &lt;element name="u8SymbolClass" type="t_INT8UDC"/>
 *         &lt;element name="u8Location" type="t_INT8UDC"/>
 *         &lt;element name="channelAonly" type="TBOOL"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="index" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCKDESCRIPTORDATA", propOrder = {
    "u32Offset",
    "u32DataSize",
    "u32Elements",
    "u8EDataType",
    "u8EStorageClass",
    "u8SymbolClass",
    "u8Location",
    "channelAonly"
})
public class SSPTBLOCKDESCRIPTORDATA {

    // No name is given here or on the next two fields, so each XML element name is taken from its
    // field name. Renaming a field changes the element it reads and writes.
    @XmlElement(required = true)
    protected INT32UDC u32Offset;
    @XmlElement(required = true)
    protected INT32UDC u32DataSize;
    @XmlElement(required = true)
    protected INT32UDC u32Elements;
    // The explicit name keeps the lowercase 'e' of u8eDataType, which differs from the field name.
    @XmlElement(name = "u8eDataType", required = true)
    protected INT8UDC u8EDataType;
    // The explicit name keeps the lowercase 'e' of u8eStorageClass, which differs from the field
    // name.
    @XmlElement(name = "u8eStorageClass", required = true)
    protected INT8UDC u8EStorageClass;
    // The element name comes from the field name, so renaming the field changes the XML element.
    @XmlElement(required = true)
    protected INT8UDC u8SymbolClass;
    @XmlElement(required = true)
    protected INT8UDC u8Location;
    // A wrapper type, not a primitive boolean. A missing channelAonly element leaves this null
    // rather than false.
    @XmlElement(required = true)
    protected TBOOLDC channelAonly;
    // Optional here, while index is required. It is null when absent and not written when null.
    @XmlAttribute(name = "fsst")
    protected String fsst;
    // The schema type unsignedInt goes up to 4294967295, which exceeds the int maximum of
    // 2147483647, so a long is used. The setter accepts any long, including negative values and
    // values above 4294967295, with no check. If the attribute is absent, the field stays 0.
    @XmlAttribute(name = "index", required = true)
    @XmlSchemaType(name = "unsignedInt")
    protected long index;

    /**
     * Gets the value of the u32Offset property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32Offset() {
        return u32Offset;
    }

    /**
     * Sets the value of the u32Offset property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32Offset(INT32UDC value) {
        this.u32Offset = value;
    }

    /**
     * Gets the value of the u32DataSize property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32DataSize() {
        return u32DataSize;
    }

    /**
     * Sets the value of the u32DataSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32DataSize(INT32UDC value) {
        this.u32DataSize = value;
    }

    /**
     * Gets the value of the u32Elements property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32Elements() {
        return u32Elements;
    }

    /**
     * Sets the value of the u32Elements property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32Elements(INT32UDC value) {
        this.u32Elements = value;
    }

    /**
     * Gets the value of the u8EDataType property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UDC }
     *     
     */
    public INT8UDC getU8EDataType() {
        return u8EDataType;
    }

    /**
     * Sets the value of the u8EDataType property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UDC }
     *     
     */
    public void setU8EDataType(INT8UDC value) {
        this.u8EDataType = value;
    }

    /**
     * Gets the value of the u8EStorageClass property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UDC }
     *     
     */
    public INT8UDC getU8EStorageClass() {
        return u8EStorageClass;
    }

    /**
     * Sets the value of the u8EStorageClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UDC }
     *     
     */
    public void setU8EStorageClass(INT8UDC value) {
        this.u8EStorageClass = value;
    }

    /**
     * Gets the value of the u8SymbolClass property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UDC }
     *     
     */
    public INT8UDC getU8SymbolClass() {
        return u8SymbolClass;
    }

    /**
     * Sets the value of the u8SymbolClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UDC }
     *     
     */
    public void setU8SymbolClass(INT8UDC value) {
        this.u8SymbolClass = value;
    }

    /**
     * Gets the value of the u8Location property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UDC }
     *     
     */
    public INT8UDC getU8Location() {
        return u8Location;
    }

    /**
     * Sets the value of the u8Location property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UDC }
     *     
     */
    public void setU8Location(INT8UDC value) {
        this.u8Location = value;
    }

    /**
     * Gets the value of the channelAonly property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLDC }
     *     
     */
    public TBOOLDC getChannelAonly() {
        return channelAonly;
    }

    /**
     * Sets the value of the channelAonly property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLDC }
     *     
     */
    public void setChannelAonly(TBOOLDC value) {
        this.channelAonly = value;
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

    /**
     * Gets the value of the index property.
     * 
     */
    public long getIndex() {
        return index;
    }

    /**
     * Sets the value of the index property.
     * 
     */
    public void setIndex(long value) {
        this.index = value;
    }

}
