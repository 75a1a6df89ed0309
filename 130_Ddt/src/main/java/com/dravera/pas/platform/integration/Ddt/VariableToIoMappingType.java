package com.dravera.pas.platform.integration.Ddt;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Variable To Io Mapping Type</b></em>'.
 *
 */
public interface VariableToIoMappingType extends EObject
{
  /**
   * Returns the value of the '<em><b>Variable</b></em>' attribute.
   */
  String getVariable();

  /**
   * Sets the value of the '{@link VariableToIoMappingType#getVariable <em>Variable</em>}' attribute.
   */
  void setVariable(String value);

  /**
   * Returns the value of the '<em><b>Iopoint</b></em>' attribute.
   */
  String getIopoint();

  /**
   * Sets the value of the '{@link VariableToIoMappingType#getIopoint <em>Iopoint</em>}' attribute.
   */
  void setIopoint(String value);

  /**
   * Returns the value of the '<em><b>Cycle Time</b></em>' attribute.
   */
  BigInteger getCycleTime();

  /**
   * Sets the value of the '{@link VariableToIoMappingType#getCycleTime <em>Cycle Time</em>}' attribute.
   */
  void setCycleTime(BigInteger value);

  /**
   * Returns the value of the '<em><b>Timeout</b></em>' attribute.
   */
  BigInteger getTimeout();

  /**
   * Sets the value of the '{@link VariableToIoMappingType#getTimeout <em>Timeout</em>}' attribute.
   */
  void setTimeout(BigInteger value);

} // VariableToIoMappingType
