package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.compare;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeLt;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

import java.nio.ByteOrder;

public class MCodeLt extends AMCodeLt {
  private static final long classId = -1236066505206501462L;

  /**
   * Signed
   */
  @Override
  public void generateCodeForDate(final AICodeWithDatatype datatype) {
    // Goes through the 64-bit path, whose high words use the signed jumps jg/jl.
    makeCodeForS64Bit();
  }

  
  /**
   * Signed
   */
  @Override
  public void generateCodeForDateAndTime(final AICodeWithDatatype datatype) {
    makeCodeForS64Bit();
  }


  /**
   * DWORD and UDINT use jb, which treats both values as unsigned.
   */
  @Override
  public void generateCodeForDWord(final AICodeWithDatatype datatype) {
    this.makeCodeForUnsigned32Bit();
  }


  /**
   * Signed
   */
  @Override
  public void generateCodeForTime(final AICodeWithDatatype datatype) {
    makeCodeForS64Bit();
  }
 
  
  /**
   * Signed
   */
  @Override
  public void generateCodeForTimeOfDay(AICodeWithDatatype datatype) {
    makeCodeForS64Bit();
  }
  

  @Override
  public void generateCodeForUDInt(AICodeWithDatatype datatype) {
    makeCodeForUnsigned32Bit();
  }


  /**
   * UINT and WORD use the unsigned 16-bit compare.
   */
  @Override
  public void generateCodeForUInt(AICodeWithDatatype datatype) {
    makeCodeForUnsigned16Bit();
  }


  @Override
  public void generateCodeForWord(AICodeWithDatatype datatype) {
    makeCodeForUnsigned16Bit();  
  }


  /**
   * BOOL, BYTE and USINT use the unsigned 8-bit compare.
   */
  @Override
  public void generateCodeForBool(AICodeWithDatatype datatype) {
    makeCodeForUnsigned8Bit();
  }


  @Override
  public void generateCodeForByte(AICodeWithDatatype datatype) {
    makeCodeForUnsigned8Bit();
  }


  @Override  
  public void generateCodeForUSInt(AICodeWithDatatype datatype) {
    makeCodeForUnsigned8Bit();
  }

  
  /**
   * CL=1 only when ECX < EDX as signed values; jl skips the 4 bytes of xor plus jmp.
   */
  @Override
  public void generateCodeForDInt(AICodeWithDatatype datatype) {    
/*      3b ca 		 cmp    ecx,edx
         7c 04     	jl     0x70
         32 c9     	xor    cl,cl
         L: eb 02  	jmp    0x7c
         b1 01     	mov    cl,0x1
        L: 
*/
    this._binaryCode.addBinaryCode(0x3b, 0xca,  0x7c, 0x04,  0x32, 0xc9, 0xeb, 0x02,  0xb1, 0x01);
    this._location.setLength(this._binaryCode.size());
  }


  @Override
  public void generateCodeForInt(AICodeWithDatatype datatype) {
    // Same layout as DInt. The 0x66 prefix narrows the cmp to CX/DX.
    this._binaryCode.addBinaryCode(0x66, 0x3b, 0xca,  0x7c, 0x04,  0x32, 0xc9, 0xeb, 0x02,  0xb1, 0x01);
    this._location.setLength(this._binaryCode.size());
  }
  

  @Override
  public void generateCodeForSInt(AICodeWithDatatype datatype) {
    // Opcode 0x3a compares CL with DL, and jl keeps the compare signed.
    this._binaryCode.addBinaryCode(0x3a, 0xca,  0x7c, 0x04,  0x32, 0xc9, 0xeb, 0x02,  0xb1, 0x01);
    this._location.setLength(this._binaryCode.size());
    
  }
  

  @Override
  public void generateCodeForLWord(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
    // The base-class ULInt step runs first for all three 64-bit integer types.
    super.generateCodeForULInt(datatype);
    makeCodeForUnsigned64Bit();
  }


  @Override
  public void generateCodeForULInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
    super.generateCodeForULInt(datatype);
    makeCodeForUnsigned64Bit();
  }


  @Override
  public void generateCodeForLInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
    super.generateCodeForULInt(datatype);
    makeCodeForS64Bit();
  }


  @Override
  public void generateCodeForLReal(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
    makeCodeForLReal();
  }


  @Override
  public void generateCodeForReal(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
    makeCodeForReal();
  }
  
  

  /**
   * jb is unsigned. For example, 0xFFFFFFFF < 1 is false here but true with jl.
   */
  private void makeCodeForUnsigned32Bit() {
/*      3b ca     	 cmp    ecx,edx
        72 04        jb     0xb9
        32 c9        xor    cl,cl
        eb 02        jmp    0xbd
        b1 01        mov    cl,0x1
*/
    this._binaryCode.addBinaryCode(0x3b, 0xca,  0x72, 0x04,  0x32, 0xc9, 0xeb, 0x02,  0xb1, 0x01);
    this._location.setLength(this._binaryCode.size());
    
  }
  

  private void makeCodeForUnsigned16Bit() {
/*      66 3b ca     cmp    cx,dx
        72 04        jb     0xb9
        32 c9        xor    cl,cl
        eb 02        jmp    0xbd
        b1 01        mov    cl,0x1
*/
    this._binaryCode.addBinaryCode(0x66, 0x3b, 0xca,  0x72, 0x04,  0x32, 0xc9, 0xeb, 0x02,  0xb1, 0x01);
    this._location.setLength(this._binaryCode.size());
    
  }
  

  private void makeCodeForUnsigned8Bit() {
    /*      3a ca      cmp    cl,dl
         72 04      jb     0xb9
         32 c9      xor    cl,cl
         eb 02      jmp    0xbd
         b1 01      mov    cl,0x1
    */
        this._binaryCode.addBinaryCode(0x3a, 0xca,  0x72, 0x04,  0x32, 0xc9, 0xeb, 0x02,  0xb1, 0x01);
        this._location.setLength(this._binaryCode.size());     
  }
 
  
  /**
   * Unsigned
   */
  private void makeCodeForUnsigned64Bit() {
    /*       b1 00        mov    cl,0x0
       @4  -> 8b    45            00     mov    eax,DWORD PTR [ebp+0]
       @7  ->       3b    45      00     cmp    eax,DWORD PTR [ebp+0]
                                        77      0c     ja     0xcd
                                              72     08     jb     0xcf
       @14 -> 8b 45 00     mov    eax,DWORD PTR [ebp+00]
       @17 -> 3b 45 00     cmp    eax,DWORD PTR [ebp+00]
             73 02        jae     0xd3
             b1 01        mov    cl,0x1
    */

    // patch offsets: @4 @7 @14 @17
    this._binaryCode.addBinaryCode(0xb1, 0x00,  0x8b, 0x45, 0x00, 0x3b, 0x45, 0x00, 0x77, 0x0c,  0x72, 0x08,  0x8b, 0x45, 0x00, 0x3b, 0x45, 0x00,  0x73, 0x02, 0xb1, 0x01);
    // Layout of the 22 bytes: ja at byte 8 (+0x0c) lands at byte 22, the end, with CL=0. jb at
    // byte 10 (+8) lands on mov cl,1 at byte 20. Equal high words fall through to the low-word
    // compare, where jae skips the set. Example: high 1 vs 1 and low 3 vs 4 gives CL=1.
    this._location.setLength(this._binaryCode.size());
    
    // patch the instruction bytes (ACCU_64Bit_High)             
    int value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
    // Bytes 4, 7, 14 and 17 are the disp8 bytes of the [ebp+disp8] operands. Only one byte of each
    // offset is written, so each offset must fit in a signed byte.
    this._binaryCode.patchCode(4, value);
    
    // patch the instruction bytes (TEMP_64Bit_High)
    value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];
    this._binaryCode.patchCode(7, value);

    // override the offset
    value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
    // The ACCU low word must go into the mov and the TEMP low word into the cmp, or the jae test
    // reverses.
    this._binaryCode.patchCode(14, value);
    
        
    // patch the instruction bytes (TEMP_64Bit)
    value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
    this._binaryCode.patchCode(17, value);
  }
  

  /**
   * Signed
   */
  private void makeCodeForS64Bit() {
    /*       b1 00        mov    cl,0x0
       @4  -> 8b    45            00     mov    eax,DWORD PTR [ebp+0]
       @7  ->       3b    45      00     cmp    eax,DWORD PTR [ebp+0]
                                        7f      0c     jg     0xcd
                                              7c     08     jl     0xcf
       @14 -> 8b 45 00     mov    eax,DWORD PTR [ebp+00]
       @17 -> 3b 45 00     cmp    eax,DWORD PTR [ebp+00]
             73 02        jae     0xd3
             b1 01        mov    cl,0x1
    */

    // patch offsets: @4 @7 @14 @17
    this._binaryCode.addBinaryCode(0xb1, 0x00,  0x8b, 0x45, 0x00, 0x3b, 0x45, 0x00, 0x7f, 0x0c,  0x7c, 0x08,  0x8b, 0x45, 0x00, 0x3b, 0x45, 0x00,  0x73, 0x02, 0xb1, 0x01);
    // Same layout as makeCodeForUnsigned64Bit, but jg/jl compare the high words signed. The low
    // words stay unsigned (jae) because the sign lives only in the high word.
    this._location.setLength(this._binaryCode.size());

    // patch the instruction bytes (ACCU_64Bit_High)             
    int value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
    this._binaryCode.patchCode(4, value);
    
    // patch the instruction bytes (TEMP_64Bit_High)
    value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];
    this._binaryCode.patchCode(7, value);

    // override the offset
    value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
    this._binaryCode.patchCode(14, value);
    
        
    // patch the instruction bytes (TEMP_64Bit)
    value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
    this._binaryCode.patchCode(17, value);
  }
  
  
  /**
   * After masking C3, C2 and C0, only C0 alone (0x100) means ACCU < TEMP. Equal sets C3, unordered
   * sets all three, and greater sets none, so jne leaves CL=0 in each of those cases.
   */
  private void makeCodeForLReal() {
    /*        dd 45 00        fld    QWORD PTR [ebp+0] <- ACCU_64bit_low    (ACCU)
              dc 5d 00        fcomp  QWORD PTR [ebp+0] <- TEMP_64bit_low    (TEMP)
              b1 00           mov    cl,0x0
              df e0           fnstsw ax
              66 25 00 45     and    ax,0x4500
              66 3d 00 01     cmp    ax,0x100
              75 02           jne    0xf1
              b1 01           mov    cl,0x1
     */

    this._binaryCode.addBinaryCode(0xdd, 0x45, 0x00,  0xdc, 0x5d, 0x00,  0xb1, 0x00,  0xdf, 0xe0, 0x66, 0x25, 0x00, 0x45, 0x66, 0x3d, 0x00, 0x01, 0x75, 0x02, 0xb1, 0x01);
    this._location.setLength(this._binaryCode.size());

    // patch the instruction bytes (ACCU_64Bit))
    int value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
    // The displacement bytes of fld and fcomp sit at indices 2 and 5.
    this._binaryCode.patchCode(2, value);


    // patch the instruction bytes (TEMP_64Bit)
    value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
    this._binaryCode.patchCode(5, value);
  }


  /**
   * Same flag test as makeCodeForLReal, using the 32-bit opcodes d9/d8.
   */
  private void makeCodeForReal() {
    /*       d9   45  00          fld    DWORD PTR [ebp+0] <- ACCU_32bit    (ACCU)
             d8   5d  00          fcomp  DWORD PTR [ebp+0] <- TEMP_32bit    (TEMP)
             b1   00              mov    cl,0x0
             df   e0              fnstsw ax
             66   25   00   45    and    ax,0x4500
             66   3d   00   01    cmp    ax,0x100
             75   02              jne    0xf1
             b1   01              mov    cl,0x1
    */

    this._binaryCode.addBinaryCode(0xd9, 0x45, 0x00,  0xd8, 0x5d, 0x00,  0xb1, 0x00,  0xdf, 0xe0, 0x66, 0x25, 0x00, 0x45, 0x66, 0x3d, 0x00, 0x01, 0x75, 0x02, 0xb1, 0x01);
    this._location.setLength(this._binaryCode.size());

    // patch the instruction bytes (ACCU_64Bit))
    int value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
    this._binaryCode.patchCode(2, value);


    // patch the instruction bytes (TEMP_64Bit)
    value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
    this._binaryCode.patchCode(5, value);
  }
  
}
