package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert;

import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.ErrorSystemFunctionHandlerR11;
import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvLRealToNum;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

import java.nio.ByteOrder;

/**
 * Machine code for the type conversion of LREAL (double) to some integer number.
 * 
 */
public class MCodeConvLRealToNum extends AMCodeConvLRealToNum {

  /**
   * DINT: the LREAL in f31 is range-checked before fctiw. The two bounds are built as a high word
   * at 4(r1) and a low word at 8(r1), then read by the big-endian lfd. The upper bound
   * 0x41DFFFFFFFE00000 is 2147483647.5 and the lower bound 0xC1E0000000100000 is -2147483648.5.
   * bge skips 14 instructions and blt skips 5, both landing on addi r11,r0,9. Inserting an
   * instruction between them requires recomputing both offsets.
   */
  @Override
  public void generateCodeForDInt(final AICodeWithDatatype icode) throws InternalCompilerBackendException {
    // A ClassCastException is thrown if the icode does not implement IErrorSystemFunctionProvider.
    // The provider is passed to the error handler code.
    final IErrorSystemFunctionProvider provider = (IErrorSystemFunctionProvider) icode;
    // load upper DINT limit into f0
    // @formatter:off
    _binaryCode.addBinaryCode(0x3d, 0x80, 0x41, 0xdf, //;;;;;;;lis r12,16863
                              0x61, 0x8c, 0xff, 0xff, //;;;;;;;ori r12,65535
                              0x91, 0x81, 0x00, 0x04, //;;;;;;;stw r12,4(r1)
                              0x3d, 0x80, 0xff, 0xe0, //;;;;;;;lis r12,-32
                              0x61, 0x8c, 0x00, 0x00, //;;;;;;;ori r12,0
                              0x91, 0x81, 0x00, 0x08, //;;;;;;;stw r12,8(r1)
                              0xc8, 0x01, 0x00, 0x04, //;;;;;;;lfd f0,4(r1)
                              //
                              // compare to maximum existing DINT value
                              0xfc, 0x9f, 0x00, 0x00, //;;;;;;;fcmpu cr1,f31,f0
                              0x40, 0x84, 0x00, 0x38, //;;;;;;;bge cr1,..1f
                              // check if LREAL value is less than the minimum DINT value
                              0x3d, 0x80, 0xc1, 0xe0, //;;;;;;;lis r12,-15904
                              0x61, 0x8c, 0x00, 0x00, //;;;;;;;ori r12,0
                              0x91, 0x81, 0x00, 0x04, //;;;;;;;stw r12,4(r1)
                              0x3d, 0x80, 0x00, 0x10, //;;;;;;;lis r12,16
                              0x61, 0x8c, 0x00, 0x00, //;;;;;;;ori r12,0
                              0x91, 0x81, 0x00, 0x08, //;;;;;;;stw r12,8(r1)
                              0xc8, 0x01, 0x00, 0x04, //;;;;;;;lfd f0,4(r1)
                              0xfc, 0x9f, 0x00, 0x00, //;;;;;;;fcmpu cr1,f31,f0
                              0x41, 0x84, 0x00, 0x14, //;;;;;;;blt cr1,..1f
                              // value in range
                              0xfc, 0x00, 0xf8, 0x1d, //;;;;;;;fctiw. f0,f31
                              0xd8, 0x01, 0x00, 0x04, //;;;;;;;stfd f0,4(r1)
                              0x83, 0xe1, 0x00, 0x08, //;;;;;;;lwz r31,8(r1)
                              0x48, 0x00, 0x00, 0x00, //;;;;;;;b ..2
                              //..1f:
                              // recover from errors
                              0x39, 0x60, 0x00, 0x09  //;;;;;;;addi r11,r0,9

    /// @formatter:on
    );

    // remember patch location of branch offset
    final int patchLocationDInt = _binaryCode.size() - 6;

    // error system function
    new ErrorSystemFunctionHandlerR11(this).createCode(provider);

    // patch branch address
    patchBranchOffset(patchLocationDInt, _binaryCode.size());

    // The length is set after the handler code and the patch, so it also covers the error path.
    _location.setLength(_binaryCode.size());
  }

  /**
   * INT: fctiw. runs first. The LREAL is not pre-checked here, so fctiw. saturates out-of-range
   * values to 0x7FFFFFFF or 0x80000000, and these still fail the 16-bit checks. Signed cmpw tests
   * r31 against 32767 and 0xFFFF8000 (-32768). bgt skips 9 instructions and blt skips 5 to reach
   * the error entry. In range, and keeps the low 16 bits, so -1 becomes 0x0000FFFF.
   */
  @Override
  public void generateCodeForInt(final AICodeWithDatatype icode) throws InternalCompilerBackendException {
    final IErrorSystemFunctionProvider provider = (IErrorSystemFunctionProvider) icode;
    // @formatter:off
    _binaryCode.addBinaryCode(0xfc, 0x00, 0xf8, 0x1d, // ;;;;;;;fctiw. f0,f31
                              0xd8, 0x01, 0x00, 0x04, // ;;;;;;;stfd f0,4(r1)
                              0x83, 0xe1, 0x00, 0x08, // ;;;;;;;lwz r31,8(r1)
                              // compare to maximum existing INT value
                              // check if r31 > 32767
                              0x3d, 0x80, 0x00, 0x00, // ;;;;;;;lis r12,0
                              0x61, 0x8c, 0x7f, 0xff, // ;;;;;;;ori r12,32767
                              0x7c, 0x1f, 0x60, 0x00, // ;;;;;;;cmpw r31,r12
                              0x41, 0x81, 0x00, 0x24, // bgt ..1f
                              // check if r31 < -32768
                              0x3d, 0x80, 0xff, 0xff, //;;;;;;;lis r12,-1
                              0x61, 0x8c, 0x80, 0x00, //;;;;;;;ori r12,32768
                              0x7c, 0x1f, 0x60, 0x00, //;;;;;;;cmpw r31,r12
                              0x41, 0x80, 0x00, 0x14, // blt ..1f
                              // value in range, keep the lower 16 bits
                              0x3d, 0x80, 0x00, 0x00, //;;;;;;;lis r12,0
                              0x61, 0x8c, 0xff, 0xff, //;;;;;;;ori r12,65535
                              0x7f, 0xff, 0x60, 0x38, //;;;;;;;and r31,r31,r12
                              0x48, 0x00, 0x00, 0x00, //, b ..2
                              // ..1f
                              // recover from errors
                              0x39, 0x60, 0x00, 0x09  //;;;;;;;addi r11,r0,9
                             );
    // @formatter:on

    // remember patch location of branch offset
    final int patchLocationInt = _binaryCode.size() - 6;

    // error system function
    new ErrorSystemFunctionHandlerR11(this).createCode(provider);

    // patch branch address
    patchBranchOffset(patchLocationInt, _binaryCode.size());

    _location.setLength(_binaryCode.size());
  }

  /**
   * SINT: same scheme as INT, with bounds 127 and 0xFFFFFF80 (-128). The fixed offsets 0x1c and
   * 0x0c reach the error entry; recompute them if instructions change. andi. keeps the low 8 bits,
   * so -2 leaves 0xFE in r31.
   */
  @Override
  public void generateCodeForSInt(final AICodeWithDatatype icode) throws InternalCompilerBackendException {
    final IErrorSystemFunctionProvider provider = (IErrorSystemFunctionProvider) icode;
    // @formatter:off
    _binaryCode.addBinaryCode(0xfc, 0x00, 0xf8, 0x1d, // ;;;;;;;fctiw. f0,f31
                              0xd8, 0x01, 0x00, 0x04, // ;;;;;;;stfd f0,4(r1)
                              0x83, 0xe1, 0x00, 0x08, // ;;;;;;;lwz r31,8(r1)
                              // compare to maximum existing SINT value
                              // check if r31 > 0x7f
                              0x3d, 0x80, 0x00, 0x00, // ;;;;;;;lis r12,0
                              0x61, 0x8c, 0x00, 0x7f, // ;;;;;;;ori r12,127
                              0x7c, 0x1f, 0x60, 0x00, // ;;;;;;;cmpw r31,r12
                              0x41, 0x81, 0x00, 0x1c, // bgt ..1f
                              // check if r31 < -0x80
                              0x3d, 0x80, 0xff, 0xff, //;;;;;;;lis r12,-1
                              0x61, 0x8c, 0xff, 0x80, //;;;;;;;ori r12,65408
                              0x7c, 0x1f, 0x60, 0x00, //;;;;;;;cmpw r31,r12
                              0x41, 0x80, 0x00, 0x0c, // blt ..1f
                              // value in range, keep the lower 8 bits
                              0x73, 0xff, 0x00, 0xff, //;;;;;;;andi. r31,r31,255
                              0x48, 0x00, 0x00, 0x00, // b ..2
                              // ..1f
                              // recover from errors
                              0x39, 0x60, 0x00, 0x09  //;;;;;;;addi r11,r0,9
    );
    // @formatter:on

    // remember patch location of branch offset
    final int patchLocationSInt = _binaryCode.size() - 6;

    // error system function
    new ErrorSystemFunctionHandlerR11(this).createCode(provider);

    // patch branch offset
    patchBranchOffset(patchLocationSInt, _binaryCode.size());

    _location.setLength(_binaryCode.size());
  }

  /**
   * UINT: cmplw compares unsigned, so a negative result such as -1 (0xFFFFFFFF) is above 65535 and
   * takes the first branch to the error entry. In range, no masking is needed because the word
   * already fits in 16 bits.
   */
  @Override
  public void generateCodeForUInt(final AICodeWithDatatype icode) throws InternalCompilerBackendException {
    final IErrorSystemFunctionProvider provider = (IErrorSystemFunctionProvider) icode;
    // @formatter:off
    _binaryCode.addBinaryCode(0xfc, 0x00, 0xf8, 0x1d, //;;;;;;;fctiw. f0,f31
                              0xd8, 0x01, 0x00, 0x04, //;;;;;;;stfd f0,4(r1)
                              0x83, 0xe1, 0x00, 0x08, //;;;;;;;lwz r31,8(r1)
                              //
                              // compare to maximum existing UINT value
                              // check if r31 > 0xffff
                              0x3d, 0x80, 0x00, 0x00, //;;;;;;;lis r12,0
                              0x61, 0x8c, 0xff, 0xff, //;;;;;;;ori r12,65535
                              0x7c, 0x1f, 0x60, 0x40, //;;;;;;;cmplw r31,r12
                              0x41, 0x81, 0x00, 0x18, // bgt ..1f
                              // check if r31 < 0
                              0x3d, 0x80, 0x00, 0x00, //;;;;;;;lis r12,0
                              0x61, 0x8c, 0x00, 0x00, //;;;;;;;ori r12,0
                              0x7c, 0x1f, 0x60, 0x40, //;;;;;;;cmplw r31,r12
                              0x41, 0x80, 0x00, 0x08, // blt ..1f
                              // 0..0xffff
                              0x48, 0x00, 0x00, 0x00, //, b ..2
                              // ..1f
                              // recover from errors
                              0x39, 0x60, 0x00, 0x09  //;;;;;;;addi r11,r0,9
    );
    // @formatter:on
    // remember patch location of branch offset
    final int patchLocationUInt = _binaryCode.size() - 6;

    // error system function
    new ErrorSystemFunctionHandlerR11(this).createCode(provider);

    // patch branch address
    patchBranchOffset(patchLocationUInt, _binaryCode.size());

    _location.setLength(_binaryCode.size());
  }

  /**
   * USINT: same as UINT with limit 255. 256.0 gives 0x100 and goes to the error entry; 200.0
   * leaves 200 in r31.
   */
  @Override
  public void generateCodeForUSInt(final AICodeWithDatatype icode) throws InternalCompilerBackendException {

    final IErrorSystemFunctionProvider provider = (IErrorSystemFunctionProvider) icode;
    // @formatter:off
    _binaryCode.addBinaryCode(0xfc, 0x00, 0xf8, 0x1d, // ;;;;;;;fctiw. f0,f31
                              0xd8, 0x01, 0x00, 0x04, // ;;;;;;;stfd f0,4(r1)
                              0x83, 0xe1, 0x00, 0x08, // ;;;;;;;lwz r31,8(r1)
                              //
                              // compare to maximum existing USINT value
                              // check if r31 > 0xff
                              0x3d, 0x80, 0x00, 0x00, // ;;;;;;;lis r12,0
                              0x61, 0x8c, 0x00, 0xff, // ;;;;;;;ori r12,255
                              0x7c, 0x1f, 0x60, 0x40, // ;;;;;;;cmplw r31,r12
                              0x41, 0x81, 0x00, 0x18, // bgt ..1f
                              // check if r31 < 0x0
                              0x3d, 0x80, 0x00, 0x00, // ;;;;;;;lis r12,0
                              0x61, 0x8c, 0x00, 0x00, // ;;;;;;;ori r12,0
                              0x7c, 0x1f, 0x60, 0x40, // ;;;;;;;cmplw r31,r12
                              0x41, 0x80, 0x00, 0x08, // blt ..1f
                              // 0..0xff
                              0x48, 0x00, 0x00, 0x00, // b ..2
                              // ..1f
                              // recover from errors
                              0x39, 0x60, 0x00, 0x09 // ;;;;;;;addi r11,r0,9
    );
    // @formatter:on

    // remember patch location of branch offset
    final int patchLocationUSInt = _binaryCode.size() - 6;

    // error system function
    new ErrorSystemFunctionHandlerR11(this).createCode(provider);

    // patch branch address
    patchBranchOffset(patchLocationUSInt, _binaryCode.size());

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
    // startOffset is the third byte of the branch word. Callers pass size() - 6 because b ..2 and
    // the 4-byte addi r11 are the last 8 bytes. endOffset - startOffset + 2 is therefore the
    // distance from the branch instruction to the first byte after the handler code. Only the low
    // two bytes of the big-endian distance are written, so the distance must stay below 0x10000. &
    // 0xfc keeps AA and LK zero. Example: b at 100, start 102, end 140 gives 40, bytes 0x00 0x28.
    _binaryCode.patchCode(startOffset, branchCode[2], branchCode[3] & 0xfc);
  }

}
