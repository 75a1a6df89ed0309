/*
 * JAXB binding for a list of using-blocks instances. It has a required u32MaxNumberOfSockets
 * element first, then zero or more repeated tUdpUsingBlocksInstance elements, and the required
 * fsst attribute.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TUSING_BLOCKS_INSTANCE_LIST_RM_COMBINED", propOrder = { "u32MaxNumberOfSockets", "tUdpUsingBlocksInstance" })
public class TUSINGBLOCKSINSTANCELISTRMCOMBINED {

  // Nothing here ties this value to the size of tUdpUsingBlocksInstance, so the list can hold more
  // or fewer entries.
  @XmlElement(required = true)
  protected INT32UST u32MaxNumberOfSockets;
  protected List<TUSINGBLOCKSINSTANCERMCOMBINED> tUdpUsingBlocksInstance;
  @XmlAttribute(name = "fsst", required = true)
  protected String fsst;

  public INT32UST getU32MaxNumberOfSockets() {
    return u32MaxNumberOfSockets;
  }

  public void setU32MaxNumberOfSockets(INT32UST value) {
    this.u32MaxNumberOfSockets = value;
  }

  // Returns the live list and creates it on the first call. There is no setter, so add entries to
  // the returned list.
  public List<TUSINGBLOCKSINSTANCERMCOMBINED> getTUdpUsingBlocksInstance() {
    if (tUdpUsingBlocksInstance == null) {
      tUdpUsingBlocksInstance = new ArrayList<TUSINGBLOCKSINSTANCERMCOMBINED>();
    }
    return this.tUdpUsingBlocksInstance;
  }

  public String getFsst() {
    return fsst;
  }

  public void setFsst(String value) {
    this.fsst = value;
  }

}
