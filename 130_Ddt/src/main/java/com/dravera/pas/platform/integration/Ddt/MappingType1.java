package com.dravera.pas.platform.integration.Ddt;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Mapping Type1</b></em>'.
 *
 */
public interface MappingType1 extends EObject
{
  /**
   * Returns the value of the '<em><b>Device Resource</b></em>' attribute.
   */
  String getDeviceResource();

  /**
   * Sets the value of the '{@link MappingType1#getDeviceResource <em>Device Resource</em>}' attribute.
   */
  void setDeviceResource(String value);

  /**
   * Returns the value of the '<em><b>Program</b></em>' attribute.
   */
  String getProgram();

  /**
   * Sets the value of the '{@link MappingType1#getProgram <em>Program</em>}' attribute.
   */
  void setProgram(String value);

} // MappingType1
