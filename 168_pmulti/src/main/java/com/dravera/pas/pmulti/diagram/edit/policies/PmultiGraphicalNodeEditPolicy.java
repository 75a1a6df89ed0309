package com.dravera.pas.pmulti.diagram.edit.policies;

import org.eclipse.gmf.runtime.diagram.ui.editpolicies.GraphicalNodeEditPolicy;

/**
 * The connection policy of the nodes connections start and end at (the interfaces).
 *
 * @generated
 */
public class PmultiGraphicalNodeEditPolicy extends GraphicalNodeEditPolicy {

}
