/*
 * Maps one block entry: an access id and its POU code as child elements, in that fixed order, plus
 * chid and fsst attributes. JAXB reads and writes the fields directly.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.pou.code;

import com.dravera.ssp.xmlmodel.v1.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCK", propOrder = {
        "tAccessID",
        "ssptblockpoucode"
})
public class SSPTBLOCK {

    // Field access means JAXB sets these fields without calling the setters, so logic added to a
    // setter would not run on unmarshal.
    @XmlElement(name = "tAccess_ID", required = true)
    protected SSPIDTypeDC tAccessID;
    @XmlElement(name = "SSPTBLOCKPOUCODE", required = true)
    protected SSPTBLOCKPOUCODE ssptblockpoucode;
    // A primitive long, so it reads 0 when never set or absent from input, and it is always
    // written out.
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

    public SSPTBLOCKPOUCODE getSSPTBLOCKPOUCODE() {
        return ssptblockpoucode;
    }

    public void setSSPTBLOCKPOUCODE(SSPTBLOCKPOUCODE value) {
        this.ssptblockpoucode = value;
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
