/*
 * Emits the ULINT-to-UDINT conversion as a single word, lis r26,0, which sets r26 to zero. Unlike
 * the narrower conversions, no mask is applied to r31. The constructor appends these 4 bytes and
 * then records that length.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConv64To32;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * Machine code for the type conversion ULINT to UDINT. <br>
 * <br>
 * 
 */
public class MCodeConv64To32 extends AMCodeConv64To32 {

  private static final long serialVersionUID = -7749449635423809090L;

  /**
   * Constructor.
   */
  @SuppressWarnings("boxing")
  public MCodeConv64To32() {
    // @formatter:off
    _binaryCode.addBinaryCode(0x3f,//;;;;;;;lis r26,0
                              0x40,
                              0x00,
                              0x00);
    // @formatter:on
    _location.setLength(_binaryCode.size());
  }

  /**
   * Adds no code; icode is unused.
   */
  @Override
  public void generateCode(final IIcode icode) throws InternalCompilerBackendException {
  }

}
