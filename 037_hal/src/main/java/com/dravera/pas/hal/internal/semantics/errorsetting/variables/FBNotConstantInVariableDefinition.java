/*
 * Flags every local or external variable that is declared under a CONSTANT qualifier and whose
 * type resolves to a function block POU. A full pass enters each program and function block POU
 * and checks the locals and externals collected for it. An incremental pass checks only the
 * variables the decoration manager marks as changed. For each variable, a VarContextGetter applied
 * to its parent reads the section qualifiers, and a UserDefinedResolver resolves the declared
 * type. When both tests hit, the inner visitor is pointed at the declaration and applied to it, so
 * the error lands on the declared type name.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableQualifier;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.HashMap;

public class FBNotConstantInVariableDefinition extends ErrorSetter
{

	/**
	 * One instance is reused for every flagged variable. Its target (set_varDecl or
	 * set_varExtDecl) must be set before it is applied, because its cases attach the error to that
	 * stored node.
	 */
	private final CreateErrorOnUDTNode errorOnUDTSetter = new CreateErrorOnUDTNode();
	private final VarContextGetter checkConst = new VarContextGetter();
	private final UserDefinedResolver resolver;
	/**
	 * Shared per-variable flag. Each loop iteration sets it before it is read, so no value carries
	 * over from an earlier variable.
	 */
	private boolean _isConstant = false;

	public FBNotConstantInVariableDefinition(AstController astCtrl)
	{
		super(astCtrl);
		// Shared resolver for locals only. checkExternVars builds a fresh resolver per variable
		// instead, and postIterate clears this one.
		resolver = new UserDefinedResolver(_astCtrler);
	}

	@Override
	public void setErrorsFromCollection()
	{
		// Incremental path: only changed locals and changed externals are rechecked, without
		// walking the POUs.
		checkLocalVars(_astCtrler.getDecorationManager().getChangedVars());
		checkExternVars(_astCtrler.getDecorationManager().getChangedExtVars());
	}

	@Override
	protected void postIterate()
	{
		super.postIterate();
		// Clears the shared resolver and qualifier getter so resolved types and qualifiers from
		// this pass don't leak into the next one.
		resolver.resetValues();
		checkConst.reset();
	}

	@Override
	public void caseAProgramPou(AProgramPou node)
	{
		checkAndSetErrors(_astCtrler.getVariableDeclCollectorProxy().getLocalsFor(node), _astCtrler.getVariableDeclCollectorProxy().getExternalsFor(node));
	}

	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node)
	{
		checkAndSetErrors(_astCtrler.getVariableDeclCollectorProxy().getLocalsFor(node), _astCtrler.getVariableDeclCollectorProxy().getExternalsFor(node));
	}

	private void checkLocalVars(Iterable<PVariable> iterable)
	{
		for (PVariable variable : iterable)
		{
			// Untyped declarations have nothing to resolve, so they are skipped before any
			// qualifier lookup.
			if (variable.getType() == null)
				continue;
			_isConstant = false;
			Node parent = variable.parent();
			// The reused getter is reset before each apply, so qualifiers from the previous
			// variable's section can't mark this one constant.
			checkConst.reset();
			parent.apply(checkConst);

			// getQualifiers may be null, which counts as not constant.
			_isConstant = (checkConst.getQualifiers() != null && checkConst.getQualifiers().contains(VariableQualifier.CONSTANT)) ? true : false;

			variable.getType().recogniseType(resolver);
			IType resolved = resolver.getElementaryIType();

			// Example: in VAR CONSTANT fb1 : MyFb; END_VAR, the qualifiers contain CONSTANT and
			// MyFb resolves to an AFunctionblockPou, so an error is set. The same line in a plain
			// VAR section, or a CONSTANT INT, produces nothing.
			if (null != resolved && resolved instanceof AFunctionblockPou && _isConstant)
			{
				errorOnUDTSetter.set_varDecl(variable);
				variable.apply(errorOnUDTSetter);
			}
		}
	}

	private void checkExternVars(Iterable<PExternalVariable> iterable)
	{
		for (PExternalVariable variable : iterable)
		{
			VarContextGetter getter;
			Node parent = variable.parent();
			// Each external variable gets a new getter, so it needs no reset.
			getter = new VarContextGetter();
			parent.apply(getter);
			_isConstant = false;
			if (getter.getQualifiers() != null && getter.getQualifiers().contains(VariableQualifier.CONSTANT))
			{
				_isConstant = true;
			}
			if (variable.getType() != null)
			{
				IType temp = variable.getType();
				UserDefinedResolver udfr = new UserDefinedResolver(_astCtrler);
				temp.recogniseType(udfr);
				IType resolved = udfr.getElementaryIType();
				if (null != resolved && resolved instanceof AFunctionblockPou && _isConstant)
				{
					errorOnUDTSetter.set_varExtDecl(variable);
					variable.apply(errorOnUDTSetter);
				}
			}

		}
	}

	/**
	 * Either map may be null and is then skipped. Every list in a map is checked, whatever its
	 * key.
	 */
	private void checkAndSetErrors(HashMap<String, ArrayList<PVariable>> declaredLocals, HashMap<String, ArrayList<PExternalVariable>> declaredExterns)
	{
		if (null != declaredLocals)
		{
			for (ArrayList<PVariable> list : declaredLocals.values())
			{
				checkLocalVars(list);
			}
		}
		if (null != declaredExterns)
		{
			for (ArrayList<PExternalVariable> list : declaredExterns.values())
			{
				checkExternVars(list);
			}
		}
	}

	/**
	 * Adds VAR_FB_CANNOT_BE_CONSTANT to the given declaration node. The identifier's text is the
	 * only message parameter, and the identifier's position is the error position.
	 */
	final void createError(TextNode node, TTkIdentifier ident)
	{
		ArrayList<String> paramValues = new ArrayList<String>();
		paramValues.add(ident.getText());
		TextPosition textPos = Utilities.createTextPositionFromNode(ident);

		node.addError(new TextError(ErrorCodes.VAR_FB_CANNOT_BE_CONSTANT, paramValues, textPos));

	}

	/**
	 * Dispatches on the shape of the declaration. A user-defined type reports its type name; an
	 * array reports the identifier that ArraySpecInitVisitor extracts from the array spec.
	 */
	class CreateErrorOnUDTNode extends AnalysisAdapter
	{

		private PVariable _varDecl;
		private PExternalVariable _varExtDecl;

		public CreateErrorOnUDTNode()
		{
			super();
		}

		public void set_varDecl(PVariable variable)
		{
			_varDecl = variable;
		}
		public void set_varExtDecl(PExternalVariable variable)
		{
			_varExtDecl = variable;
		}

		public void caseAUserDefinedVariable(AUserDefinedVariable node)
		{
			createError(_varDecl, node.getUserType().getName());
		}

		public void caseAArrayVariable(AArrayVariable node)
		{
			ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(_astCtrler);
			// The anonymous type is cast to AArrayType, so an array variable's anon type must be
			// one.
			AArrayType atype = (AArrayType) node.getAnonType();
			atype.getArraySpecInit().apply(visitor);
			createError(_varDecl, visitor.getArrayTypeIdentifier());

		}

		public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node)
		{
			// _varExtDecl stays null until the first external variable is flagged, so this guard
			// skips the error before then.
			if(_varExtDecl!=null)
				createError(_varExtDecl, node.getUserType().getName());
		}

		public void caseAArrayExternalVariable(AArrayExternalVariable node)
		{
			ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(_astCtrler);
			AArrayType atype = (AArrayType) node.getAnonType();
			atype.getArraySpecInit().apply(visitor);
			if(_varExtDecl!=null)
				createError(_varExtDecl, visitor.getArrayTypeIdentifier());
		}
	}
}
