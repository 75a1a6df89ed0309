/*
 * Leaf initializer holding one Number, visited by walkers through traverseInitializerValue. It
 * takes no children, so addChild only logs an internal error. clone shares the same Number
 * reference in the copy.
 */
package com.dravera.ssp.compiler.frontend.model.ast.initializers;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

import org.apache.log4j.Logger;

public class InitializerValue extends ABaseInitializer {
	
	private static final Logger logger2 = Logger.getLogger(InitializerValue.class);
	
	Number value = null;
	
	/**
	 * Private no-argument constructor, used by clone. The value stays null until it is assigned.
	 */
	private InitializerValue() {
		super();
	}

	public InitializerValue(Number value) {
		super();
		this.value = value;
	}

	/**
	 * @param value the value to set
	 */
	public void setValue(Number value) {
		this.value = value;
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
	    if(walker instanceof IAstBaseWalker) {
	        ((IAstBaseWalker) walker).traverseInitializerValue(this);
	    }		
	}
	
	public void addChild(ABaseInitializer child) {
		/** This node may only be the leaf. So dont try to add a child */
		logger2.error("addChild(ABaseInitializer) - [Internal error] addChild not implemented by InitializerValue class", null);
	}

	/**
	 * @return the value
	 */
	public Number getValueObject() {
		return value;
	}
	
	/**
	 * Declares no checked exception, unlike the base, since building this copy cannot fail.
	 */
	public InitializerValue clone() {
		InitializerValue copy = new InitializerValue();
		if(this.value != null) {
			copy.value = this.value;
		}
		
		return copy;
	}
	
	@Override
	public String toString() {
		StringBuffer strBuffer = new StringBuffer();
		// A null value appends the text "null" through StringBuffer.append.
		strBuffer.append(value);
		return strBuffer.toString();
	}
}
