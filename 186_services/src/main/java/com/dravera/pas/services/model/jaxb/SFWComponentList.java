package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Each component has its own element and type, so the three are written in propOrder sequence and
 * one element never fills another's field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SFWComponentList", propOrder = { "eventBrokerSFWComponent", "dataBrokerSFWComponent",
        "deviceManagerSFWComponent" })
public class SFWComponentList {

    // required = true only shapes the generated schema and is not checked when unmarshalling
    // without one, so any of these three getters can still return null.
    @XmlElement(name = "EventBrokerSFWComponent", required = true)
    protected EventBrokerSFWComponent eventBrokerSFWComponent;
    @XmlElement(name = "DataBrokerSFWComponent", required = true)
    protected DataBrokerSFWComponent dataBrokerSFWComponent;
    @XmlElement(name = "DeviceManagerSFWComponent", required = true)
    protected DeviceManagerSFWComponent deviceManagerSFWComponent;

    /**
     * 
     * @return possible object is {@link EventBrokerSFWComponent }
     * 
     */
    public EventBrokerSFWComponent getEventBrokerSFWComponent() {
        return eventBrokerSFWComponent;
    }

    /**
     * Legt den Wert der eventBrokerSFWComponent-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link EventBrokerSFWComponent }
     *     
     */
    public void setEventBrokerSFWComponent(EventBrokerSFWComponent value) {
        this.eventBrokerSFWComponent = value;
    }

    /**
     * 
     * @return possible object is {@link DataBrokerSFWComponent }
     * 
     */
    public DataBrokerSFWComponent getDataBrokerSFWComponent() {
        return dataBrokerSFWComponent;
    }

    /**
     * Legt den Wert der dataBrokerSFWComponent-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DataBrokerSFWComponent }
     *     
     */
    public void setDataBrokerSFWComponent(DataBrokerSFWComponent value) {
        this.dataBrokerSFWComponent = value;
    }

    /**
     * 
     * @return possible object is {@link DeviceManagerSFWComponent }
     * 
     */
    public DeviceManagerSFWComponent getDeviceManagerSFWComponent() {
        return deviceManagerSFWComponent;
    }

    /**
     * Legt den Wert der deviceManagerSFWComponent-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DeviceManagerSFWComponent }
     *     
     */
    public void setDeviceManagerSFWComponent(DeviceManagerSFWComponent value) {
        this.deviceManagerSFWComponent = value;
    }

}
