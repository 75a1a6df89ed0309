/*
 * Abstract subclass of AMCodeWithDataType that adds only a serialization version id.
 */
package com.dravera.ssp.compiler.backend.model.mcode.arithmetic;

import com.dravera.ssp.compiler.backend.model.mcode.AMCodeWithDataType;

public abstract class AMCodeAdd extends AMCodeWithDataType
{
  private static final long serialVersionUID = -8749150691375830836L;
}
