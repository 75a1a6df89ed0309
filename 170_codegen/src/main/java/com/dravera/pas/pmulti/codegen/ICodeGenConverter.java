package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUCodeContainer;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;

public interface ICodeGenConverter {

	/**
	 * Produces the POU code container for the build described by the context.
	 */
	public IPOUCodeContainer convert(final BuildContext pContext);

	public enum ICodeGenConverterType {
		FS, ST
	}

	/**
	 * Stores the checksum of dynamically generated code for further check.
	 */
	public void storeCrcOfCodeGenPous();
}
