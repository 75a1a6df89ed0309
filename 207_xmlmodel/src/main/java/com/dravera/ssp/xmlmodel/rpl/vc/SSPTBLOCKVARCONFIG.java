/*
 * Holds an ordered list of instance data entries and a required fsst attribute for one block's
 * variable configuration, nested under SSPTBLOCK.
 */
package com.dravera.ssp.xmlmodel.rpl.vc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCKVARCONFIG", propOrder = {
    "ssptblockvarconfiginstancedata"})
public class SSPTBLOCKVARCONFIG {

    // Each list entry becomes one SSPTBLOCKVARCONFIGINSTANCEDATA element, written in list order.
    @XmlElement(name = "SSPTBLOCKVARCONFIGINSTANCEDATA", required = true)
    protected List<SSPTBLOCKVARCONFIGINSTANCEDATA> ssptblockvarconfiginstancedata;
    @XmlAttribute(required = true)
    protected String fsst;

    // The list is built on the first call and the same list is returned after that, so callers
    // change the entries through it, since there is no setter.
    public List<SSPTBLOCKVARCONFIGINSTANCEDATA> getSSPTBLOCKVARCONFIGINSTANCEDATA() {
        if (ssptblockvarconfiginstancedata == null) {
            ssptblockvarconfiginstancedata = new ArrayList<SSPTBLOCKVARCONFIGINSTANCEDATA>();
        }
        return this.ssptblockvarconfiginstancedata;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
