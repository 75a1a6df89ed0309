/*
 * Has no state beyond the icode type its constructor sets; acceptMCodeVisitor calls the visitor
 * method dedicated to this class, so the visitor decides what a U8-to-U64 conversion turns into.
 */
package com.dravera.ssp.compiler.common.model.icode.convert;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

/**
 * Conversion from U8 to U64.
 */
public class ConvU8To64ICode extends AICode {

  private static final long serialVersionUID = 4120350213666286332L;

  /**
   * Creates a u8 to u64 conversion.
   */
  public ConvU8To64ICode() {
    icodeType = EICodeTypes.CONV_U_8_TO_64;
  }

  @Override
  public void acceptMCodeVisitor(final IMCodeVisitor visitor)
      throws InternalCompilerBackendException {
    visitor.visitConvU8To64ICode(this);
  }
}
