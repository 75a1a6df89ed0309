package com.dravera.pas.iec1131.logic.utils;

/**
 * This interface describes the constants for the POU.
 */
public interface ICodeKeywords {

	/** The Constant ARRAY. */
	public static final String ARRAY = "ARRAY";
	
	/** The Constant END_RESOURCE_KEYWORD. */
	public static final String END_RESOURCE_KEYWORD = "END_RESOURCE";
	
	/** The Constant END_STRUCT_KEYWORD. */
	public static final String END_STRUCT_KEYWORD = "END_STRUCT";
	
	/** The Constant END_VAR_KEYWORD. */
	public static final String END_VAR_KEYWORD = "END_VAR";
	
	/** The Constant END. */
	public static final String END = "END_";
	
	/** The Constant ENUM. */
	public static final String ENUM = "ENUM";

	/** The Constant PROGRAM_KEYWORD. */
	public static final String PROGRAM_KEYWORD = "PROGRAM";
	
	/** The Constant FUNCTION. */
	public static final String FUNCTION = "FUNCTION";
	
	/** The Constant FUNCTION_BLOCK. */
	public static final String FUNCTION_BLOCK = "FUNCTION_BLOCK";
	
	/** The Constant OF. */
	public static final String OF = "OF";
	
	/** The Constant STRUCT_KEYWORD. */
	public static final String STRUCT_KEYWORD = "STRUCT";

	/** The Constant SUBRANGE. */
	public static final String SUBRANGE = "SUBRANGE";
	
	/** The Constant TYPE_KEYWORD. */
	public static final String TYPE_KEYWORD = "TYPE";
	
	/** The Constant VAR_UNDERSCORE_KEYWORD. */
	public static final String VAR_UNDERSCORE_KEYWORD = "VAR_";
	
	/** The Constant VAR_ACCESS_KEYWORD. */
	public static final String VAR_ACCESS_KEYWORD = "VAR_ACCESS";
	
	/** The Constant VAR_CONSTANT_KEYWORD. */
	public static final String VAR_CONSTANT_KEYWORD = "VAR CONSTANT";
	
	/** The Constant VAR_EXTERNAL_CONSTANT_KEYWORD. */
	public static final String VAR_EXTERNAL_CONSTANT_KEYWORD =
	   "VAR_EXTERNAL CONSTANT";
	
	/** The Constant VAR_EXTERNAL_KEYWORD. */
	public static final String VAR_EXTERNAL_KEYWORD = "VAR_EXTERNAL";
	
	/** The Constant VAR_GLOBAL_CONSTANT_KEYWORD. */
	public static final String VAR_GLOBAL_CONSTANT_KEYWORD =
	   "VAR_GLOBAL CONSTANT";
	
	/** The Constant VAR_GLOBAL_KEYWORD. */
	public static final String VAR_GLOBAL_KEYWORD = "VAR_GLOBAL";
	  
	/** The Constant VAR_GLOBAL_RETAIN_KEYWORD. */
  public static final String VAR_GLOBAL_RETAIN_KEYWORD = "VAR_GLOBAL RETAIN";
  
  /** The Constant VAR_GLOBAL_RETAIN_PERSISTENT_KEYWORD. */
  public static final String VAR_GLOBAL_RETAIN_PERSISTENT_KEYWORD =
                        "VAR_GLOBAL RETAIN PERSISTENT";
  
	/** The Constant VAR_IN_OUT_KEYWORD. */
	public static final String VAR_IN_OUT_KEYWORD = "VAR_IN_OUT";
	
	/** The Constant VAR_INPUT_KEYWORD. */
	public static final String VAR_INPUT_KEYWORD = "VAR_INPUT";
	
	/** The Constant VAR_INPUT_RETAIN_KEYWORD. */
	public static final String VAR_INPUT_RETAIN_KEYWORD = "VAR_INPUT RETAIN";
	
	/** The Constant VAR_INPUT_RETAIN_PERSISTENT_KEYWORD. */
	public static final String VAR_INPUT_RETAIN_PERSISTENT_KEYWORD =
	  "VAR_INPUT RETAIN PERSISTENT";
	
	/** The Constant VAR_KEYWORD. */
	public static final String VAR_KEYWORD = "VAR";
	
	/** The Constant VAR_OUTPUT_KEYWORD. */
	public static final String VAR_OUTPUT_KEYWORD = "VAR_OUTPUT";
	
	/** The Constant VAR_OUTPUT_RETAIN_KEYWORD. */
	public static final String VAR_OUTPUT_RETAIN_KEYWORD = "VAR_OUTPUT RETAIN";
	
	/** The Constant VAR_OUTPUT_RETAIN_PERSISTENT_KEYWORD. */
	public static final String VAR_OUTPUT_RETAIN_PERSISTENT_KEYWORD = 
	   "VAR_OUTPUT RETAIN PERSISTENT";
	
	/** The Constant VAR_RETAIN_KEYWORD. */
	public static final String VAR_RETAIN_KEYWORD = "VAR RETAIN";
	
	/** The Constant VAR_RETAIN_PERSISTENT_KEYWORD. */
	public static final String VAR_RETAIN_PERSISTENT_KEYWORD = 
	  "VAR RETAIN PERSISTENT";
	
	/** The Constant VAR_TEMP_KEYWORD. */
	public static final String VAR_TEMP_KEYWORD = "VAR_TEMP";
	
	/** The Constant TRUE. */
	final static String TRUE = "TRUE";
	
	/** The Constant FALSE. */
  final static String FALSE = "FALSE";
  
  /** The Constant TOKENS. */
  final static String TOKENS = "+-*<>:=";
  
  /** The Constant ZERO. */
  final static String ZERO = "0";
	
	/** The Constant ZERO_REAL. */
	public static final String ZERO_REAL = "0.0";
	
	/** The Constant INVALID_KEYWORDS. */
	public static final String[] INVALID_KEYWORDS = {PROGRAM_KEYWORD, 
	                                           FUNCTION, FUNCTION_BLOCK};
  
  /** The Constant END_FUNCTION. */
  public static final String END_FUNCTION = "END_FUNCTION";
  
  /** The Constant END_FUNCTION_BLOCK. */
  public static final String END_FUNCTION_BLOCK = "END_FUNCTION_BLOCK";
  
  /** The Constant END_PROGRAM. */
  public static final String END_PROGRAM = "END_PROGRAM";
  
  /** The Constant END_TYPE. */
  public static final String END_TYPE = "END_TYPE";
  
  /** The Constant DATE. */
  public static final String DATE = "D#0001-01-01";
  
	/** The Constant F_EDGE. */
	public static final String F_EDGE = "F_EDGE";
	
	/** The Constant R_EDGE. */
	public static final String R_EDGE = "R_EDGE";
	
	/** The Constant RETAIN. */
	public static final String RETAIN = "RETAIN";
	
	/** The Constant DT. */
	public static final String DT = "DT#0001-01-01-00:00:00";
	
	/** The Constant TIME. */
	public static final String TIME = "T#0S";
	
  /** The Constant TOD. */
  public static final String TOD = "TOD#00:00:00";
  
  /** The Constant DOT_POU_EXTENSION. */
  public static final String DOT_POU_EXTENSION = ".pou";
  
  /** The Constant UNDERSCORE_CODE_SECTION. */
  public static final String UNDERSCORE_CODE_SECTION = "_CODE_SECTION";
  
  /** The Constant UNDERSCORE_VAR_SECTION. */
  public static final String UNDERSCORE_VAR_SECTION = "_VAR_SECTION";
  
  /** The Constant UNDERSCORE_GLOBAL_SECTION. */
  public static final String UNDERSCORE_GLOBAL_SECTION = "_GLOBAL_SECTION";
  
  /** The Constant UNDERSCORE_TYPE_SECTION. */
  public static final String UNDERSCORE_TYPE_SECTION = "_TYPE_SECTION";
  
  /** The constant SearchAnnotationType. */
  public static final String  SearchAnnotationType = 
                           "org.eclipse.search.results";
  
  /** The constant SYNTAX_PROVIDER_PLUGIN. */
  public static final String SYNTAX_PROVIDER_PLUGIN = 
      "com.dravera.pas.platform.gui.1131syntaxprovider";
     
  
  /**
   * Fully qualified class names of the syntax providers, one per editor language.
   */
  public static final String ST_SYNTAX_PROVIDER = 
              "com.dravera.pas.iec1131.gui.editor.st.StructuredCodeSyntaxProvider";
  
  public static final String VARIABLE_SYNTAX_PROVIDER = 
  "com.dravera.pas.iec1131.gui.editor.variable.VariableCodeSyntaxProvider";
  
  public static final String IL_SYNTAX_PROVIDER = 
  "com.dravera.pas.iec1131.gui.editor.il.IlCodeSyntaxProvider";
  
  public static final String TYPE_SYNTAX_PROVIDER =  
  "com.dravera.pas.iec1131.gui.editor.type.TypeEditorSyntaxProvider";
 
  public static final String GLOBAL_SYNTAX_PROVIDER =      
"com.dravera.pas.iec1131.gui.editor.global.GlobalVarCodeSyntaxProvider";
  
  /**
   * Method names held as strings. They must stay identical to the provider methods they name,
   * since the compiler does not check them.
   */
  public static final String GET_CONSTANTS = "getConstants";
  
  public static final String GET_KEYWORDS = "getKeywords";
  
  public static final String GET_TYPES = "getTypes";
  
  public static final String GET_HASHKEYWORD = "getHashKeywordTypes";
  
  /**
   * Names for the two sides of a comparison.
   */
  public static final String LEFT = "Left";
  
  public static final String RIGHT = "Right";
  
  public static final String IGNORE_WHITESPACE = "IGNORE_WHITESPACE";
  
  public static final String COMPAREEDITORINPUT = 
     "CompareContentViewerSwitchingPane";
  
  public static final String POUID = "POUID";
  
  /** The constant TEXT. */
  public static final String TEXT = "TEXT";
  
	/** The constant STANDARD. */
	public static final String STANDARD = "STANDARD";
	
	/** The constant SAFE. */
	public static final String SAFE = "SAFE";

	/** The constant SAFEANDSTANDARD. */
	public static final String SAFEANDSTANDARD = "SAFEANDSTANDARD";

  /**
   * Access qualifiers for a declaration.
   */
  public static final String READ_ONLY = "READ_ONLY";
  
  public static final String READ_WRITE = "READ_WRITE";
  
  public static final String NON_RETAIN = "NON_RETAIN";
  
  public static final String CONSTANT = "CONSTANT";
  
  public static final String AT = "AT";
  
  /**
   * EN and ENO are the enable input and enable output of IEC 61131-3 functions and function
   * blocks.
   */
  public static final String EN = "EN";
  
  public static final String ENO = "ENO";
  
  public static final String PERSISTENT = "PERSISTENT";
  
  /**
   * Both orders of the two qualifiers are listed, so text in either order can be recognised.
   */
  public static final String RETAIN_PERSISTENT = "RETAIN PERSISTENT";
  
  public static final String PERSISTENT_RETAIN = "PERSISTENT RETAIN";
  
  /**
   * The asterisk is part of the text, as in IEC 61131-3 partly specified addresses. It is not a
   * pattern wildcard.
   */
  public static final String AT_I = "AT %I*";

  public static final String AT_Q = "AT %Q*";

  /**
   * The n is literal text and is not filled in here, so the resulting declaration is incomplete
   * until n is replaced by a bound.
   */
  public static final String ARRAY_1DIM = "ARRAY[0..n] OF";

  public static final String ARRAY_2DIM = "ARRAY[0..n,0..n] OF";

  /**
   * If keywords are matched by prefix, test this longer phrase before WITH, because WITH also
   * matches the start of WITH VALID.
   */
  public static final String WITH_VALID = "WITH VALID";
  
  public static final String WITH = "WITH";
  
  public static final String EXTENSION_VALID_OF = "EXTENSION VALID OF";

	public static final String PILZ = "Pilz";
  
}
