package com.dravera.ssp.compiler.frontend.interfaces;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The software configuration of a project: its global variables, resources and instance initializations.
 */
public interface ISoftwareConfig extends IAstNode {

	IGlobalSymbolTable getGlobalSymbolTable();

	LinkedList<IInstanceInitializer> getInstanceInitializations();

	String getName();

	Collection<IResourceDeclaration> getResourceDeclarations();

	IResourceDeclaration lookupResource(String resourceName);

	void addInstanceInitialization(IInstanceInitializer initialization);

	void setName(String name);
}
