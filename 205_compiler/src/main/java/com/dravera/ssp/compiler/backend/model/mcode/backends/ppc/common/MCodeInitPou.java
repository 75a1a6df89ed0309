/*
 * Emits the code for an InitPouICode: MCodeUtils builds a call from the icode's code point, its
 * four offsets and its system function entry. That entry is given this code's start offset and is
 * added to _systemFunctionList.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.common;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeUtils;
import com.dravera.ssp.compiler.backend.model.mcode.common.AMCodeInitPou;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.common.InitPouICode;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;

public class MCodeInitPou extends AMCodeInitPou {
	private static final long serialVersionUID = 2110713188063972663L;

	@Override
	public void generateCode(IIcode icode) throws InternalCompilerBackendException {
		// The cast throws ClassCastException for any other icode type.
		InitPouICode initPou = (InitPouICode) icode;

    	SystemFunctionEntry sysFunc = initPou.getSystemFunction();
    	// The buffer size is read before the call bytes are appended, so it marks where they start
    	// (0 for an empty buffer).
    	sysFunc.setOffset(_binaryCode.size());
    	
    	IMCodeBinary initPouBinary = MCodeUtils.getInitializerFunctionCall((int)initPou.getCodePoint(), initPou.getOffsetInstancePointer(), initPou.getOffsetInitDataPtr(), initPou.getOffsetInitOffset(), initPou.getOffsetInitSize(), sysFunc);
		_binaryCode.addBinaryCode(initPouBinary);
    	
    	_location.setLength(getBinarySize());
    	
    	_systemFunctionList.add(sysFunc);
	}
}
