package com.dravera.ssp.xmlmodel.rpl.config;

import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access JAXB reads and writes the fields directly and skips the accessors. The field
 * names therefore give the XML names: a tDocList child element and an fsst attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"tDocList"})
@XmlRootElement(name = "RPLConfig")
public class RPLConfig {

    @XmlElement(required = true)
    protected DocListTypeDC tDocList;

    // The required flags describe the schema only; neither field is checked for null when it is
    // set or marshalled.
    @XmlAttribute(required = true)
    protected String fsst;

    public RPLConfig() {
    }

    public DocListTypeDC getTDocList() {
        return tDocList;
    }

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
