package com.dravera.pas.hal.internal.semantics.decorate.variable_refs;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;

/**
 * This class updates A_SUB_VAR_REFs and A_ARRAY_VAR_REFs where their Variable decorations are not complete.
 * 
 */
public class UpdateArrayAndSubVarRefs extends DecorationUpdater
{

	public UpdateArrayAndSubVarRefs(AstController astCtrler, DecorationManager decorationManager)
	{
		super(astCtrler, decorationManager);

	}

	/**
	 * After the full pass, only references the decoration manager recorded as changed are
	 * revisited, each with this updater.
	 */
	public void postIterateFullAst()
	{
		for(PVariableReference currChangedRef : super._astController.getDecorationManager().getChangedVarRefs())
		{
			currChangedRef.apply(this);
		}
	}

	public void caseAArrayVariableReference(AArrayVariableReference node)
	{
		// Copying runs after the super call, so any decoration the super call sets on the inner
		// reference is taken over.
		super.caseAArrayVariableReference(node);

		if(node.getVariableReference() instanceof ASubVariableReference)
		{
			/**
			 * e.g. A a; c : ARRAY [1..10] OF A; c.b[0].d := 1;
			 * take over the decoration of the inner sub reference
			 */
			if(node.getVariableReference().getVariable() != null )
			{
				// Copied only when the source is non-null, so an existing decoration is never
				// cleared.
				node.setVariable(node.getVariableReference().getVariable());
			}

		}

	}

	public void caseASubVariableReference(ASubVariableReference node)
	{
		super.caseASubVariableReference(node);
		/**
		 * e.g. A a; c : ARRAY [1..10] OF A; c.b[0].d := 1;
		 * take over the decoration of the foreign POU variable
		 */
		if(node.getForeignPouVar() != null && node.getForeignPouVar().getVariable() != null)
		{
			// Same rule: a missing member decoration leaves the current one in place.
			node.setVariable(node.getForeignPouVar().getVariable());
		}
	}

	/**
	 * Declaration sections and types are not traversed; only references in code are updated.
	 */
	public void caseATypesElem(ATypesElem node)
	{
		// nothing to do
	}

	public void caseAVarSection(AVarSection node)
	{
		// nothing to do
	}

	public void caseAGlobalVarSection(AGlobalVarSection node)
	{
		// nothing to do
	}

	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node)
	{
		// nothing to do
	}

	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
	{
		// nothing to do
	}

}
