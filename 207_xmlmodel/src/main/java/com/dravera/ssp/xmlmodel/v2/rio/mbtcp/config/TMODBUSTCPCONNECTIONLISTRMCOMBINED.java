package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODBUS_TCP_CONNECTION_LIST_RM_COMBINED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_TCP_CONNECTION_LIST_RM_COMBINED", propOrder = {
    "tModbusTcpConnection"
})
public class TMODBUSTCPCONNECTIONLISTRMCOMBINED {

    // This field has no element annotation, so each item is written as a repeated element named
    // after the field. It stays null until the getter or the unmarshaller fills it, and there is
    // no setter.
    protected List<TMODBUSTCPCONNECTIONRMCOMBINED> tModbusTcpConnection;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tModbusTcpConnection property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tModbusTcpConnection property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getTModbusTcpConnection().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link TMODBUSTCPCONNECTIONRMCOMBINED }
     * 
     * 
     */
    public List<TMODBUSTCPCONNECTIONRMCOMBINED> getTModbusTcpConnection() {
        // Creating the list on first access means this getter never returns null, and callers can
        // add to it directly. An empty list writes no elements.
        if (tModbusTcpConnection == null) {
            tModbusTcpConnection = new ArrayList<TMODBUSTCPCONNECTIONRMCOMBINED>();
        }
        return this.tModbusTcpConnection;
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
