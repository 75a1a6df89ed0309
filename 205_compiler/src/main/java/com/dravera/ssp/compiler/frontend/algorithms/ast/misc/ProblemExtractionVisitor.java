/*
 * Gathers the problems recorded on the syntax tree's nodes into one list while AstStandardVisitor
 * walks the tree. Each overridden Begin hook passes its node to collect, which appends the node's
 * own problem list to allErrors. The list order is therefore the order in which the walk reaches
 * the nodes. The list is never cleared: one instance used for two walks returns both trees'
 * problems together, and a node reached twice has its problems added twice.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.frontend.algorithms.ast.AstStandardVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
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

import java.util.LinkedList;

/**
 * Walks the whole syntax tree and collects the problems recorded at its nodes, in walk order.
 */
public class ProblemExtractionVisitor extends AstStandardVisitor {

	/**
	 * Grows only through collect; nothing here removes entries or filters out duplicates.
	 */
	private final LinkedList<IProblem> allErrors = new LinkedList<IProblem>();

	/**
	 * The problems found so far; empty when the tree holds none.
	 */
	public LinkedList<IProblem> getAllErrors() {
		// Returns the live list, not a copy, so a caller's changes show up in later reads, and
		// collection that runs later appends to the list the caller already holds.
		return allErrors;
	}

	/**
	 * The single point where problems enter the list. A node kind that gets no override below adds
	 * nothing through this class, so a new node kind needs its own Begin hook that calls this
	 * method.
	 */
	private void collect(IAstNode node) {
		// LinkedList.addAll throws a NullPointerException on a null collection, so every node the
		// walk reaches must return a list from getErrors, empty when it has no problems.
		allErrors.addAll(node.getErrors());
	}

	@Override
	public void actOnAstBegin(Ast node) {
		// Problems attached to the Ast object itself enter here; without this hook they would be
		// missed even though the nodes inside the tree are covered.
		collect(node);
	}

	@Override
	public void actOnCommentBegin(Comment node) {
		// Comment nodes have problem lists too and are collected the same way as code.
		collect(node);
	}

	@Override
	public void actOnCodeFrameListBegin(CodeFrameList node) {
		// Code frames and the three graphical bodies below are each collected through a hook for
		// their own kind.
		collect(node);
	}

	@Override
	public void actOnFunctionBlockDiagramBegin(FunctionBlockDiagram node) {
		collect(node);
	}

	@Override
	public void actOnLadderDiagramBegin(LadderDiagram node) {
		collect(node);
	}

	@Override
	public void actOnSequentialFunctionChartBegin(SequentialFunctionChart node) {
		collect(node);
	}

	@Override
	public void actOnRangeBegin(Range node) {
		// Range nodes are collected as nodes of their own, so their problems appear as separate
		// entries next to those of the node that holds them.
		collect(node);
	}

	@Override
	public void actOnAssignmentStatementBegin(AssignmentStatement node) {
		// Collected at Begin: for x := 1 + y, if the walk reaches the assignment, then the binary
		// expression, then its operands, the assignment's problems come first in the list.
		collect(node);
	}

	@Override
	public void actOnParameterAssignmentBegin(ParameterAssignment node) {
		collect(node);
	}

	/**
	 * Program-configuration and task parameter assignments are separate kinds from
	 * ParameterAssignment, so each needs its own hook for its problems to be gathered.
	 */
	@Override
	public void actOnProgramConfigParameterAssignmentBegin(ProgramConfigParameterAssignment node) {
		collect(node);
	}

	@Override
	public void actOnTaskParameterAssignmentBegin(TaskParameterAssignment node) {
		collect(node);
	}

	@Override
	public void actOnBinaryExpressionBegin(BinaryExpression node) {
		// Each expression form has its own hook; a problem on an operand shows up once for the
		// operand node and is not merged into the enclosing expression's entries.
		collect(node);
	}

	@Override
	public void actOnConversionExpressionBegin(ConversionExpression node) {
		collect(node);
	}

	@Override
	public void actOnFunctionCallExpressionBegin(FunctionCallExpression node) {
		collect(node);
	}

	@Override
	public void actOnOperandExpressionBegin(OperandExpression node) {
		collect(node);
	}

	@Override
	public void actOnUnaryExpressionBegin(UnaryExpression node) {
		collect(node);
	}

	@Override
	public void actOnAddTimeDurationBegin(AddTimeDuration node) {
		// The time-duration arithmetic nodes are separate kinds from AddOperator, SubOperator,
		// MulOperator, DivOperator and ModOperator below, so both sets need hooks of their own.
		collect(node);
	}

	@Override
	public void actOnDivTimeDurationBegin(DivTimeDuration node) {
		collect(node);
	}

	@Override
	public void actOnModTimeDurationBegin(ModTimeDuration node) {
		collect(node);
	}

	@Override
	public void actOnMulTimeDurationBegin(MulTimeDuration node) {
		collect(node);
	}

	@Override
	public void actOnSubTimeDurationBegin(SubTimeDuration node) {
		collect(node);
	}

	@Override
	public void actOnDateAndTimeLiteralBegin(DateAndTimeLiteral node) {
		// Every literal kind is listed one by one; a literal kind left without a hook would add
		// none of its problems here.
		collect(node);
	}

	@Override
	public void actOnDateLiteralBegin(DateLiteral node) {
		collect(node);
	}

	@Override
	public void actOnEnumLiteralBegin(EnumLiteral node) {
		collect(node);
	}

	@Override
	public void actOnFloatLiteralBegin(FloatLiteral node) {
		collect(node);
	}

	@Override
	public void actOnIntegerLiteralBegin(IntegerLiteral node) {
		collect(node);
	}

	@Override
	public void actOnStringLiteralBegin(StringLiteral node) {
		collect(node);
	}

	@Override
	public void actOnTimeLiteralBegin(TimeLiteral node) {
		collect(node);
	}

	@Override
	public void actOnTimeOfDayLiteralBegin(TimeOfDayLiteral node) {
		collect(node);
	}

	@Override
	public void actOnAddOperatorBegin(AddOperator node) {
		// Operators are nodes of their own, apart from the expressions and instructions that use
		// them, so their problems get their own entries.
		collect(node);
	}

	@Override
	public void actOnAndOperatorBegin(AndOperator node) {
		collect(node);
	}

	@Override
	public void actOnDivOperatorBegin(DivOperator node) {
		collect(node);
	}

	@Override
	public void actOnEqOperatorBegin(EqOperator node) {
		collect(node);
	}

	@Override
	public void actOnExptOperatorBegin(ExptOperator node) {
		collect(node);
	}

	@Override
	public void actOnGeOperatorBegin(GeOperator node) {
		collect(node);
	}

	@Override
	public void actOnGtOperatorBegin(GtOperator node) {
		collect(node);
	}

	@Override
	public void actOnLDOperatorBegin(LDOperator node) {
		// LD, ST, S and R are operator nodes like the arithmetic ones and are collected the same
		// way.
		collect(node);
	}

	@Override
	public void actOnLeOperatorBegin(LeOperator node) {
		collect(node);
	}

	@Override
	public void actOnLtOperatorBegin(LtOperator node) {
		collect(node);
	}

	@Override
	public void actOnModOperatorBegin(ModOperator node) {
		collect(node);
	}

	@Override
	public void actOnMulOperatorBegin(MulOperator node) {
		collect(node);
	}

	@Override
	public void actOnNeOperatorBegin(NeOperator node) {
		collect(node);
	}

	@Override
	public void actOnNotOperatorBegin(NotOperator node) {
		collect(node);
	}

	@Override
	public void actOnOrOperatorBegin(OrOperator node) {
		collect(node);
	}

	@Override
	public void actOnROperatorBegin(ROperator node) {
		collect(node);
	}

	@Override
	public void actOnSOperatorBegin(SOperator node) {
		collect(node);
	}

	@Override
	public void actOnSTOperatorBegin(STOperator node) {
		collect(node);
	}

	@Override
	public void actOnSubOperatorBegin(SubOperator node) {
		collect(node);
	}

	@Override
	public void actOnUnaryMinusOperatorBegin(UnaryMinusOperator node) {
		collect(node);
	}

	@Override
	public void actOnUnaryPlusOperatorBegin(UnaryPlusOperator node) {
		collect(node);
	}

	@Override
	public void actOnXorOperatorBegin(XorOperator node) {
		collect(node);
	}

	@Override
	public void actOnFunctionReferenceBegin(FunctionReference node) {
		// References and their segments are collected separately, so a problem recorded on one
		// segment of a.b[1] keeps its own entry next to those of the whole reference.
		collect(node);
	}

	@Override
	public void actOnIndexReferenceSegmentBegin(IndexReferenceSegment node) {
		collect(node);
	}

	@Override
	public void actOnNamedReferenceSegmentBegin(NamedReferenceSegment node) {
		collect(node);
	}

	@Override
	public void actOnParameterReferenceBegin(ParameterReference node) {
		collect(node);
	}

	@Override
	public void actOnPouReferenceBegin(PouReference node) {
		collect(node);
	}

	@Override
	public void actOnTypeReferenceBegin(TypeReference node) {
		collect(node);
	}

	@Override
	public void actOnTypeReferenceSegmentBegin(TypeReferenceSegment node) {
		collect(node);
	}

	@Override
	public void actOnVariableReferenceBegin(VariableReference node) {
		collect(node);
	}

	@Override
	public void actOnEmptyInstructionBegin(EmptyInstruction node) {
		// Each instruction-list node kind, including empty instructions and jump labels, is
		// collected through its own hook.
		collect(node);
	}

	@Override
	public void actOnExpressionInstructionBegin(ExpressionInstruction node) {
		collect(node);
	}

	@Override
	public void actOnFBCallInstructionBegin(FBCallInstruction node) {
		collect(node);
	}

	@Override
	public void actOnFunctionCallInstructionBegin(FunctionCallInstruction node) {
		collect(node);
	}

	/**
	 * The instruction list as a whole is a node too, so problems recorded on it enter apart from
	 * those of its instructions.
	 */
	@Override
	public void actOnInstructionListBegin(InstructionList node) {
		collect(node);
	}

	@Override
	public void actOnJumpInstructionBegin(JumpInstruction node) {
		collect(node);
	}

	@Override
	public void actOnJumpLabelBegin(JumpLabel node) {
		collect(node);
	}

	@Override
	public void actOnReturnInstructionBegin(ReturnInstruction node) {
		collect(node);
	}

	@Override
	public void actOnSimpleInstructionBegin(SimpleInstruction node) {
		collect(node);
	}

	@Override
	public void actOnCaseBranchBegin(CaseBranch node) {
		// Case and if branches are collected apart from the statements that hold them, so a
		// branch's problems sit next to, not inside, its statement's entries.
		collect(node);
	}

	@Override
	public void actOnCaseStatementBegin(CaseStatement node) {
		collect(node);
	}

	@Override
	public void actOnEmptyStatementBegin(EmptyStatement node) {
		collect(node);
	}

	@Override
	public void actOnExitStatementBegin(ExitStatement node) {
		collect(node);
	}

	@Override
	public void actOnFBCallStatementBegin(FBCallStatement node) {
		collect(node);
	}

	@Override
	public void actOnForStatementBegin(ForStatement node) {
		collect(node);
	}

	@Override
	public void actOnIfBranchBegin(IfBranch node) {
		collect(node);
	}

	@Override
	public void actOnIfStatementBegin(IfStatement node) {
		collect(node);
	}

	@Override
	public void actOnRepeatStatementBegin(RepeatStatement node) {
		collect(node);
	}

	@Override
	public void actOnReturnStatementBegin(ReturnStatement node) {
		collect(node);
	}

	@Override
	public void actOnStatementListBegin(StatementList node) {
		// Statement lists are collected as nodes of their own, in addition to the statements they
		// hold.
		collect(node);
	}

	@Override
	public void actOnWhileStatementBegin(WhileStatement node) {
		collect(node);
	}

	@Override
	public void actOnArrayInitializerBegin(ArrayInitializer node) {
		// Initializer nodes get hooks for each kind, so problems on a single value in an
		// initializer are entries of their own, next to those of the whole initializer.
		collect(node);
	}

	@Override
	public void actOnInitializerValueBegin(InitializerValue node) {
		collect(node);
	}

	@Override
	public void actOnRepeatInitializerBegin(RepeatInitializer node) {
		collect(node);
	}

	@Override
	public void actOnSingleElementInitializerBegin(SingleElementInitializer node) {
		collect(node);
	}

	@Override
	public void actOnStructureElementInitializerBegin(StructureElementInitializer node) {
		collect(node);
	}

	@Override
	public void actOnStructureInitializerBegin(StructureInitializer node) {
		collect(node);
	}

	@Override
	public void actOnIec61131FunctionBegin(Iec61131Function node) {
		// Functions, function blocks and programs are collected through separate hooks, and the
		// POU table holding them has its own hook.
		collect(node);
	}

	@Override
	public void actOnIec61131FunctionBlockBegin(Iec61131FunctionBlock node) {
		collect(node);
	}

	@Override
	public void actOnIec61131ProgramBegin(Iec61131Program node) {
		collect(node);
	}

	@Override
	public void actOnPouTableBegin(PouTable node) {
		collect(node);
	}

	@Override
	public void actOnGlobalSymbolTableBegin(GlobalSymbolTable node) {
		// The global symbol table is collected as one node through its own hook.
		collect(node);
	}

	@Override
	public void actOnSoftwareConfigurationBegin(ISoftwareConfig node) {
		// The parameter is the ISoftwareConfig interface; passing it to collect compiles only
		// because it is also an IAstNode, so its problems come from getErrors like any other node.
		collect(node);
	}

	@Override
	public void actOnResourceDeclarationBegin(Iec61131ResourceDeclaration node) {
		collect(node);
	}

	@Override
	public void actOnInstanceInitializerBegin(InstanceInitializer node) {
		collect(node);
	}

	@Override
	public void actOnProgramConfigurationBegin(ProgramConfiguration node) {
		collect(node);
	}

	@Override
	public void actOnTaskConfigurationBegin(TaskConfiguration node) {
		collect(node);
	}

	@Override
	public void actOnAccessVariableBegin(AccessVariable node) {
		// Each kind of variable has its own hook; a variable node's problems are added only when
		// the walk reaches it through one of these hooks.
		collect(node);
	}

	@Override
	public void actOnAccuVariableBegin(AccuVariable node) {
		collect(node);
	}

	@Override
	public void actOnExtensionVariableBegin(ExtensionVariable node) {
		collect(node);
	}

	@Override
	public void actOnGlobalSymbolReferenceBegin(GlobalSymbolReference node) {
		collect(node);
	}

	@Override
	public void actOnInternalVariableBegin(InternalVariable node) {
		collect(node);
	}

	@Override
	public void actOnMappedVariableBegin(MappedVariable node) {
		collect(node);
	}

	@Override
	public void actOnSymbolTableBegin(SymbolTable node) {
		// Symbol tables and var blocks are collected as nodes in addition to the variables they
		// hold.
		collect(node);
	}

	@Override
	public void actOnVarBlockBegin(VarBlock node) {
		collect(node);
	}

	@Override
	public void actOnVariableBegin(Variable node) {
		collect(node);
	}

	@Override
	public void actOnUnspecifiedIOLocationBegin(UnspecifiedIOLocation node) {
		// An unspecified I/O location is a node of its own, so its problems are separate from the
		// variable that carries it.
		collect(node);
	}

	@Override
	public void actOnArrayTypeBegin(ArrayType node) {
		// Each type kind is collected through its own hook, so problems recorded on a declared
		// type are listed wherever the walk reaches that type.
		collect(node);
	}

	@Override
	public void actOnBitTypeBegin(BitType node) {
		collect(node);
	}

	@Override
	public void actOnDateAndTimeTypeBegin(DateAndTimeType node) {
		collect(node);
	}

	@Override
	public void actOnDateTypeBegin(DateType node) {
		collect(node);
	}

	@Override
	public void actOnEnumerationTypeBegin(EnumerationType node) {
		collect(node);
	}

	@Override
	public void actOnIntegralTypeBegin(IntegralType node) {
		collect(node);
	}

	@Override
	public void actOnPouElementBegin(PouElement node) {
		collect(node);
	}

	@Override
	public void actOnPouTypeBegin(PouType node) {
		collect(node);
	}

	@Override
	public void actOnRealTypeBegin(RealType node) {
		collect(node);
	}

	@Override
	public void actOnRedefinedTypeBegin(RedefinedType node) {
		collect(node);
	}

	@Override
	public void actOnStringTypeBegin(StringType node) {
		collect(node);
	}

	@Override
	public void actOnStructElementBegin(StructElement node) {
		// Struct elements are collected apart from their struct type, and POU elements apart from
		// their POU type.
		collect(node);
	}

	@Override
	public void actOnStructTypeBegin(StructType node) {
		collect(node);
	}

	@Override
	public void actOnSubrangeTypeBegin(SubrangeType node) {
		collect(node);
	}

	@Override
	public void actOnTimeOfDayTypeBegin(TimeOfDayType node) {
		collect(node);
	}

	@Override
	public void actOnTimeTypeBegin(TimeType node) {
		collect(node);
	}

	@Override
	public void actOnTypeBlockBegin(TypeBlock node) {
		// Type blocks and the type table are nodes too, so their own problems are collected apart
		// from those of the types they hold.
		collect(node);
	}

	@Override
	public void actOnTypeTableBegin(TypeTable node) {
		collect(node);
	}
}
