// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.notation.View;

/**
 * A GEF edit part whose model is a notation view of a diagram.
 */
public interface IGraphicalEditPart extends org.eclipse.gef.GraphicalEditPart, IAdaptable {

	/** @return the notation view this edit part shows */
	View getNotationView();

	/** @return the semantic element of the notation view, or null */
	EObject resolveSemanticElement();

	/** @return the editing domain the diagram's resources belong to */
	TransactionalEditingDomain getEditingDomain();

	/** @return the view this edit part's figure primarily stands for */
	View getPrimaryView();

	/** @return the child edit part whose view has the semantic hint, or null */
	IGraphicalEditPart getChildBySemanticHint(String semanticHint);

	boolean isEditModeEnabled();

	void enableEditMode();

	void disableEditMode();

	/** @return the hint of the preference store of the diagram */
	org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint getDiagramPreferencesHint();
}
