/*
 * Holds user-visible message text as public static String fields that the Eclipse NLS class fills
 * from a properties bundle. Loading happens once, in the static initializer, when the class is
 * first used. Each non-final field receives the bundle entry whose key equals the field's name.
 * Three final fields instead copy their text from PASmultiModelMessages, so those labels read the
 * same in both places.
 */
package com.dravera.pas.pmulti.logic.internal.i18n;

import com.dravera.pas.pmulti.pmultiModel.internal.i18n.PASmultiModelMessages;

import org.eclipse.osgi.util.NLS;

/**
 * String constants used throughout the PASmultiLogicPlugin and the GUI
 */
public class PASmultiLogicMessages extends NLS {

   /**
    * NLS turns this base name into a path and loads PASmultiLogicMessages.properties from this
    * package, plus locale variants named with a suffix such as _de. Moving or renaming the
    * properties files therefore means changing this string to match.
    */
   private static final String BUNDLE_NAME = "com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages"; //$NON-NLS-1$

   /**
    * Each field name is its lookup key. If a field is renamed without renaming its key, the field
    * gets a missing-message placeholder instead of the text. A field loads only while it stays
    * public, static and non-final, because NLS writes just the fields with exactly those
    * modifiers.
    */
   public static String    PASMULTI_VALIDATION_BLOCK_DISCONNECTED_INPUT_VALID_SPLITTER_MESSAGE;
   public static String    PASMULTI_VALIDATION_BLOCK_INTERFACE_DISCONNECTED_INPUT_VALID_SPLITTER_MESSAGE;
   /**
    * Keys are matched case-sensitively, so this key and the next two keep the lower-case l in
    * BlOCK. Correcting the spelling here alone would stop these fields from loading.
    */
   public static String    PASMULTI_BlOCK_CONTAINS_ANY_TYPE;
   public static String    PASMULTI_BlOCK_INPUT_INTERFACE_CONTAINS_ANY_TYPE;
   public static String    PASMULTI_BlOCK_OUTPUT_INTERFACE_CONTAINS_ANY_TYPE;
   public static String    PASMULTI_VALIDATION_BLOCK_DISCONNECTED_INPUT_MESSAGE;
   public static String    PASMULTI_VALIDATION_BLOCK_DISCONNECTED_OUTPUT_MESSAGE;
   public static String    PASMULTI_VALIDATION_BLOCK_INTERFACE_DISCONNECTED_INPUT_MESSAGE;
   public static String    PASMULTI_VALIDATION_BLOCK_INTERFACE_DISCONNECTED_OUTPUT_MESSAGE;
   public static String    PASMULTI_VALIDATION_BLOCK_CONNECTED_TO_UNDEPLOYED_BLK_INPUT_MESSAGE;
   public static String    PASMULTI_BLOCK_ERROR_MISSING_FROM_PROJECT_LIBRARY;
   public static String    PASMULTI_BUILD_ERROR_SafeLadderPoints;
   public static String    PASMULTI_BUILD_ERROR_ValidBlockDeploymentError;
   public static String    PASMULTI_VALIDATION_DUPLICATE_NAME;
   public static String    PASMULTI_VALIDATION_MISSING_INTERFACE_POINT;
   public static String    PASMULTI_VALIDATION_SURPLUS_INTERFACE_POINT;
   public static String    PASMULTI_VALIDATION_INVALID_INTERFACE_POINT;
   public static String    PASMULTI_VALIDATION_NO_ELEMENT;
   public static String    PASMULTI_VALIDATION_NOT_MULTI_VISIBLE;
   public static String    PASMULTI_VALIDATION_SAFETY_TYPE_MISMATCH;
   public static String    PASMULTI_VALIDATION_MISSING_DEPENDENCIES;
   public static String    PASMULTI_VALIDATION_MISSING_INTERFACE;
   public static String    PASMULTI_VALIDATION_OVER_500_VARIABLES;
   public static String    PASMULTI_VALIDATION_TYPELESS_BLOCK;
   public static String    PASMULTI_VALIDATION_MAX_PAGE_ROWS_EXCEEDED;
   public static String    PASMULTI_VALIDATION_MAX_PAGE_COLUMNS_EXCEEDED;
   public static String    PASMULTI_VALIDATION_NOT_REVIEWED;
   public static String    PASMULTI_VALIDATION_NOT_REVIEWED_SINCE_CHANGE;
   public static String    PASMULTI_VALIDATION_DATATYPE_HAS_ERRORS;
   public static String    PASMULTI_VALIDATION_DATATYPE_MISSING;
   public static String    PASMULTI_VALIDATION_LADDER_DATATYPE_HAS_ERRORS;
   public static String    PASMULTI_VALIDATION_LADDER_DATATYPE_MISSING;
   public static String    PASMULTI_VALIDATION_ConversionBlockToConversionBlock;
   public static String    Invalid_Conversion_type;
   public static String    PASMULTI_GUI_LABEL;
   public static String    PAS_CONSTANT_Application;
   public static String    PASMULTI_RENAME_REFACTORING_COLLECTING_CHANGES_LABEL;
   public static String    ASPECT_BLOCK_TYPES_CONTAINER;
   public static String    Build_SafetyFail;
   public static String    Build_SafetyFail_LogMessage;
   public static String    Default_PhysicalIO;
   public static String    ConfirmWireStandardOutputToSafe;
   public static String    WarnSafeOutputToStandard;
   public static String    CannotConvertComplexToElementry;
   public static String    ArraySizeMismatch;
   public static String    ConfirmWithLoss;
   public static String    DataTypesCannotBeConverted;
   /**
    * NLS skips final fields, so these three are never read from this bundle. Each takes whatever
    * value PASmultiModelMessages holds at the moment this class initializes, and that value never
    * changes afterwards.
    */
   public static final String COMPONENT_TYPES_TREE_LABEL = PASmultiModelMessages.COMPONENT_TYPES_TREE_LABEL;
   public static final String PROGRAMS_CONTAINER = PASmultiModelMessages.PROGRAMS_CONTAINER;
   public static final String PASMULTI_PROGRAM = PASmultiModelMessages.PASMULTI_PROGRAM;
   public static String	   CannotConnectHardwareAndConnectionPoints;
   public static String	   CannotConnectHardwareAndHardwarePoints;
   public static String	   CanOnlyBeConnectedToHardwarePoint;
   public static String	   CannotConnectHardwarePointsToRail;
   public static String	   UserTypesMustBeIdentical;
   public static String	   CannotChangeFSSafetyType;
   public static String	   AllInputsMustConnectFirst;
   public static String	   InputMustBeLadderPoint;
   public static String	   CannotConnectMoreThanOneValidBlockToSameLadderPoint;
   public static String	   ExtensionVariableMayNotBeSafe;
   public static String	   CannotConnectParamPoints;
   public static String	   CannotConnectANYToPointRail;
   public static String	   CannotConnectEmptyPou;
   public static String	   CannotConnectANYToCompBlockTopDown;
   public static String	   CannotConnectANYToAspectBlockTopDown;
   public static String    MultipleConnectInput;
   public static String    Connection_MESSAGE_MismatchAnyType;
   public static String    Connection_MESSAGE_MappedToIO;
   public static String    Connection_MESSAGE_SameDataTypesCanBeConnected;
   public static String    Connection_MESSAGE_DatatypesCannotBeConnected;
   
   public static String	   REAL_TO_SAFE_CONNECTION_INVALID;
   public static String	   SAFE_TO_REAL_CONNECTION_INVALID;
   
   public static String	   REAL_ON_FS;
   public static String REAL_ON_FIRMWARE;  
   public static String STL_ON_FIRMWARE; 
   public static String CRC_ON_FIRMWARE; 
   
   public static String		PROJECTSIZE_NAME;
   public static String		PROJECTSIZE_NUMBER_OF_BLOCKS;
   public static String		PROJECTSIZE_NUMBER_OF_WIRED_CONNECTIONS;
   public static String		PROJECTSIZE_NUMBER_OF_VARIABLES;
   public static String		PROJECTSIZE_LONGEST_PATH;
   public static String		PROJECTSIZE_DEEPEST_BLOCK;
   public static String		PROJECTSIZE_NUMBER_OF_MAPPED_VARIABLES;
   public static String		PROJECTSIZE_NUMBER_OF_UNMAPPED_VARIABLES;
   
   public static String PASMULTI_BLOCK_ERROR_INVALID_LATEST_VERSION_BLOCK;
   
   
   public static String   CannotRemoveOutputs;
   public static String   CannotRemoveInputs;
   
   public static String   LinkResolver_UnresolvableAddressError;
   public static String   LinkResolver_TypeMismatchError;
   
   public static String DEPLOYMENT_VALIDATION_CANNOT_PARTIALLY_DEPLOY_ERROR;
   
   //General deployment checks
   public static String DEPLOYMENT_VALIDATION_LANGUAGE_NOT_SUPPORTED_IN_RHS_TREE;
   public static String DEPLOYMENT_VALIDATION_LANGUAGE_NOT_SUPPORTED_BY_DEPLOYMENT; 
   
   //String for deployment validation rules
   public static String DEPLOYMENT_VALIDATION_REAL_CANNOT_BE_DEPLOYED_TO_FS_RESOURCE;
   public static String DEPLOYMENT_VALIDATION_REAL_REQUIRES_MINIMUM_FIRMWARE;
   public static String DEPLOYMENT_VALIDATION_LONG_REQUIRES_MINIMUM_FIRMWARE;
   public static String DEPLOYMENT_VALIDATION_BLOCK_CONTAINS_REAL_IN_RHS_TREE;
   public static String DEPLOYMENT_VALIDATION_BLOCK_REFERENCES_REAL_IN_RHS_TREE;
   public static String DEPLOYMENT_VALIDATION_REAL_REFERENCED_BY_DEPLOYMENT_SINGLE;
   public static String DEPLOYMENT_VALIDATION_REAL_REFERENCED_BY_DEPLOYMENT_MULTIPLE;
   public static String DEPLOYMENT_VALIDATION_REAL_ON_COMPONENT_BLOCK_LADDER;
   public static String DEPLOYMENT_VALIDATION_BLOCK_CONTAINS_LONG_IN_RHS_TREE;
   public static String DEPLOYMENT_VALIDATION_BLOCK_REFERENCES_LONG_IN_RHS_TREE;
   public static String DEPLOYMENT_VALIDATION_LONG_REFERENCED_BY_DEPLOYMENT_SINGLE;
   public static String DEPLOYMENT_VALIDATION_LONG_REFERENCED_BY_DEPLOYMENT_MULTIPLE;
   public static String DEPLOYMENT_VALIDATION_LONG_ON_COMPONENT_BLOCK_LADDER;
   public static String DEPLOYMENT_VALIDATION_BLOCK_CANNOT_BE_DEPLOYED_ON_MULTI_DEVICE_IN_RHS_TREE;
   public static String DEPLOYMENT_VALIDATION_MULTI_PROGRAM_CONTAINING_UNSUPPORTED_BLOCKS_CANNOT_BE_DEPLOYED_ON_MULTI_DEVICE;
   public static String DEPLOYMENT_VALIDATION_GETCHECKSUM_NOT_SUPPORTED_BY_DEPLOYMENT;
   public static String DEPLOYMENT_VALIDATION_GETCHECKSUM_NOT_SUPPORTED_IN_RHS_TREE;
   public static String DEPLOYMENT_VALIDATION_UDP_BLOCKS_NOT_SUPPORTED_BY_DEPLOYMENT;
   public static String DEPLOYMENT_VALIDATION_UDP_BLOCKS_SUPPORTED_IN_RHS_TREE;
   
   
   //IEC 61131 messages
   public static String PASMULTI_MSG_TYPE_DECL_DUPLICATED;
	
   //Cross Reference Display messages
   public static String CROSS_REFERENCE_ACCESS_READ;
   public static String CROSS_REFERENCE_ACCESS_WRITE;
   public static String CROSS_REFERENCE_ACCESS_DECL;
   public static String CROSS_REFERENCE_LEFT_RAIL;		// PASmulti left rail
   public static String CROSS_REFERENCE_RIGHT_RAIL;		// PASmulti right rail
   
   // Validation messages
   public static String INPUTS_OUT_OF_SEQ;
   
   //Messages to display when ProtectMulti has errors
   public static String ProtectMulti_Page_In_Error;
   public static String ProtectMulti_1131_has_Errors;
   
   //Messages to display when component is not wired
   public static String AT_LEAST_ONE_INPUT_WIRED;
   
   static{
      // Runs after every static field initializer above, so the three copied final fields are
      // already set when this starts. The call then fills each remaining public static String
      // field by reflection. Until it returns those fields are still null, so no message here
      // should be read during earlier static initialization.
      NLS.initializeMessages(BUNDLE_NAME, PASmultiLogicMessages.class);
   }
}
