package com.dravera.ssp.compiler.backend.model.mcode.convert;

import com.dravera.ssp.compiler.backend.model.mcode.AMCode;

/**
 * Adds no members; a distinct abstract subtype of AMCode.
 */
public abstract class AMCodeConv16To8 extends AMCode
{
  private static final long serialVersionUID = 1L;
}
