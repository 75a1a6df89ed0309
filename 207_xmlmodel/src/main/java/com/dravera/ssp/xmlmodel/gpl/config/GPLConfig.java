/*
 * JAXB binds the root XML element "GPLConfig" to this class and back. It has two required
 * attributes and one required child, and that child's nested class holds four required elements
 * plus its own attribute. Getters and setters only read and write the fields. JAXB itself reads
 * and writes the fields directly.
 */
package com.dravera.ssp.xmlmodel.gpl.config;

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

/**
 * With FIELD access, JAXB ignores the getters and setters and maps each non-static field, so
 * renaming a field changes its XML name unless an explicit name is given.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "tGatewayConfig" })
@XmlRootElement(name = "GPLConfig")
public class GPLConfig {

  // With no name given, the element is named "tGatewayConfig". The required flag affects only a
  // generated schema, so unmarshalling without a schema leaves this null when the element is
  // missing.
  @XmlElement(required = true)
  protected GPLConfig.TGatewayConfig tGatewayConfig;
  // This maps to the attribute "fsst" on the root element, and it stays null when the attribute is
  // absent and no schema validation runs.
  @XmlAttribute(required = true)
  protected String fsst;
  // As a primitive, this reads as 0 when the attribute is missing, so a 0 cannot be told apart
  // from an absent attribute.
  @XmlAttribute(name = "chid", required = true)
  protected long chid;

  // Returns null until a value is set or unmarshalled. Marshalling with null here omits the
  // element.
  public GPLConfig.TGatewayConfig getTGatewayConfig() {
    return tGatewayConfig;
  }

  public void setTGatewayConfig(GPLConfig.TGatewayConfig value) {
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


  // The type is anonymous because its name is empty, so it exists only as the content of the
  // tGatewayConfig element. propOrder fixes the XML order of the four children regardless of how
  // the fields are declared.
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = { "configAssignedRPL", "configNameServer", "configMaxClients",
      "configPollingInterval" })
  public static class TGatewayConfig {

    // Each child has an explicit XML name, so the Java field names can change without changing the
    // document format.
    @XmlElement(name = "ConfigAssigned_RPL", required = true)
    protected SSPIDTypeDC configAssignedRPL;
    @XmlElement(name = "Config_NameServer", required = true)
    protected SSPDocRefDC configNameServer;
    @XmlElement(name = "Config_MaxClients", required = true)
    protected INT16UDC configMaxClients;
    @XmlElement(name = "Config_PollingInterval", required = true)
    protected SSPTTIMEMSDC configPollingInterval;
    // This is a separate attribute on the tGatewayConfig element and is independent of the outer
    // class's fsst.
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

    public String getFsst() {
      return fsst;
    }

    public void setFsst(String value) {
      this.fsst = value;
    }

  }

}
