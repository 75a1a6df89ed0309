/*
 * Instance table of a block: an ordered list of rows bound as repeated SSPTBLOCKINSTANCETABLEROW
 * elements, plus an fsst attribute.
 */
package com.dravera.ssp.xmlmodel.rpl.it;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCKINSTANCETABLE", propOrder = {
        "ssptblockinstancetablerow"
})
public class SSPTBLOCKINSTANCETABLE {

    // Row order in the list is the element order in the XML, both when reading and when writing.
    @XmlElement(name = "SSPTBLOCKINSTANCETABLEROW", required = true)
    protected List<SSPTBLOCKINSTANCETABLEROW> ssptblockinstancetablerow;
    @XmlAttribute(required = true)
    protected String fsst;

    // Same lazy pattern as the container: the first call creates an empty ArrayList, so the getter
    // never returns null, and changes to the returned list change the table.
    public List<SSPTBLOCKINSTANCETABLEROW> getSSPTBLOCKINSTANCETABLEROW() {
        if (ssptblockinstancetablerow == null) {
            ssptblockinstancetablerow = new ArrayList<SSPTBLOCKINSTANCETABLEROW>();
        }
        return this.ssptblockinstancetablerow;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
