/*
 * Points a parse-tree text node at the IType it refers to; the target can be reassigned.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;

public interface ITypeReference {
	
	public abstract IType getType();

	
	public abstract void setType(IType type);

	
	public abstract TextNode getNode();

}
