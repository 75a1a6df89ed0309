/*
 * Walks a three-address-code table element by element, running a Begin hook, then the element's
 * operands, then an End hook, while one shared state field lets subclass hooks steer the walk. A
 * Begin hook that sets NO_TRAVERSAL skips that element's operands but still gets the End hook, and
 * the state is back to WORKING for whatever is visited next. Any state other than WORKING or
 * NO_TRAVERSAL persists, so later operand visits and End hooks are skipped until a hook restores
 * WORKING. Before most operand visits, generationContext is set so operand hooks can tell whether
 * the operand is read or written.
 */
package com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor;

import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icode.GenerationContextEnum;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.AssignTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.BinaryExpressionTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.BitShiftRotateTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CalRuntimeErrorTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CallFBTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CheckVarBoundsTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CompareComplexTypeTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ComplexLoadTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ComplexParamAssignTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ConversionExpressionTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CopyComplexTypeTac;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ITacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.IfNotTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.IfTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.InitializePouTac;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.JmpTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.LabelTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.MathFunctionTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ParameterAssignTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.StoreComplexAddressToTempTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TacOperand;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TacTable;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TruncTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.UnaryExpressionTacElement;

import java.util.Iterator;

/**
 * Subclasses override the inherited actOn hooks and call setState from them; the traverse
 * overrides here only decide which hooks and children run, and in what order.
 */
public class TacStateControlledVisitor extends TacStandardVisitor {

	/**
	 * Starts as WORKING, so a fresh visitor walks everything; it is a single field for the whole
	 * walk, so a state set inside an operand hook is seen by the enclosing element's remaining
	 * checks.
	 */
	private VisitorStateEnum state = VisitorStateEnum.WORKING;

	/**
	 * Set just before an operand's acceptWalker call, ASSIGN_READ_VALUES for sources and
	 * ASSIGN_WRITE_VALUES for results; it is never reset, and it stays null until the first
	 * element that sets it.
	 */
	protected GenerationContextEnum generationContext;

	protected VisitorStateEnum getState() {
		return state;
	}

	/**
	 * NO_TRAVERSAL set here affects only the element whose Begin hook is running; any other
	 * non-WORKING value stays in force across elements until set back to WORKING.
	 */
	protected void setState(VisitorStateEnum state) {
		this.state = state;
	}

	@Override
	public void traverseTacTable(TacTable table) {

		// The table's Begin hook runs first, so setting NO_TRAVERSAL there skips every element but
		// still runs actOnTacTableEnd.
		actOnTacTableBegin(table);

		Iterator<ITacElement> tacElementIterator = table.iterator();

		// State is checked once before the loop, not per element: if a hook changes it mid-table,
		// the remaining elements are still handed acceptWalker and their own traverse checks
		// decide what runs.
		if (state == VisitorStateEnum.WORKING) {
			while (tacElementIterator.hasNext()) {
				tacElementIterator.next().acceptWalker(this);
			}
		}

		// Clearing NO_TRAVERSAL here makes it a one-node skip: the End hook below still runs and
		// the next node starts in WORKING.
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		// Reached with WORKING either unchanged or just restored; any other state suppresses the
		// End hook and is left as is for the caller to see.
		if (state == VisitorStateEnum.WORKING) {
			actOnTacTableEnd(table);
		}
	}

	@Override
	public void traverseInitializePouTac(InitializePouTac initializeTac) {

		// This element has no operands to visit, so NO_TRAVERSAL from the Begin hook only gets
		// cleared before the End hook runs.
		actOnInitializePouTacBegin(initializeTac);

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnInitializePouTacEnd(initializeTac);
		}
	}

	@Override
	public void traverseLabelTacElement(LabelTacElement labelTacElement) {

		// Like the initialize element, a label has no children here, only Begin, the state reset
		// and End.
		actOnLabelTacElementBegin(labelTacElement);

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnLabelTacElementEnd(labelTacElement);
		}
	}

	@Override
	public void traverseMathFunctionTacElement(MathFunctionTacElement mathFunctionElement) {

		actOnMathFunctionTacElementBegin(mathFunctionElement);

		// Only the left operand and the result are visited; a null from either getter simply skips
		// that visit.
		TacOperand leftOperand = mathFunctionElement.getLeftOperand();
		TacOperand result = mathFunctionElement.getResult();

		// Read before write: the source is visited under ASSIGN_READ_VALUES, then the result under
		// ASSIGN_WRITE_VALUES, and each visit rechecks the state so a change left by the source's
		// hooks stops the result visit.
		if (state == VisitorStateEnum.WORKING && leftOperand != null) {
			generationContext = GenerationContextEnum.ASSIGN_READ_VALUES;
			leftOperand.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && result != null) {
			generationContext = GenerationContextEnum.ASSIGN_WRITE_VALUES;
			result.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnMathFunctionTacElementEnd(mathFunctionElement);
		}
	}

	@Override
	public void traverseTruncTacElement(TruncTacElement truncTac) {
		actOnTruncTacElementBegin(truncTac);

		// Same read-then-write order and null handling as the math function element.
		TacOperand leftOperand = truncTac.getLeftOperand();
		TacOperand result = truncTac.getResult();

		if (state == VisitorStateEnum.WORKING && leftOperand != null) {
			generationContext = GenerationContextEnum.ASSIGN_READ_VALUES;
			leftOperand.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && result != null) {
			generationContext = GenerationContextEnum.ASSIGN_WRITE_VALUES;
			result.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnTruncTacElementEnd(truncTac);
		}
	}

	@Override
	public void traverseTacOperand(TacOperand tacOperand) {

		// Operands are leaves here, so NO_TRAVERSAL set in an operand's Begin hook is cleared
		// below before the parent element checks the state again.
		actOnTacOperandBegin(tacOperand);

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnTacOperandEnd(tacOperand);
		}
	}

	@Override
	public void traverseCallFBTacElement(CallFBTacElement call) {

		actOnCallFBTacElementBegin(call);

		// Only the result is visited, and generationContext is not set first, so operand hooks see
		// whatever context the previous visit left.
		TacOperand result = call.getResult();

		if (state == VisitorStateEnum.WORKING && result != null) {
			result.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnCallFBTacElementEnd(call);
		}
	}

	@Override
	public void traverseCalRuntimeErrorTacElement(CalRuntimeErrorTacElement element) {

		actOnCalRuntimeErrorTacElementBegin(element);

		// No children here either; the reset only matters for the End hook and the nodes that
		// follow.
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnCalRuntimeErrorTacElementEnd(element);
		}
	}

	@Override
	public void traverseCheckVarBoundsTacElement(CheckVarBoundsTacElement checkVarBoundsTacElement) {
		actOnCheckVarBoundsTacElementBegin(checkVarBoundsTacElement);
		// As with the call element, the result is visited without setting generationContext.
		TacOperand result = checkVarBoundsTacElement.getResult();

		if (state == VisitorStateEnum.WORKING && result != null) {
			result.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnCheckVarBoundsTacElementEnd(checkVarBoundsTacElement);
		}
	}

	@Override
	public void traverseAssignTacElement(AssignTacElement assignTacElement) {
		actOnAssignTacElementBegin(assignTacElement);

		// Example: with both operands present and hooks that never change state, the calls run
		// Begin, left operand in read context, result in write context, then End.
		TacOperand leftOperand = assignTacElement.getLeftOperand();
		TacOperand result = assignTacElement.getResult();

		if (state == VisitorStateEnum.WORKING && leftOperand != null) {
			generationContext = GenerationContextEnum.ASSIGN_READ_VALUES;
			leftOperand.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && result != null) {
			generationContext = GenerationContextEnum.ASSIGN_WRITE_VALUES;
			result.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnAssignTacElementEnd(assignTacElement);
		}
	}

	@Override
	public void traverseBinaryExpressionTacElement(BinaryExpressionTacElement binaryArithmeticTac) {

		actOnBinaryExpressionTacElementBegin(binaryArithmeticTac);

		// Both sources are read, left then right, before the result is written; if the left
		// operand's hooks leave a state other than WORKING, neither the right operand nor the
		// result is visited.
		TacOperand leftOperand = binaryArithmeticTac.getLeftOperand();
		TacOperand rightOperand = binaryArithmeticTac.getRightOperand();
		TacOperand result = binaryArithmeticTac.getResult();

		if (state == VisitorStateEnum.WORKING && leftOperand != null) {
			generationContext = GenerationContextEnum.ASSIGN_READ_VALUES;
			leftOperand.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && rightOperand != null) {
			generationContext = GenerationContextEnum.ASSIGN_READ_VALUES;
			rightOperand.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && result != null) {
			generationContext = GenerationContextEnum.ASSIGN_WRITE_VALUES;
			result.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnBinaryExpressionTacElementEnd(binaryArithmeticTac);
		}
	}

	@Override
	public void traverseBitShiftRotateTacElement(BitShiftRotateTacElement element) {
		actOnBitShiftRotateTacElementBegin(element);

		// Same three-operand order as the binary expression: left read, right read, result
		// written.
		TacOperand leftOperand = element.getLeftOperand();
		TacOperand rightOperand = element.getRightOperand();
		TacOperand result = element.getResult();

		if (state == VisitorStateEnum.WORKING && leftOperand != null) {
			generationContext = GenerationContextEnum.ASSIGN_READ_VALUES;
			leftOperand.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && rightOperand != null) {
			generationContext = GenerationContextEnum.ASSIGN_READ_VALUES;
			rightOperand.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && result != null) {
			generationContext = GenerationContextEnum.ASSIGN_WRITE_VALUES;
			result.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnBitShiftRotateTacElementEnd(element);
		}
	}

	@Override
	public void traverseComplexLoadTacElement(ComplexLoadTacElement complexLoadTacElement) {

		actOnComplexLoadTacElementBegin(complexLoadTacElement);

		// Only the left operand is visited, in read context; this method does not visit the
		// result.
		TacOperand left = complexLoadTacElement.getLeftOperand();

		if (state == VisitorStateEnum.WORKING && left != null) {
			generationContext = GenerationContextEnum.ASSIGN_READ_VALUES;
			left.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnComplexLoadTacElementEnd(complexLoadTacElement);
		}
	}

	@Override
	public void traverseCopyComplexTypeTac(CopyComplexTypeTac copyComplexTypeTac) {

		actOnCopyComplexTypeTacBegin(copyComplexTypeTac);

		// The result is the only operand visited, and it is visited in read context rather than
		// write context.
		TacOperand result = copyComplexTypeTac.getResult();

		if (state == VisitorStateEnum.WORKING && result != null) {
			generationContext = GenerationContextEnum.ASSIGN_READ_VALUES;
			result.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnCopyComplexTypeTacEnd(copyComplexTypeTac);
		}

	}

	@Override
	public void traverseCompareComplexTypeTacElement(CompareComplexTypeTacElement compareComplexTypeTacElement) {

		actOnCompareComplexTypeTacElementBegin(compareComplexTypeTacElement);

		// Only the right operand and the result are visited; this method never visits a left
		// operand.
		TacOperand rightOperand = compareComplexTypeTacElement.getRightOperand();
		TacOperand result = compareComplexTypeTacElement.getResult();

		if (state == VisitorStateEnum.WORKING && rightOperand != null) {
			generationContext = GenerationContextEnum.ASSIGN_READ_VALUES;
			rightOperand.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && result != null) {
			generationContext = GenerationContextEnum.ASSIGN_WRITE_VALUES;
			result.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnCompareComplexTypeTacElementEnd(compareComplexTypeTacElement);
		}
	}

	@Override
	public void traverseUnaryExpressionTacElement(UnaryExpressionTacElement unaryArithmeticTac) {

		actOnUnaryExpressionTacElementBegin(unaryArithmeticTac);

		TacOperand leftOperand = unaryArithmeticTac.getLeftOperand();
		TacOperand result = unaryArithmeticTac.getResult();

		if (state == VisitorStateEnum.WORKING && leftOperand != null) {
			generationContext = GenerationContextEnum.ASSIGN_READ_VALUES;
			leftOperand.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && result != null) {
			generationContext = GenerationContextEnum.ASSIGN_WRITE_VALUES;
			result.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnUnaryExpressionTacElementEnd(unaryArithmeticTac);
		}
	}

	@Override
	public void traverseIfTacElement(IfTacElement ifTacElement) {

		actOnIfTacElementBegin(ifTacElement);

		// The result operand is the one visited here, in read context.
		TacOperand result = ifTacElement.getResult();

		if (state == VisitorStateEnum.WORKING && result != null) {
			generationContext = GenerationContextEnum.ASSIGN_READ_VALUES;
			result.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnIfTacElementEnd(ifTacElement);
		}
	}

	@Override
	public void traverseIfNotTacElement(IfNotTacElement ifNotTacElement) {

		actOnIfNotTacElementBegin(ifNotTacElement);

		// Same as the if element: the result is visited once, in read context.
		TacOperand result = ifNotTacElement.getResult();

		if (state == VisitorStateEnum.WORKING && result != null) {
			generationContext = GenerationContextEnum.ASSIGN_READ_VALUES;
			result.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnIfNotTacElementEnd(ifNotTacElement);
		}
	}

	@Override
	public void traverseJmpTacElement(JmpTacElement jumpTacElement) {

		actOnJmpTacElementBegin(jumpTacElement);

		// A null jump condition skips straight to the state reset and End hook; otherwise the
		// condition is visited in read context.
		TacOperand jumpCondition = jumpTacElement.getJumpCondition();

		if (state == VisitorStateEnum.WORKING && jumpCondition != null) {
			generationContext = GenerationContextEnum.ASSIGN_READ_VALUES;
			jumpCondition.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnJmpTacElementEnd(jumpTacElement);
		}
	}

	@Override
	public void traverseParameterAssignmentTacElement(ParameterAssignTacElement parameterAssignmentTacElement) {

		actOnParameterAssignmentTacElementBegin(parameterAssignmentTacElement);

		TacOperand leftOperand = parameterAssignmentTacElement.getLeftOperand();
		// The result is held as assignment and visited in write context after the left operand is
		// read.
		TacOperand assignment = parameterAssignmentTacElement.getResult();

		if (state == VisitorStateEnum.WORKING && leftOperand != null) {
			generationContext = GenerationContextEnum.ASSIGN_READ_VALUES;
			leftOperand.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && assignment != null) {
			generationContext = GenerationContextEnum.ASSIGN_WRITE_VALUES;
			assignment.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnParameterAssignmentTacElementEnd(parameterAssignmentTacElement);
		}
	}

	@Override
	public void traverseStoreComplexAddressToTempTacElement(
			StoreComplexAddressToTempTacElement storeComplexAddressToTempTacElement) {

		actOnStoreComplexAddressToTempTacElementBegin(storeComplexAddressToTempTacElement);

		// Only the result is visited, and in write context; there is no read visit before it.
		TacOperand assignment = storeComplexAddressToTempTacElement.getResult();

		if (state == VisitorStateEnum.WORKING && assignment != null) {
			generationContext = GenerationContextEnum.ASSIGN_WRITE_VALUES;
			assignment.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnStoreComplexAddressToTempTacElementEnd(storeComplexAddressToTempTacElement);
		}
	}

	@Override
	public void traverseComplexParamAssignTacElement(ComplexParamAssignTacElement complexParamAssignTacElement) {

		actOnComplexParamAssignTacElementBegin(complexParamAssignTacElement);

		// Same read-then-write order as the parameter assignment element.
		TacOperand leftOperand = complexParamAssignTacElement.getLeftOperand();
		TacOperand assignment = complexParamAssignTacElement.getResult();

		if (state == VisitorStateEnum.WORKING && leftOperand != null) {
			generationContext = GenerationContextEnum.ASSIGN_READ_VALUES;
			leftOperand.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && assignment != null) {
			generationContext = GenerationContextEnum.ASSIGN_WRITE_VALUES;
			assignment.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnComplexParamAssignTacElementEnd(complexParamAssignTacElement);
		}
	}

	@Override
	public void traverseConversionExpressionTacElement(ConversionExpressionTacElement conversionExpressionTacElement) {

		actOnConversionExpressionTacElementBegin(conversionExpressionTacElement);

		// Conversion follows the same pattern: source read, then result written, each visit
		// guarded by state and a null check.
		TacOperand leftOperand = conversionExpressionTacElement.getLeftOperand();
		TacOperand result = conversionExpressionTacElement.getResult();

		if (state == VisitorStateEnum.WORKING && leftOperand != null) {
			generationContext = GenerationContextEnum.ASSIGN_READ_VALUES;
			leftOperand.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && result != null) {
			generationContext = GenerationContextEnum.ASSIGN_WRITE_VALUES;
			result.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			// Skipped if any operand visit left a state other than WORKING or NO_TRAVERSAL, which
			// then carries on to the next element.
			actOnConversionExpressionTacElementEnd(conversionExpressionTacElement);
		}
	}
}
