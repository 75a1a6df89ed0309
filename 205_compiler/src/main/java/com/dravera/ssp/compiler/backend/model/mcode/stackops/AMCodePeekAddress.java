package com.dravera.ssp.compiler.backend.model.mcode.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.AMCode;

/**
 * Adds no members; a distinct abstract subtype of AMCode.
 */
public abstract class AMCodePeekAddress extends AMCode
{
  private static final long serialVersionUID = 1L;
}
