package com.dravera.pas.platform.gui.internal.custom.handlers;

import static org.junit.Assert.assertFalse;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * The check a link makes when PASMulti is switched off: a project that holds PASMulti content is
 * reported and removed from the project manager again, so an ordinary project must not count.
 */
public class MigrationHelperTest {

	@Test
	public void aProjectWithoutMultiProgramsHoldsNoMultiContent() throws Exception {
		final Project model = FrameworkFactory.eINSTANCE.createProject();
		model.setName("Plant");
		PObject device = FrameworkFactory.eINSTANCE.createPObject();
		device.setName("PLC1");
		model.getChildren().add(device);
		IPasProject project = (IPasProject) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IPasProject.class }, (p, m, a) -> {
					if ("hasModel".equals(m.getName())) {
						return true;
					}
					return "getModel".equals(m.getName()) ? model : null;
				});

		Method check = MigrationHelper.class.getDeclaredMethod("checkForMulti", IPasProject.class);
		check.setAccessible(true);
		assertFalse((Boolean) check.invoke(null, project));
	}
}
