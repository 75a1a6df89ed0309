/*
 * Checks the labels from the factory's item providers: a resource shows its type and then its
 * name, while a program shows only its program name.
 */
package com.dravera.pas.visu.model.VisuEngModel.provider;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelFactory;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.junit.Test;

public class VisuEngModelItemProviderAdapterFactoryTest {

	@Test
	public void labelsTheResourceByTypeAndNameAndTheProgramByItsProgramName() {
		VisuEngModelItemProviderAdapterFactory factory = new VisuEngModelItemProviderAdapterFactory();
		VisuResource resource = VisuEngModelFactory.eINSTANCE.createVisuResource();
		// The cast holds because adapt only returns an adapter that is an instance of the
		// requested IItemLabelProvider class, and null otherwise.
		IItemLabelProvider resourceLabels = (IItemLabelProvider) factory.adapt(resource, IItemLabelProvider.class);
		// an unnamed resource shows its type only
		assertEquals("Visu Resource", resourceLabels.getText(resource));
		resource.setName("Panel1");
		assertEquals("Visu Resource Panel1", resourceLabels.getText(resource));

		VisuProgram program = VisuEngModelFactory.eINSTANCE.createVisuProgram();
		program.setName("file");
		program.setProgramName("Main");
		// Setting the name to "file" proves the label ignores it in favour of the program name.
		assertEquals("Main", ((IItemLabelProvider) factory.adapt(program, IItemLabelProvider.class)).getText(program));
	}
}
