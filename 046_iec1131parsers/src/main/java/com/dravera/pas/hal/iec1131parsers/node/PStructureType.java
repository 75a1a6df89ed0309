/*
 * Structure type node that other nodes can point at through IType but that has no type link of its
 * own. It owns a name token and an optional list of element declarations. That list follows the
 * same null-means-empty rules as the section lists: set replaces it, add skips duplicates and
 * addAll appends. The typeRefs list records the references registered through addTypeRef.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class PStructureType extends TextNode implements IType {
	protected TTkIdentifier name;
	LinkedList<PStructElementDeclaration> structElementDeclarations = null;

	/**
	 * The loop walks a copy because, for the reference classes shown here, setType(null) calls
	 * back into delTypeRef and edits typeRefs.
	 */
	public void clearTypeRef() {
		if (typeRefs != null) {
			ArrayList<ITypeReference> refList = new ArrayList<ITypeReference>(
					typeRefs);
			for (Iterator<ITypeReference> it = refList.iterator(); it.hasNext();) {
				ITypeReference ref = it.next();
				ref.setType(null);
			}
			typeRefs = null;
		}
	}

	/**
	 * contains keeps each reference listed once even when addTypeRef is called repeatedly.
	 */
	public void addTypeRef(ITypeReference ref) {
		if (this.typeRefs == null) {
			this.typeRefs = new ArrayList<ITypeReference>();
		}
		if (!this.typeRefs.contains(ref)) {
			this.typeRefs.add(ref);
		}
	}

	public void delTypeRef(ITypeReference ref) {
		if (this.typeRefs != null) {
			this.typeRefs.remove(ref);
			if (this.typeRefs.isEmpty()) {
				this.typeRefs = null;
			}
		}
	}

	/**
	 * Null whenever no reference is registered.
	 */
	private ArrayList<ITypeReference> typeRefs = null;

	public ArrayList<ITypeReference> getTypeRef() {
		if (this.typeRefs == null) {
			return new ArrayList<ITypeReference>();
		}
		return this.typeRefs;
	}

	private String typeName;

	public String getTypeName() {
		return this.typeName;
	}

	public void setTypeName(String name) {
		this.typeName = name;
	}

	public TextNode getNode() {
		return this;
	}

	public TTkIdentifier getName() {
		return this.name;
	}

	public void setName(TTkIdentifier node) {
		if (this.name != null) {
			this.name.setParent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}
			node.setParent(this);
		}

		this.name = node;
	}

	public LinkedList<PStructElementDeclaration> getStructElementDeclaration() {
		return this.structElementDeclarations;
	}

	/**
	 * Old declarations are detached first, and the input is copied before clear() so that the
	 * node's own list can be passed back. A null or empty list leaves the field null, and
	 * getStructElementDeclaration then returns null.
	 */
	public void setStructElementDeclaration(List<PStructElementDeclaration> list) {
		if (this.structElementDeclarations != null) {
			for (final PStructElementDeclaration e : this.structElementDeclarations) {
				e.setParent(null);
			}
		}
		if ((list != null) && (list.size() > 0)) {
			List<PStructElementDeclaration> copy = new LinkedList<PStructElementDeclaration>(list);
			if (this.structElementDeclarations == null) {
				this.structElementDeclarations = new LinkedList<PStructElementDeclaration>();
			}
			this.structElementDeclarations.clear();
			this.structElementDeclarations.addAll(copy);

			for (PStructElementDeclaration e : this.structElementDeclarations) {
				if (e.parent() != null && e.parent() != this) {
					e.parent().removeChild(e);
				}
				e.setParent(this);
			}
		} else {
			this.structElementDeclarations = null;
		}
	}

	public void addStructElementDeclaration(PStructElementDeclaration e) {
		if (this.structElementDeclarations == null) {
			this.structElementDeclarations = new LinkedList<PStructElementDeclaration>();
		}
		if (!this.structElementDeclarations.contains(e)) {
			if (e.parent() != null) {
				e.parent().removeChild(e);
			}
			e.setParent(this);
			this.structElementDeclarations.add(e);
		}
	}

	/**
	 * A null collection is ignored, but an empty one creates an empty list. Appended items are not
	 * checked for duplicates, and only entries not already parented here are reparented.
	 */
	public void addAllStructElementDeclaration(
			Collection<? extends PStructElementDeclaration> list) {
		if (list != null) {
			if (this.structElementDeclarations == null) {
				this.structElementDeclarations = new LinkedList<PStructElementDeclaration>();
			}
			this.structElementDeclarations.addAll(list);

			for (PStructElementDeclaration e : this.structElementDeclarations) {
				if (e.parent() != this) {
					if (e.parent() != null) {
						e.parent().removeChild(e);
					}
					e.setParent(this);
				}
			}
		}
	}
}
