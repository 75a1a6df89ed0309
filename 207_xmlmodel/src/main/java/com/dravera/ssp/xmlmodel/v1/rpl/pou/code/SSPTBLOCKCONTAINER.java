/*
 * Root element SSPTBLOCKCONTAINER, holding an ordered list of SSPTBLOCK children and an fsst
 * attribute; it can be marshalled directly.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.pou.code;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "ssptblock"
})
@XmlRootElement(name = "SSPTBLOCKCONTAINER")
public class SSPTBLOCKCONTAINER {

    @XmlElement(name = "SSPTBLOCK", required = true)
    protected List<SSPTBLOCK> ssptblock;
    @XmlAttribute(required = true)
    protected String fsst;

    // Creates the list on first call and returns the live list. There is no setter, so callers add
    // blocks to the returned list; an empty list writes no SSPTBLOCK elements.
    public List<SSPTBLOCK> getSSPTBLOCK() {
        if (ssptblock == null) {
            ssptblock = new ArrayList<SSPTBLOCK>();
        }
        return this.ssptblock;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
