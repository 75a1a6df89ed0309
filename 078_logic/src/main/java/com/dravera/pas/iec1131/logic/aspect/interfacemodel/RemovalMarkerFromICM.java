/*
 * Removes the interface-model side of IEC 1131 markers when a program is undeployed from an
 * execution or a POU is deleted. Both public entry points walk the connections of aspect-4
 * interfaces and sort what they find into three groups: markers to drop, connection holders to
 * delete, and global variables whose links are in question. Connections are then deleted in
 * batches through the services controller. Global variables are cleaned up through
 * unDeployedGlobal only when the shared-use checks allow it. The undeploy path finishes in
 * removeTheMarker, which removes interfaces first and then detaches markers from their types and
 * owning POUs, while the delete path detaches and removes its own list.
 */
package com.dravera.pas.iec1131.logic.aspect.interfacemodel;

import com.dravera.pas.iec1131.logic.Activator;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.POUMarkerInstanceExtension;
import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.POUMarkerTypeExtension;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.ConnectionHolder;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Holds no fields; every call builds its own working lists, so one instance can serve any number
 * of calls.
 */
public class RemovalMarkerFromICM {

	/**
	 * Runs in two phases. First, for each instance, it classifies every connection and deletes the
	 * ones it queued for that instance in one call. Then, from the executions it collected, it
	 * decides whether the global variables are still shared, and finally it removes all collected
	 * markers. An empty list returns before anything is touched.
	 */
	public void removeMarkersOnUndeploy(EList<IMVariable> instances, IMInterface pou,
			IAMServicesController controller, IMExecution exec) {
		// A set, so a global variable reached from several instances or connections is cleaned up
		// once.
		Set<IMInterface> globalVariables = new HashSet<>();
		List<POUMarker> removedInstances = new ArrayList<>();
		List<IMInterface> connectedInstances = new ArrayList<>();
		if (instances.size() == 0)
			return;
		// get all the connections linked directly or indirectly to the instances
		for (IMVariable instance : instances) {
			// Only instances that have a container and aspect ID 4 are handled; the rest
			// contribute neither connections nor markers.
			if (instance.eContainer() != null && instance.getAspectID() == 4) {
				List<IACConnection> allConnections = controller.getConnections(instance);
				// An instance with no connections is dropped outright, and the connection loop
				// below does nothing for it.
				if (allConnections.size() == 0) {
					// if there is no connection for this instance, then remove
					// it
					removedInstances.add((POUMarker) instance);
				}
				// Holders are gathered per instance so each instance's removals reach the
				// controller as one call.
				ArrayList<ConnectionHolder> connsToRemove = new ArrayList<>();
				for (IACConnection conn : allConnections) {
					if (conn instanceof IACExecToVarConnection) {
						IACExecToVarConnection execToVar = (IACExecToVarConnection) conn;
						IMAbstractExecution execution = execToVar.getExec();
						if (execution != null) {
							// The variable end is unwrapped to its domain object, whose container
							// decides between the global-variable case and the execution-local
							// case.
							IMInterface containedVar = ((ICMInterface) execToVar.getVar()).getContainedDomainObject();
							// For a global variable the connection is kept for now; the execution
							// and the variable are only remembered so the second phase can test
							// whether another resource still uses the global.
							if (containedVar.eContainer() instanceof GlobalVariablesImpl) {
								connectedInstances.add((IMInterface) execution);
								globalVariables.add(containedVar);
							} else if (((IMInterface) execution).getInterfaceName()
									.equalsIgnoreCase(exec.getInterfaceName())) {
								// instance is (device) variable...
								if (containedVar.getInterfaceName().indexOf(exec.getInterfaceName()) != -1) {
									// remove the local variable from the pou,
									// since they will be no longer used
									removedInstances.add((POUMarker) containedVar);
								}
								// Every exec-to-var connection to the given execution is deleted,
								// whether or not its variable is dropped. The variable is dropped
								// only when its name contains the execution name, compared with
								// case, unlike the case-insensitive execution match above.
								connsToRemove.add(new ConnectionHolder(execToVar, null));
							}
						}
					} else if (conn instanceof IACVarToVarConnection) {
						IACVarToVarConnection varToVar = (IACVarToVarConnection) conn;
						// Only the first end of the link is tested, case-insensitively and with a
						// trailing dot. With execution name Res1, a first end named res1.Out
						// matches, while Res10.Out does not, because res10.out does not start with
						// res1 followed by a dot.
						IMInterface containedObject = varToVar.getIMInterfaceOne();

						// A global instance is only recorded here; its var-to-var connection
						// survives until unDeployedGlobal decides.
						if (instance.eContainer() instanceof GlobalVariablesImpl) {
							// is global var connect with device var
							globalVariables.add((POUMarker) instance);
						} else if (containedObject.getInterfaceName().toLowerCase().startsWith(exec.getInterfaceName().toLowerCase() + ".")) {
							// this is device variable 
							removedInstances.add((POUMarker) instance);
							// The var-to-var connection is deleted only in this device-variable
							// case.
							connsToRemove.add(new ConnectionHolder(conn, null));
						}
					}
				}
				// remove all connections...
				if (connsToRemove.size() > 0) {
					// Called once per instance, before the next instance's connections are
					// fetched.
					controller.removeConnectionWithExecute(connsToRemove);
				}
			}
		}

		// Becomes true only when a collected execution has an exec-to-exec link whose two ends are
		// both connected to one of the collected global variables.
		boolean stillDeployed = false;
		// check first whether there are still connections to other resources
		resourceLoop: for (IMInterface connectedInterface : connectedInstances) {
			// Only executions found through a global variable are examined. With none,
			// stillDeployed stays false and the globals are cleaned up.
			List<IACConnection> allConnections = controller.getConnections(connectedInterface);
			for (IACConnection conn : allConnections) {
				if (conn instanceof IACExecToExecConnection) { // check link to
																// other
																// resources
					for (IMInterface globalVariable : globalVariables) {
						IACExecToExecConnection execToExec = (IACExecToExecConnection) conn;
						// Both ends of the exec-to-exec link are unwrapped before their
						// connections to the global are looked up.
						IMInterface leftObject = ((ICMInterface) execToExec.getLeft()).getContainedDomainObject();
						IMInterface rightObject = ((ICMInterface) execToExec.getRight()).getContainedDomainObject();

						// now check if links are connected to the global
						// variable
						IACConnection leftConnection = controller.getConnection(globalVariable, leftObject);
						IACConnection rightConnection = controller.getConnection(globalVariable, rightObject);
						// A connection from the global to one side alone is not enough. Both sides
						// must be wired to the same global, and the first such match ends both
						// loops.
						if (leftConnection != null && rightConnection != null) {
							stillDeployed = true;
							break resourceLoop;
						}
					}
				}
			}
		}

		// if no connection to other resources, the connection to global should
		// be removed!!
		if (!stillDeployed)
			unDeployedGlobal(controller, globalVariables);

		// remove the marker...
		removeTheMarker(controller, removedInstances);
	}

	/*
	 * remove the markers connected to the global variables
	 */
	private void unDeployedGlobal(IAMServicesController controller, Set<IMInterface> globalVariables) {
		// Markers from every global are gathered here and removed together at the end, after each
		// global's connections have been deleted.
		List<POUMarker> markersToRemove = new ArrayList<>();
		for (IMInterface globalVariable : globalVariables) {
			// Globals that are not POU markers are skipped, since removal works on POUMarker
			// objects.
			if (globalVariable instanceof POUMarker) {
				List<IACConnection> allConnections = controller.getConnections(globalVariable);
				// A global without any connection is itself the marker to remove.
				if (allConnections.size() == 0) {
					markersToRemove.add((POUMarker) globalVariable);
				}
				ArrayList<ConnectionHolder> connsToRemove = new ArrayList<>();
				for (IACConnection conn : allConnections) {
					// now remove the 1131 marker
					if (conn instanceof IACExecToVarConnection) {
						IACExecToVarConnection execToVar = (IACExecToVarConnection) conn;
						// For an exec-to-var link, the variable end's domain object is dropped,
						// together with this connection and every other connection that object
						// has.
						IMInterface containedInter = ((ICMInterface) execToVar.getVar()).getContainedDomainObject();

						connsToRemove.add(new ConnectionHolder(conn, null));

						// another remove all connection to this variable
						List<IACConnection> rtpConnections = controller.getConnections(containedInter);
						for (IACConnection rtpConnection : rtpConnections) {
							connsToRemove.add(new ConnectionHolder(rtpConnection, null));
						}
						markersToRemove.add((POUMarker) containedInter);

					} else if (conn instanceof IACVarToVarConnection) {
						// this is now the global variable...
						connsToRemove.add(new ConnectionHolder(conn, null));
						// For a var-to-var link the global itself is the marker to drop.
						markersToRemove.add((POUMarker) globalVariable);
					}
				}
				if (connsToRemove.size() > 0) {
					// One removal call per global variable.
					controller.removeConnectionWithExecute(connsToRemove);
				}
			}
		}

		removeTheMarker(controller, markersToRemove);
	}

	/**
	 * Makes two passes over the same list. First the markers, plus the flattened sub-variables of
	 * instance markers, are removed from the interface model in one batch. Then each marker is
	 * unlinked in the EMF model from its 1131 type and from its containing POU.
	 */
	private void removeTheMarker(IAMServicesController controller, List<POUMarker> removedInstances) {
		// remove the interface from the ICM and the EMF
		ArrayList<IMInterface> ifacesToRemove = new ArrayList<IMInterface>();
		for (POUMarker marker : removedInstances) {
			ifacesToRemove.add(marker);
			// check also for instance: if POUMarkerInstance add inner instance
			// variables
			addSubVariablesForRemoval(marker, ifacesToRemove);
		}
		controller.removeInterfaceBatchWithExecute(ifacesToRemove);

		// remove the link to the 1131 type and from the POU...
		for (POUMarker marker : removedInstances) {
			// Instance markers and instance-extension markers are each unlinked from their
			// matching type kind; a typeRef of another kind, or null, leaves the type link alone.
			if (marker instanceof POUMarkerInstance) {
				POUMarkerInstance pouMarkerInstance = (POUMarkerInstance) marker;
				IMVariableType markerRef = pouMarkerInstance.getTypeRef();
				if (markerRef instanceof POUMarkerType) {
					POUMarkerType markerType = (POUMarkerType) markerRef;
					IEC1131TEDUtils.removeVariableInstanceFromType(markerType, pouMarkerInstance);
				}

			} else if (marker instanceof POUMarkerInstanceExtension) {
				POUMarkerInstanceExtension pouMarkerInstanceExt = (POUMarkerInstanceExtension) marker;
				IMVariableType markerRef = pouMarkerInstanceExt.getTypeRef();
				if (markerRef instanceof POUMarkerTypeExtension) {
					POUMarkerTypeExtension markerType = (POUMarkerTypeExtension) markerRef;
					IEC1131TEDUtils.removeVariableInstanceExtensionFromType(markerType, pouMarkerInstanceExt);
				}
			}

			// remove link to POU
			if (marker.eContainer() instanceof POU) {
				// Markers not held directly by a POU keep their container.
				IEC1131TEDUtils.removeMarkerFromPOU((POU) marker.eContainer(), marker);
			}

		}
	}

	/**
	 * Only POUMarkerInstance markers contribute sub-variables. StructUtils fills the list with the
	 * flattened variables, and each is added only if not already queued, so a sub-variable reached
	 * twice is listed once.
	 */
	private void addSubVariablesForRemoval(POUMarker marker, ArrayList<IMInterface> ifacesToRemove) {
		if (marker instanceof POUMarkerInstance) {
			List<IMAbstractVariable> subPouMarkers = new ArrayList<>();
			StructUtils.flattenAbstractVariable(subPouMarkers, marker);
			// check also for instance: if POUMarkerInstance add inner instance
			// variables
			for (IMAbstractVariable subVariable : subPouMarkers) {
				if (!ifacesToRemove.contains(subVariable)) {
					ifacesToRemove.add(subVariable);
				}
			}
		}
	}

	/**
	 * Starts from all aspect-4 interfaces registered under the POU's ID and holds every connection
	 * removal until after the loop. The order is: connections are removed first, then markers are
	 * detached from their POU, then the interfaces are removed in one batch.
	 */
	public void removeMarkersOnDelete(POU pou, IAMServicesController controller, IMExecution exec) {
		// first check and remove markers...
		List<IMInterface> interfaces = controller.getInterfacesByAspectIDandEditorID(4, pou.getId());
		ArrayList<IMInterface> removingList = new ArrayList<>();
		List<IMInterface> connectedInstances = new ArrayList<>();
		Set<IMInterface> globalVariables = new HashSet<>();
		ArrayList<ConnectionHolder> connsToRemove = new ArrayList<>();
		// if interface do not have a contained object, they should be removed!!
		for (IMInterface interfaceItem : interfaces) {
			// An interface with no domain object is removed, and its links to the execution and to
			// the POU, along with all its other connections, are queued.
			IMInterface containedInter = ((ICMInterface) interfaceItem).getContainedDomainObject();
			if (containedInter == null) {
				// contained of executions will be already removed...
				IACConnection connect = controller.getConnection(interfaceItem, exec);
				if (connect != null) {
					connsToRemove.add(new ConnectionHolder(connect, null));
				}
				connect = controller.getConnection(interfaceItem, pou);
				if (connect != null) {
					connsToRemove.add(new ConnectionHolder(connect, null));
				}
				// another remove all connection to this variable
				List<IACConnection> connects = controller.getConnections(interfaceItem);
				for (IACConnection otherConns : connects) {
					connsToRemove.add(new ConnectionHolder(otherConns, null));
				}
				removingList.add(interfaceItem);
			} else if (containedInter instanceof POUMarker) {
				// A marker-backed interface with no connections is removed directly.
				List<IACConnection> connects = controller.getConnections(interfaceItem);
				if (connects.size() == 0) {
					removingList.add(interfaceItem);
				}

				for (IACConnection otherConns : connects) {
					if (otherConns instanceof IACExecToVarConnection) {
						IACExecToVarConnection execToVar = (IACExecToVarConnection) otherConns;
						// Connections whose execution end is null, or unwraps to null, are
						// ignored.
						IMInterface containedObj = execToVar.getExec() == null ? null
								: ((ICMInterface) execToVar.getExec()).getContainedDomainObject();
						if (containedObj != null) {
							IMInterface myVar = ((ICMInterface) execToVar.getVar()).getContainedDomainObject();
							if (myVar.eContainer() instanceof GlobalVariablesImpl) {
								connectedInstances.add(containedObj);
								globalVariables.add(myVar);
							} else if (containedObj.getInterfaceName().equalsIgnoreCase(exec.getInterfaceName())) {
								IMInterface instance = ((ICMInterface) execToVar.getVar()).getContainedDomainObject();
								// instance is (device) variable...
								if (instance.getInterfaceName().indexOf(exec.getInterfaceName()) != -1) {
									// remove the local variable from the pou,
									// since they will be no longer used
									removingList.add((POUMarker) instance);
								}
								// As in the undeploy path, every connection to the given execution
								// is queued whether or not its variable is removed.
								connsToRemove.add(new ConnectionHolder(execToVar, null));
							}

						}
					}
				}
				// Check that there other connections to other execution than
				// the removed pou
				int connectionNumber = 0;
				// connectedInstances and globalVariables grow across the outer loop, so this count
				// covers every execution gathered so far, not only this interface's. Nothing has
				// been deleted yet, so queued connections are still counted.
				for (IMInterface connectedInterface : connectedInstances) {
					List<IACConnection> allConnections = controller.getConnections(connectedInterface);
					for (IACConnection connected : allConnections) {
						if (connected instanceof IACExecToVarConnection) {
							connectionNumber++;
						}
					}
				}
				// A count of exactly one triggers cleanup of the globals collected so far. For
				// example, two executions with one exec-to-var link each give 2 and leave the
				// globals in place. The check repeats for every later marker interface.
				if (connectionNumber == 1) {
					unDeployedGlobal(controller, globalVariables);
				}

			}

		}
		// remove all connections...
		if (connsToRemove.size() > 0) {
			// All queued connections go in a single call, before any marker is detached.
			controller.removeConnectionWithExecute(connsToRemove);
		}

		for (IMInterface removal : removingList) {
			IMInterface containedInter = ((ICMInterface) removal).getContainedDomainObject();
			if (containedInter instanceof POUMarker) {
				POUMarker pouMarker = (POUMarker) containedInter;

				// remove link to POU
				EObject eContainer = pouMarker.eContainer();
				// A marker whose container is missing or not a POU is logged and skipped here, but
				// it stays in removingList and is still removed from the interface model below.
				if (eContainer == null || !ProgPackage.eINSTANCE.getPOU().isInstance(eContainer)) {
					Activator.getDefault().getLogger().warn(String.format("%s is not a POU", eContainer)); //$NON-NLS-1$
					continue;
				}
				IEC1131TEDUtils.removeMarkerFromPOU((POU) eContainer, pouMarker);

			}
		}
		controller.removeInterfaceBatchWithExecute(removingList);

	}
}
