package com.dravera.pas.iec1131.model.util;

import java.util.Collection;
import java.util.Collections;

/**
 *<h1>ModelConstants</h1> Class responsible to hold constants for use throughout the Model module
 */
public class ModelConstants {

	/**
	 * Private constructor, the class only holds constants.
	 */
	private ModelConstants() {

	}

	/**
	 * The file extension for a IEC 1131 POU type section object.
	 */
	public static final String TYPE_SECTION_POU = "TS.pou";
	
	/**
	 * The file extension for a IEC 1131 DTXMI (Data Type XMI) file.
	 */
	public static final String DTXMI = "dtxmi";
	/**
	 * The file extension for a IEC 1131 POU global section object.
	 */
	public static final String GLOBAL_SECTION_POU = "GS.pou";

	/**
	 * The file extension for a IEC 1131 POU code section object.
	 */
	public static final String CODE_SECTION_POU = "CS.pou";

	/**
	 * The file extension for a IEC 1131 POU variable section object.
	 */
	public static final String VAR_SECTION_POU = "VS.pou";

	/**
	 * The file extension for a IEC 1131 POU Global Variables file.
	 */
	public static final String GLOBALPOUXMI = "pougvxmi";

	/**
	 * The file extension for a IEC 1131 POU file.
	 */
	public static final String POUXMI = "pouxmi";

	/**
	 * The file extension for a IEC 1131 POU folder file.
	 */
	public static final String POUFOLDERXMI = "poufolderxmi";

	/**
	 * The file extension for an IEC 1131 DDT folder file.
	 */
	public static final String DDTFOLDERXMI = "dtfolderxmi";
	
	/**
	 * The file extension for an IEC 1131 POU container file.
	 */
	public static final String POUCONTAINERXMI = "poucontainerxmi";

	/**
	 * The file extension for an IEC 1131 DDT container file.
	 */
	public static final String DDTCONTAINERXMI = "dtcontainerxmi";
	
	/**
	 * The file extension for an IEC 1131 POU Library file.
	 */
	public static final String POULIBXMI = "poulibxmi";
	
	/**
	 * The POU source folder on project
	 */
	public static final String SRC = "src/";
	

	/**
	 * The href attribute name.
	 */
	public static final String HREF = "href";
	/**
	 * The prefix for certified sections.
	 */
	public static final String CERTIFIED_PREFIX = "C$";
	/**
	 * Format of a resource location below the source folder.
	 */
	public static String RESOURCE_LOC_NAME_FORMAT = new String(SRC + "%s%s");

	/**
	 * The metadata folder file specifier.
	 */
	public static String DOT_METADATA = ".metadata";

	/**
	 * The file extension for an IEC 1131 POU folder object.
	 */
	public static String DOT_POUFOLDERXMI = ".poufolderxmi";

	/**
	 * The file extension for an IEC 1131 DDT folder object.
	 */
	public static String DOT_DDTFOLDERXMI = ".dtfolderxmi";

	/**
	 * The sections associated with graphical POUs.
	 */
	public static final Collection<String> GRAPHICAL_POUS_ASSOCIATED_CODE_SECTION = Collections.singleton(CODE_SECTION_POU);
}
