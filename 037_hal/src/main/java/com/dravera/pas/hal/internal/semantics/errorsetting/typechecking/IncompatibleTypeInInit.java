package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.decorate.expression.AnyIntLiteralBoundsChecker;
import com.dravera.pas.hal.internal.visitors.ConstantQualifiedVisitor;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

/**
 * Reports initial values whose type cannot be converted to the declared type: the literal
 * default of an elementary variable or type, the elements of array initializers, the literal
 * and array initializers of structure elements, and the defaults of user defined aliases. A
 * conversion that may narrow the value gives a warning. Runs after the constants in initial
 * values were typed from their declarations (UpdateConstantInInit).
 */
public class IncompatibleTypeInInit extends ErrorSetter {

	/** The codes this checker sets; each check first removes them from the node it checks. */
	final Collection<ErrorCodes> _errors = new HashSet<ErrorCodes>(Arrays.asList(
			ErrorCodes.TYPE_AND_VAR_INIT_TYPE_MISMATCH,
			ErrorCodes.TYPE_AND_VAR_INIT_TYPE_MISMATCH_WARNING,
			ErrorCodes.TYPE_AND_VAR_INIT_TYPE_MISMATCH_AGGREGATE_ARRAY,
			ErrorCodes.TYPE_AND_VAR_INIT_TYPE_MISMATCH_AGGREGATE_STRUCT,
			ErrorCodes.TYPE_AND_VAR_DEFAULT_OUT_OF_RANGE));

	final TypeCompatibilityChecker _typeChecker;

	public IncompatibleTypeInInit(AstController astCtrler) {
		super(astCtrler);
		_typeChecker = new TypeCompatibilityChecker(astCtrler);
	}

	/** Statements are not declarations; nothing below a code section is checked. */
	@Override
	public void caseACodeSection(ACodeSection node) {
	}

	/** Enumeration values are checked by the enumeration checkers. */
	@Override
	public void caseAEnumStructElemInit(AEnumStructElemInit node) {
	}

	/**
	 * The literal default of an elementary declaration, variable or simple type: "x : INT := 5".
	 * Subrange and enumeration defaults are left to their own checkers.
	 */
	@Override
	public void defaultIn(Node node) {
		if (!(node instanceof PConstant)) {
			return;
		}
		final PConstant constant = (PConstant) node;
		final Node parent = constant.parent();
		IType declared = null;
		if (parent instanceof PVariable) {
			declared = ((PVariable) parent).getType();
		} else if (parent instanceof PSimpleType) {
			declared = (PSimpleType) parent;
		}
		if (declared == null || constant.getType() == null) {
			return;
		}
		final UserDefinedResolver udr = new UserDefinedResolver(_astCtrler);
		declared.recogniseType(udr);
		if (udr.getElementaryType() == null) {
			return;
		}
		final IType target = udr.getElementaryIType();
		removeError(constant, _errors);
		final TypeConvertableStatus status = _typeChecker.isTypeConvertable(constant.getType(), target);
		if (!checkUntypedLiteral(status, (TextNode) parent, constant, constant, target)) {
			analyseConvertionResult(status, (TextNode) parent, constant, target.getTypeName(),
					constant.getType().getTypeName());
		}
	}

	@Override
	public void caseALiteralStructElemInit(ALiteralStructElemInit node) {
		super.caseALiteralStructElemInit(node);
		final PConstant value = node.getInitialValue();
		final IType target = getElementaryTypeOf(node);
		if (value == null || value.getType() == null || target == null) {
			return;
		}
		removeError(value, _errors);
		final TypeConvertableStatus status = _typeChecker.isTypeConvertable(value.getType(), target);
		if (!checkUntypedLiteral(status, node, value, value, target)) {
			analyseConvertionResult(status, node, value, target.getTypeName(), value.getType().getTypeName());
		}
	}

	@Override
	public void caseAArrayStructElemInit(AArrayStructElemInit node) {
		super.caseAArrayStructElemInit(node);
		final IType target = getElementaryTypeOf(node);
		if (node.getInitialValue() != null && target != null) {
			checkInitialValues(node.getInitialValue(), target, target.getTypeName(),
					new ArrayInitValueVisitor(this, target));
		}
	}

	/** The initializer of an array declaration: "a : ARRAY[1..2] OF INT := [1, 2]". */
	@Override
	public void caseAArraySpecInit(AArraySpecInit node) {
		super.caseAArraySpecInit(node);
		if (node.getInitialValue() == null) {
			return;
		}
		final ArraySpecInitVisitor arrayVisitor = new ArraySpecInitVisitor(_astCtrler);
		node.apply(arrayVisitor);
		if (arrayVisitor.getArrayType() == null) {
			return;
		}
		final UserDefinedResolver udr = new UserDefinedResolver(_astCtrler);
		arrayVisitor.getArrayType().recogniseType(udr);
		final IType target = udr.getElementaryIType();
		if (target != null) {
			checkInitialValues(node.getInitialValue(), target, target.getTypeName(),
					new ArrayInitValueVisitor(this, target));
		}
	}

	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		super.caseAUserDefinedVariable(node);
		if (node.getType() != null && node.getInitialValue() != null) {
			node.getInitialValue().apply(new UserDefinedInitChecker(this, node));
		}
	}

	@Override
	public void caseAUserType(AUserType node) {
		super.caseAUserType(node);
		if (node.getType() != null && node.getInitialValue() != null) {
			node.getInitialValue().apply(new UserDefinedInitChecker(this, node));
		}
	}

	/**
	 * The elementary type a structure element initializer is checked against: the element's
	 * type, else the type of the parameter it names.
	 */
	private IType getElementaryTypeOf(PStructElemInit node) {
		IType type = null;
		if (node.getElement() != null && node.getElement().getType() != null) {
			type = node.getElement().getType();
		} else if (node.getParamName() != null && node.getParamName().getVariable() != null) {
			type = node.getParamName().getVariable().getType();
		}
		if (type == null) {
			return null;
		}
		final UserDefinedResolver udr = new UserDefinedResolver(_astCtrler);
		type.recogniseType(udr);
		return udr.getElementaryIType();
	}

	/**
	 * Checks each element of an array initializer against the element type. A plain constant is
	 * checked here; repeated and nested elements go through the given visitor.
	 */
	void checkInitialValues(PArrayInitElem initValue, IType type, String typeName, ArrayInitValueVisitor visitor) {
		for (final PArrayInitElemValue value : initValue.getArrayInitElemValue()) {
			if (value instanceof AConstantArrayInitElemValue) {
				final ConstantInitValueVisitor constantVisitor = new ConstantInitValueVisitor(this);
				value.apply(constantVisitor);
				if (constantVisitor.getType() != null) {
					removeError(constantVisitor.getConstantNode(), _errors);
					final TypeConvertableStatus status = _typeChecker.isTypeConvertable(constantVisitor.getType(), type);
					if (!checkUntypedLiteral(status, value, constantVisitor.getConstantNode(),
							((AConstantArrayInitElemValue) value).getConstant(), type)) {
						analyseConvertionResult(status, value, constantVisitor.getConstantNode(), typeName,
								constantVisitor.getType().getTypeName());
					}
				}
			} else {
				value.apply(visitor);
			}
		}
	}

	/**
	 * Sets the error for a conversion that is not possible and the warning for one that may
	 * narrow the value on errorNode, positioned on node. The parameters are the value's type and
	 * the declared type.
	 */
	void analyseConvertionResult(TypeConvertableStatus status, TextNode node, TextNode errorNode,
			String targetTypeName, String valueTypeName) {
		if (status == TypeConvertableStatus.NOT_CONVERTABLE) {
			errorNode.addError(new TextError(ErrorCodes.TYPE_AND_VAR_INIT_TYPE_MISMATCH,
					Arrays.asList(valueTypeName, targetTypeName), Utilities.createTextPositionFromNode(node)));
		} else if (status == TypeConvertableStatus.CONVERTABLE_WITH_WARNING) {
			errorNode.addError(new TextError(ErrorCodes.TYPE_AND_VAR_INIT_TYPE_MISMATCH_WARNING,
					Arrays.asList(valueTypeName, targetTypeName), Utilities.createTextPositionFromNode(node)));
		}
	}

	/**
	 * An integer literal without a type prefix (typed DINT, or DWORD when based: 16#FF, 2#1010) for another integer or
	 * bit-string type is checked against that type's range, as the compiler checks it: a value in range is no mismatch,
	 * one out of range an error on errorNode, positioned on node. Answers whether the value was such a literal.
	 */
	boolean checkUntypedLiteral(TypeConvertableStatus status, TextNode node, TextNode errorNode, PConstant value, IType target) {
		if ((status != TypeConvertableStatus.CONVERTABLE_WITH_WARNING && status != TypeConvertableStatus.NOT_CONVERTABLE)
				|| !(target instanceof AElementaryRangeType) || !(value instanceof ANumericConstant)
				|| ((ANumericConstant) value).getNumericLiteral() instanceof ARealNumericLiteral) {
			return false;
		}
		final ConstantQualifiedVisitor qualified = new ConstantQualifiedVisitor();
		value.apply(qualified);
		if (qualified.isQualifiedLiteral()) {
			return false;
		}
		final AElementaryRangeType range = (AElementaryRangeType) target;
		// a binary literal is checked by its bit count: the upper bound's (15 for INT), not the type's size
		final AnyIntLiteralBoundsChecker bounds = new AnyIntLiteralBoundsChecker(range.getLowerBound(), range.getUpperBound(),
				range.getUpperBound().bitLength());
		value.apply(bounds);
		if (!bounds.isWithinBounds()) {
			errorNode.addError(new TextError(ErrorCodes.TYPE_AND_VAR_DEFAULT_OUT_OF_RANGE, Utilities.createTextPositionFromNode(node)));
		}
		return true;
	}

	/** An array initializer given for an alias that does not stand for an array. */
	void createErrorAggregateInitArray(TextNode node, String aliasName) {
		removeError(node, ErrorCodes.TYPE_AND_VAR_INIT_TYPE_MISMATCH_AGGREGATE_ARRAY);
		node.addError(new TextError(ErrorCodes.TYPE_AND_VAR_INIT_TYPE_MISMATCH_AGGREGATE_ARRAY,
				Arrays.asList(aliasName), Utilities.createTextPositionFromNode(node)));
	}

	/** A structure initializer given for an alias that stands for neither structure nor FB. */
	void createErrorAggregateInitStruct(TextNode node, TextNode errorNode, String aliasName) {
		removeError(errorNode, ErrorCodes.TYPE_AND_VAR_INIT_TYPE_MISMATCH_AGGREGATE_STRUCT);
		errorNode.addError(new TextError(ErrorCodes.TYPE_AND_VAR_INIT_TYPE_MISMATCH_AGGREGATE_STRUCT,
				Arrays.asList(aliasName), Utilities.createTextPositionFromNode(node)));
	}
}
