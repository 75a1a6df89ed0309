/*
 * Visitor that is called back both for single elements and for a whole network runtime.
 */
package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.ecore.EObject;

public interface IRuntimeElementVisitor extends EObject {
	void visit(Element element);
	
	void visitRuntime(NetworkRuntime runtime);
}
