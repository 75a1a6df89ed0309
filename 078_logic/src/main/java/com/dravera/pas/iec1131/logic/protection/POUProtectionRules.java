package com.dravera.pas.iec1131.logic.protection;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.POUReferencesCollector;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.TypesDependentPOUCollector;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorCertifiedPOUCollector;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorVarContextCollector;
import com.dravera.pas.hal.instancetree.degenerated.visitors.InstantiatesLibraryBlockITVisitor;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.POUProtectionUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Class with rules for pou encapsulation and protection 
 * 
 *
 */
public class POUProtectionRules {
	
	/**
	 * Extension point id whose contributions supply the external rules.
	 */
	private static String EXTERNAL_RULES_PROVIDER = 
			"com.dravera.pas.iec1131.logic.ExternalProtectionRules";
	/**
	 * Attribute naming the implementation class. Elements without it yield no rule instance.
	 */
	private static String EXTERNAL_RULES_PROVIDER_CLASS_NAME = 
			"ExternalProtectionRulesClass";
	private static Logger logger = null;
	
	/**
	 * @return the logger instance
	 */
	public static Logger getLogger() {
		// Created on first use.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(POUProtectionRules.class);
		}
		return logger;
	}

	/**
	 * Runs rules based on new 'status' .
	 * 
	 * @param rootPou
	 * @param newStatus	
	 * @param dependentPOUs
	 * 
	 * @return POUProtectionRulesResult res contains result of each rule .				
	 */
	public POUProtectionRulesResult runRulesBasedOnProtectionStatus(Program rootPou,
			ProtectionStatus newStatus, HashSet<PElem> dependentPOUs) {

		AstController ast = AccessHalUtility.getInstance().getAstControllerForPOU(rootPou);
		PElem rootPElem = AccessHalUtility.getInstance().getCorrrectAstNode(rootPou);
		// Can be null. The rules that walk the instance tree then report no violation.
		IITNode itPouRoot = ast.getDegeneratedInstanceTreeProxy().getITFor(rootPElem, false, true);
		boolean checkDepsForRead = true;

		
		// READ_CERTIFY has no break and falls through into READ, so certification also runs every
		// read rule. Any other status returns NO_ERROR unchecked. The first failing rule decides
		// the result.
		switch (newStatus) {
			case READ_CERTIFY: {
				
				
				String pilzBlock = getPOUInstantiatingLibraryBlocks(itPouRoot, ast);				
				if (pilzBlock != null) {
					return new POUProtectionRulesResult(
							POUProtectionRulesResultType.INSTANTIATES_LIBRARY_BLOCKS,											
							pilzBlock);
				}
				ArrayList<String>  certifiedBlockMap = getPOUInstantiatingCertifiedBlocks(rootPou, itPouRoot, ast);				
				if (certifiedBlockMap!= null) {
					return new POUProtectionRulesResult(
							POUProtectionRulesResultType.INSTANTIATES_CERTIFIED_BLOCKS,											
							certifiedBlockMap);
				}
				
				String firstPIs = hasPIVars(rootPElem, dependentPOUs);
				if (firstPIs != null) {
					return new POUProtectionRulesResult(
							POUProtectionRulesResultType.HAS_PI_VARS,													
							firstPIs);
				}
				
				/*
				 * Find all references to POU 'above' it. Trace all POUs referenced 
				 * within this scope , and determine the references to the parent POU 
				 * of this scope as outside of the current scope.
				 */
				ArrayList<String> pouUsedElsewhere = pouReferencesInElsewhereIn1131(rootPElem, dependentPOUs);				
				if (pouUsedElsewhere != null) {
					return new POUProtectionRulesResult(
							POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_POU,											
							pouUsedElsewhere);
				}
				// Set before the fall-through so the READ branch skips its DDT check. The
				// non-interface DDT check just above already covered it.
				checkDepsForRead = false; // do requires anyhow in non interface DDTs checks  
				
				/*
				 * For all non-interface ddts in scope, check all references 'above' them. 
				 * Trace all POUs referenced within this scope,
				 * and determine the references to them as outside of the current scope.
				 */
				HashSet<PElem> nonInterfaceDDTs = collectNonIterfaceDDTs(dependentPOUs, rootPElem, newStatus);
				// A null DDT set, which is what a null dependent set produces, counts as no
				// violation.
				ArrayList<String> ddtUsedElsewhere = nonInterfaceDDTsReferencedElsewhere(rootPou, nonInterfaceDDTs, dependentPOUs);								
				if (ddtUsedElsewhere != null) {
					return new POUProtectionRulesResult(
							POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_DDT,											
							ddtUsedElsewhere);
				}
				//continues to check read certify rules
			}
			case READ: {
				String POUglobalUsedIn = referenceGlobalVariables(itPouRoot);				
				if (POUglobalUsedIn != null) {
					return new POUProtectionRulesResult(
							POUProtectionRulesResultType.REFERENCES_GLOBAL_VARS,											
							POUglobalUsedIn);
				}				
				
				// For plain READ, the dependent DDTs that are not read-protection interface DDTs
				// are passed as candidates.
				if (checkDepsForRead) {
					/*
					 * For all non-interface ddts in scope, check all they are referenced in 'scope'.
					 */
					ArrayList<String> readDdtUsedElsewhere = nonInterfaceDDTsReferencedElsewhere(rootPou, collectNonIterfaceDDTs(dependentPOUs, rootPElem, newStatus), dependentPOUs);
					if (readDdtUsedElsewhere != null) {
						return new POUProtectionRulesResult(
								POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_READ_PROT,
								readDdtUsedElsewhere);
					}
				}
				
				/* extended (implemented by projects) rules */				
				List<String> depNames = new ArrayList<String>();

				// Names are upper-cased so that removing the root name below matches regardless of
				// case.
				for (Iterator<PElem> iterator = dependentPOUs.iterator(); iterator.hasNext();) {
					PElem dep = iterator.next();
					PouNameGetter png = new PouNameGetter();
					dep.apply(png);
					depNames.add(png.getName().toUpperCase());
				}

				//Filter root name => use only dependencies
				depNames.remove(rootPou.getName().toUpperCase());

				// Passes when no rules are contributed.
				if (!performExternalProtectionRules(depNames)) {					
					return new POUProtectionRulesResult(
							POUProtectionRulesResultType.EXTERNAL_RULES_FAIL,
							"");
				}
			}
		}
		// Reached when every applied rule passed, or for statuses with no rules.
		return new POUProtectionRulesResult(
				POUProtectionRulesResultType.NO_ERROR,
				"");
	}

	/**
	 * Returns null for a null dependent set. READ_CERTIFY uses the certification interface
	 * definition; other statuses use the read-protection one.
	 */
	public HashSet<PElem> collectNonIterfaceDDTs(HashSet<PElem> dependentPOUs, PElem rootPElem, ProtectionStatus newStatus) {
		if (dependentPOUs != null) {
			if (newStatus.equals(ProtectionStatus.READ_CERTIFY)) {
				return POUProtectionUtils.collectNonIterfaceDDTs(dependentPOUs, rootPElem);
			}
			else {
				return collectReadProtectNonInterfaceDDTS(rootPElem, dependentPOUs);
			}
		}
		return null;
	}

	/**
	 * Checks if dependent pou's have valid PI declarations.
	 * 
	 * @param rootPElem
	 * @param dependentPOUs
	 * @return null if no pi's are used else the name of the first incorrect pou to expose 
	 * to the caller
	 */
	private String hasPIVars(PElem rootPElem, HashSet<PElem> dependentPOUs) {
		String pElemName = null;
		if (null != dependentPOUs) {			
			// Only the first certification interface element found is reported, by the name of its
			// containing element.
			PElem pElem = POUProtectionUtils.getFirstCertificationInterfaceFromRoot(rootPElem, dependentPOUs);
			if (null != pElem) {
				pElemName = Utilities.getContainingPElemName(pElem); 
			}
		}
		return pElemName;
	}
	
	/**
	 * collect all DDTs which are used as externals within the dependencies of the root pou
	 * where the Ddt is not of the interface type
	 * 
	 * @param rootPElem
	 * @param dependentPOUs
	 * @return Hashset PElems of all DDTS which are not used as interface Ddt's
	 */
	private HashSet<PElem> collectReadProtectNonInterfaceDDTS(PElem rootPElem, HashSet<PElem> dependentPOUs) {		
		// Stays null rather than empty when no non-interface DDT exists. Callers treat null as
		// "none".
		HashSet<PElem> nonInterfaceDDTList = null;
		if (null != dependentPOUs) {
			
			HashSet<PElem> interfaceDDTs = POUProtectionUtils.getAllReadProtectionInterfaceDDTsFromRoot(rootPElem, dependentPOUs);
			
			boolean found = false;
			for (PElem pou : dependentPOUs) {
				found = false;
				if (pou instanceof ATypesElem) {
					// A null interface set makes every ATypesElem a non-interface DDT.
					if (interfaceDDTs != null) {												
						for (PElem interfaceType : interfaceDDTs) {
							if (interfaceType.equals(pou)) {
								found = true;
								break;
							}
						}
					}
					if (!found) {
						if (nonInterfaceDDTList == null) {
							nonInterfaceDDTList = new HashSet<PElem>();
						}
						nonInterfaceDDTList.add(pou);
					}
				}
			}
			return nonInterfaceDDTList;
		}
		return nonInterfaceDDTList;
	}
	
	/**
	 * Checks validity of previously instantiated certified blocks and returns
	 * the certified error list
	 * 
	 * @param rootPou
	 * @param itPouRoot
	 * @param astController
	 * 
	 * @return a List of containing the the wrong certifications
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<String> getPOUInstantiatingCertifiedBlocks(Program rootPou, IITNode itPouRoot, AstController astController) {

		// A null tree means no violation.
		if (itPouRoot != null) {
			
			IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(rootPou);
			HashMap<PElem, Boolean> certifiedPOUs = ProjectNavigation.getCertifiedPOUs(project.getModel());
			ITVisitorCertifiedPOUCollector pouVisitorOnly = new ITVisitorCertifiedPOUCollector(astController, certifiedPOUs);
			itPouRoot.apply(pouVisitorOnly);
			HashMap<PElem, HashSet<PElem>> certifiedOnTree = pouVisitorOnly.getCertifiedPOUs();
			
			if (null != certifiedOnTree) {
				// Filled with exactly two names: the certified POU first, then the POU that
				// instantiates it.
				ArrayList<String>  certifiedToRefMap = new ArrayList(2);
				Set<PElem> pelem =  certifiedOnTree.keySet();
				Iterator<PElem> cElem = pelem.iterator();

				// report the first visible certified pou instantiated in the tree
				while (cElem.hasNext()) {
					// A visible certified POU is reported first, paired with the root POU's name.
					Program pImpl = (Program)ProjectNavigation.getPOUOrGlobalOrTypeFromID(cElem.next().getId());
					if (pImpl != null && !pImpl.isHidden()) {
						certifiedToRefMap.add(pImpl.getName());
						certifiedToRefMap.add(rootPou.getName());
						return certifiedToRefMap;
					}
				}
				
				// Reached only when no visible certified POU was found. Reports the first map key
				// and the first POU in its set. HashMap order decides which ones these are.
				if(certifiedToRefMap.size() != 2) {
					PElem cElem1 = certifiedOnTree.keySet().iterator().next();					
					PouNameGetter png = new PouNameGetter();
					cElem1.apply(png);
					certifiedToRefMap.add(png.getName());
					
					PElem apouElem = certifiedOnTree.get(cElem1).iterator().next();
					PouNameGetter png2 = new PouNameGetter();
					apouElem.apply(png2);
					String name = png2.getName();
					certifiedToRefMap.add(name);
					
					return certifiedToRefMap;
				}
			}
		}
		return null;
	}
	
	/**
	 * Checks weatter a POU instantiates a library block.
	 * 
	 * @param itPouRoot
	 * @param astController
	 * @return the name of the instantiating POU if a library block is detected, otherwise null.
	 */
	@SuppressWarnings("unchecked")
	public String getPOUInstantiatingLibraryBlocks(IITNode itPouRoot, AstController astController) {
		// A null tree means no library block is reported.
		if (itPouRoot != null) {
			InstantiatesLibraryBlockITVisitor pouVisitorOnly = new InstantiatesLibraryBlockITVisitor(astController);
			itPouRoot.apply(pouVisitorOnly);
			return pouVisitorOnly.getInstantiatingPOUName();
		}
		return null;
	}

	/**
	 * Use the visitor for determining the global variable references validity.
	 *  
	 * @param itPouRoot
	 * @return the first invalid global variable
	 */
	@SuppressWarnings("unchecked")
	private String referenceGlobalVariables(IITNode itPouRoot) {		
		if (itPouRoot != null) {
			ITVisitorVarContextCollector interfaceVisitor = new ITVisitorVarContextCollector();
			itPouRoot.apply(interfaceVisitor);

			// Only the first external variable is reported, by the name of its containing element.
			if (interfaceVisitor.getExternalVariableList() != null &&
					interfaceVisitor.getExternalVariableList().size() > 0) {
				return Utilities.getContainingPElemName((TextNode) interfaceVisitor.getExternalVariableList().get(0).getASTNode());
			}
		}

		return null;
	}

	/**
	 * collect all POUS referenced in the scope of  rootPElem, resolve them to the root of POU
	 * within the set of dependent pous, if any of the dependent POU's is not 'on' the dependent
	 * POU's of this POU, then we have violated the rule.
	 * 
	 * @param rootPElem
	 * @param dependentPOUs
	 * @return if a refereence is found which has no equivalent in dependent pous  
	 * otherwise null and no error is indicated 
	 */  		
	public ArrayList<String> pouReferencesInElsewhereIn1131(PElem rootPElem, HashSet<PElem> dependentPOUs) {
		
		// One collector is reused for all elements and reset before each one.
		POUReferencesCollector prc = new POUReferencesCollector();

		for (PElem elem : dependentPOUs) {
			// Only POUs and functions are checked here. DDTs are handled by
			// nonInterfaceDDTsReferencedElsewhere.
			if (elem instanceof APouElem || elem instanceof AFunctionElem) {
				if (elem != rootPElem ) {		// dont check own reference
					
					prc.reset();
					elem.apply(prc);					
					HashMap<PElem, ArrayList<TextNode>> refMap = prc.getReferenceList();
					
					if (null != refMap) {
						// Any referencing element outside the dependent set means the POU is used
						// outside this scope. The result holds the referenced POU name, then the
						// outside user's name.
						PElem usingPOU = crossRefDependentPOUsWithReference(dependentPOUs, refMap.keySet());
						if (null != usingPOU) {
							ArrayList<String> usedRefList = new ArrayList<String>(2);
							usedRefList.add(ProjectNavigation.getPOUOrGlobalOrTypeFromID(elem.getId()).getName());
							usedRefList.add(ProjectNavigation.getPOUOrGlobalOrTypeFromID(usingPOU.getId()).getName());
							return usedRefList;
						}
					}
				}
			}			
		}
		return null;
	}

	
	/**
	 * Returns [DDT name, outside POU name] for the first DDT used by a POU outside dependentPOUs.
	 * Returns null when there is none or when the DDT set is null. Entries that are not ATypesElem
	 * are skipped.
	 */
	public ArrayList<String> nonInterfaceDDTsReferencedElsewhere(POU pou, HashSet<PElem> nonInterfaceDDTs, HashSet<PElem> dependentPOUs) {
		TypesDependentPOUCollector tdpc = new TypesDependentPOUCollector();
		
		if (nonInterfaceDDTs != null) {
			for (PElem elem : nonInterfaceDDTs) {
				if (elem instanceof ATypesElem) {
					tdpc.reset();
					elem.apply(tdpc);						
					HashSet<PElem> usingPOUS = tdpc.getDependentPOUS();				
					PElem usingPOU = crossRefDependentPOUsWithReference(dependentPOUs, usingPOUS);
					if (null != usingPOU) {
						ArrayList<String> usedRefList = new ArrayList<String>(2);
						usedRefList.add(ProjectNavigation.getPOUOrGlobalOrTypeFromID(elem.getId()).getName());
						usedRefList.add(ProjectNavigation.getPOUOrGlobalOrTypeFromID(usingPOU.getId()).getName());
						return usedRefList;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns the first element of usingPOUS that is not in dependentPOUs. Set iteration order
	 * decides which one that is. A null usingPOUS gives null.
	 */
	private PElem crossRefDependentPOUsWithReference(HashSet<PElem> dependentPOUs,  Set<PElem> usingPOUS) {
		if (usingPOUS != null) {
			
			for (PElem usingPOU : usingPOUS) {
				if (!dependentPOUs.contains(usingPOU)) {
					return usingPOU;						
				}
			}
		}		
		return null;
	}
	

	/**
	 * Performs all externally defined rules on the names of the dependent POUs
	 * 
	 * @param depNames 
	 * @return true if rules for POU are validated false if rules were violated
	 * 
	 */
	private boolean performExternalProtectionRules(List<String> depNames) {
		// Contributions are read and instantiated again on every call.
		List<IExternalProtectionRules> implementers = getExternalProtectionImplementers();
		
		for (Iterator<IExternalProtectionRules> iter = implementers.iterator(); iter.hasNext();) {
			IExternalProtectionRules impl = iter.next();
			if (impl == null) {
				continue;
			}
			boolean valRes = impl.canPerformProtection(depNames);
			if (!valRes) {
				// Stops at the first rejecting implementer; later ones are not asked.
				return valRes; /*exit by 1st failure */
			}
		}
		return true;
	}

	/**
	 * Get all the element configurations which provide the {@link IExternalProtectionRules}
	 * extension point contributions, instantiates the implementations 
	 * and return the list of implementations
	 * 
	 * @return the {@link IExternalProtectionRules}
	 * implementers list
	 */
	private List<IExternalProtectionRules> getExternalProtectionImplementers() {
		List<IExternalProtectionRules> externalProtectionRules = new ArrayList<IExternalProtectionRules>();

		IConfigurationElement[] implementorsExternalProtectionRules = getConfigurationElementsExternalProtectionRules();
		if (null != implementorsExternalProtectionRules) {
			for (int i = 0; i < implementorsExternalProtectionRules.length; i++) {
				externalProtectionRules.add(getExtensionImplementationExternalProtectionRules(implementorsExternalProtectionRules[i]));
			}
			/*return only if not null*/
			return externalProtectionRules;
		}
		
		/*wither empty (no contributions)*/
		return externalProtectionRules;
	}

	/**
	 * Creates an instance of an external protection rule implementation
	 * uses the provided 'name' as the key
	 * 
	 * @param element the IConfigurationElement containing the implementation details
	 * 
	 * @return instance of IExternalProtectionRules or null
	 */
	private IExternalProtectionRules getExtensionImplementationExternalProtectionRules(IConfigurationElement element) {
		// Without the class attribute, no instance is created and null is returned.
		if (element.getAttribute(EXTERNAL_RULES_PROVIDER_CLASS_NAME) != null) {

			IExternalProtectionRules externalProtectionProvider = null;
			try {
				externalProtectionProvider = 
						(IExternalProtectionRules) element.
						createExecutableExtension(EXTERNAL_RULES_PROVIDER_CLASS_NAME);
				return externalProtectionProvider;
			} catch (CoreException e) {				
				// A failed creation is logged and the method falls through to return null.
				ExceptionLogger.logException(e);
			}
		}		
		return null;
	}
	
	/**
	 * Gets an array of the configuration extensions which contributes 
	 * to the {@link IExternalProtectionRules} extension point
	 * 
	 * @return an array of {@link IConfigurationElement}, or null if no extension registry is available
	 */
	private IConfigurationElement[] getConfigurationElementsExternalProtectionRules() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// Without a registry, no external rules apply.
		if (registry == null) {
			return null; /* none found */
		}

		IExtensionPoint extensionPoint = registry.getExtensionPoint(EXTERNAL_RULES_PROVIDER);
		return extensionPoint.getConfigurationElements();
	}
}
