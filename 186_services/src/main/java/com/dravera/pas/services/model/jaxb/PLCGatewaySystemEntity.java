package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PLCGatewaySystemEntity complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PLCGatewaySystemEntity">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SystemEntity" type="{}SystemEntity"/>
 *         &lt;element name="ConfigPollingIntervalMS" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="VH_NumberOfSimultaneousRequests" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="VW_PingRateConstraints" type="{}VWPingRateConstraints"/>
 *         &lt;element name="VW_WaitTimeConstraints" type="{}VWWaitTimeConstraints"/>
 *         &lt;element name="VW_MaxCountOfSubcriptions" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="VW_MaxCountOfVariablesPerSubcription" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="VF_MaxCountOfForceLists" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="VF_MaxCountOfEntriesPerForceList" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="VF_NumberOfSimultaneousRegisterListRequests" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="VC_NumberOfSimultaneousWriteRequests" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PLCGatewaySystemEntity", propOrder = {
    "systemEntity",
    "configPollingIntervalMS",
    "vhNumberOfSimultaneousRequests",
    "vwPingRateConstraints",
    "vwWaitTimeConstraints",
    "vwMaxCountOfSubcriptions",
    "vwMaxCountOfVariablesPerSubcription",
    "vfMaxCountOfForceLists",
    "vfMaxCountOfEntriesPerForceList",
    "vfNumberOfSimultaneousRegisterListRequests",
    "vcNumberOfSimultaneousWriteRequests"
})
public class PLCGatewaySystemEntity {

    // propOrder lists field names, not element names. Renaming a field without updating propOrder
    // makes JAXBContext creation fail. With FIELD access the setters are bypassed during
    // unmarshalling.
    @XmlElement(name = "SystemEntity", required = true)
    protected SystemEntity systemEntity;
    // This is a primitive long, so a missing element leaves 0 on unmarshal, and that cannot be
    // told apart from an explicit 0. When marshalling, the field is always written, even if it was
    // never set.
    @XmlElement(name = "ConfigPollingIntervalMS")
    protected long configPollingIntervalMS;
    @XmlElement(name = "VH_NumberOfSimultaneousRequests")
    protected long vhNumberOfSimultaneousRequests;
    // The two constraint groups are objects, unlike the long fields around them. Each is null when
    // its element is absent, and readers must check for that.
    @XmlElement(name = "VW_PingRateConstraints", required = true)
    protected VWPingRateConstraints vwPingRateConstraints;
    @XmlElement(name = "VW_WaitTimeConstraints", required = true)
    protected VWWaitTimeConstraints vwWaitTimeConstraints;
    // Element names are matched exactly and case-sensitively. Changing the string here stops
    // existing documents from binding this field, which then silently stays 0.
    @XmlElement(name = "VW_MaxCountOfSubcriptions")
    protected long vwMaxCountOfSubcriptions;
    @XmlElement(name = "VW_MaxCountOfVariablesPerSubcription")
    protected long vwMaxCountOfVariablesPerSubcription;
    @XmlElement(name = "VF_MaxCountOfForceLists")
    protected long vfMaxCountOfForceLists;
    @XmlElement(name = "VF_MaxCountOfEntriesPerForceList")
    protected long vfMaxCountOfEntriesPerForceList;
    @XmlElement(name = "VF_NumberOfSimultaneousRegisterListRequests")
    protected long vfNumberOfSimultaneousRegisterListRequests;
    @XmlElement(name = "VC_NumberOfSimultaneousWriteRequests")
    protected long vcNumberOfSimultaneousWriteRequests;

    /**
     * Gets the value of the systemEntity property.
     * 
     * @return
     *     possible object is
     *     {@link SystemEntity }
     *     
     */
    public SystemEntity getSystemEntity() {
        return systemEntity;
    }

    /**
     * Sets the value of the systemEntity property.
     * 
     * @param value
     *     allowed object is
     *     {@link SystemEntity }
     *     
     */
    public void setSystemEntity(SystemEntity value) {
        this.systemEntity = value;
    }

    /**
     * Gets the value of the configPollingIntervalMS property.
     * 
     */
    public long getConfigPollingIntervalMS() {
        return configPollingIntervalMS;
    }

    /**
     * Sets the value of the configPollingIntervalMS property.
     * 
     */
    public void setConfigPollingIntervalMS(long value) {
        this.configPollingIntervalMS = value;
    }

    /**
     * Gets the value of the vhNumberOfSimultaneousRequests property.
     * 
     */
    public long getVHNumberOfSimultaneousRequests() {
        // The accessor prefix is capitalised while the field is not. With FIELD access the
        // getter's name has no effect on binding.
        return vhNumberOfSimultaneousRequests;
    }

    /**
     * Sets the value of the vhNumberOfSimultaneousRequests property.
     * 
     */
    public void setVHNumberOfSimultaneousRequests(long value) {
        this.vhNumberOfSimultaneousRequests = value;
    }

    /**
     * Gets the value of the vwPingRateConstraints property.
     * 
     * @return
     *     possible object is
     *     {@link VWPingRateConstraints }
     *     
     */
    public VWPingRateConstraints getVWPingRateConstraints() {
        // Can be null after reading a document without VW_PingRateConstraints.
        return vwPingRateConstraints;
    }

    /**
     * Sets the value of the vwPingRateConstraints property.
     * 
     * @param value
     *     allowed object is
     *     {@link VWPingRateConstraints }
     *     
     */
    public void setVWPingRateConstraints(VWPingRateConstraints value) {
        this.vwPingRateConstraints = value;
    }

    /**
     * Gets the value of the vwWaitTimeConstraints property.
     * 
     * @return
     *     possible object is
     *     {@link VWWaitTimeConstraints }
     *     
     */
    public VWWaitTimeConstraints getVWWaitTimeConstraints() {
        return vwWaitTimeConstraints;
    }

    /**
     * Sets the value of the vwWaitTimeConstraints property.
     * 
     * @param value
     *     allowed object is
     *     {@link VWWaitTimeConstraints }
     *     
     */
    public void setVWWaitTimeConstraints(VWWaitTimeConstraints value) {
        this.vwWaitTimeConstraints = value;
    }

    /**
     * Gets the value of the vwMaxCountOfSubcriptions property.
     * 
     */
    public long getVWMaxCountOfSubcriptions() {
        return vwMaxCountOfSubcriptions;
    }

    /**
     * Sets the value of the vwMaxCountOfSubcriptions property.
     * 
     */
    public void setVWMaxCountOfSubcriptions(long value) {
        this.vwMaxCountOfSubcriptions = value;
    }

    /**
     * Gets the value of the vwMaxCountOfVariablesPerSubcription property.
     * 
     */
    public long getVWMaxCountOfVariablesPerSubcription() {
        return vwMaxCountOfVariablesPerSubcription;
    }

    /**
     * Sets the value of the vwMaxCountOfVariablesPerSubcription property.
     * 
     */
    public void setVWMaxCountOfVariablesPerSubcription(long value) {
        this.vwMaxCountOfVariablesPerSubcription = value;
    }

    /**
     * Gets the value of the vfMaxCountOfForceLists property.
     * 
     */
    public long getVFMaxCountOfForceLists() {
        return vfMaxCountOfForceLists;
    }

    /**
     * Sets the value of the vfMaxCountOfForceLists property.
     * 
     */
    public void setVFMaxCountOfForceLists(long value) {
        this.vfMaxCountOfForceLists = value;
    }

    /**
     * Gets the value of the vfMaxCountOfEntriesPerForceList property.
     * 
     */
    public long getVFMaxCountOfEntriesPerForceList() {
        return vfMaxCountOfEntriesPerForceList;
    }

    /**
     * Sets the value of the vfMaxCountOfEntriesPerForceList property.
     * 
     */
    public void setVFMaxCountOfEntriesPerForceList(long value) {
        this.vfMaxCountOfEntriesPerForceList = value;
    }

    /**
     * Gets the value of the vfNumberOfSimultaneousRegisterListRequests property.
     * 
     */
    public long getVFNumberOfSimultaneousRegisterListRequests() {
        return vfNumberOfSimultaneousRegisterListRequests;
    }

    /**
     * Sets the value of the vfNumberOfSimultaneousRegisterListRequests property.
     * 
     */
    public void setVFNumberOfSimultaneousRegisterListRequests(long value) {
        this.vfNumberOfSimultaneousRegisterListRequests = value;
    }

    /**
     * Gets the value of the vcNumberOfSimultaneousWriteRequests property.
     * 
     */
    public long getVCNumberOfSimultaneousWriteRequests() {
        return vcNumberOfSimultaneousWriteRequests;
    }

    /**
     * Sets the value of the vcNumberOfSimultaneousWriteRequests property.
     * 
     */
    public void setVCNumberOfSimultaneousWriteRequests(long value) {
        this.vcNumberOfSimultaneousWriteRequests = value;
    }

}
