/*
 * Reports accumulator type problems in IL instruction lists: an undefined accumulator, and
 * operands whose type does not match the accumulator type for store, store-not, comparison, add
 * and subtract. setErrorsFromCollection takes the elements whose ids the decoration manager lists
 * as accumulator updates and applies the outer visitor to them. That visitor skips type, global,
 * statement, variable and LD sections and hands each non-empty instruction list to the inner
 * UndefinedAccumVisitor. The inner visitor visits each operation or nested expression, asks
 * IlExectionFlowUtils for the accumulator type there, and attaches TextError entries to the node.
 * Both visitors share the owner's type checker and printable name getter, which postIterate resets
 * after a pass.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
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
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.nodeutils.IlExectionFlowUtils;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeCompatibilityChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeConvertableStatus;
import com.dravera.pas.hal.internal.visitors.InstructionNameRecogniser;
import com.dravera.pas.hal.types.ILOperationOperandTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.hal.types.other.UndefinedAccumulatorType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The checks hand errs, the six codes this setter can emit, to removeError on a node before they
 * decide what to report on it again.
 */
public class AccumTypeInstructionOperandMistmatch extends ErrorSetter {
	
	public AccumTypeInstructionOperandMistmatch(AstController astController) {
		
		super(astController);
		// Both helpers are built from the inherited controller field after the super call. Every
		// UndefinedAccumVisitor this setter creates shares them through its owner.
		_typeChecker = new TypeCompatibilityChecker(_astCtrler);		
		_nameGetter = new PrintableTypeNameGetter(_astCtrler);
		
		// Every code that a create method below emits is listed here, because this set is what
		// removeError receives before each node is checked.
		errs.add(ErrorCodes.IL_ACCUM_OP_TYPE_MISMATCH);
		errs.add(ErrorCodes.IL_ACCUM_OP_TYPE_MISMATCH_WARNING);
		errs.add(ErrorCodes.IL_ACCUM_UNDEFINED);
		errs.add(ErrorCodes.IL_ACCUM_COMPARE_OP_TYPE_MISMATCH);
		errs.add(ErrorCodes.IL_ACCUM_ADD_OP_TYPE_MISMATCH);
		errs.add(ErrorCodes.IL_ACCUM_SUB_OP_TYPE_MISMATCH);
	}

	
	@Override
	public void setErrorsFromCollection() {
				
		// The raw id set is used twice: once to fetch the elements and once to filter them. Only
		// an element whose own id is in the set is visited, even if getElemById returns others.
		HashSet ids = _astCtrler.getDecorationManager().getAccumUpdateIdSet();
		
		Collection<PElem> col;
		col = _astCtrler.getElemById(ids);
		
		for (Iterator<PElem> it = col.iterator(); it.hasNext();) {
			
			PElem e = it.next();
			
			if (ids.contains(e.getId())) {
			
				// Running the outer visitor on the element lets its section overrides prune
				// everything except IL instruction lists.
				e.apply(this);
			}
		}		
	}

	@Override
	protected void postIterate() {

		// The base class work runs first. Then both shared helpers are reset, so the next pass
		// starts them from their reset state.
		super.postIterate();		
		_nameGetter.reset();
		_typeChecker.reset();
	}
	
	@Override
	public void caseAIlInstructionList(AIlInstructionList node) {
						
		// A list that is null or holds no instructions is skipped. Otherwise a fresh inner visitor
		// walks it, and because super is not called, the outer visitor does not walk the list
		// itself.
		if (node.getIlInstruction() != null && node.getIlInstruction().size() > 0) {
			
			node.apply(new UndefinedAccumVisitor(this));
		}		
	}

	/**
	 * An empty override stops the walk into this section, so no accumulator check runs inside it.
	 * The four overrides below do the same for their sections.
	 */
	@Override
	public void caseATypesElem(ATypesElem node) {
		// do not inspect 
	}
	
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		// do not inspect
	}
		
	@Override
	public void caseAStatementsBody(AStatementsBody node) {
		// do not inspect
	}
		
	@Override
	public void caseAVarSection(AVarSection node) {
		// do not inspect		
	}
		
	@Override
	public void caseALDDiagramBody(ALDDiagramBody node) {
		// do not inspect	
	}
		
	/**
	 * Shared by all inner visitors and reset in postIterate.
	 */
	final TypeCompatibilityChecker _typeChecker;
	final Collection<ErrorCodes> errs = new HashSet<ErrorCodes>();
	/**
	 * Stateful: each use resets it before naming a type, so the printable name read afterwards
	 * belongs to that type alone.
	 */
	final PrintableTypeNameGetter _nameGetter;

	/**
	 * inspects IlInstructions for undefined accumulators and the type of 
	 * the accumulator and the operation, if only one type is defined in ast (not in dm)
	 */
	class UndefinedAccumVisitor extends DepthFirstAdapter {

		/**
		 * The owner gives access to the shared checker, name getter, controller and error code
		 * set.
		 */
		UndefinedAccumVisitor(AccumTypeInstructionOperandMistmatch owner) {

			super();
			this.owner = owner;		
		}	
			
		@Override
		public void caseAIlInstruction(AIlInstruction node) {
			// Plain walk into the instruction's children; the operation and expression cases below
			// decide which checks run.
			super.caseAIlInstruction(node);
		}
		
		@Override
		public void caseAStoreIlOperation(AStoreIlOperation node) {
			// ST uses the full check. An undefined accumulator is an error here, and a
			// convertibility mismatch becomes an error or a warning.
			doCheck(node, node);
		}
			
		@Override
		public void caseAGeIlOperation(AGeIlOperation node) {
			// The ordering comparisons GE, GT, LE and LT compare types only when there is a single
			// defined accumulator type. Unlike EQ and NE, they never report an undefined
			// accumulator.
			doCheckCompareOP(node, node);
		}
			
		@Override
		public void caseAGtIlOperation(AGtIlOperation node) {
			doCheckCompareOP(node, node);
		}
			
		@Override
		public void caseALeIlOperation(ALeIlOperation node) {
			doCheckCompareOP(node, node);
		}
			
		@Override
		public void caseALtIlOperation(ALtIlOperation node) {
			doCheckCompareOP(node, node);
		}

		@Override
		public void caseAEqIlOperation(AEqIlOperation node) {
			// EQ and NE report an undefined accumulator the way ST does, but they compare types by
			// compatibility and use the comparison error code.
			doCheckCompareOPEqNe(node, node);
		}
			
		@Override
		public void caseANeIlOperation(ANeIlOperation node) {
			doCheckCompareOPEqNe(node, node);
		}

		/*
		 * Case expressions inside an operation.
		 */
		
		@Override
		public void caseAGeIlExpression(AGeIlExpression node) {
			// Children are visited before the check. The expression node is where the message
			// goes, but the accumulator is looked up on its parent, which must be an
			// AIlExpressionIlOperation or the cast throws ClassCastException. The same holds for
			// every expression case below.
			super.caseAGeIlExpression(node);
			doCheckCompareOP(node, (AIlExpressionIlOperation)node.parent());		
		}
		
		@Override
		public void caseAGtIlExpression(AGtIlExpression node) {
			super.caseAGtIlExpression(node);
			doCheckCompareOP(node, (AIlExpressionIlOperation)node.parent());
		}
			
		@Override
		public void caseALeIlExpression(ALeIlExpression node) {
			super.caseALeIlExpression(node);
			doCheckCompareOP(node, (AIlExpressionIlOperation)node.parent());
		}
			
		@Override
		public void caseALtIlExpression(ALtIlExpression node) {
			super.caseALtIlExpression(node);
			doCheckCompareOP(node, (AIlExpressionIlOperation)node.parent());
		}
			
		@Override
		public void caseAEqIlExpression(AEqIlExpression node) {
			super.caseAEqIlExpression(node);
			doCheckCompareOPEqNe(node, (AIlExpressionIlOperation)node.parent());
		}
			
		@Override
		public void caseANeIlExpression(ANeIlExpression node) {
			super.caseANeIlExpression(node);
			doCheckCompareOPEqNe(node, (AIlExpressionIlOperation)node.parent());
		}	

		@Override
		public void caseAStorenotIlOperation(AStorenotIlOperation node) {
			
			// The check runs only for a single accumulator type that resolves to an any-bit
			// elementary type, and then only a warning can result. Several types, or a type that
			// is not any-bit, report nothing, and no undefined-accumulator error is raised here.
			AccumTypeInstructionOperandMistmatch.removeError(node, owner.errs);
			boolean hasOneAccuTyp = IlExectionFlowUtils.hasOneAccumulatorType(node);
			
			if (hasOneAccuTyp) {
				
				IType accuTyp = IlExectionFlowUtils.getAccumulatorType(node);		
				compareAccumWithAnyBitOperation(node, accuTyp);		
			}		
		}
		

		/*
		 * Not supported bit operations
		 */
		@Override
		public void caseAAndIlOperation(AAndIlOperation node) {
		}

		/**
		 * This and the other empty operation overrides skip both the check and the walk into the
		 * operation's children. No node nested in these operations is inspected.
		 */
		@Override
		public void caseAAndnIlOperation(AAndnIlOperation node) {
		}

		@Override
		public void caseANotIlOperation(ANotIlOperation node) {
		}

		@Override
		public void caseAXorIlOperation(AXorIlOperation node) {
		}

		@Override
		public void caseAXornIlOperation(AXornIlOperation node) {
		}

		@Override
		public void caseAOrIlOperation(AOrIlOperation node) {		
		}

		@Override
		public void caseAOrnIlOperation(AOrnIlOperation node) {		
		}

		@Override
		public void caseAAndIlExpression(AAndIlExpression node) {
			// Expression overrides that only call super keep the default walk into the children
			// without an accumulator check. The other bit expressions and the MOD, MUL and DIV
			// expressions work the same way.
			super.caseAAndIlExpression(node);
		}

		@Override
		public void caseAAndnIlExpression(AAndnIlExpression node) {
			super.caseAAndnIlExpression(node);
		}

		@Override
		public void caseAOrIlExpression(AOrIlExpression node) {
			super.caseAOrIlExpression(node);
		}

		@Override
		public void caseAOrnIlExpression(AOrnIlExpression node) {
			super.caseAOrnIlExpression(node);
		}

		@Override
		public void caseAXorIlExpression(AXorIlExpression node) {
			super.caseAXorIlExpression(node);
		}

		@Override
		public void caseAXornIlExpression(AXornIlExpression node) {
			super.caseAXornIlExpression(node);
		}

		/*
		 * 
		 * not supported arithmetics operation
		 */
		
		@Override
		public void caseAModIlOperation(AModIlOperation node) {
		}

		@Override
		public void caseAModIlExpression(AModIlExpression node) {
			super.caseAModIlExpression(node);
		}

		@Override
		public void caseAAddIlOperation(AAddIlOperation node) {
			// ADD and SUB check only when there is a single accumulator type. They have no
			// separate undefined-accumulator report; the flag selects the ADD or the SUB error
			// code.
			doCheckAddSub(node, node, true);
		}

		@Override
		public void caseASubIlOperation(ASubIlOperation node) {
			doCheckAddSub(node, node, false);
		}

		@Override
		public void caseAAddIlExpression(AAddIlExpression node) {
			super.caseAAddIlExpression(node);
			doCheckAddSub(node, (AIlExpressionIlOperation)node.parent(), true);
		}

		@Override
		public void caseASubIlExpression(ASubIlExpression node) {
			super.caseASubIlExpression(node);
			doCheckAddSub(node, (AIlExpressionIlOperation)node.parent(), false);
		}

		/**
		 * MUL, DIV and MOD operations are neither checked nor walked into.
		 */
		@Override
		public void caseAMulIlOperation(AMulIlOperation node) {
		}

		@Override
		public void caseADivIlOperation(ADivIlOperation node) {
		}

		@Override
		public void caseADivIlExpression(ADivIlExpression node) {
			super.caseADivIlExpression(node);
		}

		@Override
		public void caseAMulIlExpression(AMulIlExpression node) {
			super.caseAMulIlExpression(node);
		}

		/*
		 * 
		 * not supported operations
		 */
		
		@Override
		public void caseAResetIlOperation(AResetIlOperation node) {
		}

		/**
		 * SET, RESET, function calls, CAL, jumps and returns are not checked. Their empty bodies
		 * also keep the walker out of their operands.
		 */
		@Override
		public void caseASetIlOperation(ASetIlOperation node) {		
		}
		
		@Override
		public void caseAFunctionIlOperation(AFunctionIlOperation node) {
		}

		@Override
		public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {		
		}

		@Override
		public void caseACalIlOperation(ACalIlOperation node) {
		}

		@Override
		public void caseAJmpIlOperation(AJmpIlOperation node) {
		}

		@Override
		public void caseARetIlOperation(ARetIlOperation node) {		
		}

		@Override
		public void caseAJmpcIlOperation(AJmpcIlOperation node) {		
		}

		@Override
		public void caseAJmpcnIlOperation(AJmpcnIlOperation node) {		
		}

		@Override
		public void caseACalcIlOperation(ACalcIlOperation node) {
		}

		@Override
		public void caseACalcnIlOperation(ACalcnIlOperation node) {
		}

		@Override
		public void caseARetcIlOperation(ARetcIlOperation node) {
		}

		@Override
		public void caseARetcnIlOperation(ARetcnIlOperation node) {
		}
		
		/* 
		 *	privates 
		 */ 

		private void doCheck(TextNode pos, PIlOperation node) {

			AccumTypeInstructionOperandMistmatch.removeError(pos, owner.errs);
			// There are three outcomes. A single UndefinedAccumulatorType gives
			// IL_ACCUM_UNDEFINED, and a single defined type goes to the convertibility check with
			// errors enabled. Otherwise the else branch decides.
			boolean hasOneAccuTyp = IlExectionFlowUtils.hasOneAccumulatorType(node);
		
			if (hasOneAccuTyp) {
				
				IType accuTyp = IlExectionFlowUtils.getAccumulatorType(node);			
				
				boolean isUndefinedAccuTyp = accuTyp instanceof UndefinedAccumulatorType;			
				
				if (isUndefinedAccuTyp) {				
					
					createAccumUndefinedError(pos);	
				}
				else {
				
					compareAccumWithOpType(pos, accuTyp, true);
				}				
				
			} else {
				
				// This branch is reached with zero or several types. Only the zero case is
				// reported; with several, no single type is chosen to compare against, so nothing
				// is added.
				boolean hasAccuTyp = IlExectionFlowUtils.hasAccumulatorTypes(node);
				if (hasAccuTyp == false) {
					createAccumUndefinedError(pos);
				}
			}
		}
		
		private void doCheckCompareOP(TextNode pos, PIlOperation node) {
				
			AccumTypeInstructionOperandMistmatch.removeError(pos, owner.errs);
			// Unlike doCheck, this path has no undefined report on either branch. An undefined
			// single type or several types leave the node with no message.
			boolean hasOneAccuTyp = IlExectionFlowUtils.hasOneAccumulatorType(node);
			
			if (hasOneAccuTyp) {
				
				IType accuTyp = IlExectionFlowUtils.getAccumulatorType(node);
				
				boolean isUndefinedAccuTyp = accuTyp instanceof UndefinedAccumulatorType;			
				
				if (!isUndefinedAccuTyp) {
					compareAccumWithOpTypeCompareOp(pos, accuTyp);				
				}
			}
		}

		
		private void doCheckCompareOPEqNe(TextNode pos, PIlOperation node) {
					
			AccumTypeInstructionOperandMistmatch.removeError(pos, owner.errs);
			// This follows the same branch structure as doCheck, but a single defined type goes to
			// the compatibility comparison instead of the convertibility check.
			boolean hasOneAccuTyp = IlExectionFlowUtils.hasOneAccumulatorType(node);
			
			if (hasOneAccuTyp) {
				
				IType accuTyp = IlExectionFlowUtils.getAccumulatorType(node);
				
				boolean isUndefinedAccuTyp = accuTyp instanceof UndefinedAccumulatorType;			
				
				if (isUndefinedAccuTyp) {				
					
					createAccumUndefinedError(pos);	
				}
				else {
				
					compareAccumWithOpTypeCompareOp(pos, accuTyp);				
				}				
			}
			
			else {

				boolean hasAccuTyp = IlExectionFlowUtils.hasAccumulatorTypes(node);
				if (hasAccuTyp == false) {					
					createAccumUndefinedError(pos);
				}
			}
			
		}
		
		private void compareAccumWithAnyBitOperation(TextNode pos, IType accuTyp) {
			
			// A user-defined type is resolved to its elementary type before the any-bit test, so a
			// type defined on an any-bit type passes the test too. The unresolved accuTyp is still
			// what is compared.
			UserDefinedResolver rec = new UserDefinedResolver(owner._astCtrler);
			accuTyp.recogniseType(rec);
			
			IType type = rec.getElementaryIType();
			TypeRoleChecker chk =  TypeRoleChecker.getInstance();

			boolean b = chk.isAnyBit(type);

			if (b) {
				
				//anyBit is compatible with all types, so call analysis without error
				compareAccumWithOpType(pos, accuTyp, false);			
			}		
		}
		
		private void doCheckAddSub(TextNode pos, PIlOperation node, boolean isAdd) {
								
			AccumTypeInstructionOperandMistmatch.removeError(pos, owner.errs);
			// The accumulator type goes straight to the compatibility comparison without the
			// UndefinedAccumulatorType test that doCheck makes.
			boolean hasOneAccuTyp = IlExectionFlowUtils.hasOneAccumulatorType(node);
			
			if (hasOneAccuTyp) {
				
				IType accuTyp = IlExectionFlowUtils.getAccumulatorType(node);
				compareAccumWithAddSubTypeCompareOp(pos, accuTyp, isAdd);									
			}
		}

		private void createAccumUndefinedError(TextNode pos) {
			
			InstructionNameRecogniser rec = new InstructionNameRecogniser();
			// The instruction name that the recogniser finds on pos is the only parameter of the
			// undefined-accumulator message.
			pos.apply(rec);
			
			ArrayList<String> params = new ArrayList<String>();
			params.add(rec.getInstructionName());
			
			TextPosition txtPos = Utilities.createTextPositionFromNode(pos);
			TextError error = new TextError(ErrorCodes.IL_ACCUM_UNDEFINED, params, txtPos);
			pos.addError(error);
		}

		private void compareAccumWithOpType(TextNode pos, IType accuTyp, boolean errorIfNotConvertable) {
			
			ILOperationOperandTypeGetter inspector = 
				new ILOperationOperandTypeGetter(owner._astCtrler);
			
			// The getter runs on the node that is reported to find the operand type. When it
			// yields null, the check ends and nothing is added.
			pos.apply(inspector);		
			IType type = inspector.getType();
			
			if (type != null) {
				
				TypeConvertableStatus status = 
					owner._typeChecker.isTypeConvertable(accuTyp, type);
				
				analyseConvertionResult(status, pos, accuTyp, type, errorIfNotConvertable);	
			}
		}
		
		private void compareAccumWithAddSubTypeCompareOp(TextNode pos, IType accuTyp, boolean isAdd) {
			
			ILOperationOperandTypeGetter inspector = 
				new ILOperationOperandTypeGetter(owner._astCtrler);
			
			// The operand type is found the same way as in compareAccumWithOpType, and a null type
			// again ends the check silently.
			pos.apply(inspector);		
			IType type = inspector.getType();
			
			if (type != null) {
			
				TypeCompatibilityChecker compChecker = owner._typeChecker;
				
				// Here compatibility, not convertibility, decides, and every incompatible pair is
				// an error. This path has no warning level.
				boolean isCompatible = compChecker.isTypeCompatible(accuTyp, type);
		
				if (isCompatible == false) {
					
					// The shared getter is reset before each type, so the second name does not
					// carry state from the first.
					owner._nameGetter.reset();
					accuTyp.recogniseType(owner._nameGetter);
					String type1 = owner._nameGetter.getPrintableTypeName();
					
					owner._nameGetter.reset();
					type.recogniseType(owner._nameGetter);
					String type2 = owner._nameGetter.getPrintableTypeName();	
					
					createAddSubError(pos, type1, type2, isAdd);
				}
			}
		}
		

		private void compareAccumWithOpTypeCompareOp(TextNode pos, IType accuTyp) {
			
			ILOperationOperandTypeGetter inspector = 
				new ILOperationOperandTypeGetter(owner._astCtrler);
			
			pos.apply(inspector);		
			IType type = inspector.getType();
			
			if (type != null) {
			
				TypeCompatibilityChecker compChecker = owner._typeChecker;
				
				// The test is the same as in the add/sub variant; only the error code differs.
				boolean isCompatible = compChecker.isTypeCompatible(accuTyp, type);
		
				if (isCompatible == false) {
					
					owner._nameGetter.reset();
					accuTyp.recogniseType(owner._nameGetter);
					String type1 = owner._nameGetter.getPrintableTypeName();				
					owner._nameGetter.reset();
					type.recogniseType(owner._nameGetter);
					String type2 = owner._nameGetter.getPrintableTypeName();									
					
					createCompareError(pos, type1, type2);
				}		
			}
		}
		
		private void analyseConvertionResult(TypeConvertableStatus conv, 
				TextNode pos, IType accuTyp, IType type, boolean errorIfNotConvertable) {
			
			// Both names are computed before the status is inspected, even when no message
			// results.
			owner._nameGetter.reset();
			accuTyp.recogniseType(owner._nameGetter);
			String accuTypeName = owner._nameGetter.getPrintableTypeName();
			
			owner._nameGetter.reset();
			type.recogniseType(owner._nameGetter);
			String typeName = owner._nameGetter.getPrintableTypeName();
			
			// Trace: ST with status NOT_CONVERTABLE passes a true flag and gets
			// IL_ACCUM_OP_TYPE_MISMATCH with parameters accumulator name and operand name. STN
			// passes false and gets nothing for that status. CONVERTABLE_WITH_WARNING adds the
			// warning code either way, and any other status adds nothing.
			if (conv == TypeConvertableStatus.CONVERTABLE_WITH_WARNING) {
				
				createWarning(pos, accuTypeName, typeName);
			}
			else if (conv == TypeConvertableStatus.NOT_CONVERTABLE) {
				
				if (errorIfNotConvertable)
					
					createError(pos, accuTypeName, typeName);
			}	
		}
		
		private void createError(TextNode pos, String accuType, String opType) {
			
			// Every message here has the same shape: a position taken from the node, then the
			// accumulator type name and the operand type name in that order. The three create
			// methods below use the same layout.
			TextPosition txtPos = Utilities.createTextPositionFromNode(pos);
			
			ArrayList<String> params = new ArrayList<String>();
			params.add(accuType);
			params.add(opType);
			
			TextError error = new TextError(ErrorCodes.IL_ACCUM_OP_TYPE_MISMATCH, params, txtPos);
			pos.addError(error);
		}
		
		private void createWarning(TextNode pos, String accuType, String opType) {
			
			TextPosition txtPos = Utilities.createTextPositionFromNode(pos);
			
			ArrayList<String> params = new ArrayList<String>();
			params.add(accuType);
			params.add(opType);
			
			// Same layout as createError, with the warning code instead of the error code.
			TextError error = new TextError(ErrorCodes.IL_ACCUM_OP_TYPE_MISMATCH_WARNING, params, txtPos);
			pos.addError(error);
		}
		
		private void createCompareError(TextNode pos, String accuType, String opType) {
			
			TextPosition txtPos = Utilities.createTextPositionFromNode(pos);
			
			ArrayList<String> params = new ArrayList<String>();
			params.add(accuType);
			params.add(opType);
			
			// Used by both the ordering comparisons and EQ/NE, with accumulator name first and
			// operand name second.
			TextError error = new TextError(ErrorCodes.IL_ACCUM_COMPARE_OP_TYPE_MISMATCH, params, txtPos);
			pos.addError(error);
		}

		
		private void createAddSubError(TextNode pos, String accuType, String opType, boolean isAdd) {
			
			TextPosition txtPos = Utilities.createTextPositionFromNode(pos);
			
			ArrayList<String> params = new ArrayList<String>();
			params.add(accuType);
			params.add(opType);
			
			TextError error;
			
			// isAdd is true when called from the ADD operation and expression cases and false from
			// the SUB ones.
			if (isAdd) {
				error = new TextError(ErrorCodes.IL_ACCUM_ADD_OP_TYPE_MISMATCH, params, txtPos);

			}
			else {
				error = new TextError(ErrorCodes.IL_ACCUM_SUB_OP_TYPE_MISMATCH, params, txtPos);
			}
			
			pos.addError(error);
		}
		
		/**
		 * The outer setter, whose helpers, controller and error code set this visitor uses.
		 */
		final AccumTypeInstructionOperandMistmatch owner;	
	}
}
