package com.dravera.ssp.xmlmodel.rio.pniodevice.config;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Assembly list of the Profinet device configuration: its config id and the plugged modules in
 * slot order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TAssemblyList", propOrder = {
    "tConfigId",
    "moduleConfig"
})
public class TAssemblyList {

    @XmlElement(required = true)
    protected SSPIDTypeDC tConfigId;
    // Live list, created on first access; each entry is one moduleConfig element.
    protected List<TModuleConfig> moduleConfig;
    @XmlAttribute(required = true)
    protected String fsst;

    public SSPIDTypeDC getTConfigId() {
        return tConfigId;
    }

    public List<TModuleConfig> getModuleConfig() {
        if (moduleConfig == null) {
            moduleConfig = new ArrayList<TModuleConfig>();
        }
        return this.moduleConfig;
    }

    public String getFsst() {
        return fsst;
    }

}
