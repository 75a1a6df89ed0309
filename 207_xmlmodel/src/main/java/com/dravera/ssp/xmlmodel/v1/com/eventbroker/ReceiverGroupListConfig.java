package com.dravera.ssp.xmlmodel.v1.com.eventbroker;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists field names, so renaming tReceiverGroupId or receiverListConfig in Java requires
 * the same change here. fsst is an attribute and is not listed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReceiverGroupListConfig", propOrder = {
    "tReceiverGroupId",
    "receiverListConfig"
})
public class ReceiverGroupListConfig {

    // This element has no explicit name, so its tag is the field name exactly as written,
    // including the leading lowercase t.
    @XmlElement(required = true)
    protected SSPIDTypeDC tReceiverGroupId;
    // This is a single element, not a list. Each group holds exactly one ReceiverListConfig, which
    // in turn holds the receiver ids.
    @XmlElement(name = "ReceiverListConfig", required = true)
    protected ReceiverListConfig receiverListConfig;
    // Being required is not enforced when reading without schema validation, so getFsst can return
    // null.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tReceiverGroupId property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getTReceiverGroupId() {
        return tReceiverGroupId;
    }

    /**
     * Sets the value of the tReceiverGroupId property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setTReceiverGroupId(SSPIDTypeDC value) {
        this.tReceiverGroupId = value;
    }

    /**
     * Gets the value of the receiverListConfig property.
     * 
     * @return
     *     possible object is
     *     {@link ReceiverListConfig }
     *     
     */
    public ReceiverListConfig getReceiverListConfig() {
        return receiverListConfig;
    }

    /**
     * Sets the value of the receiverListConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReceiverListConfig }
     *     
     */
    public void setReceiverListConfig(ReceiverListConfig value) {
        this.receiverListConfig = value;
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
