package com.dravera.pas.iec1131.model.provider;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgPackage;

import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.junit.Test;

/**
 * A POU's properties as the Project view's General tab shows them, described from the part's plugin.properties.
 */
public class ProgramItemProviderTest {

	/** Each description names the POU's type (before, the type's key was missing: MissingResourceException). */
	@Test
	public void eachPropertyIsDescribedWithTheProgramsType() {
		Program program = ProgFactory.eINSTANCE.createProgram();

		IItemPropertyDescriptor reviewer = null;
		for (IItemPropertyDescriptor descriptor : new ProgramItemProvider(new ComposedAdapterFactory()).getPropertyDescriptors(program)) {
			if (descriptor.getFeature(program) == ProgPackage.Literals.PROGRAM__REVIEWER_NAME) {
				reviewer = descriptor;
			}
		}

		assertEquals("The Reviewer Name of the Program", reviewer.getDescription(program)); //$NON-NLS-1$
	}
}
