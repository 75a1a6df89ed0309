/*
 * Builds a flat text form of a ladder diagram for computing a CRC. Each visited node appends a
 * token, an optional colon and name, the nodes wired to its outputs in parentheses, and a
 * semicolon, all to one shared buffer. The EMF switch sends each node to a case method, and most
 * of these delegate to processNode or processCMPNode; call symbols also list their socket
 * bindings. To describe downstream nodes the visitor re-enters doSwitch with _innerSwitchActive
 * set, so the same case methods then write only token and name into _currentOutputs. caseRung
 * opens a rung, endRung closes it, and getSource returns what has been gathered.
 */
package com.dravera.pas.iec1131.logic.ld.crc;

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

/**
 * Instances keep state between calls, so one visitor builds one continuous source string.
 */
public class CrcLDSourceVisitor<T> extends LLDSwitchStopable<EObject>
{

	/**
	 * Holds the whole output across rungs; it is never cleared, so each visit appends after
	 * everything written earlier.
	 */
	private StringBuilder _crcString = new StringBuilder();
	/**
	 * Scratch buffer for one parenthesised output list; it is replaced at the start of each
	 * getGenericConnectedNodesString call and written only while _innerSwitchActive is true.
	 */
	private StringBuilder _currentOutputs;
	private static final String CR = "\r\n";
	private static final String S = " ";
	private static final String ES = "";
	/**
	 * When true, case methods emit just token and name into _currentOutputs instead of a full
	 * statement, which keeps output listing from recursing past the directly connected nodes.
	 */
	private boolean _innerSwitchActive = false;
	
	@Override
	public PLadderObject caseRung(Rung object)
	{
		// A rung labelled L1 yields "RUNG:L1 "; without a label or label name only "RUNG " is
		// written.
		_crcString.append(NodesTokens.RUNG.get());
		if (object.getLabel()!=null && object.getLabel().getName()!=null)
			_crcString.append(NodesTokens.COLON.get()).append(object.getLabel().getName());
		_crcString.append(" ");
		return object;
	}
	
	@Override
	public INode casePowerRail(PowerRail object)
	{
		processNode(object, null, NodesTokens.PR);
		return object;
	}



	
	/**
	 * Process the {@link GroundRail} node
	 */
	@Override
	public INode caseGroundRail(GroundRail object)
	{
		processNode(object, null, NodesTokens.GR);
		return object;
	}

	@Override
	public INode caseNormalContact(NormalContact object)
	{
		processNode(object, object.getVarName(), NodesTokens.NOC);
		return object;
	}
	
	@Override
	public INode caseNegatedContact(NegatedContact object)
	{
		processNode(object, object.getVarName(), NodesTokens.NCC);
		return object;
	}
	
	@Override
	public INode casePositiveTransitionContact(PositiveTransitionContact object)
	{
		processNode(object, object.getVarName(), NodesTokens.PTSC);
		return object;
	}
	
	@Override
	public INode caseNegativeTransitionContact(NegativeTransitionContact object)
	{
		processNode(object, object.getVarName(), NodesTokens.NTSC);
		return object;
	}
	
	@Override
	public INode caseNormalCoil(NormalCoil object)
	{
		processNode(object, object.getVarName(), NodesTokens.COIL);
		return object;
	}

	@Override
	public INode caseNegatedCoil(NegatedCoil object)
	{
		processNode(object, object.getVarName(), NodesTokens.NCOIL);
		return object;
	}

	@Override
	public INode caseSetCoil(SetCoil object)
	{
		processNode(object, object.getVarName(), NodesTokens.SCOIL);
		return object;
	}

	@Override
	public INode casePositiveTransitionCoil(PositiveTransitionCoil object)
	{
		processNode(object, object.getVarName(), NodesTokens.PTSCOIL);
		return object;
	}

	@Override
	public INode caseNegativeTransitionCoil(NegativeTransitionCoil object)
	{
		processNode(object, object.getVarName(), NodesTokens.NTSCOIL);
		return object;
	}

	@Override
	public INode caseResetCoil(ResetCoil object)
	{
		processNode(object, object.getVarName(), NodesTokens.RSCOIL);
		return object;
	}
	
	@Override
	public EObject caseCallSymbol(CallSymbol object)
	{
		StringBuilder sb = new StringBuilder();
		// A NamedCallSymbol is emitted as a function block call, any other call symbol as a
		// function.
		sb.append((object instanceof NamedCallSymbol) ? NodesTokens.FBCALL.get() : NodesTokens.FUNC.get());
		sb.append(getCSNameOrType(object));
		// Outside inner mode the statement reads, for example,
		// FBCALL:TON:T1[IN:=X,PT:=][Q=>,ET=>](COIL:M); that is, input bindings, output bindings,
		// then the nodes on the first output socket only.
		if (!_innerSwitchActive)
		{
			sb.append(getConnectedCallInputsString(object));
			sb.append(getConnectedCallOutputsString(object));
			sb.append(getConnectedOutputsString(object, true));
			sb.append(NodesTokens.SEMICOLON.get());
			
			_crcString.append(sb.toString());
		}
		else
		{
			// In inner mode only the call token and name part are listed, such as FUNC:ADD, so a
			// downstream call's bindings are not repeated inside the upstream node's list.
			_currentOutputs.append(sb.toString());
		}
		return object;
	}
	
	@Override
	public EObject caseJmp(Jmp object)
	{
		// The jump's label supplies the name, so a jump to L1 yields JMP:L1 followed by its output
		// list.
		processNode(object, object.getLabel(), NodesTokens.JMP);
		return object;
	}


	@Override
	public EObject caseEQContact(EQContact object)
	{
		processCMPNode(object, getCMPVarNamesString(object), NodesTokens.EQ);		
		return object;
	}
	
	@Override
	public EObject caseGEContact(GEContact object)
	{
		processCMPNode(object, getCMPVarNamesString(object), NodesTokens.GE);		
		return object;
	}
	
	@Override
	public EObject caseGTContact(GTContact object)
	{
		processCMPNode(object, getCMPVarNamesString(object), NodesTokens.GT);		
		return object;
	}
	
	@Override
	public EObject caseLEContact(LEContact object)
	{
		processCMPNode(object, getCMPVarNamesString(object), NodesTokens.LE);		
		return object;
	}
	
	@Override
	public EObject caseLTContact(LTContact object)
	{
		processCMPNode(object, getCMPVarNamesString(object), NodesTokens.LT);		
		return object;
	}
	
	@Override
	public EObject caseNEContact(NEContact object)
	{
		processCMPNode(object, getCMPVarNamesString(object), NodesTokens.NE);		
		return object;
	}
	
	@Override
	public EObject caseReturn(Return object)
	{
		processNode(object, null, NodesTokens.RETURN);
		return object;
	}
	
	/**
	 * Appends END_RUNG and a CRLF pair; no case method calls it, so the rung terminator appears
	 * only when the caller invokes it after a rung's nodes.
	 */
	public void endRung()
	{
		_crcString.append(NodesTokens.ENDRUNG.get()).append(CR);
	}
	
	
	private String getCMPVarNamesString(IWithTwoVars object)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(NodesTokens.COLON);
		// A missing or empty variable name contributes nothing, but the comma is always written,
		// so a comparison with only its second variable set still keeps the separator.
		if (object.getFirstVar()!=null && object.getFirstVar().getName()!=null && !object.getFirstVar().getName().isEmpty())
			sb.append(object.getFirstVar().getName());
		else
			sb.append(ES);
		sb.append(NodesTokens.COMMA.get());
		if (object.getSecondVar()!=null && object.getSecondVar().getName()!=null && !object.getSecondVar().getName().isEmpty())
			sb.append(object.getSecondVar().getName());
		else
			sb.append(ES);
		return sb.toString();
	}
	
	private String getCSNameOrType(CallSymbol object)
	{
		StringBuilder sb = new StringBuilder();
		if (object instanceof NamedCallSymbol)
		{
			sb.append(NodesTokens.COLON.get());	
			sb.append(((NamedCallSymbol) object).getType().getName());
			sb.append(NodesTokens.COLON.get());
			// The instance name is optional; without it the text ends at the second colon, giving
			// :TON: rather than :TON:T1.
			if (((NamedCallSymbol) object).getVarName()!=null && ((NamedCallSymbol) object).getVarName().getName()!=null)
				sb.append(((NamedCallSymbol) object).getVarName().getName());
		}
		else
		{
			sb.append(NodesTokens.COLON.get());
			sb.append(object.getType().getName());
		}
		return sb.toString();
	}
	
	
	private void processNode(INode object, WithName withName, NodesTokens type)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(type.get());
		// Null or empty names are skipped, so power rails, ground rails and returns, which pass
		// null, print only their token.
		if (withName!=null && withName.getName() !=null && !withName.getName().isEmpty())
			sb.append(NodesTokens.COLON.get()).append(withName.getName());
		
		// Only top-level visits compute an output list; inside that list each node appears as
		// token and name alone. For example, a contact Start wired to coil Motor gives
		// NOC:Start(COIL:Motor);
		if (!_innerSwitchActive)
		{
			sb.append(getConnectedOutputsString(object));
			sb.append(NodesTokens.SEMICOLON.get());
			
			_crcString.append(sb.toString());
		}
		else
		{
			_currentOutputs.append(sb.toString());
		}		
	}
	
	private void processCMPNode(INode object, String names, NodesTokens type)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(type.get());
		sb.append(NodesTokens.COLON.get()).append(names);
		
		if (!_innerSwitchActive)
		{
			sb.append(getConnectedOutputsString(object));
			sb.append(NodesTokens.SEMICOLON.get());
			
			_crcString.append(sb.toString());
		}
		else
		{
			_currentOutputs.append(sb.toString());
		}		
	}
	
	private String getConnectedOutputsString(INode node)
	{
		return getConnectedOutputsString(node, false);
	}
	/**
	 * Collects the parent node of every input socket linked from the node's output sockets, in
	 * socket order; duplicates are kept, so a node reached through two links is listed twice. With
	 * firstOutputOnly the loop stops after the first output socket.
	 */
	private String getConnectedOutputsString(INode node, boolean firstOutputOnly)
	{
		List<INode> outputNodes = new ArrayList<INode>();

		for(OutputSocket outputSocket: node.getOutputSockets())
		{
			for(InputSocket inputSocket : outputSocket.getInputs())
			{
				INode parent = inputSocket.getParent();
				outputNodes.add(parent);
			}
			if (firstOutputOnly) break;
		}

		return getGenericConnectedNodesString(outputNodes);
	}
	
	private String getGenericConnectedNodesString(List<INode> outputNodes)
	{
		// Inner mode is set before dispatching so that the nested case methods append to
		// _currentOutputs rather than to _crcString.
		_innerSwitchActive = true;
		_currentOutputs = new StringBuilder(NodesTokens.LB.get());
		for(INode outputNode : outputNodes)
		{
			// Each downstream node is visited through the switch; a node type with no case here
			// adds no text but is still followed by a comma.
			doSwitch(outputNode);
			_currentOutputs.append(NodesTokens.COMMA.get());
		}

		// Reset before returning so that the caller's own statement, and the next top-level node,
		// go to _crcString.
		_innerSwitchActive = false;

		// Only the final comma is removed: coils A and B give (COIL:A,COIL:B, which becomes
		// (COIL:A,COIL:B); an empty list holds only the opening bracket and ends up as ().
		stripTrailing(_currentOutputs, NodesTokens.COMMA.get());
		
		_currentOutputs.append(NodesTokens.RB.get());
		
		return _currentOutputs.toString();
	}
	
	
	private String getConnectedCallInputsString(CallSymbol cs)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(NodesTokens.LSB.get());
		{
			int i=0;
			List<InputSocket> inputSockets = cs.getInputSockets();
			for(InputSocket inputSocket: inputSockets)
			{
				// The post-increment puts a comma before every entry except the first.
				if (i++ != 0)
				{
					sb.append(NodesTokens.COMMA.get());
				}

				sb.append(inputSocket.getSocketIdentifier().getName());
				sb.append(NodesTokens.ASSIGNMENT_IN.get());
				List<OutputSocket> connectedOutputSockets = inputSocket.getOutputs();
				// Only the first connected source is inspected, and only a PrimeInput supplies a
				// variable name; IN1 fed by PrimeInput X and IN2 fed by anything else give
				// [IN1:=X,IN2:=].
				if (!connectedOutputSockets.isEmpty() && connectedOutputSockets.get(0).getParent() instanceof PrimeInput)
				{
					PrimeInput pi = (PrimeInput)connectedOutputSockets.get(0).getParent();
					if (pi.getVarName()!= null && pi.getVarName().getName()!=null && !pi.getVarName().getName().isEmpty() )
					{
						sb.append(pi.getVarName().getName());
					}
				}
			}
		}
		sb.append(NodesTokens.RSB.get());
		return sb.toString();
	}
	
	
	private String getConnectedCallOutputsString(CallSymbol cs)
	{

		StringBuilder sb = new StringBuilder();
		sb.append(NodesTokens.LSB.get());
		{
			int i=0;
			List<OutputSocket> outputSockets = cs.getOutputSockets();
			for (OutputSocket outputSocket:outputSockets)
			{
				if (i++ != 0)
				{
					sb.append(NodesTokens.COMMA.get());
				}

				sb.append(outputSocket.getSocketIdentifier().getName());
				sb.append(NodesTokens.ASSIGNMENT_OUT.get());
				List<InputSocket> connectedInputSockets = outputSocket.getInputs();
				// Mirrors the input case: the first linked target fills the binding if it is a
				// named PrimeOutput, as in [Q=>Y,ET=>].
				if (!connectedInputSockets.isEmpty() && connectedInputSockets.get(0).getParent() instanceof PrimeOutput)
				{
					PrimeOutput po = (PrimeOutput) connectedInputSockets.get(0).getParent();
					if (po.getVarName()!= null && po.getVarName().getName()!=null && !po.getVarName().getName().isEmpty() )
					{
						sb.append(po.getVarName().getName());
					}
				}
			}
		}
		sb.append(NodesTokens.RSB.get());

		return sb.toString();
	}
	
	/**
	 * Returns the text gathered so far without clearing it, so repeated calls return a growing
	 * string.
	 */
	public String getSource() 
	{
		return _crcString.toString();
	}

	
	private void stripTrailing(StringBuilder sb, String suffix)
	{
		// The suffix is inserted into the pattern as regex text, so it acts literally only when it
		// has no regex metacharacters, as with the comma passed here; the match must cover the
		// whole buffer.
		Pattern p=Pattern.compile(new StringBuilder(".*").append(suffix).append("$").toString());
		Matcher m=p.matcher(sb);  
		// On a match, exactly suffix.length() characters are removed from the end.
		if (m.matches())
			sb.delete(sb.length()-suffix.length(), sb.length());
	}
}
