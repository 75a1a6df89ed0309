package com.dravera.pas.platform.integration.Ddt;

import java.math.BigInteger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Io To Io Mapping Type</b></em>'.
 *
 */
public interface IoToIoMappingType extends EObject
{
  /**
   * Returns the value of the '<em><b>Iopoint</b></em>' attribute list.
   */
  EList<String> getIopoint();

  /**
   * Returns the value of the '<em><b>Cycle Time</b></em>' attribute.
   */
  BigInteger getCycleTime();

  /**
   * Sets the value of the '{@link IoToIoMappingType#getCycleTime <em>Cycle Time</em>}' attribute.
   */
  void setCycleTime(BigInteger value);

  /**
   * Returns the value of the '<em><b>Timeout</b></em>' attribute.
   */
  BigInteger getTimeout();

  /**
   * Sets the value of the '{@link IoToIoMappingType#getTimeout <em>Timeout</em>}' attribute.
   */
  void setTimeout(BigInteger value);

} // IoToIoMappingType
