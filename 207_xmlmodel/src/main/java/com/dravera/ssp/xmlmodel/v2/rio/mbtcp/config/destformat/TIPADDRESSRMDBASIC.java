package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Data type for IP address
 * 
 * <p>Java class for TIP_ADDRESS_RMD_BASIC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TIP_ADDRESS_RMD_BASIC", propOrder = {
    "u8Byte"
})
public class TIPADDRESSRMDBASIC {

    // Each list entry is written as its own u8Byte element, in list order. The list length is not
    // checked, so an empty list writes no byte elements at all.
    @XmlElement(required = true)
    protected List<INT8UST> u8Byte;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u8Byte property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the u8Byte property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getU8Byte().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link INT8UST }
     * 
     * 
     */
    public List<INT8UST> getU8Byte() {
        // The list is created lazily, so this getter never returns null. A fresh instance holds
        // null in the field until the first call.
        if (u8Byte == null) {
            u8Byte = new ArrayList<INT8UST>();
        }
        return this.u8Byte;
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
