/*
 * Mutable implementation of IVariableInstance. The constructor fixes the paths, type and local
 * variable. The alias and struct flags can only be switched on, and engineering paths and children
 * are appended later. The getters return the internal lists themselves, so a caller that adds to
 * them changes this instance.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import java.util.ArrayList;
import java.util.List;

public class VariableInstance implements IVariableInstance{

	private List<String> _engineerModelInstancePaths = new ArrayList<String>();
	private String _codeGenInstancePath;
	private String _dataType;
	private String _instanceNameInDiagFormatMinusVar;
	private String _localVar;
	private boolean _bIsAlias = false;
	private boolean _isVarOnPredefinedBlock = false;
	private List<IVariableInstance> childElements = new ArrayList<IVariableInstance>();
	private boolean _isStructVariable = false;


	public VariableInstance(String codeGenInstancePath, String dataType, String instanceNameInDiagFormatMinusVar, String localVar, boolean varOnPredefinedBlock) {
		this._codeGenInstancePath = codeGenInstancePath;
		this._dataType = dataType;
		this._instanceNameInDiagFormatMinusVar = instanceNameInDiagFormatMinusVar;
		_localVar = localVar;
		_isVarOnPredefinedBlock = varOnPredefinedBlock;
	}
	
	public void setIsStructVarTrue(){
		_isStructVariable  = true;
	}
	
	public boolean isStructVariable(){
		return _isStructVariable;
	}

	
	public boolean isVarOnPredefinedBlock(){
		return _isVarOnPredefinedBlock;
	}
	
	
	public void setIsAliasTrue(){
		_bIsAlias = true;
	}
	
	/**
	 * Dots are replaced before storing, so "a.b.c" is stored as "a_b_c". Duplicates are kept, in
	 * insertion order.
	 */
	public void addEngineerModelInstancePath(String engineeringModelPath) {
		String pathWithUnderscore = engineeringModelPath.replaceAll("\\.", "_");
		_engineerModelInstancePaths.add(pathWithUnderscore);		
	}


	@Override
	public List<String> getEngineerModelInstancePaths() {
		return _engineerModelInstancePaths;
	}

	@Override
	public String getCodeGeneratedInstancePath() {
		return _codeGenInstancePath;
	}

	@Override
	public String getInstanceInDiagFormatMinusVar() {
		return _instanceNameInDiagFormatMinusVar;
	}

	@Override
	public String getVariableDataType() {		
		return _dataType;
	}
	
	@Override
	public String get1131LocalVar(){
		return _localVar;
	}

	@Override
	public boolean isAlias() {
		return _bIsAlias;
	}

	@Override
	public List<IVariableInstance> getChildElements() {
		return childElements;
	}

	/**
	 * There is no null or duplicate check; children keep their insertion order.
	 */
	public void addChildElements(IVariableInstance aVarInstance) {
		childElements.add(aVarInstance);
	}

}
