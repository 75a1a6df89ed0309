/*
 * Predicates that classify an EMF model object as a ladder element kind; the implementation in
 * this package answers false for null.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.graphgen;

import org.eclipse.emf.ecore.EObject;

public interface ILDTypeRecogniser {
	public boolean isPR(EObject obj);
	public boolean isGR(EObject obj);
	public boolean isCoilType(EObject obj);
	public boolean isContactType(EObject obj);
	public boolean isCmpOpType(EObject obj);
	public boolean isCallType(EObject obj);
	public boolean isJmpType(EObject obj);
	public boolean isRetType(EObject obj);
}
