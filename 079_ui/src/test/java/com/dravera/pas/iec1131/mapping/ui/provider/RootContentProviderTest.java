package com.dravera.pas.iec1131.mapping.ui.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.mapping.ui.AppsWrapper;
import com.dravera.pas.iec1131.mapping.ui.GlobalVarNodeWrapper;
import com.dravera.pas.iec1131.mapping.ui.MultiWrapper;
import com.dravera.pas.iec1131.mapping.ui.POUsWrapper;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.platform.interaspect.mapping.project.tree.ProjectNodeWrapper;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import org.junit.Test;

/** The program side of the mapping panes: project node -> Global, Applications -> POUs, Multi. */
public class RootContentProviderTest {

	@Test
	public void projectNodeListsGlobalAndApplicationsAndTheseTheirGroups() {
		Project project = FrameworkFactory.eINSTANCE.createProject();
		GlobalVariables globals = ProgFactory.eINSTANCE.createGlobalVariables();
		POUContainer pous = ProgFactory.eINSTANCE.createPOUContainer();
		PasMultiProgram multi = PmultiFactory.eINSTANCE.createPasMultiProgram();
		project.getChildren().add(globals);
		project.getChildren().add(pous);
		project.getChildren().add(multi);
		RootContentProvider provider = new RootContentProvider();

		ProjectNodeWrapper projectNode = new ProjectNodeWrapper(project);
		Object[] top = provider.getChildren(projectNode);
		assertEquals(2, top.length);
		GlobalVarNodeWrapper global = (GlobalVarNodeWrapper) top[0];
		assertEquals(globals, global.getGlobalVar());
		assertEquals(projectNode, provider.getParent(global));
		AppsWrapper apps = (AppsWrapper) top[1];

		Object[] groups = provider.getChildren(apps);
		assertEquals(2, groups.length);
		assertEquals(pous, ((POUsWrapper) groups[0]).getPOUContainer());
		assertEquals(multi, ((MultiWrapper) groups[1]).getPasMultiProgram());
		assertEquals(apps, provider.getParent(groups[1]));

		assertFalse(provider.isExpandedByDefault(global));
		assertTrue(provider.isExpandedByDefault(apps));
		assertTrue(provider.isExpandedByDefault(groups[1]));
	}
}
