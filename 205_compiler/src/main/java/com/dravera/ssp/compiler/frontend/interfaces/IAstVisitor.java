/*
 * Declares the callbacks that code walking the syntax tree calls, one Begin and one End hook for
 * each kind of node. The node kinds run from the Ast root and the POUs through symbols,
 * initializers, statement and instruction bodies, expressions, literals, operators, references,
 * types and the software configuration. It also declares hasError and reset, which work on the
 * visitor's own state. Every hook returns void and takes the node it fires for, so an
 * implementation keeps its results in its own fields or writes them into the nodes it is handed.
 * None of the methods has a default body, so each implementing class must provide all of them.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Comment;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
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
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IoVariableReference;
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
import com.dravera.ssp.compiler.frontend.model.ast.symbols.VarBlock;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.locations.UnspecifiedIOLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.BitType;
import com.dravera.ssp.compiler.frontend.model.ast.types.DateAndTimeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.DateType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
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
 * The hooks a visitor gets around each syntax tree node: actOn...Begin before the node's children
 * are walked, actOn...End after them.
 */
public interface IAstVisitor {

	/**
	 * Takes no node, so the answer comes from state the implementation keeps across the callbacks.
	 * A caller can read it once the hooks have run to learn whether any of them recorded an error.
	 */
	boolean hasError();

	/**
	 * Neither takes a node nor returns anything, so whatever it restores lives in the
	 * implementation's own fields. What exactly it clears, and whether hasError reports false
	 * afterwards, is decided by each implementation.
	 */
	void reset();

	/**
	 * For a walk started at the root, this Begin comes before every other node hook, so an
	 * implementation can set up the state the whole walk shares here.
	 */
	void actOnAstBegin(Ast ast);

	/**
	 * For a walk started at the root, this End comes after every other node hook, so it is where
	 * an implementation can act on everything it has gathered.
	 */
	void actOnAstEnd(Ast ast);

	/**
	 * Functions, function blocks and programs each get their own pair. A visitor that must treat
	 * all POUs alike has to repeat that handling in the three Begin hooks and again in the three
	 * End hooks.
	 */
	void actOnIec61131FunctionBegin(Iec61131Function iec61131Function);

	/**
	 * Closes the function's pair; work opened per POU in the Begin hook, such as a scope, can be
	 * closed here once the function's children are done.
	 */
	void actOnIec61131FunctionEnd(Iec61131Function iec61131Function);

	void actOnIec61131FunctionBlockBegin(Iec61131FunctionBlock iec61131FunctionBlock);

	void actOnIec61131FunctionBlockEnd(Iec61131FunctionBlock iec61131FunctionBlock);

	void actOnIec61131ProgramBegin(Iec61131Program iec61131Program);

	void actOnIec61131ProgramEnd(Iec61131Program iec61131Program);

	/**
	 * Plain variables and each special kind after them (internal, mapped, extension, global symbol
	 * reference and access variables) have separate pairs. Each pair's argument type is the
	 * concrete class, so a hook gets the specific kind without a cast.
	 */
	void actOnVariableBegin(Variable variable);

	void actOnVariableEnd(Variable variable);

	void actOnInternalVariableBegin(InternalVariable internalVariable);

	void actOnInternalVariableEnd(InternalVariable internalVariable);

	void actOnMappedVariableBegin(MappedVariable mappedVariable);

	void actOnMappedVariableEnd(MappedVariable mappedVariable);

	void actOnExtensionVariableBegin(ExtensionVariable extensionVariable);

	void actOnExtensionVariableEnd(ExtensionVariable extensionVariable);

	void actOnGlobalSymbolReferenceBegin(GlobalSymbolReference globalSymbolReference);

	void actOnGlobalSymbolReferenceEnd(GlobalSymbolReference globalSymbolReference);

	void actOnAccessVariableBegin(AccessVariable accessVariable);

	void actOnAccessVariableEnd(AccessVariable accessVariable);

	/**
	 * An I/O location that is not specified has its own pair, apart from the I/O variable
	 * reference pair that follows.
	 */
	void actOnUnspecifiedIOLocationBegin(UnspecifiedIOLocation unspecifiedIOLocation);

	void actOnUnspecifiedIOLocationEnd(UnspecifiedIOLocation unspecifiedIOLocation);

	void actOnIoVariableReferenceBegin(IoVariableReference ioVariableReference);

	void actOnIoVariableReferenceEnd(IoVariableReference ioVariableReference);

	/**
	 * The type, POU, symbol and global symbol tables each have a pair. Their Begin comes before
	 * any entry of the table is visited and their End after all entries, so an implementation can
	 * open a table-wide scope in one and close it in the other.
	 */
	void actOnTypeTableBegin(TypeTable typeTable);

	void actOnTypeTableEnd(TypeTable typeTable);

	void actOnPouTableBegin(PouTable pouTable);

	void actOnPouTableEnd(PouTable pouTable);

	void actOnSymbolTableBegin(SymbolTable symbolTable);

	void actOnSymbolTableEnd(SymbolTable symbolTable);

	void actOnGlobalSymbolTableBegin(GlobalSymbolTable globalSymbolTable);

	void actOnGlobalSymbolTableEnd(GlobalSymbolTable globalSymbolTable);

	/**
	 * Six initializer kinds have pairs: single element, array, repeat, structure, structure
	 * element and initializer value. None of the hooks is shared between kinds, so a visitor that
	 * evaluates initial values must handle each of them.
	 */
	void actOnSingleElementInitializerBegin(SingleElementInitializer singleElementInitializer);

	void actOnSingleElementInitializerEnd(SingleElementInitializer singleElementInitializer);

	void actOnArrayInitializerBegin(ArrayInitializer arrayInitializer);

	void actOnArrayInitializerEnd(ArrayInitializer arrayInitializer);

	void actOnRepeatInitializerBegin(RepeatInitializer repeatInitializer);

	void actOnRepeatInitializerEnd(RepeatInitializer repeatInitializer);

	void actOnStructureInitializerBegin(StructureInitializer structureInitializer);

	void actOnStructureInitializerEnd(StructureInitializer structureInitializer);

	void actOnStructureElementInitializerBegin(StructureElementInitializer structureElementInitializer);

	void actOnStructureElementInitializerEnd(StructureElementInitializer structureElementInitializer);

	void actOnInitializerValueBegin(InitializerValue initializerValue);

	void actOnInitializerValueEnd(InitializerValue initializerValue);

	/**
	 * A list of code frames gets a pair of its own, so work that spans all frames can start before
	 * the first and end after the last.
	 */
	void actOnCodeFrameListBegin(CodeFrameList codeFrameList);

	void actOnCodeFrameListEnd(CodeFrameList codeFrameList);

	/**
	 * The S, R and ST operator classes come from the operators package but are declared here,
	 * before the bodies; their place in the interface has no effect on when they are called.
	 */
	void actOnSOperatorBegin(SOperator sOperator);

	void actOnSOperatorEnd(SOperator sOperator);

	void actOnROperatorBegin(ROperator rOperator);

	void actOnROperatorEnd(ROperator rOperator);

	void actOnSTOperatorBegin(STOperator stOperator);

	void actOnSTOperatorEnd(STOperator stOperator);

	/**
	 * Statement lists and instruction lists are separate node types with separate pairs. Code that
	 * must treat both kinds of body alike has to implement both pairs.
	 */
	void actOnStatementListBegin(StatementList statementList);

	void actOnStatementListEnd(StatementList statementList);

	void actOnInstructionListBegin(InstructionList instructionList);

	void actOnInstructionListEnd(InstructionList instructionList);

	/**
	 * Each instruction kind in an instruction list has its own pair: empty, expression, function
	 * block call, function call, simple, jump and return. Jump labels follow with a pair of their
	 * own.
	 */
	void actOnEmptyInstructionBegin(EmptyInstruction emptyInstruction);

	void actOnEmptyInstructionEnd(EmptyInstruction emptyInstruction);

	void actOnExpressionInstructionBegin(ExpressionInstruction expressionInstruction);

	void actOnExpressionInstructionEnd(ExpressionInstruction expressionInstruction);

	void actOnFBCallInstructionBegin(FBCallInstruction fbCallInstruction);

	void actOnFBCallInstructionEnd(FBCallInstruction fbCallInstruction);

	void actOnFunctionCallInstructionBegin(FunctionCallInstruction functionCallInstruction);

	void actOnFunctionCallInstructionEnd(FunctionCallInstruction functionCallInstruction);

	void actOnSimpleInstructionBegin(SimpleInstruction simpleInstruction);

	void actOnSimpleInstructionEnd(SimpleInstruction simpleInstruction);

	void actOnJumpInstructionBegin(JumpInstruction jumpInstruction);

	void actOnJumpInstructionEnd(JumpInstruction jumpInstruction);

	void actOnReturnInstructionBegin(ReturnInstruction returnInstruction);

	void actOnReturnInstructionEnd(ReturnInstruction returnInstruction);

	/**
	 * Jump labels have a pair apart from the jump instructions, so an implementation can collect
	 * labels in one pair and look them up in the other.
	 */
	void actOnJumpLabelBegin(JumpLabel jumpLabel);

	void actOnJumpLabelEnd(JumpLabel jumpLabel);

	/**
	 * Ladder diagram, function block diagram and sequential function chart bodies each get a pair,
	 * the same way the statement list and the instruction list do.
	 */
	void actOnLadderDiagramBegin(LadderDiagram ladderDiagram);

	void actOnLadderDiagramEnd(LadderDiagram ladderDiagram);

	void actOnFunctionBlockDiagramBegin(FunctionBlockDiagram functionBlockDiagram);

	void actOnFunctionBlockDiagramEnd(FunctionBlockDiagram functionBlockDiagram);

	void actOnSequentialFunctionChartBegin(SequentialFunctionChart sequentialFunctionChart);

	void actOnSequentialFunctionChartEnd(SequentialFunctionChart sequentialFunctionChart);

	/**
	 * The structured text statements follow: case with its branches, empty, exit, for, if with its
	 * branches, repeat and while. Case and if branches have pairs apart from their statements, so
	 * work done per branch can go in the branch hooks.
	 */
	void actOnCaseBranchBegin(CaseBranch caseBranch);

	void actOnCaseBranchEnd(CaseBranch caseBranch);

	void actOnCaseStatementBegin(CaseStatement caseStatement);

	void actOnCaseStatementEnd(CaseStatement caseStatement);

	void actOnEmptyStatementBegin(EmptyStatement emptyStatement);

	void actOnEmptyStatementEnd(EmptyStatement emptyStatement);

	void actOnExitStatementBegin(ExitStatement exitStatement);

	void actOnExitStatementEnd(ExitStatement exitStatement);

	void actOnForStatementBegin(ForStatement forStatement);

	void actOnForStatementEnd(ForStatement forStatement);

	void actOnIfStatementBegin(IfStatement ifStatement);

	void actOnIfStatementEnd(IfStatement ifStatement);

	void actOnIfBranchBegin(IfBranch ifBranch);

	void actOnIfBranchEnd(IfBranch ifBranch);

	void actOnRepeatStatementBegin(RepeatStatement repeatStatement);

	void actOnRepeatStatementEnd(RepeatStatement repeatStatement);

	void actOnWhileStatementBegin(WhileStatement whileStatement);

	void actOnWhileStatementEnd(WhileStatement whileStatement);

	/**
	 * Ranges get their own pair, separate from the subrange type pair among the types below.
	 */
	void actOnRangeBegin(Range range);

	void actOnRangeEnd(Range range);

	/**
	 * ParameterAssignment is also the argument type of actOnTaskConfigParam and
	 * actOnProgramConfigParam. The argument's type alone therefore does not tell which of these
	 * three pairs fired, and an implementation that treats them differently relies on the hook the
	 * walker chose.
	 */
	void actOnParameterAssignmentBegin(ParameterAssignment parameterAssign);

	void actOnParameterAssignmentEnd(ParameterAssignment parameterAssign);

	/**
	 * In the task and program configuration assignment pairs, End is declared before Begin.
	 * Declaration order has no effect in Java, so the two are called in the same order as every
	 * other pair.
	 */
	void actOnTaskParameterAssignmentEnd(TaskParameterAssignment taskParameterAssignment);

	void actOnTaskParameterAssignmentBegin(TaskParameterAssignment taskParameterAssignment);

	void actOnProgramConfigParameterAssignmentEnd(ProgramConfigParameterAssignment programConfigParameterAssignment);

	void actOnProgramConfigParameterAssignmentBegin(ProgramConfigParameterAssignment programConfigParameterAssignment);

	/**
	 * Assignment statements have their own pair, apart from the parameter assignment pairs above.
	 */
	void actOnAssignmentStatementBegin(AssignmentStatement assignmentStatement);

	void actOnAssignmentStatementEnd(AssignmentStatement assignmentStatement);

	/**
	 * Binary, unary, operand and function call expressions have their own pairs. Operators have
	 * separate pairs further down, and conversion expressions have theirs at the end of the
	 * interface.
	 */
	void actOnBinaryExpressionBegin(BinaryExpression binaryExpression);

	void actOnBinaryExpressionEnd(BinaryExpression binaryExpression);

	void actOnUnaryExpressionBegin(UnaryExpression unaryExpression);

	void actOnUnaryExpressionEnd(UnaryExpression unaryExpression);

	void actOnOperandExpressionBegin(OperandExpression operandExpression);

	void actOnOperandExpressionEnd(OperandExpression operandExpression);

	void actOnFunctionCallExpressionBegin(FunctionCallExpression functionCallExpression);

	void actOnFunctionCallExpressionEnd(FunctionCallExpression functionCallExpression);

	/**
	 * Literal pairs are split by literal kind. The enum, integer, float, string and time literals
	 * are here; the date, date-and-time and time-of-day literals come later, after the comment
	 * pair.
	 */
	void actOnEnumLiteralBegin(EnumLiteral enumLiteral);

	void actOnEnumLiteralEnd(EnumLiteral enumLiteral);

	void actOnIntegerLiteralBegin(IntegerLiteral integerLiteral);

	void actOnIntegerLiteralEnd(IntegerLiteral integerLiteral);

	void actOnFloatLiteralBegin(FloatLiteral floatLiteral);

	void actOnFloatLiteralEnd(FloatLiteral floatLiteral);

	void actOnStringLiteralBegin(StringLiteral stringLiteral);

	void actOnStringLiteralEnd(StringLiteral stringLiteral);

	void actOnTimeLiteralBegin(TimeLiteral timeLiteral);

	void actOnTimeLiteralEnd(TimeLiteral timeLiteral);

	/**
	 * Add, sub, mul, div and mod on time durations have pairs apart from AddOperator and the other
	 * arithmetic operators. A visitor that handles arithmetic must cover both sets.
	 */
	void actOnAddOperatorBegin(AddOperator addOperator);

	void actOnAddOperatorEnd(AddOperator addOperator);

	void actOnAddTimeDurationBegin(AddTimeDuration addTimeDuration);

	void actOnAddTimeDurationEnd(AddTimeDuration addTimeDuration);

	void actOnDivTimeDurationBegin(DivTimeDuration divTimeDuration);

	void actOnDivTimeDurationEnd(DivTimeDuration divTimeDuration);

	void actOnModTimeDurationBegin(ModTimeDuration modTimeDuration);

	void actOnModTimeDurationEnd(ModTimeDuration modTimeDuration);

	void actOnMulTimeDurationBegin(MulTimeDuration mulTimeDuration);

	void actOnMulTimeDurationEnd(MulTimeDuration mulTimeDuration);

	void actOnSubTimeDurationBegin(SubTimeDuration subTimeDuration);

	void actOnSubTimeDurationEnd(SubTimeDuration subTimeDuration);

	/**
	 * Each logical, comparison and arithmetic operator class has its own pair, and unary plus and
	 * unary minus are split the same way. The argument names of the comparison hooks spell out the
	 * operator, such as greaterEqualsOperator for GeOperator.
	 */
	void actOnAndOperatorBegin(AndOperator andOperator);

	void actOnAndOperatorEnd(AndOperator andOperator);

	void actOnDivOperatorBegin(DivOperator divOperator);

	void actOnDivOperatorEnd(DivOperator divOperator);

	void actOnEqOperatorBegin(EqOperator equalsOperator);

	void actOnEqOperatorEnd(EqOperator equalsOperator);

	void actOnExptOperatorBegin(ExptOperator exptOperator);

	void actOnExptOperatorEnd(ExptOperator exptOperator);

	void actOnGeOperatorBegin(GeOperator greaterEqualsOperator);

	void actOnGeOperatorEnd(GeOperator greaterEqualsOperator);

	void actOnGtOperatorBegin(GtOperator greaterThanOperator);

	void actOnGtOperatorEnd(GtOperator greaterThanOperator);

	void actOnLDOperatorBegin(LDOperator ldOperator);

	void actOnLDOperatorEnd(LDOperator ldOperator);

	void actOnLeOperatorBegin(LeOperator lessEqualsOperator);

	void actOnLeOperatorEnd(LeOperator lessEqualsOperator);

	void actOnLtOperatorBegin(LtOperator lessThanOperator);

	void actOnLtOperatorEnd(LtOperator lessThanOperator);

	void actOnModOperatorBegin(ModOperator modOperator);

	void actOnModOperatorEnd(ModOperator modOperator);

	void actOnMulOperatorBegin(MulOperator mulOperator);

	void actOnMulOperatorEnd(MulOperator mulOperator);

	void actOnNeOperatorBegin(NeOperator notEqualsOperator);

	void actOnNeOperatorEnd(NeOperator notEqualsOperator);

	void actOnNotOperatorBegin(NotOperator notOperator);

	void actOnNotOperatorEnd(NotOperator notOperator);

	void actOnOrOperatorBegin(OrOperator orOperator);

	void actOnOrOperatorEnd(OrOperator orOperator);

	void actOnUnaryPlusOperatorBegin(UnaryPlusOperator unaryPlusOperator);

	void actOnUnaryPlusOperatorEnd(UnaryPlusOperator unaryPlusOperator);

	void actOnUnaryMinusOperatorBegin(UnaryMinusOperator unaryMinusOperator);

	void actOnUnaryMinusOperatorEnd(UnaryMinusOperator unaryMinusOperator);

	void actOnSubOperatorBegin(SubOperator subOperator);

	void actOnSubOperatorEnd(SubOperator subOperator);

	void actOnXorOperatorBegin(XorOperator xorOperator);

	void actOnXorOperatorEnd(XorOperator xorOperator);

	/**
	 * AccuVariable comes from the symbols package, yet its pair sits here among the operators and
	 * references; as with every pair, where it is declared does not change when it is called.
	 */
	void actOnAccuVariableBegin(AccuVariable accuVariable);

	void actOnAccuVariableEnd(AccuVariable accuVariable);

	/**
	 * References are split into variable, parameter, POU, function and type references, each with
	 * its own pair. Their segments have separate pairs for index, named and type segments, so
	 * per-segment work does not go in the reference hooks.
	 */
	void actOnVariableReferenceBegin(VariableReference variableReference);

	void actOnVariableReferenceEnd(VariableReference variableReference);

	void actOnParameterReferenceBegin(ParameterReference parameterReference);

	void actOnParameterReferenceEnd(ParameterReference parameterReference);

	void actOnPouReferenceBegin(PouReference pouReference);

	void actOnPouReferenceEnd(PouReference pouReference);

	void actOnFunctionReferenceBegin(FunctionReference functionReference);

	void actOnFunctionReferenceEnd(FunctionReference functionReference);

	void actOnTypeReferenceBegin(TypeReference typeReference);

	void actOnTypeReferenceEnd(TypeReference typeReference);

	void actOnIndexReferenceSegmentBegin(IndexReferenceSegment indexReferenceSegment);

	void actOnIndexReferenceSegmentEnd(IndexReferenceSegment indexReferenceSegment);

	void actOnNamedReferenceSegmentBegin(NamedReferenceSegment namedReferenceSegment);

	void actOnNamedReferenceSegmentEnd(NamedReferenceSegment namedReferenceSegment);

	void actOnTypeReferenceSegmentBegin(TypeReferenceSegment typeReferenceSegment);

	void actOnTypeReferenceSegmentEnd(TypeReferenceSegment typeReferenceSegment);

	/**
	 * Function block call and return statements have pairs apart from the statement group above.
	 * Every hook in the interface has its own name, so a declaration can be moved without changing
	 * which one a walker calls.
	 */
	void actOnFBCallStatementBegin(FBCallStatement fbCallSt);

	void actOnFBCallStatementEnd(FBCallStatement fbCallSt);

	void actOnReturnStatementBegin(ReturnStatement returnStatement);

	void actOnReturnStatementEnd(ReturnStatement returnStatement);

	/**
	 * Variable blocks have a pair apart from the symbol table and the variables they hold.
	 */
	void actOnVarBlockBegin(VarBlock varBlock);

	void actOnVarBlockEnd(VarBlock varBlock);

	/**
	 * Each type class has its own pair: array, date-and-time, date, enumeration, integral, bit,
	 * POU, real, redefined, string, struct, subrange, time-of-day and time. A visitor that maps
	 * every type must implement all of these pairs.
	 */
	void actOnArrayTypeBegin(ArrayType arrayType);

	void actOnArrayTypeEnd(ArrayType arrayType);

	void actOnDateAndTimeTypeBegin(DateAndTimeType dateAndTimeType);

	void actOnDateAndTimeTypeEnd(DateAndTimeType dateAndTimeType);

	void actOnDateTypeBegin(DateType dateType);

	void actOnDateTypeEnd(DateType dateType);

	void actOnEnumerationTypeBegin(EnumerationType enumerationType);

	void actOnEnumerationTypeEnd(EnumerationType enumerationType);

	void actOnIntegralTypeBegin(IntegralType integralType);

	void actOnIntegralTypeEnd(IntegralType integralType);

	void actOnBitTypeBegin(BitType bitType);

	void actOnBitTypeEnd(BitType bitType);

	void actOnPouTypeBegin(PouType pouType);

	void actOnPouTypeEnd(PouType pouType);

	void actOnRealTypeBegin(RealType realType);

	void actOnRealTypeEnd(RealType realType);

	void actOnRedefinedTypeBegin(RedefinedType redefinedType);

	void actOnRedefinedTypeEnd(RedefinedType redefinedType);

	void actOnStringTypeBegin(StringType stringType);

	void actOnStringTypeEnd(StringType stringType);

	/**
	 * The elements of struct, enum and POU types have pairs of their own, separate from the pair
	 * of the type that holds them.
	 */
	void actOnStructElementBegin(StructElement structElement);

	void actOnStructElementEnd(StructElement structElement);

	void actOnEnumElementBegin(EnumElement enumElement);

	void actOnEnumElementEnd(EnumElement enumElement);

	void actOnPouElementBegin(PouElement pouElement);

	void actOnPouElementEnd(PouElement pouElement);

	void actOnStructTypeBegin(StructType structType);

	void actOnStructTypeEnd(StructType structType);

	void actOnSubrangeTypeBegin(SubrangeType subRangeType);

	void actOnSubrangeTypeEnd(SubrangeType subRangeType);

	void actOnTimeOfDayTypeBegin(TimeOfDayType timeOfDayType);

	void actOnTimeOfDayTypeEnd(TimeOfDayType timeOfDayType);

	void actOnTimeTypeBegin(TimeType timeType);

	void actOnTimeTypeEnd(TimeType timeType);

	/**
	 * Type blocks have a pair apart from the type table, much like variable blocks and the symbol
	 * table.
	 */
	void actOnTypeBlockBegin(TypeBlock typeBlock);

	void actOnTypeBlockEnd(TypeBlock typeBlock);

	/**
	 * Comments in the tree get a Begin and End pair like code nodes. A visitor that does nothing
	 * with comments can leave both bodies empty.
	 */
	void actOnCommentBegin(Comment comment);

	void actOnCommentEnd(Comment comment);

	/**
	 * These are the date, date-and-time and time-of-day literal pairs. They go with the literals
	 * declared earlier, apart from the type pairs of the same names.
	 */
	void actOnDateLiteralBegin(DateLiteral dateLiteral);

	void actOnDateLiteralEnd(DateLiteral dateLiteral);

	void actOnDateAndTimeLiteralBegin(DateAndTimeLiteral dateAndTimeLiteral);

	void actOnDateAndTimeLiteralEnd(DateAndTimeLiteral dateAndTimeLiteral);

	void actOnTimeOfDayLiteralBegin(TimeOfDayLiteral timeOfDayLiteral);

	void actOnTimeOfDayLiteralEnd(TimeOfDayLiteral timeOfDayLiteral);

	/**
	 * Unlike the other hooks, this pair takes the ISoftwareConfig interface rather than a concrete
	 * node class. An implementation can reach only what that interface declares unless it casts.
	 */
	void actOnSoftwareConfigurationBegin(ISoftwareConfig softwareConfiguration);

	void actOnSoftwareConfigurationEnd(ISoftwareConfig softwareConfiguration);

	/**
	 * Instance initializers, resource declarations and task configurations each have a pair, like
	 * the other software configuration parts.
	 */
	void actOnInstanceInitializerBegin(InstanceInitializer instanceInitializer);

	void actOnInstanceInitializerEnd(InstanceInitializer instanceInitializer);

	void actOnResourceDeclarationBegin(Iec61131ResourceDeclaration iec61131ResourceDeclaration);

	void actOnResourceDeclarationEnd(Iec61131ResourceDeclaration iec61131ResourceDeclaration);

	void actOnTaskConfigurationBegin(TaskConfiguration taskConfiguration);

	void actOnTaskConfigurationEnd(TaskConfiguration taskConfiguration);

	/**
	 * Takes a plain ParameterAssignment even though a TaskParameterAssignment pair is declared
	 * above. An implementation has to provide both pairs, and which one fires is up to the walker.
	 */
	void actOnTaskConfigParamBegin(ParameterAssignment parameterAssign);

	void actOnTaskConfigParamEnd(ParameterAssignment parameterAssign);

	/**
	 * Takes a plain ParameterAssignment while a ProgramConfigParameterAssignment pair is also
	 * declared. The same rule as for task parameters holds: both must exist, and the hook name,
	 * not the argument type, tells them apart.
	 */
	void actOnProgramConfigParamBegin(ParameterAssignment parameterAssign);

	void actOnProgramConfigParamEnd(ParameterAssignment parameterAssign);

	/**
	 * Program configurations have a pair apart from the parameters they assign.
	 */
	void actOnProgramConfigurationBegin(ProgramConfiguration programConfiguration);

	void actOnProgramConfigurationEnd(ProgramConfiguration programConfiguration);

	/**
	 * Conversion expressions come last. Adding a pair for a new node type anywhere in the
	 * interface forces every implementing class to add both methods, since none here has a default
	 * body.
	 */
	void actOnConversionExpressionBegin(ConversionExpression conversionExpression);

	void actOnConversionExpressionEnd(ConversionExpression conversionExpression);
}
