/*
 * Runs an ordered table of semantic checks over AST elements picked by id, then strips semantic
 * errors that fall inside a syntax error of the same element or section. Each ErrorType constant
 * carries a factory for its ErrorSetter, and the manager caches one setter per constant in an
 * array indexed by ordinal, so repeated runs reuse the same setter objects. setErrorsInTree
 * resolves ids to elements and passes every non-safe type through preIterate, the node visit, an
 * optional collection pass, postIterate and clear. It then hands the safe types to the optional
 * safe-type manager. setErrorsBeforeDecoration separately updates jump and flow decoration, runs
 * the unreachable-code check and sets recursion errors from the tree root, while cleanTree and
 * reconcileComplianceRule clear errors and refresh a single safe type.
 */
package com.dravera.pas.hal;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.ErrorCode;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.decorate.ClearErrors;
import com.dravera.pas.hal.internal.semantics.decorate.il.UpdateExecutionFlowInfo;
import com.dravera.pas.hal.internal.semantics.decorate.il.UpdateJumpsToLabels;
import com.dravera.pas.hal.internal.semantics.errorsetting.RecursionErrorSetter;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.ILUnreachableCodeChecker;
import com.dravera.pas.platform.compliance.control.ComplianceRuleChangeEvent;

import com.dravera.pas.hal.internal.semantics.decorate.variable_decls.ArraySubscriptMaximumExceeded;
import com.dravera.pas.hal.internal.semantics.errorsetting.CallTreeDepthChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.IdentifierLengthChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.InternalPilzBlocksChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.RecursiveCallErrorSetter;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.AccumAnyBitTypeExpected;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.AccumAnyElementaryTypeExpected;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.AccumAnyIntTypeExpected;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.AccumAnyMagTypeExpected;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.AccumAnyNumTypeExpected;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.AccumBoolTypeExpected;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.AccumTypeInstructionOperandMistmatch;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.AnyBitOperationWrongOperand;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.AnyIntOperationWrongOperand;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.AnyMagOperationWrongOperand;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.AnyNumOperationWrongOperand;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.BoolOperationWrongOperand;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.DuplicatedLabel;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.EmptyExpression;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.ILCycleChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.ILExprDepthChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.ILFuncBlockLoadedChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.ILInvalidArraySubscript;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.ILUnreachableCodeChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.JumpToUnknownLabel;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.LabelNotUsed;
import com.dravera.pas.hal.internal.semantics.errorsetting.ld.LDIllegalElementPlacement;
import com.dravera.pas.hal.internal.semantics.errorsetting.ld.LDMaxSizeExceeded;
import com.dravera.pas.hal.internal.semantics.errorsetting.ld.LDMissingArgument;
import com.dravera.pas.hal.internal.semantics.errorsetting.ld.LDPOUInstanceTypeMismatch;
import com.dravera.pas.hal.internal.semantics.errorsetting.ld.LDPOUWithVarInOUTNotSupported;
import com.dravera.pas.hal.internal.semantics.errorsetting.ld.LDTypeConversionChecks;
import com.dravera.pas.hal.internal.semantics.errorsetting.library.ExtensibleParamNumberChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.library.LostAccumChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.library.ShiftNumberIsPositive;
import com.dravera.pas.hal.internal.semantics.errorsetting.st.ConstantConditionInWhileRepeat;
import com.dravera.pas.hal.internal.semantics.errorsetting.st.ExitStatementNoLoop;
import com.dravera.pas.hal.internal.semantics.errorsetting.st.ExpressionTypeChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.st.STStatementsTypeChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.st.STUnreachableCodeChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.st.UnsupportedPOUOperandInStatement;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.ArraySubscriptDimensionMismatch;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.DivModByZeroLiteral;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.FunctionNoAssignToReturn;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.FunctionRefErrorSetter;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.GlobalWrittenToInFB;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.InOutVarProperlyMapped;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.IndexOutOfBounds;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.InvalidArrayIndexFormat;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.MaxIOsExceeded;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.MaxLinesExceeded;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.MaxLocalsExceeded;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.MissingHeaderComment;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.POVarWrittenToMultipleTimes;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.ParameterMissingInCall;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.ParameterTypeMixingInCall;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.RepeatedFormalParameter;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.StatementVarRefCannotHaveSubscript;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.SubrangeParameterValueOutOfRange;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.UnaryMinusWithUlint;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.VariableNameFormatValidator;
import com.dravera.pas.hal.internal.semantics.errorsetting.syntax.ArrayInvalidIndexing;
import com.dravera.pas.hal.internal.semantics.errorsetting.syntax.EmptyParameterInCall;
import com.dravera.pas.hal.internal.semantics.errorsetting.syntax.ExtensionVarInFunction;
import com.dravera.pas.hal.internal.semantics.errorsetting.syntax.LocatedVarInFunction;
import com.dravera.pas.hal.internal.semantics.errorsetting.syntax.MissingOrWrongSection;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.AllSectionsLiteralOutOfRange;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.IncompatibleTypeInInit;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.LDCompareSymbolsChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.LDContactCoilTypeChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.ParameterMismatch;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeAndVarDefaultOutOfRangeSubrange;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeAndVarVariableReferenceNotAllowed;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.ArrayInitStructureChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.ArrayNumInitValuesMismatch;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.ArrayRepeatFactorLessThanOne;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.ArraySubscriptStartZero;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.EnumTypeVarInDeclarationList;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.EnumValueRefErrorSetter;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.EnumeratedValueRepeatedInDecl;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.EnumeratedValueRepeatedScope;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.FunctionConflictsWithType;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.FunctionDuplicated;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.InitialiserElementDuplicated;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.InvalidDimensionValue;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.POUStartEndMismatch;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.PilzPrefixInTypeNameChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.ReservedTypeNameUsed;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.StructElemDuplicated;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.StructElemNumberRestriction;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.StructElemRefErrorSetter;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.TypeDeclaredNotUsed;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.TypeDuplicated;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.TypeExternalGlobalConflict;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.TypeRefNotDeclared;
import com.dravera.pas.hal.internal.semantics.errorsetting.unsupported.TypeAndVarUnsupportedPouInit;
import com.dravera.pas.hal.internal.semantics.errorsetting.unsupported.UnsupportedGetMsTickCounter;
import com.dravera.pas.hal.internal.semantics.errorsetting.unsupported.UnsupportedILOperationInFormalParam;
import com.dravera.pas.hal.internal.semantics.errorsetting.unsupported.UnsupportedInterfaceVarInProg;
import com.dravera.pas.hal.internal.semantics.errorsetting.unsupported.UnsupportedLocatedMultiDimArray;
import com.dravera.pas.hal.internal.semantics.errorsetting.unsupported.UnsupportedNonFormalCall;
import com.dravera.pas.hal.internal.semantics.errorsetting.unsupported.UnsupportedQualifier;
import com.dravera.pas.hal.internal.semantics.errorsetting.unsupported.UnsupportedTypeChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.unsupported.UnsupportedTypeDefinitions;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.AssignmentOutputVarDifferentPOU;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.EdgeDeclInFunction;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.FBNotConstantInVariableDefinition;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.FormalParamUsedButNotDeclared;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.FunctionNoVarInput;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.GlobalVarNotCommented;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.IncompleteLocatedVarsWithQual;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.LocatedVarNotCommented;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.POULocatedVariable;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.ReadInputVarOutsidePOU;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.RetainDeclInFunction;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.UnsupportedGenericsAliasAndPOUArrays;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.UnsupportedVarExtension;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.VarDeclNotUsed;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.VarDuplicatedInScope;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.VarEnEnoValidation;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.VarExtensionRefDuplicated;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.VarExtensionRefErrors;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.VarExtensionRepeatedInDecl;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.VarExtensionSafeStandardConflict;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.VarExtensionValidOnLocatedOutput;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.VarExternalGlobalConstantConflict;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.VarExternalNoGlobal;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.VarInputFBInitialised;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.VarUsedButNotDeclared;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.WrongPouTypeInVarSection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Holds no errors itself beyond the setter cache: errors live on the AST's TextNodes, where the
 * setters write them and ErrorSetter.removeError deletes them.
 */
public class ErrorManager
{

	/**
	 * Root taken from the controller once, at construction; setErrorsBeforeDecoration walks it for
	 * recursion errors, so a root the controller replaces later is not seen here.
	 */
	private final PAspect _ast;
	/**
	 * Resolves element ids to PElems, supplies the decoration manager and the optional safe-type
	 * manager, and is handed to every setter the factories create.
	 */
	private final AstController _astCtrler;

	/**
	 * Phase tag of an error type: populateErrors skips STEP99 types and runs every other type.
	 */
	static enum ErrorStep
	{
			/**
			 * ILUnreachableCodeChecker is the only STEP99 constant; setErrorsBeforeDecoration
			 * applies that class directly to each added or modified element instead.
			 */
			STEP1A, STEP99
	}

	static enum ErrorScope
	{
			/**
			 * populateErrors visits every type whatever its scope; COLLECTION only adds the extra
			 * setErrorsFromCollection pass, and only when a non-null operation kind is given.
			 */
			VISIT, COLLECTION
	} // VISIT-> visit the nodes to find errors, COLLECTION-> get the errors from collection

	/**
	 * Kind of edit being checked; it reaches setters only through setOperationType for COLLECTION
	 * types, and setErrorsBeforeDecoration decorates only on ADD_MODIFY_OP.
	 */
	public enum ErrorOpType
	{
			/**
			 * ErrorSetter starts with ADD_MODIFY_OP, so a setter that is never given a kind runs
			 * as if the element was added or changed.
			 */
			DELETE_OP, ADD_MODIFY_OP
	};

	/**
	 * One constant per kind of semantic check, named after its ErrorSetter. populateErrors runs
	 * them in this order: RecursiveCallErrorSetter marks recursive calls before CallTreeDepthChecker
	 * walks the call tree, whose walk stops at them. STEP99 types are run at another step (before
	 * decoration) and are skipped by populateErrors. COLLECTION types also re-check the nodes the
	 * DecorationManager recorded as changed. Safe types are the compliance rule checks that the
	 * SafePOUManager refreshes; NotReviewed gets its setter
	 * from the plug-in that registers it (setErrorSetterClass).
	 */
	public enum ErrorType
	{
		/**
		 * Declaration order is run order: values() yields constants by ordinal and both type lists
		 * below keep that order, so this check runs first in every populateErrors pass.
		 */
		ArrayInvalidIndexing(ArrayInvalidIndexing::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		EmptyParameterInCall(EmptyParameterInCall::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		ExtensionVarInFunction(ExtensionVarInFunction::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		LocatedVarInFunction(LocatedVarInFunction::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		MissingOrWrongSection(MissingOrWrongSection::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		RecursiveCallErrorSetter(RecursiveCallErrorSetter::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		/**
		 * As a COLLECTION type it receives the operation kind and a setErrorsFromCollection call
		 * after its visit whenever populateErrors is given a non-null kind.
		 */
		CallTreeDepthChecker(CallTreeDepthChecker::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		IdentifierLengthChecker(IdentifierLengthChecker::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		InternalPilzBlocksChecker(InternalPilzBlocksChecker::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		ArrayInitStructureChecker(ArrayInitStructureChecker::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		ArrayNumInitValuesMismatch(ArrayNumInitValuesMismatch::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		ArrayRepeatFactorLessThanOne(ArrayRepeatFactorLessThanOne::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		ArraySubscriptStartZero(ArraySubscriptStartZero::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		EnumTypeVarInDeclarationList(EnumTypeVarInDeclarationList::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		EnumValueRefErrorSetter(EnumValueRefErrorSetter::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		EnumeratedValueRepeatedInDecl(EnumeratedValueRepeatedInDecl::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		EnumeratedValueRepeatedScope(EnumeratedValueRepeatedScope::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		FunctionConflictsWithType(FunctionConflictsWithType::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		FunctionDuplicated(FunctionDuplicated::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		InitialiserElementDuplicated(InitialiserElementDuplicated::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		InvalidDimensionValue(InvalidDimensionValue::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		POUStartEndMismatch(POUStartEndMismatch::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		PilzPrefixInTypeNameChecker(PilzPrefixInTypeNameChecker::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		ReservedTypeNameUsed(ReservedTypeNameUsed::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		StructElemDuplicated(StructElemDuplicated::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		StructElemNumberRestriction(StructElemNumberRestriction::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		StructElemRefErrorSetter(StructElemRefErrorSetter::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		TypeDeclaredNotUsed(TypeDeclaredNotUsed::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		TypeDuplicated(TypeDuplicated::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		TypeExternalGlobalConflict(TypeExternalGlobalConflict::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		TypeRefNotDeclared(TypeRefNotDeclared::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		AssignmentOutputVarDifferentPOU(AssignmentOutputVarDifferentPOU::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		EdgeDeclInFunction(EdgeDeclInFunction::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		FBNotConstantInVariableDefinition(FBNotConstantInVariableDefinition::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		FormalParamUsedButNotDeclared(FormalParamUsedButNotDeclared::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		FunctionNoVarInput(FunctionNoVarInput::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		IncompleteLocatedVarsWithQual(IncompleteLocatedVarsWithQual::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		POULocatedVariable(POULocatedVariable::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		ReadInputVarOutsidePOU(ReadInputVarOutsidePOU::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		RetainDeclInFunction(RetainDeclInFunction::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		UnsupportedGenericsAliasAndPOUArrays(UnsupportedGenericsAliasAndPOUArrays::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		UnsupportedVarExtension(UnsupportedVarExtension::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		VarDeclNotUsed(VarDeclNotUsed::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		VarDuplicatedInScope(VarDuplicatedInScope::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		VarEnEnoValidation(VarEnEnoValidation::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		VarExtensionRefDuplicated(VarExtensionRefDuplicated::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		VarExtensionRefErrors(VarExtensionRefErrors::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		VarExtensionRepeatedInDecl(VarExtensionRepeatedInDecl::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		VarExtensionSafeStandardConflict(VarExtensionSafeStandardConflict::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		VarExtensionValidOnLocatedOutput(VarExtensionValidOnLocatedOutput::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		VarExternalGlobalConstantConflict(VarExternalGlobalConstantConflict::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		VarExternalNoGlobal(VarExternalNoGlobal::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		VarInputFBInitialised(VarInputFBInitialised::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		VarUsedButNotDeclared(VarUsedButNotDeclared::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		WrongPouTypeInVarSection(WrongPouTypeInVarSection::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		ArraySubscriptMaximumExceeded(ArraySubscriptMaximumExceeded::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		ArraySubscriptDimensionMismatch(ArraySubscriptDimensionMismatch::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		DivModByZeroLiteral(DivModByZeroLiteral::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		FunctionNoAssignToReturn(FunctionNoAssignToReturn::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		FunctionRefErrorSetter(FunctionRefErrorSetter::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		InOutVarProperlyMapped(InOutVarProperlyMapped::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		IndexOutOfBounds(IndexOutOfBounds::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		InvalidArrayIndexFormat(InvalidArrayIndexFormat::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		ParameterMissingInCall(ParameterMissingInCall::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		ParameterTypeMixingInCall(ParameterTypeMixingInCall::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		RepeatedFormalParameter(RepeatedFormalParameter::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		StatementVarRefCannotHaveSubscript(StatementVarRefCannotHaveSubscript::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		SubrangeParameterValueOutOfRange(SubrangeParameterValueOutOfRange::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		UnaryMinusWithUlint(UnaryMinusWithUlint::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		ConstantConditionInWhileRepeat(ConstantConditionInWhileRepeat::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		ExitStatementNoLoop(ExitStatementNoLoop::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		ExpressionTypeChecker(ExpressionTypeChecker::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		STStatementsTypeChecker(STStatementsTypeChecker::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		STUnreachableCodeChecker(STUnreachableCodeChecker::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		UnsupportedPOUOperandInStatement(UnsupportedPOUOperandInStatement::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		AccumAnyBitTypeExpected(AccumAnyBitTypeExpected::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		AccumAnyElementaryTypeExpected(AccumAnyElementaryTypeExpected::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		AccumAnyIntTypeExpected(AccumAnyIntTypeExpected::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		AccumAnyMagTypeExpected(AccumAnyMagTypeExpected::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		AccumAnyNumTypeExpected(AccumAnyNumTypeExpected::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		AccumBoolTypeExpected(AccumBoolTypeExpected::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		AccumTypeInstructionOperandMistmatch(AccumTypeInstructionOperandMistmatch::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		AnyBitOperationWrongOperand(AnyBitOperationWrongOperand::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		AnyIntOperationWrongOperand(AnyIntOperationWrongOperand::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		AnyMagOperationWrongOperand(AnyMagOperationWrongOperand::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		AnyNumOperationWrongOperand(AnyNumOperationWrongOperand::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		BoolOperationWrongOperand(BoolOperationWrongOperand::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		DuplicatedLabel(DuplicatedLabel::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		EmptyExpression(EmptyExpression::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		ILCycleChecker(ILCycleChecker::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		ILExprDepthChecker(ILExprDepthChecker::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		ILFuncBlockLoadedChecker(ILFuncBlockLoadedChecker::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		ILInvalidArraySubscript(ILInvalidArraySubscript::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		/**
		 * Flagged STEP99, so populateErrors never builds or caches a setter for it and its slot in
		 * the setter array stays null.
		 */
		ILUnreachableCodeChecker(ILUnreachableCodeChecker::new, ErrorStep.STEP99, ErrorScope.VISIT, false),
		JumpToUnknownLabel(JumpToUnknownLabel::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		LabelNotUsed(LabelNotUsed::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		LDIllegalElementPlacement(LDIllegalElementPlacement::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		LDMissingArgument(LDMissingArgument::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		LDPOUInstanceTypeMismatch(LDPOUInstanceTypeMismatch::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		LDPOUWithVarInOUTNotSupported(LDPOUWithVarInOUTNotSupported::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		LDTypeConversionChecks(LDTypeConversionChecks::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		ExtensibleParamNumberChecker(ExtensibleParamNumberChecker::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		LostAccumChecker(LostAccumChecker::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		ShiftNumberIsPositive(ShiftNumberIsPositive::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		TypeAndVarUnsupportedPouInit(TypeAndVarUnsupportedPouInit::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		UnsupportedGetMsTickCounter(UnsupportedGetMsTickCounter::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		UnsupportedILOperationInFormalParam(UnsupportedILOperationInFormalParam::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		UnsupportedInterfaceVarInProg(UnsupportedInterfaceVarInProg::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		UnsupportedLocatedMultiDimArray(UnsupportedLocatedMultiDimArray::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		UnsupportedNonFormalCall(UnsupportedNonFormalCall::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		UnsupportedQualifier(UnsupportedQualifier::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		UnsupportedTypeChecker(UnsupportedTypeChecker::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		UnsupportedTypeDefinitions(UnsupportedTypeDefinitions::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		AllSectionsLiteralOutOfRange(AllSectionsLiteralOutOfRange::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		IncompatibleTypeInInit(IncompatibleTypeInInit::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		LDCompareSymbolsChecker(LDCompareSymbolsChecker::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		LDContactCoilTypeChecker(LDContactCoilTypeChecker::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		ParameterMismatch(ParameterMismatch::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, false),
		TypeAndVarDefaultOutOfRangeSubrange(TypeAndVarDefaultOutOfRangeSubrange::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		TypeAndVarVariableReferenceNotAllowed(TypeAndVarVariableReferenceNotAllowed::new, ErrorStep.STEP1A, ErrorScope.VISIT, false),
		/**
		 * Every constant from here to the end is a safe type, eleven in all; they go into
		 * SAFE_ONLY_ERROR_TYPES, are left out of getErrorTypes, and setErrorsInTree hands them to
		 * the safe-type manager instead of running them itself.
		 */
		GlobalWrittenToInFB(GlobalWrittenToInFB::new, ErrorStep.STEP1A, ErrorScope.COLLECTION, true),
		MaxLinesExceeded(MaxLinesExceeded::new, ErrorStep.STEP1A, ErrorScope.VISIT, true),
		MissingHeaderComment(MissingHeaderComment::new, ErrorStep.STEP1A, ErrorScope.VISIT, true),
		POVarWrittenToMultipleTimes(POVarWrittenToMultipleTimes::new, ErrorStep.STEP1A, ErrorScope.VISIT, true),
		LDMaxSizeExceeded(LDMaxSizeExceeded::new, ErrorStep.STEP1A, ErrorScope.VISIT, true),
		/**
		 * This constant and the two below are named differently from the setter classes they build
		 * (LocatedVarNotCommented, GlobalVarNotCommented, VariableNameFormatValidator), so code
		 * that maps constants to classes must not assume the names match.
		 */
		LocVarCommeted(LocatedVarNotCommented::new, ErrorStep.STEP1A, ErrorScope.VISIT, true),
		GlobalVarCommeted(GlobalVarNotCommented::new, ErrorStep.STEP1A, ErrorScope.VISIT, true),
		VariableNameFormat(VariableNameFormatValidator::new, ErrorStep.STEP1A, ErrorScope.VISIT, true),
		/**
		 * Starts with no factory, so until setErrorSetterClass is called getSetterInstance returns
		 * null for it and populateErrors skips it.
		 */
		NotReviewed(null, ErrorStep.STEP1A, ErrorScope.VISIT, true),
		MaxIOsExceeded(MaxIOsExceeded::new, ErrorStep.STEP1A, ErrorScope.VISIT, true),
		MaxLocalsExceeded(MaxLocalsExceeded::new, ErrorStep.STEP1A, ErrorScope.VISIT, true);

		/**
		 * Read only by populateErrors, to skip STEP99 types.
		 */
		final ErrorStep _step;
		/**
		 * Decides whether setErrorsFromCollection forwards to the setter.
		 */
		final ErrorScope _scope;
		/**
		 * Splits the constants between SAFE_ONLY_ERROR_TYPES and NON_SAFE_ONLY_ERROR_TYPES when
		 * the class loads.
		 */
		final boolean _isSafeErrorType;
		/**
		 * The only field that can change after class loading; volatile makes a factory installed
		 * by setErrorSetterClass on one thread visible to the next getSetterInstance call on
		 * another.
		 */
		private volatile Function<AstController, ErrorSetter> _factory;

		ErrorType(Function<AstController, ErrorSetter> factory, ErrorStep step, ErrorScope scope,
				boolean isSafeErrorType)
		{
			_factory = factory;
			_step = step;
			_scope = scope;
			_isSafeErrorType = isSafeErrorType;
		}

		/**
		 * Sets the setter of this type, for a type whose setter lives in a plug-in this one can't
		 * see (NotReviewed). The class needs a public constructor taking the AstController.
		 */
		public void setErrorSetterClass(Class<? extends ErrorSetter> setterClass)
		{
			// Replaces any earlier factory, but a setter already cached in a manager's array stays
			// in use there until that array is dropped; the constructor is looked up again on each
			// call of the factory.
			_factory = astCtrler -> {
				try
				{
					// getConstructor needs a public constructor whose single parameter type is
					// exactly AstController; one that takes a supertype or subtype is not found.
					return setterClass.getConstructor(AstController.class).newInstance(astCtrler);
				}
				catch (ReflectiveOperationException e)
				{
					// Any reflective failure (no such constructor, abstract class, exception
					// thrown by the constructor) surfaces unchecked, so the exception leaves
					// populateErrors and the remaining types in that run are not run.
					throw new IllegalStateException("Cannot create the error setter " + setterClass.getName(), e); //$NON-NLS-1$
				}
			};
		}

		/**
		 * The setter of this type, created once per ErrorManager and kept in its slot of
		 * setterList. Null for a type without a setter.
		 */
		ErrorSetter getSetterInstance(AstController astCtrler, ErrorSetter[] setterList)
		{
			// A null factory means the type has no setter yet, as for NotReviewed before
			// registration.
			if (_factory == null)
				return null;
			// With no array, as after clearErrorSetters, a new setter is built on every call and
			// nothing is cached.
			if (setterList == null)
				return _factory.apply(astCtrler);
			// Lazy fill: the first call for a type builds its setter and later calls return the
			// same instance, so state a setter keeps between runs has to be reset in its clear().
			if (setterList[ordinal()] == null)
				setterList[ordinal()] = _factory.apply(astCtrler);
			return setterList[ordinal()];
		}

		void setErrors(ErrorSetter setter, Collection<PElem> pElemsToWalk)
		{
			// Applies the setter as a visitor to each element in turn; VISIT and COLLECTION types
			// both come through here.
			setter.setErrors(pElemsToWalk);
		}

		void setErrorsFromCollection(ErrorSetter setter, ErrorOpType opType)
		{
			// VISIT types ignore this call, so their setters never receive the operation kind from
			// here.
			if (_scope == ErrorScope.COLLECTION)
			{
				// Set before collecting because the setter is a cached object: without this the
				// collection pass would run under the kind left from the previous run.
				setter.setOperationType(opType);
				// ErrorSetter's own version throws RuntimeException, so every setter of a
				// COLLECTION type must override it.
				setter.setErrorsFromCollection();
			}
		}
	}

	/**
	 * One slot per ErrorType, indexed by ordinal and filled lazily by getSetterInstance; null
	 * after clearErrorSetters.
	 */
	private ErrorSetter[] _setterList;

	/**
	 * Built once at class loading in ordinal order and shared by every manager; setErrorsInTree
	 * passes this same list to the safe-type manager.
	 */
	private static final List<ErrorType> SAFE_ONLY_ERROR_TYPES = Arrays.asList(ErrorType.values()).stream()
			.filter(err -> err._isSafeErrorType)
			.collect(Collectors.toList());

	/**
	 * getErrorTypes returns this list itself, so every caller sees the same shared list.
	 */
	private static final List<ErrorType> NON_SAFE_ONLY_ERROR_TYPES = Arrays.asList(ErrorType.values()).stream()
			.filter(err -> !err._isSafeErrorType)
			.collect(Collectors.toList());

	/**
	 * Must be given a controller whose root is already set, since the root is read here and never
	 * again.
	 */
	public ErrorManager(AstController astCtrler)
	{
		_astCtrler = astCtrler;
		_ast = _astCtrler.getAstRoot();
		// Only allocates the empty array; setters themselves are created on first use in
		// populateErrors.
		setErrorSetters();
	}

	/**
	 * Allocates only when no array exists, so an existing cache is kept; it is called only from
	 * the constructor, so after clearErrorSetters nothing brings the array back.
	 */
	private void setErrorSetters()
	{
		if (_setterList == null)
			_setterList = new ErrorSetter[ErrorType.values().length];
	}

	public void clearErrorSetters()
	{
		// Drops every cached setter; later populateErrors runs still work but build a fresh setter
		// per type on each run.
		_setterList = null;
	}

	/**
	 * Visit the tree locally to find the semantic errors for the given Ids of PElems
	 * 
	 * @param pElemIds -Ids of PElem(s)
	 * @param opType - It can be delete or add op
	 */
	public void setErrorsInTree(Collection<String> pElemIds, ErrorOpType opType)
	{
		// The order of this list is the visit order that every setter follows.
		LinkedList<PElem> pElemsToWalk = _astCtrler.getElemById(pElemIds);
		// Only non-safe types run here, with the caller's operation kind, so COLLECTION types get
		// their collection pass for deletions as well as for additions.
		populateErrors(getErrorTypes(), pElemsToWalk, opType);

		// Reconcile safe type errors if POU Manager is present 
		_astCtrler.getSafeTypeManager()
				.ifPresent(manager -> manager.refreshErrors(_astCtrler, SAFE_ONLY_ERROR_TYPES, opType));
	}

	/**
	 * Populate error for the provided types in the collection of PElem(s)
	 * 
	 * @param errorTymesToPopulate
	 * @param pElemsToWalk
	 * @param opType
	 */
	void populateErrors(Collection<ErrorType> errorTymesToPopulate, Collection<PElem> pElemsToWalk,
			ErrorOpType opType)
	{
		// Types run one at a time in the collection's order, and each completes its whole
		// preIterate-to-clear cycle over all elements before the next type starts.
		for (ErrorType type : errorTymesToPopulate)
		{
			// STEP99 types are skipped here without touching their setter slot.
			if (type._step != ErrorStep.STEP99)
			{
				ErrorSetter setter = type.getSetterInstance(_astCtrler, _setterList);
				// Specific step can be ignored
				if (setter == null)
					continue;
				// Hook before the walk; since the setter is the cached instance, this is where it
				// can set up state for this run.
				setter.preIterate();
				type.setErrors(setter, pElemsToWalk);
				// A null kind means visit only, and COLLECTION types then skip their collection
				// pass.
				if (opType != null)
				{
					type.setErrorsFromCollection(setter, opType);
				}
				setter.postIterate();
				// Resets cached values after the run, because the same setter object is reused the
				// next time this type is populated.
				setter.clear();
			}
		}
		// With no elements there is nothing to reconcile, so the pass that matches syntax errors
		// against semantic errors is skipped.
		if(pElemsToWalk.size() > 0)
		{
		checkIfSyntaxErrorWithinScopeOfSemanticError(pElemsToWalk);
		}
	}

	/**
	 * Exposes the live cache array, not a copy; it is null after clearErrorSetters.
	 */
	public ErrorSetter[] getSetterList()
	{
		return _setterList;
	}

	/**
	 * Return all supported non-safe error type(s)
	 *
	 * @return - collection of error types
	 */
	public Collection<ErrorType> getErrorTypes()
	{
		// Returns the shared static list itself, in declaration order.
		return NON_SAFE_ONLY_ERROR_TYPES;
	}
	
	/*
	*Remove Semantic errors in the scope of Syntactic errors within the collection
	*/
	private void checkIfSyntaxErrorWithinScopeOfSemanticError(Collection<PElem> pElemsToWalk)
	{
		// Codes to strip, per node, gathered over all given elements before any removal, so
		// removing errors does not change what later elements collect.
		Map<TextNode,List<ErrorCodes>> nodeErrorsToRemoved = new HashMap<>();
		
		for(PElem pElem: pElemsToWalk)
		{
			// POUs are split into var and code sections, so a syntax error only suppresses
			// semantic errors in its own section.
			if(pElem instanceof APouElem) //POU Types
			{
				PPou pou = ((APouElem)pElem).getPou();
				nodeErrorsToRemoved.putAll(collectSemanticErrorForRemoval(pou.getVarSection(),pou.getCodeSection()));
			}
			else if(pElem instanceof AFunctionElem) //Function Type
			{
				// Functions get the same per-section treatment as POUs.
				AFunctionElem functionElem = (AFunctionElem)pElem;
				nodeErrorsToRemoved.putAll(collectSemanticErrorForRemoval(functionElem.getVarSection(),functionElem.getCodeSection()));
			}
			else //Non-POU Elements
			{
				// Any other element kind is checked as one unit with its own fresh collector.
				ErrorCollector errors = new ErrorCollector();
				pElem.apply(errors);
				nodeErrorsToRemoved.putAll(collectSemanticErrorForRemoval(errors.getSyntaxTextErrors(),errors.getSemanticErrors()));
			}
		}
		// ErrorSetter.removeError drops every error on the node whose code is listed, not only the
		// matched one; a node with two semantic errors of the same code loses both even if only
		// one of them lay inside a syntax error.
		nodeErrorsToRemoved.forEach((node,codes)-> ErrorSetter.removeError(node, codes));
	}

	/**
	 * Uses one collector for both sections and clears it in between, so the code section is
	 * matched only against its own syntax errors; a null section is skipped.
	 */
	private Map<TextNode,List<ErrorCodes>> collectSemanticErrorForRemoval(PSection varSection, PSection codeSection)
	{
		Map<TextNode,List<ErrorCodes>> nodeErrorsToRemoved = new HashMap<>();
		ErrorCollector errors = new ErrorCollector();
		if(Objects.nonNull(varSection))
		{
			varSection.apply(errors);
			nodeErrorsToRemoved.putAll(collectSemanticErrorForRemoval(errors.getSyntaxTextErrors(), errors.getSemanticErrors()));
			// Without this clear, var-section syntax errors would also be matched against
			// code-section semantic errors.
			errors.clear();
		}
		if(Objects.nonNull(codeSection))
		{
			codeSection.apply(errors);
			nodeErrorsToRemoved.putAll(collectSemanticErrorForRemoval(errors.getSyntaxTextErrors(), errors.getSemanticErrors()));
		}
		
		return nodeErrorsToRemoved;
	}
	/**
	 * Collect the semantic errors that lie within the scope of syntax errors
	 */
	private Map<TextNode,List<ErrorCodes>> collectSemanticErrorForRemoval(List<TextError> sytaxErrors, 
			Map<TextNode, HashSet<TextError>> semanticErrors)
	{
		// Keyed by the node that holds the semantic error; each value lists the codes to strip
		// from that node, possibly with repeats.
		Map<TextNode,List<ErrorCodes>> nodeErrorsToRemoved = new HashMap<>();
		
		// If either input is null the result is an empty map, and nothing is removed for that
		// element.
		if(Objects.nonNull(sytaxErrors) && Objects.nonNull(semanticErrors))
		{
			// Recursion-call, recursion and IL unreachable-code errors are kept even when they lie
			// inside a syntax error's range.
			Predicate<TextError> excludingErrorsWithSpecialCase = error -> {
				ErrorCode errorCode = error.getCode();
				return !errorCode.equals(ErrorCodes.RECURSION_CALL)
						&& !errorCode.equals(ErrorCodes.RECURSION_ERROR)
						&& !errorCode.equals(ErrorCodes.IL_UNREACHABLE_CODE);
			};
			
			// The first argument is the syntax error and the second the semantic error; the match
			// rule depends on whether the syntax error is an IdableTextError.
			BiFunction<TextError,TextError,Boolean> syntaxErrorsInSemanticPositionPredicate = (error1,error2) -> {
			   if(excludingErrorsWithSpecialCase.test(error2))
			    {
			   // Check if both errors refer to the same position
			   if(!(error1 instanceof IdableTextError))
			    {
			    	// Positional match: tested with isNodePosWithinRangeOfNode2 on the syntax
			    	// error's position against the semantic error's position.
			    	if(error1.getPosition().isNodePosWithinRangeOfNode2(error2.getPosition()))
				     {
					return Boolean.TRUE;
				     }
			    }
			    else
			     {
				// An id-based syntax error matches only an id-based semantic error with an equal
				// position id; a plain semantic error never matches it, whatever its position.
				IdableTextError iError1 = (IdableTextError)error1;
				if(error2 instanceof IdableTextError)
				 {
				   IdableTextError iError2 = (IdableTextError)error2;
				   if(iError1.getPositionID().equals(iError2.getPositionID()))
				    {
				      return Boolean.TRUE;
				    }
				 }
			      }
			   }
			    return Boolean.FALSE; 
			};
			
			// Every syntax error is paired with every semantic error of every node, so the work
			// grows with their product; for example, 3 syntax errors against 2 nodes with 4 errors
			// each make 24 tests.
			sytaxErrors.forEach((syntaxError) -> 
			semanticErrors.forEach((node, errors)-> 
			{
				errors.forEach((semanticError) -> {
					if(syntaxErrorsInSemanticPositionPredicate.apply(syntaxError,semanticError))
					{
						List<ErrorCodes> removeErrorCodes;
						// Adds to the list already stored for this node, so several matches on one
						// node accumulate instead of replacing each other.
						if(nodeErrorsToRemoved.containsKey(node))
						{
							removeErrorCodes = nodeErrorsToRemoved.get(node);
						}
						else
						{
							removeErrorCodes = new ArrayList<>();
						}
						// The code is cast to ErrorCodes, so a semantic error whose code is some
						// other ErrorCode implementation throws ClassCastException here.
						removeErrorCodes.add((ErrorCodes) semanticError.getCode());
						nodeErrorsToRemoved.put(node,removeErrorCodes);
					}
				});
			}));
		}
		
		return nodeErrorsToRemoved;
	}
	
	/**
	 * Update the decoration information of the "PElem"s with the provided Ids and set recursion errors
	 * 
	 * @param pElemIds -Ids of PElem(s)
	 * @param opType - It can be delete or add op
	 */
	public void setErrorsBeforeDecoration(Collection<String> pElemIds, ErrorOpType opType)
	{
		//Decorate first and do the semantic checks
		if(opType == ErrorOpType.ADD_MODIFY_OP)
		{
			// Decoration runs only for additions and changes; on DELETE_OP the recursion pass
			// below still runs.
			LinkedList<PElem> pElemsToWalk = _astCtrler.getElemById(pElemIds);
			for(PElem element : pElemsToWalk)
			{
				// For each element, jumps to labels are updated first, then execution flow info,
				// then the unreachable-code check runs; each step gets a new visitor for each
				// element.
				element.apply(new UpdateJumpsToLabels(_astCtrler, _astCtrler.getDecorationManager()));
				element.apply(new UpdateExecutionFlowInfo(_astCtrler, _astCtrler.getDecorationManager()));
				// Applied directly because its ErrorType is STEP99, which populateErrors skips.
				element.apply(new ILUnreachableCodeChecker(_astCtrler));
			}
		}

		// Receives the operation kind and ids, but is applied from the tree root below, so it
		// walks every element and not only the listed ones.
		RecursionErrorSetter errorSetter = new RecursionErrorSetter(_astCtrler, opType, pElemIds);
		_ast.apply(errorSetter);
	}
	/**
	 * Clear the errors from the collection of pElem
	 * 
	 * @param pElemIds - Ids of PElem(s)
	 */
	public void cleanTree(Collection<String> pElemIds)
	{
		// One visitor is shared by all listed elements.
		ClearErrors clearErrors = new ClearErrors();
		LinkedList<PElem> pElemsToWalk = _astCtrler.getElemById(pElemIds);
		for (PElem pElem : pElemsToWalk)
		{
			pElem.apply(clearErrors);
		}
	}

	/**
	 * Reconcile an error that is impacted by a change of a compliance rule.
	 * 
	 * @param complianceRulesArg - Rule change that may impact safety errors
	 */
	public void reconcileComplianceRule(ComplianceRuleChangeEvent complianceRulesArg)
	{
		// Check if error type is impacted and it is a safe type
		ErrorType complianceErrorType = ComplianceRuleErrorUtil.getErrorType(complianceRulesArg.getCRuleType());
	    // If the error type relates to safety refresh any errors rather than removing a given element
		if (complianceErrorType != null && _astCtrler.getSafeTypeManager().isPresent())
		{
			// Reached only when the rule maps to an error type and a safe-type manager exists;
			// otherwise the change is ignored. The isPresent check above guarantees that get finds
			// a manager. Only the one mapped type is refreshed, and always as ADD_MODIFY_OP.
			SafePOUManager safePOUManager = _astCtrler.getSafeTypeManager().get();
			// Make sure that we have full refresh of errors
			safePOUManager.requestFullScope();
			// Only add / modify operation      
			safePOUManager.refreshErrors(_astCtrler, Collections.singletonList(complianceErrorType), ErrorOpType.ADD_MODIFY_OP);	
		}		
	}
}
