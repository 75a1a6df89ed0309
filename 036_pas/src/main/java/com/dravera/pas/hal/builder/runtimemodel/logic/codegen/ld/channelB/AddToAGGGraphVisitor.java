/*
 * Builds the AGG graph for a ladder network by turning each visited ladder element into a graph
 * node whose id is the element's id, then linking it by a normal arc from the graph node of each
 * of its inputs. Inputs not yet in the graph are parked in pendingArcs under the input's id, so
 * postProcessArcs must run after the whole walk to create those arcs. setPositionMap must be
 * called before visiting, because addNode reads positionMap for every INode whose input list is
 * not null. For call symbols, addNode also records on the node which pins are wired to prime
 * inputs and prime outputs.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelB;

import agg.extensions.AggGraGraInstanceHolder;
import agg.extensions.AggGraGraInstanceHolder.AggArcTypes;
import agg.extensions.AggGraGraInstanceHolder.AggNodeTypes;
import agg.xt_basis.ArcTypeImpl;
import agg.xt_basis.GraGra;
import agg.xt_basis.Node;
import agg.xt_basis.Type;
import agg.xt_basis.TypeException;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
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
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LLDSwitchStopable;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

// Walks along the ladder model (logical model), adds a node for each ladder object to the AGG graph
// and connects it by arcs to the nodes of its inputs.
public class AddToAGGGraphVisitor<T> extends LLDSwitchStopable<EObject> {

	/**
	 * Fetched from the shared holder in the constructor; every node and arc this visitor creates
	 * goes into this instance's graph.
	 */
	private GraGra graGra;
	/**
	 * Stays null until the first addNode, which fetches the LDNode type; findNodeById only
	 * searches nodes of this type.
	 */
	private Type nodeType = null;
	private ArcTypeImpl arcType = null;
	/**
	 * Maps an input element's id to the graph nodes still waiting for an arc from it; created on
	 * the first pending entry and emptied by postProcessArcs.
	 */
	private HashMap<String, ArrayList<Node>> pendingArcs = null;
	/**
	 * Looked up with the ladder element as key, so the caller's map must hold the same element
	 * objects that the walk visits.
	 */
	private HashMap<PLadderObject, Short> positionMap;
	
	// constructor
	public AddToAGGGraphVisitor() {
		// Only the normal arc type is used, so direct and pending arcs alike all get this one
		// type.
		graGra = AggGraGraInstanceHolder.INSTANCE.getGraGra();
		arcType = AggGraGraInstanceHolder.INSTANCE.getArcofType(AggArcTypes.Normal);		
	}
	
	// ==== OVERRIDING FROM SUPER CLASS ====
	@Override
	public EObject casePowerRail(PowerRail powerRailNode) {
		// Each case method only calls addNode and returns its argument, so every supported element
		// kind is added the same way and its result is never null.
		addNode(powerRailNode);
		return powerRailNode;
	}

	@Override
	public EObject caseNormalContact(NormalContact normalContact) {
		addNode(normalContact);
		return normalContact;
	}

	@Override
	public EObject caseNegatedContact(NegatedContact negatedContact) {
		addNode(negatedContact);
		return negatedContact;
	}

	@Override
	public EObject casePositiveTransitionContact(
			PositiveTransitionContact positiveTransitionContact) {
		addNode(positiveTransitionContact);
		return positiveTransitionContact;
	}

	@Override
	public EObject caseNegativeTransitionContact(
			NegativeTransitionContact negativeTransitionContact) {
		addNode(negativeTransitionContact);
		return negativeTransitionContact;
	}

	@Override
	public EObject caseNormalCoil(NormalCoil normalCoilNode) {
		addNode(normalCoilNode);
		return normalCoilNode;
	}

	@Override
	public EObject caseNegatedCoil(NegatedCoil negatedCoil) {
		addNode(negatedCoil);
		return negatedCoil;
	}

	@Override
	public EObject caseSetCoil(SetCoil setCoil) {
		addNode(setCoil);
		return setCoil;
	}

	@Override
	public EObject caseResetCoil(ResetCoil resetCoil) {
		addNode(resetCoil);
		return resetCoil;
	}

	@Override
	public EObject casePositiveTransitionCoil(PositiveTransitionCoil positiveTransitionCoil) {
		addNode(positiveTransitionCoil);
		return positiveTransitionCoil;
	}


	@Override
	public EObject caseNegativeTransitionCoil(
			NegativeTransitionCoil negativeTransitionCoil) {
		addNode(negativeTransitionCoil);
		return negativeTransitionCoil;
	}

	@Override
	public EObject caseCallSymbol(CallSymbol callSymbol) {
		addNode(callSymbol);
		return callSymbol;
	}
	
	@Override
	public EObject caseNamedCallSymbol(NamedCallSymbol namedCallSymbol) {
		addNode(namedCallSymbol);
		return namedCallSymbol;
	}

	@Override
	public EObject caseEQContact(EQContact eqContact) {
		addNode(eqContact);
		return eqContact;
	}

	@Override
	public EObject caseGTContact(GTContact gtContact) {
		addNode(gtContact);
		return gtContact;
	}

	@Override
	public EObject caseLTContact(LTContact ltContact) {
		addNode(ltContact);
		return ltContact;
	}
	
	@Override
	public EObject caseLEContact(LEContact leContact) {
		addNode(leContact);
		return leContact;
	}

	@Override
	public EObject caseNEContact(NEContact neContact) {
		addNode(neContact);
		return neContact;
	}

	@Override
	public EObject caseGEContact(GEContact geContact) {
		addNode(geContact);
		return geContact;
	}

	@Override
	public EObject caseJmp(Jmp jmp) {
		addNode(jmp);
		return jmp;
	}

	@Override
	public EObject caseReturn(Return ret) {
		addNode(ret);
		return ret;
	}

	@Override
	public EObject caseGroundRail(GroundRail groundRailNode) {
		addNode(groundRailNode);
		return groundRailNode;
	}
	
	// =============================		
	// === private methods ===
	// =============================		
	private void addNode(PLadderObject ladderObject) {
		// The node type is fetched lazily on the first call instead of in the constructor.
		if(nodeType == null)
			nodeType = AggGraGraInstanceHolder.INSTANCE.getNodeofType(AggNodeTypes.LDNode);

		Node myNode; 
		
		try {
			// If createNode fails, the outer catch logs the error and rethrows it as a
			// RuntimeException, which stops the whole walk.
			myNode = graGra.getGraph().createNode(nodeType);
			// The ladder id becomes the graph id; findNodeById matches on it later, and that match
			// is what links inputs to their nodes.
			myNode.setId(ladderObject.getId());
			
			// set the prime variables
			addPrimeVariables(myNode, ladderObject);
			
			// Elements that are not INode get a bare node with no position and no incoming arcs.
			if(ladderObject instanceof INode) {
				ArrayList<INode> nodeList = LadderModelUtil.getInputNodes((INode) ladderObject);
				
				// The position is set whenever the list exists, even when it is empty; a null list
				// skips both the position and the arcs.
				if(nodeList != null) {
					myNode.getLadderExt().setPosition(positionMap.get(ladderObject));
					
					try {
						for(INode inputNode : nodeList) {
							// A variable on a block's pin gets no graph node: addPrimeVariables
							// took it as the call's prime input.
							if(inputNode instanceof PrimeInput)
								continue;
							// Visit order does not matter. If input A was already added, the arc A
							// to this node is made now; otherwise this node waits under A's id
							// until postProcessArcs.
							Node agMyNode = findNodeById(inputNode.getId());
							
							// this node exists; create the arc!
							if(agMyNode != null)
								graGra.getGraph().createArc(arcType, agMyNode, myNode);
							// if not, add to the pending arcs list
							else
								addPendingNode(inputNode.getId(), myNode);
						}//end for
					} catch (TypeException e) {
						// A failed arc is only printed. The remaining inputs of this node get no
						// arc, but the node stays in the graph.
						e.printStackTrace();
					}//end try-catch
				}//end if
			}//end if
		} catch (TypeException cne) {
			// Node creation failed, so nothing for this element is in the graph.
			System.out.println("Create node2 failed! " + cne.getMessage());
			ExceptionLogger.logException(cne);
			throw new RuntimeException(cne);
		}//end try
	}
	
	/**
	 * Acts on call symbols only. For each input pin wired to a PrimeInput with a non-empty
	 * variable name, it records the pair (pin name, variable name); for example, pin IN1 wired to
	 * variable x gives addPrimeInput("IN1", "x"). Output pins wired to a PrimeOutput are recorded
	 * the same way with addPrimeOutput.
	 */
	private void addPrimeVariables(Node myNode, PLadderObject ladderObject) {
		if(ladderObject instanceof CallSymbol) {
			CallSymbol sym = (CallSymbol)ladderObject;
			
			for(Object inObj:sym.getInputSockets()) {
				InputSocket inSock = (InputSocket) inObj;
				List<OutputSocket> outSockList = inSock.getOutputs();
				
				// The pin name is read only for pins that have a connection; unconnected pins are
				// skipped.
				if(!outSockList.isEmpty()) {
					String inputVarName = inSock.getSocketIdentifier().getName();
					
					for(OutputSocket outSock:outSockList) {
						// Sanity check
						if(outSock.getParent() instanceof IWithVarName &&
								((IWithVarName)outSock.getParent()).getVarName().getName() != null &&
								!((IWithVarName)outSock.getParent()).getVarName().getName().isEmpty() &&
								(((IWithVarName)outSock.getParent()) instanceof PrimeInput)) {
							// If one pin feeds several prime inputs, addPrimeInput is called once
							// for each of them with the same pin name.
							myNode.getLadderExt().addPrimeInput(inputVarName, ((IWithVarName) outSock.getParent()).getVarName().getName());
						}
					}
				}//end if
			}
			
			for(Object outObj:sym.getOutputSockets()) {
				OutputSocket outSock = (OutputSocket) outObj;
				List<InputSocket> inSockList = outSock.getInputs();
				
				if(!inSockList.isEmpty()) {
					// Output pins are the mirror case: they are followed to the input sockets they
					// feed, and the sockets' parents are checked.
					String outputVarName = outSock.getSocketIdentifier().getName();
					
					for(InputSocket inSock:inSockList) {
						// Sanity check
						if(inSock.getParent() instanceof IWithVarName &&
								((IWithVarName)inSock.getParent()).getVarName().getName() != null &&
								!((IWithVarName)inSock.getParent()).getVarName().getName().isEmpty() && 
								(((IWithVarName)inSock.getParent()) instanceof PrimeOutput)) {
							myNode.getLadderExt().addPrimeOutput(outputVarName, ((IWithVarName) inSock.getParent()).getVarName().getName());
						}
					}
				}//end if
			}// end for
		}//end if		
	}

	/**
	 * Several nodes can wait on the same input. For example, if B and C both need A before A is
	 * visited, this ends as {"A": [B, C]}.
	 */
	private void addPendingNode(String primaryNodeId, Node pendingNode) {
		if(pendingArcs == null)
			pendingArcs = new HashMap<String, ArrayList<Node>>();
		
		// does the key not exist? as this is a map, many nodes can have the same pending key so we
		// need to get the array of values and add there
		if(pendingArcs.get(primaryNodeId) == null) {
			ArrayList<Node> list = new ArrayList<Node>();
			list.add(pendingNode);
			pendingArcs.put(primaryNodeId, list);
		}
		else {
			ArrayList<Node> list = pendingArcs.get(primaryNodeId);
			list.add(pendingNode);
			pendingArcs.put(primaryNodeId, list);
		}
	}
	
	/**
	 * Must run after every element has been visited. Each arc goes from the input's node to the
	 * waiting node, the same direction as the arcs made directly in addNode.
	 */
	public void postProcessArcs() {
		// pending arcs become regular arcs now!
		if(pendingArcs != null) {
			for(String primId:pendingArcs.keySet()) {
				// Resolved only now, so a node that was added after the waiting node is found
				// here.
				Node primaryNode = findNodeById(primId);
				
				try {
					ArrayList<Node> list = pendingArcs.get(primId);
					
					for(Node node:list) {
						graGra.getGraph().createArc(arcType, primaryNode, node);
					}
				} catch (TypeException cne) {
					// Unlike a failed direct arc in addNode, a failure here is logged and
					// rethrown.
					ExceptionLogger.logException(cne);
					throw new RuntimeException(cne);
				}//end try
			}//end for

			// Clearing makes a second call a no-op until new pending entries are added.
			pendingArcs.clear();
		}//end if
	}
	
	/**
	 * Scans the graph's LDNode nodes in a linear search and returns the first one whose id equals
	 * nodeId, or null if none does; every lookup costs one pass over the graph.
	 */
	private Node findNodeById(String nodeId) {
		Node retVal = null;
		Collection<Node> nodes = graGra.getGraph().getNodes(nodeType);
		
		for(Node node:nodes) {
			if(node.getId().equals(nodeId)) {
				retVal = node;
				break;
			}
		}
		
		return retVal;
	}
	
	/**
	 * Stores the caller's map itself, so later changes to that map are seen by addNode.
	 */
	public void setPositionMap(HashMap<PLadderObject, Short> positionMap) {
		this.positionMap = positionMap;
	}
}
