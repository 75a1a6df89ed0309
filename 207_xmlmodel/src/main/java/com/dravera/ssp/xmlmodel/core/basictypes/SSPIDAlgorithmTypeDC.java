package com.dravera.ssp.xmlmodel.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for SSPIDAlgorithmType_DC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPIDAlgorithmType_DC", propOrder = {
    "value"
})
public class SSPIDAlgorithmTypeDC {

    // The enum constant becomes the element's text content. Besides an @XmlValue field a class may
    // carry only attributes, never child elements.
    @XmlValue
    protected SSPIDAlgorithmTypeEnumDC value;
    // Written as the ID string of the referenced object, which must have an @XmlID property such
    // as ListOfElements.id. On unmarshalling that string is resolved to the object with the same
    // ID in the same document.
    @XmlAttribute
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object idref;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDAlgorithmTypeEnumDC }
     *     
     */
    public SSPIDAlgorithmTypeEnumDC getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDAlgorithmTypeEnumDC }
     *     
     */
    public void setValue(SSPIDAlgorithmTypeEnumDC value) {
        this.value = value;
    }

    /**
     * Gets the value of the idref property.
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
     * Sets the value of the idref property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setIdref(Object value) {
        this.idref = value;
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
