/*
 * Abstract subclass of AMCodeWithDataType that declares only a serialization version id.
 */
package com.dravera.ssp.compiler.backend.model.mcode.arithmetic;

import com.dravera.ssp.compiler.backend.model.mcode.AMCodeWithDataType;

public abstract class AMCodeSub extends AMCodeWithDataType
{
  private static final long serialVersionUID = -779354716530047330L;
}
