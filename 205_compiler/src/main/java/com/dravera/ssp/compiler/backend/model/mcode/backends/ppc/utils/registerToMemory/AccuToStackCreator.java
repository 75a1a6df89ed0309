/*
 * Builds store code for a WriteRegisterToMemoryICode aimed at the stack. Its structure matches the
 * heap store creator, with different template bytes. For the 8-, 16- and 32-bit, float and double
 * widths, each method reloads both template fields and then calls buildStoreCode. That method
 * chooses the template by the signed 16-bit range of the offset, patches it, and returns it.
 * makeCodeFor64Bit instead emits two stores into its own binary, at offset and offset + 4.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.registerToMemory;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteRegisterToMemoryICode;

import java.nio.ByteOrder;

public class AccuToStackCreator implements IReadAndWriteCodeCreator<WriteRegisterToMemoryICode> {
  /**
   * Holds the one-word template set by the latest call; buildStoreCode patches and returns this
   * very object.
   */
  private IMCodeBinary shortOffsetCode;
  private IMCodeBinary longOffsetCode;

  public AccuToStackCreator() {
    shortOffsetCode = new MCodeBinary();
    longOffsetCode = new MCodeBinary();
  }

  @Override
  public IMCodeBinary makeCodeFor8Bit(WriteRegisterToMemoryICode accuToStackICode) {
    // The long template must be set as well, because buildStoreCode can pick either one depending
    // on the offset.
    setShortOffsetCode(0x9B, 0xF6, 0x00, 0x00);
    setLongOffsetCode(0x3D, 0x60, 0x00, 0x00,
        0x61, 0x6B, 0x00, 0x00,
        0x7F, 0xF6, 0x59, 0xAE);
    return buildStoreCode(accuToStackICode);
  }

  @Override
  public IMCodeBinary makeCodeFor16Bit(WriteRegisterToMemoryICode iCode) {
    setShortOffsetCode(0xB3, 0xF6, 0x00, 0x00);
    setLongOffsetCode(0x3D, 0x60, 0x00, 0x00,
        0x61, 0x6B, 0x00, 0x00,
        0x7F, 0xF6, 0x5B, 0x2E);
    return buildStoreCode(iCode);
  }

  @Override
  public IMCodeBinary makeCodeFor32Bit(WriteRegisterToMemoryICode iCode) {
    setShortOffsetCode(0x93, 0xF6, 0x00, 0x00);
    setLongOffsetCode(0x3D, 0x60, 0x00, 0x00,
        0x61, 0x6B, 0x00, 0x00,
        0x7F, 0xF6, 0x59, 0x2E);
    return buildStoreCode(iCode);
  }

  @Override
  public IMCodeBinary makeCodeFor64Bit(WriteRegisterToMemoryICode iCode) {
    IMCodeBinary result = new MCodeBinary();
    long offset = iCode.getVariableOffset();
    // both halves (offset and offset + 4) must fit into a signed 16-bit displacement
    if (offset >= -32768L && offset <= 32763L) {
      result.addBinaryCode(0x93, 0x56, 0x00, 0x00,
          0x93, 0xF6, 0x00, 0x00);
      patchLowHalf(result, 2, offset);
      // Two stores cover eight bytes; the second displacement is offset + 4, which is why the
      // bound above stops at 32763.
      patchLowHalf(result, 6, offset + 4);
    } else {
      result.addBinaryCode(0x3D, 0x60, 0x00, 0x00,
          0x61, 0x6B, 0x00, 0x00,
          0x7F, 0x56, 0x59, 0x2E,
          0x39, 0x6B, 0x00, 0x04,
          0x7F, 0xF6, 0x59, 0x2E);
      // A single patchFullOffset call places the offset; the later words reuse the computed
      // address without further patching.
      patchFullOffset(result, 2, offset);
    }
    return result;
  }

  @Override
  public IMCodeBinary makeCodeForFloat(WriteRegisterToMemoryICode iCode) {
    setShortOffsetCode(0xD3, 0xF6, 0x00, 0x00);
    setLongOffsetCode(0x3D, 0x60, 0x00, 0x00,
        0x61, 0x6B, 0x00, 0x00,
        0x7F, 0xF6, 0x5D, 0x2E);
    return buildStoreCode(iCode);
  }

  @Override
  public IMCodeBinary makeCodeForDouble(WriteRegisterToMemoryICode iCode) {
    setShortOffsetCode(0xDB, 0xF6, 0x00, 0x00);
    setLongOffsetCode(0x3D, 0x60, 0x00, 0x00,
        0x61, 0x6B, 0x00, 0x00,
        0x7F, 0xF6, 0x5D, 0xAE);
    return buildStoreCode(iCode);
  }

  private IMCodeBinary buildStoreCode(WriteRegisterToMemoryICode iCode) {
    long offset = iCode.getVariableOffset();
    IMCodeBinary code = null;
    // For example, offset -8 passes the range test and only bytes 2 and 3 of the one word are
    // rewritten, while offset -40000 fails it and the three-word template is patched at indices 2
    // and 6.
    if (isShortOffset(offset)) {
      code = shortOffsetCode;
      patchLowHalf(code, 2, offset);
    } else {
      code = longOffsetCode;
      patchFullOffset(code, 2, offset);
    }
    return code;
  }

  private boolean isShortOffset(long offset) {
    // Both bounds are inclusive, so -32768 and 32767 still use the one-word template.
    return offset >= -32768L && offset <= 32767L;
  }

  private void patchLowHalf(IMCodeBinary binary, int index, long value) {
    int[] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, value);
    // Entries 2 and 3 of ByteOrderer's big-endian array become the two bytes at index.
    binary.patchCode(index, bytes[2], bytes[3]);
  }

  private void patchFullOffset(IMCodeBinary binary, int index, long value) {
    // Puts entries 0 and 1 at index and entries 2 and 3 one word later, at index + 4.
    int[] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, value);
    binary.patchCode(index, bytes[0], bytes[1]);
    binary.patchCode(index + 4, bytes[2], bytes[3]);
  }

  private void setShortOffsetCode(Integer... codes) {
    // A new object is created on every call, so an earlier result handed to a caller is never
    // patched again.
    shortOffsetCode = new MCodeBinary(codes);
  }

  private void setLongOffsetCode(Integer... codes) {
    longOffsetCode = new MCodeBinary(codes);
  }
}
