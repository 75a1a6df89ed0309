package com.dravera.ssp.compiler.frontend.model.ast.initializers;

/**
 * An initializer that holds one child initializer; adding a child sets it.
 */
public interface IHaveAChildInitializer extends IChildHandling {

	ABaseInitializer getInitializer();

	void setInitializer(ABaseInitializer initializer);

	@Override
	default void addChild(ABaseInitializer child) {
		setInitializer(child);
	}
}
