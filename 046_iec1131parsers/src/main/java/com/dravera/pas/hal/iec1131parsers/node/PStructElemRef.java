/*
 * Node naming a structure element that can point at a type but is not itself a type. setType moves
 * its registration from the old type's reference list to the new one's, and the name token is an
 * owned child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;

public abstract class PStructElemRef extends TextNode implements ITypeReference {
	protected TTkIdentifier name;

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
}
