/*
 * Supplies one empty traverse method for each syntax tree node kind of IAstBaseWalker, so a walker
 * class extends it and overrides only the kinds it must handle. A call to a method that is not
 * overridden returns at once. It fires nothing and follows no child, so the whole subtree under
 * that node is skipped. Descent happens only where an override calls acceptWalker on the node's
 * children itself, in whatever order it chooses. No state is kept here, so the overrides may be
 * called in any order.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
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
 * Base walker whose traverse methods have no body: a walker built on it descends into no node
 * until a subclass overrides the matching method.
 */
public abstract class AAstBaseWalker implements IAstBaseWalker {

	/**
	 * Left empty, a walk started at the root stops here. An override reaches the type table, the
	 * POU table and the software configuration through getTypeTable, getPouTable and
	 * getSWConfiguration, checking each for null as the standard visitor does.
	 */
	@Override
	public void traverseAst(Ast ast) {
	}

	@Override
	public void traverseComment(Comment comment) {
	}

	/**
	 * An override must walk getCodeFrames itself before any POU body below this node can be
	 * reached.
	 */
	@Override
	public void traverseCodeFrameList(CodeFrameList codeFrameList) {
	}

	/**
	 * The standard visitor does not descend into diagram nodes either, so overriding this method
	 * is enough to handle the node.
	 */
	@Override
	public void traverseFunctionBlockDiagram(FunctionBlockDiagram functionBlockDiagram) {
	}

	@Override
	public void traverseLadderDiagram(LadderDiagram ladderDiagram) {
	}

	@Override
	public void traverseSequentialFunctionChart(SequentialFunctionChart sequentialFunctionChart) {
	}

	/**
	 * A range holds a begin expression and an end expression; with this body neither bound is
	 * seen.
	 */
	@Override
	public void traverseRange(Range range) {
	}

	/**
	 * Overriding this method alone visits the assignment but not its target or its source; an
	 * override follows getTarget and getSource to reach them.
	 */
	@Override
	public void traverseAssignmentStatement(AssignmentStatement assignmentStatement) {
	}

	/**
	 * A parameter assignment may carry a single source and a source list besides its target. An
	 * override that descends must follow each of them to reach all three.
	 */
	@Override
	public void traverseParameterAssignment(ParameterAssignment parameterAssignment) {
	}

	@Override
	public void traverseProgramConfigParameterAssignment(ProgramConfigParameterAssignment programConfigParameterAssignment) {
	}

	@Override
	public void traverseTaskParameterAssignment(TaskParameterAssignment taskParameterAssignment) {
	}

	/**
	 * To see an expression's operands, an override walks getLeftChild, getOperator and
	 * getRightChild; the standard order is left, then operator, then right.
	 */
	@Override
	public void traverseBinaryExpression(BinaryExpression binaryExpression) {
	}

	@Override
	public void traverseConversionExpression(ConversionExpression conversionExpression) {
	}

	/**
	 * The reference to the called function and the parameter assignments are both children; left
	 * empty, neither is reached.
	 */
	@Override
	public void traverseFunctionCallExpression(FunctionCallExpression functionCallExpression) {
	}

	@Override
	public void traverseOperandExpression(OperandExpression operandExpression) {
	}

	@Override
	public void traverseUnaryExpression(UnaryExpression unaryExpression) {
	}

	/**
	 * The time-duration function operators have no children in the standard walk either, so
	 * overriding one of these methods handles the node fully.
	 */
	@Override
	public void traverseAddTimeDuration(AddTimeDuration addTimeDuration) {
	}

	@Override
	public void traverseDivTimeDuration(DivTimeDuration divTimeDuration) {
	}

	@Override
	public void traverseModTimeDuration(ModTimeDuration modTimeDuration) {
	}

	@Override
	public void traverseMulTimeDuration(MulTimeDuration mulTimeDuration) {
	}

	@Override
	public void traverseSubTimeDuration(SubTimeDuration subTimeDuration) {
	}

	/**
	 * Literals are leaves. Overriding a literal method handles the literal fully, but only once
	 * the walker reaches it through overridden parent methods.
	 */
	@Override
	public void traverseDateAndTimeLiteral(DateAndTimeLiteral dateAndTimeLiteral) {
	}

	@Override
	public void traverseDateLiteral(DateLiteral dateLiteral) {
	}

	@Override
	public void traverseEnumLiteral(EnumLiteral enumLiteral) {
	}

	@Override
	public void traverseFloatLiteral(FloatLiteral floatLiteral) {
	}

	@Override
	public void traverseIntegerLiteral(IntegerLiteral integerLiteral) {
	}

	@Override
	public void traverseStringLiteral(StringLiteral stringLiteral) {
	}

	@Override
	public void traverseTimeLiteral(TimeLiteral timeLiteral) {
	}

	@Override
	public void traverseTimeOfDayLiteral(TimeOfDayLiteral timeOfDayLiteral) {
	}

	/**
	 * Operator nodes are leaves too. They hang under binary and unary expressions and under simple
	 * and expression instructions, so those methods must be overridden and must descend before any
	 * operator method is reached.
	 */
	@Override
	public void traverseAddOperator(AddOperator addOperator) {
	}

	@Override
	public void traverseAndOperator(AndOperator andOperator) {
	}

	@Override
	public void traverseDivOperator(DivOperator divOperator) {
	}

	@Override
	public void traverseEqOperator(EqOperator eqOperator) {
	}

	@Override
	public void traverseExptOperator(ExptOperator exptOperator) {
	}

	@Override
	public void traverseGeOperator(GeOperator geOperator) {
	}

	@Override
	public void traverseGtOperator(GtOperator gtOperator) {
	}

	@Override
	public void traverseLDOperator(LDOperator lDOperator) {
	}

	@Override
	public void traverseLeOperator(LeOperator leOperator) {
	}

	@Override
	public void traverseLtOperator(LtOperator ltOperator) {
	}

	@Override
	public void traverseModOperator(ModOperator modOperator) {
	}

	@Override
	public void traverseMulOperator(MulOperator mulOperator) {
	}

	@Override
	public void traverseNeOperator(NeOperator neOperator) {
	}

	@Override
	public void traverseNotOperator(NotOperator notOperator) {
	}

	@Override
	public void traverseOrOperator(OrOperator orOperator) {
	}

	@Override
	public void traverseROperator(ROperator rOperator) {
	}

	@Override
	public void traverseSOperator(SOperator sOperator) {
	}

	@Override
	public void traverseSTOperator(STOperator sTOperator) {
	}

	@Override
	public void traverseSubOperator(SubOperator subOperator) {
	}

	@Override
	public void traverseUnaryMinusOperator(UnaryMinusOperator unaryMinusOperator) {
	}

	@Override
	public void traverseUnaryPlusOperator(UnaryPlusOperator unaryPlusOperator) {
	}

	@Override
	public void traverseXorOperator(XorOperator xorOperator) {
	}

	/**
	 * Reference nodes hold their segments in getContainedSegments. An index segment in turn holds
	 * expressions, so reaching a subscript needs this method, traverseIndexReferenceSegment and
	 * the expression methods all overridden.
	 */
	@Override
	public void traverseFunctionReference(FunctionReference functionReference) {
	}

	@Override
	public void traverseIndexReferenceSegment(IndexReferenceSegment indexReferenceSegment) {
	}

	@Override
	public void traverseNamedReferenceSegment(NamedReferenceSegment namedReferenceSegment) {
	}

	@Override
	public void traverseParameterReference(ParameterReference parameterReference) {
	}

	@Override
	public void traversePouReference(PouReference pouReference) {
	}

	@Override
	public void traverseTypeReference(TypeReference typeReference) {
	}

	@Override
	public void traverseTypeReferenceSegment(TypeReferenceSegment typeReferenceSegment) {
	}

	@Override
	public void traverseVariableReference(VariableReference variableReference) {
	}

	/**
	 * Every instruction kind may carry jump labels; none of them is walked unless the method for
	 * that instruction kind is overridden.
	 */
	@Override
	public void traverseEmptyInstruction(EmptyInstruction emptyInstruction) {
	}

	@Override
	public void traverseExpressionInstruction(ExpressionInstruction expressionInstruction) {
	}

	@Override
	public void traverseFBCallInstruction(FBCallInstruction fBCallInstruction) {
	}

	@Override
	public void traverseFunctionCallInstruction(FunctionCallInstruction functionCallInstruction) {
	}

	/**
	 * The instructions of an IL body sit in getContainedStatements; left empty, no instruction of
	 * the list is reached.
	 */
	@Override
	public void traverseInstructionList(InstructionList instructionList) {
	}

	@Override
	public void traverseJumpInstruction(JumpInstruction jumpInstruction) {
	}

	@Override
	public void traverseJumpLabel(JumpLabel jumpLabel) {
	}

	@Override
	public void traverseReturnInstruction(ReturnInstruction returnInstruction) {
	}

	@Override
	public void traverseSimpleInstruction(SimpleInstruction simpleInstruction) {
	}

	@Override
	public void traverseCaseBranch(CaseBranch caseBranch) {
	}

	/**
	 * The selector of a case statement and its branches are separate children. Each branch holds
	 * values, ranges and a statement list of its own.
	 */
	@Override
	public void traverseCaseStatement(CaseStatement caseStatement) {
	}

	@Override
	public void traverseEmptyStatement(EmptyStatement emptyStatement) {
	}

	@Override
	public void traverseExitStatement(ExitStatement exitStatement) {
	}

	@Override
	public void traverseFBCallStatement(FBCallStatement fBCallStatement) {
	}

	/**
	 * A for loop has five children: the control variable, the initial, final and loop expressions,
	 * and the body statement list.
	 */
	@Override
	public void traverseForStatement(ForStatement forStatement) {
	}

	@Override
	public void traverseIfBranch(IfBranch ifBranch) {
	}

	@Override
	public void traverseIfStatement(IfStatement ifStatement) {
	}

	@Override
	public void traverseRepeatStatement(RepeatStatement repeatStatement) {
	}

	@Override
	public void traverseReturnStatement(ReturnStatement returnStatement) {
	}

	/**
	 * Nested ST code is reached through statement lists. If this method stays empty, overridden
	 * loop and branch methods still see no statement inside their bodies.
	 */
	@Override
	public void traverseStatementList(StatementList statementList) {
	}

	@Override
	public void traverseWhileStatement(WhileStatement whileStatement) {
	}

	/**
	 * An array element initializer wraps one nested initializer, reachable through getInitializer.
	 */
	@Override
	public void traverseArrayElementInitializer(ArrayElementInitializer arrayElementInitializer) {
	}

	@Override
	public void traverseArrayInitializer(ArrayInitializer arrayInitializer) {
	}

	@Override
	public void traverseInitializerValue(InitializerValue initializerValue) {
	}

	@Override
	public void traverseRepeatInitializer(RepeatInitializer repeatInitializer) {
	}

	@Override
	public void traverseSingleElementInitializer(SingleElementInitializer singleElementInitializer) {
	}

	@Override
	public void traverseStructureElementInitializer(StructureElementInitializer structureElementInitializer) {
	}

	@Override
	public void traverseStructureInitializer(StructureInitializer structureInitializer) {
	}

	@Override
	public void traverseIec61131Function(Iec61131Function iec61131Function) {
	}

	@Override
	public void traverseIec61131FunctionBlock(Iec61131FunctionBlock iec61131FunctionBlock) {
	}

	/**
	 * Functions, function blocks and programs each hold a symbol table and a code frame list;
	 * functions also hold a type reference.
	 */
	@Override
	public void traverseIec61131Program(Iec61131Program iec61131Program) {
	}

	/**
	 * getAllPous lists the POUs of the table; overriding this method without walking that list
	 * leaves every POU body unvisited.
	 */
	@Override
	public void traversePouTable(PouTable pouTable) {
	}

	@Override
	public void traverseGlobalSymbolTable(GlobalSymbolTable globalSymbolTable) {
	}

	/**
	 * The parameter is the interface ISoftwareConfig, not a model class. Its children are the
	 * global symbol table, the resource declarations and the instance initializations.
	 */
	@Override
	public void traverseSoftwareConfiguration(ISoftwareConfig iSoftwareConfig) {
	}

	/**
	 * A resource holds its task configurations and its program configurations as two separate
	 * lists.
	 */
	@Override
	public void traverseResourceDeclaration(Iec61131ResourceDeclaration iec61131ResourceDeclaration) {
	}

	@Override
	public void traverseInstanceInitializer(InstanceInitializer instanceInitializer) {
	}

	@Override
	public void traverseProgramConfiguration(ProgramConfiguration programConfiguration) {
	}

	@Override
	public void traverseTaskConfiguration(TaskConfiguration taskConfiguration) {
	}

	@Override
	public void traverseAccessVariable(AccessVariable accessVariable) {
	}

	@Override
	public void traverseAccuVariable(AccuVariable accuVariable) {
	}

	@Override
	public void traverseExtensionVariable(ExtensionVariable extensionVariable) {
	}

	@Override
	public void traverseGlobalSymbolReference(GlobalSymbolReference globalSymbolReference) {
	}

	@Override
	public void traverseInternalVariable(InternalVariable internalVariable) {
	}

	@Override
	public void traverseMappedVariable(MappedVariable mappedVariable) {
	}

	@Override
	public void traverseSymbolTable(SymbolTable symbolTable) {
	}

	/**
	 * This base does not forward to traverseVariable, so a walker that overrides only
	 * traverseVariable still does nothing on calls made to this method.
	 */
	@Override
	public void traverseTemporaryVariable(TemporaryVariable temporaryVariable) {
	}

	@Override
	public void traverseVarBlock(VarBlock varBlock) {
	}

	/**
	 * A variable's children are its declared type and its initializer. Mapped and extension
	 * variables add an IO location, and access variables add a variable reference.
	 */
	@Override
	public void traverseVariable(Variable variable) {
	}

	@Override
	public void traverseUnspecifiedIOLocation(UnspecifiedIOLocation unspecifiedIOLocation) {
	}

	/**
	 * Type nodes carry an optional initializer besides their own parts; an array type also holds
	 * its element type reference and its index ranges.
	 */
	@Override
	public void traverseArrayType(ArrayType arrayType) {
	}

	@Override
	public void traverseBitType(BitType bitType) {
	}

	@Override
	public void traverseDateAndTimeType(DateAndTimeType dateAndTimeType) {
	}

	@Override
	public void traverseDateType(DateType dateType) {
	}

	@Override
	public void traverseEnumerationType(EnumerationType enumerationType) {
	}

	@Override
	public void traverseIntegralType(IntegralType integralType) {
	}

	@Override
	public void traversePouElement(PouElement pouElement) {
	}

	@Override
	public void traversePouType(PouType pouType) {
	}

	@Override
	public void traverseRealType(RealType realType) {
	}

	@Override
	public void traverseRedefinedType(RedefinedType redefinedType) {
	}

	@Override
	public void traverseStringType(StringType stringType) {
	}

	@Override
	public void traverseStructElement(StructElement structElement) {
	}

	@Override
	public void traverseStructType(StructType structType) {
	}

	/**
	 * A subrange type holds its base type reference and the subrange itself, which is a child node
	 * of its own.
	 */
	@Override
	public void traverseSubrangeType(SubrangeType subrangeType) {
	}

	@Override
	public void traverseTimeOfDayType(TimeOfDayType timeOfDayType) {
	}

	@Override
	public void traverseTimeType(TimeType timeType) {
	}

	@Override
	public void traverseTypeBlock(TypeBlock typeBlock) {
	}

	/**
	 * getAllTypes lists the types of the table; in the standard visitor's walk from the root, the
	 * type table is the first subtree reached.
	 */
	@Override
	public void traverseTypeTable(TypeTable typeTable) {
	}
}
