package com.dravera.pas.iec1131.gui.crossreference;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.AASourceElement;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;

import org.junit.Test;

/**
 * Cross Reference takes the POU of the active part: in a powerflow view, the POU of the instance
 * it shows; a part that shows no POU gives none.
 */
public class CrossReferenceGUIUtilsTest {

	@Test
	public void powerflowViewGivesThePouOfItsInstance() {
		Program pou = ProgFactory.eINSTANCE.createProgram();
		LadderPowerFlowView view = new LadderPowerFlowView();
		view.setPowerflowInstance(new APowerflowVWInstance("handle", pou, null) {
			public void addDefaultDisplayer(AASourceElement element) {
			}

			public void addDefaultDisplayers(boolean clear) {
			}

			public void removeDisplayer(AADisplayer displayer) {
			}

			public Boolean isDisplayerVisible(AADisplayer displayer) {
				return Boolean.FALSE;
			}

			public void refreshView() {
			}

			public void refreshViewPort() {
			}

			protected void initializeSourceElements() {
			}
		});

		assertSame(pou, CrossReferenceGUIUtils.getSource(view));
		assertNull(CrossReferenceGUIUtils.getSource(null));
	}
}
