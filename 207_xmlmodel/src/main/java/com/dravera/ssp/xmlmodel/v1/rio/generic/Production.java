package com.dravera.ssp.xmlmodel.v1.rio.generic;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access JAXB reads and writes the fields directly and ignores the accessors. propOrder
 * holds field names, not XML names, and fixes the element order External, Internal, Length.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Production", propOrder = {
    "external",
    "internal",
    "length"
})
public class Production {

    // required=true only marks the element as mandatory in the mapping. A document that omits it
    // leaves this field null, so callers must still check for null.
    @XmlElement(name = "External", required = true)
    protected SSPIDTypeDC external;
    @XmlElement(name = "Internal", required = true)
    protected SSPIDTypeDC internal;
    // Length is the last child element. Any new element field must also be added to propOrder.
    @XmlElement(name = "Length", required = true)
    protected INT32UDC length;
    // With no name given, the attribute name is the field name, so renaming the field renames the
    // fsst attribute in the XML.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the external property.
     *
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *
     */
    public SSPIDTypeDC getExternal() {
        return external;
    }

    /**
     * Sets the value of the external property.
     *
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *
     */
    public void setExternal(SSPIDTypeDC value) {
        this.external = value;
    }

    /**
     * Gets the value of the internal property.
     *
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *
     */
    public SSPIDTypeDC getInternal() {
        return internal;
    }

    /**
     * Sets the value of the internal property.
     *
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *
     */
    public void setInternal(SSPIDTypeDC value) {
        this.internal = value;
    }

    /**
     * Gets the value of the length property.
     *
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *
     */
    public INT32UDC getLength() {
        return length;
    }

    /**
     * Sets the value of the length property.
     *
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *
     */
    public void setLength(INT32UDC value) {
        this.length = value;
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
