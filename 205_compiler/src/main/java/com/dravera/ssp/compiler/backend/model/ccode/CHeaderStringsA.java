/*
 * Supplies the text of six C header files that generated C code relies on, each through a static
 * getter that returns a String. On its first call a getter tries to read its header from the
 * classpath; if that resource is absent it falls back to a built-in default string and logs a
 * warning. Whichever text it settles on is kept in that header's static cache field, so later
 * calls return the same text without reading again. The default headers form an include chain:
 * common_define.h defines the base types, iec_basictypes.h builds on it, and the other four
 * defaults include iec_basictypes.h.
 */
package com.dravera.ssp.compiler.backend.model.ccode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.log4j.Logger;

/**
 * Has only static members, all grouped by header: each header has one cache field, one default
 * string and one getter that ties them together, with loadResource as the shared reader. There is
 * no per-object state, so every caller in the same class loader sees the same cached texts.
 */
public class CHeaderStringsA {

	/**
	 * Used only by the getters, to warn when a header was not found on the classpath and its
	 * built-in default is used instead.
	 */
	private static final Logger	logger	= Logger.getLogger(CHeaderStringsA.class);

	/**
	 * Null means the header has not been resolved yet. A getter only leaves it null when
	 * loadResource throws; in every other case it ends up holding the resource text or the default
	 * and stays non-null from then on.
	 */
	private static String commonDefineCache = null;
	/**
	 * Cache for getSystemfunctions; filled from systemfunctions.h or from defaultSystemFunctions.
	 */
	private static String systemFunctionsCache = null;
	/**
	 * Cache for getIecBasictypes; filled from iec_basictypes.h or from defaultIecBasicTypes.
	 */
	private static String iecBasicTypesCache = null;
	/**
	 * Cache for getIlcr; filled from the ircr.h resource or from defaultIlcr.
	 */
	private static String ilcrCache = null;
	/**
	 * Cache for getAccu; filled from accu.h or from defaultAccu.
	 */
	private static String accuCache = null;
	/**
	 * Cache for getFloatlib; filled from floatlib.h or from defaultFloatlib.
	 */
	private static String floatlibCache = null;
	
	/**
	 * Read once from the JVM's line.separator property, so the default headers end their lines
	 * with CR LF on Windows and LF on most other systems. Text loaded from a resource keeps
	 * whatever line endings the file has, because loadResource copies characters unchanged.
	 */
	private static final String lineSeparator = System.getProperty("line.separator");

	/**
	 * Default for common_define.h. The compiler check tests _MSC_VER first, then __GNUC__, then
	 * __clang__, and any other compiler stops at #error. CALLBACK_CONVENTION becomes __stdcall
	 * under MSVC and expands to nothing otherwise. The INT8U to INT64S typedefs exist only inside
	 * the TARGET_CPU_X86, _PPC, _MCF and _ARM blocks, so the C build must define one of these or
	 * every header using those types fails. INT32S_MIN is written as -2147483647L-1L, which
	 * evaluates to -2147483648 while each literal stays within signed long range; the 64-bit
	 * minimum uses the same form.
	 */
	private static final String defaultCommonDefine =
			"#pragma once" + lineSeparator + lineSeparator
					+ "// Compiler Erkennung" + lineSeparator
					+ "#if defined(_MSC_VER)" + lineSeparator
					+ "   #define COMPILER_MSVC           // Microsoft Visual C++ Compiler" + lineSeparator
					+ "#elif defined(__GNUC__)" + lineSeparator
					+ "   #define COMPILER_GNUC           // GNU-Compiler" + lineSeparator
					+ "#elif defined(__clang__)" + lineSeparator
					+ "   #define COMPILER_CLANG          // CLANG-Compiler" + lineSeparator
					+ "#else" + lineSeparator
					+ "   #error \"Unsupported compiler\"" + lineSeparator
					+ "#endif" + lineSeparator + lineSeparator
					+ "/** Calling convention for Threads and Callbacks */" + lineSeparator
					+ "#ifdef COMPILER_MSVC" + lineSeparator
					+ "   #define CALLBACK_CONVENTION __stdcall" + lineSeparator
					+ "#else // Micro C" + lineSeparator
					+ "   #define CALLBACK_CONVENTION" + lineSeparator
					+ "#endif" + lineSeparator + lineSeparator
					+ "//*** ADDRESS TYPE *****************************************************************************" + lineSeparator
					+ "typedef void* TADDRESS;" + lineSeparator + lineSeparator
					+ "//*** INTEGER **********************************************************************************" + lineSeparator
					+ "#ifdef TARGET_CPU_X86"	+ lineSeparator
					+ "   #ifdef COMPILER_MSVC" + lineSeparator
					+ "      typedef unsigned __int8     INT8U;" + lineSeparator
					+ "      typedef signed __int8       INT8S;" + lineSeparator
					+ "      typedef unsigned __int16    INT16U;" + lineSeparator
					+ "      typedef signed __int16      INT16S;" + lineSeparator
					+ "      typedef unsigned __int32    INT32U;" + lineSeparator
					+ "      typedef signed __int32      INT32S;" + lineSeparator
					+ "      typedef unsigned __int64    INT64U;" + lineSeparator
					+ "      typedef signed __int64      INT64S;" + lineSeparator
					+ "   #else" + lineSeparator
					+ "      typedef unsigned char       INT8U;" + lineSeparator
					+ "      typedef signed   char       INT8S;" + lineSeparator
					+ "      typedef unsigned short      INT16U;" + lineSeparator
					+ "      typedef signed   short      INT16S;" + lineSeparator
					+ "      typedef unsigned long       INT32U;" + lineSeparator
					+ "      typedef signed   long       INT32S;" + lineSeparator
					+ "      typedef unsigned long long  INT64U;" + lineSeparator
					+ "      typedef signed long long    INT64S;" + lineSeparator
					+ "   #endif" + lineSeparator
					+ "#endif" + lineSeparator + lineSeparator
					+ "#ifdef TARGET_CPU_PPC"	+ lineSeparator
					+ "   #ifdef COMPILER_MSVC" + lineSeparator
					+ "      typedef unsigned __int8     INT8U;" + lineSeparator
					+ "      typedef signed __int8       INT8S;" + lineSeparator
					+ "      typedef unsigned __int16    INT16U;" + lineSeparator
					+ "      typedef signed __int16      INT16S;" + lineSeparator
					+ "      typedef unsigned __int32    INT32U;" + lineSeparator
					+ "      typedef signed __int32      INT32S;" + lineSeparator
					+ "      typedef unsigned __int64    INT64U;" + lineSeparator
					+ "      typedef signed __int64      INT64S;" + lineSeparator
					+ "   #else" + lineSeparator
					+ "      typedef unsigned char       INT8U;" + lineSeparator
					+ "      typedef signed   char       INT8S;" + lineSeparator
					+ "      typedef unsigned short      INT16U;" + lineSeparator
					+ "      typedef signed   short      INT16S;" + lineSeparator
					+ "      typedef unsigned long       INT32U;" + lineSeparator
					+ "      typedef signed   long       INT32S;" + lineSeparator
					+ "      typedef unsigned long long  INT64U;" + lineSeparator
					+ "      typedef signed   long long  INT64S;" + lineSeparator
					+ "   #endif" + lineSeparator
					+ "#endif" + lineSeparator + lineSeparator
					+ "#ifdef TARGET_CPU_MCF"	+ lineSeparator
					+ "    typedef unsigned char       INT8U;" + lineSeparator
					+ "    typedef signed   char       INT8S;" + lineSeparator
					+ "    typedef unsigned short      INT16U;" + lineSeparator
					+ "    typedef signed   short      INT16S;" + lineSeparator
					+ "    typedef unsigned long       INT32U;" + lineSeparator
					+ "    typedef signed   long       INT32S;" + lineSeparator
					+ "    typedef unsigned long long  INT64U;" + lineSeparator
					+ "    typedef signed   long long  INT64S;" + lineSeparator
					+ "#endif" + lineSeparator + lineSeparator
					+ "#ifdef TARGET_CPU_ARM"	+ lineSeparator
					+ "   #ifdef COMPILER_MSVC" + lineSeparator
					+ "      typedef unsigned __int8     INT8U;" + lineSeparator
					+ "      typedef signed __int8       INT8S;" + lineSeparator
					+ "      typedef unsigned __int16    INT16U;" + lineSeparator
					+ "      typedef signed __int16      INT16S;" + lineSeparator
					+ "      typedef unsigned __int32    INT32U;" + lineSeparator
					+ "      typedef signed __int32      INT32S;" + lineSeparator
					+ "      typedef unsigned __int64    INT64U;" + lineSeparator
					+ "      typedef signed __int64      INT64S;" + lineSeparator
					+ "   #else" + lineSeparator
					+ "      typedef unsigned char       INT8U;" + lineSeparator
					+ "      typedef signed   char       INT8S;" + lineSeparator
					+ "      typedef unsigned short      INT16U;" + lineSeparator
					+ "      typedef signed   short      INT16S;" + lineSeparator
					+ "      typedef unsigned long       INT32U;" + lineSeparator
					+ "      typedef signed   long       INT32S;" + lineSeparator
					+ "      typedef unsigned long long  INT64U;" + lineSeparator
					+ "      typedef signed   long long  INT64S;" + lineSeparator
					+ "   #endif" + lineSeparator
					+ "#endif" + lineSeparator + lineSeparator
					+ "//*** FLOATING POINT **************************************************************************" + lineSeparator
					+ "typedef float     FLOAT32;" + lineSeparator
					+ "typedef double    FLOAT64;" + lineSeparator + lineSeparator
					+ "//*** CHARACTER *******************************************************************************" + lineSeparator
					+ "typedef char    CHAR8;" + lineSeparator + lineSeparator
					+ "//*** BOOLEAN *********************************************************************************" + lineSeparator
					+ "typedef unsigned char TBOOL;" + lineSeparator + lineSeparator
					+ "#ifndef FALSE"	+ lineSeparator + "   #define FALSE  ( (TBOOL) (0) )" + lineSeparator + "#endif" + lineSeparator + lineSeparator
					+ "#ifndef TRUE" + lineSeparator + "   #define TRUE   ( (TBOOL) (1) )" + lineSeparator + "#endif" + lineSeparator + lineSeparator
					+ "#ifndef NULL" + lineSeparator + "   #define NULL   0" + lineSeparator + "#endif" + lineSeparator + lineSeparator
					+ "//*** MIN, MAX VALUES of simple data types *****************************************************" + lineSeparator + lineSeparator
					+ "// int" + lineSeparator
					+ "#define INT8U_MIN    (0)" + lineSeparator
					+ "#define INT8U_MAX    (255)" + lineSeparator
					+ "#define INT8S_MIN    (-128)" + lineSeparator
					+ "#define INT8S_MAX    (127)" + lineSeparator + lineSeparator
					+ "#define INT16U_MIN   (0)" + lineSeparator
					+ "#define INT16U_MAX   (65535)" + lineSeparator
					+ "#define INT16S_MIN   (-32768)" + lineSeparator
					+ "#define INT16S_MAX   (32767)" + lineSeparator + lineSeparator
					+ "#define INT32U_MIN   (0UL)" + lineSeparator
					+ "#define INT32U_MAX   (4294967295UL)" + lineSeparator
					+ "#define INT32S_MIN   (-2147483647L-1L)" + lineSeparator
					+ "#define INT32S_MAX   (2147483647L)" + lineSeparator + lineSeparator
					+ "#define INT64U_MIN   (0ULL)" + lineSeparator
					+ "#define INT64U_MAX   (18446744073709551615ULL)" + lineSeparator
					+ "#define INT64S_MIN   (-9223372036854775807LL-1LL)" + lineSeparator
					+ "#define INT64S_MAX   (9223372036854775807LL)" + lineSeparator + lineSeparator
					+ "// char" + lineSeparator
					+ "#define CHAR8_MIN    INT8S_MIN" + lineSeparator
					+ "#define CHAR8_MAX    INT8S_MAX" + lineSeparator + lineSeparator
					+ "#define CHAR16_MIN   INT16S_MIN" + lineSeparator
					+ "#define CHAR16_MAX   INT16S_MAX" + lineSeparator + lineSeparator
					;
	

	/**
	 * Default for iec_basictypes.h. It includes common_define.h by that exact name, so the two
	 * generated headers must be reachable under those names. It maps IEC type names onto the
	 * fixed-width types: for example INT is INT16S, DINT is INT32S and REAL is FLOAT32. All time
	 * and date types are 64-bit signed, and each SAFE type has the same width and signedness as
	 * its plain counterpart. FB_STRUCT and POU_STRUCT have identical member lists, and DIAGITEM
	 * holds two BOOL flags followed by an 8-byte instanceId.
	 */
	private static final String defaultIecBasicTypes = 
			"#pragma once" + lineSeparator + lineSeparator
			+"#include \"common_define.h\"" + lineSeparator + lineSeparator
			+"typedef  INT8U    BOOL;" + lineSeparator
			+"typedef  INT8U    BYTE;" + lineSeparator
			+"typedef  INT16U   WORD;" + lineSeparator
			+"typedef  INT32U   DWORD;" + lineSeparator
			+"typedef  INT64U   LWORD;" + lineSeparator
			+"typedef  INT8S    SINT;" + lineSeparator
			+"typedef  INT16S   INT;" + lineSeparator
			+"typedef  INT32S   DINT;" + lineSeparator
			+"typedef  INT64S   LINT;" + lineSeparator
			+"typedef  INT8U    USINT;" + lineSeparator
			+"typedef  INT16U   UINT;" + lineSeparator
			+"typedef  INT32U   UDINT;" + lineSeparator
			+"typedef  INT64U   ULINT;" + lineSeparator
			+"typedef  FLOAT32  REAL;" + lineSeparator
			+"typedef  FLOAT64  LREAL;" + lineSeparator
			+"typedef  INT64S   TIME;" + lineSeparator
			+"typedef  INT64S   DATE;" + lineSeparator
			+"typedef  INT64S   TIME_OF_DAY;" + lineSeparator
			+"typedef  INT64S   TOD;" + lineSeparator
			+"typedef  INT64S   DATE_AND_TIME;" + lineSeparator
			+"typedef  INT64S   DT;" + lineSeparator
			+"typedef  INT8U    SAFEBOOL;" + lineSeparator
			+"typedef  INT8U    SAFEBYTE;" + lineSeparator
			+"typedef  INT16U   SAFEWORD;" + lineSeparator
			+"typedef  INT32U   SAFEDWORD;" + lineSeparator
			+"typedef  INT64U   SAFELWORD;" + lineSeparator
			+"typedef  INT8S    SAFESINT;" + lineSeparator
			+"typedef  INT16S   SAFEINT;" + lineSeparator
			+"typedef  INT32S   SAFEDINT;" + lineSeparator
			+"typedef  INT64S   SAFELINT;" + lineSeparator
			+"typedef  INT8U    SAFEUSINT;" + lineSeparator
			+"typedef  INT16U   SAFEUINT;" + lineSeparator
			+"typedef  INT32U   SAFEUDINT;" + lineSeparator
			+"typedef  INT64U   SAFEULINT;" + lineSeparator
			+"typedef  FLOAT32  SAFEREAL;" + lineSeparator
			+"typedef  FLOAT64  SAFELREAL;" + lineSeparator + lineSeparator
			+"typedef struct" + lineSeparator
			+"{" + lineSeparator
			+"   TADDRESS pvInstanceAddress;" + lineSeparator
			+"   INT32U u32CodeIndex;" + lineSeparator
			+"   INT32U u32InitOffset;" + lineSeparator
			+"   INT32U u32InitSize;" + lineSeparator
			+"   TADDRESS pvInitDataAddress;" + lineSeparator
			+"} FB_STRUCT;" + lineSeparator + lineSeparator
			+"typedef struct" + lineSeparator
			+"{" + lineSeparator
			+"   TADDRESS pvInstanceAddress;" + lineSeparator
			+"   INT32U u32CodeIndex;" + lineSeparator
			+"   INT32U u32InitOffset;" + lineSeparator
			+"   INT32U u32InitSize;" + lineSeparator
			+"   TADDRESS pvInitDataAddress;" + lineSeparator
			+"} POU_STRUCT;" + lineSeparator + lineSeparator
			+"typedef struct" + lineSeparator
			+"{" + lineSeparator
			+"   BOOL value;" + lineSeparator
			+"   BOOL enabled;" + lineSeparator
			+"   BYTE instanceId[8];" + lineSeparator
			+"} DIAGITEM;" + lineSeparator + lineSeparator
			;
	
	/**
	 * Default text handed out by getIlcr. It declares one union with a cr-prefixed member for most
	 * IEC types, plus an INT16U member for enumerations and a TADDRESS member. Since every member
	 * overlays the same storage, a value written through one member must be read back through the
	 * member of the matching type. The union is as wide as its widest member.
	 */
	private static final String defaultIlcr = 
			"#pragma once" + lineSeparator
			+"#include \"iec_basictypes.h\"" + lineSeparator + lineSeparator
			+"typedef union" + lineSeparator
			+"{" + lineSeparator
			+"   BOOL  crBool;" + lineSeparator
			+"   BYTE  crByte;" + lineSeparator
			+"   WORD  crWord;" + lineSeparator
			+"   DWORD crDword;" + lineSeparator
			+"   LWORD crLword;" + lineSeparator
			+"   SINT  crSint;" + lineSeparator
			+"   INT   crInt;" + lineSeparator
			+"   DINT  crDint;" + lineSeparator
			+"   LINT  crLint;" + lineSeparator
			+"   USINT crUsint;" + lineSeparator
			+"   UINT  crUint;" + lineSeparator
			+"   UDINT crUdint;" + lineSeparator
			+"   ULINT crUlint;" + lineSeparator
			+"   REAL  crReal;" + lineSeparator
			+"   TIME  crTime;" + lineSeparator
			+"   DATE  crDate;" + lineSeparator
			+"   TIME_OF_DAY crTod;" + lineSeparator
			+"   DATE_AND_TIME crDt;" + lineSeparator
			+"   INT16U crEnum;" + lineSeparator
			+"   TADDRESS crAddress;" + lineSeparator +"}il_cr_type__pilz__;" + lineSeparator + lineSeparator
			;
	
	/**
	 * Default for accu.h, defining the __ACCU union. It follows the same pattern as the il_cr
	 * union, but its members use underscore names such as _dint and _taddress and it also carries
	 * an LREAL member. Generated code picks the member whose type matches the value currently held
	 * in the accumulator.
	 */
	private static final String defaultAccu = 
			"#pragma once" + lineSeparator + lineSeparator
					+"#include \"iec_basictypes.h\"" + lineSeparator + lineSeparator
					+"typedef union" + lineSeparator
					+"{" + lineSeparator
					+"   BOOL  _bool;" + lineSeparator
					+"   BYTE  _byte;" + lineSeparator
					+"   WORD  _word;" + lineSeparator
					+"   DWORD _dword;" + lineSeparator
					+"   LWORD _lword;" + lineSeparator
					+"   SINT  _sint;" + lineSeparator
					+"   INT   _int;" + lineSeparator
					+"   DINT  _dint;" + lineSeparator
					+"   LINT  _lint;" + lineSeparator
					+"   USINT _usint;" + lineSeparator
					+"   UINT  _uint;" + lineSeparator
					+"   UDINT _udint;" + lineSeparator
					+"   ULINT _ulint;" + lineSeparator
					+"   REAL  _real;" + lineSeparator
					+"   LREAL  _lreal;" + lineSeparator
					+"   TIME  _time;" + lineSeparator
					+"   DATE  _date;" + lineSeparator
					+"   TIME_OF_DAY _time_of_day;" + lineSeparator
					+"   DATE_AND_TIME _date_and_time;" + lineSeparator
					+"   INT16U _enum;" + lineSeparator
					+"   TADDRESS _taddress;" + lineSeparator +"}__ACCU;" + lineSeparator + lineSeparator
					;
	
	/**
	 * Default for systemfunctions.h. It sets a runtime-check macro to 1 before including
	 * iec_basictypes.h and then declares prototypes only, with no bodies, so their definitions
	 * must come from the runtime at link time. Every function except the four aeabi division
	 * helpers takes the task data pointer first. Their own comments say a returned INT32U of 0
	 * means OK. The 64-bit multiply, divide and modulo functions pass operands and result by
	 * pointer. X_RPL_SYSTEMFUNCTIONS_u32Error is marked noreturn with GNU attribute syntax.
	 */
	private static final String defaultSystemFunctions = 
			"#pragma once" + lineSeparator + lineSeparator
			+"#define PILZ_RUNTIMECHECKS 1" + lineSeparator + lineSeparator
			+"#include \"iec_basictypes.h\"" + lineSeparator + lineSeparator
			+"void X_RPL_TASKFUNCTIONS_vExecutePOU (" + lineSeparator
			+"   TADDRESS ptTaskData_p," + lineSeparator
			+"   TADDRESS pvInstanceAddress_p," + lineSeparator
			+"   INT32U u32CodeIndex_p," + lineSeparator
			+"   INT32U u32Call_p," + lineSeparator
			+"   INT32U u32ICodeNumber_p);" + lineSeparator + lineSeparator
			+"/* \\param[in\\out]  ptTaskData_p         Task data */" + lineSeparator
			+"/* \\param[in\\out]  pvInstanceAddress_p  Instance to be called */" + lineSeparator
			+"/* \\param[in]      u32CodeIndex_p       Index of the code to be called */" + lineSeparator
			+"/* \\param[in]      u32Call_p            Call number */" + lineSeparator
			+"/* \\param[in]      u32ICodeNumber_p     Code number */" + lineSeparator + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32MemCompare (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      INT32U u32ICodeNumber_p," + lineSeparator
			+"      INT32U u32CompareSize_p," + lineSeparator
			+"      TADDRESS pvCompareLeft_p," + lineSeparator
			+"      TADDRESS pvCompareRight_p," + lineSeparator
			+"      TBOOL *pboIsTheSame_p);" + lineSeparator + lineSeparator
			+"/* \\param[in]     pvTaskData_p      Task data pointer */" + lineSeparator
			+"/* \\param[in]     u32ICodeNumber_p  Number of ICode */" + lineSeparator
			+"/* \\param[in]  u32CompareSize_p   size of the elements to be compared */" + lineSeparator
			+"/* \\param[in]     pvCompareLeft_p       left element to be compared*/" + lineSeparator
			+"/* \\param[in]     pvCompareRight_p       right element to be compared */" + lineSeparator
			+"/* \\param[in/out]     pboIsTheSame_p       pointer to the result of the comparison */" + lineSeparator + lineSeparator
			+"/* \\return        INT32U */" + lineSeparator
			+"/* \\retval        0 OK */" + lineSeparator
			+"/* \\retval        NOT 0   NOT OK */" + lineSeparator + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32MemSet (" + lineSeparator
			+"    TADDRESS pvTaskData_p," + lineSeparator
			+"    INT32U u32ICodeNumber_p," + lineSeparator
			+"    TADDRESS pvDestination_p," + lineSeparator
			+"    INT32U u32Length_p," + lineSeparator
			+"    INT8U u8Pattern_p);" + lineSeparator + lineSeparator
			+"/* \\param[in]     pvTaskData_p      Task data pointer */" + lineSeparator
			+"/* \\param[in]     u32ICodeNumber_p  Number of ICode */" + lineSeparator
			+"/* \\param[in\\out] pvDestination_p   Destination address of the memset */" + lineSeparator
			+"/* \\param[in]     u32Length_p       Length of the memory to set */" + lineSeparator
			+"/* \\param[in]     u8Pattern_p       Pattern to set */" + lineSeparator + lineSeparator
			+"/* \\return        INT32U */" + lineSeparator
			+"/* \\retval        0 OK */" + lineSeparator
			+"/* \\retval        NOT 0   NOT OK */" + lineSeparator + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32MemCopy (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      INT32U u32ICodeNumber_p," + lineSeparator
			+"      TADDRESS pvDestination_p," + lineSeparator
			+"      TADDRESS pvSource_p," + lineSeparator
			+"      INT32U u32Length_p);" + lineSeparator + lineSeparator
			+"/* \\param[in]     pvTaskData_p      Task data pointer.*/" + lineSeparator
			+"/* \\param[in]     u32ICodeNumber_p  Number of ICode.*/" + lineSeparator
			+"/* \\param[in\\out] pvDestination_p   Destination address of the memcopy.*/" + lineSeparator
			+"/* \\param[in\\out] pvSource_p        Source address of the memcopy.*/" + lineSeparator
			+"/* \\param[in]     u32Length_p       Length of the memory to copy.*/" + lineSeparator + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32Error (" + lineSeparator
			+"    TADDRESS pvTaskData_p," + lineSeparator
			+"    INT32U u32ICodeNumber_p," + lineSeparator
			+"    INT32U u32ErrorCode_p," + lineSeparator
			+"    INT32U u32Reaction_p) __attribute__ ((noreturn));" + lineSeparator + lineSeparator
			+"/* \\param[in]     pvTaskData_p      Task data pointer */" + lineSeparator
			+"/* \\param[in]     u32ICodeNumber_p  Number of ICode */" + lineSeparator
			+"/* \\param[in]     u32ErrorCode_p    Error number:*/" + lineSeparator
			+"/*                                     1 out of bounds - too low */" + lineSeparator
			+"/*                                     2 out of bounds - too high */" + lineSeparator
			+"/*                                     7 div by 0 */" + lineSeparator
			+"/* \\param[in]     u32Reaction_p     Reaction to the error */" + lineSeparator
			+"/*                                     1 Task will continue */" + lineSeparator
			+"/*                                     2 Stop of task */" + lineSeparator + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32Mul64 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      INT64S *ps64Result_p," + lineSeparator
			+"      INT64S *ps64Factor1_p," + lineSeparator
			+"      INT64S *ps64Factor2_p);" + lineSeparator 
			+"  /* \\param[in]     pvTaskData_p       Task data pointer */" + lineSeparator
			+"  /* \\param[in]     ps64Result_p       Pointer to the return value, may never be null. */" + lineSeparator
			+"  /* \\param[in]     ps64Factor1_p      Pointer to the first factor, may never be null. */" + lineSeparator
			+"  /* \\param[in]     ps64Factor2_p      Pointer to the second factor, may never be null. */" + lineSeparator + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32MulU64 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      INT64U *pus64Result_p," + lineSeparator
			+"      INT64U *pu64Factor1_p," + lineSeparator
			+"      INT64U *pu64Factor2_p);" + lineSeparator 
			+"  /* \\param[in]     pvTaskData_p       Task data pointer */" + lineSeparator
			+"  /* \\param[in]     pu64Result_p       Pointer to the return value, may never be null. */" + lineSeparator
			+"  /* \\param[in]     pu64Factor1_p      Pointer to the first factor, may never be null. */" + lineSeparator
			+"  /* \\param[in]     pu64Factor2_p      Pointer to the second factor, may never be null. */" + lineSeparator + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32Div64 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      INT64S *ps64Result_p," + lineSeparator
			+"      INT64S *ps64Dividend_p," + lineSeparator
			+"      INT64S *ps64Divisor_p);" + lineSeparator 
			+"  /* \\param[in]     pvTaskData_p       Task data pointer */" + lineSeparator
			+"  /* \\param[in]     ps64Result_p       Pointer to the return value, may never be null. */" + lineSeparator
			+"  /* \\param[in]     ps64Dividend_p     Pointer to the dividend, may never be null. */" + lineSeparator
			+"  /* \\param[in]     ps64Divisor_p      Pointer to the divisor, may never be null. */" + lineSeparator + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32DivU64 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      INT64U *pu64Result_p," + lineSeparator
			+"      INT64U *pu64Dividend_p," + lineSeparator
			+"      INT64U *pu64Divisor_p);" + lineSeparator 
			+"  /* \\param[in]     pvTaskData_p       Task data pointer */" + lineSeparator
			+"  /* \\param[in]     pu64Result_p       Pointer to the return value, may never be null. */" + lineSeparator
			+"  /* \\param[in]     pu64Dividend_p     Pointer to the dividend, may never be null. */" + lineSeparator
			+"  /* \\param[in]     pu64Divisor_p      Pointer to the divisor, may never be null. */" + lineSeparator + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32Mod64 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      INT64S *ps64Result_p," + lineSeparator
			+"      INT64S *ps64Dividend_p," + lineSeparator
			+"      INT64S *ps64Divisor_p);" + lineSeparator 
			+"  /* \\param[in]     pvTaskData_p       Task data pointer */" + lineSeparator
			+"  /* \\param[in]     ps64Result_p       Pointer to the return value, may never be null. */" + lineSeparator
			+"  /* \\param[in]     ps64Dividend_p     Pointer to the dividend, may never be null. */" + lineSeparator
			+"  /* \\param[in]     ps64Divisor_p      Pointer to the divisor, may never be null. */ " + lineSeparator + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32ModU64 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      INT64U *pu64Result_p," + lineSeparator
			+"      INT64U *pu64Dividend_p," + lineSeparator
			+"      INT64U *pu64Divisor_p);" + lineSeparator 
			+"  /* \\param[in]     pvTaskData_p       Task data pointer */" + lineSeparator
			+"  /* \\param[in]     pu64Result_p       Pointer to the return value, may never be null. */" + lineSeparator
			+"  /* \\param[in]     pu64Dividend_p     Pointer to the dividend, may never be null. */" + lineSeparator
			+"  /* \\param[in]     pu64Divisor_p      Pointer to the divisor, may never be null. */ " + lineSeparator + lineSeparator
			+"INT32S X_RPL_SYSTEMFUNCTIONS_s32_aeabi_idiv(" + lineSeparator
			+"      INT32S s32Dividend," + lineSeparator
			+"      INT32S s32Divisor);" + lineSeparator + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32_aeabi_uidiv(" + lineSeparator
			+"      INT32U s32Dividend," + lineSeparator
			+"      INT32U s32Divisor);" + lineSeparator + lineSeparator
			+"INT64S X_RPL_SYSTEMFUNCTIONS_s32_aeabi_idivmod(" + lineSeparator
			+"      INT32S s32Dividend," + lineSeparator
			+"      INT32S s32Divisor);" + lineSeparator + lineSeparator
			+"INT64U X_RPL_SYSTEMFUNCTIONS_u32_aeabi_uidivmod(" + lineSeparator
			+"      INT32U u32Dividend," + lineSeparator
			+"      INT32U u32Divisor);" + lineSeparator + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32SetStateOfDiagnosticItem (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      INT32U u32ICodeNumber_p," + lineSeparator
			+"      DIAGITEM *ptDiagItem_p," + lineSeparator
			+"      TBOOL boStateOfDiagnosticItem_p);" + lineSeparator
			+"/* \\param[in]      TADDRESS pvTaskData_p            Task data, this parameter is necessary in every system function. */" + lineSeparator
			+"/* \\param[in]      INT32U u32ICodeNumber_p          Number of the compiler generated ICode that calls this function. */" + lineSeparator
			+"/* \\param[in,out]  DIAGITEM *ptDiagItem_p           DI structure passed from the runtime. The changes will be made here. */" + lineSeparator
			+"/* \\param[in]      TBOOL boStateOfDiagnosticItem_p  New state of the DI. */" + lineSeparator;
	
	/**
	 * Default for floatlib.h. Its unions reinterpret a REAL or LREAL as an unsigned integer of the
	 * same width, which lets the inline helpers test raw bits. The isinf helpers compare the whole
	 * pattern with the exact infinity patterns, so +infinity gives 1, -infinity gives -1, and any
	 * NaN or finite value gives 0. The isnan helpers follow IEEE 754: a value is NaN when all
	 * exponent bits are set and the mantissa is nonzero. They then return the raw pattern n, which
	 * is nonzero because its mantissa bits are. Prototypes for math functions and pow follow, with
	 * results and inputs passed by pointer.
	 */
	private static final String defaultFloatlib = 
			"#pragma once\n"	+ lineSeparator + lineSeparator
			+"#include \"iec_basictypes.h\"" + lineSeparator + lineSeparator + lineSeparator
			+"#define RPL_REAL_ERROR_SING         7" + lineSeparator
			+"#define RPL_REAL_ERROR_OVERFLOW     14" + lineSeparator
			+"#define RPL_REAL_ERROR_DOMAIN       16" + lineSeparator + lineSeparator
			+"typedef union" + lineSeparator
			+"{" + lineSeparator
			+"   DWORD _dword;" + lineSeparator
			+"   REAL  _real;" + lineSeparator
			+"}__PATTERN_CONV_32;" + lineSeparator + lineSeparator
			+"typedef union" + lineSeparator
			+"{" + lineSeparator
			+"   LWORD _lword;" + lineSeparator
			+"   LREAL  _lreal;" + lineSeparator
			+"}__PATTERN_CONV_64;" + lineSeparator + lineSeparator
			+"/**" + lineSeparator
			+" * isinf returns" + lineSeparator
			+" *  -1 if input value represents negative infinity" + lineSeparator
			+" *   1 if input value represents positive infinity" + lineSeparator
			+" *   0 otherwise" + lineSeparator
			+" */" + lineSeparator
			+"inline __attribute__ ((__always_inline__)) DINT isinf32(REAL f)" + lineSeparator
			+"{" + lineSeparator
			+"   __PATTERN_CONV_32 conv32;" + lineSeparator
			+"   conv32._real = f;" + lineSeparator
			+"   const DWORD n = conv32._dword;" + lineSeparator + lineSeparator
			+"    if (n == 0b01111111100000000000000000000000UL) // INFINITY" + lineSeparator
			+"    {" + lineSeparator
			+"        return 1L;" + lineSeparator
			+"    }" + lineSeparator
			+"    else if (n == 0b11111111100000000000000000000000UL) // -INFINITY" + lineSeparator
			+"    {" + lineSeparator
			+"        return -1L;" + lineSeparator
			+"    }" + lineSeparator
			+"    else" + lineSeparator
			+"    {" + lineSeparator
			+"        return 0L;" + lineSeparator
			+"    }" + lineSeparator
			+"}" + lineSeparator + lineSeparator
			+"inline __attribute__ ((__always_inline__)) DINT isinf64(LREAL f)" + lineSeparator
			+"{" + lineSeparator
			+"   __PATTERN_CONV_64 conv64;" + lineSeparator
			+"   conv64._lreal = f;" + lineSeparator
			+"   const LWORD n = conv64._lword;" + lineSeparator + lineSeparator
			+"    if (n == 0b0111111111110000000000000000000000000000000000000000000000000000ULL) // INFINITY" + lineSeparator
			+"    {" + lineSeparator
			+"        return 1L;" + lineSeparator
			+"    }" + lineSeparator
			+"    else if (n == 0b1111111111110000000000000000000000000000000000000000000000000000ULL) // -INFINITY" + lineSeparator
			+"    {" + lineSeparator
			+"        return -1L;" + lineSeparator
			+"    }" + lineSeparator
			+"    else" + lineSeparator
			+"    {" + lineSeparator
			+"        return 0L;" + lineSeparator
			+"    }" + lineSeparator
			+"}" + lineSeparator + lineSeparator
			+"/**" + lineSeparator
			+" * isnan returns" + lineSeparator
			+" *  a nonzero value if input value is a 'not a number' value" + lineSeparator
			+" *  0 otherwise" + lineSeparator
			+" */" + lineSeparator
			+"inline __attribute__ ((__always_inline__)) DWORD isnan32(REAL f)" + lineSeparator
			+"{" + lineSeparator
			+"    __PATTERN_CONV_32 conv32;" + lineSeparator
			+"   conv32._real = f;" + lineSeparator
			+"   const DWORD n = conv32._dword;" + lineSeparator + lineSeparator
			+"    const DWORD exponent = 0b01111111100000000000000000000000UL;" + lineSeparator
			+"    const DWORD mantissa = 0b00000000011111111111111111111111UL;" + lineSeparator
			+"    if (((n & exponent) == exponent) && ((n & mantissa) != 0UL))" + lineSeparator
			+"    {" + lineSeparator
			+"        return n;" + lineSeparator
			+"    }" + lineSeparator
			+"    else" + lineSeparator
			+"    {" + lineSeparator
			+"        return 0L;" + lineSeparator
			+"    }" + lineSeparator
			+"}" + lineSeparator + lineSeparator
			+"inline __attribute__ ((__always_inline__)) LWORD isnan64(LREAL f)" + lineSeparator
			+"{" + lineSeparator
			+"    __PATTERN_CONV_64 conv64;" + lineSeparator
			+"   conv64._lreal = f;" + lineSeparator
			+"   const LWORD n = conv64._lword;" + lineSeparator + lineSeparator
			+"    const LWORD exponent = 0b0111111111110000000000000000000000000000000000000000000000000000ULL;" + lineSeparator
			+"    const LWORD mantissa = 0b0000000000001111111111111111111111111111111111111111111111111111ULL;" + lineSeparator
			+"    if (((n & exponent) == exponent) && ((n & mantissa) != 0ULL))" + lineSeparator
			+"    {" + lineSeparator
			+"        return n;" + lineSeparator
			+"    }" + lineSeparator
			+"    else" + lineSeparator
			+"    {" + lineSeparator
			+"        return 0L;" + lineSeparator
			+"    }" + lineSeparator
			+"}" + lineSeparator + lineSeparator + lineSeparator
			+"/* \\param[in]         pvTaskData_p       task data pointer */" + lineSeparator
			+"/* \\param[in/out]     ps32Result_p       result of the function */" + lineSeparator
			+"/* \\param[in/out]     pf32X_p            input of the function */" + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32ACos32 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      FLOAT32 *ps32Result_p," + lineSeparator
			+"      FLOAT32 *pf32X_p);" + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32ASin32 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      FLOAT32 *ps32Result_p," + lineSeparator
			+"      FLOAT32 *pf32X_p);" + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32ATan32 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      FLOAT32 *ps32Result_p," + lineSeparator
			+"      FLOAT32 *pf32X_p);" + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32Cos32 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      FLOAT32 *ps32Result_p," + lineSeparator
			+"      FLOAT32 *pf32X_p);" + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32Exp32 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      FLOAT32 *ps32Result_p," + lineSeparator
			+"      FLOAT32 *pf32X_p);" + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32LN32 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      FLOAT32 *ps32Result_p," + lineSeparator
			+"      FLOAT32 *pf32X_p);" + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32Log32 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      FLOAT32 *ps32Result_p," + lineSeparator
			+"      FLOAT32 *pf32X_p);" + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32Sin32 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      FLOAT32 *ps32Result_p," + lineSeparator
			+"      FLOAT32 *pf32X_p);" + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32Sqrt32 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      FLOAT32 *ps32Result_p," + lineSeparator
			+"      FLOAT32 *pf32X_p);" + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32Tan32 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      FLOAT32 *ps32Result_p," + lineSeparator
			+"      FLOAT32 *pf32X_p);" + lineSeparator + lineSeparator
			+"/* \\param[in]         pvTaskData_p       task data pointer */" + lineSeparator
			+"/* \\param[in/out]     ps64Result_p       result of the function */" + lineSeparator
			+"/* \\param[in/out]     pf64X_p            input of the function */" + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32ACos64 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      FLOAT64 *ps64Result_p," + lineSeparator
			+"      FLOAT64 *pf64X_p);" + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32ASin64 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      FLOAT64 *ps64Result_p," + lineSeparator
			+"      FLOAT64 *pf64X_p);" + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32ATan64 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      FLOAT64 *ps64Result_p," + lineSeparator
			+"      FLOAT64 *pf64X_p);" + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32Cos64 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      FLOAT64 *ps64Result_p," + lineSeparator
			+"      FLOAT64 *pf64X_p);" + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32Exp64 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      FLOAT64 *ps64Result_p," + lineSeparator
			+"      FLOAT64 *pf64X_p);" + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32LN64 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      FLOAT64 *ps64Result_p," + lineSeparator
			+"      FLOAT64 *pf64X_p);" + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32Log64 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      FLOAT64 *ps64Result_p," + lineSeparator
			+"      FLOAT64 *pf64X_p);" + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32Sin64 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      FLOAT64 *ps64Result_p," + lineSeparator
			+"      FLOAT64 *pf64X_p);" + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32Sqrt64 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      FLOAT64 *ps64Result_p," + lineSeparator
			+"      FLOAT64 *pf64X_p);" + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32Tan64 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      FLOAT64 *ps64Result_p," + lineSeparator
			+"      FLOAT64 *pf64X_p);" + lineSeparator + lineSeparator
			+"/* \\param[in]      TADDRESS pvTaskData_p   Task data pointer. */" + lineSeparator
			+"/* \\param[in,out]  FLOAT32 *pf32Result_p  Result of the function. */" + lineSeparator
			+"/* \\param[in,out]  FLOAT32 *pf32X_p       Input of the function. */" + lineSeparator
			+"/* \\param[in,out]  FLOAT32 *pf32Y_p       Input of the function. */" + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32Pow32 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      FLOAT32 *pf32Result_p," + lineSeparator
			+"      FLOAT32 *pf32X_p," + lineSeparator
			+"      FLOAT32 *pf32Y_p);" + lineSeparator + lineSeparator
			+"/* \\param[in]      TADDRESS pvTaskData_p   Task data pointer. */" + lineSeparator
			+"/* \\param[in,out]  FLOAT64 *pf64Result_p  Result of the function. */" + lineSeparator
			+"/* \\param[in,out]  FLOAT64 *pf64X_p       Input of the function. */" + lineSeparator
			+"/* \\param[in,out]  FLOAT64 *pf64Y_p       Input of the function. */" + lineSeparator
			+"INT32U X_RPL_SYSTEMFUNCTIONS_u32Pow64 (" + lineSeparator
			+"      TADDRESS pvTaskData_p," + lineSeparator
			+"      FLOAT64 *pf64Result_p," + lineSeparator
			+"      FLOAT64 *pf64X_p," + lineSeparator
			+"      FLOAT64 *pf64Y_p);" + lineSeparator;

	
	/**
	 * Resolves the text lazily in two checks. On the first call with the resource present, the
	 * cache is null, loadResource returns the file text, and the second check is skipped. Without
	 * the resource, loadResource returns null, so the default is stored and a warning is logged
	 * once; later calls find a non-null cache and neither read nor log again. An empty resource
	 * file yields "" rather than null, so an empty header is cached and the default is not used.
	 * If reading throws, the field stays null, the IOException propagates, and the next call tries
	 * again.
	 */
	public static final String getCommonDefine() throws IOException {
		// Skipped once the cache is set, so the classpath is searched only until the first
		// successful resolution.
		if (commonDefineCache == null)
			commonDefineCache = loadResource("/com/dravera/ssp/compiler/backend/model/ccode/common_define.h");
		// Null can only mean that loadResource found no resource, because a thrown exception never
		// reaches this line.
		if (commonDefineCache == null) {
			commonDefineCache = defaultCommonDefine;
			// Logged only on the call that installs the default, since the cache is non-null
			// afterwards.
			logger.warn("CHeaderStrings: common_define.h not found.");
		}
		// Returns the same String instance on every call after the first.
		return commonDefineCache;
	}

	/**
	 * Same lazy two-step resolution as getCommonDefine, applied to systemfunctions.h with
	 * defaultSystemFunctions as the fallback. The returned text includes iec_basictypes.h, so the
	 * caller must also provide the text from getIecBasictypes in the generated sources.
	 */
	public static final String getSystemfunctions() throws IOException {
		// Runs only while the cache is null, i.e. on the first call or after a previous read
		// threw.
		if (systemFunctionsCache == null)
			systemFunctionsCache = loadResource("/com/dravera/ssp/compiler/backend/model/ccode/systemfunctions.h");
		// Only reached with null when the resource does not exist on the classpath.
		if (systemFunctionsCache == null) {
			systemFunctionsCache = defaultSystemFunctions;
			logger.warn("CHeaderStrings: systemfunctions.h not found.");			
		}
		// Either the file text or the default string, never null on a normal return.
		return systemFunctionsCache;
	}

	/**
	 * Same lazy resolution for iec_basictypes.h, falling back to defaultIecBasicTypes. That text
	 * includes common_define.h, so it depends on the header served by getCommonDefine.
	 */
	public static final String getIecBasictypes() throws IOException {
		// The absolute path starts at the classpath root and names the package directory of this
		// class.
		if (iecBasicTypesCache == null)
			iecBasicTypesCache = loadResource("/com/dravera/ssp/compiler/backend/model/ccode/iec_basictypes.h");
		// Falls back only when the resource is missing; a resource present but empty is kept as
		// is.
		if (iecBasicTypesCache == null) {
			iecBasicTypesCache = defaultIecBasicTypes;
			logger.warn("CHeaderStrings: iec_basictypes.h not found.");
		}
		// The cached text is shared by every caller of this method.
		return iecBasicTypesCache;
	}

	/**
	 * Same lazy resolution for accu.h, falling back to defaultAccu, which defines the __ACCU union
	 * on top of iec_basictypes.h.
	 */
	public static final String getAccu() throws IOException {
		// A read failure leaves accuCache null, so a later call repeats this load.
		if (accuCache == null)
			accuCache = loadResource("/com/dravera/ssp/compiler/backend/model/ccode/accu.h");
		// Reached with null only for a missing resource; the default then becomes the permanent
		// cached value.
		if (accuCache == null) {
			accuCache = defaultAccu;
			logger.warn("CHeaderStrings: accu.h not found.");
		}
		// Returns the cached text unchanged on every later call.
		return accuCache;
	}

	/**
	 * Same lazy resolution for the il_cr union header, falling back to defaultIlcr. The classpath
	 * file it looks for is ircr.h, and the warning names that same file.
	 */
	public static final String getIlcr() throws IOException {
		// Loaded only while ilcrCache is still null.
		if (ilcrCache == null)
			ilcrCache = loadResource("/com/dravera/ssp/compiler/backend/model/ccode/ircr.h");
		// A missing ircr.h resource is the only case that reaches the default here.
		if (ilcrCache == null) {
			ilcrCache = defaultIlcr;
			logger.warn("CHeaderStrings: ircr.h not found.");
		}
		// Never null after a normal return.
		return ilcrCache;
	}

	/**
	 * Same lazy resolution for floatlib.h, falling back to defaultFloatlib with its inline NaN and
	 * infinity helpers and math prototypes.
	 */
	public static final String getFloatlib() throws IOException {
		// The read is attempted again on later calls only if an earlier attempt threw.
		if (floatlibCache == null)
			floatlibCache = loadResource("/com/dravera/ssp/compiler/backend/model/ccode/floatlib.h");
		// Null here means the file is absent, so the built-in text is installed for all later
		// calls.
		if (floatlibCache == null) {
			floatlibCache = defaultFloatlib;
			logger.warn("CHeaderStrings: floatlib.h not found.");
		}
		// Returns the cached text on every call after the first.
		return floatlibCache;
	}

	/**
	 * Reads a whole classpath resource into a String and returns null when the resource does not
	 * exist. The leading slash in every name passed by the getters makes Class.getResourceAsStream
	 * resolve it from the classpath root. Characters are copied one at a time, so line terminators
	 * and all other characters reach the result unchanged.
	 */
	private static String loadResource(String resourceName) throws IOException {
		
		InputStream in = CHeaderStringsA.class.getResourceAsStream(resourceName);
		// The null return is the signal every getter uses to switch to its default text; an
		// existing but empty file does not trigger it.
		if (in == null)
			return null;
		// Declared before the try so that the finally block can close it.
		BufferedReader br = null;
		StringBuilder sb = new StringBuilder();
		try {
			// InputStreamReader without an explicit charset decodes with the platform default
			// charset, so any non-ASCII bytes in a header can come out differently on different
			// platforms.
			br = new BufferedReader(new InputStreamReader(in));
			int c;
			// read() returns -1 only at end of stream; any other value is a single UTF-16 char
			// that is cast back and appended. The BufferedReader keeps these single-character
			// reads from hitting the underlying stream each time.
			while ((c = br.read()) != -1) {
				sb.append((char) c);
			}
		} finally {
			// br is null only if constructing the reader threw; the stream is then still closed by
			// the following check. An IOException from either close propagates to the getter,
			// which leaves its cache null.
			if (br != null)
				br.close();
			if (in != null)
				in.close();
		}
		// Reached only after the whole stream was read, so the result is the complete file text,
		// or "" for an empty file.
		return sb.toString();
	}
}
