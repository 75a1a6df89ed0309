/*
 * Gives a newly created project its standard content: a type container, a POU container, library
 * info and a global variables POU. Each part is created only when the project has none of that
 * kind, so repeated calls add nothing. Any parent that is not a Project is ignored. The global
 * variables POU is registered as a contained resource, then its ST source is written and its
 * resource saved.
 */
package com.dravera.pas.iec1131.logic.provider.aspect;

import com.dravera.pas.iec1131.logic.Activator;
import com.dravera.pas.iec1131.logic.IEC1131SplitUtils;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.LibraryInfo;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Date;

public class ProjectProviderModel implements IProjectProviderModel {

	/**
	 * @see com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel#getTopOfMetaModelType
	 *      ()
	 */
	public String getTopOfMetaModelType() {
		// The top meta-model type is read from a freshly created folder object, not from a stored
		// constant.
		return FrameworkFactory.eINSTANCE.createFolder().getObjectType();
	}// End getTopOfMetaModelType

	/**
	 * @see com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel#initModel
	 *      (java.lang.Object)
	 */
	public void initModel(Object parent) {
		// Does nothing for any parent that is not a Project.
		if (parent instanceof Project) {
			Project project = (Project) parent;
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
			        .getPasProject(project);
			TypeContainer typeContainer;
			POUContainer pouContainer;
			GlobalVariables globals;
			ArrayList containers = project.getAllChildren(TypeContainer.class);
			// When no type container exists, it is created and registered with the PAS project as
			// a separate contained resource tagged "dtcontainerxmi".
			if (containers.size() == 0) {
				typeContainer = POUController.createTypeContainer(
				        ResourceMessages.TYPES_FOLDER, (PBaseObject) parent, "");
				IEC1131SplitUtils.createAndInitialiseContained(pasProject,
				        (PBaseObject) parent, typeContainer, false,
				        "dtcontainerxmi");

			}
			else
				Activator.getDefault().getLogger().info(
				        "Project already has a POU Container");

			containers = project.getAllChildren(POUContainer.class);
			// Same check-then-create step for the POU container, registered under
			// "poucontainerxmi".
			if (containers.size() == 0) {
				pouContainer = POUController.createPOUContainer(
				        ResourceMessages.POUS_FOLDER, (PBaseObject) parent, "");
				IEC1131SplitUtils.createAndInitialiseContained(pasProject,
				        (PBaseObject) parent, pouContainer, false,
				        "poucontainerxmi");
			}
			else
				Activator.getDefault().getLogger().info(
				        "Project already has a POU Container");
			
			containers = project.getAllChildren(LibraryInfo.class);
			// Library info is created and attached only if the project has none.
			if(containers.size()==0)
			{
				LibraryInfo libInfo = POUController.createLibraryInfo(project);
				IEC1131TEDUtils.addLibraryInfoToProject((PBaseObject) parent,libInfo);
			}
			else
				Activator.getDefault().getLogger().info("Project already has Library Info");
			/* GlobalVariablesImpl is also a POU */
			ArrayList<POU> gPous = project
			        .getAllChildren(GlobalVariablesImpl.class);
			// Creation and modification dates are both set to the current time and the author
			// comes from the user.name system property. The object is registered under "pougvxmi"
			// before its global-section source file is written and its resource saved.
			if (gPous.size() == 0) {
				globals = ProgFactory.eINSTANCE.createGlobalVariables();
				globals.setCreationDate(new Date());
				globals.setAuthor(System.getProperty("user.name")); // NON-NLS-1
				globals.setLastModificationDate(new Date());
				globals.setName(ResourceMessages.GLOBAL_VARIABLES);

				IEC1131SplitUtils.createAndInitialiseContained(pasProject,
				        (PBaseObject) parent, globals, false, "pougvxmi");
				// ST-source for Globals
				SourceFileUtils.writeToFile(globals,
				        EditorSections.GLOBAL_SECTION);
				PlatformLogicPlugin.getProjectManager().saveResourceOf(globals);
			}
		}
	}// End initModel
}
