/*
 * Models one row of a block task configuration table for JAXB: scalar task settings, one required
 * interrupt entry, an optional output mask, and repeated production and consumption entries.
 * Unmarshalling writes straight into the fields, including the two lists, and marshalling reads
 * them in propOrder. The list properties have no setters; callers fill them through the live lists
 * the getters return, which are created on first request. The required fsst attribute sits on the
 * row element itself.
 */
package com.dravera.ssp.xmlmodel.rpl.tct;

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
 * This order fixes the element sequence on output and must name fields, not XML names; the four
 * nested entries always follow the seven scalar elements.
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
    "ssptblocktaskconfigtableinterrupt",
    "ssptblocktaskconfigtableoutputmask",
    "ssptblocktaskconfigtableproduction",
    "ssptblocktaskconfigtableconsumption"
})
public class SSPTBLOCKTASKCONFIGTABLEROW {
    
    @XmlElement(name = "u16TaskNumber", required = true)
    protected INT16UDC u16TaskNumber;
    
    @XmlElement(name = "u16TaskPriority", required = true)
    protected INT16UDC u16TaskPriority;
    
    @XmlElement(name = "tIntervalTime", required = true)
    protected INT64SDC tIntervalTime;
    
    @XmlElement(name = "tWatchdogTime", required = true)
    protected INT64SDC tWatchdogTime;
    
    @XmlElement(name = "u8WatchdogCounter", required = true)
    protected INT8UDC u8WatchdogCounter;
    
    @XmlElement(name = "u32CodeIndex", required = true)
    protected INT32UDC u32CodeIndex;
    
    @XmlElement(name = "u32ProgramInstanceNumber", required = true)
    protected INT32UDC u32ProgramInstanceNumber;
    
    // Marked required, so a row is expected to carry one interrupt entry, unlike the output mask
    // below, which may be absent.
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLEINTERRUPT", required = true)
    protected SSPTBLOCKTASKCONFIGTABLEINTERRUPT ssptblocktaskconfigtableinterrupt;
    
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK")
    protected SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK ssptblocktaskconfigtableoutputmask;
    
    // Each SSPTBLOCKTASKCONFIGTABLEPRODUCTION element in the row becomes one list item, in
    // document order. When there are none, the field stays null until the getter creates an empty
    // list.
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLEPRODUCTION")
    protected List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION> ssptblocktaskconfigtableproduction;
    
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLECONSUMPTION")
    protected List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION> ssptblocktaskconfigtableconsumption;
    
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    
    public INT16UDC getU16TaskNumber() {
        return u16TaskNumber;
    }

    public void setU16TaskNumber(INT16UDC value) {
        this.u16TaskNumber = value;
    }

    public INT16UDC getU16TaskPriority() {
        return u16TaskPriority;
    }

    public void setU16TaskPriority(INT16UDC value) {
        this.u16TaskPriority = value;
    }

    public INT64SDC getTIntervalTime() {
        return tIntervalTime;
    }

    
    public void setTIntervalTime(INT64SDC value) {
        this.tIntervalTime = value;
    }

    
    public INT64SDC getTWatchdogTime() {
        return tWatchdogTime;
    }

    
    public void setTWatchdogTime(INT64SDC value) {
        this.tWatchdogTime = value;
    }

    
    public INT8UDC getU8WatchdogCounter() {
        return u8WatchdogCounter;
    }

    public void setU8WatchdogCounter(INT8UDC value) {
        this.u8WatchdogCounter = value;
    }

    public INT32UDC getU32CodeIndex() {
        return u32CodeIndex;
    }

    
    public void setU32CodeIndex(INT32UDC value) {
        this.u32CodeIndex = value;
    }

    public INT32UDC getU32ProgramInstanceNumber() {
        return u32ProgramInstanceNumber;
    }

    public void setU32ProgramInstanceNumber(INT32UDC value) {
        this.u32ProgramInstanceNumber = value;
    }

    
    public SSPTBLOCKTASKCONFIGTABLEINTERRUPT getSSPTBLOCKTASKCONFIGTABLEINTERRUPT() {
        return ssptblocktaskconfigtableinterrupt;
    }

    public void setSSPTBLOCKTASKCONFIGTABLEINTERRUPT(SSPTBLOCKTASKCONFIGTABLEINTERRUPT value) {
        this.ssptblocktaskconfigtableinterrupt = value;
    }
    
    // Returns null when the row was read without an output mask element, because the field is not
    // marked required and has no default.
    public SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK getSSPTBLOCKTASKCONFIGTABLEOUTPUTMASK() {
        return ssptblocktaskconfigtableoutputmask;
    }

    public void setSSPTBLOCKTASKCONFIGTABLEOUTPUTMASK(SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK value) {
        this.ssptblocktaskconfigtableoutputmask = value;
    }

    
    // Returns the live list, creating an empty ArrayList on the first call so the result is never
    // null. Adding to it is the only way to set productions, and added items are written on the
    // next marshal.
    public List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION> getSSPTBLOCKTASKCONFIGTABLEPRODUCTION() {
        if (ssptblocktaskconfigtableproduction == null) {
            ssptblocktaskconfigtableproduction = new ArrayList<SSPTBLOCKTASKCONFIGTABLEPRODUCTION>();
        }
        return ssptblocktaskconfigtableproduction;
    }
    
    // Uses the same lazy creation as the production list. An absent consumption section and an
    // emptied list both marshal to no consumption elements.
    public List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION> getSSPTBLOCKTASKCONFIGTABLECONSUMPTION() {
        if (ssptblocktaskconfigtableconsumption == null) {
            ssptblocktaskconfigtableconsumption = new ArrayList<SSPTBLOCKTASKCONFIGTABLECONSUMPTION>();
        }
        return ssptblocktaskconfigtableconsumption;
    }


    public String getFsst() {
        return fsst;
    }

    
    public void setFsst(String value) {
        this.fsst = value;
    }

}
