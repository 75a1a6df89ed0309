/*
 * Builds a short text label for a ladder-diagram model element by dispatching on its concrete type
 * through the inherited doSwitch, whose case methods each append a symbol token and, where the
 * element has them, operand names to one shared buffer. Callers create a visitor, call doSwitch
 * once and then read getStringRepresentation; EVertex.toString uses it this way and wraps the text
 * as "V<index>[...]". The buffer is never cleared, so a reused instance concatenates the labels of
 * every element it has switched on.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.jung.common;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.util.SymbolsTokens;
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
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;

import org.eclipse.emf.ecore.EObject;

/**
 * A visitor that builds up a string representation of a particular eObject. <br>
 * <br>
 * <b>Example:</b><br>
 * <br>
 * ToStringVisitor<EObject> visitor = new ToStringVisitor<EObject>();<br>
 * visitor.doSwitch(eObject);<br>
 * visitor.getStringRepresentation();
 *
 */
public class ToStringVisitor<T> extends LldSwitch<EObject> {

	/**
	 * Shared by all case methods; holds the text built so far and only grows.
	 */
	private StringBuilder buffer = new StringBuilder();

	/**
	 * Separator between a token and the first name, e.g. token text T and name "Motor" give
	 * "T:Motor".
	 */
	private static final String colon = ":";
	/**
	 * Separator between the two operand names of a comparison contact.
	 */
	private static final String dash = "-";

	public String getStringRepresentation() {
		return buffer.toString();
	}

	/**
	 * Appends token, colon and the named object's name; this form is used by contacts, coils,
	 * calls and jumps.
	 */
	private void appendToken(SymbolsTokens token, WithName object) {
		buffer.append(token.get());
		buffer.append(colon);
		buffer.append(object.getName());
	}

	/**
	 * Two-operand form: token text T with operands "A" and "B" gives "T:A-B".
	 */
	private void appendTokenRange(SymbolsTokens token, WithName object, WithName object2) {
		buffer.append(token.get());
		buffer.append(colon);
		buffer.append(object.getName());
		buffer.append(dash);
		buffer.append(object2.getName());
	}

	/**
	 * Rails have no name, so only the token is appended.
	 */
	@Override
	public EObject casePowerRail(PowerRail object) {
		buffer.append(SymbolsTokens.PR.get());
		return object;
	}

	@Override
	public EObject caseGroundRail(GroundRail object) {
		buffer.append(SymbolsTokens.GR.get());
		return object;
	}

	/**
	 * Contacts are labelled by their variable name.
	 */
	@Override
	public EObject caseNormalContact(NormalContact object) {
		appendToken(SymbolsTokens.NOC, object.getVarName());
		return object;
	}

	@Override
	public EObject caseNegatedContact(NegatedContact object) {
		appendToken(SymbolsTokens.NCC, object.getVarName());
		return object;
	}

	@Override
	public EObject casePositiveTransitionContact(PositiveTransitionContact object) {
		appendToken(SymbolsTokens.PTSC, object.getVarName());
		return object;
	}

	@Override
	public EObject caseNegativeTransitionContact(NegativeTransitionContact object) {
		appendToken(SymbolsTokens.NTSC, object.getVarName());
		return object;
	}

	/**
	 * Coils, like contacts, are labelled by their variable name, each coil kind with its own
	 * token.
	 */
	@Override
	public EObject caseNormalCoil(NormalCoil object) {
		appendToken(SymbolsTokens.COIL, object.getVarName());
		return object;
	}

	@Override
	public EObject caseNegatedCoil(NegatedCoil object) {
		appendToken(SymbolsTokens.NCOIL, object.getVarName());
		return object;
	}

	@Override
	public EObject caseSetCoil(SetCoil object) {
		appendToken(SymbolsTokens.SCOIL, object.getVarName());
		return object;
	}

	@Override
	public EObject caseResetCoil(ResetCoil object) {
		appendToken(SymbolsTokens.RSCOIL, object.getVarName());
		return object;
	}

	@Override
	public EObject casePositiveTransitionCoil(PositiveTransitionCoil object) {
		appendToken(SymbolsTokens.PTSCOIL, object.getVarName());
		return object;
	}

	@Override
	public EObject caseNegativeTransitionCoil(NegativeTransitionCoil object) {
		appendToken(SymbolsTokens.NTSCOIL, object.getVarName());
		return object;
	}

	/**
	 * A named call is labelled by its variable name with the CALL token.
	 */
	@Override
	public EObject caseNamedCallSymbol(NamedCallSymbol object) {
		appendToken(SymbolsTokens.CALL, object.getVarName());
		return object;
	}

	/**
	 * Comparison contacts are labelled by both operand variables, in first-then-second order.
	 */
	@Override
	public EObject caseEQContact(EQContact object) {
		appendTokenRange(SymbolsTokens.EQ, object.getFirstVar(), object.getSecondVar());
		return object;
	}

	/**
	 * A jump is labelled by its target label rather than a variable.
	 */
	@Override
	public EObject caseJmp(Jmp object) {
		appendToken(SymbolsTokens.JMP, object.getLabel());
		return object;
	}

	/**
	 * A plain call symbol is labelled by its type with the FUNC token, unlike the named call
	 * above.
	 */
	@Override
	public EObject caseCallSymbol(CallSymbol object) {
		appendToken(SymbolsTokens.FUNC, object.getType());
		return object;
	}

	@Override
	public EObject caseGTContact(GTContact object) {
		appendTokenRange(SymbolsTokens.GT, object.getFirstVar(), object.getSecondVar());
		return object;
	}

	@Override
	public EObject caseLTContact(LTContact object) {
		appendTokenRange(SymbolsTokens.LT, object.getFirstVar(), object.getSecondVar());
		return object;
	}

	@Override
	public EObject caseLEContact(LEContact object) {
		appendTokenRange(SymbolsTokens.LE, object.getFirstVar(), object.getSecondVar());
		return object;
	}

	@Override
	public EObject caseNEContact(NEContact object) {
		appendTokenRange(SymbolsTokens.NE, object.getFirstVar(), object.getSecondVar());
		return object;
	}

	@Override
	public EObject caseGEContact(GEContact object) {
		appendTokenRange(SymbolsTokens.GE, object.getFirstVar(), object.getSecondVar());
		return object;
	}

	/**
	 * A return has no operands, so only its token is appended.
	 */
	@Override
	public EObject caseReturn(Return object) {
		buffer.append(SymbolsTokens.RETURN.get());
		return object;
	}
}
