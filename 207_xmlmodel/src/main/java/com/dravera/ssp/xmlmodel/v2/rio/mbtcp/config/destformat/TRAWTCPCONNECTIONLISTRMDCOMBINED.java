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
 * <p>Java class for TRAW_TCP_CONNECTION_LIST_RMD_COMBINED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAW_TCP_CONNECTION_LIST_RMD_COMBINED", propOrder = {
    "u32ElementCount",
    "tRawTcpConnection"
})
public class TRAWTCPCONNECTIONLISTRMDCOMBINED {

    // Field access binds these fields directly. Each element takes its field's name, and the
    // propOrder entries must name these same fields. Renaming a field without updating propOrder
    // stops the JAXB context from being built.
    @XmlElement(required = true)
    protected INT32UST u32ElementCount;
    // Repeats as tRawTcpConnection elements, zero or more. u32ElementCount is a separate value:
    // nothing here derives it from this list's size or checks it against that size.
    protected List<TRAWTCPCONNECTIONRMDCOMBINED> tRawTcpConnection;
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
     * Gets the value of the tRawTcpConnection property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tRawTcpConnection property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTRawTcpConnection().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TRAWTCPCONNECTIONRMDCOMBINED }
     * 
     * 
     */
    public List<TRAWTCPCONNECTIONRMDCOMBINED> getTRawTcpConnection() {
        // Lazy creation means the getter never returns null. An empty list marshals to no elements
        // at all.
        if (tRawTcpConnection == null) {
            tRawTcpConnection = new ArrayList<TRAWTCPCONNECTIONRMDCOMBINED>();
        }
        return this.tRawTcpConnection;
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
