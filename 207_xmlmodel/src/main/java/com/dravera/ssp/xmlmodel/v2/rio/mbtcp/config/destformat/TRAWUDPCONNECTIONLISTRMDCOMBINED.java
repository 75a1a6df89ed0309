package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TRAW_UDP_CONNECTION_LIST_RMD_COMBINED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAW_UDP_CONNECTION_LIST_RMD_COMBINED", propOrder = {
    "u32ElementCount",
    "tRawUdpConnection"
})
public class TRAWUDPCONNECTIONLISTRMDCOMBINED {

    // Field access binds these fields directly, so each element takes its field's name. propOrder
    // must name the same fields, or the JAXB context cannot be built.
    @XmlElement(required = true)
    protected INT32UST u32ElementCount;
    // Repeats as tRawUdpConnection elements, zero or more. u32ElementCount is stored apart:
    // nothing here derives it from this list's size or checks it against that size.
    protected List<TRAWUDPCONNECTIONRMDCOMBINED> tRawUdpConnection;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u32ElementCount property.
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
     * Sets the value of the u32ElementCount property.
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
        // Lazy creation means the getter never returns null. An empty list marshals to no
        // elements.
        if (tRawUdpConnection == null) {
            tRawUdpConnection = new ArrayList<TRAWUDPCONNECTIONRMDCOMBINED>();
        }
        return this.tRawUdpConnection;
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
