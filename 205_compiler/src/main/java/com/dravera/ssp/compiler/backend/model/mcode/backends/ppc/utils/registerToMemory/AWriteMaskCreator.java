/*
 * Abstract base that builds code for a WriteMaskICode. Each integer width puts together three
 * parts in order: an address section, a fixed three-word sequence from createMaskSequence, and one
 * or two store words. The address section comes from a subclass through createShortOffsetCode or
 * createLongOffsetCode. The patch helpers are protected so that subclasses can fill offsets into
 * their own address templates.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.registerToMemory;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteMaskICode;

import java.nio.ByteOrder;

public abstract class AWriteMaskCreator implements IReadAndWriteCodeCreator<WriteMaskICode> {

  @Override
  public IMCodeBinary makeCodeFor8Bit(WriteMaskICode iCode) {
    // The address binary is created first and the later parts are appended to it, so that object
    // is the one returned.
    IMCodeBinary result = createMaskAddressCode(iCode);
    result.addBinaryCode(createMaskSequence(false));
    result.addBinaryCode(0x99, 0x6C, 0x00, 0x00);
    return result;
  }

  @Override
  public IMCodeBinary makeCodeFor16Bit(WriteMaskICode iCode) {
    IMCodeBinary result = createMaskAddressCode(iCode);
    result.addBinaryCode(createMaskSequence(false));
    result.addBinaryCode(0xB1, 0x6C, 0x00, 0x00);
    return result;
  }

  @Override
  public IMCodeBinary makeCodeFor32Bit(WriteMaskICode iCode) {
    IMCodeBinary result = createMaskAddressCode(iCode);
    result.addBinaryCode(createMaskSequence(false));
    result.addBinaryCode(0x91, 0x6C, 0x00, 0x00);
    return result;
  }

  @Override
  public IMCodeBinary makeCodeFor64Bit(WriteMaskICode iCode) {
    IMCodeBinary result = createMaskAddressCode(iCode);
    // The 64-bit form asks for the is64 sequence and ends with two store words that differ only in
    // their last byte, 0 and 4.
    result.addBinaryCode(createMaskSequence(true));
    result.addBinaryCode(0x91, 0x6C, 0x00, 0x00,
                          0x91, 0x6C, 0x00, 0x04);
    return result;
  }

  @Override
  public IMCodeBinary makeCodeForFloat(WriteMaskICode iCode) {
    return null;
  }

  @Override
  public IMCodeBinary makeCodeForDouble(WriteMaskICode iCode) {
    return null;
  }


  private IMCodeBinary createMaskAddressCode(WriteMaskICode iCode) {
    // The offset is shifted by 4 before the range test, so a variable offset of 32764 already
    // becomes 32768 and selects createLongOffsetCode.
    long offset = iCode.getVariableOffset() + 4;
    if (offset >= -32768L && offset <= 32767L) {
      return createShortOffsetCode(offset);
    } else {
      return createLongOffsetCode(offset);
    }
  }

  private IMCodeBinary createMaskSequence(boolean is64) {
    // A new binary is built on each call, so sequences appended for different instructions never
    // share bytes.
    IMCodeBinary result = new MCodeBinary(0x7D, 0x8C, 0x63, 0x79);
    // Only the second word depends on is64; the first and third words are the same for every
    // width.
    if(is64) {
      result.addBinaryCode(0x41, 0x82, 0x00, 0x10);
    } else {
      result.addBinaryCode(0x41, 0x82, 0x00, 0x0C);
    }
    result.addBinaryCode(0x39, 0x60, 0xFF, 0xFF);
    return result;
  }

  protected void patchLowHalf(IMCodeBinary binary, int index, long value) {
    int[] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, value);
    binary.patchCode(index, bytes[2], bytes[3]);
  }

  protected void patchFullOffset(IMCodeBinary binary, int index, long value) {
    int[] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, value);
    binary.patchCode(index, bytes[0], bytes[1]);
    binary.patchCode(index+4, bytes[2], bytes[3]);
  }


  /**
   * Receives the shifted offset, which is already known to lie within -32768..32767.
   */
  protected abstract IMCodeBinary createShortOffsetCode(long offset);

  /**
   * Receives a shifted offset that createMaskAddressCode found outside the signed 16-bit range.
   */
  protected abstract IMCodeBinary createLongOffsetCode(long offset);

}
