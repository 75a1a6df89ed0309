/*
 * Keeps an ordered list of child initializers for an array and counts how many array elements they
 * fill. getInitializedElements recurses into nested array and repeat initializers, and clone
 * builds a deep copy by cloning each child in turn.
 */
package com.dravera.ssp.compiler.frontend.model.ast.initializers;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

import java.util.Vector;

public class ArrayInitializer extends ABaseInitializer {
	private final Vector<ABaseInitializer> elements;
		
	public ArrayInitializer() {
		super();
		this.elements = new Vector<ABaseInitializer>();
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
	    if(walker instanceof IAstBaseWalker) {
	        ((IAstBaseWalker) walker).traverseArrayInitializer(this);
	    }
	}
	
	public void addChild(ABaseInitializer child) {
		addBaseInitializer(child);
	}
	
	public void addBaseInitializer(ABaseInitializer initializer) {
		elements.add(initializer);
	}
	
	public Vector<ABaseInitializer> getElements() {
		return elements;
	}

	/**
	 * A nested array adds its own count. A repeat adds its count, or the nested array's count
	 * times the repeat count. Anything else adds one. Example: children 1, a repeat of 3 around a
	 * two-element array, then 5 give 1 + 6 + 1 = 8.
	 */
	public long getInitializedElements() {
		long counter = 0;
		for(ABaseInitializer child : elements) {
			if(child instanceof ArrayInitializer) {
				ArrayInitializer aChild = (ArrayInitializer)child;
				counter += aChild.getInitializedElements();
			} else if(child instanceof RepeatInitializer) {
				RepeatInitializer aChild = (RepeatInitializer)child;
				long repeatCount = aChild.getRepeatCount();
				if(aChild.getBaseInitializer() instanceof ArrayInitializer) {
					// multiply initialized elements of ArrayInitializer by repeat count
					counter += (((ArrayInitializer)aChild.getBaseInitializer()).getInitializedElements()*repeatCount);
				} else {
					counter += repeatCount;
				}
			} else {
				counter++;
			}
		}
		return counter;
	}

	@Override
	public ArrayInitializer clone() throws CloneNotSupportedException {
		ABaseInitializer clonedElement = null;
		
		ArrayInitializer copy = new ArrayInitializer();
		
		for(ABaseInitializer element : elements) {
			clonedElement = null;
			if(element != null) {
				clonedElement = element.clone();
			}
			// A null element is kept as null, so positions in the copy match the original.
			copy.elements.add(clonedElement);
		}
		
		return copy;
	}
}
