package com.dravera.pas.pmulti.diagram.edit.policies;

import com.dravera.pas.pmulti.diagram.custom.edit.policies.InterfaceGraphicalNodeEditPolicy;

/**
 * @generated
 */
public class OutputInterfaceGraphicalNodeEditPolicy extends
		InterfaceGraphicalNodeEditPolicy {

}
