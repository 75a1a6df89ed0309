/*
 * Generates PowerPC machine code that turns a value of one of many elementary datatypes into a
 * Boolean. Each handler appends a fixed byte sequence to the inherited _binaryCode buffer, then
 * sets _location's length to the buffer's total size. Bool, Byte, SInt, USInt, Int, UInt, DInt,
 * UDInt, Word and DWord go through the shared 32-bit emitter. The date and time types and the long
 * integer types go through the shared 64-bit emitter, and LWord, ULInt and LInt call the
 * superclass handler first. Real and LReal emit the same inline floating-point sequence.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvToBool;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

public class MCodeConvToBool
  extends AMCodeConvToBool
{
  private static final long serialVersionUID = 8387665696452550035L;
  
  @Override
  public void generateCodeForBool(AICodeWithDatatype src)
      throws InternalCompilerBackendException
  {
    // Bool takes the same 32-bit path as the integer types, so under the emitter's zero/non-zero
    // mapping an input that already holds 0 or 1 comes out unchanged.
    emit32BitToBool();
  }
  
  @Override
  public void generateCodeForByte(AICodeWithDatatype src)
      throws InternalCompilerBackendException
  {
    emit32BitToBool();
  }
  
  @Override
  public void generateCodeForDate(AICodeWithDatatype src)
      throws InternalCompilerBackendException
  {
    // Date is handled as a 64-bit value, like DateAndTime, Time and TimeOfDay, and unlike the long
    // integer types it does not call the superclass handler before emitting.
    emit64BitToBool();
  }
  
  @Override
  public void generateCodeForDateAndTime(AICodeWithDatatype src)
      throws InternalCompilerBackendException
  {
    emit64BitToBool();
  }
  
  @Override
  public void generateCodeForDInt(AICodeWithDatatype src)
      throws InternalCompilerBackendException
  {
    emit32BitToBool();
  }
  
  @Override
  public void generateCodeForDWord(AICodeWithDatatype src)
      throws InternalCompilerBackendException
  {
    emit32BitToBool();
  }
  
  @Override
  public void generateCodeForInt(AICodeWithDatatype src)
      throws InternalCompilerBackendException
  {
    emit32BitToBool();
  }
  
  @Override
  public void generateCodeForSInt(AICodeWithDatatype src)
      throws InternalCompilerBackendException
  {
    emit32BitToBool();
  }
  
  @Override
  public void generateCodeForTime(AICodeWithDatatype src)
      throws InternalCompilerBackendException
  {
    emit64BitToBool();
  }
  
  @Override
  public void generateCodeForTimeOfDay(AICodeWithDatatype src)
      throws InternalCompilerBackendException
  {
    emit64BitToBool();
  }
  
  @Override
  public void generateCodeForUSInt(AICodeWithDatatype src)
      throws InternalCompilerBackendException
  {
    emit32BitToBool();
  }
  
  @Override
  public void generateCodeForWord(AICodeWithDatatype src)
      throws InternalCompilerBackendException
  {
    emit32BitToBool();
  }
  
  @Override
  public void generateCodeForUInt(AICodeWithDatatype src)
      throws InternalCompilerBackendException
  {
    emit32BitToBool();
  }
  
  @Override
  public void generateCodeForUDInt(AICodeWithDatatype src)
      throws InternalCompilerBackendException
  {
    emit32BitToBool();
  }
  
  @Override
  public void generateCodeForLWord(AICodeWithDatatype src)
      throws InternalCompilerBackendException
  {
    // The superclass handler runs first, so anything it appends sits ahead of the 28-byte test,
    // and the length the emitter records afterwards covers both parts.
    super.generateCodeForLWord(src);
    emit64BitToBool();
  }
  
  @Override
  public void generateCodeForULInt(AICodeWithDatatype src)
      throws InternalCompilerBackendException
  {
    // Same two-step order as LWord: superclass code first, then the shared 64-bit test.
    super.generateCodeForULInt(src);
    emit64BitToBool();
  }
  
  @Override
  public void generateCodeForLInt(AICodeWithDatatype src)
      throws InternalCompilerBackendException
  {
    // Same order again; swapping the two calls would place the superclass bytes after the test.
    super.generateCodeForLInt(src);
    emit64BitToBool();
  }
  
  @Override
  public void generateCodeForLReal(AICodeWithDatatype src)
      throws InternalCompilerBackendException
  {
    // compares f31 with 0.0 and sets r31 to 1 if it is not equal, else 0
    _binaryCode.addBinaryCode(0x3d, 0x80, 0, 0, 0x61, 0x8c, 0, 0, 0x91, 0x81,
        0, 0x4, 
        0xc0, 0x1, 0, 0x4, 
        0xfc, 0x9f, 0, 0,  
        0x3b, 0xe0, 0, 0, 
        0x41, 0x86, 0, 0x8,
        0x3b, 0xe0, 0, 0x1);
    
    // The length is the size of the whole buffer, not just this call's 32 bytes; it equals 32 only
    // if _binaryCode was empty before the append.
    _location.setLength(_binaryCode.size());
  }
  
  @Override
  public void generateCodeForReal(AICodeWithDatatype src)
      throws InternalCompilerBackendException
  {
    // compares f31 with 0.0 and sets r31 to 1 if it is not equal, else 0
    _binaryCode.addBinaryCode(0x3d, 0x80, 0, 0, 0x61, 0x8c, 0, 0, 0x91, 0x81,
        0, 0x4, 
        0xc0, 0x1, 0, 0x4, 
        0xfc, 0x9f, 0, 0,  
        0x3b, 0xe0, 0, 0, 
        0x41, 0x86, 0, 0x8,
        0x3b, 0xe0, 0, 0x1);
    
    // Real and LReal emit identical bytes, so editing only one of the two sequences would make the
    // two source types convert differently.
    _location.setLength(_binaryCode.size());
  }
  
  /**
   * This emitter covert a 32-bit integer value to a binary Boolean.
      - if the number is negative 1 is returned
      - if the number is positive 1 is returned
      - if the number is 0 0 is returned
   */
  private void emit32BitToBool() {
    // Three four-byte words, 12 bytes in all; called on an empty buffer, this leaves _location's
    // length at 12.
    _binaryCode.addBinaryCode(0x2c, 0x1f, 0, 0, 
        0x41, 0x82, 0, 0x8,
        0x3b, 0xe0, 0, 0x1);
    
    // Set after the append so that the recorded length includes the bytes just added; setting it
    // first would miss all 12 of them.
    _location.setLength(_binaryCode.size());
  }
  
  /**
   * This emitter covert a 64-bit integer value to a binary Boolean.
      - if the number is negative 1 is returned
      - if the number is positive 1 is returned
      - if the number is 0 0 is returned
   */
  private void emit64BitToBool() {
    // Seven four-byte words, 28 bytes, appended in one call; every handler routed here gets
    // exactly this sequence, after any superclass code.
    _binaryCode.addBinaryCode(0x7f, 0x4c, 0xd3, 0x79, 0x3f, 0x40, 0, 0x00,
        0x40, 0x82, 0, 0x10, 
        0x7f, 0xec, 0xfb, 0x79,
        0x3f, 0xe0, 0, 0x0,
        0x41, 0x82, 0, 0x08,
        0x3b, 0xe0, 0, 0x1);
    
    _location.setLength(_binaryCode.size());
  }
}
