package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für TMULTICAST_LISTEN_RMD_EXTENDED complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMULTICAST_LISTEN_RMD_EXTENDED", propOrder = {
    "bMulticastReceptionEnabled",
    "u8MulticastTTL",
    "tMulticastGroupIP",
    "tMulticastSourceIP",
    "tMulticastDestIP"
})
public class TMULTICASTLISTENRMDEXTENDED {

    // The enabled flag comes first. The TTL and all three addresses are still required elements,
    // so the schema expects them even when reception is off.
    @XmlElement(required = true)
    protected TBOOLST bMulticastReceptionEnabled;
    // The TTL is held in an INT8UST object rather than a Java primitive, so it is null until set.
    // No range check happens in this class.
    @XmlElement(required = true)
    protected INT8UST u8MulticastTTL;
    // The group, source and destination addresses share the type TIPADDRESSRMDBASIC. Only the
    // element name separates them, so two swapped setters compile and marshal without any error.
    @XmlElement(required = true)
    protected TIPADDRESSRMDBASIC tMulticastGroupIP;
    @XmlElement(required = true)
    protected TIPADDRESSRMDBASIC tMulticastSourceIP;
    @XmlElement(required = true)
    protected TIPADDRESSRMDBASIC tMulticastDestIP;
    // This is mapped to an attribute, so it is not in propOrder. Renaming the field renames the
    // attribute in the XML.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der bMulticastReceptionEnabled-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLST }
     *     
     */
    public TBOOLST getBMulticastReceptionEnabled() {
        return bMulticastReceptionEnabled;
    }

    /**
     * Legt den Wert der bMulticastReceptionEnabled-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLST }
     *     
     */
    public void setBMulticastReceptionEnabled(TBOOLST value) {
        this.bMulticastReceptionEnabled = value;
    }

    /**
     * Ruft den Wert der u8MulticastTTL-Eigenschaft ab.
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
     * Legt den Wert der u8MulticastTTL-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UST }
     *     
     */
    public void setU8MulticastTTL(INT8UST value) {
        this.u8MulticastTTL = value;
    }

    /**
     * Ruft den Wert der tMulticastGroupIP-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TIPADDRESSRMDBASIC }
     *     
     */
    public TIPADDRESSRMDBASIC getTMulticastGroupIP() {
        return tMulticastGroupIP;
    }

    /**
     * Legt den Wert der tMulticastGroupIP-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPADDRESSRMDBASIC }
     *     
     */
    public void setTMulticastGroupIP(TIPADDRESSRMDBASIC value) {
        this.tMulticastGroupIP = value;
    }

    /**
     * Ruft den Wert der tMulticastSourceIP-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TIPADDRESSRMDBASIC }
     *     
     */
    public TIPADDRESSRMDBASIC getTMulticastSourceIP() {
        return tMulticastSourceIP;
    }

    /**
     * Legt den Wert der tMulticastSourceIP-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPADDRESSRMDBASIC }
     *     
     */
    public void setTMulticastSourceIP(TIPADDRESSRMDBASIC value) {
        this.tMulticastSourceIP = value;
    }

    /**
     * Ruft den Wert der tMulticastDestIP-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TIPADDRESSRMDBASIC }
     *     
     */
    public TIPADDRESSRMDBASIC getTMulticastDestIP() {
        return tMulticastDestIP;
    }

    /**
     * Legt den Wert der tMulticastDestIP-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPADDRESSRMDBASIC }
     *     
     */
    public void setTMulticastDestIP(TIPADDRESSRMDBASIC value) {
        this.tMulticastDestIP = value;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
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
     * Legt den Wert der fsst-Eigenschaft fest.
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
