package com.dravera.ssp.xmlmodel.com.config.eb;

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
    "eventBrokerRoutingInfo"
})
@XmlRootElement(name = "SSPCMEBEVENTBROKERROUTINGINFOS")
public class SSPCMEBEVENTBROKERROUTINGINFOS {

    // Each list entry becomes one EventBrokerRoutingInfo element directly under this root, in list
    // order, with no wrapper element.
    @XmlElement(name = "EventBrokerRoutingInfo")
    protected List<SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo> eventBrokerRoutingInfo;
    // The attribute name defaults to the field name. A null value is omitted on marshal.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the eventBrokerRoutingInfo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the eventBrokerRoutingInfo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEventBrokerRoutingInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo }
     * 
     * 
     */
    public List<SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo> getEventBrokerRoutingInfo() {
        // The list is created lazily so callers never get null, even after reading a document with
        // no EventBrokerRoutingInfo children.
        if (eventBrokerRoutingInfo == null) {
            eventBrokerRoutingInfo = new ArrayList<SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo>();
        }
        return this.eventBrokerRoutingInfo;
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


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "tEventBrokerId",
        "tNetworkManagerId"
    })
    public static class EventBrokerRoutingInfo {

        // Both element names default to the field names tEventBrokerId and tNetworkManagerId, and
        // they are written in that order by propOrder.
        @XmlElement(required = true)
        protected SSPIDTypeDC tEventBrokerId;
        @XmlElement(required = true)
        protected SSPIDTypeDC tNetworkManagerId;
        // Because chid is a primitive long, it can never be null. It is therefore always written,
        // with 0 if unset, and a missing attribute on input also reads as 0. This means an absent
        // chid cannot be told apart from chid 0.
        @XmlAttribute(required = true)
        protected long chid;
        // Unlike chid, a null fsst is left out of the element.
        @XmlAttribute(required = true)
        protected String fsst;

        /**
         * Gets the value of the tEventBrokerId property.
         * 
         * @return
         *     possible object is
         *     {@link SSPIDTypeDC }
         *     
         */
        public SSPIDTypeDC getTEventBrokerId() {
            return tEventBrokerId;
        }

        /**
         * Sets the value of the tEventBrokerId property.
         * 
         * @param value
         *     allowed object is
         *     {@link SSPIDTypeDC }
         *     
         */
        public void setTEventBrokerId(SSPIDTypeDC value) {
            this.tEventBrokerId = value;
        }

        /**
         * Gets the value of the tNetworkManagerId property.
         * 
         * @return
         *     possible object is
         *     {@link SSPIDTypeDC }
         *     
         */
        public SSPIDTypeDC getTNetworkManagerId() {
            return tNetworkManagerId;
        }

        /**
         * Sets the value of the tNetworkManagerId property.
         * 
         * @param value
         *     allowed object is
         *     {@link SSPIDTypeDC }
         *     
         */
        public void setTNetworkManagerId(SSPIDTypeDC value) {
            this.tNetworkManagerId = value;
        }

        /**
         * Gets the value of the chid property.
         * 
         */
        public long getChid() {
            // This returns 0 both when chid was never set and when the attribute was absent in the
            // input.
            return chid;
        }

        /**
         * Sets the value of the chid property.
         * 
         */
        public void setChid(long value) {
            this.chid = value;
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

}
