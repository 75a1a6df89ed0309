/*
 * Walks the syntax tree depth first for the hooks that AAstBaseVisitor declares. Each traverse
 * method fires the node's Begin hook, hands itself through acceptWalker to each non-null child,
 * then fires the End hook. A subclass overrides the actOn hooks to act on nodes, and the hooks of
 * a node's descendants run between its Begin and its End. The order of the children is fixed per
 * node kind below. Problems found on the way go through the reportProblem and addProblem families,
 * which all pass their arguments straight to four inherited report methods.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IWalkable;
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
 * Depth-first walker over the syntax tree. Each traverse method fires the node's Begin hook, then
 * walks its non-null children in source order, then fires its End hook.
 */
public class AstStandardVisitor extends AAstBaseVisitor {

	/**
	 * Walks every non-null node of a child list in its iteration order (the lists hold syntax tree
	 * nodes, some typed by interfaces that do not name IWalkable).
	 */
	protected void walkAll(Iterable<?> nodes) {
		// A non-null element that is not IWalkable throws ClassCastException at the cast below.
		for (Object node : nodes) {
			// Null entries are skipped silently, the same rule the traverse methods apply to
			// single children.
			if (node != null) {
				((IWalkable) node).acceptWalker(this);
			}
		}
	}

	/**
	 * Reports a problem at a node: it is attached to the node and kept in this visitor's list.
	 */
	protected void reportProblem(AAstNode node, EProblemType problemType, String errorText) {
		// Every reporting overload in this class passes its arguments on unchanged to one of
		// reportNodeError, reportTypeError, reportError or reportInternalError.
		reportNodeError(node, problemType, errorText);
	}

	/**
	 * Reports a problem of a type: it is attached to the type and kept in this visitor's list.
	 */
	protected void reportProblem(IType type, EProblemType problemType, String errorText) {
		reportTypeError(type, problemType, errorText);
	}

	/**
	 * Reports a problem tied to no node.
	 */
	protected void reportProblem(EProblemType problemType, String errorText) {
		reportError(problemType, errorText);
	}

	/**
	 * Reports an internal error met at a node; the node may be null.
	 */
	protected void reportException(InternalCompilerException exception, AAstNode node) {
		reportInternalError(exception, node);
	}

	/**
	 * Has the same effect as reportProblem called with a node.
	 */
	protected void addProblem(AAstNode node, EProblemType problemType, String errorText) {
		reportNodeError(node, problemType, errorText);
	}

	protected void addProblem(IType type, EProblemType problemType, String errorText) {
		reportTypeError(type, problemType, errorText);
	}

	protected void addProblem(EProblemType problemType, String errorText) {
		reportError(problemType, errorText);
	}

	/*
	 * A type node is both a syntax tree node and a type; it is reported as a type.
	 */

	protected void reportProblem(AType type, EProblemType problemType, String errorText) {
		// An AType argument would match both the AAstNode overload and the IType overload, which
		// Java rejects as ambiguous; this overload settles such calls on reportTypeError.
		reportTypeError(type, problemType, errorText);
	}

	protected void addProblem(AType type, EProblemType problemType, String errorText) {
		reportTypeError(type, problemType, errorText);
	}

	/**
	 * With this overload, addNodeProblem called on an AType reports to the type, not to the node,
	 * unlike addNodeProblem called with a plain AAstNode.
	 */
	protected void addNodeProblem(AType type, EProblemType problemType, String errorText) {
		reportTypeError(type, problemType, errorText);
	}

	/*
	 * Other names visitors call the same reports by.
	 */

	protected void addLocatedProblem(AAstNode node, EProblemType problemType, String errorText) {
		// Like every alias after it, passes its arguments on unchanged and adds no location or
		// text of its own.
		reportNodeError(node, problemType, errorText);
	}

	protected void addNodeProblem(AAstNode node, EProblemType problemType, String errorText) {
		reportNodeError(node, problemType, errorText);
	}

	protected void addNodeProblem(IType type, EProblemType problemType, String errorText) {
		reportTypeError(type, problemType, errorText);
	}

	protected void addTypeProblem(IType type, EProblemType problemType, String errorText) {
		reportTypeError(type, problemType, errorText);
	}

	protected void addDeclarationProblem(AAstNode node, EProblemType problemType, String errorText) {
		reportNodeError(node, problemType, errorText);
	}

	protected void addGlobalProblem(EProblemType problemType, String errorText) {
		reportError(problemType, errorText);
	}

	/**
	 * Has the same effect as reportException: the exception and the node, which may be null, go to
	 * reportInternalError.
	 */
	protected void addExceptionProblem(InternalCompilerException exception, AAstNode node) {
		reportInternalError(exception, node);
	}

	protected void error(AAstNode node, EProblemType problemType, String errorText) {
		reportNodeError(node, problemType, errorText);
	}

	protected void callError(AAstNode node, EProblemType problemType, String errorText) {
		reportNodeError(node, problemType, errorText);
	}


	/**
	 * Children are walked in the fixed order type table, POU table, software configuration. So
	 * every hook in the type table runs before any POU hook, and every POU hook before any
	 * configuration hook, and actOnAstEnd runs after all three subtrees.
	 */
	@Override
	public void traverseAst(Ast node) {
		actOnAstBegin(node);
		if (node.getTypeTable() != null) {
			node.getTypeTable().acceptWalker(this);
		}
		if (node.getPouTable() != null) {
			node.getPouTable().acceptWalker(this);
		}
		if (node.getSWConfiguration() != null) {
			node.getSWConfiguration().acceptWalker(this);
		}
		actOnAstEnd(node);
	}

	/**
	 * A comment has no children, so Begin and End fire back to back, as they do for every leaf
	 * kind below.
	 */
	@Override
	public void traverseComment(Comment node) {
		actOnCommentBegin(node);
		actOnCommentEnd(node);
	}

	@Override
	public void traverseCodeFrameList(CodeFrameList node) {
		actOnCodeFrameListBegin(node);
		if (node.getCodeFrames() != null) {
			walkAll(node.getCodeFrames());
		}
		actOnCodeFrameListEnd(node);
	}

	/**
	 * Graphical bodies are not descended into: only the node's own pair of hooks fires, and
	 * nothing inside the diagram reaches any hook.
	 */
	@Override
	public void traverseFunctionBlockDiagram(FunctionBlockDiagram node) {
		actOnFunctionBlockDiagramBegin(node);
		actOnFunctionBlockDiagramEnd(node);
	}

	@Override
	public void traverseLadderDiagram(LadderDiagram node) {
		actOnLadderDiagramBegin(node);
		actOnLadderDiagramEnd(node);
	}

	@Override
	public void traverseSequentialFunctionChart(SequentialFunctionChart node) {
		actOnSequentialFunctionChartBegin(node);
		actOnSequentialFunctionChartEnd(node);
	}

	/**
	 * The begin bound is walked before the end bound; a range with only one bound set still fires
	 * both of the range's hooks.
	 */
	@Override
	public void traverseRange(Range node) {
		actOnRangeBegin(node);
		if (node.getRangeBegin() != null) {
			node.getRangeBegin().acceptWalker(this);
		}
		if (node.getRangeEnd() != null) {
			node.getRangeEnd().acceptWalker(this);
		}
		actOnRangeEnd(node);
	}

	/**
	 * The target is walked before the source, so the hooks on the left-hand reference run before
	 * any hook on the right-hand expression.
	 */
	@Override
	public void traverseAssignmentStatement(AssignmentStatement node) {
		actOnAssignmentStatementBegin(node);
		if (node.getTarget() != null) {
			node.getTarget().acceptWalker(this);
		}
		if (node.getSource() != null) {
			node.getSource().acceptWalker(this);
		}
		actOnAssignmentStatementEnd(node);
	}

	/**
	 * Source and source list are checked independently; if both are set, both are walked, the
	 * single source first.
	 */
	@Override
	public void traverseParameterAssignment(ParameterAssignment node) {
		actOnParameterAssignmentBegin(node);
		if (node.getTarget() != null) {
			node.getTarget().acceptWalker(this);
		}
		if (node.getSource() != null) {
			node.getSource().acceptWalker(this);
		}
		if (node.getSourceList() != null) {
			node.getSourceList().acceptWalker(this);
		}
		actOnParameterAssignmentEnd(node);
	}

	@Override
	public void traverseProgramConfigParameterAssignment(ProgramConfigParameterAssignment node) {
		actOnProgramConfigParameterAssignmentBegin(node);
		if (node.getTarget() != null) {
			node.getTarget().acceptWalker(this);
		}
		if (node.getSource() != null) {
			node.getSource().acceptWalker(this);
		}
		if (node.getSourceList() != null) {
			node.getSourceList().acceptWalker(this);
		}
		actOnProgramConfigParameterAssignmentEnd(node);
	}

	@Override
	public void traverseTaskParameterAssignment(TaskParameterAssignment node) {
		actOnTaskParameterAssignmentBegin(node);
		if (node.getTarget() != null) {
			node.getTarget().acceptWalker(this);
		}
		if (node.getSource() != null) {
			node.getSource().acceptWalker(this);
		}
		if (node.getSourceList() != null) {
			node.getSourceList().acceptWalker(this);
		}
		actOnTaskParameterAssignmentEnd(node);
	}

	/**
	 * The walk is in order, so for a + b the hooks run as: BinaryExpression Begin, the hooks of a,
	 * AddOperator Begin and End, the hooks of b, then BinaryExpression End.
	 */
	@Override
	public void traverseBinaryExpression(BinaryExpression node) {
		actOnBinaryExpressionBegin(node);
		if (node.getLeftChild() != null) {
			node.getLeftChild().acceptWalker(this);
		}
		if (node.getOperator() != null) {
			node.getOperator().acceptWalker(this);
		}
		if (node.getRightChild() != null) {
			node.getRightChild().acceptWalker(this);
		}
		actOnBinaryExpressionEnd(node);
	}

	@Override
	public void traverseConversionExpression(ConversionExpression node) {
		actOnConversionExpressionBegin(node);
		if (node.getConversionSource() != null) {
			node.getConversionSource().acceptWalker(this);
		}
		actOnConversionExpressionEnd(node);
	}

	/**
	 * The function reference comes before the arguments, and the arguments follow in list order.
	 */
	@Override
	public void traverseFunctionCallExpression(FunctionCallExpression node) {
		actOnFunctionCallExpressionBegin(node);
		if (node.getReferencedFunction() != null) {
			node.getReferencedFunction().acceptWalker(this);
		}
		if (node.getParameterAssignments() != null) {
			walkAll(node.getParameterAssignments());
		}
		actOnFunctionCallExpressionEnd(node);
	}

	@Override
	public void traverseOperandExpression(OperandExpression node) {
		actOnOperandExpressionBegin(node);
		if (node.getOperand() != null) {
			node.getOperand().acceptWalker(this);
		}
		actOnOperandExpressionEnd(node);
	}

	/**
	 * The operator comes before the operand, as in the binary case: for -x the UnaryMinusOperator
	 * hooks run before those of x.
	 */
	@Override
	public void traverseUnaryExpression(UnaryExpression node) {
		actOnUnaryExpressionBegin(node);
		if (node.getOperator() != null) {
			node.getOperator().acceptWalker(this);
		}
		if (node.getChildExpression() != null) {
			node.getChildExpression().acceptWalker(this);
		}
		actOnUnaryExpressionEnd(node);
	}

	/**
	 * The time-duration function operators have no children walked; only their own pair of hooks
	 * fires.
	 */
	@Override
	public void traverseAddTimeDuration(AddTimeDuration node) {
		actOnAddTimeDurationBegin(node);
		actOnAddTimeDurationEnd(node);
	}

	@Override
	public void traverseDivTimeDuration(DivTimeDuration node) {
		actOnDivTimeDurationBegin(node);
		actOnDivTimeDurationEnd(node);
	}

	@Override
	public void traverseModTimeDuration(ModTimeDuration node) {
		actOnModTimeDurationBegin(node);
		actOnModTimeDurationEnd(node);
	}

	@Override
	public void traverseMulTimeDuration(MulTimeDuration node) {
		actOnMulTimeDurationBegin(node);
		actOnMulTimeDurationEnd(node);
	}

	@Override
	public void traverseSubTimeDuration(SubTimeDuration node) {
		actOnSubTimeDurationBegin(node);
		actOnSubTimeDurationEnd(node);
	}

	/**
	 * Literals are leaves, so no child hook ever runs between their Begin and End.
	 */
	@Override
	public void traverseDateAndTimeLiteral(DateAndTimeLiteral node) {
		actOnDateAndTimeLiteralBegin(node);
		actOnDateAndTimeLiteralEnd(node);
	}

	@Override
	public void traverseDateLiteral(DateLiteral node) {
		actOnDateLiteralBegin(node);
		actOnDateLiteralEnd(node);
	}

	@Override
	public void traverseEnumLiteral(EnumLiteral node) {
		actOnEnumLiteralBegin(node);
		actOnEnumLiteralEnd(node);
	}

	@Override
	public void traverseFloatLiteral(FloatLiteral node) {
		actOnFloatLiteralBegin(node);
		actOnFloatLiteralEnd(node);
	}

	@Override
	public void traverseIntegerLiteral(IntegerLiteral node) {
		actOnIntegerLiteralBegin(node);
		actOnIntegerLiteralEnd(node);
	}

	@Override
	public void traverseStringLiteral(StringLiteral node) {
		actOnStringLiteralBegin(node);
		actOnStringLiteralEnd(node);
	}

	@Override
	public void traverseTimeLiteral(TimeLiteral node) {
		actOnTimeLiteralBegin(node);
		actOnTimeLiteralEnd(node);
	}

	@Override
	public void traverseTimeOfDayLiteral(TimeOfDayLiteral node) {
		actOnTimeOfDayLiteralBegin(node);
		actOnTimeOfDayLiteralEnd(node);
	}

	/**
	 * Operator nodes are leaves. They are reached from expressions and IL instructions and fire
	 * only their own pair of hooks.
	 */
	@Override
	public void traverseAddOperator(AddOperator node) {
		actOnAddOperatorBegin(node);
		actOnAddOperatorEnd(node);
	}

	@Override
	public void traverseAndOperator(AndOperator node) {
		actOnAndOperatorBegin(node);
		actOnAndOperatorEnd(node);
	}

	@Override
	public void traverseDivOperator(DivOperator node) {
		actOnDivOperatorBegin(node);
		actOnDivOperatorEnd(node);
	}

	@Override
	public void traverseEqOperator(EqOperator node) {
		actOnEqOperatorBegin(node);
		actOnEqOperatorEnd(node);
	}

	@Override
	public void traverseExptOperator(ExptOperator node) {
		actOnExptOperatorBegin(node);
		actOnExptOperatorEnd(node);
	}

	@Override
	public void traverseGeOperator(GeOperator node) {
		actOnGeOperatorBegin(node);
		actOnGeOperatorEnd(node);
	}

	@Override
	public void traverseGtOperator(GtOperator node) {
		actOnGtOperatorBegin(node);
		actOnGtOperatorEnd(node);
	}

	@Override
	public void traverseLDOperator(LDOperator node) {
		actOnLDOperatorBegin(node);
		actOnLDOperatorEnd(node);
	}

	@Override
	public void traverseLeOperator(LeOperator node) {
		actOnLeOperatorBegin(node);
		actOnLeOperatorEnd(node);
	}

	@Override
	public void traverseLtOperator(LtOperator node) {
		actOnLtOperatorBegin(node);
		actOnLtOperatorEnd(node);
	}

	@Override
	public void traverseModOperator(ModOperator node) {
		actOnModOperatorBegin(node);
		actOnModOperatorEnd(node);
	}

	@Override
	public void traverseMulOperator(MulOperator node) {
		actOnMulOperatorBegin(node);
		actOnMulOperatorEnd(node);
	}

	@Override
	public void traverseNeOperator(NeOperator node) {
		actOnNeOperatorBegin(node);
		actOnNeOperatorEnd(node);
	}

	@Override
	public void traverseNotOperator(NotOperator node) {
		actOnNotOperatorBegin(node);
		actOnNotOperatorEnd(node);
	}

	@Override
	public void traverseOrOperator(OrOperator node) {
		actOnOrOperatorBegin(node);
		actOnOrOperatorEnd(node);
	}

	@Override
	public void traverseROperator(ROperator node) {
		actOnROperatorBegin(node);
		actOnROperatorEnd(node);
	}

	@Override
	public void traverseSOperator(SOperator node) {
		actOnSOperatorBegin(node);
		actOnSOperatorEnd(node);
	}

	@Override
	public void traverseSTOperator(STOperator node) {
		actOnSTOperatorBegin(node);
		actOnSTOperatorEnd(node);
	}

	@Override
	public void traverseSubOperator(SubOperator node) {
		actOnSubOperatorBegin(node);
		actOnSubOperatorEnd(node);
	}

	@Override
	public void traverseUnaryMinusOperator(UnaryMinusOperator node) {
		actOnUnaryMinusOperatorBegin(node);
		actOnUnaryMinusOperatorEnd(node);
	}

	@Override
	public void traverseUnaryPlusOperator(UnaryPlusOperator node) {
		actOnUnaryPlusOperatorBegin(node);
		actOnUnaryPlusOperatorEnd(node);
	}

	@Override
	public void traverseXorOperator(XorOperator node) {
		actOnXorOperatorBegin(node);
		actOnXorOperatorEnd(node);
	}

	/**
	 * Segments are walked in list order; an index segment among them brings its subscript
	 * expressions into the walk.
	 */
	@Override
	public void traverseFunctionReference(FunctionReference node) {
		actOnFunctionReferenceBegin(node);
		if (node.getContainedSegments() != null) {
			walkAll(node.getContainedSegments());
		}
		actOnFunctionReferenceEnd(node);
	}

	@Override
	public void traverseIndexReferenceSegment(IndexReferenceSegment node) {
		actOnIndexReferenceSegmentBegin(node);
		if (node.getContainedExpressions() != null) {
			walkAll(node.getContainedExpressions());
		}
		actOnIndexReferenceSegmentEnd(node);
	}

	/**
	 * A named segment is a leaf, so nothing runs between its two hooks.
	 */
	@Override
	public void traverseNamedReferenceSegment(NamedReferenceSegment node) {
		actOnNamedReferenceSegmentBegin(node);
		actOnNamedReferenceSegmentEnd(node);
	}

	@Override
	public void traverseParameterReference(ParameterReference node) {
		actOnParameterReferenceBegin(node);
		if (node.getContainedSegments() != null) {
			walkAll(node.getContainedSegments());
		}
		actOnParameterReferenceEnd(node);
	}

	@Override
	public void traversePouReference(PouReference node) {
		actOnPouReferenceBegin(node);
		if (node.getContainedSegments() != null) {
			walkAll(node.getContainedSegments());
		}
		actOnPouReferenceEnd(node);
	}

	@Override
	public void traverseTypeReference(TypeReference node) {
		actOnTypeReferenceBegin(node);
		if (node.getContainedSegments() != null) {
			walkAll(node.getContainedSegments());
		}
		actOnTypeReferenceEnd(node);
	}

	@Override
	public void traverseTypeReferenceSegment(TypeReferenceSegment node) {
		actOnTypeReferenceSegmentBegin(node);
		actOnTypeReferenceSegmentEnd(node);
	}

	@Override
	public void traverseVariableReference(VariableReference node) {
		actOnVariableReferenceBegin(node);
		if (node.getContainedSegments() != null) {
			walkAll(node.getContainedSegments());
		}
		actOnVariableReferenceEnd(node);
	}

	/**
	 * Jump labels come first in every instruction kind, so a label's hooks run before any operator
	 * or operand hook of the same instruction.
	 */
	@Override
	public void traverseEmptyInstruction(EmptyInstruction node) {
		actOnEmptyInstructionBegin(node);
		if (node.getJumpLabels() != null) {
			walkAll(node.getJumpLabels());
		}
		actOnEmptyInstructionEnd(node);
	}

	/**
	 * The operator comes before the nested instruction list, which is walked as a whole with its
	 * own Begin and End.
	 */
	@Override
	public void traverseExpressionInstruction(ExpressionInstruction node) {
		actOnExpressionInstructionBegin(node);
		if (node.getJumpLabels() != null) {
			walkAll(node.getJumpLabels());
		}
		if (node.getOperator() != null) {
			node.getOperator().acceptWalker(this);
		}
		if (node.getInstructionList() != null) {
			node.getInstructionList().acceptWalker(this);
		}
		actOnExpressionInstructionEnd(node);
	}

	/**
	 * The FB reference comes before the parameter assignments, the same order the ST FB call
	 * statement uses below.
	 */
	@Override
	public void traverseFBCallInstruction(FBCallInstruction node) {
		actOnFBCallInstructionBegin(node);
		if (node.getJumpLabels() != null) {
			walkAll(node.getJumpLabels());
		}
		if (node.getFBReference() != null) {
			node.getFBReference().acceptWalker(this);
		}
		if (node.getParameterAssignments() != null) {
			walkAll(node.getParameterAssignments());
		}
		actOnFBCallInstructionEnd(node);
	}

	@Override
	public void traverseFunctionCallInstruction(FunctionCallInstruction node) {
		actOnFunctionCallInstructionBegin(node);
		if (node.getJumpLabels() != null) {
			walkAll(node.getJumpLabels());
		}
		if (node.getReferencedFunction() != null) {
			node.getReferencedFunction().acceptWalker(this);
		}
		if (node.getParameterAssignments() != null) {
			walkAll(node.getParameterAssignments());
		}
		actOnFunctionCallInstructionEnd(node);
	}

	/**
	 * Instructions are walked in list order; only the labels attached to each instruction are
	 * walked, never a jump target.
	 */
	@Override
	public void traverseInstructionList(InstructionList node) {
		actOnInstructionListBegin(node);
		if (node.getContainedStatements() != null) {
			walkAll(node.getContainedStatements());
		}
		actOnInstructionListEnd(node);
	}

	/**
	 * Only the labels attached to the jump instruction are walked; nothing else of the jump is a
	 * child here.
	 */
	@Override
	public void traverseJumpInstruction(JumpInstruction node) {
		actOnJumpInstructionBegin(node);
		if (node.getJumpLabels() != null) {
			walkAll(node.getJumpLabels());
		}
		actOnJumpInstructionEnd(node);
	}

	@Override
	public void traverseJumpLabel(JumpLabel node) {
		actOnJumpLabelBegin(node);
		actOnJumpLabelEnd(node);
	}

	@Override
	public void traverseReturnInstruction(ReturnInstruction node) {
		actOnReturnInstructionBegin(node);
		if (node.getJumpLabels() != null) {
			walkAll(node.getJumpLabels());
		}
		actOnReturnInstructionEnd(node);
	}

	/**
	 * Labels, then operator, then operand: for LD x the LDOperator hooks run before those of x.
	 */
	@Override
	public void traverseSimpleInstruction(SimpleInstruction node) {
		actOnSimpleInstructionBegin(node);
		if (node.getJumpLabels() != null) {
			walkAll(node.getJumpLabels());
		}
		if (node.getOperator() != null) {
			node.getOperator().acceptWalker(this);
		}
		if (node.getOperand() != null) {
			node.getOperand().acceptWalker(this);
		}
		actOnSimpleInstructionEnd(node);
	}

	/**
	 * All value expressions are walked before all ranges, whatever their order in the source. For
	 * a branch 1, 3..5, 7 the hooks see 1, then 7, then the range 3..5, then the branch's
	 * statements.
	 */
	@Override
	public void traverseCaseBranch(CaseBranch node) {
		actOnCaseBranchBegin(node);
		if (node.getContainedExpressions() != null) {
			walkAll(node.getContainedExpressions());
		}
		if (node.getContainedRanges() != null) {
			walkAll(node.getContainedRanges());
		}
		if (node.getStatementList() != null) {
			node.getStatementList().acceptWalker(this);
		}
		actOnCaseBranchEnd(node);
	}

	/**
	 * The selector is walked first, then the branches in list order.
	 */
	@Override
	public void traverseCaseStatement(CaseStatement node) {
		actOnCaseStatementBegin(node);
		if (node.getCondition() != null) {
			node.getCondition().acceptWalker(this);
		}
		if (node.getContainedBranches() != null) {
			walkAll(node.getContainedBranches());
		}
		actOnCaseStatementEnd(node);
	}

	@Override
	public void traverseEmptyStatement(EmptyStatement node) {
		actOnEmptyStatementBegin(node);
		actOnEmptyStatementEnd(node);
	}

	@Override
	public void traverseExitStatement(ExitStatement node) {
		actOnExitStatementBegin(node);
		actOnExitStatementEnd(node);
	}

	@Override
	public void traverseFBCallStatement(FBCallStatement node) {
		actOnFBCallStatementBegin(node);
		if (node.getFBReference() != null) {
			node.getFBReference().acceptWalker(this);
		}
		if (node.getParameterAssignments() != null) {
			walkAll(node.getParameterAssignments());
		}
		actOnFBCallStatementEnd(node);
	}

	/**
	 * The order is control variable, initial expression, final expression, loop expression, body;
	 * any of these that is null is skipped.
	 */
	@Override
	public void traverseForStatement(ForStatement node) {
		actOnForStatementBegin(node);
		if (node.getControlVariable() != null) {
			node.getControlVariable().acceptWalker(this);
		}
		if (node.getInitExpr() != null) {
			node.getInitExpr().acceptWalker(this);
		}
		if (node.getFinalExpr() != null) {
			node.getFinalExpr().acceptWalker(this);
		}
		if (node.getLoopExpr() != null) {
			node.getLoopExpr().acceptWalker(this);
		}
		if (node.getStatementList() != null) {
			node.getStatementList().acceptWalker(this);
		}
		actOnForStatementEnd(node);
	}

	/**
	 * The condition comes before the statements; a branch whose expression is null walks only its
	 * statement list.
	 */
	@Override
	public void traverseIfBranch(IfBranch node) {
		actOnIfBranchBegin(node);
		if (node.getExpression() != null) {
			node.getExpression().acceptWalker(this);
		}
		if (node.getStatementList() != null) {
			node.getStatementList().acceptWalker(this);
		}
		actOnIfBranchEnd(node);
	}

	@Override
	public void traverseIfStatement(IfStatement node) {
		actOnIfStatementBegin(node);
		if (node.getContainedBranches() != null) {
			walkAll(node.getContainedBranches());
		}
		actOnIfStatementEnd(node);
	}

	/**
	 * The body comes before the condition, the order of REPEAT ... UNTIL in source; the while loop
	 * below walks them the other way round.
	 */
	@Override
	public void traverseRepeatStatement(RepeatStatement node) {
		actOnRepeatStatementBegin(node);
		if (node.getStatementList() != null) {
			node.getStatementList().acceptWalker(this);
		}
		if (node.getCondition() != null) {
			node.getCondition().acceptWalker(this);
		}
		actOnRepeatStatementEnd(node);
	}

	@Override
	public void traverseReturnStatement(ReturnStatement node) {
		actOnReturnStatementBegin(node);
		actOnReturnStatementEnd(node);
	}

	/**
	 * Statements are walked in list order, each through its own traverse method.
	 */
	@Override
	public void traverseStatementList(StatementList node) {
		actOnStatementListBegin(node);
		if (node.getContainedStatements() != null) {
			walkAll(node.getContainedStatements());
		}
		actOnStatementListEnd(node);
	}

	@Override
	public void traverseWhileStatement(WhileStatement node) {
		actOnWhileStatementBegin(node);
		if (node.getCondition() != null) {
			node.getCondition().acceptWalker(this);
		}
		if (node.getStatementList() != null) {
			node.getStatementList().acceptWalker(this);
		}
		actOnWhileStatementEnd(node);
	}

	/** IAstVisitor has no hooks for this node kind. */
	@Override
	public void traverseArrayElementInitializer(ArrayElementInitializer node) {
		// Only the wrapped initializer is walked. Its own hooks fire, but no hook marks where one
		// element ends and the next begins.
		if (node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
	}

	/**
	 * Elements are walked in list order between the array initializer's two hooks.
	 */
	@Override
	public void traverseArrayInitializer(ArrayInitializer node) {
		actOnArrayInitializerBegin(node);
		if (node.getElements() != null) {
			walkAll(node.getElements());
		}
		actOnArrayInitializerEnd(node);
	}

	@Override
	public void traverseInitializerValue(InitializerValue node) {
		actOnInitializerValueBegin(node);
		actOnInitializerValueEnd(node);
	}

	/**
	 * The base initializer is walked a single time.
	 */
	@Override
	public void traverseRepeatInitializer(RepeatInitializer node) {
		actOnRepeatInitializerBegin(node);
		if (node.getBaseInitializer() != null) {
			node.getBaseInitializer().acceptWalker(this);
		}
		actOnRepeatInitializerEnd(node);
	}

	@Override
	public void traverseSingleElementInitializer(SingleElementInitializer node) {
		actOnSingleElementInitializerBegin(node);
		if (node.getExpression() != null) {
			node.getExpression().acceptWalker(this);
		}
		actOnSingleElementInitializerEnd(node);
	}

	@Override
	public void traverseStructureElementInitializer(StructureElementInitializer node) {
		actOnStructureElementInitializerBegin(node);
		if (node.getBaseInitializer() != null) {
			node.getBaseInitializer().acceptWalker(this);
		}
		actOnStructureElementInitializerEnd(node);
	}

	@Override
	public void traverseStructureInitializer(StructureInitializer node) {
		actOnStructureInitializerBegin(node);
		if (node.getElementInitializers() != null) {
			walkAll(node.getElementInitializers());
		}
		actOnStructureInitializerEnd(node);
	}

	/**
	 * The type reference comes first, then the symbol table, then the code, so every declaration
	 * hook runs before any hook in the body.
	 */
	@Override
	public void traverseIec61131Function(Iec61131Function node) {
		actOnIec61131FunctionBegin(node);
		if (node.getTypeReference() != null) {
			node.getTypeReference().acceptWalker(this);
		}
		if (node.getSymbolTable() != null) {
			node.getSymbolTable().acceptWalker(this);
		}
		if (node.getCodeFrameList() != null) {
			node.getCodeFrameList().acceptWalker(this);
		}
		actOnIec61131FunctionEnd(node);
	}

	/**
	 * A function block has no type reference here, unlike a function; its symbol table is walked
	 * before its code.
	 */
	@Override
	public void traverseIec61131FunctionBlock(Iec61131FunctionBlock node) {
		actOnIec61131FunctionBlockBegin(node);
		if (node.getSymbolTable() != null) {
			node.getSymbolTable().acceptWalker(this);
		}
		if (node.getCodeFrameList() != null) {
			node.getCodeFrameList().acceptWalker(this);
		}
		actOnIec61131FunctionBlockEnd(node);
	}

	@Override
	public void traverseIec61131Program(Iec61131Program node) {
		actOnIec61131ProgramBegin(node);
		if (node.getSymbolTable() != null) {
			node.getSymbolTable().acceptWalker(this);
		}
		if (node.getCodeFrameList() != null) {
			node.getCodeFrameList().acceptWalker(this);
		}
		actOnIec61131ProgramEnd(node);
	}

	/**
	 * POUs are walked in the order getAllPous returns them.
	 */
	@Override
	public void traversePouTable(PouTable node) {
		actOnPouTableBegin(node);
		if (node.getAllPous() != null) {
			walkAll(node.getAllPous());
		}
		actOnPouTableEnd(node);
	}

	/**
	 * Each contained symbol table is walked in turn through walkAll.
	 */
	@Override
	public void traverseGlobalSymbolTable(GlobalSymbolTable node) {
		actOnGlobalSymbolTableBegin(node);
		walkAll(node.getAllSymbolTables());
		actOnGlobalSymbolTableEnd(node);
	}

	/**
	 * Global symbols come first, then resources, then instance initializations, so every global
	 * symbol hook has run before the first resource hook.
	 */
	@Override
	public void traverseSoftwareConfiguration(ISoftwareConfig node) {
		actOnSoftwareConfigurationBegin(node);
		if (node.getGlobalSymbolTable() != null) {
			node.getGlobalSymbolTable().acceptWalker(this);
		}
		if (node.getResourceDeclarations() != null) {
			walkAll(node.getResourceDeclarations());
		}
		if (node.getInstanceInitializations() != null) {
			walkAll(node.getInstanceInitializations());
		}
		actOnSoftwareConfigurationEnd(node);
	}

	/**
	 * All task configurations are walked before all program configurations of the resource, so a
	 * program hook runs after every task of the same resource has been seen.
	 */
	@Override
	public void traverseResourceDeclaration(Iec61131ResourceDeclaration node) {
		actOnResourceDeclarationBegin(node);
		if (node.getTaskConfigurations() != null) {
			walkAll(node.getTaskConfigurations());
		}
		if (node.getProgramConfigurations() != null) {
			walkAll(node.getProgramConfigurations());
		}
		actOnResourceDeclarationEnd(node);
	}

	/**
	 * The order is referenced variable, declared type, initializer.
	 */
	@Override
	public void traverseInstanceInitializer(InstanceInitializer node) {
		actOnInstanceInitializerBegin(node);
		if (node.getReferencedVariable() != null) {
			node.getReferencedVariable().acceptWalker(this);
		}
		if (node.getDeclaredType() != null) {
			node.getDeclaredType().acceptWalker(this);
		}
		if (node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		actOnInstanceInitializerEnd(node);
	}

	/**
	 * The program's type reference comes before its parameter list.
	 */
	@Override
	public void traverseProgramConfiguration(ProgramConfiguration node) {
		actOnProgramConfigurationBegin(node);
		if (node.getTypeReference() != null) {
			node.getTypeReference().acceptWalker(this);
		}
		if (node.getParameterList() != null) {
			walkAll(node.getParameterList());
		}
		actOnProgramConfigurationEnd(node);
	}

	@Override
	public void traverseTaskConfiguration(TaskConfiguration node) {
		actOnTaskConfigurationBegin(node);
		if (node.getParameterList() != null) {
			walkAll(node.getParameterList());
		}
		actOnTaskConfigurationEnd(node);
	}

	/**
	 * The declared type comes first, then the initializer, then the referenced variable path.
	 */
	@Override
	public void traverseAccessVariable(AccessVariable node) {
		actOnAccessVariableBegin(node);
		if (node.getDeclaredType() != null) {
			node.getDeclaredType().acceptWalker(this);
		}
		if (node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		if (node.getVarReference() != null) {
			node.getVarReference().acceptWalker(this);
		}
		actOnAccessVariableEnd(node);
	}

	@Override
	public void traverseAccuVariable(AccuVariable node) {
		actOnAccuVariableBegin(node);
		if (node.getDeclaredType() != null) {
			node.getDeclaredType().acceptWalker(this);
		}
		if (node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		actOnAccuVariableEnd(node);
	}

	/**
	 * The declared type comes first, then the initializer, then the IO location; mapped variables
	 * below follow the same order.
	 */
	@Override
	public void traverseExtensionVariable(ExtensionVariable node) {
		actOnExtensionVariableBegin(node);
		if (node.getDeclaredType() != null) {
			node.getDeclaredType().acceptWalker(this);
		}
		if (node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		if (node.getIOLocation() != null) {
			node.getIOLocation().acceptWalker(this);
		}
		actOnExtensionVariableEnd(node);
	}

	@Override
	public void traverseGlobalSymbolReference(GlobalSymbolReference node) {
		actOnGlobalSymbolReferenceBegin(node);
		if (node.getDeclaredType() != null) {
			node.getDeclaredType().acceptWalker(this);
		}
		actOnGlobalSymbolReferenceEnd(node);
	}

	@Override
	public void traverseInternalVariable(InternalVariable node) {
		actOnInternalVariableBegin(node);
		if (node.getDeclaredType() != null) {
			node.getDeclaredType().acceptWalker(this);
		}
		if (node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		actOnInternalVariableEnd(node);
	}

	@Override
	public void traverseMappedVariable(MappedVariable node) {
		actOnMappedVariableBegin(node);
		if (node.getDeclaredType() != null) {
			node.getDeclaredType().acceptWalker(this);
		}
		if (node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		if (node.getIOLocation() != null) {
			node.getIOLocation().acceptWalker(this);
		}
		actOnMappedVariableEnd(node);
	}

	/**
	 * Symbols are walked in list order; any VarBlock node in the list fires only its own pair of
	 * hooks.
	 */
	@Override
	public void traverseSymbolTable(SymbolTable node) {
		actOnSymbolTableBegin(node);
		if (node.getAllSymbols() != null) {
			walkAll(node.getAllSymbols());
		}
		actOnSymbolTableEnd(node);
	}

	/** A temporary variable is visited as the variable it is. */
	@Override
	public void traverseTemporaryVariable(TemporaryVariable node) {
		// Fires the Variable hooks, not a pair of its own. The node passed to them is still the
		// TemporaryVariable, so a hook can tell it apart with instanceof.
		traverseVariable(node);
	}

	/**
	 * Only the block's own hooks fire; nothing inside it is walked.
	 */
	@Override
	public void traverseVarBlock(VarBlock node) {
		actOnVarBlockBegin(node);
		actOnVarBlockEnd(node);
	}

	/**
	 * The declared type comes before the initializer, so the initializer's hooks run after the
	 * type's hooks.
	 */
	@Override
	public void traverseVariable(Variable node) {
		actOnVariableBegin(node);
		if (node.getDeclaredType() != null) {
			node.getDeclaredType().acceptWalker(this);
		}
		if (node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		actOnVariableEnd(node);
	}

	@Override
	public void traverseUnspecifiedIOLocation(UnspecifiedIOLocation node) {
		actOnUnspecifiedIOLocationBegin(node);
		actOnUnspecifiedIOLocationEnd(node);
	}

	/**
	 * The order is element type, index ranges, initializer. For ARRAY[1..3] OF INT the hooks of
	 * the range 1..3 run after those of the INT reference.
	 */
	@Override
	public void traverseArrayType(ArrayType node) {
		actOnArrayTypeBegin(node);
		if (node.getElementTypeReference() != null) {
			node.getElementTypeReference().acceptWalker(this);
		}
		if (node.getRanges() != null) {
			walkAll(node.getRanges());
		}
		if (node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		actOnArrayTypeEnd(node);
	}

	/**
	 * Elementary types walk only their initializer, and only when it is not null.
	 */
	@Override
	public void traverseBitType(BitType node) {
		actOnBitTypeBegin(node);
		if (node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		actOnBitTypeEnd(node);
	}

	@Override
	public void traverseDateAndTimeType(DateAndTimeType node) {
		actOnDateAndTimeTypeBegin(node);
		if (node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		actOnDateAndTimeTypeEnd(node);
	}

	@Override
	public void traverseDateType(DateType node) {
		actOnDateTypeBegin(node);
		if (node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		actOnDateTypeEnd(node);
	}

	@Override
	public void traverseEnumerationType(EnumerationType node) {
		actOnEnumerationTypeBegin(node);
		if (node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		actOnEnumerationTypeEnd(node);
	}

	@Override
	public void traverseIntegralType(IntegralType node) {
		actOnIntegralTypeBegin(node);
		if (node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		actOnIntegralTypeEnd(node);
	}

	/**
	 * A POU element is walked only through its type reference.
	 */
	@Override
	public void traversePouElement(PouElement node) {
		actOnPouElementBegin(node);
		if (node.getTypeReference() != null) {
			node.getTypeReference().acceptWalker(this);
		}
		actOnPouElementEnd(node);
	}

	/**
	 * The order is return type, elements, initializer.
	 */
	@Override
	public void traversePouType(PouType node) {
		actOnPouTypeBegin(node);
		if (node.getReturnType() != null) {
			node.getReturnType().acceptWalker(this);
		}
		if (node.getElementList() != null) {
			walkAll(node.getElementList());
		}
		if (node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		actOnPouTypeEnd(node);
	}

	@Override
	public void traverseRealType(RealType node) {
		actOnRealTypeBegin(node);
		if (node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		actOnRealTypeEnd(node);
	}

	/**
	 * The redefined base type is walked before the initializer of the redefinition.
	 */
	@Override
	public void traverseRedefinedType(RedefinedType node) {
		actOnRedefinedTypeBegin(node);
		if (node.getRedefinedType() != null) {
			node.getRedefinedType().acceptWalker(this);
		}
		if (node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		actOnRedefinedTypeEnd(node);
	}

	@Override
	public void traverseStringType(StringType node) {
		actOnStringTypeBegin(node);
		if (node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		actOnStringTypeEnd(node);
	}

	@Override
	public void traverseStructElement(StructElement node) {
		actOnStructElementBegin(node);
		if (node.getTypeReference() != null) {
			node.getTypeReference().acceptWalker(this);
		}
		actOnStructElementEnd(node);
	}

	@Override
	public void traverseStructType(StructType node) {
		actOnStructTypeBegin(node);
		if (node.getElements() != null) {
			walkAll(node.getElements());
		}
		if (node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		actOnStructTypeEnd(node);
	}

	/**
	 * The order is base type reference, subrange node, initializer: for INT(0..10) the INT
	 * reference is walked before the range 0..10.
	 */
	@Override
	public void traverseSubrangeType(SubrangeType node) {
		actOnSubrangeTypeBegin(node);
		if (node.getBaseTypeReference() != null) {
			node.getBaseTypeReference().acceptWalker(this);
		}
		if (node.getTypeSubrange() != null) {
			node.getTypeSubrange().acceptWalker(this);
		}
		if (node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		actOnSubrangeTypeEnd(node);
	}

	@Override
	public void traverseTimeOfDayType(TimeOfDayType node) {
		actOnTimeOfDayTypeBegin(node);
		if (node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		actOnTimeOfDayTypeEnd(node);
	}

	@Override
	public void traverseTimeType(TimeType node) {
		actOnTimeTypeBegin(node);
		if (node.getInitializer() != null) {
			node.getInitializer().acceptWalker(this);
		}
		actOnTimeTypeEnd(node);
	}

	/**
	 * A type block fires its own hooks only.
	 */
	@Override
	public void traverseTypeBlock(TypeBlock node) {
		actOnTypeBlockBegin(node);
		actOnTypeBlockEnd(node);
	}

	/**
	 * Types are walked in the order getAllTypes returns them; this is the first subtree that a
	 * walk started at the root reaches.
	 */
	@Override
	public void traverseTypeTable(TypeTable node) {
		actOnTypeTableBegin(node);
		if (node.getAllTypes() != null) {
			walkAll(node.getAllTypes());
		}
		actOnTypeTableEnd(node);
	}

}
