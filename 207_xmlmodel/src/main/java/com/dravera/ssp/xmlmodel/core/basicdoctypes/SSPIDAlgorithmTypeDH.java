package com.dravera.ssp.xmlmodel.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java-Klasse für SSPIDAlgorithmType_DH complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPIDAlgorithmType_DH", propOrder = {"value"})
public class SSPIDAlgorithmTypeDH
{

    // This is the element's text content, converted through the enum type in both directions. It
    // is null until set or unmarshalled.
    @XmlValue
    protected SSPIDAlgorithmTypeEnumDH value;
    // With @XmlIDREF the attribute carries the ID of another object in the same document. On
    // unmarshal JAXB resolves it to the object whose @XmlID matches. On marshal it writes that
    // object's ID, so the target needs an @XmlID property.
    @XmlAttribute
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object idref;

    /**
     * Ruft den Wert der value-Eigenschaft ab.
     *
     * @return possible object is
     * {@link SSPIDAlgorithmTypeEnumDH }
     */
    public SSPIDAlgorithmTypeEnumDH getValue()
    {
        return value;
    }

    /**
     * Legt den Wert der value-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link SSPIDAlgorithmTypeEnumDH }
     */
    public void setValue(SSPIDAlgorithmTypeEnumDH value)
    {
        this.value = value;
    }

    /**
     * Ruft den Wert der idref-Eigenschaft ab.
     *
     * @return possible object is
     * {@link Object }
     */
    public Object getIdref()
    {
        // Returns the resolved target object, not the ID text.
        return idref;
    }

    /**
     * Legt den Wert der idref-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link Object }
     */
    public void setIdref(Object value)
    {
        this.idref = value;
    }

}
