package com.dravera.pas.hal.iec1131parsers.extensions;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

/**
 * A type declaration node together with the references that point at it.
 */
public interface IType  {
	
	public abstract String getTypeName();

	public abstract void setTypeName(String name);
	
	/**
	 * Clears the types in the ArrayList of types, can be used to prepare
	 * the type data for new type data.
	 */
	public abstract void clearTypeRef();

	
	public abstract void addTypeRef(ITypeReference ref);


	public abstract void delTypeRef(ITypeReference ref);
	

	public abstract ArrayList<ITypeReference> getTypeRef();
	

	public abstract TextNode getNode();
	

	/**
	 * Hands this type to the recogniser so the caller can branch on the concrete node class
	 * without instanceof.
	 */
	public abstract void recogniseType(IASTTypesRecogniser r);

}
