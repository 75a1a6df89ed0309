/*
 * Collects the report plug-in's constants: preference keys, their default values and nested sets
 * of allowed values. The default paths are built once, when the interface is first initialized.
 * Output, temp and log folders sit under the JVM working directory, while the configuration,
 * resources, images and template folders sit under the Eclipse install location, so loading the
 * interface needs the running platform.
 */
package com.dravera.pas.platform.report.core;

import java.io.File;

import org.eclipse.core.runtime.Platform;

public interface IProperties 
{	
	/**
	 * Interface fields are implicitly public static final; this one reads user.dir at class
	 * initialization and ends with a separator, so the output location below joins to it without
	 * adding one.
	 */
	static String DEFAULT_WORKING_DIR = System.getProperty("user.dir") + File.separator;

	String PAS_REPORTS_DIR = "PASReports";
	
	//  ********   Preference Property *************
	
	 String REPORT_OUTPUT_LOCATION = "REPORT_OUTPUT_LOCATION";
	 String DEFAULT_OUTPUT_LOCATION = DEFAULT_WORKING_DIR + PAS_REPORTS_DIR;
	 
	 String TEMP_WORK_LOCATION = "TEMP_WORK_LOCATION";
	 /**
	  * Unlike the log folder, this path ends with a separator; with a working directory of /work
	  * it becomes /work/PASReports/temp/.
	  */
	 String DEFAULT_TEMP_WORK_LOCATION = DEFAULT_OUTPUT_LOCATION + File.separator + "temp" + File.separator;
	 
	 /**
	  * The length limit below works out to 256 - 4 - 4 - 64 = 184 characters.
	  */
	 String OUTPUT_FILE_NAME = "OUTPUT_FILE_NAME";
	 //Limit file name length to this max.
	 int OUTPUT_FILE_NAME_MAX_LEN = 256 - 4 - 4 - 64; // 4 for extension and 4 for prefix sequential #
	 
	 String BIRT_LOG_OUTPUT_LOCATION = "BIRT_LOG_OUTPUT_LOCATION";
	 String DEFAULT_BIRT_LOG_OUTPUT_LOCATION = DEFAULT_OUTPUT_LOCATION + File.separator + "logs";
	 
	 String RESOURCE_LOCATION = "RESOURCE_LOCATION";
	 String DESIGN_FILE = "DESIGN_FILE";
	 
	 /**
	  * Names the same folder as RESOURCES_FOLDER_PATH below, built by joining strings instead of
	  * nesting File objects.
	  */
	 String DEFAULT_RESOURCE_LOCATION = new File(Platform.getInstallLocation().getURL().getFile()).getAbsolutePath() + File.separator + "PASConfig" + File.separator + "resources";

	 String BIRT_LOG_LEVEL = "BIRT_LOG_LEVEL";
	 
	 String PROJECT_NAME = "PROJECT_NAME";
	 
	 String OPEN_REPORT = "OPEN_REPORT";
	 String PRINT_REPORT = "PRINT_REPORT";
	 String REPORT_TYPE = "REPORT_TYPE"; 
	 String PAGE_BREAK =  "PAGE_BREAK";
	 String OPEN_GENERATED_FILE = "OPEN_GENERATED_FILE";
	 
	 String PLATFORM_DESIGN_FILE_WITH_HEADER_PAGE = "blank.rptdesign";
	 String PLATFORM_DESIGN_FILE_NO_HEADER_PAGE = "blankSingle.rptdesign";
	 String PAS_PROJECT_KEY = "pasProject";
	 String ACTIVE_EDITOR_KEY = "activeEditor";
	 String PAGE_SIZE_PREFERENCES = "pageSizePreferences";
	 String ORIENTATION_PREFERENCES = "pageOrientation";
	 String LANDSCAPE = "Landscape";
	 String PORTRAIT = "Portrait";
	 String REPORT_NAME = "REPORT_NAME";
	 String REPORT_PROJECT = "REPORT_PROJECT";
	 String PROJECT_REPORT_PROVIDDERS = "PROJECT_REPORT_PROVIDDERS";
	 String MAIN_PAGE_DESIGN_FILE = "MAIN_PAGE_DESIGN_FILE";
	 String REPORT_HEADER_FOOTER_LIBRARY = "pas.rptlibrary";
	 String REPORT_HEADER_FOOTER_DEFAULT_LIBRARY = "default.rptlibrary";
	 String REPORT_BIRT_LIBRARY_FOLDER = "libraries";
	 String PROJECT_REPORT_TEMPLATE = "PROJECT_REPORT_TEMPLATE";
	 String REPORT_PAPER_TYPE = "REPORT_PAPER_TYPE";
	 String REPORT_PAPER_MARGIN = "REPORT_PAPER_MARGIN";
	 String REPORT_ORIENTATION = "REPORT_ORIENTATION";
	 
	 String CONFIG_FOLDER_NAME = "PASConfig";
	 /**
	  * Each folder path below nests in an earlier one: install/PASConfig/resources/images, then
	  * .../templates, then .../templates/standard and .../templates/custom.
	  */
	 String CONFIG_FOLDER_PATH = new File(Platform.getInstallLocation().getURL().getFile(), CONFIG_FOLDER_NAME).getAbsolutePath();
	 
	 String RESOURCES_FOLDER_NAME = "resources";
	 String RESOURCES_FOLDER_PATH = new File(CONFIG_FOLDER_PATH, RESOURCES_FOLDER_NAME).getAbsolutePath();
	 
	 String IMAGES_FOLDER_NAME = "images";
	 String IMAGES_FOLDER_PATH = new File(RESOURCES_FOLDER_PATH, IMAGES_FOLDER_NAME).getAbsolutePath();
	 
	 String TEMPLATE_FOLDER_NAME = "templates";
	 String TEMPLATE_FOLDER_PATH = new File(RESOURCES_FOLDER_PATH, TEMPLATE_FOLDER_NAME).getAbsolutePath();
	 String TEMPLATE_FILE_EXTENSION = ".template";
	 String PREVIEW_TEMPLATE_FILE = "preview.html";
	 
	 String STANDARD_TEMPLATE_FOLDER_NAME = "standard";
	 String STANDARD_TEMPLATE_FOLDER_PATH = new File(TEMPLATE_FOLDER_PATH, STANDARD_TEMPLATE_FOLDER_NAME).getAbsolutePath();
	 
	 String CUSTOM_TEMPLATE_NAME_PREFIX = "custom";
	 /**
	  * The custom template folder reuses the name prefix as its folder name, so it resolves to
	  * templates/custom.
	  */
	 String CUSTOM_TEMPLATE_FOLDER_PATH = new File(TEMPLATE_FOLDER_PATH, CUSTOM_TEMPLATE_NAME_PREFIX).getAbsolutePath();
	 
	 String DEFAULT_LANGUAGE = "en";
	 
	/**
	 * Each nested interface lists the allowed string values for the preference key with the same
	 * stem, such as OPEN_REPORT.
	 */
	public interface OPEN_REPORT_VALUE
	{
		public static String YES = "YES";
		public static String NO = "NO";
	}
	
	/**
	 * Uses java.util.logging level names, running from most to least verbose, with OFF last.
	 */
	public interface BIRT_LOG_LEVEL_VALUE
	{
		public static String FINEST = "FINEST";
		public static String INFO = "INFO";
		public static String WARNING = "WARNING";
		public static String SEVERE = "SEVERE";
		public static String OFF = "OFF";
		
	}
	
	public interface  PAGE_BREAK_VALUE
	{
		public static String YES = "YES";
		public static String NO = "NO";
	}
	
	
	public interface  PRINT_REPORT_VALUE
	{
		public static String YES = "YES";
		public static String NO = "NO";
	}
	

	public interface OPEN_GENERATED_FILE_VALUE
	{
		public static String YES = "YES";
		public static String NO = "NO";
	}
	
	
	/**
	 * Uses the same constant names as ReportType, which also carries each file extension.
	 */
	enum REPORT_TYPE_VALUES 
	{
		PDF,
		DOC
	}
}
