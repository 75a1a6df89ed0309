package com.dravera.ssp.xmlmodel.rpl.pou.code;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SSPTBLOCKPOUCODERESOLVEROW complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SSPTBLOCKPOUCODERESOLVEROW">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32OffsetInCode" type="{}INT32UDC"/>
 *         &lt;element name="s32Addendum" type="{}INT32SDC"/>
 *         &lt;element name="u32Algorithm" type="{}INT32UDC"/>
 *         &lt;element name="tFunction_ID" type="{}SSPIDTypeDC"/>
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
@XmlType(name = "SSPTBLOCKPOUCODERESOLVEROW", propOrder = {
    "u32OffsetInCode",
    "s32Addendum",
    "u32Algorithm",
    "tFunctionID"
})
public class SSPTBLOCKPOUCODERESOLVEROW {

    // No name is given, so the XML element name is the field name "u32OffsetInCode". Renaming this
    // field renames the element in every document written or read.
    @XmlElement(required = true)
    protected INT32UDC u32OffsetInCode;
    // This is the only signed value in the row (INT32SDC). The offset and algorithm use the
    // unsigned INT32UDC, so a negative addendum is allowed where a negative offset is not.
    @XmlElement(required = true)
    protected INT32SDC s32Addendum;
    // The element name again comes from the field name. The schema requires all four children in
    // the order of propOrder: offset, addendum, algorithm, function ID.
    @XmlElement(required = true)
    protected INT32UDC u32Algorithm;
    // The XML name "tFunction_ID" differs from the field tFunctionID. propOrder refers to the
    // field name, so both must change together.
    @XmlElement(name = "tFunction_ID", required = true)
    protected SSPIDTypeDC tFunctionID;
    // Required by the schema. It is null on a new row until set, and nothing in the setters checks
    // it.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the u32OffsetInCode property.
     * 
     * @return possible object is {@link INT32UDC }
     * 
     */
    public INT32UDC getU32OffsetInCode() {
        return u32OffsetInCode;
    }

    /**
     * Sets the value of the u32OffsetInCode property.
     * 
     * @param value allowed object is {@link INT32UDC }
     * 
     */
    public void setU32OffsetInCode(INT32UDC value) {
        this.u32OffsetInCode = value;
    }

    /**
     * Gets the value of the s32Addendum property.
     * 
     * @return possible object is {@link INT32SDC }
     * 
     */
    public INT32SDC getS32Addendum() {
        return s32Addendum;
    }

    /**
     * Sets the value of the s32Addendum property.
     * 
     * @param value allowed object is {@link INT32SDC }
     * 
     */
    public void setS32Addendum(INT32SDC value) {
        this.s32Addendum = value;
    }

    /**
     * Gets the value of the u32Algorithm property.
     * 
     * @return possible object is {@link INT32UDC }
     * 
     */
    public INT32UDC getU32Algorithm() {
        return u32Algorithm;
    }

    /**
     * Sets the value of the u32Algorithm property.
     * 
     * @param value allowed object is {@link INT32UDC }
     * 
     */
    public void setU32Algorithm(INT32UDC value) {
        this.u32Algorithm = value;
    }

    /**
     * Gets the value of the tFunctionID property.
     * 
     * @return possible object is {@link SSPIDTypeDC }
     * 
     */
    public SSPIDTypeDC getTFunctionID() {
        return tFunctionID;
    }

    /**
     * Sets the value of the tFunctionID property.
     * 
     * @param value allowed object is {@link SSPIDTypeDC }
     * 
     */
    public void setTFunctionID(SSPIDTypeDC value) {
        this.tFunctionID = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
