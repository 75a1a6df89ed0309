package com.dravera.ssp.xmlmodel.v1.nm.safetynet;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for tSSP_NM_EVENT_ROUTE_LIST complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tSSP_NM_EVENT_ROUTE_LIST", propOrder = {
    "u32RouteCount",
    "sspnmeventrouterow"
})
public class TSSPNMEVENTROUTELIST {

    // This count is not derived from the row list, and adding routes leaves it unchanged. As a
    // primitive it is always written, as 0 if never set.
    protected long u32RouteCount;
    @XmlElement(name = "SSP_NM_EVENT_ROUTE_ROW")
    protected List<SSPNMEVENTROUTEROW> sspnmeventrouterow;

    /**
     * Gets the value of the u32RouteCount property.
     * 
     */
    public long getU32RouteCount() {
        return u32RouteCount;
    }

    /**
     * Sets the value of the u32RouteCount property.
     * 
     */
    public void setU32RouteCount(long value) {
        this.u32RouteCount = value;
    }

    /**
     * Gets the value of the sspnmeventrouterow property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sspnmeventrouterow property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSSPNMEVENTROUTEROW().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPNMEVENTROUTEROW }
     * 
     * 
     */
    public List<SSPNMEVENTROUTEROW> getSSPNMEVENTROUTEROW() {
        // The list is created lazily and returned live, so rows added here are the ones
        // marshalled.
        if (sspnmeventrouterow == null) {
            sspnmeventrouterow = new ArrayList<SSPNMEVENTROUTEROW>();
        }
        return this.sspnmeventrouterow;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "tEventBroker",
        "u32IpAddress"
    })
    public static class SSPNMEVENTROUTEROW {

        // required only marks the element in the generated schema. The setter accepts null, and a
        // null broker is simply left out when marshalled.
        @XmlElement(required = true)
        protected SSPIDTypeDC tEventBroker;
        // The field is a long so that the full unsigned 32-bit range fits; 3232235521, for
        // example, exceeds Integer.MAX_VALUE. No range check is made on set.
        protected long u32IpAddress;

        /**
         * Gets the value of the tEventBroker property.
         * 
         * @return
         *     possible object is
         *     {@link SSPIDTypeDC }
         *     
         */
        public SSPIDTypeDC getTEventBroker() {
            return tEventBroker;
        }

        /**
         * Sets the value of the tEventBroker property.
         * 
         * @param value
         *     allowed object is
         *     {@link SSPIDTypeDC }
         *     
         */
        public void setTEventBroker(SSPIDTypeDC value) {
            this.tEventBroker = value;
        }

        /**
         * Gets the value of the u32IpAddress property.
         * 
         */
        public long getU32IpAddress() {
            return u32IpAddress;
        }

        /**
         * Sets the value of the u32IpAddress property.
         * 
         */
        public void setU32IpAddress(long value) {
            this.u32IpAddress = value;
        }

    }

}
