/*
 * Adds no machine code for REAL to LREAL. Neither the constructor nor generateCode appends bytes,
 * so the location length is whatever _binaryCode already holds at construction.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvRealToLReal;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * Machine code for the type conversion REAL to LREAL. <br>
 * 
 */
public class MCodeConvRealToLReal extends AMCodeConvRealToLReal {

  private static final long serialVersionUID = -3278763363004871157L;

  /**
   * Constructor.
   */
  public MCodeConvRealToLReal() {
    _location.setLength(_binaryCode.size());
  }

  /**
   * Nothing to generate; icode is unused.
   */
  @Override
  public void generateCode(final IIcode icode) throws InternalCompilerBackendException {
  }

}
