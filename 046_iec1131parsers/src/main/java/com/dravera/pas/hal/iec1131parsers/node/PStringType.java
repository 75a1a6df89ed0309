/*
 * Declaration node for a string type with a name, a default length integer token and an initial
 * value constant, all owned as children. It is both a type that references register with and a
 * reference to another type. setType unregisters this node from the old target before registering
 * it with the new one, and the target's typeRefs list holds the reverse side of that link.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class PStringType extends TextNode implements IType, ITypeReference {
	protected TTkIdentifier _name_;
	protected TTkInteger _defaultLen_;
	protected PConstant _initialValue_;

	private IType type;

	public IType getType() {
		return type;
	}

	public void setType(IType type) {
		if (this.type != null) {
			this.type.delTypeRef(this);
		}
		this.type = type;
		if (this.type != null) {
			this.type.addTypeRef(this);
		}
	}

	/**
	 * Iterates over a copy because, for the reference classes shown here, setType(null) calls back
	 * into delTypeRef, which edits typeRefs.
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

	public void addTypeRef(ITypeReference ref) {
		if (this.typeRefs == null) {
			this.typeRefs = new ArrayList<ITypeReference>();
		}
		if (!this.typeRefs.contains(ref)) {
			this.typeRefs.add(ref);
		}
	}

	/**
	 * Removing the last reference resets typeRefs to null, the same state as a node that was never
	 * referenced; getTypeRef reports that state as a new empty list.
	 */
	public void delTypeRef(ITypeReference ref) {
		if (this.typeRefs != null) {
			this.typeRefs.remove(ref);
			if (this.typeRefs.isEmpty()) {
				this.typeRefs = null;
			}
		}
	}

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
		return this._name_;
	}

	public void setName(TTkIdentifier node) {
		if (this._name_ != null) {
			this._name_.setParent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}
			node.setParent(this);
		}

		this._name_ = node;
	}

	public TTkInteger getDefaultLen() {
		return this._defaultLen_;
	}

	/**
	 * Uses the same detach-then-reparent steps as the other child setters: the old length token
	 * loses its parent, and the new one is removed from its former parent first.
	 */
	public void setDefaultLen(TTkInteger node) {
		if (this._defaultLen_ != null) {
			this._defaultLen_.setParent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}
			node.setParent(this);
		}

		this._defaultLen_ = node;
	}

	public PConstant getInitialValue() {
		return this._initialValue_;
	}

	public void setInitialValue(PConstant node) {
		if (this._initialValue_ != null) {
			this._initialValue_.setParent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}
			node.setParent(this);
		}

		this._initialValue_ = node;
	}
}
