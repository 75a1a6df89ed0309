package com.dravera.ssp.compiler.constants;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EMathSystemFunctionTest {

  /** The inliner looks the IEC function up by its upper-cased name and calls the runtime function for the result size. */
  @Test
  public void iecNameSelectsTheRuntimeFunctionPerResultSize() {
    EMathSystemFunction ln = EMathSystemFunction.valueOf("ln".toUpperCase());

    assertEquals("X_RPL_SYSTEMFUNCTIONS_u32LN32", ln.getFunctionName32());
    assertEquals("X_RPL_SYSTEMFUNCTIONS_u32ASin64", EMathSystemFunction.valueOf("ASIN").getFunctionName64());
  }
}
