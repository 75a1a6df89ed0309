package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.graphgen;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model.EVertexFactory;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdgeFactory;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JDepthFirstIterator;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JLDGraphUtil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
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
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import edu.uci.ics.jung.graph.DirectedGraph;
import edu.uci.ics.jung.graph.DirectedOrderedSparseMultigraph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * Visitor that turns each visited ladder object into one graph vertex. An edge is added only when
 * both of its ends have been visited, so each connection appears once whatever the visit order.
 * Visiting the same object twice creates a second vertex and overwrites its map entry.
 */
public class TTSPGenerator<T> extends LldSwitch<EObject> {
	/** The jung graph */
	private DirectedGraph<EVertex, EEdge> graph;
	/** Vertex factory */
	private EVertexFactory vertexFactory = EVertexFactory.getInstance();
	/** Link factory */
	private EEdgeFactory edgeFactory = EEdgeFactory.getInstance();
	/** The vertex map: Vertex is a computation tree node, the map
	 * maps the LLD model objects to its representing vertex */
	private Map<EObject, EVertex> vertexMap;
	/** Y Coordinates setter */
	private JYCoordsSetter yCoordsSetter;
	/** Root node */
    private EVertex source;
    /** Flag for ground rail inclusion */
    private boolean groundRailInclusion;
	
	/**
	 * Constructor
	 */
	public TTSPGenerator() {
		super();
		this.graph = new DirectedOrderedSparseMultigraph<EVertex, EEdge>();
		this.vertexMap = new HashMap<EObject, EVertex>();
		this.yCoordsSetter = new JYCoordsSetter();
		// Ground rails are skipped unless setGroundRailInclusion(true) is called before visiting.
		this.groundRailInclusion = false; //Exclude the ground rail!
		this.source = null;
		//Reset the node count and link count!!!
		EVertexFactory.resetNodeCount();
		EEdgeFactory.resetLinkCount();
	}

	/**
	 * Getter for {@link #graph}.
	 *
	 * @return The graph.
	 */
	public DirectedGraph<EVertex, EEdge> getGraph() {
		return graph;
	}
	
	/**
	 * Getter for {@link #source}.
	 *
	 * @return The source.
	 */
	public EVertex getSource() {
		return source;
	}
	
	/**
	 * Compute y coordinates. 
	 */
	public void generateYCoordinates() {
		this.yCoordsSetter.reset();
		// Starts at the first vertex ever added. If nothing was visited yet, source is null.
		JDepthFirstIterator<EVertex, EEdge> depthFirstOrderIterator = new JDepthFirstIterator<EVertex, EEdge>(this.source, graph, yCoordsSetter);
		depthFirstOrderIterator.apply();
	}

	/**
	 * Setter for {@link #groundRailInclusion}.
	 *
	 * @param groundRailInclude The groundRailInclude to set.
	 */
	public void setGroundRailInclusion(boolean groundRailInclude) {
		this.groundRailInclusion = groundRailInclude;
	}
	
	/**
	 * Reset the generator.
	 */
	public void reset() {
		this.graph = new DirectedOrderedSparseMultigraph<EVertex, EEdge>();
		this.vertexMap = new HashMap<EObject, EVertex>();
		this.source = null;
	}
	
	/**
	 * Helper method: Inserts a ladder object into the graph.
	 * @param object Ladder object
	 */
	private void addLadderObject(PLadderObject object) {
		EVertex vertex = this.vertexFactory.create(object);
		// The first visited object becomes the root, so callers must visit the intended start
		// object first.
		if(this.source == null) {
			this.source = vertex;
		}
		this.graph.addVertex(vertex);
		this.vertexMap.put(object, vertex);
		
		//Insert the incoming links
		ArrayList<INode> inputNodes = LadderModelUtil.getInputNodes((INode)object);
		for(INode inputNode : inputNodes) {
			// Inputs not visited yet are skipped here. That edge is added later, from the output
			// side, when the input is visited.
			if(this.vertexMap.containsKey(inputNode)) {
				EVertex predVertex = this.vertexMap.get(inputNode);
				EEdge linkedge = this.edgeFactory.create();
				this.graph.addEdge(linkedge, predVertex, vertex);
			}
		}
		
		//Insert the outgoing links
		ArrayList<INode> outputNodes = LadderModelUtil.getOutputNodes((INode)object);
		for(INode outputNode : outputNodes) {
            if(this.vertexMap.containsKey(outputNode)) {
                EVertex succVertex = this.vertexMap.get(outputNode);
                EEdge linkedge = this.edgeFactory.create();
                this.graph.addEdge(linkedge, vertex, succVertex);
            }
        }
	}
	
	
	/**
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch#caseNormalCoil(com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil)
	 */
	@Override
	public EObject caseNormalCoil(NormalCoil object) {
		addLadderObject(object);
		return object;
	}
	
	/**
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch#casePowerRail(com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail)
	 */
	@Override
	public EObject casePowerRail(PowerRail object) {
		addLadderObject(object);
		return object;
	}
	
	/**
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch#caseNormalContact(com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact)
	 */
	@Override
	public EObject caseNormalContact(NormalContact object) {
		addLadderObject(object);
		return object;
    }
    
	/**
     * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch#caseGroundRail(com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail)
     */
	@Override
    public EObject caseGroundRail(GroundRail object) {
		//Is the ground rail to be inlcuded?
		if(this.groundRailInclusion) {
			addLadderObject(object);	
		}
        // The object is returned even when the rail is skipped, so the switch treats it as
        // handled.
        return object;
    } 
    
	/**
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch#caseNegatedContact(com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact)
	 */
	@Override
	public EObject caseNegatedContact(NegatedContact object) {
		addLadderObject(object);
		return object;
    }

	/**
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch#casePositiveTransitionContact(com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact)
	 */
	@Override
	public EObject casePositiveTransitionContact(PositiveTransitionContact object) {
		addLadderObject(object);
		return object;
	}

	/**
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch#caseNegativeTransitionContact(com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionContact)
	 */
	@Override
	public EObject caseNegativeTransitionContact(NegativeTransitionContact object) {
		addLadderObject(object);
		return object;
	}

	/**
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch#caseNegatedCoil(com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil)
	 */
	@Override
	public EObject caseNegatedCoil(NegatedCoil object) {
		addLadderObject(object);
		return object;
	}

	/**
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch#caseSetCoil(com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil)
	 */
	@Override
	public EObject caseSetCoil(SetCoil object) {
		addLadderObject(object);
		return object;
	}

	/**
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch#caseResetCoil(com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil)
	 */
	@Override
	public EObject caseResetCoil(ResetCoil object) {
		addLadderObject(object);
		return object;
	}

	/**
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch#casePositiveTransitionCoil(com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionCoil)
	 */
	@Override
	public EObject casePositiveTransitionCoil(PositiveTransitionCoil object) {
		addLadderObject(object);
		return object;
	}

	/**
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch#caseNegativeTransitionCoil(com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionCoil)
	 */
	@Override
	public EObject caseNegativeTransitionCoil(NegativeTransitionCoil object) {
		addLadderObject(object);
		return object;
	}

	/**
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch#caseNamedCallSymbol(com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol)
	 */
	@Override
	public EObject caseNamedCallSymbol(NamedCallSymbol object) {
		addLadderObject(object);
		return object;
	}

	/**
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch#caseEQContact(com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact)
	 */
	@Override
	public EObject caseEQContact(EQContact object) {
		addLadderObject(object);
		return object;
	}
	/**
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch#caseJmp(com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp)
	 */
	@Override
	public EObject caseJmp(Jmp object) {
		addLadderObject(object);
		return object;
	}
	
	/**
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch#caseCallSymbol(com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol)
	 */
	@Override
	public EObject caseCallSymbol(CallSymbol object) {
		addLadderObject(object);
		return object;
	}
	/**
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch#caseGTContact(com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact)
	 */
	@Override
	public EObject caseGTContact(GTContact object) {
	    addLadderObject(object);
		return object;
	}
	
	/**
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch#caseLTContact(com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact)
	 */
	@Override
	public EObject caseLTContact(LTContact object) {
		addLadderObject(object);
		return object;
    }
	
	/**
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch#caseLEContact(com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact)
	 */
	@Override
	public EObject caseLEContact(LEContact object) {
		addLadderObject(object);
		return object;
    }
	
	/**
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch#caseNEContact(com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact)
	 */
	@Override
	public EObject caseNEContact(NEContact object) {
		addLadderObject(object);
		return object;
    }
	
	/**
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch#caseGEContact(com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact)
	 */
	@Override
	public EObject caseGEContact(GEContact object) {
		addLadderObject(object);
		return object;
    }
	
	/**
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch#caseReturn(com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return)
	 */
	@Override
	public EObject caseReturn(Return object) {
		addLadderObject(object);
		return object;
    }
	
	/**
	 * Adapt the graph model by inserting a pair of virtual junction nodes for every group
	 * of at least two nodes which share the same list of at least two predecessors. 
	 */
	public void processComplexConnections(DirectedGraph<EVertex, EEdge> graph) {
		// Keeps the predecessor order as the graph returns it, without sorting.
		processComplexConnections(graph, false);
	}
	
	/**
	 * Adapt the graph model by inserting a pair of virtual junction nodes for every group
	 * of at least two nodes which share the same list of at least two predecessors. 
	 * @param sortByYPos True if the predecessor list shall be sorted by y position and then inserted into
	 * the junction node. 
	 */
	public void processComplexConnections(DirectedGraph<EVertex, EEdge> graph, boolean sortByYPos) {
		if(graph == null) return;
		
		// A linked map keeps groups in first-seen order, so junction indices and edges are created
		// deterministically.
		Map<List<EVertex>,Set<EVertex>> map = new LinkedHashMap<List<EVertex>, Set<EVertex>>();
		
		//Find all nodes which have more than one predecessor, and put them into
		//the map. The key of the map is the list of predecessors. 
		for( EVertex vertex : graph.getVertices()) {
			Collection<EVertex> predecessors = graph.getPredecessors(vertex); 
			if(predecessors.size() < 2) continue;
			// The list is the map key and list equality depends on order. Unsorted, {A,B} and
			// {B,A} form separate groups. Sorting by y position merges them unless y positions
			// tie. This order is also the order of the edges added into junction1.
			List<EVertex> predList = new ArrayList<EVertex>(predecessors);
			
			//Sort the predecessors? 
			if(sortByYPos) Collections.sort(predList, JLDGraphUtil.YPOS_COMPARATOR_ASCENDING);
			
			if(map.containsKey(predList)) {
				Set<EVertex> vertexSet = map.get(predList);
				vertexSet.add(vertex);
			} else {
				Set<EVertex> vertexSet = new LinkedHashSet<EVertex>();
				vertexSet.add(vertex);
				map.put(predList, vertexSet);
			}
		}
		
		//Introduce for every entry in the map a pair of junction nodes in the graph.
		//The first junction node is connected by links from its predecessor list nodes. 
		//The previous links from these predecessor list nodes to all successors of these 
		//predecessor list nodes are removed. 
		for(Collection<EVertex> predecessors : map.keySet()) {
			Set<EVertex> successors = map.get(predecessors);
			// A single vertex with several predecessors keeps its direct edges. Junctions are
			// added only when at least two vertices share the same predecessors.
			if(successors.size() < 2) continue; //Number of shared successors must be bigger than one!
			
			//Remove links from predecessors args to all successor nodes. 
			for(EVertex succ : successors) {
				for(EVertex pred : predecessors) {
					// Every predecessor has an edge to every grouped successor, because that is
					// how the groups were formed.
					EEdge toBeRemoved = graph.findEdge(pred, succ);
					graph.removeEdge(toBeRemoved);
				}
			}
						
			//Add the two virtual junction nodes
			EVertex junction1 = this.vertexFactory.create(null, true);
			EVertex junction2 = this.vertexFactory.create(null, true);
			
			graph.addVertex(junction1); 
			graph.addVertex(junction2);
			
			//Add the link between junction1 and junction2
			graph.addEdge(this.edgeFactory.create(), junction1, junction2);
			
			// Despite the name, this holds the smallest predecessor y position. It starts at
			// MAX_VALUE so the first min() takes the real value.
			int maxPredYPos = Integer.MAX_VALUE;
			
			//Add the links from predecessors nodes to junction1
			for(EVertex pred : predecessors) {
				graph.addEdge(this.edgeFactory.create(), pred, junction1);
				maxPredYPos = Math.min(pred.getYPos(), maxPredYPos);
			}
			
			int maxSuccYPos = Integer.MAX_VALUE;
			
			//Add links from junction2 to all successors nodes  
			for(EVertex succ : successors) {
				graph.addEdge(this.edgeFactory.create(), junction2, succ);
				maxSuccYPos = Math.min(succ.getYPos(), maxSuccYPos);
			}
			
			//Update the y positions of the junction vertexes: the larger of the
			//smallest predecessor and the smallest successor Y position 
			int ypos = Math.max(maxPredYPos, maxSuccYPos); 
			junction1.setYPos(ypos);
			junction2.setYPos(ypos);
		}
   }
}
