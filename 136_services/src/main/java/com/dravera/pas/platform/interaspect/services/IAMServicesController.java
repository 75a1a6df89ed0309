package com.dravera.pas.platform.interaspect.services;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.impl.ConnectionHolder;
import com.dravera.pas.platform.interaspect.services.impl.ICMSearchObject;
import com.dravera.pas.platform.interaspect.services.util.CreateConnectionTransferObject;
import com.dravera.pas.platform.interaspect.services.visitors.AbstractConnectionsModelGetterVisitor;
import com.dravera.pas.platform.interaspect.services.visitors.AbstractInterfaceModelGetterVisitor;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;

/**
 * Public service interface that allows to access concrete instances of
 * {@link IMInterface} objects, to query these instances based on 
 * attributes and to listen on interface change events. This interface is also
 * used to create connections between interfaces.
 */
public interface IAMServicesController {
	/**
	 * Interface fields are implicitly public, static and final, so this constant is as visible as
	 * the aspect IDs below even without the public modifier.
	 */
	final static String HIDDEN_CONNECTION="HiddenConnection";
	/**
	 * The aspectID parameters throughout this interface take these values. They run from 1 to 13
	 * with no gaps and no 0, and each value must stay unique, or two aspects would answer every
	 * aspectID query as one. They are compile-time constants, so Java inlines them into the
	 * callers' class files, and changing a value means recompiling every user.
	 */
	public static final int DIAGNOSTIC_ASPECT_ID=1;
	public static final int NETWORK_ASPECT_ID=2;
	public static final int DEVICE_ASPECT_ID=3;
	public static final int EDITORS_ASPECT_ID=4;
	public static final int MULTI_ASPECT_ID=5;
	public static final int MOTION_ASPECT_ID=6;
	public static final int VISU_ASPECT_ID=7;
	public static final int DOCUMENTATION_ASPECT_ID=8;
	public static final int MODBUS_ASPECT_ID=9;
	public static final int HAL_ASPECT_ID=10;
	public static final int AGREE_ASPECT_ID=11;
	public static final int PROFIBUS_ASPECT_ID=12;
	/**
	 * This is the highest ID in use, so a new aspect would take 14.
	 */
	public static final int ETHERNETIP_ASPECT_ID=13;
	
	/**
	 * Creates and adds interface connection in InterAspect model and ensure that the 
	 * corresponding deployment connection is added between corresponding source 
	 * and - target elements.
	 * 
	 * @param transferObjects {@link List} of transfer objects. A transfer object 
	 * holds 'from' and 'to' interfaces and passes information about domain, aspect and connection type.
	 * @throws IOException 
	 */
	public List<IACConnection> addConnectionWithExecute(List<CreateConnectionTransferObject> transferObjects) throws IOException;
	
	/**
	 * Gets all interfaces, independent of the aspect
	 * @return {@link List} of all interfaces
	 */
	public List<IMInterface> getAllInterfaces();
	
	/**
	 * Gets all interfaces for a certain aspect
	 * @param aspectID the identifier of the aspect
	 * @return {@link List} of all interfaces for the aspect
	 */
	public List<IMInterface> getInterfacesByAspectID(int aspectID);
	
	/**
	 * Gets all interfaces owned by a certain aspect in a certain editor
	 * @param aspectID the identifier of the aspect
	 * @param editorId the identifier of the editor 
	 * @return {@link List} of all interfaces
	 */
	public List<IMInterface> getInterfacesByAspectIDandEditorID(int aspectID,String editorId);
	
	/**
	 * Gets all variables for a certain aspect
	 * @param aspectID the identifier of the aspect
	 * @return {@link List} of all variables for the aspect
	 */
	public List<IMAbstractVariable> getVariablesByAspectID(int aspectID);
	
	/**
	 * Gets all variables for a certain aspect
	 * @param aspectID the identifier of the aspect
	 * @return {@link List} of all variables for the aspect
	 */
	public List<IMAbstractVariable> getVariablesInstancesByAspectID(int aspectID);
	
	/**
	 * Retrieves all variables witth a certain name from a given editor path
	 * 
	 * @param name name of the variable 
	 * @param path db path 
	 * @return {@link List} of {@link IMAbstractVariable} that have the specified name and along with path
	 */
	public List<IMAbstractVariable> getVariablesByNameAndPath(String name, String path);
	
	/**
	 * Retrieves all variables from a given editor path
	 * 
	 * @param path db path 
	 * @return {@link List} of {@link IMAbstractVariable} along with path
	 */
	public List<IMAbstractVariable> getVariablesByPath(String path);
	/**
	 * Gets all interfaces with a certain name
	 * 
	 * @param name name of the interfaces to find
	 * @return {@link List} of {@link IMInterface}s with the given name
	 */
	public List<IMInterface> getInterfacesByName(String name);

	/**
	 * Gets the variable of an interface (a POU) by its name: the variable named
	 * interfaceName.variableName
	 * 
	 * @return the variable, or null if the interface has none of that name
	 */
	public IMVariable findVariable(String interfaceName, String variableName);
	
	
	/**
	 * Get InterfacesName and Their Inatances
	 * @return {@link Map} of lower case interface names to their instances
	 */
	public Map<String, Set<IMInterface>> getLowerCaseInterfacesNameMap();
	/**
	 * On the <code>IMInterface</code> objects you can define a human readable
	 * representation of the object's name. This representation is set via method
	 * {@link com.dravera.pas.platform.interaspect.interfaceModel.IMInterface#setDisplayName(String)}.<br>
	 * This method retrieves all interface objects that have the specified
	 * human readable name.
	 * 
	 * @param displayName the human readable name to search for
	 * @return {@link List} of {@link IMInterface}s with the given display name
	 */
	public List<IMInterface> getInterfacesByDisplayName(String displayName);

	/**
	 * Gets all interfaces with a certain safety type
	 * 
	 * @param safetyType safety type
	 * @return {@link List} of {@link IMInterface}s with the given safety type
	 */
	public List<IMInterface> getInterfacesBySafetytype(Safetytype safetyType);
	
	/**
	 * Gets all variables with or without input direction
	 * @param input true if the requested variable interfaces should have input direction
	 * @return {@link List} of variables with or without input direction
	 */
	public List<IMAbstractVariable> getVariablesByInput(boolean input);
	
	/**
	 * Gets all variables with or without output direction
	 * @param output true if the requested variable interfaces should have output direction
	 * @return {@link List} of all variables with or without output direction
	 */
	public List<IMAbstractVariable> getVariablesByOutput(boolean output);
	
	/**
	 * Gets all variables with or without input direction and a certain aspect ID
	 * @param input true if the requested variable interfaces should have input direction
	 * @param aspectID the identifier of the aspect
	 * @return {@link List} of variables with or without input direction and a certain aspect ID
	 */
	public List<IMAbstractVariable> getVariablesByInputAndAspectID(boolean input,int aspectID);
	
	/**
	 * Gets all variables with or without output direction and a certain aspect ID
	 * @param output true if the requested variable interfaces should have output direction
	 * @param aspectID the identifier of the aspect
	 * @return {@link List} of variables with or without output direction and a certain aspect ID
	 */
	public List<IMAbstractVariable> getVariablesByOutputAndAspectID(boolean output,int aspectID);
	
	/**
	 * Gets all variables with or without input direction and a certain aspect ID
	 * @param input true if the requested variable interfaces should have input direction
	 * @param aspectID the identifier of the aspect
	 * @return {@link List} of variables with or without input direction and a certain aspect ID
	 */
	public List<IMAbstractVariable> getVariablesInstancesByInputAndAspectID(boolean input,int aspectID);
	
	/**
	 * Gets all variables with or without output direction and a certain aspect ID
	 * @param output true if the requested variable interfaces should have output direction
	 * @param aspectID the identifier of the aspect
	 * @return {@link List} of variables with or without output direction and a certain aspect ID
	 */
	public List<IMAbstractVariable> getVariablesInstancesByOutputAndAspectID(boolean output,int aspectID);
	
	/**
	 * Gets all variables with a certain datatype
	 * @param datatype the datatype of the requested variables
	 * @return {@link List} of variables with the certain datatype
	 */
	public List<IMAbstractVariable> getVariablesByDatatype(Class datatype);
	
	/**
	 * Gets all executions for a certain aspect
	 * @param aspectID the identifier of the aspect
	 * @return {@link List} of all executions for the aspect
	 */
	public List<IMAbstractExecution> getExecutionsByAspectID(int aspectID);
	
	/**
	 * Retrieves all {@link IMAbstractVariable} in the interface model
	 * 
	 * @return a {@link List} of all {@link IMAbstractVariable}s in the interface model
	 */
	public List<IMAbstractVariable> getVariableInterfaces();
	
	/**
	 * Retrieves all {@link IMAbstractExecution} in the interface model
	 * 
	 * @return a {@link List} of all {@link IMAbstractExecution}s in the interface model
	 */
	public List<IMAbstractExecution> getExecutionInterfaces();
	
	/**
	 * Determines if an Interface exists in the Interface Model
	 * 
	 * @param imInterface the interface to check if it exists in the interface model
	 * @return boolean true if interface exists
	 */
	public boolean interfaceExistsInInterfaceModel(IMInterface imInterface);
	
	/**
	 * Determines if an Interface exists in the Interface Model by the editor path
	 * 
	 * @param imInterface the interface to check if it exists in the interface model
	 * @param dbPathString the editor filePath
	 * @return boolean true if interface exists
	 */
	public boolean interfaceExistsInInterfaceModel(IMInterface imInterface, final String dbPathString);

	/**
	 * Notify interface model that an editor with a given identifier has been saved
	 * @param editorId {@link String} the identifier of the editor
	 */
	public void notifyEditorSaved(String editorId); 
	/**
	 * Notify interface model that an editor with a given identifier has not been saved
	 * @param editorId {@link String} the identifier of the editor
	 */
	public void notifyEditorNotSaved(String editorId); 

	/**
	 * Retrieves all connections from the connection model regardless of the
	 * type and aspect of the connection.
	 * 
	 * @return a {@link List} of all connections
	 */
	public List<IACConnection> getAllConnections();
	
	/**
	 * Gets all connections by connection type
	 * @param connection the connection to be searched
	 */
	public void getConnectionsByConnectionType(IACVarToVarConnection connection);
	
	/**
	 * Gets all connections by connection type
	 * @param connection the connection, which shall be searched
	 */
	public void getConnectionsByConnectionType(IACExecToVarConnection connection);
	
	/**
	 * Gets all connections by connection type
	 * @param connection the connection, which shall be searched
	 */
	public void getConnectionsByConnectionType(IACExecToExecConnection connection);
	/**
	 * Find connections of that type for a certain aspect.
	 * @param aspectID The Id of the criterion interface type (Safety/any other here)
	 * @param connectionType The Id of the type to match
	 * return a {@link List} of connections found.
	 */
	public List<IACConnection> getConnectionsByAspectID(int aspectID,int  connectionType);
	
	/**
	 * finds connections for one end/or both ends for all aspects 
	 * @param interfaceModelElement criterion interface 
	 * @param connectionType type of connection to be matched
	 */
	public List<IACConnection> getConnectionsByAspectID(IMInterface interfaceModelElement, int  connectionType);
	/**
	 * Gets all connected free interfaces from a given interface. It takes all
	 * connected interfaces transitively (direct and indirect), neglecting
	 * deployment and virtual connections, and returns them.
	 * 
	 * @param originInterface the interface of which connected interfaces are required
	 * @return {@link List} of {@link IMInterface} instances
	 */
	public List<IMInterface> getConnectedInterfaces(IMInterface originInterface);
	
	/**
	 * Gets all connected interfaces from a given interface by certain aspect interface model element
	 *
	 * @param interfaceModelElement the interface of which connected interfaces are required
	 * @param aspectID the identifier of the aspect
	 * @return {@link List} of {@link IMInterface} instances
	 */
	public List<IMInterface> getConnectedInterfacesByAspectID(
			IMInterface interfaceModelElement, int  aspectID);
	
	
	/**
	 * Gets all connections between other edges from given node(interface)
	 * @param originInterface the interface of which connected interfaces are required
	 * return {@link List} of {@link IACConnection} instances
	 */
	public List<IACConnection> getConnections(IMInterface originInterface);
	
	/**
	 * Retrieve a {@link IACConnection} by its {@link IACConnection#getName()}
	 * 
	 * @param connectionID the name to search for
	 * @return the {@link IACConnection} instance with same name, or null if no
	 * connection is found
	 */
	
	public IACConnection getConnectionByID(String connectionID);
	
	/**
	 * Determines if there is a connection in the connection model with the
	 * same name as the connectionHolder has. If no such connection is found,
	 * tries to find the connection among the connection that were removed, but may
	 * be recovered on {@link PersistenceOperation#NON_PERSISTED_STATE} state of edit action.
	 *  
	 * @param connectionHolder the connection to check by name
	 * @return <code>true</code> if the connection exists in the model
	 */
	public boolean connectionExistsInModel(IACConnection connectionHolder);
	
	/**
	 * Determines if there is a connection between the two interfaces
	 * 
	 * @param imInterface1 the first interface
	 * @param imInterface2 the second interface
	 */
	public boolean connectionExistsInModel(IMInterface imInterface1, IMInterface imInterface2);
	
	
	/**
	 * Retrieves interfaces that match criteria based visitor.
	 *  
	 * @param visitor {@link AbstractInterfaceModelGetterVisitor} representing search criteria
	 * @return {@link List} of {@link IMInterface}s in the interface model
	 */
	public List<IMInterface> getInterfacesForVisitor(AbstractInterfaceModelGetterVisitor visitor);
	
	/**
	 * Retrieves connections that match criteria based visitor
	 * @param visitor {@link AbstractConnectionsModelGetterVisitor} representing search criteria
	 * @return {@link List} of {@link IACConnection} elements in {@link IACModel}
	 */
	public List<IACConnection> getConnectionsForVisitor(AbstractConnectionsModelGetterVisitor visitor);
	
	/**
	 * Adds *IAMListener* from services controller
	 * @param listener
	 * @return <code>true</code> if the listener was successfully added to the list
	 */
	public boolean addIAMListener(IAMListener listener);

	/**
	 * Gets the set of registered IAMListeners
	 * @return {@link Set} of {@link IAMListener}
	 */
	public Set<IAMListener> getIAMListeners();
	/**
	 * Adds a list of IMInterfaces to the interface model along with the editor path.
	 * @param imInterfaces
	 * @param dbPathString
	 */
	public void addInterfaceWithExecute(List<IMInterface> imInterfaces, final String dbPathString);

	/**
	 * Removes *IAMListener* from services controller
	 * @param listener
	 * @return <code>true</code> if the listener was successfully removed from the list
	 */
	public boolean removeIAMListener(IAMListener listener);
	/**
	 * Searches for IM interfaces based on a search object.<br>
	 * The search object provides a template object with attributes set that should be
	 * used to identify the interfaces to return.<br> If no attributes are specified in the
	 * search object a new empty list will be returned.
	 * 
	 * @param seachObject transfer object containing search parameters
	 * @return {@link List} of {@link IMInterface}s
	 */
	public List<IMInterface> searchInterfaceModel(ICMSearchObject seachObject);
	
	/**
	 * Removes all the interfaces listed from the interface model and deletes 
	 * all {@link Connection}s originating from them.
	 * 
	 * @param imInterfaces {@link List} of {@linkIMInterface}s to remove
	 */
	public void removeInterfaceBatchWithExecute(List<IMInterface> imInterfaces);
	
	/**
	 * Removes all the interfaces listed from the interface model and deletes 
	 * all {@link Connection}s originating from them.
	 * 
	 * @param imInterfaces {@link List} of {@linkIMInterface}s to remove
	 * @param dbPathString editor path of a interface after undeploying 
	 */
	public void removeInterfaceBatchWithExecute(List<IMInterface> imInterfaces, final String dbPathString);
	
	/**
	 * Removes a list of interfaces from the model {@link IACModel}
	 * @param imInterfaceHolders {@link List} of {@link ConnectionHolder} instances
	 */
	public void removeConnectionWithExecute(List<ConnectionHolder> imInterfaceHolders);
	
	/**
	 * Removes an {@link IMInterface} from the model {@link IAMModel}
	 * @param imInterface {@link IMInterface} to remove
	 * @param dbPathString editor path of a interface after undeploying
	 */
	public void removeInterfaceWithExecute(IMInterface imInterface, final String dbPathString);
	
	/**
	 * Removes an {@link IMInterface} along with AgreeConnC and from the model {@link IAMModel}
	 * Used to remove parent interface and its variables only
	 * @param imInterface {@link IMInterface} to remove
	 * 
	 */
	public void removeInterfaceWithExecute(IMInterface imInterface);
	/**
	 * Removes a {@link IACConnection} object from the model {@link IACModel}
	 * @param connection the {@link IACConnection} to remove
	 * @param dbPathString editor path of a interface after undeploying
	 */
	public void removeConnectionWithExecute(IACConnection connection, final String dbPathString);
	
	/**
	 * Removes a {@link IACConnection} object from the model {@link IACModel}
	 * @param connection the {@link IACConnection} to remove
	 */
	public void removeConnectionWithExecute(IACConnection connection);
	
	/**
	 * Add an IM interface to IAMModel along with the editor path
	 * @param imInterface {@link IMInterface} to add
	 * @param dbPathString editor path of a interface
	 */
	public void addInterfaceWithExecute(IMInterface imInterface,String dbPathString);
	
	/**
	 * Creates and adds interface connection in InterAspect model and ensure that the 
	 * corresponding deployment connection is added between corresponding source 
	 * and - target elements. This method finds parent interfaces and creates
	 * a {@link ConnectionHolder} instance. The semantic addition takes place
	 * in {@link ICMController} instance.
	 * 
	 * @param fromInterface the source interface
	 * @param toInterface the target interface
	 * @param connectionType the type of the queried connection
	 * @param collect true if the execution should be reflected in the undo stack of the editor
	 * @return {@link IACConnection} return  interface connection created.
	 */
	public IACConnection addConnectionWithExecute(IMInterface fromInterface, IMInterface toInterface,
			String connectionType,ConnectionConfiguration collect) throws Exception;
	
	/**
	 * Creates and adds interface connection in InterAspect model and ensure that the 
	 * corresponding deployment connection is added between corresponding source 
	 * and - target elements. This method finds parent interfaces and creates
	 * a {@link ConnectionHolder} instance. The semantic addition takes place
	 * in {@link ICMController} instance.
	 * 
	 * @param fromInterface the source interface
	 * @param toInterface the target interface
	 * @param connectionType the type of the queried connection
	 * @param collect true if the execution should be reflected in the undo stack of the editor
	 * @param connectionID name of the connection instance, if it already exists 
	 * @return {@link IACConnection} return  interface connection created.
	 */
	public IACConnection addConnectionWithExecute(IMInterface fromInterface, IMInterface toInterface,
			String connectionType,ConnectionConfiguration collect, String connectionID) throws Exception;
	
	/**
	 * Creates and adds interface connection in InterAspect model and ensure that the 
	 * corresponding deployment connection is added between corresponding source 
	 * and - target elements. This method finds parent interfaces and creates
	 * a {@link ConnectionHolder} instance. The semantic addition takes place
	 * in {@link ICMController} instance.
	 * 
	 * @param fromInterface the source interface
	 * @param toInterface the target interface
	 * @param collect true if the execution should be reflected in the undo stack of the editor
	 * @return {@link IACConnection} return  interface connection created.
	 */
	public IACConnection addConnectionWithExecute(IMInterface fromInterface, IMInterface toInterface,
			ConnectionConfiguration collect) throws Exception;
	
	/**
	 * Creates and adds interface connection in InterAspect model and ensure that the 
	 * corresponding deployment connection is added between corresponding source 
	 * and - target elements. This method finds parent interfaces and creates
	 * a {@link ConnectionHolder} instance. The semantic addition takes place
	 * in {@link ICMController} instance.
	 * 
	 * @param fromInterface the source interface
	 * @param toInterface the target interface
	 * @param collect true if the execution should be reflected in the undo stack of the editor
	 * @param dbPathString path string with editor filePath
	 * @return {@link IACConnection} return  interface connection created.
	 */
	public IACConnection addConnectionWithExecute(IMInterface fromInterface, IMInterface toInterface,
			ConnectionConfiguration collect, final String dbPathString) throws Exception;
	
	/**
	 * Adds the deployment connection for the given interface connection.
	 * 
	 * @param acConnection the interface connection
	 * @param collect true if the execution should be reflected in the undo stack of the editor
	 * @return {@link IACConnection} return  interface connection created.
	 */
	public IACConnection addDeploymentWithExecute( IACConnection acConnection,
			ConnectionConfiguration collect);
	
	/**
	 * Adds a inConnc or outConnt  connection between conatainers where a inter-aspect
	 * connection is dropped between interfaces at different levels
	 * @param edgeWrapper the created connection
	 * @param sequence set the position of connection at correct places in a sequence list
	 * @param collect true if the execution should be reflected in the undo stack of the editor
	 * @return the created connection
	 */
	public IACConnection addConnectionWithExecute(IACConnection edgeWrapper,
			String sequence,ConnectionConfiguration collect);
	
	/**
	 * This takes the same operation type and editorId key that getCommandStackForEditor uses for
	 * its per-editor lists. The final modifiers on interface parameters do not bind
	 * implementations.
	 */
	public void updateStack(final AbstractEMFOperation operation, final String editorId);
	
	/**
	 * Retrieves the list of parts that represent the same {@link Resource}.<br>
	 * Example: CFC and FBD editor of same L4 program element must return the same
	 * list.
	 * 
	 */
	public List<IEditorPart> getSavedParts();

	/**
	 * Resets the list of saved parts.
	 */

	public void resetSavedParts();

	/**
	 * Gets the {@link LinkedList} command stack for a given editorId
	 * @param editorId {@link String} the id of the editor for which the stack shall be retrieved
	 * @return {@link LinkedList} of {@link AbstractEMFOperation} instances
	 */
	public LinkedList<AbstractEMFOperation> getCommandStackForEditor(String editorId);
	/**
	 * Opens a {@link MessageDialog} to let the user choose what to do: Connect both interfaces only, 
	 * connect and save or cancel the connection
	 * @param editorPart the part containing target 
	 * @param connectionHolders
	 * @param fromEditorId
	 * @param buttonIndex
	 * @param display
	 * @return buttonID which was selected by the user
	 */

	public int confirmConnectionSingle(final IEditorPart editorPart, final List<IACConnection> connectionHolders, 
			final String fromEditorId, final int buttonIndex, final Display display);
	
	
	/**
	 * This is the counterpart of confirmConnectionSingle for several editors at once. It receives
	 * each editor part with its own connection list, and unlike the single variant it takes no
	 * Display argument.
	 */
	public int confirmConnectionsMulti(final Map<IEditorPart,List<IACConnection>> connectionObjectMapForEditors,int buttonIndex);
	
	/**
	 * Opens a {@link MessageDialog} to let the user confirm the deletion of a connection
	 * @param connection {@link IACConnection} instance
	 * @return buttonIndex the index of the button pressed by the user
	 */
	
	public int confirmDelete(final List<IACConnection> connection);

	/**
	 * Pops up the dialog when deleting a connection from CMDiagram (in Editor) 
	 * Asks if the user wants to undeploy connections also
	 * 
	 * @param connection Connection that will be deleted
	 * @param dbPathString editor path for removing the correct connection
	 * @return {@link Window#CANCEL} if the changes should really not be saved
	 * to resource, {@link IDialogConstants#YES_ID} if a remove call has to be
	 * made on the interface model controller
	 */
	public int confirmSave(final List<IACConnection> connection, final List<String> dbPathString);

	/**
	 * Opens a {@link MessageDialog} to let the user confirm the save of an editor
	 * @param connections
	 * @param dbPathString
	 * @param editorPart 
	 * @param buttonIndex
	 * @return buttonIndex the index of the button pressed by the user
	 */
	public int confirmClose(final List<IACConnection> connections,
			final List<String> dbPathString,
			final IEditorPart editorPart,
			final int buttonIndex);

	/**
	 * Returns a existing connection between two {@link IMInterface} instances
	 * @param srcInterface source {@link IMInterface}
	 * @param tgtInterface target {@link IMInterface}
	 * @return existing {@link IACConnection}
	 */
	public IACConnection getConnection(IMInterface srcInterface,
			IMInterface tgtInterface);
   
	/**
	 * Synchronizes interfaces it with all connected interfaces from other editors. <br>
	 * The method search all interfaces from the editor with given interaspect ID
	 * and their all connected interfaces from another editors and synchronize their  
	 * interface data.<br> 
	 * If no attributes are specified in the
	 * search object a new empty list will be returned.
	 * 
	 * @param cmdList List of {@link IMAbstractVariable}s that should synced or 
	 * one register from heir to get all inherited instances
	 * @param aspectId Id of interaspect type, will be used for search operation
	 * @param editorId text id identifies current editor db path
	 */
	public void sync(List<IMInterface> cmdList, int aspectId, final String editorId);

	/**
	 * A new overloaded method of sync method which accepts a set of IMInterfaces for the aspectId and does a sync on them
	 * rather than picking from each editors and AI 
	 *  
	 * @param editorIdInterfaceSet Map of key as editorID and a set of {@link IMAbstractVariable}s that should synced or 
	 * one register from heir to get all inherited instances
	 * @param aspectId Id of interaspect type, will be used for search operation
	 */
	public void sync(Map<String, List<IMInterface>> editorIdInterfaceSet, int aspectId);
	
	/**
	 * Synchronizes interfaces it with all connected interfaces from other editors. 
	 * 
	 * @param cmdList List of {@link IMAbstractVariable}s that should synced or 
	 * one register from heir to get all inherited instances
	 */
	public void syncObjects(List<IMInterface> cmdList);
	
	/**
	 * Synchronizes interfaces it with all connected interfaces from other editors. 
	 * 
	 * @param cmdList List of {@link IMAbstractVariable}s that should synced or 
	 * one register from heir to get all inherited instances
	 * @param dbPath
	 */
	public void syncObjects(List<IMInterface> cmdList,String dbPath);

	/**
	 * This method shall retrieve the highest level interface in the given interface's connection group.
	 * The top most interface is determined by following the Deployment connections recursively and returns the highest 
	 * level interface.
	 * Note: The method does not take into consideration the aspect ID of the interfaces 
	 * @param interfaceModelElement 
	 * @return returns the highest level interface in the connection group. 
	 */
	public IMInterface getContainingInterface(IMInterface interfaceModelElement);

	/**
	 * A presyc method when the <code>ConnectionObject</code> is added and Filters the connected interfaces to be synced.
	 * 
	 * @param synchedIMInterfaceList the synchronized output map
	 * @param interfaceAspectID the interfaceAspectID of the added connection
	 * @return the filtered list of connectedInterfaces that should be synced
	 */
	List<IMInterface> presync(List<IMInterface> synchedIMInterfaceList, int interfaceAspectID,String serviceDomain);

	/**
	 * A presyc method when the <code>ConnectionObject</code> is added and Filters the connected interfaces to be synced.
	 * This IOChanges preSync is unlike the normal preSync as this also collects and returns the interfaces (Safe/Unsafe) 
	 * which don't need to be synced but have to be triggered as InputChanges.
	 * 
	 * @param synchedIMInterfaceList the synchronized output map
	 * @param interfaceAspectID the interfaceAspectID of the added connection
	 * @return the filtered list of connectedInterfaces that should be synced
	 */

	List<IMInterface> presyncForIOChanges(List<IMInterface> synchedIMInterfaceList, int interfaceAspectID,String serviceDomain);
	
	/**
	 * A wrapper method for performing the multiple connection removal at once as a group
	 * @param removedConnections
	 */
	public void removeConnectionsWithExecute(List<IACConnection> removedConnections);

	/**
	 * Add an agreeConnC
	 * @param source {@link IMAbstractVariable} source variable
	 * @param preassumption {@link IMAbstractVariable} preassumption variable
	 * @param destination {@link IMAbstractVariable} destination variable
	 */
	public void addAgreeConnectionWithExecute(IMAbstractVariable source,IMAbstractVariable preassumption,
			IMAbstractVariable destination) throws IOException;

	/**
	 * Gets all the connections of Agree type
	 * @return List of IACAgreeConnections
	 */
	public List<IACAgreeConnection> getAllAgreeConnections();
	
	/**
	 * Gets all the connections of Execution to Variable Type Connections
	 * @return List of IACConnections
	 */
	public List<IACConnection> getExecToVarConnections();
	
	/**
	 * Gets all the connections of Execution to Execution Type Connections
	 * @return List of IACConnections
	 */	
	public List<IACConnection> getExecToExecConnections();
	
	/**
	 * Gets all the connections of Variable to Variable Type Connections
	 * @return List of IACConnections
	 */
	public List<IACConnection> getVarToVarConnections();

	/**
	 * An interface holds no state, so every implementation must keep this flag itself. The value
	 * returned before any call to setGracefulExit is whatever the implementation starts with.
	 */
	public boolean isGracefulExit ();
	
	/**
	 * This sets the flag that isGracefulExit reports.
	 */
	public void setGracefulExit(boolean newIsGracefulExit);

	/**
	 * Gets all the interfaces with the given interface name and aspect ID
	 * @param inteface
	 * @param aspectID
	 * @return List of IMInterfaces
	 */
	public List<IMInterface> getInterfacesByInterfaceNameAndAspectID(String inteface,int aspectID);
	/**
	 * This is another boolean pair with no default declared here; its initial value is up to the
	 * implementation.
	 */
	public boolean isAutoPersistence() ;
	/**
	 * This is the setter for the flag read by isAutoPersistence.
	 */
	public void setAutoPersistence(boolean autoPersistence);	
}
