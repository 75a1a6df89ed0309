package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * The list of Modbus TCP/UDP connections.
 * 
 * <p>Java class for TMODBUS_TCP_CONNECTION_LIST_RM_COMBINED complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TMODBUS_TCP_CONNECTION_LIST_RM_COMBINED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tModbusTcpConnection" type="TMODBUS_TCP_CONNECTION_RM_COMBINED" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "TMODBUS_TCP_CONNECTION_LIST_RM_COMBINED", propOrder = {
    "tModbusTcpConnection"
})
public class TMODBUSTCPCONNECTIONLISTRMCOMBINED {

    // With no annotation the element name comes from the field name. Each connection element read
    // on unmarshalling is appended here in document order.
    protected List<TMODBUSTCPCONNECTIONRMCOMBINED> tModbusTcpConnection;
    // This is left out of the output when null.
    @XmlAttribute(required = true)
    protected String fsst;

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
     * {@link TMODBUSTCPCONNECTIONRMCOMBINED }
     * 
     * 
     */
    public List<TMODBUSTCPCONNECTIONRMCOMBINED> getTModbusTcpConnection() {
        // The list is created on first access, so this getter never returns null. Input with no
        // connection elements yields an empty list.
        if (tModbusTcpConnection == null) {
            tModbusTcpConnection = new ArrayList<TMODBUSTCPCONNECTIONRMCOMBINED>();
        }
        // The live list is returned, and there is no setter, so contents are changed only through
        // this list.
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
