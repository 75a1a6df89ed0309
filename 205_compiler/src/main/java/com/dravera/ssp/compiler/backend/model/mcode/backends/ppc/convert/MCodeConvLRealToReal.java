package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert;

import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.ErrorSystemFunctionHandlerR11;
import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvLRealToReal;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

import java.nio.ByteOrder;

/**
 * Machine code for the type conversion for double to float.
 *
 */
public class MCodeConvLRealToReal extends AMCodeConvLRealToReal {

  private static final long serialVersionUID = -9033606485837295812L;

  @Override
  public void generateCode(final IIcode icode) throws InternalCompilerBackendException {
    final IErrorSystemFunctionProvider provider = (IErrorSystemFunctionProvider) icode;

    // @formatter:off
    // remember patch location of branch offset
    final int patchLocationNORMAL = _binaryCode.size() + 6;
    // patchLocationNORMAL is taken before appending. bge is the second instruction, so its
    // displacement bytes begin 6 bytes in, and the fixed 0x3c is overwritten by the patch.
    _binaryCode.addBinaryCode(0xff, 0xe0, 0xf8, 0x19, // frsp. f31,f31
                              0x40, 0xa4, 0x00, 0x3c, // bge cr1,..1f  no floating point exception
                              0xfc, 0x20, 0x04, 0x8e, // mffs f1
                              0xd8, 0x21, 0x00, 0x04, // stfd f1,4(r1)
                              0x81, 0x81, 0x00, 0x08, // lwz r12,8(r1)
                              0x3d, 0x60, 0x10, 0x00, // lis r11,4096
                              0x7d, 0x6b, 0x60, 0x39, // and. r11,r11,r12  overflow bit of the FPSCR
                              0x41, 0xa2, 0x00, 0x24, // beq ..1f
                              // overflow: result is 0
                              0x39, 0x60, 0x00, 0x09, // addi r11,r0,9
                              0x39, 0x80, 0x00, 0x00, // addi  r12,r0,0
                              0x91, 0x81, 0x00, 0x08, // stw r12,8(r1)
                              0xc3, 0xe1, 0x00, 0x08  // lfs f31,8(r1)
                             );
    // @formatter:on

    // remember patch location of the overflow branch offset
    final int patchLocationERROR = _binaryCode.size() - 18;

    // error system function
    new ErrorSystemFunctionHandlerR11(this).createCode(provider);

    // patch branch offsets
    patchBranchOffset(patchLocationNORMAL, _binaryCode.size());
    // Both branches are patched to land after the handler: bge when frsp. raised no exception, and
    // beq when the FPSCR overflow bit is clear. Four 4-byte instructions follow beq, so size() -
    // 18 is its third byte. A conditional displacement must stay below 0x8000.
    patchBranchOffset(patchLocationERROR, _binaryCode.size());
    _location.setLength(_binaryCode.size());
  }

  /**
   * Patches the branch instruction with corresponding branch address.
   * 
   * @param startOffset
   *          for branch offset calculation
   * @param endOffset
   *          end address of branch offset
   */
  private void patchBranchOffset(final int startOffset, final int endOffset) {
    // patch branch address
    final int[] branchCode = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, endOffset - startOffset + 2);
    // The offset is relative to the branch instruction, two bytes before startOffset. & 0xfc
    // clears AA and LK.
    _binaryCode.patchCode(startOffset, branchCode[2], branchCode[3] & 0xfc);
  }

}
