package com.dravera.pas.hal.internal.semantics.errorsetting.st;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeCompatibilityChecker;
import com.dravera.pas.hal.internal.visitors.InstructionNameRecogniser;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class ExpressionTypeChecker extends ErrorSetter {

	/**
	 * Field initialisers run after super(astCtrler) returns, so these helpers are built with the
	 * controller just passed in.
	 */
	private UserDefinedResolver _udtr = new UserDefinedResolver(_astCtrler);
	private TypeRoleChecker _trchecker = TypeRoleChecker.getInstance();
	private final TypeCompatibilityChecker _typeChecker = new TypeCompatibilityChecker(_astCtrler);
	private final PrintableTypeNameGetter _nameGetter = new PrintableTypeNameGetter(_astCtrler);

	public ExpressionTypeChecker(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void setErrorsFromCollection() {
		// Only the elements whose ids are in the accumulated update set are revisited, not the
		// whole tree.
		HashSet<String> elemSet = _astCtrler.getDecorationManager().getAccumUpdateIdSet();
		List<PElem> nodeList = _astCtrler.getElemById(elemSet);
		PElem node;
		Iterator<PElem> iter = nodeList.iterator();
		while (iter.hasNext()) {
			node = iter.next();
			node.apply(this);
		}
	}

	@Override
	protected void postIterate() {
		// The helpers below keep state between calls, so they are reset after each run to keep the
		// next run from seeing old results.
		super.postIterate();
		_udtr.resetValues();
		_nameGetter.reset();
		_typeChecker.reset();
	}

	/**
	 * This method is invoked for operator MOD which checks whether the operands
	 * have ANY_INTEGER data type
	 * 
	 * @param node
	 */
	@Override
	public void caseAModExpression(AModExpression node) {
		super.caseAModExpression(node);
		processExpression(node, node.getL().getType(), node.getL(), node
				.getR().getType(), node.getR(),
				ErrorCodes.ST_ANYINT_WRONG_OPERAND);
	}

	/**
	 * This method is invoked for operator '*' which checks whether the operands
	 * have ANY_NUM data type
	 * 
	 * @param node
	 */
	@Override
	public void caseAMulExpression(AMulExpression node) {
		super.caseAMulExpression(node);
		processExpression(node, node.getL().getType(), node.getL(), node
				.getR().getType(), node.getR(),
				ErrorCodes.ST_ANYNUM_WRONG_OPERAND);
	}

	/**
	 * This method is invoked for operator '/' which checks whether the operands
	 * have ANY_NUM data type
	 * 
	 * @param node
	 */
	@Override
	public void caseADivExpression(ADivExpression node) {
		super.caseADivExpression(node);
		processExpression(node, node.getL().getType(), node.getL(), node
				.getR().getType(), node.getR(),
				ErrorCodes.ST_ANYNUM_WRONG_OPERAND);
	}

	/**
	 * This method is invoked for the unary operator '-' which checks whether
	 * the operands have ANY_NUM data type
	 * 
	 * @param node
	 */
	@Override
	public void caseAUnaryNegateExpression(AUnaryNegateExpression node) {
		super.caseAUnaryNegateExpression(node);
		// The single operand is passed as both left and right so the binary path can be reused;
		// the compatibility check then compares the type with itself.
		processExpression(node, node.getExpression().getType(), node
				.getExpression(), node.getExpression().getType(),
				node.getExpression(), ErrorCodes.ST_ANYNUM_WRONG_OPERAND);
	}

	/**
	 * This method is invoked for binary operator '-' which checks whether the
	 * operands have ANY_MAGNITUDE data type
	 * 
	 * @param node
	 */
	@Override
	public void caseAMinusExpression(AMinusExpression node) {
		super.caseAMinusExpression(node);
		processExpression(node, node.getL().getType(), node.getL(), node
				.getR().getType(), node.getR(),
				ErrorCodes.ST_ANYMAG_WRONG_OPERAND);
	}

	/**
	 * This method is invoked for binary operator '+' which checks whether the
	 * operands have ANY_MAGNITUDE data type
	 * 
	 * @param node
	 */
	@Override
	public void caseAPlusExpression(APlusExpression node) {
		super.caseAPlusExpression(node);
		processExpression(node, node.getL().getType(), node.getL(), node
				.getR().getType(), node.getR(),
				ErrorCodes.ST_ANYMAG_WRONG_OPERAND);
	}

	/**
	 * This method is invoked for operator 'AND' which checks whether the
	 * operands have ANY_BIT data type
	 * 
	 * @param node
	 */
	@Override
	public void caseAAndExpression(AAndExpression node) {
		super.caseAAndExpression(node);
		processExpression(node, node.getL().getType(), node.getL(), node
				.getR().getType(), node.getR(),
				ErrorCodes.ST_ANYBIT_WRONG_OPERAND);
	}

	/**
	 * This method is invoked for operator 'OR' which checks whether the
	 * operands have ANY_BIT data type
	 * 
	 * @param node
	 */
	@Override
	public void caseAOrExpression(AOrExpression node) {
		super.caseAOrExpression(node);
		processExpression(node, node.getL().getType(), node.getL(), node
				.getR().getType(), node.getR(),
				ErrorCodes.ST_ANYBIT_WRONG_OPERAND);
	}

	/**
	 * This method is invoked for operator 'XOR' which checks whether the
	 * operands have ANY_BIT data type
	 * 
	 * @param node
	 */
	@Override
	public void caseAXorExpression(AXorExpression node) {
		super.caseAXorExpression(node);
		processExpression(node, node.getL().getType(), node.getL(), node
				.getR().getType(), node.getR(),
				ErrorCodes.ST_ANYBIT_WRONG_OPERAND);
	}

	/**
	 * This method is invoked for the unary operator 'NOT' which checks whether
	 * the operand has ANY_BIT data type
	 * 
	 * @param node
	 */
	@Override
	public void caseANotExpression(ANotExpression node) {
		super.caseANotExpression(node);
		// The single operand is passed as both left and right so the binary path can be reused.
		processExpression(node, node.getExpression().getType(), node
				.getExpression(), node.getExpression().getType(), node
				.getExpression(), ErrorCodes.ST_ANYBIT_WRONG_OPERAND);
	}

	/**
	 * This method is invoked for operator '**' which checks whether the left
	 * operand has ANY_REAL data type and the right operand can be of any type
	 * which has data type ANY_NUM. Also the type of both the operands must be
	 * compatible
	 * 
	 * @param node
	 */
	@Override
	public void caseAPowerExpression(APowerExpression node) {
		super.caseAPowerExpression(node);
		process2TypeExpression(node, node.getL().getType(), node.getL(), node
				.getR().getType(), node.getR(),
				ErrorCodes.ST_POWER_ANYREAL_WRONG_OPERAND,
				ErrorCodes.ST_POWER_ANYNUM_WRONG_OPERAND);
	}

	/**
	 * Checks '**' with one role per side: codeLeft picks the left operand's role and codeRight the
	 * right's. The compatibility check runs only when both types are known and both operands
	 * passed.
	 */
	private void process2TypeExpression(PExpression node, IType lType,
			PExpression lExp, IType rType, PExpression rExp,
			ErrorCodes codeLeft, ErrorCodes codeRight) {

		// Errors from an earlier pass over this node are cleared first, so a node checked again
		// after an update holds only current errors. This must come before the checks below, which
		// add new ones.
		removeError(node, codeLeft);
		removeError(node, codeRight);
		removeError(node, ErrorCodes.ST_EXPRESSION_TYPE_MISMATCH);

		boolean isaryType = true;

		// A null operand type is skipped without any error, and it also turns off the
		// compatibility check.
		if (lType != null) {
			_udtr.resetValues();
			lType.recogniseType(_udtr);
			isaryType = checkSubExpressionType(node, lExp, lType, codeLeft);
		}
		if (rType != null) {
			_udtr.resetValues();
			rType.recogniseType(_udtr);
			// The non-short-circuit '&' makes the right operand always get checked, so its error
			// is reported even when the left one already failed.
			isaryType = isaryType
					& checkSubExpressionType(node, rExp, rType, codeRight);
		}

		if (lType != null && rType != null) {
			if (isaryType) {
				checkTypeCompatibility(node, lType, rType, ErrorCodes.ST_EXPRESSION_TYPE_MISMATCH);
			}
		}
	}

	/**
	 * This method is invoked for operator '>=' which checks whether the operands
	 * have ANY_ELEMENTARY data type
	 * 
	 * @param node
	 */
	@Override
	public void caseAGTEExpression(AGTEExpression node) {
		super.caseAGTEExpression(node);
		processExpression(node, node.getL().getType(), node.getL(), node
				.getR().getType(), node.getR(),
				ErrorCodes.ST_ANYELEMENTARY_WRONG_OPERAND);
	}

	/**
	 * This method is invoked for operator '>' which checks whether the operands
	 * have ANY_ELEMENTARY data type
	 * 
	 * @param node
	 */
	@Override
	public void caseAGTExpression(AGTExpression node) {
		super.caseAGTExpression(node);
		processExpression(node, node.getL().getType(), node.getL(), node
				.getR().getType(), node.getR(),
				ErrorCodes.ST_ANYELEMENTARY_WRONG_OPERAND);
	}

	/**
	 * This method is invoked for operator '<=' which checks whether the operands
	 * have ANY_ELEMENTARY data type
	 * 
	 * @param node
	 */
	@Override
	public void caseALTEExpression(ALTEExpression node) {
		super.caseALTEExpression(node);
		processExpression(node, node.getL().getType(), node.getL(), node
				.getR().getType(), node.getR(),
				ErrorCodes.ST_ANYELEMENTARY_WRONG_OPERAND);
	}

	/**
	 * This method is invoked for operator '<' which checks whether the operands
	 * have ANY_ELEMENTARY data type
	 * 
	 * @param node
	 */
	@Override
	public void caseALTExpression(ALTExpression node) {
		super.caseALTExpression(node);
		processExpression(node, node.getL().getType(), node.getL(), node
				.getR().getType(), node.getR(),
				ErrorCodes.ST_ANYELEMENTARY_WRONG_OPERAND);

	}

	/**
	 * Checks that both operands have the role chosen by code, then checks that their types are
	 * compatible. If either type is null, that side is skipped and no mismatch can be reported.
	 */
	private void processExpression(PExpression node, IType lType,
			PExpression lExp, IType rType, PExpression rExp, ErrorCodes code) {

		removeError(node, code);
		removeError(node, ErrorCodes.ST_EXPRESSION_TYPE_MISMATCH);

		// It stays false unless a known left type passes, so a null left type also stops the
		// compatibility check.
		boolean isaryType = false;

		if (lType != null) {
			_udtr.resetValues();
			lType.recogniseType(_udtr);
			isaryType = checkSubExpressionType(node, lExp, lType, code);
		}
		if (rType != null) {
			_udtr.resetValues();
			rType.recogniseType(_udtr);
			// '&' rather than '&&' makes the right operand always checked and reported, even when
			// the left one failed.
			isaryType = isaryType
					& checkSubExpressionType(node, rExp, rType, code);
		}

		// Bit-wise operators skip the operand type compatibility check
		if (lType != null && rType != null) {
			if (isaryType && code != ErrorCodes.ST_ANYBIT_WRONG_OPERAND) {
				checkTypeCompatibility(node, lType, rType, ErrorCodes.ST_EXPRESSION_TYPE_MISMATCH);
			}
		}
	}

	/**
	 * An operand passes only when its resolved elementary type has the required role and it is not
	 * an aggregate type. On failure the error is placed on the operand's text but stored on the
	 * parent node.
	 */
	private boolean checkSubExpressionType(PExpression node, PExpression subNode, IType eType, ErrorCodes code) {
		_udtr.resetValues();
		eType.recogniseType(_udtr);
		if (isCorrectTypeForExpression(_udtr.getElementaryIType(), code) == true
				&& _udtr.getAggregateType() == null) {
			return true;
		} else {
			createWrongOperandTypeError(node, subNode, code);
			return false;
		}
	}

	/**
	 * Returns false for a null type and for any code not handled below. Both ANY_NUM codes share
	 * the same role test.
	 */
	private boolean isCorrectTypeForExpression(IType eType, ErrorCodes code) {
		boolean iscorrectType = false;

		if (eType != null) {
			switch (code) {

			case ST_ANYINT_WRONG_OPERAND:
				iscorrectType = _trchecker.isAnyInt(eType);
				break;
			case ST_ANYNUM_WRONG_OPERAND:
			case ST_POWER_ANYNUM_WRONG_OPERAND:
				iscorrectType = _trchecker.isAnyNum(eType);
				break;
			case ST_ANYMAG_WRONG_OPERAND:
				iscorrectType = _trchecker.isAnyMagnitude(eType);
				break;
			case ST_POWER_ANYREAL_WRONG_OPERAND:
				iscorrectType = _trchecker.isAnyReal(eType);
				break;
			case ST_ANYBIT_WRONG_OPERAND:
				iscorrectType = _trchecker.isAnyBit(eType);
				break;
			case ST_ANYELEMENTARY_WRONG_OPERAND:
				iscorrectType = _trchecker.isAnyElementary(eType);
				break;
			}
		}
		return iscorrectType;
	}

	/**
	 * This method is invoked for operator '<>' which checks whether the operand
	 * types are compatible
	 * 
	 * @param node
	 */
	@Override
	public void caseANEqExpression(ANEqExpression node) {
		super.caseANEqExpression(node);
		processAnyExpression(node, node.getL().getType(), node.getR()
				.getType());
	}

	/**
	 * This method is invoked for operator '=' which checks whether the operand
	 * types are compatible
	 * 
	 * @param node
	 */
	@Override
	public void caseAEqExpression(AEqExpression node) {
		super.caseAEqExpression(node);
		processAnyExpression(node, node.getL().getType(), node.getR()
				.getType());
	}

	/**
	 * '=' and '<>' apply no role check to their operands; only the compatibility of the two types
	 * is checked.
	 */
	private void processAnyExpression(PExpression node, IType lType, IType rType) {

		removeError(node, ErrorCodes.ST_EXPRESSION_TYPE_MISMATCH);
		if (lType != null && rType != null) {
			checkTypeCompatibility(node, lType, rType, ErrorCodes.ST_EXPRESSION_TYPE_MISMATCH);
		}
	}

	/**
	 * The error parameter is the operator's instruction name, taken from the parent. The position
	 * comes from the child so that the message points at the wrong operand.
	 */
	private void createWrongOperandTypeError(TextNode parentNode,
			PExpression child, ErrorCodes code) {
		InstructionNameRecogniser insNameRecogniser = new InstructionNameRecogniser();
		parentNode.apply(insNameRecogniser);
		ArrayList<String> parameters = new ArrayList<String>();
		parameters.add(insNameRecogniser.getInstructionName());
		TextPosition tp = Utilities.createTextPositionFromNode(child);
		parentNode.addError(new TextError(code, parameters, tp));
	}

	private void checkTypeCompatibility(TextNode parentNode, IType lType,
			IType rType, ErrorCodes code) {
		if (!_typeChecker.isTypeCompatible(lType, rType)) {
			createIncompatibleTypesError(parentNode, lType, rType, code);
		}
	}

	private void createIncompatibleTypesError(TextNode parentNode,
			IType leftType, IType rightType, ErrorCodes code) {
		// Parameters are always left type first, then right type, matching the operand order in
		// the expression.
		ArrayList<String> parameters = new ArrayList<String>();
		// The name getter is reset before each type, so the second name does not carry over
		// anything from the first.
		_nameGetter.reset();
		leftType.recogniseType(_nameGetter);
		parameters.add(_nameGetter.getPrintableTypeName());

		_nameGetter.reset();
		rightType.recogniseType(_nameGetter);
		parameters.add(_nameGetter.getPrintableTypeName());
		// A mismatch concerns both operands, so its position covers the whole parent expression.
		TextPosition tp = Utilities.createTextPositionFromNode(parentNode);
		parentNode.addError(new TextError(code, parameters, tp));
	}

	/**
	 * Empty overrides like the ones below do not descend into these subtrees, so this checker only
	 * looks at expressions outside IL lists, declarations, type definitions and LD bodies.
	 */
	@Override
	public void caseAIlInstructionList(AIlInstructionList node) {
		// No implementation needed for il instructions
	}

	@Override
	public void caseAExternalVariables(AExternalVariables node) {
		// No implementation needed for external variables
	}

	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		// No implementation needed for variable initializations
	}

	@Override
	public void caseAGlobalVariables(AGlobalVariables node) {
		// No implementation needed for variable initializations
	}

	@Override
	public void caseAInputVariables(AInputVariables node) {
		// No implementation needed for variable initializations
	}

	@Override
	public void caseAIOVariables(AIOVariables node) {
		// No implementation needed for variable initializations
	}

	@Override
	public void caseAOrdinaryVariables(AOrdinaryVariables node) {
		// No implementation needed for variable initializations
	}

	@Override
	public void caseAOutputVariables(AOutputVariables node) {
		// No implementation needed for variable initializations
	}

	@Override
	public void caseATempVariables(ATempVariables node) {
		// No implementation needed for variable initializations
	}

	@Override
	public void caseATypesElem(ATypesElem node) {
		// No implementation needed
	}

	@Override
	public void caseALDDiagramBody(ALDDiagramBody node) {
		// No implementation needed for aLdDiagramBody
	}
}
