package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * The list of raw TCP connections.
 * 
 * <p>Java class for TRAW_TCP_CONNECTION_LIST_RM_COMBINED complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TRAW_TCP_CONNECTION_LIST_RM_COMBINED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tRawTcpConnection" type="TRAW_TCP_CONNECTION_RM_COMBINED" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "TRAW_TCP_CONNECTION_LIST_RM_COMBINED", propOrder = {
    "tRawTcpConnection"
})
public class TRAWTCPCONNECTIONLISTRMCOMBINED {

    // With no annotation the element name comes from the field name. Each raw TCP connection read
    // on unmarshalling is appended here in document order.
    protected List<TRAWTCPCONNECTIONRMCOMBINED> tRawTcpConnection;
    // This is left out of the output when null.
    @XmlAttribute(required = true)
    protected String fsst;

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
     * {@link TRAWTCPCONNECTIONRMCOMBINED }
     * 
     * 
     */
    public List<TRAWTCPCONNECTIONRMCOMBINED> getTRawTcpConnection() {
        // The list is created on first access, so this getter never returns null. Input with no
        // connection elements yields an empty list.
        if (tRawTcpConnection == null) {
            tRawTcpConnection = new ArrayList<TRAWTCPCONNECTIONRMCOMBINED>();
        }
        // The live list is returned, and there is no setter, so contents are changed only through
        // this list.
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
