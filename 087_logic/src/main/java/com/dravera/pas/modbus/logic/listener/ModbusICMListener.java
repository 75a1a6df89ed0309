/*
 * Forwards interface-model change events from the interaspect services to a set of registered GUI
 * listeners, and does Modbus bookkeeping on the way. When connections are removed, it first
 * deletes any Modbus register whose interface is left with no connections, unhooks that register
 * from its container's data accesses and valid bit, and saves the affected resources. Only after
 * that are the GUI listeners told. When Modbus registers are added, it copies the editor ID of the
 * containing interface onto each register's own interface in an EMF operation. A single shared
 * instance is used, and ModbusProjectNotifier registers it with each project's services
 * controller.
 */
package com.dravera.pas.modbus.logic.listener;

import com.dravera.pas.modbus.model.IModbusRegisterContainer;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusDataAccessProducer;
import com.dravera.pas.modbus.model.ModbusIMVariableExtension;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.ModbusServerRangeProducer;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMListener;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.widgets.Display;

public class ModbusICMListener implements IAMListener {
	
	/**
	 * The single shared instance, created on the first call to getInstance.
	 */
	private static ModbusICMListener _instance;
	
	public static ModbusICMListener getInstance(){
		
		if(_instance ==null){
			_instance = new ModbusICMListener();
		}
		
		return _instance;
	}
	
	/**
	 * GUI listeners that receive every event; being a HashSet, a listener added twice is stored
	 * once, and notification order is not defined.
	 */
	private Set<IAMListener> _guiListeners = new HashSet<IAMListener>();
	
	
	private ModbusICMListener(){
		
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMListener#attributeChanged(java.util.List)
	 */
	@Override
	public void attributeChanged(
			final List<InterfaceAttributeChangedTransferObject> attributeChanges) {
		
		Display display = Display.getDefault();
		
		if (display != null) {
			// syncExec runs the loop on the UI thread and blocks the caller until every GUI
			// listener has returned; with no display, no listener is told.
			display.syncExec(new Runnable() {
				
				@Override
				public void run() {
					for (IAMListener l : _guiListeners) {
						l.attributeChanged(attributeChanges);
					}	
				}
			});
		}
		
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMListener#connectionAdded(java.util.List)
	 */
	@Override
	public void connectionAdded(final List<IACConnection> conns) {
		
		Display display = Display.getDefault();
		
		if (display != null) {
			display.syncExec(new Runnable() {

				@Override
				public void run() {
					for (IAMListener l : _guiListeners) {
						l.connectionAdded(conns);
					}
				}
			});
		}
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMListener#connectionRemoved(java.util.List)
	 */
	@Override
	public void connectionRemoved(final List<IACConnection> conns) {
		
		// Cleanup uses the controller of the currently active project, not one looked up from the
		// removed connections, and it finishes before any GUI listener is told.
		dealWithModbusRegisterRemovals(conns, IAMServicesControllerImpl.getInstance(PlatformLogicPlugin.getProjectManager().getActiveProject()));
		
		Display display = Display.getDefault();
		
		if (display != null) {
			display.syncExec(new Runnable() {

				@Override
				public void run() {
					for (IAMListener l : _guiListeners) {
						l.connectionRemoved(conns);
					}
				}
			});
		}
	}
	
	/**
	 * Removes orphaned Modbus registers at both ends of each removed connection and saves each
	 * affected resource once. Only var-to-var connections (both interfaces) and agree connections
	 * (safe and standard interfaces of the agree side) are checked; other connection kinds are
	 * ignored.
	 */
	private void dealWithModbusRegisterRemovals(List<IACConnection> conns, IAMServicesController controller) {
		// A set so that a resource holding several removed registers is saved a single time.
		Set<Resource> thingsToSave = new HashSet<Resource>();
		
		for (IACConnection conn : conns) {
			if (conn instanceof IACVarToVarConnection) {
				IMAbstractVariable marker = checkIfaceForRemoval(conn.getIMInterfaceOne(), controller);
				if (marker != null) {
					thingsToSave.add(marker.eResource());
				}
				IMAbstractVariable marker2 = checkIfaceForRemoval(conn.getIMInterfaceTwo(), controller);
				if (marker2 != null) {
					thingsToSave.add(marker2.eResource());
				}
			} else if (conn instanceof IACAgreeConnection) {
				IACAgreeConnection agree = (IACAgreeConnection) conn;
				ICMAgreeInterface agreeIf = (ICMAgreeInterface) agree.getAgreeSide();
				IMAbstractVariable marker = checkIfaceForRemoval(agreeIf.getSafe(), controller);
				if (marker != null) {
					thingsToSave.add(marker.eResource());
				}
				
				IMAbstractVariable marker2 = checkIfaceForRemoval(agreeIf.getStandard(), controller);
				if (marker2 != null) {
					thingsToSave.add(marker2.eResource());
				}
				
			}
		}
		
		// A container with no resource returns null here and is skipped; a failed save is logged
		// and the remaining resources are still saved.
		for (Resource res : thingsToSave) {
			if (res != null) {
				try {
					res.save(Collections.emptyMap());
				} catch (IOException e) {
					ExceptionLogger.logException(e);
				}
			}
		}
	}
	
	/**
	 * Checks if the provided interface is eligible for removal. And if it is it removes it.
	 * @param iface		The interface to check for.
	 * @param controller The controller used to remove the interface
	 */
	private IMAbstractVariable checkIfaceForRemoval(IMInterface iface, IAMServicesController controller) {
		// The cast to ICMInterface is reached only after the aspect ID check passes, through
		// short-circuit evaluation. Interfaces of any other aspect, or whose domain object is not
		// a ModbusRegister, return null untouched.
		if (iface.getAspectID() == 9 && ((ICMInterface)iface).getContainedDomainObject() instanceof ModbusRegister) {
			ModbusRegister register = (ModbusRegister) ((ICMInterface)iface).getContainedDomainObject();
			IModbusRegisterContainer registerContainer = (IModbusRegisterContainer) register.eContainer();
			// The register is removed only when its ICM interface has no connected interfaces left
			// (null or empty). For example, if the removed connection was its only one, the list
			// is now empty and removal goes ahead; if another connection remains, the register
			// stays.
			if (register.getContainingICMInterface() != null && (register.getContainingICMInterface().getConnectedInterfaces() == null || register.getContainingICMInterface().getConnectedInterfaces().isEmpty())) {
				// Order: drop the register from the container's register list, then remove its
				// interface through the controller, then drop it from the container's
				// sub-variables.
				registerContainer.getModbusRegisters().remove(register);
				controller.removeInterfaceWithExecute(register.getContainingICMInterface());
				registerContainer.getSubVariables().remove(register);
				if (registerContainer instanceof ModbusConnection) {
					// In server mode nothing beyond the steps above is unhooked. In client mode
					// the register is also taken out of the reception and transmission data
					// accesses and out of the reception valid bit's extended-from list.
					if (!((ModbusConnection)registerContainer).isServerMode()) {
						ModbusDataAccessProducer rda = ((ModbusConnection)registerContainer).getModbusClientSettings().getReceptionDataAccess();
						if (rda != null) {
							if (rda.getSubVariables().contains(register)) {
								rda.getSubVariables().remove(register);
							}
							
							ModbusIMVariableExtension vb = rda.getValidBit();
							if (vb != null) {
								if (vb.getExtendedFrom().contains(register)) {
									vb.getExtendedFrom().remove(register);
								}
							}
						}
						
						ModbusDataAccess tda = ((ModbusConnection)registerContainer).getModbusClientSettings().getTransmissionDataAccess();
						if (tda != null) {
							if (tda.getSubVariables().contains(register)) {
								tda.getSubVariables().remove(register);
							}
						}
						
					}
				} else if (registerContainer instanceof RawConnection) {
					ModbusDataAccessProducer rda = ((RawConnection)registerContainer).getReceptionDataAccess();
					if (rda != null) {
						if (rda.getSubVariables().contains(register)) {
							rda.getSubVariables().remove(register);
						}
						
						ModbusIMVariableExtension vb = rda.getValidBit();
						if (vb != null) {
							if (vb.getExtendedFrom().contains(register)) {
								vb.getExtendedFrom().remove(register);
							}
						}
					}
					
					ModbusDataAccess tda = ((RawConnection)registerContainer).getTransmissionDataAccess();
					if (tda != null) {
						if (tda.getSubVariables().contains(register)) {
							tda.getSubVariables().remove(register);
						}
					}
				} else if (registerContainer instanceof ModbusServerRangeProducer) {
					ModbusIMVariableExtension vb = ((ModbusServerRangeProducer)registerContainer).getValidBit();
					if (vb != null) {
						if (vb.getExtendedFrom().contains(register)) {
							vb.getExtendedFrom().remove(register);
						}
					}
				}
				// The container is returned so the caller can save the resource it lives in.
				return registerContainer;
			}
			
		}
		
		return null;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMListener#interfaceAdded(java.util.List)
	 */
	@Override
	public void interfaceAdded(List<IMInterface> interfaces) {
		
		// Each Modbus register interface gets its editor ID in its own operation; a failing
		// operation is logged and the loop goes on with the next interface.
		for (final IMInterface iface : interfaces) {
			if (iface.getAspectID() == 9) {
				//iface is ModbusRegister
				if (iface instanceof ModbusRegister) {
					//take over the editor id of the containing interface for the register's interface
					IPasProject p1 = PlatformLogicPlugin.getProjectManager().getPasProject(iface);
					IUndoableOperation operation = new PASAbstractEMFOperation(p1.getTransactionalEditingDomain(),
							"Set new editorID for ModbusRegister") {

						/* (non-Javadoc)
						 * @see com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation#doExecute(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
						 */
						@Override
						protected IStatus doExecute(IProgressMonitor monitor,
								IAdaptable info) throws ExecutionException {
							
							ModbusRegister register = (ModbusRegister)iface;
							// Copies the editor ID from the ICM interface containing the
							// register's parent onto the register's own ICM interface, so the
							// register follows its container's editor.
							register.getContainingICMInterface().setEditorID(((IMInterface)register.eContainer()).getContainingICMInterface().getEditorID());

							return Status.OK_STATUS;
						}
					};
					try {
						// Runs the operation directly with no progress monitor or adaptable.
						operation.execute(null, null);
					} catch (ExecutionException e) {
						ExceptionLogger.logException(e);
					}
				}
			}
		}
		
		
		// Unlike the attribute and connection events, interface events reach the GUI listeners on
		// the calling thread, not through the display.
		for (IAMListener l : _guiListeners) {
			l.interfaceAdded(interfaces);
		}
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMListener#interfaceRemoved(java.util.List)
	 */
	@Override
	public void interfaceRemoved(List<IMInterface> interfaces) {
		
		for (IAMListener l : _guiListeners) {
			l.interfaceRemoved(interfaces);
		}
	}

	/**
	 * Removing a listener that was never added does nothing.
	 */
	public void removeIAMListener(IAMListener guiListener) {
		if(_guiListeners.contains(guiListener)) {
			_guiListeners.remove(guiListener);
		}
		
	}

	public void addIAMListener(IAMListener guiListener) {
		_guiListeners.add(guiListener);
		
	}

}
