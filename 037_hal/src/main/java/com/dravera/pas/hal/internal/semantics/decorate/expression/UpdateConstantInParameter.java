/*
 * Gives literal constants that are passed as call parameters a type taken from the parameter they
 * are bound to. For structured-text parameter assignments and instruction-list parameters, once
 * the inherited walk has visited the node, a constant value or operand is passed to
 * decorateParamLiteralToType together with the declared type of the matching parameter. That
 * method resolves the parameter type down to an elementary type and lets that type drive a
 * ConstantContextTypeSetter over the constant. The type checker is reset after each pass over the
 * full tree.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeCompatibilityChecker;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.types.UserDefinedResolver;

public class UpdateConstantInParameter extends DecorationUpdater
{
	TypeCompatibilityChecker _typeChecker;
	private final LibraryManager _libMgr;

	public UpdateConstantInParameter(AstController controller,
			DecorationManager decorationManager)
	{
		super(controller, decorationManager);
		this._libMgr = controller.getLibManager();
		_typeChecker = new TypeCompatibilityChecker(controller);
	}

	@Override
    public void postIterateFullAst()
	{
		super.postIterateFullAst();
		_typeChecker.reset();
	}

	/**
	 * A literal is typed only when the parameter declaration, its type and a constant value are
	 * all present; otherwise the node keeps whatever the inherited walk left on it.
	 */
	@Override
	public void caseAInputParamAssignment(AInputParamAssignment node)
	{
		super.caseAInputParamAssignment(node);
		if (node.getPouParameterVarDecl() != null
				&& node.getPouParameterVarDecl().getType() != null
				&& node.getValue() != null
				&& node.getValue() instanceof AConstantExpression)
		{
			decorateParamLiteralToType(
					node.getPouParameterVarDecl().getType(),
					((AConstantExpression) node.getValue()).getConstant());
			// The wrapping constant expression copies its constant's new type, so readers of the
			// expression see the same type. If the setter chose no type, the expression's existing
			// type is left unchanged.
			if (((AConstantExpression) node.getValue()).getConstant()
					.getType() != null)
			{
				((AConstantExpression) node.getValue())
						.setType(((AConstantExpression) node.getValue())
								.getConstant().getType());
			}
		}
	}

	@Override
	public void caseAExpressionParamAssignment(AExpressionParamAssignment node)
	{
		super.caseAExpressionParamAssignment(node);
		if (node.getPouParameterVarDecl() != null
				&& node.getPouParameterVarDecl().getType() != null
				&& node.getValue() != null
				&& node.getValue() instanceof AConstantExpression)
		{
			decorateParamLiteralToType(
					node.getPouParameterVarDecl().getType(),
					((AConstantExpression) node.getValue()).getConstant());
			if (((AConstantExpression) node.getValue()).getConstant()
					.getType() != null)
			{
				((AConstantExpression) node.getValue())
						.setType(((AConstantExpression) node.getValue())
								.getConstant().getType());
			}
		}
	}

	/**
	 * Unlike the two assignment cases, only the constant itself is typed here; no enclosing node's
	 * type is set.
	 */
	@Override
	public void caseAIlParam(AIlParam node)
	{
		super.caseAIlParam(node);
		if (node.getPouParameterVarDecl() != null
				&& node.getPouParameterVarDecl().getType() != null
				&& node.getOperand() != null
				&& node.getOperand() instanceof AConstantOperand)
		{
			decorateParamLiteralToType(
					node.getPouParameterVarDecl().getType(),
					((AConstantOperand) node.getOperand()).getConstant());
		}
	}

	@Override
	public void caseAInputIlParam(AInputIlParam node)
	{
		super.caseAInputIlParam(node);
		if (node.getPouParameterVarDecl() != null
				&& node.getPouParameterVarDecl().getType() != null
				&& node.getOperand() != null
				&& node.getOperand() instanceof AConstantOperand)
		{
			decorateParamLiteralToType(
					node.getPouParameterVarDecl().getType(),
					((AConstantOperand) node.getOperand()).getConstant());
		}
	}

	/**
	 * When the parameter type does not resolve to an elementary type, the method does nothing and
	 * the constant keeps its previous type.
	 */
	private void decorateParamLiteralToType(IType type,
			PConstant constant)
	{
		UserDefinedResolver udr = new UserDefinedResolver(_astController);
		type.recogniseType(udr);
		if (udr.getElementaryIType() != null)
		{

			ConstantContextTypeSetter visitor = new ConstantContextTypeSetter(
					constant, _libMgr);
			// The elementary type calls back into the setter, which picks the constant's type for
			// that target.
			udr.getElementaryIType().recogniseType(visitor);
		}
	}
}
