/*
 * Shared string values for the IEC 61131 migration: section property values, model class names,
 * XMI file extensions, folder prefixes and suffixes, new section file names, feature names and
 * folder labels.
 */
package com.dravera.pas.platform.migration.r19.iec1131;

import java.text.SimpleDateFormat;

public interface Migration1131Constants
{
	String GLOBAL_SECTION_PROPERTY_VALUE = "GLOBAL_SECTION";
	
	String DDT_SECTION_PROPERTY_VALUE = "TYPE_SECTION";
	 
	String CODE_SECTION_PROPERTY_VALUE = "CODE_SECTION";

	String VAR_SECTION_PROPERTY_VALUE = "VAR_SECTION";
	
	String GLOBAL_VARIABLES_MODEL_NAME = "GlobalVariables";

	String DDT_MODEL_NAME = "TypeDefinitions";
	
	String POU_CONTAINER_MODEL_NAME = "POUContainer";
	
	String DDT_CONTAINER_MODEL_NAME = "TypeContainer";

	String POU_DIR_CONTAINER_MODEL_NAME = "POUContainerFolder";

	String DDT_DIR_CONTAINER_MODEL_NAME = "TypeContainerFolder";
	
	String PROGRAM_MODEL_NAME = "Program";
	
	String WATCH_LIST_MODEL_NAME = "WatchListRoot";

	/**
	 * Feature holding the watch lists, whose children ContainerType clears.
	 */
	String WATCH_LIST_CHILD = "wLists";
	
	String GLOBAL_XMI = "pougvxmi";
	
	String DDT_XMI = "dtxmi";

	/**
	 * Dotted forms are the last URI segment ParentType gives a leaf folder's resource, for example
	 * P$Name/.pouxmi.
	 */
	String DOT_DDT_XMI = "."+DDT_XMI;

	String DDT_CONTAINER_XMI = "dtcontainerxmi";
	
	String POU_CONTAINER_XMI = "poucontainerxmi";
	
	String DDT_DIR_XMI = "dtfolderxmi";
	
	String POU_DIR_XMI = "poufolderxmi";
	
	String POU_XMI = "pouxmi";
	
	String DOT_POU_XMI = "."+POU_XMI;
	
	String POU_LIB_XMI = "poulibxmi";
	
	/**
	 * A single shared instance producing local time with milliseconds and no zone.
	 */
	SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.'SSS");
	
	String DOT_POU = ".pou";
	
	String WATCH_LIST_CONFIG = "config";

	/**
	 * Folder prefixes/extensions 
	 */
	
	String IEC1131POUFOLDER = "-IEC61131P";

	String DDTFOLDER = "-IEC61131D";
	
	String GLOBALVARIABLESFOLDER = "-IEC61131G";
	
	/**
	 * Folder prefixes/extensions 
	 */
	
	String POUFOLDER_PREFIX = "P$";
	
	/**
	 * "D$" chooses the derived type branches in ParentType and ContainerType.
	 */
	String DDTFOLDER_PREFIX = "D$";
	
	String CERTIFIED_FOLDER_PREFIX = "C$";

	String READ_PROT_FOLDER_PREFIX = "R$";
	
	String WRITE_PROT_FOLDER_PREFIX = "W$";
	
	String DOLLAR = "$";
	
	/**
	 * The four new section file names are what ParentType writes into varFileLocation and
	 * sourceFileLocation.
	 */
	String NEW_GLOBAL_SECTION_PROPERTY_VALUE = "GS.pou";
	 
	String NEW_DDT_SECTION_PROPERTY_VALUE = "TS.pou";
	 
	String NEW_CODE_SECTION_PROPERTY_VALUE = "CS.pou";
	
	String NEW_VAR_SECTION_PROPERTY_VALUE = "VS.pou";
	 
	String VAR_FILE_LOCATION = "varFileLocation";

	String SOURCE_FILE_LOCATION = "sourceFileLocation";
	
	String CHILDREN_ATTR = "children";

	String OBJECT_TYPE_ATTR = "objectType";
	
	String HREF = "href";
	
	/**
	 * Values that ContainerType assigns as container folder names.
	 */
	String IEC_1131_PROGRAMMING_NAME_VALUE = "IEC 61131 programming";
	
	String DERIVED_TYPES_FOLDER_LABEL_VALUE = "Derived data types";
	
	String LD_LANG_TYPE = "LD";
}
