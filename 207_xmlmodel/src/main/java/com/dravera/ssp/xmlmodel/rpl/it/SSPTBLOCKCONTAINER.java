/*
 * Root element SSPTBLOCKCONTAINER, holding a list of SSPTBLOCK children and an fsst attribute; it
 * is the entry point for marshalling or unmarshalling a set of blocks.
 */
package com.dravera.ssp.xmlmodel.rpl.it;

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

    // Creates the list on first use and returns the live list, not a copy. There is no setter, so
    // callers add or remove blocks through the returned list.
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
