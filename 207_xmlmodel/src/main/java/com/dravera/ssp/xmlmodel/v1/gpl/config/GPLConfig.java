/*
 * Binds the GPLConfig root element, which carries the required attributes fsst and chid and one
 * required tGatewayConfig child. The child's nested type holds six required gateway settings plus
 * its own fsst attribute. JAXB accesses fields directly, so marshalling and unmarshalling bypass
 * the getters and setters. The nested class's propOrder fixes the order in which the six settings
 * appear in XML.
 */
package com.dravera.ssp.xmlmodel.v1.gpl.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTTIMEMSDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tGatewayConfig"
})
@XmlRootElement(name = "GPLConfig")
public class GPLConfig {

    @XmlElement(required = true)
    protected TGatewayConfig tGatewayConfig;
    @XmlAttribute(required = true)
    protected String fsst;
    // As a primitive long, chid cannot hold null and reads as 0 when it was never set.
    @XmlAttribute(required = true)
    protected long chid;

    
    public TGatewayConfig getTGatewayConfig() {
        return tGatewayConfig;
    }

    
    public void setTGatewayConfig(TGatewayConfig value) {
        this.tGatewayConfig = value;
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
    // Also anonymous, so it exists only as the content of the tGatewayConfig element;
    // ObjectFactory builds it through createGPLConfigTGatewayConfig.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "configAssignedRPL",
        "configNameServer",
        "configMaxClients",
        "configPollingInterval",
        "configGlobalNameServer",
        "configDevicesForGetFSCRC"
    })
    public static class TGatewayConfig {

        // The XML names use underscores and capitals while the fields are camel case. Renaming a
        // field keeps the XML unchanged, but editing a name value changes the document format.
        @XmlElement(name = "ConfigAssigned_RPL", required = true)
        protected SSPIDTypeDC configAssignedRPL;
        @XmlElement(name = "Config_NameServer", required = true)
        protected SSPDocRefDC configNameServer;
        @XmlElement(name = "Config_MaxClients", required = true)
        protected INT16UDC configMaxClients;
        @XmlElement(name = "Config_PollingInterval", required = true)
        protected SSPTTIMEMSDC configPollingInterval;
        @XmlElement(name = "Config_GlobalNameServer", required = true)
        protected SSPDocRefDC configGlobalNameServer;
        @XmlElement(name = "Config_DevicesForGetFSCRC", required = true)
        protected SSPDocRefDC configDevicesForGetFSCRC;
        // This fsst belongs to the tGatewayConfig element and is independent of the outer
        // GPLConfig fsst.
        @XmlAttribute(required = true)
        protected String fsst;

        
        public SSPIDTypeDC getConfigAssignedRPL() {
            return configAssignedRPL;
        }

        
        public void setConfigAssignedRPL(SSPIDTypeDC value) {
            this.configAssignedRPL = value;
        }

        
        public SSPDocRefDC getConfigNameServer() {
            return configNameServer;
        }

        
        public void setConfigNameServer(SSPDocRefDC value) {
            this.configNameServer = value;
        }

        
        public INT16UDC getConfigMaxClients() {
            return configMaxClients;
        }

        
        public void setConfigMaxClients(INT16UDC value) {
            this.configMaxClients = value;
        }

        
        public SSPTTIMEMSDC getConfigPollingInterval() {
            return configPollingInterval;
        }

        
        public void setConfigPollingInterval(SSPTTIMEMSDC value) {
            this.configPollingInterval = value;
        }

        
        public SSPDocRefDC getConfigGlobalNameServer() {
            return configGlobalNameServer;
        }

        
        public void setConfigGlobalNameServer(SSPDocRefDC value) {
            this.configGlobalNameServer = value;
        }

        
        public SSPDocRefDC getConfigDevicesForGetFSCRC() {
            return configDevicesForGetFSCRC;
        }

        
        public void setConfigDevicesForGetFSCRC(SSPDocRefDC value) {
            this.configDevicesForGetFSCRC = value;
        }

        
        public String getFsst() {
            return fsst;
        }

        
        public void setFsst(String value) {
            this.fsst = value;
        }

    }

}
