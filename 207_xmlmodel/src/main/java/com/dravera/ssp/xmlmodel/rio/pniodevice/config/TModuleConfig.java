package com.dravera.ssp.xmlmodel.rio.pniodevice.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One plugged module; its id's low bits tell input from output and the module's data width.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TModuleConfig", propOrder = {
    "u16ModuleId"
})
public class TModuleConfig {

    @XmlElement(required = true)
    protected INT16UDC u16ModuleId;
    @XmlAttribute(required = true)
    protected String fsst;

    public INT16UDC getU16ModuleId() {
        return u16ModuleId;
    }

    public String getFsst() {
        return fsst;
    }

}
