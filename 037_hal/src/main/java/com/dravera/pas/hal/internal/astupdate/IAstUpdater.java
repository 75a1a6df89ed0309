package com.dravera.pas.hal.internal.astupdate;

import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.Start;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Gives operations applicable to an abstract syntax tree. The AST tree is typically represented
 * by a PAspect tree, see the PAspect class in the IEC 1131 parser component.
 */
public interface IAstUpdater 
{
    /**
     * Replaces subtrees in the AST represented by the PAspect with the given parsed code.
     * 
     * @param nameListsMap A map with key the id of an element; and the value, a list of Start 
     * objects, one object for each parsed snippet of code.
     * @return The updated AST as a PAspect object, or null if updating fails.
     */
	public PAspect replaceSubtree(Map<String,ArrayList<Start>> nameListsMap);
	
	/**
     * Removes PElem elements from the AST represented by the PAspect.
     * 
     * @param elemIds Id's of elements to remove; possibly including alternative pre-/post-fixed id's
     * @return The updated AST as a PAspect object, or null if deletion fails.
     */
	public PAspect delete(Collection<String> elemIds);
}
