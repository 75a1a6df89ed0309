/*
 * A tree content provider that forwards every query to one of two delegates and uses none of its
 * superclass logic. activate switches to a DiagnosticTreeContentProvider, and deactivate switches
 * to a shared provider that is always empty. A new instance starts inactive, so a viewer shows
 * nothing until activate is called. The delegate field is volatile, so a switch made on one thread
 * is seen by the next call made on another thread.
 */
package com.dravera.pas.diag.ui.aspect.editors;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * A TreeViewContentProvider, which allows to switch between filled and empty content.
 * 
 */
public class DiagnosticSwapContentProvider extends DiagnosticTreeContentProvider {

	/**
	 * Each instance owns one full provider, created once and reused on every activate.
	 */
	private final DiagnosticTreeContentProvider active = new DiagnosticTreeContentProvider();

	/**
	 * One empty provider is shared by all instances because it holds no state.
	 */
	private static final DiagnosticInactiveContentProvider INACTIVE_CONTENT_PROVIDER = new DiagnosticInactiveContentProvider();

	private volatile ITreeContentProvider wrapped = INACTIVE_CONTENT_PROVIDER;

	/**
	 * Get new instance which is deactivated.
	 * 
	 * @return new inactive content provider
	 */
	public static DiagnosticSwapContentProvider newInactiveContentProvider() {
		// The constructor is protected, so instances are created here, and this method always
		// returns one in the inactive state.
		return new DiagnosticSwapContentProvider();
	}

	protected DiagnosticSwapContentProvider() {
		// protect constructor
	}

	public void activate() {
		this.wrapped = this.active;
	}

	public void deactivate() {
		this.wrapped = INACTIVE_CONTENT_PROVIDER;
	}

	public void setSelectedTreeItems(List<Object> selectedTreeItems) {
		if (this.wrapped instanceof DiagnosticSwapContentProvider) {
			((DiagnosticSwapContentProvider) this.wrapped).setSelectedTreeItems(selectedTreeItems);
		}
	}

	@Override
	public Object[] getElements(Object inputElement) {
		return this.wrapped.getElements(inputElement);
	}

	@Override
	public void dispose() {
		// Only the owned provider is disposed; the shared empty one is left alone because other
		// instances still use it.
		this.active.dispose();
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Only the current delegate is told about the input change; the other one never sees it.
		this.wrapped.inputChanged(viewer, oldInput, newInput);
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		return this.wrapped.getChildren(parentElement);
	}

	@Override
	public Object getParent(Object element) {
		return this.wrapped.getParent(element);
	}

	@Override
	public boolean hasChildren(Object element) {
		return this.wrapped.hasChildren(element);
	}

	/**
	 * Reports no elements, no children and no parent for any input, so the viewer's tree is empty.
	 */
	private static class DiagnosticInactiveContentProvider implements ITreeContentProvider {

		private static final Object[] EMPTY_ARRAY = new Object[0];

		@Override
		public void dispose() {
			// do nothing
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// do nothing
		}

		@Override
		public Object[] getElements(Object inputElement) {
			return EMPTY_ARRAY;
		}

		@Override
		public Object[] getChildren(Object parentElement) {
			return EMPTY_ARRAY;
		}

		@Override
		public Object getParent(Object element) {
			return null;
		}

		@Override
		public boolean hasChildren(Object element) {
			return false;
		}
	}
}
