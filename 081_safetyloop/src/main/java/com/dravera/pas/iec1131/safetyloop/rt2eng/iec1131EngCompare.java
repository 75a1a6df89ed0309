/*
 * Checks that a project and its shadow project agree on their fail-safe content, throwing
 * SafetyLoopException at the first difference found. compare drives every step: it finds the
 * execution resources whose safety type is SAFE through deployment connections, then the program
 * units deployed or linked to them, then the I/O-type variables connected to those resources, and
 * finally the top-level I/O-type variables connected to the units that are not already global.
 * Each pair of lists is checked for equal size, then matched by case-insensitive name, with
 * per-item checks on task settings, safety type, direction, datatype class and leaf sub-variables.
 * The same collection methods run on both projects, so both sides are gathered the same way.
 */
package com.dravera.pas.iec1131.safetyloop.rt2eng;

import com.dravera.pas.iec1131.model.POUMarkerInstanceExtension;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.safetyloop.rt2eng.complexvarsupport.iec1131ComplexVarUtilities;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;

public class iec1131EngCompare {
	/**
	 * Shared by all instances and created on the first getLogger call, not at class load.
	 */
	private static org.apache.log4j.Logger m_Logger = null;

	public static org.apache.log4j.Logger getLogger() {
		if (m_Logger == null) {
			m_Logger = PlatformCorePlugin.getLogger(iec1131EngCompare.class);
		}
		return m_Logger;
	}
	
	/**
	 * Compares the fail-safe units and variables of a project with those of its shadow project.
	 * 
	 * @param engProject the original project
	 * @param engShadowProject the shadow project
	 * 
	 * @return true, if successful
	 * 
	 * @throws SafetyLoopException if a mismatch is found
	 */
	public boolean compare(Project engProject, Project engShadowProject) throws SafetyLoopException {

		// Resources come first because both the units and the global variables are found through
		// the connections of these resources.
		List<IMExecution> fsResources = getFailSafeResources(engProject);
		List<IMExecution> fsShadowResources = getFailSafeResources(engShadowProject);

		List<ITaskBasedDeployableUnit> origUnits = get1131ProgramUnits(engProject, fsResources);
		List<ITaskBasedDeployableUnit> shadowUnits = get1131ProgramUnits(engShadowProject, fsShadowResources);

		List<IMAbstractVariable> fsGlobalIOMappedVariables = getGlobalFailSafeVars(engProject, fsResources);
		List<IMAbstractVariable> fsShadowGlobalIOMappedVariables = getGlobalFailSafeVars(engShadowProject, fsShadowResources);
		// Both global lists are deduplicated. The same variable can be collected once per
		// fail-safe resource it connects to.
		fsGlobalIOMappedVariables = removeDuplicates(fsGlobalIOMappedVariables);
		fsShadowGlobalIOMappedVariables = removeDuplicates(fsShadowGlobalIOMappedVariables);
		
		// Units are compared before any variable, so a unit mismatch throws before local variables
		// are even collected.
		compareDeployedUnits(origUnits, shadowUnits);
		// The catch adds a log line naming the global stage, then rethrows the same exception so
		// the caller still sees the failure.
		try {
			compareVariables(fsGlobalIOMappedVariables, fsShadowGlobalIOMappedVariables);
		} catch (SafetyLoopException sle) {
			ExceptionLogger.logException(sle);
			getLogger().error("[1131 Safety Loop Compare Issue - Global Variables]");
			throw sle;
		}
				
		// The deduplicated global list is passed in so that a variable connected both to a
		// resource and to a unit is counted only among the globals; that exclusion uses
		// List.contains, that is equals, not the name-and-path match of alreadyAdded.
		List<IMAbstractVariable> fsIOMappedVars = getLocalFailSafeIOMappedVarsFromUnits(engProject, origUnits, fsGlobalIOMappedVariables);
		List<IMAbstractVariable> fsShadowIOMappedVars = getLocalFailSafeIOMappedVarsFromUnits(engShadowProject, shadowUnits, fsShadowGlobalIOMappedVariables);
		
		try {
			compareVariables(fsIOMappedVars, fsShadowIOMappedVars);
		} catch (SafetyLoopException sle) {
			ExceptionLogger.logException(sle);
			getLogger().error("[1131 Safety Loop Compare Issue - Local Variables]");
			throw sle;
		}
		// Every mismatch is reported by an exception, so this method only ever returns true.
		return true;
	}

	/**
	 * Keeps the first of each group of matching variables and preserves order, checking each
	 * candidate against everything kept so far. Example: [A with path p, a with path P, B with no
	 * path] becomes [A, B], because A and a share path and name ignoring case.
	 */
	private List<IMAbstractVariable> removeDuplicates(List<IMAbstractVariable> fsShadowGlobalIOMappedVariables) {
		List<IMAbstractVariable> vars = new ArrayList<IMAbstractVariable>();
		for (IMAbstractVariable var : fsShadowGlobalIOMappedVariables) {
		   if (!alreadyAdded(vars, var)) {
			   vars.add(var);
		   }	
		}
		return vars;
	}

	/**
	 * Two variables match when both paths are null and their names are equal ignoring case, or
	 * when both have the same path ignoring case and equal names. When only one side has a path,
	 * neither branch matches, so the two are kept as distinct.
	 */
	private boolean alreadyAdded(List<IMAbstractVariable> vars, IMAbstractVariable var) {
		for (IMAbstractVariable imVar : vars) {
			if (imVar.getPath() == null && var.getPath() == null) {
				if (imVar.getInterfaceName().equalsIgnoreCase(var.getInterfaceName())) {
					return true;
				}
			} else
			if (imVar.getInterfaceName() != null && imVar.getPath() != null && imVar.getPath().equalsIgnoreCase(var.getPath())) {
				if (imVar.getInterfaceName().equalsIgnoreCase(var.getInterfaceName())) {
					return true;
				}
			}
		}
		return false;
	}

	/*****************************************************************************
	 * getFailSafeResources
	 * @param engProject the project whose deployment targets are searched
	 *****************************************************************************/
	public List<IMExecution> getFailSafeResources(Project engProject)  {
		
		// The contains check keeps a resource that is the target of several deployments from being
		// added more than once.
		List<IMExecution> result = new ArrayList<IMExecution>();
		IAMServicesController control = IAMServicesControllerImpl.getInstance(engProject);
		List<IACConnection> allConnections = control.getAllConnections();
		for (IACConnection connection : allConnections) {
			if (connection instanceof Deployment) {
				// Each deployment target is expected to wrap an IMExecution; any other contained
				// object makes this cast throw ClassCastException.
				IMExecution resource = (IMExecution) ((Deployment)connection).getDeploymentTarget().getContainedDomainObject();
				if (resource.getSafetytype().equals(Safetytype.SAFE) && (!result.contains(resource))) {
					result.add(resource);
				}
			}
		}
		return result;
	}

	/**
	 * Runs only after a size mismatch and only logs. At trace level it lists both name lists; at
	 * debug level it reports each shadow name absent from the originals and each shadow name that
	 * appears more than once.
	 */
	private void dumpVars(List<IMAbstractVariable> fsIOMappedVars, List<IMAbstractVariable> fsShadowIOMappedVars) {
		ArrayList<String> originals = new ArrayList<String>();
		if (getLogger().isTraceEnabled()) {
		   getLogger().trace("[1131 Variable Compare] Original Variable List");
		}
		for (IMAbstractVariable var : fsIOMappedVars) {
			if (getLogger().isTraceEnabled()) {
			   getLogger().trace(var.getInterfaceName());
			}
			// Original names are stored lower-cased so the presence check below ignores case.
			originals.add(var.getInterfaceName().toLowerCase());
		}
		if (getLogger().isTraceEnabled()) {
		   getLogger().trace("[1131 Variable Compare] Reversed Variable List");
		}
		for (IMAbstractVariable var : fsShadowIOMappedVars) {
			if (getLogger().isTraceEnabled()) {
			   getLogger().trace(var.getInterfaceName());
			}
		}
		
		ArrayList<String> shadows = new ArrayList<String>();
		for (IMAbstractVariable var : fsShadowIOMappedVars) {
			if (!originals.contains(var.getInterfaceName().toLowerCase())) {
				 getLogger().debug("[1131 Variable Compare] Variable not present in original:"+var.getInterfaceName());
			}
			// This duplicate check is case-sensitive, unlike the presence check above, so names
			// differing only in case are not reported as duplicates.
			if (!shadows.contains(var.getInterfaceName())) {
				 shadows.add(var.getInterfaceName());
			} else {
				 getLogger().debug("[1131 Variable Compare] Duplicate variable:"+var.getInterfaceName());
			}
		}
	}

	/**
	 * Lists must have equal size, and each original must find a shadow with the same name. Lookups
	 * do not remove matched shadow entries, so the size check is the only guard on counts.
	 */
	private boolean compareVariables(List<IMAbstractVariable> fsIOMappedVars, List<IMAbstractVariable> fsShadowIOMappedVars) throws SafetyLoopException {	
		if (fsIOMappedVars.size() != fsShadowIOMappedVars.size()) {
			dumpVars(fsIOMappedVars, fsShadowIOMappedVars);
			throw new SafetyLoopException("[1131 Compare] RTP IO Mapped Variables Size Mismatch - " + fsIOMappedVars.size() + " vs " + fsShadowIOMappedVars.size());
		}

		for (IMAbstractVariable origvar : fsIOMappedVars) {
			// The name is matched against each shadow variable's contained domain object, not the
			// wrapper itself.
			IMAbstractVariable shadowVar = isVarPresent(origvar.getInterfaceName(), fsShadowIOMappedVars);
			if (shadowVar == null) {
				throw new SafetyLoopException("[1131 Compare] Could not find matching IO Mapped Var for - " + origvar.getInterfaceName());
			}
			compareIMVar(origvar, shadowVar);
			// After the variable itself matches, its leaf fields are compared too; for a plain
			// variable this compares whatever leaf list the utility returns.
			compareIMSubVars(origvar, shadowVar);
		}

		return true;
	}

	/**
	 * Flattens both variables into leaf sub-variables, requires equal counts, then pairs each
	 * original leaf with a shadow leaf of the same name. Example: struct fields [a, b] against
	 * shadow [b, a] gives 2 vs 2; a is found and removed, leaving [b], and then b is found.
	 */
	private boolean compareIMSubVars(IMAbstractVariable origvar,IMAbstractVariable shadowVar) throws SafetyLoopException{
		
		List<IMAbstractVariable>  origSubVars = new ArrayList<IMAbstractVariable>();
		List<IMAbstractVariable>  shadowSubVars = new ArrayList<IMAbstractVariable>();
		
		iec1131ComplexVarUtilities.getAllLeafSubVariables(origvar, origSubVars);
		iec1131ComplexVarUtilities.getAllLeafSubVariables(shadowVar, shadowSubVars);
		
		if (origSubVars.size() != shadowSubVars.size()) {
			throw new SafetyLoopException("[1131 Compare] Number of fields for struct/array variable " + origvar.getInterfaceName() + " do not match " + origSubVars.size() + " vs " + shadowSubVars.size());
		}
		
		for (IMAbstractVariable origSubVar : origSubVars) {
			
			// Because found shadow leaves are removed from the list, repeated names pair up one to
			// one instead of all hitting the first match.
			IMAbstractVariable shadowSubVar = findShadowSubVar(origSubVar, shadowSubVars); 
			if (shadowSubVar == null) {
				throw new SafetyLoopException("[1131 Compare] A struct/array subvariable [" + origSubVar.getDisplayName() + "] was not found in the Shadow Model: "+origSubVar.getInterfaceName());
			}
			compareIMVar(origSubVar, shadowSubVar);
		}
		return true;
	}	
	
	/*****************************************************************************
	 * Finds the shadow sub variable with the same name and removes it from the list.
	 *****************************************************************************/
	private IMAbstractVariable findShadowSubVar(IMAbstractVariable origSubVar,List<IMAbstractVariable> shadowSubVars) {
		for (IMAbstractVariable subVar : shadowSubVars) {
			if (origSubVar.getInterfaceName().equalsIgnoreCase(subVar.getInterfaceName())) {
				// The method returns right after the removal, so the loop's iterator is never
				// advanced over the changed list.
				shadowSubVars.remove(subVar);
				return subVar;
			}
		}
		return null;
	}
	
	private List<IMAbstractVariable> sortByIndex(Collection<IMAbstractVariable> proxies_p) {
		// Places each array element proxy at the position of its element index

		ArrayList<IMAbstractVariable> sortedProxies = new ArrayList<IMAbstractVariable>(proxies_p.size());
		for (int i=0;i < proxies_p.size();i++)
			sortedProxies.add((IMAbstractVariable)null);
		
		for (IMAbstractVariable var : proxies_p) {
			ArrayIndexVarProxy proxy = (ArrayIndexVarProxy)var;
			sortedProxies.set(proxy.getElementIndex(),var);
		}
		
		return sortedProxies;
	}
	
	/**
	 * Compares, in order, safety type, input flag, output flag and datatype class, throwing at the
	 * first difference. The shadow side is unwrapped to its contained domain variable when it is
	 * an ICMInterface.
	 */
	private boolean compareIMVar(IMAbstractVariable origVar, IMAbstractVariable shadowVar) throws SafetyLoopException {
		IMInterface domainObj2 = null;
		Object containedDomainObject2;
		// A wrapper is replaced by the domain object it contains so the domain variable's
		// properties are the ones compared.
		if (shadowVar instanceof ICMInterface) {
			containedDomainObject2 = ((ICMInterface)shadowVar).getContainedDomainObject();
		} else {
			containedDomainObject2 = shadowVar;
		}
		
		IMAbstractVariable shadowDomainVar = null;
		if (containedDomainObject2 instanceof IMAbstractVariable) {
			shadowDomainVar = (IMAbstractVariable)containedDomainObject2;
		}

		if (origVar.getSafetytype() != shadowDomainVar.getSafetytype()) {
			throw new SafetyLoopException("[1131 Compare] IM Var [" + origVar.getDisplayName() + "] Safety Type Mismatch " + " - " + origVar.getSafetytype() + " vs " + shadowDomainVar.getSafetytype());
		}
		if (origVar.isInput() != shadowDomainVar.isInput()) {
			throw new SafetyLoopException("[1131 Compare] IM Var [" + origVar.getDisplayName() + "] is Input Mismatch " + " - " + origVar.isInput() + " vs " + shadowDomainVar.isInput());
		}
		if (origVar.isOutput() != shadowVar.isOutput()) {
			throw new SafetyLoopException("[1131 Compare] IM Var [" + origVar.getDisplayName() + "] is Output Mismatch " + " - " + origVar.isOutput() + " vs " + shadowDomainVar.isOutput());
		}
		// Datatypes are compared by implementation class name only, so two datatypes of the same
		// class with different contents pass.
		if (!origVar.getDatatype().getClass().getName().equals(shadowDomainVar.getDatatype().getClass().getName())) {
			// One class mismatch is accepted: when the shadow's datatype class name equals this
			// array implementation name, ignoring case, and the original datatype is an array per
			// DatatypeUtilities, the variable counts as matching. Datatype is the last check, so
			// returning here skips nothing.
			if (shadowDomainVar.getDatatype().getClass().getName().equalsIgnoreCase("com.dravera.pas.platform.interaspect.datatypes.impl.ifacedatatypearrayimpl")) {
				if (DatatypeUtilities.isDDTOfTypeArray(origVar.getDatatype())) {
					return true;
				}
			}
			throw new SafetyLoopException("[1131 Compare] IM Var [" + origVar.getDisplayName() + "]DataType Mismatch " + " - " + origVar.getDatatype().getClass().getName() + " vs " + shadowDomainVar.getDatatype().getClass().getName());
		}

		
		return true;
	}

	/**
	 * Requires equal unit counts, finds each original unit's shadow by case-insensitive name, then
	 * compares their settings.
	 */
	private boolean compareDeployedUnits(List<ITaskBasedDeployableUnit> origExecs, List<ITaskBasedDeployableUnit> shadowExecs) throws SafetyLoopException {

		if (origExecs.size() != shadowExecs.size()) {
			throw new SafetyLoopException("[1131 Compare] Number of 1131 Deployed Units Mismatch - " + origExecs.size() + " vs " + shadowExecs.size());
		}

		for (ITaskBasedDeployableUnit origUnit : origExecs) {
			ITaskBasedDeployableUnit shadowUnit = isUnitPresent(origUnit.getInterfaceName(), shadowExecs);
			if (shadowUnit == null) {
				throw new SafetyLoopException("[1131 Compare] Could not find shadow RTP for  " + origUnit.getInterfaceName());
			}
			compareUnit(origUnit, shadowUnit);
		}
		return true;
	}

	private boolean compareUnit(ITaskBasedDeployableUnit origUnit,ITaskBasedDeployableUnit shadowUnit) throws SafetyLoopException {
		
		// Both units are cast to IMExecution, so every unit in these lists must also be an
		// execution; their type references must have the same name, ignoring case.
		if (!((IMExecution)origUnit).getTypeRef().getInterfaceName().equalsIgnoreCase(((IMExecution)shadowUnit).getTypeRef().getInterfaceName())) {
			throw new SafetyLoopException("[1131 Compare] RTP Interface Name Mismatch - " +((IMExecution)origUnit).getTypeRef().getInterfaceName()+ " vs " + ((IMExecution)shadowUnit).getTypeRef().getInterfaceName());
		}
	
		if (origUnit.getTaskDef().getPriority() != shadowUnit.getTaskDef().getPriority()) {
			throw new SafetyLoopException("[1131 Compare] RTP Task Def Priority  Mismatch - " + origUnit.getTaskDef().getPriority() + " vs " + shadowUnit.getTaskDef().getPriority());
		}
		// The interval is compared as text ignoring case, so equal intervals written in different
		// forms count as a mismatch.
		if (!origUnit.getTaskDef().getTextValue().equalsIgnoreCase(shadowUnit.getTaskDef().getTextValue())) {
			throw new SafetyLoopException("[1131 Compare] RTP Task Def Interval Value  Mismatch - " + origUnit.getTaskDef().getTextValue() + " vs " + shadowUnit.getTaskDef().getTextValue());
		}
		return true;
	}

	/*****************************************************************************
	 *
	 * @param fsShadowIOMappedVars - the fs shadow i o mapped vars
	 * 
	 * @return the variable whose domain object has the given name, or null
	 *****************************************************************************/
	public IMAbstractVariable isVarPresent(String interfaceName, List<IMAbstractVariable> fsShadowIOMappedVars) {
		// Every entry must be an ICMInterface; the first whose contained domain object has the
		// name, ignoring case, is returned, and null if none does.
		for (IMAbstractVariable var : fsShadowIOMappedVars) {
			IMInterface domainObj2 = ((ICMInterface)var).getContainedDomainObject();
			if (domainObj2.getInterfaceName().equalsIgnoreCase(interfaceName)) {
				return var;
			}
		}
		return null;
	}

	/*****************************************************************************
	*
	* @param shadowExecs - the shadow units
	* 
	* @return the unit with the given name, or null
	*****************************************************************************/
	private ITaskBasedDeployableUnit isUnitPresent(String interfaceName, List<ITaskBasedDeployableUnit> shadowExecs) {
		// Unlike isVarPresent, this compares the unit's own name without unwrapping; the first
		// match wins.
		for (ITaskBasedDeployableUnit unit : shadowExecs) {
			if (unit.getInterfaceName().equalsIgnoreCase(interfaceName)) {
				return unit;
			}
		}
		return null;
	}

	/**
	 * Walks each resource's connections and collects units from two kinds: deployments whose unit
	 * wraps a RuntimeProgram, and exec-to-exec connections whose connected executions have an
	 * aspect ID of 5 and wrap a task-based unit. Nothing is deduplicated, so a unit reached twice
	 * appears twice and shows up in the count check.
	 */
	public List<ITaskBasedDeployableUnit> get1131ProgramUnits(Project engProject, List<IMExecution> fsResources) {
		IAMServicesController control = IAMServicesControllerImpl.getInstance(engProject);
	
		List<ITaskBasedDeployableUnit> result = new ArrayList<ITaskBasedDeployableUnit>();
		for (IMExecution fsResource  : fsResources ) {
			List<IACConnection> connections = control.getConnections(fsResource);
			for (IACConnection connection : connections) {
				if (connection instanceof Deployment) {
					ICMInterface icmiface = ((Deployment)connection).getDeployableUnit();
					IMInterface imiface = icmiface.getContainedDomainObject();
					if (imiface instanceof RuntimeProgram) {
						result.add((ITaskBasedDeployableUnit)imiface);
					}					
				} else 
				if (connection instanceof IACExecToExecConnection) {
					((IACExecToExecConnection)connection).getLeft();
					((IACExecToExecConnection)connection).getRight();
					// Each interface at either end of the connection is examined, so the resource
					// itself is also checked and is added only if its own contained object is a
					// task-based unit.
					EList<IMInterface> connectedInterfaces = ((IACExecToExecConnection)connection).getConnectedInterfaces();
					for (IMInterface iface : connectedInterfaces) {
						if (iface instanceof IMAbstractExecution) {
							IMAbstractExecution exec = (IMAbstractExecution)iface;
							if (exec.getAspectID() == 5) {
								ICMInterface icmiface = (ICMInterface)exec;
								IMInterface imiface = icmiface.getContainedDomainObject();
								if (imiface instanceof ITaskBasedDeployableUnit) {
									result.add((ITaskBasedDeployableUnit)imiface);
								}
							}
						}
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * A variable connected to a fail-safe resource counts as I/O when it is an input or output,
	 * when its domain object is a POUMarkerInstanceExtension, or when that object's runtime class
	 * name contains BlockInterfaceInstanceExtension. A variable connected to several resources is
	 * added once per resource; compare removes those repeats.
	 */
	public List<IMAbstractVariable> getGlobalFailSafeVars(Project engProject, List<IMExecution> fsResources) {
		IAMServicesController control = IAMServicesControllerImpl.getInstance(engProject);
	
		List<IMAbstractVariable> result = new ArrayList<IMAbstractVariable>();
		for (IMExecution fsResource : fsResources ) {
			List<IACConnection> connections = control.getConnections(fsResource);
			for (IACConnection connection : connections) {
				if (connection instanceof IACExecToVarConnection) {
					IMAbstractVariable theVar = ((IACExecToVarConnection)connection).getVar();
					// Every connected variable must be an ICMInterface, or this cast throws.
					IMInterface domainObj = ((ICMInterface)theVar).getContainedDomainObject();
					
					boolean isIOVar =  theVar.isInput() || theVar.isOutput()
							|| ((ICMInterface)theVar).getContainedDomainObject() instanceof POUMarkerInstanceExtension
							|| domainObj.getClass().toString().indexOf("BlockInterfaceInstanceExtension") != -1;
					if (isIOVar) {
					   result.add(theVar);
					}
				} 
			}
		}
		return result;		
	}
	
	/**
	 * Uses the same I/O test as getGlobalFailSafeVars, but over the units' connections, and keeps
	 * only variables that are top-level and not already in the global list. No duplicates are
	 * removed here.
	 */
	private List<IMAbstractVariable> getLocalFailSafeIOMappedVarsFromUnits(Project engProject, 
                                                                           List<ITaskBasedDeployableUnit> taskUnits,
                                                                           List<IMAbstractVariable> fsGlobalIOMappedVariables) {
		
		IAMServicesController control = IAMServicesControllerImpl.getInstance(engProject);
	
		List<IMAbstractVariable> result = new ArrayList<IMAbstractVariable>();
		for ( ITaskBasedDeployableUnit rtp : taskUnits  ) {
			List<IACConnection> connections = control.getConnections(rtp);
			for (IACConnection connection : connections) {
				if (connection instanceof IACExecToVarConnection) {
					IMAbstractVariable theVar = ((IACExecToVarConnection)connection).getVar();
					IMInterface domainObj  = ((ICMInterface)theVar).getContainedDomainObject();
					
					boolean isExtension = ((ICMInterface)theVar).getContainedDomainObject() instanceof POUMarkerInstanceExtension;
					boolean isMultiExtension = domainObj.getClass().toString().indexOf("BlockInterfaceInstanceExtension") != -1;
					boolean isIOVar =  theVar.isInput() || theVar.isOutput() || isExtension || isMultiExtension;
					
					// only top-level variables that are not already global
					if (isIOVar && !(fsGlobalIOMappedVariables.contains(theVar))) {
						// Variables with a parent are left out; leaf fields of top-level variables
						// are checked later through compareIMSubVars.
						if (theVar.getVariableParent() == null) {
					        result.add(theVar);
						}
					}
				} 
			}
		}
		return result;		
	}

}
