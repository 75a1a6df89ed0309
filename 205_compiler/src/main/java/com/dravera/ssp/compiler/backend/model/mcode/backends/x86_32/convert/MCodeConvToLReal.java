package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvToLReal;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

import java.nio.ByteOrder;

/**
 * Emits x86-32 code converting the value in ecx, cx or cl to a 64-bit double stored at the
 * accumulator's low offset. The x87 unit loads integers only from memory, so narrow values are
 * first staged at [esp+2] or [esp+4]. Each patched byte is the one-byte displacement of an
 * [ebp+disp8] operand.
 */
public class MCodeConvToLReal extends AMCodeConvToLReal {

    private static final long serialVersionUID = 6699956370398890498L;
 
    /**
     * and ch,0 makes cx equal to cl, so the 0 or 1 loads as 0.0 or 1.0 whatever ch held before.
     */
    @Override
    public void generateCodeForBool(AICodeWithDatatype _code) throws InternalCompilerBackendException{ // BOOL
    	// The BOOL result is either 1 or 0.
    	// So when converting to LREAL, if the value is 0, the LREAL must be 0 (sign=0), and for 1, we return the value.
    	
    	//; 80 E5 00         and ch, 0
    	//; 66 89 4c 24 02   mov WORD [esp+02], cx
    	//; DF 44 24 02      fild WORD [esp+02] 
    	//; DD 5D 00          fstp qword [ebp+0]
    	_binaryCode.addBinaryCode(0x80, 0xe5, 0x00, 
    				0x66, 0x89, 0x4c, 0x24, 0x02,
    				0xdf, 0x44, 0x24, 0x02, 
    				0xdd, 0x5d, 0x00);
        
        int accu64BitLowBB[] = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
        		EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        
        _binaryCode.patchCode(0x0e, accu64BitLowBB[0]);
        _location.setLength(_binaryCode.size());
    }
    
    /**
     * fild dword reads ecx as signed; every 32-bit integer is exact in a double, e.g. -1 gives
     * -1.0.
     */
    @Override
    public void generateCodeForDInt(AICodeWithDatatype _code) throws InternalCompilerBackendException{ // DINT
    	// Compiler: Bsp: 1.0 * Dint(1)
    	//; 89 4C 24 04        mov dword [esp+04], ecx
    	//; DB 44 24 04        fild dword [esp+04]
    	//; DD 5D 00           fstp qword [ebp+0]
    	_binaryCode.addBinaryCode(0x89, 0x4c, 0x24, 0x04,
    				0xdb, 0x44, 0x24, 0x04,
    				0xdd, 0x5d, 0x00);
        
        int accu64BitLowBB[] = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
        		EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        
        _binaryCode.patchCode(0x0a, accu64BitLowBB[0]);
        _location.setLength(_binaryCode.size());
    }
    
    @Override
    public void generateCodeForInt(AICodeWithDatatype _code) throws InternalCompilerBackendException{ // INT
    	// Compiler: Bsp: 1.0 * INT(1)
    	//; 66 89 4c 24 02   mov WORD [esp+02], cx
    	//; DF 44 24 02      fild WORD [esp+02]
    	//; DD 5D 00          fstp qword [ebp+0]
    	_binaryCode.addBinaryCode(0x66, 0x89, 0x4c, 0x24, 0x02,
    				0xdf, 0x44, 0x24, 0x02,
    				0xdd, 0x5d, 0x00);
        
        int accu64BitLowBB[] = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
        		EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        
        _binaryCode.patchCode(0x0b, accu64BitLowBB[0]);
        _location.setLength(_binaryCode.size());
    }
    
    /**
     * cbw sign-extends al into ax, e.g. cl=0xFF becomes ax=0xFFFF and loads as -1.0. The low 16
     * bits of eax and cx are overwritten.
     */
    @Override
    public void generateCodeForSInt(AICodeWithDatatype _code) throws InternalCompilerBackendException{ // SINT
    	// Compiler: Bsp: 1.0 * SINT(1)
    	//; 8a c1                  mov al, cl
    	//; 66 98                  cbw      
    	//; 66 8b c8               mov cx, ax
    	//; 66 89 4c 24 02         mov WORD [esp+02], cx
    	//; dF 44 24 02            fild WORD [esp+02]
    	//; DD 5D 00               fstp qword [ebp+0]
    	_binaryCode.addBinaryCode(0x8a, 0xc1,
    				0x66, 0x98, 
    				0x66, 0x8b, 0xc8, 
    				0x66, 0x89, 0x4c, 0x24, 0x02,
    				0xdf, 0x44, 0x24, 0x02,
    				0xdd, 0x5d, 0x00);
        
        int accu64BitLowBB[] = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
        		EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        
        _binaryCode.patchCode(0x12, accu64BitLowBB[0]);
        _location.setLength(_binaryCode.size());
    }
    
    /**
     * Masking to 16 bits and loading a signed dword keeps the value positive: cx=0xFFFF gives
     * 65535.0, where a word load would give -1.0.
     */
    @Override
    public void generateCodeForUInt(AICodeWithDatatype _code) throws InternalCompilerBackendException{ // UINT
    	// Compiler: Bsp: 1.0 * UINT(1)
    	//; 81 e1 ff ff 00 00      AND ecx, 0000FFFF
    	//; 89 4c 24 04            mov dword [esp+04], ecx
    	//; DB 44 24 04            fild dword [esp+04]
    	//; DD 5D 00               fstp qword [ebp+0]
    	_binaryCode.addBinaryCode(0x81, 0xe1, 0xff, 0xff, 0x00, 0x00, 
    				0x89, 0x4c, 0x24, 0x04,
    				0xdb, 0x44, 0x24, 0x04,
    				0xdd, 0x5d, 0x00);
        
        int accu64BitLowBB[] = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
        		EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        
        _binaryCode.patchCode(0x10, accu64BitLowBB[0]);  
        _location.setLength(_binaryCode.size());
    }
    
    /**
     * Clearing ch zero-extends cl, so 0xFF loads as 255.0, which fits the signed word load.
     */
    @Override
    public void generateCodeForUSInt(AICodeWithDatatype _code) throws InternalCompilerBackendException{ // USINT
    	// Compiler: Bsp: 1.0 * USINT(1)
    	//; 80 E5 00         and ch, 0
    	//; 66 89 4c 24 02   mov WORD [esp+02], cx
    	//; DF 44 24 02      fild WORD [esp+02] 
    	//; DD 5D 00          fstp qword [ebp+0]
    	_binaryCode.addBinaryCode(0x80, 0xe5, 0x00, 
    				0x66, 0x89, 0x4c, 0x24, 0x02,
    				0xdf, 0x44, 0x24, 0x02, 
    				0xdd, 0x5d, 0x00);
        
        int accu64BitLowBB[] = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
        		EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        
        _binaryCode.patchCode(0x0e, accu64BitLowBB[0]);        
        _location.setLength(_binaryCode.size());
    }
    
    /**
     * Zeroing the high half makes the signed 64-bit load treat ecx as unsigned, so 0xFFFFFFFF
     * gives 4294967295.0 rather than -1.0. The qword load and store at the low offset span the
     * high half too, so this relies on the high half lying 4 bytes above the low one.
     */
    @Override
    public void generateCodeForUDInt(AICodeWithDatatype _code) throws InternalCompilerBackendException{ // UDINT
		//; mov [ebp+0], ecx     (low part)
		//; mov eax, 00
		//; mov [ebp+0], eax     (high part)
		//; fild qword [ebp+0]
		//; fstp qword [ebp+0]
    	_binaryCode.addBinaryCode(0x89, 0x4d, 0x00, 
    				0xb8, 0x00, 0x00, 0x00, 0x00, 
    				0x89, 0x45, 0x00,
    				0xdf, 0x6d, 0x00,
    				0xdd, 0x5d, 0x00);
        
        int accu64BitLowBB_1[] = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
        		EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        
        int accu64BitHighBB[] = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
        		EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset());
        
        int accu64BitLowBB_2[] = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
        		EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        
        int accu64BitLowBB_3[] = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
        		EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        
        
        // 0x02, 0x0d and 0x10 are the low-half displacements of the store, fild and fstp; 0x0a is
        // the high-half store.
        _binaryCode.patchCode(0x02, accu64BitLowBB_1[0]);        
        _binaryCode.patchCode(0x0a, accu64BitHighBB[0]);
        _binaryCode.patchCode(0x0d, accu64BitLowBB_2[0]);
        _binaryCode.patchCode(0x10, accu64BitLowBB_3[0]);
        _location.setLength(_binaryCode.size());
    }
    
    

}
