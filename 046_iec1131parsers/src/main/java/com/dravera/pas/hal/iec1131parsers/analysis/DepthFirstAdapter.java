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
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.PCaseElement;
import com.dravera.pas.hal.iec1131parsers.node.PComment;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PElsifPart;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExtension;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PInput;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;
import com.dravera.pas.hal.iec1131parsers.node.PNodeReference;
import com.dravera.pas.hal.iec1131parsers.node.POutput;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PPragma;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.PTypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.PTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks the tree depth first. Each case calls inX, applies itself to every child in the order the
 * node prints them (list children through a copy, so a visitor may edit the list), then calls outX.
 * Once a visitor sets _stopVisiting, no further child is entered; the in and out hooks of the nodes
 * already entered still run.
 */
public class DepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Set by a visitor that has found what it needs; the remaining nodes are not visited.
     */
    protected boolean _stopVisiting = false;

    public void inStart(Start node)
    {
        defaultIn(node);
    }

    public void outStart(Start node)
    {
        defaultOut(node);
    }

    public void defaultIn(@SuppressWarnings("unused") Node node)
    {
        // Do nothing
    }

    public void defaultOut(@SuppressWarnings("unused") Node node)
    {
        // Do nothing
    }

    @Override
    public void caseStart(Start node)
    {
        inStart(node);
        if(!_stopVisiting && node.getPAspect() != null)
        {
            node.getPAspect().apply(this);
        }
        if(!_stopVisiting && node.getEOF() != null)
        {
            node.getEOF().apply(this);
        }
        outStart(node);
    }

    public void inAAspect(AAspect node)
    {
        defaultIn(node);
    }

    public void outAAspect(AAspect node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAAspect(AAspect node)
    {
        inAAspect(node);
        if(node.getElem() != null)
        {
            List<PElem> copy = new ArrayList<PElem>(node.getElem());
            for(PElem e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getLibelem() != null)
        {
            List<PElem> copy = new ArrayList<PElem>(node.getLibelem());
            for(PElem e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAAspect(node);
    }

    public void inATypesElem(ATypesElem node)
    {
        defaultIn(node);
    }

    public void outATypesElem(ATypesElem node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATypesElem(ATypesElem node)
    {
        inATypesElem(node);
        if(!_stopVisiting && node.getTypeSection() != null)
        {
            node.getTypeSection().apply(this);
        }
        if(node.getTextSyntaxError() != null)
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getTextSyntaxError());
            for(PSyntaxError e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outATypesElem(node);
    }

    public void inAPouElem(APouElem node)
    {
        defaultIn(node);
    }

    public void outAPouElem(APouElem node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAPouElem(APouElem node)
    {
        inAPouElem(node);
        if(!_stopVisiting && node.getPou() != null)
        {
            node.getPou().apply(this);
        }
        if(node.getTextSyntaxError() != null)
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getTextSyntaxError());
            for(PSyntaxError e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAPouElem(node);
    }

    public void inAFunctionElem(AFunctionElem node)
    {
        defaultIn(node);
    }

    public void outAFunctionElem(AFunctionElem node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFunctionElem(AFunctionElem node)
    {
        inAFunctionElem(node);
        if(!_stopVisiting && node.getVarSection() != null)
        {
            node.getVarSection().apply(this);
        }
        if(!_stopVisiting && node.getCodeSection() != null)
        {
            node.getCodeSection().apply(this);
        }
        if(node.getTextSyntaxError() != null)
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getTextSyntaxError());
            for(PSyntaxError e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAFunctionElem(node);
    }

    public void inAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
    {
        defaultIn(node);
    }

    public void outAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
    {
        inAGlobalDeclarationsElem(node);
        if(!_stopVisiting && node.getVarSection() != null)
        {
            node.getVarSection().apply(this);
        }
        if(node.getTextSyntaxError() != null)
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getTextSyntaxError());
            for(PSyntaxError e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAGlobalDeclarationsElem(node);
    }

    public void inAUnrecognisedElem(AUnrecognisedElem node)
    {
        defaultIn(node);
    }

    public void outAUnrecognisedElem(AUnrecognisedElem node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUnrecognisedElem(AUnrecognisedElem node)
    {
        inAUnrecognisedElem(node);
        if(!_stopVisiting && node.getVarSection() != null)
        {
            node.getVarSection().apply(this);
        }
        if(!_stopVisiting && node.getCodeSection() != null)
        {
            node.getCodeSection().apply(this);
        }
        if(!_stopVisiting && node.getTypeSection() != null)
        {
            node.getTypeSection().apply(this);
        }
        if(node.getTextNode() != null)
        {
            List<TextNode> copy = new ArrayList<TextNode>(node.getTextNode());
            for(TextNode e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAUnrecognisedElem(node);
    }

    public void inAProgramPou(AProgramPou node)
    {
        defaultIn(node);
    }

    public void outAProgramPou(AProgramPou node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAProgramPou(AProgramPou node)
    {
        inAProgramPou(node);
        if(!_stopVisiting && node.getVarSection() != null)
        {
            node.getVarSection().apply(this);
        }
        if(!_stopVisiting && node.getCodeSection() != null)
        {
            node.getCodeSection().apply(this);
        }
        outAProgramPou(node);
    }

    public void inAFunctionblockPou(AFunctionblockPou node)
    {
        defaultIn(node);
    }

    public void outAFunctionblockPou(AFunctionblockPou node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFunctionblockPou(AFunctionblockPou node)
    {
        inAFunctionblockPou(node);
        if(!_stopVisiting && node.getVarSection() != null)
        {
            node.getVarSection().apply(this);
        }
        if(!_stopVisiting && node.getCodeSection() != null)
        {
            node.getCodeSection().apply(this);
        }
        outAFunctionblockPou(node);
    }

    public void inAVarSection(AVarSection node)
    {
        defaultIn(node);
    }

    public void outAVarSection(AVarSection node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAVarSection(AVarSection node)
    {
        inAVarSection(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(node.getComment() != null)
        {
            List<PComment> copy = new ArrayList<PComment>(node.getComment());
            for(PComment e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getPragma() != null)
        {
            List<PPragma> copy = new ArrayList<PPragma>(node.getPragma());
            for(PPragma e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getSyntaxError() != null)
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getSyntaxError());
            for(PSyntaxError e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getVariables() != null)
        {
            List<PVariables> copy = new ArrayList<PVariables>(node.getVariables());
            for(PVariables e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAVarSection(node);
    }

    public void inAGlobalVarSection(AGlobalVarSection node)
    {
        defaultIn(node);
    }

    public void outAGlobalVarSection(AGlobalVarSection node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGlobalVarSection(AGlobalVarSection node)
    {
        inAGlobalVarSection(node);
        if(node.getVariables() != null)
        {
            List<PVariables> copy = new ArrayList<PVariables>(node.getVariables());
            for(PVariables e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getComment() != null)
        {
            List<PComment> copy = new ArrayList<PComment>(node.getComment());
            for(PComment e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getPragma() != null)
        {
            List<PPragma> copy = new ArrayList<PPragma>(node.getPragma());
            for(PPragma e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getSyntaxError() != null)
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getSyntaxError());
            for(PSyntaxError e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAGlobalVarSection(node);
    }

    public void inAFunctionVarSection(AFunctionVarSection node)
    {
        defaultIn(node);
    }

    public void outAFunctionVarSection(AFunctionVarSection node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFunctionVarSection(AFunctionVarSection node)
    {
        inAFunctionVarSection(node);
        if(!_stopVisiting && node.getReturnVariable() != null)
        {
            node.getReturnVariable().apply(this);
        }
        if(node.getComment() != null)
        {
            List<PComment> copy = new ArrayList<PComment>(node.getComment());
            for(PComment e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getPragma() != null)
        {
            List<PPragma> copy = new ArrayList<PPragma>(node.getPragma());
            for(PPragma e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getSyntaxError() != null)
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getSyntaxError());
            for(PSyntaxError e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getVariables() != null)
        {
            List<PVariables> copy = new ArrayList<PVariables>(node.getVariables());
            for(PVariables e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAFunctionVarSection(node);
    }

    public void inACodeSection(ACodeSection node)
    {
        defaultIn(node);
    }

    public void outACodeSection(ACodeSection node)
    {
        defaultOut(node);
    }

    @Override
    public void caseACodeSection(ACodeSection node)
    {
        inACodeSection(node);
        if(!_stopVisiting && node.getBody() != null)
        {
            node.getBody().apply(this);
        }
        if(node.getComment() != null)
        {
            List<PComment> copy = new ArrayList<PComment>(node.getComment());
            for(PComment e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getPragma() != null)
        {
            List<PPragma> copy = new ArrayList<PPragma>(node.getPragma());
            for(PPragma e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getSyntaxError() != null)
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getSyntaxError());
            for(PSyntaxError e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getEndPou() != null)
        {
            node.getEndPou().apply(this);
        }
        outACodeSection(node);
    }

    public void inATypeSection(ATypeSection node)
    {
        defaultIn(node);
    }

    public void outATypeSection(ATypeSection node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATypeSection(ATypeSection node)
    {
        inATypeSection(node);
        if(node.getTypes() != null)
        {
            List<PTypeBlock> copy = new ArrayList<PTypeBlock>(node.getTypes());
            for(PTypeBlock e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getComment() != null)
        {
            List<PComment> copy = new ArrayList<PComment>(node.getComment());
            for(PComment e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getPragma() != null)
        {
            List<PPragma> copy = new ArrayList<PPragma>(node.getPragma());
            for(PPragma e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getSyntaxError() != null)
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getSyntaxError());
            for(PSyntaxError e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outATypeSection(node);
    }

    public void inAUnrecognisedVarSection(AUnrecognisedVarSection node)
    {
        defaultIn(node);
    }

    public void outAUnrecognisedVarSection(AUnrecognisedVarSection node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node)
    {
        inAUnrecognisedVarSection(node);
        if(node.getComment() != null)
        {
            List<PComment> copy = new ArrayList<PComment>(node.getComment());
            for(PComment e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getPragma() != null)
        {
            List<PPragma> copy = new ArrayList<PPragma>(node.getPragma());
            for(PPragma e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getSyntaxError() != null)
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getSyntaxError());
            for(PSyntaxError e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getTextNode() != null)
        {
            List<TextNode> copy = new ArrayList<TextNode>(node.getTextNode());
            for(TextNode e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAUnrecognisedVarSection(node);
    }

    public void inAUnrecognisedCodeSection(AUnrecognisedCodeSection node)
    {
        defaultIn(node);
    }

    public void outAUnrecognisedCodeSection(AUnrecognisedCodeSection node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node)
    {
        inAUnrecognisedCodeSection(node);
        if(node.getComment() != null)
        {
            List<PComment> copy = new ArrayList<PComment>(node.getComment());
            for(PComment e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getPragma() != null)
        {
            List<PPragma> copy = new ArrayList<PPragma>(node.getPragma());
            for(PPragma e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getSyntaxError() != null)
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getSyntaxError());
            for(PSyntaxError e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getTextNode() != null)
        {
            List<TextNode> copy = new ArrayList<TextNode>(node.getTextNode());
            for(TextNode e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAUnrecognisedCodeSection(node);
    }

    public void inAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
    {
        defaultIn(node);
    }

    public void outAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
    {
        inAUnrecognisedTypeSection(node);
        if(node.getComment() != null)
        {
            List<PComment> copy = new ArrayList<PComment>(node.getComment());
            for(PComment e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getPragma() != null)
        {
            List<PPragma> copy = new ArrayList<PPragma>(node.getPragma());
            for(PPragma e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getSyntaxError() != null)
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getSyntaxError());
            for(PSyntaxError e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getTextNode() != null)
        {
            List<TextNode> copy = new ArrayList<TextNode>(node.getTextNode());
            for(TextNode e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAUnrecognisedTypeSection(node);
    }

    public void inAStatementsBody(AStatementsBody node)
    {
        defaultIn(node);
    }

    public void outAStatementsBody(AStatementsBody node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStatementsBody(AStatementsBody node)
    {
        inAStatementsBody(node);
        if(node.getStatements() != null)
        {
            List<PStatement> copy = new ArrayList<PStatement>(node.getStatements());
            for(PStatement e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAStatementsBody(node);
    }

    public void inAIlInstructionsBody(AIlInstructionsBody node)
    {
        defaultIn(node);
    }

    public void outAIlInstructionsBody(AIlInstructionsBody node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIlInstructionsBody(AIlInstructionsBody node)
    {
        inAIlInstructionsBody(node);
        if(!_stopVisiting && node.getIlInstructionList() != null)
        {
            node.getIlInstructionList().apply(this);
        }
        outAIlInstructionsBody(node);
    }

    public void inALDDiagramBody(ALDDiagramBody node)
    {
        defaultIn(node);
    }

    public void outALDDiagramBody(ALDDiagramBody node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALDDiagramBody(ALDDiagramBody node)
    {
        inALDDiagramBody(node);
        if(node.getRungs() != null)
        {
            List<PLDRung> copy = new ArrayList<PLDRung>(node.getRungs());
            for(PLDRung e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outALDDiagramBody(node);
    }

    public void inAProgramEndPou(AProgramEndPou node)
    {
        defaultIn(node);
    }

    public void outAProgramEndPou(AProgramEndPou node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAProgramEndPou(AProgramEndPou node)
    {
        inAProgramEndPou(node);
        if(!_stopVisiting && node.getTkEndProgram() != null)
        {
            node.getTkEndProgram().apply(this);
        }
        outAProgramEndPou(node);
    }

    public void inAFbEndPou(AFbEndPou node)
    {
        defaultIn(node);
    }

    public void outAFbEndPou(AFbEndPou node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFbEndPou(AFbEndPou node)
    {
        inAFbEndPou(node);
        if(!_stopVisiting && node.getTkEndFb() != null)
        {
            node.getTkEndFb().apply(this);
        }
        outAFbEndPou(node);
    }

    public void inAFunctionEndPou(AFunctionEndPou node)
    {
        defaultIn(node);
    }

    public void outAFunctionEndPou(AFunctionEndPou node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFunctionEndPou(AFunctionEndPou node)
    {
        inAFunctionEndPou(node);
        if(!_stopVisiting && node.getTkEndFunction() != null)
        {
            node.getTkEndFunction().apply(this);
        }
        outAFunctionEndPou(node);
    }

    public void inATypeEndPou(ATypeEndPou node)
    {
        defaultIn(node);
    }

    public void outATypeEndPou(ATypeEndPou node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATypeEndPou(ATypeEndPou node)
    {
        inATypeEndPou(node);
        if(!_stopVisiting && node.getTkEndType() != null)
        {
            node.getTkEndType().apply(this);
        }
        outATypeEndPou(node);
    }

    public void inAVarEndPou(AVarEndPou node)
    {
        defaultIn(node);
    }

    public void outAVarEndPou(AVarEndPou node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAVarEndPou(AVarEndPou node)
    {
        inAVarEndPou(node);
        if(!_stopVisiting && node.getTkEndVar() != null)
        {
            node.getTkEndVar().apply(this);
        }
        outAVarEndPou(node);
    }

    public void inATextSyntaxError(ATextSyntaxError node)
    {
        defaultIn(node);
    }

    public void outATextSyntaxError(ATextSyntaxError node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATextSyntaxError(ATextSyntaxError node)
    {
        inATextSyntaxError(node);
        if(!_stopVisiting && node.getCode() != null)
        {
            node.getCode().apply(this);
        }
        if(node.getParams() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getParams());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outATextSyntaxError(node);
    }

    public void inAGraphSyntaxError(AGraphSyntaxError node)
    {
        defaultIn(node);
    }

    public void outAGraphSyntaxError(AGraphSyntaxError node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGraphSyntaxError(AGraphSyntaxError node)
    {
        inAGraphSyntaxError(node);
        if(!_stopVisiting && node.getCode() != null)
        {
            node.getCode().apply(this);
        }
        if(!_stopVisiting && node.getPosId() != null)
        {
            node.getPosId().apply(this);
        }
        outAGraphSyntaxError(node);
    }

    public void inAComment(AComment node)
    {
        defaultIn(node);
    }

    public void outAComment(AComment node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAComment(AComment node)
    {
        inAComment(node);
        if(!_stopVisiting && node.getText() != null)
        {
            node.getText().apply(this);
        }
        outAComment(node);
    }

    public void inAPragma(APragma node)
    {
        defaultIn(node);
    }

    public void outAPragma(APragma node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAPragma(APragma node)
    {
        inAPragma(node);
        if(!_stopVisiting && node.getText() != null)
        {
            node.getText().apply(this);
        }
        outAPragma(node);
    }

    public void inATypeBlock(ATypeBlock node)
    {
        defaultIn(node);
    }

    public void outATypeBlock(ATypeBlock node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATypeBlock(ATypeBlock node)
    {
        inATypeBlock(node);
        if(node.getTypeDecl() != null)
        {
            List<PTypeDecl> copy = new ArrayList<PTypeDecl>(node.getTypeDecl());
            for(PTypeDecl e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outATypeBlock(node);
    }

    public void inAStringTypeDecl(AStringTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAStringTypeDecl(AStringTypeDecl node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStringTypeDecl(AStringTypeDecl node)
    {
        inAStringTypeDecl(node);
        if(!_stopVisiting && node.getStringType() != null)
        {
            node.getStringType().apply(this);
        }
        outAStringTypeDecl(node);
    }

    public void inAStructureTypeDecl(AStructureTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAStructureTypeDecl(AStructureTypeDecl node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStructureTypeDecl(AStructureTypeDecl node)
    {
        inAStructureTypeDecl(node);
        if(!_stopVisiting && node.getStructureType() != null)
        {
            node.getStructureType().apply(this);
        }
        outAStructureTypeDecl(node);
    }

    public void inAArrayTypeDecl(AArrayTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAArrayTypeDecl(AArrayTypeDecl node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArrayTypeDecl(AArrayTypeDecl node)
    {
        inAArrayTypeDecl(node);
        if(!_stopVisiting && node.getArrayType() != null)
        {
            node.getArrayType().apply(this);
        }
        outAArrayTypeDecl(node);
    }

    public void inASimpleTypeDecl(ASimpleTypeDecl node)
    {
        defaultIn(node);
    }

    public void outASimpleTypeDecl(ASimpleTypeDecl node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASimpleTypeDecl(ASimpleTypeDecl node)
    {
        inASimpleTypeDecl(node);
        if(!_stopVisiting && node.getSimpleType() != null)
        {
            node.getSimpleType().apply(this);
        }
        outASimpleTypeDecl(node);
    }

    public void inASubrangeTypeDecl(ASubrangeTypeDecl node)
    {
        defaultIn(node);
    }

    public void outASubrangeTypeDecl(ASubrangeTypeDecl node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASubrangeTypeDecl(ASubrangeTypeDecl node)
    {
        inASubrangeTypeDecl(node);
        if(!_stopVisiting && node.getSubrangeType() != null)
        {
            node.getSubrangeType().apply(this);
        }
        outASubrangeTypeDecl(node);
    }

    public void inAEnumeratedTypeDecl(AEnumeratedTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAEnumeratedTypeDecl(AEnumeratedTypeDecl node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumeratedTypeDecl(AEnumeratedTypeDecl node)
    {
        inAEnumeratedTypeDecl(node);
        if(!_stopVisiting && node.getEnumeratedType() != null)
        {
            node.getEnumeratedType().apply(this);
        }
        outAEnumeratedTypeDecl(node);
    }

    public void inAUserTypeDecl(AUserTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAUserTypeDecl(AUserTypeDecl node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUserTypeDecl(AUserTypeDecl node)
    {
        inAUserTypeDecl(node);
        if(!_stopVisiting && node.getUserType() != null)
        {
            node.getUserType().apply(this);
        }
        outAUserTypeDecl(node);
    }

    public void inAUserType(AUserType node)
    {
        defaultIn(node);
    }

    public void outAUserType(AUserType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUserType(AUserType node)
    {
        inAUserType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getUserType() != null)
        {
            node.getUserType().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outAUserType(node);
    }

    public void inABoolSimpleType(ABoolSimpleType node)
    {
        defaultIn(node);
    }

    public void outABoolSimpleType(ABoolSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseABoolSimpleType(ABoolSimpleType node)
    {
        inABoolSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outABoolSimpleType(node);
    }

    public void inAByteSimpleType(AByteSimpleType node)
    {
        defaultIn(node);
    }

    public void outAByteSimpleType(AByteSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAByteSimpleType(AByteSimpleType node)
    {
        inAByteSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outAByteSimpleType(node);
    }

    public void inAWordSimpleType(AWordSimpleType node)
    {
        defaultIn(node);
    }

    public void outAWordSimpleType(AWordSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAWordSimpleType(AWordSimpleType node)
    {
        inAWordSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outAWordSimpleType(node);
    }

    public void inADwordSimpleType(ADwordSimpleType node)
    {
        defaultIn(node);
    }

    public void outADwordSimpleType(ADwordSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADwordSimpleType(ADwordSimpleType node)
    {
        inADwordSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outADwordSimpleType(node);
    }

    public void inALwordSimpleType(ALwordSimpleType node)
    {
        defaultIn(node);
    }

    public void outALwordSimpleType(ALwordSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALwordSimpleType(ALwordSimpleType node)
    {
        inALwordSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outALwordSimpleType(node);
    }

    public void inAIntSimpleType(AIntSimpleType node)
    {
        defaultIn(node);
    }

    public void outAIntSimpleType(AIntSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIntSimpleType(AIntSimpleType node)
    {
        inAIntSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outAIntSimpleType(node);
    }

    public void inASintSimpleType(ASintSimpleType node)
    {
        defaultIn(node);
    }

    public void outASintSimpleType(ASintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASintSimpleType(ASintSimpleType node)
    {
        inASintSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outASintSimpleType(node);
    }

    public void inADintSimpleType(ADintSimpleType node)
    {
        defaultIn(node);
    }

    public void outADintSimpleType(ADintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADintSimpleType(ADintSimpleType node)
    {
        inADintSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outADintSimpleType(node);
    }

    public void inALintSimpleType(ALintSimpleType node)
    {
        defaultIn(node);
    }

    public void outALintSimpleType(ALintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALintSimpleType(ALintSimpleType node)
    {
        inALintSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outALintSimpleType(node);
    }

    public void inAUsintSimpleType(AUsintSimpleType node)
    {
        defaultIn(node);
    }

    public void outAUsintSimpleType(AUsintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUsintSimpleType(AUsintSimpleType node)
    {
        inAUsintSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outAUsintSimpleType(node);
    }

    public void inAUintSimpleType(AUintSimpleType node)
    {
        defaultIn(node);
    }

    public void outAUintSimpleType(AUintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUintSimpleType(AUintSimpleType node)
    {
        inAUintSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outAUintSimpleType(node);
    }

    public void inAUdintSimpleType(AUdintSimpleType node)
    {
        defaultIn(node);
    }

    public void outAUdintSimpleType(AUdintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUdintSimpleType(AUdintSimpleType node)
    {
        inAUdintSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outAUdintSimpleType(node);
    }

    public void inAUlintSimpleType(AUlintSimpleType node)
    {
        defaultIn(node);
    }

    public void outAUlintSimpleType(AUlintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUlintSimpleType(AUlintSimpleType node)
    {
        inAUlintSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outAUlintSimpleType(node);
    }

    public void inARealSimpleType(ARealSimpleType node)
    {
        defaultIn(node);
    }

    public void outARealSimpleType(ARealSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseARealSimpleType(ARealSimpleType node)
    {
        inARealSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outARealSimpleType(node);
    }

    public void inALrealSimpleType(ALrealSimpleType node)
    {
        defaultIn(node);
    }

    public void outALrealSimpleType(ALrealSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALrealSimpleType(ALrealSimpleType node)
    {
        inALrealSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outALrealSimpleType(node);
    }

    public void inADateSimpleType(ADateSimpleType node)
    {
        defaultIn(node);
    }

    public void outADateSimpleType(ADateSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADateSimpleType(ADateSimpleType node)
    {
        inADateSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outADateSimpleType(node);
    }

    public void inATimeOfDaySimpleType(ATimeOfDaySimpleType node)
    {
        defaultIn(node);
    }

    public void outATimeOfDaySimpleType(ATimeOfDaySimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node)
    {
        inATimeOfDaySimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outATimeOfDaySimpleType(node);
    }

    public void inADateAndTimeSimpleType(ADateAndTimeSimpleType node)
    {
        defaultIn(node);
    }

    public void outADateAndTimeSimpleType(ADateAndTimeSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node)
    {
        inADateAndTimeSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outADateAndTimeSimpleType(node);
    }

    public void inATimeSimpleType(ATimeSimpleType node)
    {
        defaultIn(node);
    }

    public void outATimeSimpleType(ATimeSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATimeSimpleType(ATimeSimpleType node)
    {
        inATimeSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outATimeSimpleType(node);
    }

    public void inASafeBoolSimpleType(ASafeBoolSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeBoolSimpleType(ASafeBoolSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeBoolSimpleType(ASafeBoolSimpleType node)
    {
        inASafeBoolSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outASafeBoolSimpleType(node);
    }

    public void inASafeByteSimpleType(ASafeByteSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeByteSimpleType(ASafeByteSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeByteSimpleType(ASafeByteSimpleType node)
    {
        inASafeByteSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outASafeByteSimpleType(node);
    }

    public void inASafeWordSimpleType(ASafeWordSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeWordSimpleType(ASafeWordSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeWordSimpleType(ASafeWordSimpleType node)
    {
        inASafeWordSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outASafeWordSimpleType(node);
    }

    public void inASafeDwordSimpleType(ASafeDwordSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeDwordSimpleType(ASafeDwordSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDwordSimpleType(ASafeDwordSimpleType node)
    {
        inASafeDwordSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outASafeDwordSimpleType(node);
    }

    public void inASafeLwordSimpleType(ASafeLwordSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeLwordSimpleType(ASafeLwordSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLwordSimpleType(ASafeLwordSimpleType node)
    {
        inASafeLwordSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outASafeLwordSimpleType(node);
    }

    public void inASafeIntSimpleType(ASafeIntSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeIntSimpleType(ASafeIntSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeIntSimpleType(ASafeIntSimpleType node)
    {
        inASafeIntSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outASafeIntSimpleType(node);
    }

    public void inASafeSintSimpleType(ASafeSintSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeSintSimpleType(ASafeSintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeSintSimpleType(ASafeSintSimpleType node)
    {
        inASafeSintSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outASafeSintSimpleType(node);
    }

    public void inASafeDintSimpleType(ASafeDintSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeDintSimpleType(ASafeDintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDintSimpleType(ASafeDintSimpleType node)
    {
        inASafeDintSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outASafeDintSimpleType(node);
    }

    public void inASafeLintSimpleType(ASafeLintSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeLintSimpleType(ASafeLintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLintSimpleType(ASafeLintSimpleType node)
    {
        inASafeLintSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outASafeLintSimpleType(node);
    }

    public void inASafeUsintSimpleType(ASafeUsintSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeUsintSimpleType(ASafeUsintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUsintSimpleType(ASafeUsintSimpleType node)
    {
        inASafeUsintSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outASafeUsintSimpleType(node);
    }

    public void inASafeUintSimpleType(ASafeUintSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeUintSimpleType(ASafeUintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUintSimpleType(ASafeUintSimpleType node)
    {
        inASafeUintSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outASafeUintSimpleType(node);
    }

    public void inASafeUdintSimpleType(ASafeUdintSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeUdintSimpleType(ASafeUdintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUdintSimpleType(ASafeUdintSimpleType node)
    {
        inASafeUdintSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outASafeUdintSimpleType(node);
    }

    public void inASafeUlintSimpleType(ASafeUlintSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeUlintSimpleType(ASafeUlintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUlintSimpleType(ASafeUlintSimpleType node)
    {
        inASafeUlintSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outASafeUlintSimpleType(node);
    }

    public void inASafeRealSimpleType(ASafeRealSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeRealSimpleType(ASafeRealSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeRealSimpleType(ASafeRealSimpleType node)
    {
        inASafeRealSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outASafeRealSimpleType(node);
    }

    public void inASafeLrealSimpleType(ASafeLrealSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeLrealSimpleType(ASafeLrealSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLrealSimpleType(ASafeLrealSimpleType node)
    {
        inASafeLrealSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outASafeLrealSimpleType(node);
    }

    public void inASafeDateSimpleType(ASafeDateSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeDateSimpleType(ASafeDateSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDateSimpleType(ASafeDateSimpleType node)
    {
        inASafeDateSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outASafeDateSimpleType(node);
    }

    public void inASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node)
    {
        inASafeTimeOfDaySimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outASafeTimeOfDaySimpleType(node);
    }

    public void inASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node)
    {
        inASafeDateAndTimeSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outASafeDateAndTimeSimpleType(node);
    }

    public void inASafeTimeSimpleType(ASafeTimeSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeTimeSimpleType(ASafeTimeSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeTimeSimpleType(ASafeTimeSimpleType node)
    {
        inASafeTimeSimpleType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outASafeTimeSimpleType(node);
    }

    public void inASubrangeType(ASubrangeType node)
    {
        defaultIn(node);
    }

    public void outASubrangeType(ASubrangeType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASubrangeType(ASubrangeType node)
    {
        inASubrangeType(node);
        if(!_stopVisiting && node.getSubrangeSpecInit() != null)
        {
            node.getSubrangeSpecInit().apply(this);
        }
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outASubrangeType(node);
    }

    public void inAIntSubrangeSpecInit(AIntSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outAIntSubrangeSpecInit(AIntSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIntSubrangeSpecInit(AIntSubrangeSpecInit node)
    {
        inAIntSubrangeSpecInit(node);
        if(!_stopVisiting && node.getSubrange() != null)
        {
            node.getSubrange().apply(this);
        }
        outAIntSubrangeSpecInit(node);
    }

    public void inASintSubrangeSpecInit(ASintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASintSubrangeSpecInit(ASintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASintSubrangeSpecInit(ASintSubrangeSpecInit node)
    {
        inASintSubrangeSpecInit(node);
        if(!_stopVisiting && node.getSubrange() != null)
        {
            node.getSubrange().apply(this);
        }
        outASintSubrangeSpecInit(node);
    }

    public void inADintSubrangeSpecInit(ADintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outADintSubrangeSpecInit(ADintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADintSubrangeSpecInit(ADintSubrangeSpecInit node)
    {
        inADintSubrangeSpecInit(node);
        if(!_stopVisiting && node.getSubrange() != null)
        {
            node.getSubrange().apply(this);
        }
        outADintSubrangeSpecInit(node);
    }

    public void inALintSubrangeSpecInit(ALintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outALintSubrangeSpecInit(ALintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALintSubrangeSpecInit(ALintSubrangeSpecInit node)
    {
        inALintSubrangeSpecInit(node);
        if(!_stopVisiting && node.getSubrange() != null)
        {
            node.getSubrange().apply(this);
        }
        outALintSubrangeSpecInit(node);
    }

    public void inAUsintSubrangeSpecInit(AUsintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outAUsintSubrangeSpecInit(AUsintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUsintSubrangeSpecInit(AUsintSubrangeSpecInit node)
    {
        inAUsintSubrangeSpecInit(node);
        if(!_stopVisiting && node.getSubrange() != null)
        {
            node.getSubrange().apply(this);
        }
        outAUsintSubrangeSpecInit(node);
    }

    public void inAUintSubrangeSpecInit(AUintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outAUintSubrangeSpecInit(AUintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUintSubrangeSpecInit(AUintSubrangeSpecInit node)
    {
        inAUintSubrangeSpecInit(node);
        if(!_stopVisiting && node.getSubrange() != null)
        {
            node.getSubrange().apply(this);
        }
        outAUintSubrangeSpecInit(node);
    }

    public void inAUdintSubrangeSpecInit(AUdintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outAUdintSubrangeSpecInit(AUdintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUdintSubrangeSpecInit(AUdintSubrangeSpecInit node)
    {
        inAUdintSubrangeSpecInit(node);
        if(!_stopVisiting && node.getSubrange() != null)
        {
            node.getSubrange().apply(this);
        }
        outAUdintSubrangeSpecInit(node);
    }

    public void inAUlintSubrangeSpecInit(AUlintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outAUlintSubrangeSpecInit(AUlintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUlintSubrangeSpecInit(AUlintSubrangeSpecInit node)
    {
        inAUlintSubrangeSpecInit(node);
        if(!_stopVisiting && node.getSubrange() != null)
        {
            node.getSubrange().apply(this);
        }
        outAUlintSubrangeSpecInit(node);
    }

    public void inASafeIntSubrangeSpecInit(ASafeIntSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASafeIntSubrangeSpecInit(ASafeIntSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeIntSubrangeSpecInit(ASafeIntSubrangeSpecInit node)
    {
        inASafeIntSubrangeSpecInit(node);
        if(!_stopVisiting && node.getSubrange() != null)
        {
            node.getSubrange().apply(this);
        }
        outASafeIntSubrangeSpecInit(node);
    }

    public void inASafeSintSubrangeSpecInit(ASafeSintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASafeSintSubrangeSpecInit(ASafeSintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeSintSubrangeSpecInit(ASafeSintSubrangeSpecInit node)
    {
        inASafeSintSubrangeSpecInit(node);
        if(!_stopVisiting && node.getSubrange() != null)
        {
            node.getSubrange().apply(this);
        }
        outASafeSintSubrangeSpecInit(node);
    }

    public void inASafeDintSubrangeSpecInit(ASafeDintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASafeDintSubrangeSpecInit(ASafeDintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDintSubrangeSpecInit(ASafeDintSubrangeSpecInit node)
    {
        inASafeDintSubrangeSpecInit(node);
        if(!_stopVisiting && node.getSubrange() != null)
        {
            node.getSubrange().apply(this);
        }
        outASafeDintSubrangeSpecInit(node);
    }

    public void inASafeLintSubrangeSpecInit(ASafeLintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASafeLintSubrangeSpecInit(ASafeLintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLintSubrangeSpecInit(ASafeLintSubrangeSpecInit node)
    {
        inASafeLintSubrangeSpecInit(node);
        if(!_stopVisiting && node.getSubrange() != null)
        {
            node.getSubrange().apply(this);
        }
        outASafeLintSubrangeSpecInit(node);
    }

    public void inASafeUsintSubrangeSpecInit(ASafeUsintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASafeUsintSubrangeSpecInit(ASafeUsintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUsintSubrangeSpecInit(ASafeUsintSubrangeSpecInit node)
    {
        inASafeUsintSubrangeSpecInit(node);
        if(!_stopVisiting && node.getSubrange() != null)
        {
            node.getSubrange().apply(this);
        }
        outASafeUsintSubrangeSpecInit(node);
    }

    public void inASafeUintSubrangeSpecInit(ASafeUintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASafeUintSubrangeSpecInit(ASafeUintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUintSubrangeSpecInit(ASafeUintSubrangeSpecInit node)
    {
        inASafeUintSubrangeSpecInit(node);
        if(!_stopVisiting && node.getSubrange() != null)
        {
            node.getSubrange().apply(this);
        }
        outASafeUintSubrangeSpecInit(node);
    }

    public void inASafeUdintSubrangeSpecInit(ASafeUdintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASafeUdintSubrangeSpecInit(ASafeUdintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUdintSubrangeSpecInit(ASafeUdintSubrangeSpecInit node)
    {
        inASafeUdintSubrangeSpecInit(node);
        if(!_stopVisiting && node.getSubrange() != null)
        {
            node.getSubrange().apply(this);
        }
        outASafeUdintSubrangeSpecInit(node);
    }

    public void inASafeUlintSubrangeSpecInit(ASafeUlintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASafeUlintSubrangeSpecInit(ASafeUlintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUlintSubrangeSpecInit(ASafeUlintSubrangeSpecInit node)
    {
        inASafeUlintSubrangeSpecInit(node);
        if(!_stopVisiting && node.getSubrange() != null)
        {
            node.getSubrange().apply(this);
        }
        outASafeUlintSubrangeSpecInit(node);
    }

    public void inASubrange(ASubrange node)
    {
        defaultIn(node);
    }

    public void outASubrange(ASubrange node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASubrange(ASubrange node)
    {
        inASubrange(node);
        if(!_stopVisiting && node.getLowerBound() != null)
        {
            node.getLowerBound().apply(this);
        }
        if(!_stopVisiting && node.getUpperBound() != null)
        {
            node.getUpperBound().apply(this);
        }
        outASubrange(node);
    }

    public void inAEnumeratedType(AEnumeratedType node)
    {
        defaultIn(node);
    }

    public void outAEnumeratedType(AEnumeratedType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumeratedType(AEnumeratedType node)
    {
        inAEnumeratedType(node);
        if(node.getEnumValues() != null)
        {
            List<PEnumeratedValue> copy = new ArrayList<PEnumeratedValue>(node.getEnumValues());
            for(PEnumeratedValue e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outAEnumeratedType(node);
    }

    public void inAEnumeratedValue(AEnumeratedValue node)
    {
        defaultIn(node);
    }

    public void outAEnumeratedValue(AEnumeratedValue node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumeratedValue(AEnumeratedValue node)
    {
        inAEnumeratedValue(node);
        if(!_stopVisiting && node.getEnumValue() != null)
        {
            node.getEnumValue().apply(this);
        }
        outAEnumeratedValue(node);
    }

    public void inAEnumeratedValueRef(AEnumeratedValueRef node)
    {
        defaultIn(node);
    }

    public void outAEnumeratedValueRef(AEnumeratedValueRef node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumeratedValueRef(AEnumeratedValueRef node)
    {
        inAEnumeratedValueRef(node);
        if(!_stopVisiting && node.getTypeRef() != null)
        {
            node.getTypeRef().apply(this);
        }
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outAEnumeratedValueRef(node);
    }

    public void inATypeReference(ATypeReference node)
    {
        defaultIn(node);
    }

    public void outATypeReference(ATypeReference node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATypeReference(ATypeReference node)
    {
        inATypeReference(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outATypeReference(node);
    }

    public void inAArrayType(AArrayType node)
    {
        defaultIn(node);
    }

    public void outAArrayType(AArrayType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArrayType(AArrayType node)
    {
        inAArrayType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getArraySpecInit() != null)
        {
            node.getArraySpecInit().apply(this);
        }
        outAArrayType(node);
    }

    public void inAArraySpecInit(AArraySpecInit node)
    {
        defaultIn(node);
    }

    public void outAArraySpecInit(AArraySpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArraySpecInit(AArraySpecInit node)
    {
        inAArraySpecInit(node);
        if(!_stopVisiting && node.getSpecification() != null)
        {
            node.getSpecification().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outAArraySpecInit(node);
    }

    public void inABoolArraySpecification(ABoolArraySpecification node)
    {
        defaultIn(node);
    }

    public void outABoolArraySpecification(ABoolArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseABoolArraySpecification(ABoolArraySpecification node)
    {
        inABoolArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outABoolArraySpecification(node);
    }

    public void inAByteArraySpecification(AByteArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAByteArraySpecification(AByteArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAByteArraySpecification(AByteArraySpecification node)
    {
        inAByteArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAByteArraySpecification(node);
    }

    public void inAIntArraySpecification(AIntArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAIntArraySpecification(AIntArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIntArraySpecification(AIntArraySpecification node)
    {
        inAIntArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAIntArraySpecification(node);
    }

    public void inALintArraySpecification(ALintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outALintArraySpecification(ALintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALintArraySpecification(ALintArraySpecification node)
    {
        inALintArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outALintArraySpecification(node);
    }

    public void inAUlintArraySpecification(AUlintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAUlintArraySpecification(AUlintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUlintArraySpecification(AUlintArraySpecification node)
    {
        inAUlintArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAUlintArraySpecification(node);
    }

    public void inADintArraySpecification(ADintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outADintArraySpecification(ADintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADintArraySpecification(ADintArraySpecification node)
    {
        inADintArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outADintArraySpecification(node);
    }

    public void inAUdintArraySpecification(AUdintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAUdintArraySpecification(AUdintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUdintArraySpecification(AUdintArraySpecification node)
    {
        inAUdintArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAUdintArraySpecification(node);
    }

    public void inASintArraySpecification(ASintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASintArraySpecification(ASintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASintArraySpecification(ASintArraySpecification node)
    {
        inASintArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASintArraySpecification(node);
    }

    public void inAUsintArraySpecification(AUsintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAUsintArraySpecification(AUsintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUsintArraySpecification(AUsintArraySpecification node)
    {
        inAUsintArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAUsintArraySpecification(node);
    }

    public void inAUintArraySpecification(AUintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAUintArraySpecification(AUintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUintArraySpecification(AUintArraySpecification node)
    {
        inAUintArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAUintArraySpecification(node);
    }

    public void inARealArraySpecification(ARealArraySpecification node)
    {
        defaultIn(node);
    }

    public void outARealArraySpecification(ARealArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseARealArraySpecification(ARealArraySpecification node)
    {
        inARealArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outARealArraySpecification(node);
    }

    public void inALrealArraySpecification(ALrealArraySpecification node)
    {
        defaultIn(node);
    }

    public void outALrealArraySpecification(ALrealArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALrealArraySpecification(ALrealArraySpecification node)
    {
        inALrealArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outALrealArraySpecification(node);
    }

    public void inAStringArraySpecification(AStringArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAStringArraySpecification(AStringArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStringArraySpecification(AStringArraySpecification node)
    {
        inAStringArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAStringArraySpecification(node);
    }

    public void inAWideStringArraySpecification(AWideStringArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAWideStringArraySpecification(AWideStringArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAWideStringArraySpecification(AWideStringArraySpecification node)
    {
        inAWideStringArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAWideStringArraySpecification(node);
    }

    public void inATimeArraySpecification(ATimeArraySpecification node)
    {
        defaultIn(node);
    }

    public void outATimeArraySpecification(ATimeArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATimeArraySpecification(ATimeArraySpecification node)
    {
        inATimeArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outATimeArraySpecification(node);
    }

    public void inATimeOfDayArraySpecification(ATimeOfDayArraySpecification node)
    {
        defaultIn(node);
    }

    public void outATimeOfDayArraySpecification(ATimeOfDayArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATimeOfDayArraySpecification(ATimeOfDayArraySpecification node)
    {
        inATimeOfDayArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outATimeOfDayArraySpecification(node);
    }

    public void inADateArraySpecification(ADateArraySpecification node)
    {
        defaultIn(node);
    }

    public void outADateArraySpecification(ADateArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADateArraySpecification(ADateArraySpecification node)
    {
        inADateArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outADateArraySpecification(node);
    }

    public void inADateAndTimeArraySpecification(ADateAndTimeArraySpecification node)
    {
        defaultIn(node);
    }

    public void outADateAndTimeArraySpecification(ADateAndTimeArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADateAndTimeArraySpecification(ADateAndTimeArraySpecification node)
    {
        inADateAndTimeArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outADateAndTimeArraySpecification(node);
    }

    public void inAWordArraySpecification(AWordArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAWordArraySpecification(AWordArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAWordArraySpecification(AWordArraySpecification node)
    {
        inAWordArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAWordArraySpecification(node);
    }

    public void inADwordArraySpecification(ADwordArraySpecification node)
    {
        defaultIn(node);
    }

    public void outADwordArraySpecification(ADwordArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADwordArraySpecification(ADwordArraySpecification node)
    {
        inADwordArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outADwordArraySpecification(node);
    }

    public void inALwordArraySpecification(ALwordArraySpecification node)
    {
        defaultIn(node);
    }

    public void outALwordArraySpecification(ALwordArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALwordArraySpecification(ALwordArraySpecification node)
    {
        inALwordArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outALwordArraySpecification(node);
    }

    public void inAUsertypeArraySpecification(AUsertypeArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAUsertypeArraySpecification(AUsertypeArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUsertypeArraySpecification(AUsertypeArraySpecification node)
    {
        inAUsertypeArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getType() != null)
        {
            node.getType().apply(this);
        }
        outAUsertypeArraySpecification(node);
    }

    public void inASafeBoolArraySpecification(ASafeBoolArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeBoolArraySpecification(ASafeBoolArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeBoolArraySpecification(ASafeBoolArraySpecification node)
    {
        inASafeBoolArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeBoolArraySpecification(node);
    }

    public void inASafeByteArraySpecification(ASafeByteArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeByteArraySpecification(ASafeByteArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeByteArraySpecification(ASafeByteArraySpecification node)
    {
        inASafeByteArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeByteArraySpecification(node);
    }

    public void inASafeIntArraySpecification(ASafeIntArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeIntArraySpecification(ASafeIntArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeIntArraySpecification(ASafeIntArraySpecification node)
    {
        inASafeIntArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeIntArraySpecification(node);
    }

    public void inASafeLintArraySpecification(ASafeLintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeLintArraySpecification(ASafeLintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLintArraySpecification(ASafeLintArraySpecification node)
    {
        inASafeLintArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeLintArraySpecification(node);
    }

    public void inASafeUlintArraySpecification(ASafeUlintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeUlintArraySpecification(ASafeUlintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUlintArraySpecification(ASafeUlintArraySpecification node)
    {
        inASafeUlintArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeUlintArraySpecification(node);
    }

    public void inASafeDintArraySpecification(ASafeDintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeDintArraySpecification(ASafeDintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDintArraySpecification(ASafeDintArraySpecification node)
    {
        inASafeDintArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeDintArraySpecification(node);
    }

    public void inASafeUdintArraySpecification(ASafeUdintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeUdintArraySpecification(ASafeUdintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUdintArraySpecification(ASafeUdintArraySpecification node)
    {
        inASafeUdintArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeUdintArraySpecification(node);
    }

    public void inASafeSintArraySpecification(ASafeSintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeSintArraySpecification(ASafeSintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeSintArraySpecification(ASafeSintArraySpecification node)
    {
        inASafeSintArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeSintArraySpecification(node);
    }

    public void inASafeUsintArraySpecification(ASafeUsintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeUsintArraySpecification(ASafeUsintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUsintArraySpecification(ASafeUsintArraySpecification node)
    {
        inASafeUsintArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeUsintArraySpecification(node);
    }

    public void inASafeUintArraySpecification(ASafeUintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeUintArraySpecification(ASafeUintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUintArraySpecification(ASafeUintArraySpecification node)
    {
        inASafeUintArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeUintArraySpecification(node);
    }

    public void inASafeRealArraySpecification(ASafeRealArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeRealArraySpecification(ASafeRealArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeRealArraySpecification(ASafeRealArraySpecification node)
    {
        inASafeRealArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeRealArraySpecification(node);
    }

    public void inASafeLrealArraySpecification(ASafeLrealArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeLrealArraySpecification(ASafeLrealArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLrealArraySpecification(ASafeLrealArraySpecification node)
    {
        inASafeLrealArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeLrealArraySpecification(node);
    }

    public void inASafeTimeArraySpecification(ASafeTimeArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeTimeArraySpecification(ASafeTimeArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeTimeArraySpecification(ASafeTimeArraySpecification node)
    {
        inASafeTimeArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeTimeArraySpecification(node);
    }

    public void inASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node)
    {
        inASafeTimeOfDayArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeTimeOfDayArraySpecification(node);
    }

    public void inASafeDateArraySpecification(ASafeDateArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeDateArraySpecification(ASafeDateArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDateArraySpecification(ASafeDateArraySpecification node)
    {
        inASafeDateArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeDateArraySpecification(node);
    }

    public void inASafeDateAndTimeArraySpecification(ASafeDateAndTimeArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeDateAndTimeArraySpecification(ASafeDateAndTimeArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDateAndTimeArraySpecification(ASafeDateAndTimeArraySpecification node)
    {
        inASafeDateAndTimeArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeDateAndTimeArraySpecification(node);
    }

    public void inASafeWordArraySpecification(ASafeWordArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeWordArraySpecification(ASafeWordArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeWordArraySpecification(ASafeWordArraySpecification node)
    {
        inASafeWordArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeWordArraySpecification(node);
    }

    public void inASafeDwordArraySpecification(ASafeDwordArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeDwordArraySpecification(ASafeDwordArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDwordArraySpecification(ASafeDwordArraySpecification node)
    {
        inASafeDwordArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeDwordArraySpecification(node);
    }

    public void inASafeLwordArraySpecification(ASafeLwordArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeLwordArraySpecification(ASafeLwordArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLwordArraySpecification(ASafeLwordArraySpecification node)
    {
        inASafeLwordArraySpecification(node);
        if(node.getSubranges() != null)
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            for(PSubrange e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeLwordArraySpecification(node);
    }

    public void inAArrayInitElem(AArrayInitElem node)
    {
        defaultIn(node);
    }

    public void outAArrayInitElem(AArrayInitElem node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArrayInitElem(AArrayInitElem node)
    {
        inAArrayInitElem(node);
        if(node.getArrayInitElemValue() != null)
        {
            List<PArrayInitElemValue> copy = new ArrayList<PArrayInitElemValue>(node.getArrayInitElemValue());
            for(PArrayInitElemValue e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAArrayInitElem(node);
    }

    public void inAConstantArrayInitElemValue(AConstantArrayInitElemValue node)
    {
        defaultIn(node);
    }

    public void outAConstantArrayInitElemValue(AConstantArrayInitElemValue node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAConstantArrayInitElemValue(AConstantArrayInitElemValue node)
    {
        inAConstantArrayInitElemValue(node);
        if(!_stopVisiting && node.getRepeat() != null)
        {
            node.getRepeat().apply(this);
        }
        if(!_stopVisiting && node.getConstant() != null)
        {
            node.getConstant().apply(this);
        }
        outAConstantArrayInitElemValue(node);
    }

    public void inAEnumArrayInitElemValue(AEnumArrayInitElemValue node)
    {
        defaultIn(node);
    }

    public void outAEnumArrayInitElemValue(AEnumArrayInitElemValue node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumArrayInitElemValue(AEnumArrayInitElemValue node)
    {
        inAEnumArrayInitElemValue(node);
        if(!_stopVisiting && node.getRepeat() != null)
        {
            node.getRepeat().apply(this);
        }
        if(!_stopVisiting && node.getEnumeratedValueRef() != null)
        {
            node.getEnumeratedValueRef().apply(this);
        }
        outAEnumArrayInitElemValue(node);
    }

    public void inAArrayInitElemValue(AArrayInitElemValue node)
    {
        defaultIn(node);
    }

    public void outAArrayInitElemValue(AArrayInitElemValue node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArrayInitElemValue(AArrayInitElemValue node)
    {
        inAArrayInitElemValue(node);
        if(!_stopVisiting && node.getRepeat() != null)
        {
            node.getRepeat().apply(this);
        }
        if(!_stopVisiting && node.getArrayInitElem() != null)
        {
            node.getArrayInitElem().apply(this);
        }
        outAArrayInitElemValue(node);
    }

    public void inAStructArrayInitElemValue(AStructArrayInitElemValue node)
    {
        defaultIn(node);
    }

    public void outAStructArrayInitElemValue(AStructArrayInitElemValue node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStructArrayInitElemValue(AStructArrayInitElemValue node)
    {
        inAStructArrayInitElemValue(node);
        if(!_stopVisiting && node.getRepeat() != null)
        {
            node.getRepeat().apply(this);
        }
        if(node.getStructElemInit() != null)
        {
            List<PStructElemInit> copy = new ArrayList<PStructElemInit>(node.getStructElemInit());
            for(PStructElemInit e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAStructArrayInitElemValue(node);
    }

    public void inAStructureType(AStructureType node)
    {
        defaultIn(node);
    }

    public void outAStructureType(AStructureType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStructureType(AStructureType node)
    {
        inAStructureType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(node.getStructElementDeclaration() != null)
        {
            List<PStructElementDeclaration> copy = new ArrayList<PStructElementDeclaration>(node.getStructElementDeclaration());
            for(PStructElementDeclaration e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAStructureType(node);
    }

    public void inASimpleStructElementDeclaration(ASimpleStructElementDeclaration node)
    {
        defaultIn(node);
    }

    public void outASimpleStructElementDeclaration(ASimpleStructElementDeclaration node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node)
    {
        inASimpleStructElementDeclaration(node);
        if(!_stopVisiting && node.getSimpleType() != null)
        {
            node.getSimpleType().apply(this);
        }
        outASimpleStructElementDeclaration(node);
    }

    public void inASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node)
    {
        defaultIn(node);
    }

    public void outASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node)
    {
        inASubrangeStructElementDeclaration(node);
        if(!_stopVisiting && node.getSubrangeType() != null)
        {
            node.getSubrangeType().apply(this);
        }
        outASubrangeStructElementDeclaration(node);
    }

    public void inAEnumStructElementDeclaration(AEnumStructElementDeclaration node)
    {
        defaultIn(node);
    }

    public void outAEnumStructElementDeclaration(AEnumStructElementDeclaration node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumStructElementDeclaration(AEnumStructElementDeclaration node)
    {
        inAEnumStructElementDeclaration(node);
        if(!_stopVisiting && node.getEnumeratedType() != null)
        {
            node.getEnumeratedType().apply(this);
        }
        outAEnumStructElementDeclaration(node);
    }

    public void inAArrayStructElementDeclaration(AArrayStructElementDeclaration node)
    {
        defaultIn(node);
    }

    public void outAArrayStructElementDeclaration(AArrayStructElementDeclaration node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node)
    {
        inAArrayStructElementDeclaration(node);
        if(!_stopVisiting && node.getArrayType() != null)
        {
            node.getArrayType().apply(this);
        }
        outAArrayStructElementDeclaration(node);
    }

    public void inAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node)
    {
        defaultIn(node);
    }

    public void outAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node)
    {
        inAUserTypeStructElementDeclaration(node);
        if(!_stopVisiting && node.getUserType() != null)
        {
            node.getUserType().apply(this);
        }
        outAUserTypeStructElementDeclaration(node);
    }

    public void inAStringStructElementDeclaration(AStringStructElementDeclaration node)
    {
        defaultIn(node);
    }

    public void outAStringStructElementDeclaration(AStringStructElementDeclaration node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStringStructElementDeclaration(AStringStructElementDeclaration node)
    {
        inAStringStructElementDeclaration(node);
        if(!_stopVisiting && node.getStringType() != null)
        {
            node.getStringType().apply(this);
        }
        outAStringStructElementDeclaration(node);
    }

    public void inAStringType(AStringType node)
    {
        defaultIn(node);
    }

    public void outAStringType(AStringType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStringType(AStringType node)
    {
        inAStringType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getDefaultLen() != null)
        {
            node.getDefaultLen().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outAStringType(node);
    }

    public void inAWideStringType(AWideStringType node)
    {
        defaultIn(node);
    }

    public void outAWideStringType(AWideStringType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAWideStringType(AWideStringType node)
    {
        inAWideStringType(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getDefaultLen() != null)
        {
            node.getDefaultLen().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outAWideStringType(node);
    }

    public void inAStringConstant(AStringConstant node)
    {
        defaultIn(node);
    }

    public void outAStringConstant(AStringConstant node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStringConstant(AStringConstant node)
    {
        inAStringConstant(node);
        if(!_stopVisiting && node.getString() != null)
        {
            node.getString().apply(this);
        }
        outAStringConstant(node);
    }

    public void inAWideStringConstant(AWideStringConstant node)
    {
        defaultIn(node);
    }

    public void outAWideStringConstant(AWideStringConstant node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAWideStringConstant(AWideStringConstant node)
    {
        inAWideStringConstant(node);
        if(!_stopVisiting && node.getString() != null)
        {
            node.getString().apply(this);
        }
        outAWideStringConstant(node);
    }

    public void inANumericConstant(ANumericConstant node)
    {
        defaultIn(node);
    }

    public void outANumericConstant(ANumericConstant node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANumericConstant(ANumericConstant node)
    {
        inANumericConstant(node);
        if(!_stopVisiting && node.getNumericLiteral() != null)
        {
            node.getNumericLiteral().apply(this);
        }
        outANumericConstant(node);
    }

    public void inABooleanConstant(ABooleanConstant node)
    {
        defaultIn(node);
    }

    public void outABooleanConstant(ABooleanConstant node)
    {
        defaultOut(node);
    }

    @Override
    public void caseABooleanConstant(ABooleanConstant node)
    {
        inABooleanConstant(node);
        if(!_stopVisiting && node.getBool() != null)
        {
            node.getBool().apply(this);
        }
        outABooleanConstant(node);
    }

    public void inATimeConstant(ATimeConstant node)
    {
        defaultIn(node);
    }

    public void outATimeConstant(ATimeConstant node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATimeConstant(ATimeConstant node)
    {
        inATimeConstant(node);
        if(!_stopVisiting && node.getTime() != null)
        {
            node.getTime().apply(this);
        }
        outATimeConstant(node);
    }

    public void inASignedNumericLiteral(ASignedNumericLiteral node)
    {
        defaultIn(node);
    }

    public void outASignedNumericLiteral(ASignedNumericLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASignedNumericLiteral(ASignedNumericLiteral node)
    {
        inASignedNumericLiteral(node);
        if(!_stopVisiting && node.getQualifiedValue() != null)
        {
            node.getQualifiedValue().apply(this);
        }
        if(!_stopVisiting && node.getSign() != null)
        {
            node.getSign().apply(this);
        }
        if(!_stopVisiting && node.getQualifier() != null)
        {
            node.getQualifier().apply(this);
        }
        if(!_stopVisiting && node.getValue() != null)
        {
            node.getValue().apply(this);
        }
        outASignedNumericLiteral(node);
    }

    public void inABinaryNumericLiteral(ABinaryNumericLiteral node)
    {
        defaultIn(node);
    }

    public void outABinaryNumericLiteral(ABinaryNumericLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseABinaryNumericLiteral(ABinaryNumericLiteral node)
    {
        inABinaryNumericLiteral(node);
        if(!_stopVisiting && node.getQualifiedValue() != null)
        {
            node.getQualifiedValue().apply(this);
        }
        if(!_stopVisiting && node.getQualifier() != null)
        {
            node.getQualifier().apply(this);
        }
        if(!_stopVisiting && node.getValue() != null)
        {
            node.getValue().apply(this);
        }
        outABinaryNumericLiteral(node);
    }

    public void inAOctalNumericLiteral(AOctalNumericLiteral node)
    {
        defaultIn(node);
    }

    public void outAOctalNumericLiteral(AOctalNumericLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAOctalNumericLiteral(AOctalNumericLiteral node)
    {
        inAOctalNumericLiteral(node);
        if(!_stopVisiting && node.getQualifiedValue() != null)
        {
            node.getQualifiedValue().apply(this);
        }
        if(!_stopVisiting && node.getQualifier() != null)
        {
            node.getQualifier().apply(this);
        }
        if(!_stopVisiting && node.getValue() != null)
        {
            node.getValue().apply(this);
        }
        outAOctalNumericLiteral(node);
    }

    public void inAHexNumericLiteral(AHexNumericLiteral node)
    {
        defaultIn(node);
    }

    public void outAHexNumericLiteral(AHexNumericLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAHexNumericLiteral(AHexNumericLiteral node)
    {
        inAHexNumericLiteral(node);
        if(!_stopVisiting && node.getQualifiedValue() != null)
        {
            node.getQualifiedValue().apply(this);
        }
        if(!_stopVisiting && node.getQualifier() != null)
        {
            node.getQualifier().apply(this);
        }
        if(!_stopVisiting && node.getValue() != null)
        {
            node.getValue().apply(this);
        }
        outAHexNumericLiteral(node);
    }

    public void inARealNumericLiteral(ARealNumericLiteral node)
    {
        defaultIn(node);
    }

    public void outARealNumericLiteral(ARealNumericLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseARealNumericLiteral(ARealNumericLiteral node)
    {
        inARealNumericLiteral(node);
        if(!_stopVisiting && node.getRealLitForPp() != null)
        {
            node.getRealLitForPp().apply(this);
        }
        if(!_stopVisiting && node.getQualifier() != null)
        {
            node.getQualifier().apply(this);
        }
        if(!_stopVisiting && node.getSign() != null)
        {
            node.getSign().apply(this);
        }
        if(!_stopVisiting && node.getIntegral() != null)
        {
            node.getIntegral().apply(this);
        }
        if(!_stopVisiting && node.getFraction() != null)
        {
            node.getFraction().apply(this);
        }
        if(!_stopVisiting && node.getExponent() != null)
        {
            node.getExponent().apply(this);
        }
        outARealNumericLiteral(node);
    }

    public void inAQualRealPpToken(AQualRealPpToken node)
    {
        defaultIn(node);
    }

    public void outAQualRealPpToken(AQualRealPpToken node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAQualRealPpToken(AQualRealPpToken node)
    {
        inAQualRealPpToken(node);
        if(!_stopVisiting && node.getTkRealQualifiedLiteral() != null)
        {
            node.getTkRealQualifiedLiteral().apply(this);
        }
        outAQualRealPpToken(node);
    }

    public void inANoqualRealPpToken(ANoqualRealPpToken node)
    {
        defaultIn(node);
    }

    public void outANoqualRealPpToken(ANoqualRealPpToken node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANoqualRealPpToken(ANoqualRealPpToken node)
    {
        inANoqualRealPpToken(node);
        if(!_stopVisiting && node.getTkRealLiteral() != null)
        {
            node.getTkRealLiteral().apply(this);
        }
        outANoqualRealPpToken(node);
    }

    public void inASimpleDefaultAssignment(ASimpleDefaultAssignment node)
    {
        defaultIn(node);
    }

    public void outASimpleDefaultAssignment(ASimpleDefaultAssignment node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASimpleDefaultAssignment(ASimpleDefaultAssignment node)
    {
        inASimpleDefaultAssignment(node);
        if(!_stopVisiting && node.getConstant() != null)
        {
            node.getConstant().apply(this);
        }
        outASimpleDefaultAssignment(node);
    }

    public void inAEnumeratedDefaultAssignment(AEnumeratedDefaultAssignment node)
    {
        defaultIn(node);
    }

    public void outAEnumeratedDefaultAssignment(AEnumeratedDefaultAssignment node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumeratedDefaultAssignment(AEnumeratedDefaultAssignment node)
    {
        inAEnumeratedDefaultAssignment(node);
        if(!_stopVisiting && node.getEnumeratedValueRef() != null)
        {
            node.getEnumeratedValueRef().apply(this);
        }
        outAEnumeratedDefaultAssignment(node);
    }

    public void inAStructDefaultAssignment(AStructDefaultAssignment node)
    {
        defaultIn(node);
    }

    public void outAStructDefaultAssignment(AStructDefaultAssignment node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStructDefaultAssignment(AStructDefaultAssignment node)
    {
        inAStructDefaultAssignment(node);
        if(node.getStructElemInit() != null)
        {
            List<PStructElemInit> copy = new ArrayList<PStructElemInit>(node.getStructElemInit());
            for(PStructElemInit e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAStructDefaultAssignment(node);
    }

    public void inAArrayDefaultAssignment(AArrayDefaultAssignment node)
    {
        defaultIn(node);
    }

    public void outAArrayDefaultAssignment(AArrayDefaultAssignment node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArrayDefaultAssignment(AArrayDefaultAssignment node)
    {
        inAArrayDefaultAssignment(node);
        if(!_stopVisiting && node.getArrayInitElem() != null)
        {
            node.getArrayInitElem().apply(this);
        }
        outAArrayDefaultAssignment(node);
    }

    public void inALiteralStructElemInit(ALiteralStructElemInit node)
    {
        defaultIn(node);
    }

    public void outALiteralStructElemInit(ALiteralStructElemInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALiteralStructElemInit(ALiteralStructElemInit node)
    {
        inALiteralStructElemInit(node);
        if(!_stopVisiting && node.getElement() != null)
        {
            node.getElement().apply(this);
        }
        if(!_stopVisiting && node.getParamName() != null)
        {
            node.getParamName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outALiteralStructElemInit(node);
    }

    public void inAEnumStructElemInit(AEnumStructElemInit node)
    {
        defaultIn(node);
    }

    public void outAEnumStructElemInit(AEnumStructElemInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumStructElemInit(AEnumStructElemInit node)
    {
        inAEnumStructElemInit(node);
        if(!_stopVisiting && node.getElement() != null)
        {
            node.getElement().apply(this);
        }
        if(!_stopVisiting && node.getParamName() != null)
        {
            node.getParamName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outAEnumStructElemInit(node);
    }

    public void inAArrayStructElemInit(AArrayStructElemInit node)
    {
        defaultIn(node);
    }

    public void outAArrayStructElemInit(AArrayStructElemInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArrayStructElemInit(AArrayStructElemInit node)
    {
        inAArrayStructElemInit(node);
        if(!_stopVisiting && node.getElement() != null)
        {
            node.getElement().apply(this);
        }
        if(!_stopVisiting && node.getParamName() != null)
        {
            node.getParamName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outAArrayStructElemInit(node);
    }

    public void inAVarStructElemInit(AVarStructElemInit node)
    {
        defaultIn(node);
    }

    public void outAVarStructElemInit(AVarStructElemInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAVarStructElemInit(AVarStructElemInit node)
    {
        inAVarStructElemInit(node);
        if(!_stopVisiting && node.getElement() != null)
        {
            node.getElement().apply(this);
        }
        if(!_stopVisiting && node.getParamName() != null)
        {
            node.getParamName().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        outAVarStructElemInit(node);
    }

    public void inAStructElemInit(AStructElemInit node)
    {
        defaultIn(node);
    }

    public void outAStructElemInit(AStructElemInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStructElemInit(AStructElemInit node)
    {
        inAStructElemInit(node);
        if(!_stopVisiting && node.getElement() != null)
        {
            node.getElement().apply(this);
        }
        if(!_stopVisiting && node.getParamName() != null)
        {
            node.getParamName().apply(this);
        }
        if(node.getSubStruct() != null)
        {
            List<PStructElemInit> copy = new ArrayList<PStructElemInit>(node.getSubStruct());
            for(PStructElemInit e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAStructElemInit(node);
    }

    public void inAStructElemRef(AStructElemRef node)
    {
        defaultIn(node);
    }

    public void outAStructElemRef(AStructElemRef node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStructElemRef(AStructElemRef node)
    {
        inAStructElemRef(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outAStructElemRef(node);
    }

    public void inABoolLiteral(ABoolLiteral node)
    {
        defaultIn(node);
    }

    public void outABoolLiteral(ABoolLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseABoolLiteral(ABoolLiteral node)
    {
        inABoolLiteral(node);
        if(!_stopVisiting && node.getValue() != null)
        {
            node.getValue().apply(this);
        }
        outABoolLiteral(node);
    }

    public void inATvalueBoolLiteral(ATvalueBoolLiteral node)
    {
        defaultIn(node);
    }

    public void outATvalueBoolLiteral(ATvalueBoolLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATvalueBoolLiteral(ATvalueBoolLiteral node)
    {
        inATvalueBoolLiteral(node);
        outATvalueBoolLiteral(node);
    }

    public void inAFvalueBoolLiteral(AFvalueBoolLiteral node)
    {
        defaultIn(node);
    }

    public void outAFvalueBoolLiteral(AFvalueBoolLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFvalueBoolLiteral(AFvalueBoolLiteral node)
    {
        inAFvalueBoolLiteral(node);
        outAFvalueBoolLiteral(node);
    }

    public void inARealQualifier(ARealQualifier node)
    {
        defaultIn(node);
    }

    public void outARealQualifier(ARealQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseARealQualifier(ARealQualifier node)
    {
        inARealQualifier(node);
        if(!_stopVisiting && node.getReal() != null)
        {
            node.getReal().apply(this);
        }
        outARealQualifier(node);
    }

    public void inALrealQualifier(ALrealQualifier node)
    {
        defaultIn(node);
    }

    public void outALrealQualifier(ALrealQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALrealQualifier(ALrealQualifier node)
    {
        inALrealQualifier(node);
        if(!_stopVisiting && node.getLreal() != null)
        {
            node.getLreal().apply(this);
        }
        outALrealQualifier(node);
    }

    public void inAIntQualifier(AIntQualifier node)
    {
        defaultIn(node);
    }

    public void outAIntQualifier(AIntQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIntQualifier(AIntQualifier node)
    {
        inAIntQualifier(node);
        if(!_stopVisiting && node.getInt() != null)
        {
            node.getInt().apply(this);
        }
        outAIntQualifier(node);
    }

    public void inASintQualifier(ASintQualifier node)
    {
        defaultIn(node);
    }

    public void outASintQualifier(ASintQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASintQualifier(ASintQualifier node)
    {
        inASintQualifier(node);
        if(!_stopVisiting && node.getSint() != null)
        {
            node.getSint().apply(this);
        }
        outASintQualifier(node);
    }

    public void inADintQualifier(ADintQualifier node)
    {
        defaultIn(node);
    }

    public void outADintQualifier(ADintQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADintQualifier(ADintQualifier node)
    {
        inADintQualifier(node);
        if(!_stopVisiting && node.getDint() != null)
        {
            node.getDint().apply(this);
        }
        outADintQualifier(node);
    }

    public void inALintQualifier(ALintQualifier node)
    {
        defaultIn(node);
    }

    public void outALintQualifier(ALintQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALintQualifier(ALintQualifier node)
    {
        inALintQualifier(node);
        if(!_stopVisiting && node.getLint() != null)
        {
            node.getLint().apply(this);
        }
        outALintQualifier(node);
    }

    public void inAUsintQualifier(AUsintQualifier node)
    {
        defaultIn(node);
    }

    public void outAUsintQualifier(AUsintQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUsintQualifier(AUsintQualifier node)
    {
        inAUsintQualifier(node);
        if(!_stopVisiting && node.getUsint() != null)
        {
            node.getUsint().apply(this);
        }
        outAUsintQualifier(node);
    }

    public void inAUintQualifier(AUintQualifier node)
    {
        defaultIn(node);
    }

    public void outAUintQualifier(AUintQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUintQualifier(AUintQualifier node)
    {
        inAUintQualifier(node);
        if(!_stopVisiting && node.getUint() != null)
        {
            node.getUint().apply(this);
        }
        outAUintQualifier(node);
    }

    public void inAUdintQualifier(AUdintQualifier node)
    {
        defaultIn(node);
    }

    public void outAUdintQualifier(AUdintQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUdintQualifier(AUdintQualifier node)
    {
        inAUdintQualifier(node);
        if(!_stopVisiting && node.getUdint() != null)
        {
            node.getUdint().apply(this);
        }
        outAUdintQualifier(node);
    }

    public void inAUlintQualifier(AUlintQualifier node)
    {
        defaultIn(node);
    }

    public void outAUlintQualifier(AUlintQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUlintQualifier(AUlintQualifier node)
    {
        inAUlintQualifier(node);
        if(!_stopVisiting && node.getUlint() != null)
        {
            node.getUlint().apply(this);
        }
        outAUlintQualifier(node);
    }

    public void inAByteQualifier(AByteQualifier node)
    {
        defaultIn(node);
    }

    public void outAByteQualifier(AByteQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAByteQualifier(AByteQualifier node)
    {
        inAByteQualifier(node);
        if(!_stopVisiting && node.getByte() != null)
        {
            node.getByte().apply(this);
        }
        outAByteQualifier(node);
    }

    public void inAWordQualifier(AWordQualifier node)
    {
        defaultIn(node);
    }

    public void outAWordQualifier(AWordQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAWordQualifier(AWordQualifier node)
    {
        inAWordQualifier(node);
        if(!_stopVisiting && node.getWord() != null)
        {
            node.getWord().apply(this);
        }
        outAWordQualifier(node);
    }

    public void inADwordQualifier(ADwordQualifier node)
    {
        defaultIn(node);
    }

    public void outADwordQualifier(ADwordQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADwordQualifier(ADwordQualifier node)
    {
        inADwordQualifier(node);
        if(!_stopVisiting && node.getDword() != null)
        {
            node.getDword().apply(this);
        }
        outADwordQualifier(node);
    }

    public void inALwordQualifier(ALwordQualifier node)
    {
        defaultIn(node);
    }

    public void outALwordQualifier(ALwordQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALwordQualifier(ALwordQualifier node)
    {
        inALwordQualifier(node);
        if(!_stopVisiting && node.getLword() != null)
        {
            node.getLword().apply(this);
        }
        outALwordQualifier(node);
    }

    public void inADurationTimeLiteral(ADurationTimeLiteral node)
    {
        defaultIn(node);
    }

    public void outADurationTimeLiteral(ADurationTimeLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADurationTimeLiteral(ADurationTimeLiteral node)
    {
        inADurationTimeLiteral(node);
        if(!_stopVisiting && node.getFullToken() != null)
        {
            node.getFullToken().apply(this);
        }
        if(!_stopVisiting && node.getDuration() != null)
        {
            node.getDuration().apply(this);
        }
        outADurationTimeLiteral(node);
    }

    public void inATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node)
    {
        defaultIn(node);
    }

    public void outATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node)
    {
        inATimeOfDayTimeLiteral(node);
        if(!_stopVisiting && node.getFullToken() != null)
        {
            node.getFullToken().apply(this);
        }
        if(!_stopVisiting && node.getDaytime() != null)
        {
            node.getDaytime().apply(this);
        }
        outATimeOfDayTimeLiteral(node);
    }

    public void inADateTimeLiteral(ADateTimeLiteral node)
    {
        defaultIn(node);
    }

    public void outADateTimeLiteral(ADateTimeLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADateTimeLiteral(ADateTimeLiteral node)
    {
        inADateTimeLiteral(node);
        if(!_stopVisiting && node.getFullToken() != null)
        {
            node.getFullToken().apply(this);
        }
        if(!_stopVisiting && node.getDateSpec() != null)
        {
            node.getDateSpec().apply(this);
        }
        outADateTimeLiteral(node);
    }

    public void inADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node)
    {
        defaultIn(node);
    }

    public void outADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node)
    {
        inADateAndTimeTimeLiteral(node);
        if(!_stopVisiting && node.getFullToken() != null)
        {
            node.getFullToken().apply(this);
        }
        if(!_stopVisiting && node.getDateSpec() != null)
        {
            node.getDateSpec().apply(this);
        }
        if(!_stopVisiting && node.getDaytime() != null)
        {
            node.getDaytime().apply(this);
        }
        outADateAndTimeTimeLiteral(node);
    }

    public void inAInterval(AInterval node)
    {
        defaultIn(node);
    }

    public void outAInterval(AInterval node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAInterval(AInterval node)
    {
        inAInterval(node);
        if(!_stopVisiting && node.getSign() != null)
        {
            node.getSign().apply(this);
        }
        if(!_stopVisiting && node.getDays() != null)
        {
            node.getDays().apply(this);
        }
        if(!_stopVisiting && node.getDaytime() != null)
        {
            node.getDaytime().apply(this);
        }
        if(!_stopVisiting && node.getMillisecs() != null)
        {
            node.getMillisecs().apply(this);
        }
        outAInterval(node);
    }

    public void inAHyperlink(AHyperlink node)
    {
        defaultIn(node);
    }

    public void outAHyperlink(AHyperlink node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAHyperlink(AHyperlink node)
    {
        inAHyperlink(node);
        if(!_stopVisiting && node.getText() != null)
        {
            node.getText().apply(this);
        }
        if(!_stopVisiting && node.getOffset() != null)
        {
            node.getOffset().apply(this);
        }
        outAHyperlink(node);
    }

    public void inADays(ADays node)
    {
        defaultIn(node);
    }

    public void outADays(ADays node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADays(ADays node)
    {
        inADays(node);
        if(!_stopVisiting && node.getDay() != null)
        {
            node.getDay().apply(this);
        }
        if(!_stopVisiting && node.getFractionalPart() != null)
        {
            node.getFractionalPart().apply(this);
        }
        outADays(node);
    }

    public void inAHours(AHours node)
    {
        defaultIn(node);
    }

    public void outAHours(AHours node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAHours(AHours node)
    {
        inAHours(node);
        if(!_stopVisiting && node.getHour() != null)
        {
            node.getHour().apply(this);
        }
        if(!_stopVisiting && node.getFractionalPart() != null)
        {
            node.getFractionalPart().apply(this);
        }
        outAHours(node);
    }

    public void inAMinutes(AMinutes node)
    {
        defaultIn(node);
    }

    public void outAMinutes(AMinutes node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAMinutes(AMinutes node)
    {
        inAMinutes(node);
        if(!_stopVisiting && node.getMin() != null)
        {
            node.getMin().apply(this);
        }
        if(!_stopVisiting && node.getFractionalPart() != null)
        {
            node.getFractionalPart().apply(this);
        }
        outAMinutes(node);
    }

    public void inASeconds(ASeconds node)
    {
        defaultIn(node);
    }

    public void outASeconds(ASeconds node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASeconds(ASeconds node)
    {
        inASeconds(node);
        if(!_stopVisiting && node.getSec() != null)
        {
            node.getSec().apply(this);
        }
        if(!_stopVisiting && node.getFractionalPart() != null)
        {
            node.getFractionalPart().apply(this);
        }
        outASeconds(node);
    }

    public void inAMillisecs(AMillisecs node)
    {
        defaultIn(node);
    }

    public void outAMillisecs(AMillisecs node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAMillisecs(AMillisecs node)
    {
        inAMillisecs(node);
        if(!_stopVisiting && node.getMillisec() != null)
        {
            node.getMillisec().apply(this);
        }
        if(!_stopVisiting && node.getFractionalPart() != null)
        {
            node.getFractionalPart().apply(this);
        }
        outAMillisecs(node);
    }

    public void inADaytime(ADaytime node)
    {
        defaultIn(node);
    }

    public void outADaytime(ADaytime node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADaytime(ADaytime node)
    {
        inADaytime(node);
        if(!_stopVisiting && node.getHour() != null)
        {
            node.getHour().apply(this);
        }
        if(!_stopVisiting && node.getMinute() != null)
        {
            node.getMinute().apply(this);
        }
        if(!_stopVisiting && node.getSecond() != null)
        {
            node.getSecond().apply(this);
        }
        outADaytime(node);
    }

    public void inADateSpec(ADateSpec node)
    {
        defaultIn(node);
    }

    public void outADateSpec(ADateSpec node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADateSpec(ADateSpec node)
    {
        inADateSpec(node);
        if(!_stopVisiting && node.getYear() != null)
        {
            node.getYear().apply(this);
        }
        if(!_stopVisiting && node.getMonth() != null)
        {
            node.getMonth().apply(this);
        }
        if(!_stopVisiting && node.getDay() != null)
        {
            node.getDay().apply(this);
        }
        outADateSpec(node);
    }

    public void inAAssignmentStatement(AAssignmentStatement node)
    {
        defaultIn(node);
    }

    public void outAAssignmentStatement(AAssignmentStatement node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAAssignmentStatement(AAssignmentStatement node)
    {
        inAAssignmentStatement(node);
        if(!_stopVisiting && node.getVariableReference() != null)
        {
            node.getVariableReference().apply(this);
        }
        if(!_stopVisiting && node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        outAAssignmentStatement(node);
    }

    public void inAFbInvocationStatement(AFbInvocationStatement node)
    {
        defaultIn(node);
    }

    public void outAFbInvocationStatement(AFbInvocationStatement node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFbInvocationStatement(AFbInvocationStatement node)
    {
        inAFbInvocationStatement(node);
        if(!_stopVisiting && node.getFbName() != null)
        {
            node.getFbName().apply(this);
        }
        if(node.getParameters() != null)
        {
            List<PParamAssignment> copy = new ArrayList<PParamAssignment>(node.getParameters());
            for(PParamAssignment e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAFbInvocationStatement(node);
    }

    public void inAIfStatement(AIfStatement node)
    {
        defaultIn(node);
    }

    public void outAIfStatement(AIfStatement node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIfStatement(AIfStatement node)
    {
        inAIfStatement(node);
        if(!_stopVisiting && node.getIfPart() != null)
        {
            node.getIfPart().apply(this);
        }
        if(node.getElsifPart() != null)
        {
            List<PElsifPart> copy = new ArrayList<PElsifPart>(node.getElsifPart());
            for(PElsifPart e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getElseStatements() != null)
        {
            List<PStatement> copy = new ArrayList<PStatement>(node.getElseStatements());
            for(PStatement e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAIfStatement(node);
    }

    public void inAWhileStatement(AWhileStatement node)
    {
        defaultIn(node);
    }

    public void outAWhileStatement(AWhileStatement node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAWhileStatement(AWhileStatement node)
    {
        inAWhileStatement(node);
        if(!_stopVisiting && node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        if(node.getStatements() != null)
        {
            List<PStatement> copy = new ArrayList<PStatement>(node.getStatements());
            for(PStatement e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAWhileStatement(node);
    }

    public void inARepeatStatement(ARepeatStatement node)
    {
        defaultIn(node);
    }

    public void outARepeatStatement(ARepeatStatement node)
    {
        defaultOut(node);
    }

    @Override
    public void caseARepeatStatement(ARepeatStatement node)
    {
        inARepeatStatement(node);
        if(node.getStatements() != null)
        {
            List<PStatement> copy = new ArrayList<PStatement>(node.getStatements());
            for(PStatement e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        outARepeatStatement(node);
    }

    public void inAForStatement(AForStatement node)
    {
        defaultIn(node);
    }

    public void outAForStatement(AForStatement node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAForStatement(AForStatement node)
    {
        inAForStatement(node);
        if(!_stopVisiting && node.getVariableReference() != null)
        {
            node.getVariableReference().apply(this);
        }
        if(!_stopVisiting && node.getForList() != null)
        {
            node.getForList().apply(this);
        }
        if(node.getStatements() != null)
        {
            List<PStatement> copy = new ArrayList<PStatement>(node.getStatements());
            for(PStatement e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAForStatement(node);
    }

    public void inACaseStatement(ACaseStatement node)
    {
        defaultIn(node);
    }

    public void outACaseStatement(ACaseStatement node)
    {
        defaultOut(node);
    }

    @Override
    public void caseACaseStatement(ACaseStatement node)
    {
        inACaseStatement(node);
        if(!_stopVisiting && node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        if(node.getCaseElement() != null)
        {
            List<PCaseElement> copy = new ArrayList<PCaseElement>(node.getCaseElement());
            for(PCaseElement e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getElsePart() != null)
        {
            List<PStatement> copy = new ArrayList<PStatement>(node.getElsePart());
            for(PStatement e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outACaseStatement(node);
    }

    public void inAExitStatement(AExitStatement node)
    {
        defaultIn(node);
    }

    public void outAExitStatement(AExitStatement node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAExitStatement(AExitStatement node)
    {
        inAExitStatement(node);
        outAExitStatement(node);
    }

    public void inAReturnStatement(AReturnStatement node)
    {
        defaultIn(node);
    }

    public void outAReturnStatement(AReturnStatement node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAReturnStatement(AReturnStatement node)
    {
        inAReturnStatement(node);
        outAReturnStatement(node);
    }

    public void inANilStatement(ANilStatement node)
    {
        defaultIn(node);
    }

    public void outANilStatement(ANilStatement node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANilStatement(ANilStatement node)
    {
        inANilStatement(node);
        outANilStatement(node);
    }

    public void inAIfPart(AIfPart node)
    {
        defaultIn(node);
    }

    public void outAIfPart(AIfPart node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIfPart(AIfPart node)
    {
        inAIfPart(node);
        if(!_stopVisiting && node.getCond() != null)
        {
            node.getCond().apply(this);
        }
        if(node.getStatements() != null)
        {
            List<PStatement> copy = new ArrayList<PStatement>(node.getStatements());
            for(PStatement e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAIfPart(node);
    }

    public void inAElsifPart(AElsifPart node)
    {
        defaultIn(node);
    }

    public void outAElsifPart(AElsifPart node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAElsifPart(AElsifPart node)
    {
        inAElsifPart(node);
        if(!_stopVisiting && node.getCond() != null)
        {
            node.getCond().apply(this);
        }
        if(node.getStatements() != null)
        {
            List<PStatement> copy = new ArrayList<PStatement>(node.getStatements());
            for(PStatement e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAElsifPart(node);
    }

    public void inAForList(AForList node)
    {
        defaultIn(node);
    }

    public void outAForList(AForList node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAForList(AForList node)
    {
        inAForList(node);
        if(!_stopVisiting && node.getFrom() != null)
        {
            node.getFrom().apply(this);
        }
        if(!_stopVisiting && node.getTo() != null)
        {
            node.getTo().apply(this);
        }
        if(!_stopVisiting && node.getBy() != null)
        {
            node.getBy().apply(this);
        }
        outAForList(node);
    }

    public void inACaseElement(ACaseElement node)
    {
        defaultIn(node);
    }

    public void outACaseElement(ACaseElement node)
    {
        defaultOut(node);
    }

    @Override
    public void caseACaseElement(ACaseElement node)
    {
        inACaseElement(node);
        if(node.getCaseCondition() != null)
        {
            List<PCaseCondition> copy = new ArrayList<PCaseCondition>(node.getCaseCondition());
            for(PCaseCondition e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getStatements() != null)
        {
            List<PStatement> copy = new ArrayList<PStatement>(node.getStatements());
            for(PStatement e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outACaseElement(node);
    }

    public void inANumericCaseCondition(ANumericCaseCondition node)
    {
        defaultIn(node);
    }

    public void outANumericCaseCondition(ANumericCaseCondition node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANumericCaseCondition(ANumericCaseCondition node)
    {
        inANumericCaseCondition(node);
        if(!_stopVisiting && node.getConstant() != null)
        {
            node.getConstant().apply(this);
        }
        outANumericCaseCondition(node);
    }

    public void inASubrangeCaseCondition(ASubrangeCaseCondition node)
    {
        defaultIn(node);
    }

    public void outASubrangeCaseCondition(ASubrangeCaseCondition node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASubrangeCaseCondition(ASubrangeCaseCondition node)
    {
        inASubrangeCaseCondition(node);
        if(!_stopVisiting && node.getSubrange() != null)
        {
            node.getSubrange().apply(this);
        }
        outASubrangeCaseCondition(node);
    }

    public void inAEnumCaseCondition(AEnumCaseCondition node)
    {
        defaultIn(node);
    }

    public void outAEnumCaseCondition(AEnumCaseCondition node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumCaseCondition(AEnumCaseCondition node)
    {
        inAEnumCaseCondition(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outAEnumCaseCondition(node);
    }

    public void inAPlusExpression(APlusExpression node)
    {
        defaultIn(node);
    }

    public void outAPlusExpression(APlusExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAPlusExpression(APlusExpression node)
    {
        inAPlusExpression(node);
        if(!_stopVisiting && node.getL() != null)
        {
            node.getL().apply(this);
        }
        if(!_stopVisiting && node.getR() != null)
        {
            node.getR().apply(this);
        }
        outAPlusExpression(node);
    }

    public void inAMinusExpression(AMinusExpression node)
    {
        defaultIn(node);
    }

    public void outAMinusExpression(AMinusExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAMinusExpression(AMinusExpression node)
    {
        inAMinusExpression(node);
        if(!_stopVisiting && node.getL() != null)
        {
            node.getL().apply(this);
        }
        if(!_stopVisiting && node.getR() != null)
        {
            node.getR().apply(this);
        }
        outAMinusExpression(node);
    }

    public void inADivExpression(ADivExpression node)
    {
        defaultIn(node);
    }

    public void outADivExpression(ADivExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADivExpression(ADivExpression node)
    {
        inADivExpression(node);
        if(!_stopVisiting && node.getL() != null)
        {
            node.getL().apply(this);
        }
        if(!_stopVisiting && node.getR() != null)
        {
            node.getR().apply(this);
        }
        outADivExpression(node);
    }

    public void inAMulExpression(AMulExpression node)
    {
        defaultIn(node);
    }

    public void outAMulExpression(AMulExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAMulExpression(AMulExpression node)
    {
        inAMulExpression(node);
        if(!_stopVisiting && node.getL() != null)
        {
            node.getL().apply(this);
        }
        if(!_stopVisiting && node.getR() != null)
        {
            node.getR().apply(this);
        }
        outAMulExpression(node);
    }

    public void inAModExpression(AModExpression node)
    {
        defaultIn(node);
    }

    public void outAModExpression(AModExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAModExpression(AModExpression node)
    {
        inAModExpression(node);
        if(!_stopVisiting && node.getL() != null)
        {
            node.getL().apply(this);
        }
        if(!_stopVisiting && node.getR() != null)
        {
            node.getR().apply(this);
        }
        outAModExpression(node);
    }

    public void inAPowerExpression(APowerExpression node)
    {
        defaultIn(node);
    }

    public void outAPowerExpression(APowerExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAPowerExpression(APowerExpression node)
    {
        inAPowerExpression(node);
        if(!_stopVisiting && node.getL() != null)
        {
            node.getL().apply(this);
        }
        if(!_stopVisiting && node.getR() != null)
        {
            node.getR().apply(this);
        }
        outAPowerExpression(node);
    }

    public void inAGTExpression(AGTExpression node)
    {
        defaultIn(node);
    }

    public void outAGTExpression(AGTExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGTExpression(AGTExpression node)
    {
        inAGTExpression(node);
        if(!_stopVisiting && node.getL() != null)
        {
            node.getL().apply(this);
        }
        if(!_stopVisiting && node.getR() != null)
        {
            node.getR().apply(this);
        }
        outAGTExpression(node);
    }

    public void inAGTEExpression(AGTEExpression node)
    {
        defaultIn(node);
    }

    public void outAGTEExpression(AGTEExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGTEExpression(AGTEExpression node)
    {
        inAGTEExpression(node);
        if(!_stopVisiting && node.getL() != null)
        {
            node.getL().apply(this);
        }
        if(!_stopVisiting && node.getR() != null)
        {
            node.getR().apply(this);
        }
        outAGTEExpression(node);
    }

    public void inALTExpression(ALTExpression node)
    {
        defaultIn(node);
    }

    public void outALTExpression(ALTExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALTExpression(ALTExpression node)
    {
        inALTExpression(node);
        if(!_stopVisiting && node.getL() != null)
        {
            node.getL().apply(this);
        }
        if(!_stopVisiting && node.getR() != null)
        {
            node.getR().apply(this);
        }
        outALTExpression(node);
    }

    public void inALTEExpression(ALTEExpression node)
    {
        defaultIn(node);
    }

    public void outALTEExpression(ALTEExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALTEExpression(ALTEExpression node)
    {
        inALTEExpression(node);
        if(!_stopVisiting && node.getL() != null)
        {
            node.getL().apply(this);
        }
        if(!_stopVisiting && node.getR() != null)
        {
            node.getR().apply(this);
        }
        outALTEExpression(node);
    }

    public void inAEqExpression(AEqExpression node)
    {
        defaultIn(node);
    }

    public void outAEqExpression(AEqExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEqExpression(AEqExpression node)
    {
        inAEqExpression(node);
        if(!_stopVisiting && node.getL() != null)
        {
            node.getL().apply(this);
        }
        if(!_stopVisiting && node.getR() != null)
        {
            node.getR().apply(this);
        }
        outAEqExpression(node);
    }

    public void inANEqExpression(ANEqExpression node)
    {
        defaultIn(node);
    }

    public void outANEqExpression(ANEqExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANEqExpression(ANEqExpression node)
    {
        inANEqExpression(node);
        if(!_stopVisiting && node.getL() != null)
        {
            node.getL().apply(this);
        }
        if(!_stopVisiting && node.getR() != null)
        {
            node.getR().apply(this);
        }
        outANEqExpression(node);
    }

    public void inAAndExpression(AAndExpression node)
    {
        defaultIn(node);
    }

    public void outAAndExpression(AAndExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAAndExpression(AAndExpression node)
    {
        inAAndExpression(node);
        if(!_stopVisiting && node.getL() != null)
        {
            node.getL().apply(this);
        }
        if(!_stopVisiting && node.getR() != null)
        {
            node.getR().apply(this);
        }
        outAAndExpression(node);
    }

    public void inAOrExpression(AOrExpression node)
    {
        defaultIn(node);
    }

    public void outAOrExpression(AOrExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAOrExpression(AOrExpression node)
    {
        inAOrExpression(node);
        if(!_stopVisiting && node.getL() != null)
        {
            node.getL().apply(this);
        }
        if(!_stopVisiting && node.getR() != null)
        {
            node.getR().apply(this);
        }
        outAOrExpression(node);
    }

    public void inAXorExpression(AXorExpression node)
    {
        defaultIn(node);
    }

    public void outAXorExpression(AXorExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAXorExpression(AXorExpression node)
    {
        inAXorExpression(node);
        if(!_stopVisiting && node.getL() != null)
        {
            node.getL().apply(this);
        }
        if(!_stopVisiting && node.getR() != null)
        {
            node.getR().apply(this);
        }
        outAXorExpression(node);
    }

    public void inAUnaryNegateExpression(AUnaryNegateExpression node)
    {
        defaultIn(node);
    }

    public void outAUnaryNegateExpression(AUnaryNegateExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUnaryNegateExpression(AUnaryNegateExpression node)
    {
        inAUnaryNegateExpression(node);
        if(!_stopVisiting && node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        outAUnaryNegateExpression(node);
    }

    public void inANotExpression(ANotExpression node)
    {
        defaultIn(node);
    }

    public void outANotExpression(ANotExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANotExpression(ANotExpression node)
    {
        inANotExpression(node);
        if(!_stopVisiting && node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        outANotExpression(node);
    }

    public void inAVariableExpression(AVariableExpression node)
    {
        defaultIn(node);
    }

    public void outAVariableExpression(AVariableExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAVariableExpression(AVariableExpression node)
    {
        inAVariableExpression(node);
        if(!_stopVisiting && node.getVariableReference() != null)
        {
            node.getVariableReference().apply(this);
        }
        outAVariableExpression(node);
    }

    public void inAConstantExpression(AConstantExpression node)
    {
        defaultIn(node);
    }

    public void outAConstantExpression(AConstantExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAConstantExpression(AConstantExpression node)
    {
        inAConstantExpression(node);
        if(!_stopVisiting && node.getConstant() != null)
        {
            node.getConstant().apply(this);
        }
        outAConstantExpression(node);
    }

    public void inAEnumeratedValueRefExpression(AEnumeratedValueRefExpression node)
    {
        defaultIn(node);
    }

    public void outAEnumeratedValueRefExpression(AEnumeratedValueRefExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumeratedValueRefExpression(AEnumeratedValueRefExpression node)
    {
        inAEnumeratedValueRefExpression(node);
        if(!_stopVisiting && node.getEnumeratedValueRef() != null)
        {
            node.getEnumeratedValueRef().apply(this);
        }
        outAEnumeratedValueRefExpression(node);
    }

    public void inAFunctionExpression(AFunctionExpression node)
    {
        defaultIn(node);
    }

    public void outAFunctionExpression(AFunctionExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFunctionExpression(AFunctionExpression node)
    {
        inAFunctionExpression(node);
        if(!_stopVisiting && node.getFunctionRef() != null)
        {
            node.getFunctionRef().apply(this);
        }
        if(node.getParameters() != null)
        {
            List<PParamAssignment> copy = new ArrayList<PParamAssignment>(node.getParameters());
            for(PParamAssignment e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAFunctionExpression(node);
    }

    public void inAFunctionRef(AFunctionRef node)
    {
        defaultIn(node);
    }

    public void outAFunctionRef(AFunctionRef node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFunctionRef(AFunctionRef node)
    {
        inAFunctionRef(node);
        if(!_stopVisiting && node.getFunctionName() != null)
        {
            node.getFunctionName().apply(this);
        }
        outAFunctionRef(node);
    }

    public void inAInputParamAssignment(AInputParamAssignment node)
    {
        defaultIn(node);
    }

    public void outAInputParamAssignment(AInputParamAssignment node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAInputParamAssignment(AInputParamAssignment node)
    {
        inAInputParamAssignment(node);
        if(!_stopVisiting && node.getInp() != null)
        {
            node.getInp().apply(this);
        }
        if(!_stopVisiting && node.getValue() != null)
        {
            node.getValue().apply(this);
        }
        outAInputParamAssignment(node);
    }

    public void inAOutputParamAssignment(AOutputParamAssignment node)
    {
        defaultIn(node);
    }

    public void outAOutputParamAssignment(AOutputParamAssignment node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAOutputParamAssignment(AOutputParamAssignment node)
    {
        inAOutputParamAssignment(node);
        if(!_stopVisiting && node.getOutp() != null)
        {
            node.getOutp().apply(this);
        }
        if(!_stopVisiting && node.getValue() != null)
        {
            node.getValue().apply(this);
        }
        outAOutputParamAssignment(node);
    }

    public void inAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node)
    {
        defaultIn(node);
    }

    public void outAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node)
    {
        inAInvertedOutputParamAssignment(node);
        if(!_stopVisiting && node.getOutp() != null)
        {
            node.getOutp().apply(this);
        }
        if(!_stopVisiting && node.getValue() != null)
        {
            node.getValue().apply(this);
        }
        outAInvertedOutputParamAssignment(node);
    }

    public void inAExpressionParamAssignment(AExpressionParamAssignment node)
    {
        defaultIn(node);
    }

    public void outAExpressionParamAssignment(AExpressionParamAssignment node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAExpressionParamAssignment(AExpressionParamAssignment node)
    {
        inAExpressionParamAssignment(node);
        if(!_stopVisiting && node.getValue() != null)
        {
            node.getValue().apply(this);
        }
        outAExpressionParamAssignment(node);
    }

    public void inAVariableReference(AVariableReference node)
    {
        defaultIn(node);
    }

    public void outAVariableReference(AVariableReference node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAVariableReference(AVariableReference node)
    {
        inAVariableReference(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getStructElemRef() != null)
        {
            node.getStructElemRef().apply(this);
        }
        if(!_stopVisiting && node.getEnumeratedValueRef() != null)
        {
            node.getEnumeratedValueRef().apply(this);
        }
        outAVariableReference(node);
    }

    public void inAArrayVariableReference(AArrayVariableReference node)
    {
        defaultIn(node);
    }

    public void outAArrayVariableReference(AArrayVariableReference node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArrayVariableReference(AArrayVariableReference node)
    {
        inAArrayVariableReference(node);
        if(!_stopVisiting && node.getVariableReference() != null)
        {
            node.getVariableReference().apply(this);
        }
        if(!_stopVisiting && node.getSubscripts() != null)
        {
            node.getSubscripts().apply(this);
        }
        outAArrayVariableReference(node);
    }

    public void inASubVariableReference(ASubVariableReference node)
    {
        defaultIn(node);
    }

    public void outASubVariableReference(ASubVariableReference node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASubVariableReference(ASubVariableReference node)
    {
        inASubVariableReference(node);
        if(!_stopVisiting && node.getVariableReference() != null)
        {
            node.getVariableReference().apply(this);
        }
        if(!_stopVisiting && node.getField() != null)
        {
            node.getField().apply(this);
        }
        if(!_stopVisiting && node.getForeignPouVar() != null)
        {
            node.getForeignPouVar().apply(this);
        }
        outASubVariableReference(node);
    }

    public void inAParamVariableReference(AParamVariableReference node)
    {
        defaultIn(node);
    }

    public void outAParamVariableReference(AParamVariableReference node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAParamVariableReference(AParamVariableReference node)
    {
        inAParamVariableReference(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outAParamVariableReference(node);
    }

    public void inASubscripts(ASubscripts node)
    {
        defaultIn(node);
    }

    public void outASubscripts(ASubscripts node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASubscripts(ASubscripts node)
    {
        inASubscripts(node);
        if(node.getExprList() != null)
        {
            List<PExpression> copy = new ArrayList<PExpression>(node.getExprList());
            for(PExpression e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASubscripts(node);
    }

    public void inASingleByteCharacterString(ASingleByteCharacterString node)
    {
        defaultIn(node);
    }

    public void outASingleByteCharacterString(ASingleByteCharacterString node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASingleByteCharacterString(ASingleByteCharacterString node)
    {
        inASingleByteCharacterString(node);
        if(!_stopVisiting && node.getTkSingleByteCharacter() != null)
        {
            node.getTkSingleByteCharacter().apply(this);
        }
        outASingleByteCharacterString(node);
    }

    public void inADoubleByteCharacterString(ADoubleByteCharacterString node)
    {
        defaultIn(node);
    }

    public void outADoubleByteCharacterString(ADoubleByteCharacterString node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADoubleByteCharacterString(ADoubleByteCharacterString node)
    {
        inADoubleByteCharacterString(node);
        if(!_stopVisiting && node.getTkDoubleByteCharacter() != null)
        {
            node.getTkDoubleByteCharacter().apply(this);
        }
        outADoubleByteCharacterString(node);
    }

    public void inAInputVariables(AInputVariables node)
    {
        defaultIn(node);
    }

    public void outAInputVariables(AInputVariables node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAInputVariables(AInputVariables node)
    {
        inAInputVariables(node);
        if(!_stopVisiting && node.getVarQualifier() != null)
        {
            node.getVarQualifier().apply(this);
        }
        if(node.getVariable() != null)
        {
            List<PVariable> copy = new ArrayList<PVariable>(node.getVariable());
            for(PVariable e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAInputVariables(node);
    }

    public void inAOrdinaryVariables(AOrdinaryVariables node)
    {
        defaultIn(node);
    }

    public void outAOrdinaryVariables(AOrdinaryVariables node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAOrdinaryVariables(AOrdinaryVariables node)
    {
        inAOrdinaryVariables(node);
        if(!_stopVisiting && node.getVarQualifier() != null)
        {
            node.getVarQualifier().apply(this);
        }
        if(node.getVariable() != null)
        {
            List<PVariable> copy = new ArrayList<PVariable>(node.getVariable());
            for(PVariable e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAOrdinaryVariables(node);
    }

    public void inAExternalVariables(AExternalVariables node)
    {
        defaultIn(node);
    }

    public void outAExternalVariables(AExternalVariables node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAExternalVariables(AExternalVariables node)
    {
        inAExternalVariables(node);
        if(!_stopVisiting && node.getVarQualifier() != null)
        {
            node.getVarQualifier().apply(this);
        }
        if(node.getExternalVariable() != null)
        {
            List<PExternalVariable> copy = new ArrayList<PExternalVariable>(node.getExternalVariable());
            for(PExternalVariable e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAExternalVariables(node);
    }

    public void inATempVariables(ATempVariables node)
    {
        defaultIn(node);
    }

    public void outATempVariables(ATempVariables node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATempVariables(ATempVariables node)
    {
        inATempVariables(node);
        if(node.getVariable() != null)
        {
            List<PVariable> copy = new ArrayList<PVariable>(node.getVariable());
            for(PVariable e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outATempVariables(node);
    }

    public void inAOutputVariables(AOutputVariables node)
    {
        defaultIn(node);
    }

    public void outAOutputVariables(AOutputVariables node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAOutputVariables(AOutputVariables node)
    {
        inAOutputVariables(node);
        if(!_stopVisiting && node.getVarQualifier() != null)
        {
            node.getVarQualifier().apply(this);
        }
        if(node.getVariable() != null)
        {
            List<PVariable> copy = new ArrayList<PVariable>(node.getVariable());
            for(PVariable e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAOutputVariables(node);
    }

    public void inAIOVariables(AIOVariables node)
    {
        defaultIn(node);
    }

    public void outAIOVariables(AIOVariables node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIOVariables(AIOVariables node)
    {
        inAIOVariables(node);
        if(node.getVariable() != null)
        {
            List<PVariable> copy = new ArrayList<PVariable>(node.getVariable());
            for(PVariable e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAIOVariables(node);
    }

    public void inAGlobalVariables(AGlobalVariables node)
    {
        defaultIn(node);
    }

    public void outAGlobalVariables(AGlobalVariables node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGlobalVariables(AGlobalVariables node)
    {
        inAGlobalVariables(node);
        if(!_stopVisiting && node.getVarQualifier() != null)
        {
            node.getVarQualifier().apply(this);
        }
        if(node.getVariable() != null)
        {
            List<PVariable> copy = new ArrayList<PVariable>(node.getVariable());
            for(PVariable e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAGlobalVariables(node);
    }

    public void inABoolVariable(ABoolVariable node)
    {
        defaultIn(node);
    }

    public void outABoolVariable(ABoolVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseABoolVariable(ABoolVariable node)
    {
        inABoolVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outABoolVariable(node);
    }

    public void inAByteVariable(AByteVariable node)
    {
        defaultIn(node);
    }

    public void outAByteVariable(AByteVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAByteVariable(AByteVariable node)
    {
        inAByteVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outAByteVariable(node);
    }

    public void inAWordVariable(AWordVariable node)
    {
        defaultIn(node);
    }

    public void outAWordVariable(AWordVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAWordVariable(AWordVariable node)
    {
        inAWordVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outAWordVariable(node);
    }

    public void inADwordVariable(ADwordVariable node)
    {
        defaultIn(node);
    }

    public void outADwordVariable(ADwordVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADwordVariable(ADwordVariable node)
    {
        inADwordVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outADwordVariable(node);
    }

    public void inALwordVariable(ALwordVariable node)
    {
        defaultIn(node);
    }

    public void outALwordVariable(ALwordVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALwordVariable(ALwordVariable node)
    {
        inALwordVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outALwordVariable(node);
    }

    public void inAIntVariable(AIntVariable node)
    {
        defaultIn(node);
    }

    public void outAIntVariable(AIntVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIntVariable(AIntVariable node)
    {
        inAIntVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outAIntVariable(node);
    }

    public void inASintVariable(ASintVariable node)
    {
        defaultIn(node);
    }

    public void outASintVariable(ASintVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASintVariable(ASintVariable node)
    {
        inASintVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outASintVariable(node);
    }

    public void inADintVariable(ADintVariable node)
    {
        defaultIn(node);
    }

    public void outADintVariable(ADintVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADintVariable(ADintVariable node)
    {
        inADintVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outADintVariable(node);
    }

    public void inALintVariable(ALintVariable node)
    {
        defaultIn(node);
    }

    public void outALintVariable(ALintVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALintVariable(ALintVariable node)
    {
        inALintVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outALintVariable(node);
    }

    public void inAUsintVariable(AUsintVariable node)
    {
        defaultIn(node);
    }

    public void outAUsintVariable(AUsintVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUsintVariable(AUsintVariable node)
    {
        inAUsintVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outAUsintVariable(node);
    }

    public void inAUintVariable(AUintVariable node)
    {
        defaultIn(node);
    }

    public void outAUintVariable(AUintVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUintVariable(AUintVariable node)
    {
        inAUintVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outAUintVariable(node);
    }

    public void inAUdintVariable(AUdintVariable node)
    {
        defaultIn(node);
    }

    public void outAUdintVariable(AUdintVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUdintVariable(AUdintVariable node)
    {
        inAUdintVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outAUdintVariable(node);
    }

    public void inAUlintVariable(AUlintVariable node)
    {
        defaultIn(node);
    }

    public void outAUlintVariable(AUlintVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUlintVariable(AUlintVariable node)
    {
        inAUlintVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outAUlintVariable(node);
    }

    public void inARealVariable(ARealVariable node)
    {
        defaultIn(node);
    }

    public void outARealVariable(ARealVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseARealVariable(ARealVariable node)
    {
        inARealVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outARealVariable(node);
    }

    public void inALrealVariable(ALrealVariable node)
    {
        defaultIn(node);
    }

    public void outALrealVariable(ALrealVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALrealVariable(ALrealVariable node)
    {
        inALrealVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outALrealVariable(node);
    }

    public void inADateVariable(ADateVariable node)
    {
        defaultIn(node);
    }

    public void outADateVariable(ADateVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADateVariable(ADateVariable node)
    {
        inADateVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outADateVariable(node);
    }

    public void inATodVariable(ATodVariable node)
    {
        defaultIn(node);
    }

    public void outATodVariable(ATodVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATodVariable(ATodVariable node)
    {
        inATodVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outATodVariable(node);
    }

    public void inADateAndTimeVariable(ADateAndTimeVariable node)
    {
        defaultIn(node);
    }

    public void outADateAndTimeVariable(ADateAndTimeVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADateAndTimeVariable(ADateAndTimeVariable node)
    {
        inADateAndTimeVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outADateAndTimeVariable(node);
    }

    public void inATimeVariable(ATimeVariable node)
    {
        defaultIn(node);
    }

    public void outATimeVariable(ATimeVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATimeVariable(ATimeVariable node)
    {
        inATimeVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outATimeVariable(node);
    }

    public void inAUserDefinedVariable(AUserDefinedVariable node)
    {
        defaultIn(node);
    }

    public void outAUserDefinedVariable(AUserDefinedVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUserDefinedVariable(AUserDefinedVariable node)
    {
        inAUserDefinedVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getUserType() != null)
        {
            node.getUserType().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outAUserDefinedVariable(node);
    }

    public void inAEnumVariable(AEnumVariable node)
    {
        defaultIn(node);
    }

    public void outAEnumVariable(AEnumVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumVariable(AEnumVariable node)
    {
        inAEnumVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getAnonType() != null)
        {
            node.getAnonType().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outAEnumVariable(node);
    }

    public void inASubrangeVariable(ASubrangeVariable node)
    {
        defaultIn(node);
    }

    public void outASubrangeVariable(ASubrangeVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASubrangeVariable(ASubrangeVariable node)
    {
        inASubrangeVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getAnonType() != null)
        {
            node.getAnonType().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outASubrangeVariable(node);
    }

    public void inAArrayVariable(AArrayVariable node)
    {
        defaultIn(node);
    }

    public void outAArrayVariable(AArrayVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArrayVariable(AArrayVariable node)
    {
        inAArrayVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getAnonType() != null)
        {
            node.getAnonType().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outAArrayVariable(node);
    }

    public void inAStringVariable(AStringVariable node)
    {
        defaultIn(node);
    }

    public void outAStringVariable(AStringVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStringVariable(AStringVariable node)
    {
        inAStringVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getLength() != null)
        {
            node.getLength().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outAStringVariable(node);
    }

    public void inAWideStringVariable(AWideStringVariable node)
    {
        defaultIn(node);
    }

    public void outAWideStringVariable(AWideStringVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAWideStringVariable(AWideStringVariable node)
    {
        inAWideStringVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getLength() != null)
        {
            node.getLength().apply(this);
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outAWideStringVariable(node);
    }

    public void inAREdgeVariable(AREdgeVariable node)
    {
        defaultIn(node);
    }

    public void outAREdgeVariable(AREdgeVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAREdgeVariable(AREdgeVariable node)
    {
        inAREdgeVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outAREdgeVariable(node);
    }

    public void inAFEdgeVariable(AFEdgeVariable node)
    {
        defaultIn(node);
    }

    public void outAFEdgeVariable(AFEdgeVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFEdgeVariable(AFEdgeVariable node)
    {
        inAFEdgeVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outAFEdgeVariable(node);
    }

    public void inASafeBoolVariable(ASafeBoolVariable node)
    {
        defaultIn(node);
    }

    public void outASafeBoolVariable(ASafeBoolVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeBoolVariable(ASafeBoolVariable node)
    {
        inASafeBoolVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outASafeBoolVariable(node);
    }

    public void inASafeByteVariable(ASafeByteVariable node)
    {
        defaultIn(node);
    }

    public void outASafeByteVariable(ASafeByteVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeByteVariable(ASafeByteVariable node)
    {
        inASafeByteVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outASafeByteVariable(node);
    }

    public void inASafeWordVariable(ASafeWordVariable node)
    {
        defaultIn(node);
    }

    public void outASafeWordVariable(ASafeWordVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeWordVariable(ASafeWordVariable node)
    {
        inASafeWordVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outASafeWordVariable(node);
    }

    public void inASafeDwordVariable(ASafeDwordVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDwordVariable(ASafeDwordVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDwordVariable(ASafeDwordVariable node)
    {
        inASafeDwordVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outASafeDwordVariable(node);
    }

    public void inASafeLwordVariable(ASafeLwordVariable node)
    {
        defaultIn(node);
    }

    public void outASafeLwordVariable(ASafeLwordVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLwordVariable(ASafeLwordVariable node)
    {
        inASafeLwordVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outASafeLwordVariable(node);
    }

    public void inASafeIntVariable(ASafeIntVariable node)
    {
        defaultIn(node);
    }

    public void outASafeIntVariable(ASafeIntVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeIntVariable(ASafeIntVariable node)
    {
        inASafeIntVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outASafeIntVariable(node);
    }

    public void inASafeSintVariable(ASafeSintVariable node)
    {
        defaultIn(node);
    }

    public void outASafeSintVariable(ASafeSintVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeSintVariable(ASafeSintVariable node)
    {
        inASafeSintVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outASafeSintVariable(node);
    }

    public void inASafeDintVariable(ASafeDintVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDintVariable(ASafeDintVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDintVariable(ASafeDintVariable node)
    {
        inASafeDintVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outASafeDintVariable(node);
    }

    public void inASafeLintVariable(ASafeLintVariable node)
    {
        defaultIn(node);
    }

    public void outASafeLintVariable(ASafeLintVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLintVariable(ASafeLintVariable node)
    {
        inASafeLintVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outASafeLintVariable(node);
    }

    public void inASafeUsintVariable(ASafeUsintVariable node)
    {
        defaultIn(node);
    }

    public void outASafeUsintVariable(ASafeUsintVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUsintVariable(ASafeUsintVariable node)
    {
        inASafeUsintVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outASafeUsintVariable(node);
    }

    public void inASafeUintVariable(ASafeUintVariable node)
    {
        defaultIn(node);
    }

    public void outASafeUintVariable(ASafeUintVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUintVariable(ASafeUintVariable node)
    {
        inASafeUintVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outASafeUintVariable(node);
    }

    public void inASafeUdintVariable(ASafeUdintVariable node)
    {
        defaultIn(node);
    }

    public void outASafeUdintVariable(ASafeUdintVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUdintVariable(ASafeUdintVariable node)
    {
        inASafeUdintVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outASafeUdintVariable(node);
    }

    public void inASafeUlintVariable(ASafeUlintVariable node)
    {
        defaultIn(node);
    }

    public void outASafeUlintVariable(ASafeUlintVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUlintVariable(ASafeUlintVariable node)
    {
        inASafeUlintVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outASafeUlintVariable(node);
    }

    public void inASafeRealVariable(ASafeRealVariable node)
    {
        defaultIn(node);
    }

    public void outASafeRealVariable(ASafeRealVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeRealVariable(ASafeRealVariable node)
    {
        inASafeRealVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outASafeRealVariable(node);
    }

    public void inASafeLrealVariable(ASafeLrealVariable node)
    {
        defaultIn(node);
    }

    public void outASafeLrealVariable(ASafeLrealVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLrealVariable(ASafeLrealVariable node)
    {
        inASafeLrealVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outASafeLrealVariable(node);
    }

    public void inASafeDateVariable(ASafeDateVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDateVariable(ASafeDateVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDateVariable(ASafeDateVariable node)
    {
        inASafeDateVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outASafeDateVariable(node);
    }

    public void inASafeTodVariable(ASafeTodVariable node)
    {
        defaultIn(node);
    }

    public void outASafeTodVariable(ASafeTodVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeTodVariable(ASafeTodVariable node)
    {
        inASafeTodVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outASafeTodVariable(node);
    }

    public void inASafeDateAndTimeVariable(ASafeDateAndTimeVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDateAndTimeVariable(ASafeDateAndTimeVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node)
    {
        inASafeDateAndTimeVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outASafeDateAndTimeVariable(node);
    }

    public void inASafeTimeVariable(ASafeTimeVariable node)
    {
        defaultIn(node);
    }

    public void outASafeTimeVariable(ASafeTimeVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeTimeVariable(ASafeTimeVariable node)
    {
        inASafeTimeVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this);
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outASafeTimeVariable(node);
    }

    public void inASafeREdgeVariable(ASafeREdgeVariable node)
    {
        defaultIn(node);
    }

    public void outASafeREdgeVariable(ASafeREdgeVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeREdgeVariable(ASafeREdgeVariable node)
    {
        inASafeREdgeVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outASafeREdgeVariable(node);
    }

    public void inASafeFEdgeVariable(ASafeFEdgeVariable node)
    {
        defaultIn(node);
    }

    public void outASafeFEdgeVariable(ASafeFEdgeVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeFEdgeVariable(ASafeFEdgeVariable node)
    {
        inASafeFEdgeVariable(node);
        if(node.getVarNames() != null)
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            for(TTkIdentifier e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getLocationPrefix() != null)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null)
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            for(PExtension e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getExtensible() != null)
        {
            node.getExtensible().apply(this);
        }
        if(!_stopVisiting && node.getExtensionOf() != null)
        {
            node.getExtensionOf().apply(this);
        }
        outASafeFEdgeVariable(node);
    }

    public void inAIsExtensible(AIsExtensible node)
    {
        defaultIn(node);
    }

    public void outAIsExtensible(AIsExtensible node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIsExtensible(AIsExtensible node)
    {
        inAIsExtensible(node);
        if(!_stopVisiting && node.getStartIndex() != null)
        {
            node.getStartIndex().apply(this);
        }
        outAIsExtensible(node);
    }

    public void inANotExtensible(ANotExtensible node)
    {
        defaultIn(node);
    }

    public void outANotExtensible(ANotExtensible node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANotExtensible(ANotExtensible node)
    {
        inANotExtensible(node);
        outANotExtensible(node);
    }

    public void inABoolExternalVariable(ABoolExternalVariable node)
    {
        defaultIn(node);
    }

    public void outABoolExternalVariable(ABoolExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseABoolExternalVariable(ABoolExternalVariable node)
    {
        inABoolExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outABoolExternalVariable(node);
    }

    public void inAByteExternalVariable(AByteExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAByteExternalVariable(AByteExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAByteExternalVariable(AByteExternalVariable node)
    {
        inAByteExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outAByteExternalVariable(node);
    }

    public void inAWordExternalVariable(AWordExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAWordExternalVariable(AWordExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAWordExternalVariable(AWordExternalVariable node)
    {
        inAWordExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outAWordExternalVariable(node);
    }

    public void inADwordExternalVariable(ADwordExternalVariable node)
    {
        defaultIn(node);
    }

    public void outADwordExternalVariable(ADwordExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADwordExternalVariable(ADwordExternalVariable node)
    {
        inADwordExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outADwordExternalVariable(node);
    }

    public void inALwordExternalVariable(ALwordExternalVariable node)
    {
        defaultIn(node);
    }

    public void outALwordExternalVariable(ALwordExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALwordExternalVariable(ALwordExternalVariable node)
    {
        inALwordExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outALwordExternalVariable(node);
    }

    public void inAIntExternalVariable(AIntExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAIntExternalVariable(AIntExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIntExternalVariable(AIntExternalVariable node)
    {
        inAIntExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outAIntExternalVariable(node);
    }

    public void inASintExternalVariable(ASintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASintExternalVariable(ASintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASintExternalVariable(ASintExternalVariable node)
    {
        inASintExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outASintExternalVariable(node);
    }

    public void inADintExternalVariable(ADintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outADintExternalVariable(ADintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADintExternalVariable(ADintExternalVariable node)
    {
        inADintExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outADintExternalVariable(node);
    }

    public void inALintExternalVariable(ALintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outALintExternalVariable(ALintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALintExternalVariable(ALintExternalVariable node)
    {
        inALintExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outALintExternalVariable(node);
    }

    public void inAUsintExternalVariable(AUsintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAUsintExternalVariable(AUsintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUsintExternalVariable(AUsintExternalVariable node)
    {
        inAUsintExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outAUsintExternalVariable(node);
    }

    public void inAUintExternalVariable(AUintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAUintExternalVariable(AUintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUintExternalVariable(AUintExternalVariable node)
    {
        inAUintExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outAUintExternalVariable(node);
    }

    public void inAUdintExternalVariable(AUdintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAUdintExternalVariable(AUdintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUdintExternalVariable(AUdintExternalVariable node)
    {
        inAUdintExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outAUdintExternalVariable(node);
    }

    public void inAUlintExternalVariable(AUlintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAUlintExternalVariable(AUlintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUlintExternalVariable(AUlintExternalVariable node)
    {
        inAUlintExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outAUlintExternalVariable(node);
    }

    public void inARealExternalVariable(ARealExternalVariable node)
    {
        defaultIn(node);
    }

    public void outARealExternalVariable(ARealExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseARealExternalVariable(ARealExternalVariable node)
    {
        inARealExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outARealExternalVariable(node);
    }

    public void inALrealExternalVariable(ALrealExternalVariable node)
    {
        defaultIn(node);
    }

    public void outALrealExternalVariable(ALrealExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALrealExternalVariable(ALrealExternalVariable node)
    {
        inALrealExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outALrealExternalVariable(node);
    }

    public void inADateExternalVariable(ADateExternalVariable node)
    {
        defaultIn(node);
    }

    public void outADateExternalVariable(ADateExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADateExternalVariable(ADateExternalVariable node)
    {
        inADateExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outADateExternalVariable(node);
    }

    public void inATodExternalVariable(ATodExternalVariable node)
    {
        defaultIn(node);
    }

    public void outATodExternalVariable(ATodExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATodExternalVariable(ATodExternalVariable node)
    {
        inATodExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outATodExternalVariable(node);
    }

    public void inADateAndTimeExternalVariable(ADateAndTimeExternalVariable node)
    {
        defaultIn(node);
    }

    public void outADateAndTimeExternalVariable(ADateAndTimeExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADateAndTimeExternalVariable(ADateAndTimeExternalVariable node)
    {
        inADateAndTimeExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outADateAndTimeExternalVariable(node);
    }

    public void inATimeExternalVariable(ATimeExternalVariable node)
    {
        defaultIn(node);
    }

    public void outATimeExternalVariable(ATimeExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATimeExternalVariable(ATimeExternalVariable node)
    {
        inATimeExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outATimeExternalVariable(node);
    }

    public void inAUserDefinedExternalVariable(AUserDefinedExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAUserDefinedExternalVariable(AUserDefinedExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node)
    {
        inAUserDefinedExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getUserType() != null)
        {
            node.getUserType().apply(this);
        }
        outAUserDefinedExternalVariable(node);
    }

    public void inAEnumExternalVariable(AEnumExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAEnumExternalVariable(AEnumExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumExternalVariable(AEnumExternalVariable node)
    {
        inAEnumExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getAnonType() != null)
        {
            node.getAnonType().apply(this);
        }
        outAEnumExternalVariable(node);
    }

    public void inASubrangeExternalVariable(ASubrangeExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASubrangeExternalVariable(ASubrangeExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASubrangeExternalVariable(ASubrangeExternalVariable node)
    {
        inASubrangeExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getAnonType() != null)
        {
            node.getAnonType().apply(this);
        }
        outASubrangeExternalVariable(node);
    }

    public void inAArrayExternalVariable(AArrayExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAArrayExternalVariable(AArrayExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArrayExternalVariable(AArrayExternalVariable node)
    {
        inAArrayExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getAnonType() != null)
        {
            node.getAnonType().apply(this);
        }
        outAArrayExternalVariable(node);
    }

    public void inAStringExternalVariable(AStringExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAStringExternalVariable(AStringExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStringExternalVariable(AStringExternalVariable node)
    {
        inAStringExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getLength() != null)
        {
            node.getLength().apply(this);
        }
        outAStringExternalVariable(node);
    }

    public void inAWideStringExternalVariable(AWideStringExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAWideStringExternalVariable(AWideStringExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAWideStringExternalVariable(AWideStringExternalVariable node)
    {
        inAWideStringExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(!_stopVisiting && node.getLength() != null)
        {
            node.getLength().apply(this);
        }
        outAWideStringExternalVariable(node);
    }

    public void inASafeBoolExternalVariable(ASafeBoolExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeBoolExternalVariable(ASafeBoolExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node)
    {
        inASafeBoolExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outASafeBoolExternalVariable(node);
    }

    public void inASafeByteExternalVariable(ASafeByteExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeByteExternalVariable(ASafeByteExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeByteExternalVariable(ASafeByteExternalVariable node)
    {
        inASafeByteExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outASafeByteExternalVariable(node);
    }

    public void inASafeWordExternalVariable(ASafeWordExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeWordExternalVariable(ASafeWordExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeWordExternalVariable(ASafeWordExternalVariable node)
    {
        inASafeWordExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outASafeWordExternalVariable(node);
    }

    public void inASafeDwordExternalVariable(ASafeDwordExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDwordExternalVariable(ASafeDwordExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node)
    {
        inASafeDwordExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outASafeDwordExternalVariable(node);
    }

    public void inASafeLwordExternalVariable(ASafeLwordExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeLwordExternalVariable(ASafeLwordExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node)
    {
        inASafeLwordExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outASafeLwordExternalVariable(node);
    }

    public void inASafeIntExternalVariable(ASafeIntExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeIntExternalVariable(ASafeIntExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeIntExternalVariable(ASafeIntExternalVariable node)
    {
        inASafeIntExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outASafeIntExternalVariable(node);
    }

    public void inASafeSintExternalVariable(ASafeSintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeSintExternalVariable(ASafeSintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeSintExternalVariable(ASafeSintExternalVariable node)
    {
        inASafeSintExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outASafeSintExternalVariable(node);
    }

    public void inASafeDintExternalVariable(ASafeDintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDintExternalVariable(ASafeDintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDintExternalVariable(ASafeDintExternalVariable node)
    {
        inASafeDintExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outASafeDintExternalVariable(node);
    }

    public void inASafeLintExternalVariable(ASafeLintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeLintExternalVariable(ASafeLintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLintExternalVariable(ASafeLintExternalVariable node)
    {
        inASafeLintExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outASafeLintExternalVariable(node);
    }

    public void inASafeUsintExternalVariable(ASafeUsintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeUsintExternalVariable(ASafeUsintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node)
    {
        inASafeUsintExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outASafeUsintExternalVariable(node);
    }

    public void inASafeUintExternalVariable(ASafeUintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeUintExternalVariable(ASafeUintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUintExternalVariable(ASafeUintExternalVariable node)
    {
        inASafeUintExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outASafeUintExternalVariable(node);
    }

    public void inASafeUdintExternalVariable(ASafeUdintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeUdintExternalVariable(ASafeUdintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node)
    {
        inASafeUdintExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outASafeUdintExternalVariable(node);
    }

    public void inASafeUlintExternalVariable(ASafeUlintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeUlintExternalVariable(ASafeUlintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node)
    {
        inASafeUlintExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outASafeUlintExternalVariable(node);
    }

    public void inASafeRealExternalVariable(ASafeRealExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeRealExternalVariable(ASafeRealExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeRealExternalVariable(ASafeRealExternalVariable node)
    {
        inASafeRealExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outASafeRealExternalVariable(node);
    }

    public void inASafeLrealExternalVariable(ASafeLrealExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeLrealExternalVariable(ASafeLrealExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node)
    {
        inASafeLrealExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outASafeLrealExternalVariable(node);
    }

    public void inASafeDateExternalVariable(ASafeDateExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDateExternalVariable(ASafeDateExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDateExternalVariable(ASafeDateExternalVariable node)
    {
        inASafeDateExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outASafeDateExternalVariable(node);
    }

    public void inASafeTodExternalVariable(ASafeTodExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeTodExternalVariable(ASafeTodExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeTodExternalVariable(ASafeTodExternalVariable node)
    {
        inASafeTodExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outASafeTodExternalVariable(node);
    }

    public void inASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node)
    {
        inASafeDateAndTimeExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outASafeDateAndTimeExternalVariable(node);
    }

    public void inASafeTimeExternalVariable(ASafeTimeExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeTimeExternalVariable(ASafeTimeExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node)
    {
        inASafeTimeExternalVariable(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outASafeTimeExternalVariable(node);
    }

    public void inAConstantVarQualifier(AConstantVarQualifier node)
    {
        defaultIn(node);
    }

    public void outAConstantVarQualifier(AConstantVarQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAConstantVarQualifier(AConstantVarQualifier node)
    {
        inAConstantVarQualifier(node);
        outAConstantVarQualifier(node);
    }

    public void inARetainVarQualifier(ARetainVarQualifier node)
    {
        defaultIn(node);
    }

    public void outARetainVarQualifier(ARetainVarQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseARetainVarQualifier(ARetainVarQualifier node)
    {
        inARetainVarQualifier(node);
        outARetainVarQualifier(node);
    }

    public void inARetainPersistentVarQualifier(ARetainPersistentVarQualifier node)
    {
        defaultIn(node);
    }

    public void outARetainPersistentVarQualifier(ARetainPersistentVarQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseARetainPersistentVarQualifier(ARetainPersistentVarQualifier node)
    {
        inARetainPersistentVarQualifier(node);
        outARetainPersistentVarQualifier(node);
    }

    public void inAInputLocationPrefix(AInputLocationPrefix node)
    {
        defaultIn(node);
    }

    public void outAInputLocationPrefix(AInputLocationPrefix node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAInputLocationPrefix(AInputLocationPrefix node)
    {
        inAInputLocationPrefix(node);
        outAInputLocationPrefix(node);
    }

    public void inAOutputLocationPrefix(AOutputLocationPrefix node)
    {
        defaultIn(node);
    }

    public void outAOutputLocationPrefix(AOutputLocationPrefix node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAOutputLocationPrefix(AOutputLocationPrefix node)
    {
        inAOutputLocationPrefix(node);
        outAOutputLocationPrefix(node);
    }

    public void inAExtension(AExtension node)
    {
        defaultIn(node);
    }

    public void outAExtension(AExtension node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAExtension(AExtension node)
    {
        inAExtension(node);
        if(!_stopVisiting && node.getName() != null)
        {
            node.getName().apply(this);
        }
        outAExtension(node);
    }

    public void inAIlInstructionList(AIlInstructionList node)
    {
        defaultIn(node);
    }

    public void outAIlInstructionList(AIlInstructionList node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIlInstructionList(AIlInstructionList node)
    {
        inAIlInstructionList(node);
        if(node.getIlInstruction() != null)
        {
            List<PIlInstruction> copy = new ArrayList<PIlInstruction>(node.getIlInstruction());
            for(PIlInstruction e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getStartOp() != null)
        {
            node.getStartOp().apply(this);
        }
        if(!_stopVisiting && node.getEndOp() != null)
        {
            node.getEndOp().apply(this);
        }
        outAIlInstructionList(node);
    }

    public void inALabelledIlInstruction(ALabelledIlInstruction node)
    {
        defaultIn(node);
    }

    public void outALabelledIlInstruction(ALabelledIlInstruction node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALabelledIlInstruction(ALabelledIlInstruction node)
    {
        inALabelledIlInstruction(node);
        if(!_stopVisiting && node.getJumpTarget() != null)
        {
            node.getJumpTarget().apply(this);
        }
        if(!_stopVisiting && node.getIlOperation() != null)
        {
            node.getIlOperation().apply(this);
        }
        outALabelledIlInstruction(node);
    }

    public void inAIlInstruction(AIlInstruction node)
    {
        defaultIn(node);
    }

    public void outAIlInstruction(AIlInstruction node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIlInstruction(AIlInstruction node)
    {
        inAIlInstruction(node);
        if(!_stopVisiting && node.getIlOperation() != null)
        {
            node.getIlOperation().apply(this);
        }
        outAIlInstruction(node);
    }

    public void inALoadIlOperation(ALoadIlOperation node)
    {
        defaultIn(node);
    }

    public void outALoadIlOperation(ALoadIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALoadIlOperation(ALoadIlOperation node)
    {
        inALoadIlOperation(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        outALoadIlOperation(node);
    }

    public void inALabelOpIlOperation(ALabelOpIlOperation node)
    {
        defaultIn(node);
    }

    public void outALabelOpIlOperation(ALabelOpIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALabelOpIlOperation(ALabelOpIlOperation node)
    {
        inALabelOpIlOperation(node);
        outALabelOpIlOperation(node);
    }

    public void inAStartOpIlOperation(AStartOpIlOperation node)
    {
        defaultIn(node);
    }

    public void outAStartOpIlOperation(AStartOpIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStartOpIlOperation(AStartOpIlOperation node)
    {
        inAStartOpIlOperation(node);
        outAStartOpIlOperation(node);
    }

    public void inAEndOpIlOperation(AEndOpIlOperation node)
    {
        defaultIn(node);
    }

    public void outAEndOpIlOperation(AEndOpIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEndOpIlOperation(AEndOpIlOperation node)
    {
        inAEndOpIlOperation(node);
        outAEndOpIlOperation(node);
    }

    public void inANotIlOperation(ANotIlOperation node)
    {
        defaultIn(node);
    }

    public void outANotIlOperation(ANotIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANotIlOperation(ANotIlOperation node)
    {
        inANotIlOperation(node);
        outANotIlOperation(node);
    }

    public void inAStoreIlOperation(AStoreIlOperation node)
    {
        defaultIn(node);
    }

    public void outAStoreIlOperation(AStoreIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStoreIlOperation(AStoreIlOperation node)
    {
        inAStoreIlOperation(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        outAStoreIlOperation(node);
    }

    public void inALoadnotIlOperation(ALoadnotIlOperation node)
    {
        defaultIn(node);
    }

    public void outALoadnotIlOperation(ALoadnotIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALoadnotIlOperation(ALoadnotIlOperation node)
    {
        inALoadnotIlOperation(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        outALoadnotIlOperation(node);
    }

    public void inAStorenotIlOperation(AStorenotIlOperation node)
    {
        defaultIn(node);
    }

    public void outAStorenotIlOperation(AStorenotIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStorenotIlOperation(AStorenotIlOperation node)
    {
        inAStorenotIlOperation(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        outAStorenotIlOperation(node);
    }

    public void inASetIlOperation(ASetIlOperation node)
    {
        defaultIn(node);
    }

    public void outASetIlOperation(ASetIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASetIlOperation(ASetIlOperation node)
    {
        inASetIlOperation(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        outASetIlOperation(node);
    }

    public void inAResetIlOperation(AResetIlOperation node)
    {
        defaultIn(node);
    }

    public void outAResetIlOperation(AResetIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAResetIlOperation(AResetIlOperation node)
    {
        inAResetIlOperation(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        outAResetIlOperation(node);
    }

    public void inAFunctionIlOperation(AFunctionIlOperation node)
    {
        defaultIn(node);
    }

    public void outAFunctionIlOperation(AFunctionIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFunctionIlOperation(AFunctionIlOperation node)
    {
        inAFunctionIlOperation(node);
        if(!_stopVisiting && node.getFunctionRef() != null)
        {
            node.getFunctionRef().apply(this);
        }
        if(node.getIlParam() != null)
        {
            List<PIlParam> copy = new ArrayList<PIlParam>(node.getIlParam());
            for(PIlParam e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAFunctionIlOperation(node);
    }

    public void inAAndIlOperation(AAndIlOperation node)
    {
        defaultIn(node);
    }

    public void outAAndIlOperation(AAndIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAAndIlOperation(AAndIlOperation node)
    {
        inAAndIlOperation(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        outAAndIlOperation(node);
    }

    public void inAOrIlOperation(AOrIlOperation node)
    {
        defaultIn(node);
    }

    public void outAOrIlOperation(AOrIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAOrIlOperation(AOrIlOperation node)
    {
        inAOrIlOperation(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        outAOrIlOperation(node);
    }

    public void inAXorIlOperation(AXorIlOperation node)
    {
        defaultIn(node);
    }

    public void outAXorIlOperation(AXorIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAXorIlOperation(AXorIlOperation node)
    {
        inAXorIlOperation(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        outAXorIlOperation(node);
    }

    public void inAAndnIlOperation(AAndnIlOperation node)
    {
        defaultIn(node);
    }

    public void outAAndnIlOperation(AAndnIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAAndnIlOperation(AAndnIlOperation node)
    {
        inAAndnIlOperation(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        outAAndnIlOperation(node);
    }

    public void inAXornIlOperation(AXornIlOperation node)
    {
        defaultIn(node);
    }

    public void outAXornIlOperation(AXornIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAXornIlOperation(AXornIlOperation node)
    {
        inAXornIlOperation(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        outAXornIlOperation(node);
    }

    public void inAOrnIlOperation(AOrnIlOperation node)
    {
        defaultIn(node);
    }

    public void outAOrnIlOperation(AOrnIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAOrnIlOperation(AOrnIlOperation node)
    {
        inAOrnIlOperation(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        outAOrnIlOperation(node);
    }

    public void inAAddIlOperation(AAddIlOperation node)
    {
        defaultIn(node);
    }

    public void outAAddIlOperation(AAddIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAAddIlOperation(AAddIlOperation node)
    {
        inAAddIlOperation(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        outAAddIlOperation(node);
    }

    public void inASubIlOperation(ASubIlOperation node)
    {
        defaultIn(node);
    }

    public void outASubIlOperation(ASubIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASubIlOperation(ASubIlOperation node)
    {
        inASubIlOperation(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        outASubIlOperation(node);
    }

    public void inAMulIlOperation(AMulIlOperation node)
    {
        defaultIn(node);
    }

    public void outAMulIlOperation(AMulIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAMulIlOperation(AMulIlOperation node)
    {
        inAMulIlOperation(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        outAMulIlOperation(node);
    }

    public void inADivIlOperation(ADivIlOperation node)
    {
        defaultIn(node);
    }

    public void outADivIlOperation(ADivIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADivIlOperation(ADivIlOperation node)
    {
        inADivIlOperation(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        outADivIlOperation(node);
    }

    public void inAModIlOperation(AModIlOperation node)
    {
        defaultIn(node);
    }

    public void outAModIlOperation(AModIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAModIlOperation(AModIlOperation node)
    {
        inAModIlOperation(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        outAModIlOperation(node);
    }

    public void inAGtIlOperation(AGtIlOperation node)
    {
        defaultIn(node);
    }

    public void outAGtIlOperation(AGtIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGtIlOperation(AGtIlOperation node)
    {
        inAGtIlOperation(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        outAGtIlOperation(node);
    }

    public void inAGeIlOperation(AGeIlOperation node)
    {
        defaultIn(node);
    }

    public void outAGeIlOperation(AGeIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGeIlOperation(AGeIlOperation node)
    {
        inAGeIlOperation(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        outAGeIlOperation(node);
    }

    public void inAEqIlOperation(AEqIlOperation node)
    {
        defaultIn(node);
    }

    public void outAEqIlOperation(AEqIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEqIlOperation(AEqIlOperation node)
    {
        inAEqIlOperation(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        outAEqIlOperation(node);
    }

    public void inALtIlOperation(ALtIlOperation node)
    {
        defaultIn(node);
    }

    public void outALtIlOperation(ALtIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALtIlOperation(ALtIlOperation node)
    {
        inALtIlOperation(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        outALtIlOperation(node);
    }

    public void inALeIlOperation(ALeIlOperation node)
    {
        defaultIn(node);
    }

    public void outALeIlOperation(ALeIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALeIlOperation(ALeIlOperation node)
    {
        inALeIlOperation(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        outALeIlOperation(node);
    }

    public void inANeIlOperation(ANeIlOperation node)
    {
        defaultIn(node);
    }

    public void outANeIlOperation(ANeIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANeIlOperation(ANeIlOperation node)
    {
        inANeIlOperation(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        outANeIlOperation(node);
    }

    public void inAJmpIlOperation(AJmpIlOperation node)
    {
        defaultIn(node);
    }

    public void outAJmpIlOperation(AJmpIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAJmpIlOperation(AJmpIlOperation node)
    {
        inAJmpIlOperation(node);
        if(!_stopVisiting && node.getLabelRef() != null)
        {
            node.getLabelRef().apply(this);
        }
        outAJmpIlOperation(node);
    }

    public void inAJmpcIlOperation(AJmpcIlOperation node)
    {
        defaultIn(node);
    }

    public void outAJmpcIlOperation(AJmpcIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAJmpcIlOperation(AJmpcIlOperation node)
    {
        inAJmpcIlOperation(node);
        if(!_stopVisiting && node.getLabelRef() != null)
        {
            node.getLabelRef().apply(this);
        }
        outAJmpcIlOperation(node);
    }

    public void inAJmpcnIlOperation(AJmpcnIlOperation node)
    {
        defaultIn(node);
    }

    public void outAJmpcnIlOperation(AJmpcnIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAJmpcnIlOperation(AJmpcnIlOperation node)
    {
        inAJmpcnIlOperation(node);
        if(!_stopVisiting && node.getLabelRef() != null)
        {
            node.getLabelRef().apply(this);
        }
        outAJmpcnIlOperation(node);
    }

    public void inANonFormalCalIlOperation(ANonFormalCalIlOperation node)
    {
        defaultIn(node);
    }

    public void outANonFormalCalIlOperation(ANonFormalCalIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node)
    {
        inANonFormalCalIlOperation(node);
        if(!_stopVisiting && node.getFbName() != null)
        {
            node.getFbName().apply(this);
        }
        if(node.getIlParam() != null)
        {
            List<PIlParam> copy = new ArrayList<PIlParam>(node.getIlParam());
            for(PIlParam e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outANonFormalCalIlOperation(node);
    }

    public void inANonFormalCalcIlOperation(ANonFormalCalcIlOperation node)
    {
        defaultIn(node);
    }

    public void outANonFormalCalcIlOperation(ANonFormalCalcIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node)
    {
        inANonFormalCalcIlOperation(node);
        if(!_stopVisiting && node.getFbName() != null)
        {
            node.getFbName().apply(this);
        }
        if(node.getIlParam() != null)
        {
            List<PIlParam> copy = new ArrayList<PIlParam>(node.getIlParam());
            for(PIlParam e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outANonFormalCalcIlOperation(node);
    }

    public void inANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node)
    {
        defaultIn(node);
    }

    public void outANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node)
    {
        inANonFormalCalcnIlOperation(node);
        if(!_stopVisiting && node.getFbName() != null)
        {
            node.getFbName().apply(this);
        }
        if(node.getIlParam() != null)
        {
            List<PIlParam> copy = new ArrayList<PIlParam>(node.getIlParam());
            for(PIlParam e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outANonFormalCalcnIlOperation(node);
    }

    public void inACalIlOperation(ACalIlOperation node)
    {
        defaultIn(node);
    }

    public void outACalIlOperation(ACalIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseACalIlOperation(ACalIlOperation node)
    {
        inACalIlOperation(node);
        if(!_stopVisiting && node.getFbName() != null)
        {
            node.getFbName().apply(this);
        }
        if(node.getIlParam() != null)
        {
            List<PIlParam> copy = new ArrayList<PIlParam>(node.getIlParam());
            for(PIlParam e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outACalIlOperation(node);
    }

    public void inACalcIlOperation(ACalcIlOperation node)
    {
        defaultIn(node);
    }

    public void outACalcIlOperation(ACalcIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseACalcIlOperation(ACalcIlOperation node)
    {
        inACalcIlOperation(node);
        if(!_stopVisiting && node.getFbName() != null)
        {
            node.getFbName().apply(this);
        }
        if(node.getIlParam() != null)
        {
            List<PIlParam> copy = new ArrayList<PIlParam>(node.getIlParam());
            for(PIlParam e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outACalcIlOperation(node);
    }

    public void inACalcnIlOperation(ACalcnIlOperation node)
    {
        defaultIn(node);
    }

    public void outACalcnIlOperation(ACalcnIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseACalcnIlOperation(ACalcnIlOperation node)
    {
        inACalcnIlOperation(node);
        if(!_stopVisiting && node.getFbName() != null)
        {
            node.getFbName().apply(this);
        }
        if(node.getIlParam() != null)
        {
            List<PIlParam> copy = new ArrayList<PIlParam>(node.getIlParam());
            for(PIlParam e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outACalcnIlOperation(node);
    }

    public void inAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
    {
        defaultIn(node);
    }

    public void outAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
    {
        inAFormalFuncCallIlOperation(node);
        if(!_stopVisiting && node.getFunctionRef() != null)
        {
            node.getFunctionRef().apply(this);
        }
        if(node.getIlParam() != null)
        {
            List<PIlParam> copy = new ArrayList<PIlParam>(node.getIlParam());
            for(PIlParam e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAFormalFuncCallIlOperation(node);
    }

    public void inARetIlOperation(ARetIlOperation node)
    {
        defaultIn(node);
    }

    public void outARetIlOperation(ARetIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseARetIlOperation(ARetIlOperation node)
    {
        inARetIlOperation(node);
        outARetIlOperation(node);
    }

    public void inARetcIlOperation(ARetcIlOperation node)
    {
        defaultIn(node);
    }

    public void outARetcIlOperation(ARetcIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseARetcIlOperation(ARetcIlOperation node)
    {
        inARetcIlOperation(node);
        outARetcIlOperation(node);
    }

    public void inARetcnIlOperation(ARetcnIlOperation node)
    {
        defaultIn(node);
    }

    public void outARetcnIlOperation(ARetcnIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseARetcnIlOperation(ARetcnIlOperation node)
    {
        inARetcnIlOperation(node);
        outARetcnIlOperation(node);
    }

    public void inAIlExpressionIlOperation(AIlExpressionIlOperation node)
    {
        defaultIn(node);
    }

    public void outAIlExpressionIlOperation(AIlExpressionIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIlExpressionIlOperation(AIlExpressionIlOperation node)
    {
        inAIlExpressionIlOperation(node);
        if(!_stopVisiting && node.getIlExpression() != null)
        {
            node.getIlExpression().apply(this);
        }
        outAIlExpressionIlOperation(node);
    }

    public void inAAndIlExpression(AAndIlExpression node)
    {
        defaultIn(node);
    }

    public void outAAndIlExpression(AAndIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAAndIlExpression(AAndIlExpression node)
    {
        inAAndIlExpression(node);
        if(!_stopVisiting && node.getFirstOp() != null)
        {
            node.getFirstOp().apply(this);
        }
        if(!_stopVisiting && node.getIlOperationList() != null)
        {
            node.getIlOperationList().apply(this);
        }
        outAAndIlExpression(node);
    }

    public void inAOrIlExpression(AOrIlExpression node)
    {
        defaultIn(node);
    }

    public void outAOrIlExpression(AOrIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAOrIlExpression(AOrIlExpression node)
    {
        inAOrIlExpression(node);
        if(!_stopVisiting && node.getFirstOp() != null)
        {
            node.getFirstOp().apply(this);
        }
        if(!_stopVisiting && node.getIlOperationList() != null)
        {
            node.getIlOperationList().apply(this);
        }
        outAOrIlExpression(node);
    }

    public void inAXorIlExpression(AXorIlExpression node)
    {
        defaultIn(node);
    }

    public void outAXorIlExpression(AXorIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAXorIlExpression(AXorIlExpression node)
    {
        inAXorIlExpression(node);
        if(!_stopVisiting && node.getFirstOp() != null)
        {
            node.getFirstOp().apply(this);
        }
        if(!_stopVisiting && node.getIlOperationList() != null)
        {
            node.getIlOperationList().apply(this);
        }
        outAXorIlExpression(node);
    }

    public void inAAndnIlExpression(AAndnIlExpression node)
    {
        defaultIn(node);
    }

    public void outAAndnIlExpression(AAndnIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAAndnIlExpression(AAndnIlExpression node)
    {
        inAAndnIlExpression(node);
        if(!_stopVisiting && node.getFirstOp() != null)
        {
            node.getFirstOp().apply(this);
        }
        if(!_stopVisiting && node.getIlOperationList() != null)
        {
            node.getIlOperationList().apply(this);
        }
        outAAndnIlExpression(node);
    }

    public void inAXornIlExpression(AXornIlExpression node)
    {
        defaultIn(node);
    }

    public void outAXornIlExpression(AXornIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAXornIlExpression(AXornIlExpression node)
    {
        inAXornIlExpression(node);
        if(!_stopVisiting && node.getFirstOp() != null)
        {
            node.getFirstOp().apply(this);
        }
        if(!_stopVisiting && node.getIlOperationList() != null)
        {
            node.getIlOperationList().apply(this);
        }
        outAXornIlExpression(node);
    }

    public void inAOrnIlExpression(AOrnIlExpression node)
    {
        defaultIn(node);
    }

    public void outAOrnIlExpression(AOrnIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAOrnIlExpression(AOrnIlExpression node)
    {
        inAOrnIlExpression(node);
        if(!_stopVisiting && node.getFirstOp() != null)
        {
            node.getFirstOp().apply(this);
        }
        if(!_stopVisiting && node.getIlOperationList() != null)
        {
            node.getIlOperationList().apply(this);
        }
        outAOrnIlExpression(node);
    }

    public void inAAddIlExpression(AAddIlExpression node)
    {
        defaultIn(node);
    }

    public void outAAddIlExpression(AAddIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAAddIlExpression(AAddIlExpression node)
    {
        inAAddIlExpression(node);
        if(!_stopVisiting && node.getFirstOp() != null)
        {
            node.getFirstOp().apply(this);
        }
        if(!_stopVisiting && node.getIlOperationList() != null)
        {
            node.getIlOperationList().apply(this);
        }
        outAAddIlExpression(node);
    }

    public void inASubIlExpression(ASubIlExpression node)
    {
        defaultIn(node);
    }

    public void outASubIlExpression(ASubIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASubIlExpression(ASubIlExpression node)
    {
        inASubIlExpression(node);
        if(!_stopVisiting && node.getFirstOp() != null)
        {
            node.getFirstOp().apply(this);
        }
        if(!_stopVisiting && node.getIlOperationList() != null)
        {
            node.getIlOperationList().apply(this);
        }
        outASubIlExpression(node);
    }

    public void inAMulIlExpression(AMulIlExpression node)
    {
        defaultIn(node);
    }

    public void outAMulIlExpression(AMulIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAMulIlExpression(AMulIlExpression node)
    {
        inAMulIlExpression(node);
        if(!_stopVisiting && node.getFirstOp() != null)
        {
            node.getFirstOp().apply(this);
        }
        if(!_stopVisiting && node.getIlOperationList() != null)
        {
            node.getIlOperationList().apply(this);
        }
        outAMulIlExpression(node);
    }

    public void inADivIlExpression(ADivIlExpression node)
    {
        defaultIn(node);
    }

    public void outADivIlExpression(ADivIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADivIlExpression(ADivIlExpression node)
    {
        inADivIlExpression(node);
        if(!_stopVisiting && node.getFirstOp() != null)
        {
            node.getFirstOp().apply(this);
        }
        if(!_stopVisiting && node.getIlOperationList() != null)
        {
            node.getIlOperationList().apply(this);
        }
        outADivIlExpression(node);
    }

    public void inAModIlExpression(AModIlExpression node)
    {
        defaultIn(node);
    }

    public void outAModIlExpression(AModIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAModIlExpression(AModIlExpression node)
    {
        inAModIlExpression(node);
        if(!_stopVisiting && node.getFirstOp() != null)
        {
            node.getFirstOp().apply(this);
        }
        if(!_stopVisiting && node.getIlOperationList() != null)
        {
            node.getIlOperationList().apply(this);
        }
        outAModIlExpression(node);
    }

    public void inAGtIlExpression(AGtIlExpression node)
    {
        defaultIn(node);
    }

    public void outAGtIlExpression(AGtIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGtIlExpression(AGtIlExpression node)
    {
        inAGtIlExpression(node);
        if(!_stopVisiting && node.getFirstOp() != null)
        {
            node.getFirstOp().apply(this);
        }
        if(!_stopVisiting && node.getIlOperationList() != null)
        {
            node.getIlOperationList().apply(this);
        }
        outAGtIlExpression(node);
    }

    public void inAGeIlExpression(AGeIlExpression node)
    {
        defaultIn(node);
    }

    public void outAGeIlExpression(AGeIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGeIlExpression(AGeIlExpression node)
    {
        inAGeIlExpression(node);
        if(!_stopVisiting && node.getFirstOp() != null)
        {
            node.getFirstOp().apply(this);
        }
        if(!_stopVisiting && node.getIlOperationList() != null)
        {
            node.getIlOperationList().apply(this);
        }
        outAGeIlExpression(node);
    }

    public void inAEqIlExpression(AEqIlExpression node)
    {
        defaultIn(node);
    }

    public void outAEqIlExpression(AEqIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEqIlExpression(AEqIlExpression node)
    {
        inAEqIlExpression(node);
        if(!_stopVisiting && node.getFirstOp() != null)
        {
            node.getFirstOp().apply(this);
        }
        if(!_stopVisiting && node.getIlOperationList() != null)
        {
            node.getIlOperationList().apply(this);
        }
        outAEqIlExpression(node);
    }

    public void inALtIlExpression(ALtIlExpression node)
    {
        defaultIn(node);
    }

    public void outALtIlExpression(ALtIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALtIlExpression(ALtIlExpression node)
    {
        inALtIlExpression(node);
        if(!_stopVisiting && node.getFirstOp() != null)
        {
            node.getFirstOp().apply(this);
        }
        if(!_stopVisiting && node.getIlOperationList() != null)
        {
            node.getIlOperationList().apply(this);
        }
        outALtIlExpression(node);
    }

    public void inALeIlExpression(ALeIlExpression node)
    {
        defaultIn(node);
    }

    public void outALeIlExpression(ALeIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALeIlExpression(ALeIlExpression node)
    {
        inALeIlExpression(node);
        if(!_stopVisiting && node.getFirstOp() != null)
        {
            node.getFirstOp().apply(this);
        }
        if(!_stopVisiting && node.getIlOperationList() != null)
        {
            node.getIlOperationList().apply(this);
        }
        outALeIlExpression(node);
    }

    public void inANeIlExpression(ANeIlExpression node)
    {
        defaultIn(node);
    }

    public void outANeIlExpression(ANeIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANeIlExpression(ANeIlExpression node)
    {
        inANeIlExpression(node);
        if(!_stopVisiting && node.getFirstOp() != null)
        {
            node.getFirstOp().apply(this);
        }
        if(!_stopVisiting && node.getIlOperationList() != null)
        {
            node.getIlOperationList().apply(this);
        }
        outANeIlExpression(node);
    }

    public void inAIlOperationList(AIlOperationList node)
    {
        defaultIn(node);
    }

    public void outAIlOperationList(AIlOperationList node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIlOperationList(AIlOperationList node)
    {
        inAIlOperationList(node);
        if(node.getIlOperation() != null)
        {
            List<PIlOperation> copy = new ArrayList<PIlOperation>(node.getIlOperation());
            for(PIlOperation e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(!_stopVisiting && node.getStartOp() != null)
        {
            node.getStartOp().apply(this);
        }
        if(!_stopVisiting && node.getEndOp() != null)
        {
            node.getEndOp().apply(this);
        }
        outAIlOperationList(node);
    }

    public void inAInputIlParam(AInputIlParam node)
    {
        defaultIn(node);
    }

    public void outAInputIlParam(AInputIlParam node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAInputIlParam(AInputIlParam node)
    {
        inAInputIlParam(node);
        if(!_stopVisiting && node.getInp() != null)
        {
            node.getInp().apply(this);
        }
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        if(node.getIlOperation() != null)
        {
            List<PIlOperation> copy = new ArrayList<PIlOperation>(node.getIlOperation());
            for(PIlOperation e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAInputIlParam(node);
    }

    public void inAOutputIlParam(AOutputIlParam node)
    {
        defaultIn(node);
    }

    public void outAOutputIlParam(AOutputIlParam node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAOutputIlParam(AOutputIlParam node)
    {
        inAOutputIlParam(node);
        if(!_stopVisiting && node.getOutp() != null)
        {
            node.getOutp().apply(this);
        }
        if(!_stopVisiting && node.getValue() != null)
        {
            node.getValue().apply(this);
        }
        outAOutputIlParam(node);
    }

    public void inANoutputIlParam(ANoutputIlParam node)
    {
        defaultIn(node);
    }

    public void outANoutputIlParam(ANoutputIlParam node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANoutputIlParam(ANoutputIlParam node)
    {
        inANoutputIlParam(node);
        if(!_stopVisiting && node.getOutp() != null)
        {
            node.getOutp().apply(this);
        }
        if(!_stopVisiting && node.getValue() != null)
        {
            node.getValue().apply(this);
        }
        outANoutputIlParam(node);
    }

    public void inAIlParam(AIlParam node)
    {
        defaultIn(node);
    }

    public void outAIlParam(AIlParam node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIlParam(AIlParam node)
    {
        inAIlParam(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        outAIlParam(node);
    }

    public void inAConstantOperand(AConstantOperand node)
    {
        defaultIn(node);
    }

    public void outAConstantOperand(AConstantOperand node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAConstantOperand(AConstantOperand node)
    {
        inAConstantOperand(node);
        if(!_stopVisiting && node.getConstant() != null)
        {
            node.getConstant().apply(this);
        }
        outAConstantOperand(node);
    }

    public void inAVariableOperand(AVariableOperand node)
    {
        defaultIn(node);
    }

    public void outAVariableOperand(AVariableOperand node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAVariableOperand(AVariableOperand node)
    {
        inAVariableOperand(node);
        if(!_stopVisiting && node.getVariableReference() != null)
        {
            node.getVariableReference().apply(this);
        }
        outAVariableOperand(node);
    }

    public void inAEnumOperand(AEnumOperand node)
    {
        defaultIn(node);
    }

    public void outAEnumOperand(AEnumOperand node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumOperand(AEnumOperand node)
    {
        inAEnumOperand(node);
        if(!_stopVisiting && node.getEnumeratedValueRef() != null)
        {
            node.getEnumeratedValueRef().apply(this);
        }
        outAEnumOperand(node);
    }

    public void inAArrayElement(AArrayElement node)
    {
        defaultIn(node);
    }

    public void outAArrayElement(AArrayElement node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArrayElement(AArrayElement node)
    {
        inAArrayElement(node);
        if(node.getIndex() != null)
        {
            List<TTkInteger> copy = new ArrayList<TTkInteger>(node.getIndex());
            for(TTkInteger e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAArrayElement(node);
    }

    public void inALDRung(ALDRung node)
    {
        defaultIn(node);
    }

    public void outALDRung(ALDRung node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALDRung(ALDRung node)
    {
        inALDRung(node);
        if(!_stopVisiting && node.getIdable() != null)
        {
            node.getIdable().apply(this);
        }
        if(node.getLDNode() != null)
        {
            List<PLDNode> copy = new ArrayList<PLDNode>(node.getLDNode());
            for(PLDNode e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outALDRung(node);
    }

    public void inANodeReference(ANodeReference node)
    {
        defaultIn(node);
    }

    public void outANodeReference(ANodeReference node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANodeReference(ANodeReference node)
    {
        inANodeReference(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(!_stopVisiting && node.getParamvarref() != null)
        {
            node.getParamvarref().apply(this);
        }
        if(!_stopVisiting && node.getParamvarrefId() != null)
        {
            node.getParamvarrefId().apply(this);
        }
        outANodeReference(node);
    }

    public void inANOCLDNode(ANOCLDNode node)
    {
        defaultIn(node);
    }

    public void outANOCLDNode(ANOCLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANOCLDNode(ANOCLDNode node)
    {
        inANOCLDNode(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(!_stopVisiting && node.getIdable() != null)
        {
            node.getIdable().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOutputs() != null)
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outANOCLDNode(node);
    }

    public void inANCCLDNode(ANCCLDNode node)
    {
        defaultIn(node);
    }

    public void outANCCLDNode(ANCCLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANCCLDNode(ANCCLDNode node)
    {
        inANCCLDNode(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(!_stopVisiting && node.getIdable() != null)
        {
            node.getIdable().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOutputs() != null)
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outANCCLDNode(node);
    }

    public void inAPTSCLDNode(APTSCLDNode node)
    {
        defaultIn(node);
    }

    public void outAPTSCLDNode(APTSCLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAPTSCLDNode(APTSCLDNode node)
    {
        inAPTSCLDNode(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(!_stopVisiting && node.getIdable() != null)
        {
            node.getIdable().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOutputs() != null)
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAPTSCLDNode(node);
    }

    public void inAPrimeInputLDNode(APrimeInputLDNode node)
    {
        defaultIn(node);
    }

    public void outAPrimeInputLDNode(APrimeInputLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAPrimeInputLDNode(APrimeInputLDNode node)
    {
        inAPrimeInputLDNode(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(!_stopVisiting && node.getIdable() != null)
        {
            node.getIdable().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOutputs() != null)
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAPrimeInputLDNode(node);
    }

    public void inANTSCLDNode(ANTSCLDNode node)
    {
        defaultIn(node);
    }

    public void outANTSCLDNode(ANTSCLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANTSCLDNode(ANTSCLDNode node)
    {
        inANTSCLDNode(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(!_stopVisiting && node.getIdable() != null)
        {
            node.getIdable().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOutputs() != null)
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outANTSCLDNode(node);
    }

    public void inACoilLDNode(ACoilLDNode node)
    {
        defaultIn(node);
    }

    public void outACoilLDNode(ACoilLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseACoilLDNode(ACoilLDNode node)
    {
        inACoilLDNode(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(!_stopVisiting && node.getIdable() != null)
        {
            node.getIdable().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOutputs() != null)
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outACoilLDNode(node);
    }

    public void inASCoilLDNode(ASCoilLDNode node)
    {
        defaultIn(node);
    }

    public void outASCoilLDNode(ASCoilLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASCoilLDNode(ASCoilLDNode node)
    {
        inASCoilLDNode(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(!_stopVisiting && node.getIdable() != null)
        {
            node.getIdable().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOutputs() != null)
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASCoilLDNode(node);
    }

    public void inANCoilLDNode(ANCoilLDNode node)
    {
        defaultIn(node);
    }

    public void outANCoilLDNode(ANCoilLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANCoilLDNode(ANCoilLDNode node)
    {
        inANCoilLDNode(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(!_stopVisiting && node.getIdable() != null)
        {
            node.getIdable().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOutputs() != null)
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outANCoilLDNode(node);
    }

    public void inARSCoilLDNode(ARSCoilLDNode node)
    {
        defaultIn(node);
    }

    public void outARSCoilLDNode(ARSCoilLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseARSCoilLDNode(ARSCoilLDNode node)
    {
        inARSCoilLDNode(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(!_stopVisiting && node.getIdable() != null)
        {
            node.getIdable().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOutputs() != null)
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outARSCoilLDNode(node);
    }

    public void inAPTSCCoilLDNode(APTSCCoilLDNode node)
    {
        defaultIn(node);
    }

    public void outAPTSCCoilLDNode(APTSCCoilLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAPTSCCoilLDNode(APTSCCoilLDNode node)
    {
        inAPTSCCoilLDNode(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(!_stopVisiting && node.getIdable() != null)
        {
            node.getIdable().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOutputs() != null)
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAPTSCCoilLDNode(node);
    }

    public void inANTSCCoilLDNode(ANTSCCoilLDNode node)
    {
        defaultIn(node);
    }

    public void outANTSCCoilLDNode(ANTSCCoilLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANTSCCoilLDNode(ANTSCCoilLDNode node)
    {
        inANTSCCoilLDNode(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(!_stopVisiting && node.getIdable() != null)
        {
            node.getIdable().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOutputs() != null)
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outANTSCCoilLDNode(node);
    }

    public void inAPrimeOutputLDNode(APrimeOutputLDNode node)
    {
        defaultIn(node);
    }

    public void outAPrimeOutputLDNode(APrimeOutputLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAPrimeOutputLDNode(APrimeOutputLDNode node)
    {
        inAPrimeOutputLDNode(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(!_stopVisiting && node.getIdable() != null)
        {
            node.getIdable().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOutputs() != null)
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAPrimeOutputLDNode(node);
    }

    public void inAGtLDNode(AGtLDNode node)
    {
        defaultIn(node);
    }

    public void outAGtLDNode(AGtLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGtLDNode(AGtLDNode node)
    {
        inAGtLDNode(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(!_stopVisiting && node.getFirstOperand() != null)
        {
            node.getFirstOperand().apply(this);
        }
        if(!_stopVisiting && node.getSecondOperand() != null)
        {
            node.getSecondOperand().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOutputs() != null)
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAGtLDNode(node);
    }

    public void inAGeLDNode(AGeLDNode node)
    {
        defaultIn(node);
    }

    public void outAGeLDNode(AGeLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGeLDNode(AGeLDNode node)
    {
        inAGeLDNode(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(!_stopVisiting && node.getFirstOperand() != null)
        {
            node.getFirstOperand().apply(this);
        }
        if(!_stopVisiting && node.getSecondOperand() != null)
        {
            node.getSecondOperand().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOutputs() != null)
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAGeLDNode(node);
    }

    public void inALtLDNode(ALtLDNode node)
    {
        defaultIn(node);
    }

    public void outALtLDNode(ALtLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALtLDNode(ALtLDNode node)
    {
        inALtLDNode(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(!_stopVisiting && node.getFirstOperand() != null)
        {
            node.getFirstOperand().apply(this);
        }
        if(!_stopVisiting && node.getSecondOperand() != null)
        {
            node.getSecondOperand().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOutputs() != null)
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outALtLDNode(node);
    }

    public void inALeLDNode(ALeLDNode node)
    {
        defaultIn(node);
    }

    public void outALeLDNode(ALeLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALeLDNode(ALeLDNode node)
    {
        inALeLDNode(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(!_stopVisiting && node.getFirstOperand() != null)
        {
            node.getFirstOperand().apply(this);
        }
        if(!_stopVisiting && node.getSecondOperand() != null)
        {
            node.getSecondOperand().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOutputs() != null)
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outALeLDNode(node);
    }

    public void inAEqLDNode(AEqLDNode node)
    {
        defaultIn(node);
    }

    public void outAEqLDNode(AEqLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEqLDNode(AEqLDNode node)
    {
        inAEqLDNode(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(!_stopVisiting && node.getFirstOperand() != null)
        {
            node.getFirstOperand().apply(this);
        }
        if(!_stopVisiting && node.getSecondOperand() != null)
        {
            node.getSecondOperand().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOutputs() != null)
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAEqLDNode(node);
    }

    public void inANeLDNode(ANeLDNode node)
    {
        defaultIn(node);
    }

    public void outANeLDNode(ANeLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANeLDNode(ANeLDNode node)
    {
        inANeLDNode(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(!_stopVisiting && node.getFirstOperand() != null)
        {
            node.getFirstOperand().apply(this);
        }
        if(!_stopVisiting && node.getSecondOperand() != null)
        {
            node.getSecondOperand().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOutputs() != null)
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outANeLDNode(node);
    }

    public void inAFuncLDNode(AFuncLDNode node)
    {
        defaultIn(node);
    }

    public void outAFuncLDNode(AFuncLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFuncLDNode(AFuncLDNode node)
    {
        inAFuncLDNode(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(!_stopVisiting && node.getIdable() != null)
        {
            node.getIdable().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOutputs() != null)
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAFuncLDNode(node);
    }

    public void inACalLDNode(ACalLDNode node)
    {
        defaultIn(node);
    }

    public void outACalLDNode(ACalLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseACalLDNode(ACalLDNode node)
    {
        inACalLDNode(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(!_stopVisiting && node.getVarref() != null)
        {
            node.getVarref().apply(this);
        }
        if(!_stopVisiting && node.getTyperef() != null)
        {
            node.getTyperef().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOutputs() != null)
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outACalLDNode(node);
    }

    public void inAJmpLDNode(AJmpLDNode node)
    {
        defaultIn(node);
    }

    public void outAJmpLDNode(AJmpLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAJmpLDNode(AJmpLDNode node)
    {
        inAJmpLDNode(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(!_stopVisiting && node.getIdable() != null)
        {
            node.getIdable().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOutputs() != null)
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAJmpLDNode(node);
    }

    public void inARetLDNode(ARetLDNode node)
    {
        defaultIn(node);
    }

    public void outARetLDNode(ARetLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseARetLDNode(ARetLDNode node)
    {
        inARetLDNode(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOutputs() != null)
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outARetLDNode(node);
    }

    public void inAPrLDNode(APrLDNode node)
    {
        defaultIn(node);
    }

    public void outAPrLDNode(APrLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAPrLDNode(APrLDNode node)
    {
        inAPrLDNode(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOutputs() != null)
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAPrLDNode(node);
    }

    public void inAGrLDNode(AGrLDNode node)
    {
        defaultIn(node);
    }

    public void outAGrLDNode(AGrLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGrLDNode(AGrLDNode node)
    {
        inAGrLDNode(node);
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOutputs() != null)
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAGrLDNode(node);
    }

    public void inAOperandIdable(AOperandIdable node)
    {
        defaultIn(node);
    }

    public void outAOperandIdable(AOperandIdable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAOperandIdable(AOperandIdable node)
    {
        inAOperandIdable(node);
        if(!_stopVisiting && node.getOperand() != null)
        {
            node.getOperand().apply(this);
        }
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        outAOperandIdable(node);
    }

    public void inAVarRefIdable(AVarRefIdable node)
    {
        defaultIn(node);
    }

    public void outAVarRefIdable(AVarRefIdable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAVarRefIdable(AVarRefIdable node)
    {
        inAVarRefIdable(node);
        if(!_stopVisiting && node.getVariableReference() != null)
        {
            node.getVariableReference().apply(this);
        }
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        outAVarRefIdable(node);
    }

    public void inAFuncRefIdable(AFuncRefIdable node)
    {
        defaultIn(node);
    }

    public void outAFuncRefIdable(AFuncRefIdable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFuncRefIdable(AFuncRefIdable node)
    {
        inAFuncRefIdable(node);
        if(!_stopVisiting && node.getFunctionRef() != null)
        {
            node.getFunctionRef().apply(this);
        }
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        outAFuncRefIdable(node);
    }

    public void inATypeRefIdable(ATypeRefIdable node)
    {
        defaultIn(node);
    }

    public void outATypeRefIdable(ATypeRefIdable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATypeRefIdable(ATypeRefIdable node)
    {
        inATypeRefIdable(node);
        if(!_stopVisiting && node.getTypeReference() != null)
        {
            node.getTypeReference().apply(this);
        }
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        outATypeRefIdable(node);
    }

    public void inALabelRefIdable(ALabelRefIdable node)
    {
        defaultIn(node);
    }

    public void outALabelRefIdable(ALabelRefIdable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALabelRefIdable(ALabelRefIdable node)
    {
        inALabelRefIdable(node);
        if(!_stopVisiting && node.getInstance() != null)
        {
            node.getInstance().apply(this);
        }
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        outALabelRefIdable(node);
    }

    public void inALabelIdable(ALabelIdable node)
    {
        defaultIn(node);
    }

    public void outALabelIdable(ALabelIdable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALabelIdable(ALabelIdable node)
    {
        inALabelIdable(node);
        if(!_stopVisiting && node.getJumpTarget() != null)
        {
            node.getJumpTarget().apply(this);
        }
        if(!_stopVisiting && node.getNodeId() != null)
        {
            node.getNodeId().apply(this);
        }
        outALabelIdable(node);
    }

    public void inAInput(AInput node)
    {
        defaultIn(node);
    }

    public void outAInput(AInput node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAInput(AInput node)
    {
        inAInput(node);
        if(node.getNodeReference() != null)
        {
            List<PNodeReference> copy = new ArrayList<PNodeReference>(node.getNodeReference());
            for(PNodeReference e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAInput(node);
    }

    public void inACallInput(ACallInput node)
    {
        defaultIn(node);
    }

    public void outACallInput(ACallInput node)
    {
        defaultOut(node);
    }

    @Override
    public void caseACallInput(ACallInput node)
    {
        inACallInput(node);
        if(!_stopVisiting && node.getLDParamAssignment() != null)
        {
            node.getLDParamAssignment().apply(this);
        }
        outACallInput(node);
    }

    public void inAOutput(AOutput node)
    {
        defaultIn(node);
    }

    public void outAOutput(AOutput node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAOutput(AOutput node)
    {
        inAOutput(node);
        if(node.getNodeReference() != null)
        {
            List<PNodeReference> copy = new ArrayList<PNodeReference>(node.getNodeReference());
            for(PNodeReference e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAOutput(node);
    }

    public void inACallOutput(ACallOutput node)
    {
        defaultIn(node);
    }

    public void outACallOutput(ACallOutput node)
    {
        defaultOut(node);
    }

    @Override
    public void caseACallOutput(ACallOutput node)
    {
        inACallOutput(node);
        if(!_stopVisiting && node.getLDParamAssignment() != null)
        {
            node.getLDParamAssignment().apply(this);
        }
        outACallOutput(node);
    }

    public void inAInLDParamAssignment(AInLDParamAssignment node)
    {
        defaultIn(node);
    }

    public void outAInLDParamAssignment(AInLDParamAssignment node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAInLDParamAssignment(AInLDParamAssignment node)
    {
        inAInLDParamAssignment(node);
        if(!_stopVisiting && node.getIdable() != null)
        {
            node.getIdable().apply(this);
        }
        if(node.getInputs() != null)
        {
            List<PNodeReference> copy = new ArrayList<PNodeReference>(node.getInputs());
            for(PNodeReference e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAInLDParamAssignment(node);
    }

    public void inAOutLDParamAssignment(AOutLDParamAssignment node)
    {
        defaultIn(node);
    }

    public void outAOutLDParamAssignment(AOutLDParamAssignment node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAOutLDParamAssignment(AOutLDParamAssignment node)
    {
        inAOutLDParamAssignment(node);
        if(!_stopVisiting && node.getIdable() != null)
        {
            node.getIdable().apply(this);
        }
        if(node.getOutputs() != null)
        {
            List<PNodeReference> copy = new ArrayList<PNodeReference>(node.getOutputs());
            for(PNodeReference e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAOutLDParamAssignment(node);
    }

    public void inAJumpTarget(AJumpTarget node)
    {
        defaultIn(node);
    }

    public void outAJumpTarget(AJumpTarget node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAJumpTarget(AJumpTarget node)
    {
        inAJumpTarget(node);
        if(!_stopVisiting && node.getLabel() != null)
        {
            node.getLabel().apply(this);
        }
        outAJumpTarget(node);
    }

    public void inALabelRef(ALabelRef node)
    {
        defaultIn(node);
    }

    public void outALabelRef(ALabelRef node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALabelRef(ALabelRef node)
    {
        inALabelRef(node);
        if(!_stopVisiting && node.getLabelRef() != null)
        {
            node.getLabelRef().apply(this);
        }
        outALabelRef(node);
    }
}
