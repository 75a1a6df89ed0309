package com.dravera.ssp.xmlmodel.v1.com.config.eb;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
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
 * EBRT
 * 
 * <p>
 * Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "eventBrokerRoutingInfo" })
@XmlRootElement(name = "SSPCMEBEVENTBROKERROUTINGINFOS")
public class SSPCMEBEVENTBROKERROUTINGINFOS {

    // Each entry is written as one EventBrokerRoutingInfo element. The element is not required, so
    // zero entries is allowed. The container is then written with only its fsst attribute.
    @XmlElement(name = "EventBrokerRoutingInfo")
    protected List<EventBrokerRoutingInfo> eventBrokerRoutingInfo;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the eventBrokerRoutingInfo
     *
     * @return the eventBrokerRoutingInfo
     */
    public List<EventBrokerRoutingInfo> getEventBrokerRoutingInfo() {
        // The list is created on first access so callers never see null. Callers add entries to
        // the returned live list, since there is no setter.
        if (eventBrokerRoutingInfo == null) {
            eventBrokerRoutingInfo = new ArrayList<EventBrokerRoutingInfo>();
        }
        return this.eventBrokerRoutingInfo;
    }

    /**
     * Gets the value of the fsst property.
     *
     * @return possible object is {@link String }
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     *
     * @param value allowed object is {@link String }
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "tEventBrokerId", "tNetworkManagerId", "tFirmwareVersion" })
    public static class EventBrokerRoutingInfo {

        // Child elements keep their field names. They are written in propOrder order:
        // tEventBrokerId, then tNetworkManagerId, then tFirmwareVersion. Reordering the fields
        // does not change that order, but renaming one needs the same change in propOrder.
        @XmlElement(required = true)
        protected SSPIDTypeDC tEventBrokerId;
        @XmlElement(required = true)
        protected SSPIDTypeDC tNetworkManagerId;
        @XmlElement(required = true)
        protected INT32UDC tFirmwareVersion;
        // chid is a primitive long, so an absent attribute leaves it at 0. A missing chid
        // therefore cannot be told apart from a chid of 0.
        @XmlAttribute(name = "chid", required = true)
        protected long chid;
        // Each entry carries its own fsst attribute, separate from the container's fsst.
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        /**
         * Gets the tEventBrokerId
         *
         * @return the tEventBrokerId
         */
        public SSPIDTypeDC getTEventBrokerId() {
            return tEventBrokerId;
        }

        /**
         * Sets the tEventBrokerId.
         *
         * @param value the tEventBrokerId
         */
        public void setTEventBrokerId(SSPIDTypeDC value) {
            this.tEventBrokerId = value;
        }

        /**
         * Gets the tNetworkManagerId
         *
         * @return the tNetworkManagerId
         */
        public SSPIDTypeDC getTNetworkManagerId() {
            return tNetworkManagerId;
        }

        /**
         * Sets the tNetworkManagerId.
         *
         * @param value the tNetworkManagerId
         */
        public void setTNetworkManagerId(SSPIDTypeDC value) {
            this.tNetworkManagerId = value;
        }

        /**
         * Gets the tFirmwareVersion
         *
         * @return the tFirmwareVersion
         */
        public INT32UDC getTFirmwareVersion() {
            return tFirmwareVersion;
        }

        /**
         * Sets the tFirmwareVersion.
         *
         * @param value the tFirmwareVersion
         */
        public void setTFirmwareVersion(INT32UDC value) {
            this.tFirmwareVersion = value;
        }

        /**
         * Gets the value of the chid property.
         * 
         */
        public long getChid() {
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
         * @return possible object is {@link String }
         */
        public String getFsst() {
            return fsst;
        }

        /**
         * Sets the value of the fsst property.
         *
         * @param value allowed object is {@link String }
         */
        public void setFsst(String value) {
            this.fsst = value;
        }

    }

}
