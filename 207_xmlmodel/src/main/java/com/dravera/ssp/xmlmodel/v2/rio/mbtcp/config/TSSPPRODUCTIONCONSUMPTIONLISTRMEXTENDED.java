/*
 * JAXB binding for a list of production/consumption entries with the required fsst attribute. Each
 * repeated tProductionConsumption element is bound to a TSSPPRODUCTIONCONSUMPTIONRMBASIC.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSSP_PRODUCTION_CONSUMPTION_LIST_RM_EXTENDED", propOrder = { "tProductionConsumption" })
public class TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED {

  protected List<TSSPPRODUCTIONCONSUMPTIONRMBASIC> tProductionConsumption;
  @XmlAttribute(name = "fsst", required = true)
  protected String fsst;

  // Creates the list on first use and returns the live list. No setter exists, so changes made to
  // this list are what gets marshalled.
  public List<TSSPPRODUCTIONCONSUMPTIONRMBASIC> getTProductionConsumption() {
    if (tProductionConsumption == null) {
      tProductionConsumption = new ArrayList<TSSPPRODUCTIONCONSUMPTIONRMBASIC>();
    }
    return this.tProductionConsumption;
  }

  public String getFsst() {
    return fsst;
  }

  public void setFsst(String value) {
    this.fsst = value;
  }

}
