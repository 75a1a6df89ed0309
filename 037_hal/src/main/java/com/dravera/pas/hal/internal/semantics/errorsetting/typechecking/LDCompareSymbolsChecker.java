/*
 * Type-checks the comparison nodes of ladder diagrams (equal, not equal, greater than, less than,
 * greater or equal, less or equal). For each comparison, both operand types are read once and
 * placed in a TypeTuple. Then two checks run in order: one for operand kinds allowed by the
 * operator, then one for compatibility between the two types. Each problem becomes an
 * IdableTextError attached to a node. Variable, type, statement and instruction-list sections get
 * empty handlers so the traversal skips them. The shared helper visitors are reset after each
 * pass.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.IdableTypeGetter;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.node.AEqLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.List;

public class LDCompareSymbolsChecker extends ErrorSetter {

	/**
	 * Resolves a possibly user-defined type down to its elementary type. It is reused, and reset
	 * before each use, in isAnyElementaryType.
	 */
	private UserDefinedResolver _udtResolver;
	/**
	 * Reads an operand's type. Shared by both operands, so it must be reset between them.
	 */
	private IdableTypeGetter _idTypeGetter;
	private final TypeCompatibilityChecker _typeChecker;
	/**
	 * Produces the type names shown in error messages. It is reset before every name lookup so
	 * that no earlier name carries over.
	 */
	private PrintableTypeNameGetter _ptg;
	/**
	 * The error codes this checker owns. They are removed from a node before it is checked again.
	 */
	private List<ErrorCodes> _errors;

	@Override
	public void setErrorsFromCollection() {
		// Incremental path: only variable references marked as changed are checked again, each
		// from its enclosing LD node.
		for (PVariableReference pv : _astCtrler.getDecorationManager().getChangedVarRefs()) {
			// A reference with no enclosing LD node yields null and is skipped.
			TextNode varRef = Utilities.ReverseUpToPLDNode(pv);
			if(varRef!=null){
				// Old errors of this checker's codes are cleared before re-applying, so repeated
				// runs do not pile up duplicate messages.
				removeError(varRef, _errors);
				varRef.apply(this);
			}
		}
	}

	@Override
	protected void postIterate() {
		// Releases the state cached by the helpers once a pass ends, so the next pass starts
		// fresh.
		super.postIterate();
		_udtResolver.resetValues();
		_idTypeGetter.reset();
		_ptg.reset();
		_typeChecker.reset();
	}

	public LDCompareSymbolsChecker(AstController astCtrler) {
		super(astCtrler);
		_udtResolver = new UserDefinedResolver(astCtrler);
		_idTypeGetter = new IdableTypeGetter();
		_typeChecker = new TypeCompatibilityChecker(astCtrler);
		_ptg = new PrintableTypeNameGetter(astCtrler);

		// Includes the POU comparison code because equality checks on function blocks report under
		// it.
		_errors = new ArrayList<ErrorCodes>();
		_errors.add(ErrorCodes.LD_COMPARE_OP_TYPE_MISMATCH);
		_errors.add(ErrorCodes.LD_COMPARE_ELEMENT_INVALID_TYPE);
		_errors.add(ErrorCodes.ST_UNSUPPORTED_POU_COMPARISON);	
	}

	@Override
	public void caseAEqLDNode(AEqLDNode node) {
		// The same three steps repeat in every comparison handler. Only the operator constant
		// differs.
		TypeTuple typeTuple = getTypeTuple(node.getFirstOperand(), node.getSecondOperand());
		checkValidTypeArguments(typeTuple, node.getFirstOperand(), node.getSecondOperand(), COMPARE_OP_TYPE.EQ);
		checkTypeCompatibility(node.getFirstOperand(), typeTuple, COMPARE_OP_TYPE.EQ);
	}

	@Override
	public void caseANeLDNode(ANeLDNode node) {
		TypeTuple typeTuple = getTypeTuple(node.getFirstOperand(), node.getSecondOperand());
		checkValidTypeArguments(typeTuple, node.getFirstOperand(), node.getSecondOperand(), COMPARE_OP_TYPE.NE);
		checkTypeCompatibility(node.getFirstOperand(), typeTuple, COMPARE_OP_TYPE.NE);
	}

	@Override
	public void caseAGtLDNode(AGtLDNode node) {
		TypeTuple typeTuple = getTypeTuple(node.getFirstOperand(), node.getSecondOperand());
		checkValidTypeArguments(typeTuple, node.getFirstOperand(), node.getSecondOperand(), COMPARE_OP_TYPE.GT);
		checkTypeCompatibility(node.getFirstOperand(), typeTuple, COMPARE_OP_TYPE.GT);
	}

	@Override
	public void caseALtLDNode(ALtLDNode node) {
		TypeTuple typeTuple = getTypeTuple(node.getFirstOperand(), node.getSecondOperand());
		checkValidTypeArguments(typeTuple, node.getFirstOperand(), node.getSecondOperand(), COMPARE_OP_TYPE.LT);
		checkTypeCompatibility(node.getFirstOperand(), typeTuple, COMPARE_OP_TYPE.LT);
	}

	@Override
	public void caseALeLDNode(ALeLDNode node) {
		TypeTuple typeTuple = getTypeTuple(node.getFirstOperand(), node.getSecondOperand());
		checkValidTypeArguments(typeTuple, node.getFirstOperand(), node.getSecondOperand(), COMPARE_OP_TYPE.LE);
		checkTypeCompatibility(node.getFirstOperand(), typeTuple, COMPARE_OP_TYPE.LE);
	}

	@Override
	public void caseAGeLDNode(AGeLDNode node) {
		TypeTuple typeTuple = getTypeTuple(node.getFirstOperand(), node.getSecondOperand());
		checkValidTypeArguments(typeTuple, node.getFirstOperand(), node.getSecondOperand(), COMPARE_OP_TYPE.GE);
		checkTypeCompatibility(node.getFirstOperand(), typeTuple, COMPARE_OP_TYPE.GE);
	}

	/**
	 * Either entry may be null when an operand's type cannot be found. Each check below handles
	 * null differently.
	 */
	private TypeTuple getTypeTuple(PIdable operandA, PIdable operandB) {
		// The getter is reset before each operand so the second operand cannot inherit the first
		// one's type.
		_idTypeGetter.reset();
		operandA.apply(_idTypeGetter);
		IType typeA = _idTypeGetter.getType();
		
		_idTypeGetter.reset();
		operandB.apply(_idTypeGetter);
		IType typeB = _idTypeGetter.getType();

		return new TypeTuple(typeA, typeB);
	}

	enum COMPARE_OP_TYPE {
		EQ, NE, GT, LT, GE, LE;
	}

	private class TypeTuple {
		IType _typeA;
		IType _typeB;
		public TypeTuple(IType typeA, IType  typeB) {
			_typeA = typeA;
			_typeB = typeB;
		}
	}

	private void checkValidTypeArguments(TypeTuple typeTuple, PIdable operandA, PIdable operandB, COMPARE_OP_TYPE op) {
		// Only when both types are unknown is there nothing to check. If one is known, the
		// ordering operators still check that one.
		if(typeTuple._typeA == null && typeTuple._typeB == null) return;
		switch(op) {
		case EQ:
		case NE:
			// Only when both operands are function blocks is equality refused. The error goes on
			// the enclosing LD node of the first operand, not on the operand itself.
			if( typeTuple._typeA instanceof AFunctionblockPou &&
			    typeTuple._typeB instanceof AFunctionblockPou) {
				createUnsupportedPOUComparisonError(Utilities.ReverseUpToPLDNode(operandA), typeTuple._typeA, typeTuple._typeB );
			}
			break;
		case GT:		
		case LT:		
		case GE:
		case LE:
			// Example: GT with a struct type on the left and INT on the right. The struct does not
			// resolve to an elementary type, so an invalid-type error is set on the first operand.
			// INT passes. The compatibility check then still runs and may add a mismatch error.
			if (typeTuple._typeA != null && !isAnyElementaryType(typeTuple._typeA)) {
				createInvalidTypeUsedError(operandA, typeTuple._typeA, op);
			}
			if (typeTuple._typeB != null && !isAnyElementaryType(typeTuple._typeB)) {
				createInvalidTypeUsedError(operandB, typeTuple._typeB, op);
			}
			break;
		}
	}

	private void checkTypeCompatibility(PIdable firstOperand, TypeTuple typeTuple, COMPARE_OP_TYPE op) {
		// Compatibility needs both types. An unknown side has already been skipped or reported by
		// the kind check.
		if(typeTuple._typeA == null || typeTuple._typeB == null) return;
		if(!_typeChecker.isTypeCompatible(typeTuple._typeA, typeTuple._typeB)) {
			createTypeCompatibilityError(firstOperand, typeTuple._typeA, typeTuple._typeB, op);
		}
	}

	/**
	 * Aliases and user types are resolved first, so an alias of an elementary type counts as
	 * elementary.
	 */
	private boolean isAnyElementaryType(IType type) {
		_udtResolver.resetValues();
		type.recogniseType(_udtResolver);
		IType resolvedType = _udtResolver.getElementaryIType();
		return TypeRoleChecker.getInstance().isAnyElementary(resolvedType);
	}

	private void createTypeCompatibilityError(PIdable node, IType typeA, IType typeB, COMPARE_OP_TYPE op) {
		List<String> arguments = new ArrayList<String>();
		arguments.add(op.toString());
		
		_ptg.reset();
		typeA.recogniseType(_ptg);
		String nameA = _ptg.getPrintableTypeName();
		arguments.add(nameA);
		
		_ptg.reset();
		typeB.recogniseType(_ptg);
		String nameB = _ptg.getPrintableTypeName();
		arguments.add(nameB);

		// Message arguments, in order: operator name, first type name, second type name. The error
		// is keyed by the node's id text.
		IdableTextError error = new IdableTextError(ErrorCodes.LD_COMPARE_OP_TYPE_MISMATCH, arguments , node.getNodeId().getText());
		node.addError(error);
	}

	private void createInvalidTypeUsedError(PIdable node, IType type, COMPARE_OP_TYPE op) {
		List<String> arguments = new ArrayList<String>();
		
		_ptg.reset();
		type.recogniseType(_ptg);
		
		arguments.add(op.toString());
		// Message arguments, in order: operator name, then the offending type's printable name.
		arguments.add(_ptg.getPrintableTypeName());
		IdableTextError error = new IdableTextError(ErrorCodes.LD_COMPARE_ELEMENT_INVALID_TYPE, arguments, node.getNodeId().getText());
		node.addError(error);
	}

	/**
	 * Message arguments are the two function block type names. No operator is included, because
	 * only EQ and NE reach this method.
	 */
	private void createUnsupportedPOUComparisonError(PLDNode node, IType typeA, IType typeB) {
		List<String> arguments = new ArrayList<String>();
		_ptg.reset();
		typeA.recogniseType(_ptg);
		arguments.add(_ptg.getPrintableTypeName());
		
		_ptg.reset();
		typeB.recogniseType(_ptg);
		arguments.add(_ptg.getPrintableTypeName());
	
		IdableTextError error = new IdableTextError(ErrorCodes.ST_UNSUPPORTED_POU_COMPARISON, arguments,  node.getNodeId().getText());
		node.addError(error);		
	}

	@Override
	public void caseAVarSection(AVarSection section) {	}
	@Override
	public void caseAGlobalVarSection(AGlobalVarSection node) {	}
	@Override
	public void caseATypeSection(ATypeSection section) { }
	@Override
	public void caseAStatementsBody(AStatementsBody body) {	}
	@Override
	public void caseAIlInstructionsBody(AIlInstructionsBody node) { }
}
