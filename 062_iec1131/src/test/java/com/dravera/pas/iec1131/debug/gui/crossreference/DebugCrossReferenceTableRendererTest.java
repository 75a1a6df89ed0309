/*
 * Checks column 1 of the cross reference table's label provider. A watched variable's prepared
 * control/force value shows only when the variable matches the requested one and a value is set;
 * otherwise the column shows N/A. The request and the result data are built directly, with no
 * viewer or widget.
 */
package com.dravera.pas.iec1131.debug.gui.crossreference;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.iec1131.debug.logic.crossreference.DebugCrossReferenceResultData;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.junit.Test;

/**
 * The watch list rows of a cross reference show the prepared control/force value only for the
 * variable the cross reference was asked for.
 */
public class DebugCrossReferenceTableRendererTest {

	/**
	 * Sets only the link and the prepared value, the two fields that vary between the three checks
	 * below.
	 */
	private static WatchedVariable variable(String link, String preparedValue) {
		WatchedVariable variable = ModelFactoryImpl.init().createWatchedVariable();
		variable.setLink(new Link(link));
		variable.setControlForcePrepareVal(preparedValue);
		return variable;
	}

	@Test
	public void preparedValueOnlyForTheRequestedVariable() {
		CrossReferenceBean request = new CrossReferenceBean(null, new Link("1131:-/Prg:prg/Start:var"),
				ICrossReferenceDataService.CrossReferenceTargetIdentifier.IEC1131_VAR, null, "Start");
		// null is passed as the first constructor argument; only the label provider is used here.
		ITableLabelProvider labels = new DebugCrossReferenceTableRenderer(null,
				new DebugCrossReferenceResultData(request)).getLabelProvider();

		assertEquals("TRUE", labels.getColumnText(variable("1131:-/Prg:prg/Start:var", "TRUE"), 1));
		assertEquals("N/A", labels.getColumnText(variable("1131:-/Prg:prg/Stop:var", "TRUE"), 1));
		// The link matches the request but no value is prepared, and the column still falls back
		// to N/A.
		assertEquals("N/A", labels.getColumnText(variable("1131:-/Prg:prg/Start:var", null), 1));
	}
}
