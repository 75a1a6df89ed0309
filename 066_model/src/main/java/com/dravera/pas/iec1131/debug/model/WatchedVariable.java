package com.dravera.pas.iec1131.debug.model;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.EList;

/**
 * 
 * 
 *
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Watched Variable</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 *
 * @model
 */
public interface WatchedVariable extends PBaseObject {
	/**
	 * Returns the value of the '<em><b>Displayed Format</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Displayed Format</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Displayed Format</em>' reference.
	 * @see #setDisplayedFormat(DisplayedFormat)
	 * @see com.dravera.pas.iec1131.debug.model.ModelPackage#getWatchedVariable_DisplayedFormat()
	 * @model
	 */
	DisplayedFormat getDisplayedFormat();

	/**
	 * Sets the value of the '{@link com.dravera.pas.iec1131.debug.model.WatchedVariable#getDisplayedFormat <em>Displayed Format</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Displayed Format</em>' reference.
	 * @see #getDisplayedFormat()
	 */
	void setDisplayedFormat(DisplayedFormat value);

	/**
	 * Returns the value of the '<em><b>Parent</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Parent</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parent</em>' reference.
	 * @see #setParent(PBaseObject)
	 * @see com.dravera.pas.iec1131.debug.model.ModelPackage#getWatchedVariable_Parent()
	 * @model
	 */
	PBaseObject getParent();

	/**
	 * Sets the value of the '{@link com.dravera.pas.iec1131.debug.model.WatchedVariable#getParent <em>Parent</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Parent</em>' reference.
	 * @see #getParent()
	 */
	void setParent(PBaseObject value);

	/**
	 * Returns the Name of the type (only for user types required)
	 * 
	 * @return Name of the type
	 * @model
	 */
	String getType();

	/**
	 * Returns the value of the '<em><b>IO Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.iec1131.debug.model.IOType}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>IO Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>IO Type</em>' attribute.
	 * @see com.dravera.pas.iec1131.debug.model.IOType
	 * @see #setIoType(IOType)
	 * @see com.dravera.pas.iec1131.debug.model.ModelPackage#getWatchedVariable_IoType()
	 * @model
	 */
	IOType getIoType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.iec1131.debug.model.WatchedVariable#getIoType <em>Io Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>IO Type</em>' attribute.
	 * @see com.dravera.pas.iec1131.debug.model.IOType
	 * @see #getIoType()
	 */
	void setIoType(IOType value);

	/**
	 * Returns the value of the '<em><b>Control Force Prepare Val</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Control Force Prepare Val</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Control Force Prepare Val</em>' attribute.
	 * @see #setControlForcePrepareVal(String)
	 * @see com.dravera.pas.iec1131.debug.model.ModelPackage#getWatchedVariable_ControlForcePrepareVal()
	 * @model
	 */
	String getControlForcePrepareVal();

	/**
	 * Sets the value of the '{@link com.dravera.pas.iec1131.debug.model.WatchedVariable#getControlForcePrepareVal <em>Control Force Prepare Val</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Control Force Prepare Val</em>' attribute.
	 * @see #getControlForcePrepareVal()
	 */
	void setControlForcePrepareVal(String value);

	/**
	 * Returns the fully qualified name of the variable
	 * @return the fully qualified name of the variable
	 * @model
	 */
	String getFullyQualifiedName();

	/**
	 * Returns a list of path elements which are the successive instances ultimately containing the variable
	 * 
	 * @model
	 */
	EList<String> getInstancePath();

	/**
	 * Returns the value of the '<em><b>Containing List ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Containing List ID</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Containing List ID</em>' attribute.
	 * @see #setContainingListID(String)
	 * @see com.dravera.pas.iec1131.debug.model.ModelPackage#getWatchedVariable_ContainingListID()
	 * @model
	 */
	String getContainingListID();

	/**
	 * Sets the value of the '{@link com.dravera.pas.iec1131.debug.model.WatchedVariable#getContainingListID <em>Containing List ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Containing List ID</em>' attribute.
	 * @see #getContainingListID()
	 */
	void setContainingListID(String value);

	/**
	 * Returns the value of the '<em><b>Services Supported</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.iec1131.debug.model.ServicesSupported}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Services Supported</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Services Supported</em>' attribute.
	 * @see com.dravera.pas.iec1131.debug.model.ServicesSupported
	 * @see #setServicesSupported(ServicesSupported)
	 * @see com.dravera.pas.iec1131.debug.model.ModelPackage#getWatchedVariable_ServicesSupported()
	 * @model
	 */
	ServicesSupported getServicesSupported();

	/**
	 * Sets the value of the '{@link com.dravera.pas.iec1131.debug.model.WatchedVariable#getServicesSupported <em>Services Supported</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Services Supported</em>' attribute.
	 * @see com.dravera.pas.iec1131.debug.model.ServicesSupported
	 * @see #getServicesSupported()
	 */
	void setServicesSupported(ServicesSupported value);

	/**
	 * Returns the value of the '<em><b>Forcing</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Forcing</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Forcing</em>' attribute.
	 * @see #setForcing(boolean)
	 * @see com.dravera.pas.iec1131.debug.model.ModelPackage#getWatchedVariable_Forcing()
	 * @model
	 */
	boolean isForcing();

	/**
	 * Sets the value of the '{@link com.dravera.pas.iec1131.debug.model.WatchedVariable#isForcing <em>Forcing</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Forcing</em>' attribute.
	 * @see #isForcing()
	 */
	void setForcing(boolean value);

	/**
	 * Returns the value of the '<em><b>Out Of Sync</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Out Of Sync</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Out Of Sync</em>' attribute.
	 * @see #setOutOfSync(boolean)
	 * @see com.dravera.pas.iec1131.debug.model.ModelPackage#getWatchedVariable_OutOfSync()
	 * @model
	 */
	boolean isOutOfSync();

	/**
	 * Sets the value of the '{@link com.dravera.pas.iec1131.debug.model.WatchedVariable#isOutOfSync <em>Out Of Sync</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Out Of Sync</em>' attribute.
	 * @see #isOutOfSync()
	 */
	void setOutOfSync(boolean value);

	/**
	 * Returns the value of the '<em><b>Marked For Update</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Marked For Update</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Marked For Update</em>' attribute.
	 * @see #setMarkedForUpdate(boolean)
	 * @see com.dravera.pas.iec1131.debug.model.ModelPackage#getWatchedVariable_MarkedForUpdate()
	 * @model
	 */
	boolean isMarkedForUpdate();

	/**
	 * Sets the value of the '{@link com.dravera.pas.iec1131.debug.model.WatchedVariable#isMarkedForUpdate <em>Marked For Update</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Marked For Update</em>' attribute.
	 * @see #isMarkedForUpdate()
	 */
	void setMarkedForUpdate(boolean value);

	/**
	 * Returns the value of the '<em><b>Time Stamp</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Time Stamp</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Time Stamp</em>' attribute.
	 * @see #setTimeStamp(String)
	 * @see com.dravera.pas.iec1131.debug.model.ModelPackage#getWatchedVariable_TimeStamp()
	 * @model
	 */
	String getTimeStamp();

	/**
	 * Sets the value of the '{@link com.dravera.pas.iec1131.debug.model.WatchedVariable#getTimeStamp <em>Time Stamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Time Stamp</em>' attribute.
	 * @see #getTimeStamp()
	 */
	void setTimeStamp(String value);

	/**
	 * Returns the value of the '<em><b>Out Of Sync For Powerflow</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Out Of Sync For Powerflow</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Out Of Sync For Powerflow</em>' attribute.
	 * @see #setOutOfSyncForPowerflow(boolean)
	 * @see com.dravera.pas.iec1131.debug.model.ModelPackage#getWatchedVariable_OutOfSyncForPowerflow()
	 * @model
	 */
	boolean isOutOfSyncForPowerflow();

	/**
	 * Sets the value of the '{@link com.dravera.pas.iec1131.debug.model.WatchedVariable#isOutOfSyncForPowerflow <em>Out Of Sync For Powerflow</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Out Of Sync For Powerflow</em>' attribute.
	 * @see #isOutOfSyncForPowerflow()
	 */
	void setOutOfSyncForPowerflow(boolean value);

	/**
	 * Returns the value of the '<em><b>Link</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Link</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Link</em>' attribute.
	 * @see #setLink(Link)
	 * @see com.dravera.pas.iec1131.debug.model.ModelPackage#getWatchedVariable_Link()
	 * @model
	 */
	Link getLink();

	/**
	 * Sets the value of the '{@link com.dravera.pas.iec1131.debug.model.WatchedVariable#getLink <em>Link</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Link</em>' attribute.
	 * @see #getLink()
	 */
	void setLink(Link value);

	/**
	 * Returns the name of the variable to be used as the name of the dataflow variable.
	 * @return the variable's name
	 * @model
	 */
	String getVarName();

	/**
	 * Sets the name of the type; it is returned instead of the one the link names.
	 */
	void setType(String value);

	/**
	 * Sets the name of the variable; it is returned instead of the one the link names.
	 */
	void setVarName(String value);

	/**
	 * Sets the fully qualified name; it is returned instead of the one cached for the link.
	 */
	void setFullyQualifiedName(String value);

	/**
	 * Returns the trigger the variable belongs to, or null.
	 */
	Trigger getTrigger();

	void setTrigger(Trigger value);

} // WatchedVariable
