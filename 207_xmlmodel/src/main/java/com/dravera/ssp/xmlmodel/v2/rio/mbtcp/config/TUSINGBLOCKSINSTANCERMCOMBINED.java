/*
 * JAXB binding for one using-blocks instance, plus the fsst attribute. Its required elements, in
 * order, are an instance id, the bFSRessource flag, a production entry, a consumption entry and
 * timing values. Production and consumption use the same TSSPPRODUCTIONCONSUMPTIONRMBASIC type and
 * differ only by element name.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TUSING_BLOCKS_INSTANCE_RM_COMBINED", propOrder = { "u32InstanceId", "bfsRessource", "tDataProduction", "tDataConsumption", "tTimingValues" })
public class TUSINGBLOCKSINSTANCERMCOMBINED {

  @XmlElement(required = true)
  protected INT32UST u32InstanceId;
  // The field is bfsRessource but the element is bFSRessource. The accessors, getBFSRessource and
  // setBFSRessource, follow the element name.
  @XmlElement(name = "bFSRessource", required = true)
  protected TBOOLEANRM bfsRessource;
  // tDataProduction and tDataConsumption are independent objects. Setting the same instance in
  // both makes them share state.
  @XmlElement(required = true)
  protected TSSPPRODUCTIONCONSUMPTIONRMBASIC tDataProduction;
  @XmlElement(required = true)
  protected TSSPPRODUCTIONCONSUMPTIONRMBASIC tDataConsumption;
  // Uses the same TCONNECTIONTIMINGVALUESRMBASIC type that the raw UDP connection entry uses for
  // its timing values.
  @XmlElement(required = true)
  protected TCONNECTIONTIMINGVALUESRMBASIC tTimingValues;
  @XmlAttribute(name = "fsst", required = true)
  protected String fsst;

  public INT32UST getU32InstanceId() {
    return u32InstanceId;
  }

  public void setU32InstanceId(INT32UST value) {
    this.u32InstanceId = value;
  }

  public TBOOLEANRM getBFSRessource() {
    return bfsRessource;
  }

  public void setBFSRessource(TBOOLEANRM value) {
    this.bfsRessource = value;
  }

  public TSSPPRODUCTIONCONSUMPTIONRMBASIC getTDataProduction() {
    return tDataProduction;
  }

  public void setTDataProduction(TSSPPRODUCTIONCONSUMPTIONRMBASIC value) {
    this.tDataProduction = value;
  }

  public TSSPPRODUCTIONCONSUMPTIONRMBASIC getTDataConsumption() {
    return tDataConsumption;
  }

  public void setTDataConsumption(TSSPPRODUCTIONCONSUMPTIONRMBASIC value) {
    this.tDataConsumption = value;
  }

  public TCONNECTIONTIMINGVALUESRMBASIC getTTimingValues() {
    return tTimingValues;
  }

  public void setTTimingValues(TCONNECTIONTIMINGVALUESRMBASIC value) {
    this.tTimingValues = value;
  }

  public String getFsst() {
    return fsst;
  }

  public void setFsst(String value) {
    this.fsst = value;
  }

}
