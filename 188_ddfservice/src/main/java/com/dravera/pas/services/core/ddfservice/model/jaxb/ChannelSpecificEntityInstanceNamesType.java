package com.dravera.pas.services.core.ddfservice.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ChannelSpecificEntityInstanceNamesType complex type: the instance name an entity
 * has on one channel.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChannelSpecificEntityInstanceNamesType", propOrder = { "entityInstanceName" })
public class ChannelSpecificEntityInstanceNamesType {

  @XmlElement(name = "EntityInstanceName", required = true)
  protected String entityInstanceName;

  /**
   * Gets the value of the entityInstanceName property.
   * 
   */
  public String getEntityInstanceName() {
    return entityInstanceName;
  }

}
