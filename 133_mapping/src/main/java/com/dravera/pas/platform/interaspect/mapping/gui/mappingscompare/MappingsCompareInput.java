/*
 * Builds a compare editor input for two projects. prepareInput makes a fresh diff node over one
 * item per project and attaches a listener the first time it runs. refresh asks that node on the
 * UI thread to notify the viewers. handleDispose detaches the listener.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Display;

/**
 * Compares the mappings of two projects as text. The comparison is read again whenever the
 * interfaces or connections of either project change.
 */
public class MappingsCompareInput extends CompareEditorInput {

	private final IPasProject project1;
	private final IPasProject project2;
	private MappingsCompareDiffNode diffNode;
	private MappingsCompareIAMListener listener;

	public MappingsCompareInput(CompareConfiguration configuration, IPasProject project1, IPasProject project2) {
		super(configuration);
		this.project1 = project1;
		this.project2 = project2;
		setTitle(configuration.getLeftLabel(null) + " - " + configuration.getRightLabel(null)); //$NON-NLS-1$
	}

	@Override
	protected Object prepareInput(IProgressMonitor monitor) throws InvocationTargetException,
			InterruptedException {
		diffNode = new MappingsCompareDiffNode(new MappingsCompareItem(project1), new MappingsCompareItem(project2));
		// The listener is created only on the first prepare, so preparing again replaces the diff
		// node without attaching a second listener.
		if (listener == null) {
			listener = new MappingsCompareIAMListener(this);
			listener.attach();
		}
		return diffNode;
	}

	@Override
	public MappingsCompareDiffNode getCompareResult() {
		return diffNode;
	}

	/**
	 * Lets the viewers read both sides again.
	 */
	public void refresh() {
		// Runs later on the display thread, so it may be called from any thread; diffNode is still
		// null until prepareInput has run, hence the check.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				if (diffNode != null) {
					diffNode.contentsChanged();
				}
			}
		});
	}

	@Override
	protected void handleDispose() {
		// Clearing the field lets a later prepareInput attach a fresh listener.
		if (listener != null) {
			listener.detach();
			listener = null;
		}
		super.handleDispose();
	}
}
