package com.dravera.pas.pmulti.pmultiModel.provider;

import static org.junit.Assert.assertNotNull;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.pmulti.pmultiModel.impl.AspectBlockImpl;

import org.junit.Test;

public class AspectBlockItemProviderTest {

	/**
	 * A block of an ST function block draws the part's stl_editor icon (it asked for
	 * st_editor_standard, which 174 does not ship: MissingResourceException on selection).
	 */
	@Test
	public void stBlockHasItsIcon() {
		final Program fb = ProgFactory.eINSTANCE.createProgram();
		fb.setLanguage(POULanguage.ST);
		AspectBlockImpl block = new AspectBlockImpl() {
			@Override
			public POU getPOU() {
				return fb;
			}
		};
		assertNotNull(new AspectBlockItemProvider(new PmultiItemProviderAdapterFactory()).getImage(block));
	}
}
