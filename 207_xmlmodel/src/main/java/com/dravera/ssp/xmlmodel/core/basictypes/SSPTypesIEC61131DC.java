package com.dravera.ssp.xmlmodel.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for SSPTypesIEC61131_DC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTypesIEC61131_DC", propOrder = {
    "value"
})
public class SSPTypesIEC61131DC {

    // Text content is the constant name of TYPESIEC61131, e.g. "DINT".
    @XmlValue
    protected TYPESIEC61131 value;
    // Unlike the other _DC classes, fsst is optional here and may be null even when the document
    // is validated.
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
