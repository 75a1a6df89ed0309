/*
 * Binds one block to XML: an ID element and one instance table as child elements, plus chid and
 * fsst as attributes, read and written directly through the fields.
 */
package com.dravera.ssp.xmlmodel.rpl.it;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB bind the fields, not the accessors. propOrder puts tAccess_ID before
 * SSPTBLOCKINSTANCETABLE when marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCK", propOrder = {
        "tAccessID",
        "ssptblockinstancetable"
})
public class SSPTBLOCK {

    @XmlElement(name = "tAccess_ID", required = true)
    protected SSPIDTypeDC tAccessID;
    @XmlElement(name = "SSPTBLOCKINSTANCETABLE", required = true)
    protected SSPTBLOCKINSTANCETABLE ssptblockinstancetable;
    // A primitive long never reads as null: a missing chid attribute leaves 0. JAXB does not
    // reject that unless a schema is set for validation.
    @XmlAttribute(required = true)
    protected long chid;
    @XmlAttribute(required = true)
    protected String fsst;

    public SSPIDTypeDC getTAccessID() {
        return tAccessID;
    }

    public void setTAccessID(SSPIDTypeDC value) {
        this.tAccessID = value;
    }

    public SSPTBLOCKINSTANCETABLE getSSPTBLOCKINSTANCETABLE() {
        return ssptblockinstancetable;
    }

    public void setSSPTBLOCKINSTANCETABLE(SSPTBLOCKINSTANCETABLE value) {
        this.ssptblockinstancetable = value;
    }

    public long getChid() {
        return chid;
    }

    public void setChid(long value) {
        this.chid = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
