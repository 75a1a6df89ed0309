/*
 * Declares the callbacks for walking the front end's abstract syntax tree: one void traverse
 * method for each node class. The classes range from Ast itself through POUs, software
 * configuration, symbols, types and initializers to the IL, ST and graphical code models. No
 * method returns a value, so an implementation keeps whatever it computes in its own fields and
 * reads it after the walk. The interface declares no default methods, so every implementing walker
 * must provide each one. Adding a node class to the tree means adding its method here and to every
 * implementation.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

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
 * A walker over the syntax tree: every node hands itself to the traverse method of its own kind
 * in acceptWalker.
 */
public interface IAstBaseWalker extends IAstWalker {

	/**
	 * Receives the Ast object itself and returns nothing. Whether its parts are visited, and in
	 * which order, is left to the implementation, since the interface itself visits nothing.
	 */
	void traverseAst(Ast ast);

	/**
	 * Comments are node classes with their own callback, so a walker that only cares about code
	 * still has to implement this, even with an empty body.
	 */
	void traverseComment(Comment comment);

	/**
	 * The code frame list and the three graphical forms each get their own method. They are
	 * separate from the instruction list and statement list methods further down.
	 */
	void traverseCodeFrameList(CodeFrameList codeFrameList);

	void traverseFunctionBlockDiagram(FunctionBlockDiagram functionBlockDiagram);

	void traverseLadderDiagram(LadderDiagram ladderDiagram);

	void traverseSequentialFunctionChart(SequentialFunctionChart sequentialFunctionChart);

	/**
	 * Range lives in the common code package and has a single method of its own, separate from
	 * SubrangeType among the types.
	 */
	void traverseRange(Range range);

	/**
	 * Four assignment classes, each with its own method: plain statements, parameter assignments,
	 * and those in program and task configuration. A walker that handles assignments has to cover
	 * all four.
	 */
	void traverseAssignmentStatement(AssignmentStatement assignmentStatement);

	void traverseParameterAssignment(ParameterAssignment parameterAssignment);

	void traverseProgramConfigParameterAssignment(ProgramConfigParameterAssignment programConfigParameterAssignment);

	void traverseTaskParameterAssignment(TaskParameterAssignment taskParameterAssignment);

	/**
	 * Expression nodes are split by form into binary, conversion, function call, operand and unary
	 * classes, each with its own callback.
	 */
	void traverseBinaryExpression(BinaryExpression binaryExpression);

	void traverseConversionExpression(ConversionExpression conversionExpression);

	void traverseFunctionCallExpression(FunctionCallExpression functionCallExpression);

	void traverseOperandExpression(OperandExpression operandExpression);

	void traverseUnaryExpression(UnaryExpression unaryExpression);

	/**
	 * Time duration arithmetic has its own five node classes, distinct from AddOperator,
	 * SubOperator, MulOperator, DivOperator and ModOperator below. Handling Add, Sub, Mul, Div and
	 * Mod completely therefore means implementing both sets.
	 */
	void traverseAddTimeDuration(AddTimeDuration addTimeDuration);

	void traverseDivTimeDuration(DivTimeDuration divTimeDuration);

	void traverseModTimeDuration(ModTimeDuration modTimeDuration);

	void traverseMulTimeDuration(MulTimeDuration mulTimeDuration);

	void traverseSubTimeDuration(SubTimeDuration subTimeDuration);

	/**
	 * One method per literal class: date and time, date, enum, float, integer, string, time and
	 * time of day.
	 */
	void traverseDateAndTimeLiteral(DateAndTimeLiteral dateAndTimeLiteral);

	void traverseDateLiteral(DateLiteral dateLiteral);

	void traverseEnumLiteral(EnumLiteral enumLiteral);

	void traverseFloatLiteral(FloatLiteral floatLiteral);

	void traverseIntegerLiteral(IntegerLiteral integerLiteral);

	void traverseStringLiteral(StringLiteral stringLiteral);

	void traverseTimeLiteral(TimeLiteral timeLiteral);

	void traverseTimeOfDayLiteral(TimeOfDayLiteral timeOfDayLiteral);

	/**
	 * Operators are node classes with one method each. Like the rest of the interface, they follow
	 * the package and class order of the imports, so a new node class is easiest to place by its
	 * package.
	 */
	void traverseAddOperator(AddOperator addOperator);

	void traverseAndOperator(AndOperator andOperator);

	void traverseDivOperator(DivOperator divOperator);

	void traverseEqOperator(EqOperator eqOperator);

	void traverseExptOperator(ExptOperator exptOperator);

	void traverseGeOperator(GeOperator geOperator);

	void traverseGtOperator(GtOperator gtOperator);

	/**
	 * Parameter names are the class names with the first letter lowered, even for leading
	 * capitals. That gives lDOperator, sTOperator and fBCallInstruction.
	 */
	void traverseLDOperator(LDOperator lDOperator);

	void traverseLeOperator(LeOperator leOperator);

	void traverseLtOperator(LtOperator ltOperator);

	void traverseModOperator(ModOperator modOperator);

	void traverseMulOperator(MulOperator mulOperator);

	void traverseNeOperator(NeOperator neOperator);

	void traverseNotOperator(NotOperator notOperator);

	void traverseOrOperator(OrOperator orOperator);

	void traverseROperator(ROperator rOperator);

	void traverseSOperator(SOperator sOperator);

	void traverseSTOperator(STOperator sTOperator);

	void traverseSubOperator(SubOperator subOperator);

	void traverseUnaryMinusOperator(UnaryMinusOperator unaryMinusOperator);

	void traverseUnaryPlusOperator(UnaryPlusOperator unaryPlusOperator);

	void traverseXorOperator(XorOperator xorOperator);

	/**
	 * Reference nodes for functions, parameters, POUs, types and variables, plus three segment
	 * classes: index and named reference segments, and type reference segments.
	 */
	void traverseFunctionReference(FunctionReference functionReference);

	void traverseIndexReferenceSegment(IndexReferenceSegment indexReferenceSegment);

	void traverseNamedReferenceSegment(NamedReferenceSegment namedReferenceSegment);

	void traverseParameterReference(ParameterReference parameterReference);

	void traversePouReference(PouReference pouReference);

	void traverseTypeReference(TypeReference typeReference);

	void traverseTypeReferenceSegment(TypeReferenceSegment typeReferenceSegment);

	void traverseVariableReference(VariableReference variableReference);

	/**
	 * Instruction list nodes: the list itself, each instruction class, and JumpLabel as a node
	 * class separate from JumpInstruction.
	 */
	void traverseEmptyInstruction(EmptyInstruction emptyInstruction);

	void traverseExpressionInstruction(ExpressionInstruction expressionInstruction);

	void traverseFBCallInstruction(FBCallInstruction fBCallInstruction);

	void traverseFunctionCallInstruction(FunctionCallInstruction functionCallInstruction);

	void traverseInstructionList(InstructionList instructionList);

	void traverseJumpInstruction(JumpInstruction jumpInstruction);

	void traverseJumpLabel(JumpLabel jumpLabel);

	void traverseReturnInstruction(ReturnInstruction returnInstruction);

	void traverseSimpleInstruction(SimpleInstruction simpleInstruction);

	/**
	 * Statement list nodes. CaseBranch and IfBranch are node classes with their own methods,
	 * separate from CaseStatement and IfStatement.
	 */
	void traverseCaseBranch(CaseBranch caseBranch);

	void traverseCaseStatement(CaseStatement caseStatement);

	void traverseEmptyStatement(EmptyStatement emptyStatement);

	void traverseExitStatement(ExitStatement exitStatement);

	void traverseFBCallStatement(FBCallStatement fBCallStatement);

	void traverseForStatement(ForStatement forStatement);

	void traverseIfBranch(IfBranch ifBranch);

	void traverseIfStatement(IfStatement ifStatement);

	void traverseRepeatStatement(RepeatStatement repeatStatement);

	void traverseReturnStatement(ReturnStatement returnStatement);

	void traverseStatementList(StatementList statementList);

	void traverseWhileStatement(WhileStatement whileStatement);

	/**
	 * Initializer nodes for arrays, structures, repeats, single elements and plain values. Array
	 * and structure initializers each have an element class with its own method.
	 */
	void traverseArrayElementInitializer(ArrayElementInitializer arrayElementInitializer);

	void traverseArrayInitializer(ArrayInitializer arrayInitializer);

	void traverseInitializerValue(InitializerValue initializerValue);

	void traverseRepeatInitializer(RepeatInitializer repeatInitializer);

	void traverseSingleElementInitializer(SingleElementInitializer singleElementInitializer);

	void traverseStructureElementInitializer(StructureElementInitializer structureElementInitializer);

	void traverseStructureInitializer(StructureInitializer structureInitializer);

	/**
	 * The three POU kinds and PouTable each have a method. PouType and PouElement among the types
	 * further down are different node classes with their own callbacks.
	 */
	void traverseIec61131Function(Iec61131Function iec61131Function);

	void traverseIec61131FunctionBlock(Iec61131FunctionBlock iec61131FunctionBlock);

	void traverseIec61131Program(Iec61131Program iec61131Program);

	void traversePouTable(PouTable pouTable);

	/**
	 * Software configuration nodes: the global symbol table, the configuration, resource
	 * declarations, instance initializers, and program and task configurations.
	 */
	void traverseGlobalSymbolTable(GlobalSymbolTable globalSymbolTable);

	/**
	 * The only method whose parameter is an interface rather than a model class. ISoftwareConfig
	 * is not imported, so by Java's rules it resolves from this same package, as IAstWalker does.
	 */
	void traverseSoftwareConfiguration(ISoftwareConfig iSoftwareConfig);

	void traverseResourceDeclaration(Iec61131ResourceDeclaration iec61131ResourceDeclaration);

	void traverseInstanceInitializer(InstanceInitializer instanceInitializer);

	void traverseProgramConfiguration(ProgramConfiguration programConfiguration);

	void traverseTaskConfiguration(TaskConfiguration taskConfiguration);

	/**
	 * Each variable class has its own callback, and Variable itself has one too, along with
	 * VarBlock, SymbolTable and GlobalSymbolReference.
	 */
	void traverseAccessVariable(AccessVariable accessVariable);

	void traverseAccuVariable(AccuVariable accuVariable);

	void traverseExtensionVariable(ExtensionVariable extensionVariable);

	void traverseGlobalSymbolReference(GlobalSymbolReference globalSymbolReference);

	void traverseInternalVariable(InternalVariable internalVariable);

	void traverseMappedVariable(MappedVariable mappedVariable);

	void traverseSymbolTable(SymbolTable symbolTable);

	void traverseTemporaryVariable(TemporaryVariable temporaryVariable);

	void traverseVarBlock(VarBlock varBlock);

	void traverseVariable(Variable variable);

	/**
	 * UnspecifiedIOLocation is the only location class with a method in this interface.
	 */
	void traverseUnspecifiedIOLocation(UnspecifiedIOLocation unspecifiedIOLocation);

	/**
	 * Each data type class has its own method, from elementary types through arrays, enumerations,
	 * structures, subranges and redefined types to POU types.
	 */
	void traverseArrayType(ArrayType arrayType);

	void traverseBitType(BitType bitType);

	void traverseDateAndTimeType(DateAndTimeType dateAndTimeType);

	void traverseDateType(DateType dateType);

	void traverseEnumerationType(EnumerationType enumerationType);

	void traverseIntegralType(IntegralType integralType);

	void traversePouElement(PouElement pouElement);

	void traversePouType(PouType pouType);

	void traverseRealType(RealType realType);

	void traverseRedefinedType(RedefinedType redefinedType);

	void traverseStringType(StringType stringType);

	void traverseStructElement(StructElement structElement);

	void traverseStructType(StructType structType);

	void traverseSubrangeType(SubrangeType subrangeType);

	void traverseTimeOfDayType(TimeOfDayType timeOfDayType);

	void traverseTimeType(TimeType timeType);

	/**
	 * TypeBlock and TypeTable are the containers among the type classes, each with its own
	 * callback.
	 */
	void traverseTypeBlock(TypeBlock typeBlock);

	void traverseTypeTable(TypeTable typeTable);
}
