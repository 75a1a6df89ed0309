/*
 * Lets a caller attach a child initializer and marks implementers as Cloneable.
 */
package com.dravera.ssp.compiler.frontend.model.ast.initializers;

public interface IChildHandling extends Cloneable {
	public void addChild(ABaseInitializer node);
}
