package com.dravera.pas.platform.integration.Ddt;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Timing Values Type</b></em>'.
 *
 */
public interface TimingValuesType extends EObject
{
  /**
   * Returns the value of the '<em><b>Cycle Multiplier</b></em>' attribute.
   */
  BigInteger getCycleMultiplier();

  /**
   * Sets the value of the '{@link TimingValuesType#getCycleMultiplier <em>Cycle Multiplier</em>}' attribute.
   */
  void setCycleMultiplier(BigInteger value);

  /**
   * Returns the value of the '<em><b>Cycle Offset</b></em>' attribute.
   */
  BigInteger getCycleOffset();

  /**
   * Sets the value of the '{@link TimingValuesType#getCycleOffset <em>Cycle Offset</em>}' attribute.
   */
  void setCycleOffset(BigInteger value);

} // TimingValuesType
