/*
 * Answers each ladder-type question by running the model switch visitor over the object and
 * reading the matching flag, and answers false for null.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.graphgen;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.LDTypeRecogniserVisitor;

import org.eclipse.emf.ecore.EObject;

/**
 * Utility to recognise types in the ladder diagram.
 *
 * @param <T> dummy type parameter.
 */
public class LDTypeRecogniser<T> implements ILDTypeRecogniser{
	
	private LDTypeRecogniserVisitor<EObject> visitor;

	public LDTypeRecogniser() {
		visitor = new LDTypeRecogniserVisitor<EObject>();
	}
	
	/**
	 * Every query resets the one shared visitor before dispatching, so flags from an earlier
	 * object never leak into the answer. Reset, doSwitch and read must stay in that order, and one
	 * instance must not serve concurrent calls.
	 */
	public boolean isPR(EObject obj) {
		if(obj==null) return false;
		visitor.reset();;
		visitor.doSwitch(obj);
		return visitor.isPR();
	}

	public boolean isGR(EObject obj) {
		if(obj==null) return false;
		visitor.reset();
		visitor.doSwitch(obj);
		return visitor.isGR();
	}
	
	public boolean isCoilType(EObject obj) {
		if(obj==null) return false;
		visitor.reset();;
		visitor.doSwitch(obj);
		return visitor.isCoilType();
	}
	
	public boolean isContactType(EObject obj) {
		if(obj==null) return false;
		visitor.reset();;
		visitor.doSwitch(obj);
		return visitor.isContactType();
	}
	
	public boolean isCmpOpType(EObject obj) {
		if(obj==null) return false;
		visitor.reset();;
		visitor.doSwitch(obj);
		return visitor.isCmpOpType();
	}

	@Override
	public boolean isCallType(EObject obj) {
		if(obj==null) return false;
		visitor.reset();
		visitor.doSwitch(obj);
		return visitor.isCallType();
	}
	
	@Override
	public boolean isJmpType(EObject obj) {
		if(obj==null) return false;
		visitor.reset();
		visitor.doSwitch(obj);
		return visitor.isJmpType();
	}
	
	@Override
	public boolean isRetType(EObject obj) {
		if(obj==null) return false;
		visitor.reset();
		visitor.doSwitch(obj);
		return visitor.isRetType();
	}
}
