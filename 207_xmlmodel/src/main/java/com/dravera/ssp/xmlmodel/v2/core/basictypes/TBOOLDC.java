package com.dravera.ssp.xmlmodel.v2.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for TBOOL_DC complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TBOOL_DC"&gt;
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
@XmlType(name = "TBOOL_DC", propOrder = {
    "value"
})
public class TBOOLDC {

    // xs:unsignedByte runs from 0 to 255, which does not fit a Java byte (-128 to 127), so a short
    // is used. It reads 0 if never set.
    @XmlValue
    @XmlSchemaType(name = "unsignedByte")
    protected short value;
    // fsst is required, but only schema validation enforces that. A null fsst is simply not
    // written.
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
        // No range check is made. Values such as -1 or 256 are stored and written unchanged; only
        // schema validation rejects them.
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
