/*
 * Marks trigonometric blocks as non-logical functions named by their MATH_FUNCTION parameter, the
 * same key SimpleArithmeticInfo reads. No parameter keys are registered, and one instance is built
 * lazily and shared.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * TrigonometricInfo class
 *
 */
public class TrigonometricInfo extends BlockInfo {

  private static TrigonometricInfo INSTANCE = null;

  public static TrigonometricInfo getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new TrigonometricInfo();
    }
    return INSTANCE;
  }

  @Override
  public void populateValidParamKeys() {

  }

  @Override
  public boolean isLogical() {
    return false;
  }

  @Override
  public String getFunctionName(AbstractBlock block) {
    return block.getParameters().get("MATH_FUNCTION");
  }

  @Override
  public boolean isFunction() {
    return true;
  }

}
