/*
 * Builds machine code that reads a stack variable for a ReadMemoryToRegisterICode, with one method
 * per operand width and one each for float and double. Every method takes the variable offset and
 * picks one of two fixed templates. A single four-byte word is used when the offset fits a signed
 * 16-bit displacement. Otherwise a three-word form is used, and its first two words carry the
 * offset split into two 16-bit halves. The template is appended to a fresh MCodeBinary before
 * patchLowHalf or patchFullOffset overwrite its zeroed bytes, so that order must be kept.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.memoryToRegister;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ReadMemoryToRegisterICode;

import java.nio.ByteOrder;

public class StackToTempCreator implements IReadAndWriteCodeCreator<ReadMemoryToRegisterICode> {
  public StackToTempCreator() {

  }

  @Override
  public IMCodeBinary makeCodeFor8Bit(ReadMemoryToRegisterICode iCode) {
    IMCodeBinary result = new MCodeBinary();
    long offset = iCode.getVariableOffset();
    // These bounds are the signed 16-bit range, so offset 32767 stays in the one-word form and
    // offset 32768 falls through to the three-word form.
    if (offset >= -32768L && offset <= 32767L) {
      result.addBinaryCode(0x88, 0x16, 0x00, 0x00);
      // Index 2 is the second half of the only word, so the patch fills bytes 2 and 3 and leaves
      // the leading opcode bytes alone.
      patchLowHalf(result, 2, offset);
    } else {
      result.addBinaryCode(0x3D, 0x60, 0x00, 0x00,
          0x61, 0x6B, 0x00, 0x00,
          0x7C, 0x16, 0x58, 0xAE);
      // Only the first two words receive offset bytes; the third word is emitted unchanged for
      // every offset.
      patchFullOffset(result, 2, offset);
    }
    return result;
  }

  @Override
  public IMCodeBinary makeCodeFor16Bit(ReadMemoryToRegisterICode iCode) {
    IMCodeBinary result = new MCodeBinary();
    long offset = iCode.getVariableOffset();
    if (offset >= -32768L && offset <= 32767L) {
      result.addBinaryCode(0xA0, 0x16, 0x00, 0x00);
      patchLowHalf(result, 2, offset);
    } else {
      result.addBinaryCode(0x3D, 0x60, 0x00, 0x00,
          0x61, 0x6B, 0x00, 0x00,
          0x7C, 0x16, 0x5A, 0x2E);
      patchFullOffset(result, 2, offset);
    }
    return result;
  }

  @Override
  public IMCodeBinary makeCodeFor32Bit(ReadMemoryToRegisterICode iCode) {
    IMCodeBinary result = new MCodeBinary();
    long offset = iCode.getVariableOffset();
    if (offset >= -32768L && offset <= 32767L) {
      result.addBinaryCode(0x80, 0x16, 0x00, 0x00);
      patchLowHalf(result, 2, offset);
    } else {
      result.addBinaryCode(0x3D, 0x60, 0x00, 0x00,
          0x61, 0x6B, 0x00, 0x00,
          0x7C, 0x16, 0x58, 0x2E);
      patchFullOffset(result, 2, offset);
    }
    return result;
  }

  @Override
  public IMCodeBinary makeCodeFor64Bit(ReadMemoryToRegisterICode iCode) {
    long offset = iCode.getVariableOffset();
    IMCodeBinary result = new MCodeBinary();
    // both halves (offset and offset + 4) must fit into a signed 16-bit displacement
    if (offset >= -32768L && offset <= 32763L) {
      result.addBinaryCode(0x83, 0x36, 0x00, 0x00,
          0x80, 0x16, 0x00, 0x00);
      patchLowHalf(result, 2, offset);
      // The second word gets offset + 4, so the two accesses cover eight consecutive bytes; offset
      // 32764 is kept out of this branch because its second half would need 32768.
      patchLowHalf(result, 6, offset + 4);
    } else {
      result.addBinaryCode(0x3D, 0x60, 0x00, 0x00,
          0x61, 0x6B, 0x00, 0x00,
          0x7F, 0x36, 0x58, 0x2E,
          0x39, 0x6B, 0x00, 0x04,
          0x7C, 0x16, 0x58, 0x2E);
      // patchFullOffset fills only words one and two; words three to five keep their template
      // bytes for every offset.
      patchFullOffset(result, 2, offset);
    }
    return result;
  }

  /**
   * Copies entries 2 and 3 of ByteOrderer's big-endian array into the two bytes starting at index;
   * callers pass only offsets already range-checked.
   */
  private void patchLowHalf(IMCodeBinary binary, int index, long value) {
    int[] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, value);
    binary.patchCode(index, bytes[2], bytes[3]);
  }

  /**
   * Entries 0 and 1 go to index and entries 2 and 3 go to index + 4, which is the same byte
   * position one four-byte word later.
   */
  private void patchFullOffset(IMCodeBinary binary, int index, long value) {
    int[] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, value);
    binary.patchCode(index, bytes[0], bytes[1]);
    binary.patchCode(index + 4, bytes[2], bytes[3]);
  }



  @Override
  public IMCodeBinary makeCodeForFloat(ReadMemoryToRegisterICode iCode) {
    IMCodeBinary result = new MCodeBinary();
    long offset = iCode.getVariableOffset();
    if (offset >= -32768L && offset <= 32767L) {
      result.addBinaryCode(0xC0, 0x16, 0x00, 0x00);
      // The floating-point variants use the same short/long choice and patch positions as the
      // integer widths; only the template bytes differ.
      patchLowHalf(result, 2, offset);
    } else {
      result.addBinaryCode(0x3D, 0x60, 0x00, 0x00,
          0x61, 0x6B, 0x00, 0x00,
          0x7C, 0x16, 0x5C, 0x2E);
      patchFullOffset(result, 2, offset);
    }

    return result;
  }

  @Override
  public IMCodeBinary makeCodeForDouble(ReadMemoryToRegisterICode iCode) {
    IMCodeBinary result = new MCodeBinary();
    long offset = iCode.getVariableOffset();
    if (offset >= -32768L && offset <= 32767L) {
      result.addBinaryCode(0xC8, 0x16, 0x00, 0x00);
      patchLowHalf(result, 2, offset);
    } else {
      result.addBinaryCode(0x3D, 0x60, 0x00, 0x00,
          0x61, 0x6B, 0x00, 0x00,
          0x7C, 0x16, 0x5C, 0xAE);
      patchFullOffset(result, 2, offset);
    }

    return result;
  }
}
