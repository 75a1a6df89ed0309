package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvToBool;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

import java.nio.ByteOrder;

/**
 * Emits x86-32 code that turns the operand into BOOL 0 or 1. 32-bit and narrower values come in
 * ecx, cx or cl, and the result stays there. 64-bit values are read from the accumulator at ebp
 * plus a patched displacement. Each generator ends by recording the code size as the location
 * length, so that call must follow all appended bytes.
 */
public class MCodeConvToBool extends AMCodeConvToBool {

    private static final long serialVersionUID = 4180361346875107467L;
    
    @Override
    public void generateCodeForDate(AICodeWithDatatype _code) { // DATE
        generateCodeFor64BitToBool();    
    }

    @Override
    public void generateCodeForDateAndTime(AICodeWithDatatype _code) { // DT
        generateCodeFor64BitToBool();    
    }

    @Override
    public void generateCodeForDInt(AICodeWithDatatype _code) { // DINT
        generateCodeForUDInt(_code);    
    }

    @Override
    public void generateCodeForDWord(AICodeWithDatatype _code) { // DWORD
        generateCodeForUDInt(_code);     
    }

    @Override
    public void generateCodeForTime(AICodeWithDatatype _code) { // TIME
    	generateCodeFor64BitToBool();
    }

    @Override
    public void generateCodeForTimeOfDay(AICodeWithDatatype _code) { // TOD
    	generateCodeFor64BitToBool();
    }

    /**
     * Zero stays 0 and any other value becomes 1, e.g. ecx=0x80000000 gives 1. jz +5 skips exactly
     * the 5-byte mov ecx,1.
     */
    @Override
    public void generateCodeForUDInt(AICodeWithDatatype _code) {
        // or  ecx, ecx
        // jz  +5
        // mov ecx, 1
        _binaryCode.addBinaryCode(0x0b, 0xc9, 0x74, 0x05, 0xb9, 0x01, 0x00, 0x00, 0x00);
        
        _location.setLength(_binaryCode.size());
    }

    @Override
    public void generateCodeForInt(AICodeWithDatatype _code) { // INT
        generateCodeForUInt(_code);
    }

    /**
     * Only cx is tested and set, so the upper 16 bits of ecx keep their old value. jz +4 skips the
     * 4-byte mov cx,1.
     */
    @Override
    public void generateCodeForUInt(AICodeWithDatatype _code) { // UINT
//        or     cx, cx
//        jz     0004
//        mov    cx, 1
        _binaryCode.addBinaryCode(0x66,  0x0b, 0xc9, 0x74, 0x04, 0x66, 0xb9, 0x01, 0x00);
        _location.setLength(_binaryCode.size());
    }

    @Override
    public void generateCodeForWord(AICodeWithDatatype _code) { // WORD
        generateCodeForUInt(_code);
    }

    @Override
    public void generateCodeForByte(AICodeWithDatatype _code) { // BYTE
        generateCodeForUSInt(_code);
    }

    @Override
    public void generateCodeForSInt(AICodeWithDatatype _code) { // SINT
        generateCodeForUSInt(_code);
    }

    /**
     * or cl,cl / jz +2 / mov cl,1: only cl is tested and set, and jz skips the 2-byte mov.
     */
    @Override
    public void generateCodeForUSInt(AICodeWithDatatype _code) { // USINT        
        _binaryCode.addBinaryCode(0x0a, 0xc9, 0x74, 0x02, 0xb1, 0x01);
        
        _location.setLength(_binaryCode.size());
    }

    @Override
    public void generateCodeForBool(AICodeWithDatatype _code) { // BOOL
        // Since in our case we expect only TRUE and FALSE we make no computations!!!
        _location.setLength(_binaryCode.size());
    }
    
    @Override
    public void generateCodeForLWord(AICodeWithDatatype _code) throws InternalCompilerBackendException { // LWORD
        super.generateCodeForLWord(_code);
        generateCodeFor64BitToBool();
    }

    @Override
    public void generateCodeForULInt(AICodeWithDatatype _code) throws InternalCompilerBackendException { // ULINT
        super.generateCodeForULInt(_code);
        generateCodeFor64BitToBool();
    }

    @Override
    public void generateCodeForLInt(AICodeWithDatatype _code) throws InternalCompilerBackendException { // LINT
        super.generateCodeForLInt(_code);
        generateCodeFor64BitToBool();
    }

    /**
     * The mask 0x4500 keeps C3, C2 and C0. Only C3 alone (0x4000) means equal, so +0.0 and -0.0
     * give cl=0, and any other value, including NaN with all three flags set, gives cl=1. fcomp
     * pops the zero pushed by fldz, so the FPU stack ends as it started.
     */
    @Override
    public void generateCodeForLReal(AICodeWithDatatype _code) throws InternalCompilerBackendException { // LREAL        
		//; fldz
		//; fcomp qword [ebp+0]
		//; mov cl, 0
		//; fstsw ax
		//; and ax, 0x4500
		//; cmp ax, 0x4000  (equal to zero -> cl = 0, otherwise cl = 1)

        _binaryCode.addBinaryCode(0xd9,  0xee, 0xdc, 0x5d, 0x00, 0xb1, 0x00, 
								0xdf, 0xe0, 
								0x66, 0x25, 0x00, 0x45, 
								0x66, 0x3d, 0x00, 0x40, 
								0x75, 0x04, 
								0x32, 0xc9, 		// XOR cl,cl
								0xeb, 0x02, 		// JMP
								0xb1, 0x01);
        _location.setLength(_binaryCode.size());
        
        int accu64BitLowBB[] = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
        		EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        
        // Byte 4 is the displacement of fcomp [ebp+disp8]. Only the first byte of the
        // little-endian offset is used, so the offset must fit a signed byte.
        _binaryCode.patchCode(0x04, accu64BitLowBB[0]);
    }

    @Override
    public void generateCodeForReal(AICodeWithDatatype _code) throws InternalCompilerBackendException { // REAL
		//; fldz
		//; fcomp dword [ebp+0]
		//; mov cl, 0
		//; fstsw ax
		//; and ax, 0x4500
		//; cmp ax, 0x4000  (equal to zero -> cl = 0, otherwise cl = 1)
		 _binaryCode.addBinaryCode(0xd9, 0xee, 0xd8, 0x5d, 0x00, 0xb1, 0x00, 
								0xdf, 0xe0, 
								0x66, 0x25, 0x00, 0x45, 
								0x66, 0x3d, 0x00, 0x40, 
								0x75, 0x04, 
								0x32, 0xc9, 		// XOR cl,cl
								0xeb, 0x02, 		// JMP
								0xb1, 0x01);
        _location.setLength(_binaryCode.size());
        
        int accu64BitLowBB[] = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
        		EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        
        // Same layout as LREAL with a dword compare; byte 4 is again the fcomp displacement.
        _binaryCode.patchCode(0x04, accu64BitLowBB[0]);
    }
	
    /**
     * Tests the high half and then the low half of the 64-bit accumulator, and either one being
     * nonzero leads to the store of 1. The low half receives 0 or 1 and the high half is always
     * cleared, so the accumulator ends as a 64-bit 0 or 1 and ecx holds the same value. The
     * sequence is 40 bytes: jne +0x11 at byte 5 and jne +0x0A at byte 12 both land on mov ecx,1 at
     * byte 24, and jmp +0x08 at byte 22 lands on mov eax,0 at byte 32.
     */
    private void generateCodeFor64BitToBool(){
        _binaryCode.addBinaryCode(0x8B, 0x4D, 0x00,  				// mov  ecx, [ebp+0]
        						0x0B, 0xC9,        					// or   ecx, ecx
        						0x75, 0x11,							// jne  +0x11
        						0x8B, 0x4D, 0x00,					// mov  ecx, [ebp+0]
        						0x0B, 0xC9,        					// or   ecx, ecx
        						0x75, 0x0A,							// jne  +0x0A
        						0xb9, 0x00, 0x00, 0x00, 0x00,		// mov  ecx, 00				Result = 0
        						0x89, 0x4d, 0x00, 					// mov  [ebp+0], ecx
        						0xeb, 0x08,							// jmp  +0x08
        						0xb9, 0x01, 0x00, 0x00, 0x00,		// mov  ecx, 1				Result = 1
        						0x89, 0x4d, 0x00,					// mov  [ebp+0], ecx
        						0xb8, 0x00, 0x00, 0x00, 0x00,		// mov  eax, 00
        						0x89, 0x45, 0x00);					// mov  [ebp+0],eax
        						
        int accu64BitHighBB[] = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
        		EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset());

        int accu64BitLowBB[] = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
        		EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        
        // Each patched byte is the one-byte displacement of an [ebp+0] access. 0x02 and 0x27
        // address the high half, and 0x09, 0x15 and 0x1f address the low half. Adding or removing
        // an instruction moves these offsets and the jump distances.
        _binaryCode.patchCode(0x02, accu64BitHighBB[0]);
        _binaryCode.patchCode(0x09, accu64BitLowBB[0]);
        _binaryCode.patchCode(0x15, accu64BitLowBB[0]);
        _binaryCode.patchCode(0x1f, accu64BitLowBB[0]);
        _binaryCode.patchCode(0x27, accu64BitHighBB[0]);
        _location.setLength(_binaryCode.size());
    }
    
	
}
