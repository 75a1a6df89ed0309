package com.dravera.pas.sspbuildsystem.model.external.settings.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSettings", propOrder = {
    "cycleTime"
})
public class IOSettings {

    // Stored as text; required only marks the element mandatory in the schema, so without schema
    // validation a document lacking CycleTime leaves this field null.
    @XmlElement(name = "CycleTime", required = true)
    protected String cycleTime;

    /**
     * Gets the value of the cycleTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCycleTime() {
        return cycleTime;
    }

    /**
     * Sets the value of the cycleTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCycleTime(String value) {
        this.cycleTime = value;
    }

}
