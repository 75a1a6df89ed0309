package com.dravera.pas.iec1131.logic.navigate;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.AvailableDataTypesGetter;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.LibraryInfo;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.LibraryInfoImpl;
import com.dravera.pas.iec1131.model.impl.POUImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class ProjectNavigation {
	private static Logger logger = null;
	
	private static Logger getLogger() {
		if (logger == null) {
			// The logger is created on first use and then reused.
			logger = PlatformCorePlugin.getLogger(ProjectNavigation.class);
		}
		return logger;
	}
	
	/**
	 * Checks for active project if the Pou Object is contained in.
	 * @param obj
	 * @return true if the project is currently open in the pas world, otherwise false.
	 */
	public static boolean isInActiveProject(PObjectImpl obj) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(obj);
		boolean isActiveProject = pasProject.isActive();
		return isActiveProject;
	}
	
	/**
	 * Retrieve an object from the project tree. If the project parameter is null then the active 
	 * project will be used. 
	 * 
	 * @param classType EMF Class
	 * @param pouID POU Identifier
	 * @return  Pobject
	 */
	@Deprecated
	public static PBaseObject getProjectObject(Project project, Class classType,
			String pouID) {
		// A null project means the active project is used.
		if(project==null){
			project = PlatformLogicPlugin.getProjectManager().getActiveProject();		
		}
		return project.getChild(classType, pouID);	
	}
		
	/**
	 * Retrieve an object from the project tree. Only the active project will be used. 
	 * 
	 * @param classType EMF Class
	 * @param pouID POU Identifier
	 * @return  Pobject
	 */
	@Deprecated
	public static PBaseObject getProjectObject(Class classType, String pouID) {
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		return getProjectObject(project, classType, pouID);	
	}
	
	/**
	 * Returns the POU associated with the POU given ID from active project
	 * 
	 * @param id The POU ID
	 * @return The POU associated with the given ID
	 */
	public static POU getProjectPOUbyFromID(String id) {
		
		if (id != null) {
			IPasProject project = PlatformUIPlugin.getProjectManager().getActivePasProject();
			if (project != null) {
				// The three file suffixes are tried in this order, and the first one found in the
				// workspace wins. If none exists, the URI still points at the type-definition file
				// when it is loaded below.
				String fileName = id + "." + "pouxmi";
				URI uri = project.getSrcURI(fileName);
				boolean exists = ResourcesPlugin.getWorkspace().getRoot().exists(new Path(uri.toPlatformString(true)));
				if (!exists) 
				{
					String gvfileName = id + "." + "pougvxmi";
					uri = project.getSrcURI(gvfileName);
					exists = ResourcesPlugin.getWorkspace().getRoot().exists(new Path(uri.toPlatformString(true)));
					if(!exists)
					{
						String dtfileName = id + "." + "dtxmi";
						uri = project.getSrcURI(dtfileName);
						exists = ResourcesPlugin.getWorkspace().getRoot().exists(new Path(uri.toPlatformString(true)));
					}
				}
				
				Resource resource = project.getResourceSet().getResource(uri, true);
				// Only the first POU among the resource's top-level contents is returned. Null
				// comes back when the id is null, there is no active project, or the resource
				// holds no POU.
				for (Iterator iterator = resource.getContents().iterator(); iterator.hasNext();) {
					EObject obj = (EObject) iterator.next();
					if (obj instanceof POU) {
						return (POU) obj;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns the type associated with the given ID from active project
	 * @param id The id of the type
	 * @return the type associated with the id or null if type with given id doesn't exist
	 */
	public static POU getTypeDefinition(String id) {
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		return getTypeDefinition(project,id);
	}
	/**
	 * Return the type in the project with the given id or null if type with given id doesn't exists
	 * 
	 * @param project
	 * @param id
	 * @return type definition
	 */
	public static POU getTypeDefinition(Project project, String id) {
		// Null is returned when no type definition has this id.
		POU pou = (POU) project.getChild(TypeDefinitionsImpl.class, id);
		return pou;
	}
	
	

	/**
	 * Returns the POU associated with the POU given ID from active project
	 * 
	 * @param id The POU ID
	 * @return The POU associated with the given ID
	 */
	public static Program getPOUFromID(String id) {
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();		
		Program pou = getProgramFromID(id, project);		
		return pou;
	}
	
	/**
	 * Returns the POU, GlobalVars or type associated with the given ID from the given project.
	 * 
	 * If you receive a null object the specified object could not be located.
	 * 
	 * @param id The POU ID
	 * @param project The project to find the pou
	 */
	public static POUImpl getPOUOrGlobalOrTypeFromID(Project project, String id) {
		// The order is programs, then global variables, then type definitions. If the same id
		// occurs in more than one of these kinds, the earlier kind wins.
		POUImpl pou = (POUImpl) project.getChild(ProgramImpl.class, id);
		
		if (pou == null) {
			pou = (POUImpl) project.getChild(GlobalVariablesImpl.class, id);
		}
		
		if (pou == null) {
			pou = (POUImpl) project.getChild(TypeDefinitionsImpl.class, id);
		}
		
		return pou;
	}
	
	/**
	 * Returns the POU, GlobalVars or type associated with the given ID from active project
	 * 
	 * @param id The POU ID
	 * @return The POU associated with the given ID
	 */
	@Deprecated
	public static POUImpl getPOUOrGlobalOrTypeFromID(String id) {
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		return getPOUOrGlobalOrTypeFromID(project, id);
	}
	
	public static POUImpl getPOUOrTypeFromID(Project project, String id) {
		POUImpl pou = (POUImpl) project.getChild(ProgramImpl.class, id);
		
		if (pou == null) {
			pou = (POUImpl) project.getChild(TypeDefinitionsImpl.class, id);
		}
		
		return pou;
	}

	public static POUImpl getPOUOrTypeFromID(String id) {
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		return getPOUOrTypeFromID(project, id);
	}
	
	public static Program getPOUOrTypeFromName(String name) {
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		// With no active project, the model of the current PAS project is used instead. Null is
		// returned only when both are missing.
		if (project == null) {
			project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel();
		}
		if(project==null){
			return null;
		}
		return getPOUOrTypeFromName(project, name);
	}
	
	public static Program getPOUOrTypeFromName(Project project, String name) {
		
		// Programs are searched before type definitions, so a program shadows a type definition of
		// the same name.
		Program pou = getPOU(project, name);
		if(pou==null){
			pou = getTypeDefinitionByName(project,name);
		}
		
		return pou;
	}

	/**
	 * Returns the POU model element with the corresponding POU ID
	 * 
	 * @param id The id of the wanted POU
	 * @return The POU with the corresponding ID
	 */
	public static Program getProgramFromID(String id, Project project) {
		return (Program) project.getChild(ProgramImpl.class, id);
	}
	
	/**
	 * Return the pou container
	 * 
	 * @return POUContainer
	 */
	public static POUContainer getPOUContainer(Project project) {
		// A null project fails the assertion. Otherwise the container is looked up by its fixed
		// child name and may be null.
		Assert.isNotNull(project);
		POUContainer pouContainer = (POUContainer) project.getChild(
				"POUContainer");
		return pouContainer;
	}

	/**
	 * Return the type container
	 * 
	 * @return TypeContainer
	 */
	public static TypeContainer getTypeContainer(Project project) {
		// A null project fails the assertion. Otherwise the container is looked up by its fixed
		// child name and may be null.
		Assert.isNotNull(project);
		TypeContainer typeContainer = (TypeContainer) project.getChild(
				"TypeContainer");
		return typeContainer;
	}
	
	public static POU getGlobalVariable(Project project) {
		// Only the first global-variables object found in the project is used.
		ArrayList globals = project.getAllChildren(GlobalVariablesImpl.class);
		POU pou = globals.isEmpty() ? null : (POU) globals.get(0);
		
		if (pou != null) {
			return pou;
		}
		return null;
	}
	
	/**
	 * Return the library information from project<br>
	 * Library Info not exist in the project<br>
	 * Create a new library info and add it into project
	 * 
	 * @param project Project
	 * @return LibraryInfo object
	 */
	
	public static LibraryInfo getLibraryInfo(Project project) {

		LibraryInfo info = null;
		ArrayList libs = project.getAllChildren(LibraryInfoImpl.class);

		// Asking for the library info has a side effect: if the project has none, a new one is
		// created and attached to the project. Later calls then find and return that same object.
		if (libs == null || libs.size() == 0) {

			// Library Info not exist in the project
			// Create a new library info and add it into project

			info = POUController.createLibraryInfo(project);
			IEC1131TEDUtils.addLibraryInfoToProject(project, info);

		} else {
			// Library info exist
			info = (LibraryInfo) libs.get(0);
		}

		// return library info
		if (info != null)
			return info;
		else
			return null;
	}
	
	/**
	 * Returns the POU ID associated with the given POU 
	 * 
	 * @param pouName The POU Name
	 * @return The POU ID associated with the given POU or <b>null</b> if the POU
	 * does not exists
	 */
	public static String getPOUIDForName(String pouName) {
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		Project project = pManager.getActiveProject();
		Program pImpl = getPOUOrTypeFromName(project,pouName);
		if (pImpl != null) {
			return pImpl.getId();
		}
		return null;
	}
	
	public static ProgramImpl getPOU(String pouName) {
		Collection<POU> pous = getPOUs(pouName);
		// The name is matched case-insensitively in the active project, and the first match is
		// returned.
		if(pous == null || pous.isEmpty()) {
			return null;
		}
		else {
			return (ProgramImpl) pous.iterator().next();
		}
		
	}
	
	public static Collection<POU> getPOUs(String pouName) {
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		Project project = pManager.getActiveProject();
		return getPOUs(project, pouName);
	}
	
	public static ProgramImpl getPOU(Project project, String pouName) {
		Collection<POU> pous = getPOUs(project, pouName);
		// getPOUs never returns null, so only emptiness needs checking here.
		if(pous.isEmpty()) {
			return null;
		}
		else {
			return (ProgramImpl) pous.iterator().next();
		}
	}
	
	/**
	 * Returns the POUs if they exist in the project
	 * @param pouName Name of the POU
	 * @param project Project editor
	 * @return The POUs with the corresponding name
	 */
	public static Collection<POU> getPOUs(Project project, String pouName) {
		ArrayList<POU> pous = new ArrayList<POU>();
		// A null project falls back to the active project. If there is no active project either,
		// an empty list is returned and a warning is logged.
		if (project == null) {
			project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		}
		if (project == null) {
			getLogger().warn("getPOUs returning an empty collection of pous because there is no active project. getPOUs should be fixed so that it takes a project or an eobject as a parameter.");
			return new ArrayList<POU>(0);
		}
		ArrayList<POUImpl> listAllPous = getAllChildrenFromParent(project, ProgramImpl.class);
		
		for (int i = 0; i < listAllPous.size(); i++) {
			POU pou = listAllPous.get(i);
			// Names match case-insensitively, so "Main" and "MAIN" both match. Every match is
			// kept, in the order getAllNestedChildren yields them.
			if (pou.getName().equalsIgnoreCase(pouName)) {
				pous.add(pou);
			}
		}
		
		return pous;
	}
	
	/**
	 * Method returns pous from all opened projects.
	 * 
	 * @param pouName
	 * @return ProgramImpl
	 */
	
	public static ProgramImpl getPOUFromOpenProjects(String pouName) {
		
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		
		List<IPasProject> pasProjects = pManager.getOpenProjectsOnly();
		ProgramImpl pou;
		// Open projects are searched in the order the project manager lists them. The first
		// project that contains a matching POU decides the result.
		for(IPasProject pasProject : pasProjects) {
			pou = getPOU(pasProject.getModel(), pouName);
			if(pou!=null){
				return pou;
			}
			
		}
		return null;
		
	}
	
	/**
	 *Method used to retrieve all certifiable POUs used within a project.
	 * @param project The entire POU list is retrieved from this project
	 * @return The certifiedPouMap. Key is the pouElem, value is defaulted true
	 * for now.
	 */
	public static HashMap<PElem, Boolean> getCertifiedPOUs(Project project) {
		HashMap<PElem, Boolean> certifiedPouMap = new HashMap<PElem, Boolean>();
		AccessHalUtility util = AccessHalUtility.getInstance();
		AstController astCtrler = util.getASTController(project);
		//Obtain complete POU list from project
		AvailableDataTypesGetter dtGetter = new AvailableDataTypesGetter(astCtrler);
		ArrayList<String> allProjectPous = dtGetter.getAllPOUUsedInTheAst();
		PElem elemNode;
		ProgramImpl pouToCheck;
		NamedPouGetter pouGetter = new NamedPouGetter();
		for (String pouName : allProjectPous) {
			// The same getter is reused for every name. Resetting it keeps the result for the
			// previous name from being reported for this one.
			pouGetter.reset();
			pouGetter.setNameToLookFor(pouName);
			astCtrler.getAstRoot().apply(pouGetter);
			elemNode = pouGetter.getNamedPouAsElem();
			// The model POU is looked up by name in the project given as a parameter.
			pouToCheck = getPOU(project, pouName);
			if (elemNode != null) {
				// A POU found in the model counts as certified when it has a certify property.
				// Names with no model POU are checked as library elements below. Every stored
				// value is true, so a POU absent from the map is not certified.
				if (pouToCheck != null) {				
					if (pouToCheck.getCertifyProperty() != null) {
						//Default value is true as we directly get the list of 
						//certified POUs.
						certifiedPouMap.put(elemNode, Boolean.valueOf(true));
					}
				// library POUs or Function blocks
				} else {
					AstController astController = ((AstController) 
							(elemNode.getAstControllerFor()));
					
					// A library element counts only if all three hold: its AST controller exists,
					// the element belongs to that controller's library tree, and the library
					// manager reports it certified.
					if ((astController != null) 
							&& (Utilities.isLibraryElement(elemNode, 
							((AstController) (elemNode.getAstControllerFor())).
							getAstRoot())) 
							&& astController.getLibManager().isPouCertified(
							pouName)) {
						if(elemNode != null) {
							certifiedPouMap.put(elemNode, Boolean.valueOf(true));
						}
					}					
				}
			}
		}	
		return certifiedPouMap;
	}
	
	/**
	 * Returns the POU if it exists in the project and is not in a library
	 * 
	 * @param project Project editor
	 * @param pouName Name of the POU
	 * @return The POU model element with the corresponding name
	 */
	public static ProgramImpl getNonLibraryPOU(Project project, String pouName) {
		ProgramImpl pou = getPOU(project, pouName);
		if((pou != null) && (!pou.isInLibrary())) {
			return pou;
		}
		
		return null;
	}
	
	/**
	 * Retrieve the protection properties of POUs of the current project
	 * @param project The entire POU list is retrieved from this project
	 * @return The protectionPouMap POUImpl and the model POU protection property
	 */
	public static HashMap<PElem, POUProtectionProperty> getPOUsProtectionStatus(Project project) {
		
		HashMap<PElem, POUProtectionProperty> protectionPouMap = new HashMap<PElem, POUProtectionProperty>();
		AccessHalUtility util = AccessHalUtility.getInstance();
		AstController astCtrler = util.getASTController(project);
		
		//Obtain all user POU list from project
		AvailableDataTypesGetter dtGetter = new AvailableDataTypesGetter(astCtrler);
		Collection<String> allProjectPous = dtGetter.getAllUserProgAndFbAndFunc();
		
		PElem elemNode;
		ProgramImpl pouToCheck;
		NamedPouGetter pouGetter = new NamedPouGetter();
		for (String pouName : allProjectPous) {
			pouGetter.reset();
			pouGetter.setNameToLookFor(pouName);
			astCtrler.getAstRoot().apply(pouGetter);
			elemNode = pouGetter.getNamedPouAsElem();
			pouToCheck = getPOU(project, pouName);
			// A POU is entered only when it is found both in the AST and in the given project's
			// model, and only when it has a protection property.
			if (elemNode != null && pouToCheck != null) {				
				if (pouToCheck.getPouProtectionProperty() != null) {
					protectionPouMap.put(elemNode, pouToCheck.getPouProtectionProperty());					
				}
			}
		}	
		return protectionPouMap;
	}
	/**
	 * Return list of POUs from project
	 * 
	 * @param project Project container
	 * @return List of POUs from the project
	 */
	public static List<POU> getPOUsFromProject(Project project) {

		List<POU> pous = new ArrayList<POU>();

		// Programs in nested folders at any depth are included, not just direct children.
		pous.addAll(getAllChildrenFromParent(project, ProgramImpl.class));

		return pous;
	}
	
	/**
	 * Return list of DataTypes from project
	 * 
	 * @param project Project container
	 * @return List of data types from the project
	 */
	
	public static List<POU> getDataTypesFromProject(Project project) {

		List<POU> typeDefinitions = new ArrayList<POU>();

		typeDefinitions.addAll(getAllChildrenFromParent(project,TypeDefinitionsImpl.class));

		return typeDefinitions;
	}
	
	/**
	 * This covers all nested descendants of the given class, not only direct children.
	 */
	public static ArrayList getAllChildrenFromParent(PBaseObject parent, Class clazz) {
		return parent.getAllNestedChildren(clazz);
	}
	/**
	 * Returns the hierarchyPath for an object from the corresponding Project File. 
	 * This should be used when the path is being displayed to a user.
	 * Has to be traversed upwards from object to project because needs 
	 * to call IProjectManager.
	 * 
	 * @param object Project object (POU,PFO,...)
	 * @return The hierarchyPath for a PBaseObject as a String
	 */
	
	public static String getHierarchyPathForDisplay(PObject object)
	{
		// The path runs from the project name down to the object's parent. The object's own name
		// is not part of it. For example, an object in folder F of project P gives "/P/F".
		EObject parentObj = object.getParent();
		
		//OBJECT is at Project level
		if (parentObj != null && parentObj instanceof Project)
		{
			Project project = (Project) parentObj;
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
			return "/" + pasProject.getName();
		}
		
		// not yet to the Project object, continue to the parent of the object
		if(parentObj != null && parentObj instanceof PObject )
		{
			return getHierarchyPathForDisplay((PObject)parentObj) + "/" + ((PObject)parentObj).getName();
		}
		
		return "";
	}
	
	
	/**
	 * Returns the hierarchyPath for an object from the corresponding Project File. 
	 * This should be used when the path is being compared. 
	 * 
	 * @param object An object that has been hierarchyPath variable available
	 * @return The hierarchyPath for a PObject as a String
	 */
	
	public static String getHierarchyPathForInternal(PObject object)
	{		
		return object.getHierarchyPath();
	}
	
	
	/**
	 *  Returns the folder corresponding to the given name from container. This method only look at the first child<br>
	 *  
	 *  
	 *  e.g.
	 *  <li>resource-upload</li>
	 *  <ul>
	 *  <li>folder-1</li>
	 *  </ul>
	 *  <p>
	 *  <p>
	 *  <p>
	 *  In this case, the following method return value will be<br>
	 *  <ul>
	 *  <li>getFolderByTheNameOf(resource-upload, folder-1)</li>
	 *  </ul>
	 *  
	 *  return the folder-1
	 *  
	 *  <pre>
	 *  <ul>
	 *  <li>getFolderByTheNameOf(resource-upload, folder-2)</li>
	 *  </ul>
	 *  return null
	 *  </pre>
	 */
	public static POUContainerFolder getFolderByTheNameOf(PBaseObject container,String name){
		// Only direct children are examined. The first folder whose name matches
		// case-insensitively is returned.
		List<PBaseObject> allChildren = container.getChildren();
		for (PBaseObject child : allChildren) {
			if(child instanceof POUContainerFolder){
				POUContainerFolder folder = (POUContainerFolder)child;
				if(folder.getName().equalsIgnoreCase(name)){
					return folder;
				}
			}
		}
		
		return null;
	}
	
	public static List<POUContainer> getAllPOUContainersIn(Project project) {
		Assert.isNotNull(project);

		List<POUContainer> result = new ArrayList<POUContainer>();
		// If there is no root container, the result is an empty list.
		POUContainer rootContainer = getPOUContainer(project);
		if (rootContainer != null) {
			// The root container always comes first, followed by every POUContainer nested below
			// it at any depth, in eAllContents traversal order.
			result.add(rootContainer);

			TreeIterator<EObject> iterator = rootContainer.eAllContents();
			while (iterator.hasNext()) {
				EObject projectObject = iterator.next();
				if (ProgPackage.eINSTANCE.getPOUContainer().isInstance(
						projectObject)) {
					result.add((POUContainer) projectObject);
				}
			}

			return result;
		}

		return result;
	}
	
	public static TypeDefinitions getTypeDefinitionByName(String pouName) {
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		Project project = pManager.getActiveProject();
		return getTypeDefinitionByName(project, pouName);
	}
	
	public static TypeDefinitions getTypeDefinitionByName(Project project, String pouName) {
		
		List<PBaseObject> pouList = getAllChildrenFromParent(project, TypeDefinitionsImpl.class);
		Iterator<PBaseObject> pouIter = pouList.iterator();
		TypeDefinitionsImpl pou = null;
		while (pouIter.hasNext()) {
			pou = (TypeDefinitionsImpl) pouIter.next();
			// The name matches case-insensitively and the first match is returned. Null means no
			// type definition has that name.
			if (pou.getName().equalsIgnoreCase(pouName)) {
				return pou;
			}
		}
		
		return null;
	}
	

	/**
	 * @return the POU, global variables or type of the given project with the given ID, or null
	 */
	public static POU getPOUByID(Project project, String id) {
		return getPOUOrGlobalOrTypeFromID(project, id);
	}

	/**
	 * @return the POU or type of the given project with the given name, or null
	 */
	public static Program getPOUByName(Project project, String name) {
		return getPOUOrTypeFromName(project, name);
	}

	/**
	 * @return the POU or type of the active project with the given name, or null
	 */
	public static Program getPOUByName(String name) {
		return getPOUOrTypeFromName(name);
	}

	/**
	 * @return the POU (or global variables, or type) of the given project whose source holds the
	 *         given AST node, or null
	 */
	public static POU getPOUfromNode(Project project, com.dravera.pas.hal.iec1131parsers.node.TextNode node) {
		PElem elem = Utilities.getContainingElem(node);
		return elem == null ? null : getPOUByID(project, elem.getId());
	}
}
