/*
 * Wraps zero or more consumption entries under a required fsst attribute; the list is created on
 * first access and handed out live, since there is no setter.
 */
package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPConsumptionList_DC", propOrder = {
        "consumption"
})
public class SSPConsumptionListDC {

    // Optional in the schema, so a null or empty list marshals with no Consumption children.
    @XmlElement(name = "Consumption")
    protected List<SSPConsumptionDC> consumption;
    @XmlAttribute(required = true)
    protected String fsst;

    public SSPConsumptionListDC() {
    }

    public List<SSPConsumptionDC> getConsumption() {
        // The null check runs on every call, so repeated calls to getConsumption() return the same
        // list instance.
        if (this.consumption == null) {
            this.consumption = new ArrayList();
        }

        return this.consumption;
    }

    public String getFsst() {
        return this.fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }
}
