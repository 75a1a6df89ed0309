/*
 * Routes each type the inherited recogniser reports to one of two outcomes. An elementary type
 * object from the types package is dropped by an empty override. A parse-tree node for a type, or
 * for a program or function block POU, is handed to the wrapped depth-first adapter through the
 * node's own apply method. The adapter is fixed at construction and is the only state, and every
 * forwarding callback uses that same instance, so any state the adapter keeps is shared across all
 * forwarded nodes. Which callback fires for a given type is decided by the inherited base; this
 * class only supplies the reaction to each case.
 */
package com.dravera.pas.hal.ccodegenerator.internal.initilaValues;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;
import com.dravera.pas.hal.types.elementary.ElementaryBoolType;
import com.dravera.pas.hal.types.elementary.ElementaryByteType;
import com.dravera.pas.hal.types.elementary.ElementaryDIntType;
import com.dravera.pas.hal.types.elementary.ElementaryDWordType;
import com.dravera.pas.hal.types.elementary.ElementaryDateAndTimeType;
import com.dravera.pas.hal.types.elementary.ElementaryDateType;
import com.dravera.pas.hal.types.elementary.ElementaryIntType;
import com.dravera.pas.hal.types.elementary.ElementaryLIntType;
import com.dravera.pas.hal.types.elementary.ElementaryLRealType;
import com.dravera.pas.hal.types.elementary.ElementaryLWordType;
import com.dravera.pas.hal.types.elementary.ElementaryRealType;
import com.dravera.pas.hal.types.elementary.ElementarySIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeBoolType;
import com.dravera.pas.hal.types.elementary.ElementarySafeByteType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDWordType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDateAndTimeType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDateType;
import com.dravera.pas.hal.types.elementary.ElementarySafeIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLRealType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLWordType;
import com.dravera.pas.hal.types.elementary.ElementarySafeRealType;
import com.dravera.pas.hal.types.elementary.ElementarySafeSIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeTimeOfDayType;
import com.dravera.pas.hal.types.elementary.ElementarySafeTimeType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUdintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUlintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUsintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeWordType;
import com.dravera.pas.hal.types.elementary.ElementaryStringType;
import com.dravera.pas.hal.types.elementary.ElementaryTimeOfDayType;
import com.dravera.pas.hal.types.elementary.ElementaryTimeType;
import com.dravera.pas.hal.types.elementary.ElementaryUIntType;
import com.dravera.pas.hal.types.elementary.ElementaryUdintType;
import com.dravera.pas.hal.types.elementary.ElementaryUlintType;
import com.dravera.pas.hal.types.elementary.ElementaryUsintType;
import com.dravera.pas.hal.types.elementary.ElementaryWideStringType;
import com.dravera.pas.hal.types.elementary.ElementaryWordType;

/**
 * Each override replaces the base callback of the same name. A callback the base offers but this
 * class does not override keeps the base's behaviour here, not the forwarding or ignoring done
 * below.
 */
public class TypeRecogniseVisitor extends TypeRecogniserAdapter {
	
	/**
	 * Receives every forwarded parse-tree node. It is final, so one recogniser instance forwards
	 * to the same adapter for its whole life.
	 */
	private final DepthFirstAdapter adapter;

	/**
	 * Stores the adapter as given, with no check. The field is read only by the parse-tree
	 * callbacks, so the elementary callbacks behave the same whatever was passed in.
	 */
	public TypeRecogniseVisitor(DepthFirstAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * The body is empty, so reporting a bool elementary type object leads to no adapter visit and
	 * nothing else happens in this class. The other elementary callbacks up to the word type
	 * follow the same pattern.
	 */
	@Override
	public void isElementaryBoolType(ElementaryBoolType type) {
	}

	@Override
	public void isElementaryByteType(ElementaryByteType type) {
	}

	@Override
	public void isElementaryDateAndTimeType(ElementaryDateAndTimeType type) {
	}

	@Override
	public void isElementaryDateType(ElementaryDateType type) {
	}

	@Override
	public void isElementaryDintType(ElementaryDIntType type) {
	}

	@Override
	public void isElementaryDwordType(ElementaryDWordType type) {
	}

	@Override
	public void isElementaryIntType(ElementaryIntType type) {
	}

	@Override
	public void isElementaryLintType(ElementaryLIntType type) {
	}

	@Override
	public void isElementaryLrealType(ElementaryLRealType type) {
	}

	@Override
	public void isElementaryLwordType(ElementaryLWordType type) {
	}

	@Override
	public void isElementaryRealType(ElementaryRealType type) {
	}

	/**
	 * Safe elementary variants are handled exactly like the plain ones. The type object is ignored
	 * and the adapter is not called.
	 */
	@Override
	public void isElementarySafeBoolType(ElementarySafeBoolType type) {
	}

	@Override
	public void isElementarySafeByteType(ElementarySafeByteType type) {
	}

	@Override
	public void isElementarySafeDateAndTimeType(ElementarySafeDateAndTimeType type) {
	}

	@Override
	public void isElementarySafeDateType(ElementarySafeDateType type) {
	}

	@Override
	public void isElementarySafeDintType(ElementarySafeDIntType type) {
	}

	@Override
	public void isElementarySafeDwordType(ElementarySafeDWordType type) {
	}

	@Override
	public void isElementarySafeIntType(ElementarySafeIntType type) {
	}

	@Override
	public void isElementarySafeLintType(ElementarySafeLIntType type) {
	}

	@Override
	public void isElementarySafeLrealType(ElementarySafeLRealType type) {
	}

	@Override
	public void isElementarySafeLwordType(ElementarySafeLWordType type) {
	}

	@Override
	public void isElementarySafeRealType(ElementarySafeRealType type) {
	}

	@Override
	public void isElementarySafeSintType(ElementarySafeSIntType type) {
	}

	@Override
	public void isElementarySafeTimeOfDayType(ElementarySafeTimeOfDayType type) {
	}

	@Override
	public void isElementarySafeTimeType(ElementarySafeTimeType type) {
	}

	@Override
	public void isElementarySafeUdintType(ElementarySafeUdintType type) {
	}

	@Override
	public void isElementarySafeUintType(ElementarySafeUIntType type) {
	}

	@Override
	public void isElementarySafeUlintType(ElementarySafeUlintType type) {
	}

	@Override
	public void isElementarySafeUsintType(ElementarySafeUsintType type) {
	}

	@Override
	public void isElementarySafeWordType(ElementarySafeWordType type) {
	}

	@Override
	public void isElementarySintType(ElementarySIntType type) {
	}

	/**
	 * String elementary objects are ignored too, as are wide string objects below, unlike the
	 * string parse-tree nodes, which are forwarded.
	 */
	@Override
	public void isElementaryStringType(ElementaryStringType type) {
	}

	@Override
	public void isElementaryTimeOfDayType(ElementaryTimeOfDayType type) {
	}

	@Override
	public void isElementaryTimeType(ElementaryTimeType type) {
	}

	@Override
	public void isElementaryUdintType(ElementaryUdintType type) {
	}

	@Override
	public void isElementaryUintType(ElementaryUIntType type) {
	}

	@Override
	public void isElementaryUlintType(ElementaryUlintType type) {
	}

	@Override
	public void isElementaryUsintType(ElementaryUsintType type) {
	}

	@Override
	public void isElementaryWideStringType(ElementaryWideStringType type) {
	}

	@Override
	public void isElementaryWordType(ElementaryWordType type) {
	}

	/**
	 * Forwards the whole array type node rather than its parts. Apply lets the node call the
	 * adapter's case method for its own node class, and a depth-first adapter by default continues
	 * into the node's children, such as bounds and element type, unless that case is overridden.
	 */
	@Override
	public void isAArrayType(AArrayType type) {
		type.apply(this.adapter);
	}

	/**
	 * Simple type nodes are forwarded the same way as compound ones. The callback never inspects
	 * the node, so every decision about what a bool node produces is left to the adapter.
	 */
	@Override
	public void isABoolSimpleType(ABoolSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isAByteSimpleType(AByteSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isADateAndTimeSimpleType(ADateAndTimeSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isADateSimpleType(ADateSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isADintSimpleType(ADintSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isADwordSimpleType(ADwordSimpleType type) {
		type.apply(this.adapter);
	}

	/**
	 * An enumerated type node goes to the adapter as a whole, so its value list is only reached
	 * through the adapter's own traversal of the node.
	 */
	@Override
	public void isAEnumeratedType(AEnumeratedType type) {
		type.apply(this.adapter);
	}

	/**
	 * A function block POU is forwarded as one node. Any variable declarations inside it are
	 * visited only if the adapter's traversal reaches them; this callback makes a single apply
	 * call and nothing more.
	 */
	@Override
	public void isAFunctionblockPou(AFunctionblockPou pou) {
		pou.apply(this.adapter);
	}

	@Override
	public void isAIntSimpleType(AIntSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isALintSimpleType(ALintSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isALrealSimpleType(ALrealSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isALwordSimpleType(ALwordSimpleType type) {
		type.apply(this.adapter);
	}

	/**
	 * A program POU is treated the same as a function block: one apply call with the POU node, and
	 * nothing done here before or after it.
	 */
	@Override
	public void isAProgramPou(AProgramPou pou) {
		pou.apply(this.adapter);
	}

	@Override
	public void isARealSimpleType(ARealSimpleType type) {
		type.apply(this.adapter);
	}

	/**
	 * Safe simple type nodes are forwarded identically to their plain counterparts. Any difference
	 * between safe and plain types must therefore come from the adapter's case methods.
	 */
	@Override
	public void isASafeBoolSimpleType(ASafeBoolSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isASafeByteSimpleType(ASafeByteSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isASafeDateSimpleType(ASafeDateSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isASafeDintSimpleType(ASafeDintSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isASafeDwordSimpleType(ASafeDwordSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isASafeIntSimpleType(ASafeIntSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isASafeLintSimpleType(ASafeLintSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isASafeLrealSimpleType(ASafeLrealSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isASafeLwordSimpleType(ASafeLwordSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isASafeRealSimpleType(ASafeRealSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isASafeSintSimpleType(ASafeSintSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isASafeTimeSimpleType(ASafeTimeSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isASafeUdintSimpleType(ASafeUdintSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isASafeUintSimpleType(ASafeUintSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isASafeUlintSimpleType(ASafeUlintSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isASafeUsintSimpleType(ASafeUsintSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isASafeWordSimpleType(ASafeWordSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isASintSimpleType(ASintSimpleType type) {
		type.apply(this.adapter);
	}

	/**
	 * A string type node is forwarded, including any length part it carries as a child, which the
	 * adapter sees only if it walks into the node.
	 */
	@Override
	public void isAStringType(AStringType type) {
		type.apply(this.adapter);
	}

	/**
	 * A structure type node is forwarded whole, so its member declarations are visited by the
	 * adapter's traversal, not by a loop here.
	 */
	@Override
	public void isAStructureType(AStructureType type) {
		type.apply(this.adapter);
	}

	/**
	 * A subrange type node is forwarded like the others. This class reads neither of its limits.
	 */
	@Override
	public void isASubrangeType(ASubrangeType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isATimeOfDaySimpleType(ATimeOfDaySimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isATimeSimpleType(ATimeSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isAUdintSimpleType(AUdintSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isAUintSimpleType(AUintSimpleType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isAUlintSimpleType(AUlintSimpleType type) {
		type.apply(this.adapter);
	}

	/**
	 * A user type node is passed on as it stands. This class does not resolve the name to its
	 * declaration, so any lookup has to happen in the adapter.
	 */
	@Override
	public void isAUserType(AUserType type) {
		type.apply(this.adapter);
	}

	@Override
	public void isAUsintSimpleType(AUsintSimpleType type) {
		type.apply(this.adapter);
	}

	/**
	 * Wide string nodes follow the same single apply call as string nodes.
	 */
	@Override
	public void isAWideStringType(AWideStringType type) {
		type.apply(this.adapter);
	}

	/**
	 * The forwarding callbacks differ only in their parameter type. The same adapter instance
	 * therefore handles every node kind that reaches this class, in the order the recogniser
	 * reports them.
	 */
	@Override
	public void isAWordSimpleType(AWordSimpleType type) {
		type.apply(this.adapter);
	}
	
}
