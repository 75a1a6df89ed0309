package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.ErrorSystemFunctionHandler;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.JmpUtil;
import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvToReal;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

import java.nio.ByteOrder;

/**
 * Same conversions as the LREAL variant, but fstp dword stores a 32-bit float. Integers above 2^24
 * in magnitude may therefore be rounded, e.g. DINT 16777217 stores as 16777216.0 under
 * round-to-nearest.
 */
public class MCodeConvToReal extends AMCodeConvToReal {

    private static final long serialVersionUID = 8620835685516812477L;

    /**
     * Clearing ch makes cx equal to the 0 or 1 in cl.
     */
    @Override
    public void generateCodeForBool(AICodeWithDatatype _code) throws InternalCompilerBackendException { // BOOL
    	// The BOOL result is either 1 or 0.
    	// So when converting to REAL, if the value is 0, the REAL must be 0 (bit=0), and for 1, we return the value.
    	
    	//; 80 E5 00         and ch, 0
    	//; 66 89 4c 24 02   mov WORD [esp+02], cx
    	//; DF 44 24 02      fild WORD [esp+02] 
    	//; D9 5D 00          fstp dword [ebp+0]
    	_binaryCode.addBinaryCode(0x80, 0xe5, 0x00, 
    				0x66, 0x89, 0x4c, 0x24, 0x02,
    				0xdf, 0x44, 0x24, 0x02, 
    				0xd9, 0x5d, 0x00);
        
        int accu64BitLowBB[] = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
        		EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        
        _binaryCode.patchCode(0x0e, accu64BitLowBB[0]);
        _location.setLength(_binaryCode.size());
    }
    
    /**
     * Magnitudes above 2^24 can lose low bits in the dword store.
     */
    @Override
    public void generateCodeForDInt(AICodeWithDatatype _code) throws InternalCompilerBackendException { // DINT
    	// Compiler: Bsp: 1.0 * Dint(1)
    	//; 89 4C 24 04        mov dword [esp+04], ecx
    	//; DB 44 24 04        fild dword [esp+04]
    	//; D9 5D 00           fstp dword [ebp+0]
    	_binaryCode.addBinaryCode(0x89, 0x4c, 0x24, 0x04,
    				0xdb, 0x44, 0x24, 0x04,
    				0xd9, 0x5d, 0x00);
        
        int accu64BitLowBB[] = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
        		EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        
        _binaryCode.patchCode(0x0a, accu64BitLowBB[0]);
        _location.setLength(_binaryCode.size());
    }
    
    /**
     * The cast throws ClassCastException unless _code also provides the error system function. The
     * raw bits are saved at [esp+4] before ecx is masked, so ecx no longer holds the value
     * afterwards.
     */
    @Override
    public void generateCodeForDWord(AICodeWithDatatype _code) throws InternalCompilerBackendException { // DWORD
    	IErrorSystemFunctionProvider errorSystemFunctionProvider = (IErrorSystemFunctionProvider)_code;
    	// The DWORD bit pattern is taken as REAL; an exponent with all bits set (NaN/infinity)
    	// jumps to the error handling code, otherwise the value is stored and the error code is skipped.
    	_binaryCode.addBinaryCode(0x89, 0x4C, 0x24, 0x04,					// 0x00: mov dword [esp+0x04],ecx
    				0x81, 0xE1, 0x00, 0x00, 0x80, 0x7F,						// 0x04: and ecx,0x7F800000
    				0x81, 0xF9, 0x00, 0x00, 0x80, 0x7F,						// 0x0A: cmp ecx,0x7F800000
    				0x74, 0x09, 											// 0x10: jz error
    				0xD9, 0x44, 0x24, 0x04,									// 0x12: fld dword [esp+0x04]
    				0xD9, 0x5D, 0x00,										// 0x16: fstp dword [ebp+000]
    				0xEB, 0x00);    										// 0x19: jmp over error

        int accu64BitLowBB[] = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
        		EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        
        // 0x18 is the displacement byte of the fstp. jz +9 at 0x10 lands at 0x1b, the first byte
        // after this block, where the error code is appended next.
        _binaryCode.patchCode(0x18, accu64BitLowBB[0]);
        
        
        // The jmp's displacement is the last byte so far and must be captured before the error
        // code is appended; the jump is then set to land just past that code. Its one-byte
        // displacement limits the error code to 127 bytes.
        int jmpInstructionPatchedAdr = this.getBinarySize() - 1;
        ErrorSystemFunctionHandler errorSystemFunctionHandler = new ErrorSystemFunctionHandler(this);
		errorSystemFunctionHandler.createCode(errorSystemFunctionProvider);
		JmpUtil.create8BitJmp(_binaryCode, jmpInstructionPatchedAdr, _binaryCode.size());
        
        // The length includes the appended error code.
        _location.setLength(_binaryCode.size());
    }
    
    /**
     * fild word reads cx as signed, e.g. 0xFFFF gives -1.0; every 16-bit value is exact as a
     * float.
     */
    @Override
    public void generateCodeForInt(AICodeWithDatatype _code) throws InternalCompilerBackendException { // INT
    	// Compiler: Bsp: 1.0 * INT(1)
    	//; 66 89 4c 24 02   mov WORD [esp+02], cx
    	//; DF 44 24 02      fild WORD [esp+02]
    	//; D9 5D 00          fstp dword [ebp+0]
    	_binaryCode.addBinaryCode(0x66, 0x89, 0x4c, 0x24, 0x02,
    				0xdf, 0x44, 0x24, 0x02,
    				0xd9, 0x5d, 0x00);
        
        int accu64BitLowBB[] = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
        		EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        
        _binaryCode.patchCode(0x0b, accu64BitLowBB[0]);
        _location.setLength(_binaryCode.size());
    }
    
    /**
     * cbw sign-extends, so cl=0x80 loads as -128.0; ax and cx are overwritten.
     */
    @Override
    public void generateCodeForSInt(AICodeWithDatatype _code) throws InternalCompilerBackendException { // SINT
    	// Compiler: Bsp: 1.0 * SINT(1)
    	//; 8a c1                  mov al, cl
    	//; 66 98                  cbw      
    	//; 66 8b c8               mov cx, ax
    	//; 66 89 4c 24 02         mov WORD [esp+02], cx
    	//; dF 44 24 02            fild WORD [esp+02]
    	//; D9 5D 00               fstp dword [ebp+0]
    	_binaryCode.addBinaryCode(0x8a, 0xc1,
    				0x66, 0x98, 
    				0x66, 0x8b, 0xc8, 
    				0x66, 0x89, 0x4c, 0x24, 0x02,
    				0xdf, 0x44, 0x24, 0x02,
    				0xd9, 0x5d, 0x00);
        
        int accu64BitLowBB[] = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
        		EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        
        _binaryCode.patchCode(0x12, accu64BitLowBB[0]);
        _location.setLength(_binaryCode.size());
    }
    
    /**
     * Zero-extending to 32 bits turns 0xFFFF into 65535.0 instead of -1.0.
     */
    @Override
    public void generateCodeForUInt(AICodeWithDatatype _code) throws InternalCompilerBackendException { // UINT
    	// Compiler: Bsp: 1.0 * UINT(1)
    	//; 81 e1 ff ff 00 00      AND ecx, 0000FFFF
    	//; 89 4c 24 04            mov dword [esp+04], ecx
    	//; DB 44 24 04            fild dword [esp+04]
    	//; D9 5D 00               fstp dword [ebp+0]
    	_binaryCode.addBinaryCode(0x81, 0xe1, 0xff, 0xff, 0x00, 0x00, 
    				0x89, 0x4c, 0x24, 0x04,
    				0xdb, 0x44, 0x24, 0x04,
    				0xd9, 0x5d, 0x00);
        
    	int accu64BitLowBB[] = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
        		EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        
        _binaryCode.patchCode(0x10, accu64BitLowBB[0]);  
        _location.setLength(_binaryCode.size());
    }

    /**
     * Clearing ch gives a value of 0 to 255, which is exact in a float.
     */
    @Override
    public void generateCodeForUSInt(AICodeWithDatatype _code) throws InternalCompilerBackendException { // USINT
    	// Compiler: Bsp: 1.0 * USINT(1)
    	//; 80 E5 00         and ch, 0
    	//; 66 89 4c 24 02   mov WORD [esp+02], cx
    	//; DF 44 24 02      fild WORD [esp+02] 
    	//; D9 5D 00          fstp dword [ebp+0]
    	_binaryCode.addBinaryCode(0x80, 0xe5, 0x00, 
    				0x66, 0x89, 0x4c, 0x24, 0x02,
    				0xdf, 0x44, 0x24, 0x02, 
    				0xd9, 0x5d, 0x00);
        
        int accu64BitLowBB[] = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
        		EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        
        _binaryCode.patchCode(0x0e, accu64BitLowBB[0]);        
        _location.setLength(_binaryCode.size());
    }
}
