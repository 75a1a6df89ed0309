/*
 * Assigns types to untyped constant operands in IEC 61131-3 instruction-list code, using the type
 * that the preceding instructions leave in the accumulator. One visitor instance carries two
 * pieces of state from one instruction to the next: the current propagation type and a flag
 * telling whether the last instruction was a boolean one such as S, R, JMPC, RETC or CALC. Each
 * operation case updates that state, and LD uses it to type a literal through
 * ConstantContextTypeSetter or AnyBitTypeFinder. Instruction lists are handed to the owning
 * UpdateILInstructionConstantsToType, which also supplies the AST controller used for library,
 * type and declaration lookups.
 */
package com.dravera.pas.hal.internal.semantics.decorate.il;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEnumOperand;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlOperationList;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AModIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.internal.nodeutils.IlExectionFlowUtils;
import com.dravera.pas.hal.internal.semantics.decorate.expression.AnyBitTypeFinder;
import com.dravera.pas.hal.internal.semantics.decorate.expression.ConstantContextTypeSetter;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeCompatibilityChecker;
import com.dravera.pas.hal.internal.visitors.ConstantQualifiedVisitor;
import com.dravera.pas.hal.types.OperandTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;

class ConstantTypeSetterVisitor extends DepthFirstAdapter {

	/**
	 * Type currently carried along the execution path; null means no usable context, and LD then
	 * leaves its constant untouched.
	 */
	private IType _typeFromOpOnExecPath = null;
	/**
	 * True only right after S, R, JMPC, JMPCN, RETC, RETCN, CALC or CALCN; most other handlers
	 * clear it, and LDN, NOT, JMP, RET and CAL leave it as it is. LD types a literal as BOOL only
	 * when this is set and the carried type is BOOL.
	 */
	private boolean _boolInstructionOnExecPath = false;
	/**
	 * Gives access to the AST controller (library manager, declaration collector) and receives
	 * each instruction list through processPrevOperation.
	 */
	final UpdateILInstructionConstantsToType owner;

	ConstantTypeSetterVisitor(UpdateILInstructionConstantsToType owner) {
		this.owner = owner;
	}

	/**
	 * Lets the owner seed the carried type before this visitor is applied to an operation.
	 */
	void setType(IType typeToSet) {
		_typeFromOpOnExecPath = typeToSet;
	}
	
	/**
	 * Lets the owner read the type left behind after an operation has been visited.
	 */
	IType getType() {
		return _typeFromOpOnExecPath;
	}

	/**
	 * Does not descend into the operations itself; the whole list goes to the owner as a
	 * first/last pair together with the current carried type.
	 */
	@Override
	public void caseAIlOperationList(AIlOperationList node) {

		// An empty or missing list has no first and last operation, so nothing is handed on and no
		// temporary storage is cleared.
		if (node.getIlOperation() == null || node.getIlOperation().size() == 0)
			return;
		PIlOperation startOperation = node.getStartOp();
		PIlOperation endOperation = node.getEndOp();
		owner.processPrevOperation(startOperation, endOperation, _typeFromOpOnExecPath);
		// Clears temporary storage that IlExectionFlowUtils keeps for this list, once the owner
		// has processed it.
		IlExectionFlowUtils.clearTempStorage(node);
	}

	@Override
	public void caseAStoreIlOperation(AStoreIlOperation node) {
		// ST takes its context from the target variable's elementary type; if the operand is not a
		// variable or enum, or its type cannot be resolved, the previous type stays.
		setPropagationTypeFromVarRefOP(node, node.getOperand());
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAStorenotIlOperation(AStorenotIlOperation node) {
		// STN goes through the bit-operation rules, so a non-constant target makes the carried
		// type LWORD.
		processAnyBitOperation(node, node.getOperand());
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAResetIlOperation(AResetIlOperation node) {
		// Set and reset work on a boolean accumulator, so the context becomes BOOL and the boolean
		// flag is raised for a following LD.
		setPropagationTypeFromOpOnExecPath(owner._astController.getLibManager().getTypeFromInternalLibraryByName("BOOL"));
		_boolInstructionOnExecPath = true;
	}

	@Override
	public void caseASetIlOperation(ASetIlOperation node) {
		setPropagationTypeFromOpOnExecPath(owner._astController.getLibManager().getTypeFromInternalLibraryByName("BOOL"));
		_boolInstructionOnExecPath = true;
	}

	@Override
	public void caseALoadIlOperation(ALoadIlOperation node) {

		// Without a context type there is nothing to derive, so the literal keeps whatever type it
		// already has.
		if (_typeFromOpOnExecPath == null) {
			return;
		}

		final TypeRoleChecker trc = TypeRoleChecker.getInstance();

		if (node.getOperand() instanceof AConstantOperand) {
			AConstantOperand constOP = (AConstantOperand) node.getOperand();
			ConstantQualifiedVisitor q = new ConstantQualifiedVisitor();
			constOP.apply(q);

			// Literals that ConstantQualifiedVisitor reports as qualified are skipped. The checks
			// run in order: ANY_NUM first, then BOOL when the flag is set, then ANY_BIT, so a BOOL
			// context without the flag reaches the ANY_BIT test.
			if (!q.isQualifiedLiteral()) {
				// Example: after ADD with a resolved DINT variable the context is DINT, so a
				// following LD 5 gets its type from that context through decorateLiteralToType.
				if (trc.isAnyNum(_typeFromOpOnExecPath)) {
					decorateLiteralToType(constOP.getConstant());
				} else if (trc.isBool(_typeFromOpOnExecPath) && _boolInstructionOnExecPath) {
					// A boolean instruction came before, so the literal is typed BOOL.
					AnyBitTypeFinder anyBitFinder = new AnyBitTypeFinder(owner._astController.getLibManager());
					anyBitFinder.setBoolTypeForLiteral(constOP.getConstant());
				} else if (trc.isAnyBit(_typeFromOpOnExecPath)) {
					// Any other bit context gives the literal the smallest bit type that
					// AnyBitTypeFinder selects for it.
					AnyBitTypeFinder anyBitFinder = new AnyBitTypeFinder(owner._astController.getLibManager());
					anyBitFinder.setSmallestBitTypeForLiteral(constOP.getConstant());
				}
			}
		}
	}

	@Override
	public void caseALoadnotIlOperation(ALoadnotIlOperation node) {

		// LDN types a constant operand as the smallest bit type whatever the context is, and
		// changes neither the carried type nor the flag.
		if (node.getOperand() instanceof AConstantOperand) {
			AConstantOperand constOP = (AConstantOperand) node.getOperand();
			AnyBitTypeFinder anyBitFinder =new AnyBitTypeFinder(owner._astController.getLibManager());
			anyBitFinder.setSmallestBitTypeForLiteral(constOP.getConstant());
		}
	}


	@Override
	public void caseAAddIlOperation(AAddIlOperation node) {
		// ADD, SUB, DIV and MUL accept any numeric operand type; the operand's own type becomes
		// the context, or null if it is not ANY_NUM.
		processAnyNumOp(node, node.getOperand());
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseASubIlOperation(ASubIlOperation node) {
		processAnyNumOp(node, node.getOperand());
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseADivIlOperation(ADivIlOperation node) {
		processAnyNumOp(node, node.getOperand());
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAModIlOperation(AModIlOperation node) {
		// MOD narrows the rule to ANY_INT, so a constant or variable of a real type leaves the
		// context null.
		processAnyIntOp(node, node.getOperand());
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAMulIlOperation(AMulIlOperation node) {
		processAnyNumOp(node, node.getOperand());
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAAndIlOperation(AAndIlOperation node) {
		// AND, ANDN, OR, ORN, XOR and XORN all follow the bit rules: a constant operand sets its
		// own bit type, while any other operand gives LWORD.
		processAnyBitOperation(node, node.getOperand());
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAAndnIlOperation(AAndnIlOperation node) {
		processAnyBitOperation(node, node.getOperand());
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAOrIlOperation(AOrIlOperation node) {
		processAnyBitOperation(node, node.getOperand());
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAOrnIlOperation(AOrnIlOperation node) {
		processAnyBitOperation(node, node.getOperand());
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAXorIlOperation(AXorIlOperation node) {
		processAnyBitOperation(node, node.getOperand());
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAXornIlOperation(AXornIlOperation node) {
		processAnyBitOperation(node, node.getOperand());
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseANotIlOperation(ANotIlOperation node) {
		// NOT takes no operand, so LWORD is assumed as the context; the boolean flag is left as it
		// was.
		setPropagationTypeFromOpOnExecPath(owner._astController.getLibManager().getTypeFromInternalLibraryByName("LWORD"));
	}

	@Override
	public void caseAGeIlOperation(AGeIlOperation node) {
		// Each comparison first takes a constant operand's literal type (null for other operands).
		// A variable or enum operand whose elementary type resolves then overrides it, so the
		// context is always the operand's type and never BOOL.
		setPropagationTypeFromOpOnExecPath(getTypeFromOPLiteral(node.getOperand()));
		setPropagationTypeFromVarRefOP(node, node.getOperand());
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAGtIlOperation(AGtIlOperation node) {
		setPropagationTypeFromOpOnExecPath(getTypeFromOPLiteral(node.getOperand()));
		setPropagationTypeFromVarRefOP(node, node.getOperand());
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAEqIlOperation(AEqIlOperation node) {
		setPropagationTypeFromOpOnExecPath(getTypeFromOPLiteral(node.getOperand()));
		setPropagationTypeFromVarRefOP(node, node.getOperand());
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseALeIlOperation(ALeIlOperation node) {
		setPropagationTypeFromOpOnExecPath(getTypeFromOPLiteral(node.getOperand()));
		setPropagationTypeFromVarRefOP(node, node.getOperand());
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseALtIlOperation(ALtIlOperation node) {
		setPropagationTypeFromOpOnExecPath(getTypeFromOPLiteral(node.getOperand()));
		setPropagationTypeFromVarRefOP(node, node.getOperand());
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseANeIlOperation(ANeIlOperation node) {
		setPropagationTypeFromOpOnExecPath(getTypeFromOPLiteral(node.getOperand()));
		setPropagationTypeFromVarRefOP(node, node.getOperand());
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAFunctionIlOperation(AFunctionIlOperation node) {
		// the interface variable at index 1 supplies the propagation type
		if(node.getFunctionRef() !=null && node.getFunctionRef().getFunctionDefinition() != null){
			// The interface variables of the called function are fetched from the declaration
			// collector; when there are at least two, the one at index 1 gives the context, and
			// otherwise the previous type stays.
			ArrayList formalparams =owner._astController.getVariableDeclCollectorProxy().getInterfaceVarsFor(node.getFunctionRef().getFunctionDefinition());
			if(formalparams.size() > 1)
				setPropagationTypeFromOpOnExecPath(((PVariable) formalparams.get(1)).getType());
		}
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		// A formal call gives no single operand type, so the context is dropped and a following LD
		// leaves its literal alone.
		_typeFromOpOnExecPath = null;
		_boolInstructionOnExecPath = false;
	}

	/**
	 * An unconditional jump leaves both the carried type and the flag unchanged.
	 */
	@Override
	public void caseAJmpIlOperation(AJmpIlOperation node) {
	}

	@Override
	public void caseAJmpcIlOperation(AJmpcIlOperation node) {
		
		// Conditional jumps, returns and calls test the accumulator as a boolean, so the context
		// becomes BOOL and the flag is raised.
		setPropagationTypeFromOpOnExecPath(owner._astController.getLibManager().getTypeFromInternalLibraryByName("BOOL"));
		_boolInstructionOnExecPath = true;
		
	}

	@Override
	public void caseAJmpcnIlOperation(AJmpcnIlOperation node) {

		setPropagationTypeFromOpOnExecPath(owner._astController.getLibManager().getTypeFromInternalLibraryByName("BOOL"));
		_boolInstructionOnExecPath = true;
	}

	/**
	 * Like JMP, RET changes no state.
	 */
	@Override
	public void caseARetIlOperation(ARetIlOperation node) {
	}

	@Override
	public void caseARetcIlOperation(ARetcIlOperation node) {
		
		setPropagationTypeFromOpOnExecPath(owner._astController.getLibManager().getTypeFromInternalLibraryByName("BOOL"));
		_boolInstructionOnExecPath = true;
		
	}

	@Override
	public void caseARetcnIlOperation(ARetcnIlOperation node) {

		setPropagationTypeFromOpOnExecPath(owner._astController.getLibManager().getTypeFromInternalLibraryByName("BOOL"));
		_boolInstructionOnExecPath = true;
	}

	@Override
	public void caseACalcIlOperation(ACalcIlOperation node) {
		
		setPropagationTypeFromOpOnExecPath(owner._astController.getLibManager().getTypeFromInternalLibraryByName("BOOL"));
		_boolInstructionOnExecPath = true;
		
	}


	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node) {
		
		setPropagationTypeFromOpOnExecPath(owner._astController.getLibManager().getTypeFromInternalLibraryByName("BOOL"));
		_boolInstructionOnExecPath = true;
	}
	

	@Override
	public void caseACalIlOperation(ACalIlOperation node) {
		// CAL drops the context but, unlike the other cases, keeps the boolean flag as it was.
		setPropagationTypeFromOpOnExecPath(null);
		
		
	}

	@Override
	public void caseAAddIlExpression(AAddIlExpression node) {
		// Parenthesised expressions are first walked by the default traversal, which visits the
		// nested operations and updates the state; only the boolean flag is then cleared.
		super.caseAAddIlExpression(node);
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseADivIlExpression(ADivIlExpression node) {
		super.caseADivIlExpression(node);
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAModIlExpression(AModIlExpression node) {
		super.caseAModIlExpression(node);
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAMulIlExpression(AMulIlExpression node) {
		super.caseAMulIlExpression(node);
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseASubIlExpression(ASubIlExpression node) {
		super.caseASubIlExpression(node);
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAAndIlExpression(AAndIlExpression node) {
		super.caseAAndIlExpression(node);
		// After a nested bit expression the context is forced to LWORD, whatever the inner
		// operations set.
		_typeFromOpOnExecPath = owner._astController.getLibManager().getTypeFromInternalLibraryByName("LWORD");
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAAndnIlExpression(AAndnIlExpression node) {
		super.caseAAndnIlExpression(node);
		_typeFromOpOnExecPath = owner._astController.getLibManager().getTypeFromInternalLibraryByName("LWORD");
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAOrIlExpression(AOrIlExpression node) {
		super.caseAOrIlExpression(node);
		_typeFromOpOnExecPath = owner._astController.getLibManager().getTypeFromInternalLibraryByName("LWORD");
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAOrnIlExpression(AOrnIlExpression node) {
		super.caseAOrnIlExpression(node);
		_typeFromOpOnExecPath = owner._astController.getLibManager().getTypeFromInternalLibraryByName("LWORD");
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAXorIlExpression(AXorIlExpression node) {
		super.caseAXorIlExpression(node);
		_typeFromOpOnExecPath = owner._astController.getLibManager().getTypeFromInternalLibraryByName("LWORD");
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAXornIlExpression(AXornIlExpression node) {
		super.caseAXornIlExpression(node);
		_typeFromOpOnExecPath = owner._astController.getLibManager().getTypeFromInternalLibraryByName("LWORD");
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAEqIlExpression(AEqIlExpression node) {
		super.caseAEqIlExpression(node);
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAGeIlExpression(AGeIlExpression node) {
		super.caseAGeIlExpression(node);
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseAGtIlExpression(AGtIlExpression node) {
		super.caseAGtIlExpression(node);
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseALeIlExpression(ALeIlExpression node) {
		super.caseALeIlExpression(node);
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseALtIlExpression(ALtIlExpression node) {
		super.caseALtIlExpression(node);
		_boolInstructionOnExecPath = false;
	}

	@Override
	public void caseANeIlExpression(ANeIlExpression node) {
		super.caseANeIlExpression(node);
		_boolInstructionOnExecPath = false;

	}

	/**
	 * Derives the context from an arithmetic operand: constants through the literal's type,
	 * everything else through getTypeFromVarRefOP. Example: ADD 2.5 with a REAL-typed literal
	 * gives REAL, while a BOOL variable gives null.
	 */
	private void processAnyNumOp(PIlOperation node, POperand op) {

		if (op instanceof AConstantOperand) {
			IType actualType = null;
			// The assignment inside the test keeps the looked-up type so it can be stored when the
			// check passes.
			if (TypeRoleChecker.getInstance().isAnyNum(actualType = getTypeFromOPLiteral(op)))
				setPropagationTypeFromOpOnExecPath(actualType);
			else {
				setPropagationTypeFromOpOnExecPath(null);
			}

		} else {
			IType vtype = null;
			if (TypeRoleChecker.getInstance().isAnyNum(vtype = getTypeFromVarRefOP(node, op)))
				setPropagationTypeFromOpOnExecPath(vtype);
			else {
				setPropagationTypeFromOpOnExecPath(null);
			}

		}

	}

	/**
	 * Same as processAnyNumOp but with the ANY_INT check, used by MOD.
	 */
	private void processAnyIntOp(PIlOperation node, POperand op) {

		if (op instanceof AConstantOperand) {
			IType actualType = null;
			if (TypeRoleChecker.getInstance().isAnyInt(actualType = getTypeFromOPLiteral(op)))
				setPropagationTypeFromOpOnExecPath(actualType);
			else {
				setPropagationTypeFromOpOnExecPath(null);
			}

		} else { // variable or others
			// Non-constant operands that are not variables come back from getTypeFromVarRefOP as
			// null.
			IType vtype = null;
			if (TypeRoleChecker.getInstance().isAnyInt(vtype = getTypeFromVarRefOP(node, op)))
				setPropagationTypeFromOpOnExecPath(vtype);
			else {
				setPropagationTypeFromOpOnExecPath(null);
			}

		}
	}
	/**
	 * Resolves a variable operand to its elementary type through UserDefinedResolver; unlike
	 * setPropagationTypeFromVarRefOP it does not handle enum operands, and it returns null
	 * whenever resolution fails.
	 */
	private IType getTypeFromVarRefOP(PIlOperation node, POperand op){
		IType vtype =null;
		if (op instanceof AVariableOperand) {
			OperandTypeGetter varop = new OperandTypeGetter(owner._astController);
			op.apply(varop);

			if (varop.getType() != null) {

				// get the actual type for this
				UserDefinedResolver ur = new UserDefinedResolver(owner._astController);
				varop.getType().recogniseType(ur);
				if (ur.getElementaryIType() != null) {
					vtype = ur.getElementaryIType();
				}
			}
		}
		return vtype;
	}

	/**
	 * For a constant, the literal is typed first, and the context becomes that type only if
	 * AnyBitTypeFinder reports success; otherwise the previous context stays.
	 */
	private void processAnyBitOperation(PIlOperation node, POperand op) {

		if (op instanceof AConstantOperand) {
			AConstantOperand constOP = (AConstantOperand) op;
			AnyBitTypeFinder anyBitFinder = new AnyBitTypeFinder(owner._astController.getLibManager());
			if (anyBitFinder.setSmallestBitTypeForLiteral(constOP.getConstant()))
				setPropagationTypeFromOpOnExecPath(constOP.getConstant().getType());

		} else {
			// A variable or other operand is not resolved here; the widest bit type, LWORD, is
			// used instead.
			setPropagationTypeFromOpOnExecPath(owner._astController.getLibManager().getTypeFromInternalLibraryByName("LWORD"));
		}
	}

	/**
	 * Types a literal from the current context through ConstantContextTypeSetter. It returns true
	 * when the context set a type that is kept, and false when no type was set or the earlier type
	 * was put back.
	 */
	private boolean decorateLiteralToType(PConstant constant) {

		IType userType = null;
		boolean typeSetDone = false;
		// The type the constant had before is saved so it can be compared with the one the context
		// assigns.
		if (constant.getType() != null)
			userType = constant.getType();

		ConstantContextTypeSetter ccts = new ConstantContextTypeSetter(constant, owner._astController.getLibManager());
		// The setter is applied through the context type's recogniseType, so it sees the literal
		// together with that type.
		_typeFromOpOnExecPath.recogniseType(ccts);

		if (ccts.isTypeSet()) {

			// compatibility check if any type exists
			typeSetDone = true;
			TypeCompatibilityChecker tcCheck = null;
			IType realType = null;
			if (userType != null) {
				realType = constant.getType();
				// Only a real change of type name (ignoring case) needs checking. Example: a
				// constant already typed INT that the context turns into DINT gets INT back if the
				// checker finds INT and DINT compatible.
				if (!realType.getTypeName().equalsIgnoreCase(userType.getTypeName())) {
					if ((tcCheck = new TypeCompatibilityChecker(owner._astController)).isTypeCompatible(userType, realType)) {
						constant.setType(userType);
						typeSetDone = false;
					}
				}
			}
		}

		return typeSetDone;
	}

	/**
	 * Sets the context from a variable or enum operand's elementary type and returns true; any
	 * other operand, or one whose type cannot be resolved, leaves the context unchanged and
	 * returns false.
	 */
	private boolean setPropagationTypeFromVarRefOP(PIlOperation node, POperand op) {
		
		boolean result = false;
		// Enum operands count here, so comparisons and ST against an enum value take on the enum's
		// resolved type.
		if (op instanceof AVariableOperand || op instanceof AEnumOperand) {
			OperandTypeGetter varop = new OperandTypeGetter(owner._astController);
			op.apply(varop);

			if (varop.getType() != null) {
				
				// get the actual type for this
				UserDefinedResolver ur = new UserDefinedResolver(owner._astController);
				varop.getType().recogniseType(ur);
				if (ur.getElementaryIType() != null) {
					setPropagationTypeFromOpOnExecPath(ur.getElementaryIType());
					result = true;
				}
			}

		}
		return result;
	}

	private void setPropagationTypeFromOpOnExecPath(IType toSet) {
		_typeFromOpOnExecPath = toSet;
	}

	/**
	 * Reads the type already attached to a constant operand; for any other operand it returns
	 * null.
	 */
	private IType getTypeFromOPLiteral(POperand op) {

		IType actualType = null;
		if (op instanceof AConstantOperand) {
			OperandTypeGetter typeGetter = new OperandTypeGetter(owner._astController);
			op.apply(typeGetter);
			actualType = typeGetter.getType();
		}

		return actualType;
	}


}
