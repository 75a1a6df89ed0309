/*
 * Records the identifier token that names a variable declaration's type while the visitor is
 * applied to that declaration. User-defined variables, local or external, give their user type's
 * name directly. Array variables, local or external, give the identifier that ArraySpecInitVisitor
 * finds in the array specification. Callers call reset, apply the visitor to one variable, then
 * read getVarTypeIdentifier.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

class VariableTypeNameGetter extends DepthFirstAdapter
{
	/**
	 * Supplies the AST controller that each ArraySpecInitVisitor is built with.
	 */
	final WrongPouTypeInVarSection owner;
	
	/**
	 * The type name of the variable.
	 */
	TTkIdentifier _varTypeName = null;
	
	final TTkIdentifier getVarTypeIdentifier()
	{
		// Stays null if no case method has run since the last reset.
		return _varTypeName;
	}
	public void reset()
	{
		_varTypeName = null;
	}

	/**
	 * @param owner the error setter that uses this visitor
	 */
	public VariableTypeNameGetter(WrongPouTypeInVarSection owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node)
	{
		_varTypeName = node.getUserType().getName();
	}
	
	@Override
	public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node)
	{
		_varTypeName = node.getUserType().getName();
	}
	
	/**
	 * The cast requires the anonymous type to be an AArrayType. Any other kind throws
	 * ClassCastException.
	 */
	@Override
	public void caseAArrayVariable(AArrayVariable node)
	{
		//get the type identifier
		ArraySpecInitVisitor v = new ArraySpecInitVisitor(owner._astCtrler);
		((AArrayType)node.getAnonType()).getArraySpecInit().apply(v);
		_varTypeName = v.getArrayTypeIdentifier();
	}
	
	@Override
	public void caseAArrayExternalVariable(AArrayExternalVariable node)
	{
		//get the type identifier
		ArraySpecInitVisitor v = new ArraySpecInitVisitor(owner._astCtrler);
		((AArrayType)node.getAnonType()).getArraySpecInit().apply(v);
		_varTypeName = v.getArrayTypeIdentifier();
	}
}
