package com.dravera.pas.services.core.ddfservice.model.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CommonSystemPartPropertiesType complex type: the ordering, cycle time and
 * document converter entries every system part can have.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommonSystemPartPropertiesType", propOrder = { "systemPartOrderingInfo",
    "entityCycleTime", "docConverterInfo" })
public class CommonSystemPartPropertiesType {

  @XmlElement(name = "SystemPartOrderingInfo")
  protected SystemPartOrderingInfoType systemPartOrderingInfo;
  @XmlElement(name = "EntityCycleTime")
  protected List<EntityCycleTimeType> entityCycleTime;
  @XmlElement(name = "DocConverterInfo")
  protected List<DocConverterInfoType> docConverterInfo;

  /**
   * Gets the value of the systemPartOrderingInfo property; null when the part has none.
   * 
   */
  public SystemPartOrderingInfoType getSystemPartOrderingInfo() {
    return systemPartOrderingInfo;
  }

  /**
   * Gets the live list of the entityCycleTime property.
   * 
   */
  public List<EntityCycleTimeType> getEntityCycleTime() {
    if (entityCycleTime == null) {
      entityCycleTime = new ArrayList<EntityCycleTimeType>();
    }
    return this.entityCycleTime;
  }

  /**
   * Gets the live list of the docConverterInfo property.
   * 
   */
  public List<DocConverterInfoType> getDocConverterInfo() {
    if (docConverterInfo == null) {
      docConverterInfo = new ArrayList<DocConverterInfoType>();
    }
    return this.docConverterInfo;
  }

}
