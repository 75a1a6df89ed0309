package com.dravera.ssp.xmlmodel.nm.safetynet;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for tSSP_NM_EVENT_ROUTE_LIST complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="tSSP_NM_EVENT_ROUTE_LIST">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32RouteCount" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *         &lt;element ref="{}SSP_NM_EVENT_ROUTE_ROW" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tSSP_NM_EVENT_ROUTE_LIST", propOrder = {"u32RouteCount", "sspnmeventrouterow"})
public class TSSPNMEVENTROUTELIST {

    // u32RouteCount is an xs:unsignedInt, 0 to 4294967295, which exceeds Integer.MAX_VALUE
    // (2147483647), so it is held as a long. It has no @XmlElement name, so field access names the
    // element after the field. Renaming the field renames the XML element, and propOrder must be
    // changed to match.
    protected long u32RouteCount;
    // The count is stored on its own, and nothing here keeps it equal to the number of rows. Code
    // that adds or removes rows must also set u32RouteCount.
    @XmlElement(name = "SSP_NM_EVENT_ROUTE_ROW")
    protected List<TSSPNMEVENTROUTELIST.SSPNMEVENTROUTEROW> sspnmeventrouterow;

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
        // There is no range check, so a negative value or one above 4294967295 is stored as given.
        this.u32RouteCount = value;
    }

    /**
     * Gets the value of the sspnmeventrouterow property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the SSPNMEVENTROUTEROW property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getSSPNMEVENTROUTEROW().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TSSPNMEVENTROUTELIST.SSPNMEVENTROUTEROW }
     *
     *
     */
    public List<TSSPNMEVENTROUTELIST.SSPNMEVENTROUTEROW> getSSPNMEVENTROUTEROW() {
        // The field is still null here if the document had no rows (minOccurs 0) or the object was
        // built in code. Creating the list on first read means callers get an empty list, never
        // null.
        if (sspnmeventrouterow == null) {
            sspnmeventrouterow = new ArrayList<TSSPNMEVENTROUTELIST.SSPNMEVENTROUTEROW>();
        }
        return this.sspnmeventrouterow;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}tEventBroker"/>
     *         &lt;element name="u32IpAddress" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"tEventBroker", "u32IpAddress"})
    public static class SSPNMEVENTROUTEROW {

        // The schema requires this element, yet the field starts as null and the setter accepts
        // null. Nothing in this class enforces its presence.
        @XmlElement(required = true)
        protected SSPIDTypeDC tEventBroker;
        // This is an xs:unsignedInt held as a long, for the same range reason as u32RouteCount.
        protected long u32IpAddress;

        /**
         * Gets the value of the tEventBroker property.
         *
         * @return possible object is {@link SSPIDTypeDC }
         *
         */
        public SSPIDTypeDC getTEventBroker() {
            return tEventBroker;
        }

        /**
         * Sets the value of the tEventBroker property.
         *
         * @param value allowed object is {@link SSPIDTypeDC }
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
