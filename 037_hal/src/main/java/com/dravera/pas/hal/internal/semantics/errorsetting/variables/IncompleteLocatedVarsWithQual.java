/*
 * Flags located variables declared inside a global or ordinary variable list that carries a
 * qualifier. After the inherited handling of such a list, a separate depth-first walk over that
 * list's subtree looks at each variable node of the overridden kinds and attaches an error to each
 * one that has a location prefix. Input, output, IO, temp and external variable lists, code
 * sections and type elements get empty handlers, so this check does not run there.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.List;

public class IncompleteLocatedVarsWithQual extends ErrorSetter
{

	public IncompleteLocatedVarsWithQual(AstController astCtrler)
	{
		super(astCtrler);
	}
	
	@Override
	public void caseAGlobalVariables(AGlobalVariables node)
	{
		// The inherited visit of the list runs first, so whatever it does to the node happens
		// before this check adds its errors.
		super.caseAGlobalVariables(node);
		// A list without a qualifier is not checked here, even if its variables are located. With
		// a qualifier, a list holding one variable with a location prefix and one without gets
		// exactly one error, on the first.
		if(node.getVarQualifier() != null)
			checkForLocatedVariables(node);
	}
	
	@Override
	public void caseAOrdinaryVariables(AOrdinaryVariables node)
	{
		super.caseAOrdinaryVariables(node);
		// Ordinary lists follow the same rule as global ones; the null test on the qualifier is
		// the only condition checked at list level.
		if(node.getVarQualifier() != null)
			checkForLocatedVariables(node);
	}
	
	/**
	 * Takes any TextNode and walks the whole subtree below it. Each variable node of an overridden
	 * kind that the walk reaches is judged only by whether it has a location prefix.
	 */
	public void checkForLocatedVariables(TextNode n)
	{
		// A new adapter for each call keeps these overrides local to this walk, so the outer
		// setter's own visit of variable nodes is not changed.
		n.apply(new DepthFirstAdapter(){
			
			@Override
			public void caseABoolVariable(ABoolVariable node)
			{
				// Only the presence of the prefix matters; its content, the variable's type
				// details and its names are not looked at for this decision.
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseAStringVariable(AStringVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseAIntVariable(AIntVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseAArrayVariable(AArrayVariable node)
			{
				// Array declarations are flagged by the same test, whatever their element type.
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseAByteVariable(AByteVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseADateAndTimeVariable(ADateAndTimeVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseADateVariable(ADateVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseADintVariable(ADintVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseADwordVariable(ADwordVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseAEnumVariable(AEnumVariable node)
			{
				// Enumerated declarations are treated like any elementary type here.
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseALintVariable(ALintVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseALrealVariable(ALrealVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseALwordVariable(ALwordVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseARealVariable(ARealVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseASintVariable(ASintVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseASubrangeVariable(ASubrangeVariable node)
			{
				// Subrange declarations are flagged the same way; their bounds play no part.
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseATimeVariable(ATimeVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseATodVariable(ATodVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseAUdintVariable(AUdintVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseAUintVariable(AUintVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
		
			@Override
			public void caseAUlintVariable(AUlintVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseAUserDefinedVariable(AUserDefinedVariable node)
			{
				// User-defined types are checked through their declaration node only; the type's
				// own definition is not consulted.
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseAUsintVariable(AUsintVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseAWordVariable(AWordVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseAWideStringVariable(AWideStringVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseASafeBoolVariable(ASafeBoolVariable node)
			{
				// Each safe type is its own node class, so it needs its own override to get the
				// same test as its plain counterpart. A variable kind with no override in this
				// adapter is not flagged by this walk.
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseASafeIntVariable(ASafeIntVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseASafeByteVariable(ASafeByteVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseASafeDateVariable(ASafeDateVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseASafeDintVariable(ASafeDintVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseASafeDwordVariable(ASafeDwordVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseASafeLintVariable(ASafeLintVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseASafeLrealVariable(ASafeLrealVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseASafeLwordVariable(ASafeLwordVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseASafeRealVariable(ASafeRealVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseASafeSintVariable(ASafeSintVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseASafeTimeVariable(ASafeTimeVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseASafeTodVariable(ASafeTodVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseASafeUdintVariable(ASafeUdintVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseASafeUintVariable(ASafeUintVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
			
			@Override
			public void caseASafeUlintVariable(ASafeUlintVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
		
			@Override
			public void caseASafeUsintVariable(ASafeUsintVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
		
			@Override
			public void caseASafeWordVariable(ASafeWordVariable node)
			{
				if(node.getLocationPrefix() != null)
					createError(node);
			};
		
			// Reports one error per declaration, placed over the whole variable node and naming
			// only its first declared name, so a declaration of several names yields a single
			// error. The name list must hold at least one entry.
			public void createError(PVariable node)
			{
				TextPosition pos = Utilities.createTextPositionFromNode(node);
				List<String> params = new ArrayList<String>();
				params.add(node.getVarNames().get(0).getText());
				// No severity is applied through the compliance-rule settings, unlike the comment
				// rules in this package; the error keeps what TextError gives it when built.
				TextError ex = new TextError(ErrorCodes.VAR_NO_QUALIFIER, params, pos);
				// The error is attached to the variable node itself, not to the enclosing list or
				// to an identifier.
				node.addError(ex);
			}
		});
	}
	
	/**
	 * These empty handlers do not call super, so for these node kinds nothing inherited runs and
	 * no located-variable check takes place, whether or not a qualifier is present.
	 */
	@Override
	public void caseAInputVariables(AInputVariables node)
	{
		//don't process input vars
	}
	
	@Override
	public void caseATempVariables(ATempVariables node)
	{
		//don't process temp vars
	}
	
	@Override
	public void caseAOutputVariables(AOutputVariables node)
	{
		//don't process output vars
	}
	
	@Override
	public void caseAIOVariables(AIOVariables node)
	{
		//don't process IO vars
	}
	
	@Override
	public void caseACodeSection(ACodeSection node)
	{
		//don't process code section
	}
	
	/**
	 * External declarations get no check either, with or without a qualifier.
	 */
	@Override
	public void caseAExternalVariables(AExternalVariables node) {}

	/**
	 * Any variable nodes inside a type element are left out of this check as well.
	 */
	@Override
	public void caseATypesElem(ATypesElem node) {	
	}
	
}
