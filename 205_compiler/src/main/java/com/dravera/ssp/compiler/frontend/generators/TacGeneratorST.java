/*
 * Translates Structured Text statements and expressions into three-address code. A walker calls
 * the actOn...Begin/End hooks and the traverse overrides below. Expression hooks push a partly
 * built element on elementStack, fill its operands as child nodes finish, and append it to
 * tacTable. Control statements evaluate conditions and bodies in child generators, absorb their
 * tables, and surround them with labels and conditional jumps; they set NO_TRAVERSAL so the walker
 * does not descend a second time. AND/OR on two BOOLs pair a jump emitted after the left operand
 * with code emitted after the right, through shortCircuitStack.
 */
package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.CommonFunctionCall;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.Range;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.AssignmentStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.ALiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AddOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AndOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ExptOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.OrOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.AParamVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ExitStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.FBCallStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ForStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.RepeatStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ReturnStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.WhileStatement;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.InternalVariable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ATacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.AssignTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.BinaryExpressionTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CompareComplexTypeTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ComplexLoadTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ConversionExpressionTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CopyComplexTypeTac;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ITacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.IfNotTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.IfTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.InitializePouTac;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.JmpTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.LabelTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.OperandTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TacOperand;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * Child generators for loop, IF and CASE bodies are cast back to TacGeneratorST so that
 * loopEndLabel can be handed down; the casts rely on createChildGenerator producing this type.
 * loopEndLabel stays null unless a parent sets it, so an EXIT outside any loop body emits nothing.
 */
public class TacGeneratorST extends TacGeneratorBase {
	// Sprungmarke für das Verlassen der aktuellen Schleife
	private LabelTacElement loopEndLabel;

	// Stack for ShortCircuits
	private final LinkedList<ITacElement> shortCircuitStack;
	/**
	 * Temps that a CASE or FOR still reads after intermediate returnOperandsToPool calls are held
	 * here, and removed from recentOperands until their statement ends. CASE holds at most one
	 * (the selector, if it is a temp); FOR holds two (the stop value and the step).
	 */
	private final LinkedList<TacOperand> savedTemps = new LinkedList<TacOperand>();

	/**
	 * shortCircuitStack is created before reset() runs, because it is final and can only be
	 * assigned here.
	 */
	public TacGeneratorST(InstanceTemplate instanceTemplate) {
		this.documentType = EDocumentType.ST_DOCUMENT;
		this.instanceTemplate = instanceTemplate;
		this.shortCircuitStack = new LinkedList<ITacElement>();
		reset();
	}

	/**
	 * Arrays and structs other than DIAG_ITEM are copied as a block; DIAG_ITEM structs and scalars
	 * get a plain assignment. The element waits on elementStack while actOnVariableReferenceEnd
	 * fills it: the first reference becomes the target, the second the source.
	 */
	@Override
	public void actOnAssignmentStatementBegin(AssignmentStatement stmt) {
		ATacElement newElement;
		if (stmt.getSource().getResultType() instanceof ArrayType
				|| (stmt.getSource().getResultType() instanceof StructType && stmt.getSource().getResultType()
						.getTypeQualifier() != TypeEnumeration.DIAG_ITEM)) {
			newElement = new CopyComplexTypeTac();
		} else {
			newElement = new AssignTacElement();
		}
		TacGeneratorBase.setCodePoint(stmt, newElement);
		elementStack.push(newElement);
	}

	/**
	 * For a block copy, the source moves into a ComplexLoadTacElement emitted just before the
	 * copy, and both operands of the copy are cleared, so the copy carries only its target.
	 * Example a := b with arrays gives LOAD b, then COPY -> a. When no left operand was attached,
	 * nothing is loaded.
	 */
	@Override
	public void actOnAssignmentStatementEnd(AssignmentStatement stmt) {
		ITacElement oldElement = elementStack.pop();
		if (oldElement instanceof CopyComplexTypeTac && oldElement.getLeftOperand() != null) {
			// Add ComplexLoadTac
			ComplexLoadTacElement loadOperation = new ComplexLoadTacElement();
			loadOperation.setLeftOperand(oldElement.getLeftOperand());
			tacTable.add(loadOperation);
			oldElement.setLeftOperand(null);
			oldElement.setRightOperand(null);
		}
		tacTable.add(oldElement);

		// Temps used by the statement are released only after its elements are in the table.
		returnOperandsToPool();
	}

	/**
	 * The kind of element depends on the left child's type alone. Operands are attached later by
	 * attachOperand, as the two children finish.
	 */
	@Override
	public void actOnBinaryExpressionBegin(BinaryExpression expression) {
		ITacElement newElement;
		if (expression.getLeftChild().getResultType() instanceof ArrayType
				|| (expression.getLeftChild().getResultType() instanceof StructType && expression.getLeftChild()
						.getResultType().getTypeQualifier() != TypeEnumeration.DIAG_ITEM)) {
			newElement = new CompareComplexTypeTacElement();
		} else {
			newElement = new BinaryExpressionTacElement();
		}
		TacGeneratorBase.setCodePoint(expression, newElement);
		newElement.setOperator(expression.getOperator());
		elementStack.push(newElement);
	}

	@Override
	public void actOnBinaryExpressionEnd(BinaryExpression expression) {
		ITacElement newElement = elementStack.pop();

		// The result temp takes the expression's own result type. It is passed upward at the end,
		// so the enclosing element reads it as an operand.
		TacOperand resultTacOperand = newTempOperand(expression.getResultType());

		// A complex comparison reads its left side through a separate load, which is emitted ahead
		// of the compare; the compare then keeps only its right operand.
		if (newElement instanceof CompareComplexTypeTacElement) {
			ComplexLoadTacElement loadOperation = new ComplexLoadTacElement();
			loadOperation.setLeftOperand(newElement.getLeftOperand());
			newElement.setLeftOperand(null);
			tacTable.add(loadOperation);
		}

		newElement.setResult(resultTacOperand);

		// AND/OR on two BOOLs were opened in traverseBinaryExpression, which left a jump and a
		// label on shortCircuitStack; finishShortCircuit emits the rest of the layout.
		if (isBooleanLogical(expression)) {
			finishShortCircuit(expression, newElement);
		} else {
			// Literale Operanden von EXPT zuerst einem Temporär zuweisen
			if (newElement.getOperator() instanceof ExptOperator) {
				// Each side is checked on its own, so 2 ** 3 gets two assignments ahead of the
				// EXPT element. Each temp takes its literal's datatype.
				if (newElement.getLeftOperand().getAstNode() instanceof ALiteral) {
					TacOperand castLiteral = newTempOperand(newElement.getLeftOperand().getDatatype());
					AssignTacElement assignExpression = new AssignTacElement();
					assignExpression.setLeftOperand(newElement.getLeftOperand());
					assignExpression.setResult(castLiteral);
					newElement.setLeftOperand(castLiteral);
					tacTable.add(assignExpression);
				}
				if (newElement.getRightOperand().getAstNode() instanceof ALiteral) {
					TacOperand castLiteral = newTempOperand(newElement.getRightOperand().getDatatype());
					AssignTacElement assignExpression = new AssignTacElement();
					assignExpression.setLeftOperand(newElement.getRightOperand());
					assignExpression.setResult(castLiteral);
					newElement.setRightOperand(castLiteral);
					tacTable.add(assignExpression);
				}
			}

			// Added after any hoisted assignments, so that their temps are written before EXPT
			// reads them.
			tacTable.add(newElement);
		}
		attachOperand(resultTacOperand);
	}

	/**
	 * Pops the jump first and then the exit label, the reverse of the order emitShortCircuitJump
	 * pushed them in, so nested AND/OR expressions pair correctly. The layout for a AND b is:
	 * IFNOT a GOTO L1; (code of b); r := a AND b; JMP L2; L1: r := a; L2:. When a is false, r
	 * takes a's value (false) without evaluating b; OR uses IF, so a true a is copied instead. The
	 * table therefore ends with L2, preceded by the assignment to r. Callers read r from the entry
	 * at size()-2.
	 */
	private void finishShortCircuit(BinaryExpression expression, ITacElement newElement) {
		TacOperand result = shortCircuitStack.pop().getResult();

		tacTable.add(newElement);

		LabelTacElement labelNew = newLabel(expression);

		// Jmp to end
		JmpTacElement jumpToEnd = new JmpTacElement();
		jumpToEnd.setDestination(labelNew);
		tacTable.add(jumpToEnd);

		// The exit label goes after the jump to the end, so the short path only runs the
		// assignment of the tested value.
		tacTable.add(shortCircuitStack.pop());

		AssignTacElement assignResult = new AssignTacElement();
		assignResult.setLeftOperand(result);
		assignResult.setResult(newElement.getResult());
		tacTable.add(assignResult);
		tacTable.add(labelNew);
	}

	/**
	 * Returns the label that EXIT jumps to; it is null outside loop bodies.
	 */
	public LabelTacElement getLoopEndLabel() {
		return loopEndLabel;
	}

	/**
	 * Pops the conversion element, which must be on top of elementStack. Its result is a fresh
	 * temp of the conversion's result type. With a destination, an operand for that destination
	 * node is set only as the right operand of an enclosing binary element. Without one, the temp
	 * is passed upward. The element is added after the code of its operand.
	 */
	@Override
	public void actOnConversionExpressionEnd(ConversionExpression expression) {
		ConversionExpressionTacElement newElement = (ConversionExpressionTacElement) elementStack.pop();

		TacOperand comparableOperand = new TacOperand();
		TacOperand tacOperand = null;

		comparableOperand = newTempOperand(expression.getResultType());
		newElement.setResult(comparableOperand);

		newElement.setConversionCommand(expression.getConversionCommand());

		// Ist diese Konvertierung mit einem Ziel versehen?
		if (expression.hasDestination()) {

			tacOperand = new TacOperand();
			tacOperand.setAstNode(expression.getConversionDestination());
			tacOperand.setDatatype(expression.getResultType());

			ITacElement lastElement = elementStack.peek();
			if (lastElement instanceof BinaryExpressionTacElement) {
				lastElement.setRightOperand(tacOperand);
			}
		} else {
			attachOperand(comparableOperand);
		}
		tacTable.add(newElement);
	}

	/**
	 * A lone variable reference outside any statement element was wrapped in an OperandTacElement
	 * by actOnVariableReferenceEnd. Moving it into the table produces the single-entry table that
	 * the condition handlers test for, so they can use the operand directly instead of absorbing
	 * code. The state is set back to WORKING because actOnVariableReferenceBegin set NO_TRAVERSAL.
	 */
	@Override
	public void actOnOperandExpressionEnd(OperandExpression oe) {
		// Bei Ausdrücken mit einzel Operand müssen die Elemente in die
		// Tabelle aufgenommen werden.
		if (elementStack.size() == 1 && elementStack.peek() instanceof OperandTacElement) {
			tacTable.add(elementStack.pop());
		}
		setVisitorState(VisitorStateEnum.WORKING);
	}

	/**
	 * Argument nodes are not walked here, because createCallTac and createInlineFunctionTac handle
	 * the parameter assignments. For a normal call, the left operand of an enclosing operation is
	 * saved first. The call is emitted, and then the return value is copied into a temp that
	 * becomes this expression's operand.
	 */
	@Override
	public void actOnFunctionCallExpressionBegin(FunctionCallExpression fce) {
		setVisitorState(VisitorStateEnum.NO_TRAVERSAL);

		if (fce.isInline()) {
			createInlineFunctionTac(new CommonFunctionCall(fce));
		} else {
			preserveLeftOperand(fce);

			createCallTac(fce, fce.getParameterAssignments(), fce.getReferencedFunction());

			// und ein Operand für den Rückgabewert der Funktion
			VariableReference reference = null;
			// The return value is addressed as the function's name with a named segment holding
			// its type name. If building the reference throws, a problem is recorded and the
			// operand keeps a null node.
			try {
				reference = new VariableReference(fce.getReferencedFunction().getName());
				reference.addSegment(new NamedReferenceSegment(fce.getReferencedFunction().getTypeName()));
			} catch (InternalCompilerException e) {
				addExceptionProblem(e, null);
			}

			TacOperand calledFunctionOperand = new TacOperand();
			calledFunctionOperand.setAstNode(reference);
			calledFunctionOperand.setDatatype(fce.getResultType());

			// Inside an assignment, the temp takes the target's type, which was set when the
			// target reference was visited. Otherwise it takes the call's result type.
			TacOperand newTemp = null;
			if (elementStack.peek() instanceof AssignTacElement) {
				newTemp = newTempOperand(elementStack.peek().getResult().getDatatype());
			} else {
				newTemp = newTempOperand(fce.getResultType());
			}

			// Three outcomes. A complex return value is loaded and block-copied into the temp. A
			// scalar whose type qualifier differs from the temp's is converted from the return
			// type to the temp's type. Otherwise the value is assigned directly.
			if (calledFunctionOperand.getDatatype().isComplex()) {
				ComplexLoadTacElement load = new ComplexLoadTacElement();
				TacGeneratorBase.setCodePoint(fce, load);
				load.setLeftOperand(calledFunctionOperand);
				CopyComplexTypeTac copy = new CopyComplexTypeTac();
				copy.setResult(newTemp);
				tacTable.add(load);
				tacTable.add(copy);
			} else if (newTemp.getDatatype().getTypeQualifier() != fce.getResultType().getTypeQualifier()) {
				// Rückgabewert in den Typ des Temporärs konvertieren
				TypeConvertEnum conversionCommand = TypeConversion.getConversionCommand(
						fce.getResultType().getTypeQualifier(), newTemp.getDatatype().getTypeQualifier(), true);
				// With no conversion command available, only an INTERNAL_ERROR problem is
				// recorded. No element is emitted, but the temp is still attached below.
				if (conversionCommand != null) {
					ConversionExpressionTacElement conv = new ConversionExpressionTacElement();
					TacGeneratorBase.setCodePoint(fce, conv);
					conv.setConversionCommand(conversionCommand);
					conv.setLeftOperand(calledFunctionOperand);
					conv.setResult(newTemp);
					tacTable.add(conv);
				} else {
					addProblem(fce, EProblemType.INTERNAL_ERROR,
							"No conversion possible for function return value.");
				}
			} else {
				// Assign result to temp
				AssignTacElement assignElement = new AssignTacElement();
				TacGeneratorBase.setCodePoint(fce, assignElement);
				assignElement.setLeftOperand(calledFunctionOperand);
				assignElement.setResult(newTemp);
				tacTable.add(assignElement);
			}

			// Hands the temp to the enclosing element as if it were an ordinary operand.
			attachOperand(newTemp);
		}
	}

	/**
	 * For inline calls, the last entry of tempOperands is taken as the call's value. An enclosing
	 * binary element receives it through attachOperand; any other element receives it only if its
	 * left operand is still empty. tempOperands is cleared afterwards, and non-inline calls only
	 * reset the state.
	 */
	@Override
	public void actOnFunctionCallExpressionEnd(FunctionCallExpression fce) {
		if (fce.isInline() && !elementStack.isEmpty()) {
			if (elementStack.peek() instanceof BinaryExpressionTacElement) {
				attachOperand(tempOperands.getLast());
			} else if (elementStack.peek().getLeftOperand() == null) {
				elementStack.peek().setLeftOperand(tempOperands.getLast());
			}
			tempOperands.clear();
		}
		setVisitorState(VisitorStateEnum.WORKING);
	}

	/**
	 * The selector is evaluated in a child generator. If the child produced one OperandTacElement,
	 * the selector is a plain variable and its operand is used without copying the child's code;
	 * otherwise the code is absorbed and its last result is used. Afterwards elementStack holds a
	 * template compare (selector <> ?) with the skip-case label above it, and the branches read
	 * both.
	 */
	@Override
	public void actOnCaseStatementBegin(CaseStatement cs) {
		// Case Bedingung auswerten
		TacGeneratorBase exprGen = createChildGenerator();
		cs.getCondition().acceptWalker(exprGen);

		TacOperand operand;
		if (exprGen.getTacTable().size() == 1 && exprGen.getTacTable().lastElement() instanceof OperandTacElement) {
			operand = exprGen.getTacTable().lastElement().getResult();
		} else {
			absorbChild(exprGen);
			operand = getLastResult();
		}

		// Temporären Operand der Bedingung bis zum Ende des CASE zurückhalten.
		if (operand.isTemp()) {
			savedTemps.push(operand);
			recentOperands.remove(operand);
		}

		// Element für Case Überspringen vorbereiten
		BinaryExpressionTacElement skipCase = new BinaryExpressionTacElement();
		TacGeneratorBase.setCodePoint(cs, skipCase);
		// Every branch copies this operator, so each test computes selector <> value, and IFNOT
		// jumps into the branch when the two are equal.
		skipCase.setOperator(new NeOperator());
		skipCase.setLeftOperand(operand);
		elementStack.push(skipCase);

		// Label zum überspringen des Case Statements auf den Stack
		LabelTacElement skipCaseLabel = newLabel(cs);
		elementStack.push(skipCaseLabel);
	}

	/**
	 * Emits the label that matching branches jump to after their statements, then drops the
	 * template compare and releases the held selector temp.
	 */
	@Override
	public void actOnCaseStatementEnd(CaseStatement cs) {
		// Label zum Überspringen des Case setzen
		LabelTacElement skipCaseLabel = (LabelTacElement) elementStack.pop();
		tacTable.add(skipCaseLabel);
		elementStack.pop();
		if (!savedTemps.isEmpty()) {
			recentOperands.add(savedTemps.pop());
		}
		returnOperandsToPool();
	}

	/**
	 * Branches with neither values nor ELSE emit nothing. For CASE x OF 3, 7: the branch emits t
	 * := x <> 3; IFNOT t GOTO Ls; t := x <> 7; IFNOT t GOTO Ls; JMP Ln; Ls: (statements); JMP
	 * Lskip. Ln is emitted by actOnCaseBranchEnd, so a value that does not match falls through to
	 * the next branch. An ELSE branch emits only its statements.
	 */
	@Override
	public void actOnCaseBranchBegin(CaseBranch branch) {
		setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
		if ((branch.getContainedExpressions().size() != 0) || (branch.getContainedRanges().size() != 0)
				|| (branch.isElseBranch())) {
			// Die Case-Bedingung unter dem obersten Label lesen
			LabelTacElement skipCaseLabel = (LabelTacElement) elementStack.pop();
			BinaryExpressionTacElement caseCondition = (BinaryExpressionTacElement) elementStack.peek();
			elementStack.push(skipCaseLabel);

			// Sprungmarke vor der Statementliste, angesprungen wenn ein Ausdruck zutrifft
			LabelTacElement skipStmtListLabel = newLabel(branch);

			List<Expression> containedEx = branch.getContainedExpressions();

			// Eine Sprungmarke auf dem Stack anbringen für das überspringen
			// des Blocks bei nicht zutreffend
			LabelTacElement nextLabel = newLabel(branch);
			// actOnCaseBranchEnd pops this label; it is pushed under the same condition so that
			// the stack stays balanced.
			elementStack.push(nextLabel);

			for (Expression exp : containedEx) {
				BinaryExpressionTacElement bet = new BinaryExpressionTacElement();
				TacGeneratorBase.setCodePoint(exp, bet);
				bet.setLeftOperand(caseCondition.getLeftOperand());
				bet.setOperator(caseCondition.getOperator());

				// Rechte Seite des Ausdrucks auswerten
				TacGeneratorBase exprGen = createChildGenerator();
				exp.acceptWalker(exprGen);

				TacOperand operand;
				if (exprGen.getTacTable().size() == 1 && exprGen.getTacTable().lastElement() instanceof OperandTacElement) {
					operand = exprGen.getTacTable().lastElement().getResult();
				} else {
					absorbChild(exprGen);
					operand = getLastResult();
				}
				bet.setRightOperand(operand);

				// Result - bool
				TacOperand tempResult = newTempOperand(
						InternalTypes.lookupType(TypeEnumeration.BOOL.getTypeName()));
				bet.setResult(tempResult);
				tacTable.add(bet);

				// Bei Übereinstimmung zur Statementliste springen
				IfNotTacElement ifNot = new IfNotTacElement();
				TacGeneratorBase.setCodePoint(branch, ifNot);
				// The last table entry is the compare just added, so the jump tests tempResult.
				ifNot.setResult(tacTable.lastElement().getResult());
				ifNot.setDestination(skipStmtListLabel);
				tacTable.add(ifNot);
			}

			List<Range> containedRg = branch.getContainedRanges();
			for (Range rg : containedRg) {
				// Prüfen ob Hierarchie richtig ist
				if (rg.getLowerBound() != -1 && rg.getUpperBound() != -1) {
					if (rg.getLowerBound() > rg.getUpperBound()) {
						addProblem(branch, EProblemType.INVALID_RANGE,
								"Lower bound of Range is greater than the upper bound in a CASE branch.");
					}
				}

				// A range is matched by testing for its outside: for 1..5 with x = 3, x < 1 and x
				// > 5 are both false, so their OR is false and IFNOT jumps to the statements. For
				// x = 9, the OR is true and the next test runs.
				BinaryExpressionTacElement leftRange = new BinaryExpressionTacElement();
				TacGeneratorBase.setCodePoint(rg, leftRange);
				leftRange.setLeftOperand(caseCondition.getLeftOperand());
				leftRange.setOperator(new LtOperator());

				// Rechte Seite des Ausdrucks auswerten
				TacGeneratorBase exprGen = createChildGenerator();
				rg.getRangeBegin().acceptWalker(exprGen);

				TacOperand operandLeft;
				if (exprGen.getTacTable().size() == 1 && exprGen.getTacTable().lastElement() instanceof OperandTacElement) {
					operandLeft = exprGen.getTacTable().lastElement().getResult();
				} else {
					absorbChild(exprGen);
					operandLeft = tacTable.lastElement().getResult();
				}
				leftRange.setRightOperand(operandLeft);

				// Result - bool
				IType boolType = InternalTypes.lookupType(TypeEnumeration.BOOL.getTypeName());
				TacOperand tempResult = newTempOperand(boolType);
				leftRange.setResult(tempResult);
				tacTable.add(leftRange);

				// Vergleich mit dem Bereichsende
				BinaryExpressionTacElement rightRange = new BinaryExpressionTacElement();
				TacGeneratorBase.setCodePoint(rg, rightRange);
				rightRange.setLeftOperand(caseCondition.getLeftOperand());
				rightRange.setOperator(new GtOperator());

				// Rechte Seite des Ausdrucks auswerten
				TacGeneratorBase exprGenBegin = createChildGenerator();
				rg.getRangeEnd().acceptWalker(exprGenBegin);

				TacOperand operandRight;
				if (exprGenBegin.getTacTable().size() == 1
						&& exprGenBegin.getTacTable().lastElement() instanceof OperandTacElement) {
					operandRight = exprGenBegin.getTacTable().lastElement().getResult();
				} else {
					absorbChild(exprGenBegin);
					operandRight = tacTable.lastElement().getResult();

				}
				rightRange.setRightOperand(operandRight);

				// Result - bool
				TacOperand rightResult = newTempOperand(boolType);
				rightRange.setResult(rightResult);
				tacTable.add(rightRange);

				// Or
				BinaryExpressionTacElement orRange = new BinaryExpressionTacElement();
				TacGeneratorBase.setCodePoint(rg, orRange);
				orRange.setLeftOperand(leftRange.getResult());
				orRange.setRightOperand(rightRange.getResult());
				orRange.setOperator(new OrOperator());
				orRange.setResult(newTempOperand(boolType));
				tacTable.add(orRange);

				IfNotTacElement ifNot = new IfNotTacElement();
				TacGeneratorBase.setCodePoint(branch, ifNot);
				ifNot.setResult(tacTable.lastElement().getResult());
				ifNot.setDestination(skipStmtListLabel);
				tacTable.add(ifNot);

			}
			// The final jump skips the statements when no test matched. Ls must follow it, because
			// every matching test targets Ls.
			if ((branch.getContainedExpressions().size() != 0) || (branch.getContainedRanges().size() != 0)) {
				// Dann noch ein Jmp zum überspringen des Blocks
				JmpTacElement nextLabelEnd = new JmpTacElement();
				TacGeneratorBase.setCodePoint(branch, nextLabelEnd);
				nextLabelEnd.setDestination(nextLabel);
				tacTable.add(nextLabelEnd);
				tacTable.add(skipStmtListLabel);
			}
			// The comparison temps are released before the statements are generated; the selector
			// temp stays held in savedTemps.
			returnOperandsToPool();
			// Statement list
			if (branch.getStatementList() != null) {
				// Passing loopEndLabel lets an EXIT inside a CASE that is nested in a loop reach
				// that loop's end label.
				TacGeneratorBase exprGen = createChildGenerator();
				// loopEndLabel an den neuen generator weiterreichen.
				((TacGeneratorST) exprGen).loopEndLabel = loopEndLabel;
				branch.getStatementList().acceptWalker(exprGen);
				absorbChild(exprGen);
			}

			// An ELSE branch emits no such jump and runs on into the code emitted after it.
			if ((branch.getContainedExpressions().size() != 0) || (branch.getContainedRanges().size() != 0)) {
				// 跳出case语句
				JmpTacElement nextLabelEnd = new JmpTacElement();
				TacGeneratorBase.setCodePoint(branch, nextLabelEnd);
				nextLabelEnd.setDestination(skipCaseLabel);
				tacTable.add(nextLabelEnd);
			}
		}
	}

	/**
	 * Uses the same condition as the begin hook, so the label it pushed is popped. The label is
	 * emitted only for branches with values; the ELSE branch's label is discarded.
	 */
	@Override
	public void actOnCaseBranchEnd(CaseBranch branch) {
		if ((branch.getContainedExpressions().size() != 0) || (branch.getContainedRanges().size() != 0)
				|| (branch.isElseBranch())) {
			LabelTacElement nextLabelTac = (LabelTacElement) elementStack.pop();
			if ((branch.getContainedExpressions().size() != 0) || (branch.getContainedRanges().size() != 0)) {
				tacTable.add(nextLabelTac);
			}
		}
		setVisitorState(VisitorStateEnum.WORKING);
	}

	/**
	 * Generates one IF/ELSIF/ELSE branch entirely here; the ELSE branch has no expression. IF a
	 * THEN x; ELSIF b THEN y; ELSE z; END_IF becomes IFNOT a GOTO L1; x; JMP Lend; L1: IFNOT b
	 * GOTO L2; y; JMP Lend; L2: z; Lend:. Lend was pushed by actOnIfStatementBegin and is emitted
	 * by actOnIfStatementEnd.
	 */
	@Override
	public void actOnIfBranchBegin(IfBranch branch) {
		setVisitorState(VisitorStateEnum.NO_TRAVERSAL);

		if (branch.getExpression() != null) {
			TacGeneratorBase expGen = createChildGenerator();
			branch.getExpression().acceptWalker(expGen);

			IfNotTacElement ifNot = new IfNotTacElement();
			TacGeneratorBase.setCodePoint(branch, ifNot);

			// Falls es nur eine Operand war keine Bedingung evaluiert, so handelt es sich um ein Bool
			if (expGen.getTacTable().size() == 1 && expGen.getTacTable().lastElement() instanceof OperandTacElement) {
				ifNot.setResult(expGen.getTacTable().lastElement().getResult());
			} else {
				absorbChild(expGen);
				// A short-circuit AND/OR ends with its end label, and the entry before that is the
				// assignment to the expression's result temp. That temp is the value to test.
				if (branch.getExpression() instanceof BinaryExpression
						&& isBooleanLogical((BinaryExpression) branch.getExpression())) {
					ifNot.setResult(tacTable.get(tacTable.size() - 2).getResult());
				} else {
					ifNot.setResult(tacTable.lastElement().getResult());
				}

			}

			// The label for the next branch is pushed above Lend, and it is popped again after the
			// statements.
			LabelTacElement nextLabelTac = newLabel(branch);

			ifNot.setDestination(nextLabelTac);
			tacTable.add(ifNot);

			elementStack.push(nextLabelTac);
		}

		// Statement List
		if (branch.getStatementList() != null) {
			TacGeneratorBase exprGen = createChildGenerator();
			// loopEndLabel an den neuen generator weiterreichen.
			((TacGeneratorST) exprGen).loopEndLabel = loopEndLabel;

			branch.getStatementList().acceptWalker(exprGen);
			absorbChild(exprGen);
		}

		// Nächstes Element von Stack = Label zum nächsten Branch
		if (branch.getExpression() != null) {
			// Popping the next-branch label exposes Lend, which the jump after the statements
			// targets.
			LabelTacElement nextIfLabel = (LabelTacElement) elementStack.pop();

			// Nach ausführen der Statements Jmp ans Ende des if-Then-Statements
			JmpTacElement jmp = new JmpTacElement();
			TacGeneratorBase.setCodePoint(branch, jmp);
			jmp.setDestination((LabelTacElement) elementStack.peek());
			tacTable.add(jmp);
			tacTable.add(nextIfLabel);
			returnOperandsToPool();
		}
	}

	@Override
	public void actOnIfBranchEnd(IfBranch branch) {
		setVisitorState(VisitorStateEnum.WORKING);
	}

	/**
	 * Lend must exist before any branch is generated, because every branch with a condition jumps
	 * to it.
	 */
	@Override
	public void actOnIfStatementBegin(IfStatement statement) {
		// Label setzen an das Ende des IfThenElse statements
		LabelTacElement endIfLabelTac = newLabel(statement);
		elementStack.push(endIfLabelTac);
	}

	/**
	 * Emitted after the last branch, so every taken branch ends here.
	 */
	@Override
	public void actOnIfStatementEnd(IfStatement statement) {
		// Label an Ende des ifThen Else anbringen
		tacTable.add(elementStack.pop());
	}

	/**
	 * Emits the whole loop here, and actOnForStatementEnd adds Lend. Layout: v := init; ts :=
	 * stop; tst := step; Lstart: [tc := CONV(v)]; IFNOT tst < 0 GOTO Lpos; IFNOT tc/v >= ts GOTO
	 * Lend; JMP Lbody; Lpos: IFNOT tc/v <= ts GOTO Lend; Lbody: (statements); v := v + tst; JMP
	 * Lstart. Example FOR i := 1 TO 3: the step 1 is not negative, so each pass tests i <= 3; the
	 * body runs for 1, 2 and 3, and i = 4 leaves the loop.
	 */
	@Override
	public void actOnForStatementBegin(ForStatement fs) {
		setVisitorState(VisitorStateEnum.NO_TRAVERSAL);

		// Do not process further if a problem was detected
		if (fs.hasError()) {
			return;
		}

		TacOperand castStopToLoopExpr = null;
		// Init Expression

		TacGeneratorBase initExp = createChildGenerator();
		// The start value is assigned straight to the control variable, not to a temp, so the body
		// reads the variable itself.
		fs.getInitExpr().acceptWalker(initExp);

		AssignTacElement assignInit = new AssignTacElement();
		TacGeneratorBase.setCodePoint(fs, assignInit);
		if (initExp.getTacTable().size() == 1 && initExp.getTacTable().lastElement() instanceof OperandTacElement) {
			assignInit.setLeftOperand(initExp.getTacTable().lastElement().getResult());
		} else {
			absorbChild(initExp);
			assignInit.setLeftOperand(getLastResult());
		}

		// Operand zum speichern des initialen values
		TacOperand initOperand = new TacOperand();
		initOperand.setAstNode(fs.getControlVariable());
		initOperand.setDatatype(fs.getControlVariable().getType());
		assignInit.setResult(initOperand);
		tacTable.add(assignInit);
		returnOperandsToPool();

		// Stop Expression
		TacGeneratorBase stopExp = createChildGenerator();
		fs.getFinalExpr().acceptWalker(stopExp);

		AssignTacElement assignStop = new AssignTacElement();
		if (stopExp.getTacTable().size() == 1 && stopExp.getTacTable().lastElement() instanceof OperandTacElement) {
			assignStop.setLeftOperand(stopExp.getTacTable().lastElement().getResult());
		} else {
			absorbChild(stopExp);
			assignStop.setLeftOperand(getLastResult());
		}

		// The stop temp keeps the stop expression's datatype, not the control variable's. A
		// mismatch is handled by the conversion at the loop head.
		TacOperand stopOperand = newTempOperand(assignStop.getLeftOperand().getDatatype());
		assignStop.setResult(stopOperand);
		tacTable.add(assignStop);
		savedTemps.push(stopOperand);
		recentOperands.remove(stopOperand);

		returnOperandsToPool();

		// Loop Expression
		AssignTacElement assignLoop = new AssignTacElement();
		TacGeneratorBase.setCodePoint(fs, assignLoop);
		// bei Nichtangabe wird ein Defaultwert von 1 gesetzt
		if (fs.getLoopExpr() == null) {
			// The default step literal is created in the control variable's type.
			assignLoop.setLeftOperand(createLiteralOperand(1L, fs.getControlVariable().getType()));
		} else {
			TacGeneratorBase loopExp = createChildGenerator();
			fs.getLoopExpr().acceptWalker(loopExp);

			if (loopExp.getTacTable().size() == 1 && loopExp.getTacTable().lastElement() instanceof OperandTacElement) {
				assignLoop.setLeftOperand(loopExp.getTacTable().lastElement().getResult());
			} else {
				absorbChild(loopExp);
				assignLoop.setLeftOperand(getLastResult());
			}
		}
		// The step temp always takes the control variable's type, whatever the type of the step
		// expression.
		TacOperand loopOperand = newTempOperand(fs.getControlVariable().getType());
		assignLoop.setResult(loopOperand);
		tacTable.add(assignLoop);
		savedTemps.push(loopOperand);
		recentOperands.remove(loopOperand);

		returnOperandsToPool();

		// 循环条件
		LabelTacElement startLoopLabel = newLabel(fs);
		tacTable.add(startLoopLabel);

		// Operand der Laufvariable, bei abweichendem Typ in den Typ des Endwerts konvertiert
		OperandExpression castVarExpr = new OperandExpression();
		castVarExpr.setOperand(fs.getControlVariable());
		castVarExpr.setResultType(fs.getControlVariable().getType());

		TacOperand castVarOp = new TacOperand();
		castVarOp.setAstNode(castVarExpr);
		castVarOp.setDatatype(fs.getControlVariable().getType());

		// If the control variable's type qualifier differs from the stop value's, the variable is
		// converted into a temp of the stop type on every pass, and both comparisons read that
		// temp. The increment still uses the unconverted variable.
		if (castVarOp.getDatatype().getTypeQualifier() != stopOperand.getDatatype().getTypeQualifier()) {
			ConversionExpressionTacElement castStop = new ConversionExpressionTacElement();
			castStop.setConversionCommand(TypeConversion.getConversionCommand(castVarOp.getDatatype()
					.getTypeQualifier(), stopOperand.getDatatype().getTypeQualifier(), true));
			castStop.setLeftOperand(castVarOp);
			castStopToLoopExpr = newTempOperand(stopOperand.getDatatype());
			castStop.setResult(castStopToLoopExpr);
			tacTable.add(castStop);
		}

		// Prüfen ob Schrittweite kleiner 0 ist
		BinaryExpressionTacElement ltExpr = new BinaryExpressionTacElement();
		TacGeneratorBase.setCodePoint(fs, ltExpr);
		ltExpr.setOperator(new LtOperator());
		ltExpr.setLeftOperand(loopOperand);
		// Zero is created in the control variable's type, to match the step temp.
		ltExpr.setRightOperand(createLiteralOperand(0L, fs.getControlVariable().getType()));
		IType boolType = InternalTypes.lookupType(TypeEnumeration.BOOL.getTypeName());
		ltExpr.setResult(newTempOperand(boolType));
		tacTable.add(ltExpr);

		IfNotTacElement ifBranchTac = new IfNotTacElement();
		TacGeneratorBase.setCodePoint(fs, ifBranchTac);
		ifBranchTac.setResult(tacTable.lastElement().getResult());
		// Referenz auf Label zum erneuten Test der Schritweite
		LabelTacElement endLoopTest = newLabel(fs);
		// A step that is not negative jumps to the upward test at Lpos. A negative step falls
		// through to the downward test below.
		ifBranchTac.setDestination(endLoopTest);
		tacTable.add(ifBranchTac);

		returnOperandsToPool();

		// Vergleich zum abbrechen der Schleife // Loop Counter >= Stop

		BinaryExpressionTacElement geExpr = new BinaryExpressionTacElement();
		TacGeneratorBase.setCodePoint(fs, geExpr);
		geExpr.setOperator(new GeOperator());
		// Da wenn nötig extra variable zum Vergleich benutzt wird
		if (castStopToLoopExpr != null) {
			geExpr.setLeftOperand(castStopToLoopExpr);
		} else {
			geExpr.setLeftOperand(castVarOp);
		}

		// Downward counting continues while the variable is at least the stop value; otherwise
		// control jumps to Lend.
		geExpr.setRightOperand(stopOperand);
		geExpr.setResult(newTempOperand(boolType));
		tacTable.add(geExpr);

		ifBranchTac = new IfNotTacElement();
		TacGeneratorBase.setCodePoint(fs, ifBranchTac);
		ifBranchTac.setResult(tacTable.lastElement().getResult());

		// Ende Schleife
		LabelTacElement endLoopLabel = newLabel(fs);
		// Lend goes on elementStack so that actOnForStatementEnd emits it after the increment and
		// the back jump.
		elementStack.push(endLoopLabel);

		ifBranchTac.setDestination(endLoopLabel);
		tacTable.add(ifBranchTac);

		returnOperandsToPool();

		// Label zum Ausführen der Statements
		LabelTacElement startStatementsLabel = newLabel(fs);

		// Bedingung Schrittweite > 0
		JmpTacElement jmpTac = new JmpTacElement();
		TacGeneratorBase.setCodePoint(fs, jmpTac);
		// After the downward test passes, the upward test is skipped by jumping straight to the
		// statements.
		jmpTac.setDestination(startStatementsLabel);
		tacTable.add(jmpTac);

		tacTable.add(endLoopTest);

		geExpr = new BinaryExpressionTacElement();
		TacGeneratorBase.setCodePoint(fs, geExpr);
		// The element is still named geExpr, but it holds the upward test: continue while the
		// variable is no greater than the stop value.
		geExpr.setOperator(new LeOperator());

		if (castStopToLoopExpr != null) {
			geExpr.setLeftOperand(castStopToLoopExpr);
		} else {
			geExpr.setLeftOperand(castVarOp);
		}
		geExpr.setRightOperand(stopOperand);
		geExpr.setResult(newTempOperand(boolType));
		tacTable.add(geExpr);

		ifBranchTac = new IfNotTacElement();
		TacGeneratorBase.setCodePoint(fs, ifBranchTac);
		ifBranchTac.setResult(tacTable.lastElement().getResult());

		ifBranchTac.setDestination(endLoopLabel);

		tacTable.add(ifBranchTac);

		tacTable.add(startStatementsLabel);

		// Statement List
		if (fs.getStatementList() != null) {
			// The body's child generator gets Lend, so EXIT skips the increment and leaves the
			// loop.
			TacGeneratorBase exprGen = createChildGenerator();
			((TacGeneratorST) exprGen).loopEndLabel = endLoopLabel;

			fs.getStatementList().acceptWalker(exprGen);

			absorbChild(exprGen);
		}

		// Schrittweite zur Variable Hinzu addieren
		BinaryExpressionTacElement addExpr = new BinaryExpressionTacElement();
		TacGeneratorBase.setCodePoint(fs, addExpr);
		addExpr.setOperator(new AddOperator());
		// The increment reads the control variable through castVarOp, whose datatype is the
		// variable's own type, and writes the sum back through initOperand.
		addExpr.setLeftOperand(castVarOp);
		addExpr.setRightOperand(loopOperand);
		addExpr.setResult(newTempOperand(fs.getControlVariable().getType()));
		tacTable.add(addExpr);

		AssignTacElement assignNewValTac = new AssignTacElement();
		TacGeneratorBase.setCodePoint(fs, assignNewValTac);
		assignNewValTac.setLeftOperand(addExpr.getResult());
		assignNewValTac.setResult(initOperand);
		tacTable.add(assignNewValTac);

		// Sprung zurück zum erneuten Test der Schleifenbedingung
		jmpTac = new JmpTacElement();
		TacGeneratorBase.setCodePoint(fs, jmpTac);
		jmpTac.setDestination(startLoopLabel);
		tacTable.add(jmpTac);
	}

	/**
	 * Emits Lend, returns every held temp (the stop value and the step) to recentOperands, and
	 * releases them.
	 */
	@Override
	public void actOnForStatementEnd(ForStatement stmt) {
		setVisitorState(VisitorStateEnum.WORKING);

		// A FOR statement with an error pushed no end label and held back no temps.
		if (stmt.hasError()) {
			return;
		}

		tacTable.add(elementStack.pop());
		while (!savedTemps.isEmpty()) {
			recentOperands.add(savedTemps.pop());
		}
		returnOperandsToPool();
	}

	/**
	 * EXIT becomes a jump to the nearest enclosing loop's end label. Without one, nothing is
	 * emitted.
	 */
	@Override
	public void actOnExitStatementBegin(ExitStatement stmt) {
		if (loopEndLabel != null) {
			JmpTacElement exitJmp = new JmpTacElement();
			TacGeneratorBase.setCodePoint(stmt, exitJmp);
			exitJmp.setDestination(loopEndLabel);
			tacTable.add(exitJmp);
		}
	}

	/**
	 * Layout: Lstart: (condition); IFNOT c GOTO Lend; (statements); JMP Lstart; Lend:, with Lend
	 * emitted by actOnWhileStatementEnd. Both labels are pushed. This hook pops Lstart itself and
	 * leaves Lend for the end hook. The body receives Lend as loopEndLabel, so EXIT leaves the
	 * loop.
	 */
	@Override
	public void actOnWhileStatementBegin(WhileStatement stmt) {
		setVisitorState(VisitorStateEnum.NO_TRAVERSAL);

		if (stmt.getCondition() != null) {
			// Label einfügen für jedes While
			LabelTacElement startWhileTac = newLabel(stmt);
			tacTable.add(startWhileTac);

			TacGeneratorBase exprGen = createChildGenerator();
			stmt.getCondition().acceptWalker(exprGen);

			IfNotTacElement ifNot = new IfNotTacElement();
			TacGeneratorBase.setCodePoint(stmt, ifNot);
			if (exprGen.getTacTable().size() == 1 && exprGen.getTacTable().lastElement() instanceof OperandTacElement) {
				ifNot.setResult(exprGen.getTacTable().lastElement().getResult());
			} else {
				absorbChild(exprGen);
				if (stmt.getCondition() instanceof BinaryExpression
						&& isBooleanLogical((BinaryExpression) stmt.getCondition())) {
					// For a short-circuit condition, the result temp sits one entry before the
					// final end label.
					ifNot.setResult(tacTable.get(tacTable.size() - 2).getResult());
				} else {
					ifNot.setResult(tacTable.lastElement().getResult());
				}
			}

			LabelTacElement endWhileLabel = newLabel(stmt);

			// Label merken
			elementStack.push(endWhileLabel);
			elementStack.push(startWhileTac);

			ifNot.setDestination(endWhileLabel);
			tacTable.add(ifNot);

			returnOperandsToPool();

			// Statement Liste
			if (stmt.getStatementList() != null) {
				TacGeneratorBase stmtListGen = createChildGenerator();
				// loopEndLabel an den neuen generator weiterreichen.
				((TacGeneratorST) stmtListGen).loopEndLabel = endWhileLabel;
				stmt.getStatementList().acceptWalker(stmtListGen);
				absorbChild(stmtListGen);
			}

			// Springe zurück zum Label des While
			startWhileTac = (LabelTacElement) elementStack.pop();
			JmpTacElement backToEnd = new JmpTacElement();
			TacGeneratorBase.setCodePoint(stmt, backToEnd);
			backToEnd.setDestination(startWhileTac);
			tacTable.add(backToEnd);
		}
	}

	@Override
	public void actOnWhileStatementEnd(WhileStatement ws) {
		setVisitorState(VisitorStateEnum.WORKING);
		// Lend, the only label left by the begin hook.
		tacTable.add(elementStack.pop());
	}

	/**
	 * The statements come before the condition, so the body runs at least once. Lstart is emitted
	 * and pushed, then Lend is pushed; the body gets Lend as loopEndLabel. The condition is
	 * generated in actOnRepeatStatementEnd.
	 */
	@Override
	public void actOnRepeatStatementBegin(RepeatStatement stmt) {
		setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
		if (stmt.getCondition() != null) {
			// Start- und Endlabel der Schleife
			LabelTacElement startRepLabel = newLabel(stmt);
			tacTable.add(startRepLabel);

			elementStack.push(startRepLabel);
			LabelTacElement endLabel = newLabel(stmt);
			elementStack.push(endLabel);

			if (stmt.getStatementList() != null) {
				TacGeneratorBase stmtListGen = createChildGenerator();
				// loopEndLabel an den neuen generator weiterreichen.
				((TacGeneratorST) stmtListGen).loopEndLabel = endLabel;
				stmt.getStatementList().acceptWalker(stmtListGen);
				absorbChild(stmtListGen);
			}
		}
	}

	/**
	 * Emits (condition); IF c GOTO Lend; JMP Lstart; Lend:, so the loop repeats until the
	 * condition is true. The labels are popped in reverse push order: Lend first, then Lstart.
	 */
	@Override
	public void actOnRepeatStatementEnd(RepeatStatement stmt) {
		if (stmt.getCondition() != null) {
			// Condition mit TAC versehen
			TacGeneratorBase exprGen = createChildGenerator();
			stmt.getCondition().acceptWalker(exprGen);

			IfTacElement ifElement = new IfTacElement();
			TacGeneratorBase.setCodePoint(stmt, ifElement);
			if (exprGen.getTacTable().size() == 1 && exprGen.getTacTable().lastElement() instanceof OperandTacElement) {
				ifElement.setResult(exprGen.getTacTable().lastElement().getResult());
			} else {
				absorbChild(exprGen);
				if (stmt.getCondition() instanceof BinaryExpression
						&& isBooleanLogical((BinaryExpression) stmt.getCondition())) {
					ifElement.setResult(tacTable.get(tacTable.size() - 2).getResult());
				} else {
					ifElement.setResult(tacTable.lastElement().getResult());
				}
			}

			LabelTacElement endLabel = (LabelTacElement) elementStack.pop();
			ifElement.setDestination(endLabel);
			tacTable.add(ifElement);
			returnOperandsToPool();
			LabelTacElement startRepLabel = (LabelTacElement) elementStack.pop();
			JmpTacElement backToEnd = new JmpTacElement();
			TacGeneratorBase.setCodePoint(stmt, backToEnd);
			backToEnd.setDestination(startRepLabel);
			tacTable.add(backToEnd);

			tacTable.add(endLabel);

		}
		setVisitorState(VisitorStateEnum.WORKING);
	}

	/**
	 * An FB reference with temporary elements first gets an InitializePouTac naming that
	 * reference, with a null datatype. Parameter assignments are not walked again here, because
	 * createCallTac receives them directly.
	 */
	@Override
	public void actOnFBCallStatementBegin(FBCallStatement call) {
		setVisitorState(VisitorStateEnum.NO_TRAVERSAL);

		// Instanz initialisieren, falls die FB-Referenz temporäre Elemente hat
		if (hasTemporaryElements(call.getFBReference())) {
			InitializePouTac initPouTac = new InitializePouTac();
			TacGeneratorBase.setCodePoint(call, initPouTac);
			TacOperand initInstTemp = new TacOperand();
			initInstTemp.setAstNode(call.getFBReference());
			initInstTemp.setDatatype(null);
			initPouTac.setResult(initInstTemp);
			tacTable.add(initPouTac);
		}

		createCallTac(call, call.getParameterAssignments(), call.getFBReference());
	}

	@Override
	public void actOnFBCallStatementEnd(FBCallStatement statement) {
		setVisitorState(VisitorStateEnum.WORKING);
		returnOperandsToPool();
	}

	/**
	 * Each RETURN becomes a jump to codeLabel. Once the label has been created, later RETURNs
	 * reuse it.
	 */
	@Override
	public void actOnReturnStatementEnd(ReturnStatement stmt) {
		// 如果不存在结束点则新建一个标号
		if (codeLabel == null) {
			codeLabel = newLabel(stmt);
		}

		// Return in einen Jmp ans Ende des Codes umleiten
		JmpTacElement jump = new JmpTacElement();
		TacGeneratorBase.setCodePoint(stmt, jump);
		jump.setDestination(codeLabel);
		tacTable.add(jump);
	}

	/**
	 * An index expression is replaced inside the segment's own vector. The new index is an
	 * OperandExpression over a VariableReference named after the temp, bound to an
	 * InternalVariable whose TypeReference points at the temp's datatype. Example: ai[i - 1] emits
	 * t := i - 1, and the segment then holds ai[t]. Plain operand indexes are left as they are.
	 */
	@Override
	public void actOnVariableReferenceBegin(VariableReference ref) {
		// The reference is placed whole: the icode's VariableReferenceVisitor resolves its array indexes (ai[0]),
		// whose operands the walk would place in the operand's slot. An index that is an expression (ai[i - 1])
		// is computed ahead into a temp, which then stands in the index.
		setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
		for (ReferenceSegment segment : ref.getContainedSegments()) {
			if (segment instanceof IndexReferenceSegment) {
				Vector<Expression> indexes = ((IndexReferenceSegment) segment).getContainedExpressions();
				for (int i = 0; i < indexes.size(); i++) {
					if (!(indexes.get(i) instanceof OperandExpression)) {
						TacGeneratorBase child = createChildGenerator();
						indexes.get(i).acceptWalker(child);
						absorbChild(child);
						// The absorbed child's last result is the temp holding the computed index.
						TacOperand temp = getLastResult();
						TypeReference type = new TypeReference(temp.getDatatype().getTypeName());
						type.setReferencedType(temp.getDatatype());
						InternalVariable variable = new InternalVariable(temp.getName());
						variable.setDeclaredType(type);
						VariableReference tempReference = new VariableReference(temp.getName());
						tempReference.setReferencedVariable(variable);
						OperandExpression index = new OperandExpression();
						index.setOperand(tempReference);
						index.setResultType(temp.getDatatype());
						indexes.set(i, index);
					}
				}
			}
		}
	}

	/**
	 * Wraps the reference in an operand of its declared type and places it by what is on top of
	 * elementStack. An empty stack means a lone operand, wrapped in an OperandTacElement. On an
	 * assignment or block copy, the first reference becomes the target and the second the source,
	 * so the target must be walked first. Any other element takes it through attachOperand.
	 */
	@Override
	public void actOnVariableReferenceEnd(VariableReference ref) {
		TacOperand tacOperand = new TacOperand();
		tacOperand.setAstNode(ref);
		tacOperand.setDatatype(ref.getType());

		if (elementStack.isEmpty()) {
			OperandTacElement myTac = new OperandTacElement();
			TacGeneratorBase.setCodePoint(ref, myTac);
			myTac.setResult(tacOperand);
			elementStack.push(myTac);
		} else if (elementStack.peek() instanceof AssignTacElement
				|| elementStack.peek() instanceof CopyComplexTypeTac) {
			ITacElement lastAssign = elementStack.peek();
			if (lastAssign.getResult() == null) {
				// Links des Assignments steht die VariableRef
				lastAssign.setResult(tacOperand);
			} else {
				// Rechts des Assignments steht die VariableRef
				lastAssign.setLeftOperand(tacOperand);
			}
		} else {
			attachOperand(tacOperand);
		}
	}

	/**
	 * 是否是无中间暂存变量的逻辑操作，逻辑与和逻辑或在ST中有短路特性
	 */
	private boolean isBooleanLogical(BinaryExpression expr) {
		// Both children must be BOOL and the operator AND or OR. Example: two BOOL operands of AND
		// return true; two WORD operands return false and are generated as an ordinary binary
		// element.
		if (((expr.getLeftChild().getResultType().getTypeQualifier() == TypeEnumeration.BOOL) && (expr
				.getRightChild().getResultType().getTypeQualifier() == TypeEnumeration.BOOL))
				&& ((expr.getOperator() instanceof OrOperator) || (expr.getOperator() instanceof AndOperator))) {
			return true;
		}
		return false;
	}

	// Explizites Traversal für NO_TRAVERSAL Regeln
	@Override
	public void traverseCaseStatement(CaseStatement caseStmt) {
		actOnCaseStatementBegin(caseStmt);
		if (getVisitorState() == VisitorStateEnum.WORKING) {
			ListIterator branchIt = caseStmt.getContainedBranches().listIterator();
			while (branchIt.hasNext()) {
				((CaseBranch) branchIt.next()).acceptWalker(this);
			}
		}
		if (getVisitorState() == VisitorStateEnum.NO_TRAVERSAL) {
			setVisitorState(VisitorStateEnum.WORKING);
		}
		if (getVisitorState() == VisitorStateEnum.WORKING) {
			actOnCaseStatementEnd(caseStmt);
		}
	}

	/**
	 * Walks the target before the source, matching the order actOnVariableReferenceEnd expects,
	 * and skips both parts once a hook sets NO_TRAVERSAL.
	 */
	@Override
	public void traverseParameterAssignment(ParameterAssignment passAssign) {
		actOnParameterAssignmentBegin(passAssign);
		AParamVariableReference target = passAssign.getTarget();
		Expression source = passAssign.getSource();
		if (getVisitorState() == VisitorStateEnum.WORKING && target != null) {
			target.acceptWalker(this);
		}
		if (getVisitorState() == VisitorStateEnum.WORKING && source != null) {
			source.acceptWalker(this);
		}
		if (getVisitorState() == VisitorStateEnum.NO_TRAVERSAL) {
			setVisitorState(VisitorStateEnum.WORKING);
		}

		if (getVisitorState() == VisitorStateEnum.WORKING) {
			actOnParameterAssignmentEnd(passAssign);
		}
	}

	/**
	 * Same as a plain walk, except that for AND/OR on BOOLs the short-circuit jump is emitted
	 * between the children. It must follow the left operand's code and come before the right
	 * operand's code. The jump tests the left operand now held by the element on top of the stack.
	 */
	@Override
	public void traverseBinaryExpression(BinaryExpression expr) {
		actOnBinaryExpressionBegin(expr);

		Expression leftChild = expr.getLeftChild();
		Expression rightChild = expr.getRightChild();
		AOperator operator = expr.getOperator();

		if (getVisitorState() == VisitorStateEnum.WORKING && operator != null) {
			operator.acceptWalker(this);
		}
		if (getVisitorState() == VisitorStateEnum.WORKING && leftChild != null) {
			leftChild.acceptWalker(this);

			if (this.isBooleanLogical(expr)) {
				emitShortCircuitJump(expr, elementStack.peek().getLeftOperand());
			}
		}
		if (getVisitorState() == VisitorStateEnum.WORKING && rightChild != null) {
			rightChild.acceptWalker(this);
		}
		if (getVisitorState() == VisitorStateEnum.WORKING) {
			actOnBinaryExpressionEnd(expr);
		}
		if (getVisitorState() == VisitorStateEnum.NO_TRAVERSAL) {
			setVisitorState(VisitorStateEnum.WORKING);
		}
	}

	/**
	 * AND jumps to the exit when the left value is false (IFNOT); OR jumps when it is true (IF).
	 * The label is pushed before the jump, so finishShortCircuit pops the jump first.
	 */
	private void emitShortCircuitJump(BinaryExpression expression, TacOperand testOperand) {
		LabelTacElement labelExit = newLabel(expression);
		ITacElement jmp = null;
		if (expression.getOperator() instanceof AndOperator) {
			jmp = new IfNotTacElement();
			((IfNotTacElement) jmp).setDestination(labelExit);
		} else if (expression.getOperator() instanceof OrOperator) {
			jmp = new IfTacElement();
			((IfTacElement) jmp).setDestination(labelExit);
		}

		if (jmp != null) {
			// Aktuelles Ergebnis der Verarbeitung übernehmen
			if (testOperand == null) {
				jmp.setResult(tacTable.lastElement().getResult());
			} else {
				jmp.setResult(testOperand);
			}

			tacTable.add(jmp);
		}
		// Die Sprungmarke zum überspringen merken
		shortCircuitStack.push(labelExit);
		// Den Jmp auch merken zum austauchen
		shortCircuitStack.push(jmp);
	}

	/**
	 * Sichert den linken Operanden einer Operation vor einem Funktionsaufruf mit Parametern in einem Temporär.
	 */
	private void preserveLeftOperand(FunctionCallExpression fce) {
		if (!fce.getParameterAssignments().isEmpty()
				&& ((elementStack.peek() instanceof BinaryExpressionTacElement) || (elementStack.peek() instanceof CompareComplexTypeTacElement))) {
			TacOperand leftOperand = elementStack.peek().getLeftOperand();
			if (leftOperand != null && leftOperand.getAstNode() instanceof VariableReference) {
				if (leftOperand.getDatatype().isComplex()) {
					ComplexLoadTacElement load = new ComplexLoadTacElement();
					TacGeneratorBase.setCodePoint(fce, load);
					load.setLeftOperand(leftOperand);
					CopyComplexTypeTac copy = new CopyComplexTypeTac();
					copy.setResult(newTempOperand(leftOperand.getDatatype()));
					tacTable.add(load);
					tacTable.add(copy);
					elementStack.peek().setLeftOperand(copy.getResult());
				} else {
					AssignTacElement assignment = new AssignTacElement();
					TacGeneratorBase.setCodePoint(fce, assignment);
					assignment.setLeftOperand(leftOperand);
					assignment.setResult(newTempOperand(leftOperand.getDatatype()));
					tacTable.add(assignment);
					elementStack.peek().setLeftOperand(assignment.getResult());
				}
			}
		}
	}
}
