/*
 * Gives IValuesVisitor a concrete base in which every visit method passes its node, typed as
 * AValue, to defaultVisit, and defaultVisit does nothing. A subclass can override defaultVisit to
 * treat all value types alike, or override single visit methods for particular types.
 * DepthFirstValuesVisitor builds on this: each of its visit methods calls the matching super
 * method first, so defaultVisit runs before that node's in-hook.
 */
package com.dravera.pas.hal.debug.adapter.model.values.visitor;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.ByteValue;
import com.dravera.pas.hal.debug.adapter.model.values.ContainerValue;
import com.dravera.pas.hal.debug.adapter.model.values.DIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.DWordValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateValue;
import com.dravera.pas.hal.debug.adapter.model.values.IntValue;
import com.dravera.pas.hal.debug.adapter.model.values.LIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.LRealValue;
import com.dravera.pas.hal.debug.adapter.model.values.LWordValue;
import com.dravera.pas.hal.debug.adapter.model.values.RealValue;
import com.dravera.pas.hal.debug.adapter.model.values.SIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.StringValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.UIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.ULIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.USIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.UndefinedValue;
import com.dravera.pas.hal.debug.adapter.model.values.WStringValue;
import com.dravera.pas.hal.debug.adapter.model.values.WordValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;

/**
 * Not abstract, so a plain instance can be applied to any node with no effect.
 */
public class ValuesVisitor implements IValuesVisitor {

	/**
	 * Each visit method below passes the node unchanged to defaultVisit, and none of them reads
	 * the node's content.
	 */
	@Override
	public void visitBoolValue(BoolValue node_p) {
		defaultVisit(node_p);
			
	}

	@Override
	public void visitByteValue(ByteValue node_p) {
		defaultVisit(node_p);
			
	}

	/**
	 * Does not descend into the container's variables, so only the container itself reaches
	 * defaultVisit. The walk over children is done in DepthFirstValuesVisitor.visitContainerValue.
	 */
	@Override
	public void visitContainerValue(ContainerValue node_p) {
		defaultVisit(node_p);
	}

	@Override
	public void visitDateTimeValue(DateTimeValue node_p) {
		defaultVisit(node_p);
	}

	@Override
	public void visitDateValue(DateValue node_p) {
		defaultVisit(node_p);
	}

	@Override
	public void visitDIntValue(DIntValue node_p) {
		defaultVisit(node_p);
	}

	@Override
	public void visitDWordValue(DWordValue node_p) {
		defaultVisit(node_p);
	}

	@Override
	public void visitIntValue(IntValue node_p) {
		defaultVisit(node_p);
	}

	@Override
	public void visitLIntValue(LIntValue node_p) {
		defaultVisit(node_p);
	}

	@Override
	public void visitLRealValue(LRealValue node_p) {
		defaultVisit(node_p);
	}

	@Override
	public void visitLWordValue(LWordValue node_p) {
		defaultVisit(node_p);
	}

	@Override
	public void visitRealValue(RealValue node_p) {
		defaultVisit(node_p);
	}

	/**
	 * Not declared in IValuesVisitor, so it can only be reached through a reference typed as
	 * ValuesVisitor. It takes the watch list root instead of an AValue and does not pass anything
	 * to defaultVisit.
	 */
	@SuppressWarnings("unused")
	public void visitWatchList(WatchedValues root_p) {
		// NOOP
	}

	@Override
	public void visitSIntValue(SIntValue node_p) {
		defaultVisit(node_p);
			
	}

	@Override
	public void visitStringValue(StringValue node_p) {
		defaultVisit(node_p);
			
	}

	@Override
	public void visitTimeOfDayValue(TimeOfDayValue node_p) {
		defaultVisit(node_p);
			
	}

	@Override
	public void visitTimeValue(TimeValue node_p) {
		defaultVisit(node_p);
			
	}

	@Override
	public void visitUDIntValue(UDIntValue node_p) {
		defaultVisit(node_p);
			
	}

	@Override
	public void visitUIntValue(UIntValue node_p) {
		defaultVisit(node_p);
			
	}

	@Override
	public void visitULIntValue(ULIntValue node_p) {
		defaultVisit(node_p);
			
	}

	@Override
	public void visitUSIntValue(USIntValue node_p) {
		defaultVisit(node_p);
			
	}

	@Override
	public void visitWordValue(WordValue node_p) {
		defaultVisit(node_p);
			
	}

	@Override
	public void visitWStringValue(WStringValue node_p) {
		defaultVisit(node_p);
			
	}
	
	/**
	 * Single fallback for every value type, including UndefinedValue. Overriding it changes the
	 * result of every visit method here that a subclass leaves as it is. For a container in
	 * DepthFirstValuesVisitor the order is defaultVisit(container), then inContainerVariable, then
	 * each child (unless _stopVisiting is set), then outContainerVariable.
	 */
	public void defaultVisit(@SuppressWarnings("unused") AValue node_p) {
		// default NoOp
	}

	/**
	 * Forwards like the other methods, and DepthFirstValuesVisitor keeps it as it is. An undefined
	 * value met during a depth-first walk therefore triggers only defaultVisit.
	 */
	@Override
	public void visitUndefinedValue(UndefinedValue node_p)
	{
		defaultVisit(node_p);
	}

}
