// Stand-in for org.eclipse.emf.compare.rcp.ui.structuremergeviewer.groups.IDifferenceGroupProvider (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.rcp.ui.structuremergeviewer.groups;

/** Groups the differences of a comparison for display; the project only passes it along. */
public interface IDifferenceGroupProvider {
}
