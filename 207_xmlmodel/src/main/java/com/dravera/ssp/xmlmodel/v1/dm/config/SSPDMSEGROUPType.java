/*
 * Maps the XML complex type SSPDMSEGROUP_type to Java through JAXB field access: a required group
 * id element, a repeated system entity id element, and the required attributes fsst and chid. JAXB
 * reads and writes the fields directly and emits the two elements in propOrder sequence, so the
 * accessors serve only Java callers.
 */
package com.dravera.ssp.xmlmodel.v1.dm.config;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDMSEGROUP_type", propOrder = {
    "tseGroupId",
    "tSystemEntityId"
})
public class SSPDMSEGROUPType {

    @XmlElement(name = "tSEGroupId", required = true)
    protected SSPIDTypeDC tseGroupId;
    // This list has no setter; callers fill it through the list that getTSystemEntityId returns.
    @XmlElement(required = true)
    protected List<SSPIDTypeDC> tSystemEntityId;
    @XmlAttribute(required = true)
    protected String fsst;
    @XmlAttribute(required = true)
    protected long chid;

    
    public SSPIDTypeDC getTSEGroupId() {
        return tseGroupId;
    }

    
    public void setTSEGroupId(SSPIDTypeDC value) {
        this.tseGroupId = value;
    }

    
    public List<SSPIDTypeDC> getTSystemEntityId() {
        // Created lazily so the getter never returns null; the live field is returned, so entries
        // added to it are marshalled.
        if (tSystemEntityId == null) {
            tSystemEntityId = new ArrayList<SSPIDTypeDC>();
        }
        return this.tSystemEntityId;
    }

    
    public String getFsst() {
        return fsst;
    }

    
    public void setFsst(String value) {
        this.fsst = value;
    }

    
    public long getChid() {
        return chid;
    }

    
    public void setChid(long value) {
        this.chid = value;
    }

}
