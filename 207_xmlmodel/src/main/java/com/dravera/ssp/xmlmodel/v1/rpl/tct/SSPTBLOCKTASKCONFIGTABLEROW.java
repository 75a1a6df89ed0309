package com.dravera.ssp.xmlmodel.v1.rpl.tct;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Represents the definition of a single task entry.
 * 
 * <p>Java class for SSPTBLOCKTASKCONFIGTABLEROW complex type.
 * 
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
    "ssptblocktaskconfigtableinterrupt",
    "ssptblocktaskconfigtableoutputmask",
    "ssptblocktaskconfigtableproduction",
    "ssptblocktaskconfigtableconsumption"
})
public class SSPTBLOCKTASKCONFIGTABLEROW {

    // Element names come from the field names here, because these annotations give none, so
    // renaming a field renames the XML element. The propOrder list above must change with it, and
    // that list fixes the order in which the elements are written. required = true marks the
    // element as mandatory in the schema only. Without schema validation, a document that lacks
    // the element unmarshals with this field left null.
    @XmlElement(required = true)
    protected INT16UDC u16TaskNumber;
    @XmlElement(required = true)
    protected INT16UDC u16TaskPriority;
    // Both times use the 64-bit signed type, while the counter below uses the 8-bit unsigned one.
    // All of these are the core.basictypes classes named in the imports, not the v2 basic types
    // that share their names.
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
    // The interrupt element is required. The output mask below has no required flag and may be
    // absent, in which case its field stays null after unmarshalling.
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLEINTERRUPT", required = true)
    protected SSPTBLOCKTASKCONFIGTABLEINTERRUPT ssptblocktaskconfigtableinterrupt;
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK")
    protected SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK ssptblocktaskconfigtableoutputmask;
    // These are repeating elements, and zero occurrences are allowed. The field can be null until
    // the getter or unmarshalling creates the list, so read it through the getter.
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLEPRODUCTION")
    protected List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION> ssptblocktaskconfigtableproduction;
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLECONSUMPTION")
    protected List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION> ssptblocktaskconfigtableconsumption;
    // fsst is the only attribute of the row and is required. A null value is left out when
    // marshalling.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u16TaskNumber property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16TaskNumber() {
        return u16TaskNumber;
    }

    /**
     * Sets the value of the u16TaskNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16TaskNumber(INT16UDC value) {
        this.u16TaskNumber = value;
    }

    /**
     * Gets the value of the u16TaskPriority property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16TaskPriority() {
        return u16TaskPriority;
    }

    /**
     * Sets the value of the u16TaskPriority property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16TaskPriority(INT16UDC value) {
        this.u16TaskPriority = value;
    }

    /**
     * Gets the value of the tIntervalTime property.
     * 
     * @return
     *     possible object is
     *     {@link INT64SDC }
     *     
     */
    public INT64SDC getTIntervalTime() {
        return tIntervalTime;
    }

    /**
     * Sets the value of the tIntervalTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT64SDC }
     *     
     */
    public void setTIntervalTime(INT64SDC value) {
        this.tIntervalTime = value;
    }

    /**
     * Gets the value of the tWatchdogTime property.
     * 
     * @return
     *     possible object is
     *     {@link INT64SDC }
     *     
     */
    public INT64SDC getTWatchdogTime() {
        return tWatchdogTime;
    }

    /**
     * Sets the value of the tWatchdogTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT64SDC }
     *     
     */
    public void setTWatchdogTime(INT64SDC value) {
        this.tWatchdogTime = value;
    }

    /**
     * Gets the value of the u8WatchdogCounter property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UDC }
     *     
     */
    public INT8UDC getU8WatchdogCounter() {
        return u8WatchdogCounter;
    }

    /**
     * Sets the value of the u8WatchdogCounter property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UDC }
     *     
     */
    public void setU8WatchdogCounter(INT8UDC value) {
        this.u8WatchdogCounter = value;
    }

    /**
     * Gets the value of the u32CodeIndex property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32CodeIndex() {
        return u32CodeIndex;
    }

    /**
     * Sets the value of the u32CodeIndex property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32CodeIndex(INT32UDC value) {
        this.u32CodeIndex = value;
    }

    /**
     * Gets the value of the u32ProgramInstanceNumber property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32ProgramInstanceNumber() {
        return u32ProgramInstanceNumber;
    }

    /**
     * Sets the value of the u32ProgramInstanceNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32ProgramInstanceNumber(INT32UDC value) {
        this.u32ProgramInstanceNumber = value;
    }

    /**
     * Gets the value of the u32MaximumStackUsage property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32MaximumStackUsage() {
        return u32MaximumStackUsage;
    }

    /**
     * Sets the value of the u32MaximumStackUsage property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32MaximumStackUsage(INT32UDC value) {
        this.u32MaximumStackUsage = value;
    }

    /**
     * Gets the value of the ssptblocktaskconfigtableinterrupt property.
     * 
     * @return
     *     possible object is
     *     {@link SSPTBLOCKTASKCONFIGTABLEINTERRUPT }
     *     
     */
    public SSPTBLOCKTASKCONFIGTABLEINTERRUPT getSSPTBLOCKTASKCONFIGTABLEINTERRUPT() {
        // This can still be null when the row is built in code or read without validation, even
        // though the element is required.
        return ssptblocktaskconfigtableinterrupt;
    }

    /**
     * Sets the value of the ssptblocktaskconfigtableinterrupt property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPTBLOCKTASKCONFIGTABLEINTERRUPT }
     *     
     */
    public void setSSPTBLOCKTASKCONFIGTABLEINTERRUPT(SSPTBLOCKTASKCONFIGTABLEINTERRUPT value) {
        this.ssptblocktaskconfigtableinterrupt = value;
    }

    /**
     * Gets the value of the ssptblocktaskconfigtableoutputmask property.
     * 
     * @return
     *     possible object is
     *     {@link SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK }
     *     
     */
    public SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK getSSPTBLOCKTASKCONFIGTABLEOUTPUTMASK() {
        // This may return null, since the output mask element is optional.
        return ssptblocktaskconfigtableoutputmask;
    }

    /**
     * Sets the value of the ssptblocktaskconfigtableoutputmask property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK }
     *     
     */
    public void setSSPTBLOCKTASKCONFIGTABLEOUTPUTMASK(SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK value) {
        this.ssptblocktaskconfigtableoutputmask = value;
    }

    /**
     * Gets the value of the ssptblocktaskconfigtableproduction property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ssptblocktaskconfigtableproduction property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSSPTBLOCKTASKCONFIGTABLEPRODUCTION().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link SSPTBLOCKTASKCONFIGTABLEPRODUCTION }
     * 
     * 
     */
    public List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION> getSSPTBLOCKTASKCONFIGTABLEPRODUCTION() {
        // The list is created on first access, so callers never see null. An empty list and a
        // missing list marshal the same way, with no elements written.
        if (ssptblocktaskconfigtableproduction == null) {
            ssptblocktaskconfigtableproduction = new ArrayList<SSPTBLOCKTASKCONFIGTABLEPRODUCTION>();
        }
        // This returns the live list and there is no setter. To replace the contents, use clear
        // and addAll rather than assigning a new list.
        return this.ssptblocktaskconfigtableproduction;
    }

    /**
     * Gets the value of the ssptblocktaskconfigtableconsumption property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ssptblocktaskconfigtableconsumption property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSSPTBLOCKTASKCONFIGTABLECONSUMPTION().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link SSPTBLOCKTASKCONFIGTABLECONSUMPTION }
     * 
     * 
     */
    public List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION> getSSPTBLOCKTASKCONFIGTABLECONSUMPTION() {
        // Creation is lazy, as with the production list. Reading it on an object that was never
        // filled in adds an empty list but changes no output.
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
