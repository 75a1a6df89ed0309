/*
 * Base for graph nodes holding a name, type strings, filter lists, writable attribute names and a
 * list of child entries. init turns the writable attribute names into a bitmask through a static
 * name table and looks up an ignored-type bit by the lower-cased node type. Both masks read -1
 * until init runs, so writable attributes and node type must be set before it. Filter lists and
 * the writable set are created on first get, so those getters never return null. Transient fields
 * are skipped by Java serialization and by Gson's default settings.
 */
package com.dravera.pas.services.core.logic.graph.model.impl;

import com.dravera.pas.services.core.logic.graph.model.IEdgeNode;
import com.dravera.pas.services.core.logic.graph.model.INode;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class Node implements INode {

	private boolean draggable = true;

	/**
	 * Each entry pairs a child node with the edge leading to it; the edge may be null, as
	 * ArrayTypeNode adds it.
	 */
	private transient List<AbstractMap.SimpleEntry<INode, IEdgeNode>> _children = new ArrayList<>();

	/**
	 * Filled on the first getNameLowerCase and never cleared, so a later setName does not change
	 * it.
	 */
	private transient String _nameLowerCase = null;

	/**
	 * -1 means init has not run; after init both masks are 0 or higher.
	 */
	private transient int _writableMask = -1;

	private transient int _ignoredMask = -1;

	@Override
	public List<AbstractMap.SimpleEntry<INode, IEdgeNode>> getChildren() {
		return _children;
	}

	@Override
	public void init() {
		_writableMask = 0;
		_ignoredMask = 0;
		// An empty set yields only RW_MASK_notset, which tells "no attributes" apart from "only
		// unknown attributes", which leave the mask 0.
		if(!getWritableAttributes().isEmpty()) {
			for(String attr : getWritableAttributes()) {
				// Names match exactly, case included, and unknown names add no bit; example:
				// {"fsresource", "symbolclass"} gives 0x1 | 0x20 = 0x21.
				Integer m = _attributeMaskMap.get(attr);
				if(null != m) {
					_writableMask |= _attributeMaskMap.get(attr);
				}
			}
		} else {
			_writableMask = RW_MASK_notset;
		}
		// The lower-cased node type is looked up, so "Task" gives 0x2; a null or unlisted type
		// leaves the mask 0.
		if(getNodeType() != null && _ignoredTypes.containsKey(getNodeType().toLowerCase())) {
			_ignoredMask = _ignoredTypes.get(getNodeType().toLowerCase());
		}
	}

	/**
	 * Each constant is a distinct bit so they combine with |; they are declared before the static
	 * block so they already hold their values when it copies them into the maps.
	 */
	public static int RW_MASK_fsresource = 0x1;
	public static int RW_MASK_iec61131 = 0x2;
	public static int RW_MASK_locationtype = 0x4;
	public static int RW_MASK_globalroot = 0x8;
	public static int RW_MASK_no_symbolclass = 0x10;
	public static int RW_MASK_symbolclass = 0x20;
	public static int RW_MASK_notstconnectionpoint = 0x40;
	public static int RW_MASK_stconnectionpoint = 0x80;
	public static int RW_MASK_notset = 0x100;

	/**
	 * Bits for the node types listed in _ignoredTypes; init gives a node at most one of them.
	 */
	public static int IGNORED_MASK_project = 0x1;
	public static int IGNORED_MASK_task = 0x2;
	public static int IGNORED_MASK_device = 0x4;
	public static int IGNORED_MASK_iec61131 = 0x8;
	public static int IGNORED_MASK_multi = 0x10;
	public static int IGNORED_MASK_fsresource = 0x20;
	public static int IGNORED_MASK_stresource = 0x40;
	public static int IGNORED_MASK_net = 0x80;

	/**
	 * Static and shared by all nodes; filled once in the static block and only read afterwards.
	 */
	private static transient Map<String, Integer> _attributeMaskMap = new HashMap<>();
	private static transient Map<String, Integer> _ignoredTypes = new HashMap<>();

	static {
		_attributeMaskMap.put("fsresource", RW_MASK_fsresource);
		_attributeMaskMap.put("iec61131", RW_MASK_iec61131);
		_attributeMaskMap.put("locationtype", RW_MASK_locationtype);
		_attributeMaskMap.put("globalroot", RW_MASK_globalroot);
		_attributeMaskMap.put("no_symbolclass", RW_MASK_no_symbolclass);
		_attributeMaskMap.put("symbolclass", RW_MASK_symbolclass);
		_attributeMaskMap.put("notstconnectionpoint", RW_MASK_notstconnectionpoint);
		_attributeMaskMap.put("stconnectionpoint", RW_MASK_stconnectionpoint);
		
		_ignoredTypes.put("project", IGNORED_MASK_project);
		_ignoredTypes.put("task", IGNORED_MASK_task);
		_ignoredTypes.put("device", IGNORED_MASK_device);
		_ignoredTypes.put("iec61131", IGNORED_MASK_iec61131);
		_ignoredTypes.put("multi", IGNORED_MASK_multi);
		_ignoredTypes.put("fsresource", IGNORED_MASK_fsresource);
		_ignoredTypes.put("stresource", IGNORED_MASK_stresource);
		_ignoredTypes.put("net", IGNORED_MASK_net);
	}

	@Override
	public String getNodeType() {
		return nodeType;
	}

	@Override
	public void setNodeType(String newNodeType) {
		nodeType = newNodeType;
	}

	private String nodeType = null;

	protected Set<String> writable = null;

	protected static final String TYPE_EDEFAULT = null;

	protected String type = TYPE_EDEFAULT;

	protected Node() {
		super();
		// type becomes the runtime class's simple name, such as "VariableNode" for a variable
		// node.
		this.type = getClass().getSimpleName();
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getNameLowerCase() {
		if(_nameLowerCase == null) {
			// getName must be non-null on the first call, or toLowerCase throws
			// NullPointerException.
			_nameLowerCase = getName().toLowerCase();
		}
		return _nameLowerCase;
	}

	@Override
	public void setName(String newName) {
		name = newName;
	}

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected List<String> filters;
	protected List<String> displayNamefilters;
	protected List<String> permissionFilters;

	private boolean _accessible = true;

	@Override
	public List<String> getFilters() {
		if(null == filters) {
			filters = new ArrayList<>();
		}
		return filters;
	}

	@Override
	public List<String> getDisplayNameFilters() {
		if(null == displayNamefilters) {
			displayNamefilters = new ArrayList<>();
		}
		return displayNamefilters;
	}

	@Override
	public List<String> getPermissionFilters() {
		if(null == permissionFilters) {
			permissionFilters = new ArrayList<>();
		}
		return permissionFilters;
	}

	@Override
	public Set<String> getWritableAttributes() {
		if(writable == null) {
			writable = new HashSet<>();
		}
		return writable;
	}

	@Override
	public int getWritableAttributesMask() {
		return _writableMask;
	}

	@Override
	public int getIgnoredMask() {
		return _ignoredMask;
	}

	@Override
	public String formatName(String formatter) {
		// Replaces every "<name>" with the name; a formatter without the placeholder comes back
		// unchanged, and a null name or formatter throws NullPointerException.
		return formatter.replace("<name>", name);
	}

	@Override
	public boolean isDraggable() {
		return draggable;
	}

	@Override
	public void setDraggable(boolean draggable) {
		this.draggable = draggable;
	}

	@Override
	public String toString() {
		// Includes only name and nodeType; subclasses such as VariableNode append more.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		result.append(" (nodeType: ");
		result.append(nodeType);
		result.append(')');
		return result.toString();
	}

	@Override
	public boolean getAccessible() {
		return _accessible;
	}

	@Override
	public void setAccessible(boolean accessible) {
		_accessible = accessible;
	}

	@Override
	public int compareTo(INode other) {
		// Every pair of nodes compares as equal, so a stable sort keeps nodes in their current
		// order.
		return 0;
	}

	/**
	 * Stays -1 until setNodeIndex is called.
	 */
	private long _nodeIndex = -1;

	@Override
	public long getNodeIndex() {
		return _nodeIndex;
	}

	@Override
	public void setNodeIndex(long value) {
		_nodeIndex = value;
	}

	@Override
	public String getDomainType() {
		return _domainType;
	}

	@Override
	public void setDomainType(String value) {
		_domainType = value;
	}

	private String _domainType;
}
