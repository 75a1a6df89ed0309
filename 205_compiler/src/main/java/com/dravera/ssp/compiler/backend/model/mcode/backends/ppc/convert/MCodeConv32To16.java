/*
 * Supplies the fixed machine code for narrowing UDINT to UINT: the constructor appends one
 * four-byte word, identical to the word MCodeConv64To16 labels andi. r31,r31,65535, and then
 * records its length.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConv32To16;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * Machine code for the type conversion UDINT to UINT. <br>
 * <br>
 * 
 */

public class MCodeConv32To16 extends AMCodeConv32To16 {

  static final private long serialVersionUID = 2266218598355430706L;

  /**
   * Constructor.
   */
  @SuppressWarnings("boxing")
  public MCodeConv32To16() {
    // @formatter:off
    _binaryCode.addBinaryCode(0x73,
                              0xff,
                              0xff,
                              0xff);
    // @formatter:on
    _location.setLength(_binaryCode.size());
  }

  /**
   * Nothing is emitted here; the word appended by the constructor is the whole conversion.
   */
  @Override
  public void generateCode(final IIcode icode) {
  }

}
