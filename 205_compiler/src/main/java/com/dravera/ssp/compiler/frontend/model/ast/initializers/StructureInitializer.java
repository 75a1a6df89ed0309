/*
 * Holds a structure's member initializers, keyed by lower-cased member name in the order they were
 * first added, so lookups ignore case. addChild accepts only StructureElementInitializer nodes and
 * logs anything else. A repeated member name replaces the earlier entry but keeps its original
 * position in the map. clone rebuilds the map from deep copies of each member.
 */
package com.dravera.ssp.compiler.frontend.model.ast.initializers;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

import java.util.Collection;
import java.util.LinkedHashMap;

import org.apache.log4j.Logger;

public class StructureInitializer extends ABaseInitializer {
	private static final Logger logger = Logger.getLogger(StructureInitializer.class);
	
	private final LinkedHashMap<String, StructureElementInitializer> elementInitializers;
	
	public StructureInitializer() {
		super();
		this.elementInitializers = new LinkedHashMap<String, StructureElementInitializer>();
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
	    if(walker instanceof IAstBaseWalker) {
	        ((IAstBaseWalker) walker).traverseStructureInitializer(this);
	    }	
	}
	
	/**
	 * Returns false when a member with the same name, ignoring case, was already present. The new
	 * initializer then replaces it, so "a" followed by "A" leaves one entry. Requires a non-null
	 * element name.
	 */
	public boolean addElementInitializer(StructureElementInitializer initializer) {
		boolean isNewElment = true;
		if(elementInitializers.put(initializer.getElementName().toLowerCase(), initializer) != null) {
			isNewElment = false;
		}
		
		return isNewElment;
	}
	
	public Collection<StructureElementInitializer> getElementInitializers() {
		return elementInitializers.values();
	}
	
	public String toString() {
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("[StructureInitializer]\n");
		strBuffer.append(this.getClass().toString() + "\n");
		
		SourceLocation srcLocation = this.getLocation();
		if(srcLocation != null ) {
			strBuffer.append(srcLocation.toString());
		} else {
			strBuffer.append("[No source location available]");
		}	
		
		return strBuffer.toString();
	}

	@Override
	public void addChild(ABaseInitializer node) {
		// The boolean from addElementInitializer is discarded, so a duplicate member added here
		// replaces the earlier one without any log.
		if(node instanceof StructureElementInitializer) {
			addElementInitializer((StructureElementInitializer)node) ;
		} else {
			logger.error("addChild(ABaseInitializer) - [Internal error] trying to add a non StructureElementInitializer", null);
		}
	}
	
	/**
	 * Lower-cases the identifier to match the stored keys. Returns null when no such member
	 * exists.
	 */
	public StructureElementInitializer lookupElement(String identifier) {
		StructureElementInitializer initializer = elementInitializers.get(identifier.toLowerCase());
		
		return initializer;
	}
	
	public StructureInitializer clone() throws CloneNotSupportedException {
		StructureElementInitializer clonedElement = null;
		
		StructureInitializer copy = new StructureInitializer();
		
		for(StructureElementInitializer element : elementInitializers.values()) {
			clonedElement = null;
			if(element != null) {
				clonedElement = element.clone();
			}
			copy.elementInitializers.put(clonedElement.getElementName().toLowerCase(), clonedElement);
		}
		
		return copy;
	}
}
