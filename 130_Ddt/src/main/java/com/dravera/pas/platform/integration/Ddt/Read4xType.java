package com.dravera.pas.platform.integration.Ddt;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Read4x Type</b></em>'.
 *
 */
public interface Read4xType extends EObject
{
  /**
   * Returns the value of the '<em><b>Length</b></em>' attribute.
   */
  BigInteger getLength();

  /**
   * Sets the value of the '{@link Read4xType#getLength <em>Length</em>}' attribute.
   */
  void setLength(BigInteger value);

  /**
   * Returns the value of the '<em><b>Offset</b></em>' attribute.
   */
  BigInteger getOffset();

  /**
   * Sets the value of the '{@link Read4xType#getOffset <em>Offset</em>}' attribute.
   */
  void setOffset(BigInteger value);

} // Read4xType
