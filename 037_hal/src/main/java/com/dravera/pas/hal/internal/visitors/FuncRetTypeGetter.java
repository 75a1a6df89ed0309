package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.List;

/**
 * Return type of one call of a function. A function declared with a concrete return type returns
 * that type. A function whose return type is generic (ANY_NUM, ANY_INT, ...) returns the type of
 * the first actual argument bound to an input that is declared with that same generic type; when
 * no argument gives a concrete type, the generic return type is returned.
 */
public class FuncRetTypeGetter {

	private final AstController _astController;

	private final AFunctionVarSection _function;

	public FuncRetTypeGetter(AstController astController, AFunctionVarSection function) {
		_astController = astController;
		_function = function;
	}

	/** Declared return type of the function, null when it has none. */
	private IType getDeclaredReturnType() {
		if (_function == null || _function.getReturnVariable() == null) {
			return null;
		}
		return _function.getReturnVariable().getType();
	}

	/**
	 * Dispatches on the kind of call node; other nodes get the declared return type.
	 */
	public IType getReturnTypeFromFormalFunctionCall(TextNode call) {
		if (call instanceof AFunctionExpression) {
			return getReturnTypeFromFormalFunctionCall((AFunctionExpression) call);
		}
		if (call instanceof AFormalFuncCallIlOperation) {
			return getReturnTypeFromFormalFunctionCall((AFormalFuncCallIlOperation) call);
		}
		if (call instanceof AFunctionIlOperation) {
			return getReturnTypeFromNonFormalFunctionCall((AFunctionIlOperation) call);
		}
		return getDeclaredReturnType();
	}

	/** ST call: FUNC(IN1 := a, IN2 := b) or FUNC(a, b). */
	public IType getReturnTypeFromFormalFunctionCall(AFunctionExpression call) {
		final IType declared = getDeclaredReturnType();
		if (!TypeRoleChecker.getInstance().isGenericType(declared) || call.getParameters() == null) {
			return declared;
		}
		for (final PParamAssignment param : call.getParameters()) {
			PExpression value = null;
			if (param instanceof AInputParamAssignment) {
				value = ((AInputParamAssignment) param).getValue();
			} else if (param instanceof AExpressionParamAssignment) {
				value = ((AExpressionParamAssignment) param).getValue();
			}
			if (value != null && isBoundToReturnType(param.getPouParameterVarDecl(), declared)) {
				final IType actual = concreteType(value.getType());
				if (actual != null) {
					return actual;
				}
			}
		}
		return declared;
	}

	/** IL formal call: FUNC(IN1 := a, IN2 := b). */
	public IType getReturnTypeFromFormalFunctionCall(AFormalFuncCallIlOperation call) {
		final IType declared = getDeclaredReturnType();
		if (!TypeRoleChecker.getInstance().isGenericType(declared)) {
			return declared;
		}
		final IType actual = getTypeFromIlParams(call.getIlParam(), declared);
		return actual != null ? actual : declared;
	}

	/**
	 * IL non-formal call: the accumulator is the first input, the operands the following ones.
	 */
	public IType getReturnTypeFromNonFormalFunctionCall(AFunctionIlOperation call) {
		final IType declared = getDeclaredReturnType();
		if (!TypeRoleChecker.getInstance().isGenericType(declared)) {
			return declared;
		}
		if (call.getExecutionFlowInfo() != null) {
			final IType accum = concreteType(call.getExecutionFlowInfo().getAccumType());
			if (accum != null) {
				return accum;
			}
		}
		final IType actual = getTypeFromIlParams(call.getIlParam(), declared);
		return actual != null ? actual : declared;
	}

	private IType getTypeFromIlParams(List<PIlParam> params, IType declared) {
		if (params == null) {
			return null;
		}
		for (final PIlParam param : params) {
			POperand operand = null;
			if (param instanceof AInputIlParam) {
				operand = ((AInputIlParam) param).getOperand();
			} else if (param instanceof AIlParam) {
				operand = ((AIlParam) param).getOperand();
			}
			if (operand != null && isBoundToReturnType(param.getPouParameterVarDecl(), declared)) {
				final IType actual = concreteType(getOperandType(operand));
				if (actual != null) {
					return actual;
				}
			}
		}
		return null;
	}

	/**
	 * An argument counts when its input is declared with the generic return type; an argument
	 * whose input is not known yet counts as well.
	 */
	private static boolean isBoundToReturnType(PVariable input, IType declared) {
		if (input == null || input.getType() == null) {
			return true;
		}
		return input.getType() == declared || (input.getType().getTypeName() != null
				&& input.getType().getTypeName().equalsIgnoreCase(declared.getTypeName()));
	}

	private IType getOperandType(POperand operand) {
		if (operand instanceof AConstantOperand) {
			return ((AConstantOperand) operand).getConstant() != null
					? ((AConstantOperand) operand).getConstant().getType() : null;
		}
		if (operand instanceof AVariableOperand && ((AVariableOperand) operand).getVariableReference() != null) {
			final VariableRefTypeRetriever retriever = new VariableRefTypeRetriever(_astController);
			((AVariableOperand) operand).getVariableReference().apply(retriever);
			return retriever.getType();
		}
		return null;
	}

	/** The type an actual argument finally stands for, null when unknown or itself generic. */
	private IType concreteType(IType type) {
		if (type == null) {
			return null;
		}
		final UserDefinedResolver udr = new UserDefinedResolver(_astController);
		type.recogniseType(udr);
		final IType resolved = udr.getElementaryIType() != null ? udr.getElementaryIType() : type;
		return TypeRoleChecker.getInstance().isGenericType(resolved) ? null : resolved;
	}
}
