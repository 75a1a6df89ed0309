package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for SSPTypesIEC61131_DC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTypesIEC61131_DC", propOrder = {
    "value"
})
public class SSPTypesIEC61131DC {

    // The element text must match an enum constant name exactly. Other text is unmarshalled to
    // null instead of raising an error.
    @XmlValue
    protected TYPESIEC61131 value;
    // Unlike the other value wrappers, fsst is optional here, so it may be null after reading.
    @XmlAttribute
    protected String fsst;

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link TYPESIEC61131 }
     *     
     */
    public TYPESIEC61131 getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link TYPESIEC61131 }
     *     
     */
    public void setValue(TYPESIEC61131 value) {
        this.value = value;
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
