package com.dravera.ssp.xmlmodel.rpl.di;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPDATAINTERFACETCT complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDATAINTERFACETCT", propOrder = {
    "ssptblocktaskconfigtableproduction",
    "ssptblocktaskconfigtableconsumption"
})
public class SSPDATAINTERFACETCT {

    // propOrder writes all production rows before any consumption row. Neither list is required,
    // so either may be empty, and an empty list writes no elements.
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLEPRODUCTION")
    protected List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION> ssptblocktaskconfigtableproduction;
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLECONSUMPTION")
    protected List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION> ssptblocktaskconfigtableconsumption;
    // fsst is a required attribute, but it starts null. A null value is left out of the output
    // unless a schema is set on the marshaller.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the ssptblocktaskconfigtableproduction property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ssptblocktaskconfigtableproduction property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSSPTBLOCKTASKCONFIGTABLEPRODUCTION().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPTBLOCKTASKCONFIGTABLEPRODUCTION }
     * 
     * 
     */
    public List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION> getSSPTBLOCKTASKCONFIGTABLEPRODUCTION() {
        // A list missing from the input stays null until it is first read. From then on this
        // getter never returns null, and changes made to the returned list change this object.
        if (ssptblocktaskconfigtableproduction == null) {
            ssptblocktaskconfigtableproduction = new ArrayList<SSPTBLOCKTASKCONFIGTABLEPRODUCTION>();
        }
        return this.ssptblocktaskconfigtableproduction;
    }

    /**
     * Gets the value of the ssptblocktaskconfigtableconsumption property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ssptblocktaskconfigtableconsumption property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSSPTBLOCKTASKCONFIGTABLECONSUMPTION().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPTBLOCKTASKCONFIGTABLECONSUMPTION }
     * 
     * 
     */
    public List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION> getSSPTBLOCKTASKCONFIGTABLECONSUMPTION() {
        if (ssptblocktaskconfigtableconsumption == null) {
            ssptblocktaskconfigtableconsumption = new ArrayList<SSPTBLOCKTASKCONFIGTABLECONSUMPTION>();
        }
        return this.ssptblocktaskconfigtableconsumption;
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
