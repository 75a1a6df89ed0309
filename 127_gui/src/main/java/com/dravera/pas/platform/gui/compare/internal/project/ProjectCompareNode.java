package com.dravera.pas.platform.gui.compare.internal.project;

import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.IStructureComparator;
import org.eclipse.swt.graphics.Image;

/**
 * A node of a checksum tree: an object of a project with its checksum; its children are the
 * object's children (a project's are those of its model). Nodes match by name and type.
 */
public class ProjectCompareNode implements IStructureComparator, ITypedElement {

	private final ChecksummedObjectProvider node;

	public ProjectCompareNode(ChecksummedObjectProvider node) {
		this.node = node;
	}

	/**
	 * @param pasObject a project or an object of a project
	 * @return the node of the object, with the project's FS checksum for a project
	 */
	public static ProjectCompareNode of(Object pasObject) {
		String checksum = pasObject instanceof IPasProject ? ((IPasProject) pasObject).getFsProjectChecksum() : null;
		return new ProjectCompareNode(new ChecksummedObjectProvider(pasObject, 0, checksum));
	}

	/**
	 * @return the object and checksum this node shows
	 */
	public ChecksummedObjectProvider getNode() {
		return node;
	}

	@Override
	public Object[] getChildren() {
		Object object = node.getPasObject();
		if (object instanceof IPasProject) {
			IPasProject project = (IPasProject) object;
			object = project.isEclipseProjectOpen() ? project.getModel() : null;
		}
		List<ProjectCompareNode> children = new ArrayList<ProjectCompareNode>();
		if (object instanceof PBaseObject) {
			int index = 0;
			for (PBaseObject child : ((PBaseObject) object).getChildren()) {
				children.add(new ProjectCompareNode(new ChecksummedObjectProvider(child, index++, null)));
			}
		}
		return children.toArray();
	}

	@Override
	public String getName() {
		Object object = node.getPasObject();
		if (object instanceof IPasProject) {
			return ((IPasProject) object).getName();
		}
		if (object instanceof PObject && ((PObject) object).getName() != null) {
			return ((PObject) object).getName();
		}
		if (object instanceof PBaseObject) {
			// an object without name or object type (most of a project's model) is named by its class
			String type = ((PBaseObject) object).getObjectType();
			return type != null ? type : ((PBaseObject) object).eClass().getName();
		}
		return String.valueOf(object);
	}

	@Override
	public Image getImage() {
		return null;
	}

	@Override
	public String getType() {
		Object object = node.getPasObject();
		return object instanceof PBaseObject ? ((PBaseObject) object).getObjectType() : ITypedElement.FOLDER_TYPE;
	}

	/**
	 * @return whether both nodes carry the same checksum (two without checksum count as equal)
	 */
	boolean checksumEquals(ProjectCompareNode other) {
		String mine = node.getChecksum();
		String theirs = other.node.getChecksum();
		return mine == null ? theirs == null : mine.equals(theirs);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ProjectCompareNode && getName().equals(((ProjectCompareNode) other).getName())
				&& String.valueOf(getType()).equals(String.valueOf(((ProjectCompareNode) other).getType()));
	}

	@Override
	public int hashCode() {
		return getName().hashCode();
	}
}
