package com.dravera.ssp.xmlmodel.v1.rpl.it;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LNSLOOKUP complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType name="LNSLOOKUP"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}LNSConfigID"/&gt;
 *         &lt;element ref="{}ProjectName"/&gt;
 *         &lt;element ref="{}LNSNODELIST"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="fsst" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LNSLOOKUP", propOrder = {
    "lnsConfigID",
    "projectName",
    "lnsnodelist"
})
public class LNSLOOKUP {

    // With FIELD access JAXB reads and writes these fields directly, so the getters and setters
    // below are not used when marshalling or unmarshalling. The propOrder entries name these Java
    // fields, not the XML elements, and they fix the element order on output. Renaming a field
    // means updating propOrder too.
    @XmlElement(name = "LNSConfigID", required = true)
    protected SSPTSSPIDDC lnsConfigID;
    // required=true only shapes the schema. Unless a Schema is set on the unmarshaller, a document
    // without ProjectName just leaves this field null.
    @XmlElement(name = "ProjectName", required = true)
    protected StringDC projectName;
    // The LNSNODELIST held here is the top of a node tree whose nodes can carry further
    // LNSNODELISTs.
    @XmlElement(name = "LNSNODELIST", required = true)
    protected LNSNODELIST lnsnodelist;
    // This attribute is optional. A null value means fsst is left out when marshalling.
    @XmlAttribute(name = "fsst")
    protected String fsst;

    /**
     * Gets the value of the lnsConfigID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPTSSPIDDC }
     *     
     */
    public SSPTSSPIDDC getLNSConfigID() {
        return lnsConfigID;
    }

    /**
     * Sets the value of the lnsConfigID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPTSSPIDDC }
     *     
     */
    public void setLNSConfigID(SSPTSSPIDDC value) {
        this.lnsConfigID = value;
    }

    /**
     * Gets the value of the projectName property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getProjectName() {
        return projectName;
    }

    /**
     * Sets the value of the projectName property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setProjectName(StringDC value) {
        this.projectName = value;
    }

    /**
     * Gets the value of the lnsnodelist property.
     * 
     * @return
     *     possible object is
     *     {@link LNSNODELIST }
     *     
     */
    public LNSNODELIST getLNSNODELIST() {
        return lnsnodelist;
    }

    /**
     * Sets the value of the lnsnodelist property.
     * 
     * @param value
     *     allowed object is
     *     {@link LNSNODELIST }
     *     
     */
    public void setLNSNODELIST(LNSNODELIST value) {
        this.lnsnodelist = value;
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
