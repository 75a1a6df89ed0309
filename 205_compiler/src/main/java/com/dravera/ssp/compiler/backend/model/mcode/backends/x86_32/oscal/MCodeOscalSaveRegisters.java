package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.oscal;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.OsCallUtil;
import com.dravera.ssp.compiler.backend.model.mcode.oscal.AMCodeOscalSaveRegisters;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * Opens an os call: saves the registers that MCodeOscal restores after the call (push ecx, edx,
 * ebx, esp, ebp, esi, edi) and restarts the parameter numbering of OsCallUtil.
 */
public class MCodeOscalSaveRegisters extends AMCodeOscalSaveRegisters {

	private static final long serialVersionUID = -2983011561480675183L;

	@Override
	public void generateCode(final IIcode icode) {
		OsCallUtil.startOsCall();
		_binaryCode.addBinaryCode(0x51, 0x52, 0x53, 0x54, 0x55, 0x56, 0x57);
		_location.setLength(_binaryCode.size());
	}
}
