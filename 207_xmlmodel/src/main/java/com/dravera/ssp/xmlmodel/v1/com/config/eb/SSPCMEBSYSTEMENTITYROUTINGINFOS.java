package com.dravera.ssp.xmlmodel.v1.com.config.eb;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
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
 * <p>
 * Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "tSystemEntityRoutingInfo" })
@XmlRootElement(name = "SSPCMEBSYSTEMENTITYROUTINGINFOS")
public class SSPCMEBSYSTEMENTITYROUTINGINFOS {

    // There is no @XmlElement here, so each entry is written under the field name
    // tSystemEntityRoutingInfo. The element is also optional, so an empty list writes no such
    // elements.
    protected List<TSystemEntityRoutingInfo> tSystemEntityRoutingInfo;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the tSystemEntityRoutingInfo
     *
     * @return the tSystemEntityRoutingInfo
     */
    public List<TSystemEntityRoutingInfo> getTSystemEntityRoutingInfo() {
        // The list is created on first access so callers never see null. There is no setter, so
        // entries are added to the returned live list.
        if (tSystemEntityRoutingInfo == null) {
            tSystemEntityRoutingInfo = new ArrayList<TSystemEntityRoutingInfo>();
        }
        return this.tSystemEntityRoutingInfo;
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
    @XmlType(name = "", propOrder = { "tSystemEntityId", "tEventBrokerId", "tSystemEntityType", "u16ServiceVersionSnapshotNr" })
    public static class TSystemEntityRoutingInfo {

        // The four child elements are written in propOrder order: tSystemEntityId, tEventBrokerId,
        // tSystemEntityType, then u16ServiceVersionSnapshotNr. Each keeps its field name as
        // element name.
        @XmlElement(required = true)
        protected SSPIDTypeDC tSystemEntityId;
        @XmlElement(required = true)
        protected SSPIDTypeDC tEventBrokerId;
        // tSystemEntityType uses the same SSPIDTypeDC type as the two ids above it.
        @XmlElement(required = true)
        protected SSPIDTypeDC tSystemEntityType;
        @XmlElement(required = true)
        protected INT16UDC u16ServiceVersionSnapshotNr;
        // chid is a primitive long, so an absent attribute leaves it at 0. A missing chid cannot
        // be distinguished from a chid of 0.
        @XmlAttribute(name = "chid", required = true)
        protected long chid;
        // This fsst belongs to the single entry and is independent of the container's fsst
        // attribute.
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        /**
         * Gets the tSystemEntityId
         *
         * @return the tSystemEntityId
         */
        public SSPIDTypeDC getTSystemEntityId() {
            return tSystemEntityId;
        }

        /**
         * Sets the tSystemEntityId.
         *
         * @param value the tSystemEntityId
         */
        public void setTSystemEntityId(SSPIDTypeDC value) {
            this.tSystemEntityId = value;
        }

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
         * Gets the tSystemEntityType
         *
         * @return the tSystemEntityType
         */
        public SSPIDTypeDC getTSystemEntityType() {
            return tSystemEntityType;
        }

        /**
         * Sets the tSystemEntityType.
         *
         * @param value the tSystemEntityType
         */
        public void setTSystemEntityType(SSPIDTypeDC value) {
            this.tSystemEntityType = value;
        }

        /**
         * Gets the u16ServiceVersionSnapshotNr
         *
         * @return the u16ServiceVersionSnapshotNr
         */
        public INT16UDC getU16ServiceVersionSnapshotNr() {
            return u16ServiceVersionSnapshotNr;
        }

        /**
         * Sets the u16ServiceVersionSnapshotNr.
         *
         * @param value the u16ServiceVersionSnapshotNr
         */
        public void setU16ServiceVersionSnapshotNr(INT16UDC value) {
            this.u16ServiceVersionSnapshotNr = value;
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
