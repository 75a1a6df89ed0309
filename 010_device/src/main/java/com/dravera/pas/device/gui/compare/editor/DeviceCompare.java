package com.dravera.pas.device.gui.compare.editor;

import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.IStructureComparator;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Compares the compare trees of two devices.
 */
public final class DeviceCompare {

	private DeviceCompare() {
	}

	/**
	 * @return the differing rows of the two sides (a DiffNode tree), or null when they are the same
	 */
	public static Object compare(IStructureComparator left, IStructureComparator right, IProgressMonitor monitor) {
		return new Differencer().findDifferences(false, monitor, null, null, left, right);
	}
}
