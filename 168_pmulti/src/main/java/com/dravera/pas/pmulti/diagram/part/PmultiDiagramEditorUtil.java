package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.custom.gui.common.MigrationToGraduatedEditorUtils;
import com.dravera.pas.pmulti.diagram.custom.layout.GridLayoutProvider;
import com.dravera.pas.pmulti.diagram.custom.preferences.PMultiPreferencePage;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * @generated
 */
public class PmultiDiagramEditorUtil {

	/**
	 * Sets the charset of the given file to UTF-8.
	 * 
	 * @generated
	 */
	public static void setCharset(IFile file) {
		if (file == null) {
			return;
		}
		try {
			file.setCharset("UTF-8", new NullProgressMonitor()); //$NON-NLS-1$
		} catch (CoreException ex) {
			ExceptionLogger.logException(ex);
			PmultiDiagramEditorPlugin.getInstance().logError("Unable to set charset for file " + file.getFullPath(),
					ex);
		}
	}

	/**
	 * @generated NOT
	 */
	public static String getUniqueFileName(IPath containerFullPath,
			String fileName, String extension) {
		if (containerFullPath == null) {
			containerFullPath = new Path(""); //$NON-NLS-1$
		}
		if (fileName == null || fileName.trim().length() == 0) {
			fileName = "default";
		}
		IPath filePath = containerFullPath.append(fileName);
		if (extension != null
				&& !extension.equals(filePath.getFileExtension())) {
			filePath = filePath.addFileExtension(extension);
		}
		extension = filePath.getFileExtension();
		fileName = filePath.removeFileExtension().lastSegment();
		int i = 1;
		while (ResourcesPlugin.getWorkspace().getRoot().exists(filePath)) {
			filePath = containerFullPath.append(fileName + (++i));
			if (extension != null) {
				filePath = filePath.addFileExtension(extension);
			}
		}
		return filePath.lastSegment();
	}

	/**
	 * @generated
	 */
	public static class LazyElement2ViewMap {

		/**
		 * @generated
		 */
		static Map buildElement2ViewMap(final View parentView, Map element2ViewMap,
				Set elements) {
			if (elements.size() == element2ViewMap.size()) {
				return element2ViewMap;
			}

			if (parentView.isSetElement() && !element2ViewMap.containsKey(parentView.getElement()) && elements.contains(parentView.getElement())) {
				element2ViewMap.put(parentView.getElement(), parentView);
				if (elements.size() == element2ViewMap.size()) {
					return element2ViewMap;
				}
			}
			for (Iterator it = parentView.getChildren().iterator(); it.hasNext();) {
				buildElement2ViewMap((View) it.next(), element2ViewMap, elements);
				if (elements.size() == element2ViewMap.size()) {
					return element2ViewMap;
				}
			}
			for (Iterator it = parentView.getSourceEdges().iterator(); it.hasNext();) {
				buildElement2ViewMap((View) it.next(), element2ViewMap, elements);
				if (elements.size() == element2ViewMap
						.size()) {
					return element2ViewMap;
				}
			}
			for (Iterator it = parentView.getTargetEdges().iterator(); it.hasNext();) {
				buildElement2ViewMap((View) it.next(), element2ViewMap, elements);
				if (elements.size() == element2ViewMap
						.size()) {
					return element2ViewMap;
				}
			}
			return element2ViewMap;
		}

	}

	
	
	/**
	 * Initializes the Pmulti resource setup
	 * 
	 * @param pageDef			PageDefinition the resources are to be created for
	 * @param createResources	If true, the resources are written to workspace
	 */
	public static void initializePmultiResources(PageDefinition pageDef, boolean createResources) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pageDef);
		initializePmultiResources(pageDef, pasProject, createResources);
	}

	/**
	 * Initializes the Pmulti resource setup
	 * 
	 * @param pageDef			PageDefinition the resources are to be created for
	 * @param pasProject		The PasProject
	 * @param createResource	If true, the resources are written to workspace
	 */
	public static void initializePmultiResources(PageDefinition pageDef, IPasProject pasProject, boolean createResource) {
		URI semanticResourceURI = pasProject.getSrcURI(pageDef.getId() + "." + "semantic");		
		
		boolean semanticExists = ResourcesPlugin.getWorkspace().getRoot().exists(new Path(
				semanticResourceURI.toPlatformString(true)));
		
		if (semanticExists)
		{
			PmultiDiagramEditorPlugin.getLogger().info("------------------------------------------");
			PmultiDiagramEditorPlugin.getLogger().info("These resources exist already... ");			
			PmultiDiagramEditorPlugin.getLogger().info(semanticResourceURI.toString());
			PmultiDiagramEditorPlugin.getLogger().info("------------------------------------------");						
		
																				
			final URI diagramResourceURI = pasProject.getSrcURI(pageDef.getId() + "."
					+ "semantic.diagramRes");

			try {
				
				new AbstractTransactionalCommand(pasProject.getTransactionalEditingDomain(),
						"SetPageDefinitionOnPage", null) {
					protected CommandResult doExecuteWithResult(
							IProgressMonitor monitor, IAdaptable info)
							throws ExecutionException {
						
						// create the diagram for the existing page
						
						final Diagram diagram = ViewService.createDiagram(
								pageDef.getPage(), "Pmulti",
								PmultiDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
						
						
						// the editing domain is the transactional capabilities of the resource set
						TransactionalEditingDomain editingDomain = pasProject.getTransactionalEditingDomain();				
						
						if (pageDef.getPage().isPowerflowPage()) // separate editing domain for powerflow pages
						{
							ResourceSet rset= new ResourceSetImpl();
							editingDomain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain(rset);
						}

						final Resource diagramResource = editingDomain
								.getResourceSet().createResource(
										diagramResourceURI);
						
						
						diagramResource.getContents().add(diagram);						
						diagram.setName(pageDef.getName());
						diagram.setElement(pageDef.getPage());
						
						setupPageContainers(pageDef.getPage());
						
						if (createResource)
							try {
								diagramResource
								.save(MultiModelUtils.getSaveOptions());
							} catch (IOException e) {
								ExceptionLogger.logException(e);
								PmultiDiagramEditorPlugin.getInstance().logError(
										"Unable to store model and diagram resources", e); //$NON-NLS-1$
							}
							return null;
						}
					}.execute(null, null);
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}															
		}
		else
		{				
			PmultiDiagramEditorUtil.createDiagram(semanticResourceURI, pageDef, new NullProgressMonitor());
			if (isProjectToBePersisted())
			{
			    	    semanticExists = ResourcesPlugin.getWorkspace().getRoot().exists(new Path(
					    semanticResourceURI.toPlatformString(true)));
			    	    Assert.isTrue(semanticExists);
			}
		}
	}
		
	/**
	 * Fills up with necessary amount of InputContainers, OutputContainers and FunctionContainers, 
	 * according to the rows and column size of the page. To be used for read page.
	 * @param page
	 */
	public static void setupPageContainers(Page page){
		
		int inoutsperblock = 1;
		if (MigrationToGraduatedEditorUtils.isPreGraduatedEditor()){
			inoutsperblock = 4;
		}
		int inputContainerCount = inoutsperblock * page.getRows();
		
		setupInputContainers(page, inputContainerCount);
		setupFunctionContainers(page, page.getRows(), page.getColumns());
		setupOutputContainers(page, inputContainerCount);
	}
	
	/**
	 * Creates the diagram for a given model and PageDefinition.
	 * 
	 * @param pageDef
	 */
	public static Resource createDiagram(URI modelURI, final PageDefinition pageDef, IProgressMonitor progressMonitor) {
		
		TransactionalEditingDomain editingDomain = MultiModelUtils.getTransactionalEditingDomain(pageDef.getProject());
		progressMonitor.beginTask(Messages.PmultiDiagramEditorUtil_CreateDiagramProgressTask, 3);
		final Resource modelResource = editingDomain.getResourceSet().createResource(modelURI);
		// the page's save (MultiModelUtils.savePage) writes its resource only when it is modified, also
		// for a page filled before any editor opened it (Restore Multi Program...)
		modelResource.setTrackingModification(true);
		
		final String diagramName = modelURI.lastSegment();
		final String pageName = pageDef.getName();
		
		AbstractTransactionalCommand command = new AbstractTransactionalCommand(editingDomain, Messages.PmultiDiagramEditorUtil_CreateDiagramCommandLabel, Collections.EMPTY_LIST) {
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				Page model = createInitialModel();
				attachModelToResource(model, modelResource);
				

				Diagram diagram = ViewService.createDiagram(model, PageEditPart.MODEL_ID, PmultiDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
				if (diagram != null){
					
					diagram.setName(diagramName);  // EMF NAME ATTRIBUT
					diagram.setElement(model);
					Page page = model;
					if (pageDef != null) {
						page.setName(pageName);
						page.setId(pageDef.getId());

						pageDef.setPage(page);						
					}
					
					createInitialDiagram(page);
					modelResource.getContents().add(pageDef);
				}
				try {
					modelResource.save(MultiModelUtils.getSaveOptions());
				} catch (IOException e) {
					ExceptionLogger.logException(e);
					PmultiDiagramEditorPlugin.getInstance().logError("Unable to store model and diagram resources", e); //$NON-NLS-1$
				}
				return CommandResult.newOKCommandResult();
			}
		};
		try {
			command.execute(new SubProgressMonitor(progressMonitor, 1), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			PmultiDiagramEditorPlugin.getInstance().logError("Unable to create model and diagram", e); //$NON-NLS-1$
		}
		setCharset(WorkspaceSynchronizer.getFile(modelResource));
		return modelResource;
	}

	
	/**
	 * Deletes all the children and recreates the initial containers according to the maximum of rows and columns
	 * @param model
	 */
	public static void createInitialDiagram(final Page model) {
		createInitialRoot(model);
	}

	/**
	 * @generated
	 */
	private static Page createInitialModel() {
		return PmultiFactory.eINSTANCE.createPage();
	}

	/**
	 * @generated
	 */
	private static void attachModelToResource(Page model, Resource resource) {
		resource.getContents().add(model);
	}

	
	/**
	 * Applies the row, column and zoom preference values to the page
	 * and to the GridLayoutProvider.
	 * @param page
	 */
	public static void setPreferenceValuesToLayout(Page page){
				
		page.getId();		
		double zoomValue;
		
		IPreferenceStore prefStore = PmultiDiagramEditorPlugin.getInstance().getPreferenceStore();
		int rvalue = prefStore.getInt(PMultiPreferencePage.NO_OF_ROWS);
		
		if (MigrationToGraduatedEditorUtils.isPreGraduatedEditor()){
			rvalue = 6;
		}
			
		GridLayoutProvider.setNumRows(rvalue);			
		page.setRows( rvalue);						
		
		int cvalue = prefStore.getInt(PMultiPreferencePage.NO_OF_COLS);		
		GridLayoutProvider.setNumCols(cvalue);
		page.setColumns(cvalue);
		
		zoomValue = prefStore.getDouble(PMultiPreferencePage.ZOOM_VALUE);		
		page.setZoom(zoomValue);
	}

	
	/**
	 * Sets up the IN and OUT Containers with maximum size needed, so that we do not have to
	 * care about them when doing horizontal stretch of the diagram
	 * @param model
	 * @return
	 */
	private static EObject createInitialRoot(Page model) {

		setPreferenceValuesToLayout(model);
		
		if (model.isTopPage()){
			
			int rows = GridLayoutProvider.getNumRows();
			int numCols = GridLayoutProvider.getNumCols();
			
			int inoutsperblock = 1;
			if (MigrationToGraduatedEditorUtils.isPreGraduatedEditor())
				inoutsperblock = 4;
			
			int inputContainerCount = inoutsperblock * rows;
			setupInputContainers(model, inputContainerCount);
			
			setupFunctionContainers(model, rows, numCols);
						
			setupOutputContainers(model, inputContainerCount);
		}
			return model;
	}

	private static void setupOutputContainers(Page model, int inputContainerCount) {
				
		model.getOutputContainers().clear();
		for (int i = 0; i < inputContainerCount; i++){
			OutputContainer container = PmultiFactory.eINSTANCE.createOutputContainer();
			container.setRow(i);
			model.getOutputContainers().add(container);
			container.setPage(model);
		}
	}

	private static void setupInputContainers(Page model, int inputContainerCount) {
				
		model.getInputContainers().clear();
		for (int i = 0; i < inputContainerCount; i++){
			InputContainer container = PmultiFactory.eINSTANCE.createInputContainer();
			container.setRow(i);
			model.getInputContainers().add(container);
			container.setPage(model);
		}
	}

	/**
	 * Set up the FunctionContainers rows * columns times. 
	 * The GridPositions are not important for the user. 
	 * These are used internally with the GridLayoutProvider. 
	 * @param model
	 * @param rows
	 * @param numCols
	 */
	private static void setupFunctionContainers(Page model, int rows,
			int numCols) {
		
		model.getFunctionBlockContainers().clear();
		for (int row = 0; row < rows; row++){
			for( int col = 1; col <= numCols; col++){
				FunctionBlockContainer container = PmultiFactory.eINSTANCE.createFunctionBlockContainer();
				GridPosition pos = PmultiFactory.eINSTANCE.createGridPosition();
				pos.setX(col);
				pos.setY(row);
				container.setGridPosition(pos);				
				model.getFunctionBlockContainers().add(container);
				container.setPage(model);
			}
		}	
	}



	/**
	 * Checks via system property if project is to be persisted. If nothing is set, default is true
	 */
	public static boolean isProjectToBePersisted() {

		String prjPersistence = System.getProperty("PROJ_PERSISTENCE");
		if (prjPersistence != null) {
			if (prjPersistence.equalsIgnoreCase("false")) {
				return false;
			}
		}
		return true;
	}



}
