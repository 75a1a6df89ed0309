/*
 * Walks the compiler's syntax tree in a fixed child order, calling a Begin hook on entry to each
 * node and an End hook on exit, and lets those hooks steer the walk through one shared state
 * field. Most traverse methods follow the same template: call Begin, test the state before each
 * child or child list, turn a leftover NO_TRAVERSAL back into WORKING, then call End if the state
 * is WORKING. Because one field serves the whole walk, a value written in any hook is seen by
 * every parent method still on the call stack as it resumes. Subclasses read and write that field
 * through protected accessors or their short aliases, which also forward problem reports to the
 * inherited reporting methods.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.types.AType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Comment;
import com.dravera.ssp.compiler.frontend.model.ast.code.CodeFrameList;
import com.dravera.ssp.compiler.frontend.model.ast.code.FunctionBlockDiagram;
import com.dravera.ssp.compiler.frontend.model.ast.code.LadderDiagram;
import com.dravera.ssp.compiler.frontend.model.ast.code.SequentialFunctionChart;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.Range;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.AssignmentStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ProgramConfigParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.TaskParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.AddTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.DivTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.ModTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.MulTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.SubTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateAndTimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.EnumLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FloatLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.StringLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeOfDayLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AddOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AndOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.DivOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.EqOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ExptOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LDOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ModOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.MulOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NotOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.OrOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ROperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.STOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SubOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryMinusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryPlusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.XorOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.EmptyInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ExpressionInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpLabel;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ReturnInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.SimpleInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.EmptyStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ExitStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.FBCallStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ForStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.RepeatStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ReturnStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.StatementList;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.WhileStatement;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.InitializerValue;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.RepeatInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.SingleElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.pous.PouTable;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.GlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.Iec61131ResourceDeclaration;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.ProgramConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.TaskConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccessVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccuVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.ExtensionVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.GlobalSymbolReference;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.InternalVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.MappedVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.TemporaryVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.VarBlock;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.locations.UnspecifiedIOLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.BitType;
import com.dravera.ssp.compiler.frontend.model.ast.types.DateAndTimeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.DateType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IntegralType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RealType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StringType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TimeOfDayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TimeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeBlock;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

/**
 * Adds a state switch to the standard traversal so the actOn...Begin hooks can steer what happens
 * next. Every traverse method runs Begin, then visits the node's children only while the state is
 * WORKING, then runs End only while the state is WORKING. NO_TRAVERSAL set in a Begin hook skips
 * the children of that one node; COMPLETE stops the walk for every node visited afterwards.
 */
public class StateControlledVisitor extends AstStandardVisitor {

	/**
	 * Shared by every traverse method of a walk and starting at WORKING. Nothing in this class
	 * turns COMPLETE back into anything else, so an instance that ended a walk with COMPLETE still
	 * runs the Begin hook of any node it is handed later but skips that node's children and End
	 * hook until a subclass writes WORKING again. A null value fails both equality tests used in
	 * the traverse methods and so behaves like COMPLETE.
	 */
	private VisitorStateEnum state = VisitorStateEnum.WORKING;

	/**
	 * Plain accessor for subclasses. The traverse methods below read the field directly, so
	 * overriding this method changes what subclass code sees but not how this class decides
	 * whether to descend.
	 */
	protected VisitorStateEnum getState() {
		return state;
	}

	/**
	 * A write takes effect at the next state test in whichever traverse method is on the stack.
	 * Set in a Begin hook, it decides whether that node's children are walked; set in an End hook,
	 * it is seen by the parent, which then skips its remaining children. The NO_TRAVERSAL reset in
	 * the traverse methods writes the field directly, so an override of this method does not see
	 * that reset.
	 */
	protected void setState(VisitorStateEnum state) {
		this.state = state;
	}

	/*
	 * The short names some visitors call for the state and the problem reports.
	 */

	protected VisitorStateEnum getVisitorState() {
		// Reads through getState(), so an override of getState() also changes what this name
		// returns.
		return getState();
	}

	protected void setVisitorState(VisitorStateEnum state) {
		// Writes through setState(), so an override of setState() also sees writes made under this
		// name.
		setState(state);
	}

	/**
	 * The no-argument overload reads the state through getState(); the single-argument overload
	 * below writes it.
	 */
	protected VisitorStateEnum a() {
		return getState();
	}

	/**
	 * Picked by its one VisitorStateEnum parameter. It shares its name with the problem-reporting
	 * overloads below, which differ only in their parameter lists.
	 */
	protected void a(VisitorStateEnum state) {
		setState(state);
	}

	/**
	 * Forwards a problem tied to a syntax tree node to the inherited reportProblem, with the
	 * arguments in the same order.
	 */
	protected void a(AAstNode node, EProblemType problemType, String errorText) {
		reportProblem(node, problemType, errorText);
	}

	/**
	 * Overload for a problem attached to an IType rather than a node; Java chooses among these
	 * overloads at compile time by the declared type of the first argument, not by the runtime
	 * class of the object passed.
	 */
	protected void a(IType type, EProblemType problemType, String errorText) {
		reportProblem(type, problemType, errorText);
	}

	/**
	 * Forwards a problem attached to an AType, with the problem type and text passed through
	 * unchanged.
	 */
	protected void a(AType type, EProblemType problemType, String errorText) {
		reportProblem(type, problemType, errorText);
	}

	/**
	 * Two-argument form, for a problem with no node or type to attach it to.
	 */
	protected void a(EProblemType problemType, String errorText) {
		reportProblem(problemType, errorText);
	}

	/**
	 * Unlike the problem overloads, this one takes the exception first and the node second, the
	 * same order reportException uses.
	 */
	protected void a(InternalCompilerException exception, AAstNode node) {
		reportException(exception, node);
	}

	/**
	 * Root of the walk. A NO_TRAVERSAL set in actOnAstBegin skips all three sections. One left by
	 * the End hook of a section's root skips only the sections after it: an End hook on the type
	 * table that sets NO_TRAVERSAL leaves the POU table and software configuration unvisited, yet
	 * actOnAstEnd still runs.
	 */
	@Override
	public void traverseAst(Ast node) {
		actOnAstBegin(node);
		// Types are walked before POUs, and POUs before the software configuration. A null section
		// is passed over while the later sections are still tested.
		if (state == VisitorStateEnum.WORKING && node.getTypeTable() != null) {
			node.getTypeTable().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getPouTable() != null) {
			node.getPouTable().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getSWConfiguration() != null) {
			node.getSWConfiguration().acceptWalker(this);
		}
		// Clears a NO_TRAVERSAL so that actOnAstEnd still runs. COMPLETE is left untouched, which
		// skips the End hook and keeps the field at COMPLETE after traverseAst returns.
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnAstEnd(node);
		}
	}

	/**
	 * A comment has no children, so the state decides only whether actOnCommentEnd runs, and a
	 * NO_TRAVERSAL set by the Begin hook is cleared first.
	 */
	@Override
	public void traverseComment(Comment node) {
		actOnCommentBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnCommentEnd(node);
		}
	}

	@Override
	public void traverseCodeFrameList(CodeFrameList node) {
		actOnCodeFrameListBegin(node);
		// The state is tested once here, before the whole list of code frames is handed to
		// walkAll, and again afterwards to decide on the End hook.
		if (state == VisitorStateEnum.WORKING && node.getCodeFrames() != null) {
			walkAll(node.getCodeFrames());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnCodeFrameListEnd(node);
		}
	}

	/**
	 * A function block diagram is treated as a leaf in this walk: nothing inside it is visited,
	 * and only its Begin and End hooks fire.
	 */
	@Override
	public void traverseFunctionBlockDiagram(FunctionBlockDiagram node) {
		actOnFunctionBlockDiagramBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnFunctionBlockDiagramEnd(node);
		}
	}

	/**
	 * Ladder diagrams are also walked as leaves, so any node inside one is never reached through
	 * this visitor.
	 */
	@Override
	public void traverseLadderDiagram(LadderDiagram node) {
		actOnLadderDiagramBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnLadderDiagramEnd(node);
		}
	}

	/**
	 * Same leaf handling for sequential function charts: only the two hooks run, and End is
	 * skipped only when the Begin hook set a state other than WORKING or NO_TRAVERSAL.
	 */
	@Override
	public void traverseSequentialFunctionChart(SequentialFunctionChart node) {
		actOnSequentialFunctionChartBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnSequentialFunctionChartEnd(node);
		}
	}

	/**
	 * The begin bound is visited before the end bound. If an End hook inside the begin bound
	 * leaves COMPLETE, the end bound is never walked and actOnRangeEnd does not run.
	 */
	@Override
	public void traverseRange(Range node) {
		actOnRangeBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getRangeBegin() != null) {
			node.getRangeBegin().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getRangeEnd() != null) {
			node.getRangeEnd().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnRangeEnd(node);
		}
	}

	/**
	 * The target is walked before the source, so every hook on the assigned reference has run
	 * before any node of the right-hand side is entered.
	 */
	@Override
	public void traverseAssignmentStatement(AssignmentStatement node) {
		actOnAssignmentStatementBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getTarget() != null) {
			node.getTarget().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getSource() != null) {
			node.getSource().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnAssignmentStatementEnd(node);
		}
	}

	/**
	 * Walks the target, then the single source, then the source list. Each is tested for null on
	 * its own, so when both source fields are set both are visited, single source first.
	 */
	@Override
	public void traverseParameterAssignment(ParameterAssignment node) {
		actOnParameterAssignmentBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getTarget() != null) {
			node.getTarget().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getSource() != null) {
			node.getSource().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getSourceList() != null) {
			node.getSourceList().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnParameterAssignmentEnd(node);
		}
	}

	/**
	 * Same target, source and source-list order as traverseParameterAssignment, but it fires its
	 * own program-configuration hooks rather than the plain parameter-assignment ones.
	 */
	@Override
	public void traverseProgramConfigParameterAssignment(ProgramConfigParameterAssignment node) {
		actOnProgramConfigParameterAssignmentBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getTarget() != null) {
			node.getTarget().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getSource() != null) {
			node.getSource().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getSourceList() != null) {
			node.getSourceList().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnProgramConfigParameterAssignmentEnd(node);
		}
	}

	/**
	 * Task parameter assignments get a third, separate pair of hooks, so a subclass that must
	 * handle every kind of assignment has to override all three pairs.
	 */
	@Override
	public void traverseTaskParameterAssignment(TaskParameterAssignment node) {
		actOnTaskParameterAssignmentBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getTarget() != null) {
			node.getTarget().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getSource() != null) {
			node.getSource().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getSourceList() != null) {
			node.getSourceList().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnTaskParameterAssignmentEnd(node);
		}
	}

	/**
	 * Children are walked in infix order: left, operator, right. For a + b where the left
	 * operand's Begin hook sets NO_TRAVERSAL, that operand's own method clears it, so the operator
	 * and b are still walked. If the left operand's End hook set COMPLETE instead, the operator, b
	 * and this node's End would all be skipped.
	 */
	@Override
	public void traverseBinaryExpression(BinaryExpression node) {
		actOnBinaryExpressionBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getLeftChild() != null) {
			node.getLeftChild().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getOperator() != null) {
			node.getOperator().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getRightChild() != null) {
			node.getRightChild().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnBinaryExpressionEnd(node);
		}
	}

	/**
	 * Only the source expression of the conversion is handed on; no other part of this node is
	 * walked here.
	 */
	@Override
	public void traverseConversionExpression(ConversionExpression node) {
		actOnConversionExpressionBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getConversionSource() != null) {
			node.getConversionSource().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnConversionExpressionEnd(node);
		}
	}

	/**
	 * The referenced function is walked before the parameter assignments, so its reference
	 * segments are all visited before any argument.
	 */
	@Override
	public void traverseFunctionCallExpression(FunctionCallExpression node) {
		actOnFunctionCallExpressionBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getReferencedFunction() != null) {
			node.getReferencedFunction().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getParameterAssignments() != null) {
			walkAll(node.getParameterAssignments());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnFunctionCallExpressionEnd(node);
		}
	}

	/**
	 * Wraps one operand. Setting NO_TRAVERSAL in actOnOperandExpressionBegin hides that operand
	 * from every other hook in the walk, while this node's End hook still runs.
	 */
	@Override
	public void traverseOperandExpression(OperandExpression node) {
		actOnOperandExpressionBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getOperand() != null) {
			node.getOperand().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnOperandExpressionEnd(node);
		}
	}

	/**
	 * Operator before operand, in prefix order, the reverse of the left-child-first order used for
	 * binary expressions.
	 */
	@Override
	public void traverseUnaryExpression(UnaryExpression node) {
		actOnUnaryExpressionBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getOperator() != null) {
			node.getOperator().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getChildExpression() != null) {
			node.getChildExpression().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnUnaryExpressionEnd(node);
		}
	}

	/**
	 * The time-duration function operators have no walked children; each runs its Begin hook and,
	 * unless that hook leaves a stopping state, its End hook.
	 */
	@Override
	public void traverseAddTimeDuration(AddTimeDuration node) {
		actOnAddTimeDurationBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnAddTimeDurationEnd(node);
		}
	}

	/**
	 * Leaf handling identical to the add variant, with the division hooks.
	 */
	@Override
	public void traverseDivTimeDuration(DivTimeDuration node) {
		actOnDivTimeDurationBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnDivTimeDurationEnd(node);
		}
	}

	/**
	 * Leaf handling identical to the add variant, with the modulo hooks.
	 */
	@Override
	public void traverseModTimeDuration(ModTimeDuration node) {
		actOnModTimeDurationBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnModTimeDurationEnd(node);
		}
	}

	/**
	 * Leaf handling identical to the add variant, with the multiplication hooks.
	 */
	@Override
	public void traverseMulTimeDuration(MulTimeDuration node) {
		actOnMulTimeDurationBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnMulTimeDurationEnd(node);
		}
	}

	/**
	 * Leaf handling identical to the add variant, with the subtraction hooks.
	 */
	@Override
	public void traverseSubTimeDuration(SubTimeDuration node) {
		actOnSubTimeDurationBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnSubTimeDurationEnd(node);
		}
	}

	/**
	 * Literals are leaves. The value of this date-and-time literal is not walked as a child, so
	 * hooks must read it from the node itself.
	 */
	@Override
	public void traverseDateAndTimeLiteral(DateAndTimeLiteral node) {
		actOnDateAndTimeLiteralBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnDateAndTimeLiteralEnd(node);
		}
	}

	/**
	 * Leaf: the state decides only whether actOnDateLiteralEnd runs after the Begin hook.
	 */
	@Override
	public void traverseDateLiteral(DateLiteral node) {
		actOnDateLiteralBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnDateLiteralEnd(node);
		}
	}

	/**
	 * An enum literal is a leaf here; it does not lead into the enumeration type that declares it.
	 */
	@Override
	public void traverseEnumLiteral(EnumLiteral node) {
		actOnEnumLiteralBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnEnumLiteralEnd(node);
		}
	}

	/**
	 * Leaf: a NO_TRAVERSAL from actOnFloatLiteralBegin is cleared before the End test, so it has
	 * no effect beyond this node.
	 */
	@Override
	public void traverseFloatLiteral(FloatLiteral node) {
		actOnFloatLiteralBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnFloatLiteralEnd(node);
		}
	}

	/**
	 * Leaf: COMPLETE set in actOnIntegerLiteralBegin skips this literal's End hook and every child
	 * and End hook of its ancestors still to come.
	 */
	@Override
	public void traverseIntegerLiteral(IntegerLiteral node) {
		actOnIntegerLiteralBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnIntegerLiteralEnd(node);
		}
	}

	/**
	 * Leaf handling for string literals, with the same single End test.
	 */
	@Override
	public void traverseStringLiteral(StringLiteral node) {
		actOnStringLiteralBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnStringLiteralEnd(node);
		}
	}

	/**
	 * Leaf handling for time literals.
	 */
	@Override
	public void traverseTimeLiteral(TimeLiteral node) {
		actOnTimeLiteralBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnTimeLiteralEnd(node);
		}
	}

	/**
	 * Leaf handling for time-of-day literals.
	 */
	@Override
	public void traverseTimeOfDayLiteral(TimeOfDayLiteral node) {
		actOnTimeOfDayLiteralBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnTimeOfDayLiteralEnd(node);
		}
	}

	/**
	 * Operator nodes are leaves; inside a binary expression the add operator's hooks fire between
	 * those of the left and right operands.
	 */
	@Override
	public void traverseAddOperator(AddOperator node) {
		actOnAddOperatorBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnAddOperatorEnd(node);
		}
	}

	/**
	 * Leaf: the AND operator's hooks fire between the two operands of its binary expression.
	 */
	@Override
	public void traverseAndOperator(AndOperator node) {
		actOnAndOperatorBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnAndOperatorEnd(node);
		}
	}

	/**
	 * Leaf handling for the division operator.
	 */
	@Override
	public void traverseDivOperator(DivOperator node) {
		actOnDivOperatorBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnDivOperatorEnd(node);
		}
	}

	/**
	 * Leaf handling for the equality operator.
	 */
	@Override
	public void traverseEqOperator(EqOperator node) {
		actOnEqOperatorBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnEqOperatorEnd(node);
		}
	}

	/**
	 * Leaf handling for the exponent operator.
	 */
	@Override
	public void traverseExptOperator(ExptOperator node) {
		actOnExptOperatorBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnExptOperatorEnd(node);
		}
	}

	/**
	 * Leaf handling for the greater-or-equal operator.
	 */
	@Override
	public void traverseGeOperator(GeOperator node) {
		actOnGeOperatorBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnGeOperatorEnd(node);
		}
	}

	/**
	 * Leaf handling for the greater-than operator.
	 */
	@Override
	public void traverseGtOperator(GtOperator node) {
		actOnGtOperatorBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnGtOperatorEnd(node);
		}
	}

	/**
	 * Leaf: in an instruction the LD operator's hooks run after the jump labels and before the
	 * operand, following traverseSimpleInstruction.
	 */
	@Override
	public void traverseLDOperator(LDOperator node) {
		actOnLDOperatorBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnLDOperatorEnd(node);
		}
	}

	/**
	 * Leaf handling for the less-or-equal operator.
	 */
	@Override
	public void traverseLeOperator(LeOperator node) {
		actOnLeOperatorBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnLeOperatorEnd(node);
		}
	}

	/**
	 * Leaf handling for the less-than operator.
	 */
	@Override
	public void traverseLtOperator(LtOperator node) {
		actOnLtOperatorBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnLtOperatorEnd(node);
		}
	}

	/**
	 * Leaf handling for the modulo operator; it has its own hooks, separate from those of the
	 * modulo time-duration operator.
	 */
	@Override
	public void traverseModOperator(ModOperator node) {
		actOnModOperatorBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnModOperatorEnd(node);
		}
	}

	/**
	 * Leaf handling for the multiplication operator.
	 */
	@Override
	public void traverseMulOperator(MulOperator node) {
		actOnMulOperatorBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnMulOperatorEnd(node);
		}
	}

	/**
	 * Leaf handling for the not-equal operator.
	 */
	@Override
	public void traverseNeOperator(NeOperator node) {
		actOnNeOperatorBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnNeOperatorEnd(node);
		}
	}

	/**
	 * Leaf: in a unary expression the NOT operator is visited before its operand.
	 */
	@Override
	public void traverseNotOperator(NotOperator node) {
		actOnNotOperatorBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnNotOperatorEnd(node);
		}
	}

	/**
	 * Leaf handling for the OR operator.
	 */
	@Override
	public void traverseOrOperator(OrOperator node) {
		actOnOrOperatorBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnOrOperatorEnd(node);
		}
	}

	/**
	 * Leaf handling for the R operator, with its own hook pair.
	 */
	@Override
	public void traverseROperator(ROperator node) {
		actOnROperatorBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnROperatorEnd(node);
		}
	}

	/**
	 * Leaf handling for the S operator, with its own hook pair.
	 */
	@Override
	public void traverseSOperator(SOperator node) {
		actOnSOperatorBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnSOperatorEnd(node);
		}
	}

	/**
	 * Leaf handling for the ST operator, with its own hook pair.
	 */
	@Override
	public void traverseSTOperator(STOperator node) {
		actOnSTOperatorBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnSTOperatorEnd(node);
		}
	}

	/**
	 * Leaf handling for the subtraction operator.
	 */
	@Override
	public void traverseSubOperator(SubOperator node) {
		actOnSubOperatorBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnSubOperatorEnd(node);
		}
	}

	/**
	 * Leaf: the unary minus hooks run before those of the operand it applies to.
	 */
	@Override
	public void traverseUnaryMinusOperator(UnaryMinusOperator node) {
		actOnUnaryMinusOperatorBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnUnaryMinusOperatorEnd(node);
		}
	}

	/**
	 * Leaf handling for unary plus, ordered like unary minus.
	 */
	@Override
	public void traverseUnaryPlusOperator(UnaryPlusOperator node) {
		actOnUnaryPlusOperatorBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnUnaryPlusOperatorEnd(node);
		}
	}

	/**
	 * Leaf handling for the XOR operator.
	 */
	@Override
	public void traverseXorOperator(XorOperator node) {
		actOnXorOperatorBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnXorOperatorEnd(node);
		}
	}

	/**
	 * All reference kinds walk their segments as one list handed to walkAll. A NO_TRAVERSAL from
	 * the Begin hook keeps every segment out of the walk, yet actOnFunctionReferenceEnd still
	 * runs.
	 */
	@Override
	public void traverseFunctionReference(FunctionReference node) {
		actOnFunctionReferenceBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getContainedSegments() != null) {
			walkAll(node.getContainedSegments());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnFunctionReferenceEnd(node);
		}
	}

	/**
	 * An index segment walks its index expressions, so expressions nested in a reference such as
	 * an array subscript are reached through this method.
	 */
	@Override
	public void traverseIndexReferenceSegment(IndexReferenceSegment node) {
		actOnIndexReferenceSegmentBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getContainedExpressions() != null) {
			walkAll(node.getContainedExpressions());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnIndexReferenceSegmentEnd(node);
		}
	}

	/**
	 * A named segment is a leaf; its name is not a child node.
	 */
	@Override
	public void traverseNamedReferenceSegment(NamedReferenceSegment node) {
		actOnNamedReferenceSegmentBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnNamedReferenceSegmentEnd(node);
		}
	}

	/**
	 * Parameter references walk their segments in the same way as function references.
	 */
	@Override
	public void traverseParameterReference(ParameterReference node) {
		actOnParameterReferenceBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getContainedSegments() != null) {
			walkAll(node.getContainedSegments());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnParameterReferenceEnd(node);
		}
	}

	/**
	 * POU references walk their segments in the same way.
	 */
	@Override
	public void traversePouReference(PouReference node) {
		actOnPouReferenceBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getContainedSegments() != null) {
			walkAll(node.getContainedSegments());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnPouReferenceEnd(node);
		}
	}

	/**
	 * A type reference walks its segments. It is reached from variables, POU elements, struct
	 * elements and other type nodes, so its hooks can fire many times in one walk.
	 */
	@Override
	public void traverseTypeReference(TypeReference node) {
		actOnTypeReferenceBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getContainedSegments() != null) {
			walkAll(node.getContainedSegments());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnTypeReferenceEnd(node);
		}
	}

	/**
	 * Type reference segments are leaves.
	 */
	@Override
	public void traverseTypeReferenceSegment(TypeReferenceSegment node) {
		actOnTypeReferenceSegmentBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnTypeReferenceSegmentEnd(node);
		}
	}

	/**
	 * Variable references walk their segments; index segments among them lead into further
	 * expressions.
	 */
	@Override
	public void traverseVariableReference(VariableReference node) {
		actOnVariableReferenceBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getContainedSegments() != null) {
			walkAll(node.getContainedSegments());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnVariableReferenceEnd(node);
		}
	}

	@Override
	public void traverseEmptyInstruction(EmptyInstruction node) {
		actOnEmptyInstructionBegin(node);
		// Every instruction kind walks its jump labels first, so label hooks run before any other
		// part of the instruction.
		if (state == VisitorStateEnum.WORKING && node.getJumpLabels() != null) {
			walkAll(node.getJumpLabels());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnEmptyInstructionEnd(node);
		}
	}

	/**
	 * Walks labels, then the operator, then the nested instruction list; an End hook inside the
	 * operator that leaves NO_TRAVERSAL skips the nested list but not this node's End.
	 */
	@Override
	public void traverseExpressionInstruction(ExpressionInstruction node) {
		actOnExpressionInstructionBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getJumpLabels() != null) {
			walkAll(node.getJumpLabels());
		}
		if (state == VisitorStateEnum.WORKING && node.getOperator() != null) {
			node.getOperator().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getInstructionList() != null) {
			node.getInstructionList().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnExpressionInstructionEnd(node);
		}
	}

	/**
	 * Labels, then the function block reference, then the parameter assignments, in that order.
	 */
	@Override
	public void traverseFBCallInstruction(FBCallInstruction node) {
		actOnFBCallInstructionBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getJumpLabels() != null) {
			walkAll(node.getJumpLabels());
		}
		if (state == VisitorStateEnum.WORKING && node.getFBReference() != null) {
			node.getFBReference().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getParameterAssignments() != null) {
			walkAll(node.getParameterAssignments());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnFBCallInstructionEnd(node);
		}
	}

	/**
	 * Same label, reference and parameter order as the function block call instruction, with the
	 * function-call hooks.
	 */
	@Override
	public void traverseFunctionCallInstruction(FunctionCallInstruction node) {
		actOnFunctionCallInstructionBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getJumpLabels() != null) {
			walkAll(node.getJumpLabels());
		}
		if (state == VisitorStateEnum.WORKING && node.getReferencedFunction() != null) {
			node.getReferencedFunction().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getParameterAssignments() != null) {
			walkAll(node.getParameterAssignments());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnFunctionCallInstructionEnd(node);
		}
	}

	@Override
	public void traverseInstructionList(InstructionList node) {
		actOnInstructionListBegin(node);
		// The state is tested once before the contained instructions are handed to walkAll.
		if (state == VisitorStateEnum.WORKING && node.getContainedStatements() != null) {
			walkAll(node.getContainedStatements());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnInstructionListEnd(node);
		}
	}

	/**
	 * Only the jump's own labels are walked here; no other part of the jump instruction is handed
	 * on.
	 */
	@Override
	public void traverseJumpInstruction(JumpInstruction node) {
		actOnJumpInstructionBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getJumpLabels() != null) {
			walkAll(node.getJumpLabels());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnJumpInstructionEnd(node);
		}
	}

	/**
	 * Jump labels are leaves.
	 */
	@Override
	public void traverseJumpLabel(JumpLabel node) {
		actOnJumpLabelBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnJumpLabelEnd(node);
		}
	}

	/**
	 * A return instruction walks only its labels.
	 */
	@Override
	public void traverseReturnInstruction(ReturnInstruction node) {
		actOnReturnInstructionBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getJumpLabels() != null) {
			walkAll(node.getJumpLabels());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnReturnInstructionEnd(node);
		}
	}

	/**
	 * Labels, operator, then operand: the hooks fire in the written order of an instruction line.
	 */
	@Override
	public void traverseSimpleInstruction(SimpleInstruction node) {
		actOnSimpleInstructionBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getJumpLabels() != null) {
			walkAll(node.getJumpLabels());
		}
		if (state == VisitorStateEnum.WORKING && node.getOperator() != null) {
			node.getOperator().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getOperand() != null) {
			node.getOperand().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnSimpleInstructionEnd(node);
		}
	}

	/**
	 * Every selector expression is visited before any selector range, since the two are kept in
	 * separate lists, and the branch's statements come last.
	 */
	@Override
	public void traverseCaseBranch(CaseBranch node) {
		actOnCaseBranchBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getContainedExpressions() != null) {
			walkAll(node.getContainedExpressions());
		}
		if (state == VisitorStateEnum.WORKING && node.getContainedRanges() != null) {
			walkAll(node.getContainedRanges());
		}
		if (state == VisitorStateEnum.WORKING && node.getStatementList() != null) {
			node.getStatementList().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnCaseBranchEnd(node);
		}
	}

	/**
	 * The selector condition is walked before any branch.
	 */
	@Override
	public void traverseCaseStatement(CaseStatement node) {
		actOnCaseStatementBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getCondition() != null) {
			node.getCondition().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getContainedBranches() != null) {
			walkAll(node.getContainedBranches());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnCaseStatementEnd(node);
		}
	}

	/**
	 * An empty statement is a leaf with its own hook pair.
	 */
	@Override
	public void traverseEmptyStatement(EmptyStatement node) {
		actOnEmptyStatementBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnEmptyStatementEnd(node);
		}
	}

	/**
	 * An exit statement is a leaf; nothing about the loop it leaves is walked from here.
	 */
	@Override
	public void traverseExitStatement(ExitStatement node) {
		actOnExitStatementBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnExitStatementEnd(node);
		}
	}

	/**
	 * The function block reference is walked before its parameter assignments.
	 */
	@Override
	public void traverseFBCallStatement(FBCallStatement node) {
		actOnFBCallStatementBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getFBReference() != null) {
			node.getFBReference().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getParameterAssignments() != null) {
			walkAll(node.getParameterAssignments());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnFBCallStatementEnd(node);
		}
	}

	/**
	 * Parts are walked in this order: control variable, init expression, final expression, loop
	 * expression, then the body's statement list.
	 */
	@Override
	public void traverseForStatement(ForStatement node) {
		actOnForStatementBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getControlVariable() != null) {
			node.getControlVariable().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getInitExpr() != null) {
			node.getInitExpr().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getFinalExpr() != null) {
			node.getFinalExpr().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getLoopExpr() != null) {
			node.getLoopExpr().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getStatementList() != null) {
			node.getStatementList().acceptWalker(this);
		}
		// This reset matters even when the Begin hook left WORKING. If an End hook inside the init
		// expression set NO_TRAVERSAL, the final expression, loop expression and body were all
		// skipped above; clearing it here lets actOnForStatementEnd run and keeps the parent from
		// skipping its own remaining children.
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnForStatementEnd(node);
		}
	}

	/**
	 * The branch condition is walked before the branch's statements; a NO_TRAVERSAL left by the
	 * condition's End hook skips the statements.
	 */
	@Override
	public void traverseIfBranch(IfBranch node) {
		actOnIfBranchBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getExpression() != null) {
			node.getExpression().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getStatementList() != null) {
			node.getStatementList().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnIfBranchEnd(node);
		}
	}

	/**
	 * Branches are walked as one list; the state is tested once before walkAll is called.
	 */
	@Override
	public void traverseIfStatement(IfStatement node) {
		actOnIfStatementBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getContainedBranches() != null) {
			walkAll(node.getContainedBranches());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnIfStatementEnd(node);
		}
	}

	/**
	 * The body is walked before the condition, the reverse of the while statement's order.
	 */
	@Override
	public void traverseRepeatStatement(RepeatStatement node) {
		actOnRepeatStatementBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getStatementList() != null) {
			node.getStatementList().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getCondition() != null) {
			node.getCondition().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnRepeatStatementEnd(node);
		}
	}

	/**
	 * A return statement is a leaf with no walked children.
	 */
	@Override
	public void traverseReturnStatement(ReturnStatement node) {
		actOnReturnStatementBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnReturnStatementEnd(node);
		}
	}

	/**
	 * A statement list is the usual entry into the bodies of loops, branches and POUs, and walks
	 * its statements through walkAll.
	 */
	@Override
	public void traverseStatementList(StatementList node) {
		actOnStatementListBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getContainedStatements() != null) {
			walkAll(node.getContainedStatements());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnStatementListEnd(node);
		}
	}

	/**
	 * Condition first, then the body.
	 */
	@Override
	public void traverseWhileStatement(WhileStatement node) {
		actOnWhileStatementBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getCondition() != null) {
			node.getCondition().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getStatementList() != null) {
			node.getStatementList().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnWhileStatementEnd(node);
		}
	}

	/** IAstVisitor has no hooks for this node kind. */
	@Override
	public void traverseArrayElementInitializer(ArrayElementInitializer node) {
		// No Begin hook runs, so whether the initializer is walked depends only on the state the
		// caller left.
		if (state == VisitorStateEnum.WORKING && node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		// Clears a NO_TRAVERSAL left by the initializer's End hook, so the enclosing array
		// initializer does not see it. Because no End hook exists for this node, nothing runs
		// after the reset.
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
	}

	/**
	 * The elements are walked as a list. Each of them goes through
	 * traverseArrayElementInitializer, which fires no hooks of its own.
	 */
	@Override
	public void traverseArrayInitializer(ArrayInitializer node) {
		actOnArrayInitializerBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getElements() != null) {
			walkAll(node.getElements());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnArrayInitializerEnd(node);
		}
	}

	/**
	 * An initializer value is a leaf in this walk.
	 */
	@Override
	public void traverseInitializerValue(InitializerValue node) {
		actOnInitializerValueBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnInitializerValueEnd(node);
		}
	}

	/**
	 * The base initializer is walked once.
	 */
	@Override
	public void traverseRepeatInitializer(RepeatInitializer node) {
		actOnRepeatInitializerBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getBaseInitializer() != null) {
			node.getBaseInitializer().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnRepeatInitializerEnd(node);
		}
	}

	/**
	 * The single expression of the initializer is walked between the two hooks.
	 */
	@Override
	public void traverseSingleElementInitializer(SingleElementInitializer node) {
		actOnSingleElementInitializerBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getExpression() != null) {
			node.getExpression().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnSingleElementInitializerEnd(node);
		}
	}

	/**
	 * A structure element initializer walks its base initializer, so nested structure or array
	 * initializers are reached through it.
	 */
	@Override
	public void traverseStructureElementInitializer(StructureElementInitializer node) {
		actOnStructureElementInitializerBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getBaseInitializer() != null) {
			node.getBaseInitializer().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnStructureElementInitializerEnd(node);
		}
	}

	/**
	 * Element initializers are walked in list order as one walkAll call.
	 */
	@Override
	public void traverseStructureInitializer(StructureInitializer node) {
		actOnStructureInitializerBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getElementInitializers() != null) {
			walkAll(node.getElementInitializers());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnStructureInitializerEnd(node);
		}
	}

	/**
	 * The type reference is walked first, then the symbol table, then the code frames, so hooks on
	 * declared variables run before any statement hook of the same function.
	 */
	@Override
	public void traverseIec61131Function(Iec61131Function node) {
		actOnIec61131FunctionBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getTypeReference() != null) {
			node.getTypeReference().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getSymbolTable() != null) {
			node.getSymbolTable().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getCodeFrameList() != null) {
			node.getCodeFrameList().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnIec61131FunctionEnd(node);
		}
	}

	/**
	 * Declarations before code: the symbol table is walked before the code frame list.
	 */
	@Override
	public void traverseIec61131FunctionBlock(Iec61131FunctionBlock node) {
		actOnIec61131FunctionBlockBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getSymbolTable() != null) {
			node.getSymbolTable().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getCodeFrameList() != null) {
			node.getCodeFrameList().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnIec61131FunctionBlockEnd(node);
		}
	}

	/**
	 * Programs use the same order as function blocks, symbol table then code frames, with their
	 * own hooks.
	 */
	@Override
	public void traverseIec61131Program(Iec61131Program node) {
		actOnIec61131ProgramBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getSymbolTable() != null) {
			node.getSymbolTable().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getCodeFrameList() != null) {
			node.getCodeFrameList().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnIec61131ProgramEnd(node);
		}
	}

	/**
	 * Every POU in the table goes to walkAll; each POU is walked through its own traverse method.
	 */
	@Override
	public void traversePouTable(PouTable node) {
		actOnPouTableBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getAllPous() != null) {
			walkAll(node.getAllPous());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnPouTableEnd(node);
		}
	}

	/**
	 * Walks every symbol table held by the global table as one list.
	 */
	@Override
	public void traverseGlobalSymbolTable(GlobalSymbolTable node) {
		actOnGlobalSymbolTableBegin(node);
		if (state == VisitorStateEnum.WORKING) {
			walkAll(node.getAllSymbolTables());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnGlobalSymbolTableEnd(node);
		}
	}

	/**
	 * The global symbol table is walked first, then the resource declarations, then the instance
	 * initializations.
	 */
	@Override
	public void traverseSoftwareConfiguration(ISoftwareConfig node) {
		actOnSoftwareConfigurationBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getGlobalSymbolTable() != null) {
			node.getGlobalSymbolTable().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getResourceDeclarations() != null) {
			walkAll(node.getResourceDeclarations());
		}
		if (state == VisitorStateEnum.WORKING && node.getInstanceInitializations() != null) {
			walkAll(node.getInstanceInitializations());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnSoftwareConfigurationEnd(node);
		}
	}

	/**
	 * Task configurations are walked before program configurations.
	 */
	@Override
	public void traverseResourceDeclaration(Iec61131ResourceDeclaration node) {
		actOnResourceDeclarationBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getTaskConfigurations() != null) {
			walkAll(node.getTaskConfigurations());
		}
		if (state == VisitorStateEnum.WORKING && node.getProgramConfigurations() != null) {
			walkAll(node.getProgramConfigurations());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnResourceDeclarationEnd(node);
		}
	}

	/**
	 * The referenced variable is walked, then the declared type, then the initializer.
	 */
	@Override
	public void traverseInstanceInitializer(InstanceInitializer node) {
		actOnInstanceInitializerBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getReferencedVariable() != null) {
			node.getReferencedVariable().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getDeclaredType() != null) {
			node.getDeclaredType().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnInstanceInitializerEnd(node);
		}
	}

	/**
	 * The program's type reference is walked before its parameter assignments.
	 */
	@Override
	public void traverseProgramConfiguration(ProgramConfiguration node) {
		actOnProgramConfigurationBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getTypeReference() != null) {
			node.getTypeReference().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getParameterList() != null) {
			walkAll(node.getParameterList());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnProgramConfigurationEnd(node);
		}
	}

	/**
	 * Only the task's parameter list is walked.
	 */
	@Override
	public void traverseTaskConfiguration(TaskConfiguration node) {
		actOnTaskConfigurationBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getParameterList() != null) {
			walkAll(node.getParameterList());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnTaskConfigurationEnd(node);
		}
	}

	/**
	 * Declared type, initializer, then the variable reference that an access variable points at.
	 */
	@Override
	public void traverseAccessVariable(AccessVariable node) {
		actOnAccessVariableBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getDeclaredType() != null) {
			node.getDeclaredType().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getVarReference() != null) {
			node.getVarReference().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnAccessVariableEnd(node);
		}
	}

	/**
	 * Declared type, then initializer.
	 */
	@Override
	public void traverseAccuVariable(AccuVariable node) {
		actOnAccuVariableBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getDeclaredType() != null) {
			node.getDeclaredType().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnAccuVariableEnd(node);
		}
	}

	/**
	 * Declared type, initializer, then the IO location, the same order as a mapped variable.
	 */
	@Override
	public void traverseExtensionVariable(ExtensionVariable node) {
		actOnExtensionVariableBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getDeclaredType() != null) {
			node.getDeclaredType().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getIOLocation() != null) {
			node.getIOLocation().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnExtensionVariableEnd(node);
		}
	}

	/**
	 * Only the declared type is walked; a global symbol reference has no initializer visited here.
	 */
	@Override
	public void traverseGlobalSymbolReference(GlobalSymbolReference node) {
		actOnGlobalSymbolReferenceBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getDeclaredType() != null) {
			node.getDeclaredType().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnGlobalSymbolReferenceEnd(node);
		}
	}

	/**
	 * Declared type, then initializer, like a plain variable but with its own hooks.
	 */
	@Override
	public void traverseInternalVariable(InternalVariable node) {
		actOnInternalVariableBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getDeclaredType() != null) {
			node.getDeclaredType().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnInternalVariableEnd(node);
		}
	}

	/**
	 * Declared type, initializer, then the IO location.
	 */
	@Override
	public void traverseMappedVariable(MappedVariable node) {
		actOnMappedVariableBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getDeclaredType() != null) {
			node.getDeclaredType().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getIOLocation() != null) {
			node.getIOLocation().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnMappedVariableEnd(node);
		}
	}

	/**
	 * All symbols of the table are handed to walkAll; each one reaches the traverse method of its
	 * own variable kind.
	 */
	@Override
	public void traverseSymbolTable(SymbolTable node) {
		actOnSymbolTableBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getAllSymbols() != null) {
			walkAll(node.getAllSymbols());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnSymbolTableEnd(node);
		}
	}

	/** A temporary variable is visited as the variable it is. */
	@Override
	public void traverseTemporaryVariable(TemporaryVariable node) {
		// Only actOnVariableBegin and actOnVariableEnd fire for a temporary, and only its declared
		// type and initializer are walked. A hook that must treat temporaries differently from
		// other variables has to test the node's class.
		traverseVariable(node);
	}

	/**
	 * A var block is a leaf; its variables are not reached through it.
	 */
	@Override
	public void traverseVarBlock(VarBlock node) {
		actOnVarBlockBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnVarBlockEnd(node);
		}
	}

	/**
	 * The declared type is walked before the initializer, so type hooks run before any initializer
	 * hook of the same variable.
	 */
	@Override
	public void traverseVariable(Variable node) {
		actOnVariableBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getDeclaredType() != null) {
			node.getDeclaredType().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnVariableEnd(node);
		}
	}

	/**
	 * An unspecified IO location is a leaf.
	 */
	@Override
	public void traverseUnspecifiedIOLocation(UnspecifiedIOLocation node) {
		actOnUnspecifiedIOLocationBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnUnspecifiedIOLocationEnd(node);
		}
	}

	/**
	 * The element type reference is walked first, then the index ranges, then the initializer
	 * attached to the array type.
	 */
	@Override
	public void traverseArrayType(ArrayType node) {
		actOnArrayTypeBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getElementTypeReference() != null) {
			node.getElementTypeReference().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getRanges() != null) {
			walkAll(node.getRanges());
		}
		if (state == VisitorStateEnum.WORKING && node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnArrayTypeEnd(node);
		}
	}

	/**
	 * Elementary types walk only the initializer attached to them.
	 */
	@Override
	public void traverseBitType(BitType node) {
		actOnBitTypeBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnBitTypeEnd(node);
		}
	}

	/**
	 * Same initializer-only walk as the bit type.
	 */
	@Override
	public void traverseDateAndTimeType(DateAndTimeType node) {
		actOnDateAndTimeTypeBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnDateAndTimeTypeEnd(node);
		}
	}

	/**
	 * Initializer-only walk for the date type.
	 */
	@Override
	public void traverseDateType(DateType node) {
		actOnDateTypeBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnDateTypeEnd(node);
		}
	}

	/**
	 * Initializer-only walk; the enumeration's values are not walked as children.
	 */
	@Override
	public void traverseEnumerationType(EnumerationType node) {
		actOnEnumerationTypeBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnEnumerationTypeEnd(node);
		}
	}

	/**
	 * Initializer-only walk for integral types.
	 */
	@Override
	public void traverseIntegralType(IntegralType node) {
		actOnIntegralTypeBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnIntegralTypeEnd(node);
		}
	}

	/**
	 * A POU element walks its type reference only.
	 */
	@Override
	public void traversePouElement(PouElement node) {
		actOnPouElementBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getTypeReference() != null) {
			node.getTypeReference().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnPouElementEnd(node);
		}
	}

	/**
	 * Return type first, then the element list, then the initializer.
	 */
	@Override
	public void traversePouType(PouType node) {
		actOnPouTypeBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getReturnType() != null) {
			node.getReturnType().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getElementList() != null) {
			walkAll(node.getElementList());
		}
		if (state == VisitorStateEnum.WORKING && node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnPouTypeEnd(node);
		}
	}

	/**
	 * Initializer-only walk for real types.
	 */
	@Override
	public void traverseRealType(RealType node) {
		actOnRealTypeBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnRealTypeEnd(node);
		}
	}

	/**
	 * The underlying redefined type is walked before the initializer.
	 */
	@Override
	public void traverseRedefinedType(RedefinedType node) {
		actOnRedefinedTypeBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getRedefinedType() != null) {
			node.getRedefinedType().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnRedefinedTypeEnd(node);
		}
	}

	/**
	 * Initializer-only walk for string types.
	 */
	@Override
	public void traverseStringType(StringType node) {
		actOnStringTypeBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnStringTypeEnd(node);
		}
	}

	/**
	 * A struct element walks its type reference only.
	 */
	@Override
	public void traverseStructElement(StructElement node) {
		actOnStructElementBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getTypeReference() != null) {
			node.getTypeReference().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnStructElementEnd(node);
		}
	}

	/**
	 * Elements are walked before the initializer, so element type hooks run first.
	 */
	@Override
	public void traverseStructType(StructType node) {
		actOnStructTypeBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getElements() != null) {
			walkAll(node.getElements());
		}
		if (state == VisitorStateEnum.WORKING && node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnStructTypeEnd(node);
		}
	}

	/**
	 * Base type reference, then the subrange, then the initializer; the subrange is walked as a
	 * Range node, begin bound before end bound.
	 */
	@Override
	public void traverseSubrangeType(SubrangeType node) {
		actOnSubrangeTypeBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getBaseTypeReference() != null) {
			node.getBaseTypeReference().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getTypeSubrange() != null) {
			node.getTypeSubrange().acceptWalker(this);
		}
		if (state == VisitorStateEnum.WORKING && node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnSubrangeTypeEnd(node);
		}
	}

	/**
	 * Initializer-only walk for time-of-day types.
	 */
	@Override
	public void traverseTimeOfDayType(TimeOfDayType node) {
		actOnTimeOfDayTypeBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnTimeOfDayTypeEnd(node);
		}
	}

	/**
	 * Initializer-only walk for time types.
	 */
	@Override
	public void traverseTimeType(TimeType node) {
		actOnTimeTypeBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnTimeTypeEnd(node);
		}
	}

	/**
	 * A type block is a leaf; the types declared in it are not reached through it.
	 */
	@Override
	public void traverseTypeBlock(TypeBlock node) {
		actOnTypeBlockBegin(node);
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnTypeBlockEnd(node);
		}
	}

	/**
	 * All types in the table are handed to walkAll. This is the first section traverseAst enters,
	 * so type hooks run before any POU hook.
	 */
	@Override
	public void traverseTypeTable(TypeTable node) {
		actOnTypeTableBegin(node);
		if (state == VisitorStateEnum.WORKING && node.getAllTypes() != null) {
			walkAll(node.getAllTypes());
		}
		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}
		if (state == VisitorStateEnum.WORKING) {
			actOnTypeTableEnd(node);
		}
	}

}
