package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds variable declaration nodes when a production is reduced. Each method reads the node lists
 * of one production and returns a new ArrayList holding exactly one variable node.
 */
public class Parser {

	/**
	 * Reduces a declaration with a name, a location prefix and an initialization into one
	 * ARealVariable. Its span runs from the identifier to the end of the declaration node.
	 */
	ArrayList parseRealVariable2() {
		ArrayList nodeList = new ArrayList();

		// pop the nodes of the reduced production
		ArrayList obj_declaration = currentNodes();
		// Results of these calls are unused, but each call must stay. The lists are bound by
		// position, so dropping one shifts every later list into the wrong variable. There are
		// eight calls per reduction, with the declaration taken first and the name last.
		currentNodes();
		currentNodes();
		ArrayList obj_location_prefix = currentNodes();
		currentNodes();
		ArrayList obj_initialization = currentNodes();
		currentNodes();
		ArrayList obj_name = currentNodes();

		LinkedList name = null;
		LinkedList initialization = null;

		// The name list holds at most one identifier. When the identifier is null the list stays
		// null and both name-based span blocks are skipped.
		TTkIdentifier obj_TIdentifier = (TTkIdentifier) obj_name.get(0);
		if (obj_TIdentifier != null) {
			if (name == null)
				name = new LinkedList();
			name.add(obj_TIdentifier);
		}

		PLocationPrefix obj_PLocationPrefix = (PLocationPrefix) obj_location_prefix.get(0);

		// initialization is still null at this point, so the else branch never runs. The list from
		// the initialization slot is passed on as is, without being copied here, and a null entry
		// leaves the initialization argument null.
		LinkedList obj_LinkedList = (LinkedList) obj_initialization.get(0);
		if (obj_LinkedList != null) {
			if (initialization == null) {
				initialization = obj_LinkedList;
			} else {
				initialization.addAll(obj_LinkedList);
			}
		}

		PVariable PVari = null;

		PVari = new ARealVariable(name, null, obj_PLocationPrefix, initialization, null, null);
		// With a single-entry name list the first and last entries are the same token, so start
		// and end both come from the identifier until the declaration widens the end.
		if (name != null && name.size() > 0) {
			((ARealVariable) PVari).setPos(((TextNode) name.get(0)).getPos());
			((ARealVariable) PVari).setLine(((TextNode) name.get(0)).getLine());
		}

		if (name != null && name.size() > 0) {
			((ARealVariable) PVari).setPosEnd(((TextNode) name.get(name.size() - 1)).getPosEnd());
			((ARealVariable) PVari).setLineEnd(((TextNode) name.get(name.size() - 1)).getLineEnd());
		}
		// obj_name.get(0) was already cast to TTkIdentifier, so it is never a LinkedList here.
		// This rewrites the start with the identifier's own start, the same values set a few lines
		// above.
		if (!(obj_name.get(0) instanceof LinkedList)) {
			PVari.setPos(((TextNode) obj_name.get(0)).getPos());
			PVari.setLine(((TextNode) obj_name.get(0)).getLine());
		}
		// This block runs after the name-based end was set, so whenever the declaration node is
		// not a LinkedList the variable ends where the declaration ends, not at the identifier.
		// Keep it after the name blocks, or the span shrinks back to the identifier.
		if (!(obj_declaration.get(0) instanceof LinkedList)) {
			PVari.setPosEnd(((TextNode) obj_declaration.get(0)).getPosEnd());
			PVari.setLineEnd(((TextNode) obj_declaration.get(0)).getLineEnd());
		}
		// The returned list always holds exactly this one node, never zero.
		nodeList.add(PVari);
		return nodeList;
	}

	/**
	 * Same shape and slot order as parseRealVariable2, producing an ALrealVariable.
	 */
	ArrayList parseLrealVariable() {
		ArrayList nodeList = new ArrayList();

		// pop the nodes of the reduced production
		ArrayList obj_declaration = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList obj_location_prefix = currentNodes();
		currentNodes();
		ArrayList obj_initialization = currentNodes();
		currentNodes();
		ArrayList obj_name = currentNodes();

		LinkedList name = null;
		LinkedList initialization = null;

		TTkIdentifier obj_TIdentifier = (TTkIdentifier) obj_name.get(0);
		if (obj_TIdentifier != null) {
			if (name == null)
				name = new LinkedList();
			name.add(obj_TIdentifier);
		}

		PLocationPrefix obj_PLocationPrefix = (PLocationPrefix) obj_location_prefix.get(0);

		{
			LinkedList obj_LinkedList = (LinkedList) obj_initialization.get(0);
			if (obj_LinkedList != null) {
				if (initialization == null) {
					initialization = obj_LinkedList;
				} else {
					initialization.addAll(obj_LinkedList);
				}
			}
		}

		PVariable PVari = null;

		PVari = new ALrealVariable(name, null, obj_PLocationPrefix, initialization, null, null);
		if (name != null && name.size() > 0) {
			((ALrealVariable) PVari).setPos(((TextNode) name.get(0)).getPos());
			((ALrealVariable) PVari).setLine(((TextNode) name.get(0)).getLine());
		}

		if (name != null && name.size() > 0) {
			((ALrealVariable) PVari).setPosEnd(((TextNode) name.get(name.size() - 1)).getPosEnd());
			((ALrealVariable) PVari).setLineEnd(((TextNode) name.get(name.size() - 1)).getLineEnd());
		}
		if (!(obj_name.get(0) instanceof LinkedList)) {
			PVari.setPos(((TextNode) obj_name.get(0)).getPos());
			PVari.setLine(((TextNode) obj_name.get(0)).getLine());
		}
		if (!(obj_declaration.get(0) instanceof LinkedList)) {
			PVari.setPosEnd(((TextNode) obj_declaration.get(0)).getPosEnd());
			PVari.setLineEnd(((TextNode) obj_declaration.get(0)).getLineEnd());
		}
		nodeList.add(PVari);
		return nodeList;
	}

	/**
	 * Same shape and slot order as parseRealVariable2, producing an ADateVariable.
	 */
	ArrayList parseDateVariable() {
		ArrayList nodeList = new ArrayList();

		// pop the nodes of the reduced production
		ArrayList obj_declaration = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList obj_location_prefix = currentNodes();
		currentNodes();
		ArrayList obj_initialization = currentNodes();
		currentNodes();
		ArrayList obj_name = currentNodes();

		LinkedList name = null;
		LinkedList initialization = null;

		TTkIdentifier obj_TIdentifier = (TTkIdentifier) obj_name.get(0);

		if (obj_TIdentifier != null) {
			if (name == null) 
				name = new LinkedList();
			name.add(obj_TIdentifier);
		}

		PLocationPrefix obj_PLocationPrefix = (PLocationPrefix) obj_location_prefix.get(0);

		LinkedList obj_LinkedList = (LinkedList) obj_initialization.get(0);
		if (obj_LinkedList != null) {
			if (initialization == null) {
				initialization = obj_LinkedList;
			} else {
				initialization.addAll(obj_LinkedList);
			}
		}

		PVariable PVari = null;

		PVari = new ADateVariable(name, null, obj_PLocationPrefix, initialization, null, null);
		if (name != null && name.size() > 0) {
			((ADateVariable) PVari).setPos(((TextNode) name.get(0)).getPos());
			((ADateVariable) PVari).setLine(((TextNode) name.get(0)).getLine());
		}

		if (name != null && name.size() > 0) {
			((ADateVariable) PVari).setPosEnd(((TextNode) name.get(name.size() - 1)).getPosEnd());
			((ADateVariable) PVari).setLineEnd(((TextNode) name.get(name.size() - 1)).getLineEnd());
		}
		if (!(obj_name.get(0) instanceof LinkedList)) {
			PVari.setPos(((TextNode) obj_name.get(0)).getPos());
			PVari.setLine(((TextNode) obj_name.get(0)).getLine());
		}
		if (!(obj_declaration.get(0) instanceof LinkedList)) {
			PVari.setPosEnd(((TextNode) obj_declaration.get(0)).getPosEnd());
			PVari.setLineEnd(((TextNode) obj_declaration.get(0)).getLineEnd());
		}
		nodeList.add(PVari);
		return nodeList;
	}

	/**
	 * Same shape and slot order as parseRealVariable2, producing an ATodVariable.
	 */
	ArrayList parseTodVariable() {
		ArrayList nodeList = new ArrayList();

		// pop the nodes of the reduced production
		ArrayList obj_declaration = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList obj_location_prefix = currentNodes();
		currentNodes();
		ArrayList obj_initialization = currentNodes();
		currentNodes();
		ArrayList obj_name = currentNodes();

		LinkedList name = null;
		LinkedList initialization = null;

		TTkIdentifier obj_TIdentifier = (TTkIdentifier) obj_name.get(0);
		if (obj_TIdentifier != null) {
			if (name == null)
				name = new LinkedList();
			name.add(obj_TIdentifier);
		}

		PLocationPrefix obj_PLocationPrefix = (PLocationPrefix) obj_location_prefix.get(0);

		{
			LinkedList obj_LinkedList = (LinkedList) obj_initialization.get(0);
			if (obj_LinkedList != null) {
				if (initialization == null) {
					initialization = obj_LinkedList;
				} else {
					initialization.addAll(obj_LinkedList);
				}
			}
		}

		PVariable PVari = null;

		PVari = new ATodVariable(name, null, obj_PLocationPrefix, initialization, null, null);
		if (name != null && name.size() > 0) {
			((ATodVariable) PVari).setPos(((TextNode) name.get(0)).getPos());
			((ATodVariable) PVari).setLine(((TextNode) name.get(0)).getLine());
		}

		if (name != null && name.size() > 0) {
			((ATodVariable) PVari).setPosEnd(((TextNode) name.get(name.size() - 1)).getPosEnd());
			((ATodVariable) PVari).setLineEnd(((TextNode) name.get(name.size() - 1)).getLineEnd());
		}
		if (!(obj_name.get(0) instanceof LinkedList)) {
			PVari.setPos(((TextNode) obj_name.get(0)).getPos());
			PVari.setLine(((TextNode) obj_name.get(0)).getLine());
		}
		if (!(obj_declaration.get(0) instanceof LinkedList)) {
			PVari.setPosEnd(((TextNode) obj_declaration.get(0)).getPosEnd());
			PVari.setLineEnd(((TextNode) obj_declaration.get(0)).getLineEnd());
		}
		nodeList.add(PVari);
		return nodeList;
	}

	/**
	 * Same shape and slot order as parseRealVariable2. It also yields an ATodVariable.
	 */
	ArrayList parseTimeOfDayVariable() {
		ArrayList nodeList = new ArrayList();

		// pop the nodes of the reduced production
		ArrayList obj_declaration = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList obj_location_prefix = currentNodes();
		currentNodes();
		ArrayList obj_initialization = currentNodes();
		currentNodes();
		ArrayList obj_name = currentNodes();

		LinkedList name = null;
		LinkedList initialization = null;

		TTkIdentifier obj_TIdentifier = (TTkIdentifier) obj_name.get(0);
		if (obj_TIdentifier != null) {
			if (name == null)
				name = new LinkedList();
			name.add(obj_TIdentifier);
		}

		PLocationPrefix obj_PLocationPrefix = (PLocationPrefix) obj_location_prefix.get(0);

		{
			LinkedList obj_LinkedList = (LinkedList) obj_initialization.get(0);
			if (obj_LinkedList != null) {
				if (initialization == null) {
					initialization = obj_LinkedList;
				} else {
					initialization.addAll(obj_LinkedList);
				}
			}
		}

		PVariable PVari = null;

		// This builds the same ATodVariable as parseTodVariable, so the tree does not record which
		// of the two reductions produced it.
		PVari = new ATodVariable(name, null, obj_PLocationPrefix, initialization, null, null);
		if (name != null && name.size() > 0) {
			((ATodVariable) PVari).setPos(((TextNode) name.get(0)).getPos());
			((ATodVariable) PVari).setLine(((TextNode) name.get(0)).getLine());
		}

		if (name != null && name.size() > 0) {
			((ATodVariable) PVari).setPosEnd(((TextNode) name.get(name.size() - 1)).getPosEnd());
			((ATodVariable) PVari).setLineEnd(((TextNode) name.get(name.size() - 1)).getLineEnd());
		}
		if (!(obj_name.get(0) instanceof LinkedList)) {
			PVari.setPos(((TextNode) obj_name.get(0)).getPos());
			PVari.setLine(((TextNode) obj_name.get(0)).getLine());
		}
		if (!(obj_declaration.get(0) instanceof LinkedList)) {
			PVari.setPosEnd(((TextNode) obj_declaration.get(0)).getPosEnd());
			PVari.setLineEnd(((TextNode) obj_declaration.get(0)).getLineEnd());
		}
		nodeList.add(PVari);
		return nodeList;
	}

	/**
	 * Same shape and slot order as parseRealVariable2, producing an ADateAndTimeVariable.
	 */
	ArrayList parseDateAndTimeVariable() {
		ArrayList nodeList = new ArrayList();

		// pop the nodes of the reduced production
		ArrayList obj_declaration = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList obj_location_prefix = currentNodes();
		currentNodes();
		ArrayList obj_initialization = currentNodes();
		currentNodes();
		ArrayList obj_name = currentNodes();

		LinkedList name = null;
		LinkedList initialization = null;

		TTkIdentifier obj_TIdentifier = (TTkIdentifier) obj_name.get(0);
		if (obj_TIdentifier != null) {
			if (name == null)
				name = new LinkedList();
			name.add(obj_TIdentifier);
		}

		PLocationPrefix obj_PLocationPrefix = (PLocationPrefix) obj_location_prefix.get(0);

		{
			LinkedList obj_LinkedList = (LinkedList) obj_initialization.get(0);
			if (obj_LinkedList != null) {
				if (initialization == null) {
					initialization = obj_LinkedList;
				} else {
					initialization.addAll(obj_LinkedList);
				}
			}
		}

		PVariable PVari = null;

		PVari = new ADateAndTimeVariable(name, null, obj_PLocationPrefix, initialization, null, null);
		if (name != null && name.size() > 0) {
			((ADateAndTimeVariable) PVari).setPos(((TextNode) name.get(0)).getPos());
			((ADateAndTimeVariable) PVari).setLine(((TextNode) name.get(0)).getLine());
		}

		if (name != null && name.size() > 0) {
			((ADateAndTimeVariable) PVari).setPosEnd(((TextNode) name.get(name.size() - 1)).getPosEnd());
			((ADateAndTimeVariable) PVari).setLineEnd(((TextNode) name.get(name.size() - 1)).getLineEnd());
		}
		if (!(obj_name.get(0) instanceof LinkedList)) {
			PVari.setPos(((TextNode) obj_name.get(0)).getPos());
			PVari.setLine(((TextNode) obj_name.get(0)).getLine());
		}
		if (!(obj_declaration.get(0) instanceof LinkedList)) {
			PVari.setPosEnd(((TextNode) obj_declaration.get(0)).getPosEnd());
			PVari.setLineEnd(((TextNode) obj_declaration.get(0)).getLineEnd());
		}
		nodeList.add(PVari);
		return nodeList;
	}

	/**
	 * Same shape and slot order as parseRealVariable2. It also yields an ADateAndTimeVariable.
	 */
	ArrayList parseDtVariable() {
		ArrayList nodeList = new ArrayList();

		// pop the nodes of the reduced production
		ArrayList obj_declaration = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList obj_location_prefix = currentNodes();
		currentNodes();
		ArrayList obj_initialization = currentNodes();
		currentNodes();
		ArrayList obj_name = currentNodes();

		LinkedList name = null;
		LinkedList initialization = null;

		TTkIdentifier obj_TIdentifier = (TTkIdentifier) obj_name.get(0);
		if (obj_TIdentifier != null) {
			if (name == null)
				name = new LinkedList();
			name.add(obj_TIdentifier);
		}

		PLocationPrefix obj_PLocationPrefix = (PLocationPrefix) obj_location_prefix.get(0);

		{
			LinkedList obj_LinkedList = (LinkedList) obj_initialization.get(0);
			if (obj_LinkedList != null) {
				if (initialization == null) {
					initialization = obj_LinkedList;
				} else {
					initialization.addAll(obj_LinkedList);
				}
			}
		}

		PVariable PVari = null;

		// This builds the same ADateAndTimeVariable as parseDateAndTimeVariable, so the tree does
		// not record which of the two reductions produced it.
		PVari = new ADateAndTimeVariable(name, null, obj_PLocationPrefix, initialization, null, null);
		if (name != null && name.size() > 0) {
			((ADateAndTimeVariable) PVari).setPos(((TextNode) name.get(0)).getPos());
			((ADateAndTimeVariable) PVari).setLine(((TextNode) name.get(0)).getLine());
		}

		if (name != null && name.size() > 0) {
			((ADateAndTimeVariable) PVari).setPosEnd(((TextNode) name.get(name.size() - 1)).getPosEnd());
			((ADateAndTimeVariable) PVari).setLineEnd(((TextNode) name.get(name.size() - 1)).getLineEnd());
		}
		if (!(obj_name.get(0) instanceof LinkedList)) {
			PVari.setPos(((TextNode) obj_name.get(0)).getPos());
			PVari.setLine(((TextNode) obj_name.get(0)).getLine());
		}
		if (!(obj_declaration.get(0) instanceof LinkedList)) {
			PVari.setPosEnd(((TextNode) obj_declaration.get(0)).getPosEnd());
			PVari.setLineEnd(((TextNode) obj_declaration.get(0)).getLineEnd());
		}
		nodeList.add(PVari);
		return nodeList;
	}

	/**
	 * Same shape and slot order as parseRealVariable2, producing an ATimeVariable.
	 */
	ArrayList parseTimeVariable() {
		ArrayList nodeList = new ArrayList();

		// pop the nodes of the reduced production
		ArrayList obj_declaration = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList obj_location_prefix = currentNodes();
		currentNodes();
		ArrayList obj_initialization = currentNodes();
		currentNodes();
		ArrayList obj_name = currentNodes();

		LinkedList name = null;
		LinkedList initialization = null;

		TTkIdentifier obj_TIdentifier = (TTkIdentifier) obj_name.get(0);
		if (obj_TIdentifier != null) {
			if (name == null)
				name = new LinkedList();
			name.add(obj_TIdentifier);
		}

		PLocationPrefix obj_PLocationPrefix = (PLocationPrefix) obj_location_prefix.get(0);

		{
			LinkedList obj_LinkedList = (LinkedList) obj_initialization.get(0);
			if (obj_LinkedList != null) {
				if (initialization == null) {
					initialization = obj_LinkedList;
				} else {
					initialization.addAll(obj_LinkedList);
				}
			}
		}

		PVariable PVari = null;

		PVari = new ATimeVariable(name, null, obj_PLocationPrefix, initialization, null, null);
		if (name != null && name.size() > 0) {
			((ATimeVariable) PVari).setPos(((TextNode) name.get(0)).getPos());
			((ATimeVariable) PVari).setLine(((TextNode) name.get(0)).getLine());
		}

		if (name != null && name.size() > 0) {
			((ATimeVariable) PVari).setPosEnd(((TextNode) name.get(name.size() - 1)).getPosEnd());
			((ATimeVariable) PVari).setLineEnd(((TextNode) name.get(name.size() - 1)).getLineEnd());
		}
		if (!(obj_name.get(0) instanceof LinkedList)) {
			PVari.setPos(((TextNode) obj_name.get(0)).getPos());
			PVari.setLine(((TextNode) obj_name.get(0)).getLine());
		}
		if (!(obj_declaration.get(0) instanceof LinkedList)) {
			PVari.setPosEnd(((TextNode) obj_declaration.get(0)).getPosEnd());
			PVari.setLineEnd(((TextNode) obj_declaration.get(0)).getLineEnd());
		}
		nodeList.add(PVari);
		return nodeList;
	}

	/**
	 * Like parseRealVariable2, but the second slot supplies a subrange spec, which is wrapped in
	 * an ASubrangeType and passed as the variable's type.
	 */
	ArrayList parseSubrangeVariable() {
		ArrayList nodeList = new ArrayList();

		// pop the nodes of the reduced production
		ArrayList obj_declaration = currentNodes();
		// Unlike the plain typed variables, the second list is kept here, because it carries the
		// subrange spec that becomes the variable's type.
		ArrayList obj_subrange_spec_init = currentNodes();
		currentNodes();
		ArrayList obj_location_prefix = currentNodes();
		currentNodes();
		ArrayList obj_initialization = currentNodes();
		currentNodes();
		ArrayList obj_name = currentNodes();

		LinkedList name = null;
		LinkedList initialization = null;

		TTkIdentifier obj_TIdentifier = (TTkIdentifier) obj_name.get(0);
		if (obj_TIdentifier != null) {
			if (name == null)
				name = new LinkedList();
			name.add(obj_TIdentifier);
		}

		PSubrangeSpecInit obj_subrange_spec_init1 = (PSubrangeSpecInit) obj_subrange_spec_init.get(0);
		ASubrangeType obj_subrange_spec;
		// The ASubrangeType wraps the spec init and takes its full span, so both nodes report the
		// same start and end. getPos is called on the spec init directly, so that slot must not be
		// null.
		obj_subrange_spec = new ASubrangeType(obj_subrange_spec_init1, null, null);
		((ASubrangeType) obj_subrange_spec).setPos(obj_subrange_spec_init1.getPos());
		((ASubrangeType) obj_subrange_spec).setLine(obj_subrange_spec_init1.getLine());
		((ASubrangeType) obj_subrange_spec).setPosEnd(obj_subrange_spec_init1.getPosEnd());
		((ASubrangeType) obj_subrange_spec).setLineEnd(obj_subrange_spec_init1.getLineEnd());

		PLocationPrefix obj_PLocationPrefix = (PLocationPrefix) obj_location_prefix.get(0);

		{
			LinkedList obj_LinkedList = (LinkedList) obj_initialization.get(0);
			if (obj_LinkedList != null) {
				if (initialization == null) {
					initialization = obj_LinkedList;
				} else {
					initialization.addAll(obj_LinkedList);
				}
			}
		}

		PVariable PVari = null;

		// The subrange type is passed in the second position, where the plain typed variables pass
		// no type node.
		PVari = new ASubrangeVariable(name, obj_subrange_spec, null, obj_PLocationPrefix, initialization,
				null, null);
		if (name != null && name.size() > 0) {
			((ASubrangeVariable) PVari).setPos(((TextNode) name.get(0)).getPos());
			((ASubrangeVariable) PVari).setLine(((TextNode) name.get(0)).getLine());
		}

		if (name != null && name.size() > 0) {
			((ASubrangeVariable) PVari).setPosEnd(((TextNode) name.get(name.size() - 1)).getPosEnd());
			((ASubrangeVariable) PVari).setLineEnd(((TextNode) name.get(name.size() - 1)).getLineEnd());
		}
		if (!(obj_name.get(0) instanceof LinkedList)) {
			PVari.setPos(((TextNode) obj_name.get(0)).getPos());
			PVari.setLine(((TextNode) obj_name.get(0)).getLine());
		}
		if (!(obj_declaration.get(0) instanceof LinkedList)) {
			PVari.setPosEnd(((TextNode) obj_declaration.get(0)).getPosEnd());
			PVari.setLineEnd(((TextNode) obj_declaration.get(0)).getLineEnd());
		}

		nodeList.add(PVari);
		return nodeList;
	}

	/**
	 * Like parseRealVariable2, but the second slot supplies the enum values, which are wrapped in
	 * an AEnumeratedType and passed as the variable's type.
	 */
	ArrayList parseEnumVariable() {
		ArrayList nodeList = new ArrayList();

		// pop the nodes of the reduced production
		ArrayList obj_declaration = currentNodes();
		// Unlike the plain typed variables, the second list is kept here, because it holds the
		// enum value list.
		ArrayList obj_enum = currentNodes();
		currentNodes();
		ArrayList obj_location_prefix = currentNodes();
		currentNodes();
		ArrayList obj_initialization = currentNodes();
		currentNodes();
		ArrayList obj_name = currentNodes();

		LinkedList name = null;
		LinkedList initialization = null;

		TTkIdentifier obj_TIdentifier = (TTkIdentifier) obj_name.get(0);
		if (obj_TIdentifier != null) {
			if (name == null)
				name = new LinkedList();
			name.add(obj_TIdentifier);
		}

		LinkedList enum_id = null;
		LinkedList obj_LinkedList1 = (LinkedList) obj_enum.get(0);
		if (obj_LinkedList1 != null) {
			if (enum_id == null) {
				// enum_id is still null, so the list from the enum slot is used directly and the
				// else branch never runs.
				enum_id = obj_LinkedList1;
			} else {
				enum_id.addAll(obj_LinkedList1);
			}
		}
		AEnumeratedType obj_enum_type;
		obj_enum_type = new AEnumeratedType(enum_id, null, null);
		// The enum type spans from the first to the last entry of enum_id. With three values, the
		// start comes from the first and the end from the third. Every entry is cast to TextNode.
		// A null or empty list leaves the span unset.
		if (enum_id != null && enum_id.size() > 0) {
			((AEnumeratedType) obj_enum_type).setPos(((TextNode) enum_id.get(0)).getPos());
			((AEnumeratedType) obj_enum_type).setLine(((TextNode) enum_id.get(0)).getLine());
		}

		if (enum_id != null && enum_id.size() > 0) {
			((AEnumeratedType) obj_enum_type).setPosEnd(((TextNode) enum_id.get(enum_id.size() - 1)).getPosEnd());
			((AEnumeratedType) obj_enum_type).setLineEnd(((TextNode) enum_id.get(enum_id.size() - 1)).getLineEnd());
		}

		PLocationPrefix obj_PLocationPrefix = (PLocationPrefix) obj_location_prefix.get(0);

		{
			LinkedList obj_LinkedList = (LinkedList) obj_initialization.get(0);
			if (obj_LinkedList != null) {
				if (initialization == null) {
					initialization = obj_LinkedList;
				} else {
					initialization.addAll(obj_LinkedList);
				}
			}
		}

		PVariable PVari = null;

		// The enum type is always created, even when enum_id is null, so the variable never gets a
		// null type argument from this method.
		PVari = new AEnumVariable(name, obj_enum_type, null, obj_PLocationPrefix, initialization, null,
				null);
		if (name != null && name.size() > 0) {
			((AEnumVariable) PVari).setPos(((TextNode) name.get(0)).getPos());
			((AEnumVariable) PVari).setLine(((TextNode) name.get(0)).getLine());
		}

		if (name != null && name.size() > 0) {
			((AEnumVariable) PVari).setPosEnd(((TextNode) name.get(name.size() - 1)).getPosEnd());
			((AEnumVariable) PVari).setLineEnd(((TextNode) name.get(name.size() - 1)).getLineEnd());
		}
		if (!(obj_name.get(0) instanceof LinkedList)) {
			PVari.setPos(((TextNode) obj_name.get(0)).getPos());
			PVari.setLine(((TextNode) obj_name.get(0)).getLine());
		}
		if (!(obj_declaration.get(0) instanceof LinkedList)) {
			PVari.setPosEnd(((TextNode) obj_declaration.get(0)).getPosEnd());
			PVari.setLineEnd(((TextNode) obj_declaration.get(0)).getLineEnd());
		}
		nodeList.add(PVari);
		return nodeList;
	}
}
