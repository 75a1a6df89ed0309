package com.dravera.pas.services.core.ddfservice.model.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SystemPartType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SystemPartType", propOrder = { "numberOfChannels",
    "entityInstanceName", "channelSpecificEntityInstanceNames", "phase",
    "commonSystemPartProperties", "specificSystemPartProperties" })
public class SystemPartType {

  // The count is a separate primitive that is never checked against the size of
  // channelSpecificEntityInstanceNames. An absent element reads back as 0.
  @XmlElement(name = "NumberOfChannels")
  protected int numberOfChannels;
  @XmlElement(name = "EntityInstanceName", required = true)
  protected String entityInstanceName;
  // Reached only through the lazy getter below; there is no setter.
  @XmlElement(name = "ChannelSpecificEntityInstanceNames", required = true)
  protected List<ChannelSpecificEntityInstanceNamesType> channelSpecificEntityInstanceNames;
  // Integer rather than int, unlike the other numbers, so an absent Phase stays null. Callers must
  // check for null before unboxing or arithmetic.
  @XmlElement(name = "Phase")
  protected Integer phase;
  // Required in the schema, but null until set or unmarshalled.
  @XmlElement(name = "CommonSystemPartProperties", required = true)
  protected CommonSystemPartPropertiesType commonSystemPartProperties;
  @XmlElement(name = "SpecificSystemPartProperties", required = true)
  protected SpecificSystemPartPropertiesType specificSystemPartProperties;

  /**
   * Gets the value of the numberOfChannels property.
   * 
   */
  public int getNumberOfChannels() {
    return numberOfChannels;
  }

  /**
   * Sets the value of the numberOfChannels property.
   * 
   */
  public void setNumberOfChannels(int value) {
    this.numberOfChannels = value;
  }

  /**
   * Gets the value of the entityInstanceName property.
   * 
   */
  public String getEntityInstanceName() {
    return entityInstanceName;
  }

  /**
   * Sets the value of the entityInstanceName property.
   * 
   */
  public void setEntityInstanceName(String value) {
    this.entityInstanceName = value;
  }

  /**
   * Gets the value of the channelSpecificEntityInstanceNames property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the channelSpecificEntityInstanceNames property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getChannelSpecificEntityInstanceNames().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link ChannelSpecificEntityInstanceNamesType }
   * 
   * 
   */
  public List<ChannelSpecificEntityInstanceNamesType> getChannelSpecificEntityInstanceNames() {
    // Created on first access, so callers can add channel names without a null check.
    if (channelSpecificEntityInstanceNames == null) {
      channelSpecificEntityInstanceNames = new ArrayList<ChannelSpecificEntityInstanceNamesType>();
    }
    return this.channelSpecificEntityInstanceNames;
  }

  /**
   * Gets the value of the phase property.
   * 
   */
  public Integer getPhase() {
    // Returns null when Phase was absent, never a default of 0.
    return phase;
  }

  /**
   * Sets the value of the phase property.
   * 
   */
  public void setPhase(Integer value) {
    this.phase = value;
  }

  /**
   * Gets the value of the commonSystemPartProperties property.
   * 
   * @return possible object is {@link CommonSystemPartPropertiesType }
   * 
   */
  public CommonSystemPartPropertiesType getCommonSystemPartProperties() {
    return commonSystemPartProperties;
  }

  /**
   * Sets the value of the commonSystemPartProperties property.
   * 
   * @param value
   *          allowed object is {@link CommonSystemPartPropertiesType }
   * 
   */
  public void setCommonSystemPartProperties(CommonSystemPartPropertiesType value) {
    this.commonSystemPartProperties = value;
  }

  /**
   * Gets the value of the specificSystemPartProperties property.
   * 
   * @return possible object is {@link SpecificSystemPartPropertiesType }
   * 
   */
  public SpecificSystemPartPropertiesType getSpecificSystemPartProperties() {
    return specificSystemPartProperties;
  }

  /**
   * Sets the value of the specificSystemPartProperties property.
   * 
   * @param value
   *          allowed object is {@link SpecificSystemPartPropertiesType }
   * 
   */
  public void setSpecificSystemPartProperties(SpecificSystemPartPropertiesType value) {
    this.specificSystemPartProperties = value;
  }

}
