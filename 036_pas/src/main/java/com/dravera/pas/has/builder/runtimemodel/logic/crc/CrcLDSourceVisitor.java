/*
 * Turns a ladder-diagram element graph into flat token text for CRC computation. Each element is
 * written as its token, a colon and its variable or label, then a parenthesized list of the nodes
 * attached to its output sockets, then a semicolon. The case methods are dispatched by the
 * inherited LLD switch and share two buffers. output holds the finished text, while nestedOutput
 * builds a neighbor list whenever collectingInputs is set, so neighbors appear only as bare
 * tokens, one level deep. endRung closes each rung, and getSource returns everything written so
 * far.
 */
package com.dravera.pas.has.builder.runtimemodel.logic.crc;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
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
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LLDSwitchStopable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;

public class CrcLDSourceVisitor<T> extends LLDSwitchStopable<EObject> {

	/**
	 * Only ever appended to, so the text of every rung passed through one instance accumulates in
	 * order.
	 */
	private StringBuilder output = new StringBuilder();
	/**
	 * Buffer for the neighbor list being built. inputNodeListText replaces it on each call, and it
	 * is only written while collectingInputs is true.
	 */
	private StringBuilder nestedOutput;

	private static final String NEWLINE = "\r\n";
	private static final String SPACE = " ";
	private static final String EMPTY = "";

	/**
	 * When true, case methods emit just their token and name into nestedOutput, with no neighbors
	 * and no semicolon. This limits neighbor listing to one level, so it does not recurse through
	 * the graph.
	 */
	private boolean collectingInputs = false;

	/**
	 * Writes the rung header straight to output whatever the flag, with no semicolon. A rung
	 * labelled L1 gives "RUNG:L1 " and an unlabelled one gives "RUNG ".
	 */
	@Override
	public PLadderObject caseRung(Rung object) {
		
		output.append(NodesTokens.RUNG.get());
		if (object.getLabel() != null && object.getLabel().getName() != null)
			output.append(NodesTokens.COLON.get()).append(object.getLabel().getName());
		
		output.append(SPACE);
		return object;
	}

	@Override
	public INode casePowerRail(PowerRail object) {
		
		// Rails pass no name, so a power rail feeding two contacts is written as
		// "PR(NOC:a,NOC:b);".
		appendTokenWithName(object, null, NodesTokens.PR);
		return object;
	}

	@Override
	public INode caseGroundRail(GroundRail object) {
		
		appendTokenWithName(object, null, NodesTokens.GR);
		return object;
	}

	@Override
	public INode caseNormalContact(NormalContact object) {
		
		// Single-variable elements all go through appendTokenWithVar. A contact a whose output
		// reaches coil q produces "NOC:a(COIL:q);".
		appendTokenWithVar(object, object.getVarName().getName(), NodesTokens.NOC);
		return object;
	}

	@Override
	public INode caseNegatedContact(NegatedContact object) {
		
		appendTokenWithVar(object, object.getVarName().getName(), NodesTokens.NCC);
		return object;
	}

	@Override
	public INode casePositiveTransitionContact(PositiveTransitionContact object) {
		
		appendTokenWithVar(object, object.getVarName().getName(), NodesTokens.PTSC);
		return object;
	}

	@Override
	public INode caseNegativeTransitionContact(NegativeTransitionContact object) {
		
		appendTokenWithVar(object, object.getVarName().getName(), NodesTokens.NTSC);
		return object;
	}

	@Override
	public INode caseNormalCoil(NormalCoil object) {
		
		appendTokenWithVar(object, object.getVarName().getName(), NodesTokens.COIL);
		return object;
	}

	@Override
	public INode caseNegatedCoil(NegatedCoil object) {
		
		appendTokenWithVar(object, object.getVarName().getName(), NodesTokens.NCOIL);
		return object;
	}

	@Override
	public INode caseSetCoil(SetCoil object) {
		
		appendTokenWithVar(object, object.getVarName().getName(), NodesTokens.SCOIL);
		return object;
	}

	@Override
	public INode casePositiveTransitionCoil(PositiveTransitionCoil object) {
		
		appendTokenWithVar(object, object.getVarName().getName(), NodesTokens.PTSCOIL);
		return object;
	}

	@Override
	public INode caseNegativeTransitionCoil(NegativeTransitionCoil object) {
		
		appendTokenWithVar(object, object.getVarName().getName(), NodesTokens.NTSCOIL);
		return object;
	}

	@Override
	public INode caseResetCoil(ResetCoil object) {
		
		appendTokenWithVar(object, object.getVarName().getName(), NodesTokens.RSCOIL);
		return object;
	}

	@Override
	public EObject caseCallSymbol(CallSymbol object) {
		
		StringBuilder symbolString = new StringBuilder();

		// A NamedCallSymbol is written as FBCALL and any other call symbol as FUNC.
		symbolString.append((object instanceof NamedCallSymbol) ? NodesTokens.FBCALL.get() : NodesTokens.FUNC.get());
		symbolString.append(callSymbolHeader(object));

		// At top level the full form is written: header, input bindings, output bindings, the
		// nodes fed by the first output socket, then ';'. For example:
		// "FBCALL:MyFb:f1[IN:=a,EN:=][Q=>b,ERR=>](COIL:c);".
		if (!collectingInputs) {

			symbolString.append(inputBindingsText(object)).append(outputBindingsText(object));
			symbolString.append(collectInputsText(object, true));
			symbolString.append(NodesTokens.SEMICOLON.get());
			output.append(symbolString.toString());

		} else {

			// As a neighbor, only the header is added, so the bindings of a nested call are not
			// part of the enclosing element's text.
			nestedOutput.append(symbolString.toString());
		}

		return object;
	}


	@Override
	public EObject caseJmp(Jmp object) {
		
		// A jump uses its target label's name in place of a variable, for example "JMP:L1"
		// followed by its neighbor list.
		appendTokenWithVar(object, object.getLabel().getName(), NodesTokens.JMP);
		return object;
	}

	@Override
	public EObject caseEQContact(EQContact object) {
		
		// Comparison contacts have two operands, so their variable part comes from twoVarsText
		// instead of a single name.
		appendTokenWithVar(object, twoVarsText(object), NodesTokens.EQ);
		return object;
	}

	@Override
	public EObject caseGEContact(GEContact object) {
		
		appendTokenWithVar(object, twoVarsText(object), NodesTokens.GE);
		return object;
	}

	@Override
	public EObject caseGTContact(GTContact object) {
		
		appendTokenWithVar(object, twoVarsText(object), NodesTokens.GT);
		return object;
	}

	@Override
	public EObject caseLEContact(LEContact object) {
		
		appendTokenWithVar(object, twoVarsText(object), NodesTokens.LE);
		return object;
	}

	@Override
	public EObject caseLTContact(LTContact object) {
		
		appendTokenWithVar(object, twoVarsText(object), NodesTokens.LT);
		return object;
	}

	@Override
	public EObject caseNEContact(NEContact object) {
		
		appendTokenWithVar(object, twoVarsText(object), NodesTokens.NE);
		return object;
	}

	@Override
	public EObject caseReturn(Return object) {
		
		appendTokenWithName(object, null, NodesTokens.RETURN);
		return object;
	}

	/**
	 * Closes the current rung with END_RUNG and CRLF. The generator calls this after each rung's
	 * traversal, so each rung's text ends its own line.
	 */
	public void endRung() {
		output.append(NodesTokens.ENDRUNG.get()).append(NEWLINE);
	}

	/**
	 * Builds the operand part: after the prefix appended first, it writes the first and second
	 * operand names separated by a comma. A null or empty name adds nothing, but the comma is
	 * always written.
	 */
	private String twoVarsText(IWithTwoVars object) {
		
		StringBuilder varsString = new StringBuilder();

		varsString.append(NodesTokens.COLON);

		if (object.getFirstVar() != null && object.getFirstVar().getName() != null
				&& !object.getFirstVar().getName().isEmpty())
			varsString.append(object.getFirstVar().getName());
		else
			varsString.append(EMPTY);
	
		varsString.append(NodesTokens.COMMA.get());

		if (object.getSecondVar() != null && object.getSecondVar().getName() != null
				&& !object.getSecondVar().getName().isEmpty())
			varsString.append(object.getSecondVar().getName());
		else
			varsString.append(EMPTY);

		return varsString.toString();
	}

	/**
	 * A named call's header is ":type:instance"; the instance name is left out when absent, but
	 * its colon is kept. Other calls get ":type".
	 */
	private String callSymbolHeader(CallSymbol callSymbol) {
		StringBuilder headerCallSymbolString = new StringBuilder();

		if (callSymbol instanceof NamedCallSymbol) {

			headerCallSymbolString.append(NodesTokens.COLON.get());
			headerCallSymbolString.append(((NamedCallSymbol) callSymbol).getType().getName());
			headerCallSymbolString.append(NodesTokens.COLON.get());

			if (((NamedCallSymbol) callSymbol).getVarName() != null
					&& ((NamedCallSymbol) callSymbol).getVarName().getName() != null)
				headerCallSymbolString.append(((NamedCallSymbol) callSymbol).getVarName().getName());

		} else {

			headerCallSymbolString.append(NodesTokens.COLON.get());
			headerCallSymbolString.append(callSymbol.getType().getName());
		}

		return headerCallSymbolString.toString();
	}

	/**
	 * Shared writer for elements with an optional name. The colon and name are added only when the
	 * name is non-empty, and the rails and Return pass null, so they are written as the bare
	 * token.
	 */
	private void appendTokenWithName(INode nodeTo, WithName withName, NodesTokens token) {
		StringBuilder tokenString = new StringBuilder();
		tokenString.append(token.get());

		if (withName != null && withName.getName() != null && !withName.getName().isEmpty()) {
			tokenString.append(NodesTokens.COLON.get()).append(withName.getName());
		}

		// A top-level element gets its neighbor list and a terminating ';' and goes to output.
		// Inside a neighbor list the bare token goes to nestedOutput, and the caller adds the
		// separators.
		if (!collectingInputs) {
			tokenString.append(inputsText(nodeTo));
			tokenString.append(NodesTokens.SEMICOLON.get());
			output.append(tokenString.toString());
		} else {
			nestedOutput.append(tokenString.toString());
		}
	}

	/**
	 * Unlike appendTokenWithName, this always writes ':' followed by varName, with no emptiness
	 * check.
	 */
	private void appendTokenWithVar(INode nodeTo, String varName, NodesTokens token) {
		
		StringBuilder tokenString = new StringBuilder();
		tokenString.append(token.get());
		tokenString.append(NodesTokens.COLON.get()).append(varName);

		if (!collectingInputs) {
			tokenString.append(inputsText(nodeTo));
			tokenString.append(NodesTokens.SEMICOLON.get());
			output.append(tokenString.toString());
		} else {
			nestedOutput.append(tokenString.toString());
		}
	}

	private String inputsText(INode nodeTo) {
		return collectInputsText(nodeTo, false);
	}

	/**
	 * Gathers the parent of every input socket connected to each output socket of nodeTo, meaning
	 * the elements this node feeds, in socket order. A parent reached through two connections is
	 * listed twice.
	 */
	private String collectInputsText(INode nodeTo, final boolean isCallSymbol) {
		List<INode> inputsList = new ArrayList<>();

		// For a call symbol only the connections of the first output socket are taken.
		outerfor: for (OutputSocket toOuputSocket : nodeTo.getOutputSockets()) {

			for (InputSocket from : toOuputSocket.getInputs()) {

				inputsList.add(from.getParent());
			}

			if (isCallSymbol)
				break outerfor;
		}

		return inputNodeListText(inputsList);
	}

	/**
	 * Renders the gathered nodes as "(x,y)". Each node is dispatched again through doSwitch with
	 * collectingInputs set, which routes the case methods into nestedOutput.
	 */
	private String inputNodeListText(List<INode> inputNodeList) {
		
		// The flag and a fresh buffer must be in place before dispatch. Otherwise each neighbor
		// would write a full entry, with its own neighbors, into output.
		collectingInputs = true;
		nestedOutput = new StringBuilder(NodesTokens.LB.get());

		for (INode fromNode : inputNodeList) {
			// A comma follows every entry and the last one is stripped below. Two nodes give
			// "(NOC:a,NOC:b)", and an empty list gives "()".
			doSwitch(fromNode);
			nestedOutput.append(NodesTokens.COMMA.get());
		}

		// Reset before returning, so that the calling element's own text goes to output.
		collectingInputs = false;
		removeTrailingSeparator(nestedOutput, NodesTokens.COMMA.get());
		nestedOutput.append(NodesTokens.RB.get());

		return nestedOutput.toString();
	}

	/**
	 * Lists each input socket as its identifier, ":=", and a value, for example "[IN1:=a,IN2:=]".
	 * The value is written only when the first connected output socket belongs to a PrimeInput
	 * with a non-empty variable.
	 */
	private String inputBindingsText(CallSymbol object) {
		
		StringBuilder identifiersString = new StringBuilder();
		identifiersString.append(NodesTokens.LSB.get());
		
		int counter = 0;

		for (InputSocket inputSocket : object.getInputSockets()) {

			// The comma goes before every binding except the first; counter exists only for this.
			if (counter++ != 0)
				identifiersString.append(NodesTokens.COMMA.get());

			identifiersString.append(inputSocket.getSocketIdentifier().getName());
			identifiersString.append(NodesTokens.ASSIGNMENT_IN.get());

			List<OutputSocket> outputSockets = inputSocket.getOutputs();

			// Only the first connected source is examined, so a binding fed by a contact or
			// another block gets no value text.
			if (!outputSockets.isEmpty() && outputSockets.get(0).getParent() instanceof PrimeInput) {

				PrimeInput primeInput = (PrimeInput) outputSockets.get(0).getParent();

				if (primeInput.getVarName() != null && primeInput.getVarName().getName() != null
						&& !primeInput.getVarName().getName().isEmpty())
					identifiersString.append(primeInput.getVarName().getName());
			}
		}

		identifiersString.append(NodesTokens.RSB.get());
		return identifiersString.toString();
	}

	/**
	 * Mirrors inputBindingsText for output sockets. It uses "=>" and takes the value from a
	 * PrimeOutput on the first connected input socket, for example "[Q=>b,ERR=>]".
	 */
	private String outputBindingsText(CallSymbol object) {
		
		StringBuilder identifiersString = new StringBuilder();
		identifiersString.append(NodesTokens.LSB.get());
		int counter = 0;

		for (OutputSocket outputSocket : object.getOutputSockets()) {

			if (counter++ != 0)
				identifiersString.append(NodesTokens.COMMA.get());

			identifiersString.append(outputSocket.getSocketIdentifier().getName());
			identifiersString.append(NodesTokens.ASSIGNMENT_OUT.get());

			List<InputSocket> inputSockets = outputSocket.getInputs();
			if (!inputSockets.isEmpty() && inputSockets.get(0).getParent() instanceof PrimeOutput) {

				PrimeOutput primeOutput = (PrimeOutput) inputSockets.get(0).getParent();

				if (primeOutput.getVarName() != null && primeOutput.getVarName().getName() != null
						&& !primeOutput.getVarName().getName().isEmpty())

					identifiersString.append(primeOutput.getVarName().getName());
			}
		}

		identifiersString.append(NodesTokens.RSB.get());
		return identifiersString.toString();
	}

	/**
	 * Returns the text written to output so far; nestedOutput is not included.
	 */
	public String getSource() {
		return output.toString();
	}
	
	/**
	 * Removes one trailing token when the text ends with it. The pattern ".*" plus the token plus
	 * "$" must match the whole text, so "(NOC:a,NOC:b," becomes "(NOC:a,NOC:b".
	 */
	private void removeTrailingSeparator(StringBuilder sb, String token) {

		Pattern regex	= Pattern.compile(new StringBuilder(".*").append(token).append("$").toString());
		Matcher matcher = regex.matcher(sb);

		if (matcher.matches())
			sb.delete(sb.length() - token.length(), sb.length());

	}
}
