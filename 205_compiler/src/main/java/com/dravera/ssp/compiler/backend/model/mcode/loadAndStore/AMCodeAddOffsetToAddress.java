package com.dravera.ssp.compiler.backend.model.mcode.loadAndStore;

import com.dravera.ssp.compiler.backend.model.mcode.AMCode;

/**
 * Adds no members; a distinct abstract subtype of AMCode.
 */
public abstract class AMCodeAddOffsetToAddress extends AMCode
{
  private static final long serialVersionUID = 1L;
}
