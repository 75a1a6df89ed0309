/*
 * Abstract syntax-tree node that holds a variable section and a code section. It is both a type
 * that other nodes can point at and a reference that can point at another type. Type links are
 * kept two-way: setType unregisters this node from its old type and registers it with the new one,
 * while addTypeRef, delTypeRef and clearTypeRef maintain the reverse list of nodes that point
 * here. The section setters reparent the given node under this one.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class PPou extends TextNode implements IType, ITypeReference {
	protected PSection _varSection_;
	protected PSection _codeSection_;

	/**
	 * Outgoing type link; change it only through setType so that the target's reverse list stays
	 * in step.
	 */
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
	 * For the reference classes shown alongside, setType(null) calls back into delTypeRef on this
	 * node and edits typeRefs, so the loop walks a copy instead of the live list.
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

	/**
	 * Returns null unless the var section is an AVarSection that carries a name.
	 */
	public TTkIdentifier getName() {
		if ((getVarSection() != null)
				&& (getVarSection() instanceof AVarSection)
				&& (((AVarSection) getVarSection()).getName() != null)) {
			return ((AVarSection) getVarSection()).getName();
		}
		return null;
	}

	public PSection getVarSection() {
		return this._varSection_;
	}

	public void setVarSection(PSection node) {
		if (this._varSection_ != null) {
			this._varSection_.setParent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}
			node.setParent(this);
		}

		this._varSection_ = node;
	}

	public PSection getCodeSection() {
		return this._codeSection_;
	}

	public void setCodeSection(PSection node) {
		if (this._codeSection_ != null) {
			this._codeSection_.setParent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}
			node.setParent(this);
		}

		this._codeSection_ = node;
	}
}
