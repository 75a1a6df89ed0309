/*
 * Builds the intermediate code for a range-checked 64-bit product of two operands, and wraps it in
 * a node that exposes the result operand and the generated statements. Generator.create emits a
 * comment, then a memory barrier that holds every check and the arithmetic, then a self-assignment
 * of the result. Inside the barrier, a zero factor gives a zero result. Otherwise both factors go
 * to LINT, and one of four sign-specific branches sets a shared DINT overflow flag by comparing a
 * factor with a 64-bit limit divided by the other factor. A final if then picks a ULINT special
 * case, a STOP error on the flag, or the multiplication.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.EErrorReaction;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.EConstantICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.UnaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.EqOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalNotOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.DivSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MulSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

/**
 * Node whose only content is the statement list built by Generator.create; the result operand is
 * kept alongside it and returned by getResultOperand.
 */
public class MULTIME_inlineICR extends AInlineFunctionICR implements IICRCodeContainer, IICRWithResultOperand {

	/**
	 * Operand that receives the product; the generated statements assign to this same object.
	 */
	private IICROperand resultOperand;

	/**
	 * Root of the generated code, returned by getContainedCode and used for printing.
	 */
	private final StatementListICR statements;

	/**
	 * Private, so instances are made only by Generator.create, which passes in the finished
	 * statement list.
	 */
	private MULTIME_inlineICR(long sourceLine, IICROperand resultOperand, StatementListICR statements) {
		super(sourceLine);
		this.resultOperand = resultOperand;
		this.statements = statements;
	}

	@Override
	public String toString(int indentLevel) {
		// Printing delegates wholly to the contained statement list, so the node adds no text or
		// indentation of its own.
		return this.statements.toString(indentLevel);
	}

	@Override
	public void addOperand(IICROperand operand) {
		// All operands are fixed at construction through Generator.create, so any later attempt to
		// add one is an internal compiler error rather than being ignored.
		throw new InternalCompilerException("Too many operands for MULTIME_inlineICR");
	}

	@Override
	public IICROperand getResultOperand() {
		return this.resultOperand;
	}

	@Override
	public IICRNode getContainedCode() {
		return this.statements;
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		// Double dispatch: the walker receives this node through its MULTIME-specific traverse
		// method.
		walker.traverseMULTIME_inlineICR(this);
	}

	/**
	 * Static factory holder; create is the only public entry point, and each private helper builds
	 * one sign-case branch of the overflow test.
	 */
	public static class Generator {

		/**
		 * Expects in1 and in2 to be integer-valued operands whose types have a zero literal and a
		 * conversion to LINT. The result is written by the zero branch, the ULINT special case or
		 * the multiplication. A STOP error is emitted when the product leaves the 64-bit range.
		 */
		public static MULTIME_inlineICR create(IcrCodeGenerationBase icrCodeGenerator, long sourceLine, IICROperand result, IICROperand in1, IICROperand in2) {
			// Every generated statement goes into this barrier, which is later placed between the
			// leading comment and the trailing self-assignment.
			MemoryBarrierICR memoryBarrier = new MemoryBarrierICR(sourceLine);
			memoryBarrier.ignoreCodeNumber(true);

			// Operands that cannot be used as references are first copied into IN temporaries, so
			// the later comparisons and conversions read a named value instead of repeating the
			// operand.
			IICROperand inTmpOperand1 = in1;
			if (!in1.canBeUsedAsReference()) {
				inTmpOperand1 = icrCodeGenerator.createTemporaryVariable(in1.getType(), false, ETemporaryVariablePrefix.IN);
				memoryBarrier.addStatement(new DeclareAndAssignICR(sourceLine, inTmpOperand1, in1, "IN1"));
			}
			IICROperand inTmpOperand2 = in2;
			if (!in2.canBeUsedAsReference()) {
				inTmpOperand2 = icrCodeGenerator.createTemporaryVariable(in2.getType(), false, ETemporaryVariablePrefix.IN);
				memoryBarrier.addStatement(new DeclareAndAssignICR(sourceLine, inTmpOperand2, in2, "IN2"));
			}
			// Types are looked up by name: LINT is the working type of the multiplication, DINT
			// holds the overflow flag, ULINT types the 2^63 literal and TIME types the
			// special-case result.
			IType lintType = InternalTypes.lookupType("LINT");
			IType dintType = InternalTypes.lookupType("DINT");
			IType ulintType = InternalTypes.lookupType("ULINT");
			IType timeType = InternalTypes.lookupType("TIME");

			// Tempfuerhaltungsvariable der ulint-Version des zweiten Eingangs (fuer switch auf Summenfehler)
			IICROperand ulIn2 = null;
			// One error statement instance, with STOP reaction, is added both to the ULINT range
			// check and to the overflow branch further down.
			ErrorSystemFunctionICR errorFunction = new ErrorSystemFunctionICR(sourceLine, ESystemErrorCodeList.RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE);
			errorFunction.setErrorReaction(EErrorReaction.STOP);

			// Outer if: the first branch handles a zero factor, and the second branch, added
			// without a condition, holds all remaining work. As a result, no division below ever
			// sees a zero divisor.
			IfStatementICR firstOperandNullIf = new IfStatementICR(sourceLine);
			memoryBarrier.addStatement(firstOperandNullIf);

			IfBranchICR branchIfEitherIs0 = new IfBranchICR();
			branchIfEitherIs0.setFirst(true);
			branchIfEitherIs0.ignoreCodeNumber(true);
			firstOperandNullIf.addBranch(branchIfEitherIs0);
			// new if: if (in1 == 0 || in2 == 0) -> out = 0;
			IICROperand zeroOperand1 = icrCodeGenerator.generateZeroLiteralICR(inTmpOperand1.getType());
			IICROperand zeroOperand2 = icrCodeGenerator.generateZeroLiteralICR(inTmpOperand2.getType());
			// Each factor is compared with a zero literal of its own type, before any LINT
			// conversion. For example, in1 = 0 and in2 = 7 takes this branch and never reaches the
			// overflow code.
			BinaryExpressionICR operand1IsZero = new BinaryExpressionICR(inTmpOperand1, zeroOperand1, new EqOperatorICR());
			BinaryExpressionICR operand2IsZero = new BinaryExpressionICR(inTmpOperand2, zeroOperand2, new EqOperatorICR());
			BinaryExpressionICR orCondition = new BinaryExpressionICR(operand1IsZero, operand2IsZero, new LogicalOrOperatorICR());
			branchIfEitherIs0.addOperand(orCondition);

			// assign result zero
			IICROperand zeroResult = icrCodeGenerator.generateZeroLiteralICR(inTmpOperand1.getType());
			// The zero written to result has the type of the first factor.
			AssignStatementICR assignResultZero = new AssignStatementICR(sourceLine, result, zeroResult);
			branchIfEitherIs0.addStatement(assignResultZero);

			// Every statement from here to the multiplication is added to this branch, so it runs
			// only when both factors are non-zero.
			IfBranchICR branchIfInputsNonZero = new IfBranchICR();
			branchIfInputsNonZero.setFirst(false);
			branchIfInputsNonZero.ignoreCodeNumber(true);
			firstOperandNullIf.addBranch(branchIfInputsNonZero);

			// Vorfaktor 1: in1 konvertieren nach lint
			IICROperand linIn1 = icrCodeGenerator.createTemporaryVariable(lintType, false, ETemporaryVariablePrefix.FACTOR);
			// The first factor is always converted into a fresh LINT FACTOR temporary, even if it
			// is already LINT. linIn1 is the left operand of every later comparison, division and
			// the multiplication.
			ConversionExpressionICR in1ToLint = new ConversionExpressionICR();
			in1ToLint.addOperand(inTmpOperand1);
			in1ToLint.setResultType(lintType);
			DeclareAndAssignICR intermediateResult = new DeclareAndAssignICR(sourceLine);
			intermediateResult.addOperand(linIn1);
			intermediateResult.addOperand(in1ToLint);
			branchIfInputsNonZero.addStatement(intermediateResult);

			// Vorfaktor 2: in2 konvertieren nach lint
			if ((in2 instanceof IntegerLiteralICR) || (inTmpOperand2.getType().getTypeQualifier() != ETypes.LINT)) {
				// The enclosing test converts the second factor only if it is an integer literal
				// or is not already LINT; a non-literal LINT operand is used unchanged. A ULINT
				// factor also gets a range test first, because values from 2^63 upward do not fit
				// LINT.
				if ((inTmpOperand2.getType().getTypeQualifier() == ETypes.ULINT)) {
					// Summenfehler begrenzen: ist in2(ul) >= 2^63 -> error, ausser in2(ul) == 2^63 && in1(l) == -1
					ulIn2 = inTmpOperand2;
					// 2^63 is one above Long.MAX_VALUE and would overflow a long, so it is built
					// with BigInteger. It is typed ULINT to match the operand compared against it.
					BigInteger linMinPlusOne = BigInteger.valueOf(Long.MAX_VALUE).add(BigInteger.ONE);
					IntegerLiteralICR linMinPlusOneLiteralUL = new IntegerLiteralICR(ulintType, linMinPlusOne);
					linMinPlusOneLiteralUL.setBase(16);
					IntegerLiteralICR minusOneLiteralL = new IntegerLiteralICR(lintType, BigInteger.ONE.negate());
					BinaryExpressionICR in2GreaterThanPlusLin = new BinaryExpressionICR(inTmpOperand2, linMinPlusOneLiteralUL, new GeOperatorICR());
					BinaryExpressionICR in2IsPlusLin = new BinaryExpressionICR(inTmpOperand2, linMinPlusOneLiteralUL, new EqOperatorICR());
					BinaryExpressionICR in1IsMinusOne = new BinaryExpressionICR(linIn1, minusOneLiteralL, new EqOperatorICR());
					BinaryExpressionICR in2isPlinAndIn1IsMinusOne = new BinaryExpressionICR(in2IsPlusLin, in1IsMinusOne, new LogicalAndOperatorICR());
					UnaryExpressionICR not = new UnaryExpressionICR(in2isPlinAndIn1IsMinusOne, new LogicalNotOperatorICR());
					// This raises the error when in2 >= 2^63, unless in2 is exactly 2^63 and in1
					// is -1. So in2 = 2^63 + 5 fails, while in2 = 2^63 with in1 = -1 passes on to
					// the special case below, whose product -2^63 is still representable.
					BinaryExpressionICR totalError = new BinaryExpressionICR(in2GreaterThanPlusLin, not, new LogicalAndOperatorICR());

					IfBranchICR ifErrorBranch = new IfBranchICR();
					ifErrorBranch.setFirst(true);
					ifErrorBranch.ignoreCodeNumber(true);
					ifErrorBranch.addOperand(totalError);
					ifErrorBranch.addStatement(errorFunction);

					IfStatementICR errorIf = new IfStatementICR(sourceLine);
					errorIf.addBranch(ifErrorBranch);

					// The range test is added before the conversion of in2, so an out-of-range
					// ULINT value stops execution before it is converted, except in the single
					// special case.
					branchIfInputsNonZero.addStatement(errorIf);
				}
				IICROperand linIn2 = icrCodeGenerator.createTemporaryVariable(lintType, false, ETemporaryVariablePrefix.FACTOR);
				ConversionExpressionICR in2ToLint = new ConversionExpressionICR();
				in2ToLint.addOperand(inTmpOperand2);
				in2ToLint.setResultType(lintType);

				DeclareAndAssignICR intermediateResult2 = new DeclareAndAssignICR(sourceLine);
				intermediateResult2.addOperand(linIn2);
				intermediateResult2.addOperand(in2ToLint);
				branchIfInputsNonZero.addStatement(intermediateResult2);
				// From here on, the overflow branches and the multiplication read the converted
				// LINT value instead of the original operand.
				inTmpOperand2 = linIn2;
			}

			// Deklaration der Überlaufvariable
			InternalVariableICR overflowFlag = icrCodeGenerator.createTemporaryVariable(dintType, false, ETemporaryVariablePrefix.OVERFLOW);
			// The flag starts at 0 before the sign branches. Any branch that detects overflow sets
			// it to 1, and the later if uses it as its condition.
			IICROperand dintZero = icrCodeGenerator.generateZeroLiteralICR(dintType);
			DeclareAndAssignICR declareOverflowFlag = new DeclareAndAssignICR(sourceLine);
			declareOverflowFlag.addOperand(overflowFlag);
			declareOverflowFlag.addOperand(dintZero);
			branchIfInputsNonZero.addStatement(declareOverflowFlag);

			// Each non-zero sign combination (++, -+, +-, --) matches one of the four branches.
			// Each branch divides a 64-bit limit by one factor and compares the quotient with the
			// other, so the overflowing multiplication itself is never performed to detect
			// overflow.
			IfStatementICR ifArithmeticOverflow = new IfStatementICR(sourceLine);
			branchIfInputsNonZero.addStatement(ifArithmeticOverflow);

			// Überlauf-Branches hinzufügen
			ifArithmeticOverflow.addBranch(positiveOverflowBranch(linIn1, inTmpOperand2, overflowFlag, sourceLine, icrCodeGenerator));
			ifArithmeticOverflow.addBranch(negativeOverflowBranch(linIn1, inTmpOperand2, overflowFlag, sourceLine, icrCodeGenerator));
			ifArithmeticOverflow.addBranch(negativeDivisorOverflowBranch(linIn1, inTmpOperand2, overflowFlag, sourceLine, icrCodeGenerator));
			ifArithmeticOverflow.addBranch(negativeOperandsOverflowBranch(linIn1, inTmpOperand2, overflowFlag, sourceLine, icrCodeGenerator));

			// Second if, evaluated after the flag is settled: an optional ULINT special case, then
			// the error on a set flag, then the multiplication as the last, unconditioned branch.
			IfStatementICR ifSignedOverflow = new IfStatementICR(sourceLine);
			branchIfInputsNonZero.addStatement(ifSignedOverflow);

			// Hinzufügen des If-Branches für auf Überlauf.
			if (ulIn2 != null) {
				// Only when in2 was ULINT: in2 = 2^63 with in1 = -1 gets the lower bound of TIME
				// assigned directly, because 2^63 itself lies outside LINT. As the first branch,
				// this takes precedence over the flag test below.
				BigInteger linMinPlusOne = BigInteger.valueOf(Long.MAX_VALUE).add(BigInteger.ONE);
				IntegerLiteralICR linMinPlusOneLiteralUL = new IntegerLiteralICR(ulintType, linMinPlusOne);
				linMinPlusOneLiteralUL.setBase(16);
				IntegerLiteralICR timeMaxLiteral = new IntegerLiteralICR(timeType, BigInteger.valueOf(ETypes.TIME.getLowerBoundLong()));
				IntegerLiteralICR minusOneLiteralL = new IntegerLiteralICR(lintType, BigInteger.ONE.negate());
				BinaryExpressionICR in2IsPlusLin = new BinaryExpressionICR(ulIn2, linMinPlusOneLiteralUL, new EqOperatorICR());
				BinaryExpressionICR in1IsMinusOne = new BinaryExpressionICR(linIn1, minusOneLiteralL, new EqOperatorICR());
				BinaryExpressionICR in2isPlinAndIn1IsMinusOne = new BinaryExpressionICR(in2IsPlusLin, in1IsMinusOne, new LogicalAndOperatorICR());
				AssignStatementICR assignSpecialCase = new AssignStatementICR(sourceLine, result, timeMaxLiteral);

				IfBranchICR ifSpecialCaseBranch = new IfBranchICR();
				ifSpecialCaseBranch.setFirst(true);
				ifSpecialCaseBranch.ignoreCodeNumber(true);
				ifSpecialCaseBranch.addOperand(in2isPlinAndIn1IsMinusOne);
				ifSpecialCaseBranch.addStatement(assignSpecialCase);
				ifSignedOverflow.addBranch(ifSpecialCaseBranch);
			}

			IfBranchICR ifOverflowBranchSigned = new IfBranchICR();
			// This branch opens the if only when no special-case branch was added before it;
			// otherwise it continues the chain.
			ifOverflowBranchSigned.setFirst(ulIn2 == null);
			ifOverflowBranchSigned.ignoreCodeNumber(true);
			// The DINT flag itself serves as the condition: a 1 from any sign branch triggers the
			// STOP error, and the multiplication is skipped.
			ifOverflowBranchSigned.addOperand(overflowFlag);
			ifOverflowBranchSigned.addStatement(errorFunction);

			ifSignedOverflow.addBranch(ifOverflowBranchSigned);

			// Hinzufügen des Branches zum Ausführen des Multiplikationsaufrufs.
			MulSystemFunctionICR mulSystemFunction = new MulSystemFunctionICR(sourceLine);
			// Reached only while the flag is still 0: result = linIn1 * inTmpOperand2, with the
			// operation typed by the result operand rather than LINT.
			mulSystemFunction.setOperationType(result.getType());
			mulSystemFunction.addOperand(result);
			mulSystemFunction.addOperand(linIn1);
			mulSystemFunction.addOperand(inTmpOperand2);

			// This branch has no setFirst call and no condition; it is the last branch of the
			// chain.
			IfBranchICR branchMul = new IfBranchICR();
			branchMul.ignoreCodeNumber(true);
			branchMul.addStatement(mulSystemFunction);
			ifSignedOverflow.addBranch(branchMul);

			// Hinzufügen der letzen nop-Zeile
			StatementListICR statements = new StatementListICR();
			// Final layout: the MULTIME comment, the barrier with all checks and arithmetic, then
			// result assigned to itself.
			statements.addStatement(new CommentICR(sourceLine, "MULTIME"));
			statements.addStatement(memoryBarrier);
			AssignStatementICR nop = new AssignStatementICR(sourceLine, result, result);
			statements.addStatement(nop);
			// The same result operand is stored in the node and returned by getResultOperand.
			return new MULTIME_inlineICR(sourceLine, result, statements);
		}

		/**
		 * Branch for in1 > 0 and in2 > 0. The product stays within 2^63 - 1 exactly when in1 <=
		 * (2^63 - 1) / in2. For example, in2 = 2 gives 4611686018427387903, so in1 =
		 * 4611686018427387904 (product 2^63) sets the flag, while in1 = 4611686018427387903 does
		 * not.
		 */
		private static IfBranchICR positiveOverflowBranch(IICROperand in1L, IICROperand in2L, IICROperand overflowFlag, long sourceLine, IcrCodeGenerationBase icrCodeGenerator) {
			IfBranchICR ifPositiveOverflowBranch = new IfBranchICR();
			ifPositiveOverflowBranch.ignoreCodeNumber(true);
			// First branch of the sign chain; the other three helpers use setFirst(false) and
			// follow it in the order create adds them.
			ifPositiveOverflowBranch.setFirst(true);

			// zero needed for relation operators.
			IType linType = InternalTypes.lookupType("LINT");
			IType dintType = InternalTypes.lookupType("DINT");
			// A LINT zero literal for the sign tests, and a DINT 1 for setting the flag to match
			// the flag's DINT type.
			IICROperand zeroS = icrCodeGenerator.generateZeroLiteralICR(linType);
			IICROperand oneLiteral = new IntegerLiteralICR(dintType, BigInteger.ONE);

			// The limit is loaded into a CONST temporary inside the branch so it can serve as the
			// dividend of the division statement.
			InternalVariableICR maxLintVar = icrCodeGenerator.createTemporaryVariable(linType, false, ETemporaryVariablePrefix.CONST);
			DeclareAndAssignICR declareMax = new DeclareAndAssignICR(sourceLine);
			declareMax.addOperand(maxLintVar);
			declareMax.addOperand(EConstantICR.INT64S_MAX);
			ifPositiveOverflowBranch.addStatement(declareMax);

			// Branch wird nur aufgerufen, wenn beide inputs positiv sind.
			BinaryExpressionICR in1GreaterThanZero = new BinaryExpressionICR(in1L, zeroS, new GtOperatorICR());
			BinaryExpressionICR in2GreaterThanZero = new BinaryExpressionICR(in2L, zeroS, new GtOperatorICR());
			BinaryExpressionICR and = new BinaryExpressionICR(in1GreaterThanZero, in2GreaterThanZero, new LogicalAndOperatorICR());
			ifPositiveOverflowBranch.addOperand(and);

			// IFR temporary declared without a value; the division statement writes max / in2 into
			// it.
			InternalVariableICR divResult = icrCodeGenerator.createTemporaryVariable(linType, false, ETemporaryVariablePrefix.IFR);
			DeclareICR declDiv = new DeclareICR(sourceLine);
			declDiv.addOperand(divResult);
			ifPositiveOverflowBranch.addStatement(declDiv);
			// The branch condition guarantees in2 > 0, so the divisor is never zero.
			DivSystemFunctionICR pmDiv = new DivSystemFunctionICR(sourceLine);
			pmDiv.setDividend(maxLintVar);
			pmDiv.setDivisor(in2L);
			pmDiv.setResult(divResult);
			pmDiv.setOperationType(divResult.getType());
			ifPositiveOverflowBranch.addStatement(pmDiv);

			AssignStatementICR assignOverflowFlag = new AssignStatementICR(sourceLine, overflowFlag, oneLiteral);
			// overflow if in1 > (2^63-1)/in2
			BinaryExpressionICR overflowIf = new BinaryExpressionICR(in1L, divResult, new GtOperatorICR());

			// Nested if with one conditioned branch and no else, so the flag stays 0 when the
			// bound holds.
			IfBranchICR branch = new IfBranchICR();
			branch.ignoreCodeNumber(true);
			branch.setFirst(true);
			branch.addOperand(overflowIf);
			branch.addStatement(assignOverflowFlag);

			IfStatementICR ifOverflow = new IfStatementICR(sourceLine);
			ifOverflow.addBranch(branch);
			ifPositiveOverflowBranch.addStatement(ifOverflow);
			return ifPositiveOverflowBranch;
		}

		/**
		 * -> < 0
		 * in1 < 0 && in2 > 0
		 * If in1 < (-2^63 / in2) -> overflow
		 *
		 */
		private static IfBranchICR negativeOverflowBranch(IICROperand in1L, IICROperand in2L, InternalVariableICR overflowFlag, long sourceLine, IcrCodeGenerationBase icrCodeGenerator) {
			// Branch for in1 < 0 and in2 > 0, with the bound -2^63 / in2. For example, in2 = 2
			// gives -4611686018427387904, so in1 = -4611686018427387905 sets the flag, while in1 =
			// -4611686018427387904 (product exactly -2^63) does not.
			IfBranchICR ifNegativeOverflowBranch = new IfBranchICR();
			ifNegativeOverflowBranch.ignoreCodeNumber(true);
			// Continues the chain after the both-positive branch; its condition is tested only
			// when that one did not match.
			ifNegativeOverflowBranch.setFirst(false);

			// zero needed for relation operators.
			IType linType = InternalTypes.lookupType("LINT");
			IType dintType = InternalTypes.lookupType("DINT");
			IICROperand zeroS = icrCodeGenerator.generateZeroLiteralICR(linType);
			IICROperand oneLiteral = new IntegerLiteralICR(dintType, BigInteger.ONE);

			InternalVariableICR minLintVar = icrCodeGenerator.createTemporaryVariable(linType, false, ETemporaryVariablePrefix.CONST);
			DeclareAndAssignICR declareMin = new DeclareAndAssignICR(sourceLine);
			declareMin.addOperand(minLintVar);
			declareMin.addOperand(EConstantICR.INT64S_MIN);
			ifNegativeOverflowBranch.addStatement(declareMin);

			BinaryExpressionICR in1LessThanZero = new BinaryExpressionICR(in1L, zeroS, new LtOperatorICR());
			BinaryExpressionICR in2GreaterThanZero = new BinaryExpressionICR(in2L, zeroS, new GtOperatorICR());
			BinaryExpressionICR and = new BinaryExpressionICR(in1LessThanZero, in2GreaterThanZero, new LogicalAndOperatorICR());
			ifNegativeOverflowBranch.addOperand(and);

			InternalVariableICR pmDivVar = icrCodeGenerator.createTemporaryVariable(linType, false, ETemporaryVariablePrefix.IFR);
			DeclareICR declPmDiv = new DeclareICR(sourceLine);
			declPmDiv.addOperand(pmDivVar);
			ifNegativeOverflowBranch.addStatement(declPmDiv);
			// Divides the LINT minimum by the second factor, which is positive in this branch, so
			// the divisor is non-zero.
			DivSystemFunctionICR pmDiv = new DivSystemFunctionICR(sourceLine);
			pmDiv.setDividend(minLintVar);
			pmDiv.setDivisor(in2L);
			pmDiv.setResult(pmDivVar);
			pmDiv.setOperationType(pmDivVar.getType());
			ifNegativeOverflowBranch.addStatement(pmDiv);

			AssignStatementICR assignOverflowFlag = new AssignStatementICR(sourceLine, overflowFlag, oneLiteral);
			// overflow if in1 < -2^63/in2
			BinaryExpressionICR overflowIf = new BinaryExpressionICR(in1L, pmDivVar, new LtOperatorICR());

			IfBranchICR branch = new IfBranchICR();
			branch.ignoreCodeNumber(true);
			branch.setFirst(true);
			branch.addOperand(overflowIf);
			branch.addStatement(assignOverflowFlag);

			IfStatementICR ifOverflow = new IfStatementICR(sourceLine);
			ifOverflow.addBranch(branch);
			ifNegativeOverflowBranch.addStatement(ifOverflow);
			return ifNegativeOverflowBranch;
		}

		/**
		 * in1 > 0 && in2 < 0
		 * If in2 < (-2^63 / in1) -> overflow
		 *
		 */
		private static IfBranchICR negativeDivisorOverflowBranch(IICROperand in1L, IICROperand in2L, InternalVariableICR overflowFlag, long sourceLine, IcrCodeGenerationBase icrCodeGenerator) {
			// Branch for in1 > 0 and in2 < 0: the roles are swapped, dividing -2^63 by the
			// positive in1 and comparing in2 with the quotient. Dividing by the positive factor
			// keeps the same comparison direction as the previous branch. For example, in1 = 2
			// gives -4611686018427387904, so in2 = -4611686018427387905 sets the flag.
			IfBranchICR ifNegativeDivisorOverflowBranch = new IfBranchICR();
			ifNegativeDivisorOverflowBranch.ignoreCodeNumber(true);
			ifNegativeDivisorOverflowBranch.setFirst(false);

			// zero needed for relation operators.
			IType linType = InternalTypes.lookupType("LINT");
			IType dintType = InternalTypes.lookupType("DINT");
			IICROperand zeroS = icrCodeGenerator.generateZeroLiteralICR(linType);
			IICROperand oneLiteral = new IntegerLiteralICR(dintType, BigInteger.ONE);

			InternalVariableICR minLintVar = icrCodeGenerator.createTemporaryVariable(linType, false, ETemporaryVariablePrefix.CONST);
			DeclareAndAssignICR declareMin = new DeclareAndAssignICR(sourceLine);
			declareMin.addOperand(minLintVar);
			declareMin.addOperand(EConstantICR.INT64S_MIN);
			ifNegativeDivisorOverflowBranch.addStatement(declareMin);

			BinaryExpressionICR in1GreaterThanZero = new BinaryExpressionICR(in1L, zeroS, new GtOperatorICR());
			BinaryExpressionICR in2LessThanZero = new BinaryExpressionICR(in2L, zeroS, new LtOperatorICR());
			BinaryExpressionICR and = new BinaryExpressionICR(in1GreaterThanZero, in2LessThanZero, new LogicalAndOperatorICR());
			ifNegativeDivisorOverflowBranch.addOperand(and);

			InternalVariableICR pmDivVar = icrCodeGenerator.createTemporaryVariable(linType, false, ETemporaryVariablePrefix.IFR);
			DeclareICR declPmDiv = new DeclareICR(sourceLine);
			declPmDiv.addOperand(pmDivVar);
			ifNegativeDivisorOverflowBranch.addStatement(declPmDiv);
			// The divisor here is in1, which is positive in this branch.
			DivSystemFunctionICR pmDiv = new DivSystemFunctionICR(sourceLine);
			pmDiv.setDividend(minLintVar);
			pmDiv.setDivisor(in1L);
			pmDiv.setResult(pmDivVar);
			pmDiv.setOperationType(pmDivVar.getType());
			ifNegativeDivisorOverflowBranch.addStatement(pmDiv);

			AssignStatementICR assignOverflowFlag = new AssignStatementICR(sourceLine, overflowFlag, oneLiteral);
			// overflow if in2 < -2^63/in1
			BinaryExpressionICR overflowIf = new BinaryExpressionICR(in2L, pmDivVar, new LtOperatorICR());

			IfBranchICR branch = new IfBranchICR();
			branch.ignoreCodeNumber(true);
			branch.setFirst(true);
			branch.addOperand(overflowIf);
			branch.addStatement(assignOverflowFlag);

			IfStatementICR ifOverflow = new IfStatementICR(sourceLine);
			ifOverflow.addBranch(branch);
			ifNegativeDivisorOverflowBranch.addStatement(ifOverflow);
			return ifNegativeDivisorOverflowBranch;
		}

		/**
		 * in1 < 0 && in2 < 0
		 * If in1 < ((2^63-1) / in2) -> overflow
		 */
		private static IfBranchICR negativeOperandsOverflowBranch(IICROperand in1L, IICROperand in2L, IICROperand overflowFlag, long sourceLine, IcrCodeGenerationBase icrCodeGenerator) {
			// Branch for in1 < 0 and in2 < 0, whose product is positive. (2^63 - 1) / in2 is
			// negative, and an in1 below it overflows. For example, in2 = -1 gives -(2^63 - 1), so
			// in1 = -2^63 sets the flag, because its product 2^63 is above the maximum.
			IfBranchICR ifNegativeOperandsOverflowBranch = new IfBranchICR();
			ifNegativeOperandsOverflowBranch.ignoreCodeNumber(true);
			ifNegativeOperandsOverflowBranch.setFirst(false);

			// zero needed for relation operators.
			IType linType = InternalTypes.lookupType("LINT");
			IType dintType = InternalTypes.lookupType("DINT");
			IICROperand zeroS = icrCodeGenerator.generateZeroLiteralICR(linType);
			IICROperand oneLiteral = new IntegerLiteralICR(dintType, BigInteger.ONE);

			InternalVariableICR maxLintVar = icrCodeGenerator.createTemporaryVariable(linType, false, ETemporaryVariablePrefix.CONST);
			DeclareAndAssignICR declareMax = new DeclareAndAssignICR(sourceLine);
			declareMax.addOperand(maxLintVar);
			declareMax.addOperand(EConstantICR.INT64S_MAX);
			ifNegativeOperandsOverflowBranch.addStatement(declareMax);

			BinaryExpressionICR in1LessThanZero = new BinaryExpressionICR(in1L, zeroS, new LtOperatorICR());
			BinaryExpressionICR in2LessThanZero = new BinaryExpressionICR(in2L, zeroS, new LtOperatorICR());
			BinaryExpressionICR and = new BinaryExpressionICR(in1LessThanZero, in2LessThanZero, new LogicalAndOperatorICR());
			ifNegativeOperandsOverflowBranch.addOperand(and);

			InternalVariableICR pmDivVar = icrCodeGenerator.createTemporaryVariable(linType, false, ETemporaryVariablePrefix.IFR);
			DeclareICR declPmDiv = new DeclareICR(sourceLine);
			declPmDiv.addOperand(pmDivVar);
			ifNegativeOperandsOverflowBranch.addStatement(declPmDiv);
			// in2 < 0 here, so the divisor is non-zero and the quotient is negative.
			DivSystemFunctionICR pmDiv = new DivSystemFunctionICR(sourceLine);
			pmDiv.setDividend(maxLintVar);
			pmDiv.setDivisor(in2L);
			pmDiv.setResult(pmDivVar);
			pmDiv.setOperationType(pmDivVar.getType());
			ifNegativeOperandsOverflowBranch.addStatement(pmDiv);

			AssignStatementICR assignOverflowFlag = new AssignStatementICR(sourceLine, overflowFlag, oneLiteral);
			// overflow if in1 < (2^63-1)/in2
			BinaryExpressionICR overflowIf = new BinaryExpressionICR(in1L, pmDivVar, new LtOperatorICR());

			// The test is less-than rather than greater-than because dividing in1 * in2 > 2^63 - 1
			// by the negative in2 reverses the inequality.
			IfBranchICR branch = new IfBranchICR();
			branch.ignoreCodeNumber(true);
			branch.setFirst(true);
			branch.addOperand(overflowIf);
			branch.addStatement(assignOverflowFlag);

			IfStatementICR ifOverflow = new IfStatementICR(sourceLine);
			ifOverflow.addBranch(branch);
			ifNegativeOperandsOverflowBranch.addStatement(ifOverflow);
			return ifNegativeOperandsOverflowBranch;
		}
	}
}
