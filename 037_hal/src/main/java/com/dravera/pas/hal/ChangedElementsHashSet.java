/*
 * Keeps only changed text nodes and typed elements that do not belong to a library, checked
 * against the AST root of the given controller at each add; anything else is refused with false.
 */
package com.dravera.pas.hal;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.HashSet;

/**
 * @Class ChangedElementsHashSet
 * @Description class to store content element and iType elements
 *
 * @param <E> the element type
 */
public class ChangedElementsHashSet<E> extends HashSet<E> {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Read on every add, so the controller's current AST root decides what is accepted.
	 */
	private AstController astController = null;
	
	public ChangedElementsHashSet(AstController astController)
	{
		this.astController = astController;
	}
	
	@Override
	public boolean add(E elem)
	{
		if(elem instanceof TextNode)
		{
			if(!Utilities.isLibraryElement((TextNode)elem, astController.getAstRoot()))
			{
				return super.add(elem);								
			}
			else
				return false;
		}
		else if(elem instanceof IType)
		{
			// An IType without a node has nothing to check and is refused.
			if(((IType)elem).getNode() != null)
			{
				if(!Utilities.isLibraryElement(((IType)elem).getNode(), astController.getAstRoot()))
				{
					return super.add(elem);
				}
				else
					return false;
			}
			else
				return false;
		}
		// Any other element type is printed to standard output and not stored.
		System.out.println("ChangedElementsHashSet.java  add Wrong type Found  : " + elem.getClass().getCanonicalName());
		return false;
	}
}
