/*
 * Gives every ladder-model object an ID string, and also the named parts it holds, such as
 * variable, label, socket and type names. Each case method from the EMF-style LldSwitch handles
 * one concrete ladder class. It calls setId for the object itself with that class's SymbolsTokens
 * value, then setNameId for each named part, in a fixed order. All IDs draw on one counter held by
 * the instance, so the numbers depend on the order in which objects are switched over.
 */
package com.dravera.pas.iec1131.logic.ld.logicUtil;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.util.SymbolsTokens;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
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
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;

import org.eclipse.emf.ecore.EObject;

/**<br>
 * Ids will be applied on all classes of the model:<br>
 * <ul>
 * <li>objects are given a unique ID based on their symbol token.</li>
 * <li>named parts of objects (variables, labels, types) are given a unique ID based on their name.</li>
 * </ul>
 * 
 */
public class GetIdVisitor<T> extends LldSwitch<EObject>{

	/**
	 * Counter appended to every ID this instance builds, object or name alike, and incremented
	 * after each use. A new instance starts again at 0, so two visitors can produce the same IDs.
	 */
	private int index = 0;
	private static final String PRF = "_id";
	private static final boolean _debug = false;

	/**
	 * ID is "_id" followed by the token's get() text and the current counter, which then advances
	 * by one.
	 */
	private void setId(PLadderObject obj, SymbolsTokens symbolToken){
		String id = PRF + symbolToken.get() + (index++);
		obj.setId(id);
	}

	/**
	 * Builds an ID from the part's name with every '#' removed, e.g. name "A#B" at counter 5 gives
	 * "_idAB5". A null name gives just "_id" plus the counter. A null part still uses up a counter
	 * value, but nothing is set.
	 */
	private void setNameId(WithName label){
		String id;
		if(label!=null && label.getName()!=null)
		{
		 id = PRF + label.getName().replaceAll("#","") + (index++);
		} else {
		 id = PRF + (index++);
		}
		if(label!=null)
			label.setId(id);
	}
	/**
	 * The rung takes its ID before its label, so the label's number is one higher, e.g. at counter
	 * 0 the rung gets token text plus 0 and the label gets its name plus 1. Returning the non-null
	 * object ends the switch's dispatch for this object, so no supertype case runs after it.
	 */
	@Override
	public EObject caseRung(Rung object) {		
		setId(object, SymbolsTokens.RUNG);
		setNameId(object.getLabel());
		return object;
	}
	
	/**
	 * Rails carry no named part and use a single counter step.
	 */
	@Override
	public EObject casePowerRail(PowerRail object) {
		setId(object, SymbolsTokens.PR);
		return object;		
	}

	/**
	 * The socket identifier is numbered right after the socket itself.
	 */
	@Override
	public EObject caseInputSocket(InputSocket object) {
		setId(object, SymbolsTokens.IS);
		setNameId(object.getSocketIdentifier());
		return object;
	}

	@Override
	public EObject caseOutputSocket(OutputSocket object) {
		setId(object, SymbolsTokens.OS);
		setNameId(object.getSocketIdentifier());
		return object;
	}

	@Override
	public EObject caseGroundRail(GroundRail object) {
		setId(object, SymbolsTokens.GR);
		return object;
	}

	/**
	 * Contacts and coils each number their variable name right after the object.
	 */
	@Override
	public EObject caseNormalContact(NormalContact object) {
		setId(object, SymbolsTokens.NOC);
		setNameId(object.getVarName());
		return object;
	}

	@Override
	public EObject caseNegatedContact(NegatedContact object) {
		setId(object, SymbolsTokens.NCC);
		setNameId(object.getVarName());
		return object;
	}

	@Override
	public EObject casePositiveTransitionContact(PositiveTransitionContact object) {
		setId(object, SymbolsTokens.PTSC);
		setNameId(object.getVarName());
		return object;
	}

	@Override
	public EObject caseNegativeTransitionContact(NegativeTransitionContact object) {
		setId(object, SymbolsTokens.NTSC);
		setNameId(object.getVarName());
		return object;
	}

	@Override
	public EObject caseNormalCoil(NormalCoil object) {
		setId(object, SymbolsTokens.COIL);
		setNameId(object.getVarName());
		return object;
	}

	@Override
	public EObject caseNegatedCoil(NegatedCoil object) {
		setId(object, SymbolsTokens.NCOIL);
		setNameId(object.getVarName());
		return object;
	}

	@Override
	public EObject caseSetCoil(SetCoil object) {
		setId(object, SymbolsTokens.SCOIL);
		setNameId(object.getVarName());
		return object;
	}

	@Override
	public EObject caseResetCoil(ResetCoil object) {
		setId(object, SymbolsTokens.RSCOIL);
		setNameId(object.getVarName());
		return object;
	}

	@Override
	public EObject casePositiveTransitionCoil(PositiveTransitionCoil object) {
		setId(object, SymbolsTokens.PTSCOIL);
		setNameId(object.getVarName());
		return object;
	}

	@Override
	public EObject caseNegativeTransitionCoil(NegativeTransitionCoil object) {
		setId(object, SymbolsTokens.NTSCOIL);
		setNameId(object.getVarName());
		return object;
	}

	/**
	 * An unnamed call is identified by its type name alone.
	 */
	@Override
	public EObject caseCallSymbol(CallSymbol object) {
		setId(object, SymbolsTokens.FUNC); 
		setNameId(object.getType());
		return object;
	}

	/**
	 * A named call uses three counter steps: the object, then its variable name, then its type, in
	 * that order.
	 */
	@Override
	public EObject caseNamedCallSymbol(NamedCallSymbol object) {
		setId(object, SymbolsTokens.CALL);
		setNameId(object.getVarName());
		setNameId(object.getType());
		return object;
	}

	/**
	 * Comparison contacts number the first operand before the second, e.g. starting at counter 2
	 * the contact gets 2, the first variable 3 and the second 4.
	 */
	@Override
	public EObject caseEQContact(EQContact object) { 
		setId(object, SymbolsTokens.EQ);
		setNameId(object.getFirstVar());
		setNameId(object.getSecondVar());
		return object;
	}

	@Override
	public EObject caseGTContact(GTContact object) { 
		setId(object, SymbolsTokens.GT);
		setNameId(object.getFirstVar());
		setNameId(object.getSecondVar());
		return object;
	}

	@Override
	public EObject caseLTContact(LTContact object) {		
		setId(object, SymbolsTokens.LT);
		setNameId(object.getFirstVar());
		setNameId(object.getSecondVar());
		return object;
	}

	@Override
	public EObject caseLEContact(LEContact object) {		
		setId(object, SymbolsTokens.LE);
		setNameId(object.getFirstVar());
		setNameId(object.getSecondVar());
		return object;
	}

	@Override
	public EObject caseNEContact(NEContact object) {
		setId(object, SymbolsTokens.NE);
		setNameId(object.getFirstVar());
		setNameId(object.getSecondVar());
		return object;
	}

	@Override
	public EObject caseGEContact(GEContact object) {		
		setId(object, SymbolsTokens.GE);
		setNameId(object.getFirstVar());
		setNameId(object.getSecondVar());
		return object;
	}

	/**
	 * Prime inputs and outputs follow the same pattern as contacts: object ID, then the variable
	 * name.
	 */
	@Override
	public EObject casePrimeInput(PrimeInput object) {		
		setId(object, SymbolsTokens.PI);
		setNameId(object.getVarName());
		return object;
	}

	@Override
	public EObject casePrimeOutput(PrimeOutput object) {
		setId(object, SymbolsTokens.PO);
		setNameId(object.getVarName());
		return object;
	}

	/**
	 * A jump's target label gets a name-based ID like a rung label, but from a different counter
	 * value, so the two IDs differ even when the names are the same.
	 */
	@Override
	public EObject caseJmp(Jmp object) {		
		setId(object, SymbolsTokens.JMP);
		setNameId(object.getLabel());
		return object;
	}

	/**
	 * A return has no named part, so only the object's own ID is set.
	 */
	@Override
	public EObject caseReturn(Return object) { 		
		setId(object, SymbolsTokens.RETURN);
		return object;
	}

	
}
