package com.dravera.pas.pmulti.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropContainer;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Sets up the model of a new project: one program holding a component block types container, a
 * programs container and an aspect block types container, each child stored in its own container
 * resource.
 */
public class PMultiProjectProvider implements IProjectProviderModel {

	private static Logger logger = null;

	private Project _proj;

	/**
	 * This method gets the logger and initializes it if necessary.
	 * 
	 * @return logger
	 */
	public static Logger getLogger()
	{
		// Created on first request; every later call returns the same logger.
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(PMultiProjectProvider.class);
		}
		return logger;
	}

	/**
	 * @see com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel#getTopOfMetaModelType()
	 */
	@Override
	public String getTopOfMetaModelType() {
		// The folder is created only to read its object type, which is reported as the top model
		// type.
		return FrameworkFactory.eINSTANCE.createFolder().getObjectType();
	}

	/**
	 * @see com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel#initModel(java.lang.Object)
	 */
	@Override
	public void initModel(Object parent_i) {

		// Any other parent, including null, leaves the model and _proj untouched.
		if(parent_i instanceof Project) {

			_proj = (Project) parent_i;
			PasMultiProgram prog = PmultiFactory.eINSTANCE.createPasMultiProgram();
			prog.setName(PASmultiLogicMessages.PASMULTI_PROGRAM);
			//Create component blocks container
			ComponentBlockTypesContainer cbTypes = PmultiFactory.eINSTANCE.createComponentBlockTypesContainer();
			//Create programs folder
			ProgramsContainer programsContainer = PmultiFactory.eINSTANCE.createProgramsContainer();
			//Create aspect block types container (the IEC 61131 POU types of the program's blocks)
			AspectBlockTypesContainer abTypes = PmultiFactory.eINSTANCE.createAspectBlockTypesContainer();
			cbTypes.setName(PASmultiLogicMessages.COMPONENT_TYPES_TREE_LABEL);
			programsContainer.setName(PASmultiLogicMessages.PROGRAMS_CONTAINER);
			abTypes.setName(PASmultiLogicMessages.ASPECT_BLOCK_TYPES_CONTAINER);
			// All changes to the project model run inside one operation on the workspace editing
			// domain. The new objects are built and named outside it because nothing refers to
			// them yet.
			IUndoableOperation operation = new PASAbstractEMFOperation(
					PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Add Page") {

				@Override
				protected IStatus doExecute(IProgressMonitor monitor_i, IAdaptable info_i) throws ExecutionException {
					
					// Each link is set from both sides, program to container and container to
					// program.
					prog.setComponentBlockTypesContainer(cbTypes);
					prog.setProgramsContainer(programsContainer);
					prog.setAspectBlockTypesContainer(abTypes);
					cbTypes.setPasMultiProgram(prog);
					programsContainer.setPasMultiProgram(prog);
					abTypes.setPasMultiProgram(prog);
					//adding to project
					_proj.getChildren().add(prog);
					//adding resources
					IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(_proj);
					// Each child of the program gets a container resource loaded for the project,
					// which is then filled with that child.
					for(PBaseObject child : prog.getChildren()) {
						Resource res = MultiModelUtils.loadResourceForMultiObject(pasProj, child, MultiModelUtils.ResourceType.CONTAINER);
						MultiModelUtils.setContentOfResource(_proj, res, child);
					}
					return Status.OK_STATUS;
				}
			};

			try {
				// Runs with no monitor or info. A failure is logged to both loggers and not
				// rethrown, so the caller gets no sign that the model was not built.
				operation.execute(null, null);
			} catch (ExecutionException e_i) {
				ExceptionLogger.logException(e_i);
				getLogger().error(e_i.getMessage(),e_i);
			}

			// The folder the pages' annotation properties are kept in (AnnotationPropContainer,
			// read and written on each page save), which has to exist.
			try {
				IFolder annotationFolder = PlatformLogicPlugin.getProjectManager().getPasProject(_proj).getNonCRCFolder()
						.getFolder(AnnotationPropContainer.ANNOTATION_PROP_FOLDER_NAME);
				if (!annotationFolder.exists()) {
					annotationFolder.create(true, true, null);
				}
			} catch (CoreException e_i) {
				ExceptionLogger.logException(e_i);
			}
		}
	}

}
