package com.dravera.ssp.xmlmodel.v2.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for SSPTypesIEC61131_DC complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SSPTypesIEC61131_DC"&gt;
 *   &lt;simpleContent&gt;
 *     &lt;extension base="TYPES_IEC61131"&gt;
 *       &lt;attribute name="fsst" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/simpleContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTypesIEC61131_DC", propOrder = {
    "value"
})
public class SSPTypesIEC61131DC {

    // The text content binds through the TYPESIEC61131 enum, so only its constant names are valid
    // content here.
    @XmlValue
    protected TYPESIEC61131 value;
    // Unlike the fsst of the other types in this package, this one is optional. A null value
    // leaves the attribute out without breaking the schema.
    @XmlAttribute(name = "fsst")
    protected String fsst;

    /**
     * The value contained within this element:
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
