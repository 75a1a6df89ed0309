/*
 * Appends a 12-byte prefix whose last word holds a displacement, then the error code that
 * ErrorSystemFunctionHandlerR11 builds from the icode. Finally it back-patches that displacement
 * to land on the first byte after the handler code. The icode must implement
 * IErrorSystemFunctionProvider.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.common;

import com.dravera.ssp.compiler.backend.model.mcode.AMCode;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.ErrorSystemFunctionHandlerR11;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

import java.nio.ByteOrder;

public class MCodeMathFunctionErrorCheck extends AMCode {
	private static final long serialVersionUID = 6048244590414708090L;
	
	//=========================================================================
	// Methods
	//-------------------------------------------------------------------------
	@Override
	public void generateCode(IIcode icode) throws InternalCompilerBackendException {
		IErrorSystemFunctionProvider errorSystemFunction = (IErrorSystemFunctionProvider) icode;
		
		// This is the index of the prefix's bytes 10 and 11, taken before appending so that it
		// allows for bytes already in the buffer.
		int storeBranchPosition = _binaryCode.size() + 10;
		
		_binaryCode.addBinaryCode(0x7f, 0xeb, 0xfb, 0x78, 0x2c, 0x0b, 0x00, 0x00, 0x41, 0x82, 0x00, 0x04);
		
		ErrorSystemFunctionHandlerR11 errorSystemFunctionHandler = new ErrorSystemFunctionHandlerR11(this);
		errorSystemFunctionHandler.createCode(errorSystemFunction);
		
		// This must run after createCode so that the size includes the handler bytes.
		patchBranchOffset(storeBranchPosition, _binaryCode.size());
		
		_location.setLength(_binaryCode.size());
	}

	//=========================================================================
	// Methods
	//-------------------------------------------------------------------------
	private void patchBranchOffset(int position, int currentPC) {
		// Position minus 2 is the start of the displacement word, so the value is the distance
		// from that word to currentPC. For example, position 10 and size 32 give 24, and 8 + 24 =
		// 32.
		int bytes[] = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, currentPC - position + 0x02);
		// Only the word's low two bytes are rewritten, with the two lowest bits cleared, and the
		// upper two bytes keep their emitted values.
		_binaryCode.patchCode(position, bytes[0x02], bytes[0x03] & 0xFC);		
	}
}
