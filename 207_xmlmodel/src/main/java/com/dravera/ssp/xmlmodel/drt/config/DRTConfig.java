package com.dravera.ssp.xmlmodel.drt.config;

import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {})
@XmlRootElement(name = "DRTConfig")
public class DRTConfig {

    // Field access means JAXB sets this field directly, not through the setter. The required flag
    // is not enforced on unmarshal unless a Schema is set, so a document without TableOfContent
    // leaves this null.
    @XmlElement(name = "TableOfContent", required = true)
    protected DocListTypeDC tableOfContent;
    // No name is given, so the XML attribute takes the field's name. Renaming fsst therefore
    // changes the XML this class reads and writes.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tableOfContent property.
     * <p/>
     * //@return
     *     possible object is
     *     {@link DocListTypeDC }
     *     
     */
    public DocListTypeDC getTableOfContent() {
        return tableOfContent;
    }

    /**
     * Sets the value of the tableOfContent property.
     * <p/>
     * //@param value
     *     allowed object is
     *     {@link DocListTypeDC }
     *     
     */
    public void setTableOfContent(DocListTypeDC value) {
        this.tableOfContent = value;
    }

    /**
     * Gets the value of the fsst property.
     * <p/>
     * //@return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * <p/>
     * //@param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
