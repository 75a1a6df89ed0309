package com.dravera.pas.pmulti.pmultiModel.types.util;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import java.lang.reflect.Proxy;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.junit.After;
import org.junit.Test;

/**
 * Open Project after Close Project activates the project again; the multi program's notifier then
 * marks its aspect blocks edited, and finding them loads the project's pages, which reads their
 * IEC 61131 types into the types map being walked (ConcurrentModificationException stopped the
 * activation).
 */
public class TypesControllerTest {

	@After
	public void forgetProjectManager() {
		PlatformLogicPlugin.setProjectManager(null);
	}

	@Test
	public void aspectBlocksAreMarkedEditedWhileTheirPagesReadMoreTypes() {
		IProject project = (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class<?>[] { IProject.class },
				(proxy, method, args) -> "getName".equals(method.getName()) ? "Demo"
						: "hashCode".equals(method.getName()) ? 1 : "equals".equals(method.getName()) ? proxy == args[0] : null);
		final TypesController controller = TypesController.getInstance(project);
		final Map<String, com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType> types = controller.getTypesFactory().getIEC1131TypesMap();
		types.put("FB1", PmultiFactory.eINSTANCE.createFunctionBlockType());
		types.put("FB2", PmultiFactory.eINSTANCE.createFunctionBlockType());
		// looking the project's pages up reads another type, as loading a page's blocks does
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(IProjectManager.class.getClassLoader(),
				new Class<?>[] { IProjectManager.class }, (proxy, method, args) -> {
					if ("getProjectByName".equals(method.getName())) {
						types.put("FB" + (types.size() + 1), PmultiFactory.eINSTANCE.createFunctionBlockType());
					}
					return null;
				}));

		controller.dirtyIec1131Blocks();

		assertTrue(types.get("FB1").isEdited());
	}
}
