package com.dravera.ssp.xmlmodel.v2.rpl.tct;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SSPTBLOCKTASKCONFIGTABLEINTERRUPT complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * {@code
 * <complexType name="SSPTBLOCKTASKCONFIGTABLEINTERRUPT">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="u32OffsetBit"/>
 *         <element name="u32OffsetByte"/>
 *         <element name="u16eSingleType"/>
 *         <element name="u16eSingleEdgeType"/>
 *       </sequence>
 *       <attribute name="fsst" use="required"/>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCKTASKCONFIGTABLEINTERRUPT", propOrder = { "u32OffsetBit", "u32OffsetByte", "u16ESingleType", "u16ESingleEdgeType" })
public class SSPTBLOCKTASKCONFIGTABLEINTERRUPT {

    // Bit and byte offsets are separate elements, and nothing here relates one to the other or
    // limits their range.
    @XmlElement(required = true)
    protected INT32UDC u32OffsetBit;
    @XmlElement(required = true)
    protected INT32UDC u32OffsetByte;
    // The element name starts with a lowercase e, u16eSingleType, while the field and its
    // propOrder entry use u16ESingleType. Dropping the explicit name breaks the match with the
    // schema.
    @XmlElement(name = "u16eSingleType", required = true)
    protected INT16UDC u16ESingleType;
    // The same naming split applies here, with u16eSingleEdgeType as the element name.
    @XmlElement(name = "u16eSingleEdgeType", required = true)
    protected INT16UDC u16ESingleEdgeType;
    // A null fsst is left out when marshalling, since required is not checked at runtime.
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
