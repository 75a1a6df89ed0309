package com.dravera.ssp.xmlmodel.v1.rpl.pou.data;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32SDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * LNS data - description of one array range
 * 
 * 
 * <p>Java class for LNS_RANGE complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="LNS_RANGE">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="s32Lower" type="t_INT32SDC"/>
 *         &lt;element name="s32Upper" type="t_INT32SDC"/>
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
@XmlType(name = "LNS_RANGE", propOrder = {
    "s32Lower",
    "s32Upper"
})
public class LNSRANGE {

    // Both bounds are signed 32-bit values, so negative bounds can be represented. Nothing here
    // checks that the lower bound does not exceed the upper bound.
    @XmlElement(required = true)
    protected INT32SDC s32Lower;
    // The element name comes from the field name, so renaming the field changes the XML element.
    @XmlElement(required = true)
    protected INT32SDC s32Upper;
    // Optional. It is null when absent and not written when null.
    @XmlAttribute(name = "fsst")
    protected String fsst;

    /**
     * Gets the value of the s32Lower property.
     * 
     * @return
     *     possible object is
     *     {@link INT32SDC }
     *     
     */
    public INT32SDC getS32Lower() {
        return s32Lower;
    }

    /**
     * Sets the value of the s32Lower property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32SDC }
     *     
     */
    public void setS32Lower(INT32SDC value) {
        this.s32Lower = value;
    }

    /**
     * Gets the value of the s32Upper property.
     * 
     * @return
     *     possible object is
     *     {@link INT32SDC }
     *     
     */
    public INT32SDC getS32Upper() {
        return s32Upper;
    }

    /**
     * Sets the value of the s32Upper property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32SDC }
     *     
     */
    public void setS32Upper(INT32SDC value) {
        this.s32Upper = value;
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
