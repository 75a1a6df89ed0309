package com.dravera.ssp.xmlmodel.v1.dm.config;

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

    // propOrder on the class lists Java field names, not XML names. Child elements are written in
    // that order, so renaming a field or reordering elements means updating propOrder to match.
    // required = true shapes the schema view of the type, but it does not stop the field from
    // being null here.
    @XmlElement(required = true)
    protected SSPDocRefDC tEbConfigDocId;
    @XmlElement(required = true)
    protected SSPDocRefDC tDbConfigDocId;
    // This is a repeated element. Each list entry becomes one tBootUpEntityGroupId element, and an
    // empty list writes none.
    @XmlElement(required = true)
    protected List<SSPIDChannelType> tBootUpEntityGroupId;
    @XmlElement(required = true)
    protected List<SSPIDChannelType> tCommunicationEntityGroupId;
    // Only this element has no @XmlElement, so it is optional. Its XML name is the field name,
    // tDeviceCycleTime.
    protected INT32UDC tDeviceCycleTime;
    // With field access, the XML name comes from the annotation and the field name is free. The
    // XML keeps the underscore and the Java name drops it. Any rename must leave the name
    // attribute unchanged.
    @XmlElement(name = "u32SNTPClient_ClientIsEnabled", required = true)
    protected INT32UDC u32SNTPClientClientIsEnabled;
    // The XML name is tSNTPClient_IPv4Address. The field is spelled tsntpClientIPv4Address and the
    // accessors use TSNTPClientIPv4Address, so matching on XML names needs this mapping.
    @XmlElement(name = "tSNTPClient_IPv4Address", required = true)
    protected StringDC tsntpClientIPv4Address;
    @XmlElement(name = "u32SNTPClient_Port", required = true)
    protected INT32UDC u32SNTPClientPort;
    @XmlElement(name = "u32SNTPServer_ServerIsEnabled", required = true)
    protected INT32UDC u32SNTPServerServerIsEnabled;
    // fsst is a plain String written as an attribute, not as a child element. It is marked
    // required, but a null value is kept as null.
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
        // The list is created on first access, so this getter never returns null. After
        // unmarshalling input that has no such elements, the field stays null until it is read.
        // There is no setter, so callers change this property through the returned live list.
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
        // Lazy creation works the same way as for tBootUpEntityGroupId. Holding on to the returned
        // list and changing it later still changes this object.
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
