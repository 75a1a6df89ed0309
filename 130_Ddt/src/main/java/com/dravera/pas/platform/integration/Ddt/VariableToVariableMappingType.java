package com.dravera.pas.platform.integration.Ddt;

import java.math.BigInteger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Variable To Variable Mapping Type</b></em>'.
 *
 */
public interface VariableToVariableMappingType extends EObject
{
  /**
   * Returns the value of the '<em><b>Variable</b></em>' attribute list.
   */
  EList<String> getVariable();

  /**
   * Returns the value of the '<em><b>Cycle Time</b></em>' attribute.
   */
  BigInteger getCycleTime();

  /**
   * Sets the value of the '{@link VariableToVariableMappingType#getCycleTime <em>Cycle Time</em>}' attribute.
   */
  void setCycleTime(BigInteger value);

  /**
   * Returns the value of the '<em><b>Timeout</b></em>' attribute.
   */
  BigInteger getTimeout();

  /**
   * Sets the value of the '{@link VariableToVariableMappingType#getTimeout <em>Timeout</em>}' attribute.
   */
  void setTimeout(BigInteger value);

} // VariableToVariableMappingType
