package com.dravera.pas.pmulti.diagram.part;

public class PmultiDiagramActionBarContributorPF  extends PmultiDiagramActionBarContributor {
	/**
	 * @generated
	 */
	@Override
	protected String getEditorId() {
		return "com.dravera.pas.pmulti.diagram.custom.variablewatch.proto.PmultiDiagramEditorVWID"; //$NON-NLS-N$
	}
}
