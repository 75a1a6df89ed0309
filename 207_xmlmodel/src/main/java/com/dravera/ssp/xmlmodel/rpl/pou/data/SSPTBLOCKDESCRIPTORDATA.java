package com.dravera.ssp.xmlmodel.rpl.pou.data;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPTBLOCKDESCRIPTORDATA complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SSPTBLOCKDESCRIPTORDATA">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32Offset" type="{}INT32UDC"/>
 *         &lt;element name="u32DataSize" type="{}INT32UDC"/>
 *         &lt;element name="u32Elements" type="{}INT32UDC"/>
 *         &lt;element name="u8eDataType" type="{}INT8UDC"/>
 *         &lt;element name="u8eStorageClass" type="{}INT8UDC"/>
 *         &lt;element name="u8SymbolClass" type="{}INT8UDC"/>
 *         &lt;element name="u8Location" type="{}INT8UDC"/>
 *         &lt;element name="channelAonly" type="{}TBOOLDC"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" type="{http://www.w3.org/2001/XMLSchema}string" />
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

    // propOrder fixes the eight elements in the schema's sequence, from u32Offset to channelAonly.
    // Reordering fields in the class does not change the output, but reordering propOrder does,
    // and a document in another order fails schema validation. Entries are Java field names, so
    // u8EDataType appears there with a capital E.
    @XmlElement(required = true)
    protected INT32UDC u32Offset;
    @XmlElement(required = true)
    protected INT32UDC u32DataSize;
    @XmlElement(required = true)
    protected INT32UDC u32Elements;
    // The explicit name keeps the lowercase e of u8eDataType. Without it JAXB would bind the field
    // to u8EDataType, an input element u8eDataType would go unmatched, and the field would stay
    // null. The same holds for u8eStorageClass below.
    @XmlElement(name = "u8eDataType", required = true)
    protected INT8UDC u8EDataType;
    @XmlElement(name = "u8eStorageClass", required = true)
    protected INT8UDC u8EStorageClass;
    // This field, like u32Offset, u32DataSize, u32Elements, u8Location and channelAonly, takes its
    // XML name from the field name. Renaming any of them also renames the element in every
    // document written and read.
    @XmlElement(required = true)
    protected INT8UDC u8SymbolClass;
    @XmlElement(required = true)
    protected INT8UDC u8Location;
    // Every element uses a wrapper type rather than a primitive. An unset field is therefore null
    // and is omitted on marshal rather than written as a default value, and required = true does
    // not prevent that.
    @XmlElement(required = true)
    protected TBOOLDC channelAonly;
    // Unlike fsst on SSPTBLOCK, SSPTBLOCKCONTAINER, SSPTBLOCKPOUDATA and TDATAPROXYDATA, this
    // attribute is optional. Null is a valid state here and simply omits it.
    @XmlAttribute
    protected String fsst;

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

}
