/*
 * Gives each node-type callback of Analysis a body that forwards the node, unchanged, to
 * defaultCase, whose body is empty. Nothing here walks into a node's children, so a visit ends at
 * the node unless an override goes further. A subclass that overrides defaultCase receives every
 * node type whose own callback it left alone, typed only as Node, and must test the runtime class
 * to tell them apart. The in and out tables are created on first write and are independent of each
 * other, so getIn and getOut return null both before any write and for a node never stored.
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
import java.util.Hashtable;

/**
 * Implements every callback of Analysis by handing the node to defaultCase, which does nothing.
 * Subclasses override only the cases they need. The in and out slots are kept in two tables keyed
 * by node; storing null removes the entry.
 */
public class AnalysisAdapter implements Analysis
{
    /**
     * Node-to-value map behind getIn and setIn. It stays null until the first setIn call, which
     * creates it with capacity 1.
     */
    private Hashtable<Node, Object> in;
    /**
     * Map behind getOut and setOut, written only through setOut, so in and out entries for one
     * node never affect each other.
     */
    private Hashtable<Node, Object> out;

    /**
     * Returns the value setIn last stored for this node, or null. Before any setIn it returns null
     * even for a null node; after that, Hashtable.get throws NullPointerException on a null node.
     */
    @Override
    public Object getIn(Node node)
    {
        // Checked first so that a read never creates the table.
        if(this.in == null)
        {
            return null;
        }

        return this.in.get(node);
    }

    /**
     * Example: setIn(n, "x") makes getIn(n) return "x"; a later setIn(n, null) makes it return
     * null again, the same as never set.
     */
    @Override
    public void setIn(Node node, Object o)
    {
        // Created even when the first call stores null, so the removal below runs against an empty
        // table.
        if(this.in == null)
        {
            this.in = new Hashtable<Node, Object>(1);
        }

        // Hashtable refuses null values, so null becomes a removal instead of a put that would
        // throw NullPointerException.
        if(o != null)
        {
            this.in.put(node, o);
        }
        else
        {
            // Removing a node with no entry does nothing; a null node throws NullPointerException
            // here, as it would in put.
            this.in.remove(node);
        }
    }

    /**
     * Mirrors getIn over the out table; a value stored with setIn is not visible here.
     */
    @Override
    public Object getOut(Node node)
    {
        if(this.out == null)
        {
            return null;
        }

        return this.out.get(node);
    }

    /**
     * Mirrors setIn over the out table: null removes the node's entry, and any other value
     * replaces what was stored.
     */
    @Override
    public void setOut(Node node, Object o)
    {
        // Created on the first setOut, whether or not setIn has run.
        if(this.out == null)
        {
            this.out = new Hashtable<Node, Object>(1);
        }

        // Same null rule as setIn, for the same reason: Hashtable takes no null values.
        if(o != null)
        {
            this.out.put(node, o);
        }
        else
        {
            this.out.remove(node);
        }
    }

    /**
     * If an override of this or any callback below does not call defaultCase, defaultCase never
     * sees that node type.
     */
    @Override
    public void caseStart(Start node)
    {
        defaultCase(node);
    }

    /**
     * Like every callback in this class, it neither reads nor changes the node and does not look
     * at its children.
     */
    @Override
    public void caseAAspect(AAspect node)
    {
        defaultCase(node);
    }

    /**
     * ATypesElem, APouElem, AFunctionElem, AGlobalDeclarationsElem and AUnrecognisedElem each have
     * their own callback; overriding one leaves the other four going to defaultCase.
     */
    @Override
    public void caseATypesElem(ATypesElem node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAPouElem(APouElem node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAFunctionElem(AFunctionElem node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
    {
        defaultCase(node);
    }

    /**
     * AUnrecognisedElem arrives here just like the other element types; the adapter does not treat
     * it differently.
     */
    @Override
    public void caseAUnrecognisedElem(AUnrecognisedElem node)
    {
        defaultCase(node);
    }

    /**
     * AProgramPou and AFunctionblockPou are separate callbacks, so a subclass that handles both
     * must override both.
     */
    @Override
    public void caseAProgramPou(AProgramPou node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAFunctionblockPou(AFunctionblockPou node)
    {
        defaultCase(node);
    }

    /**
     * AVarSection, AGlobalVarSection, AFunctionVarSection, ACodeSection and ATypeSection each have
     * a callback distinct from the three AUnrecognised section callbacks that follow. Overriding
     * caseAVarSection does not catch AUnrecognisedVarSection.
     */
    @Override
    public void caseAVarSection(AVarSection node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAGlobalVarSection(AGlobalVarSection node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAFunctionVarSection(AFunctionVarSection node)
    {
        defaultCase(node);
    }

    @Override
    public void caseACodeSection(ACodeSection node)
    {
        defaultCase(node);
    }

    @Override
    public void caseATypeSection(ATypeSection node)
    {
        defaultCase(node);
    }

    /**
     * The three AUnrecognised section callbacks forward on their own, so a subclass that wants
     * every section must override these as well.
     */
    @Override
    public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
    {
        defaultCase(node);
    }

    /**
     * AStatementsBody, AIlInstructionsBody and ALDDiagramBody each have a callback; overriding one
     * leaves the other two going to defaultCase.
     */
    @Override
    public void caseAStatementsBody(AStatementsBody node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAIlInstructionsBody(AIlInstructionsBody node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALDDiagramBody(ALDDiagramBody node)
    {
        defaultCase(node);
    }

    /**
     * AProgramEndPou, AFbEndPou, AFunctionEndPou, ATypeEndPou and AVarEndPou are five separate
     * callbacks, distinct from the POU callbacks above.
     */
    @Override
    public void caseAProgramEndPou(AProgramEndPou node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAFbEndPou(AFbEndPou node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAFunctionEndPou(AFunctionEndPou node)
    {
        defaultCase(node);
    }

    @Override
    public void caseATypeEndPou(ATypeEndPou node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAVarEndPou(AVarEndPou node)
    {
        defaultCase(node);
    }

    /**
     * ATextSyntaxError and AGraphSyntaxError dispatch separately. A subclass that collects both
     * needs two overrides, or a defaultCase that tests for both types.
     */
    @Override
    public void caseATextSyntaxError(ATextSyntaxError node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAGraphSyntaxError(AGraphSyntaxError node)
    {
        defaultCase(node);
    }

    /**
     * AComment's callback is distinct from caseTTkComment near the end of this class.
     */
    @Override
    public void caseAComment(AComment node)
    {
        defaultCase(node);
    }

    /**
     * Likewise, APragma's callback is distinct from caseTTkPragma.
     */
    @Override
    public void caseAPragma(APragma node)
    {
        defaultCase(node);
    }

    /**
     * ATypeBlock has its own callback, separate from the seven type declaration callbacks that
     * follow.
     */
    @Override
    public void caseATypeBlock(ATypeBlock node)
    {
        defaultCase(node);
    }

    /**
     * AStringTypeDecl through AUserTypeDecl are seven separate callbacks; none of them also
     * receives the others.
     */
    @Override
    public void caseAStringTypeDecl(AStringTypeDecl node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAStructureTypeDecl(AStructureTypeDecl node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAArrayTypeDecl(AArrayTypeDecl node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASimpleTypeDecl(ASimpleTypeDecl node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASubrangeTypeDecl(ASubrangeTypeDecl node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAEnumeratedTypeDecl(AEnumeratedTypeDecl node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUserTypeDecl(AUserTypeDecl node)
    {
        defaultCase(node);
    }

    /**
     * AUserType is distinct from AUserTypeDecl just above and from
     * AUserTypeStructElementDeclaration further on.
     */
    @Override
    public void caseAUserType(AUserType node)
    {
        defaultCase(node);
    }

    /**
     * The plain simple types start here, from ABoolSimpleType to ATimeSimpleType, each with its
     * own callback.
     */
    @Override
    public void caseABoolSimpleType(ABoolSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAByteSimpleType(AByteSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAWordSimpleType(AWordSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADwordSimpleType(ADwordSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALwordSimpleType(ALwordSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAIntSimpleType(AIntSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASintSimpleType(ASintSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADintSimpleType(ADintSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALintSimpleType(ALintSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUsintSimpleType(AUsintSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUintSimpleType(AUintSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUdintSimpleType(AUdintSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUlintSimpleType(AUlintSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseARealSimpleType(ARealSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALrealSimpleType(ALrealSimpleType node)
    {
        defaultCase(node);
    }

    /**
     * ADateSimpleType, ATimeOfDaySimpleType, ADateAndTimeSimpleType and ATimeSimpleType are four
     * callbacks; overriding one leaves the rest to defaultCase.
     */
    @Override
    public void caseADateSimpleType(ADateSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseATimeSimpleType(ATimeSimpleType node)
    {
        defaultCase(node);
    }

    /**
     * The ASafe simple types are separate callbacks from their plain counterparts above:
     * overriding caseAIntSimpleType does not change what caseASafeIntSimpleType does.
     */
    @Override
    public void caseASafeBoolSimpleType(ASafeBoolSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeByteSimpleType(ASafeByteSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeWordSimpleType(ASafeWordSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeDwordSimpleType(ASafeDwordSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeLwordSimpleType(ASafeLwordSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeIntSimpleType(ASafeIntSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeSintSimpleType(ASafeSintSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeDintSimpleType(ASafeDintSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeLintSimpleType(ASafeLintSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeUsintSimpleType(ASafeUsintSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeUintSimpleType(ASafeUintSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeUdintSimpleType(ASafeUdintSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeUlintSimpleType(ASafeUlintSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeRealSimpleType(ASafeRealSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeLrealSimpleType(ASafeLrealSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeDateSimpleType(ASafeDateSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeTimeSimpleType(ASafeTimeSimpleType node)
    {
        defaultCase(node);
    }

    /**
     * ASubrangeType is distinct from the sixteen subrange spec-init callbacks after it.
     */
    @Override
    public void caseASubrangeType(ASubrangeType node)
    {
        defaultCase(node);
    }

    /**
     * Eight plain subrange spec-inits, AIntSubrangeSpecInit through AUlintSubrangeSpecInit, one
     * callback each.
     */
    @Override
    public void caseAIntSubrangeSpecInit(AIntSubrangeSpecInit node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASintSubrangeSpecInit(ASintSubrangeSpecInit node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADintSubrangeSpecInit(ADintSubrangeSpecInit node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALintSubrangeSpecInit(ALintSubrangeSpecInit node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUsintSubrangeSpecInit(AUsintSubrangeSpecInit node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUintSubrangeSpecInit(AUintSubrangeSpecInit node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUdintSubrangeSpecInit(AUdintSubrangeSpecInit node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUlintSubrangeSpecInit(AUlintSubrangeSpecInit node)
    {
        defaultCase(node);
    }

    /**
     * Eight ASafe subrange spec-inits follow, again separate from the plain ones above.
     */
    @Override
    public void caseASafeIntSubrangeSpecInit(ASafeIntSubrangeSpecInit node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeSintSubrangeSpecInit(ASafeSintSubrangeSpecInit node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeDintSubrangeSpecInit(ASafeDintSubrangeSpecInit node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeLintSubrangeSpecInit(ASafeLintSubrangeSpecInit node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeUsintSubrangeSpecInit(ASafeUsintSubrangeSpecInit node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeUintSubrangeSpecInit(ASafeUintSubrangeSpecInit node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeUdintSubrangeSpecInit(ASafeUdintSubrangeSpecInit node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeUlintSubrangeSpecInit(ASafeUlintSubrangeSpecInit node)
    {
        defaultCase(node);
    }

    /**
     * ASubrange is its own node type, not one of the spec-init types above.
     */
    @Override
    public void caseASubrange(ASubrange node)
    {
        defaultCase(node);
    }

    /**
     * AEnumeratedType, AEnumeratedValue and AEnumeratedValueRef each dispatch separately;
     * AEnumeratedValueRefExpression, further on, has yet another callback.
     */
    @Override
    public void caseAEnumeratedType(AEnumeratedType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAEnumeratedValue(AEnumeratedValue node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAEnumeratedValueRef(AEnumeratedValueRef node)
    {
        defaultCase(node);
    }

    /**
     * ATypeReference has a callback distinct from caseATypeRefIdable among the Idable callbacks.
     */
    @Override
    public void caseATypeReference(ATypeReference node)
    {
        defaultCase(node);
    }

    /**
     * AArrayType and AArraySpecInit come before the array specifications, each with its own
     * callback.
     */
    @Override
    public void caseAArrayType(AArrayType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAArraySpecInit(AArraySpecInit node)
    {
        defaultCase(node);
    }

    /**
     * Array specifications have one callback per element type, so a subclass that handles arrays
     * in general must override each one or test for them in defaultCase.
     */
    @Override
    public void caseABoolArraySpecification(ABoolArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAByteArraySpecification(AByteArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAIntArraySpecification(AIntArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALintArraySpecification(ALintArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUlintArraySpecification(AUlintArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADintArraySpecification(ADintArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUdintArraySpecification(AUdintArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASintArraySpecification(ASintArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUsintArraySpecification(AUsintArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUintArraySpecification(AUintArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseARealArraySpecification(ARealArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALrealArraySpecification(ALrealArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAStringArraySpecification(AStringArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAWideStringArraySpecification(AWideStringArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseATimeArraySpecification(ATimeArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseATimeOfDayArraySpecification(ATimeOfDayArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADateArraySpecification(ADateArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADateAndTimeArraySpecification(ADateAndTimeArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAWordArraySpecification(AWordArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADwordArraySpecification(ADwordArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALwordArraySpecification(ALwordArraySpecification node)
    {
        defaultCase(node);
    }

    /**
     * AUsertypeArraySpecification is the last plain array specification; like the others, it
     * reaches only its own callback.
     */
    @Override
    public void caseAUsertypeArraySpecification(AUsertypeArraySpecification node)
    {
        defaultCase(node);
    }

    /**
     * The ASafe array specifications repeat the plain list with callbacks of their own.
     */
    @Override
    public void caseASafeBoolArraySpecification(ASafeBoolArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeByteArraySpecification(ASafeByteArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeIntArraySpecification(ASafeIntArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeLintArraySpecification(ASafeLintArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeUlintArraySpecification(ASafeUlintArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeDintArraySpecification(ASafeDintArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeUdintArraySpecification(ASafeUdintArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeSintArraySpecification(ASafeSintArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeUsintArraySpecification(ASafeUsintArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeUintArraySpecification(ASafeUintArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeRealArraySpecification(ASafeRealArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeLrealArraySpecification(ASafeLrealArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeTimeArraySpecification(ASafeTimeArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeDateArraySpecification(ASafeDateArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeDateAndTimeArraySpecification(ASafeDateAndTimeArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeWordArraySpecification(ASafeWordArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeDwordArraySpecification(ASafeDwordArraySpecification node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeLwordArraySpecification(ASafeLwordArraySpecification node)
    {
        defaultCase(node);
    }

    /**
     * AArrayInitElem and the four init element value types, AConstantArrayInitElemValue,
     * AEnumArrayInitElemValue, AArrayInitElemValue and AStructArrayInitElemValue, forward
     * separately.
     */
    @Override
    public void caseAArrayInitElem(AArrayInitElem node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAConstantArrayInitElemValue(AConstantArrayInitElemValue node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAEnumArrayInitElemValue(AEnumArrayInitElemValue node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAArrayInitElemValue(AArrayInitElemValue node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAStructArrayInitElemValue(AStructArrayInitElemValue node)
    {
        defaultCase(node);
    }

    /**
     * AStructureType differs from AStructureTypeDecl above, and each has its own callback.
     */
    @Override
    public void caseAStructureType(AStructureType node)
    {
        defaultCase(node);
    }

    /**
     * Six struct element declaration types follow, from ASimpleStructElementDeclaration to
     * AStringStructElementDeclaration, one callback each.
     */
    @Override
    public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAEnumStructElementDeclaration(AEnumStructElementDeclaration node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAStringStructElementDeclaration(AStringStructElementDeclaration node)
    {
        defaultCase(node);
    }

    /**
     * AStringType and AWideStringType dispatch separately, as do the two string constant types
     * after them.
     */
    @Override
    public void caseAStringType(AStringType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAWideStringType(AWideStringType node)
    {
        defaultCase(node);
    }

    /**
     * The constant callbacks: AStringConstant, AWideStringConstant, ANumericConstant,
     * ABooleanConstant and ATimeConstant. ANumericConstant is distinct from the numeric literals
     * below.
     */
    @Override
    public void caseAStringConstant(AStringConstant node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAWideStringConstant(AWideStringConstant node)
    {
        defaultCase(node);
    }

    @Override
    public void caseANumericConstant(ANumericConstant node)
    {
        defaultCase(node);
    }

    @Override
    public void caseABooleanConstant(ABooleanConstant node)
    {
        defaultCase(node);
    }

    @Override
    public void caseATimeConstant(ATimeConstant node)
    {
        defaultCase(node);
    }

    /**
     * ASignedNumericLiteral, the binary, octal and hex literals, and ARealNumericLiteral each have
     * their own callback.
     */
    @Override
    public void caseASignedNumericLiteral(ASignedNumericLiteral node)
    {
        defaultCase(node);
    }

    @Override
    public void caseABinaryNumericLiteral(ABinaryNumericLiteral node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAOctalNumericLiteral(AOctalNumericLiteral node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAHexNumericLiteral(AHexNumericLiteral node)
    {
        defaultCase(node);
    }

    @Override
    public void caseARealNumericLiteral(ARealNumericLiteral node)
    {
        defaultCase(node);
    }

    /**
     * AQualRealPpToken and ANoqualRealPpToken are separate; overriding one does not catch the
     * other.
     */
    @Override
    public void caseAQualRealPpToken(AQualRealPpToken node)
    {
        defaultCase(node);
    }

    @Override
    public void caseANoqualRealPpToken(ANoqualRealPpToken node)
    {
        defaultCase(node);
    }

    /**
     * Four default assignment types, ASimpleDefaultAssignment through AArrayDefaultAssignment, one
     * callback each.
     */
    @Override
    public void caseASimpleDefaultAssignment(ASimpleDefaultAssignment node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAEnumeratedDefaultAssignment(AEnumeratedDefaultAssignment node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAStructDefaultAssignment(AStructDefaultAssignment node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAArrayDefaultAssignment(AArrayDefaultAssignment node)
    {
        defaultCase(node);
    }

    /**
     * Struct element inits take five callbacks, the last for AStructElemInit itself;
     * AStructElemRef after them is yet another type.
     */
    @Override
    public void caseALiteralStructElemInit(ALiteralStructElemInit node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAEnumStructElemInit(AEnumStructElemInit node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAArrayStructElemInit(AArrayStructElemInit node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAVarStructElemInit(AVarStructElemInit node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAStructElemInit(AStructElemInit node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAStructElemRef(AStructElemRef node)
    {
        defaultCase(node);
    }

    /**
     * ABoolLiteral is separate from ATvalueBoolLiteral and AFvalueBoolLiteral, and from
     * ABooleanConstant above.
     */
    @Override
    public void caseABoolLiteral(ABoolLiteral node)
    {
        defaultCase(node);
    }

    @Override
    public void caseATvalueBoolLiteral(ATvalueBoolLiteral node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAFvalueBoolLiteral(AFvalueBoolLiteral node)
    {
        defaultCase(node);
    }

    /**
     * Fourteen qualifier types, ARealQualifier through ALwordQualifier, each with its own
     * callback.
     */
    @Override
    public void caseARealQualifier(ARealQualifier node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALrealQualifier(ALrealQualifier node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAIntQualifier(AIntQualifier node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASintQualifier(ASintQualifier node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADintQualifier(ADintQualifier node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALintQualifier(ALintQualifier node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUsintQualifier(AUsintQualifier node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUintQualifier(AUintQualifier node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUdintQualifier(AUdintQualifier node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUlintQualifier(AUlintQualifier node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAByteQualifier(AByteQualifier node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAWordQualifier(AWordQualifier node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADwordQualifier(ADwordQualifier node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALwordQualifier(ALwordQualifier node)
    {
        defaultCase(node);
    }

    /**
     * ADurationTimeLiteral, ATimeOfDayTimeLiteral, ADateTimeLiteral and ADateAndTimeTimeLiteral
     * dispatch separately from the TTk literal callbacks near the end.
     */
    @Override
    public void caseADurationTimeLiteral(ADurationTimeLiteral node)
    {
        defaultCase(node);
    }

    @Override
    public void caseATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADateTimeLiteral(ADateTimeLiteral node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node)
    {
        defaultCase(node);
    }

    /**
     * AInterval is distinct from caseTTkInterval.
     */
    @Override
    public void caseAInterval(AInterval node)
    {
        defaultCase(node);
    }

    /**
     * AHyperlink stands alone; no other callback here receives it.
     */
    @Override
    public void caseAHyperlink(AHyperlink node)
    {
        defaultCase(node);
    }

    /**
     * ADays, AHours, AMinutes, ASeconds and AMillisecs, then ADaytime and ADateSpec, each forward
     * on their own.
     */
    @Override
    public void caseADays(ADays node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAHours(AHours node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAMinutes(AMinutes node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASeconds(ASeconds node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAMillisecs(AMillisecs node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADaytime(ADaytime node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADateSpec(ADateSpec node)
    {
        defaultCase(node);
    }

    /**
     * The statement callbacks start here, one for each of the ten statement types up to
     * ANilStatement.
     */
    @Override
    public void caseAAssignmentStatement(AAssignmentStatement node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAFbInvocationStatement(AFbInvocationStatement node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAIfStatement(AIfStatement node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAWhileStatement(AWhileStatement node)
    {
        defaultCase(node);
    }

    @Override
    public void caseARepeatStatement(ARepeatStatement node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAForStatement(AForStatement node)
    {
        defaultCase(node);
    }

    @Override
    public void caseACaseStatement(ACaseStatement node)
    {
        defaultCase(node);
    }

    /**
     * AExitStatement and AReturnStatement are separate from caseTTkExit and caseTTkReturn.
     */
    @Override
    public void caseAExitStatement(AExitStatement node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAReturnStatement(AReturnStatement node)
    {
        defaultCase(node);
    }

    @Override
    public void caseANilStatement(ANilStatement node)
    {
        defaultCase(node);
    }

    /**
     * AIfPart and AElsifPart have callbacks of their own, apart from AIfStatement; the same holds
     * for AForList and AForStatement.
     */
    @Override
    public void caseAIfPart(AIfPart node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAElsifPart(AElsifPart node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAForList(AForList node)
    {
        defaultCase(node);
    }

    /**
     * ACaseElement and its three condition types, numeric, subrange and enum, each dispatch
     * separately from ACaseStatement.
     */
    @Override
    public void caseACaseElement(ACaseElement node)
    {
        defaultCase(node);
    }

    @Override
    public void caseANumericCaseCondition(ANumericCaseCondition node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASubrangeCaseCondition(ASubrangeCaseCondition node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAEnumCaseCondition(AEnumCaseCondition node)
    {
        defaultCase(node);
    }

    /**
     * The expression callbacks begin here. AAndExpression, for one, is a different type from
     * AAndIlExpression and AAndIlOperation further on, and each has its own callback.
     */
    @Override
    public void caseAPlusExpression(APlusExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAMinusExpression(AMinusExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADivExpression(ADivExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAMulExpression(AMulExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAModExpression(AModExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAPowerExpression(APowerExpression node)
    {
        defaultCase(node);
    }

    /**
     * AGTExpression, AGTEExpression, ALTExpression and ALTEExpression are four callbacks;
     * overriding caseAGTExpression does not catch AGTEExpression.
     */
    @Override
    public void caseAGTExpression(AGTExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAGTEExpression(AGTEExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALTExpression(ALTExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALTEExpression(ALTEExpression node)
    {
        defaultCase(node);
    }

    /**
     * AEqExpression and ANEqExpression are distinct from AEqIlExpression, AEqIlOperation and
     * AEqLDNode.
     */
    @Override
    public void caseAEqExpression(AEqExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseANEqExpression(ANEqExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAAndExpression(AAndExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAOrExpression(AOrExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAXorExpression(AXorExpression node)
    {
        defaultCase(node);
    }

    /**
     * AUnaryNegateExpression and ANotExpression are separate from caseTTkNeg and caseTTkNot.
     */
    @Override
    public void caseAUnaryNegateExpression(AUnaryNegateExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseANotExpression(ANotExpression node)
    {
        defaultCase(node);
    }

    /**
     * AVariableExpression, AConstantExpression, AEnumeratedValueRefExpression and
     * AFunctionExpression each have a callback.
     */
    @Override
    public void caseAVariableExpression(AVariableExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAConstantExpression(AConstantExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAEnumeratedValueRefExpression(AEnumeratedValueRefExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAFunctionExpression(AFunctionExpression node)
    {
        defaultCase(node);
    }

    /**
     * AFunctionRef has a callback apart from AFunctionExpression and AFuncRefIdable.
     */
    @Override
    public void caseAFunctionRef(AFunctionRef node)
    {
        defaultCase(node);
    }

    /**
     * Four parameter assignment types, from AInputParamAssignment to AExpressionParamAssignment,
     * one callback each; the two LD ones come later.
     */
    @Override
    public void caseAInputParamAssignment(AInputParamAssignment node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAOutputParamAssignment(AOutputParamAssignment node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAExpressionParamAssignment(AExpressionParamAssignment node)
    {
        defaultCase(node);
    }

    /**
     * AVariableReference, AArrayVariableReference, ASubVariableReference and
     * AParamVariableReference dispatch separately, and ASubscripts follows with its own callback.
     */
    @Override
    public void caseAVariableReference(AVariableReference node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAArrayVariableReference(AArrayVariableReference node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASubVariableReference(ASubVariableReference node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAParamVariableReference(AParamVariableReference node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASubscripts(ASubscripts node)
    {
        defaultCase(node);
    }

    /**
     * ASingleByteCharacterString and ADoubleByteCharacterString are separate from the TTk
     * character callbacks.
     */
    @Override
    public void caseASingleByteCharacterString(ASingleByteCharacterString node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADoubleByteCharacterString(ADoubleByteCharacterString node)
    {
        defaultCase(node);
    }

    /**
     * Seven variable group types, AInputVariables through AGlobalVariables, one callback each.
     */
    @Override
    public void caseAInputVariables(AInputVariables node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAOrdinaryVariables(AOrdinaryVariables node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAExternalVariables(AExternalVariables node)
    {
        defaultCase(node);
    }

    @Override
    public void caseATempVariables(ATempVariables node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAOutputVariables(AOutputVariables node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAIOVariables(AIOVariables node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAGlobalVariables(AGlobalVariables node)
    {
        defaultCase(node);
    }

    /**
     * The per-type variable declarations begin here, each with its own callback, from
     * ABoolVariable to ATimeVariable.
     */
    @Override
    public void caseABoolVariable(ABoolVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAByteVariable(AByteVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAWordVariable(AWordVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADwordVariable(ADwordVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALwordVariable(ALwordVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAIntVariable(AIntVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASintVariable(ASintVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADintVariable(ADintVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALintVariable(ALintVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUsintVariable(AUsintVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUintVariable(AUintVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUdintVariable(AUdintVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUlintVariable(AUlintVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseARealVariable(ARealVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALrealVariable(ALrealVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADateVariable(ADateVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseATodVariable(ATodVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADateAndTimeVariable(ADateAndTimeVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseATimeVariable(ATimeVariable node)
    {
        defaultCase(node);
    }

    /**
     * AUserDefinedVariable, AEnumVariable, ASubrangeVariable, AArrayVariable, AStringVariable and
     * AWideStringVariable each have a callback of their own.
     */
    @Override
    public void caseAUserDefinedVariable(AUserDefinedVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAEnumVariable(AEnumVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASubrangeVariable(ASubrangeVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAArrayVariable(AArrayVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAStringVariable(AStringVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAWideStringVariable(AWideStringVariable node)
    {
        defaultCase(node);
    }

    /**
     * AREdgeVariable and AFEdgeVariable have their own callbacks, separate from ABoolVariable and
     * from ASafeREdgeVariable and ASafeFEdgeVariable below.
     */
    @Override
    public void caseAREdgeVariable(AREdgeVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAFEdgeVariable(AFEdgeVariable node)
    {
        defaultCase(node);
    }

    /**
     * The ASafe variable declarations follow, each separate from its plain counterpart;
     * ASafeTodVariable pairs with ATodVariable.
     */
    @Override
    public void caseASafeBoolVariable(ASafeBoolVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeByteVariable(ASafeByteVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeWordVariable(ASafeWordVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeDwordVariable(ASafeDwordVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeLwordVariable(ASafeLwordVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeIntVariable(ASafeIntVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeSintVariable(ASafeSintVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeDintVariable(ASafeDintVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeLintVariable(ASafeLintVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeUsintVariable(ASafeUsintVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeUintVariable(ASafeUintVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeUdintVariable(ASafeUdintVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeUlintVariable(ASafeUlintVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeRealVariable(ASafeRealVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeLrealVariable(ASafeLrealVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeDateVariable(ASafeDateVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeTodVariable(ASafeTodVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeTimeVariable(ASafeTimeVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeREdgeVariable(ASafeREdgeVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeFEdgeVariable(ASafeFEdgeVariable node)
    {
        defaultCase(node);
    }

    /**
     * AIsExtensible and ANotExtensible are two types. A subclass that tells them apart can
     * override both callbacks, or test the class in defaultCase.
     */
    @Override
    public void caseAIsExtensible(AIsExtensible node)
    {
        defaultCase(node);
    }

    @Override
    public void caseANotExtensible(ANotExtensible node)
    {
        defaultCase(node);
    }

    /**
     * The external variable declarations repeat the per-type list with callbacks of their own;
     * overriding caseAIntVariable does not catch AIntExternalVariable.
     */
    @Override
    public void caseABoolExternalVariable(ABoolExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAByteExternalVariable(AByteExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAWordExternalVariable(AWordExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADwordExternalVariable(ADwordExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALwordExternalVariable(ALwordExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAIntExternalVariable(AIntExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASintExternalVariable(ASintExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADintExternalVariable(ADintExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALintExternalVariable(ALintExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUsintExternalVariable(AUsintExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUintExternalVariable(AUintExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUdintExternalVariable(AUdintExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAUlintExternalVariable(AUlintExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseARealExternalVariable(ARealExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALrealExternalVariable(ALrealExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADateExternalVariable(ADateExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseATodExternalVariable(ATodExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADateAndTimeExternalVariable(ADateAndTimeExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseATimeExternalVariable(ATimeExternalVariable node)
    {
        defaultCase(node);
    }

    /**
     * The user-defined, enum, subrange, array, string and wide string external variables are each
     * dispatched separately.
     */
    @Override
    public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAEnumExternalVariable(AEnumExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASubrangeExternalVariable(ASubrangeExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAArrayExternalVariable(AArrayExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAStringExternalVariable(AStringExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAWideStringExternalVariable(AWideStringExternalVariable node)
    {
        defaultCase(node);
    }

    /**
     * The ASafe external variables follow, again each with its own callback.
     */
    @Override
    public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeByteExternalVariable(ASafeByteExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeWordExternalVariable(ASafeWordExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeIntExternalVariable(ASafeIntExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeSintExternalVariable(ASafeSintExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeDintExternalVariable(ASafeDintExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeLintExternalVariable(ASafeLintExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeUintExternalVariable(ASafeUintExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeRealExternalVariable(ASafeRealExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeDateExternalVariable(ASafeDateExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeTodExternalVariable(ASafeTodExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node)
    {
        defaultCase(node);
    }

    /**
     * AConstantVarQualifier, ARetainVarQualifier and ARetainPersistentVarQualifier are three
     * types; overriding the retain callback does not catch the retain persistent one.
     */
    @Override
    public void caseAConstantVarQualifier(AConstantVarQualifier node)
    {
        defaultCase(node);
    }

    @Override
    public void caseARetainVarQualifier(ARetainVarQualifier node)
    {
        defaultCase(node);
    }

    @Override
    public void caseARetainPersistentVarQualifier(ARetainPersistentVarQualifier node)
    {
        defaultCase(node);
    }

    /**
     * AInputLocationPrefix and AOutputLocationPrefix dispatch separately, apart from the
     * TTkIncomplete location callbacks.
     */
    @Override
    public void caseAInputLocationPrefix(AInputLocationPrefix node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAOutputLocationPrefix(AOutputLocationPrefix node)
    {
        defaultCase(node);
    }

    /**
     * AExtension is distinct from caseTTkExtension.
     */
    @Override
    public void caseAExtension(AExtension node)
    {
        defaultCase(node);
    }

    /**
     * AIlInstructionList, ALabelledIlInstruction and AIlInstruction each have their own callback.
     */
    @Override
    public void caseAIlInstructionList(AIlInstructionList node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALabelledIlInstruction(ALabelledIlInstruction node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAIlInstruction(AIlInstruction node)
    {
        defaultCase(node);
    }

    /**
     * From here to AIlExpressionIlOperation, every Il operation type has one callback.
     */
    @Override
    public void caseALoadIlOperation(ALoadIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALabelOpIlOperation(ALabelOpIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAStartOpIlOperation(AStartOpIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAEndOpIlOperation(AEndOpIlOperation node)
    {
        defaultCase(node);
    }

    /**
     * ANotIlOperation is separate from ANotExpression and from caseTTkNot.
     */
    @Override
    public void caseANotIlOperation(ANotIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAStoreIlOperation(AStoreIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALoadnotIlOperation(ALoadnotIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAStorenotIlOperation(AStorenotIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASetIlOperation(ASetIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAResetIlOperation(AResetIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAFunctionIlOperation(AFunctionIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAAndIlOperation(AAndIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAOrIlOperation(AOrIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAXorIlOperation(AXorIlOperation node)
    {
        defaultCase(node);
    }

    /**
     * AAndnIlOperation, AXornIlOperation and AOrnIlOperation are separate from the three forms
     * without n just above.
     */
    @Override
    public void caseAAndnIlOperation(AAndnIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAXornIlOperation(AXornIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAOrnIlOperation(AOrnIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAAddIlOperation(AAddIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASubIlOperation(ASubIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAMulIlOperation(AMulIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADivIlOperation(ADivIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAModIlOperation(AModIlOperation node)
    {
        defaultCase(node);
    }

    /**
     * Six comparison Il operations follow; each one differs from the Il expression and LD node of
     * the same stem.
     */
    @Override
    public void caseAGtIlOperation(AGtIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAGeIlOperation(AGeIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAEqIlOperation(AEqIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALtIlOperation(ALtIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALeIlOperation(ALeIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseANeIlOperation(ANeIlOperation node)
    {
        defaultCase(node);
    }

    /**
     * AJmpIlOperation, AJmpcIlOperation and AJmpcnIlOperation are three types; AJmpLDNode is a
     * fourth, further on.
     */
    @Override
    public void caseAJmpIlOperation(AJmpIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAJmpcIlOperation(AJmpcIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAJmpcnIlOperation(AJmpcnIlOperation node)
    {
        defaultCase(node);
    }

    /**
     * The three ANonFormal call operations are distinct from ACalIlOperation, ACalcIlOperation and
     * ACalcnIlOperation after them.
     */
    @Override
    public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseACalIlOperation(ACalIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseACalcIlOperation(ACalcIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseACalcnIlOperation(ACalcnIlOperation node)
    {
        defaultCase(node);
    }

    /**
     * AFormalFuncCallIlOperation is apart from AFunctionIlOperation above.
     */
    @Override
    public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
    {
        defaultCase(node);
    }

    /**
     * ARetIlOperation, ARetcIlOperation and ARetcnIlOperation are three types; ARetLDNode is
     * separate again.
     */
    @Override
    public void caseARetIlOperation(ARetIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseARetcIlOperation(ARetcIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseARetcnIlOperation(ARetcnIlOperation node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAIlExpressionIlOperation(AIlExpressionIlOperation node)
    {
        defaultCase(node);
    }

    /**
     * Seventeen Il expression types, AAndIlExpression to ANeIlExpression, each separate from the
     * Il operation of the same stem.
     */
    @Override
    public void caseAAndIlExpression(AAndIlExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAOrIlExpression(AOrIlExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAXorIlExpression(AXorIlExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAAndnIlExpression(AAndnIlExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAXornIlExpression(AXornIlExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAOrnIlExpression(AOrnIlExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAAddIlExpression(AAddIlExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASubIlExpression(ASubIlExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAMulIlExpression(AMulIlExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseADivIlExpression(ADivIlExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAModIlExpression(AModIlExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAGtIlExpression(AGtIlExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAGeIlExpression(AGeIlExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAEqIlExpression(AEqIlExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALtIlExpression(ALtIlExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALeIlExpression(ALeIlExpression node)
    {
        defaultCase(node);
    }

    @Override
    public void caseANeIlExpression(ANeIlExpression node)
    {
        defaultCase(node);
    }

    /**
     * AIlOperationList is separate from AIlInstructionList above.
     */
    @Override
    public void caseAIlOperationList(AIlOperationList node)
    {
        defaultCase(node);
    }

    /**
     * AInputIlParam, AOutputIlParam, ANoutputIlParam and AIlParam each dispatch on their own.
     */
    @Override
    public void caseAInputIlParam(AInputIlParam node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAOutputIlParam(AOutputIlParam node)
    {
        defaultCase(node);
    }

    @Override
    public void caseANoutputIlParam(ANoutputIlParam node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAIlParam(AIlParam node)
    {
        defaultCase(node);
    }

    /**
     * AConstantOperand, AVariableOperand and AEnumOperand are three separate callbacks.
     */
    @Override
    public void caseAConstantOperand(AConstantOperand node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAVariableOperand(AVariableOperand node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAEnumOperand(AEnumOperand node)
    {
        defaultCase(node);
    }

    /**
     * AArrayElement differs from AArrayInitElem and AArrayVariableReference.
     */
    @Override
    public void caseAArrayElement(AArrayElement node)
    {
        defaultCase(node);
    }

    /**
     * The LD callbacks begin with ALDRung, which differs from caseTTkRung.
     */
    @Override
    public void caseALDRung(ALDRung node)
    {
        defaultCase(node);
    }

    /**
     * ANodeReference has a callback of its own, apart from the LD node types after it.
     */
    @Override
    public void caseANodeReference(ANodeReference node)
    {
        defaultCase(node);
    }

    /**
     * There is one callback per LD node type from ANOCLDNode to AGrLDNode, each distinct from the
     * TTk callbacks with similar names at the end.
     */
    @Override
    public void caseANOCLDNode(ANOCLDNode node)
    {
        defaultCase(node);
    }

    @Override
    public void caseANCCLDNode(ANCCLDNode node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAPTSCLDNode(APTSCLDNode node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAPrimeInputLDNode(APrimeInputLDNode node)
    {
        defaultCase(node);
    }

    @Override
    public void caseANTSCLDNode(ANTSCLDNode node)
    {
        defaultCase(node);
    }

    /**
     * Six coil types from ACoilLDNode to ANTSCCoilLDNode, then APrimeOutputLDNode, each with its
     * own callback.
     */
    @Override
    public void caseACoilLDNode(ACoilLDNode node)
    {
        defaultCase(node);
    }

    @Override
    public void caseASCoilLDNode(ASCoilLDNode node)
    {
        defaultCase(node);
    }

    @Override
    public void caseANCoilLDNode(ANCoilLDNode node)
    {
        defaultCase(node);
    }

    @Override
    public void caseARSCoilLDNode(ARSCoilLDNode node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAPTSCCoilLDNode(APTSCCoilLDNode node)
    {
        defaultCase(node);
    }

    @Override
    public void caseANTSCCoilLDNode(ANTSCCoilLDNode node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAPrimeOutputLDNode(APrimeOutputLDNode node)
    {
        defaultCase(node);
    }

    /**
     * Six comparison LD nodes; AEqLDNode, for one, is distinct from AEqExpression, AEqIlExpression
     * and AEqIlOperation.
     */
    @Override
    public void caseAGtLDNode(AGtLDNode node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAGeLDNode(AGeLDNode node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALtLDNode(ALtLDNode node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALeLDNode(ALeLDNode node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAEqLDNode(AEqLDNode node)
    {
        defaultCase(node);
    }

    @Override
    public void caseANeLDNode(ANeLDNode node)
    {
        defaultCase(node);
    }

    /**
     * AFuncLDNode, ACalLDNode, AJmpLDNode and ARetLDNode, then APrLDNode and AGrLDNode, each
     * dispatch separately.
     */
    @Override
    public void caseAFuncLDNode(AFuncLDNode node)
    {
        defaultCase(node);
    }

    @Override
    public void caseACalLDNode(ACalLDNode node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAJmpLDNode(AJmpLDNode node)
    {
        defaultCase(node);
    }

    @Override
    public void caseARetLDNode(ARetLDNode node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAPrLDNode(APrLDNode node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAGrLDNode(AGrLDNode node)
    {
        defaultCase(node);
    }

    /**
     * Six Idable types, from AOperandIdable to ALabelIdable, one callback each.
     */
    @Override
    public void caseAOperandIdable(AOperandIdable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAVarRefIdable(AVarRefIdable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAFuncRefIdable(AFuncRefIdable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseATypeRefIdable(ATypeRefIdable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALabelRefIdable(ALabelRefIdable node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALabelIdable(ALabelIdable node)
    {
        defaultCase(node);
    }

    /**
     * AInput and AOutput differ from ACallInput and ACallOutput.
     */
    @Override
    public void caseAInput(AInput node)
    {
        defaultCase(node);
    }

    @Override
    public void caseACallInput(ACallInput node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAOutput(AOutput node)
    {
        defaultCase(node);
    }

    @Override
    public void caseACallOutput(ACallOutput node)
    {
        defaultCase(node);
    }

    /**
     * AInLDParamAssignment and AOutLDParamAssignment are separate from the parameter assignments
     * above.
     */
    @Override
    public void caseAInLDParamAssignment(AInLDParamAssignment node)
    {
        defaultCase(node);
    }

    @Override
    public void caseAOutLDParamAssignment(AOutLDParamAssignment node)
    {
        defaultCase(node);
    }

    /**
     * AJumpTarget and ALabelRef close the A-prefixed callbacks; the TTk callbacks follow.
     */
    @Override
    public void caseAJumpTarget(AJumpTarget node)
    {
        defaultCase(node);
    }

    @Override
    public void caseALabelRef(ALabelRef node)
    {
        defaultCase(node);
    }

    /**
     * TTkLexicalError is dispatched like any other TTk type, so nothing here reacts to it unless a
     * subclass overrides this or defaultCase.
     */
    @Override
    public void caseTTkLexicalError(TTkLexicalError node)
    {
        defaultCase(node);
    }

    /**
     * TTkStartProgram through TTkEndFunction are six separate callbacks.
     */
    @Override
    public void caseTTkStartProgram(TTkStartProgram node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkEndProgram(TTkEndProgram node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkStartFb(TTkStartFb node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkEndFb(TTkEndFb node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkStartFunction(TTkStartFunction node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkEndFunction(TTkEndFunction node)
    {
        defaultCase(node);
    }

    /**
     * TTkReturn and TTkArrow each have a callback distinct from the statement callbacks above.
     */
    @Override
    public void caseTTkReturn(TTkReturn node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkArrow(TTkArrow node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkOr(TTkOr node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkXor(TTkXor node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkAnd(TTkAnd node)
    {
        defaultCase(node);
    }

    /**
     * TTkEquals and TTkNotEquals differ from TTkEq and TTkNe, TTkGreaterThan differs from TTkGt
     * and TTkGr, and TTkLessThan differs from TTkLt.
     */
    @Override
    public void caseTTkEquals(TTkEquals node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkNotEquals(TTkNotEquals node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkGreaterThan(TTkGreaterThan node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkLessThan(TTkLessThan node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkGreaterThanEquals(TTkGreaterThanEquals node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkLessThanEquals(TTkLessThanEquals node)
    {
        defaultCase(node);
    }

    /**
     * TTkDivide and TTkDiv are two types with two callbacks.
     */
    @Override
    public void caseTTkDivide(TTkDivide node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkMod(TTkMod node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkNot(TTkNot node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkPower(TTkPower node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkNeg(TTkNeg node)
    {
        defaultCase(node);
    }

    /**
     * From TTkIf to TTkExit, each keyword type has one callback.
     */
    @Override
    public void caseTTkIf(TTkIf node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkThen(TTkThen node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkElsif(TTkElsif node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkElse(TTkElse node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkEndIf(TTkEndIf node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkCase(TTkCase node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkEndCase(TTkEndCase node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkFor(TTkFor node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkDo(TTkDo node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkEndFor(TTkEndFor node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkTo(TTkTo node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkBy(TTkBy node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkWhile(TTkWhile node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkEndWhile(TTkEndWhile node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkRepeat(TTkRepeat node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkUntil(TTkUntil node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkEndRepeat(TTkEndRepeat node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkExit(TTkExit node)
    {
        defaultCase(node);
    }

    /**
     * From TTkVar to TTkVarGlobal, every TTk type has its own callback; TTkVarAccess and
     * TTkVarConfig come later in this class.
     */
    @Override
    public void caseTTkVar(TTkVar node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkEndVar(TTkEndVar node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkReadWrite(TTkReadWrite node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkReadOnly(TTkReadOnly node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkRetain(TTkRetain node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkPersistent(TTkPersistent node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkVarInput(TTkVarInput node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkVarOutput(TTkVarOutput node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkVarInOut(TTkVarInOut node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkVarExternal(TTkVarExternal node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkVarTemp(TTkVarTemp node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkVarGlobal(TTkVarGlobal node)
    {
        defaultCase(node);
    }

    /**
     * TTkConstant, TTkREdge and TTkFEdge differ from AConstantVarQualifier and from the edge
     * variable types.
     */
    @Override
    public void caseTTkConstant(TTkConstant node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkREdge(TTkREdge node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkFEdge(TTkFEdge node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkAt(TTkAt node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkAsterix(TTkAsterix node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkStartType(TTkStartType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkEndType(TTkEndType node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkTrue(TTkTrue node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkFalse(TTkFalse node)
    {
        defaultCase(node);
    }

    /**
     * Type keyword types from TTkBool to TTkTime; TTkTod and TTkTimeOfDay are two types, as are
     * TTkDt and TTkDateAndTime.
     */
    @Override
    public void caseTTkBool(TTkBool node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkByte(TTkByte node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkWord(TTkWord node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkDword(TTkDword node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkLword(TTkLword node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSint(TTkSint node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkInt(TTkInt node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkDint(TTkDint node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkLint(TTkLint node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkUsint(TTkUsint node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkUint(TTkUint node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkUdint(TTkUdint node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkUlint(TTkUlint node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkReal(TTkReal node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkLreal(TTkLreal node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkDate(TTkDate node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkTimeOfDay(TTkTimeOfDay node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkTod(TTkTod node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkDateAndTime(TTkDateAndTime node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkDt(TTkDt node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkString(TTkString node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkWstring(TTkWstring node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkTime(TTkTime node)
    {
        defaultCase(node);
    }

    /**
     * The TTkSafe types follow, each separate from its plain one; TTkSafetod and TTkSafetimeOfDay
     * are distinct, as are TTkSafedt and TTkSafedateAndTime.
     */
    @Override
    public void caseTTkSafebool(TTkSafebool node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSafebyte(TTkSafebyte node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSafeword(TTkSafeword node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSafedword(TTkSafedword node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSafelword(TTkSafelword node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSafesint(TTkSafesint node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSafeint(TTkSafeint node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSafedint(TTkSafedint node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSafelint(TTkSafelint node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSafeusint(TTkSafeusint node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSafeuint(TTkSafeuint node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSafeudint(TTkSafeudint node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSafeulint(TTkSafeulint node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSafereal(TTkSafereal node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSafelreal(TTkSafelreal node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSafedate(TTkSafedate node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSafetimeOfDay(TTkSafetimeOfDay node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSafetod(TTkSafetod node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSafedateAndTime(TTkSafedateAndTime node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSafedt(TTkSafedt node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSafetime(TTkSafetime node)
    {
        defaultCase(node);
    }

    /**
     * TTkArray, TTkOf, TTkStruct and TTkEndStruct differ from the AArrayType and AStructureType
     * nodes.
     */
    @Override
    public void caseTTkArray(TTkArray node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkOf(TTkOf node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkStruct(TTkStruct node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkEndStruct(TTkEndStruct node)
    {
        defaultCase(node);
    }

    /**
     * TTkIncompleteInputLoc and TTkIncompleteOutputLoc are separate from the location prefix
     * types.
     */
    @Override
    public void caseTTkIncompleteInputLoc(TTkIncompleteInputLoc node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkIncompleteOutputLoc(TTkIncompleteOutputLoc node)
    {
        defaultCase(node);
    }

    /**
     * From TTkLd to TTkJmpcn, each TTk type has a callback apart from the Il operation types with
     * similar names.
     */
    @Override
    public void caseTTkLd(TTkLd node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkLdn(TTkLdn node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSt(TTkSt node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkStn(TTkStn node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkR(TTkR node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkS(TTkS node)
    {
        defaultCase(node);
    }

    /**
     * TTkAndn, TTkOrn and TTkXorn are distinct from TTkAnd, TTkOr and TTkXor above.
     */
    @Override
    public void caseTTkAndn(TTkAndn node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkOrn(TTkOrn node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkXorn(TTkXorn node)
    {
        defaultCase(node);
    }

    /**
     * TTkAdd, TTkSub, TTkMul and TTkDiv differ from TTkPlus, TTkMinus, TTkAsterix and TTkDivide.
     */
    @Override
    public void caseTTkAdd(TTkAdd node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSub(TTkSub node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkMul(TTkMul node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkDiv(TTkDiv node)
    {
        defaultCase(node);
    }

    /**
     * TTkGt, TTkGe, TTkEq, TTkLt, TTkLe and TTkNe are each separate from the longer-named types
     * earlier.
     */
    @Override
    public void caseTTkGt(TTkGt node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkGe(TTkGe node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkEq(TTkEq node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkLt(TTkLt node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkLe(TTkLe node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkNe(TTkNe node)
    {
        defaultCase(node);
    }

    /**
     * TTkCal, TTkCalc and TTkCalcn come first, then the three ret and three jmp types, each with
     * its own callback.
     */
    @Override
    public void caseTTkCal(TTkCal node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkCalc(TTkCalc node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkCalcn(TTkCalcn node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkRet(TTkRet node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkRetc(TTkRetc node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkRetcn(TTkRetcn node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkJmp(TTkJmp node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkJmpc(TTkJmpc node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkJmpcn(TTkJmpcn node)
    {
        defaultCase(node);
    }

    /**
     * TTkVarAccess and TTkVarConfig stand apart from the other TTkVar callbacks but dispatch the
     * same way.
     */
    @Override
    public void caseTTkVarAccess(TTkVarAccess node)
    {
        defaultCase(node);
    }

    /**
     * The configuration, resource and task start and end types each forward on their own.
     */
    @Override
    public void caseTTkStartConfiguration(TTkStartConfiguration node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkEndConfiguration(TTkEndConfiguration node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkStartResource(TTkStartResource node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkEndResource(TTkEndResource node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkVarConfig(TTkVarConfig node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkStartTask(TTkStartTask node)
    {
        defaultCase(node);
    }

    /**
     * TTkSingle through TTkOn each forward separately.
     */
    @Override
    public void caseTTkSingle(TTkSingle node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkInterval(TTkInterval node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkPriority(TTkPriority node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkWith(TTkWith node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkRising(TTkRising node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkFalling(TTkFalling node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkWdTime(TTkWdTime node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkWdSensitivity(TTkWdSensitivity node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkOn(TTkOn node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkNonRetain(TTkNonRetain node)
    {
        defaultCase(node);
    }

    /**
     * The action, step and transition start and end types are separate callbacks.
     */
    @Override
    public void caseTTkAction(TTkAction node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkEndAction(TTkEndAction node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkStep(TTkStep node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkEndStep(TTkEndStep node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkTransition(TTkTransition node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkEndTransition(TTkEndTransition node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkFrom(TTkFrom node)
    {
        defaultCase(node);
    }

    /**
     * TTkInitialStep is apart from TTkStep; overriding one does not catch the other.
     */
    @Override
    public void caseTTkInitialStep(TTkInitialStep node)
    {
        defaultCase(node);
    }

    /**
     * TTkEn and TTkEno are two types; TTkEno does not reach caseTTkEn.
     */
    @Override
    public void caseTTkEn(TTkEn node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkEno(TTkEno node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkExtension(TTkExtension node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkEol(TTkEol node)
    {
        defaultCase(node);
    }

    /**
     * The literal TTk types begin here: four time and date forms, then integer forms in plain and
     * qualified pairs.
     */
    @Override
    public void caseTTkTimeLiteral(TTkTimeLiteral node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkTimeOfDayLiteral(TTkTimeOfDayLiteral node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkDateLiteral(TTkDateLiteral node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkDateAndTimeLiteral(TTkDateAndTimeLiteral node)
    {
        defaultCase(node);
    }

    /**
     * TTkInteger and TTkQualifiedSignedInteger come first, then binary, octal and hex, each with a
     * qualified twin; every one is a separate callback.
     */
    @Override
    public void caseTTkInteger(TTkInteger node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkQualifiedSignedInteger(TTkQualifiedSignedInteger node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkBinaryInteger(TTkBinaryInteger node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkQualifiedBinaryInteger(TTkQualifiedBinaryInteger node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkOctalInteger(TTkOctalInteger node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkQualifiedOctalInteger(TTkQualifiedOctalInteger node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkHexInteger(TTkHexInteger node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkQualifiedHexInteger(TTkQualifiedHexInteger node)
    {
        defaultCase(node);
    }

    /**
     * TTkRealQualifiedLiteral and TTkRealLiteral are distinct, and TTkBooleanLiteralValue is
     * distinct from TTkTrue and TTkFalse.
     */
    @Override
    public void caseTTkRealQualifiedLiteral(TTkRealQualifiedLiteral node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkRealLiteral(TTkRealLiteral node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkBooleanLiteralValue(TTkBooleanLiteralValue node)
    {
        defaultCase(node);
    }

    /**
     * The punctuation types follow, one callback each, through TTkUnderscore.
     */
    @Override
    public void caseTTkColon(TTkColon node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkAssign(TTkAssign node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSemicolon(TTkSemicolon node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkLParen(TTkLParen node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkRParen(TTkRParen node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkDots(TTkDots node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkPlus(TTkPlus node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkMinus(TTkMinus node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkComma(TTkComma node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkHash(TTkHash node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkLsbracket(TTkLsbracket node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkRsbracket(TTkRsbracket node)
    {
        defaultCase(node);
    }

    /**
     * TTkApostraphe and TTkQuote are two separate types.
     */
    @Override
    public void caseTTkApostraphe(TTkApostraphe node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkQuote(TTkQuote node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkDollar(TTkDollar node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkPeriod(TTkPeriod node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkUnderscore(TTkUnderscore node)
    {
        defaultCase(node);
    }

    /**
     * TTkIdentifier and TTkConvIdentifier dispatch separately, as do TTkSingleByteCharacter and
     * TTkDoubleByteCharacter.
     */
    @Override
    public void caseTTkIdentifier(TTkIdentifier node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSingleByteCharacter(TTkSingleByteCharacter node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkDoubleByteCharacter(TTkDoubleByteCharacter node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkConvIdentifier(TTkConvIdentifier node)
    {
        defaultCase(node);
    }

    /**
     * TTkComment, TTkPragma and TTkIgnore have callbacks distinct from AComment and APragma.
     */
    @Override
    public void caseTTkComment(TTkComment node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkPragma(TTkPragma node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkIgnore(TTkIgnore node)
    {
        defaultCase(node);
    }

    /**
     * The LD TTk types follow, from TTkPrimeInput to TTkEndRung, each apart from the LD node with
     * a similar name.
     */
    @Override
    public void caseTTkPrimeInput(TTkPrimeInput node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkPrimeOutput(TTkPrimeOutput node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkNoc(TTkNoc node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkNcc(TTkNcc node)
    {
        defaultCase(node);
    }

    /**
     * TTkCoil and TTkNCoil are separate from ACoilLDNode and ANCoilLDNode.
     */
    @Override
    public void caseTTkCoil(TTkCoil node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkFunc(TTkFunc node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkNCoil(TTkNCoil node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkPr(TTkPr node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkGr(TTkGr node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkPtsc(TTkPtsc node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkNtsc(TTkNtsc node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkSCoil(TTkSCoil node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkRsCoil(TTkRsCoil node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkPtsCoil(TTkPtsCoil node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkNtsCoil(TTkNtsCoil node)
    {
        defaultCase(node);
    }

    /**
     * TTkRung and TTkEndRung differ from ALDRung.
     */
    @Override
    public void caseTTkRung(TTkRung node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTkEndRung(TTkEndRung node)
    {
        defaultCase(node);
    }

    /**
     * EOF has its own callback; an override here runs for EOF nodes and nothing else.
     */
    @Override
    public void caseEOF(EOF node)
    {
        defaultCase(node);
    }

    /**
     * Every callback in this class ends here, so overriding it handles all node types whose own
     * callback is not overridden. It returns nothing, so a subclass keeps its results through
     * setIn, setOut or its own fields.
     */
    public void defaultCase(@SuppressWarnings("unused") Node node)
    {
        // do nothing
    }
}
