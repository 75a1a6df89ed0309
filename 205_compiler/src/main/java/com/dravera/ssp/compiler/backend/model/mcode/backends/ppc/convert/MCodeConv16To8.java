/*
 * Supplies the fixed machine code for narrowing UINT to USINT: the constructor appends one
 * four-byte word, identical to the word MCodeConv64To8 labels andi. r31,r31,255, and then records
 * its length.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConv16To8;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * Machine code for the type conversion UINT to USINT. <br>
 * <br>
 * 
 */
public class MCodeConv16To8 extends AMCodeConv16To8 {

  private static final long serialVersionUID = -4588517741781773023L;

  /**
   * Constructor.
   */
  @SuppressWarnings("boxing")
  public MCodeConv16To8() {
    // @formatter:off
    _binaryCode.addBinaryCode(0x73,
                              0xff,
                              0,
                              0xff);
    // @formatter:on
    _location.setLength(_binaryCode.size());
  }

  /**
   * All bytes come from the constructor, so icode is ignored here and nothing is appended.
   */
  @Override
  public void generateCode(final IIcode icode) {
  }

}
