/*
 * Base implementation of IType that keeps the list of type references registered to it and
 * supplies neutral defaults: the class simple name as text, no AST node, and no structure element
 * references.
 */
package com.dravera.pas.hal.types;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

public abstract class AType implements IType
{
	/**
	 * Filled through addTypeRef; ArrayList accepts duplicates, and delTypeRef removes only the
	 * first equal entry.
	 */
	private ArrayList<ITypeReference>	_typeRef	= new ArrayList<ITypeReference>();

	public String toString()
	{
		return this.getClass().getSimpleName();
	}

	public void addTypeRef(ITypeReference typeRef)
	{
		this._typeRef.add(typeRef);
	}

	public void delTypeRef(ITypeReference typeRef)
	{
		this._typeRef.remove(typeRef);
	}

	public TextNode getNode()
	{
		return null;
	}

	/**
	 * @return the _typeRef
	 */
	public ArrayList<ITypeReference> getTypeRef()
	{
		return _typeRef;
	}

	public void clearTypeRef()
	{
		// Loops over a copy, so removals from _typeRef triggered by setType cannot disturb the
		// iteration; the list itself is not emptied here.
		ArrayList<ITypeReference> references = new ArrayList<ITypeReference>(_typeRef);
		for (ITypeReference reference : references)
		{
			reference.setType(null);
		}
	}

	/**
	 * Returns the structure reference list of the type; this base
	 * implementation returns an empty list
	 *
	 * @return list of PStructElemRef
	 */
	public ArrayList<PStructElemRef> getStructElemRefs()
	{
		// A new empty list on every call, so anything a caller adds to it is not kept by the type.
		return new ArrayList<PStructElemRef>();
	}

	public void setStructElemRefs(ArrayList<PStructElemRef> structElemRefs)
	{

	}

	public void addStructElemRefs(PStructElemRef structElemRef)
	{

	}

	public void removeStructElemRefs(PStructElemRef structElemRef)
	{

	}
}
