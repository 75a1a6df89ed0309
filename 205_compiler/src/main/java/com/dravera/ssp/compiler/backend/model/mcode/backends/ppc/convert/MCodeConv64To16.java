/*
 * Builds the fixed ULINT-to-UINT sequence of two instruction words in the constructor. First, lis
 * r26,0 sets r26 to zero. Then andi. r31,r31,65535 keeps the low 16 bits of r31, so 0x12345678
 * becomes 0x5678. The length is set after appending, so it counts all 8 bytes.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConv64To16;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * Machine code for the type conversion ULINT to UINT. <br>
 * <br>
 * 
 */
public class MCodeConv64To16 extends AMCodeConv64To16 {

  private static final long serialVersionUID = -3895393732052553756L;

  /**
   * Constructor.
   */
  @SuppressWarnings("boxing")
  public MCodeConv64To16() {
    // @formatter:off
    _binaryCode.addBinaryCode(0x3f,//;;;;;;;lis r26,0
                              0x40,
                              0x00,
                              0x00,
                              0x73,//;;;;;;;andi. r31,r31,65535
                              0xff,
                              0xff,
                              0xff);
    // @formatter:on
    _location.setLength(_binaryCode.size());
  }

  /**
   * No per-icode work; the output is fixed at construction.
   */
  @Override
  public void generateCode(final IIcode icode) throws InternalCompilerBackendException {
  }

}
