/*
 * A distinct abstract subtype of AMCodeWithDataType; it adds nothing but a serialization version.
 */
package com.dravera.ssp.compiler.backend.model.mcode.compare;

import com.dravera.ssp.compiler.backend.model.mcode.AMCodeWithDataType;

public abstract class AMCodeLt extends AMCodeWithDataType
{
  private static final long serialVersionUID = 1L;
}
