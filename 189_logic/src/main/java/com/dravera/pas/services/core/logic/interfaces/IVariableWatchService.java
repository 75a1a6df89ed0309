package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.services.core.logic.beans.WatchedVariableBean;

import java.util.List;

import org.eclipse.jface.viewers.ViewerFilter;

/**
 * This is a build service for adding watched variables to
 * watched variable containers.
 * This are primarily LLAs, due to the analysis in ControlManager model,
 * where local objects are wrapped with generated wrapper objects.
 * Then simple .getLink() does no longer work.
 *
 * This LLA depends on an underlying Treeview and helps to get information
 * from the current tree position.
 *
 *
 */
public interface IVariableWatchService {

	/**
	 * Processes the instance path of the intended PI variable and
	 * creates a watched variable with extended information.
	 * In the frame work of the control manager, an IMappedVariable is
	 * returned, which is implemented by the control manager.
	 * Based on that the information in Design Mode is complete:
	 * <ul>
	 * <li>For the wrong context no variables are shown.
	 * <li>Path of the variable, correct for instances (based on circle) which
	 * allows monitoring.
	 * <li>Different global variable with same FQVN can be monitored.
	 * </ul>
	 * After putting one to the state observer of control manager it can only be
	 * monitored, for editing a new selection dialog must be shown.
	 *
	 * @param link represents the instance path of the variable
	 * @return IMappedVariable of the control manager
	 */
	public List<PBaseObject> createWatchedVariable(Link link);

	/**
	 * Current instance tree.
	 *
	 * @param rebuild is set true if the instance tree must be rebuilt.
	 * @return tree
	 */
	public IPlatformInstanceTreeNode getInstanceTree(boolean rebuild); // true reset cache

	/**
	 * Resolves an instance path starting with "I_", where an instance name or aliasing starts the path.
	 *
	 * @param link
	 * @return full path with nested circle
	 */
	public String getFullyQualifiedVariableName(Link link);

	/**
	 * Assembles the FQVN and then looks for device variables and
	 * returns them based on subnet matching.
	 *
	 * @param link
	 * @return the first device on the path or <code>null</code> if no device is found.
	 */
	public ISSPDevice getDeviceForInstancePath(Link link);

	/**
	 * Takes the same kind of instance-path link as getDeviceForInstancePath and
	 * getFullyQualifiedVariableName.
	 */
	public Safetytype getSafetytypeForInstancePath(Link link);

	/**
	 * Takes no arguments, so it acts on whichever editor the implementation currently holds as
	 * current.
	 */
	public void refreshCurrentEditor();

	/**
	 * Returns Object rather than a typed task. Callers must check the runtime type before casting.
	 */
	public Object getTaskForLink(Link link);
	
	/**
	 * all interface variables can be watched, even in the default project
	 * all other global variables in default project are excluded,
	 * interface variables from other projects are excluded,
	 * and in multi-project pages servers can not be watched, only clients
	 */
	public ViewerFilter createWatchedInterfaceVariableFilter(IPasProject project);

	/**
	 * Meant for nodes of the tree from getInstanceTree. Call getInstanceTree(true) first if the
	 * tree may be stale, because false reuses the cached tree.
	 */
	public boolean isArrayGroupNode(IPlatformInstanceTreeNode node);

	/**
	 * The variable at a dotted instance path, with its children, for the debug logic's watch lists.
	 * A service that builds its variables from links (createWatchedVariable) answers null.
	 */
	public default WatchedVariableBean getWatchedVariable(String instancePath, boolean withChildren) {
		return null;
	}

	/**
	 * The instance path (its segments) of a fully qualified variable name, for getWatchedVariable.
	 * A service that builds its variables from links answers an empty path.
	 */
	public default List<String> getInstancePathFromFQVN(String fqvn) {
		return java.util.Collections.emptyList();
	}

	/**
	 * The path shown for the interface of a domain object; by default its display name.
	 */
	public default String getInterfacePathForDomainObject(IMInterface iface) {
		return iface.getDisplayName();
	}
}
