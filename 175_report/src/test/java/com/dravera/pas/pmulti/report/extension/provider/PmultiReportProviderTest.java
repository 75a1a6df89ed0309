package com.dravera.pas.pmulti.report.extension.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravera.pas.platform.report.core.extension.IReportProvider;

import org.junit.Test;

/** The multi-program report is offered only for a PAS project (with a deployed page and a block). */
public class PmultiReportProviderTest {

	@Test
	public void offersNoReportForWhatIsNoPasProject() {
		PmultiReportProvider provider = new PmultiReportProvider();
		assertNull(provider.getReportURL(null));
		assertNull(provider.getReportURL("project"));
		assertEquals(IReportProvider.ReportOrder.USERPROGRAM_MULTI, provider.getReportOrderIdentifier());
	}
}
