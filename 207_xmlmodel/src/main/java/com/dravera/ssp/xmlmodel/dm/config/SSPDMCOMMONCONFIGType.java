package com.dravera.ssp.xmlmodel.dm.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPDMCOMMONCONFIG_type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDMCOMMONCONFIG_type", propOrder = {
    "tEbConfigDocId",
    "tDbConfigDocId",
    "tBootUpEntityGroupId",
    "tCommunicationEntityGroupId",
    "tDeviceCycleTime",
    "u32SNTPClientClientIsEnabled",
    "tsntpClientIPv4Address",
    "u32SNTPClientPort",
    "u32SNTPServerServerIsEnabled"
})
public class SSPDMCOMMONCONFIGType {

    // With FIELD access JAXB binds these fields directly, and the getters and setters take no part
    // in marshalling. Elements are written in propOrder sequence. propOrder lists Java field names
    // rather than XML names, so renaming a field without updating propOrder makes JAXB context
    // creation fail. required = true marks the element as mandatory in the schema. JAXB alone does
    // not reject a missing element on unmarshal; the field is simply left null.
    @XmlElement(required = true)
    protected SSPDocRefDC tEbConfigDocId;
    @XmlElement(required = true)
    protected SSPDocRefDC tDbConfigDocId;
    // Each list item is written as one repeated tBootUpEntityGroupId element, in list order. A
    // null or empty list writes no element at all.
    @XmlElement(required = true)
    protected List<SSPIDChannelType> tBootUpEntityGroupId;
    @XmlElement(required = true)
    protected List<SSPIDChannelType> tCommunicationEntityGroupId;
    // This field has no @XmlElement, so the element is optional and takes its name from the field.
    // Its position is still fixed by propOrder.
    protected INT32UDC tDeviceCycleTime;
    // The XML name has an underscore that the field name drops. The name attribute holds the XML
    // spelling, so the field can be renamed (together with propOrder) without changing the
    // document.
    @XmlElement(name = "u32SNTPClient_ClientIsEnabled", required = true)
    protected INT32UDC u32SNTPClientClientIsEnabled;
    // The field lower-cases SNTP while the XML name is tSNTPClient_IPv4Address. The name attribute
    // keeps the document spelling.
    @XmlElement(name = "tSNTPClient_IPv4Address", required = true)
    protected StringDC tsntpClientIPv4Address;
    @XmlElement(name = "u32SNTPClient_Port", required = true)
    protected INT32UDC u32SNTPClientPort;
    @XmlElement(name = "u32SNTPServer_ServerIsEnabled", required = true)
    protected INT32UDC u32SNTPServerServerIsEnabled;
    // fsst is an attribute, so it is not in propOrder. A null value is left out on marshal.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tEbConfigDocId property.
     * 
     * @return
     *     possible object is
     *     {@link SSPDocRefDC }
     *     
     */
    public SSPDocRefDC getTEbConfigDocId() {
        return tEbConfigDocId;
    }

    /**
     * Sets the value of the tEbConfigDocId property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDocRefDC }
     *     
     */
    public void setTEbConfigDocId(SSPDocRefDC value) {
        this.tEbConfigDocId = value;
    }

    /**
     * Gets the value of the tDbConfigDocId property.
     * 
     * @return
     *     possible object is
     *     {@link SSPDocRefDC }
     *     
     */
    public SSPDocRefDC getTDbConfigDocId() {
        return tDbConfigDocId;
    }

    /**
     * Sets the value of the tDbConfigDocId property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDocRefDC }
     *     
     */
    public void setTDbConfigDocId(SSPDocRefDC value) {
        this.tDbConfigDocId = value;
    }

    /**
     * Gets the value of the tBootUpEntityGroupId property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tBootUpEntityGroupId property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTBootUpEntityGroupId().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPIDChannelType }
     * 
     * 
     */
    public List<SSPIDChannelType> getTBootUpEntityGroupId() {
        // The list is created lazily, so this getter never returns null. It returns the field
        // itself, and add or remove on it changes what is marshalled. Test for absence with
        // isEmpty(), not with null.
        if (tBootUpEntityGroupId == null) {
            tBootUpEntityGroupId = new ArrayList<SSPIDChannelType>();
        }
        return this.tBootUpEntityGroupId;
    }

    /**
     * Gets the value of the tCommunicationEntityGroupId property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tCommunicationEntityGroupId property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTCommunicationEntityGroupId().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPIDChannelType }
     * 
     * 
     */
    public List<SSPIDChannelType> getTCommunicationEntityGroupId() {
        // Same lazy, live list as tBootUpEntityGroupId. An empty list writes no
        // tCommunicationEntityGroupId element.
        if (tCommunicationEntityGroupId == null) {
            tCommunicationEntityGroupId = new ArrayList<SSPIDChannelType>();
        }
        return this.tCommunicationEntityGroupId;
    }

    /**
     * Gets the value of the tDeviceCycleTime property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getTDeviceCycleTime() {
        return tDeviceCycleTime;
    }

    /**
     * Sets the value of the tDeviceCycleTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setTDeviceCycleTime(INT32UDC value) {
        this.tDeviceCycleTime = value;
    }

    /**
     * Gets the value of the u32SNTPClientClientIsEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32SNTPClientClientIsEnabled() {
        return u32SNTPClientClientIsEnabled;
    }

    /**
     * Sets the value of the u32SNTPClientClientIsEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32SNTPClientClientIsEnabled(INT32UDC value) {
        this.u32SNTPClientClientIsEnabled = value;
    }

    /**
     * Gets the value of the tsntpClientIPv4Address property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getTSNTPClientIPv4Address() {
        return tsntpClientIPv4Address;
    }

    /**
     * Sets the value of the tsntpClientIPv4Address property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setTSNTPClientIPv4Address(StringDC value) {
        this.tsntpClientIPv4Address = value;
    }

    /**
     * Gets the value of the u32SNTPClientPort property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32SNTPClientPort() {
        return u32SNTPClientPort;
    }

    /**
     * Sets the value of the u32SNTPClientPort property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32SNTPClientPort(INT32UDC value) {
        this.u32SNTPClientPort = value;
    }

    /**
     * Gets the value of the u32SNTPServerServerIsEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32SNTPServerServerIsEnabled() {
        return u32SNTPServerServerIsEnabled;
    }

    /**
     * Sets the value of the u32SNTPServerServerIsEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32SNTPServerServerIsEnabled(INT32UDC value) {
        this.u32SNTPServerServerIsEnabled = value;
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
