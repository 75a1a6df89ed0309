/*
 * Resolves a variable reference to its declaration on behalf of a VariableRefDeclWithRoleVisitor.
 * It writes the found declaration, any external declaration and the extension flag into that
 * visitor's fields, then applies the visitor's role resolver to the declaration's parent node.
 * Subscript expressions and struct element references are not descended into, and each
 * AVariableReference reached overwrites the fields, so the last one visited decides the result.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;

class SubVarReferenceVisitor extends DepthFirstAdapter
{
	final VariableRefDeclWithRoleVisitor visitor;

	SubVarReferenceVisitor(VariableRefDeclWithRoleVisitor rootVisitor)
	{
		visitor = rootVisitor;
	}

	public void caseASubscripts(ASubscripts node)//dummy implementation to prevent iteration on subscript expressions while searching for last sub var reference
	{
	}

	/**
	 * Struct element names are not resolved as separate variables; only the base reference's
	 * declaration is recorded.
	 */
	@Override
	public void caseAStructElemRef(AStructElemRef node){}


	@Override
	public void caseAVariableReference(AVariableReference node)
	{
		// An external variable takes precedence over a plain one; in that case _varReferedTo is
		// still copied from getVariable and may be null.
		if (node.getExternalVariable() != null)
		{
			visitor._exvarReferedTo = node.getExternalVariable();
			if (visitor._exvarReferedTo.getGlobalDecl() != null && visitor._exvarReferedTo.getGlobalDecl().getExtensionOf() != null)
	        	visitor._isExtentionVariable = true;

			visitor._varReferedTo = node.getVariable();
			// The role is resolved from the external declaration's parent rather than from the
			// variable's parent.
			visitor._exvarReferedTo.parent().apply(visitor._roleResover);
		}
        else if (node.getVariable() != null)
        {
        	visitor._varReferedTo = node.getVariable();

        	if (visitor._varReferedTo.getExtensionOf() != null)
	        	visitor._isExtentionVariable = true;
	        visitor._varReferedTo.parent().apply(visitor._roleResover);
        }

	}
}
