/*
 * A distinct abstract subtype of AMCodeWithDataType; it declares no members beyond its fixed
 * serialization version.
 */
package com.dravera.ssp.compiler.backend.model.mcode.loadAndStore;

import com.dravera.ssp.compiler.backend.model.mcode.AMCodeWithDataType;

public abstract class AMCodeComputeAndAddConstantOffset extends AMCodeWithDataType
{
  private static final long serialVersionUID = 1L;
}
