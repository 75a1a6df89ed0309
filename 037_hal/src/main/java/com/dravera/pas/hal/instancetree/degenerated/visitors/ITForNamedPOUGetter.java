package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.platform.library.proxy.LibElement;
import com.dravera.pas.platform.library.proxy.Library;

/**
 * Resolves a POU name to its instance tree, looking in the project AST first and then in the
 * library.
 */
public class ITForNamedPOUGetter {
	
	private AstController _astCtlr = null;
	
	public ITForNamedPOUGetter() {
	}
	
	public ITForNamedPOUGetter(AstController astController) {
		this._astCtlr = astController;
	}
	/**
	 * Gets the instance tree for a Named Pou passed by name
	 */
	public IITNode getITForNamedPOU(String pouName){
		IITNode root = null;
		// A null or empty name returns null.
		if(pouName!= null && pouName.length()>0){
			NamedPouGetter getter = new NamedPouGetter(pouName);
			if(_astCtlr!=null){
				_astCtlr.getAstRoot().apply(getter);
				
				if(getter.getNamedPouAsElem() != null){
					root = _astCtlr.getDegeneratedInstanceTreeProxy().getITFor(getter.getNamedPouAsElem(), false, false);
				}
			}
			if(root == null){
				//try library
				LibElement libraryElement = Library.getInstance().getRootElement();
				// The library fallback uses its own controller, so later calls on this
				// object still search the project AST.
				AstController libCtlr = new AstController(libraryElement);
				IType type = libCtlr.getLibManager().getTypeFromLibraryByName(pouName);
				if(type != null){
					libCtlr.getAstRoot().apply(getter);
					if(getter.getNamedPouAsElem() != null){
						// The tree is built from the library type's node, and the getter's hit
						// serves only as a check.
						root = libCtlr.getDegeneratedInstanceTreeProxy().getITFor(type.getNode(), false, false);
					}
				}
			}
		}
		return root;
	}
}
