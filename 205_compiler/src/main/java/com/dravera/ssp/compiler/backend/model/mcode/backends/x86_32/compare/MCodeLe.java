package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.compare;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeLe;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

import java.nio.ByteOrder;

/**
 * Compare: Accu <= Op
 */
public class MCodeLe extends AMCodeLe {

  private static final long classId = 1966852681947717259L;


  /**
   * Date, date-and-time, time and time-of-day values all go through the 64-bit path, whose high
   * words are compared as signed.
   */
  @Override
  public void generateCodeForDate(final AICodeWithDatatype datatype) {
    this.makeCodeForS64Bit();
  }


  @Override
  public void generateCodeForDateAndTime(final AICodeWithDatatype datatype) {
    this.makeCodeForS64Bit();
  }


  /**
   * DWORD and UDINT use jbe, which treats both values as unsigned. For example, 0xFFFFFFFF <= 1 is
   * false here but true with the jle of DInt.
   */
  @Override
  public void generateCodeForDWord(final AICodeWithDatatype datatype) {
    this.makeCodeForUnsigned32Bit();
  }


  @Override
  public void generateCodeForTime(final AICodeWithDatatype datatype) {
    this.makeCodeForS64Bit();
  }


  @Override
  public void generateCodeForTimeOfDay(final AICodeWithDatatype datatype) {
    this.makeCodeForS64Bit();
  }


  @Override
  public void generateCodeForUDInt(final AICodeWithDatatype datatype) {
    this.makeCodeForUnsigned32Bit();
  }


  /**
   * UINT and WORD use the unsigned 16-bit compare.
   */
  @Override
  public void generateCodeForUInt(final AICodeWithDatatype datatype) {
    this.makeCodeForUnsigned16Bit();
  }


  @Override
  public void generateCodeForWord(final AICodeWithDatatype datatype) {
    this.makeCodeForUnsigned16Bit();
  }


  /**
   * BOOL, BYTE and USINT use the unsigned 8-bit compare.
   */
  @Override
  public void generateCodeForBool(final AICodeWithDatatype datatype) {
    this.makeCodeForUnsigned8Bit();
  }


  @Override
  public void generateCodeForByte(final AICodeWithDatatype datatype) {
    this.makeCodeForUnsigned8Bit();
  }


  @Override
  public void generateCodeForUSInt(final AICodeWithDatatype datatype) {
    this.makeCodeForUnsigned8Bit();
  }


  /**
   * Accu is in ECX and the operand is in EDX; the result, 0 or 1, is left in CL. A taken jle skips
   * 4 bytes (xor plus jmp) and lands on mov cl,1. Otherwise CL is cleared and jmp skips the 2-byte
   * mov.
   */
  @Override
  public void generateCodeForDInt(final AICodeWithDatatype datatype) {
/*      3b ca        	cmp    ecx,edx
        7e 04        	jle    0x70
        32 c9        	xor    cl,cl
        L: eb 02     	jmp    0x7c
        b1 01        	mov    cl,0x1
        L: 
*/
    this._binaryCode.addBinaryCode(0x3b, 0xca,  0x7e, 0x04,  0x32, 0xc9, 0xeb, 0x02,  0xb1, 0x01);
    // Must follow addBinaryCode so the length counts the bytes just emitted.
    this._location.setLength(this._binaryCode.size());
  }


  /**
   * The 0x66 prefix narrows the compare to CX/DX. The rel8 jump distances stay valid because they
   * count from the end of each jump.
   */
  @Override
  public void generateCodeForInt(final AICodeWithDatatype datatype) {
/*      66 3b ca      cmp    cx,dx
        7e 04         jle    0x71
        32 c9         xor    cl,cl
        L: eb 02      jmp    0x7d
        b1 01         mov    cl,0x1
        L: 
*/
    this._binaryCode.addBinaryCode(0x66, 0x3b, 0xca,  0x7e, 0x04,  0x32, 0xc9, 0xeb, 0x02,  0xb1, 0x01);
    this._location.setLength(this._binaryCode.size());
  }


  /**
   * Opcode 0x3a is the byte form, comparing CL with DL; jle keeps the compare signed.
   */
  @Override
  public void generateCodeForSInt(final AICodeWithDatatype datatype) {
/*      3a ca        cmp    cl,dl
        7e 04        jle    0x70
        32 c9        xor    cl,cl
        eb 02        jmp    0x7c
        b1 01        mov    cl,0x1
*/
    this._binaryCode.addBinaryCode(0x3a, 0xca,  0x7e, 0x04,  0x32, 0xc9, 0xeb, 0x02,  0xb1, 0x01);
    this._location.setLength(this._binaryCode.size());
  }


  /**
   * All three 64-bit integer types run the base-class ULInt step before appending their own
   * sequence.
   */
  @Override
  public void generateCodeForLWord(final AICodeWithDatatype datatype) throws InternalCompilerBackendException {
    super.generateCodeForULInt(datatype);
    this.makeCodeForUnsigned64Bit();
  }


  @Override
  public void generateCodeForULInt(final AICodeWithDatatype datatype) throws InternalCompilerBackendException {
    super.generateCodeForULInt(datatype);
    this.makeCodeForUnsigned64Bit();
  }


  @Override
  public void generateCodeForLInt(final AICodeWithDatatype datatype) throws InternalCompilerBackendException {
    super.generateCodeForULInt(datatype);
    this.makeCodeForS64Bit();
  }


  @Override
  public void generateCodeForLReal(final AICodeWithDatatype datatype) throws InternalCompilerBackendException {
    this.makeCodeForLReal();
  }


  @Override
  public void generateCodeForReal(final AICodeWithDatatype datatype) throws InternalCompilerBackendException {
    this.makeCodeForReal();
  }


  /**
   * Same 10-byte layout as DInt, with jbe in place of jle.
   */
  private void makeCodeForUnsigned32Bit() {
/*      3b ca     	 cmp    ecx,edx
        76 04        jbe    0xb9
        32 c9        xor    cl,cl
        eb 02        jmp    0xbd
        b1 01        mov    cl,0x1
*/
    this._binaryCode.addBinaryCode(0x3b, 0xca,  0x76, 0x04,  0x32, 0xc9, 0xeb, 0x02,  0xb1, 0x01);
    this._location.setLength(this._binaryCode.size());
  }


  private void makeCodeForUnsigned16Bit() {
/*      66 3b ca     	 cmp    cx,dx
        76 04        jbe    0xb9
        32 c9        xor    cl,cl
        eb 02        jmp    0xbd
        b1 01        mov    cl,0x1
*/
    this._binaryCode.addBinaryCode(0x66, 0x3b, 0xca,  0x76, 0x04,  0x32, 0xc9, 0xeb, 0x02,  0xb1, 0x01);
    this._location.setLength(this._binaryCode.size());
  }


  private void makeCodeForUnsigned8Bit() {
/*      3a ca     	 cmp    cl,dl
        76 04        jbe    0xb9
        32 c9        xor    cl,cl
        eb 02        jmp    0xbd
        b1 01        mov    cl,0x1
*/
    this._binaryCode.addBinaryCode(0x3a, 0xca,  0x76, 0x04,  0x32, 0xc9, 0xeb, 0x02,  0xb1, 0x01);
    this._location.setLength(this._binaryCode.size());
  }


  /**
   * Signed
   */
  public void makeCodeForS64Bit() {
/*       b1 00        mov    cl,0x0                                                                 (Operand would normally be in EDX)
         8b 45 00     mov    eax,DWORD PTR [ebp+0]
         3b 45 00     cmp    eax,DWORD PTR [ebp+0]
         7c 0a        jl     0xb9
         7f 0a        jg     0xbb
         8b 45 00     mov    eax,DWORD PTR [ebp+0]
         3b 45 00     cmp    eax,DWORD PTR [ebp+0]
         77 02        ja     0xbf
         b1 01        mov    cl,0x1
*/
    // patch offsets: @4 @7 @14 @17
    this._binaryCode.addBinaryCode(0xb1, 0x00,  0x8b, 0x45, 0x00, 0x3b, 0x45, 0x00, 0x7c, 0x0a,  0x7f, 0x0a, 0x8b, 0x45, 0x00, 0x3b, 0x45, 0x00, 0x77, 0x02,  0xb1, 0x01);
    // This is a 22-byte sequence that starts with CL=0. The high words are compared first: jl
    // jumps to mov cl,1 at byte 20 and jg jumps to the end at byte 22. Only equal high words reach
    // the low-word compare, where ja skips to the end. For example, high 0 vs 0 and low 5 vs 7
    // gives CL=1.
    this._location.setLength(this._binaryCode.size());
    
    // patch the instruction bytes (ACCU_64Bit_High)
    int value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
    // Bytes 4, 7, 14 and 17 are the disp8 bytes of the [ebp+disp8] operands (ModRM 0x45). Only one
    // byte of each offset is written, so an offset must fit in a signed byte.
    this._binaryCode.patchCode(4, value);
    
    // patch the instruction bytes (TEMP_64Bit_High)
    value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];
    this._binaryCode.patchCode(7, value);

    // override the offset
    value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
    // The ACCU low word goes into the second mov and the TEMP low word into the second cmp.
    // Swapping them would invert the low-word result.
    this._binaryCode.patchCode(14, value);
        
    // patch the instruction bytes (TEMP_64Bit)
    value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
    this._binaryCode.patchCode(17, value);    
  }

  
  /**
   * Unsigned
   */
  private void makeCodeForUnsigned64Bit() {
/*       b1 00          mov    cl,0x0
         8b 45 00       mov    eax,DWORD PTR [ebp+0]
         3b 45 00       cmp    eax,DWORD PTR [ebp+0]
         72 0a          jb     0xcd
         77 0a          ja     0xcf
         8b 45 00       mov    eax,DWORD PTR [ebp+0]
         3b 45 00       cmp    eax,DWORD PTR [ebp+0]
         77 02          ja     0xd3
         b1 01          mov    cl,0x1
*/
    // patch offsets: @4 @7 @14 @17
    this._binaryCode.addBinaryCode(0xb1, 0x00,  0x8b, 0x45, 0x00, 0x3b, 0x45, 0x00, 0x72, 0x0a,  0x77, 0x0a, 0x8b, 0x45, 0x00, 0x3b, 0x45, 0x00, 0x77, 0x02,  0xb1, 0x01);
    // Same layout as makeCodeForS64Bit, except that jb/ja compare the high words unsigned.
    this._location.setLength(this._binaryCode.size());
    
    // patch the instruction bytes (ACCU_64Bit_High)
    int value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
    this._binaryCode.patchCode(4, value);   
    
    // patch the instruction bytes (TEMP_64Bit_High)
    value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];
    this._binaryCode.patchCode(7, value);     
    
    // override
    value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
    this._binaryCode.patchCode(14, value);  
    
    // patch the instruction bytes (TEMP_64Bit))
    value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
    this._binaryCode.patchCode(17, value);      
  }
  

  /**
   * fld pushes ACCU, then fcomp compares it with TEMP and pops, leaving the FPU stack as it was.
   * The mask 0x4500 keeps C3, C2 and C0. Only ACCU > TEMP clears all three, so je then skips the
   * set and leaves CL=0. Every other outcome sets CL=1.
   */
  private void makeCodeForLReal() {
/*      dd 45 00        fld    QWORD PTR [ebp+0] <- ACCU_64bit_low    (ACCU)
        dc 5d 00        fcomp  QWORD PTR [ebp+0] <- TEMP_64bit_low    (TEMP)
        b1 00           mov    cl,0x0
        df e0           fnstsw ax
        66 25 00 45     and    ax,0x4500
        66 3d 00 00     cmp    ax,0x0
        74 02           je     0xe2
        b1 01           mov    cl,0x1
*/

    this._binaryCode.addBinaryCode(0xdd, 0x45, 0x00,  0xdc, 0x5d, 0x00,  0xb1, 0x00,  0xdf, 0xe0, 0x66, 0x25, 0x00, 0x45, 0x66, 0x3d, 0x00, 0x00, 0x74, 0x02, 0xb1, 0x01);
    this._location.setLength(this._binaryCode.size());

    // patch the instruction bytes (ACCU_64Bit)
    int value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
    // The displacement bytes of fld and fcomp sit at indices 2 and 5.
    this._binaryCode.patchCode(2, value);
    
    
    // patch the instruction bytes (TEMP_64Bit))
    value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
    this._binaryCode.patchCode(5, value);
  }
  
  
  /**
   * Same flag test as makeCodeForLReal, using the 32-bit fld/fcomp opcodes d9/d8.
   */
  private void makeCodeForReal() {
    /*      d9 45 00        fld    DWORD PTR [ebp+0] <- ACCU_32bit    (ACCU)
            d8 5d 00        fcomp  DWORD PTR [ebp+0] <- TEMP_32bit    (TEMP)
            b1 00           mov    cl,0x0
            df e0           fnstsw ax
            66 25 00 45     and    ax,0x4500
            66 3d 00 00     cmp    ax,0x0
            74 02           je     0xe2
            b1 01           mov    cl,0x1
    */

    this._binaryCode.addBinaryCode(0xd9, 0x45, 0x00,  0xd8, 0x5d, 0x00,  0xb1, 0x00,  0xdf, 0xe0, 0x66, 0x25, 0x00, 0x45, 0x66, 0x3d, 0x00, 0x00, 0x74, 0x02, 0xb1, 0x01);
    this._location.setLength(this._binaryCode.size());

    // patch the instruction bytes (ACCU_64Bit)
    int value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
    this._binaryCode.patchCode(2, value);


    // patch the instruction bytes (TEMP_64Bit))
    value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
    this._binaryCode.patchCode(5, value);
  }
}
