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
 * <p>Java-Klasse für TRAW_TCP_CONNECTION_LIST_RMD_COMBINED complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAW_TCP_CONNECTION_LIST_RMD_COMBINED", propOrder = {
    "u32ElementCount",
    "tRawTcpConnection"
})
public class TRAWTCPCONNECTIONLISTRMDCOMBINED {

    // Nothing in this class keeps this count equal to the size of tRawTcpConnection. Callers must
    // update it when they change the list; for example, an empty list would need 0.
    @XmlElement(required = true)
    protected INT32UST u32ElementCount;
    // Without @XmlElement, this maps to repeated tRawTcpConnection elements with no minimum. If
    // none are present, the field is null until the getter runs.
    protected List<TRAWTCPCONNECTIONRMDCOMBINED> tRawTcpConnection;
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
        // The list is created on first access, so the getter never returns null and items can be
        // added directly. An empty list writes no entry elements, but u32ElementCount is still
        // written.
        if (tRawTcpConnection == null) {
            tRawTcpConnection = new ArrayList<TRAWTCPCONNECTIONRMDCOMBINED>();
        }
        return this.tRawTcpConnection;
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
