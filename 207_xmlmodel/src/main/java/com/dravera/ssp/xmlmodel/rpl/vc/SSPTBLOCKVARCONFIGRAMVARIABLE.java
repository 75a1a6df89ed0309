package com.dravera.ssp.xmlmodel.rpl.vc;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPTBLOCKVARCONFIGRAMVARIABLE complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="SSPTBLOCKVARCONFIGRAMVARIABLE">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32OffsetInInstance" type="{}INT32UDC"/>
 *         &lt;element name="u32VarSize" type="{}INT32UDC"/>
 *         &lt;element name="TDATAPROXYVARVALUE" type="{}StringDC"/>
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
@XmlType(name = "SSPTBLOCKVARCONFIGRAMVARIABLE", propOrder = {
    "u32OffsetInInstance",
    "u32VarSize",
    "tdataproxyvarvalue"
})
public class SSPTBLOCKVARCONFIGRAMVARIABLE {

    // Offset, size and value are written in this propOrder order, matching the schema sequence.
    // The value element's XML name TDATAPROXYVARVALUE comes from the name attribute, not from the
    // field name.
    @XmlElement(required = true)
    protected INT32UDC u32OffsetInInstance;
    @XmlElement(required = true)
    protected INT32UDC u32VarSize;
    @XmlElement(name = "TDATAPROXYVARVALUE", required = true)
    protected StringDC tdataproxyvarvalue;
    // Required by the schema, but a null fsst is accepted and left out of the output.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u32OffsetInInstance property.
     *
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *
     */
    public INT32UDC getU32OffsetInInstance() {
        // Returns the stored object itself, or null if it was never set or was missing from the
        // input.
        return u32OffsetInInstance;
    }

    /**
     * Sets the value of the u32OffsetInInstance property.
     *
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *
     */
    public void setU32OffsetInInstance(INT32UDC value) {
        // Stores the reference without checks. Setting null makes the required element disappear
        // from the output.
        this.u32OffsetInInstance = value;
    }

    /**
     * Gets the value of the u32VarSize property.
     *
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *
     */
    public INT32UDC getU32VarSize() {
        return u32VarSize;
    }

    /**
     * Sets the value of the u32VarSize property.
     *
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *
     */
    public void setU32VarSize(INT32UDC value) {
        this.u32VarSize = value;
    }

    /**
     * Gets the value of the tdataproxyvarvalue property.
     *
     * @return
     *     possible object is
     *     {@link StringDC }
     *
     */
    public StringDC getTDATAPROXYVARVALUE() {
        // The getter name keeps the XML spelling while the field is lower-case. With FIELD access,
        // only the field and its annotation matter.
        return tdataproxyvarvalue;
    }

    /**
     * Sets the value of the tdataproxyvarvalue property.
     *
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *
     */
    public void setTDATAPROXYVARVALUE(StringDC value) {
        this.tdataproxyvarvalue = value;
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
