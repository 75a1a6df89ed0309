/*
 * Maps the XML type SSPDMSELIST_type, which is a repeated tSEConfigDocId element of document
 * references plus a required fsst attribute, bound by JAXB through its fields rather than its
 * accessors.
 */
package com.dravera.ssp.xmlmodel.v1.dm.config;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDMSELIST_type", propOrder = {
    "tseConfigDocId"
})
public class SSPDMSELISTType {

    @XmlElement(name = "tSEConfigDocId", required = true)
    protected List<SSPDocRefDC> tseConfigDocId;
    @XmlAttribute(required = true)
    protected String fsst;

    
    public List<SSPDocRefDC> getTSEConfigDocId() {
        // The list has no setter; creating it on the first call means callers always get a
        // non-null live list, and anything they add is marshalled.
        if (tseConfigDocId == null) {
            tseConfigDocId = new ArrayList<SSPDocRefDC>();
        }
        return this.tseConfigDocId;
    }

    
    public String getFsst() {
        return fsst;
    }

    
    public void setFsst(String value) {
        this.fsst = value;
    }

}
