/*
 * Abstract subclass of AMCodeWithDataType with no members except a serialization version id.
 */
package com.dravera.ssp.compiler.backend.model.mcode.arithmetic;

import com.dravera.ssp.compiler.backend.model.mcode.AMCodeWithDataType;

public abstract class AMCodeMul extends AMCodeWithDataType
{
  private static final long serialVersionUID = 5150370139202088429L;
}
