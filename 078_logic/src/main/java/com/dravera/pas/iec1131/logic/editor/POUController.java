package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.iec1131.logic.IEC1131SplitUtils;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ICMController;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.logic.navigate.HalDependentPOUsUtils;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.LibraryInfo;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.prefs.TaskPreferencesInitializer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.platform.deployment.model.TaskType;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.IDocument;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Helper class for creating, finding and saving POUs, type definitions and their containers
 * with the predefined templates.
 *
 */
public class POUController {
	private static Logger logger=null;
	
	/**
	 * Creates a POU container with the given name and comment.
	 * @param folderName name of the folder to be created.
	 * @param parent the parent object (not used).
	 * @param comment the comment of the POUContainer.
	 * @return the newly created <code>POUContainer</code>
	 */
	public static POUContainer createPOUContainer(String folderName,
			PBaseObject parent,String comment) {
		POUContainer folder = ProgFactory.eINSTANCE.createPOUContainer();
		updateContainerProperties(folder, folderName, parent, comment);
		return folder;
	}
	
	/**
	 * Creates a Type Definitions container with the given name and comment.
	 * @param folderName name of the folder to be created.
	 * @param parent the parent object (not used).
	 * @param comment the comment of the TypeContainer.
	 * @return the newly created <code>TypeContainer</code>
	 */
	public static TypeContainer createTypeContainer(String folderName,
			PBaseObject parent,String comment) {
		TypeContainer folder = ProgFactory.eINSTANCE.createTypeContainer();
		updateContainerProperties(folder, folderName, parent, comment);
		return folder;
	}

	/**
	 * The creation and modification dates share one Date, so a new container starts with equal
	 * timestamps. The author comes from the user.name system property.
	 */
	private static void updateContainerProperties(IEC1131Container folder, String folderName, PBaseObject parent, String comment) {
		folder.setName(folderName);
		folder.setComment(comment);
		Date applicationCreationDate=new Date(); 
		folder.setCreationDate(applicationCreationDate);
		folder.setLastModificationDate(applicationCreationDate);
		folder.setAuthor(System.getProperty("user.name"));
		
	}
	
	/**
	 * Returns the LibraryInfo of the given project if exactly one exists,
	 * otherwise creates a new one that is not loaded.
	 * @param parent the project to search in.
	 * @return the existing or newly created <code>LibraryInfo</code>
	 */
	public static LibraryInfo createLibraryInfo(Project parent) {
		// The existing LibraryInfo is reused only when exactly one is found. For none or several,
		// a new, unloaded LibraryInfo is returned, and it is not added to the project.
		ArrayList array = parent.getAllChildren(LibraryInfo.class);
		
		if (array.size()==1) return (LibraryInfo) array.get(0);
		
		LibraryInfo info = ProgFactory.eINSTANCE.createLibraryInfo();
		info.setLibraryLoaded(false);

		return info;
	}
	
	/**
	 * Attempts to find a <code>POUContainer</code> among the children of the active project.
	 * @return the first POUContainer object present, or null if none is present.
	 */
	public static POUContainer findPOUContainer() {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		
		Project model = project.getModel();
		// Only direct children of the active project are searched, and the first POUContainer in
		// child order wins. This requires an active project.
		for(Iterator iterator = model.getChildren().iterator(); iterator.hasNext();) {
		    PBaseObject child = (PBaseObject) iterator.next();
		    if (child instanceof POUContainer)
		    	return (POUContainer) child;
		}
		
		return null;
	}
	
	/**
	 * Attempts to find a <code>TypeContainer</code> among the children of the active project.
	 * @return the first TypeContainer object present, or null if none is present.
	 */
	public static TypeContainer findTypeContainer() {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		
		Project model = project.getModel();
		// Only direct children of the active project are searched, and the first TypeContainer in
		// child order wins.
		for(Iterator iterator = model.getChildren().iterator(); iterator.hasNext();) {
		    PBaseObject child = (PBaseObject) iterator.next();
		    if (child instanceof TypeContainer)
		    	return (TypeContainer) child;
		}
		
		return null;
	}

	
	/**
	 * This finds a POU by a given name.
	 * @param name the name of the POU to be found.
	 * @return the object if a POU with the given name exists in the TED, otherwise null.
	 */
	public static POU findPOU(String name) {
		// The whole content tree of the active project is searched, not only direct children. The
		// name match is case sensitive, unlike findPOUContainerFolder.
		TreeIterator iterator = PlatformLogicPlugin.getProjectManager().getActiveProject().eAllContents();
		
		while (iterator.hasNext()) {
			Object object = iterator.next();
			// This assumes every POU in the tree has a non-null name.
			if ((object instanceof POU) &&
			   ((POU)object).getName().equals(name))
				return (POU) object;
		}
		
		return null;
	}
	
	/**
	 * Attempts to find a <code>POUContainerFolder</code> among the children of the active project
	 * whose name matches the given name, ignoring case.
	 * 
	 * @param folderName The name of the folder to find.
	 * @return the first matching <code>POUContainerFolder</code> if found, otherwise NULL.
	 */
	public static POUContainerFolder findPOUContainerFolder(String folderName) {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        
        Project model = project.getModel();
		for(Iterator iterator = model.getChildren().iterator(); iterator.hasNext();) {
			PBaseObject child = (PBaseObject) iterator.next();
		    if (child instanceof POUContainerFolder) {
		    	POUContainerFolder folder = (POUContainerFolder) child;
		    	// The folder name is matched ignoring case, so "Main" also finds a folder named
		    	// "MAIN". Only direct children of the project are searched.
		    	if ((folder.getName()).equalsIgnoreCase(folderName))
		    	return folder;
		    }
        }
        
        return null;
	}
	
	/**
	 * This refreshes the navigation tree if it is present. All the entries of the tree will be reloaded.
	 */
	public static void refreshNavTree() {
		// The workbench check lets headless callers use this method. When the navigator view is
		// not open, findView returns null, so nothing is refreshed.
		if (PlatformUI.isWorkbenchRunning()) {
			IWorkbench workbench = PlatformUI.getWorkbench();
			IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
			if (null != workbenchWindow && workbenchWindow.getActivePage() != null) {
			    IViewPart v = workbenchWindow.getActivePage().findView(ProjectViewManager.ID);
				CommonNavigator commonNavigator = (CommonNavigator)v;
				if (null != commonNavigator) {
					CommonViewer vw = commonNavigator.getCommonViewer();
					vw.refresh();
				}
			}
		}
	}
	
	/**
	 * Creates a POU folder with the given attributes.
	 * @param folderName the name of the folder to be created.
	 * @param parent the object that will contain it.
	 * @param comment the comment to be added.
	 * @return the newly created POUContainerFolder.
	 */
	public static POUContainerFolder createPOUContainerFolder(String folderName, PBaseObject parent, String comment) {
		
		Date applicationCreationDate=new Date();
		POUContainerFolder targetFolder = ProgFactory.eINSTANCE.createPOUContainerFolder();
		
		targetFolder.setName(folderName);
		targetFolder.setComment(comment);
		targetFolder.setCreationDate(applicationCreationDate);
		targetFolder.setLastModificationDate(applicationCreationDate);
		targetFolder.setAuthor(System.getProperty("user.name"));
			
		IPasProject pasProject=PlatformLogicPlugin.getProjectManager().getPasProject(parent);
		// Unlike POU and type containers, a folder is attached to its parent here and gets its own
		// resource.
		IEC1131SplitUtils.createAndInitialiseContained(pasProject, parent, targetFolder, true, "poufolderxmi");
		return targetFolder;	
	}
	
	/**
	 * Creates a <code>POU</code> program with the given name and language.
	 * @param name The name of the POU program to be created.
	 * @param language the language the POU program is written in.
	 * @return the newly created POU object.
	 */
	public static Program createPOU(String name, POULanguage language) {
		Program program = ProgFactory.eINSTANCE.createProgram();
		program.setName(name);
		program.setLanguage(language);
		return program;
	}
	
	/**
	 * Create a <code>TaskDef</code> for the provided POU, and then return the 
	 * object.
	 * @param pou The POU program to create the task for.
	 * @return a Task definition for the POU provided. 
	 */
	public static TaskDef createPOUTask(Program pou) {
		// The interval preference is stored as an int but is set on the task as text, for both the
		// text value and the user interval value.
		String defaultValue = String.valueOf(PlatformUI.getPreferenceStore().getInt(TaskPreferencesInitializer.TASK_INTERVAL_PREF_NAME));
		TaskDef task = DeploymentFactory.eINSTANCE.createTaskDef();
		
		// set the task name to be the pou name + "Task"
		task.setExecutionName(pou.getName() + "Task");
		// The task name is the POU name followed by "Task". For example, a POU named Main gets the
		// task MainTask.
		task.setTaskType(TaskType.INTERVAL.getValue());
		task.setTextValue(defaultValue);
		task.setUsersIntervalValue(defaultValue);
		// A preference value of 0 counts as unset, and priority 4 is used then. Any non-zero
		// stored value is used as it is.
		int defaultPriority=PlatformUI.getPreferenceStore().getInt("taskPriority")==0?4:PlatformUI.getPreferenceStore().getInt("taskPriority");
		task.setPriority(defaultPriority);
		String defaultTypeName=PlatformUI.getPreferenceStore().getString("taskType");
		
		// Spaces in the preference value become underscores before the enum lookup, so "a b" is
		// looked up as "a_b". An unknown or empty name falls back to INTERVAL.
		TaskType type=TaskType.getByName(defaultTypeName.replace(" ", "_"));
		if(type!=null)
			task.setTaskType(type.getValue());
		else
			task.setTaskType(TaskType.INTERVAL.getValue());
		
		return task;
	}
	
	/**
     * Create a default POUProperty with the given protection status and initially
     * no 'protected by' nor 'crc'. Once complete this property will be set on the
     * given <code>POUProgram</code> object.
     * @param pou the POU program to set the property on.
     * @param status the POU protection status.
     */
	public static void createPOUProtectionProperty(Program pou, ProtectionStatus status) {
		// The protection property starts with empty protectedBy and CRC strings and no protection
		// date.
		POUProtectionProperty property = SystementitiesFactory.eINSTANCE.createPOUProtectionProperty();
		property.setProtectedBy("");
		property.setCrcNumber("");
		property.setProtectionStatus(status);
		IEC1131TEDUtils.setProtectionStatusOnPOU(pou, property);
	}
	
	
	/**
	 * Creates a POUProtectionProperty from the parameters that are passed.
	 * @param protectedBy the name of who protected the pou.
	 * @param CrcNumber the calculated CRC number 
	 * @param protectedOnDate the date/time the pou was protected.
	 * @param status the protected status of the pou.
	 */
	public static void createPOUProtectionProperty(Program pou, String protectedBy, String CrcNumber, Date protectedOnDate, ProtectionStatus status) {
		// The protection date is stored as given and may be null.
		POUProtectionProperty property = SystementitiesFactory.eINSTANCE.createPOUProtectionProperty();
		property.setProtectedOnDate(protectedOnDate);
		property.setProtectedBy(protectedBy);
		property.setCrcNumber(CrcNumber);
		property.setProtectionStatus(status);
		IEC1131TEDUtils.setProtectionStatusOnPOU(pou, property);
	}
	
	/**
	 * The logger is created on first use and reused afterwards.
	 */
	public static Logger getLogger() {
		if(logger==null)
			logger=PlatformCorePlugin.getLogger(POUController.class);
		return logger;
	}
	
	/**
	 * Creates a function block object with the given FB name and language. The function block
	 * object is added below the first POUContainer of the active project.
	 * 
	 * NOTE: If a specific container is required, then the overloaded method that requires
	 * the <code>POUContainer</code> should be used.
	 * 
	 * @param name the name of the function block.
	 * @param language The language the function block is written in.
	 * @param comment the comment of the function block.
	 * @return the newly created <code>POU</code> object.
	 */
	public static POU createFunctionBlockPOU(String name, POULanguage language,String comment) {
    	String type = ProgramType.FUNCTION_BLOCK_LITERAL.getName();
		return newPOU(name, language, type, "",comment);
	}
	
	/**
     * Creates a function block object with the given FB name and language. The function block
     * object is added below the given <code>POUContainer</code>.
     * 
	 * @param fbParent the parent of the function block (POUContainer). 
	 * @param name the name of the function block.
	 * @param language The language the function block is written in.
	 * @param comment the comment of the function block.
	 * @return the newly created <code>POU</code> object.
     */
	public static POU createFunctionBlockPOU(POUContainer fbParent, String name, POULanguage language,String comment) {
    	String type = ProgramType.FUNCTION_BLOCK_LITERAL.getName();
		return newPOU(fbParent, name, language, type, "",comment);
	}
	
	/**
     * Creates a function object with the given function name, language and return type. The function object is 
     * added below the first POUContainer of the active project.
     * 
	 * NOTE: If a specific container is required, then the overloaded method that requires
	 * the <code>POUContainer</code> should be used.
     * 
	 * @param name the name of the function object
	 * @param language the language the function object is written in.
	 * @param returnType return type of the function.
	 * @param comment the comment of the function.
	 * @return the newly created function object.
	 */
	public static POU createFunctionPOU(String name, POULanguage language, String returnType,String comment) {
		String type = ProgramType.FUNCTION_LITERAL.getName();
		POU pou = newPOU(name, language, type, returnType,comment);
	
		return pou;
	}
	
	/**
     * Creates a function object with the given function name, language and return type. The function object is 
     * added to the given <code>POUContainer</code> object.
     * 
	 * @param fbParent the POU container parent to add the function object to.
	 * @param name the name of the function object
	 * @param language the language the function object is written in.
	 * @param returnType return type of the function.
	 * @param comment the comment of the function.
	 * @return the newly created function object.
	 */
	public static POU createFunctionPOU(POUContainer fbParent, String name, POULanguage language, String returnType,String comment) {
		String type = ProgramType.FUNCTION_LITERAL.getName();
		POU pou = newPOU(fbParent, name, language, type, returnType,comment);
		
		return pou;
	}
	
	/**
     * Creates a program object with the given program name and language. The program object is 
     * added below the first POUContainer of the active project.
     * 
	 * NOTE: If a specific container is required, then the overloaded method that requires
	 * the <code>POUContainer</code> should be used.
     * @param name The name of the program to be created.
     * @param language the <code>POULanguage</code> of the program to be created
     * @param comment the comment of the POU
     * @return the newly created <code>POU</code> program object.
	 */
	public static POU createProgramPOU(String name, POULanguage language,String comment) {
		String type = ProgramType.PROGRAM_LITERAL.getName();
		return newPOU(name, language, type, "",comment);
	}
	
	/**
     * Creates a program object with the given program name and language. The program object is 
     * added below the given <code>POUContainer</code>.
	 * @param pouContainer the parent to add the program to.
     * @param name The name of the program to be created.
     * @param language the <code>POULanguage</code> of the program to be created
	 * @param comment the comment of the POU
     * @return the newly created <code>POU</code> program object.
	 */
	public static POU createProgramPOU(POUContainer pouContainer, String name, POULanguage language,String comment) {
		String type = ProgramType.PROGRAM_LITERAL.getName();
		return newPOU(pouContainer, name, language, type, "",comment);
	}
	
	/**
	 * Saves a new POU file below the first POU container of the active project with the given attributes.
	 * @param name the name of the POU program.
	 * @param language the language the POU program is written.
	 * @param pouType the type of POU program to be created (function, function block, program).
	 * @param returnType the function return type.
	 * @param comment the program comment
	 * @return the newly create POU program
	 */
	public static POU newPOU(String name, POULanguage language, String pouType, String returnType, String comment) {
		// findPOUContainer returns null when the project has no POU container, and that null is
		// passed on as the parent.
		POUContainer folder = findPOUContainer();
		return newPOU(folder, name, language, pouType, returnType,comment);
	}
		
	/**
	 * Saves a new POU file below the given POU container with the given attributes.
	 * @param applicationFolder the POU container to save the POU below.
	 * @param name the name of the POU program.
	 * @param language the language the POU program is written.
	 * @param pouType the type of POU program to be created (function, function block, program).
	 * @param returnType the function return type.
	 * @param comment the program comment
	 * @return the newly create POU program
	 */
	public static POU newPOU(POUContainer applicationFolder, String name,
			POULanguage language, String pouType, String returnType, String comment) {
		// new pou file content
		NewPOUFile newFile = new NewPOUFile();
		StringBuffer varContents = newFile.setInitialContentsVariable(name, pouType, returnType);
		
		StringBuffer source = null;
		// The language is compared by name ignoring case. LD gets ladder initial content, and
		// every other language gets text source content based on the POU type.
		if (language.getName().equalsIgnoreCase("LD")) {
			source = newFile.setInitialContentsLD();
		} else {
			source = newFile.setInitialContentsSource(pouType);
		}
		
		return newPOU(applicationFolder, name, language, pouType, comment, varContents.toString(), source.toString());
	}

	/**
     * Creates a POU program with the given definition and attributes.
     * 
	 * @param applicationFolder the container to save the POU program below.
	 * @param name the name of the POU program.
	 * @param language the language the POU program is written in.
	 * @param pouType the type of POU (function,function block, program).
	 * @param commentText the operation comment
	 * @param varSection the initial contents of the variable section.
	 * @param codeSection the initial contents of the code section.
	 * @param protectedBy the protection of the pou.
	 * @param CrcNumber The calculated CRC value.
	 * @param protectedOnDate the date/time the pou was protected.
	 * @param protectionStatus the protection status of the pou.
	 * @return the newly create POU program.
	 */
	public static POU newPOU(POUContainer applicationFolder, String name, POULanguage language, String pouType, String commentText,
			String varSection, String codeSection, String protectedBy, String CrcNumber, Date protectedOnDate, ProtectionStatus protectionStatus) {
		
		// The six certify arguments are null, so no certify property is created.
		return newPOU(applicationFolder, name, language, pouType, commentText, varSection, codeSection, protectedBy, CrcNumber, protectedOnDate, protectionStatus, null, null, null, null, null, null);
	}

	/**
     * Creates a POU program with the given definition and attributes.
     * 
	 * @param applicationFolder the container to save the POU program below.
	 * @param name the name of the POU program.
	 * @param language the language the POU program is written in.
	 * @param pouType the type of POU (function,function block, program).
	 * @param comment the operation comment
	 * @param varSection the initial contents of the variable section.
	 * @param codeSection the initial contents of the code section.
	 * @param protectedBy the protection of the pou.
	 * @param CrcNumber The calculated CRC value.
	 * @param protectedOnDate the date/time the pou was protected.
	 * @param protectionStatus the protection status of the pou.
	 * @param certifiedBy the identified certifying user
	 * @param certifiedOnDate the date/time the verification was performed
	 * @param certifyNumber the certificate id for the certification
	 * @param company the company name the certifying user belongs to
	 * @param authority the name of the certification authority
	 * @param justification the justification for the certification
	 * @return the newly create POU program.
	 */
	public static POU newPOU(POUContainer applicationFolder, String name, POULanguage language, String pouType, String comment,
			String varSection, String codeSection, String protectedBy, String CrcNumber, Date protectedOnDate,
			ProtectionStatus protectionStatus, String certifiedBy, Date certifiedOnDate, String certifyNumber,
			String company, String authority, String justification) {
		
		Program pou = createPOU(name, language);
		pou.setType(ProgramType.getByName(pouType));
		pou.setCreationDate(new Date(System.currentTimeMillis()));
		pou.setLastModificationDate(new Date(System.currentTimeMillis()));
		pou.setComment(comment);
		pou.setAuthor(System.getProperty("user.name"));
		
		// The ICM info is set up before the resource is created, so it is part of the first save.
		IEC1131TEDUtils.setUpICMInfoPOU(pou);
		
		if (ProgramType.getByName(pouType).equals(ProgramType.PROGRAM_LITERAL)) {
			// Only programs get a task definition. Functions and function blocks get none.
			pou.setTaskDef(createPOUTask(pou));
		}
		
		// create the initial properties
		createPOUProtectionProperty(pou,protectedBy==null?"":protectedBy,"",protectedOnDate,protectionStatus);
		createCertifyProperty(pou, certifiedBy, certifiedOnDate, certifyNumber, company, authority, justification);
		
		// Create the POU resource
		IPasProject pasProject=PlatformLogicPlugin.getProjectManager().getPasProject(applicationFolder);
		// The POU resource must exist before the writes below, because they write into it. The
		// protection and certify properties are set first so they are part of the resource from
		// the start.
		IEC1131SplitUtils.createAndInitialiseContained(pasProject, applicationFolder, pou, true, "pouxmi");
		// write to it
		SourceFileUtils.writeToFile(pou, EditorSections.VAR_SECTION, varSection);
		// Ladder code goes through the restore path. Every other language writes the code section
		// as plain text.
		if (pou.getLanguage() == POULanguage.LD)
			SourceFileUtils.writeToFileForLadderRestore(pou, EditorSections.CODE_SECTION, codeSection);
		else
			SourceFileUtils.writeToFile(pou, EditorSections.CODE_SECTION, codeSection);
		// transfer the content of the file to the POU object once file written.
		ArrayList<POU> pouList=new ArrayList<POU>(1);
		pouList.add(pou);
		
		// The sync runs after both sections are written, so the POU object takes its content from
		// the files just created. Moving it above the writes would sync empty sections.
		SyncManager.getInstance().updateWithAllClosedPOUs(pou.getProject(), pouList);
		
		// Only programs and function blocks are synced with the aspect model. Functions skip this
		// block. Existing instances are updated only for function blocks, after the new POU is
		// synced.
		if (pouType.equalsIgnoreCase(ProgramType.PROGRAM_LITERAL.getLiteral()) 
				|| pouType.equalsIgnoreCase(ProgramType.FUNCTION_BLOCK_LITERAL.getLiteral())) {
			
			ArrayList<IMInterface> editorICMObjects = new ArrayList<IMInterface>();
			editorICMObjects.add(pou);
			IAMServicesController controller = IAMServicesControllerImpl.getInstance(pou);
			controller.sync(editorICMObjects, 4, pou.getId());
			
			// if a function block is created, update the instances of this function block
			if (pouType.equalsIgnoreCase(ProgramType.FUNCTION_BLOCK_LITERAL.getLiteral()))
				LogicUtils.updateInstancesOfFB(pou,true);
		}
		
		// save the resource of the pou
		PlatformLogicPlugin.getProjectManager().saveResourceOf(pou);
		
		// calculate and update the crc value.
		IEC1131TEDUtils.PouCrc crcValues = CRCUtils.calculateCRC(pou);
		IEC1131TEDUtils.updateProtectionStatusOnPOU(pou.getPouProtectionProperty(), protectionStatus, crcValues, protectedOnDate);
		
		LogicUtils.updateSafetyTypeForPOU(pou);
		// save the resource of the pou
		PlatformLogicPlugin.getProjectManager().saveResourceOf(pou);
		
		refreshNavTree();
		return pou;
	}

	/**
	 * Create the Certify property on the POU. No Certify property will be created unless all the required fields are set.
	 * @param pou the <code>Program</code> to set the certify property on.
	 * @param certifiedBy the identified certifying user
	 * @param certifiedOnDate the date/time the verification was performed
	 * @param certifyNumber the certificate id for the certification
	 * @param company the company name the certifying user belongs to
	 * @param authority the name of the certification authority
	 * @param justification the justification for the certification
	 */
	private static void createCertifyProperty(Program pou, String certifiedBy, Date certifiedOnDate, String certifyNumber, String company, String authority, String justification) {

		// only create it if ALL are set.
		if (certifiedBy != null &&
			certifiedOnDate != null &&
			certifyNumber != null &&
			company != null &&
			authority != null &&
			justification != null) {
			
			CertifyProperty property = ProgFactory.eINSTANCE.createCertifyProperty();
			property.setCertifiedBy(certifiedBy);
			property.setDateOfCertification(certifiedOnDate);
			property.setCertificateNumber(certifyNumber);
			// The company and authority values go to separate fields.
			property.setCertifyAuthority(authority);
			property.setCompanyName(company);
			property.setJustification(justification);
			
			IEC1131TEDUtils.setCertifyPropertyOnPOU(pou, property);
		}
			
	}

	/**
     * Creates a POU program with the given definition and attributes and no protection.
     * 
	 * @param applicationFolder the container to save the POU program below.
	 * @param name the name of the POU program.
	 * @param language the language the POU program is written in.
	 * @param pouType the type of POU (function,function block, program).
	 * @param commentText the operation comment
	 * @param varSection the initial contents of the variable section.
	 * @param codeSection the initial contents of the code section.
	 * @return the newly create POU program.
	 */
	public static POU newPOU(POUContainer applicationFolder, String name, POULanguage language, String pouType, String commentText,
			String varSection, String codeSection) {
		// This creates an unprotected POU with no certify property. All protection fields except
		// the status are null.
		return newPOU(applicationFolder, name, language, pouType, commentText, varSection, codeSection, null, null, null, ProtectionStatus.NONE);
	}
	
	public static void savePOU(ASourceEditor editor, IEditorInput input, String text) {
		savePOU(editor, input, text, true);
	}
	
	/**
	 * Performs a save of the given POU. Will save source and variable section of POU depending on
	 * which section is requested.
	 * 
	 * @param editor the editor that the save action has been requested from.
	 * @param input the <code>IEditorInput</code> of the POU to save.
	 * @param text the text to save (as a String).
	 * @param updateProject whether the project properties should be updated
	 */
	public static void savePOU(ASourceEditor editor, IEditorInput input, String text, boolean updateProject) {
		POUEditorInput myInput = (POUEditorInput) input;
		
		// Any failure is logged and rethrown unchecked. If the write throws, updateSavedProperties
		// is also skipped.
		try {
			// Only the variable section of a Program gets the powerflow check and the name
			// shortening. Every other section is written unchanged.
			if ((myInput.getPOU() instanceof Program) &&
				(myInput.getType().equals(EditorSections.VAR_SECTION.toString()))) {
				
				Program program = (Program) myInput.getPOU();
				if (program.getLanguage().equals(POULanguage.IL) || program.getLanguage().equals(POULanguage.ST)) {
					// check powerflow state
					if (! performPowerflow(program) ){ 
						String errors = NLS.bind(ResourceMessages.POU_TOO_LARGE_TO_POWERFLOW, program.getName());
						MessageDialog errorDialog= new MessageDialog(
								Display.getCurrent().getActiveShell(), 
								"PAS4000", 
								null, errors, MessageDialog.WARNING, new String[]{IDialogConstants.OK_LABEL}, 0);
						errorDialog.open();
					}
				}
				
				// check pou name length
				String pouName = HALNavigation.getNameFromHal(myInput.getPOU());
				// A name longer than 256 characters is cut to its first 256. Every occurrence in
				// the text is replaced. For example, a 300-character name becomes its first 256
				// characters wherever it appears.
				if (null != pouName && pouName.length() > 256) {
					String shortPouName = pouName.substring(0, 256);
					text = text.replace(pouName, shortPouName);
				}
				
				// transfer the contents from the variable window
				// to the editor file
				SourceFileUtils.writeToFile(myInput.getFile(), text);
			} else {
				SourceFileUtils.writeToFile(myInput.getFile(), text);
			}
			
			if (updateProject) {
				// update the saved properties on the pou
				updateSavedProperties(myInput);
			}
			
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Checks to see if the given POU should have powerflow information added to
	 * it's saved code section or not. If the number of lines in the POU code section
	 * is greater than 1400, powerflow information should not be added and false is returned.
	 * @param pou the POU you wish to add powerflow to (or not)
	 * @return boolean true, if powerflow information should be added, false if it shouldn't.
	 */
	public static boolean performPowerflow(POU pou) {
		boolean performPowerflow = true;
		
		IDocument document = SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.CODE_SECTION);
		
		// The limit is strictly greater than 1400. A code section of exactly 1400 lines still gets
		// powerflow, and one of 1401 does not.
		if (document.getNumberOfLines() > 1400) {
			performPowerflow = false;
		}

		return performPowerflow;
	
	}
	
	/**
	 * Updates the saved properties of the program: calculates the CRC value, updates
	 * the protection status, sets the last modification date and saves the resource.
	 * 
	 * @param myProgram the <code>Program</code> to update
	 */
	public static void updateSavedProperties(Program myProgram) {
		
		IEC1131TEDUtils.PouCrc crcValues = CRCUtils.calculateCRC(myProgram);
		// The CRC is recomputed while the current protection status and protection date are kept.
		// This assumes the program already has a protection property.
		IEC1131TEDUtils.updateProtectionStatusOnPOU(myProgram.getPouProtectionProperty(), myProgram.getPouProtectionProperty().getProtectionStatus(), crcValues, myProgram.getPouProtectionProperty().getProtectedOnDate());
    	
		// Only the time for setting the modification date and saving is logged, not the CRC step
		// above.
		long total=System.currentTimeMillis();
		IEC1131TEDUtils.setLastModificationDate(myProgram);
		PlatformLogicPlugin.getProjectManager().saveResourceOf(myProgram);
		getLogger().info("================================== Save POU-Program file:" + (System.currentTimeMillis()-total));
	}
	
	/**
	 * Updates the saved properties of the POU stored in the given input. For programs the
	 * CRC value is calculated as well; for all POUs the last modification date is set and
	 * the resource is saved.
	 * 
	 * @param myInput the <code>POUEditorInput</code> that stores POU to update
	 */
	public static void updateSavedProperties(POUEditorInput myInput) {
		// Programs also get a fresh CRC. Any other POU only gets a new modification date and a
		// save. A null POU is skipped silently.
		if (myInput.getPOU() instanceof Program) {
			Program myProgram = (Program) myInput.getPOU();
			updateSavedProperties(myProgram);
		} else {
			long total=System.currentTimeMillis();
			POU myPOU = myInput.getPOU();
			if (myPOU != null) {
				IEC1131TEDUtils.setLastModificationDate(myPOU);
				PlatformLogicPlugin.getProjectManager().saveResourceOf(myPOU);
				getLogger().info("================================== Save POU file:" + (System.currentTimeMillis()-total));
			}
		}
	}
	
	/**
	 * Saves the POU to a resource within the workspace.
	 * 
	 * @param pou the POU to save.
	 * @param variable the variable section to save.
	 * @param source the source to save.
	 */
	public static void savePOU(Program pou, String variable, String source) {
		setProgramResource(pou, variable, source);
	}
	
	/**
	 * Saves the Global Variables to a resource within the workspace.
	 * 
	 * @param globals the global variables container to save
	 * @param variable the variable section to save
	 */
	public static void saveGlobalVariables(GlobalVariables globals, String variable) {
		setProgramResource(globals, variable, null);
	}
	
	/**
	 * Sets the content of the program POU resource.
	 * 
	 * @param pou the POU to write below.
	 * @param variable the variable stream to write into the file.
	 * @param source the source stream to write in the file.
	 */
	public static void setProgramResource(POU pou, String variable, String source) {
		try {
			
			// TypeDefinitions is checked first and writes only the type section. Anything that is
			// neither TypeDefinitions nor Program is written as global variables, and the source
			// argument is ignored for it.
			if (pou instanceof TypeDefinitions) {
				// write the content to the Types section
				SourceFileUtils.writeToFile(pou, EditorSections.TYPE_SECTION, variable);
			} else if (pou instanceof Program) {
				// write the content to the variable section
				SourceFileUtils.writeToFile(pou, EditorSections.VAR_SECTION, variable);
				// write the content to the source section
				SourceFileUtils.writeToFile(pou, EditorSections.CODE_SECTION, source);
			} else {
				// write the content to the Global Variable section
				SourceFileUtils.writeToFile(pou, EditorSections.GLOBAL_SECTION, variable);
			}
			
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
	}
	
		/**
	 * Sets the given author name on the given POU.
	 * 
	 * @param pouName Name of the POU for which the Author should be
	 * set.
	 * @throws Exception in case the POU cannot be found.
	 */
	public static void setPOUAuthor(String pouName, String author) throws Exception {
		// The lookup is by exact, case-sensitive name, and an unknown name throws.
		POU pou = findPOU(pouName);
		
		if (null == pou) {
			throw new Exception("POU with the specified name does not exist.");
		}
		setPOUAuthor(pou, author);
	}
	
	/**
	 * Sets the given author name on the given POU.
	 * 
	 * @param pou POU instance for which the Author should be set.
	 * @throws Exception 
	 */
	public static void setPOUAuthor(POU pou, final String author) throws Exception {
		if (null == pou) {
			throw new Exception("Null pointer is given instead of POU.");
		}
		
		TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		// The author is changed inside an operation on the workspace editing domain, because that
		// domain accepts model changes only inside a transaction. The operation cannot be undone.
		IUndoableOperation operation = new NoUndoEMFOperation(domain, "Set POU Author"){

					@Override
					protected IStatus doExecute(IProgressMonitor monitor,
							IAdaptable info) throws ExecutionException {
						pou.setAuthor(author);
						return Status.OK_STATUS;
					}
				};
				
		// If the operation fails, the error is logged and a generic Exception is thrown. The
		// modification date and save below run only after a successful change.
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			throw new Exception("An error has occured while executing EMF operation.");
		}
		
		// The modification date changes only after the author has been set successfully.
		IEC1131TEDUtils.setLastModificationDate(pou);
		PlatformLogicPlugin.getProjectManager().saveResourceOf(pou);
	}
	
	/**
	 * Sets the given comment name on the given POU.
	 * 
	 * @param pouName Name of the POU for which the comment should be
	 * set.
	 * @throws Exception in case the POU cannot be found.
	 */
	public static void setPOUComment(String pouName, String comment) throws Exception {
		// The lookup is by exact, case-sensitive name, and an unknown name throws.
		POU pou = findPOU(pouName);
		
		if (null == pou) {
			throw new Exception("POU with the specified name does not exist.");
		}
		setPOUComment(pou, comment);
	}
	
	/**
	 * Sets the given comment on the given POU.
	 * 
	 * @param pou POU instance for which the comment should be set.
	 * @throws Exception 
	 */
	public static void setPOUComment(POU pou, String comment) throws Exception {
		if (null == pou) {
			throw new Exception("Null pointer is given instead of POU.");
		}
		
		IEC1131TEDUtils.setPOUComment(pou, comment);;
		
		// The modification date is set and the resource saved only after the comment is set.
		IEC1131TEDUtils.setLastModificationDate(pou);
		PlatformLogicPlugin.getProjectManager().saveResourceOf(pou);
	}
	
	/**
	 * Returns POU properties as a Map object, which
	 * keys are as follows:
	 * CreationDate, LastModificationDate, Author,
	 * ProtectedBy, ProtectionState, DateProtected, CRC, HIERCRC
	 * 
	 * This ones should guarantee return value:
	 * CreationDate, LastModificationDate, Author, ProtectionState
	 * 
	 * Following are also returned - but their values are NULL or "" 
	 * if not set:
	 * ProtectedBy, DateProtected
	 * 
	 * CRC is calculated when not previously set.
	 * 
	 * @param pouName Name of the POU whose properties should be
	 * copied into the map.
	 * @return A map of properties of the given POU.
	 * @throws Exception in case the POU cannot be found.
	 */
	public static Map<String, Object> getPOUProperties(String pouName) throws Exception {
		// The lookup is by exact, case-sensitive name, and an unknown name throws.
		POU pou = findPOU(pouName);
		
		if (null == pou) {
			throw new Exception("POU with the specified name does not exist.");
		}
		return getPOUProperties(pou);
	}
	
	/**
	 * Returns POU properties as a Map object, which
	 * keys are as follows:
	 * CreationDate, LastModificationDate, Author,
	 * ProtectedBy, ProtectionState, DateProtected, CRC, HIERCRC
	 * 
	 * This ones should guarantee return value:
	 * CreationDate, LastModificationDate, Author, ProtectionState
	 * 
	 * Following are also returned - but their values are NULL or "" 
	 * if not set:
	 * ProtectedBy, DateProtected
	 * 
	 * CRC is calculated when not previously set.
	 * 
	 * @param pou POU instance whose properties should be copied into
	 * a map.
	 * @return A map of properties of the given POU.
	 * @throws Exception in case the given POU is null.
	 */
	public static Map<String, Object> getPOUProperties(POU pou) throws Exception {
		if (null == pou) {
			throw new Exception("Null pointer is given instead of POU.");
		}
		
		// CreationDate, LastModificationDate, Author and ProtectionState are always put in the
		// map. ProtectedBy and DateProtected may hold null or "".
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("CreationDate", pou.getCreationDate());
		properties.put("LastModificationDate", pou.getLastModificationDate());
		properties.put("Author", pou.getAuthor());
		
		// The POU must be a Program. Any other POU fails at this cast with a ClassCastException,
		// and its protection property must be non-null.
		Program program = (Program) pou;
		
		POUProtectionProperty protectProp = program.getPouProtectionProperty();
		// as the number setPOUProtection takes for its Type: 0 none, 1 READ, 2 WRITE, 3 certified
		properties.put("ProtectionState", protectProp.getProtectionStatus().getValue());
		properties.put("ProtectedBy", protectProp.getProtectedBy());
		properties.put("DateProtected", protectProp.getProtectedDate());
		
		// When no CRC has been stored, it is computed here for the map only and is not saved on
		// the POU.
		if (! protectProp.isCrcSet()) {
			// calculate the CRC
			IEC1131TEDUtils.PouCrc crc = CRCUtils.calculateCRC(program);
			properties.put("CRC", crc.getCodeCrc());
			properties.put("HIERCRC", crc.getHierCrc());
		} else {
			properties.put("CRC", protectProp.getCrcNumber());
			properties.put("HIERCRC", protectProp.getHierCrcNumber());
		}
		
		return properties;
	}
	
	/**
	 * Creates a new Type Definition object for the given Type container.
	 * 
	 * @param typeContainer the container that the type needs to be saved below.
	 * @param name The name of the type to create.
	 * @param returnType The return type of the type.
	 * @param commentText The user comment of the type.
	 * @return POU the newly created type definitions object.
	 */
	public static POU newType(TypeContainer typeContainer, String name, 
								String returnType, String commentText) {
		
		// new pou file content
		NewPOUFile newFile = new NewPOUFile();
		StringBuffer source = newFile.setInitialContentsDataType(name, returnType);
		// A new type starts unprotected in the sense that every protection and certify argument is
		// null, including the status.
		return newType(typeContainer, name, commentText, 
				source.toString(), null, null, null, null, null, null, null, null, null, null);
	}	
	
	/**
	 * Creates a new Type Definitions object with the given definition and attributes.
	 * 
	 * @param typeContainer the container to save the type below.
     * @param name the name of the type definition.
     * @param comment the operation comment
     * @param source the initial contents of the code section.
     * @param protectedBy the protection of the pou.
     * @param CrcNumber The calculated CRC value.
     * @param protectedOnDate the date/time the pou was protected.
     * @param protectionStatus the protection status of the pou.
     * @param certifiedBy
     * @param certifiedOnDate
     * @param certifyNumber
     * @param company
     * @param authority
     * @param justification
     * @return the newly created type definitions object.
	 */
	public static TypeDefinitions newType(TypeContainer typeContainer,
			String name, String comment, String source, 
			String protectedBy, String CrcNumber, Date protectedOnDate,
			ProtectionStatus protectionStatus, String certifiedBy, Date certifiedOnDate, String certifyNumber,
			String company, String authority, String justification) {
		
		TypeDefinitions typeDefn = createTypeDefinitions(name);
		typeDefn.setType(ProgramType.TYPE_LITERAL);
		typeDefn.setCreationDate(new Date(System.currentTimeMillis()));
		typeDefn.setLastModificationDate(new Date(System.currentTimeMillis()));
		typeDefn.setComment(comment);
		typeDefn.setAuthor(System.getProperty("user.name"));
		
		// The ICM info is set up before the properties and the resource are created, in the same
		// order as for POUs.
		IEC1131TEDUtils.setUpICMInfoPOU(typeDefn);
		
		createPOUProtectionProperty(typeDefn,protectedBy==null?"":protectedBy,"",protectedOnDate,protectionStatus);
		createCertifyProperty(typeDefn, certifiedBy, certifiedOnDate, certifyNumber, company, authority, justification);

		IPasProject pasProject=PlatformLogicPlugin.getProjectManager().getPasProject(typeContainer);
		// The type's resource must exist before the type section is written into it.
		IEC1131SplitUtils.createAndInitialiseContained(pasProject, typeContainer, typeDefn, true, "dtxmi");
		//write to it only type section
		SourceFileUtils.writeToFile(typeDefn, EditorSections.TYPE_SECTION, source);
		// transfer the content of the file to the POU object once file written.
		SyncManager.getInstance().updateASTWithClosedPOU(typeDefn.getProject(), typeDefn);
		
		//should sync for aspect model, declaration changed in type definition
		ArrayList<IMInterface> editorICMObjects = new ArrayList<IMInterface>();
		editorICMObjects.add(typeDefn);
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(typeDefn);
		controller.sync(editorICMObjects, 4, typeDefn.getId());
		// A type declaration change can affect every POU that uses it. The ICM state is cleared
		// and then rebuilt from all dependent POUs so they are saved against the new declaration.
		ICMController icmController = ICMController.getInstance(typeDefn.getProject());
		// clean up
		icmController.cleanUp();
		icmController.getSaver().cleanUp();
		new HalDependentPOUsUtils();
		Set<POU> nodesToSave = HalDependentPOUsUtils.getAllDependentPOUs(typeDefn);
		icmController.saveToICMObjects(nodesToSave);
		
		// save the resource of the type definition
		PlatformLogicPlugin.getProjectManager().saveResourceOf(typeDefn);
		
		// calculate and update the crc value.
		IEC1131TEDUtils.PouCrc crcValues = CRCUtils.calculateCRC(typeDefn);
		IEC1131TEDUtils.updateProtectionStatusOnPOU(typeDefn.getPouProtectionProperty(), protectionStatus, crcValues, protectedOnDate);
		
		LogicUtils.updateSafetyTypeForPOU(typeDefn);
		// save the resource of the type definition
		PlatformLogicPlugin.getProjectManager().saveResourceOf(typeDefn);
		
		refreshNavTree();
		return typeDefn;
	}

	/**
	 * Creates a new type definitions object with the given name.
	 * 
	 * @param name the name for the type definitions object.
	 * @return the newly create <code>TypeDefinitions</code> object.
	 */
	public static TypeDefinitions createTypeDefinitions(String name) {
		TypeDefinitions typeDefn = ProgFactory.eINSTANCE.createTypeDefinitions();
		typeDefn.setName(name);
		
		return typeDefn;
	}
	
	/**
	 * Creates a TypeDefinitions object with the given name, return type and
	 * comment below the first type container of the active project.
	 * 
	 * @param name the name of the Type definitions object.
	 * @param returnType the return type of the type definitions object.
	 * @param comment the comment of the type definitions object.
	 * @return POU the type definitions object
	 */
	public static POU createTypeDefinitions(String name, String returnType, String comment) {
		// findTypeContainer returns null when the project has no type container, and that null is
		// passed on as the parent.
		TypeContainer folder = findTypeContainer();
		return newType(folder, name, returnType, comment);
	}

	public static void savePOUComment(POU pou) {
		// The comment is taken from the variable section only when the comment feature preference
		// is on. A null result leaves the current comment in place.
		boolean commentFeature=PlatformUI.getPreferenceStore().getBoolean(FeatureEnumeration.POUCOMMENT_PREFERENCE.name());

		if(commentFeature) {
			String commentfromHal = getCommentStringFromHal(pou);
			if (commentfromHal != null)
				IEC1131TEDUtils.setPOUComment(pou,commentfromHal );
		}
		
	}
	
	public static String getCommentStringFromHal(POU pou) {
		POUCommentVisitor visitor = new POUCommentVisitor();
		PSection astNode = AccessHalUtility.getInstance().getCorrrectAstSection(pou, EditorSections.VAR_SECTION );
		// When no AST section exists, nothing is visited and the visitor's empty result is
		// returned.
		if(astNode!=null)
			astNode.apply(visitor);
		return visitor.getResults();
	}
	
	/**
	 * check if the ProtectionStatus is WRITE, READ or READ_CERTIFY
	 * @param program
	 * @return if Protected return true; if not protected, return false
	 */	
	public static boolean isProtected(Program program){
		// Only READ_CERTIFY, WRITE and READ count as protected. NONE and any other status give
		// false. The POU must have a protection property.
		boolean isSealed = program.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ_CERTIFY);
		boolean isWrite = program.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.WRITE);
		boolean isRead = program.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ);
		if(!isSealed && !isWrite && !isRead)
			return false;
		else return true;
	}
}
