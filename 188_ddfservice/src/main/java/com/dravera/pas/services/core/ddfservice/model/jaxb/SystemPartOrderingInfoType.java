package com.dravera.pas.services.core.ddfservice.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SystemPartOrderingInfoType complex type: where the system part stands in the
 * boot up group and in the communication group.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SystemPartOrderingInfoType", propOrder = { "bootUpGroup", "comGroup" })
public class SystemPartOrderingInfoType {

  @XmlElement(name = "BootUpGroup")
  protected EntityOrderingInfoType bootUpGroup;
  @XmlElement(name = "ComGroup")
  protected EntityOrderingInfoType comGroup;

  /**
   * Gets the value of the bootUpGroup property; null when absent.
   * 
   */
  public EntityOrderingInfoType getBootUpGroup() {
    return bootUpGroup;
  }

  /**
   * Gets the value of the comGroup property; null when absent.
   * 
   */
  public EntityOrderingInfoType getComGroup() {
    return comGroup;
  }

}
