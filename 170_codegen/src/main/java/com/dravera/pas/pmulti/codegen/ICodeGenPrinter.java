/*
 * Contract for producing IL program text and reporting the program used.
 */
package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.pmulti.codegen.converters.CGProgramInfo;

public interface ICodeGenPrinter {
	public String printILProgram();

	public String getText();

	public CGProgramInfo getProgramUsed();
}
