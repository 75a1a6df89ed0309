package com.dravera.ssp.xmlmodel.rpl.pou.code;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TDATAPROXYCODE complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TDATAPROXYCODE">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="code" type="{}StringDC"/>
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
@XmlType(name = "TDATAPROXYCODE", propOrder = {
    "code"
})
public class TDATAPROXYCODE {

    // No name is given, so the element is called "code" after the field. It is wrapped in a
    // StringDC, not held as a plain String, so it follows the same element type as the other
    // string values.
    @XmlElement(required = true)
    protected StringDC code;
    // Required by the schema but null until set. Every type in this package carries its own fsst
    // attribute in the same way.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the code property.
     * 
     * @return possible object is {@link StringDC }
     * 
     */
    public StringDC getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     * 
     * @param value allowed object is {@link StringDC }
     * 
     */
    public void setCode(StringDC value) {
        this.code = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
