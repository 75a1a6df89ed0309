package com.dravera.ssp.xmlmodel.v1.vis.config;

import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}tDocList"/>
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
@XmlType(name = "", propOrder = {
        "tDocList"
})
@XmlRootElement(name = "VisConfig")
public class VisConfig {

    // propOrder fixes the element order on output. Every new mapped field must be added to it, or
    // building the JAXBContext fails. required=true shapes the schema but is not enforced on
    // unmarshal without schema validation, so tDocList can still be null after reading.
    @XmlElement(required = true)
    protected DocListTypeDC tDocList;
    // Without validation, fsst is also null if absent. Marshalling with null omits the attribute,
    // which produces output the schema rejects.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tDocList property.
     * 
     * @return
     *     possible object is
     *     {@link DocListTypeDC }
     *     
     */
    public DocListTypeDC getTDocList() {
        return tDocList;
    }

    /**
     * Sets the value of the tDocList property.
     * 
     * @param value
     *     allowed object is
     *     {@link DocListTypeDC }
     *     
     */
    public void setTDocList(DocListTypeDC value) {
        this.tDocList = value;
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
