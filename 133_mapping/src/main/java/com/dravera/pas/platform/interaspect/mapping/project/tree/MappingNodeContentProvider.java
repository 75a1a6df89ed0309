/*
 * Supplies children for the project tree. An open project that is not corrupt on disk gets exactly
 * one new MappingNode child, whether the project is passed directly or inside an
 * IPasObjectProvider. hasChildren repeats those checks on the raw node and then counts what
 * getChildren returns. getElements uses the same logic as getChildren.
 */
package com.dravera.pas.platform.interaspect.mapping.project.tree;

import com.dravera.pas.platform.gui.providers.IPasObjectProvider;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider adding a mapping node below open PAS projects.
 * 
 */
public class MappingNodeContentProvider implements ITreeContentProvider {
	/**
	 * @see ITreeContentProvider#getChildren
	 */
	@Override
	public Object[] getChildren(final Object node) {
		// Providers are unwrapped so that a wrapped project is handled like the project itself.
		Object parent = node;
		if (parent instanceof IPasObjectProvider) {
			parent = ((IPasObjectProvider)parent).getPasObject();
		}
		// The cast to PasProject requires that concrete implementation; any other IPasProject type
		// throws ClassCastException.
		if(parent instanceof IPasProject && ((IPasProject)parent).isEclipseProjectOpen() && !((PasProject)parent).isProjectCorruptOnDisk()) {
			// A new node is built on each call, so callers get a distinct instance every time.
			return new IPasObjectProvider[] { new MappingNode((IPasProject) parent)};
		} else {
			return  IPasObjectProvider.EMPTY_LIST;
		}
	}

	/**
	 * @see ITreeContentProvider#getParent(Object)
	 */
	@Override
	public Object getParent(Object element) {
		// Children do not record their parent, so the viewer is given none.
		return null;
	}

	/**
	 * @see ITreeContentProvider#hasChildren(Object)
	 */
	@Override
	public boolean hasChildren(Object node) {
		// node must not be null, because getClass is called on it.
		if(IPasProject.class.isAssignableFrom(node.getClass())){
			if(!((IPasProject)node).isEclipseProjectOpen()){
				return false;
			}
			if(((PasProject)node).isProjectCorruptOnDisk()) {
				return false;
			}
		}


		Object[] obj = getChildren(node);
		if (obj == null) {
			return false;
		}
		return obj.length > 0;
	}

	/**
	 * @see ITreeContentProvider#getElements(Object)
	 */
	@Override
	public Object[] getElements(Object element) {
		return getChildren(element);
	}

	/**
	 * @see IContentProvider#dispose()
	 */
	@Override
	public void dispose() {
	}

	/**
	 * @see IContentProvider#inputChanged(Viewer, Object, Object)
	 */
	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

}
