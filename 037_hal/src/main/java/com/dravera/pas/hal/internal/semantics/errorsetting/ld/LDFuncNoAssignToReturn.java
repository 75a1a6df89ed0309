package com.dravera.pas.hal.internal.semantics.errorsetting.ld;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.ld.ILDNodeFilter;
import com.dravera.pas.hal.astvisitors.ld.LDDefaultFilterVisitor;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AJmpLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRef;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARetLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.types.TypeRoleChecker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Decides whether every execution path through an LD function's rungs contains a rung that assigns
 * the function's return variable. Paths are kept in _allPaths, which is only ever appended to.
 */
public class LDFuncNoAssignToReturn {
	
	private AFunctionVarSection _varSectionNode;
	private ALDDiagramBody _ldBody;
	
	private List<Set<PLDRung>> _allPaths;
	private boolean _debug = false;

	public LDFuncNoAssignToReturn(AFunctionVarSection varSectionNode, ALDDiagramBody ldBody){
		_varSectionNode = varSectionNode;
		_ldBody = ldBody;
		_allPaths = new ArrayList<Set<PLDRung>>();
	}
	
	/**
	 * Returns false when the return variable is never referenced or no reference qualifies as an
	 * assignment. Otherwise it returns true only if each collected path contains at least one
	 * assigning rung.
	 */
	public boolean isFunctionRetValueSet(){
		Set<PLDRung> assignedPaths = new HashSet<>();
		
		final PVariable retVarNode = _varSectionNode.getReturnVariable();
		ArrayList<PVariableReference> varRefs = retVarNode.getVariableRef();

		if (varRefs == null || varRefs.isEmpty()) {
			return false;
		}
		
		// A single rung has no connections to walk, so it is the only path.
		if(_ldBody.getRungs().size() == 1){
			Set<PLDRung> singlePathRungs = new LinkedHashSet<>();
			singlePathRungs.add(_ldBody.getRungs().getFirst());
			_allPaths.add(singlePathRungs);
		}else{
			Map<PLDRung, RungConnectionInfo> allRungConnections = buildRungConnectionsGraph();

			collectRungPaths(allRungConnections);
		}
		
		if(_debug){
			printPaths(_allPaths);
		}
		
		for (PVariableReference varRef : varRefs) {
			PLDNode reversedUpToPLDNode = Utilities.ReverseUpToPLDNode(varRef);
			CANDIDACY candId = determineCandidacy(reversedUpToPLDNode, retVarNode);
			switch (candId) {
			case COIL_ASSIGNMENT:
			case PRIME_OUTPUT_ASSIGNMENT:
				// Only the rung of a qualifying reference matters, so several assignments in one
				// rung collapse to one set entry.
				PLDRung rung = Utilities.reverseUpToPLDRung(reversedUpToPLDNode);
				if(rung != null){
					assignedPaths.add(rung);
				}
				break;
			case INVALID_CANDIDATE:
			default:
				break;
			}
		}
	
		if(assignedPaths.isEmpty()){
			return false;
		}
		
		// Example: paths [R0,R1,R2] and [R0,R2] with an assignment only in R1 fail on the second
		// path. If no path was collected, the loop does nothing and the result is true.
		for (Set<PLDRung> allPathRungs : _allPaths) {
			boolean isSetInPath = false;
			for(PLDRung wrappingRung: assignedPaths){
				if(allPathRungs.contains(wrappingRung)){
					isSetInPath = true;
					break;
				}
			}
			if(!isSetInPath){
				if(_debug){
					System.out.println("Invalid " + getSinglePathString(allPathRungs));
				}
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Constructs a graph, as a map, where each rung is a key, and the values are all the
	 * rungs queried through jump targets, plus the subsequent rung, if any.
	 * @return A map of rungs and their possible sequences
	 */
	private Map<PLDRung, RungConnectionInfo> buildRungConnectionsGraph(){
		Map<PLDRung, RungConnectionInfo> rungPathsMap = new HashMap<>();
	
		PLDRung rung;
		int numberOfRungs = _ldBody.getRungs().size(); 
		for (int i = 0; i < numberOfRungs; i++) {
			rung = _ldBody.getRungs().get(i);
			
			// The LinkedHashSet keeps the sequential successor first and drops a jump target that
			// equals it. Example: three rungs where rung 0 jumps to rung 2 give 0->{1,2}, 1->{2},
			// 2->{}.
			LinkedHashSet<PLDRung> followingRungs = new LinkedHashSet<>();
			
			// Add next directly following rung, if any. 
			if(i < numberOfRungs - 1){
				followingRungs.add(_ldBody.getRungs().get(i + 1));
			}
			
			// Add all rungs that may be queried through a jump target in this rung
			Set<PLDRung> queriedRungsThroughJumpTargets = getJumpTargetRungs(rung);
			if(!queriedRungsThroughJumpTargets.isEmpty()){
				followingRungs.addAll(queriedRungsThroughJumpTargets);
			}
			
			rungPathsMap.put(rung, new RungConnectionInfo(followingRungs, includesReturnNode(rung)));
		}
		
		return rungPathsMap;
	}
	
	/**
	 * Collects all paths from the first rung to the last rung.
	 * @param allRungsGraph  The rungs graph and their respective connections
	 * @return All collected paths
	 */
	private List<Set<PLDRung>> collectRungPaths(Map<PLDRung, RungConnectionInfo> allRungsGraph){
		final LinkedList<PLDRung> workingPath = new LinkedList<>();
	    // The first rung goes through addRungToPath so that a RET in it already records the
	    // one-rung path.
	    addRungToPath(_ldBody.getRungs().getFirst(), workingPath, allRungsGraph);
	    collectPath(_ldBody.getRungs().getLast(), allRungsGraph, workingPath);

	    // The caller ignores this return value and reads _allPaths directly.
	    return _allPaths;
	}
	
	/**
	 * Recursively builds all the possible paths from the last rung of the working path to a given end rung.
	 * Note that deep recursion may cause StackOverflow errors.
	 * @param end	The rung at which all paths must end 
	 * @param allRungsGraph  The rungs graph and their respective connections
	 * @param workingPath	The gradually built path
	 */
	private void collectPath(PLDRung end, Map<PLDRung, RungConnectionInfo> allRungsGraph, LinkedList<PLDRung> workingPath){
		
		// The end rung is only appended, never expanded, so jumps out of it are not followed.
		// Rungs already on the path are skipped, which stops back-jumps from looping. Recursion
		// depth is at most the number of rungs.
		Collection<PLDRung> connectedRungs = allRungsGraph.get(workingPath.getLast()).connectedRungs;
		for (PLDRung rung : connectedRungs) {
			if (!workingPath.contains(rung) && rung.equals(end)) {
				
				addRungToPath(rung, workingPath, allRungsGraph);
				
				// The path is stored as a copy because workingPath changes right after. No rung
				// repeats in it, so the set keeps every rung and their order.
				_allPaths.add(new LinkedHashSet<PLDRung>(workingPath));

				workingPath.removeLast();
				break;
			}
		}
		
		for (PLDRung rung : connectedRungs) {
			if (!workingPath.contains(rung) && !rung.equals(end)) {
				
				addRungToPath(rung, workingPath, allRungsGraph);
				
				// Reaching a RET rung records a path in addRungToPath but does not stop the
				// descent, so longer paths through it are collected too.
				collectPath(end, allRungsGraph, workingPath);

				// Backtrack so that sibling branches start from the same prefix.
				workingPath.removeLast();
			}
		}
	}

	private void addRungToPath(PLDRung rungToAdd, LinkedList<PLDRung> workingPath, Map<PLDRung, RungConnectionInfo> allRungsGraph){
		workingPath.add(rungToAdd);
		
		// Set is considered as a valid path from the moment it 'reaches' the function's return
		if(allRungsGraph.get(rungToAdd).includesRetc){
			// This is a copy, for the same reason as in collectPath.
			_allPaths.add(new LinkedHashSet<>(workingPath));
		}
	}
	
	/**
	 * Determine the candidacy of the node under investigation to assign to the function's return value.
	 * 
	 * The two options here are:
	 * 	a) a boolean coil-type node and has no upstream JMP/RET nodes, and
	 * 	b) a Prime output node, and whose associated call-block is always executed
	 * 
	 * @param ldNodeCandidate the node under examination
	 * @param retVarNode the function's return variable
	 * @return The valid candidacy status, or else the INVALID_CANDIDATE
	 */
	public CANDIDACY determineCandidacy(PLDNode ldNodeCandidate , PVariable retVarNode){
		
		// For a prime output, the first input is the call block, which itself needs an input and a
		// valid placement.
		if(ldNodeCandidate instanceof APrimeOutputLDNode){
			List<PLDNode> inputs = ldNodeCandidate.getNodeInputs();
			if(inputs == null || inputs.isEmpty()){
				return CANDIDACY.INVALID_CANDIDATE;
			}
			
			PLDNode subsequentNode = inputs.get(0);
			
			inputs = subsequentNode.getNodeInputs();
			if(inputs == null || inputs.isEmpty()){
				return CANDIDACY.INVALID_CANDIDATE;
			}
			
			return isValidCallBlockPlacement(subsequentNode) ? CANDIDACY.PRIME_OUTPUT_ASSIGNMENT : CANDIDACY.INVALID_CANDIDATE;	
		}
		
		else if(TypeRoleChecker.getInstance().isBool(retVarNode.getType())){
			// Coils count only for a BOOL return type, and for other types only prime outputs
			// qualify. As an AnalysisAdapter, the analyser reacts only to the node it is applied
			// to, so this tests the candidate's own kind.
			CoilTypeAnalyser coilTypeAnalyser = new CoilTypeAnalyser();
			coilTypeAnalyser.reset();
			
			ldNodeCandidate.apply(coilTypeAnalyser);
			
			if(coilTypeAnalyser.isCoilType()){
				boolean isCoilTypeValid = false;
				
				List<PLDNode> outputs = ldNodeCandidate.getNodeOutputs();
				if(outputs != null && !outputs.isEmpty()){
					// The candidate must appear in its first output's input list before any JMP or
					// RET. With no outputs it is invalid.
					isCoilTypeValid = hasNoJmpOrRetAbove(ldNodeCandidate, outputs.get(0).getNodeInputs());
				}
				
				return isCoilTypeValid ? CANDIDACY.COIL_ASSIGNMENT : CANDIDACY.INVALID_CANDIDATE;
			}
		}
		
		return CANDIDACY.INVALID_CANDIDATE;
	}
	
	/**
	 * Assuming that top-most rails and the candidate's input are all there is in the LD's path.
	 *  
	 * @param callBlockNode
	 * @return true if no JMP/RET precedes the call block's branch
	 */
	private boolean isCallBlockAlwaysReachableWithinRung(PLDNode callBlockNode){
		LDDefaultFilterVisitor filteredVisitor = new LDDefaultFilterVisitor();
		// Skip ground rail nodes
		filteredVisitor.addNodeFilter(new ILDNodeFilter() {
			@Override
			public boolean passes(PLDNode node) {
				return !(node instanceof AGrLDNode);
			}
		});
		callBlockNode.apply(filteredVisitor);
		
		Set<PLDNode> filteredNodes = filteredVisitor.getVisitedNodes();
		
		// Fewer than two non-ground nodes leave nothing to compare, so the call block counts as
		// unreachable.
		if(filteredNodes == null || filteredNodes.size() < 2){
			return false;
		}
		
		List<PLDNode> asListForIndexAccess = new ArrayList<>(filteredNodes);
		
		// This relies on the iteration order of getVisitedNodes: the second-last visited node must
		// come before any JMP/RET among the last node's inputs.
		return hasNoJmpOrRetAbove(asListForIndexAccess.get(asListForIndexAccess.size() - 2), asListForIndexAccess.get(asListForIndexAccess.size() - 1).getNodeInputs());
	}
	
	// Assuming linear flow: the start node must be reached before any JMP/RET node
	private boolean hasNoJmpOrRetAbove(PLDNode startNodeAbove , List<PLDNode> outputs){
		// The list is scanned in order. The result is true if the start node comes first, false if
		// a JMP or RET does, and false if the start node is absent. Both callers pass a node's
		// input list here.
		for (PLDNode node : outputs) {
			if(node.equals(startNodeAbove)){
				return true;
			}
			if(node instanceof AJmpLDNode || node instanceof ARetLDNode){
				return false;
			}
		}
		
		return false;
	}

	/**
	 * The call block needs an APrLDNode as its first input. Being that node's first output is
	 * enough; otherwise the rung is checked for a preceding JMP/RET.
	 */
	private boolean isValidCallBlockPlacement(PLDNode subsequentNode){
		List<PLDNode> inputs = subsequentNode.getNodeInputs();
		if(inputs == null || inputs.isEmpty()){
			return false;
		}
		
		PLDNode leftNode = inputs.get(0);
		if(!(leftNode instanceof APrLDNode)){
			return false;
		}
		
		// If it's the very first left branch connected to the pr node
		if(leftNode.getNodeOutputs().indexOf(subsequentNode) == 0){
			return true;
		}
		
		return isCallBlockAlwaysReachableWithinRung(subsequentNode);
	}
	
	private boolean includesReturnNode(PLDRung rung){
		boolean hasReturnNode = false; 
		// Only the rung's top-level node list is scanned.
		for (PLDNode node : rung.getLDNode()) {
			if(node instanceof ARetLDNode){
				hasReturnNode = true;
				break;
			}
		}
		
		return hasReturnNode;
	}
	
	/**
	 * For any 'JMP <target>' node encountered, get the rung of its <target>, if it is another rung.
	 * @param rung
	 */
	private Set<PLDRung> getJumpTargetRungs(PLDRung rung){
		// Self-jumps and JMPs without a resolvable target add no edge.
		Set<PLDRung> queriedRungsThroughJmp = new LinkedHashSet<>(); 
		
		JumpTargetPositionGetter jTargetPosGetter = new JumpTargetPositionGetter();
		
		LinkedList<PLDNode> allRungNodes = rung.getLDNode();
		
		for (PLDNode pldNode : allRungNodes) {
			if(pldNode instanceof AJmpLDNode){
				// Reset per JMP so that a JMP without a label target does not inherit the previous
				// JMP's rung.
				jTargetPosGetter.reset();

				pldNode.apply(jTargetPosGetter);
				
				if(jTargetPosGetter.jumpTargetRung != null && !rung.equals(jTargetPosGetter.jumpTargetRung)){
					queriedRungsThroughJmp.add(jTargetPosGetter.jumpTargetRung);
				}
			}
		}
		
		return queriedRungsThroughJmp;
	}
	
	private void printPaths(List<Set<PLDRung>> pathsToPrint){
		System.out.println("====================================================================");
		for (Set<PLDRung> singlePath : pathsToPrint) {
			System.out.println(getSinglePathString(singlePath));
		}
		System.out.println("====================================================================");
	}

	private String getSinglePathString(Set<PLDRung> singlePath){
		LinkedList<PLDRung> ldRungs = _ldBody.getRungs(); 
		StringBuilder builder = new StringBuilder();
		builder.append("Path:\t");
		for (PLDRung rung : singlePath) {
			builder.append(" Rung ").append(ldRungs.indexOf(rung)).append(",");
		}
		return builder.toString();
	}

	/**
	 * How a return-variable reference qualifies; only the first two values count as assignments.
	 */
	enum CANDIDACY {
		COIL_ASSIGNMENT,
		PRIME_OUTPUT_ASSIGNMENT,
		INVALID_CANDIDATE;
	}

	/**
	 * Flags whether the node it is applied to is one of six coil kinds; reset clears the flag for
	 * reuse.
	 */
	class CoilTypeAnalyser extends AnalysisAdapter {
		private boolean _isCoilType = false;
		
		public CoilTypeAnalyser(){
			super();
		}
		
		public void reset(){
			_isCoilType = false;
		}
		
		final boolean isCoilType(){
			return _isCoilType;
		}
		
		public void caseACoilLDNode(ACoilLDNode node){
			_isCoilType = true;
		}

		public void caseANCoilLDNode(ANCoilLDNode node){
			_isCoilType = true;
		}

		public void caseAPTSCCoilLDNode(APTSCCoilLDNode node){
			_isCoilType = true;
		}

		public void caseANTSCCoilLDNode(ANTSCCoilLDNode node){
			_isCoilType = true;
		}

		public void caseARSCoilLDNode(ARSCoilLDNode node){
			_isCoilType = true;
		}

		public void caseASCoilLDNode(ASCoilLDNode node){
			_isCoilType = true;
		}
	}

	/**
	 * Walks the JMP subtree. If several label references resolve, the last one visited wins.
	 */
	class JumpTargetPositionGetter extends DepthFirstAdapter {
		PLDRung jumpTargetRung;
		
		public void caseALabelRef(ALabelRef node){
			PJumpTarget jumpTarget = node.getJumpTarget();
			if(jumpTarget != null){
				jumpTargetRung = Utilities.getPLDRungFromJumpTarget(jumpTarget);
			}
		}
		
		void reset(){
			jumpTargetRung = null;
		}
	}

	/**
	 * connectedRungs lists the sequential successor first, then jump targets. includesRetc is true
	 * when the rung holds a RET node.
	 */
	class RungConnectionInfo {
		Set<PLDRung> connectedRungs;
		boolean includesRetc;
		
		public RungConnectionInfo(Set<PLDRung> followingRungs, boolean includesRetc) {
			connectedRungs = followingRungs;
			this.includesRetc = includesRetc;
		}
	}
}
