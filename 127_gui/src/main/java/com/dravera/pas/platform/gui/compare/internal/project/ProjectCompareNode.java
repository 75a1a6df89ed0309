package com.dravera.pas.platform.gui.compare.internal.project;

import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.IStructureComparator;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.graphics.Image;

/**
 * A node of a checksum tree: an object of a project with its checksum; its children are the nodes
 * the checksum tree's contents give below it (a project's: its global variables, data types, POUs,
 * devices, library...), each named by the label provider of the content that gave it. Nodes match
 * by name, type and id.
 */
public class ProjectCompareNode implements IStructureComparator, ITypedElement {

	private final ChecksummedObjectProvider node;
	/** The checksum tree's contents, which take and give ChecksummedObjectProviders, with their label providers. */
	private final Map<ITreeContentProvider, ILabelProvider> contents;
	/** The label provider of the content that gave this node; null for the compared object itself. */
	private final ILabelProvider labels;
	private final String label;

	public ProjectCompareNode(ChecksummedObjectProvider node, Map<ITreeContentProvider, ILabelProvider> contents,
			ILabelProvider labels) {
		this.node = node;
		this.contents = contents;
		this.labels = labels;
		this.label = labels == null ? null : labels.getText(node);
	}

	/**
	 * @param pasObject a project or an object of a project
	 * @param contents the checksum tree's contents with their label providers
	 * @return the node of the object, with the project's FS checksum for a project
	 */
	public static ProjectCompareNode of(Object pasObject, Map<ITreeContentProvider, ILabelProvider> contents) {
		String checksum = pasObject instanceof IPasProject ? ((IPasProject) pasObject).getFsProjectChecksum() : null;
		return new ProjectCompareNode(new ChecksummedObjectProvider(pasObject, 0, checksum), contents, null);
	}

	/**
	 * @return the object and checksum this node shows
	 */
	public ChecksummedObjectProvider getNode() {
		return node;
	}

	@Override
	public Object[] getChildren() {
		List<ProjectCompareNode> children = new ArrayList<ProjectCompareNode>();
		for (Map.Entry<ITreeContentProvider, ILabelProvider> content : contents.entrySet()) {
			for (Object child : content.getKey().getChildren(node)) {
				if (child instanceof ChecksummedObjectProvider) {
					children.add(new ProjectCompareNode((ChecksummedObjectProvider) child, contents, content.getValue()));
				}
			}
		}
		return children.toArray();
	}

	@Override
	public String getName() {
		if (label != null && !label.isEmpty()) {
			return label;
		}
		Object object = node.getPasObject();
		if (object instanceof IPasProject) {
			return ((IPasProject) object).getName();
		}
		if (object instanceof PObject && ((PObject) object).getName() != null) {
			return ((PObject) object).getName();
		}
		if (object instanceof PBaseObject) {
			// an object without name or object type is named by its class
			String type = ((PBaseObject) object).getObjectType();
			return type != null ? type : ((PBaseObject) object).eClass().getName();
		}
		return String.valueOf(object);
	}

	@Override
	public Image getImage() {
		return labels == null ? null : labels.getImage(node);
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
				&& String.valueOf(getType()).equals(String.valueOf(((ProjectCompareNode) other).getType()))
				&& String.valueOf(node.getId()).equals(String.valueOf(((ProjectCompareNode) other).node.getId()));
	}

	@Override
	public int hashCode() {
		return getName().hashCode();
	}
}
