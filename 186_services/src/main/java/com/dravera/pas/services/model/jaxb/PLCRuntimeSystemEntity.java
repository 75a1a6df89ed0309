package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PLCRuntimeSystemEntity complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PLCRuntimeSystemEntity">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SystemEntity" type="{}SystemEntity"/>
 *         &lt;element name="Maximum1131UserTasks" type="{}Maximum1131UserTasks"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PLCRuntimeSystemEntity", propOrder = {
    "systemEntity",
    "maximum1131UserTasks"
})
public class PLCRuntimeSystemEntity {

    // Both elements are marked required, but unmarshalling without a schema leaves a missing one
    // null. The same holds for the Maximum1131UserTasks field below.
    @XmlElement(name = "SystemEntity", required = true)
    protected SystemEntity systemEntity;
    // Output order follows propOrder: SystemEntity first, then Maximum1131UserTasks, as in the
    // schema sequence.
    @XmlElement(name = "Maximum1131UserTasks", required = true)
    protected Maximum1131UserTasks maximum1131UserTasks;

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
     * Gets the value of the maximum1131UserTasks property.
     * 
     * @return
     *     possible object is
     *     {@link Maximum1131UserTasks }
     *     
     */
    public Maximum1131UserTasks getMaximum1131UserTasks() {
        // Can be null, and any limit it carries is inside this wrapper object.
        return maximum1131UserTasks;
    }

    /**
     * Sets the value of the maximum1131UserTasks property.
     * 
     * @param value
     *     allowed object is
     *     {@link Maximum1131UserTasks }
     *     
     */
    public void setMaximum1131UserTasks(Maximum1131UserTasks value) {
        this.maximum1131UserTasks = value;
    }

}
