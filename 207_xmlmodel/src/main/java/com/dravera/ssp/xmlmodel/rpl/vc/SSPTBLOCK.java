/*
 * JAXB-bound block entry that pairs an access identifier with its variable configuration and
 * carries two required attributes. Field access binds the fields directly, so the getters and
 * setters only read and write them.
 */
package com.dravera.ssp.xmlmodel.rpl.vc;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access JAXB reads the protected fields, and propOrder lists their Java names, so the
 * tAccess_ID element is always written before SSPTBLOCKVARCONFIG.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCK", propOrder = {
    "tAccessID",
    "ssptblockvarconfig"})
public class SSPTBLOCK {

    // The XML tag tAccess_ID differs from the field name, so renaming the field means updating
    // propOrder, while the XML stays the same.
    @XmlElement(name = "tAccess_ID", required = true)
    protected SSPIDTypeDC tAccessID;
    @XmlElement(name = "SSPTBLOCKVARCONFIG", required = true)
    protected SSPTBLOCKVARCONFIG ssptblockvarconfig;
    // As a primitive long, chid can't be null and reads 0 when it is never set.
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

    public SSPTBLOCKVARCONFIG getSSPTBLOCKVARCONFIG() {
        return ssptblockvarconfig;
    }

    public void setSSPTBLOCKVARCONFIG(SSPTBLOCKVARCONFIG value) {
        this.ssptblockvarconfig = value;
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
