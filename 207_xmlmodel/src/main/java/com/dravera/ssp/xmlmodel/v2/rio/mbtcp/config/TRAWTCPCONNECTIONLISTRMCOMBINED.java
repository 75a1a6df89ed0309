package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TRAW_TCP_CONNECTION_LIST_RM_COMBINED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAW_TCP_CONNECTION_LIST_RM_COMBINED", propOrder = {
    "tRawTcpConnection"
})
public class TRAWTCPCONNECTIONLISTRMCOMBINED {

    // Each item is written as a repeated element named after this field. The field stays null
    // until the getter or the unmarshaller creates the list, and there is no setter.
    protected List<TRAWTCPCONNECTIONRMCOMBINED> tRawTcpConnection;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tRawTcpConnection property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the tRawTcpConnection property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getTRawTcpConnection().add(newItem);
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
        // The list is created lazily so that this getter never returns null. Additions go straight
        // into the bound list, and an empty list produces no elements.
        if (tRawTcpConnection == null) {
            tRawTcpConnection = new ArrayList<TRAWTCPCONNECTIONRMCOMBINED>();
        }
        return this.tRawTcpConnection;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
