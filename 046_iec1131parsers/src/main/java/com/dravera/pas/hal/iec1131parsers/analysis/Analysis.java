/*
 * Declares the contract for walking a parse tree: one void case method for each node class and
 * each token class, plus four accessors that attach an in value and an out value to any Node.
 * Every case method returns nothing, so results pass between nodes in one of two ways. An
 * implementation can keep them in its own fields, or it can store a result with setOut on a node
 * and have the parent read it back with getOut, after seeding a child with setIn if needed. The
 * interface extends Switch, so an Analysis fits anywhere a Switch is expected. Each node class has
 * its own method name, so adding, removing or renaming a node class means changing this interface
 * and every class that implements it.
 */
package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AAddIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AArrayDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AArrayElement;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACallInput;
import com.dravera.pas.hal.iec1131parsers.node.ACallOutput;
import com.dravera.pas.hal.iec1131parsers.node.ACaseElement;
import com.dravera.pas.hal.iec1131parsers.node.ACaseStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AConstantVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSpec;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADays;
import com.dravera.pas.hal.iec1131parsers.node.ADaytime;
import com.dravera.pas.hal.iec1131parsers.node.ADintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ADoubleByteCharacterString;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AElsifPart;
import com.dravera.pas.hal.iec1131parsers.node.AEndOpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEnumArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumOperand;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEqLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AExitStatement;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AExtension;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFbEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AForList;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGraphSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHours;
import com.dravera.pas.hal.iec1131parsers.node.AHyperlink;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIfPart;
import com.dravera.pas.hal.iec1131parsers.node.AIfStatement;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.AIlOperationList;
import com.dravera.pas.hal.iec1131parsers.node.AIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInput;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.AInterval;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AIsExtensible;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDRung;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.ALabelOpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRef;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.ALabelledIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AMillisecs;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMinutes;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANCCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANOCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANilStatement;
import com.dravera.pas.hal.iec1131parsers.node.ANodeReference;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANotExtensible;
import com.dravera.pas.hal.iec1131parsers.node.ANotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.ANumericCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOutLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutput;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.APrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AProgramEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARetainPersistentVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ARetainVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ARetcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AReturnStatement;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASeconds;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASingleByteCharacterString;
import com.dravera.pas.hal.iec1131parsers.node.ASintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStartOpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStringTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AStructDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.ATimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.ATypeEndPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AVarEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.Switch;
import com.dravera.pas.hal.iec1131parsers.node.TTkAction;
import com.dravera.pas.hal.iec1131parsers.node.TTkAdd;
import com.dravera.pas.hal.iec1131parsers.node.TTkAnd;
import com.dravera.pas.hal.iec1131parsers.node.TTkAndn;
import com.dravera.pas.hal.iec1131parsers.node.TTkApostraphe;
import com.dravera.pas.hal.iec1131parsers.node.TTkArray;
import com.dravera.pas.hal.iec1131parsers.node.TTkArrow;
import com.dravera.pas.hal.iec1131parsers.node.TTkAssign;
import com.dravera.pas.hal.iec1131parsers.node.TTkAsterix;
import com.dravera.pas.hal.iec1131parsers.node.TTkAt;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkBool;
import com.dravera.pas.hal.iec1131parsers.node.TTkBooleanLiteralValue;
import com.dravera.pas.hal.iec1131parsers.node.TTkBy;
import com.dravera.pas.hal.iec1131parsers.node.TTkByte;
import com.dravera.pas.hal.iec1131parsers.node.TTkCal;
import com.dravera.pas.hal.iec1131parsers.node.TTkCalc;
import com.dravera.pas.hal.iec1131parsers.node.TTkCalcn;
import com.dravera.pas.hal.iec1131parsers.node.TTkCase;
import com.dravera.pas.hal.iec1131parsers.node.TTkCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkColon;
import com.dravera.pas.hal.iec1131parsers.node.TTkComma;
import com.dravera.pas.hal.iec1131parsers.node.TTkComment;
import com.dravera.pas.hal.iec1131parsers.node.TTkConstant;
import com.dravera.pas.hal.iec1131parsers.node.TTkConvIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkDate;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTime;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDint;
import com.dravera.pas.hal.iec1131parsers.node.TTkDiv;
import com.dravera.pas.hal.iec1131parsers.node.TTkDivide;
import com.dravera.pas.hal.iec1131parsers.node.TTkDo;
import com.dravera.pas.hal.iec1131parsers.node.TTkDollar;
import com.dravera.pas.hal.iec1131parsers.node.TTkDots;
import com.dravera.pas.hal.iec1131parsers.node.TTkDoubleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkDt;
import com.dravera.pas.hal.iec1131parsers.node.TTkDword;
import com.dravera.pas.hal.iec1131parsers.node.TTkElse;
import com.dravera.pas.hal.iec1131parsers.node.TTkElsif;
import com.dravera.pas.hal.iec1131parsers.node.TTkEn;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndAction;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndCase;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndConfiguration;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFb;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFor;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFunction;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndIf;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndProgram;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndRepeat;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndResource;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndRung;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndStep;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndStruct;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndTransition;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndType;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndVar;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndWhile;
import com.dravera.pas.hal.iec1131parsers.node.TTkEno;
import com.dravera.pas.hal.iec1131parsers.node.TTkEol;
import com.dravera.pas.hal.iec1131parsers.node.TTkEq;
import com.dravera.pas.hal.iec1131parsers.node.TTkEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkExit;
import com.dravera.pas.hal.iec1131parsers.node.TTkExtension;
import com.dravera.pas.hal.iec1131parsers.node.TTkFEdge;
import com.dravera.pas.hal.iec1131parsers.node.TTkFalling;
import com.dravera.pas.hal.iec1131parsers.node.TTkFalse;
import com.dravera.pas.hal.iec1131parsers.node.TTkFor;
import com.dravera.pas.hal.iec1131parsers.node.TTkFrom;
import com.dravera.pas.hal.iec1131parsers.node.TTkFunc;
import com.dravera.pas.hal.iec1131parsers.node.TTkGe;
import com.dravera.pas.hal.iec1131parsers.node.TTkGr;
import com.dravera.pas.hal.iec1131parsers.node.TTkGreaterThan;
import com.dravera.pas.hal.iec1131parsers.node.TTkGreaterThanEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkGt;
import com.dravera.pas.hal.iec1131parsers.node.TTkHash;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkIf;
import com.dravera.pas.hal.iec1131parsers.node.TTkIgnore;
import com.dravera.pas.hal.iec1131parsers.node.TTkIncompleteInputLoc;
import com.dravera.pas.hal.iec1131parsers.node.TTkIncompleteOutputLoc;
import com.dravera.pas.hal.iec1131parsers.node.TTkInitialStep;
import com.dravera.pas.hal.iec1131parsers.node.TTkInt;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInterval;
import com.dravera.pas.hal.iec1131parsers.node.TTkJmp;
import com.dravera.pas.hal.iec1131parsers.node.TTkJmpc;
import com.dravera.pas.hal.iec1131parsers.node.TTkJmpcn;
import com.dravera.pas.hal.iec1131parsers.node.TTkLParen;
import com.dravera.pas.hal.iec1131parsers.node.TTkLd;
import com.dravera.pas.hal.iec1131parsers.node.TTkLdn;
import com.dravera.pas.hal.iec1131parsers.node.TTkLe;
import com.dravera.pas.hal.iec1131parsers.node.TTkLessThan;
import com.dravera.pas.hal.iec1131parsers.node.TTkLessThanEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkLexicalError;
import com.dravera.pas.hal.iec1131parsers.node.TTkLint;
import com.dravera.pas.hal.iec1131parsers.node.TTkLreal;
import com.dravera.pas.hal.iec1131parsers.node.TTkLsbracket;
import com.dravera.pas.hal.iec1131parsers.node.TTkLt;
import com.dravera.pas.hal.iec1131parsers.node.TTkLword;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkMod;
import com.dravera.pas.hal.iec1131parsers.node.TTkMul;
import com.dravera.pas.hal.iec1131parsers.node.TTkNCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkNcc;
import com.dravera.pas.hal.iec1131parsers.node.TTkNe;
import com.dravera.pas.hal.iec1131parsers.node.TTkNeg;
import com.dravera.pas.hal.iec1131parsers.node.TTkNoc;
import com.dravera.pas.hal.iec1131parsers.node.TTkNonRetain;
import com.dravera.pas.hal.iec1131parsers.node.TTkNot;
import com.dravera.pas.hal.iec1131parsers.node.TTkNotEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkNtsCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkNtsc;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkOf;
import com.dravera.pas.hal.iec1131parsers.node.TTkOn;
import com.dravera.pas.hal.iec1131parsers.node.TTkOr;
import com.dravera.pas.hal.iec1131parsers.node.TTkOrn;
import com.dravera.pas.hal.iec1131parsers.node.TTkPeriod;
import com.dravera.pas.hal.iec1131parsers.node.TTkPersistent;
import com.dravera.pas.hal.iec1131parsers.node.TTkPlus;
import com.dravera.pas.hal.iec1131parsers.node.TTkPower;
import com.dravera.pas.hal.iec1131parsers.node.TTkPr;
import com.dravera.pas.hal.iec1131parsers.node.TTkPragma;
import com.dravera.pas.hal.iec1131parsers.node.TTkPrimeInput;
import com.dravera.pas.hal.iec1131parsers.node.TTkPrimeOutput;
import com.dravera.pas.hal.iec1131parsers.node.TTkPriority;
import com.dravera.pas.hal.iec1131parsers.node.TTkPtsCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkPtsc;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQuote;
import com.dravera.pas.hal.iec1131parsers.node.TTkR;
import com.dravera.pas.hal.iec1131parsers.node.TTkREdge;
import com.dravera.pas.hal.iec1131parsers.node.TTkRParen;
import com.dravera.pas.hal.iec1131parsers.node.TTkReadOnly;
import com.dravera.pas.hal.iec1131parsers.node.TTkReadWrite;
import com.dravera.pas.hal.iec1131parsers.node.TTkReal;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRepeat;
import com.dravera.pas.hal.iec1131parsers.node.TTkRet;
import com.dravera.pas.hal.iec1131parsers.node.TTkRetain;
import com.dravera.pas.hal.iec1131parsers.node.TTkRetc;
import com.dravera.pas.hal.iec1131parsers.node.TTkRetcn;
import com.dravera.pas.hal.iec1131parsers.node.TTkReturn;
import com.dravera.pas.hal.iec1131parsers.node.TTkRising;
import com.dravera.pas.hal.iec1131parsers.node.TTkRsCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkRsbracket;
import com.dravera.pas.hal.iec1131parsers.node.TTkRung;
import com.dravera.pas.hal.iec1131parsers.node.TTkS;
import com.dravera.pas.hal.iec1131parsers.node.TTkSCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafebool;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafebyte;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedate;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedateAndTime;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedt;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedword;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafelint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafelreal;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafelword;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafereal;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafesint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafetime;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafetimeOfDay;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafetod;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeudint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeuint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeulint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeusint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeword;
import com.dravera.pas.hal.iec1131parsers.node.TTkSemicolon;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingle;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkSint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSt;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartConfiguration;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartFb;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartFunction;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartProgram;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartResource;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartTask;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartType;
import com.dravera.pas.hal.iec1131parsers.node.TTkStep;
import com.dravera.pas.hal.iec1131parsers.node.TTkStn;
import com.dravera.pas.hal.iec1131parsers.node.TTkString;
import com.dravera.pas.hal.iec1131parsers.node.TTkStruct;
import com.dravera.pas.hal.iec1131parsers.node.TTkSub;
import com.dravera.pas.hal.iec1131parsers.node.TTkThen;
import com.dravera.pas.hal.iec1131parsers.node.TTkTime;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeOfDay;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeOfDayLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkTo;
import com.dravera.pas.hal.iec1131parsers.node.TTkTod;
import com.dravera.pas.hal.iec1131parsers.node.TTkTransition;
import com.dravera.pas.hal.iec1131parsers.node.TTkTrue;
import com.dravera.pas.hal.iec1131parsers.node.TTkUdint;
import com.dravera.pas.hal.iec1131parsers.node.TTkUint;
import com.dravera.pas.hal.iec1131parsers.node.TTkUlint;
import com.dravera.pas.hal.iec1131parsers.node.TTkUnderscore;
import com.dravera.pas.hal.iec1131parsers.node.TTkUntil;
import com.dravera.pas.hal.iec1131parsers.node.TTkUsint;
import com.dravera.pas.hal.iec1131parsers.node.TTkVar;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarAccess;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarConfig;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarExternal;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarGlobal;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarInOut;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarInput;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarOutput;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarTemp;
import com.dravera.pas.hal.iec1131parsers.node.TTkWdSensitivity;
import com.dravera.pas.hal.iec1131parsers.node.TTkWdTime;
import com.dravera.pas.hal.iec1131parsers.node.TTkWhile;
import com.dravera.pas.hal.iec1131parsers.node.TTkWith;
import com.dravera.pas.hal.iec1131parsers.node.TTkWord;
import com.dravera.pas.hal.iec1131parsers.node.TTkWstring;
import com.dravera.pas.hal.iec1131parsers.node.TTkXor;
import com.dravera.pas.hal.iec1131parsers.node.TTkXorn;

/**
 * A concrete implementation must give a body to every method declared below, including node kinds
 * it has no interest in. Only an abstract class may leave some of them open for subclasses.
 * Because Analysis extends Switch, a parameter typed as Switch accepts an Analysis with no cast.
 * Every node and token type named in a signature here is imported one by one above, so deleting a
 * node class breaks this file at its import as well as at its method.
 */
public interface Analysis extends Switch
{
    /**
     * Returns the in value held for node as a plain Object, so the caller has to cast it to
     * whatever type was passed to setIn. Nothing here fixes what comes back for a node that never
     * went through setIn. Check the implementing class before treating an absent entry as null.
     */
    Object getIn(Node node);
    /**
     * Stores o as the in value for node. The interface does not say whether nodes are matched by
     * identity or by equals, which matters if a Node class overrides equals. A common order is to
     * call setIn on a child just before its case method runs, so that the child can read its
     * context through getIn.
     */
    void setIn(Node node, Object o);
    /**
     * Reads the out value for node. Case methods return void, so this is how a parent collects a
     * child's result: let the child's case method run, then call getOut on that child. Reading
     * before the child has been handled yields whatever the implementation returns for an unset
     * node.
     */
    Object getOut(Node node);
    /**
     * Stores o as the out value for node, in a slot separate from the in value by name and
     * signature. Nothing here stops an implementation from sharing storage between the two, and
     * nothing says whether a second write replaces the first. Check the implementation before
     * relying on either.
     */
    void setOut(Node node, Object o);

    /**
     * Receives Start nodes. A whole-tree result has to be left somewhere once this returns, for
     * example with setOut on the node passed in or in a field of the implementation, because the
     * void return carries nothing back.
     */
    void caseStart(Start node);

    /**
     * Receives AAspect nodes. Like every case method here it has one typed parameter and no
     * result, so whatever it works out must be saved with setOut, setIn or a field before it
     * returns.
     */
    void caseAAspect(AAspect node);

    /**
     * The five methods from here to caseAUnrecognisedElem take the element kinds at this level:
     * types, Pou, function, global declarations and unrecognised. An implementation that gathers
     * every element must give all five a body. Gathering only the recognised four silently skips
     * the last kind.
     */
    void caseATypesElem(ATypesElem node);

    void caseAPouElem(APouElem node);

    void caseAFunctionElem(AFunctionElem node);

    void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node);

    /**
     * Unrecognised elements reach an implementation through this ordinary method, not through an
     * exception. An analysis that must report them has to record something here, for instance with
     * setOut or in a list field, or they leave no trace in its results.
     */
    void caseAUnrecognisedElem(AUnrecognisedElem node);

    /**
     * Program and function block Pou nodes have separate methods, and no method here sees both.
     * Logic shared between them has to sit in a helper that both bodies call.
     */
    void caseAProgramPou(AProgramPou node);

    void caseAFunctionblockPou(AFunctionblockPou node);

    /**
     * Eight section methods follow: three var section kinds (plain, global and function), one code
     * section, one type section, and an unrecognised form of each of var, code and type. A symbol
     * collector usually needs all three var kinds, because global and function variables arrive
     * through their own methods rather than through caseAVarSection.
     */
    void caseAVarSection(AVarSection node);

    void caseAGlobalVarSection(AGlobalVarSection node);

    void caseAFunctionVarSection(AFunctionVarSection node);

    void caseACodeSection(ACodeSection node);

    void caseATypeSection(ATypeSection node);

    /**
     * The three unrecognised section methods mirror the recognised var, code and type ones. An
     * empty body here drops such a section with no record, so an analysis that must account for
     * every section has to note these three too.
     */
    void caseAUnrecognisedVarSection(AUnrecognisedVarSection node);

    void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node);

    void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node);

    /**
     * A code body takes one of three shapes, each with its own method: statements, IL instructions
     * or an LD diagram. An analysis that treats every body alike, such as counting bodies per Pou,
     * has to route all three to common logic, or its count misses two of the shapes.
     */
    void caseAStatementsBody(AStatementsBody node);

    void caseAIlInstructionsBody(AIlInstructionsBody node);

    void caseALDDiagramBody(ALDDiagramBody node);

    /**
     * Five end-marker node kinds follow, for program, function block, function, type and var. They
     * are types of their own, so matching an end marker to the block it closes is left to the
     * implementation. One way is a stack field that is pushed when a block is entered and popped
     * here, where an empty stack reveals an end with no open block.
     */
    void caseAProgramEndPou(AProgramEndPou node);

    void caseAFbEndPou(AFbEndPou node);

    void caseAFunctionEndPou(AFunctionEndPou node);

    void caseATypeEndPou(ATypeEndPou node);

    void caseAVarEndPou(AVarEndPou node);

    /**
     * Text and graph syntax errors arrive as nodes, not exceptions. An analysis walking a tree
     * that holds them gets a call here and can carry on. To make them visible in its result it has
     * to store them, for example with setOut or in an error list field.
     */
    void caseATextSyntaxError(ATextSyntaxError node);

    void caseAGraphSyntaxError(AGraphSyntaxError node);

    void caseAComment(AComment node);

    void caseAPragma(APragma node);

    /**
     * Receives type block nodes. Declarations gathered under a block are usually collected in a
     * field while the block is visited, so that field needs resetting here if each block must
     * start with an empty set.
     */
    void caseATypeBlock(ATypeBlock node);

    /**
     * Seven type declaration kinds follow: string, structure, array, simple, subrange, enumerated
     * and user type. Each is its own parameter type, so a symbol table built from declarations
     * needs an entry point in each of the seven. Handling six of them leaves names declared by the
     * seventh unresolved later.
     */
    void caseAStringTypeDecl(AStringTypeDecl node);

    void caseAStructureTypeDecl(AStructureTypeDecl node);

    void caseAArrayTypeDecl(AArrayTypeDecl node);

    void caseASimpleTypeDecl(ASimpleTypeDecl node);

    void caseASubrangeTypeDecl(ASubrangeTypeDecl node);

    void caseAEnumeratedTypeDecl(AEnumeratedTypeDecl node);

    void caseAUserTypeDecl(AUserTypeDecl node);

    /**
     * Receives user type nodes, which have a method of their own apart from AUserTypeDecl, so a
     * name used and a name declared arrive at different methods.
     */
    void caseAUserType(AUserType node);

    /**
     * Nineteen plain simple types run from Bool to Time here. The nineteen safe ones that follow
     * repeat the same names in the same order with a Safe prefix, and checked one by one each
     * plain name has exactly one safe partner. Adding a width to one list and not the other breaks
     * that pairing.
     */
    void caseABoolSimpleType(ABoolSimpleType node);

    void caseAByteSimpleType(AByteSimpleType node);

    void caseAWordSimpleType(AWordSimpleType node);

    void caseADwordSimpleType(ADwordSimpleType node);

    void caseALwordSimpleType(ALwordSimpleType node);

    /**
     * Signed integers appear as Int, Sint, Dint, Lint and unsigned ones as Usint, Uint, Udint,
     * Ulint. The subrange initialisers and the integer qualifiers further down use the same order,
     * which makes the lists easy to compare line by line when one changes.
     */
    void caseAIntSimpleType(AIntSimpleType node);

    void caseASintSimpleType(ASintSimpleType node);

    void caseADintSimpleType(ADintSimpleType node);

    void caseALintSimpleType(ALintSimpleType node);

    void caseAUsintSimpleType(AUsintSimpleType node);

    void caseAUintSimpleType(AUintSimpleType node);

    void caseAUdintSimpleType(AUdintSimpleType node);

    void caseAUlintSimpleType(AUlintSimpleType node);

    /**
     * The real, date and time simple types close the plain list. They have no subrange initialiser
     * methods further down, so a check that covers only the integer kinds there will not see them.
     */
    void caseARealSimpleType(ARealSimpleType node);

    void caseALrealSimpleType(ALrealSimpleType node);

    void caseADateSimpleType(ADateSimpleType node);

    void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node);

    void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node);

    void caseATimeSimpleType(ATimeSimpleType node);

    /**
     * Safe simple types are declared as separate methods, so nothing in this interface reuses a
     * body written for a plain type when the safe partner arrives. An analysis that treats
     * ASafeIntSimpleType and AIntSimpleType the same way has to forward both to shared code.
     */
    void caseASafeBoolSimpleType(ASafeBoolSimpleType node);

    void caseASafeByteSimpleType(ASafeByteSimpleType node);

    void caseASafeWordSimpleType(ASafeWordSimpleType node);

    void caseASafeDwordSimpleType(ASafeDwordSimpleType node);

    void caseASafeLwordSimpleType(ASafeLwordSimpleType node);

    void caseASafeIntSimpleType(ASafeIntSimpleType node);

    void caseASafeSintSimpleType(ASafeSintSimpleType node);

    void caseASafeDintSimpleType(ASafeDintSimpleType node);

    void caseASafeLintSimpleType(ASafeLintSimpleType node);

    void caseASafeUsintSimpleType(ASafeUsintSimpleType node);

    void caseASafeUintSimpleType(ASafeUintSimpleType node);

    void caseASafeUdintSimpleType(ASafeUdintSimpleType node);

    void caseASafeUlintSimpleType(ASafeUlintSimpleType node);

    void caseASafeRealSimpleType(ASafeRealSimpleType node);

    void caseASafeLrealSimpleType(ASafeLrealSimpleType node);

    void caseASafeDateSimpleType(ASafeDateSimpleType node);

    void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node);

    void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node);

    void caseASafeTimeSimpleType(ASafeTimeSimpleType node);

    /**
     * Receives subrange type nodes, separate from the sixteen width-specific initialiser kinds
     * that follow.
     */
    void caseASubrangeType(ASubrangeType node);

    /**
     * Subrange initialisers exist only for the eight integer kinds and their eight safe forms,
     * sixteen in all. No real, bit-string, date or time variant is declared. A range check has to
     * use the width of the method it sits in: a bound of 300 fits Int and Uint but not Sint or
     * Usint.
     */
    void caseAIntSubrangeSpecInit(AIntSubrangeSpecInit node);

    void caseASintSubrangeSpecInit(ASintSubrangeSpecInit node);

    void caseADintSubrangeSpecInit(ADintSubrangeSpecInit node);

    void caseALintSubrangeSpecInit(ALintSubrangeSpecInit node);

    void caseAUsintSubrangeSpecInit(AUsintSubrangeSpecInit node);

    void caseAUintSubrangeSpecInit(AUintSubrangeSpecInit node);

    void caseAUdintSubrangeSpecInit(AUdintSubrangeSpecInit node);

    void caseAUlintSubrangeSpecInit(AUlintSubrangeSpecInit node);

    /**
     * The eight safe subrange initialisers repeat the integer order above. A bound check written
     * once for the plain kinds has to be reached from these eight as well, or safe subranges go
     * unchecked.
     */
    void caseASafeIntSubrangeSpecInit(ASafeIntSubrangeSpecInit node);

    void caseASafeSintSubrangeSpecInit(ASafeSintSubrangeSpecInit node);

    void caseASafeDintSubrangeSpecInit(ASafeDintSubrangeSpecInit node);

    void caseASafeLintSubrangeSpecInit(ASafeLintSubrangeSpecInit node);

    void caseASafeUsintSubrangeSpecInit(ASafeUsintSubrangeSpecInit node);

    void caseASafeUintSubrangeSpecInit(ASafeUintSubrangeSpecInit node);

    void caseASafeUdintSubrangeSpecInit(ASafeUdintSubrangeSpecInit node);

    void caseASafeUlintSubrangeSpecInit(ASafeUlintSubrangeSpecInit node);

    /**
     * ASubrange has one method whatever node contains it. A bounds rule written here, for example
     * rejecting a low bound of 10 with a high bound of 0, applies to every width without a copy in
     * each of the sixteen initialiser methods.
     */
    void caseASubrange(ASubrange node);

    /**
     * Enumerated types, values and value references have three separate methods. Checking that a
     * reference names a declared value needs the values collected first. A resolver working in one
     * pass must therefore see caseAEnumeratedValue for a value before caseAEnumeratedValueRef for
     * it, or it needs a second pass.
     */
    void caseAEnumeratedType(AEnumeratedType node);

    void caseAEnumeratedValue(AEnumeratedValue node);

    void caseAEnumeratedValueRef(AEnumeratedValueRef node);

    /**
     * Named type references have this single method. Resolving the name needs the declarations
     * gathered by the type declaration methods above, which raises the same ordering question as
     * enumerated references: a reference met before its declaration cannot be resolved in one
     * pass.
     */
    void caseATypeReference(ATypeReference node);

    /**
     * Receives array type nodes. The element kind shows up as one of the specification nodes
     * below, each with its own method.
     */
    void caseAArrayType(AArrayType node);

    /**
     * Receives array spec init nodes, kept apart from the per-element-type specification methods
     * that follow.
     */
    void caseAArraySpecInit(AArraySpecInit node);

    /**
     * Twenty-two plain array specifications follow, in an order unlike that of the simple types:
     * Bool, Byte, Int, Lint, Ulint, Dint, Udint, Sint, Usint, Uint, then Real and Lreal, String
     * and WideString, Time, TimeOfDay, Date and DateAndTime, then Word, Dword, Lword and Usertype.
     * Line them up by name, not by position, when comparing them with the simple types.
     */
    void caseABoolArraySpecification(ABoolArraySpecification node);

    void caseAByteArraySpecification(AByteArraySpecification node);

    void caseAIntArraySpecification(AIntArraySpecification node);

    void caseALintArraySpecification(ALintArraySpecification node);

    void caseAUlintArraySpecification(AUlintArraySpecification node);

    void caseADintArraySpecification(ADintArraySpecification node);

    void caseAUdintArraySpecification(AUdintArraySpecification node);

    void caseASintArraySpecification(ASintArraySpecification node);

    void caseAUsintArraySpecification(AUsintArraySpecification node);

    void caseAUintArraySpecification(AUintArraySpecification node);

    void caseARealArraySpecification(ARealArraySpecification node);

    void caseALrealArraySpecification(ALrealArraySpecification node);

    /**
     * String and wide string array specifications appear only in the plain list. The safe list
     * below has neither of them and no user type entry, so it holds nineteen methods against
     * twenty-two here.
     */
    void caseAStringArraySpecification(AStringArraySpecification node);

    void caseAWideStringArraySpecification(AWideStringArraySpecification node);

    void caseATimeArraySpecification(ATimeArraySpecification node);

    void caseATimeOfDayArraySpecification(ATimeOfDayArraySpecification node);

    void caseADateArraySpecification(ADateArraySpecification node);

    void caseADateAndTimeArraySpecification(ADateAndTimeArraySpecification node);

    void caseAWordArraySpecification(AWordArraySpecification node);

    void caseADwordArraySpecification(ADwordArraySpecification node);

    void caseALwordArraySpecification(ALwordArraySpecification node);

    /**
     * The user type array specification is spelled Usertype with a lower-case t, unlike
     * AUserTypeDecl and AUserType. The method name follows the class name, so an implementation
     * must match this spelling exactly.
     */
    void caseAUsertypeArraySpecification(AUsertypeArraySpecification node);

    /**
     * Nineteen safe array specifications follow in the same order as the plain ones, minus string,
     * wide string and user type. A change to the plain list has to be mirrored here where a safe
     * partner exists.
     */
    void caseASafeBoolArraySpecification(ASafeBoolArraySpecification node);

    void caseASafeByteArraySpecification(ASafeByteArraySpecification node);

    void caseASafeIntArraySpecification(ASafeIntArraySpecification node);

    void caseASafeLintArraySpecification(ASafeLintArraySpecification node);

    void caseASafeUlintArraySpecification(ASafeUlintArraySpecification node);

    void caseASafeDintArraySpecification(ASafeDintArraySpecification node);

    void caseASafeUdintArraySpecification(ASafeUdintArraySpecification node);

    void caseASafeSintArraySpecification(ASafeSintArraySpecification node);

    void caseASafeUsintArraySpecification(ASafeUsintArraySpecification node);

    void caseASafeUintArraySpecification(ASafeUintArraySpecification node);

    void caseASafeRealArraySpecification(ASafeRealArraySpecification node);

    void caseASafeLrealArraySpecification(ASafeLrealArraySpecification node);

    void caseASafeTimeArraySpecification(ASafeTimeArraySpecification node);

    void caseASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node);

    void caseASafeDateArraySpecification(ASafeDateArraySpecification node);

    void caseASafeDateAndTimeArraySpecification(ASafeDateAndTimeArraySpecification node);

    void caseASafeWordArraySpecification(ASafeWordArraySpecification node);

    void caseASafeDwordArraySpecification(ASafeDwordArraySpecification node);

    void caseASafeLwordArraySpecification(ASafeLwordArraySpecification node);

    /**
     * Array initialiser values come in four kinds besides the element wrapper: constant, enum,
     * nested array and struct. An implementation that counts or type-checks initialiser values
     * needs a body for all four, or it undercounts. Nested arrays come in through
     * caseAArrayInitElemValue, so any recursion has to start there.
     */
    void caseAArrayInitElem(AArrayInitElem node);

    void caseAConstantArrayInitElemValue(AConstantArrayInitElemValue node);

    void caseAEnumArrayInitElemValue(AEnumArrayInitElemValue node);

    void caseAArrayInitElemValue(AArrayInitElemValue node);

    void caseAStructArrayInitElemValue(AStructArrayInitElemValue node);

    /**
     * Receives structure types. Member declarations arrive through the six element declaration
     * methods below, so collecting members means gathering from those calls while this node's
     * children are handled.
     */
    void caseAStructureType(AStructureType node);

    /**
     * Six struct element declaration kinds follow: simple, subrange, enum, array, user type and
     * string. A member-name table for one structure needs an entry from each kind. A duplicate
     * check has to compare across kinds too, since two members named the same can be declared
     * through different methods.
     */
    void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node);

    void caseASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node);

    void caseAEnumStructElementDeclaration(AEnumStructElementDeclaration node);

    void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node);

    void caseAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node);

    /**
     * String members have a declaration method, but no wide string variant appears among the six
     * element kinds, unlike variables and array specifications, which have both.
     */
    void caseAStringStructElementDeclaration(AStringStructElementDeclaration node);

    /**
     * String and wide string types have one method each, separate from the string and wide string
     * constants that follow.
     */
    void caseAStringType(AStringType node);

    void caseAWideStringType(AWideStringType node);

    /**
     * Five constant kinds follow: string, wide string, numeric, boolean and time. No shared
     * constant method exists here, so an analysis that gives every constant a type or value has to
     * do so in each of the five.
     */
    void caseAStringConstant(AStringConstant node);

    void caseAWideStringConstant(AWideStringConstant node);

    void caseANumericConstant(ANumericConstant node);

    void caseABooleanConstant(ABooleanConstant node);

    void caseATimeConstant(ATimeConstant node);

    /**
     * Four integer literal forms (signed, binary, octal, hex) and one real form have their own
     * methods. Turning the text into a number is up to the implementation, and the base matters:
     * the digits 1010 are ten in binary, 520 in octal and 4112 in hex.
     */
    void caseASignedNumericLiteral(ASignedNumericLiteral node);

    void caseABinaryNumericLiteral(ABinaryNumericLiteral node);

    void caseAOctalNumericLiteral(AOctalNumericLiteral node);

    void caseAHexNumericLiteral(AHexNumericLiteral node);

    void caseARealNumericLiteral(ARealNumericLiteral node);

    /**
     * Real literal tokens come in two forms, with and without a qualifier, each with its own
     * method. A type assigned from the qualifier is only available in the first.
     */
    void caseAQualRealPpToken(AQualRealPpToken node);

    void caseANoqualRealPpToken(ANoqualRealPpToken node);

    /**
     * Four default assignment kinds follow: simple, enumerated, struct and array. An initial-value
     * checker has to cover each, since the interface has no common default-assignment method.
     */
    void caseASimpleDefaultAssignment(ASimpleDefaultAssignment node);

    void caseAEnumeratedDefaultAssignment(AEnumeratedDefaultAssignment node);

    void caseAStructDefaultAssignment(AStructDefaultAssignment node);

    void caseAArrayDefaultAssignment(AArrayDefaultAssignment node);

    /**
     * Struct member initialisers come as literal, enum, array or var kinds, followed by the
     * AStructElemInit node and the AStructElemRef member reference. A check that every named
     * member exists in the structure needs the member names from the element declarations above
     * before it runs here.
     */
    void caseALiteralStructElemInit(ALiteralStructElemInit node);

    void caseAEnumStructElemInit(AEnumStructElemInit node);

    void caseAArrayStructElemInit(AArrayStructElemInit node);

    void caseAVarStructElemInit(AVarStructElemInit node);

    void caseAStructElemInit(AStructElemInit node);

    void caseAStructElemRef(AStructElemRef node);

    /**
     * Boolean literals have three node methods: ABoolLiteral, ATvalueBoolLiteral and
     * AFvalueBoolLiteral. They are separate from the caseTTkTrue, caseTTkFalse and
     * caseTTkBooleanLiteralValue token methods near the end.
     */
    void caseABoolLiteral(ABoolLiteral node);

    void caseATvalueBoolLiteral(ATvalueBoolLiteral node);

    void caseAFvalueBoolLiteral(AFvalueBoolLiteral node);

    /**
     * Fourteen type qualifiers follow: Real, Lreal, the eight integer kinds in the usual order,
     * and Byte, Word, Dword, Lword. None exists for Bool, the date and time types, or any safe
     * type.
     */
    void caseARealQualifier(ARealQualifier node);

    void caseALrealQualifier(ALrealQualifier node);

    void caseAIntQualifier(AIntQualifier node);

    void caseASintQualifier(ASintQualifier node);

    void caseADintQualifier(ADintQualifier node);

    void caseALintQualifier(ALintQualifier node);

    void caseAUsintQualifier(AUsintQualifier node);

    void caseAUintQualifier(AUintQualifier node);

    void caseAUdintQualifier(AUdintQualifier node);

    void caseAUlintQualifier(AUlintQualifier node);

    void caseAByteQualifier(AByteQualifier node);

    void caseAWordQualifier(AWordQualifier node);

    void caseADwordQualifier(ADwordQualifier node);

    void caseALwordQualifier(ALwordQualifier node);

    /**
     * Four time literal kinds follow: duration, time of day, date, and date and time. Each is its
     * own method, so a literal parser has to be reachable from all four.
     */
    void caseADurationTimeLiteral(ADurationTimeLiteral node);

    void caseATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node);

    void caseADateTimeLiteral(ADateTimeLiteral node);

    void caseADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node);

    /**
     * Receives interval nodes, apart from the time literal kinds above.
     */
    void caseAInterval(AInterval node);

    /**
     * Receives hyperlink nodes.
     */
    void caseAHyperlink(AHyperlink node);

    /**
     * Each duration part has its own method. A total in milliseconds means adding up the parts a
     * duration contains: 1 day, 2 hours and 30 minutes gives 86,400,000 + 7,200,000 + 1,800,000 =
     * 95,400,000. An int total overflows beyond 2,147,483,647 ms, between 24 and 25 days, so a
     * long is needed for longer values.
     */
    void caseADays(ADays node);

    void caseAHours(AHours node);

    void caseAMinutes(AMinutes node);

    void caseASeconds(ASeconds node);

    void caseAMillisecs(AMillisecs node);

    /**
     * Receives daytime nodes, apart from the duration parts above.
     */
    void caseADaytime(ADaytime node);

    /**
     * Receives date spec nodes.
     */
    void caseADateSpec(ADateSpec node);

    /**
     * Ten statement kinds follow: assignment, function block invocation, if, while, repeat, for,
     * case, exit, return and nil. A statement counter or checker that misses one of them gives
     * wrong totals for bodies that use it.
     */
    void caseAAssignmentStatement(AAssignmentStatement node);

    void caseAFbInvocationStatement(AFbInvocationStatement node);

    void caseAIfStatement(AIfStatement node);

    void caseAWhileStatement(AWhileStatement node);

    void caseARepeatStatement(ARepeatStatement node);

    void caseAForStatement(AForStatement node);

    void caseACaseStatement(ACaseStatement node);

    /**
     * Exit and return change control flow. A reachability analysis that tracks the current path in
     * a field has to update that field in these two methods. The nil statement also needs a body,
     * even an empty one.
     */
    void caseAExitStatement(AExitStatement node);

    void caseAReturnStatement(AReturnStatement node);

    void caseANilStatement(ANilStatement node);

    /**
     * If parts, elsif parts, for lists and case elements are nodes in their own right. An analysis
     * that scopes data per branch can open and close that scope in these methods rather than in
     * the enclosing statement methods.
     */
    void caseAIfPart(AIfPart node);

    void caseAElsifPart(AElsifPart node);

    void caseAForList(AForList node);

    void caseACaseElement(ACaseElement node);

    /**
     * Case labels arrive as numeric, subrange or enum conditions. A duplicate-label check has to
     * compare across all three kinds, since the numeric label 5 overlaps the subrange 1..10 though
     * they reach different methods.
     */
    void caseANumericCaseCondition(ANumericCaseCondition node);

    void caseASubrangeCaseCondition(ASubrangeCaseCondition node);

    void caseAEnumCaseCondition(AEnumCaseCondition node);

    /**
     * Six binary arithmetic expressions follow: plus, minus, div, mul, mod and power. In a
     * type-inferring analysis each one reads its operands' types with getOut and stores the result
     * type with setOut.
     */
    void caseAPlusExpression(APlusExpression node);

    void caseAMinusExpression(AMinusExpression node);

    void caseADivExpression(ADivExpression node);

    void caseAMulExpression(AMulExpression node);

    void caseAModExpression(AModExpression node);

    void caseAPowerExpression(APowerExpression node);

    /**
     * Six comparisons follow, spelled as their class names: GT, GTE, LT and LTE in upper case, Eq
     * and NEq in mixed case. Typing each as boolean is repeated work across all six, as no shared
     * comparison method exists.
     */
    void caseAGTExpression(AGTExpression node);

    void caseAGTEExpression(AGTEExpression node);

    void caseALTExpression(ALTExpression node);

    void caseALTEExpression(ALTEExpression node);

    void caseAEqExpression(AEqExpression node);

    void caseANEqExpression(ANEqExpression node);

    /**
     * And, or and xor expressions have their own methods, separate from the IL and, or and xor
     * forms further down.
     */
    void caseAAndExpression(AAndExpression node);

    void caseAOrExpression(AOrExpression node);

    void caseAXorExpression(AXorExpression node);

    /**
     * Unary negation and not are the only two single-operand expression methods. Negation is
     * arithmetic and not is logical, so a type check differs between them.
     */
    void caseAUnaryNegateExpression(AUnaryNegateExpression node);

    void caseANotExpression(ANotExpression node);

    /**
     * Four leaf expression kinds follow: variable, constant, enumerated value reference and
     * function call. In a bottom-up pass these are where setOut first gets a value before the
     * operator methods above read it back.
     */
    void caseAVariableExpression(AVariableExpression node);

    void caseAConstantExpression(AConstantExpression node);

    void caseAEnumeratedValueRefExpression(AEnumeratedValueRefExpression node);

    void caseAFunctionExpression(AFunctionExpression node);

    /**
     * Function references have a method apart from the function expression that uses them. A
     * resolver that finds the target function here can store it with setOut for the enclosing
     * expression to read.
     */
    void caseAFunctionRef(AFunctionRef node);

    /**
     * Four parameter assignment kinds follow: input, output, inverted output and expression. A
     * check that every required input is bound has to look at the input and expression kinds at
     * least.
     */
    void caseAInputParamAssignment(AInputParamAssignment node);

    void caseAOutputParamAssignment(AOutputParamAssignment node);

    void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node);

    void caseAExpressionParamAssignment(AExpressionParamAssignment node);

    /**
     * Variable references come as plain, array, sub and param kinds, with subscripts as their own
     * node. A bounds check needs the subscript values from caseASubscripts together with the array
     * type resolved in caseAArrayVariableReference.
     */
    void caseAVariableReference(AVariableReference node);

    void caseAArrayVariableReference(AArrayVariableReference node);

    void caseASubVariableReference(ASubVariableReference node);

    void caseAParamVariableReference(AParamVariableReference node);

    void caseASubscripts(ASubscripts node);

    /**
     * Single-byte and double-byte character strings have separate methods, so a string length or
     * encoding rule has to be applied in both.
     */
    void caseASingleByteCharacterString(ASingleByteCharacterString node);

    void caseADoubleByteCharacterString(ADoubleByteCharacterString node);

    /**
     * Seven variable group kinds follow: input, ordinary, external, temp, output, IO and global.
     * Which group a variable belongs to can be passed down to the variable methods below with
     * setIn on the child, since those methods know only the variable's type.
     */
    void caseAInputVariables(AInputVariables node);

    void caseAOrdinaryVariables(AOrdinaryVariables node);

    void caseAExternalVariables(AExternalVariables node);

    void caseATempVariables(ATempVariables node);

    void caseAOutputVariables(AOutputVariables node);

    void caseAIOVariables(AIOVariables node);

    void caseAGlobalVariables(AGlobalVariables node);

    /**
     * Plain variables cover the nineteen basic types from Bool to Time, with Tod in place of
     * TimeOfDay. A later block adds user-defined, enum, subrange, array, string, wide string and
     * the two edge kinds, twenty-seven in all.
     */
    void caseABoolVariable(ABoolVariable node);

    void caseAByteVariable(AByteVariable node);

    void caseAWordVariable(AWordVariable node);

    void caseADwordVariable(ADwordVariable node);

    void caseALwordVariable(ALwordVariable node);

    void caseAIntVariable(AIntVariable node);

    void caseASintVariable(ASintVariable node);

    void caseADintVariable(ADintVariable node);

    void caseALintVariable(ALintVariable node);

    void caseAUsintVariable(AUsintVariable node);

    void caseAUintVariable(AUintVariable node);

    void caseAUdintVariable(AUdintVariable node);

    void caseAUlintVariable(AUlintVariable node);

    void caseARealVariable(ARealVariable node);

    void caseALrealVariable(ALrealVariable node);

    void caseADateVariable(ADateVariable node);

    void caseATodVariable(ATodVariable node);

    void caseADateAndTimeVariable(ADateAndTimeVariable node);

    void caseATimeVariable(ATimeVariable node);

    /**
     * User-defined, enum, subrange and array variables need a type looked up by name or structure.
     * Declarations from the type methods above must be collected before resolving them here in a
     * single pass.
     */
    void caseAUserDefinedVariable(AUserDefinedVariable node);

    void caseAEnumVariable(AEnumVariable node);

    void caseASubrangeVariable(ASubrangeVariable node);

    void caseAArrayVariable(AArrayVariable node);

    /**
     * String and wide string variables have separate methods. A length or encoding rule must be
     * applied in both.
     */
    void caseAStringVariable(AStringVariable node);

    void caseAWideStringVariable(AWideStringVariable node);

    /**
     * Rising and falling edge variables have their own methods. They are the only plain variable
     * kinds with safe partners that also appear among the safe variables.
     */
    void caseAREdgeVariable(AREdgeVariable node);

    void caseAFEdgeVariable(AFEdgeVariable node);

    /**
     * Twenty-one safe variable kinds follow: the nineteen basic types in the same order as the
     * plain ones, then REdge and FEdge. No safe user-defined, enum, subrange, array, string or
     * wide string variable is declared.
     */
    void caseASafeBoolVariable(ASafeBoolVariable node);

    void caseASafeByteVariable(ASafeByteVariable node);

    void caseASafeWordVariable(ASafeWordVariable node);

    void caseASafeDwordVariable(ASafeDwordVariable node);

    void caseASafeLwordVariable(ASafeLwordVariable node);

    void caseASafeIntVariable(ASafeIntVariable node);

    void caseASafeSintVariable(ASafeSintVariable node);

    void caseASafeDintVariable(ASafeDintVariable node);

    void caseASafeLintVariable(ASafeLintVariable node);

    void caseASafeUsintVariable(ASafeUsintVariable node);

    void caseASafeUintVariable(ASafeUintVariable node);

    void caseASafeUdintVariable(ASafeUdintVariable node);

    void caseASafeUlintVariable(ASafeUlintVariable node);

    void caseASafeRealVariable(ASafeRealVariable node);

    void caseASafeLrealVariable(ASafeLrealVariable node);

    void caseASafeDateVariable(ASafeDateVariable node);

    void caseASafeTodVariable(ASafeTodVariable node);

    void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node);

    void caseASafeTimeVariable(ASafeTimeVariable node);

    void caseASafeREdgeVariable(ASafeREdgeVariable node);

    void caseASafeFEdgeVariable(ASafeFEdgeVariable node);

    /**
     * Extensible and not-extensible markers are two separate nodes, so a flag derived from them
     * needs a body in both methods.
     */
    void caseAIsExtensible(AIsExtensible node);

    void caseANotExtensible(ANotExtensible node);

    /**
     * Twenty-five plain external variable kinds follow: the nineteen basic types, then
     * user-defined, enum, subrange, array, string and wide string. Unlike the variables above, no
     * edge kind is declared among the external variables.
     */
    void caseABoolExternalVariable(ABoolExternalVariable node);

    void caseAByteExternalVariable(AByteExternalVariable node);

    void caseAWordExternalVariable(AWordExternalVariable node);

    void caseADwordExternalVariable(ADwordExternalVariable node);

    void caseALwordExternalVariable(ALwordExternalVariable node);

    void caseAIntExternalVariable(AIntExternalVariable node);

    void caseASintExternalVariable(ASintExternalVariable node);

    void caseADintExternalVariable(ADintExternalVariable node);

    void caseALintExternalVariable(ALintExternalVariable node);

    void caseAUsintExternalVariable(AUsintExternalVariable node);

    void caseAUintExternalVariable(AUintExternalVariable node);

    void caseAUdintExternalVariable(AUdintExternalVariable node);

    void caseAUlintExternalVariable(AUlintExternalVariable node);

    void caseARealExternalVariable(ARealExternalVariable node);

    void caseALrealExternalVariable(ALrealExternalVariable node);

    void caseADateExternalVariable(ADateExternalVariable node);

    void caseATodExternalVariable(ATodExternalVariable node);

    void caseADateAndTimeExternalVariable(ADateAndTimeExternalVariable node);

    void caseATimeExternalVariable(ATimeExternalVariable node);

    /**
     * User-defined, enum, subrange and array external variables need the same name-based type
     * resolution as their non-external counterparts, with the same need for declarations to be
     * seen first.
     */
    void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node);

    void caseAEnumExternalVariable(AEnumExternalVariable node);

    void caseASubrangeExternalVariable(ASubrangeExternalVariable node);

    void caseAArrayExternalVariable(AArrayExternalVariable node);

    void caseAStringExternalVariable(AStringExternalVariable node);

    void caseAWideStringExternalVariable(AWideStringExternalVariable node);

    /**
     * Nineteen safe external variable kinds follow, covering the basic types only, with no edge,
     * user-defined, enum, subrange, array or string kind.
     */
    void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node);

    void caseASafeByteExternalVariable(ASafeByteExternalVariable node);

    void caseASafeWordExternalVariable(ASafeWordExternalVariable node);

    void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node);

    void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node);

    void caseASafeIntExternalVariable(ASafeIntExternalVariable node);

    void caseASafeSintExternalVariable(ASafeSintExternalVariable node);

    void caseASafeDintExternalVariable(ASafeDintExternalVariable node);

    void caseASafeLintExternalVariable(ASafeLintExternalVariable node);

    void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node);

    void caseASafeUintExternalVariable(ASafeUintExternalVariable node);

    void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node);

    void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node);

    void caseASafeRealExternalVariable(ASafeRealExternalVariable node);

    void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node);

    void caseASafeDateExternalVariable(ASafeDateExternalVariable node);

    void caseASafeTodExternalVariable(ASafeTodExternalVariable node);

    void caseASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node);

    void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node);

    /**
     * Three variable qualifiers exist: constant, retain, and retain persistent. No qualifier for
     * persistent alone is declared here, though a caseTTkPersistent token method appears further
     * down.
     */
    void caseAConstantVarQualifier(AConstantVarQualifier node);

    void caseARetainVarQualifier(ARetainVarQualifier node);

    void caseARetainPersistentVarQualifier(ARetainPersistentVarQualifier node);

    /**
     * Input and output location prefixes have separate methods. An analysis that records a
     * variable's direction from its location must handle both.
     */
    void caseAInputLocationPrefix(AInputLocationPrefix node);

    void caseAOutputLocationPrefix(AOutputLocationPrefix node);

    /**
     * Receives extension nodes, separate from the caseTTkExtension token method.
     */
    void caseAExtension(AExtension node);

    /**
     * The IL instruction list, labelled instructions and plain instructions each have a method.
     * Labels are seen in caseALabelledIlInstruction, which is where a jump-target table would be
     * filled.
     */
    void caseAIlInstructionList(AIlInstructionList node);

    void caseALabelledIlInstruction(ALabelledIlInstruction node);

    void caseAIlInstruction(AIlInstruction node);

    /**
     * The IL operations start here, each a distinct method: load, label, start and end ops, not,
     * store, load-not, store-not, set, reset and function. Nothing here groups them, so an IL
     * interpreter or checker needs a body for every one.
     */
    void caseALoadIlOperation(ALoadIlOperation node);

    void caseALabelOpIlOperation(ALabelOpIlOperation node);

    void caseAStartOpIlOperation(AStartOpIlOperation node);

    void caseAEndOpIlOperation(AEndOpIlOperation node);

    void caseANotIlOperation(ANotIlOperation node);

    void caseAStoreIlOperation(AStoreIlOperation node);

    void caseALoadnotIlOperation(ALoadnotIlOperation node);

    void caseAStorenotIlOperation(AStorenotIlOperation node);

    void caseASetIlOperation(ASetIlOperation node);

    void caseAResetIlOperation(AResetIlOperation node);

    void caseAFunctionIlOperation(AFunctionIlOperation node);

    /**
     * Six IL logic operations follow: and, or, xor and the n forms andn, xorn and orn. Their IL
     * expression counterparts appear further down as separate methods with the same names ending
     * in Expression.
     */
    void caseAAndIlOperation(AAndIlOperation node);

    void caseAOrIlOperation(AOrIlOperation node);

    void caseAXorIlOperation(AXorIlOperation node);

    void caseAAndnIlOperation(AAndnIlOperation node);

    void caseAXornIlOperation(AXornIlOperation node);

    void caseAOrnIlOperation(AOrnIlOperation node);

    /**
     * Five IL arithmetic operations follow: add, sub, mul, div and mod. Unlike the statement
     * expressions above, IL has no power operation here.
     */
    void caseAAddIlOperation(AAddIlOperation node);

    void caseASubIlOperation(ASubIlOperation node);

    void caseAMulIlOperation(AMulIlOperation node);

    void caseADivIlOperation(ADivIlOperation node);

    void caseAModIlOperation(AModIlOperation node);

    /**
     * Six IL comparisons follow: gt, ge, eq, lt, le and ne, spelled in mixed case, unlike the
     * upper-case GT and LT of the statement expressions.
     */
    void caseAGtIlOperation(AGtIlOperation node);

    void caseAGeIlOperation(AGeIlOperation node);

    void caseAEqIlOperation(AEqIlOperation node);

    void caseALtIlOperation(ALtIlOperation node);

    void caseALeIlOperation(ALeIlOperation node);

    void caseANeIlOperation(ANeIlOperation node);

    /**
     * Three jump forms follow: jmp, jmpc and jmpcn. Their targets are labels, so a one-pass
     * resolver must queue a forward jump until the matching labelled instruction is seen, and
     * report any left in the queue at the end.
     */
    void caseAJmpIlOperation(AJmpIlOperation node);

    void caseAJmpcIlOperation(AJmpcIlOperation node);

    void caseAJmpcnIlOperation(AJmpcnIlOperation node);

    /**
     * Three non-formal call forms follow, mirrored by three formal ones after them. A call checker
     * that inspects arguments has to cover all six, since each form is its own node type.
     */
    void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node);

    void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node);

    void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node);

    void caseACalIlOperation(ACalIlOperation node);

    void caseACalcIlOperation(ACalcIlOperation node);

    void caseACalcnIlOperation(ACalcnIlOperation node);

    /**
     * Formal function calls in IL have their own method, apart from the formal cal, calc and calcn
     * forms just above.
     */
    void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node);

    /**
     * Three return forms follow: ret, retc and retcn. Like the jump forms, they end an IL path,
     * which a reachability check has to note here.
     */
    void caseARetIlOperation(ARetIlOperation node);

    void caseARetcIlOperation(ARetcIlOperation node);

    void caseARetcnIlOperation(ARetcnIlOperation node);

    /**
     * This operation wraps an IL expression. Its result type in a typing pass has to come from the
     * IL expression method of its child, read back through getOut.
     */
    void caseAIlExpressionIlOperation(AIlExpressionIlOperation node);

    /**
     * Seventeen IL expression kinds follow, matching the logic, arithmetic and comparison IL
     * operations name for name. A change to one list, such as a new operator, needs the same
     * change in the other to keep the pair aligned.
     */
    void caseAAndIlExpression(AAndIlExpression node);

    void caseAOrIlExpression(AOrIlExpression node);

    void caseAXorIlExpression(AXorIlExpression node);

    void caseAAndnIlExpression(AAndnIlExpression node);

    void caseAXornIlExpression(AXornIlExpression node);

    void caseAOrnIlExpression(AOrnIlExpression node);

    void caseAAddIlExpression(AAddIlExpression node);

    void caseASubIlExpression(ASubIlExpression node);

    void caseAMulIlExpression(AMulIlExpression node);

    void caseADivIlExpression(ADivIlExpression node);

    void caseAModIlExpression(AModIlExpression node);

    void caseAGtIlExpression(AGtIlExpression node);

    void caseAGeIlExpression(AGeIlExpression node);

    void caseAEqIlExpression(AEqIlExpression node);

    void caseALtIlExpression(ALtIlExpression node);

    void caseALeIlExpression(ALeIlExpression node);

    void caseANeIlExpression(ANeIlExpression node);

    /**
     * Receives IL operation list nodes, separate from the instruction list above.
     */
    void caseAIlOperationList(AIlOperationList node);

    /**
     * Four IL parameter kinds follow: input, output, noutput and plain. A binding check has to
     * treat output and noutput alike where only the direction matters.
     */
    void caseAInputIlParam(AInputIlParam node);

    void caseAOutputIlParam(AOutputIlParam node);

    void caseANoutputIlParam(ANoutputIlParam node);

    void caseAIlParam(AIlParam node);

    /**
     * IL operands come as constant, variable or enum. A typing pass sets the operand's type here
     * for the enclosing operation to read back with getOut.
     */
    void caseAConstantOperand(AConstantOperand node);

    void caseAVariableOperand(AVariableOperand node);

    void caseAEnumOperand(AEnumOperand node);

    /**
     * Receives array element nodes. The index range check depends on the array type, which needs
     * resolving before this method can compare an index with the bounds.
     */
    void caseAArrayElement(AArrayElement node);

    /**
     * LD rungs and node references each have a method. A graph builder can map each node reference
     * to its target here, which needs every target node recorded before a reference to it is
     * resolved.
     */
    void caseALDRung(ALDRung node);

    void caseANodeReference(ANodeReference node);

    /**
     * Twenty-four LD node kinds follow, each with its own method. Input-side nodes come first,
     * then coil and output nodes, then six comparisons, then func, cal, jmp, ret, Pr and Gr.
     */
    void caseANOCLDNode(ANOCLDNode node);

    void caseANCCLDNode(ANCCLDNode node);

    void caseAPTSCLDNode(APTSCLDNode node);

    void caseAPrimeInputLDNode(APrimeInputLDNode node);

    void caseANTSCLDNode(ANTSCLDNode node);

    /**
     * Six coil node kinds follow, plus the prime output node. A check that each output is driven
     * by a single coil has to compare across all of these methods.
     */
    void caseACoilLDNode(ACoilLDNode node);

    void caseASCoilLDNode(ASCoilLDNode node);

    void caseANCoilLDNode(ANCoilLDNode node);

    void caseARSCoilLDNode(ARSCoilLDNode node);

    void caseAPTSCCoilLDNode(APTSCCoilLDNode node);

    void caseANTSCCoilLDNode(ANTSCCoilLDNode node);

    void caseAPrimeOutputLDNode(APrimeOutputLDNode node);

    /**
     * Six LD comparison nodes follow, in the same order as the IL comparisons. Their operand
     * typing can share code with the IL methods, but only if the implementation routes both to it.
     */
    void caseAGtLDNode(AGtLDNode node);

    void caseAGeLDNode(AGeLDNode node);

    void caseALtLDNode(ALtLDNode node);

    void caseALeLDNode(ALeLDNode node);

    void caseAEqLDNode(AEqLDNode node);

    void caseANeLDNode(ANeLDNode node);

    /**
     * LD func, cal, jmp and ret nodes each have a method. Jump targets here need the same
     * forward-reference handling as IL jumps.
     */
    void caseAFuncLDNode(AFuncLDNode node);

    void caseACalLDNode(ACalLDNode node);

    void caseAJmpLDNode(AJmpLDNode node);

    void caseARetLDNode(ARetLDNode node);

    /**
     * Pr and Gr LD nodes have their own methods; their meaning is not expressed by this interface.
     */
    void caseAPrLDNode(APrLDNode node);

    void caseAGrLDNode(AGrLDNode node);

    /**
     * Six idable kinds follow: operand, var ref, func ref, type ref, label ref and label. An
     * identifier collector has to cover all six to see every name, since no shared idable method
     * exists.
     */
    void caseAOperandIdable(AOperandIdable node);

    void caseAVarRefIdable(AVarRefIdable node);

    void caseAFuncRefIdable(AFuncRefIdable node);

    void caseATypeRefIdable(ATypeRefIdable node);

    void caseALabelRefIdable(ALabelRefIdable node);

    void caseALabelIdable(ALabelIdable node);

    /**
     * Inputs, call inputs, outputs and call outputs have four separate methods. A connection check
     * has to pair inputs with outputs across them.
     */
    void caseAInput(AInput node);

    void caseACallInput(ACallInput node);

    void caseAOutput(AOutput node);

    void caseACallOutput(ACallOutput node);

    /**
     * LD input and output parameter assignments have their own methods, apart from the
     * statement-level parameter assignments above.
     */
    void caseAInLDParamAssignment(AInLDParamAssignment node);

    void caseAOutLDParamAssignment(AOutLDParamAssignment node);

    /**
     * Jump targets and label references are separate nodes. A resolver pairs them by name, and a
     * label reference with no target of that name has to be caught after every target has been
     * seen.
     */
    void caseAJumpTarget(AJumpTarget node);

    void caseALabelRef(ALabelRef node);

    /**
     * The token methods start here, one per token class. A lexical error token arrives like any
     * other, so an analysis that reports lexical errors has to record them in this method.
     */
    void caseTTkLexicalError(TTkLexicalError node);

    /**
     * Start and end tokens for program, function block and function each have a method. Matching a
     * start token to its end token is up to the implementation, since the two are different types.
     */
    void caseTTkStartProgram(TTkStartProgram node);

    void caseTTkEndProgram(TTkEndProgram node);

    void caseTTkStartFb(TTkStartFb node);

    void caseTTkEndFb(TTkEndFb node);

    void caseTTkStartFunction(TTkStartFunction node);

    void caseTTkEndFunction(TTkEndFunction node);

    /**
     * Operator tokens follow, separate from the expression nodes built from them. An analysis that
     * works at node level can leave these bodies empty without losing operator information, as
     * long as the nodes carry it.
     */
    void caseTTkReturn(TTkReturn node);

    void caseTTkArrow(TTkArrow node);

    void caseTTkOr(TTkOr node);

    void caseTTkXor(TTkXor node);

    void caseTTkAnd(TTkAnd node);

    void caseTTkEquals(TTkEquals node);

    void caseTTkNotEquals(TTkNotEquals node);

    void caseTTkGreaterThan(TTkGreaterThan node);

    void caseTTkLessThan(TTkLessThan node);

    void caseTTkGreaterThanEquals(TTkGreaterThanEquals node);

    void caseTTkLessThanEquals(TTkLessThanEquals node);

    /**
     * Divide and mod tokens appear here. A separate caseTTkDiv token sits among the IL mnemonics
     * below, so the two spellings reach different methods.
     */
    void caseTTkDivide(TTkDivide node);

    void caseTTkMod(TTkMod node);

    void caseTTkNot(TTkNot node);

    void caseTTkPower(TTkPower node);

    void caseTTkNeg(TTkNeg node);

    /**
     * Control keyword tokens follow for if, case, for, while, repeat and exit, along with their
     * end markers. Each end marker is its own token class.
     */
    void caseTTkIf(TTkIf node);

    void caseTTkThen(TTkThen node);

    void caseTTkElsif(TTkElsif node);

    void caseTTkElse(TTkElse node);

    void caseTTkEndIf(TTkEndIf node);

    void caseTTkCase(TTkCase node);

    void caseTTkEndCase(TTkEndCase node);

    void caseTTkFor(TTkFor node);

    void caseTTkDo(TTkDo node);

    void caseTTkEndFor(TTkEndFor node);

    void caseTTkTo(TTkTo node);

    void caseTTkBy(TTkBy node);

    void caseTTkWhile(TTkWhile node);

    void caseTTkEndWhile(TTkEndWhile node);

    void caseTTkRepeat(TTkRepeat node);

    void caseTTkUntil(TTkUntil node);

    void caseTTkEndRepeat(TTkEndRepeat node);

    void caseTTkExit(TTkExit node);

    /**
     * Var and end var tokens, then access and retain keywords, then one token per variable section
     * keyword. The variable group nodes above already separate these sections, so these tokens
     * matter only to an analysis that reads tokens directly.
     */
    void caseTTkVar(TTkVar node);

    void caseTTkEndVar(TTkEndVar node);

    void caseTTkReadWrite(TTkReadWrite node);

    void caseTTkReadOnly(TTkReadOnly node);

    void caseTTkRetain(TTkRetain node);

    void caseTTkPersistent(TTkPersistent node);

    void caseTTkVarInput(TTkVarInput node);

    void caseTTkVarOutput(TTkVarOutput node);

    void caseTTkVarInOut(TTkVarInOut node);

    void caseTTkVarExternal(TTkVarExternal node);

    void caseTTkVarTemp(TTkVarTemp node);

    void caseTTkVarGlobal(TTkVarGlobal node);

    void caseTTkConstant(TTkConstant node);

    /**
     * Edge, at and asterisk tokens, then the start and end type tokens, each with a method of its
     * own.
     */
    void caseTTkREdge(TTkREdge node);

    void caseTTkFEdge(TTkFEdge node);

    void caseTTkAt(TTkAt node);

    void caseTTkAsterix(TTkAsterix node);

    void caseTTkStartType(TTkStartType node);

    void caseTTkEndType(TTkEndType node);

    /**
     * True and false tokens are separate from the boolean literal value token further down. An
     * analysis that reads boolean text from tokens has to handle all three.
     */
    void caseTTkTrue(TTkTrue node);

    void caseTTkFalse(TTkFalse node);

    /**
     * Type keyword tokens follow. Time of day and date-and-time each have two token classes,
     * TimeOfDay and Tod, DateAndTime and Dt, so both spellings of each need handling.
     */
    void caseTTkBool(TTkBool node);

    void caseTTkByte(TTkByte node);

    void caseTTkWord(TTkWord node);

    void caseTTkDword(TTkDword node);

    void caseTTkLword(TTkLword node);

    void caseTTkSint(TTkSint node);

    void caseTTkInt(TTkInt node);

    void caseTTkDint(TTkDint node);

    void caseTTkLint(TTkLint node);

    void caseTTkUsint(TTkUsint node);

    void caseTTkUint(TTkUint node);

    void caseTTkUdint(TTkUdint node);

    void caseTTkUlint(TTkUlint node);

    void caseTTkReal(TTkReal node);

    void caseTTkLreal(TTkLreal node);

    void caseTTkDate(TTkDate node);

    void caseTTkTimeOfDay(TTkTimeOfDay node);

    void caseTTkTod(TTkTod node);

    void caseTTkDateAndTime(TTkDateAndTime node);

    void caseTTkDt(TTkDt node);

    void caseTTkString(TTkString node);

    void caseTTkWstring(TTkWstring node);

    void caseTTkTime(TTkTime node);

    /**
     * Safe type keyword tokens follow in the same order, including both Safetod and SafetimeOfDay
     * and both Safedt and SafedateAndTime. A keyword-to-type map has to list each spelling.
     */
    void caseTTkSafebool(TTkSafebool node);

    void caseTTkSafebyte(TTkSafebyte node);

    void caseTTkSafeword(TTkSafeword node);

    void caseTTkSafedword(TTkSafedword node);

    void caseTTkSafelword(TTkSafelword node);

    void caseTTkSafesint(TTkSafesint node);

    void caseTTkSafeint(TTkSafeint node);

    void caseTTkSafedint(TTkSafedint node);

    void caseTTkSafelint(TTkSafelint node);

    void caseTTkSafeusint(TTkSafeusint node);

    void caseTTkSafeuint(TTkSafeuint node);

    void caseTTkSafeudint(TTkSafeudint node);

    void caseTTkSafeulint(TTkSafeulint node);

    void caseTTkSafereal(TTkSafereal node);

    void caseTTkSafelreal(TTkSafelreal node);

    void caseTTkSafedate(TTkSafedate node);

    void caseTTkSafetimeOfDay(TTkSafetimeOfDay node);

    void caseTTkSafetod(TTkSafetod node);

    void caseTTkSafedateAndTime(TTkSafedateAndTime node);

    void caseTTkSafedt(TTkSafedt node);

    void caseTTkSafetime(TTkSafetime node);

    /**
     * Array, of, struct and end struct tokens each have a method.
     */
    void caseTTkArray(TTkArray node);

    void caseTTkOf(TTkOf node);

    void caseTTkStruct(TTkStruct node);

    void caseTTkEndStruct(TTkEndStruct node);

    /**
     * Incomplete input and output location tokens have their own methods, separate from the
     * location prefix nodes above.
     */
    void caseTTkIncompleteInputLoc(TTkIncompleteInputLoc node);

    void caseTTkIncompleteOutputLoc(TTkIncompleteOutputLoc node);

    /**
     * IL mnemonic tokens follow: ld, ldn, st, stn, R, S, the n logic forms, add, sub, mul and div,
     * six comparisons, the call, return and jump forms. No mod mnemonic token appears here; the
     * only mod token method is caseTTkMod among the operator tokens above.
     */
    void caseTTkLd(TTkLd node);

    void caseTTkLdn(TTkLdn node);

    void caseTTkSt(TTkSt node);

    void caseTTkStn(TTkStn node);

    void caseTTkR(TTkR node);

    void caseTTkS(TTkS node);

    void caseTTkAndn(TTkAndn node);

    void caseTTkOrn(TTkOrn node);

    void caseTTkXorn(TTkXorn node);

    void caseTTkAdd(TTkAdd node);

    void caseTTkSub(TTkSub node);

    void caseTTkMul(TTkMul node);

    void caseTTkDiv(TTkDiv node);

    void caseTTkGt(TTkGt node);

    void caseTTkGe(TTkGe node);

    void caseTTkEq(TTkEq node);

    void caseTTkLt(TTkLt node);

    void caseTTkLe(TTkLe node);

    void caseTTkNe(TTkNe node);

    void caseTTkCal(TTkCal node);

    void caseTTkCalc(TTkCalc node);

    void caseTTkCalcn(TTkCalcn node);

    void caseTTkRet(TTkRet node);

    void caseTTkRetc(TTkRetc node);

    void caseTTkRetcn(TTkRetcn node);

    void caseTTkJmp(TTkJmp node);

    void caseTTkJmpc(TTkJmpc node);

    void caseTTkJmpcn(TTkJmpcn node);

    /**
     * Var access and the configuration and resource start and end tokens follow. No node-level
     * method in this interface mentions configuration or resource, so these tokens are the only
     * hooks for them here.
     */
    void caseTTkVarAccess(TTkVarAccess node);

    void caseTTkStartConfiguration(TTkStartConfiguration node);

    void caseTTkEndConfiguration(TTkEndConfiguration node);

    void caseTTkStartResource(TTkStartResource node);

    void caseTTkEndResource(TTkEndResource node);

    void caseTTkVarConfig(TTkVarConfig node);

    /**
     * Task-related tokens follow: task start, single, interval, priority, with, rising, falling,
     * watchdog time and sensitivity, on and non-retain. None has a matching node-level method
     * here.
     */
    void caseTTkStartTask(TTkStartTask node);

    void caseTTkSingle(TTkSingle node);

    void caseTTkInterval(TTkInterval node);

    void caseTTkPriority(TTkPriority node);

    void caseTTkWith(TTkWith node);

    void caseTTkRising(TTkRising node);

    void caseTTkFalling(TTkFalling node);

    void caseTTkWdTime(TTkWdTime node);

    void caseTTkWdSensitivity(TTkWdSensitivity node);

    void caseTTkOn(TTkOn node);

    void caseTTkNonRetain(TTkNonRetain node);

    /**
     * Action, step and transition tokens follow, with their end markers, from and initial step. No
     * node-level method in this interface mentions them.
     */
    void caseTTkAction(TTkAction node);

    void caseTTkEndAction(TTkEndAction node);

    void caseTTkStep(TTkStep node);

    void caseTTkEndStep(TTkEndStep node);

    void caseTTkTransition(TTkTransition node);

    void caseTTkEndTransition(TTkEndTransition node);

    void caseTTkFrom(TTkFrom node);

    void caseTTkInitialStep(TTkInitialStep node);

    /**
     * En and Eno tokens have their own methods, as does the extension token.
     */
    void caseTTkEn(TTkEn node);

    void caseTTkEno(TTkEno node);

    void caseTTkExtension(TTkExtension node);

    /**
     * Receives end-of-line tokens. An analysis that tracks positions by counting them has to count
     * here, since no node method carries them.
     */
    void caseTTkEol(TTkEol node);

    /**
     * Four literal tokens for time, time of day, date, and date and time follow. They feed the
     * time literal nodes above but reach these token methods separately.
     */
    void caseTTkTimeLiteral(TTkTimeLiteral node);

    void caseTTkTimeOfDayLiteral(TTkTimeOfDayLiteral node);

    void caseTTkDateLiteral(TTkDateLiteral node);

    void caseTTkDateAndTimeLiteral(TTkDateAndTimeLiteral node);

    /**
     * Integer tokens come in plain and qualified forms for each base. As with the literal nodes,
     * the base shapes the value, and a qualified form also carries a type.
     */
    void caseTTkInteger(TTkInteger node);

    void caseTTkQualifiedSignedInteger(TTkQualifiedSignedInteger node);

    void caseTTkBinaryInteger(TTkBinaryInteger node);

    void caseTTkQualifiedBinaryInteger(TTkQualifiedBinaryInteger node);

    void caseTTkOctalInteger(TTkOctalInteger node);

    void caseTTkQualifiedOctalInteger(TTkQualifiedOctalInteger node);

    void caseTTkHexInteger(TTkHexInteger node);

    void caseTTkQualifiedHexInteger(TTkQualifiedHexInteger node);

    /**
     * Qualified and plain real literal tokens, then the boolean literal value token.
     */
    void caseTTkRealQualifiedLiteral(TTkRealQualifiedLiteral node);

    void caseTTkRealLiteral(TTkRealLiteral node);

    void caseTTkBooleanLiteralValue(TTkBooleanLiteralValue node);

    /**
     * Punctuation tokens follow, one method each. An analysis can usually leave them empty unless
     * it rebuilds source text, in which case all of them need bodies.
     */
    void caseTTkColon(TTkColon node);

    void caseTTkAssign(TTkAssign node);

    void caseTTkSemicolon(TTkSemicolon node);

    void caseTTkLParen(TTkLParen node);

    void caseTTkRParen(TTkRParen node);

    void caseTTkDots(TTkDots node);

    void caseTTkPlus(TTkPlus node);

    void caseTTkMinus(TTkMinus node);

    void caseTTkComma(TTkComma node);

    void caseTTkHash(TTkHash node);

    void caseTTkLsbracket(TTkLsbracket node);

    void caseTTkRsbracket(TTkRsbracket node);

    void caseTTkApostraphe(TTkApostraphe node);

    void caseTTkQuote(TTkQuote node);

    void caseTTkDollar(TTkDollar node);

    void caseTTkPeriod(TTkPeriod node);

    void caseTTkUnderscore(TTkUnderscore node);

    /**
     * Identifier and conv identifier tokens have separate methods. A name collector working at
     * token level has to read both.
     */
    void caseTTkIdentifier(TTkIdentifier node);

    /**
     * Single-byte and double-byte character tokens have separate methods, matching the two
     * character string nodes above.
     */
    void caseTTkSingleByteCharacter(TTkSingleByteCharacter node);

    void caseTTkDoubleByteCharacter(TTkDoubleByteCharacter node);

    void caseTTkConvIdentifier(TTkConvIdentifier node);

    void caseTTkComment(TTkComment node);

    void caseTTkPragma(TTkPragma node);

    void caseTTkIgnore(TTkIgnore node);

    /**
     * LD symbol tokens follow, apart from the LD node kinds above, each with a method.
     */
    void caseTTkPrimeInput(TTkPrimeInput node);

    void caseTTkPrimeOutput(TTkPrimeOutput node);

    void caseTTkNoc(TTkNoc node);

    void caseTTkNcc(TTkNcc node);

    void caseTTkCoil(TTkCoil node);

    void caseTTkFunc(TTkFunc node);

    void caseTTkNCoil(TTkNCoil node);

    void caseTTkPr(TTkPr node);

    void caseTTkGr(TTkGr node);

    void caseTTkPtsc(TTkPtsc node);

    void caseTTkNtsc(TTkNtsc node);

    void caseTTkSCoil(TTkSCoil node);

    void caseTTkRsCoil(TTkRsCoil node);

    void caseTTkPtsCoil(TTkPtsCoil node);

    void caseTTkNtsCoil(TTkNtsCoil node);

    /**
     * Rung and end rung tokens bracket LD content at token level. A rung counter working from
     * tokens can pair them with a counter field, where a negative count shows an end with no
     * start.
     */
    void caseTTkRung(TTkRung node);

    void caseTTkEndRung(TTkEndRung node);

    /**
     * Receives the EOF token. Once an analysis has seen it, it can finish any results it has been
     * building in its fields, such as jumps still waiting for a label.
     */
    void caseEOF(EOF node);
}
