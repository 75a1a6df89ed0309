/*
 * Classifies IEC 61131 program units (POUs, functions and type blocks) as safe, standard or mixed.
 * It combines the variable types each unit declares with the statuses of the units on its paths in
 * the usage tree. A public entry collects the root usage nodes, and each root gets a stand-alone
 * status from its own local and external variables. CheckUpTreeforSafetyVisitor then climbs from
 * every leaf of those paths, merging each caller's status with the status on top of a stack.
 * Intermediate states are afterwards turned into final ones, and a certified map can lift a mixed
 * unit to SAFE. Results and caches live in instance maps that persist across calls until reset.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeVisitor;
import com.dravera.pas.hal.pouusetree.visitors.POUUseNodeFinderBasedAstNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseVisitorPathFromCollector;
import com.dravera.pas.hal.pouusetree.visitors.RootNodeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class POUSafeDetectionGetter {
	
	 /**
	  * DEPENDS_ON_CHILDREN and STANDARD_WITH_ST_FEEDS are working states used during the tree
	  * walk; postProcessForVarInputsAndConvertStandards turns both into STANDARD.
	  */
	 public enum SAFESTATUS {DEPENDS_ON_CHILDREN,SAFE,STANDARD, SAFEANDSTANDARD,STANDARD_WITH_ST_FEEDS};
	 /**
	  * Result map with one entry per analysed element; it is package-private so the inner visitor
	  * reads it directly, and getPOUStatusMap hands out this same instance.
	  */
	 Map<PElem,SAFESTATUS> _pouStatusMap = new HashMap<PElem, POUSafeDetectionGetter.SAFESTATUS>(0);
	 private AstController _astCtrler;
	 private UserDefinedResolver _udtr;
	 private StructSafeGetter _structSafeVisitor;

	 /**
	  * Per-struct cache of the deep check in isSafeType, so each struct type is inspected once
	  * until reset.
	  */
	 private HashMap<AStructureType, Boolean> _structSafeStatusMap = new HashMap<AStructureType, Boolean>(0);
	 private VarContextGetter _varContectGetter = new VarContextGetter();
	 /**
	  * Memo of checkPouItself per element, used when a node on a path has no entry in the result
	  * map yet.
	  */
	 private HashMap<PElem, SAFESTATUS> _standAloneStatusMap = new HashMap<PElem, SAFESTATUS>(0);
	 /**
	  * Replaced on every getSafetyStatusOfPou call; null counts as nothing certified.
	  */
	 private Map<PElem, Boolean> _certifiedMap = null;
	 /**
	  * Elements that declare an INPUT or IN_OUT variable of a non-safe type; filled by
	  * checkPouItself.
	  */
	 private HashSet<PElem> _PouHasVarInput = new HashSet<PElem>(0);
	 /**
	  * Usage tree root, set by collectRoots or, when still null, by getLeafsAndVisitTree.
	  */
	 IPOUUsageNode        _root;
	 /**
	  * Every element met on a path from an analysed POU down to a leaf; the upward walk only
	  * updates and climbs through these, and the set grows across calls until reset.
	  */
	 HashSet<PElem> _pElemFromLeafToRoot = new HashSet<PElem>();
	 private boolean _debug = false;
	 /**
	  * Elements demoted from SAFE to SAFEANDSTANDARD because of their var inputs, which
	  * reversePostProcessForVarInput may restore.
	  */
	 private ArrayList<PElem> _postProcBecauseOfVarInputList = 
			 new ArrayList<PElem>(); 
	
	public POUSafeDetectionGetter(AstController astCtrler) {
		_astCtrler = astCtrler;
		_udtr = new UserDefinedResolver(_astCtrler);
			
	}
	public void getSafetyStatusOfPOUTree(PElem pou, Map<PElem,Boolean> certifiedMap) {
		getSafetyStatusOfPOUTree(pou, certifiedMap, null);
		
	}
	/**
	 * @param pou
	 * @param certifiedMap  map of certified PElems 
	 * @param root  usage tree to start from; if null the use tree of the controller is taken
	 */
	public void getSafetyStatusOfPOUTree(PElem pou, Map<PElem,Boolean> certifiedMap, IPOUUsageNode root) {

			// Each root goes through getSafetyStatusOfPou, so a root already in the result map is
			// only post-processed again.
			for(IPOUUsageNode node: collectRoots(pou, root)) {
				if (_debug) {
				System.out.println("POUSafeDetectionGetter.java  getSafetyStatusOfPOUTree ROOTNODE " + node.getASTNode());
				System.out.println("POUSafeDetectionGetter.java  getSafetyStatusOfPOUTree Certified Map " + certifiedMap);
				}
				getSafetyStatusOfPou((PElem) node.getASTNode(), certifiedMap);
			}
			
	}
	/**
	 * A listed element that is still SAFEANDSTANDARD and recorded with a var input goes back to
	 * SAFE, so the next walk reads its own status rather than the demotion.
	 */
	private void reversePostProcessForVarInput() {
		// turn POUs that were marked mixed only because of their var inputs back to safe
		if (_debug) {
			System.out.println("POUSafeDetectionGetter.java  reversePostProcessForVarInput ");
			}
		for(PElem elem: _postProcBecauseOfVarInputList) {
			if(_pouStatusMap.get(elem) == SAFESTATUS.SAFEANDSTANDARD) {
				if(_PouHasVarInput.contains(elem)) {
					updateMapWithStatus(elem, SAFESTATUS.SAFE);
				}
			}
		}
	}
	/**
	 * @param pou
	 * @param root may be null
	 * @return a set of root IPOUUSageNode covering the pou
	 */
	private HashSet<IPOUUsageNode> collectRoots( PElem pou, IPOUUsageNode root) {
		// A null root means the controller's current use tree; the chosen root is kept in _root
		// for getLeafsAndVisitTree.
		if (root == null) {
		root = _astCtrler.getUseTreeProxy().getUseTree();
		}
		_root =	root;
		RootNodeGetter rtGetter = new RootNodeGetter(_root);

		HashSet<IPOUUsageNode> rootNodes = new HashSet<IPOUUsageNode>();
		// A type block takes its roots from every POU that depends on it. The block and its
		// dependent type blocks are classified straight into the result map, so isSafeType can
		// reuse a stored status for a struct whose containing element is among them.
		if(pou instanceof ATypesElem) {
			TypesDependentPOUCollector typesPOUs = new TypesDependentPOUCollector();
			pou.apply(typesPOUs);
			HashSet<PElem> depPOUs = typesPOUs.getDependentPOUS();
			if (depPOUs != null) {
				for(PElem dep: depPOUs) {
					rootNodes.addAll(rtGetter.getRootPOUNodes(dep));
				}
			}
			if (typesPOUs.getDependentTypeElems() != null) {
				// Adds this block to the collector's own set so it is classified along with the
				// blocks it depends on.
				typesPOUs.getDependentTypeElems().add((ATypesElem) pou);
				getSafetyTypeOfATypeElem(typesPOUs.getDependentTypeElems());
			} else {
				HashSet<ATypesElem> typeElems = new HashSet<ATypesElem>(1);
				typeElems.add((ATypesElem) pou);
				getSafetyTypeOfATypeElem(typeElems);
			}
		}
		else {
		rootNodes.addAll(rtGetter.getRootPOUNodes(pou));
		}
		return rootNodes;
	}
	/**
	 * One visitor is reused for all blocks and reset before each, so one block's result does not
	 * carry over; true gives SAFE, false STANDARD.
	 */
	private void getSafetyTypeOfATypeElem(HashSet<ATypesElem> typeElems) {
		SafetyTypeForTypeElemGetter typeSafe = new SafetyTypeForTypeElemGetter();
		for(ATypesElem node: typeElems) {
			typeSafe.reset();
			node.apply(typeSafe);
			if (typeSafe.geTypeElemSafteyStatus())
			{
				updateMapWithStatus(node, SAFESTATUS.SAFE);
			}
			else {
				updateMapWithStatus(node, SAFESTATUS.STANDARD);
			}
		}
		
	}
	
	/**
	 * Only POUs, functions and type blocks are analysed, each once while the result map holds it.
	 * For a new one the self-check status is stored first, and the leaf-to-root walk then refines
	 * it and the callers on its paths. Post-processing runs on every call, even for null or other
	 * element kinds, which then return null.
	 */
	public SAFESTATUS getSafetyStatusOfPou(PElem pou, Map<PElem,Boolean>  certifiedSet) {
		_certifiedMap = certifiedSet;
		SAFESTATUS rv = null;
		if (pou != null)
		if (pou instanceof APouElem || pou instanceof AFunctionElem || pou instanceof ATypesElem) {
			if (_pouStatusMap.get(pou) == null) {
				reversePostProcessForVarInput();
				updateMapWithStatus(pou, checkPouItself(pou));
				getLeafsAndVisitTree( pou);
			}
		}
		postProcessForVarInputsAndConvertStandards();
		return _pouStatusMap.get(pou);
	}
	/**
	 * Like getSafetyStatusOfPou, but a POU that is already mixed by itself skips the tree walk,
	 * and post-processing runs only when a new POU was analysed.
	 */
	public SAFESTATUS getSafetyStatusOfThisPouOnly(PElem pou, Map<PElem,Boolean>  certifiedSet) {
		_certifiedMap = certifiedSet;
		SAFESTATUS rv = null;
		if (pou != null)
		if (pou instanceof APouElem || pou instanceof AFunctionElem || pou instanceof ATypesElem) {
			if (_pouStatusMap.get(pou) == null) {
				reversePostProcessForVarInput();
				SAFESTATUS status = checkPouItself(pou);
				updateMapWithStatus(pou, status);
				if (status != SAFESTATUS.SAFEANDSTANDARD) {
				getLeafsAndVisitTree( pou);
				}
				// safe POUs with var inputs become SAFEANDSTANDARD,
				// DEPENDS_ON_CHILDREN and STANDARD_WITH_ST_FEEDS become STANDARD
				postProcessForVarInputsAndConvertStandards();
			}
		}
		
		return _pouStatusMap.get(pou);
	}
	
	/**
	 * Example: an uncertified SAFE function with an INPUT variable of non-safe type becomes
	 * SAFEANDSTANDARD and is listed, while a POU still at DEPENDS_ON_CHILDREN becomes STANDARD.
	 */
	private void postProcessForVarInputsAndConvertStandards() {
		// resolve the intermediate states into final ones
		if (_debug) {
			System.out.println("POUSafeDetectionGetter.java  postProcessForVarInputsAndConvertStandards ");
			}
		// updateMapWithStatus only replaces values of keys already present, which is no structural
		// change to the HashMap, so writing during this key-set loop does not throw.
		for(PElem elem : _pouStatusMap.keySet()) {
			SAFESTATUS stat = _pouStatusMap.get(elem);
			if (stat == SAFESTATUS.STANDARD_WITH_ST_FEEDS  ||
					stat == SAFESTATUS.DEPENDS_ON_CHILDREN) {
				updateMapWithStatus(elem, SAFESTATUS.STANDARD);
			} else if (_pouStatusMap.get(elem) == SAFESTATUS.SAFE) {
				if (! inCertifiedMap(elem)) {
					// POU and CHILDREN can not be checked without info of CALLERS
					// put suspected POU into list and process later when the enclosing tree 
					// analysis is over.
					if(_PouHasVarInput.contains(elem)) {
					_postProcBecauseOfVarInputList.add(elem);
					updateMapWithStatus(elem, SAFESTATUS.SAFEANDSTANDARD);
					}
				} 
			}
		}
	}
	/**
	 * @param pou POU whose usage nodes are walked from their leafs up to the roots
	 */
		private void getLeafsAndVisitTree( PElem pou){
		// A direct call to getSafetyStatusOfPou without collectRoots falls back to the
		// controller's use tree here.
		if (_root == null) {
			_root= _astCtrler.getUseTreeProxy().getUseTree();
			}
			POUUseNodeFinderBasedAstNode   treeNodeFinder = new POUUseNodeFinderBasedAstNode(pou);
			_root.apply(treeNodeFinder);
			HashSet<IPOUUsageNode> elemNodes = treeNodeFinder.getFoundNodeList();
			HashSet<IPOUUsageNode> leafNodes = new HashSet<IPOUUsageNode>();
			
			POUUseVisitorPathFromCollector visitorPathCollector = null;
			// Each usage node of the POU can yield several paths; the last node of each path is
			// taken as its leaf, and every element along the path is remembered for the upward
			// walk.
			for(IPOUUsageNode node : elemNodes) {
				visitorPathCollector = new POUUseVisitorPathFromCollector();
				node.apply(visitorPathCollector);	
				ArrayList<ArrayList<IPOUUsageNode>> pathCollection = visitorPathCollector.getPaths();
				for(ArrayList<IPOUUsageNode> path : pathCollection) {
					leafNodes.add(path.get(path.size()-1));
					// collect visited nodes for later check 
					for(IPOUUsageNode elem: path) {
						if(elem.getASTNode() instanceof PElem) {
							_pElemFromLeafToRoot.add((PElem) elem.getASTNode());
						}
					}
				}
					
			}
			// walk up from every leaf; the POU itself only counts as a leaf when it is recursive
			for(IPOUUsageNode unode : leafNodes) {	
				if(unode != null) {
					// A non-recursive POU that is itself a leaf has nothing below it, so no walk
					// starts from it.
					if(! unode.getASTNode().equals(pou)   ||
							(unode.getASTNode().equals(pou) && unode.isRecursive())	){
					unode.applyUp(new CheckUpTreeforSafetyVisitor(this));
					}
				}
			}	
		
			}

	
	/**
	 * Needed before analysing with another certified map or tree, since cached entries are
	 * otherwise reused; the struct visitor and the type resolver are kept.
	 */
	public void reset() {
		_root= null;
		_pouStatusMap.clear();
		_standAloneStatusMap.clear();
		_structSafeStatusMap.clear();
		_certifiedMap = null;
		_PouHasVarInput.clear();
		_pElemFromLeafToRoot.clear();
		_postProcBecauseOfVarInputList.clear();
	}

	/**
	 * @param node POU checked by its own local and external variables only
	 * @return status of the POU without regard to its callers
	 */
	private SAFESTATUS checkPouItself(PElem node) {
		// Ends in one of these results: SAFEANDSTANDARD (or SAFE when certified) once a safe-typed
		// and a counted non-safe variable are both seen; SAFE if only safe types were seen;
		// STANDARD_WITH_ST_FEEDS if only non-safe ones counted; otherwise DEPENDS_ON_CHILDREN.
		SAFESTATUS status = SAFESTATUS.STANDARD;
		boolean unsafeTypeExists  = false;
			boolean safeTypeExists = false;
			boolean inputVarExists= false;
			HashMap<String, ArrayList<PVariable >> vars =_astCtrler.getVariableDeclCollectorProxy().getLocalsFor(node);
			if(vars != null) {
				Collection<ArrayList<PVariable >> varList = vars.values();
				for(ArrayList<PVariable> map: varList) {
					
					for(PVariable var: map) {
					if( var.getType()  != null) {
							// A non-safe local counts as unsafe only when it sits at an input
							// location; the var-input check is separate and only marks the POU in
							// _PouHasVarInput.
							if (! isSafeType(var.getType())) {
								if (unsafeTypeExists == false) {
									unsafeTypeExists = isLocatedInputVariable(var);
								}
								if (inputVarExists== false) {
									inputVarExists= isVariableInput(var);
									if (inputVarExists) {
										_PouHasVarInput.add(node);
									}
								}
							} else {
								if (safeTypeExists == false) {
									safeTypeExists = true;
								}
							}
						// Example: a safe-typed local plus a non-safe local at an input location,
						// in an uncertified POU, gives SAFEANDSTANDARD; break leaves only the
						// current inner list.
						if (safeTypeExists && unsafeTypeExists)  {
							status = getMixedOrCertifiedSafe(node);
							break;
						}
					}
					}
				}
			}
			// Externals are scanned only when the locals did not already give a mixed result; here
			// any non-safe external counts, located or not.
			if (status != SAFESTATUS.SAFEANDSTANDARD) {
				HashMap<String, ArrayList<PExternalVariable >> extVars =_astCtrler.getVariableDeclCollectorProxy().getExternalsFor(node);
			if(extVars != null) {
				Collection<ArrayList<PExternalVariable >> extVarsList = extVars.values();
				for(ArrayList<PExternalVariable> map: extVarsList) {
					
					for(PExternalVariable var: map) {
						if( var.getType()  != null) {
							if (! isSafeType(var.getType( ))) {
							if (unsafeTypeExists == false) {
								unsafeTypeExists = true;
							}	
							} else {
								if (safeTypeExists == false) {
									safeTypeExists = true;
								}
							}
						if (safeTypeExists && unsafeTypeExists)  {
								status = getMixedOrCertifiedSafe(node);
							break;
						}
						}
					}
				}
			}
			}
			if(status == SAFESTATUS.SAFEANDSTANDARD) {
				return status;
			} 	
			// Reached with STANDARD or, for a certified mixed POU, SAFE; any safe-typed variable
			// then gives SAFE.
			if (safeTypeExists)
				status = SAFESTATUS.SAFE;
			  else if (status == SAFESTATUS.STANDARD && unsafeTypeExists) {
				status = SAFESTATUS.STANDARD_WITH_ST_FEEDS;
			} else if (status == SAFESTATUS.STANDARD && unsafeTypeExists == false && safeTypeExists == false) {
				status = SAFESTATUS.DEPENDS_ON_CHILDREN;
			}
		return status;
	}
	/**
	 * A certified element is lifted from mixed to SAFE.
	 */
	private SAFESTATUS getMixedOrCertifiedSafe(PElem node) {
		SAFESTATUS rv;
		if(inCertifiedMap(node)) {
			rv = SAFESTATUS.SAFE;
		}
		else
			rv = SAFESTATUS.SAFEANDSTANDARD;
		return rv;
	}
	/**
	 * True only for an entry mapped to true; a null map, a missing key or false all give false.
	 */
	private boolean inCertifiedMap(PElem node) {
		if (_certifiedMap != null)
		if (_certifiedMap.get(node) != null ) {
			if (_certifiedMap.get(node) == true ) {
				// not null, and value is true
				return true;
			}
		}
		return false;
	}
	/**
	 * @param var
	 * @return true if var is INPUT_VAR or IN_OUT
	 */
	private boolean isVariableInput(PVariable var) {
		     // need variable container, 	
			var.parent().apply(_varContectGetter);
			// The shared context getter holds the result of the apply on the parent just above;
			// INPUT_VAR and IN_OUT_VAR both count as input.
			if (_varContectGetter.getVariableContext() ==  VarContextGetter.VariableContext.IN_OUT_VAR ||
					_varContectGetter.getVariableContext() ==  VarContextGetter.VariableContext.INPUT_VAR) {
				return true;
			}
			
		return false;
	}
	/**
	 * @param var
	 * @return true if var has an input location prefix
	 */
	private boolean isLocatedInputVariable(PVariable var) {
		if (var.getLocationPrefix() != null) {
			if (var.getLocationPrefix() instanceof AInputLocationPrefix) {
		     return true;	
			} 
		}
		return false;
	}
	/**
	 * Cases: 
	 * 1. UserDefined for a Struct -> deep check of the struct, cached per struct
	 * 2. anything else -> role based answer for the elementary type
	 * @param type
	 * @return true if the type is safe
	 */
	
	private boolean isSafeType(IType type) {
		// recogniseType fills the shared resolver, and every read of _udtr below takes its answer
		// from that state.
		type.recogniseType(_udtr);
		if(_udtr.getNonElementaryType() instanceof AStructureType) {
			 // do deep check
		if(_structSafeStatusMap.get(_udtr.getNonElementaryType()) == null) {
			// A struct inside an element already in the result map takes its answer from whether
			// that entry is SAFE; otherwise the struct visitor, created once and reset each time,
			// does the deep check. Both results are cached per struct.
			SAFESTATUS status = _pouStatusMap.get(Utilities.getContainingElem(
					_udtr.getNonElementaryType().getNode()));
			if (status == null) {
			if (_structSafeVisitor == null) {
				_structSafeVisitor= new StructSafeGetter(_astCtrler);
			}
			_structSafeVisitor.reset();
			_udtr.getNonElementaryType().getNode().apply(_structSafeVisitor);
			_structSafeStatusMap.put((AStructureType)_udtr.getNonElementaryType(), _structSafeVisitor.isSafe());
			} else {
				_structSafeStatusMap.put((AStructureType)_udtr.getNonElementaryType(), (status == SAFESTATUS.SAFE));
			}
		}
		
		  return _structSafeStatusMap.get(_udtr.getNonElementaryType());
		}
		 // Elementary types are answered by the role checker singleton.
		 if (TypeRoleChecker.getInstance().isSafe(_udtr.getElementaryIType()))
			 return true;
		 return false;
	}
	/**
	 * Memoises checkPouItself, so each element's own variables are scanned once and its var-input
	 * mark is recorded at that time.
	 */
	final SAFESTATUS getStandAloneStatus(PElem node) {
		if(_standAloneStatusMap.get(node) == null) {
			_standAloneStatusMap.put(node, checkPouItself(node));
		} 
		return _standAloneStatusMap.get(node);
		}
	/**
	 * Combines the status known so far for elem with the status of the node below it on the path.
	 * @param elem
	 * @param nextNodeCandidateStatus
	 */
	final void setStatusOnMapBasedOnInfoSoFar(PElem elem, SAFESTATUS nextNodeCandidateStatus) {
		// A SAFEANDSTANDARD node below always makes elem mixed, or SAFE if certified. Otherwise
		// elem starts from its stand-alone status: SAFE over STANDARD_WITH_ST_FEEDS or the reverse
		// gives mixed, STANDARD takes SAFE or STANDARD_WITH_ST_FEEDS from below,
		// DEPENDS_ON_CHILDREN takes whatever is below, and mixed stays mixed. Example: an
		// uncertified STANDARD_WITH_ST_FEEDS caller over a SAFE callee becomes SAFEANDSTANDARD.
		SAFESTATUS nodeStatus = _pouStatusMap.get(elem);
		SAFESTATUS standAloneSTatus = getStandAloneStatus(elem); 
		
		if (nextNodeCandidateStatus == SAFESTATUS.SAFEANDSTANDARD) {
			updateMapWithStatus(elem, getMixedOrCertifiedSafe(elem));
		} else {
			if (nodeStatus == null) {
				updateMapWithStatus(elem, standAloneSTatus);
				nodeStatus = _pouStatusMap.get(elem);
			}  
			if (nodeStatus != SAFESTATUS.SAFEANDSTANDARD) {
				if (nodeStatus == SAFESTATUS.SAFE) {
					if (nextNodeCandidateStatus == SAFESTATUS.STANDARD_WITH_ST_FEEDS) {
						updateMapWithStatus(elem, getMixedOrCertifiedSafe(elem));
						}
					} else if (nodeStatus == SAFESTATUS.STANDARD) {
						if (nextNodeCandidateStatus == SAFESTATUS.STANDARD_WITH_ST_FEEDS) {
							updateMapWithStatus(elem, SAFESTATUS.STANDARD_WITH_ST_FEEDS);
						} else if (nextNodeCandidateStatus == SAFESTATUS.SAFE) {
							updateMapWithStatus(elem, SAFESTATUS.SAFE);
						}
					} else if (nodeStatus == SAFESTATUS.STANDARD_WITH_ST_FEEDS) {
						if (nextNodeCandidateStatus == SAFESTATUS.SAFE) {
							updateMapWithStatus(elem, getMixedOrCertifiedSafe(elem));
						} 
					} else {
						// any other status takes over the status of the next node
						updateMapWithStatus(elem, nextNodeCandidateStatus);
					}
				}
		}
		
			}
	/**
	 * Returns the live result map, so later calls and reset change what the caller holds.
	 */
	public Map<PElem, SAFESTATUS> getPOUStatusMap() {
		
		return _pouStatusMap;
	}
	
	
	// helper
	final void updateMapWithStatus(PElem elem, SAFESTATUS newStatus) {
		
		if (_debug){
			PouNameGetter name = new PouNameGetter();
			elem.apply(name);
	System.out.println
	("*POUSafeDetectionGetter.java  updateMapWithStatus POU "+
			name.getName() + " new STATUS :" +  newStatus);
			}
		// Every status write goes through here; the debug branch only prints.
		_pouStatusMap.put(elem, newStatus);
	}
	/**
	 * Walks from a leaf towards the roots, keeping a stack with the status of each node entered;
	 * each caller is merged with the status on top of that stack.
	 */
	class CheckUpTreeforSafetyVisitor extends POUUsageTreeVisitor {
		private Deque <SAFESTATUS> _pathStatus = new ArrayDeque<SAFESTATUS>();
		final POUSafeDetectionGetter owner;
		
		CheckUpTreeforSafetyVisitor(POUSafeDetectionGetter handle){
			this.owner = handle;
			
		}
		@Override
		public void inPOUUsageNode(IPOUUsageNode node) {
			if (node.getASTNode() instanceof PElem) {
				PElem elem = (PElem) node.getASTNode();
				if(elem != null) {
					if(owner._pouStatusMap.get(elem) != null) {
						// Uses the result-map status when present, otherwise the memoised
						// stand-alone one.
						_pathStatus.push(owner._pouStatusMap.get(elem));
					}
					else {
						_pathStatus.push(getStandAloneStatus(elem));
					}
				}
			}
		}

		@Override
		public void casePOUUsageNodeTraverseUp(IPOUUsageNode node) {
						if (node.getASTNode() instanceof PElem) {
				PElem elem = (PElem) node.getASTNode();
				if(elem != null) {
					// upper nodes which are not part of this POU, do not have to be checked 
					if (owner._pElemFromLeafToRoot.contains(elem)) {
						// With nothing on the stack there is no lower status to merge, so the
						// element's own status is stored.
						if(_pathStatus.isEmpty()) {
					owner.updateMapWithStatus(elem, getStandAloneStatus(elem));
						}
						else {
							owner.setStatusOnMapBasedOnInfoSoFar(elem, _pathStatus.peek());
						}
					super.casePOUUsageNodeTraverseUp(node);
					}
				}
			}
		}

		@Override
		public void outPOUUsageNode(IPOUUsageNode node) {
			if (node.getASTNode() instanceof PElem) {
				// Pops one entry per PElem node, matching the push in inPOUUsageNode.
				_pathStatus.pop();
			}
		
		}
	}

}
