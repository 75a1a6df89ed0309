/*
 * Answers protection and visibility questions about POUs, and collects the DDT elements that
 * matter when a POU is protected. The name and ID lookups resolve a Program through
 * ProjectNavigation and hand it to the Program overload, which reads the status from the POU's
 * protection property. The two collectors walk a set of dependent POUs. One gathers the DDTs that
 * type their interface or located variables. The other keeps the DDTs that InterfaceDDTCollector
 * does not report as interface DDTs of the root. All methods are static and share no state.
 */
package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.InterfaceDDTCollector;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.internal.visitors.proxys.VariableDeclCollectorProxy;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class POUProtectionUtils {
	
	public static boolean isPOUReadOrCertifiedProtected(
			String pouName) {
		// Find the POU
		Program pou = ProjectNavigation.getPOUOrTypeFromName(pouName);
		// A name that resolves to no POU gives null here, which the overload turns into false.
		return isPOUReadOrCertifiedProtected(pou);
	}
	
	public static boolean isPOUReadOrCertifiedProtectedID(
			String pouID) {
		// Find the POU
		Program pou = (Program) ProjectNavigation.getPOUOrTypeFromID(pouID);
		return isPOUReadOrCertifiedProtected(pou);
	}
	
	/**
	 * READ and READ_CERTIFY both count, so a WRITE-protected or unprotected POU gives false, as do
	 * a null POU and a null property.
	 */
	public static boolean isPOUReadOrCertifiedProtected(
			Program pou) {
		if (pou != null && pou != null && pou.getPouProtectionProperty() != null) {
			if (pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ) || 
				pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ_CERTIFY)) {
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * Narrower than the READ-or-certify check: plain READ gives false.
	 */
	public static boolean isPOUCertifiedProtected(
			Program pou) {
		if (pou != null && pou != null && pou.getPouProtectionProperty() != null) {
			if (pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ_CERTIFY)) {
				return true;
			}
		}
		return false;
	}

	
	public static boolean isHidden(Node node) {
		// The node's id is used directly as the id of a project object.
		String pouId = node.getId();
		return isHidden(pouId);
	}
	
	public static boolean isHidden(String id) {
		// An id that resolves to nothing gives false rather than failing.
		ProgramImpl pou = (ProgramImpl) ProjectNavigation.getProjectObject(ProgramImpl.class, id);
		if (pou != null && pou.isHidden()) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Keeps the DDT elements of dependentPOUs that contain none of the root's interface DDT types.
	 * Example: dependents {P1, D1, D2} with an interface type declared in D1 gives {D2}. The
	 * result is null, not an empty set, when dependentPOUs is null or no DDT qualifies, so callers
	 * must check for null.
	 */
	public static HashSet<PElem> collectNonIterfaceDDTs(HashSet<PElem> dependentPOUs, PElem rootPElem) {
		HashSet<PElem> ddtElems = null;
		if (dependentPOUs != null) {
			// Filter interface DDTs
			InterfaceDDTCollector iDDTc = new InterfaceDDTCollector();
			HashMap<PElem, HashSet<IType>> interfaceList =  iDDTc.getAllInterfaceDDTsFor(rootPElem);
			boolean found = false;
			for(PElem pou : dependentPOUs) {
				found = false;
				// Filters the DDTs
				if (pou instanceof ATypesElem) {
					if(interfaceList != null ) {
						for(HashSet<IType> llist : interfaceList.values()) {
							for(IType type : llist) {
								// The break leaves only the inner loop, but found stays true, so
								// the remaining lists cannot change the outcome for this pou.
								if (Utilities.getContainingElem(type.getNode()).equals(pou)) {
									found = true;
									break;
								}
							}
						}
					}
					if (!found) {
						if (ddtElems == null) {
							ddtElems = new HashSet<PElem>();
						}
						ddtElems.add(pou);
					}
				}
			}
		}
		return ddtElems;
	}
	
	
	/**
	 * Return the list of interface DDTs, i.e. the DDTs used as types of the
	 * interface and located variables of the dependent POUs.
	 *  
	 * @param root The root from where to search.
	 * @return the set of DDT elements found
	 */
	public static HashSet<PElem> getAllReadProtectionInterfaceDDTsFromRoot(
			PElem root, HashSet<PElem> dependentPOUs) {		
		HashSet<PElem> interfaceDDTList = new HashSet<PElem>();	
		// The root's AST controller supplies the declaration collector used for every dependent
		// POU.
		AstController astCtlr = (AstController) root.getAstControllerFor();
		VariableDeclCollectorProxy decor = astCtlr.getVariableDeclCollectorProxy();
		PElem containingElem = null;
		for(PElem pou : dependentPOUs) {
			// The DDTs are excluded
			if (!(pou instanceof ATypesElem)) {
				ArrayList<PVariable> iFaceVars = new ArrayList<PVariable>();
				// Fetch the interface and located variables
				ArrayList<PVariable> interfaces = decor.getInterfaceVarsFor(pou);
				if (interfaces != null) {
					iFaceVars.addAll(interfaces); 
				}
				ArrayList<PVariable> locList = decor.getLocatedVarListForPou(pou);
				if (locList != null) {
					iFaceVars.addAll(locList);
				}
				
				// Checks their types. If they are DDTs, they are added to the list.
				for(PVariable varNode : iFaceVars) {
					if (varNode.getType() != null)
						if (varNode.getType().getNode() != null) {
							containingElem = Utilities.getContainingElem(varNode.getType().getNode());
							if ((containingElem) instanceof ATypesElem) {
								interfaceDDTList.add(containingElem);
							}
						}
				}
				
			}
		}
		return interfaceDDTList;
	}
	
	
	/**
	 * Gives the first dependent that is not the root, not a DDT, and for which the collector
	 * returns a located-variable list. Which candidate is first follows the HashSet's iteration
	 * order. When none qualifies, the result is null.
	 */
	public static PElem getFirstCertificationInterfaceFromRoot(
			PElem root, HashSet<PElem> dependentPOUs) {		
		AstController astCtlr = (AstController) root.getAstControllerFor();
		VariableDeclCollectorProxy decor = astCtlr.getVariableDeclCollectorProxy();
		for(PElem pou : dependentPOUs) {
			// The DDTs are excluded
			if (!root.equals(pou) && !(pou instanceof ATypesElem)) {
				ArrayList<PVariable> locList = decor.getLocatedVarListForPou(pou);
				if (locList != null) {
					return pou;
				}
			}
		}
		return null;
	}

	/**
	 * True only when the POU's protection status is the given one. A null POU or a null protection
	 * property gives false.
	 */
	public static boolean isPOUProtected(Program pou, ProtectionStatus status) {
		return pou != null && pou.getPouProtectionProperty() != null
				&& status.equals(pou.getPouProtectionProperty().getProtectionStatus());
	}
}
