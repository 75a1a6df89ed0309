/*
 * Tree content provider for the mapping view: under each Modbus, UDP or TCP connection it lists
 * the interfaces that contain that connection's registers, and it keeps the tree current as an
 * interface-service listener. inputChanged must run first, because it stores the TreeViewer and,
 * when the input is a Project, registers this provider with that project's service; it deregisters
 * on the next input change or on dispose. The listener callbacks post refreshes to the UI thread
 * through asyncExec, skip the work once the tree is disposed, and act only on interfaces whose
 * aspect ID is 9.
 */
package com.dravera.pas.modbus.mapping.cnf.provider;

import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMListener;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;
import com.dravera.pas.platform.model.Project;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;

/**
 * Provides the data for the Mapping View.
 */
public class ModbusICMCommonViewProvider implements ITreeContentProvider,IAMListener{
	
	@Override
	public Object[] getChildren(Object parentElement){

		// Each connection type maps every register, in register-list order, to its containing
		// interface, looked up through the current project's service.
		if(ModbusPackage.eINSTANCE.getModbusConnection().isInstance(parentElement)){
			ModbusConnection modbusConnection = (ModbusConnection)parentElement;
			
			// server mode connections have no child nodes here
			if(!modbusConnection.isServerMode()){
				// Only client-mode Modbus connections reach this point; server-mode connections
				// drop to the empty array at the end.
				EList<ModbusRegister> registers = modbusConnection.getModbusRegisters();
				BasicEList _list = new BasicEList();
				BasicEList modbusClientNodes = new BasicEList();
				for(ModbusRegister register :registers){					
					_list.add((ICMInterface) IAMServicesControllerImpl.getInstance(_project).getContainingInterface(register));
				}	
				// A connection with no registers yields an empty array, so hasChildren reports
				// false for it.
				return _list.toArray();
			}
		}else if(ModbusPackage.eINSTANCE.getUDPConnection() .isInstance(parentElement)){
			UDPConnection modbusConnection = (UDPConnection)parentElement;
			EList<ModbusRegister> registers = modbusConnection.getModbusRegisters();					
			BasicEList _list = new BasicEList();
			BasicEList modbusClientNodes = new BasicEList();
			for(ModbusRegister register :registers){
				_list.add((ICMInterface) IAMServicesControllerImpl.getInstance(_project).getContainingInterface(register));
			}

			return _list.toArray();
		}else if(ModbusPackage.eINSTANCE.getTCPConnection() .isInstance(parentElement)){
			TCPConnection modbusConnection = (TCPConnection)parentElement;
			EList<ModbusRegister> registers = modbusConnection.getModbusRegisters();					
			BasicEList _list = new BasicEList();
			BasicEList modbusClientNodes = new BasicEList();
			for(ModbusRegister register :registers){
				_list.add((ICMInterface) IAMServicesControllerImpl.getInstance(_project).getContainingInterface(register));
			}

			return _list.toArray();
		}
		// Any other element, and any server-mode connection, gets an empty array and so has no
		// children.
		return Collections.EMPTY_LIST.toArray();
	}

	@Override
	public Object getParent(Object element) {

		if(ModbusPackage.eINSTANCE.getModbusRegister().isInstance(element)){
		
			// Only registers report a parent; interface nodes and connections return null.
			return ((ModbusRegister)element).getRegisterParent();
		}
		
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// hasChildren builds the whole child list, so its cost grows with the connection's
		// register count.
		Object[] obj = getChildren(element);
		return obj == null ? false : obj.length > 0;
	}

	@Override
	public Object[] getElements(Object inputElement) {
		 // The roots are the children of the input, so only an input that is itself one of the
		 // connection types produces any rows.
		 return getChildren(inputElement);
	}

	@Override
	public void dispose() {
		// Removes the listener from the current project's service; the Project view's input (the
		// workspace root) registered none.
		if (_project != null) {
			IAMServicesControllerImpl.getInstance(_project).removeIAMListener(this);
		}
	}

	private Project _project = null;
	
	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// The viewer must be a TreeViewer; the listener callbacks use it later to refresh nodes.
		treeViewer = (TreeViewer) viewer;
		// Only the mapping panes hand a project; the Project view hands the workspace root.
		if(oldInput instanceof Project){
			assert _project == oldInput;
			// Deregistering before switching inputs stops events from the old project from
			// refreshing this tree.
			IAMServicesControllerImpl.getInstance(_project).removeIAMListener(this);
			_project=null;
		}
		if(newInput instanceof Project){
			_project = (Project) newInput;
			// Events arrive only after this registration, which happens only for Project inputs.
			IAMServicesControllerImpl.getInstance(_project).addIAMListener(this);
		}		
	}
	TreeViewer treeViewer;

	@Override
	public void attributeChanged(final List<InterfaceAttributeChangedTransferObject> attributeChanges) {
		// Callbacks may come from a non-UI thread, so all tree work is posted to the display
		// thread.
		Display display = Display.getDefault();

		if(display != null){
			display.asyncExec(new Runnable() {
				
				@Override
				public void run() {
		
					// refresh the changed interfaces connected to the Modbus connection nodes if the values changed
					for(InterfaceAttributeChangedTransferObject attr : attributeChanges){
						
						if(attr.getInterface() instanceof ICMInterface){
							ICMInterface changing = (ICMInterface)attr.getInterface();
							// An interface with aspect ID 9 refreshes its own node, and only when
							// its value actually changed.
							if(changing.getAspectID() == 9){
								
								if(!(attr.getNewValue().equals(attr.getOldValue()))&&!treeViewer.getTree().isDisposed()){
									
									treeViewer.refresh(changing);													
								}
								continue;
							}	
							// For any other interface, every connected interface with aspect ID 9
							// is refreshed, whether or not the value changed.
							List<IMInterface> interfacesConnectedToChanging = IAMServicesControllerImpl.getInstance(_project).getConnectedInterfacesByAspectID(changing, 9);
				
							for (IMInterface interfaceConnectedToChanging : interfacesConnectedToChanging) {
								ICMInterface icmInterfaceConnectedToChanging = (ICMInterface) interfaceConnectedToChanging;
								if(!treeViewer.getTree().isDisposed()){
								treeViewer.refresh(icmInterfaceConnectedToChanging);
								}
								
							}	
						}
					}
				}
			});
		}
	};

	@Override
	public void connectionAdded( final List<IACConnection> conns) {
		Display display = Display.getDefault();
		if(display != null){
			display.asyncExec(new Runnable() {				
				@Override
					public void run() {;
						for(IACConnection conn : conns){
							// Only connections whose second interface has aspect ID 9 matter; both
							// ends are refreshed so that the mapping colours on each side update.
							if(conn.getIMInterfaceTwo().getAspectID() == 9){
								if(!treeViewer.getTree().isDisposed()){
									treeViewer.refresh(conn.getIMInterfaceTwo());
									treeViewer.refresh(conn.getIMInterfaceOne());
								}
							}
						}
					}
				});
		}
	}

	@Override
	public void connectionRemoved(final List<IACConnection> conns) {
		Display display = Display.getDefault();
		if(display != null){
			display.asyncExec(new Runnable() {
				
				@Override
				public void run() {
					// Uses the same filtering as connectionAdded, so removing a connection
					// restyles both of its end nodes.
					for(IACConnection conn : conns){
						//Refresh all children of Modbus connection nodes 
						if(conn.getIMInterfaceTwo().getAspectID() == 9){
							if(!treeViewer.getTree().isDisposed()){
								treeViewer.refresh(conn.getIMInterfaceTwo());
								treeViewer.refresh(conn.getIMInterfaceOne());
							}
						}
					}
				}
			});
		}
	}

	@Override
	public void interfaceAdded(List<IMInterface> interfaces) {
		// not needed here
	}

	@Override
	public void interfaceRemoved(List<IMInterface> interfaces) {
		// not needed here
	}
}
