/*
 * Cache entry holding a runtime configuration generator output together with its CRC; getBinaries
 * recovers that output from the data stored by the base class.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.cpcr;

import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfigGeneratorOutput;

public class FrontEndOutput extends AbstractCompilerOutput {

	public FrontEndOutput(IRuntimeConfigGeneratorOutput compilerOutput, String crc) {
		super(compilerOutput, crc);
	}

	public IRuntimeConfigGeneratorOutput getBinaries(){
		return (IRuntimeConfigGeneratorOutput) uncompressData();
	}
	
}
