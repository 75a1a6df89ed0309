/*
 * Adds an "unresolved type" error to each type reference that has not been decorated with a
 * resolved type, and clears it once the reference resolves. References reach `checkTypeRef` either
 * from the decoration manager's changed set or from the tree walk.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks whether all used types are declared.
 */
public class TypeRefNotDeclared extends ErrorSetter
{
	public TypeRefNotDeclared(AstController astCtrler)
	{
		super(astCtrler);
	}

	@Override
	public void setErrorsFromCollection()
	{
		// Only `ATypeReference` instances are checked. Any other `ITypeReference` in the changed
		// set is skipped.
		for(ITypeReference typeRef : _astCtrler.getDecorationManager().getChangedTypeRefs())
		{
			if(typeRef instanceof ATypeReference)
			{
				checkTypeRef((ATypeReference) typeRef);
			}
		}
	}
	
	/**
	 * Enumerated value references are skipped during the walk, because overriding the handler with
	 * an empty body stops any checking for them.
	 */
	@Override
	public void caseAEnumeratedValueRef(AEnumeratedValueRef node)
	{
		// nothing to do
	}

	@Override
	public void caseATypeReference(ATypeReference node)
	{
		// The inherited traversal runs first, and then this reference itself is checked.
		super.caseATypeReference(node);
		checkTypeRef(node);
	}

	/**
	 * Checks, whether the given {@link ATypeReference} is decorated
	 */
	public void checkTypeRef(ATypeReference astNode)
	{
		PIdable node = null;
		// A reference whose type is null was not resolved by decoration.
		if (astNode.getType() == null)
		{
			// The error is cleared in both branches, so each run leaves at most one such error
			// from this check on the node.
			removeError(astNode, ErrorCodes.TYPE_AND_VAR_UNRESOLVED_TYPE);
			List<String> strArgs = new ArrayList<String>();
			String typeName = astNode.getName().getText();
			strArgs.add(typeName);

			TextPosition textPos = null;
			
			// Nodes from a graph language have no text position. The error is tied instead to the
			// node id of the `PIdable` found by walking up from the reference.
			if(Utilities.isGraphLanguage(astNode))
			{
				node = Utilities.ReverseUpToPIdableLDNode(astNode);
				astNode.addError(new IdableTextError(ErrorCodes.TYPE_AND_VAR_UNRESOLVED_TYPE, strArgs, node.getNodeId().getText()));
			}
			else
			{
				textPos = Utilities.createTextPositionFromNode(astNode);
				astNode.addError(new TextError(ErrorCodes.TYPE_AND_VAR_UNRESOLVED_TYPE, strArgs,textPos));
			}
		}
		else
		{
			// The reference resolved, so any earlier error is cleared and none is added.
			removeError(astNode, ErrorCodes.TYPE_AND_VAR_UNRESOLVED_TYPE);
		}
	}

}
