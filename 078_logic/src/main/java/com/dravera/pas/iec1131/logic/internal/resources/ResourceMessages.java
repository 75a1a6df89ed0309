/*
 * Holds the logic plug-in's localized strings as public static String fields, which Eclipse NLS
 * fills once, when the class is first loaded, from the properties bundle named below. Each
 * non-final field receives the value of the bundle key with exactly the same name, so renaming a
 * field also requires renaming its key in every messages properties file. POUS_FOLDER and
 * PAS_CONSTANT_IEC61131 are the exceptions: they are final copies of a value from the model
 * plug-in's messages class and are not read from this bundle.
 */
package com.dravera.pas.iec1131.logic.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Contains string constants used across the project. The application logic should reference the strings through this
 * class for global strings. Internationalization is also to be performed through this mechanism.
 */
public class ResourceMessages extends NLS
{
   /**
    * Base name of the properties bundle, resolved through this class's class loader; NLS also
    * looks for locale-suffixed variants of it before falling back to the default file.
    */
   private static final String BUNDLE_NAME =
      "com.dravera.pas.iec1131.logic.internal.resources.messages"; //$NON-NLS-1$

   /**
    * These fields have no initializer and start as null; the static block at the end assigns them
    * as part of class loading, so code reading them through this class sees the bundle text.
    */
   public static String MSG_CANNOT_PASTE_EXISTING_POU_IN_PROTECT;

   public static String MSG_CANNOT_PASTE_EXISTING_POU_DEPENDENTS_IN_PROTECT;

   public static String MSG_CANNOT_PASTE_EXISTING_POU_OR_DDT;

   public static String MSG_CANNOT_PASTE_EXISTING_POU_INTERNAL_CONFLICT;

   /**
    * Name of the global variables folder.
    */
   public static String GLOBAL_VARIABLES;

   /**
    * Holds the name of the POUs directory.
    */
   public static final String POUS_FOLDER = com.dravera.pas.iec1131.model.internal.resources.ResourceMessages.POUS_FOLDER;

   /**
    * Name of the types folder.
    */
   public static String TYPES_FOLDER;

   /**
    * The bundle key for this field must match its name exactly, mixed case included.
    */
   public static String PAS_CONSTANT_Application;

   /**
    * Holds the same string as POUS_FOLDER, since both copy the model class's POUS_FOLDER; being
    * final, it keeps that value and is not set from this bundle.
    */
   public static final String PAS_CONSTANT_IEC61131 = com.dravera.pas.iec1131.model.internal.resources.ResourceMessages.POUS_FOLDER;

   public static String MSG_VALIDATE_NAME_FILLED;

   public static String MSG_VALIDATE_POU_NAME_GREATER;

   public static String DDT_PlaceHolder;

   public static String MSG_VALIDATE_ALREADY_IN_PROJECT;

   public static String MSG_TYPE_RESERVED_TYPE_USED;

   public static String NAMING_VALIDATE_STARTS_WITH_PSS;

   public static String MSG_CANNOT_CHANGE_POU_TYPE;

   public static String NAMING_VALIDATE_SYNTAX;

   public static String MSG_REFACTOR_DUPLICATE_POU_NAME;

   public static String MSG_REFACTOR_DUPLICATE_VARIABLE_NAME;

   public static String POUProtection_WriteProtectedFolder;

   public static String POUProtection_WriteProtectedFolderDescription;

   public static String POU_RESTORE_ALREADY_EXIST;

   public static String POU_RESTORE_CERIFIED_ALREADY_EXISTS;

   public static String POU_RESTORE_INCORRECT_FORMAT;

   public static String LLD_LibraryUpgradeRequiredDescription;

   public static String INCOMPATIBLE_FILE_VERSION;

   public static String CORRUPTED_FILE_VERSION;

   public static String MSG_PLEASE_WAIT;

   public static String MSG_LOADING_PROJECT_SOURCES;

   public static String MSG_CREATING_PROJECT_SOURCES;

   /**
    * Column header texts for the mapping editor; changing a field name without changing the
    * matching key leaves that header without its text from the bundle.
    */
   public static String MAPPING_EDITOR_COL_HEADER_DEVICE_LABEL;

   public static String MAPPING_EDITOR_COL_HEADER_POUINSTANCE_LABEL;

   public static String MAPPING_EDITOR_COL_HEADER_DATATYPE_LABEL;

   public static String MAPPING_EDITOR_COL_HEADER_DIRECTION_LABEL;

   public static String MAPPING_EDITOR_COL_HEADER_VARIABLE_LABEL;

   public static String MSG_LIB_UNABLE_TO_LOAD_LIBRARY_BLOCKS_NEW;

   public static String MSG_LIB_NAME_CLASH_DETECTED;

   public static String MSG_LIB_EXPORT_VAL_ERROR;

   public static String MSG_LIB_EXPORT_LADDER_ERROR;

   public static String TIP_PouProtection_CheckSum;

   public static String TIP_PouProtection_HierCRC_ST;

   public static String TIP_PouProtection_HierCRC_FS;

   public static String MSG_RECONCILE_EXCEPTION;

   public static String POUPROTECTION_ANOTHER_TREE_REFERENCES_POU;

   public static String POUPROTECTION_ANOTHER_TREE_REFERENCES_POU_READ_PROT;

   public static String POUPROTECTION_ANOTHER_TREE_REFERENCES_DDT;

   public static String POUPROTECTION_CANNOT_PROTECT_WITH_CERTIFIED_BLOCKS;

   public static String POUPROTECTION_CANNOT_PROTECT_WITH_LIBLOCKS;

   public static String POUPROTECTION_POU_IN_ERROR;

   public static String POUPROTECTION_REFERENCEGLOBAL;

   public static String POUPROTECTION_CANNOT_PROTECT_WITH_PI_VARIABLES;

   public static String POUPROTECTION_ANOTHER_TREE_REFERENCES_POU_NO_PROCEED;

   public static String INST_TREE_MAPPING_AGREE_FS_DATA_SOURCE;

   public static String INST_TREE_MAPPING_AGREE_ST_DATA_SOURCE;

   public static String INST_TREE_MAPPING_AGREE_IO_POINT;

   public static String MSG_DEPLOYMENT_RESTRICTION_ERROR;

   public static String POUFolder_PSS;

   public static String MSG_ERROR_FOLDER_ERROR;

   public static String BlockIndependence_NOT_POSSIBLE_FAULTY;

   public static String BlockIndependence_VAR_NAME_TOO_LONG;

   public static String ProjectSizes_IEC1131_NodeName;

   public static String ProjectSizes_TotalPous;

   public static String ProjectSizes_TotalVariables;

   public static String ProjectSizes_TotalUndeployed;

   public static String ProjectSizes_TotalIoMapping;

   public static String ProjectSizes_TotalGlobalVar;

   public static String ProjectSizes_LongestPath;

   public static String ProjectSizes_MaxPouName;

   public static String ProjectSizes_MaxPouVar;

   public static String ProjectSizes_MaxPouLoc;

   /**
    * The PASAPI_ prefix is part of each of these field names and so must also appear in each
    * bundle key.
    */
   public static String PASAPI_PouNotFound;

   public static String PASAPI_InvalidLanguage;

   public static String PASAPI_InvalidTaskPriority;

   public static String PASAPI_GenericMappingError;

   public static String PASAPI_GenericAgreeMappingError;

   public static String PASAPI_POUAlreadyDeployed;

   public static String PASAPI_CannotFindTask;

   public static String PASAPI_InvalidPOUContents;

   public static String PouComment_Overwrite;

   public static String POU_TOO_LARGE_TO_POWERFLOW;

   public static String INSTANCE_TREE_Application_Node;

   public static String LastUpperArrayRange;

   /**
    * Static initializers run in textual order, so an initializer placed on a message field below
    * this block would overwrite the value NLS loads here.
    */
   static
   {
      // initialize resource bundle
      NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
   }

}
