package com.dravera.pas.services.core.ddfservice.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for DDFType complex type, the content of the DDF root element.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DDFType", propOrder = { "generalFileInfo", "platformSpecificPart" })
public class DDFType {

  @XmlElement(name = "GeneralFileInfo", required = true)
  protected GeneralFileInfoType generalFileInfo;
  @XmlElement(name = "PlatformSpecificPart", required = true)
  protected PlatformSpecificPartType platformSpecificPart;

  /**
   * Gets the value of the generalFileInfo property.
   * 
   */
  public GeneralFileInfoType getGeneralFileInfo() {
    return generalFileInfo;
  }

  /**
   * Gets the value of the platformSpecificPart property.
   * 
   */
  public PlatformSpecificPartType getPlatformSpecificPart() {
    return platformSpecificPart;
  }

}
