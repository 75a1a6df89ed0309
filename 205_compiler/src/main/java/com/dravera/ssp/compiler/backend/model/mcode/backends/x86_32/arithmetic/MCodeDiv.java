/*
 * Generates x86-32 machine code for the division intermediate code, with one override per data
 * type, each appending bytes to the inherited _binaryCode buffer. Most methods share one layout.
 * They append a fixed byte sequence and remember where a jump operand byte sits. They then append
 * an error-handler block built from the IErrorSystemFunctionProvider view of iCode and have
 * JmpUtil patch that jump to land after the handler. Memory operands are written as zero bytes and
 * patched afterwards with the first byte of an EMCodeParameterOffsets offset. Every path finishes
 * by storing the total buffer size in _location.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.arithmetic;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.arithmetic.AMCodeDiv;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.ErrorSystemFunctionHandler;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.ErrorSystemFunctionHandlerAX;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.JmpUtil;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.arithmetic.DivICode;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

import java.nio.ByteOrder;

public class MCodeDiv extends AMCodeDiv {

	private static final long serialVersionUID = -7177703126431591050L;
	
	@Override
	public void generateCodeForSInt(AICodeWithDatatype iCode) {
		// iCode must also implement IErrorSystemFunctionProvider; any other ICode fails here with
		// a ClassCastException before a byte is emitted.
		IErrorSystemFunctionProvider errorSystemProvider = (IErrorSystemFunctionProvider) iCode;
		// The sequence is 20 bytes long, so on an empty buffer the index recorded on the next line
		// is 19.
		_binaryCode.addBinaryCode(0x80,0xfa,0x00,0x74,0x0f,0xb8,0x00,0x00,0x00,0x00,0x8a,0xc1,0x66,0x98,0xf6,0xfa,0x8a,0xc8,0xeb,0x23);
		// Taken before the handler is appended, because the handler grows the buffer and size()
		// would no longer point into this sequence.
		int errorSystemFunctionJmpEnd = _binaryCode.size() -1 ;
		ErrorSystemFunctionHandler summandOne = new ErrorSystemFunctionHandler(this);
		summandOne.createCode(errorSystemProvider);

		// These bytes come after the handler and before the jump is patched, so the patched jump
		// skips them as well as the handler.
		_binaryCode.addBinaryCode(0xb1,0x00);
		// Gives JmpUtil the recorded operand index and the current end, so that jump lands just
		// past everything appended since.
		JmpUtil.create8BitJmp(_binaryCode, errorSystemFunctionJmpEnd, _binaryCode.size());
		// Set last so the recorded length includes the handler and the tail bytes.
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForInt(AICodeWithDatatype iCode) {
		IErrorSystemFunctionProvider errorSystemProvider = (IErrorSystemFunctionProvider) iCode;
		
		// Same layout as the SInt path with a 29-byte sequence, so on an empty buffer the recorded
		// operand index is 28.
		_binaryCode.addBinaryCode(0x66,0x83,0xfa,0x00,0x74,0x17,0x52,0x66,0x8b,0xc1,0x66,0x8b,0xca,0xba,
				0x00,0x00,0x00,0x00,
				0x66,0x99,0x66,0xf7,0xf9,0x66,0x8b,0xc8,0x5a,0xeb,0x25);
		int errorSystemFunctionJmpEnd = _binaryCode.size() -1 ;
		ErrorSystemFunctionHandler summandOne = new ErrorSystemFunctionHandler(this);
		summandOne.createCode(errorSystemProvider);

		_binaryCode.addBinaryCode(0x66,0xb9,0x00,0x00);
		JmpUtil.create8BitJmp(_binaryCode, errorSystemFunctionJmpEnd, _binaryCode.size());
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForDInt(AICodeWithDatatype iCode) {
		IErrorSystemFunctionProvider errorSystemProvider = (IErrorSystemFunctionProvider) iCode;
		_binaryCode.addBinaryCode(0x83,0xfa,0x00,0x74,0x0d,0x52,0x8b,0xc1,0x8b,0xca,0x99,0xf7,0xf9,0x8b,0xc8,0x5a,0xeb,0x26);
		// Reads the size through getBinarySize() rather than _binaryCode.size(); the value is
		// still the index of the sequence's last byte.
		int errorSystemFunctionJmpEnd = getBinarySize() -1 ;
		ErrorSystemFunctionHandler summandOne = new ErrorSystemFunctionHandler(this);
		summandOne.createCode(errorSystemProvider);

		// Tail appended ahead of the jump patch, so the jump lands after these five bytes.
		_binaryCode.addBinaryCode(0xb9,0x00,0x00,0x00,0x00);
		JmpUtil.create8BitJmp(_binaryCode, errorSystemFunctionJmpEnd, _binaryCode.size());
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForUSInt(AICodeWithDatatype iCode) {
		IErrorSystemFunctionProvider errorSystemProvider = (IErrorSystemFunctionProvider) iCode;
		_binaryCode.addBinaryCode(0x80,0xfa,0x00,0x74,0x0d,0xb8,0x00,0x00,0x00,0x00,0x8a,0xc1,0xf6,0xf2,0x8a,0xc8,0xeb,0x23);
		int errorSystemFunctionJmpEnd = _binaryCode.size() -1 ;
		ErrorSystemFunctionHandler summandOne = new ErrorSystemFunctionHandler(this);
		summandOne.createCode(errorSystemProvider);

		_binaryCode.addBinaryCode(0xb1,0x00);
		JmpUtil.create8BitJmp(_binaryCode, errorSystemFunctionJmpEnd, _binaryCode.size());
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForUInt(AICodeWithDatatype iCode) {
		IErrorSystemFunctionProvider errorSystemProvider = (IErrorSystemFunctionProvider) iCode;
		_binaryCode.addBinaryCode(0x66,0x83,0xfa,0x00,0x74,0x15,0x52,0x66,0x8b,0xc1,0x66,0x8b,0xca,0xba,0x00,0x00,
                0x00,0x00,0x66,0xf7,0xf1,0x66,0x8b,0xc8,0x5a,0xeb,0x25);
		int errorSystemFunctionJmpEnd = _binaryCode.size() -1;
		ErrorSystemFunctionHandler summandOne = new ErrorSystemFunctionHandler(this);
		summandOne.createCode(errorSystemProvider);

		_binaryCode.addBinaryCode(0x66,0xb9,0x00,0x00);
		JmpUtil.create8BitJmp(_binaryCode, errorSystemFunctionJmpEnd, _binaryCode.size());
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForLInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		this.emitLIntDivCode(iCode);
	}

	@Override
	public void generateCodeForULInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		// The superclass version runs first, and then this class's own code is appended.
		super.generateCodeForULInt(iCode);
		this.emitULIntDivCode(iCode);
	}
    
    @Override
    public void generateCodeForReal(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
        IErrorSystemFunctionProvider errorSystemProvider = (IErrorSystemFunctionProvider) iCode;
        // The 50-byte sequence holds zero placeholders at indexes 2, 5 and 10, which are filled in
        // below.
        _binaryCode.addBinaryCode(0xd9, 0x45,0x00,0xd9,0x45,0x00,0xde,0xf9,0xd9,0x5d,0x00,0xdf,0xe0,0x66,0x0f,0xba,0xe0,
        		0x02,0x73,0x06,0x66,0xb8,0x07,0x00,0xeb,0x0b,0x66,0x0f,0xba,0xe0,0x03,0x73,0x06,0x66,0xb8,0x0e,0x00,0xeb,
                0x0b,0x66, 0x0f, 0xba, 0xe0, 0x00, 0x73,0x04,0x66,0xb8,0x07,0x00);
    
        // Points five bytes back from the end, not at the last byte. On an empty buffer that is
        // index 45 of the 50 bytes.
        int jmpEnd = getBinarySize() - 5;
        
        // Fix Acc and temp variable
        int accuLowAddr = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        // patchCode takes an absolute buffer index, so these patches hit the placeholders only
        // when _binaryCode was empty on entry.
        _binaryCode.patchCode(2, accuLowAddr);
        
        int tempLowAddr = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(5, tempLowAddr);
        
        accuLowAddr = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        // Index 10 takes the same accumulator offset as index 2; the value is simply recomputed.
        _binaryCode.patchCode(10, accuLowAddr);
        
        // Error Handling
        ErrorSystemFunctionHandlerAX errHandler = new ErrorSystemFunctionHandlerAX(this);
        // Uses the AX handler class, unlike the integer paths, and is appended after the patches
        // so they do not move.
        errHandler.createCode(errorSystemProvider); 
        
        // The jump at index jmpEnd is made to land after the handler.
        JmpUtil.create8BitJmp(_binaryCode, jmpEnd, _binaryCode.size());              
        _location.setLength(_binaryCode.size());
    }

    @Override
    public void generateCodeForLReal(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
        IErrorSystemFunctionProvider errorSystemProvider = (IErrorSystemFunctionProvider) iCode;     
        _binaryCode.addBinaryCode(0xdd, 0x45,0x00,0xdd,0x45,0x00,0xde,0xf9,0xdd,0x5d,0x00,0xdf,0xe0,0x66,0x0f,0xba,0xe0,
        		0x02,0x73,0x06,0x66,0xb8,0x07,0x00,0xeb,0x0b,0x66,0x0f,0xba,0xe0,0x03,0x73,0x06,0x66,0xb8,0x0e,0x00,0xeb,
                0x0b,0x66, 0x0f, 0xba, 0xe0, 0x00, 0x73,0x04,0x66,0xb8,0x07,0x00);
    
        int jmpEnd = getBinarySize() - 5;
        
        // Fix Acc and temp variable
        int accuAddr = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(2, accuAddr);
              
        int tempAddr = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(5, tempAddr);
        
        accuAddr = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(10, accuAddr);
        
        // Error Handling
        ErrorSystemFunctionHandlerAX errHandler = new ErrorSystemFunctionHandlerAX(this);
        errHandler.createCode(errorSystemProvider); 
        
        JmpUtil.create8BitJmp(_binaryCode, jmpEnd, _binaryCode.size());              
        // As with Real, this length covers the fixed sequence and the error handler.
        _location.setLength(_binaryCode.size());
    }
    
    /**
     * Shared by generateCodeForUDInt. It keeps the same operand-index, handler, tail and
     * jump-patch order as the 32-bit signed path.
     */
    private void emitUDIntDivCode(AICodeWithDatatype iCode) {
    	IErrorSystemFunctionProvider errorSystemProvider = (IErrorSystemFunctionProvider) iCode;
		_binaryCode.addBinaryCode(0x83,0xfa,0x00,0x74,0x11,0x52,0x8b,0xc1,0x8b,0xca,0xba,0x00,0x00,0x00,0x00,0xf7,0xf1,
				0x8b,0xc8,0x5a,0xeb,0x26);
		// On an empty buffer this is 21, the last of the 22 bytes just appended.
		int errorSystemFunctionJmpEnd = _binaryCode.size() -1 ;
		ErrorSystemFunctionHandler summandOne = new ErrorSystemFunctionHandler(this);
		summandOne.createCode(errorSystemProvider);

		_binaryCode.addBinaryCode(0xb9,0x00,0x00,0x00,0x00);
		JmpUtil.create8BitJmp(_binaryCode, errorSystemFunctionJmpEnd, _binaryCode.size());
		// Records the length after the jump patch so the tail bytes are counted.
		_location.setLength(_binaryCode.size()); 	
    }

	@Override
	public void generateCodeForUDInt(AICodeWithDatatype iCode) {
		this.emitUDIntDivCode(iCode);
	}
	
	/**
	 * Emits the 64-bit signed division in three pieces. The first loads both operands and reaches
	 * the first error handler through two jumps. The second is a separately patched block ending
	 * in two more jumps to a second error handler that reports outOfRangeCode. The third stores
	 * the result.
	 */
	private void emitLIntDivCode(AICodeWithDatatype iCode) {
		IErrorSystemFunctionProvider errorSystemProvider = (IErrorSystemFunctionProvider) iCode;

		//get correct offset by endianness
		int accuOffsets[] = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset());
		// Each of the four offsets contributes only its element 0, and that byte is patched into
		// every placeholder that refers to it.
		int accuHigh = accuOffsets[0];
		accuOffsets = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
		int accuLow = accuOffsets[0];
		int paramOffsets[] = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset());
		int paramHigh = paramOffsets[0];
		paramOffsets = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset());
		int paramLow = paramOffsets[0];

		// The 30-byte sequence has zero placeholders at 10, 13, 16 and 19. The patches below use
		// absolute indexes, so they are correct only if the buffer is empty on entry.
		_binaryCode.addBinaryCode(0x50,0x53,0x51,0x52,0x56,0x57,0x33,0xff,0x8b,0x55,0x00,0x8b,0x45,0x00,0x8b,0x5d,0x00,0x8b,0x4d,0x00,0x83,0xfb,0x00,0x75,0x2c,0x83,0xf9,0x00,0x75,0x27);
		int elseJmp = _binaryCode.size() -1;
		// On an empty buffer these are 29 for elseJmp and 24 for ifJmp, the operand bytes of the
		// sequence's two final jumps.
		int ifJmp = _binaryCode.size() -6;
		_binaryCode.patchCode(10, accuHigh);
		_binaryCode.patchCode(13, accuLow);
		_binaryCode.patchCode(16, paramHigh);
		_binaryCode.patchCode(19, paramLow);
		ErrorSystemFunctionHandler upperCode = new ErrorSystemFunctionHandler(this);
		upperCode.createCode(errorSystemProvider);
		// These six bytes follow the handler, so the two jumps patched next skip both the handler
		// and them.
		_binaryCode.addBinaryCode(0x33,0xd2,0x33,0xc0,0xeb,0x6b);
		JmpUtil.create8BitJmp(_binaryCode, ifJmp, _binaryCode.size());
		// Both jumps get the same target, so the order of these two calls does not change the
		// result.
		JmpUtil.create8BitJmp(_binaryCode, elseJmp, _binaryCode.size());
		//code2 as own object
		IMCodeBinary bin = new MCodeBinary(
                0x53,0x51,0x0b,0xd2,
				0x7d,0x0e,
				0x47,0xf7,0xda,0xf7,0xd8,0x83,0xda,0x00,0x89,0x55,0x00,0x89,0x45,0x00,0x0b,0xdb,
				0x7d,0x0e,
				0x47,0xf7,0xdb,0xf7,0xd9,0x83,0xdb,0x00,0x89,0x5d,0x00,0x89,0x4d,0x00,0x0b,0xdb,
				0x75,0x12,0x8b,0x45,0x00,0x33,0xd2,0xf7,0xf1,0x8b,0xd8,0x8b,0x45,0x00,0xf7,0xf1,0x8b,0xd3,0xeb,0x2f,0xd1,0xeb,0xd1,0xd9,0xd1,0xea,0xd1,
				0xd8,0x0b,0xdb,0x75,0xf4,0xf7,0xf1,0x8b,0xf0,0xf7,0x65,0x00,0x8b,0xc8,0x8b,0x45,0x00,0xf7,0xe6,0x03,0xd1,0x72,0x0c,0x3b,0x55,0x00,0x77,
				0x07,0x72,0x06,0x3b,0x45,0x00,0x76,0x01,0x4e,0x33,0xd2,0x8b,0xc6,
				0x4f,0x75,0x09,0xf7,0xda,0xf7,0xd8,0x83,0xda,0x00,0xeb,0x00,0x0b,0xd2,0x79,0x00);
		// Ten placeholders are filled here. Each offset fills one or more of them, in pairs of
		// high then low.
		bin.patchCode(16, accuHigh);
		bin.patchCode(19, accuLow);
		bin.patchCode(34, paramHigh);
		bin.patchCode(37, paramLow);
		bin.patchCode(44, accuHigh);
		bin.patchCode(53, accuLow);
		bin.patchCode(78, paramHigh);
		bin.patchCode(83, paramLow);
		bin.patchCode(92, accuHigh);
		bin.patchCode(99, accuLow);
		// Appended only after all patches are done, so the copy in _binaryCode carries the real
		// offsets.
		_binaryCode.addBinaryCode(bin);
		int negatedJmp = _binaryCode.size() -5;
		// Counted after bin is added, so both point into bin's final bytes, which are 4 bytes
		// apart.
		int noOverflowJmp = _binaryCode.size() -1;
		// a negative result that does not fit the signed range is reported with its own error code
		errorSystemProvider.getErrorSystemFunction().setErrorCode(((DivICode) iCode).outOfRangeCode);
		// The error code is set before this handler is built so it carries outOfRangeCode. The
		// earlier handler kept whatever code the provider held on entry, and nothing resets the
		// provider afterwards.
		ErrorSystemFunctionHandler overflowCode = new ErrorSystemFunctionHandler(this);
		overflowCode.createCode(errorSystemProvider);
		JmpUtil.create8BitJmp(_binaryCode, negatedJmp, _binaryCode.size());
		// Both jumps land after the overflow handler, where resultBin starts.
		JmpUtil.create8BitJmp(_binaryCode, noOverflowJmp, _binaryCode.size());
		IMCodeBinary resultBin = new MCodeBinary(
				0x89,0x45,0x00,0x89,0x55,0x00,0x59,0x5b,0x89,0x4d,0x38,0x89,0x5d,0x38,0x5f,0x5e,0x5a,0x59,0x5b,0x58);
		// The four patch indexes count from resultBin's own start, for the same reason as bin.
		resultBin.patchCode(2, accuLow);
		resultBin.patchCode(5, accuHigh);
		resultBin.patchCode(10, paramLow);
		resultBin.patchCode(13, paramHigh);
		_binaryCode.addBinaryCode(resultBin);
		// Set after resultBin is appended, so the length spans all three pieces and both handlers.
		_location.setLength(_binaryCode.size());
	}

	private void emitULIntDivCode(AICodeWithDatatype iCode) {
		IErrorSystemFunctionProvider errorSystemProvider = (IErrorSystemFunctionProvider) iCode;

		//get correct offset by endianness
		int accuHigh = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
		// Same four single-byte offsets as the signed path. Here the first sequence's placeholders
		// sit at 7, 10, 13 and 16.
		int accuLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		int paramHigh = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];
		int paramLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];

		_binaryCode.addBinaryCode(0x50,0x53,0x51,0x52,0x56,0x8b,0x55,0x00,0x8b,0x45,0x00,0x8b,0x5d,0x00,0x8b,0x4d,0x00,0x83,0xfb,0x00,0x75,0x2c,0x83,0xf9,0x00,0x75,0x27);
		int elseJmp = _binaryCode.size() -1;
		// On an empty buffer these are 26 for elseJmp and 21 for ifJmp, because the sequence is 27
		// bytes long.
		int ifJmp = _binaryCode.size() -6;
		_binaryCode.patchCode(7, accuHigh);
		_binaryCode.patchCode(10, accuLow);
		_binaryCode.patchCode(13, paramHigh);
		_binaryCode.patchCode(16, paramLow);
		ErrorSystemFunctionHandler upperCode = new ErrorSystemFunctionHandler(this);
		upperCode.createCode(errorSystemProvider);
		// As in the signed path, the handler and these six bytes lie between the two jumps and
		// their shared target.
		_binaryCode.addBinaryCode(0x33,0xd2,0x33,0xc0,0xeb,0x45);
		JmpUtil.create8BitJmp(_binaryCode, elseJmp, _binaryCode.size());
		JmpUtil.create8BitJmp(_binaryCode, ifJmp, _binaryCode.size());
		//code2 as own object
		IMCodeBinary bin = new MCodeBinary(
				0x0b,0xdb,0x75,0x12,0x8b,0x45,0x00,0x33,0xd2,0xf7,0xf1,0x8b,0xd8,0x8b,0x45,0x00,0xf7,0xf1,0x8b,0xd3,0xeb,0x2f,0xd1,0xeb,0xd1,0xd9,0xd1,0xea,0xd1,
				0xd8,0x0b,0xdb,0x75,0xf4,0xf7,0xf1,0x8b,0xf0,0xf7,0x65,0x00,0x8b,0xc8,0x8b,0x45,0x00,0xf7,0xe6,0x03,0xd1,0x72,0x0c,0x3b,0x55,0x00,0x77,
				0x07,0x72,0x06,0x3b,0x45,0x00,0x76,0x01,0x4e,0x33,0xd2,0x8b,0xc6,0x89,0x45,0x00,0x89,0x55,0x00,0x5e,0x5a,0x59,0x5b,0x58);
		bin.patchCode(6, accuHigh);
		bin.patchCode(15, accuLow);
		bin.patchCode(40, paramHigh);
		bin.patchCode(45, paramLow);
		bin.patchCode(54, accuHigh);
		bin.patchCode(61, accuLow);
		bin.patchCode(71, accuLow);
		bin.patchCode(74, accuHigh);
		_binaryCode.addBinaryCode(bin);
		// Length covers the first sequence, the handler, the six bytes and bin.
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForTime(AICodeWithDatatype iCode) {
		// Emits exactly the LInt code, so any change to emitLIntDivCode also changes Time
		// division.
		this.emitLIntDivCode(iCode);
	}

	@Override
	public void generateCodeForDate(AICodeWithDatatype iCode) throws InternalCompilerBackendException {		
		// Date, DateAndTime and TimeOfDay share the LInt emitter as well, including its
		// outOfRangeCode handling.
		this.emitLIntDivCode(iCode);
	}

	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		this.emitLIntDivCode(iCode);
	}

	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		this.emitLIntDivCode(iCode);
	}

}
