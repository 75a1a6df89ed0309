package com.dravera.ssp.xmlmodel.com.config.eb;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tEventBrokerPhysicalId",
    "tEventBrokerLogicalId",
    "sspcmebsystementityroutinginfos",
    "sspcmebeventbrokerroutinginfos",
    "sspEbLogicalPhysicalRouting"
})
@XmlRootElement(name = "SSPCMEBCONFIG")
public class SSPCMEBCONFIG {

    // Without a name in @XmlElement, the element name is the field name "tEventBrokerPhysicalId",
    // so renaming the field changes the XML. The required flag applies to each repeated element;
    // an empty list writes none.
    @XmlElement(required = true)
    protected List<SSPIDChannelType> tEventBrokerPhysicalId;
    // The element name here is also taken from the field name. A null value is omitted on marshal
    // despite the required flag.
    @XmlElement(required = true)
    protected SSPIDTypeDC tEventBrokerLogicalId;
    // The propOrder above lists field names. Renaming this or any other bound field without
    // updating propOrder makes JAXBContext creation fail.
    @XmlElement(name = "SSPCMEBSYSTEMENTITYROUTINGINFOS", required = true)
    protected SSPCMEBSYSTEMENTITYROUTINGINFOS sspcmebsystementityroutinginfos;
    @XmlElement(name = "SSPCMEBEVENTBROKERROUTINGINFOS", required = true)
    protected SSPCMEBEVENTBROKERROUTINGINFOS sspcmebeventbrokerroutinginfos;
    @XmlElement(name = "SspEbLogicalPhysicalRouting", required = true)
    protected SspEbLogicalPhysicalRouting sspEbLogicalPhysicalRouting;
    // This is written as the attribute "fsst" on SSPCMEBCONFIG. A null value leaves the attribute
    // out.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tEventBrokerPhysicalId property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tEventBrokerPhysicalId property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTEventBrokerPhysicalId().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPIDChannelType }
     * 
     * 
     */
    public List<SSPIDChannelType> getTEventBrokerPhysicalId() {
        // The list is created on first access because unmarshalling a document with no
        // tEventBrokerPhysicalId elements leaves the field null. Changes to the returned list are
        // changes to this object.
        if (tEventBrokerPhysicalId == null) {
            tEventBrokerPhysicalId = new ArrayList<SSPIDChannelType>();
        }
        return this.tEventBrokerPhysicalId;
    }

    /**
     * Gets the value of the tEventBrokerLogicalId property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getTEventBrokerLogicalId() {
        // This can return null when the source document lacks the element, since the required flag
        // is not checked without a schema.
        return tEventBrokerLogicalId;
    }

    /**
     * Sets the value of the tEventBrokerLogicalId property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setTEventBrokerLogicalId(SSPIDTypeDC value) {
        this.tEventBrokerLogicalId = value;
    }

    /**
     * Gets the value of the sspcmebsystementityroutinginfos property.
     * 
     * @return
     *     possible object is
     *     {@link SSPCMEBSYSTEMENTITYROUTINGINFOS }
     *     
     */
    public SSPCMEBSYSTEMENTITYROUTINGINFOS getSSPCMEBSYSTEMENTITYROUTINGINFOS() {
        return sspcmebsystementityroutinginfos;
    }

    /**
     * Sets the value of the sspcmebsystementityroutinginfos property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPCMEBSYSTEMENTITYROUTINGINFOS }
     *     
     */
    public void setSSPCMEBSYSTEMENTITYROUTINGINFOS(SSPCMEBSYSTEMENTITYROUTINGINFOS value) {
        this.sspcmebsystementityroutinginfos = value;
    }

    /**
     * Gets the value of the sspcmebeventbrokerroutinginfos property.
     * 
     * @return
     *     possible object is
     *     {@link SSPCMEBEVENTBROKERROUTINGINFOS }
     *     
     */
    public SSPCMEBEVENTBROKERROUTINGINFOS getSSPCMEBEVENTBROKERROUTINGINFOS() {
        return sspcmebeventbrokerroutinginfos;
    }

    /**
     * Sets the value of the sspcmebeventbrokerroutinginfos property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPCMEBEVENTBROKERROUTINGINFOS }
     *     
     */
    public void setSSPCMEBEVENTBROKERROUTINGINFOS(SSPCMEBEVENTBROKERROUTINGINFOS value) {
        this.sspcmebeventbrokerroutinginfos = value;
    }

    /**
     * Gets the value of the sspEbLogicalPhysicalRouting property.
     * 
     * @return
     *     possible object is
     *     {@link SspEbLogicalPhysicalRouting }
     *     
     */
    public SspEbLogicalPhysicalRouting getSspEbLogicalPhysicalRouting() {
        return sspEbLogicalPhysicalRouting;
    }

    /**
     * Sets the value of the sspEbLogicalPhysicalRouting property.
     * 
     * @param value
     *     allowed object is
     *     {@link SspEbLogicalPhysicalRouting }
     *     
     */
    public void setSspEbLogicalPhysicalRouting(SspEbLogicalPhysicalRouting value) {
        // Null is accepted and drops the SspEbLogicalPhysicalRouting element from the next
        // marshal.
        this.sspEbLogicalPhysicalRouting = value;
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
