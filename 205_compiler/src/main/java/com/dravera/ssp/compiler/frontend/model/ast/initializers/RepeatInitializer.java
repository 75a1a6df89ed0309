/*
 * Wraps one initializer repeated a number of times. The repeated child is set through addChild or
 * setBaseInitializer, and ArrayInitializer multiplies by repeatCount when counting elements. clone
 * copies the count and deep-clones the child if one is present.
 */
package com.dravera.ssp.compiler.frontend.model.ast.initializers;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

public class RepeatInitializer extends ABaseInitializer {
	
	private ABaseInitializer baseInitializer;
	/**
	 * Stays 0 until setRepeatCount is called, and then the repeat adds no elements to an array's
	 * count.
	 */
	private long repeatCount;
	
	@Override
	public void acceptWalker(IAstWalker walker) {
	    if(walker instanceof IAstBaseWalker) {
	        ((IAstBaseWalker) walker).traverseRepeatInitializer(this);
	    }		
	}
	
	public ABaseInitializer getBaseInitializer() {
		return baseInitializer;
	}
	
	public void addChild(ABaseInitializer child) {
		setBaseInitializer(child);
	}
	
	public void setBaseInitializer(ABaseInitializer initializer) {
		this.baseInitializer = initializer;
	}
	
	public long getRepeatCount() {
		return repeatCount;
	}

	public void setRepeatCount(long repeatCount) {
		this.repeatCount = repeatCount;
	}

	@Override
	public RepeatInitializer clone() throws CloneNotSupportedException {
		ABaseInitializer clonedChild = null;
		
		RepeatInitializer copy = new RepeatInitializer();
		
		if(baseInitializer != null) {
			copy.baseInitializer = this.baseInitializer.clone();
		}
		copy.repeatCount = this.repeatCount;
		
		return copy;
	}
}
