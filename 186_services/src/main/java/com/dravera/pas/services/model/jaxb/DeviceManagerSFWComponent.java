package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeviceManagerSFWComponent complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="DeviceManagerSFWComponent">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}SFWComponent"/>
 *         &lt;element ref="{}MinimalDeviceCycleTimeUS"/>
 *         &lt;element ref="{}MaximumDeviceCycleTimeUS"/>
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
@XmlType(name = "DeviceManagerSFWComponent", propOrder = {
        "sfwComponent",
        "minimalDeviceCycleTimeUS",
        "maximumDeviceCycleTimeUS",
        "vhNumberOfSimultaneousRequests",
        "vwPingRateConstraints",
        "vwWaitTimeConstraints",
        "vwMaxCountOfSubcriptions",
        "vwMaxCountOfVariablesPerSubcription"
})
public class DeviceManagerSFWComponent {

    // propOrder names Java fields, not XML elements. Renaming any field without updating it makes
    // creating the JAXB context fail.
    @XmlElement(name = "SFWComponent", required = true)
    protected SFWComponent sfwComponent;
    // The minimal and maximum device cycle times are separate types. Nothing here relates one to
    // the other.
    @XmlElement(name = "MinimalDeviceCycleTimeUS", required = true)
    protected MinimalDeviceCycleTimeUS minimalDeviceCycleTimeUS;
    @XmlElement(name = "MaximumDeviceCycleTimeUS", required = true)
    protected MaximumDeviceCycleTimeUS maximumDeviceCycleTimeUS;
    // This is a primitive long, so a missing element reads as 0, the same as an explicit zero. It
    // is always written on output, even if never set.
    @XmlElement(name = "VH_NumberOfSimultaneousRequests")
    protected long vhNumberOfSimultaneousRequests;
    // The ping-rate and wait-time constraint groups are required objects that stay null until set
    // or unmarshalled.
    @XmlElement(name = "VW_PingRateConstraints", required = true)
    protected VWPingRateConstraints vwPingRateConstraints;
    @XmlElement(name = "VW_WaitTimeConstraints", required = true)
    protected VWWaitTimeConstraints vwWaitTimeConstraints;
    // The element names, with their underscores and the spelling Subcriptions, must match the
    // documents exactly. XML matching uses only these annotation strings, not the Java names.
    @XmlElement(name = "VW_MaxCountOfSubcriptions")
    protected long vwMaxCountOfSubcriptions;
    // This count is also a primitive long, so absent and zero look the same and it is always
    // written.
    @XmlElement(name = "VW_MaxCountOfVariablesPerSubcription")
    protected long vwMaxCountOfVariablesPerSubcription;

    /**
     * Gets the value of the sfwComponent property.
     */
    public SFWComponent getSFWComponent() {
        return sfwComponent;
    }

    /**
     * Sets the value of the sfwComponent property.
     */
    public void setSFWComponent(SFWComponent value) {
        this.sfwComponent = value;
    }

    /**
     * Gets the value of the minimalDeviceCycleTimeUS property.
     */
    public MinimalDeviceCycleTimeUS getMinimalDeviceCycleTimeUS() {
        return minimalDeviceCycleTimeUS;
    }

    /**
     * Sets the value of the minimalDeviceCycleTimeUS property.
     */
    public void setMinimalDeviceCycleTimeUS(MinimalDeviceCycleTimeUS value) {
        this.minimalDeviceCycleTimeUS = value;
    }

    /**
     * Gets the value of the maximumDeviceCycleTimeUS property.
     */
    public MaximumDeviceCycleTimeUS getMaximumDeviceCycleTimeUS() {
        return maximumDeviceCycleTimeUS;
    }

    /**
     * Sets the value of the maximumDeviceCycleTimeUS property.
     */
    public void setMaximumDeviceCycleTimeUS(MaximumDeviceCycleTimeUS value) {
        this.maximumDeviceCycleTimeUS = value;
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
