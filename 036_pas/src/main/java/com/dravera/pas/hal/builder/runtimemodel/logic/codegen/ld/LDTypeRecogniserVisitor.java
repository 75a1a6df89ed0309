/*
 * Classifies a single ladder-diagram model element by dispatching it through the generated EMF
 * switch and raising one boolean flag for its category: power rail, ground rail, contact, coil,
 * comparison contact, call symbol, jump or return. Each case method only ever sets its flag to
 * true and returns the element itself. In an EMF switch, a non-null result ends dispatch, so no
 * supertype case runs after a matching case here. Flags are never cleared by dispatch, so they
 * accumulate until reset() is called. A caller that wants a per-element answer must reset, switch
 * the element, then read the is... getters in that order.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;

import org.eclipse.emf.ecore.EObject;

/**
 * Results are typed as EObject because every case returns its argument. An element with no case
 * here falls through to the switch's default handling and sets no flag.
 */
public class LDTypeRecogniserVisitor<T> extends LldSwitch<EObject> {
	
	
	private boolean powerRailFound;
	private boolean groundRailFound;
	
	/**
	 * Comparison contacts (EQ, NE, GT, GE, LT, LE) raise cmpOpFound, not contactFound, so
	 * isContactType() stays false for them.
	 */
	private boolean contactFound;
	private boolean coilFound;
	private boolean cmpOpFound;
	private boolean callFound;
	private boolean jmpFound;
	private boolean retFound;
	
	/**
	 * Clears all eight flags. Without this, a flag raised by an earlier element would still read
	 * true when the next element is classified.
	 */
	public void reset() {
		powerRailFound = false;
		groundRailFound = false;
		contactFound = false;
		coilFound = false;
		cmpOpFound = false;
		callFound = false;
		jmpFound = false;
		retFound = false;
	}

	/**
	 * True once a PowerRail has been switched since the last reset.
	 */
	public boolean isPR() {
		return powerRailFound;
	}
	
	public boolean isGR() {
		return groundRailFound;
	}
	
	/**
	 * Each remaining getter reports whether any element of its category was switched since the
	 * last reset, not only the most recent one.
	 */
	public boolean isCoilType() {
		return coilFound;
	}
	
	public boolean isContactType() {
		return contactFound;
	}
	
	public boolean isCmpOpType() {
		return cmpOpFound;
	}
	
	public boolean isCallType() {
		return callFound;
	}

	public boolean isJmpType() {
		return jmpFound;
	}
	
	public boolean isRetType() {
		return retFound;
	}
	
	// =============== rails ================\\
	
	@Override
	public EObject casePowerRail(PowerRail object) {
		// Returning the non-null element marks it as handled, so the switch does not try further
		// cases.
		powerRailFound = true;
		return object;
	}
	@Override
	public EObject caseGroundRail(GroundRail object) {
		groundRailFound = true;
		return object;
	}
	
	// ============== contacts ===============\\
	
	@Override
	public EObject caseNormalContact(NormalContact object) {
		// All four contact kinds (normal, negated, positive and negative transition) share the one
		// contact flag.
		contactFound = true;
		return object;
	}
	@Override
	public EObject caseNegatedContact(NegatedContact object) {
		contactFound = true;
		return object;
	}
	@Override
	public EObject casePositiveTransitionContact(PositiveTransitionContact object) {
		contactFound = true;
		return object;
	}
	@Override
	public EObject caseNegativeTransitionContact(NegativeTransitionContact object) {
		contactFound = true;
		return object;
	}
	
	// =============== coils ==================\\
	
	@Override
	public EObject caseNormalCoil(NormalCoil object) {
		// All six coil kinds (normal, negated, set, reset, positive and negative transition) share
		// the one coil flag.
		coilFound = true;
		return object;
	}
	@Override
	public EObject caseNegatedCoil(NegatedCoil object) {
		coilFound = true;
		return object;
	}
	@Override
	public EObject caseSetCoil(SetCoil object) {
		coilFound = true;
		return object;
	}
	@Override
	public EObject caseResetCoil(ResetCoil object) {
		coilFound = true;
		return object;
	}
	@Override
	public EObject casePositiveTransitionCoil(PositiveTransitionCoil object) {
		coilFound = true;
		return object;
	}
	@Override
	public EObject caseNegativeTransitionCoil(NegativeTransitionCoil object) {
		coilFound = true;
		return object;
	}
	
	// =============== call symbols ===============\\
	
	@Override
	public EObject caseNamedCallSymbol(NamedCallSymbol object) {
		// Both named and plain call symbols count as calls.
		callFound = true;
		return object;
	}
	
	@Override
	public EObject caseCallSymbol(CallSymbol object) {
		callFound = true;
		return object;
	}
	
	// ============== jmp =================\\
	@Override
	public EObject caseJmp(Jmp object) {
		jmpFound = true;
		return object;
	}
	
	// =============== compare operators ===================\\
	
	@Override
	public EObject caseEQContact(EQContact object) {
		// Each of the six comparison contacts sets the same flag, so the operator itself is not
		// recorded.
		cmpOpFound = true;
		return object;
	}
	@Override
	public EObject caseGTContact(GTContact object) {
		cmpOpFound = true;
		return object;
	}
	@Override
	public EObject caseLTContact(LTContact object) {
		cmpOpFound = true;
		return object;
	}
	@Override
	public EObject caseLEContact(LEContact object) {
		cmpOpFound = true;
		return object;
	}
	@Override
	public EObject caseNEContact(NEContact object) {
		cmpOpFound = true;
		return object;
	}
	@Override
	public EObject caseGEContact(GEContact object) {
		cmpOpFound = true;
		return object;
	}
	
	// =============== return ================\\
	@Override
	public EObject caseReturn(Return object) {
		// Return elements have their own flag, separate from jumps.
		retFound = true;
		return object;
	}
	
}
