package com.dravera.pas.iec1131.debug.model;

import com.dravera.pas.iec1131.debug.model.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * 
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains
 * accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.dravera.pas.iec1131.debug.model.ModelFactory
 * @model kind="package"
 * @generated
 */
public interface ModelPackage extends EPackage
{
  /**
   * The package name.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  String eNAME = "model";

  /**
   * The package namespace URI.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  String eNS_URI = "http://www.dravera.com/pas/tools/debug/model/1.0.0";

  /**
   * The package namespace name.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  String eNS_PREFIX = "com.dravera.pas.tools.debug.model";

  /**
   * The singleton instance of the package.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  ModelPackage eINSTANCE = ModelPackageImpl.init();

  /**
   * The meta object id for the '
   * {@link com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl <em>Watched Variable</em>}' class.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @see com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl
   * @see com.dravera.pas.iec1131.debug.model.impl.ModelPackageImpl#getWatchedVariable()
   * @generated
   */
  int WATCHED_VARIABLE = 0;

  /**
   * The feature id for the '<em><b>ID</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCHED_VARIABLE__ID = 0;

  /**
   * The feature id for the '<em><b>Children</b></em>' reference list.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCHED_VARIABLE__CHILDREN = 1;

  /**
   * The feature id for the '<em><b>Object Type</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCHED_VARIABLE__OBJECT_TYPE = 2;

  /**
   * The feature id for the '<em><b>Displayed Format</b></em>'
   * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCHED_VARIABLE__DISPLAYED_FORMAT = 3;

  /**
   * The feature id for the '<em><b>Parent</b></em>' reference.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCHED_VARIABLE__PARENT = 4;

  /**
   * The feature id for the '<em><b>Io Type</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCHED_VARIABLE__IO_TYPE = 5;

  /**
   * The feature id for the '<em><b>Control Force Prepare Val</b></em>'
   * attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCHED_VARIABLE__CONTROL_FORCE_PREPARE_VAL = 6;

  /**
   * The feature id for the '<em><b>Containing List ID</b></em>'
   * attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCHED_VARIABLE__CONTAINING_LIST_ID = 7;

  /**
   * The feature id for the '<em><b>Services Supported</b></em>'
   * attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCHED_VARIABLE__SERVICES_SUPPORTED = 8;

  /**
   * The feature id for the '<em><b>Forcing</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCHED_VARIABLE__FORCING = 9;

  /**
   * The feature id for the '<em><b>Out Of Sync</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCHED_VARIABLE__OUT_OF_SYNC = 10;

  /**
   * The feature id for the '<em><b>Marked For Update</b></em>'
   * attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCHED_VARIABLE__MARKED_FOR_UPDATE = 11;

  /**
   * The feature id for the '<em><b>Time Stamp</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCHED_VARIABLE__TIME_STAMP = 12;

  /**
   * The feature id for the '<em><b>Out Of Sync For Powerflow</b></em>'
   * attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCHED_VARIABLE__OUT_OF_SYNC_FOR_POWERFLOW = 13;

  /**
   * The feature id for the '<em><b>Link</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCHED_VARIABLE__LINK = 14;

  /**
   * The number of structural features of the '<em>Watched Variable</em>'
   * class. <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCHED_VARIABLE_FEATURE_COUNT = 15;

  /**
   * The meta object id for the '
   * {@link com.dravera.pas.iec1131.debug.model.impl.WatchListImpl <em>Watch List</em>}' class.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @see com.dravera.pas.iec1131.debug.model.impl.WatchListImpl
   * @see com.dravera.pas.iec1131.debug.model.impl.ModelPackageImpl#getWatchList()
   * @generated
   */
  int WATCH_LIST = 1;

  /**
   * The feature id for the '<em><b>ID</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCH_LIST__ID = 0;

  /**
   * The feature id for the '<em><b>Children</b></em>' reference list.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCH_LIST__CHILDREN = 1;

  /**
   * The feature id for the '<em><b>Object Type</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCH_LIST__OBJECT_TYPE = 2;

  /**
   * The feature id for the '<em><b>Variables</b></em>' containment
   * reference list. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCH_LIST__VARIABLES = 3;

  /**
   * The feature id for the '<em><b>List Name</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCH_LIST__LIST_NAME = 4;

  /**
   * The feature id for the '<em><b>Is Powerflow</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCH_LIST__IS_POWERFLOW = 5;

  /**
   * The number of structural features of the '<em>Watch List</em>'
   * class. <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCH_LIST_FEATURE_COUNT = 6;

  /**
   * The meta object id for the '
   * {@link com.dravera.pas.iec1131.debug.model.impl.WatchListRootImpl <em>Watch List Root</em>}' class.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @see com.dravera.pas.iec1131.debug.model.impl.WatchListRootImpl
   * @see com.dravera.pas.iec1131.debug.model.impl.ModelPackageImpl#getWatchListRoot()
   * @generated
   */
  int WATCH_LIST_ROOT = 2;

  /**
   * The feature id for the '<em><b>ID</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCH_LIST_ROOT__ID = 0;

  /**
   * The feature id for the '<em><b>Children</b></em>' reference list.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCH_LIST_ROOT__CHILDREN = 1;

  /**
   * The feature id for the '<em><b>Object Type</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCH_LIST_ROOT__OBJECT_TYPE = 2;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCH_LIST_ROOT__NAME = 3;

  /**
   * The feature id for the '<em><b>Creation Date</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCH_LIST_ROOT__CREATION_DATE = 4;

  /**
   * The feature id for the '<em><b>Last Modification Date</b></em>'
   * attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCH_LIST_ROOT__LAST_MODIFICATION_DATE = 5;

  /**
   * The feature id for the '<em><b>Version</b></em>' reference.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCH_LIST_ROOT__VERSION = 6;

  /**
   * The feature id for the '<em><b>User</b></em>' reference.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCH_LIST_ROOT__USER = 7;

  /**
   * The feature id for the '<em><b>Author</b></em>' reference.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCH_LIST_ROOT__AUTHOR = 8;

  /**
   * The feature id for the '<em><b>Version Label</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCH_LIST_ROOT__VERSION_LABEL = 9;

  /**
   * The feature id for the '<em><b>Comment</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCH_LIST_ROOT__COMMENT = 10;

  /**
   * The feature id for the '<em><b>WLists</b></em>' containment
   * reference list. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCH_LIST_ROOT__WLISTS = 11;

  /**
   * The number of structural features of the '<em>Watch List Root</em>'
   * class. <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WATCH_LIST_ROOT_FEATURE_COUNT = 12;

  /**
   * The meta object id for the '
   * {@link com.dravera.pas.iec1131.debug.model.impl.DisplayedFormatImpl <em>Displayed Format</em>}' class.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @see com.dravera.pas.iec1131.debug.model.impl.DisplayedFormatImpl
   * @see com.dravera.pas.iec1131.debug.model.impl.ModelPackageImpl#getDisplayedFormat()
   * @generated
   */
  int DISPLAYED_FORMAT = 3;

  /**
   * The feature id for the '<em><b>Format</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DISPLAYED_FORMAT__FORMAT = 0;

  /**
   * The number of structural features of the '<em>Displayed Format</em>
   * ' class. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DISPLAYED_FORMAT_FEATURE_COUNT = 1;

  /**
   * The meta object id for the '
   * {@link com.dravera.pas.iec1131.debug.model.FormatTypes <em>Format Types</em>}' enum.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @see com.dravera.pas.iec1131.debug.model.FormatTypes
   * @see com.dravera.pas.iec1131.debug.model.impl.ModelPackageImpl#getFormatTypes()
   * @generated
   */
  int FORMAT_TYPES = 4;

  /**
   * The meta object id for the '
   * {@link com.dravera.pas.iec1131.debug.model.IOType <em>IO Type</em>}' enum.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @see com.dravera.pas.iec1131.debug.model.IOType
   * @see com.dravera.pas.iec1131.debug.model.impl.ModelPackageImpl#getIOType()
   * @generated
   */
  int IO_TYPE = 5;

  /**
   * The meta object id for the '
   * {@link com.dravera.pas.iec1131.debug.model.ServicesSupported <em>Services Supported</em>}' enum.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @see com.dravera.pas.iec1131.debug.model.ServicesSupported
   * @see com.dravera.pas.iec1131.debug.model.impl.ModelPackageImpl#getServicesSupported()
   * @generated
   */
  int SERVICES_SUPPORTED = 6;

  /**
   * The meta object id for the '{@link com.dravera.pas.iec1131.debug.model.impl.TriggerImpl <em>Trigger</em>}' class.
   * @see com.dravera.pas.iec1131.debug.model.impl.ModelPackageImpl#getTrigger()
   * @generated
   */
  int TRIGGER = 7;

  int TRIGGER__ID = 0;

  int TRIGGER__CHILDREN = 1;

  int TRIGGER__OBJECT_TYPE = 2;

  /**
   * The feature id for the '<em><b>Trigger Name</b></em>' attribute.
   * @generated
   * @ordered
   */
  int TRIGGER__TRIGGER_NAME = 3;

  /**
   * The feature id for the '<em><b>Call Path</b></em>' attribute list.
   * @generated
   * @ordered
   */
  int TRIGGER__CALL_PATH = 4;

  int TRIGGER_FEATURE_COUNT = 5;

  /**
   * The meta object id for the '{@link com.dravera.pas.iec1131.debug.model.impl.TriggerRootImpl <em>Trigger Root</em>}' class.
   * It has the features of a versioned object (0 to 10, as {@link #WATCH_LIST_ROOT}) and its triggers.
   * @see com.dravera.pas.iec1131.debug.model.impl.ModelPackageImpl#getTriggerRoot()
   * @generated
   */
  int TRIGGER_ROOT = 8;

  /**
   * The feature id for the '<em><b>Triggers</b></em>' containment reference list.
   * @generated
   * @ordered
   */
  int TRIGGER_ROOT__TRIGGERS = 11;

  int TRIGGER_ROOT_FEATURE_COUNT = 12;


  /**
   * Returns the meta object for class '
   * {@link com.dravera.pas.iec1131.debug.model.WatchedVariable <em>Watched Variable</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for class '
   *         <em>Watched Variable</em>'.
   * @see com.dravera.pas.iec1131.debug.model.WatchedVariable
   * @generated
   */
  EClass getWatchedVariable();

  /**
   * Returns the meta object for the reference '
   * {@link com.dravera.pas.iec1131.debug.model.WatchedVariable#getDisplayedFormat <em>Displayed Format</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the reference '<em>Displayed Format</em>
   *         '.
   * @see com.dravera.pas.iec1131.debug.model.WatchedVariable#getDisplayedFormat()
   * @see #getWatchedVariable()
   * @generated
   */
  EReference getWatchedVariable_DisplayedFormat();

  /**
   * Returns the meta object for the reference '
   * {@link com.dravera.pas.iec1131.debug.model.WatchedVariable#getParent <em>Parent</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the reference '
   *         <em>Parent</em>'.
   * @see com.dravera.pas.iec1131.debug.model.WatchedVariable#getParent()
   * @see #getWatchedVariable()
   * @generated
   */
  EReference getWatchedVariable_Parent();

  /**
   * Returns the meta object for the attribute '
   * {@link com.dravera.pas.iec1131.debug.model.WatchedVariable#getIoType <em>Io Type</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Io Type</em>'.
   * @see com.dravera.pas.iec1131.debug.model.WatchedVariable#getIoType()
   * @see #getWatchedVariable()
   * @generated
   */
  EAttribute getWatchedVariable_IoType();

  /**
   * Returns the meta object for the attribute '
   * {@link com.dravera.pas.iec1131.debug.model.WatchedVariable#getControlForcePrepareVal <em>Control Force Prepare Val</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the attribute '
   *         <em>Control Force Prepare Val</em>'.
   * @see com.dravera.pas.iec1131.debug.model.WatchedVariable#getControlForcePrepareVal()
   * @see #getWatchedVariable()
   * @generated
   */
  EAttribute getWatchedVariable_ControlForcePrepareVal();

  /**
   * Returns the meta object for the attribute '
   * {@link com.dravera.pas.iec1131.debug.model.WatchedVariable#getContainingListID <em>Containing List ID</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the attribute '
   *         <em>Containing List ID</em>'.
   * @see com.dravera.pas.iec1131.debug.model.WatchedVariable#getContainingListID()
   * @see #getWatchedVariable()
   * @generated
   */
  EAttribute getWatchedVariable_ContainingListID();

  /**
   * Returns the meta object for the attribute '
   * {@link com.dravera.pas.iec1131.debug.model.WatchedVariable#getServicesSupported <em>Services Supported</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the attribute '
   *         <em>Services Supported</em>'.
   * @see com.dravera.pas.iec1131.debug.model.WatchedVariable#getServicesSupported()
   * @see #getWatchedVariable()
   * @generated
   */
  EAttribute getWatchedVariable_ServicesSupported();

  /**
   * Returns the meta object for the attribute '
   * {@link com.dravera.pas.iec1131.debug.model.WatchedVariable#isForcing <em>Forcing</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Forcing</em>'.
   * @see com.dravera.pas.iec1131.debug.model.WatchedVariable#isForcing()
   * @see #getWatchedVariable()
   * @generated
   */
  EAttribute getWatchedVariable_Forcing();

  /**
   * Returns the meta object for the attribute '
   * {@link com.dravera.pas.iec1131.debug.model.WatchedVariable#isOutOfSync <em>Out Of Sync</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Out Of Sync</em>'.
   * @see com.dravera.pas.iec1131.debug.model.WatchedVariable#isOutOfSync()
   * @see #getWatchedVariable()
   * @generated
   */
  EAttribute getWatchedVariable_OutOfSync();

  /**
   * Returns the meta object for the attribute '
   * {@link com.dravera.pas.iec1131.debug.model.WatchedVariable#isMarkedForUpdate <em>Marked For Update</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the attribute '
   *         <em>Marked For Update</em>'.
   * @see com.dravera.pas.iec1131.debug.model.WatchedVariable#isMarkedForUpdate()
   * @see #getWatchedVariable()
   * @generated
   */
  EAttribute getWatchedVariable_MarkedForUpdate();

  /**
   * Returns the meta object for the attribute '
   * {@link com.dravera.pas.iec1131.debug.model.WatchedVariable#getTimeStamp <em>Time Stamp</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Time Stamp</em>'.
   * @see com.dravera.pas.iec1131.debug.model.WatchedVariable#getTimeStamp()
   * @see #getWatchedVariable()
   * @generated
   */
  EAttribute getWatchedVariable_TimeStamp();

  /**
   * Returns the meta object for the attribute '
   * {@link com.dravera.pas.iec1131.debug.model.WatchedVariable#isOutOfSyncForPowerflow <em>Out Of Sync For Powerflow</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the attribute '
   *         <em>Out Of Sync For Powerflow</em>'.
   * @see com.dravera.pas.iec1131.debug.model.WatchedVariable#isOutOfSyncForPowerflow()
   * @see #getWatchedVariable()
   * @generated
   */
  EAttribute getWatchedVariable_OutOfSyncForPowerflow();

  /**
   * Returns the meta object for the attribute '
   * {@link com.dravera.pas.iec1131.debug.model.WatchedVariable#getLink <em>Link</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Link</em>'.
   * @see com.dravera.pas.iec1131.debug.model.WatchedVariable#getLink()
   * @see #getWatchedVariable()
   * @generated
   */
  EAttribute getWatchedVariable_Link();

  /**
   * Returns the meta object for class '
   * {@link com.dravera.pas.iec1131.debug.model.WatchList <em>Watch List</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for class '<em>Watch List</em>'.
   * @see com.dravera.pas.iec1131.debug.model.WatchList
   * @generated
   */
  EClass getWatchList();

  /**
   * Returns the meta object for the containment reference list '
   * {@link com.dravera.pas.iec1131.debug.model.WatchList#getVariables <em>Variables</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the containment reference list '
   *         <em>Variables</em>'.
   * @see com.dravera.pas.iec1131.debug.model.WatchList#getVariables()
   * @see #getWatchList()
   * @generated
   */
  EReference getWatchList_Variables();

  /**
   * Returns the meta object for the attribute '
   * {@link com.dravera.pas.iec1131.debug.model.WatchList#getListName <em>List Name</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>List Name</em>'.
   * @see com.dravera.pas.iec1131.debug.model.WatchList#getListName()
   * @see #getWatchList()
   * @generated
   */
  EAttribute getWatchList_ListName();

  /**
   * Returns the meta object for the attribute '
   * {@link com.dravera.pas.iec1131.debug.model.WatchList#isIsPowerflow <em>Is Powerflow</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Is Powerflow</em>'.
   * @see com.dravera.pas.iec1131.debug.model.WatchList#isIsPowerflow()
   * @see #getWatchList()
   * @generated
   */
  EAttribute getWatchList_IsPowerflow();

  /**
   * Returns the meta object for class '
   * {@link com.dravera.pas.iec1131.debug.model.WatchListRoot <em>Watch List Root</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for class '<em>Watch List Root</em>'.
   * @see com.dravera.pas.iec1131.debug.model.WatchListRoot
   * @generated
   */
  EClass getWatchListRoot();

  /**
   * Returns the meta object for the containment reference list '
   * {@link com.dravera.pas.iec1131.debug.model.WatchListRoot#getWLists <em>WLists</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the containment reference list '
   *         <em>WLists</em>'.
   * @see com.dravera.pas.iec1131.debug.model.WatchListRoot#getWLists()
   * @see #getWatchListRoot()
   * @generated
   */
  EReference getWatchListRoot_WLists();

  /**
   * Returns the meta object for class '
   * {@link com.dravera.pas.iec1131.debug.model.DisplayedFormat <em>Displayed Format</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for class '<em>Displayed Format</em>'.
   * @see com.dravera.pas.iec1131.debug.model.DisplayedFormat
   * @generated
   */
  EClass getDisplayedFormat();

  /**
   * Returns the meta object for the attribute '
   * {@link com.dravera.pas.iec1131.debug.model.DisplayedFormat#getFormat <em>Format</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Format</em>'.
   * @see com.dravera.pas.iec1131.debug.model.DisplayedFormat#getFormat()
   * @see #getDisplayedFormat()
   * @generated
   */
  EAttribute getDisplayedFormat_Format();

  /**
   * Returns the meta object for enum '
   * {@link com.dravera.pas.iec1131.debug.model.FormatTypes <em>Format Types</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for enum '<em>Format Types</em>'.
   * @see com.dravera.pas.iec1131.debug.model.FormatTypes
   * @generated
   */
  EEnum getFormatTypes();

  /**
   * Returns the meta object for enum '
   * {@link com.dravera.pas.iec1131.debug.model.IOType <em>IO Type</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for enum '<em>IO Type</em>'.
   * @see com.dravera.pas.iec1131.debug.model.IOType
   * @generated
   */
  EEnum getIOType();

  /**
   * Returns the meta object for enum '
   * {@link com.dravera.pas.iec1131.debug.model.ServicesSupported <em>Services Supported</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for enum '<em>Services Supported</em>'.
   * @see com.dravera.pas.iec1131.debug.model.ServicesSupported
   * @generated
   */
  EEnum getServicesSupported();

  /**
   * Returns the meta object for class '{@link com.dravera.pas.iec1131.debug.model.Trigger <em>Trigger</em>}'.
   * @generated
   */
  EClass getTrigger();

  EAttribute getTrigger_TriggerName();

  EAttribute getTrigger_CallPath();

  /**
   * Returns the meta object for class '{@link com.dravera.pas.iec1131.debug.model.TriggerRoot <em>Trigger Root</em>}'.
   * @generated
   */
  EClass getTriggerRoot();

  EReference getTriggerRoot_Triggers();

  /**
   * Returns the factory that creates the instances of the model.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the factory that creates the instances of the model.
   * @generated
   */
  ModelFactory getModelFactory();

  /**
   * <!-- begin-user-doc --> Defines literals for the meta objects that
   * represent
   * <ul>
   * <li>each class,</li>
   * <li>each feature of each class,</li>
   * <li>each enum,</li>
   * <li>and each data type</li>
   * </ul>
   * <!-- end-user-doc -->
   * @generated
   */
  public interface Literals
  {
    /**
     * The meta object literal for the '
     * {@link com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl <em>Watched Variable</em>}' class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl
     * @see com.dravera.pas.iec1131.debug.model.impl.ModelPackageImpl#getWatchedVariable()
     * @generated
     */
    EClass WATCHED_VARIABLE = eINSTANCE.getWatchedVariable();

    /**
     * The meta object literal for the '<em><b>Displayed Format</b></em>'
     * reference feature. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference WATCHED_VARIABLE__DISPLAYED_FORMAT = eINSTANCE.getWatchedVariable_DisplayedFormat();

    /**
     * The meta object literal for the '<em><b>Parent</b></em>' reference
     * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    EReference WATCHED_VARIABLE__PARENT = eINSTANCE.getWatchedVariable_Parent();

    /**
     * The meta object literal for the '<em><b>Io Type</b></em>'
     * attribute feature. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute WATCHED_VARIABLE__IO_TYPE = eINSTANCE.getWatchedVariable_IoType();

    /**
     * The meta object literal for the '<em><b>Control Force Prepare Val</b></em>' attribute feature.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    EAttribute WATCHED_VARIABLE__CONTROL_FORCE_PREPARE_VAL = eINSTANCE.getWatchedVariable_ControlForcePrepareVal();

    /**
     * The meta object literal for the '<em><b>Containing List ID</b></em>' attribute feature.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    EAttribute WATCHED_VARIABLE__CONTAINING_LIST_ID = eINSTANCE.getWatchedVariable_ContainingListID();

    /**
     * The meta object literal for the '<em><b>Services Supported</b></em>' attribute feature.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    EAttribute WATCHED_VARIABLE__SERVICES_SUPPORTED = eINSTANCE.getWatchedVariable_ServicesSupported();

    /**
     * The meta object literal for the '<em><b>Forcing</b></em>'
     * attribute feature. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute WATCHED_VARIABLE__FORCING = eINSTANCE.getWatchedVariable_Forcing();

    /**
     * The meta object literal for the '<em><b>Out Of Sync</b></em>'
     * attribute feature. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute WATCHED_VARIABLE__OUT_OF_SYNC = eINSTANCE.getWatchedVariable_OutOfSync();

    /**
     * The meta object literal for the '<em><b>Marked For Update</b></em>'
     * attribute feature. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute WATCHED_VARIABLE__MARKED_FOR_UPDATE = eINSTANCE.getWatchedVariable_MarkedForUpdate();

    /**
     * The meta object literal for the '<em><b>Time Stamp</b></em>'
     * attribute feature. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute WATCHED_VARIABLE__TIME_STAMP = eINSTANCE.getWatchedVariable_TimeStamp();

    /**
     * The meta object literal for the '<em><b>Out Of Sync For Powerflow</b></em>' attribute feature.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    EAttribute WATCHED_VARIABLE__OUT_OF_SYNC_FOR_POWERFLOW = eINSTANCE.getWatchedVariable_OutOfSyncForPowerflow();

    /**
     * The meta object literal for the '<em><b>Link</b></em>'
     * attribute feature. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute WATCHED_VARIABLE__LINK = eINSTANCE.getWatchedVariable_Link();

    /**
     * The meta object literal for the '
     * {@link com.dravera.pas.iec1131.debug.model.impl.WatchListImpl <em>Watch List</em>}' class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see com.dravera.pas.iec1131.debug.model.impl.WatchListImpl
     * @see com.dravera.pas.iec1131.debug.model.impl.ModelPackageImpl#getWatchList()
     * @generated
     */
    EClass WATCH_LIST = eINSTANCE.getWatchList();

    /**
     * The meta object literal for the '<em><b>Variables</b></em>'
     * containment reference list feature. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference WATCH_LIST__VARIABLES = eINSTANCE.getWatchList_Variables();

    /**
     * The meta object literal for the '<em><b>List Name</b></em>'
     * attribute feature. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute WATCH_LIST__LIST_NAME = eINSTANCE.getWatchList_ListName();

    /**
     * The meta object literal for the '<em><b>Is Powerflow</b></em>'
     * attribute feature. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute WATCH_LIST__IS_POWERFLOW = eINSTANCE.getWatchList_IsPowerflow();

    /**
     * The meta object literal for the '
     * {@link com.dravera.pas.iec1131.debug.model.impl.WatchListRootImpl <em>Watch List Root</em>}' class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see com.dravera.pas.iec1131.debug.model.impl.WatchListRootImpl
     * @see com.dravera.pas.iec1131.debug.model.impl.ModelPackageImpl#getWatchListRoot()
     * @generated
     */
    EClass WATCH_LIST_ROOT = eINSTANCE.getWatchListRoot();

    /**
     * The meta object literal for the '<em><b>WLists</b></em>'
     * containment reference list feature. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference WATCH_LIST_ROOT__WLISTS = eINSTANCE.getWatchListRoot_WLists();

    /**
     * The meta object literal for the '
     * {@link com.dravera.pas.iec1131.debug.model.impl.DisplayedFormatImpl <em>Displayed Format</em>}' class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see com.dravera.pas.iec1131.debug.model.impl.DisplayedFormatImpl
     * @see com.dravera.pas.iec1131.debug.model.impl.ModelPackageImpl#getDisplayedFormat()
     * @generated
     */
    EClass DISPLAYED_FORMAT = eINSTANCE.getDisplayedFormat();

    /**
     * The meta object literal for the '<em><b>Format</b></em>'
     * attribute feature. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute DISPLAYED_FORMAT__FORMAT = eINSTANCE.getDisplayedFormat_Format();

    /**
     * The meta object literal for the '
     * {@link com.dravera.pas.iec1131.debug.model.FormatTypes <em>Format Types</em>}' enum.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see com.dravera.pas.iec1131.debug.model.FormatTypes
     * @see com.dravera.pas.iec1131.debug.model.impl.ModelPackageImpl#getFormatTypes()
     * @generated
     */
    EEnum FORMAT_TYPES = eINSTANCE.getFormatTypes();

    /**
     * The meta object literal for the '
     * {@link com.dravera.pas.iec1131.debug.model.IOType <em>IO Type</em>}' enum.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see com.dravera.pas.iec1131.debug.model.IOType
     * @see com.dravera.pas.iec1131.debug.model.impl.ModelPackageImpl#getIOType()
     * @generated
     */
    EEnum IO_TYPE = eINSTANCE.getIOType();

    /**
     * The meta object literal for the '
     * {@link com.dravera.pas.iec1131.debug.model.ServicesSupported <em>Services Supported</em>}' enum.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see com.dravera.pas.iec1131.debug.model.ServicesSupported
     * @see com.dravera.pas.iec1131.debug.model.impl.ModelPackageImpl#getServicesSupported()
     * @generated
     */
    EEnum SERVICES_SUPPORTED = eINSTANCE.getServicesSupported();

    EClass TRIGGER = eINSTANCE.getTrigger();

    EAttribute TRIGGER__TRIGGER_NAME = eINSTANCE.getTrigger_TriggerName();

    EAttribute TRIGGER__CALL_PATH = eINSTANCE.getTrigger_CallPath();

    EClass TRIGGER_ROOT = eINSTANCE.getTriggerRoot();

    EReference TRIGGER_ROOT__TRIGGERS = eINSTANCE.getTriggerRoot_Triggers();

  }

} //ModelPackage
