/*
 * Walks IEC 1131 syntax trees depth first and gathers the IType values that user-defined variables
 * and user type references point to. The results go into one HashSet that is shared across the
 * walk and created lazily. Variables declared with a user-defined type add that type directly,
 * unless it is a function block. User type references and user-typed array specifications first
 * walk the referenced type's own node, so types nested below it are gathered too, and then add the
 * referenced type itself. Code sections and every elementary-typed variable, external variable and
 * simple type node end the walk at that node. Callers apply the collector to a tree and read
 * getTypes. Calling reset before reusing the instance keeps results from one tree out of the next.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.astvisitors;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

import java.util.HashSet;

/**
 * Traverses the AST and returns types that are relevant for the hierarchical
 * CRC calculation. These types are the types that affect the interface of a
 * pou.
 */
public class HierCRCDependentTypesCollector extends DepthFirstAdapter {
	/**
	 * The types.
	 */
	private HashSet<IType> types = null;

	/**
	 * Adds the declared type of an external variable when that type is resolved, meaning it has a
	 * node, and is not a function block. Unlike caseAUserType, it does not walk the type's node,
	 * so only this one type is added here. Because super is not called, the variable's children
	 * are not visited either.
	 */
	@Override
	public void caseAUserDefinedExternalVariable(
			AUserDefinedExternalVariable node) {
		// All three conditions must hold: a missing type or a type with no node adds nothing, and
		// a type that is an AFunctionblockPou is left out even when it is resolved.
		if ((node.getType() != null) && (node.getType().getNode() != null)
				&& !(node.getType() instanceof AFunctionblockPou)) {
			this.addType(node.getType());
		}
	}

	/**
	 * Same rule as for external variables: a resolved, non-function-block type is added as is.
	 * Nothing nested inside it is walked from here.
	 */
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		if ((node.getType() != null) && (node.getType().getNode() != null)
				&& !(node.getType() instanceof AFunctionblockPou)) {
			this.addType(node.getType());
		}
	}

	/**
	 * Real-typed external variables stop the walk here, so nothing below this node can reach the
	 * set.
	 */
	@Override
	public void caseARealExternalVariable(ARealExternalVariable node) {
		// Intentionally empty
	}

	/**
	 * Array types are walked with the inherited traversal only when ITUtils reports no recursion
	 * error for the node. A flagged array type adds nothing and none of its children are visited.
	 */
	@Override
	public void caseAArrayType(AArrayType node) {
		// If the recursion error flag is set we can not traverse the AST.
		if (!ITUtils.isRecursionErrorOnNode(node)) {
			super.caseAArrayType(node);
		}
	}

	/**
	 * Walks into the referenced type's declaration first and then adds the referenced type. Worked
	 * case: this node refers to T, and T's node holds one reference to U. If neither reference is
	 * a struct element, U is added during the inner walk and T is added afterwards, so the set
	 * ends as {U, T}. If the U reference is a struct element, U's node is still walked but only T
	 * ends up in the set.
	 */
	@Override
	public void caseAUserType(AUserType node) {
		// If the recursion error flag is set we can not traverse the AST.
		if (!ITUtils.isRecursionErrorOnNode(node)) {
			// Elementary and generic types are not walked, because only a user-declared type has a
			// declaration node worth visiting. Passing the collector itself to apply keeps the
			// same shared set during the nested walk.
			if ((node.getType() != null)
					&& !Utilities.isElemType(node.getType())
					&& !Utilities.isGenericType(node.getType())) {
				node.getType().getNode().apply(this);
			}
		}
		// This add sits outside the recursion-flag check. A flagged reference that is not a struct
		// element is therefore still added, even though its declaration is not walked.
		if (!Utilities.isStructElement(node) && (node.getType() != null)) {
			this.addType(node.getType());
		}

	}

	/**
	 * Runs the inherited traversal of the specification's children first. After that, the element
	 * type, reached through two getType calls, is handled the same way caseAUserType handles its
	 * type: it is walked into and then added.
	 */
	@Override
	public void caseAUsertypeArraySpecification(AUsertypeArraySpecification node) {
		// The inherited traversal is not guarded by the recursion flag. Only the extra walk into
		// the element type's declaration below depends on it.
		super.caseAUsertypeArraySpecification(node);
		// If the recursion error flag is set we can not traverse the AST.
		if (!ITUtils.isRecursionErrorOnNode(node) && (node.getType() != null)
				&& (node.getType().getType() != null)
				&& !Utilities.isElemType(node.getType().getType())
				&& !Utilities.isGenericType(node.getType().getType())) {
			node.getType().getType().getNode().apply(this);
		}
		// The element type is added whenever it is present and the node is not a struct element,
		// whether or not a recursion error is flagged.
		if (!Utilities.isStructElement(node) && (node.getType() != null)
				&& (node.getType().getType() != null)) {
			this.addType(node.getType().getType());
		}

	}

	/**
	 * Safely adds this type to the set, instantiating if necessary.
	 * 
	 * @param type
	 *            the type
	 */
	private void addType(final IType type) {
		// The set is created on the first call, even when the type passed in is null. After such a
		// call, getTypes returns an empty set rather than null. Every call site shown here checks
		// for null before calling.
		if (types == null) {
			types = new HashSet<IType>();
		}
		if (type != null) {
			// Membership depends on IType equality, so a type met through several variables or
			// references is stored once.
			types.add(type);
		}
	}

	/**
	 * @return the collected types, or null if none have been added
	 */
	public HashSet<IType> getTypes() {
		// Returns the field itself, so the caller holds the same set the collector fills. After
		// reset, a set returned earlier keeps its contents, and the next addType starts a new set.
		return types;
	}

	/**
	 * Code sections are skipped as a whole. Types used only inside statement code never reach the
	 * set; only declarations outside code sections are visited.
	 */
	@Override
	public void caseACodeSection(ACodeSection node) {
		// Intentionally empty
	}

	/**
	 * Every elementary-typed variable override below has an empty body and does not call super.
	 * The walk stops at each such variable, because none of these can refer to a user type.
	 */
	@Override
	public void caseABoolVariable(ABoolVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseAByteVariable(AByteVariable node) {
		// Intentionally empty
	}

	/**
	 * Array variables are also cut off here, so their element types are not gathered from this
	 * node. User-typed array elements are reached through caseAUsertypeArraySpecification or
	 * caseAArrayType wherever the walk does visit them.
	 */
	@Override
	public void caseAArrayVariable(AArrayVariable node) {
		// Intentionally empty
	}

	/**
	 * Falling and rising edge variables stop the walk here just like the elementary ones.
	 */
	@Override
	public void caseAFEdgeVariable(AFEdgeVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseAREdgeVariable(AREdgeVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseALintVariable(ALintVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseALwordVariable(ALwordVariable node) {
		// Intentionally empty
	}

	/**
	 * Subrange variables are skipped, so nothing below the variable node is visited.
	 */
	@Override
	public void caseASubrangeVariable(ASubrangeVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseATimeVariable(ATimeVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseATodVariable(ATodVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseAUdintVariable(AUdintVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseAUintVariable(AUintVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseAUsintVariable(AUsintVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseAWordVariable(AWordVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseAWideStringVariable(AWideStringVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseADateVariable(ADateVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseADintVariable(ADintVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseADwordVariable(ADwordVariable node) {
		// Intentionally empty
	}

	/**
	 * Enumerated variables are skipped as well. No enum type is ever added through this node.
	 */
	@Override
	public void caseAEnumVariable(AEnumVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseARealVariable(ARealVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseASintVariable(ASintVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseAStringVariable(AStringVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseAIntVariable(AIntVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseALrealVariable(ALrealVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseAUlintVariable(AUlintVariable node) {
		// Intentionally empty
	}

	/**
	 * The external-variable overrides from here on mirror the variable overrides above. Only
	 * caseAUserDefinedExternalVariable adds anything for an external variable.
	 */
	@Override
	public void caseAArrayExternalVariable(AArrayExternalVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseASubrangeExternalVariable(ASubrangeExternalVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseAEnumExternalVariable(AEnumExternalVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseABoolExternalVariable(ABoolExternalVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseAByteExternalVariable(AByteExternalVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseADwordExternalVariable(ADwordExternalVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseAWordExternalVariable(AWordExternalVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseAIntExternalVariable(AIntExternalVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseALintExternalVariable(ALintExternalVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseALrealExternalVariable(ALrealExternalVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseALwordExternalVariable(ALwordExternalVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseASintExternalVariable(ASintExternalVariable node) {
		// Intentionally empty
	}

	/**
	 * String externals are skipped, and so is any length expression below them.
	 */
	@Override
	public void caseAStringExternalVariable(AStringExternalVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseATodExternalVariable(ATodExternalVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseAUintExternalVariable(AUintExternalVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseAUsintExternalVariable(AUsintExternalVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseADateExternalVariable(ADateExternalVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseADateAndTimeExternalVariable(
			ADateAndTimeExternalVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseADintExternalVariable(ADintExternalVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseATimeExternalVariable(ATimeExternalVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseAUdintExternalVariable(AUdintExternalVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseAUlintExternalVariable(AUlintExternalVariable node) {
		// Intentionally empty
	}

	@Override
	public void caseAWideStringExternalVariable(
			AWideStringExternalVariable node) {
		// Intentionally empty
	}

	/**
	 * Subrange, enumerated, string and wide-string type nodes stop the walk. Their bounds, values
	 * and lengths are never visited, and these nodes themselves are never added to the set.
	 */
	@Override
	public void caseASubrangeType(ASubrangeType node) {
		// Intentionally empty
	}

	/**
	 * Enumerated type declarations add nothing, and their enumerated values are never walked.
	 */
	@Override
	public void caseAEnumeratedType(AEnumeratedType node) {
		// Intentionally empty
	}

	@Override
	public void caseAStringType(AStringType node) {
		// Intentionally empty
	}

	@Override
	public void caseAWideStringType(AWideStringType node) {
		// Intentionally empty
	}

	/**
	 * Resets internal data structures in order to enable re-use of this
	 * instance.
	 */
	public void reset() {
		// Dropping the reference, rather than clearing the set, leaves any set already handed out
		// by getTypes as it was, while the next walk starts from null.
		this.types = null;
	}

	/**
	 * The safety-typed variable and external variable overrides below stop the walk in the same
	 * way as their plain counterparts. A safety-typed variable therefore never adds a type.
	 */
	@Override
	public void caseASafeBoolVariable(ASafeBoolVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeByteExternalVariable(ASafeByteExternalVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeByteVariable(ASafeByteVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeDateAndTimeExternalVariable(
			ASafeDateAndTimeExternalVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeDateExternalVariable(ASafeDateExternalVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeDateVariable(ASafeDateVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeDintExternalVariable(ASafeDintExternalVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeDintVariable(ASafeDintVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeDwordVariable(ASafeDwordVariable node) {
		// Intentionally empty

	}

	/**
	 * Safety edge variables stop the walk here, the same way as the plain edge variables.
	 */
	@Override
	public void caseASafeFEdgeVariable(ASafeFEdgeVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeIntExternalVariable(ASafeIntExternalVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeIntVariable(ASafeIntVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeLintExternalVariable(ASafeLintExternalVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeLintVariable(ASafeLintVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeLrealVariable(ASafeLrealVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeLwordVariable(ASafeLwordVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeRealExternalVariable(ASafeRealExternalVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeRealVariable(ASafeRealVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeREdgeVariable(ASafeREdgeVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeSintExternalVariable(ASafeSintExternalVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeSintVariable(ASafeSintVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeTimeVariable(ASafeTimeVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeTodExternalVariable(ASafeTodExternalVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeTodVariable(ASafeTodVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeUdintVariable(ASafeUdintVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeUintExternalVariable(ASafeUintExternalVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeUintVariable(ASafeUintVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeUlintVariable(ASafeUlintVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeWordExternalVariable(ASafeWordExternalVariable node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeWordVariable(ASafeWordVariable node) {
		// Intentionally empty

	}

	/**
	 * Safety ULINT externals are skipped too, matching the other safety externals.
	 */
	@Override
	public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node) {
		// Intentionally empty

	}

	/**
	 * The simple-type overrides from here to the end of the class cut off every elementary type
	 * node, plain and safety. This covers places the inherited traversal would reach them, such as
	 * the children visited by caseAArrayType and caseAUsertypeArraySpecification.
	 */
	@Override
	public void caseABoolSimpleType(ABoolSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseAIntSimpleType(AIntSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseAByteSimpleType(AByteSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseAWordSimpleType(AWordSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseADwordSimpleType(ADwordSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseALwordSimpleType(ALwordSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseASintSimpleType(ASintSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseADintSimpleType(ADintSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseALintSimpleType(ALintSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseAUdintSimpleType(AUdintSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseAUintSimpleType(AUintSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseAUlintSimpleType(AUlintSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseAUsintSimpleType(AUsintSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseADateSimpleType(ADateSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseALrealSimpleType(ALrealSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseARealSimpleType(ARealSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
		// Intentionally empty

	}

	/**
	 * Time-of-day simple types are skipped the same way as the other elementary types.
	 */
	@Override
	public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseATimeSimpleType(ATimeSimpleType node) {
		// Intentionally empty

	}

	/**
	 * The safety simple types are cut off the same way, so walking a safety-typed array or
	 * specification adds nothing for its element type.
	 */
	@Override
	public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeIntSimpleType(ASafeIntSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeByteSimpleType(ASafeByteSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeWordSimpleType(ASafeWordSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeSintSimpleType(ASafeSintSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeDintSimpleType(ASafeDintSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeLintSimpleType(ASafeLintSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeUintSimpleType(ASafeUintSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeDateSimpleType(ASafeDateSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeLrealSimpleType(ASafeLrealSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeRealSimpleType(ASafeRealSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) {
		// Intentionally empty

	}

	@Override
	public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {
		// Intentionally empty

	}

	/**
	 * This is the last safety simple-type override. Every elementary type node handled in this
	 * class ends the walk with nothing added.
	 */
	@Override
	public void caseASafeTimeSimpleType(ASafeTimeSimpleType node) {
		// Intentionally empty

	}

}
