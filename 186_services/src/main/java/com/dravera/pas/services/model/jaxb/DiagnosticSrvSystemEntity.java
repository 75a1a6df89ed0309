package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DiagnosticSrvSystemEntity complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="DiagnosticSrvSystemEntity">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}SystemEntity"/>
 *         &lt;element ref="{}VH_NumberOfSimultaneousRequests"/>
 *         &lt;element ref="{}VW_PingRateConstraints"/>
 *         &lt;element ref="{}VW_WaitTimeConstraints"/>
 *         &lt;element ref="{}VW_MaxCountOfSubcriptions"/>
 *         &lt;element ref="{}VW_MaxCountOfVariablesPerSubcription"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DiagnosticSrvSystemEntity", propOrder = {
        "systemEntity",
        "vhNumberOfSimultaneousRequests",
        "vwPingRateConstraints",
        "vwWaitTimeConstraints",
        "vwMaxCountOfSubcriptions",
        "vwMaxCountOfVariablesPerSubcription"
})
public class DiagnosticSrvSystemEntity {

    // This class has the same limit elements as DeviceManagerSFWComponent, led by SystemEntity
    // instead of SFWComponent. propOrder keeps this order on output.
    @XmlElement(name = "SystemEntity", required = true)
    protected SystemEntity systemEntity;
    // This is a primitive long, so an absent element reads as 0, the same as an explicit zero. The
    // value is always written, even if never set.
    @XmlElement(name = "VH_NumberOfSimultaneousRequests")
    protected long vhNumberOfSimultaneousRequests;
    // The ping-rate and wait-time constraint groups are required but remain null until set or read
    // from XML.
    @XmlElement(name = "VW_PingRateConstraints", required = true)
    protected VWPingRateConstraints vwPingRateConstraints;
    @XmlElement(name = "VW_WaitTimeConstraints", required = true)
    protected VWWaitTimeConstraints vwWaitTimeConstraints;
    // The element names, with underscores and the spelling Subcriptions, must match documents
    // exactly. Only these annotation strings are used for matching.
    @XmlElement(name = "VW_MaxCountOfSubcriptions")
    protected long vwMaxCountOfSubcriptions;
    // This is also a primitive long, so a missing element and zero cannot be told apart.
    @XmlElement(name = "VW_MaxCountOfVariablesPerSubcription")
    protected long vwMaxCountOfVariablesPerSubcription;

    /**
     * Gets the value of the systemEntity property.
     */
    public SystemEntity getSystemEntity() {
        return systemEntity;
    }

    /**
     * Sets the value of the systemEntity property.
     */
    public void setSystemEntity(SystemEntity value) {
        this.systemEntity = value;
    }

    /**
     * Gets the value of the vhNumberOfSimultaneousRequests property.
     */
    public long getVHNumberOfSimultaneousRequests() {
        return vhNumberOfSimultaneousRequests;
    }

    /**
     * Sets the value of the vhNumberOfSimultaneousRequests property.
     */
    public void setVHNumberOfSimultaneousRequests(long value) {
        this.vhNumberOfSimultaneousRequests = value;
    }

    /**
     * Gets the value of the vwPingRateConstraints property.
     */
    public VWPingRateConstraints getVWPingRateConstraints() {
        return vwPingRateConstraints;
    }

    /**
     * Sets the value of the vwPingRateConstraints property.
     */
    public void setVWPingRateConstraints(VWPingRateConstraints value) {
        this.vwPingRateConstraints = value;
    }

    /**
     * Gets the value of the vwWaitTimeConstraints property.
     */
    public VWWaitTimeConstraints getVWWaitTimeConstraints() {
        return vwWaitTimeConstraints;
    }

    /**
     * Sets the value of the vwWaitTimeConstraints property.
     */
    public void setVWWaitTimeConstraints(VWWaitTimeConstraints value) {
        this.vwWaitTimeConstraints = value;
    }

    /**
     * Gets the value of the vwMaxCountOfSubcriptions property.
     */
    public long getVWMaxCountOfSubcriptions() {
        return vwMaxCountOfSubcriptions;
    }

    /**
     * Sets the value of the vwMaxCountOfSubcriptions property.
     */
    public void setVWMaxCountOfSubcriptions(long value) {
        this.vwMaxCountOfSubcriptions = value;
    }

    /**
     * Gets the value of the vwMaxCountOfVariablesPerSubcription property.
     */
    public long getVWMaxCountOfVariablesPerSubcription() {
        return vwMaxCountOfVariablesPerSubcription;
    }

    /**
     * Sets the value of the vwMaxCountOfVariablesPerSubcription property.
     */
    public void setVWMaxCountOfVariablesPerSubcription(long value) {
        this.vwMaxCountOfVariablesPerSubcription = value;
    }

}
