package com.dravera.pas.iec1131.integration.utils;

import com.dravera.pas.hal.builder.runtimemodel.logic.ModelLoader;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ICMController;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.HalDependentPOUsUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.logic.validation.PreValidationSave;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * <code>EditorsIntegrationSetUp</code> This class provides the methods which
 * rely on an underlying non-UI framework. It can be used by external classes to
 * set up various test conditions.
 * 
 */
public class EditorsIntegrationSetUp
{

	private static final String EOL = System.getProperty( "line.separator" ); //$NON-NLS-1$

	private static Program setUpPOU( final Project project,
									 Program pou,
									 String language )
	{
		// Throws ClassCastException if the project's "POUContainer" child is not a POUContainer.
		POUContainer pous = (POUContainer)project.getChild( "POUContainer" ); //$NON-NLS-1$

		// Add the POU to the model.
		if ( language.equalsIgnoreCase( "IL" ) )
		{
			pou.setLanguage( POULanguage.IL );
		}
		else
		{
			pou.setLanguage( POULanguage.ST );
		}
		// The POU is fully configured before it is added, so the container never holds it half set
		// up.
		IEC1131TEDUtils.addPOUToModel( pou, pous );
		return pou;
	}

	/**
	 * Add a new program to the model.
	 * 
	 * @param project
	 *            The project to which the program is to be added.
	 * @param pouName
	 *            The program name.
	 * @param language
	 */
	public static Program addNewProgram( final Project project,
										  String pouName,
										  String language )
	{
		Program pou = ProgFactory.eINSTANCE.createProgram( );
		pou.setName( pouName );
		pou.setType( ProgramType.PROGRAM_LITERAL );
		pou = setUpPOU( project, pou, language );
		// Only programs are synced here. addNewFunctionBlock and addNewFunction skip setUpICM.
		setUpICM( pou );
		return pou;

	}
	
	/**
	 * Add a new functionblock to the model.
	 * 
	 * @param project
	 *            The project to which the function block is to be added.
	 * @param pouName
	 *            The function block name.
	 * @param language
	 *
	 * @throws Exception
	 */
	public static Program addNewFunctionBlock( final Project project,
			String pouName,
			String language ) throws Exception
	{
		Program pou = ProgFactory.eINSTANCE.createProgram( );
		pou.setName( pouName );
		pou.setType( ProgramType.FUNCTION_BLOCK_LITERAL );
		pou = setUpPOU( project, pou, language );

		return pou;

	}

	/**
	 * * Add a new function to the model.
	 * 
	 * @param project
	 *            The project to which the program is to be added.
	 * @param pouName
	 *            The program name.
	 * @param language
	 */
	public static Program addNewFunction( final Project project,
										   String pouName,
										   String language )
	{
		Program pou = ProgFactory.eINSTANCE.createProgram( );
		pou.setName( pouName );
		pou.setType( ProgramType.FUNCTION_LITERAL );
		pou = setUpPOU( project, pou, language );
		return pou;

	}

	/**
	 * Add a new global to the model.
	 * 
	 * @param project
	 *            The project to which the global is to be added.
	 */
	public static GlobalVariables addNewGlobalVariables( final Project project,
														 String globalVarFileLocation )
	{
		GlobalVariables globalVars = null;
		// When global variables already exist, the first one found is returned unchanged and
		// globalVarFileLocation is not applied.
		ArrayList<POU> pous = project.getAllChildren( GlobalVariablesImpl.class );
		// if not exist then new object is created
		if ( pous.size( ) == 0 )
		{
			globalVars = ProgFactory.eINSTANCE.createGlobalVariables( );
			// Two separate Date objects are used, so creation and modification times may differ by
			// a few milliseconds.
			globalVars.setCreationDate( new Date( ) );
			globalVars.setLastModificationDate( new Date( ) );
			globalVars.setName( "Global Variables" ); //$NON-NLS-1$

			globalVars.setSourceFileLocation( globalVarFileLocation );
			IEC1131TEDUtils.addToProject( project, globalVars );
		}
		else
		{// else existing global object is used
			globalVars = (GlobalVariables)pous.get( 0 );
		}
		return globalVars;
	}

	/**
	 * Add a new POU to the model.
	 * 
	 * @param project
	 *            The project to which the POU is to be added.
	 * @param pouName
	 *            The POU name.
	 * @param programType
	 *            The POU type.
	 */
	public static Program addNewPOU( final Project project,
									  String pouName,
									  String programType,
									  String pouVarFileLocation,
									  String pouCodeFileLocation,
									  String language )
	{
		IEC1131Container pous = null;
		Program pou = null;
		// The "TYPE_LITERAL" check ignores case, but getByName below does its own lookup on the
		// exact string.
		if ( programType.equalsIgnoreCase( "TYPE_LITERAL" ) )
		{
			pous = (TypeContainer)project.getChild( "TypeContainer" ); //$NON-NLS-1$
			// The cast throws ClassCastException unless the factory's TypeDefinitions object is
			// also a Program.
			pou = (Program)ProgFactory.eINSTANCE.createTypeDefinitions( );
		}
		else
		{
			pous = (POUContainer)project.getChild( "POUContainer" );
			pou = ProgFactory.eINSTANCE.createProgram( );
		}
		pou.setName( pouName );
		ProgramType pouProgType = ProgramType.getByName( programType );
		// An unknown type name makes getByName return null. The exception is thrown before the POU
		// is added to any container, so the model is left unchanged.
		if ( pouProgType == null )
		{
			throw new RuntimeException( "Invalid POU Type Specified" );
		}
		pou.setType( pouProgType );

		// Any language other than "IL" (ignoring case) becomes ST. A null language throws
		// NullPointerException.
		if ( language.equalsIgnoreCase( "IL" ) )
		{
			pou.setLanguage( POULanguage.IL );
		}
		else
		{
			pou.setLanguage( POULanguage.ST );
		}

		// Every POU created here starts with protection status NONE.
		POUController.createPOUProtectionProperty( pou, ProtectionStatus.NONE );

		pou.setSourceFileLocation( pouCodeFileLocation );
		pou.setVarFileLocation( pouVarFileLocation );
		IEC1131TEDUtils.addPOUToModel( pou, pous );

		setUpICM( pou );

		return pou;

	}

	/**
	 * Add a new POU to the model.
	 * 
	 * @param project
	 *            The project to which the POU is to be added.
	 * @param pouName
	 *            The POU name.
	 * @param programType
	 *            The POU type.
	 */
	public static Program addNewPOUDDT( final Project project,
										 String pouName,
										 String programType,
										 String pouVarFileLocation,
										 String pouCodeFileLocation,
										 String language )
	{
		IEC1131Container pous = null;
		Program pou = null;
		pous = (POUContainer)project.getChild( "POUContainer" ); //$NON-NLS-1$

		pou = ProgFactory.eINSTANCE.createProgram( );
		pou.setName( pouName );
		ProgramType pouProgType = ProgramType.getByName( programType );
		if ( pouProgType == null )
		{
			throw new RuntimeException( "Invalid POU Type Specified" );
		}
		pou.setType( pouProgType );

		if ( language.equalsIgnoreCase( "IL" ) )
		{
			pou.setLanguage( POULanguage.IL );
		}
		else
		{
			pou.setLanguage( POULanguage.ST );
		}

		POUController.createPOUProtectionProperty( pou, ProtectionStatus.NONE );

		// File names come from the POU id, which is read before the POU is added to the model. For
		// example, id "P7" gives "P7_CODE_SECTION.pou" and "P7_VAR_SECTION.pou".
		pou.setSourceFileLocation( pou.getId( ) + "_CODE_SECTION.pou" );
		pou.setVarFileLocation( pou.getId( ) + "_VAR_SECTION.pou" );
		IEC1131TEDUtils.addPOUToModel( pou, pous );
		setUpICM( pou );
		return pou;

	}

	private static void setUpICM( Program pou )
	{
		IEC1131TEDUtils.setUpICMInfoPOU( pou );
		String pouType = pou.getType( ).getName( );

		// only programs are synchronised with the interface model
		if ( pouType.equalsIgnoreCase( ProgramType.PROGRAM_LITERAL.getLiteral( ) ) )
		{
			// The raw cast lets the Program go into a list typed as IMInterface without a
			// compile-time check on its type.
			ArrayList<IMInterface> editorICMObjects = new ArrayList<IMInterface>( );
			((ArrayList)editorICMObjects).add( pou );
			// The controller is looked up for the active project, not taken from the POU's own
			// project.
			IAMServicesController controller = IAMServicesControllerImpl.getInstanceForActiveProject( );
			controller.sync( editorICMObjects, 4, pou.getId( ) );

		}
	}

	/**
	 * Add a new POU to the model.
	 * 
	 * @param project
	 *            The project to which the POU is to be added.
	 * @param pouName
	 *            The POU name.
	 * @param programType
	 *            The POU type.
	 */
	public static Program addNewPOUWithTask( final Project project,
											  String pouName,
											  String programType,
											  String pouVarFileLocation,
											  String pouCodeFileLocation,
											  TaskDef task,
											  String language )
	{
		POUContainer pous = (POUContainer)project.getChild( "POUContainer" ); //$NON-NLS-1$

		Program pou = ProgFactory.eINSTANCE.createProgram( );

		// The protection property is created before name and type are set. Here the type from
		// getByName is not checked for null.
		POUController.createPOUProtectionProperty( pou, ProtectionStatus.NONE );
		pou.setName( pouName );
		pou.setType( ProgramType.getByName( programType ) );
		if ( language.equalsIgnoreCase( "IL" ) )
		{
			pou.setLanguage( POULanguage.IL );
		}
		else
		{
			pou.setLanguage( POULanguage.ST );
		}

		pou.setSourceFileLocation( pou.getId( ) + "_CODE_SECTION.pou" );
		pou.setVarFileLocation( pou.getId( ) + "_VAR_SECTION.pou" );
		// The task is attached before the POU enters the model and before the ICM sync.
		pou.setTaskDef( task );
		IEC1131TEDUtils.addPOUToModel( pou, pous );

		setUpICM( pou );
		return pou;

	}

	/**
	 * Add a new POU to the model.
	 * 
	 * @param project
	 *            The project to which the POU is to be added.
	 * @param pouName
	 *            The POU name.
	 * @param programType
	 *            The POU type.
	 */
	public static Program addNewPOUWithTaskDDT( final Project project,
												 String pouName,
												 String programType,
												 String pouVarFileLocation,
												 String pouCodeFileLocation,
												 TaskDef task,
												 String language )
	{
		POUContainer pous = (POUContainer)project.getChild( "POUContainer" ); //$NON-NLS-1$

		Program pou = ProgFactory.eINSTANCE.createProgram( );

		POUController.createPOUProtectionProperty( pou, ProtectionStatus.NONE );
		pou.setName( pouName );
		pou.setType( ProgramType.getByName( programType ) );
		if ( language.equalsIgnoreCase( "IL" ) )
		{
			pou.setLanguage( POULanguage.IL );
		}
		else
		{
			pou.setLanguage( POULanguage.ST );
		}

		// The given file locations are used as passed, unlike addNewPOUWithTask, which derives
		// them from the id.
		pou.setSourceFileLocation( pouCodeFileLocation );
		pou.setVarFileLocation( pouVarFileLocation );
		pou.setTaskDef( task );
		IEC1131TEDUtils.addPOUToModel( pou, pous );

		setUpICM( pou );
		return pou;

	}

	/**
	 * Create a new POU Task.
	 * 
	 * @param name
	 *            The task name.
	 * @param priority
	 *            The task priority.
	 * @param comment
	 *            The task comment.
	 */
	public static TaskDef addNewPOUTask( String name,
										  int priority,
										  String comment,
										  int taskType,
										  String textValue,
										  int sensitivity,
										  String time )
	{
		TaskDef task = DeploymentFactory.eINSTANCE.createTaskDef( );

		task.setExecutionName( name );
		task.setPriority( priority );
		task.setExecutionComment( comment );
		task.setTaskType( taskType );
		task.setTextValue( textValue );
		// The same textValue is stored both as the text value and as the user's interval value.
		task.setUsersIntervalValue( textValue );

		return task;

	}

	/**
	 * Gives a ladder program the diagram of the XMI text (as getPOU answers it): the diagram read
	 * from the text takes the place of the loaded one and is saved as the ladder editor saves it, so
	 * the code file holds the XMI whose CRC its load computes (the text as sent may differ from it,
	 * if only by its last line feed).
	 */
	private static void writeLadderDiagram( Program pou, String diagramXMI )
	{
		IFile file = SourceFileUtils.getEditorFile( pou, EditorSections.CODE_SECTION );
		TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager( ).getPasProject( pou )
				.getTransactionalEditingDomain( );
		ModelLoader loader = new ModelLoader( domain, file, EditorSections.CODE_SECTION.name( ), pou.getId( ) );
		loader.loadModel( );
		LadderDiagram diagram = SourceFileUtils.getLadderDiagramModel( diagramXMI );
		EList<EObject> contents = domain.getResourceSet( )
				.getResource( URI.createPlatformResourceURI( file.getFullPath( ).toString( ), true ), false ).getContents( );
		contents.clear( );
		if ( diagram != null )
		{
			contents.addAll( new ArrayList<EObject>( diagram.eResource( ).getContents( ) ) );
		}
		try
		{
			loader.save( );
		}
		catch ( IOException e )
		{
			throw new RuntimeException( e );
		}
	}

	/**
	 * Updations for model from a POU.
	 * 
	 * @param pou
	 *            The POU
	 * @param pouVarContent
	 *            The varsection contents.
	 * @param pouCodeContent
	 *            The codesection contents.
	 */
	public static void populateInterfaceModelFromPOU( Program pou,
													   String pouVarContent,
													   String pouCodeContent,
													   String origPOUName,
													   ArrayList<?> list )
	{
		// One entry maps the var-section text to the code-section text. For example, ("VAR x:INT;
		// END_VAR", "x := 1;") becomes a single key/value pair.
		HashMap<String, String> varCode = new HashMap<String, String>( );
		varCode.put( pouVarContent, pouCodeContent );

		// Both sections are written and the project is saved before the interface model is
		// updated.
		SourceFileUtils.writeToFile( pou, EditorSections.VAR_SECTION, pouVarContent );
		if ( SourceFileUtils.isLadderEditor( pou, EditorSections.CODE_SECTION ) )
		{
			writeLadderDiagram( pou, pouCodeContent );
		}
		else
		{
			SourceFileUtils.writeToFile( pou, EditorSections.CODE_SECTION, pouCodeContent );
		}

		IProjectManager pManager = PlatformLogicPlugin.getProjectManager( );
		pManager.save( );
		// Elapsed times go to stderr; the "1:" line is measured immediately after the start time.
		long i = System.currentTimeMillis( );
		System.err.println( "Start:" + i );
		System.err.println( "1:" + (System.currentTimeMillis( ) - i) );

		updateInterfaceModel( pou, varCode );

	}

	/**
	 * Updations for model from a POU.
	 * 
	 * @param pou
	 *            The POU
	 * @param pouVarContent
	 *            The varsection contents.
	 * @param pouCodeContent
	 *            The codesection contents.
	 */
	public static void savePOU( Program pou,
								 String pouVarContent,
								 String pouCodeContent,
								 String origPOUName,
								 ArrayList<?> list )
	{

		// Only the safety type is recomputed; the section contents are not written.
		LogicUtils.updateSafetyTypeForPOU( pou );
	}

	/**
	 * Updations for model from a POU.
	 * 
	 * @param pou
	 *            The POU
	 * @param pouVarContent
	 *            The varsection contents.
	 * @param pouCodeContent
	 *            The codesection contents.
	 */
	public static void populateInterfaceModelFromPOUModify( Program pou,
															 String pouVarContent,
															 String pouCodeContent,
															 String origPOUName,
															 ArrayList<?> list )
	{
		HashMap<String, String> varCode = new HashMap<String, String>( );
		varCode.put( pouVarContent, pouCodeContent );

		SourceFileUtils.writeToFile( pou, EditorSections.VAR_SECTION, pouVarContent );
		SourceFileUtils.writeToFile( pou, EditorSections.CODE_SECTION, pouCodeContent );

		IProjectManager pManager = PlatformLogicPlugin.getProjectManager( );
		pManager.save( );
		long i = System.currentTimeMillis( );
		System.err.println( "Start:" + i );
		System.err.println( "1:" + (System.currentTimeMillis( ) - i) );

		updateInterfaceModelModify( pou, varCode );
		System.err.println( "End:" + (System.currentTimeMillis( ) - i) );

	}

	/**
	 * Updations for model form GlobalVariables.
	 * 
	 * @param globals
	 *            The GlobalVariables.
	 * @param globalsContent
	 *            The file contents.
	 */

	public static void populateInterfaceModelFromGlobalVars( GlobalVariables globals,
															 String globalsContent )
	{
		HashMap<String, String> varCode = new HashMap<String, String>( );
		// Global variables have no code section, so the value paired with their content is an
		// empty string.
		varCode.put( globalsContent, "" );

		SourceFileUtils.writeToFile( globals, EditorSections.GLOBAL_SECTION, globalsContent );

		IProjectManager pManager = PlatformLogicPlugin.getProjectManager( );
		pManager.save( );
		updateInterfaceModel( globals, varCode );
	}

	/**
	 * Updations for model from TypeDefinitions.
	 * 
	 * @param types
	 *            The TypeDefinitions.
	 * @param typeContent
	 *            The file contents.
	 */

	public static void populateInterfaceModelFromTypeDefinitions( TypeDefinitions types,
																  String typeContent )
	{
		HashMap<String, String> varCode = new HashMap<String, String>( );
		varCode.put( typeContent, "" );

		SourceFileUtils.writeToFile( types, EditorSections.TYPE_SECTION, typeContent );

		IProjectManager pManager = PlatformLogicPlugin.getProjectManager( );
		pManager.save( );
		updateInterfaceModel( types, varCode );
	}

	public static void updateInterfaceModel( POU pou,
											  HashMap<String, String> varCode )
	{
		Project project = pou.getProject( );
		ICMController control = ICMController.getInstance( project );

		HalDependentPOUsUtils pdpUtil = new HalDependentPOUsUtils( );
		// Dependents are collected before the AST update and again after it, so POUs that depended
		// on this one before or after the change both end up in the set. Duplicates merge.
		Set<POU> pppo = pdpUtil.getAllDependentPOUs( pou );

		// The AST is rebuilt from the strings in varCode, not from the files written by the
		// caller.
		SyncManager.getInstance( ).updateWithASTWithStrings( pou, varCode );

		pdpUtil = new HalDependentPOUsUtils( );
		pppo.addAll( pdpUtil.getAllDependentPOUs( pou ) );
		// The saver is cleaned up before ICM information is gathered, and objects are saved before
		// listeners are notified.
		control.getSaver( ).cleanUp( );
		PreValidationSave valSav = new PreValidationSave( );

		valSav.gatherICMInformation( pou, 1, control );

		control.saveObjectsToICM( false );
		valSav.noftifyOfSave( true, null );
	}

	private static void updateInterfaceModelModify( POU pou,
													 HashMap<String, String> varCode )
	{
		Project project = pou.getProject( );
		ICMController control = ICMController.getInstance( project );

		// A fresh set is filled here, so the later addAll never modifies the set returned by
		// getAllDependentPOUs. updateInterfaceModel adds into the returned set itself.
		Set<POU> pppo = new HashSet<POU>( );
		HalDependentPOUsUtils pdpUtil = new HalDependentPOUsUtils( );
		pppo.addAll( pdpUtil.getAllDependentPOUs( pou ) );
		SyncManager.getInstance( ).updateWithASTWithStrings( pou, varCode );

		pdpUtil = new HalDependentPOUsUtils( );
		pppo.addAll( pdpUtil.getAllDependentPOUs( pou ) );
		control.getSaver( ).cleanUp( );
		PreValidationSave valSav = new PreValidationSave( );

		valSav.gatherICMInformation( pou, 1, control );

		control.saveObjectsToICM( false );
		valSav.noftifyOfSave( true, null );
	}

}
