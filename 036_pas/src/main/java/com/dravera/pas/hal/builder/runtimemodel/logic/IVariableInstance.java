/*
 * Read-only view of one variable instance: its data type, its generated-code and engineering-model
 * paths, alias and struct flags, and the child instances of a struct variable.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import java.util.List;

public interface IVariableInstance {
	
	public String getVariableDataType();
	public String getInstanceInDiagFormatMinusVar();
	public List<String> getEngineerModelInstancePaths();
	public String getCodeGeneratedInstancePath();
	public boolean isAlias();
	public boolean isStructVariable();
	public List<IVariableInstance> getChildElements();
	public boolean isVarOnPredefinedBlock();
	public String get1131LocalVar();

}
