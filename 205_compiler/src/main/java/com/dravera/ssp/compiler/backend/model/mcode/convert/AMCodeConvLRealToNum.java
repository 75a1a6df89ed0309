/*
 * A distinct abstract subtype of AMCodeWithDataType that adds no members beyond its serialization
 * version.
 */
package com.dravera.ssp.compiler.backend.model.mcode.convert;

import com.dravera.ssp.compiler.backend.model.mcode.AMCodeWithDataType;

public abstract class AMCodeConvLRealToNum extends AMCodeWithDataType
{
  private static final long serialVersionUID = 1L;
}
