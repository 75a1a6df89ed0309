package com.dravera.ssp.xmlmodel.v2.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for TBOOL_FS complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TBOOL_FS"&gt;
 *   &lt;simpleContent&gt;
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema&gt;unsignedByte"&gt;
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/simpleContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TBOOL_FS", propOrder = {
    "value"
})
public class TBOOLFS {

    // xs:unsignedByte covers 0 to 255, beyond Java byte's -128 to 127, hence a short. As a
    // primitive it is 0 when never set.
    @XmlValue
    @XmlSchemaType(name = "unsignedByte")
    protected short value;
    // fsst is marked required, yet JAXB alone does not check it. A null simply omits the
    // attribute.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * The value contained within this element:
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public short getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setValue(short value) {
        // This setter does no range check. A value like 300 or -5 is kept and marshalled as is;
        // only schema validation catches it.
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
