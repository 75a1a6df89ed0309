/*
 * Supplies the tree content for the modbus mapping views and refreshes the viewer as connections
 * and interfaces change. getChildren picks its result by the parent's type: a ModbusConfiguration
 * yields its server table plus a wrapper of connection interfaces, and the server table yields
 * range interfaces. Connection, data access, range and array nodes yield data-access interfaces or
 * array index proxies. hasChildren and getElements both reuse getChildren. inputChanged must run
 * before any listener callback, since it stores the TreeViewer the callbacks refresh and registers
 * the provider with ModbusICMListener when the input is a Project.
 */
package com.dravera.pas.modbus.mapping.cnf.provider;

import com.dravera.pas.modbus.logic.listener.ModbusICMListener;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.IModbusRegisterContainer;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.services.IAMListener;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;

public class ModbusConnectionNodeContentProvider  implements ITreeContentProvider, IAMListener {

	/**
	 * @see ITreeContentProvider
	 */
	public Object[] getChildren(Object parentElement) {

		// Configuration node: collects the interfaces of aspect ID 9 registered under this
		// configuration's ID that wrap a Connection, and groups them under one wrapper node.
		if (ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(parentElement)) {
			List<ICMInterface> childNodes = new ArrayList<ICMInterface>();
			ModbusConfiguration configuration = (ModbusConfiguration) parentElement;
			IAMServicesController controller =  IAMServicesControllerImpl.getInstance(configuration);
			// 9 is the modbus aspect id
			List<IMInterface> interfaces = controller.getInterfacesByAspectIDandEditorID(9, configuration.getId());
			for (IMInterface iface : interfaces) {
				if(iface instanceof ICMInterface && ((ICMInterface)iface).getContainedDomainObject() instanceof Connection){
					childNodes.add((ICMInterface) iface);
				}
			}
			// Always exactly two children, the server table first and then the connection wrapper;
			// getParent reads the parent back from that wrapper.
			return new Object[]{configuration.getModbusServerTable(), ModbusConnectionNodeWrapperFactory.getConnectionWrapper(configuration, childNodes)};
		}

		if (parentElement != null && parentElement instanceof ModbusConnectionNodeWrapper) {
			ModbusConnectionNodeWrapper connectionNodeWrapper = (ModbusConnectionNodeWrapper) parentElement;
			// The wrapper lists the connection interfaces gathered in the configuration branch.
			return connectionNodeWrapper.getConnections().toArray();
		}else if (ModbusPackage.eINSTANCE.getModbusServerTable().isInstance(parentElement)) {
			List<Object> serverRanges = new ArrayList<Object>();
			IAMServicesController controller =  IAMServicesControllerImpl.getInstance((ModbusServerTable) parentElement);
			for (IModbusRegisterContainer range : ((ModbusServerTable) parentElement).getModbusServerRanges()) {
				// A range is shown through its interface only when the name lookup returns exactly
				// one match. Null, no match or several matches fall back to the range object
				// itself, so two interfaces with the same name show the plain range.
				List<IMInterface> serverRangeNodes = controller.getInterfacesByName(range.getInterfaceName());
				if(serverRangeNodes != null &&
						serverRangeNodes.size() == 1)
					serverRanges.add(serverRangeNodes.get(0));
				else
					serverRanges.add(range);
			}
			return serverRanges.toArray();
		}else if (parentElement != null && parentElement instanceof ModbusServerRange) {
			// Only a range object that is itself an ICMInterface gets array index proxies; any
			// other range shows no children.
			if(parentElement instanceof ICMInterface)
				return ArrayIndexVarProxiesFactory.getArrayIndexVarProxies((ModbusServerRange)parentElement, true).toArray();
			return Collections.EMPTY_LIST.toArray();
		}else if(parentElement != null && parentElement instanceof ICMInterface
				&& ((ICMInterface)parentElement).getContainedDomainObject() instanceof ModbusDataAccess){
			// Data access interface: its children are the array index proxies of the wrapped data
			// access.
			ModbusDataAccess mda = (ModbusDataAccess) ((ICMInterface)parentElement).getContainedDomainObject();
			List<IMAbstractVariable> proxies = ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(mda, true);
			return proxies.toArray();
		}else if (parentElement != null && parentElement instanceof ICMInterface
				&& ((ICMInterface)parentElement).getContainedDomainObject() instanceof Connection) {

			Connection c = (Connection) ((ICMInterface)parentElement).getContainedDomainObject();
			List<ICMInterface> dataAccess = new ArrayList<ICMInterface>();
			// Only data accesses with a positive array size are listed. A raw connection with
			// reception size 4 and transmission size 0 therefore shows one child, the reception
			// interface.
			if(c instanceof RawConnection){
				if(ArrayIndexVarProxiesFactory.getArraySize(((RawConnection) c).getReceptionDataAccess()) > 0){
					dataAccess.add(((RawConnection) c).getReceptionDataAccess().getContainingICMInterface());
				}
				if(ArrayIndexVarProxiesFactory.getArraySize(((RawConnection) c).getTransmissionDataAccess()) > 0){
					dataAccess.add(((RawConnection) c).getTransmissionDataAccess().getContainingICMInterface());
				}
			}else if(c instanceof ModbusConnection && !((ModbusConnection) c).isServerMode()){
				// A server connection has no client settings and no child nodes.
				if(ArrayIndexVarProxiesFactory.getArraySize(((ModbusConnection) c).getModbusClientSettings().getReceptionDataAccess()) > 0){
					dataAccess.add(((ModbusConnection) c).getModbusClientSettings().getReceptionDataAccess().getContainingICMInterface());
				}
				if(ArrayIndexVarProxiesFactory.getArraySize(((ModbusConnection) c).getModbusClientSettings().getTransmissionDataAccess()) > 0){
					dataAccess.add(((ModbusConnection) c).getModbusClientSettings().getTransmissionDataAccess().getContainingICMInterface());		
				}
			}
			// An empty array here leaves the connection node without children, since hasChildren
			// tests the length of this result.
			return dataAccess.toArray();
		}
		else if(parentElement != null && parentElement instanceof ICMInterface
				&& ((ICMInterface)parentElement).getContainedDomainObject() instanceof ModbusServerRange){
			ModbusServerRange msr = (ModbusServerRange) ((ICMInterface)parentElement).getContainedDomainObject();
			List<IMAbstractVariable> proxies = ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(msr, true);
			return proxies.toArray();
		}
		//And for arrays...
		else if(parentElement instanceof ArrayRangeWrapper){
			// Array range nodes expand into proxies of their index variables.
			List<IMAbstractVariable> proxies = ArrayIndexVarProxiesFactory.getArrayIndexVarProxies((IMAbstractVariable) parentElement, true);
			return proxies.toArray();
		}

		//If anything unknown is the parent, don't show what is in the tree
		return Collections.EMPTY_LIST.toArray();
	}

	/**
	 * @see ITreeContentProvider
	 */
	public Object getParent(Object element) {
		// Only wrapper nodes report a parent; every other element yields null.
		if (element != null && element instanceof ModbusConnectionNodeWrapper)
			return ((ModbusConnectionNodeWrapper) element).getParent();
		return null;
	}

	/**
	 * @see ITreeContentProvider
	 */
	public boolean hasChildren(Object node) {

		// Range wrappers always report children and index proxies never do, so both skip the
		// getChildren call. Other nodes build their full child array just to test whether it is
		// empty.
		if(node instanceof ArrayRangeWrapper)
			return true;
		else if(node instanceof ArrayIndexVarProxy)
			return false;
		Object[] obj = getChildren(node);
		return obj == null ? false : obj.length > 0;
	}

	/**
	 * @see IStructuredContentProvider
	 */
	public Object[] getElements(Object node) {
		// The root elements are the children of the input element.
		return getChildren(node);
	}

	/**
	 * @see IContentProvider
	 */
	public void dispose() {

		// Runs only when a Project input was set; it then removes the provider from the services
		// controller of that project.
		if (_project != null) {
			IAMServicesControllerImpl.getInstance(_project).removeIAMListener(this);	
		}
	}
	/**
	 * Project the provider is registered for; null while the input is not a Project.
	 */
	private Project _project = null;

	/**
	 * Viewer that the change callbacks refresh; set on each inputChanged call.
	 */
	private TreeViewer treeViewer;

	/**
	 * @see IContentProvider
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		// The cast requires a TreeViewer; any other viewer type throws ClassCastException.
		treeViewer  = (TreeViewer) viewer;

		// The old registration is removed before the new one is added, so the provider does not
		// stay registered for the old input. Only the mapping panes hand a project; the Project
		// view hands the workspace root, which names no project to listen for.
		if (oldInput instanceof Project) {
			// Remove listeners from old model
			assert _project == oldInput;
			ModbusICMListener.getInstance().removeIAMListener(this);
			_project  = null;
		}
		if (newInput instanceof Project) {
			// Create listeners for new model
			_project  = (Project) newInput;
			ModbusICMListener.getInstance().addIAMListener(this);
		}
	}

	/**
	 * Attribute changes trigger no refresh.
	 */
	@Override
	public void attributeChanged(List<InterfaceAttributeChangedTransferObject> attributeChanges) {
		
	}

	@Override
	public void connectionAdded(List<IACConnection> conns) {
		// Each connection refreshes separately, so a list of three connections can cause up to
		// three refreshes.
		for (IACConnection conn : conns) {
			refreshModbusTreeVewer(conn);
		}
	}

	@Override
	public void connectionRemoved(List<IACConnection> conns) {
		for (IACConnection conn : conns) {
			refreshModbusTreeVewer(conn);
		}
	}

	/**
	 * Refreshes only while the tree is not disposed. Interface one is checked before interface
	 * two, and the first with aspect ID 9 decides. If its domain object has no container, the
	 * whole tree refreshes; otherwise the interface node and its domain object node are refreshed.
	 */
	private void refreshModbusTreeVewer(IACConnection conn) {

		if(!treeViewer.getTree().isDisposed()){
			if(conn.getIMInterfaceOne().getAspectID() == 9){
				IMInterface domainObjectOne = ((ICMInterface)conn.getIMInterfaceOne()).getContainedDomainObject();
				if(domainObjectOne.eContainer() == null){
					treeViewer.refresh();
				}else{
					treeViewer.refresh(conn.getIMInterfaceOne());
					treeViewer.refresh(((ICMInterface)conn.getIMInterfaceOne()).getContainedDomainObject());
				}
			}else if(conn.getIMInterfaceTwo().getAspectID() == 9){
				IMInterface domainObjectTwo = ((ICMInterface)conn.getIMInterfaceTwo()).getContainedDomainObject();
				if(domainObjectTwo.eContainer() == null){
					treeViewer.refresh();
				}else{
					treeViewer.refresh(conn.getIMInterfaceTwo());
					treeViewer.refresh(((ICMInterface)conn.getIMInterfaceTwo()).getContainedDomainObject());
				}
			}
		}
	}

	@Override
	public void interfaceAdded(List<IMInterface> interfaces) {
		// Stops at the first ModbusRegister. A disposed or hidden tree leaves the flag false, so
		// nothing refreshes. Other interface types are ignored, and each call does at most one
		// full refresh.
		boolean refreshRequierd = false;
		loop:
		for (IMInterface interfaceAdded : interfaces) {
			if(interfaceAdded instanceof ModbusRegister ){
				if (treeViewer.getTree().isDisposed() || !treeViewer.getTree().isVisible()){
					break loop;
				}
				refreshRequierd = true;
				break loop;

			}
		}
		if (refreshRequierd){
			treeViewer.refresh();
		}	
	}

	/**
	 * Removed interfaces trigger no refresh.
	 */
	@Override
	public void interfaceRemoved(List<IMInterface> interfaces) {
			
	}
}
