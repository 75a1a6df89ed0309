/*
 * Walks a parse tree depth first and groups type-related nodes by upper-cased name in one
 * insertion-ordered map. Each overridden case method first lets the adapter visit the node's
 * children and then records the node itself, so nested nodes enter the map before the node that
 * encloses them. Simple, string, user, array, subrange and enumerated entries pass through the
 * suppressionDepth check, while function block, program and structure nodes are recorded without
 * it. Callers apply the visitor to a tree and then read the result through getUserDefinedTypes.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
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
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PStringType;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Used by applying it to a tree root; the adapter dispatches to the case methods below. Calling a
 * case method again on another tree appends to the same map, because nothing here clears it.
 */
public class UserDefinedTypeIncludingStructElemsCollector extends DepthFirstAdapter {

	/**
	 * Keys are node name texts in upper case, and each value lists every node seen under that key
	 * in visit order. Key order is the order in which each key first appeared, because an existing
	 * key is only appended to and never put again.
	 */
	private final LinkedHashMap<String, ArrayList<IType>> userDefinedTypes = new LinkedHashMap<>();
	// entries guarded by this are only recorded while it is zero
	private int suppressionDepth = 0;

	/**
	 * Returns the live map rather than a copy, so a caller sees entries added by later walks, and
	 * changes the caller makes are seen here.
	 */
	public LinkedHashMap<String, ArrayList<IType>> getUserDefinedTypes() {
		return userDefinedTypes;
	}

	/**
	 * Appends to the list for an existing key or creates a one-element list for a new key, so
	 * duplicate names keep every node. For example, two nodes named "Flag" and "FLAG" end up in
	 * one list of size two under "FLAG". Nothing is recorded while suppressionDepth is non-zero.
	 */
	private void addType(String key, PSimpleType simpleType) {
		if (suppressionDepth == 0) {
			if (userDefinedTypes.containsKey(key)) {
				userDefinedTypes.get(key).add(simpleType);
			} else {
				ArrayList<IType> list = new ArrayList<>();
				list.add(simpleType);
				userDefinedTypes.put(key, list);
			}
		}
	}

	/**
	 * Same merge logic as the PSimpleType overload. It exists so string and wide-string nodes,
	 * which are PStringType rather than PSimpleType, can be stored in the same IType lists.
	 */
	private void addType(String key, PStringType stringType) {
		if (suppressionDepth == 0) {
			if (userDefinedTypes.containsKey(key)) {
				userDefinedTypes.get(key).add(stringType);
			} else {
				ArrayList<IType> list = new ArrayList<>();
				list.add(stringType);
				userDefinedTypes.put(key, list);
			}
		}
	}

	/**
	 * The super call comes first so any child nodes are visited and recorded before this node.
	 * That post-order is what the map's key order reflects.
	 */
	@Override
	public void caseABoolSimpleType(ABoolSimpleType node) {
		super.caseABoolSimpleType(node);
		// Upper-casing makes the grouping case-insensitive. A node whose name token reads "Enable"
		// is filed under "ENABLE".
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseAIntSimpleType(AIntSimpleType node) {
		super.caseAIntSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseAByteSimpleType(AByteSimpleType node) {
		super.caseAByteSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseAWordSimpleType(AWordSimpleType node) {
		super.caseAWordSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseADwordSimpleType(ADwordSimpleType node) {
		super.caseADwordSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseALwordSimpleType(ALwordSimpleType node) {
		super.caseALwordSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseASintSimpleType(ASintSimpleType node) {
		super.caseASintSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseADintSimpleType(ADintSimpleType node) {
		super.caseADintSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseALintSimpleType(ALintSimpleType node) {
		super.caseALintSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseAUdintSimpleType(AUdintSimpleType node) {
		super.caseAUdintSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseAUintSimpleType(AUintSimpleType node) {
		super.caseAUintSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseAUlintSimpleType(AUlintSimpleType node) {
		super.caseAUlintSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseAUsintSimpleType(AUsintSimpleType node) {
		super.caseAUsintSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseADateSimpleType(ADateSimpleType node) {
		super.caseADateSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseALrealSimpleType(ALrealSimpleType node) {
		super.caseALrealSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseARealSimpleType(ARealSimpleType node) {
		super.caseARealSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
		super.caseADateAndTimeSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
		super.caseATimeOfDaySimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseATimeSimpleType(ATimeSimpleType node) {
		super.caseATimeSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	/**
	 * Both string kinds take the PStringType overload of addType.
	 */
	@Override
	public void caseAStringType(AStringType node) {
		super.caseAStringType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseAWideStringType(AWideStringType node) {
		super.caseAWideStringType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	/**
	 * Safe variants are recorded under their own names exactly like the plain variants above, so a
	 * safe and a plain node with the same name share one list.
	 */
	@Override
	public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) {
		super.caseASafeBoolSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseASafeByteSimpleType(ASafeByteSimpleType node) {
		super.caseASafeByteSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) {
		super.caseASafeDateAndTimeSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseASafeDateSimpleType(ASafeDateSimpleType node) {
		super.caseASafeDateSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseASafeDintSimpleType(ASafeDintSimpleType node) {
		super.caseASafeDintSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) {
		super.caseASafeDwordSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseASafeIntSimpleType(ASafeIntSimpleType node) {
		super.caseASafeIntSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseASafeLintSimpleType(ASafeLintSimpleType node) {
		super.caseASafeLintSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseASafeLrealSimpleType(ASafeLrealSimpleType node) {
		super.caseASafeLrealSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) {
		super.caseASafeLwordSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseASafeRealSimpleType(ASafeRealSimpleType node) {
		super.caseASafeRealSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseASafeSintSimpleType(ASafeSintSimpleType node) {
		super.caseASafeSintSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {
		super.caseASafeTimeOfDaySimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseASafeTimeSimpleType(ASafeTimeSimpleType node) {
		super.caseASafeTimeSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) {
		super.caseASafeUdintSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseASafeUintSimpleType(ASafeUintSimpleType node) {
		super.caseASafeUintSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) {
		super.caseASafeUlintSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) {
		super.caseASafeUsintSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	@Override
	public void caseASafeWordSimpleType(ASafeWordSimpleType node) {
		super.caseASafeWordSimpleType(node);
		String key = node.getName().getText().toUpperCase();
		addType(key, node);
	}

	/**
	 * Inlines the addType logic because AUserType is passed as a node that neither overload takes.
	 * Recording is still subject to suppressionDepth.
	 */
	@Override
	public void caseAUserType(AUserType node) {
		super.caseAUserType(node);
		String key = node.getName().getText().toUpperCase();
		if (suppressionDepth == 0) {
			if (userDefinedTypes.containsKey(key)) {
				userDefinedTypes.get(key).add(node);
			} else {
				ArrayList<IType> list = new ArrayList<>();
				list.add(node);
				userDefinedTypes.put(key, list);
			}
		}
	}

	/**
	 * Function blocks are recorded even when suppressionDepth is non-zero. A node whose name or
	 * name text is null is skipped after its children have been visited, so nested entries are
	 * still collected.
	 */
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		super.caseAFunctionblockPou(node);
		if ((node.getName() != null) && (node.getName().getText()) != null) {
			String key = node.getName().getText().toUpperCase();
			if (userDefinedTypes.containsKey(key)) {
				userDefinedTypes.get(key).add(node);
			} else {
				ArrayList<IType> list = new ArrayList<>();
				list.add(node);
				userDefinedTypes.put(key, list);
			}
		}
	}

	/**
	 * Program nodes follow the same rules as function blocks: children first, a null name or text
	 * skips only the node itself, and suppressionDepth is not checked.
	 */
	@Override
	public void caseAProgramPou(AProgramPou node) {
		super.caseAProgramPou(node);
		if ((node.getName() != null) && (node.getName().getText()) != null) {
			String key = node.getName().getText().toUpperCase();
			if (userDefinedTypes.containsKey(key)) {
				userDefinedTypes.get(key).add(node);
			} else {
				ArrayList<IType> list = new ArrayList<>();
				list.add(node);
				userDefinedTypes.put(key, list);
			}
		}
	}

	/**
	 * The name check guards the whole method. An unnamed array is neither recorded nor descended
	 * into, so simple-type nodes nested inside it never reach the map. A named array has its
	 * children visited first, and is then recorded when suppressionDepth is zero.
	 */
	@Override
	public void caseAArrayType(AArrayType node) {
		if (node.getName() != null) {
			super.caseAArrayType(node);
			if (suppressionDepth == 0) {
				String key = node.getName().getText().toUpperCase();
				if (userDefinedTypes.containsKey(key)) {
					userDefinedTypes.get(key).add(node);
				} else {
					ArrayList<IType> list = new ArrayList<>();
					list.add(node);
					userDefinedTypes.put(key, list);
				}
			}
		}
	}

	/**
	 * Structures are recorded regardless of suppressionDepth, and only after their elements have
	 * been visited. For a structure whose two elements are simple-type nodes with new names, the
	 * map gains the two element keys first and the structure's key third.
	 */
	@Override
	public void caseAStructureType(AStructureType node) {
		super.caseAStructureType(node);
		String key = node.getName().getText().toUpperCase();
		if (userDefinedTypes.containsKey(key)) {
			userDefinedTypes.get(key).add(node);
		} else {
			ArrayList<IType> list = new ArrayList<>();
			list.add(node);
			userDefinedTypes.put(key, list);
		}
	}

	/**
	 * As with arrays, an unnamed subrange is skipped entirely, children included. A named one is
	 * recorded after its children when suppressionDepth is zero.
	 */
	@Override
	public void caseASubrangeType(ASubrangeType node) {
		if (node.getName() != null) {
			super.caseASubrangeType(node);
			if (suppressionDepth == 0) {
				String key = node.getName().getText().toUpperCase();
				if (userDefinedTypes.containsKey(key)) {
					userDefinedTypes.get(key).add(node);
				} else {
					ArrayList<IType> list = new ArrayList<>();
					list.add(node);
					userDefinedTypes.put(key, list);
				}
			}
		}
	}

	/**
	 * Unnamed enumerated types are skipped together with their children. Named ones are recorded
	 * after traversal, under the same suppressionDepth rule.
	 */
	@Override
	public void caseAEnumeratedType(AEnumeratedType node) {
		if (node.getName() != null) {
			super.caseAEnumeratedType(node);
			if (suppressionDepth == 0) {
				String key = node.getName().getText().toUpperCase();
				if (userDefinedTypes.containsKey(key)) {
					userDefinedTypes.get(key).add(node);
				} else {
					ArrayList<IType> list = new ArrayList<>();
					list.add(node);
					userDefinedTypes.put(key, list);
				}
			}
		}
	}

	@Override
	public void inAStructureType(AStructureType node) {
		super.inAStructureType(node);
	}

	@Override
	public void outAStructureType(AStructureType node) {
		super.outAStructureType(node);
	}

}
