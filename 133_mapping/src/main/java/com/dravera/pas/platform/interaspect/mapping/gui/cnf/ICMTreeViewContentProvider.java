/*
 * Feeds a mapping tree viewer with connection nodes placed under interface nodes. getChildren
 * first resolves an interface to the ICM interface whose connections apply: the interface itself,
 * a connected array-index proxy's target, the containing ICM interface, or a lone sub-variable
 * when the viewer hides simple structs. It then wraps the filtered connections as
 * ConnectionNodeWrapper children. The isAgree flag, set in inputChanged from the viewer ID,
 * switches between showing only agree connections and showing only the other, non-hidden ones, and
 * hasChildren mirrors that split. inputChanged must run before either method sees an ICM node,
 * since both then read the stored viewer.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.cnf;

import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.widget.ICMMappingCommonViewer;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ICMTreeViewContentProvider implements ITreeContentProvider {

	/**
	 * Set only by inputChanged when the viewer is an ICMMappingCommonViewer; it stays null
	 * otherwise.
	 */
	private ICMMappingCommonViewer viewer;

	/**
	 * True when the viewer ID contains "agree"; it selects which kind of connection the tree
	 * shows.
	 */
	boolean isAgree = false;

	public Object[] getChildren(Object node) {
		if (InterfaceModelPackage.eINSTANCE.getIMInterface().isInstance(node)) {
			List<ConnectionNodeWrapper> connectionNodes = new ArrayList<ConnectionNodeWrapper>();
			IMInterface imInterface = (IMInterface) node;
			ICMInterface icm = null;
			// A non-ICM interface must first be resolved to an ICM interface; if none is found,
			// icm stays null and no children are produced.
			if (!(imInterface instanceof ICMInterface)) {
				if(imInterface instanceof ArrayIndexVarProxy){
					ArrayIndexVarProxy proxy = (ArrayIndexVarProxy) imInterface;
					// An unconnected proxy leaves icm null.
					if(proxy.isConnected()){
						IMAbstractVariable connectedElement = proxy.getConnectableElement();
						if(connectedElement instanceof ICMInterface){
							icm = (ICMInterface) connectedElement;
						}else{
							// Otherwise the connections come from the ICM interface that contains
							// the connected variable.
							icm = connectedElement.getContainingICMInterface();
						}
					}
				} else if (imInterface.getContainingICMInterface() != null) {
					icm = imInterface.getContainingICMInterface();
				}
			} else {
				icm = (ICMInterface) imInterface;
				// With simple structs hidden, a complex variable with exactly one sub-variable is
				// shown through that sub-variable, whose connections are then used; hasChildren
				// applies the same step.
				if (viewer.isHideSimpleStucts() && icm.isComplexVariable()
						&& icm.getSubVariables().size() == 1) {
					icm = (ICMInterface) icm.getSubVariables().get(0);
				}
			}
			if (icm != null) {
				IAMServicesController controller = IAMServicesControllerImpl
						.getInstance(icm);
				List<IACConnection> connections = IAMServicesControllerHelper
						.filterConnections(controller.getConnections(icm));
				// add 'agree' connection tree items

				if (isAgree) {
					// Each agree connection adds one or two nodes, depending on which side icm is;
					// see handleAgreeConnections.
					for (IACConnection connection : connections) {
						if (connection instanceof IACAgreeConnection) {
							// we need case for agree connection.
							handleAgreeConnections(connectionNodes, icm,
									connection);
						}
					}
				} else {
					for (IACConnection connection : connections) {
						// The name test ignores case, so "hiddenconnection" is skipped as well,
						// and a connection with a null name is also left out.
						if ((!(connection instanceof IACAgreeConnection))
								&& (connection.getName() != null && (!connection
										.getName().equalsIgnoreCase(
												"HiddenConnection")))) {
							// To make hidden connections invisible

							connectionNodes.add(new ConnectionNodeWrapper(icm,
									connection));
						}
					}
				}

			}
			if (!connectionNodes.isEmpty())
				return connectionNodes.toArray();
		}

		// Non-interface nodes, and interfaces with no matching connections, end here with an empty
		// array, never null.
		return Collections.EMPTY_LIST.toArray();
	}

	/**
	 * Compares IDs: when icm is the FS output side, it adds two children, one for the standard
	 * interface and one for the safe interface; otherwise it adds a single child pointing back at
	 * the FS output side.
	 */
	private void handleAgreeConnections(
			List<ConnectionNodeWrapper> connectionNodes, ICMInterface icm,
			IACConnection connection) {
		IACAgreeConnection agreeConn = (IACAgreeConnection) connection;
		if (agreeConn.getFsOutputSide().getId().equals(icm.getId())) {
			connectionNodes
					.add(new ConnectionNodeWrapper(icm, connection, agreeConn
							.getStandard()));
			connectionNodes.add(new ConnectionNodeWrapper(icm, connection,
					agreeConn.getSafe()));
		} else {
			connectionNodes.add(new ConnectionNodeWrapper(icm, connection,
					(ICMInterface) agreeConn.getFsOutputSide()));
		}
	}

	public Object getParent(Object node) {
		Object parent = null;
		if (node instanceof ConnectionNodeWrapper) {
			// Only connection wrappers report a parent, their stored parent; every other node
			// returns null.
			parent = ((ConnectionNodeWrapper) node).parent;
		}
		return parent;
	}

	/**
	 * For ICM nodes the answer comes from connection kinds and names alone, without building wrappers. Other
	 * nodes fall back to getChildren.
	 */
	public boolean hasChildren(Object node) {
		if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(node)) {
			ICMInterface icm = (ICMInterface) node;
			if (viewer.isHideSimpleStucts() && icm.isComplexVariable()
					&& icm.getSubVariables().size() == 1) {
				icm = (ICMInterface) icm.getSubVariables().get(0);
			}
			IAMServicesController controller = IAMServicesControllerImpl
					.getInstance(icm);
			List<IACConnection> filteredConns = IAMServicesControllerHelper
					.filterConnections(controller.getConnections(icm));
			
			
			if (!filteredConns.isEmpty()) {
				boolean hasAgree = false;
				boolean hasNonAgree = false;
				// The loop stops early once both kinds have been seen; hidden or nameless
				// non-agree connections count for neither kind.
				for (IACConnection connection : filteredConns) {
					if (connection instanceof IACAgreeConnection) {
						hasAgree = true;
					} else if (connection.getName() != null
							&& !connection.getName().equalsIgnoreCase("HiddenConnection")) {
						hasNonAgree = true;
					}
					if(hasAgree && hasNonAgree){
						break;
					}
				}
				
				// Follows the same split as getChildren: an agree tree needs an agree connection,
				// and any other tree needs a visible non-agree one.
				if(isAgree && hasAgree){
					return true;
				}else if((!isAgree) && hasNonAgree){
					return true;
				}else{
					return false;
				}
				
			} else {
				return false;
			}
		} else {
			Object[] obj = getChildren(node);
			return obj == null ? false : obj.length > 0;
		}
	}

	public Object[] getElements(Object node) {
		// The input element is handled like any node, so its connection nodes become the top-level
		// elements.
		return getChildren(node);
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Other viewers leave both the stored viewer and isAgree unchanged.
		if (viewer instanceof ICMMappingCommonViewer) {
			this.viewer = (ICMMappingCommonViewer) viewer;
			ICMMappingCommonViewer mappingEditorCommonViewer = (ICMMappingCommonViewer) viewer;

			// The match is a case-sensitive substring test, so any viewer ID containing "agree"
			// anywhere sets isAgree.
			if (mappingEditorCommonViewer.getNavigatorContentService()
					.getViewerId().contains("agree")) {
				isAgree = true;
			} else {
				isAgree = false;
			}
		}
	}
}
