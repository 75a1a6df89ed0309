/*
 * Builds store code for a WriteRegisterToMemoryICode at each width. Every width except 64-bit
 * first installs two fresh templates into shortOffsetCode and longOffsetCode. buildStoreCode then
 * reads the variable offset, picks the one-word template if it fits a signed 16-bit displacement
 * and the three-word one otherwise, patches it, and returns that field's object. The 64-bit path
 * builds its own binary with two stores at offset and offset + 4. buildStoreCode uses whatever the
 * fields hold, so the setters must run first in each call.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.registerToMemory;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteRegisterToMemoryICode;

import java.nio.ByteOrder;

public class AccuToHeapCreator implements IReadAndWriteCodeCreator<WriteRegisterToMemoryICode> {
  /**
   * Replaced with a new instance by each non-64-bit call, so a binary already returned is not
   * changed by later calls.
   */
  private IMCodeBinary shortOffsetCode;
  private IMCodeBinary longOffsetCode;

  public AccuToHeapCreator() {
    shortOffsetCode = new MCodeBinary();
    longOffsetCode = new MCodeBinary();
  }

  @Override
  public IMCodeBinary makeCodeFor8Bit(WriteRegisterToMemoryICode iCode) {
    // Both templates are built even though buildStoreCode keeps only one of them.
    setShortOffsetCode(0x9B, 0xF8, 0x00, 0x00);
    setLongOffsetCode(0x3D, 0x60, 0x00, 0x00,
        0x61, 0x6B, 0x00, 0x00,
        0x7F, 0xF8, 0x59, 0xAE);
    return buildStoreCode(iCode);
  }

  @Override
  public IMCodeBinary makeCodeFor16Bit(WriteRegisterToMemoryICode iCode) {
    setShortOffsetCode(0xB3, 0xF8, 0x00, 0x00);
    setLongOffsetCode(0x3D, 0x60, 0x00, 0x00,
        0x61, 0x6B, 0x00, 0x00,
        0x7F, 0xF8, 0x5B, 0x2E);
    return buildStoreCode(iCode);
  }

  @Override
  public IMCodeBinary makeCodeFor32Bit(WriteRegisterToMemoryICode iCode) {
    setShortOffsetCode(0x93, 0xF8, 0x00, 0x00);
    setLongOffsetCode(0x3D, 0x60, 0x00, 0x00,
        0x61, 0x6B, 0x00, 0x00,
        0x7F, 0xF8, 0x59, 0x2E);
    return buildStoreCode(iCode);
  }

  @Override
  public IMCodeBinary makeCodeFor64Bit(WriteRegisterToMemoryICode iCode) {
    IMCodeBinary result = new MCodeBinary();
    long offset = iCode.getVariableOffset();
    // both halves (offset and offset + 4) must fit into a signed 16-bit displacement
    if (offset >= -32768L && offset <= 32763L) {
      result.addBinaryCode(0x93, 0x58, 0x00, 0x00,
          0x93, 0xF8, 0x00, 0x00);
      patchLowHalf(result, 2, offset);
      // The second store targets offset + 4; offset 32764 is excluded above because that sum would
      // reach 32768.
      patchLowHalf(result, 6, offset + 4);
    } else {
      result.addBinaryCode(0x3D, 0x60, 0x00, 0x00,
          0x61, 0x6B, 0x00, 0x00,
          0x7F, 0x58, 0x59, 0x2E,
          0x39, 0x6B, 0x00, 0x04,
          0x7F, 0xF8, 0x59, 0x2E);
      // Only words one and two carry offset bytes; the remaining three words keep their template
      // bytes.
      patchFullOffset(result, 2, offset);
    }
    return result;
  }

  @Override
  public IMCodeBinary makeCodeForFloat(WriteRegisterToMemoryICode iCode) {
    setShortOffsetCode(0xD3, 0xF8, 0x00, 0x00);
    setLongOffsetCode(0x3D, 0x60, 0x00, 0x00,
        0x61, 0x6B, 0x00, 0x00,
        0x7F, 0xF8, 0x5D, 0x2E);
    return buildStoreCode(iCode);
  }

  @Override
  public IMCodeBinary makeCodeForDouble(WriteRegisterToMemoryICode iCode) {
    setShortOffsetCode(0xDB, 0xF8, 0x00, 0x00);
    setLongOffsetCode(0x3D, 0x60, 0x00, 0x00,
        0x61, 0x6B, 0x00, 0x00,
        0x7F, 0xF8, 0x5D, 0xAE);
    return buildStoreCode(iCode);
  }

  private IMCodeBinary buildStoreCode(WriteRegisterToMemoryICode iCode) {
    long offset = iCode.getVariableOffset();
    IMCodeBinary result = null;
    // For example, offset 100 takes the short template and only bytes 2 and 3 change, while offset
    // 70000 takes the long template and bytes 2–3 and 6–7 change.
    if (isShortOffset(offset)) {
      result = shortOffsetCode;
      // The patch changes the field's object in place, and the caller receives that same instance.
      patchLowHalf(result, 2, offset);
    } else {
      result = longOffsetCode;
      patchFullOffset(result, 2, offset);
    }
    return result;
  }

  /**
   * These are the same bounds as the 64-bit check, except that check lowers the upper limit by 4.
   */
  private boolean isShortOffset(long offset) {
    return offset >= -32768L && offset <= 32767L;
  }

  private void patchLowHalf(IMCodeBinary binary, int index, long value) {
    int[] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, value);
    binary.patchCode(index, bytes[2], bytes[3]);
  }

  /**
   * Writes entries 0 and 1 of the big-endian array at index and entries 2 and 3 at index + 4.
   */
  private void patchFullOffset(IMCodeBinary binary, int index, long value) {
    int[] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, value);
    binary.patchCode(index, bytes[0], bytes[1]);
    binary.patchCode(index + 4, bytes[2], bytes[3]);
  }

  private void setShortOffsetCode(Integer... codes) {
    // A fresh MCodeBinary is created instead of reusing the old one, because the previous instance
    // may already belong to a caller.
    shortOffsetCode = new MCodeBinary(codes);
  }

  private void setLongOffsetCode(Integer... codes) {
    longOffsetCode = new MCodeBinary(codes);
  }
}
