/*
 * Emits the ULINT-to-USINT sequence in the constructor. First, lis r26,0 sets r26 to zero. Then
 * andi. r31,r31,255 keeps only the low 8 bits of r31, so 0x1234 becomes 0x34. Setting the length
 * after appending makes it 8 bytes.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConv64To8;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * Machine code for the type conversion ULINT to USINT. <br>
 * <br>
 * 
 */
public class MCodeConv64To8 extends AMCodeConv64To8 {

  /**
   * Version number for Java serialization; changing it makes earlier serialized forms of this
   * class unreadable.
   */
  private static final long serialVersionUID = -4311039264745119673L;

  /**
   * Constructor.
   */
  @SuppressWarnings("boxing")
  public MCodeConv64To8() {
    // @formatter:off
    _binaryCode.addBinaryCode(0x3f,//;;;;;;;lis r26,0
                              0x40,
                              0x00,
                              0x00,
                              0x73,//;;;;;;;andi. r31,r31,255
                              0xff,
                              0x00,
                              0xff);
    // @formatter:on
    _location.setLength(_binaryCode.size());
  }

  @Override
  public void generateCode(final IIcode icode) throws InternalCompilerBackendException {
  }

}
