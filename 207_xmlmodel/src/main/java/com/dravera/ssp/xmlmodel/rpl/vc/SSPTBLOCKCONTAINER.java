/*
 * Root element SSPTBLOCKCONTAINER that holds an ordered list of SSPTBLOCK entries together with
 * one required fsst attribute.
 */
package com.dravera.ssp.xmlmodel.rpl.vc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty type name makes the type anonymous, so it is reached only through the root element
 * declared below.
 */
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

    // The list is created on the first call, and the same list is returned from then on; with no
    // setter, callers add or remove blocks through it, and an empty list writes no SSPTBLOCK
    // elements.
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
