package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelB;

import agg.extensions.AggBDTORExecOrderVisitor;
import agg.extensions.AggGraGraInstanceHolder;
import agg.extensions.AggGraGraInstanceHolder.AggNodeTypes;
import agg.xt_basis.Arc;
import agg.xt_basis.GraGra;
import agg.xt_basis.GraTra;
import agg.xt_basis.Graph;
import agg.xt_basis.LayeredGraTraImpl;
import agg.xt_basis.Node;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.util.TempArrayAccessGenerator;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.Activator;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.EscapedErrorException;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.BreadthFirstIterator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;

/**
 * This class provides the AGG related functions
 * for rule based tranformation of the ladder
 * diagram to binary tree
 *
 */
public class AggTransfomationController
{
	static{
		// The grammar file is loaded once, when this class is first used, into a single shared
		// holder. If loading the path fails, the RuntimeException from getRulesFilePath makes
		// class initialisation fail, and no controller can be created.
		AggGraGraInstanceHolder.INSTANCE.loadGgx(getRulesFilePath());
	}
	
	/** Graph visitor to add model elements to AGG graph*/
	private AddToAGGGraphVisitor<PLadderObject> graphVisitor = new AddToAGGGraphVisitor<PLadderObject>();
	
	/**
	 * 
	 * Constructor
	 * 
	 * @param tagTable   generator for the temporary array accesses
	 */
	public AggTransfomationController(TempArrayAccessGenerator tagTable)
	{
		// This renames the shared grammar, so every controller instance sets the same name on the
		// same object.
		getGraGra().setName("LDRungGrammar");
		this.tempArrayAccessGenerator = tagTable;
	}
	
	/**
	 * Creates an empty graph graph for the rung
	 * 
	 * @param label  name for the graph
	 */
	public void createGraGraGraph(String label)
	{
		// The graph is shared by all rungs, so it is cleared first; otherwise nodes of the
		// previous rung would stay in the graph.
		getGraGra().getGraph().clear();
		getGraGra().getGraph().setName(label);
	}
	
	/**
	 * Converts a rung of the internal model to AGG model elements 
	 * 
	 * @param ladderDiagram rung to be converted from internal model to AGG domain
	 * @param ymap Y co-ordinates of the internal objects.
	 */
    public void modelToGraGra(Rung ladderDiagram, HashMap<PLadderObject, Short> ymap)
	{
		// The visitor instance is reused for every rung, so it gets the positions of this rung
		// before the traversal starts.
		graphVisitor.setPositionMap(ymap);
		
		new BreadthFirstIterator(ladderDiagram).visitOnce(graphVisitor);
		
		// Arcs are NOT established while traversing nodes in BreadfirstIterator
		// calling this once all the nodes are traversed to establish arcs between nodes
		graphVisitor.postProcessArcs();
	}
	
	/**
	 * This will be called during channel B, to create the
	 * dummy nodes which acts as virtual code buffer between
	 * two successive ladder elements
	 */
	public void toVirtualNodeTransformation()
	{
		// enable vnode grammar layer
    	getGraGra().enableRuleLayer(0,true); 
    	// Only layers 0 and 1 (the vnode rules) run here. Layers 2 to 4 are switched off so the
    	// binary tree rules cannot fire before the vnodes exist.
    	getGraGra().enableRuleLayer(1,true);
    	getGraGra().enableRuleLayer(2,false);
    	getGraGra().enableRuleLayer(3,false);
    	getGraGra().enableRuleLayer(4,false);
    	
    	transformGraph();		
	}
	
	/**
	 * This function generates a temp for each VCoil in the graph and
	 * assigns the same id to the VContacts the VCoil leads to.
	 * 
	 * EscapedErrorException exception will be thrown if an outgoing arc
	 * of a VCoil leads to a node other than a VContact
	 * 
	 */
	public void createTempsIDForVNodes() throws EscapedErrorException
	{
		// Only nodes of type VCoil are collected. VContacts get their id through the arcs below.
		List<Node> vCoilList = getGraGra().getGraph().getNodes(AggGraGraInstanceHolder.INSTANCE.getNodeofType(AggNodeTypes.VCoil));
		
		// A rung without VCoils draws no temps from the generator.
		if(vCoilList == null || vCoilList.isEmpty()) return; // return when no vnodes found
		
		Iterator<Node> vCoilIterator = vCoilList.iterator();
		Node vCoil;
		String uniqueID;
		
		// Iterate upon VCoils
		while(vCoilIterator.hasNext())
		{
			vCoil = vCoilIterator.next();
			// One temp is drawn per VCoil. For example, three VCoils give three calls and three
			// distinct ids.
			uniqueID = tempArrayAccessGenerator.generateTempArrayAccess();
			
			/*
			 * Set the id for the vCoil and give the vContacts
			 * it leads to the same id, otherwise throw EscapedErrorException
			*/ 
			vCoil.setId(uniqueID);
			
			Iterator<Arc> outgoingArcs = vCoil.getOutgoingArcs();
			Node target;
			
			while(outgoingArcs.hasNext())
			{
				Arc arc = outgoingArcs.next();
				target = arc.getTarget();
				
				// The first target that is not a VContact aborts the method. VCoils handled before
				// it keep the ids already set.
				if(!target.getType().compareTo(AggGraGraInstanceHolder.INSTANCE.getNodeofType(AggNodeTypes.VContact)))
					throw new EscapedErrorException("LD Channel B  : Node other than vContact found");
				else
				target.setId(uniqueID);
			}
		}
	}

	/**
	 * This method performs the transformation step of the graph
	 * to the binary decomposition tree, shall be followed by 
	 * performing propogateExecPositionUpTree operation on the graph
	 */
	public void transformToBinaryDecompositionTree() throws EscapedErrorException
	{
		// enable binary tree grammar layers
    	getGraGra().enableRuleLayer(0,false); 
    	// This is the reverse of toVirtualNodeTransformation: layers 0 and 1 are off and layers 2
    	// to 4 are on. It must run after the vnodes and their ids exist.
    	getGraGra().enableRuleLayer(1,false);
    	getGraGra().enableRuleLayer(2,true);
    	getGraGra().enableRuleLayer(3,true);
    	getGraGra().enableRuleLayer(4,true);
    	
    	transformGraph();    	    	
	}
	
	/** 
	 * Propogates the Execution position in Top down hierarchy
	 * 
	 * @param graph Graph
	 */
	public void propogateExecPositionUpTree(Graph graph)
	{
		AggBDTORExecOrderVisitor tv = new AggBDTORExecOrderVisitor();
		// get the root node of the ladder diagram.
		Node rootNode = graph.getTreeRootNode();
		// The graph must already hold a tree root, so this runs after
		// transformToBinaryDecompositionTree.
		rootNode.apply(tv);
	}

	// Called for Binary Tree Creation Initially at Lvl0-1 Grammar rules 
	// and includes vNodes as well
	// Called after Binary Tree generation, to transform to BDTRC 
	public void transformGraph()
	{
		GraTra aggGraTra = null;
		
		// create a new graph transformation process, may use specific subclass
		aggGraTra = new LayeredGraTraImpl();
		
		// A new transformation process is created on every call and bound to the shared grammar.
		aggGraTra.setGraGra(getGraGra());

		// check graph grammar before transforming
		if(getGraGra().isReadyToTransform() == null)
		{
			// This runs only when the readiness check returns null. Otherwise nothing is
			// transformed, the graph stays as it was, and no error is raised.
			aggGraTra.transform();
			aggGraTra.dispose();
		}

		aggGraTra = null;
	}

	
	/**
	 * Get the AGG Graph grammar
	 * @return graph grammar
	 */
	public GraGra getGraGra()
	{
		// Every instance returns the same singleton grammar and graph, so rungs have to be
		// processed one after another.
		return AggGraGraInstanceHolder.INSTANCE.getGraGra();		
	}

	/** Generator for the temporary array accesses */
	private TempArrayAccessGenerator tempArrayAccessGenerator;
	// path of the rule file for ladder-channel-b grammar
	private static String getRulesFilePath()
	{
		/** Path to transformation rule ggx file */
		final Path RULES_FILE_PATH = new Path("agg/ldChannelBRules.ggx");
		File file = null;
		try {

			// The ggx entry inside the plugin bundle is resolved to a local file, because loadGgx
			// is given a plain path string.
			URI uri = URI.createFileURI(FileLocator.toFileURL(FileLocator.find(Activator.getDefault().getBundle(), RULES_FILE_PATH , null)).getPath());
			file = new File(uri.toFileString());

		} catch (IOException e) {

			ExceptionLogger.logException(e);
			// This is rethrown unchecked because the caller is a static initializer, which cannot
			// throw checked exceptions.
			throw new RuntimeException(e);
		}

		return file.getAbsolutePath();		
	}
}
