package com.dravera.pas.services.core.ddfservice.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for EntityCycleTimeType complex type: the cycle time limits, in microseconds, of one
 * entity of a system part, found by its entity name.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntityCycleTimeType", propOrder = { "entityName", "defaultCycleTime",
    "minimumCycleTime", "maximumCycleTime", "minimumTaskCycleTime", "maximumTaskCycleTime",
    "cycleMultiplier" })
public class EntityCycleTimeType {

  @XmlElement(name = "EntityName", required = true)
  protected String entityName;
  // Primitives: an absent element reads as 0.
  @XmlElement(name = "DefaultCycleTime")
  protected int defaultCycleTime;
  @XmlElement(name = "MinimumCycleTime")
  protected int minimumCycleTime;
  @XmlElement(name = "MaximumCycleTime")
  protected int maximumCycleTime;
  @XmlElement(name = "MinimumTaskCycleTime")
  protected int minimumTaskCycleTime;
  @XmlElement(name = "MaximumTaskCycleTime")
  protected int maximumTaskCycleTime;
  @XmlElement(name = "CycleMultiplier")
  protected CycleMultiplierType cycleMultiplier;

  public String getEntityName() {
    return entityName;
  }

  public int getDefaultCycleTime() {
    return defaultCycleTime;
  }

  public int getMinimumCycleTime() {
    return minimumCycleTime;
  }

  public int getMaximumCycleTime() {
    return maximumCycleTime;
  }

  public int getMinimumTaskCycleTime() {
    return minimumTaskCycleTime;
  }

  public int getMaximumTaskCycleTime() {
    return maximumTaskCycleTime;
  }

  /**
   * Gets the value of the cycleMultiplier property; null when absent.
   * 
   */
  public CycleMultiplierType getCycleMultiplier() {
    return cycleMultiplier;
  }

}
