package com.dravera.pas.platform.integration.Ddt;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Communication Type</b></em>'.
 *
 */
public interface CommunicationType extends EObject
{
  /**
   * Returns the value of the '<em><b>Direction</b></em>' attribute.
   */
  String getDirection();

  /**
   * Sets the value of the '{@link CommunicationType#getDirection <em>Direction</em>}' attribute.
   */
  void setDirection(String value);

  /**
   * Returns the value of the '<em><b>Data Transmission</b></em>' containment reference.
   */
  DataTransmissionType getDataTransmission();

  /**
   * Sets the value of the '{@link CommunicationType#getDataTransmission <em>Data Transmission</em>}' containment reference.
   */
  void setDataTransmission(DataTransmissionType value);

  /**
   * Returns the value of the '<em><b>Data Reception</b></em>' containment reference.
   */
  DataReceptionType getDataReception();

  /**
   * Sets the value of the '{@link CommunicationType#getDataReception <em>Data Reception</em>}' containment reference.
   */
  void setDataReception(DataReceptionType value);

} // CommunicationType
