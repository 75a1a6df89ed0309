package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The multicast parameters.
 * 
 * <p>Java class for TMULTICAST_LISTEN_RM_EXTENDED complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TMULTICAST_LISTEN_RM_EXTENDED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="bMulticastReceptionEnabled" type="tBOOLEAN_RM" default="false" />
 *         &lt;element name="u8MulticastTTL" type="INT8U_ST" minOccurs="0"/>
 *         &lt;element name="tMulticastGroupIP" type="TIPADDRESS_RM_BASIC" minOccurs="0"/>
 *         &lt;element name="tMulticastSourceIP" type="TIPADDRESS_RM_BASIC" minOccurs="0"/>
 *         &lt;element name="tMulticastDestIP" type="TIPADDRESS_RM_BASIC" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMULTICAST_LISTEN_RM_EXTENDED", propOrder = {
    "bMulticastReceptionEnabled",
    "u8MulticastTTL",
    "tMulticastGroupIP",
    "tMulticastSourceIP",
    "tMulticastDestIP"
})
public class TMULTICASTLISTENRMEXTENDED {

    // The default of false is the schema default for an element present with empty content. It is
    // never assigned to the field, so after construction, or when the element is absent, this
    // stays null.
    @XmlElement(defaultValue = "false", required = true)
    protected TBOOLEANRM bMulticastReceptionEnabled;
    // The TTL is optional and null when absent. Nothing in this class checks it against
    // bMulticastReceptionEnabled.
    protected INT8UST u8MulticastTTL;
    // The three addresses share one type and are told apart only by field name and position. Each
    // is optional and null when missing.
    protected TIPADDRESSRMBASIC tMulticastGroupIP;
    protected TIPADDRESSRMBASIC tMulticastSourceIP;
    protected TIPADDRESSRMBASIC tMulticastDestIP;
    // Required only states the schema contract; a null value is omitted when marshalling.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the bMulticastReceptionEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEANRM }
     *     
     */
    public TBOOLEANRM getBMulticastReceptionEnabled() {
        // This can return null rather than false when the element was absent or never set.
        return bMulticastReceptionEnabled;
    }

    /**
     * Sets the value of the bMulticastReceptionEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEANRM }
     *     
     */
    public void setBMulticastReceptionEnabled(TBOOLEANRM value) {
        this.bMulticastReceptionEnabled = value;
    }

    /**
     * Gets the value of the u8MulticastTTL property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UST }
     *     
     */
    public INT8UST getU8MulticastTTL() {
        return u8MulticastTTL;
    }

    /**
     * Sets the value of the u8MulticastTTL property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UST }
     *     
     */
    public void setU8MulticastTTL(INT8UST value) {
        // Passing null removes the element from marshalled output.
        this.u8MulticastTTL = value;
    }

    /**
     * Gets the value of the tMulticastGroupIP property.
     * 
     * @return
     *     possible object is
     *     {@link TIPADDRESSRMBASIC }
     *     
     */
    public TIPADDRESSRMBASIC getTMulticastGroupIP() {
        return tMulticastGroupIP;
    }

    /**
     * Sets the value of the tMulticastGroupIP property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPADDRESSRMBASIC }
     *     
     */
    public void setTMulticastGroupIP(TIPADDRESSRMBASIC value) {
        // The address is stored by reference, so later changes to the passed object show up here.
        this.tMulticastGroupIP = value;
    }

    /**
     * Gets the value of the tMulticastSourceIP property.
     * 
     * @return
     *     possible object is
     *     {@link TIPADDRESSRMBASIC }
     *     
     */
    public TIPADDRESSRMBASIC getTMulticastSourceIP() {
        return tMulticastSourceIP;
    }

    /**
     * Sets the value of the tMulticastSourceIP property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPADDRESSRMBASIC }
     *     
     */
    public void setTMulticastSourceIP(TIPADDRESSRMBASIC value) {
        this.tMulticastSourceIP = value;
    }

    /**
     * Gets the value of the tMulticastDestIP property.
     * 
     * @return
     *     possible object is
     *     {@link TIPADDRESSRMBASIC }
     *     
     */
    public TIPADDRESSRMBASIC getTMulticastDestIP() {
        return tMulticastDestIP;
    }

    /**
     * Sets the value of the tMulticastDestIP property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPADDRESSRMBASIC }
     *     
     */
    public void setTMulticastDestIP(TIPADDRESSRMBASIC value) {
        this.tMulticastDestIP = value;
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
