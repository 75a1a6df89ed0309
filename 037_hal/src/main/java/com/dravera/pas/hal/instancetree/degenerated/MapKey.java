/*
 * Cache key pairing an AST node with the expand-array and include-external flags, plus a readable
 * form for output.
 */
package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;



class MapKey {

    private TextNode _node;
    private boolean _expandArray;
    boolean _includeExternal;

    public MapKey(final DegeneratedInstanceTreeProxy instanceTreeBuilder, TextNode node, boolean isExpandedArray 
    		,boolean includeExternalVars ) {
        _node = node;
        _expandArray = isExpandedArray;
    	_includeExternal = includeExternalVars;
    }

    public TextNode getNode() {
        return _node;
    }
    
    public boolean getExpandarray() {
    	return  _expandArray;
    }
    public boolean getIncludeExternal() {
    	return _includeExternal;
    }
    
    /**
     * For a PElem whose name is found, the text starts with the name. It then lists the node's
     * simple class name and both flags.
     */
    public String toReadableString() {
    	StringBuilder str = new StringBuilder();
    	if(_node instanceof PElem) {
    		PouNameGetter nameGetter = new PouNameGetter();
    		_node.apply(nameGetter);
    		if(nameGetter.getName() != null) {
    			str.append("Node Name := ");
    			str.append(nameGetter.getName());
    			str.append(",");
    		} 
    	}
    	str.append(" NodeType := ");
    	// Keeps the text after the last dot of the canonical name, for example the simple class
    	// name of the node.
    	str.append(_node.getClass().getCanonicalName().substring(_node.getClass().getCanonicalName().lastIndexOf(".")+1));
    	str.append(", ExpandArray:= ");
    	str.append(_expandArray);
    	str.append(", incExternal:= ");
    	str.append(_includeExternal);
    			
    	
    	return str.toString();
    }
}
