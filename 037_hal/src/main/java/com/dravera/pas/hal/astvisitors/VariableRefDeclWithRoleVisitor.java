/*
 * Walks a statement or expression tree and, for each variable reference it meets, records the
 * declaration it refers to and resolves that declaration's role (context and qualifiers) through a
 * shared VarContextGetter. Plain, array and sub-variable references are handed to a
 * SubVarReferenceVisitor that writes back into this object's package-private fields, while
 * parameter references are resolved here directly. Declaration sections are skipped, so only uses
 * are examined. Results are read through the getters after apply; since each reference overwrites
 * the previous one, reset clears the state before the instance is reused for another reference.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

import java.util.EnumSet;

public class VariableRefDeclWithRoleVisitor extends DepthFirstAdapter
{
	/**
	 * Shared with SubVarReferenceVisitor; getVarContext and getQualifiers return whatever this
	 * resolver computed last.
	 */
	VarContextGetter _roleResover = new VarContextGetter();
	/**
	 * Only ever set to true during visiting; it stays true until reset, even if later references
	 * are not extensions.
	 */
	boolean _isExtentionVariable = false;

	PVariable _varReferedTo = null;
	PExternalVariable _exvarReferedTo = null;

    @Override
	public void caseAVariableReference(AVariableReference node)
	{
		// A fresh helper is used per reference, but all results land in this object's fields.
		node.apply(new SubVarReferenceVisitor(this));
	}

	@Override
	public void caseAArrayVariableReference(AArrayVariableReference node)
	{
		// The helper skips subscripts, so index variables inside the brackets are not taken as the
		// referenced declaration.
		node.apply(new SubVarReferenceVisitor(this));
	}

	@Override
	public void caseASubVariableReference(ASubVariableReference node)
	{
		node.apply(new SubVarReferenceVisitor(this));
	}

	@Override
	public void caseAParamVariableReference(AParamVariableReference node)
	{
		// Parameter references carry their declaration directly, so no helper visitor is needed.
		if (node.getVariable() != null)
		{
			_varReferedTo = node.getVariable();
			if (_varReferedTo.getExtensionOf() != null)
				_isExtentionVariable = true;

			if (_varReferedTo.parent() != null)//prevent null pointer exception for variables without a parent node.
				_varReferedTo.parent().apply(_roleResover);
		}
	}

	public VarContextGetter.VariableContext getVarContext()
	{
		return _roleResover.getVariableContext();
	}

	public EnumSet<VarContextGetter.VariableQualifier> getQualifiers()
	{
		return _roleResover.getQualifiers();
	}

	/**
	 * Evaluated against the recorded declaration, which is null if no reference resolved or only
	 * an external one without a variable did.
	 */
	public boolean isLocatedOutPut()
	{
		return _roleResover.isLocatedOutputVariable(_varReferedTo);
	}

	public PVariable getVariableDecl()
	{
		return _varReferedTo;
	}

	public PExternalVariable getExternalVariableDecl()
	{
		return _exvarReferedTo;
	}

	// don't visit declarations
	@Override
	public void caseAVarSection(AVarSection node) {}
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {}
	@Override
	public void caseATypesElem(ATypesElem node) {}

	public boolean isExtentionVariable()
	{
		return _isExtentionVariable;
	}

	/**
	 * Clears the resolver as well, so role results from an earlier reference cannot leak into the
	 * next one.
	 */
	public void reset()
	{
		_isExtentionVariable = false;
		_roleResover.reset();

		_varReferedTo = null;
		_exvarReferedTo = null;
	}
}
