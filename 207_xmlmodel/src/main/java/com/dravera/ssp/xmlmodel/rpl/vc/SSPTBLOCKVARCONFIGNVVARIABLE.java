package com.dravera.ssp.xmlmodel.rpl.vc;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPTBLOCKVARCONFIGNVVARIABLE complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="SSPTBLOCKVARCONFIGNVVARIABLE">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tNVVariable_ID" type="{}SSPIDTypeDC"/>
 *         &lt;element name="u32OffsetInRAMInstance" type="{}INT32UDC"/>
 *         &lt;element name="u8eStorageClass" type="{}INT8UDC"/>
 *         &lt;element name="u32VariableSize" type="{}INT32UDC"/>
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
@XmlType(name = "SSPTBLOCKVARCONFIGNVVARIABLE", propOrder = {
    "tnvVariableID",
    "u32OffsetInRAMInstance",
    "u8EStorageClass",
    "u32VariableSize",
    "tdataproxyvarvalue"
})
public class SSPTBLOCKVARCONFIGNVVARIABLE {

    // The XML names differ from the field names here. tNVVariable_ID, u8eStorageClass (lower-case
    // e) and TDATAPROXYVARVALUE are fixed by the name attributes, while propOrder lists the Java
    // field names. Renaming a field needs propOrder updated, not the XML.
    @XmlElement(name = "tNVVariable_ID", required = true)
    protected SSPIDTypeDC tnvVariableID;
    @XmlElement(required = true)
    protected INT32UDC u32OffsetInRAMInstance;
    // The field's capital E does not reach the document. The element is written as u8eStorageClass
    // because of the name attribute.
    @XmlElement(name = "u8eStorageClass", required = true)
    protected INT8UDC u8EStorageClass;
    @XmlElement(required = true)
    protected INT32UDC u32VariableSize;
    // A required element, but the setter accepts null, and a null value is not written.
    @XmlElement(name = "TDATAPROXYVARVALUE", required = true)
    protected StringDC tdataproxyvarvalue;
    // fsst is required by the schema, but the setter accepts null, and the attribute is then left
    // out.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tnvVariableID property.
     *
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *
     */
    public SSPIDTypeDC getTNVVariableID() {
        // The getter name getTNVVariableID differs from the field name. With FIELD access, JAXB
        // ignores getters, so renaming methods does not affect the XML.
        return tnvVariableID;
    }

    /**
     * Sets the value of the tnvVariableID property.
     *
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *
     */
    public void setTNVVariableID(SSPIDTypeDC value) {
        this.tnvVariableID = value;
    }

    /**
     * Gets the value of the u32OffsetInRAMInstance property.
     *
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *
     */
    public INT32UDC getU32OffsetInRAMInstance() {
        return u32OffsetInRAMInstance;
    }

    /**
     * Sets the value of the u32OffsetInRAMInstance property.
     *
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *
     */
    public void setU32OffsetInRAMInstance(INT32UDC value) {
        this.u32OffsetInRAMInstance = value;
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
        // No range check is made on the value.
        this.u8EStorageClass = value;
    }

    /**
     * Gets the value of the u32VariableSize property.
     *
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *
     */
    public INT32UDC getU32VariableSize() {
        return u32VariableSize;
    }

    /**
     * Sets the value of the u32VariableSize property.
     *
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *
     */
    public void setU32VariableSize(INT32UDC value) {
        this.u32VariableSize = value;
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
        // The stored object is returned as is, so changes to it show up in the next marshal.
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
