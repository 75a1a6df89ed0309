package com.dravera.ssp.xmlmodel.v1.rpl.tct;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPTBLOCKTASKCONFIGTABLEINTERRUPT complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SSPTBLOCKTASKCONFIGTABLEINTERRUPT">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32OffsetBit" type="INT32UDC"/>
 *         &lt;element name="u32OffsetByte" type="INT32UDC"/>
 *         &lt;element name="u16eSingleType" type="INT16UDC"/>
 *         &lt;element name="u16eSingleEdgeType" type="INT16UDC"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCKTASKCONFIGTABLEINTERRUPT", propOrder = {
    "u32OffsetBit",
    "u32OffsetByte",
    "u16ESingleType",
    "u16ESingleEdgeType"
})
public class SSPTBLOCKTASKCONFIGTABLEINTERRUPT {

    // propOrder puts the bit offset before the byte offset, matching the schema sequence. Swapping
    // them in propOrder would change the output order and break schema-valid documents.
    @XmlElement(required = true)
    protected INT32UDC u32OffsetBit;
    // Neither offset is range-checked or compared with the other here. Both are stored exactly as
    // set.
    @XmlElement(required = true)
    protected INT32UDC u32OffsetByte;
    // The explicit names are needed because the XML uses a lowercase "e" ("u16eSingleType",
    // "u16eSingleEdgeType") while the fields use "u16ESingleType". Without them the elements would
    // not match. propOrder uses the Java spelling.
    @XmlElement(name = "u16eSingleType", required = true)
    protected INT16UDC u16ESingleType;
    @XmlElement(name = "u16eSingleEdgeType", required = true)
    protected INT16UDC u16ESingleEdgeType;
    // A null value is not written. The required flag is only checked when a schema is used for
    // validation.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u32OffsetBit property.
     *
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *
     */
    public INT32UDC getU32OffsetBit() {
        // Returns the stored wrapper object, so edits through it change this entry.
        return u32OffsetBit;
    }

    /**
     * Sets the value of the u32OffsetBit property.
     *
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *
     */
    public void setU32OffsetBit(INT32UDC value) {
        this.u32OffsetBit = value;
    }

    /**
     * Gets the value of the u32OffsetByte property.
     *
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *
     */
    public INT32UDC getU32OffsetByte() {
        return u32OffsetByte;
    }

    /**
     * Sets the value of the u32OffsetByte property.
     *
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *
     */
    public void setU32OffsetByte(INT32UDC value) {
        this.u32OffsetByte = value;
    }

    /**
     * Gets the value of the u16ESingleType property.
     *
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *
     */
    public INT16UDC getU16ESingleType() {
        return u16ESingleType;
    }

    /**
     * Sets the value of the u16ESingleType property.
     *
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *
     */
    public void setU16ESingleType(INT16UDC value) {
        this.u16ESingleType = value;
    }

    /**
     * Gets the value of the u16ESingleEdgeType property.
     *
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *
     */
    public INT16UDC getU16ESingleEdgeType() {
        return u16ESingleEdgeType;
    }

    /**
     * Sets the value of the u16ESingleEdgeType property.
     *
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *
     */
    public void setU16ESingleEdgeType(INT16UDC value) {
        this.u16ESingleEdgeType = value;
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
