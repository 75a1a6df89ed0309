package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIFolderNode;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

/**
 * This class need to be used in order to provide generic nodes for the device
 * independed instance tree. Better than having them in entirely different places
 * containing code-logic in order to create them.
 */
public class DeviceIndependentInstaceTreeUtils {

	/**
	 * @return returns a new folder node (RuntimeVariables) as root node for the
	 *         application specific instance tree.
	 */
	public static GUIFolderNode createGlobalNode() {
		// Each factory call returns a fresh node, so two trees never share a folder instance.
		GUIFolderNode globals = new GUIFolderNode(
				ResourceMessages.GLOBAL_VARIABLES, "images.folder.gif");

		return globals;
	}

	/**
	 * @return returns a new data type folder node (RuntimeDataTypes) for the
	 *         application specific instance tree.
	 */
	public static GUIFolderNode createDataTypeFolderNode() {
		GUIFolderNode types;
		types = new GUIFolderNode(ResourceMessages.TYPES_FOLDER,
				"images.type_container.gif");

		return types;
	}

	/**
	 * @return returns new project root node for the instance tree.
	 */
	public static IPlatformInstanceTreeNode createProjectFolderNode(
			String name) {
		return new GUIFolderNode(name,
				"images.top_project.gif");
	}

	/**
	 * Method creates a folder node for the application POUs.
	 * 
	 * @return returns a new folder node (APPLICATION) for the application
	 *         specific instance tree.
	 */
	public static GUIFolderNode createApplicationFolderNode() {
		return new GUIFolderNode(ResourceMessages.INSTANCE_TREE_Application_Node,
				"images.application.gif");
	}

	/**
	 * Method creates a folder node for the POUs the user defines.
	 * 
	 * @return returns a new folder node (RuntimePous) for the instance tree.
	 */
	public static GUIFolderNode createPOUsFolderNode() {
		// This uses the same image string as the application folder, so only the label tells the
		// two apart.
		return new GUIFolderNode(ResourceMessages.POUS_FOLDER,
				"images.application.gif");
	}

	/**
	 * Builds "<active project name>.<application node label>". For example, project P1 gives "P1."
	 * followed by the label. The project name keeps the namespace unique, and an active project
	 * must be set when this is called.
	 */
	public static String createApplicationPrefixString() {
		// init prefix with active project to have a unique namespace
		String prefix = PlatformUIPlugin.getProjectManager().getActiveProject()
				.getName();

		// add APPLICATION string plus separator
		prefix = prefix + "." + ResourceMessages.INSTANCE_TREE_Application_Node;
		return prefix;
	}

}
