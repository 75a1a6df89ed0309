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
 * <p>Java-Klasse für TMODBUS_TCP_CONNECTION_LIST_RMD_COMBINED complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_TCP_CONNECTION_LIST_RMD_COMBINED", propOrder = {
    "u32ElementCount",
    "tModbusTcpConnection"
})
public class TMODBUSTCPCONNECTIONLISTRMDCOMBINED {

    // Nothing in this class ties this count to the size of tModbusTcpConnection. Whoever adds or
    // removes entries must set it to match; for example, after adding three connections it should
    // be 3.
    @XmlElement(required = true)
    protected INT32UST u32ElementCount;
    // This list has no @XmlElement, so it maps to repeated tModbusTcpConnection elements that may
    // appear zero times. If no such elements are present, the field stays null until the getter is
    // called.
    protected List<TMODBUSTCPCONNECTIONRMDCOMBINED> tModbusTcpConnection;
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
     * Gets the value of the tModbusTcpConnection property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tModbusTcpConnection property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTModbusTcpConnection().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TMODBUSTCPCONNECTIONRMDCOMBINED }
     * 
     * 
     */
    public List<TMODBUSTCPCONNECTIONRMDCOMBINED> getTModbusTcpConnection() {
        // The list is created on first access, so the getter never returns null and callers can
        // add items directly. An empty list writes no tModbusTcpConnection elements, while
        // u32ElementCount is still written.
        if (tModbusTcpConnection == null) {
            tModbusTcpConnection = new ArrayList<TMODBUSTCPCONNECTIONRMDCOMBINED>();
        }
        return this.tModbusTcpConnection;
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
