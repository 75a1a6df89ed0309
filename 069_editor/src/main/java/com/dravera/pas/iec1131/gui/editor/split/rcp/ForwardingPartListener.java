/*
 * Relays the workbench part events of one parent editor to its child editors. Each of the five
 * callbacks ignores events for any other part. For the parent, it asks every child, in array
 * order, for an IPartListener adapter and calls the same callback on that listener, passing the
 * child rather than the parent as the part. Children that supply no such adapter are skipped.
 */
package com.dravera.pas.iec1131.gui.editor.split.rcp;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Forwards the part events of a parent editor to the part listeners of its child editors.
 */
public class ForwardingPartListener implements IPartListener {

	/**
	 * Compared by identity, so only events for this exact editor instance are forwarded.
	 */
	private final IEditorPart parentEditor;
	/**
	 * The varargs array is kept as passed; an empty array makes every callback a no-op.
	 */
	private final IEditorPart[] childEditors;

	/**
	 *
	 * @param parentEditor  The active editor to use for event matching.
	 * @param childEditors  The editors to forward events to.
	 */
	public ForwardingPartListener(final IEditorPart parentEditor, final IEditorPart... childEditors) {
		this.parentEditor = parentEditor;
		this.childEditors = childEditors;
	}

	@Override
	public void partActivated(IWorkbenchPart part) {
		if (part == parentEditor) {
			for (IEditorPart childEditor : childEditors) {
				IPartListener targetListener = getPartListener(childEditor);
				if (targetListener != null) {
					targetListener.partActivated(childEditor);
				}
			}
		}
	}

	@Override
	public void partBroughtToTop(IWorkbenchPart part) {
		if (part == parentEditor) {
			for (IEditorPart childEditor : childEditors) {
				IPartListener targetListener = getPartListener(childEditor);
				if (targetListener != null) {
					targetListener.partBroughtToTop(childEditor);
				}
			}
		}
	}

	@Override
	public void partClosed(IWorkbenchPart part) {
		if (part == parentEditor) {
			for (IEditorPart childEditor : childEditors) {
				IPartListener targetListener = getPartListener(childEditor);
				if (targetListener != null) {
					targetListener.partClosed(childEditor);
				}
			}
		}
	}

	@Override
	public void partDeactivated(IWorkbenchPart part) {
		if (part == parentEditor) {
			for (IEditorPart childEditor : childEditors) {
				IPartListener targetListener = getPartListener(childEditor);
				if (targetListener != null) {
					targetListener.partDeactivated(childEditor);
				}
			}
		}
	}

	@Override
	public void partOpened(IWorkbenchPart part) {
		if (part == parentEditor) {
			for (IEditorPart childEditor : childEditors) {
				IPartListener targetListener = getPartListener(childEditor);
				if (targetListener != null) {
					targetListener.partOpened(childEditor);
				}
			}
		}
	}

	/**
	 * Looked up anew on each event, so a child may begin or stop supplying a listener at any time;
	 * a null result means that child is skipped.
	 */
	private IPartListener getPartListener(final IEditorPart editor) {
		return editor.getAdapter(IPartListener.class);
	}

}
