package com.dravera.ssp.xmlmodel.v1.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * The enum value becomes the element's text content. idref becomes an attribute named after the
 * field, so renaming the field renames the attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPIDAlgorithmType_DH", propOrder = {
    "value"
})
public class SSPIDAlgorithmTypeDH {

    @XmlValue
    protected SSPIDAlgorithmTypeEnumDH value;
    // The attribute holds the ID of another bound object, which must have an @XmlID property.
    // After unmarshalling, this field holds that object itself, not the ID string.
    @XmlAttribute
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object idref;

    /**
     * Ruft den Wert der value-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDAlgorithmTypeEnumDH }
     *     
     */
    public SSPIDAlgorithmTypeEnumDH getValue() {
        return value;
    }

    /**
     * Legt den Wert der value-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDAlgorithmTypeEnumDH }
     *     
     */
    public void setValue(SSPIDAlgorithmTypeEnumDH value) {
        this.value = value;
    }

    /**
     * Ruft den Wert der idref-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getIdref() {
        return idref;
    }

    /**
     * Legt den Wert der idref-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setIdref(Object value) {
        this.idref = value;
    }

}
