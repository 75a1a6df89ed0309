package com.dravera.pas.pmulti.diagram.edit.policies;

/**
 * @generated
 */
public class FunctionBlockContainerGraphicalNodeEditPolicy extends
		PmultiNonConnectableContGraphicalNodeEditPolicy {

}
