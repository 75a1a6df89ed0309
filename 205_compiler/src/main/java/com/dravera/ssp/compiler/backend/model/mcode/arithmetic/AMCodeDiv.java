/*
 * Abstract subclass of AMCodeWithDataType whose only own member is a serialization version id.
 */
package com.dravera.ssp.compiler.backend.model.mcode.arithmetic;

import com.dravera.ssp.compiler.backend.model.mcode.AMCodeWithDataType;

public abstract class AMCodeDiv extends AMCodeWithDataType
{
  private static final long serialVersionUID = 7589893327523890460L;
}
