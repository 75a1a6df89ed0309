/*
 * JAXB binding for a list element that holds the required fsst attribute and zero or more repeated
 * tRawUdpConnection child elements, each bound to a TRAWUDPCONNECTIONRMCOMBINED.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAW_UDP_CONNECTION_LIST_RM_COMBINED", propOrder = { "tRawUdpConnection" })
public class TRAWUDPCONNECTIONLISTRMCOMBINED {

  protected List<TRAWUDPCONNECTIONRMCOMBINED> tRawUdpConnection;
  @XmlAttribute(name = "fsst", required = true)
  protected String fsst;

  // Returns the live list and creates an empty one on the first call. There is no setter, so
  // callers add or remove entries on the returned list, and a null field reads as empty.
  public List<TRAWUDPCONNECTIONRMCOMBINED> getTRawUdpConnection() {
    if (tRawUdpConnection == null) {
      tRawUdpConnection = new ArrayList<TRAWUDPCONNECTIONRMCOMBINED>();
    }
    return this.tRawUdpConnection;
  }

  public String getFsst() {
    return fsst;
  }

  public void setFsst(String value) {
    this.fsst = value;
  }

}
