/*
 * Supplies the fixed machine code for narrowing UDINT to USINT. The constructor appends the same
 * four bytes that MCodeConv16To8 emits, then sets the location length to the buffer size.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConv32To8;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * Machine code for the type conversion UDINT to USINT. <br>
 * <br>
 * 
 */
public class MCodeConv32To8 extends AMCodeConv32To8 {

  static final private long serialVersionUID = 4670157142577509676L;

  /**
   * Constructor.
   */
  @SuppressWarnings("boxing")
  public MCodeConv32To8() {
    // @formatter:off
    _binaryCode.addBinaryCode(0x73,
                              0xff,
                              0,
                              0xff);
    // @formatter:on
    _location.setLength(_binaryCode.size());
  }

  /**
   * The empty body reads nothing from icode and never throws the declared exception.
   */
  @Override
  public void generateCode(final IIcode icode) throws InternalCompilerBackendException {
  }

}
