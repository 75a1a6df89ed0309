// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.ITreeBranchEditPart (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

/**
 * A connection edit part drawn as a branch of a tree.
 */
public interface ITreeBranchEditPart extends org.eclipse.gef.ConnectionEditPart {
}
