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
 * <p>
 * Java class for TMODBUS_TCP_CONNECTION_LIST_RMD_COMBINED.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_TCP_CONNECTION_LIST_RMD_COMBINED", propOrder = {
        "u32ElementCount",
        "tModbusTcpConnection"
})
public class TMODBUSTCPCONNECTIONLISTRMDCOMBINED {

    // Nothing in this class ties this count to the size of the list below; both are written
    // exactly as set. For example, three added connections with a count of 2 produce an output
    // that claims 2 and holds 3 elements.
    @XmlElement(required = true)
    protected INT32UST u32ElementCount;
    // Even without @XmlElement, field access binds this list as a repeated element, one per item.
    // The list may be empty, unlike the required count.
    protected List<TMODBUSTCPCONNECTIONRMDCOMBINED> tModbusTcpConnection;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u32ElementCount property.
     *
     * @return possible object is
     * {@link INT32UST }
     */
    public INT32UST getU32ElementCount() {
        return u32ElementCount;
    }

    /**
     * Sets the value of the u32ElementCount property.
     *
     * @param value allowed object is
     *              {@link INT32UST }
     */
    public void setU32ElementCount(INT32UST value) {
        this.u32ElementCount = value;
    }

    /**
     * Gets the value of the tModbusTcpConnection property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tModbusTcpConnection property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTModbusTcpConnection().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TMODBUSTCPCONNECTIONRMDCOMBINED }
     */
    public List<TMODBUSTCPCONNECTIONRMDCOMBINED> getTModbusTcpConnection() {
        // The list is created on first access so that callers can always add to it. Both a null
        // list and an empty list marshal to no elements at all.
        if (tModbusTcpConnection == null) {
            tModbusTcpConnection = new ArrayList<>();
        }
        return this.tModbusTcpConnection;
    }

    /**
     * Gets the value of the fsst property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
