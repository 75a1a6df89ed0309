/*
 * Reports an external variable whose declared type does not match the type of the global variable
 * it is bound to. Checks run either over the decoration manager's changed external variables or
 * over the external-variable sections found while walking the tree. Every other section handler is
 * empty, so the walk does nothing outside external blocks. Each check first clears the old
 * conflict error, then adds a new one naming the variable, its external type and the global type.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeCompatibilityChecker;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Reports external variables whose type differs from the type of their global declaration.
 */
public class TypeExternalGlobalConflict extends ErrorSetter
{

	public TypeExternalGlobalConflict(AstController astCtrler)
	{
		super(astCtrler);

	}
	
	/**
	 * Incremental path: only external variables that the decoration manager reports as changed are
	 * re-checked, with no tree walk at all.
	 */
	@Override
	public void setErrorsFromCollection()
	{
		for(PExternalVariable externVar : _astCtrler.getDecorationManager().getChangedExtVars())
		{
			checkExternalVariable(externVar);
		}
		
	}
	
	/**
	 * This handler does not call super, so checking the listed variables is all it does. The null
	 * test lets a section without a variable list pass without error.
	 */
	@Override
	public void caseAExternalVariables(AExternalVariables node)
	{
		LinkedList<PExternalVariable> extVars = node.getExternalVariable();
		
		if(extVars != null)
		{
			for(PExternalVariable var : extVars)
			{
				checkExternalVariable(var);
			}
		}
		
	}
	
	private void checkExternalVariable(PExternalVariable var)
	{
		// The old error is always removed first. A conflict that has since been resolved
		// disappears, and one that still exists is not reported twice.
		removeError(var, ErrorCodes.TYPE_EXTERN_GLOBAL_CONFLICT);
		
		// If the binding to a global or the external type is unresolved, the variable ends up with
		// no conflict error from this check.
		if(var.getGlobalDecl() != null && var.getType() != null)
		{

			PrintableTypeNameGetter printGetter = new PrintableTypeNameGetter(_astCtrler);
			var.getType().recogniseType(printGetter);
			String externalName = printGetter.getPrintableTypeName();
			
			// A global with no resolved type is reported using its user type's written name. This
			// relies on such a global being an `AUserDefinedVariable`.
			if(var.getGlobalDecl().getType() == null)
			{
				createError(var, externalName, ((AUserDefinedVariable)var.getGlobalDecl()).getUserType().getName().getText());
			}
			else if(var.getType().getTypeName()!= null)
			{
				// A named type is compared with `equals` against the global's type. The global's
				// type name is then reported as the conflicting type.
				if(! var.getType().equals(var.getGlobalDecl().getType()))
				{				
					createError(var, externalName, var.getGlobalDecl().getType().getTypeName());
				}			
			}
			else
			{
				// An unnamed (inline) type has no name to compare, so structural equality is used
				// instead.
				TypeCompatibilityChecker compChecker = new TypeCompatibilityChecker(_astCtrler);
				
				if(! compChecker.isTypeEqual(var.getType(), var.getGlobalDecl().getType(), true))
				{
					// The getter still holds the external type's name from above, so it must be
					// reset before it is reused. Otherwise the global's name would be built on top
					// of the old text.
					printGetter.reset();
					var.getGlobalDecl().getType().recogniseType(printGetter);
					createError(var, externalName, printGetter.getPrintableTypeName());
				}
			}
		}
	}
	
	/**
	 * Argument order is variable name, external type, then global type. The message for this error
	 * code depends on that order.
	 */
	private void createError(PExternalVariable var, String externalName, String globalName)
	{
		TextPosition textPos = Utilities.createTextPositionFromNode(var);
	
		java.util.List<String> strArgs = new ArrayList<String>();
		strArgs.add(var.getName().getText());
		strArgs.add(externalName);
		strArgs.add(globalName);
		var.addError(new TextError(ErrorCodes.TYPE_EXTERN_GLOBAL_CONFLICT, strArgs, textPos));
	}

	/**
	 * The empty handlers below replace the inherited ones, so walking these sections does nothing
	 * and never reaches variables outside external blocks.
	 */
	@Override
	public void caseAGlobalVariables(AGlobalVariables node)
	{
		//nothing to do
	}
	
	@Override
	public void caseAIOVariables(AIOVariables node)
	{
		// nothing to do
	}
	
	@Override
	public void caseAOrdinaryVariables(AOrdinaryVariables node)
	{
		// nothing to do
	}
	
	@Override
	public void caseAInputVariables(AInputVariables node)
	{
		// nothing to do
	}
	
	@Override
	public void caseAOutputVariables(AOutputVariables node)
	{
		// nothing to do
	}
		
	@Override
	public void caseATypesElem(ATypesElem node)
	{
		// nothing to do
	}
	
	@Override
	public void caseATempVariables(ATempVariables node)
	{
		// nothing to do
	}
	
	@Override
	public void caseACodeSection(ACodeSection node)
	{
		// nothing to do
	}
}
