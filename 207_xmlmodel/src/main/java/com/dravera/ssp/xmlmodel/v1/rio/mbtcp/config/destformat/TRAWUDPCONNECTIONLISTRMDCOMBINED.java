package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für TRAW_UDP_CONNECTION_LIST_RMD_COMBINED complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAW_UDP_CONNECTION_LIST_RMD_COMBINED", propOrder = {
    "u32ElementCount",
    "tRawUdpConnection"
})
public class TRAWUDPCONNECTIONLISTRMDCOMBINED {

    // This count is separate from tRawUdpConnection, and nothing here updates it. Callers set it
    // to the number of entries; for example, 2 after adding two connections.
    @XmlElement(required = true)
    protected INT32UST u32ElementCount;
    // With no @XmlElement, this maps to zero or more repeated tRawUdpConnection elements. If none
    // are present, the field stays null until first accessed.
    protected List<TRAWUDPCONNECTIONRMDCOMBINED> tRawUdpConnection;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der u32ElementCount-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
    public INT32UST getU32ElementCount() {
        return u32ElementCount;
    }

    /**
     * Legt den Wert der u32ElementCount-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setU32ElementCount(INT32UST value) {
        this.u32ElementCount = value;
    }

    /**
     * Gets the value of the tRawUdpConnection property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tRawUdpConnection property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTRawUdpConnection().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TRAWUDPCONNECTIONRMDCOMBINED }
     * 
     * 
     */
    public List<TRAWUDPCONNECTIONRMDCOMBINED> getTRawUdpConnection() {
        // The list is created on first access, so the getter never returns null and the list
        // returned is the live one. An empty list writes no entry elements, while u32ElementCount
        // is still written.
        if (tRawUdpConnection == null) {
            tRawUdpConnection = new ArrayList<TRAWUDPCONNECTIONRMDCOMBINED>();
        }
        return this.tRawUdpConnection;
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
