/*
 * Writes IL text for ladder elements that are combined with the current result by AND, appending
 * each instruction line to a StringBuilder supplied by the caller. Contacts become AND or ANDN
 * with the element's variable, and comparison contacts become a parenthesised block that loads the
 * first variable and compares it with the second. Coils become ST, STN, SET or RESET stores, jumps
 * become JMPC with their label, and returns become RETC. Power rails and transition contacts and
 * coils append nothing, and every case returns whatever the superclass case returns.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelB;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.ILCodeConsts;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;

public class AggBTreeCodeGenAndChildSwitch extends LldSwitch<PLadderObject> {

	/**
	 * Owned by the caller and only appended to, so text from successive calls builds up in the
	 * order the elements are switched on.
	 */
	private StringBuilder code;
	
	public AggBTreeCodeGenAndChildSwitch(StringBuilder code) {
		this.code = code;
	}
	
	// ===========================
	// Leaf nodes or branch nodes with child nodes with a AND operation
	// ===========================
	@Override
	public PLadderObject casePowerRail(PowerRail powerRail) {
		// The power rail appends no code and only passes on the superclass result.
		return super.casePowerRail(powerRail);
	}
	
	@Override
	public PLadderObject caseNormalContact(NormalContact normalContact) {
		// A variable start gives AND, then S, then start, then CR, so the contact is ANDed into
		// the running result.
		code.append(ILCodeConsts.AND.toString() + ILCodeConsts.S.toString() + ((IWithVarName)normalContact).getVarName().getName() + ILCodeConsts.CR.toString());
		return super.caseNormalContact(normalContact);
	}
	
	@Override
	public PLadderObject caseNegatedContact(NegatedContact negatedContact) {
		// Same line as the normal contact but with ANDN, which ANDs in the negated variable.
		code.append(ILCodeConsts.ANDN.toString() + ILCodeConsts.S.toString() + ((IWithVarName)negatedContact).getVarName().getName() + ILCodeConsts.CR.toString());
		return super.caseNegatedContact(negatedContact);
	}
	
	@Override
	public PLadderObject casePositiveTransitionContact(
			PositiveTransitionContact positiveTransitionContact) {
		// Transition contacts append nothing here, so any edge logic for them has to be emitted by
		// other code.
		return super.casePositiveTransitionContact(positiveTransitionContact);
	}
	
	@Override
	public PLadderObject caseNegativeTransitionContact(
			NegativeTransitionContact negativeTransitionContact) {
		// Same as the positive transition case: this case appends no IL.
		return super.caseNegativeTransitionContact(negativeTransitionContact);
	}

	@Override
	public PLadderObject caseNormalCoil(NormalCoil normalCoil) {
		// Stores the running result into the coil's variable.
		code.append(ILCodeConsts.ST.toString() + formatOperand(normalCoil));
		return super.caseNormalCoil(normalCoil);
	}
	
	/**
	 * Builds the shared operand tail S, variable name, CR for the coil cases; for a coil on motor
	 * it yields S + "motor" + CR.
	 */
	private String formatOperand(IWithVarName coil) {
		return ILCodeConsts.S.toString() + coil.getVarName().getName() + ILCodeConsts.CR.toString();
	}

	@Override
	public PLadderObject caseNegatedCoil(NegatedCoil negatedCoil) {
		// Stores the running result into the coil's variable with STN, the negated store.
		code.append(ILCodeConsts.STN.toString() + formatOperand(negatedCoil));
		return super.caseNegatedCoil(negatedCoil);
	}

	@Override
	public PLadderObject caseSetCoil(SetCoil setCoil) {
		// SET sets the coil's variable only when the running result holds.
		code.append(ILCodeConsts.SET.toString() + formatOperand(setCoil));
		return super.caseSetCoil(setCoil);
	}
	
	@Override
	public PLadderObject caseResetCoil(ResetCoil resetCoil) {
		// RESET resets the coil's variable only when the running result holds.
		code.append(ILCodeConsts.RESET.toString() + formatOperand(resetCoil));
		return super.caseResetCoil(resetCoil);
	}
	
	@Override
	public PLadderObject casePositiveTransitionCoil(PositiveTransitionCoil positiveTransitionCoil) {
		// Transition coils emit no store of their own in this switch.
		return super.casePositiveTransitionCoil(positiveTransitionCoil);
	}
	
	@Override
	public PLadderObject caseNegativeTransitionCoil(
			NegativeTransitionCoil negativeTransitionCoil) {
		return super.caseNegativeTransitionCoil(negativeTransitionCoil);
	}
	
	@Override
	public PLadderObject caseJmp(Jmp jmp) {
		// A conditional jump to the label's name, so the jump is taken only when the AND chain
		// before it holds.
		code.append(ILCodeConsts.JMPC.toString() + ILCodeConsts.S.toString() + jmp.getLabel().getName() + ILCodeConsts.CR.toString());
		return super.caseJmp(jmp);
	}

	@Override
	public PLadderObject caseGTContact(GTContact gtContact) {
		// Emits four lines. For a GT contact on a and b they are AND LPAREN, then LD a, then GT b,
		// then RPAREN, so the result of the comparison is ANDed into the running result.
		code.append(ILCodeConsts.AND.toString() + ILCodeConsts.LPAREN.toString() + ILCodeConsts.CR.toString());
		code.append(ILCodeConsts.LD.toString() + ILCodeConsts.S.toString() + ((IWithTwoVars)gtContact).getFirstVar().getName() + ILCodeConsts.CR.toString());
		code.append(ILCodeConsts.GT.toString() + ILCodeConsts.S.toString() + ((IWithTwoVars)gtContact).getSecondVar().getName() + ILCodeConsts.CR.toString());
		code.append(ILCodeConsts.RPAREN.toString() + ILCodeConsts.CR.toString());
		return super.caseGTContact(gtContact);
	}

	@Override
	public PLadderObject caseLTContact(LTContact ltContact) {
		// Same four-line pattern as GT, with the LT operator comparing the first variable against
		// the second.
		code.append(ILCodeConsts.AND.toString() + ILCodeConsts.LPAREN.toString() + ILCodeConsts.CR.toString());
		code.append(ILCodeConsts.LD.toString() + ILCodeConsts.S.toString() + ((IWithTwoVars)ltContact).getFirstVar().getName() + ILCodeConsts.CR.toString());
		code.append(ILCodeConsts.LT.toString() + ILCodeConsts.S.toString() + ((IWithTwoVars)ltContact).getSecondVar().getName() + ILCodeConsts.CR.toString());
		code.append(ILCodeConsts.RPAREN.toString() + ILCodeConsts.CR.toString());
		return super.caseLTContact(ltContact);
	}
	
	@Override
	public PLadderObject caseLEContact(LEContact leContact) {
		// Same four-line pattern, using LE.
		code.append(ILCodeConsts.AND.toString() + ILCodeConsts.LPAREN.toString() + ILCodeConsts.CR.toString());
		code.append(ILCodeConsts.LD.toString() + ILCodeConsts.S.toString() + ((IWithTwoVars)leContact).getFirstVar().getName() + ILCodeConsts.CR.toString());
		code.append(ILCodeConsts.LE.toString() + ILCodeConsts.S.toString() + ((IWithTwoVars)leContact).getSecondVar().getName() + ILCodeConsts.CR.toString());
		code.append(ILCodeConsts.RPAREN.toString() + ILCodeConsts.CR.toString());
		return super.caseLEContact(leContact);
	}

	@Override
	public PLadderObject caseNEContact(NEContact neContact) {
		// Same four-line pattern, using NE.
		code.append(ILCodeConsts.AND.toString() + ILCodeConsts.LPAREN.toString() + ILCodeConsts.CR.toString());
		code.append(ILCodeConsts.LD.toString() + ILCodeConsts.S.toString() + ((IWithTwoVars)neContact).getFirstVar().getName() + ILCodeConsts.CR.toString());
		code.append(ILCodeConsts.NE.toString() + ILCodeConsts.S.toString() + ((IWithTwoVars)neContact).getSecondVar().getName() + ILCodeConsts.CR.toString());
		code.append(ILCodeConsts.RPAREN.toString() + ILCodeConsts.CR.toString());
		return super.caseNEContact(neContact);
	}

	@Override
	public PLadderObject caseEQContact(EQContact eqContact) {
		// Same four-line pattern, using EQ.
		code.append(ILCodeConsts.AND.toString() + ILCodeConsts.LPAREN.toString() + ILCodeConsts.CR.toString());
		code.append(ILCodeConsts.LD.toString() + ILCodeConsts.S.toString() + ((IWithTwoVars)eqContact).getFirstVar().getName() + ILCodeConsts.CR.toString());
		code.append(ILCodeConsts.EQ.toString() + ILCodeConsts.S.toString() + ((IWithTwoVars)eqContact).getSecondVar().getName() + ILCodeConsts.CR.toString());
		code.append(ILCodeConsts.RPAREN.toString() + ILCodeConsts.CR.toString());
		return super.caseEQContact(eqContact);
	}

	@Override
	public PLadderObject caseGEContact(GEContact geContact) {
		// Same four-line pattern, using GE.
		code.append(ILCodeConsts.AND.toString() + ILCodeConsts.LPAREN.toString() + ILCodeConsts.CR.toString());
		code.append(ILCodeConsts.LD.toString() + ILCodeConsts.S.toString() + ((IWithTwoVars)geContact).getFirstVar().getName() + ILCodeConsts.CR.toString());
		code.append(ILCodeConsts.GE.toString() + ILCodeConsts.S.toString() + ((IWithTwoVars)geContact).getSecondVar().getName() + ILCodeConsts.CR.toString());
		code.append(ILCodeConsts.RPAREN.toString() + ILCodeConsts.CR.toString());
		return super.caseGEContact(geContact);
	}
	
	@Override
	public PLadderObject caseReturn(Return ret) {
		// RETC has no operand, so only the CR follows it; it returns conditionally on the running
		// result.
		code.append(ILCodeConsts.RETC.toString() + ILCodeConsts.CR.toString());
		return super.caseReturn(ret);
	}
	
}
