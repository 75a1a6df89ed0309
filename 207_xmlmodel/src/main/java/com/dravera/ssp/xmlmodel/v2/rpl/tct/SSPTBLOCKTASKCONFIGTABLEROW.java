package com.dravera.ssp.xmlmodel.v2.rpl.tct;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound, not the accessors. Unmarshalling writes the fields directly, so JAXB skips any
 * logic added to a getter or setter. The propOrder entries are Java field names, not element
 * names. They fix the order of child elements on output. Renaming or reordering a field without
 * updating this list breaks the binding or changes the element order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCKTASKCONFIGTABLEROW", propOrder = {
    "u16TaskNumber",
    "u16TaskPriority",
    "tIntervalTime",
    "tWatchdogTime",
    "u8WatchdogCounter",
    "u32CodeIndex",
    "u32ProgramInstanceNumber",
    "u32MaximumStackUsage",
    "udpproduction",
    "udpconsumption",
    "ssptblocktaskconfigtableinterrupt",
    "ssptblocktaskconfigtableoutputmask",
    "ssptblocktaskconfigtableproduction",
    "ssptblocktaskconfigtableconsumption"
})
public class SSPTBLOCKTASKCONFIGTABLEROW {

    // No element name is given, so the element takes the field's name. Renaming u16TaskNumber
    // renames the XML element too. The required flag only describes the schema; nothing in this
    // class rejects a null value.
    @XmlElement(required = true)
    protected INT16UDC u16TaskNumber;
    @XmlElement(required = true)
    protected INT16UDC u16TaskPriority;
    @XmlElement(required = true)
    protected INT64SDC tIntervalTime;
    @XmlElement(required = true)
    protected INT64SDC tWatchdogTime;
    @XmlElement(required = true)
    protected INT8UDC u8WatchdogCounter;
    @XmlElement(required = true)
    protected INT32UDC u32CodeIndex;
    @XmlElement(required = true)
    protected INT32UDC u32ProgramInstanceNumber;
    @XmlElement(required = true)
    protected INT32UDC u32MaximumStackUsage;
    // The explicit name separates the element from the field, so this field can be renamed without
    // changing the XML. Unlike the numeric fields above, this element is optional and may be null
    // after unmarshalling.
    @XmlElement(name = "UDPPRODUCTION")
    protected SSPIDTypeDC udpproduction;
    @XmlElement(name = "UDPCONSUMPTION")
    protected SSPIDTypeDC udpconsumption;
    // This element is required, while the output mask and both UDP identifiers around it are
    // optional.
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLEINTERRUPT", required = true)
    protected SSPTBLOCKTASKCONFIGTABLEINTERRUPT ssptblocktaskconfigtableinterrupt;
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK")
    protected SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK ssptblocktaskconfigtableoutputmask;
    // Each item in this list becomes one SSPTBLOCKTASKCONFIGTABLEPRODUCTION element, in list
    // order. The field may stay null if the document held no such element and the getter was never
    // called. A null list and an empty list both marshal to no elements.
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLEPRODUCTION")
    protected List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION> ssptblocktaskconfigtableproduction;
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLECONSUMPTION")
    protected List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION> ssptblocktaskconfigtableconsumption;
    // This is bound as an XML attribute rather than a child element, which is why it is absent
    // from propOrder.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u16TaskNumber property.
     *
     * @return possible object is {@link INT16UDC }
     *
     */
    public INT16UDC getU16TaskNumber() {
        return u16TaskNumber;
    }

    /**
     * Sets the value of the u16TaskNumber property.
     *
     * @param value allowed object is {@link INT16UDC }
     *
     */
    public void setU16TaskNumber(INT16UDC value) {
        this.u16TaskNumber = value;
    }

    /**
     * Gets the value of the u16TaskPriority property.
     *
     * @return possible object is {@link INT16UDC }
     *
     */
    public INT16UDC getU16TaskPriority() {
        return u16TaskPriority;
    }

    /**
     * Sets the value of the u16TaskPriority property.
     *
     * @param value allowed object is {@link INT16UDC }
     *
     */
    public void setU16TaskPriority(INT16UDC value) {
        this.u16TaskPriority = value;
    }

    /**
     * Gets the value of the tIntervalTime property.
     *
     * @return possible object is {@link INT64SDC }
     *
     */
    public INT64SDC getTIntervalTime() {
        // The getter name plays no part in the XML binding, because access is by field.
        return tIntervalTime;
    }

    /**
     * Sets the value of the tIntervalTime property.
     *
     * @param value allowed object is {@link INT64SDC }
     *
     */
    public void setTIntervalTime(INT64SDC value) {
        this.tIntervalTime = value;
    }

    /**
     * Gets the value of the tWatchdogTime property.
     *
     * @return possible object is {@link INT64SDC }
     *
     */
    public INT64SDC getTWatchdogTime() {
        return tWatchdogTime;
    }

    /**
     * Sets the value of the tWatchdogTime property.
     *
     * @param value allowed object is {@link INT64SDC }
     *
     */
    public void setTWatchdogTime(INT64SDC value) {
        this.tWatchdogTime = value;
    }

    /**
     * Gets the value of the u8WatchdogCounter property.
     *
     * @return possible object is {@link INT8UDC }
     *
     */
    public INT8UDC getU8WatchdogCounter() {
        return u8WatchdogCounter;
    }

    /**
     * Sets the value of the u8WatchdogCounter property.
     *
     * @param value allowed object is {@link INT8UDC }
     *
     */
    public void setU8WatchdogCounter(INT8UDC value) {
        this.u8WatchdogCounter = value;
    }

    /**
     * Gets the value of the u32CodeIndex property.
     *
     * @return possible object is {@link INT32UDC }
     *
     */
    public INT32UDC getU32CodeIndex() {
        return u32CodeIndex;
    }

    /**
     * Sets the value of the u32CodeIndex property.
     *
     * @param value allowed object is {@link INT32UDC }
     *
     */
    public void setU32CodeIndex(INT32UDC value) {
        this.u32CodeIndex = value;
    }

    /**
     * Gets the value of the u32ProgramInstanceNumber property.
     *
     * @return possible object is {@link INT32UDC }
     *
     */
    public INT32UDC getU32ProgramInstanceNumber() {
        return u32ProgramInstanceNumber;
    }

    /**
     * Sets the value of the u32ProgramInstanceNumber property.
     *
     * @param value allowed object is {@link INT32UDC }
     *
     */
    public void setU32ProgramInstanceNumber(INT32UDC value) {
        this.u32ProgramInstanceNumber = value;
    }

    /**
     * Gets the value of the u32MaximumStackUsage property.
     *
     * @return possible object is {@link INT32UDC }
     *
     */
    public INT32UDC getU32MaximumStackUsage() {
        return u32MaximumStackUsage;
    }

    /**
     * Sets the value of the u32MaximumStackUsage property.
     *
     * @param value allowed object is {@link INT32UDC }
     *
     */
    public void setU32MaximumStackUsage(INT32UDC value) {
        this.u32MaximumStackUsage = value;
    }

    /**
     * Gets the value of the udpproduction property.
     *
     * @return possible object is {@link SSPIDTypeDC }
     *
     */
    public SSPIDTypeDC getUDPPRODUCTION() {
        return udpproduction;
    }

    /**
     * Sets the value of the udpproduction property.
     *
     * @param value allowed object is {@link SSPIDTypeDC }
     *
     */
    public void setUDPPRODUCTION(SSPIDTypeDC value) {
        this.udpproduction = value;
    }

    /**
     * Gets the value of the udpconsumption property.
     *
     * @return possible object is {@link SSPIDTypeDC }
     *
     */
    public SSPIDTypeDC getUDPCONSUMPTION() {
        return udpconsumption;
    }

    /**
     * Sets the value of the udpconsumption property.
     *
     * @param value allowed object is {@link SSPIDTypeDC }
     *
     */
    public void setUDPCONSUMPTION(SSPIDTypeDC value) {
        this.udpconsumption = value;
    }

    /**
     * Gets the value of the ssptblocktaskconfigtableinterrupt property.
     *
     * @return possible object is {@link SSPTBLOCKTASKCONFIGTABLEINTERRUPT }
     *
     */
    public SSPTBLOCKTASKCONFIGTABLEINTERRUPT getSSPTBLOCKTASKCONFIGTABLEINTERRUPT() {
        return ssptblocktaskconfigtableinterrupt;
    }

    /**
     * Sets the value of the ssptblocktaskconfigtableinterrupt property.
     *
     * @param value allowed object is {@link SSPTBLOCKTASKCONFIGTABLEINTERRUPT }
     *
     */
    public void setSSPTBLOCKTASKCONFIGTABLEINTERRUPT(SSPTBLOCKTASKCONFIGTABLEINTERRUPT value) {
        this.ssptblocktaskconfigtableinterrupt = value;
    }

    /**
     * Gets the value of the ssptblocktaskconfigtableoutputmask property.
     *
     * @return possible object is {@link SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK }
     *
     */
    public SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK getSSPTBLOCKTASKCONFIGTABLEOUTPUTMASK() {
        return ssptblocktaskconfigtableoutputmask;
    }

    /**
     * Sets the value of the ssptblocktaskconfigtableoutputmask property.
     *
     * @param value allowed object is {@link SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK }
     *
     */
    public void setSSPTBLOCKTASKCONFIGTABLEOUTPUTMASK(SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK value) {
        this.ssptblocktaskconfigtableoutputmask = value;
    }

    /**
     * Gets the value of the ssptblocktaskconfigtableproduction property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the ssptblocktaskconfigtableproduction property.</p>
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getSSPTBLOCKTASKCONFIGTABLEPRODUCTION().add(newItem);
     * </pre>
     * </p>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPTBLOCKTASKCONFIGTABLEPRODUCTION }</p>
     *
     *
     */
    public List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION> getSSPTBLOCKTASKCONFIGTABLEPRODUCTION() {
        // The list is created lazily, so callers never get null and every call returns the same
        // instance. Because there is no setter, the only way to replace the contents is to clear
        // and refill the returned list.
        if (ssptblocktaskconfigtableproduction == null) {
            ssptblocktaskconfigtableproduction = new ArrayList<SSPTBLOCKTASKCONFIGTABLEPRODUCTION>();
        }
        return this.ssptblocktaskconfigtableproduction;
    }

    /**
     * Gets the value of the ssptblocktaskconfigtableconsumption property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the ssptblocktaskconfigtableconsumption property.</p>
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getSSPTBLOCKTASKCONFIGTABLECONSUMPTION().add(newItem);
     * </pre>
     * </p>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPTBLOCKTASKCONFIGTABLECONSUMPTION }</p>
     *
     *
     */
    public List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION> getSSPTBLOCKTASKCONFIGTABLECONSUMPTION() {
        // This uses the same lazy creation as the production list. The two lists are separate and
        // are filled independently.
        if (ssptblocktaskconfigtableconsumption == null) {
            ssptblocktaskconfigtableconsumption = new ArrayList<SSPTBLOCKTASKCONFIGTABLECONSUMPTION>();
        }
        return this.ssptblocktaskconfigtableconsumption;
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
     * @param value allowed object is {@link String }
     *
     */
    public void setFsst(String value) {
        this.fsst = value;
    }
}
