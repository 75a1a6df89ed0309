/*
 * Supplies the text of four C header files, loading each from the classpath on first request and
 * falling back to a copy built into this class when the file is absent. Each getter follows one
 * pattern: a static cache field starts null, is filled by readResource or, if that returns null,
 * by the matching fallback string with a warning logged, and is then returned unchanged on every
 * later call. The getters are independent and may be called in any order. The fallback headers
 * include one another: ircr.h and systemfunctions.h pull in iec_basictypes.h, which pulls in
 * common_define.h.
 */
package com.dravera.ssp.compiler.backend.model.ccode;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.log4j.Logger;

/**
 * This class has two jobs:<br>
 * <li>CHeaderStrings loads the header files common_define.h,
 * systemfunctions.h, iec_basictypes.h and ircr.h from the classpath and
 * delivers their content to others.</li><br>
 * <li>Fallback strings for these header files, that are used, if it is not
 * possible to read the header files.</li>
 */
public class CHeaderStrings {

	/**
	 * Used only to warn when a header resource cannot be found and the built-in fallback text is
	 * used instead. Nothing is logged on a successful read or on calls served from a cache.
	 */
	private static final Logger log = Logger.getLogger(CHeaderStrings.class);

	/**
	 * Cache for common_define.h.
	 */
	private static String commonDefineCache = null;

	/**
	 * Cache for systemfunctions.h.
	 */
	private static String systemFunctionsCache = null;

	/**
	 * Cache for iec_basictypes.h.
	 */
	private static String iecBasicTypesCache = null;

	/**
	 * Cache for ircr.h.
	 */
	private static String ircrCache = null;

	/**
	 * Read once when the class initializes and placed between every line of the fallback strings,
	 * so fallback text carries the host's line ending, for example "\r\n" on Windows and "\n" on
	 * Linux. Headers read from the classpath keep whatever endings the files themselves contain,
	 * so the two sources can differ. This field must stay declared above the fallback fields,
	 * because static initializers run top to bottom and Java rejects a simple-name reference to a
	 * static field that is declared further down.
	 */
	private static final String lineSeparator = System.getProperty("line.separator");

	/**
	 * Fallback for common_define.h.
	 */
	private static final String commonDefineFallback = ""
			+ "#ifndef COMMON_DEFINE_BC9B19B2_95B5_4A68_ACA9_D723233082BF"
			+ lineSeparator
			+ "#define COMMON_DEFINE_BC9B19B2_95B5_4A68_ACA9_D723233082BF"
			+ lineSeparator
			+ lineSeparator
			+ "//*** TARGET EVALUATION ***********************************************************************"
			+ lineSeparator
			+ "// Target Byte Order"
			+ lineSeparator
			+ "#define TARGET_BO_LITTLE_ENDIAN 1"
			+ lineSeparator
			+ "#define TARGET_BO_BIG_ENDIAN    2"
			+ lineSeparator
			+ lineSeparator

			+ "// Target System und Target Byte Order"
			+ lineSeparator
			+ "#if defined(_M_IX86)"
			+ lineSeparator
			+ "    #define TARGET_CPU_X86"
			+ lineSeparator
			+ "    #define TARGET_BYTE_ORDER TARGET_BO_LITTLE_ENDIAN"
			+ lineSeparator
			+ "#elif defined(__ppc)            // PowerPC"
			+ lineSeparator
			+ "    #define TARGET_CPU_PPC"
			+ lineSeparator
			+ "    #define TARGET_BYTE_ORDER TARGET_BO_BIG_ENDIAN"
			+ lineSeparator
			+ "#elif defined(__COLDFIRE__)     // Motorola ColdFire"
			+ lineSeparator
			+ "   #define TARGET_CPU_MCF"
			+ lineSeparator
			+ "   #define TARGET_BYTE_ORDER TARGET_BO_BIG_ENDIAN"
			+ lineSeparator
			+ "#elif defined(_ARM_)            // ARM"
			+ lineSeparator
			+ "    #define TARGET_CPU_ARM"
			+ lineSeparator
			+ "    #define TARGET_BYTE_ORDER TARGET_BO_LITTLE_ENDIAN"
			+ lineSeparator
			+ "//#else"
			+ lineSeparator
			+ "//    #error \"Unsupported target system\""
			+ lineSeparator
			+ "#endif"
			+ lineSeparator
			+ lineSeparator

			+ "// Compiler Erkennung"
			+ lineSeparator
			+ "#if defined(_MSC_VER)"
			+ lineSeparator
			+ "    #define COMPILER_MSVC           // Microsoft Visual C++ Compiler"
			+ lineSeparator
			+ "#elif defined(_DIAB_TOOL)"
			+ lineSeparator
			+ "    #define COMPILER_WINDRIVER      // Windriver Compiler fuer PowerPC"
			+ lineSeparator
			+ "#elif defined(__MWERKS__)"
			+ lineSeparator
			+ "    #define COMPILER_CODEWARRIOR    // FreeScale CodeWarrior-Compiler fuer Motorola ColdFire"
			+ lineSeparator
			+ "#elif defined(__GNUC__)"
			+ lineSeparator
			+ "    #define COMPILER_GNUC           // GNU-Compiler"
			+ lineSeparator
			+ "//#else"
			+ lineSeparator
			+ "//    #error \"undefined compiler\""
			+ lineSeparator
			+ "#endif"
			+ lineSeparator
			+ lineSeparator

			+ "//*** HW-Channel Selection ******************************************************************"
			+ lineSeparator
			+ "#if defined(HW_CHANNEL_ID_A) && defined(HW_CHANNEL_ID_B)"
			+ lineSeparator
			+ "   #pragma error \"HW_CHANNEL_ID_A and HW_CHANNEL_ID_B defined both\""
			+ lineSeparator
			+ "#endif"
			+ lineSeparator
			+ lineSeparator

			+ "//*** Funktionspointer Macros ******************************************************************"
			+ lineSeparator
			+ "#ifdef COMPILER_MSVC"
			+ lineSeparator
			+ "    #define FUNCTION_POINTER(name,callconvention,returntype,parameters) \\" + lineSeparator + "        typedef returntype(callconvention *name)parameters"
			+ lineSeparator
			+ "#endif"
			+ lineSeparator
			+ "#ifdef COMPILER_GNUC"
			+ lineSeparator
			+ "    #define FUNCTION_POINTER(name,callconvention,returntype,parameters) \\" + lineSeparator + "        typedef returntype(*name)parameters __attribute__ ((callconvention))"
			+ lineSeparator
			+ "#endif"
			+ lineSeparator
			+ lineSeparator

			+ "/** Calling convention for Threads and Callbacks */"
			+ lineSeparator
			+ "#ifdef COMPILER_MSVC"
			+ lineSeparator
			+ "   #define CALLBACK_CONVENTION __stdcall"
			+ lineSeparator
			+ "#else // Micro C"
			+ lineSeparator
			+ "    #define CALLBACK_CONVENTION"
			+ lineSeparator
			+ "#endif"
			+ lineSeparator
			+ lineSeparator

			+ "//*** Generic Macros ***************************************************************************"
			+ lineSeparator
			+ "// Makros min und max definieren, falls nicht bereits existent"
			+ lineSeparator
			+ "#ifndef UT_MIN"
			+ lineSeparator
			+ "    #define UT_MIN(a, b)  (((a) < (b)) ? (a) : (b))"
			+ lineSeparator
			+ "#endif"
			+ lineSeparator
			+ "#ifndef UT_MAX"
			+ lineSeparator
			+ "    #define UT_MAX(a, b)  (((a) > (b)) ? (a) : (b))"
			+ lineSeparator
			+ "#endif"
			+ lineSeparator
			+ lineSeparator

			+ "//*** ADDRESS TYPE *****************************************************************************"
			+ lineSeparator
			+ "// static assertions"
			+ lineSeparator
			+ "//"
			+ lineSeparator
			+ "// usage example: STATIC_ASSERT(sizeof int == 4), see UT_BO.h (in util_c_lib)"
			+ lineSeparator
			+ "//"
			+ lineSeparator
			+ "#define STATIC_ASSERT(check) struct{char a[(2*(!!(check))) - 1];char b[1];};"
			+ lineSeparator
			+ "//"
			+ lineSeparator
			+ "// getestet auf allen drei Compilern hatte ich"
			+ lineSeparator
			+ "// #define STATIC_ASSERT(check) struct{char a[(!!(check)) - !(check)];char b[1];};"
			+ lineSeparator
			+ "// ist aber so besser (keine Mehrfachauswertung von check)"
			+ lineSeparator
			+ "// b ist wohl auch nicht mehr notwendig, das Element lasse ich aber drin, bis ich eine Version ohne b auf den Compilern"
			+ lineSeparator
			+ "// getestet habe"
			+ lineSeparator
			+ "//"
			+ lineSeparator
			+ "// Vor \"Vereinfachungen\" unbedingt auf allen Compilern testen!"
			+ lineSeparator
			+ "// Speziell der Windriver ist nicht dazu zu bewegen, Arrays der Groesse Null als Fehler zu melden"
			+ lineSeparator
			+ "// (nur als Warnung und auch das nur im allerstriktesten language mode)"
			+ lineSeparator
			+ lineSeparator

			+ "//*** ADDRESS TYPE *****************************************************************************"
			+ lineSeparator
			+ "typedef void* INNO_TADDRESS;"
			+ lineSeparator
			+ lineSeparator

			+ "//*** INTEGER **********************************************************************************"
			+ lineSeparator
			+ "#ifdef TARGET_CPU_X86"
			+ lineSeparator
			+ "   #ifdef COMPILER_MSVC"
			+ lineSeparator
			+ "    typedef unsigned __int8      INNO_INT8U;"
			+ lineSeparator
			+ "    typedef signed __int8     INNO_INT8S;"
			+ lineSeparator
			+ "    typedef unsigned __int16  INNO_INT16U;"
			+ lineSeparator
			+ "    typedef signed __int16       INNO_INT16S;"
			+ lineSeparator
			+ "    typedef unsigned __int32  INNO_INT32U;"
			+ lineSeparator
			+ "    typedef signed __int32    INNO_INT32S;"
			+ lineSeparator
			+ "    typedef unsigned __int64  INNO_INT64U;"
			+ lineSeparator
			+ "    typedef signed __int64    INNO_INT64S;"
			+ lineSeparator
			+ "   #endif"
			+ lineSeparator
			+ lineSeparator

			+ "   #ifdef COMPILER_GNUC"
			+ lineSeparator
			+ "        typedef unsigned char       INNO_INT8U;"
			+ lineSeparator
			+ "        typedef signed   char       INNO_INT8S;"
			+ lineSeparator
			+ "        typedef unsigned short      INNO_INT16U;"
			+ lineSeparator
			+ "        typedef signed   short      INNO_INT16S;"
			+ lineSeparator
			+ "        typedef unsigned long       INNO_INT32U;"
			+ lineSeparator
			+ "        typedef signed   long       INNO_INT32S;"
			+ lineSeparator
			+ "        typedef unsigned long long  INNO_INT64U;"
			+ lineSeparator
			+ "        typedef signed long long    INNO_INT64S;"
			+ lineSeparator
			+ "   #endif"
			+ lineSeparator
			+ lineSeparator
			+ "#endif"
			+ lineSeparator
			+ lineSeparator

			+ "#ifdef TARGET_CPU_PPC"
			+ lineSeparator
			+ "    typedef unsigned char        INNO_INT8U;"
			+ lineSeparator
			+ "    typedef signed   char        INNO_INT8S;"
			+ lineSeparator
			+ "    typedef unsigned short       INNO_INT16U;"
			+ lineSeparator
			+ "    typedef signed   short       INNO_INT16S;"
			+ lineSeparator
			+ "    typedef unsigned long        INNO_INT32U;"
			+ lineSeparator
			+ "    typedef signed   long        INNO_INT32S;"
			+ lineSeparator
			+ "    typedef unsigned long long   INNO_INT64U;"
			+ lineSeparator
			+ "    typedef signed long long  INNO_INT64S;"
			+ lineSeparator
			+ "#endif"
			+ lineSeparator
			+ lineSeparator

			+ "#ifdef TARGET_CPU_MCF"
			+ lineSeparator
			+ "    typedef unsigned char       INNO_INT8U;"
			+ lineSeparator
			+ "    typedef signed   char       INNO_INT8S;"
			+ lineSeparator
			+ "    typedef unsigned short      INNO_INT16U;"
			+ lineSeparator
			+ "    typedef signed   short      INNO_INT16S;"
			+ lineSeparator
			+ "    typedef unsigned long       INNO_INT32U;"
			+ lineSeparator
			+ "    typedef signed   long       INNO_INT32S;"
			+ lineSeparator
			+ "    typedef unsigned long long  INNO_INT64U;"
			+ lineSeparator
			+ "    typedef signed   long long  INNO_INT64S;"
			+ lineSeparator
			+ "#endif"
			+ lineSeparator
			+ lineSeparator

			+ "#ifdef TARGET_CPU_ARM"
			+ lineSeparator
			+ "    #ifdef COMPILER_MSVC"
			+ lineSeparator
			+ "        typedef unsigned __int8     INNO_INT8U;"
			+ lineSeparator
			+ "        typedef signed __int8    INNO_INT8S;"
			+ lineSeparator
			+ "        typedef unsigned __int16 INNO_INT16U;"
			+ lineSeparator
			+ "        typedef signed __int16      INNO_INT16S;"
			+ lineSeparator
			+ "        typedef unsigned __int32 INNO_INT32U;"
			+ lineSeparator
			+ "        typedef signed __int32      INNO_INT32S;"
			+ lineSeparator
			+ "        typedef unsigned __int64 INNO_INT64U;"
			+ lineSeparator
			+ "        typedef signed __int64      INNO_INT64S;"
			+ lineSeparator
			+ "    #endif"
			+ lineSeparator
			+ lineSeparator
			+ "    #ifdef COMPILER_GNUC"
			+ lineSeparator
			+ "        typedef unsigned char       INNO_INT8U;"
			+ lineSeparator
			+ "        typedef signed   char       INNO_INT8S;"
			+ lineSeparator
			+ "        typedef unsigned short      INNO_INT16U;"
			+ lineSeparator
			+ "        typedef signed   short      INNO_INT16S;"
			+ lineSeparator
			+ "        typedef unsigned long       INNO_INT32U;"
			+ lineSeparator
			+ "        typedef signed   long       INNO_INT32S;"
			+ lineSeparator
			+ "        typedef unsigned long long  INNO_INT64U;"
			+ lineSeparator
			+ "        typedef signed long long    INNO_INT64S;"
			+ lineSeparator
			+ "    #endif"
			+ lineSeparator
			+ "#endif"
			+ lineSeparator
			+ lineSeparator
			+ lineSeparator

			+ "//*** FLOATING POINT **************************************************************************"
			+ lineSeparator
			+ "typedef float  INNO_FLOAT32;"
			+ lineSeparator
			+ "typedef double    INNO_FLOAT64;"
			+ lineSeparator
			+ lineSeparator
			+ lineSeparator

			+ "//*** CHARACTER *******************************************************************************"
			+ lineSeparator
			+ "#ifndef __cplusplus                   // bei c++ ist wchar_t ein Standarddatentyp..."
			+ lineSeparator
			+ "    #ifdef COMPILER_MSVC"
			+ lineSeparator
			+ "      #if _MSC_VER < 1300        // Embedded VC++ 4.0"
			+ lineSeparator
			+ "         #include <stddef.h>"
			+ lineSeparator
			+ "      #else"
			+ lineSeparator
			+ "           #include <crtdefs.h>          // notwendig um wchar_t definition beim MS C-Compiler einzubinden"
			+ lineSeparator
			+ "      #endif"
			+ lineSeparator
			+ "    #endif  // #ifdef COMPILER_MSVC"
			+ lineSeparator
			+ "    #ifdef COMPILER_WINDRIVER"
			+ lineSeparator
			+ "        //Beim Windriver C-Compiler ist ein String L\"xxx\" ein \"short *\"."
			+ lineSeparator
			+ "        // Im Header File \"xmacros.h\" wird in Version 5.4.0.0 wchar_t jedoch als \"unsigned short\" deklariert."
			+ lineSeparator
			+ "        // Eine Zuweisung wie: wchar_t * Test = L\"xxx\" fuehrt daher zu einem Error."
			+ lineSeparator
			+ "        // Beim c++ Compiler stimmt die Deklaration des internen Datentyps wchar_t mit \"short\"."
			+ lineSeparator
			+ "        // Der dokumentierte Compilerswitch \"-Xwchar_t-on\" funkioniert nicht,"
			+ lineSeparator
			+ "        // daher fuer \"C\" hier \"manuell\" wchar_t als \"short\" definieren."
			+ lineSeparator
			+ "        #ifndef   __wchar_t"
			+ lineSeparator
			+ "            #ifndef _TYPE_wchar_t"
			+ lineSeparator
			+ "                #define _TYPE_wchar_t typedef short wchar_t"
			+ lineSeparator
			+ "            #else"
			+ lineSeparator
			+ "                #error \"please include common_define.h as first include file, to handle wchar_t correctly....\""
			+ lineSeparator
			+ "            #endif // _TYPE_wchar_t"
			+ lineSeparator
			+ "        #endif"
			+ lineSeparator
			+ "        #include <wchar.h>            // notwendig beim C-Compiler"
			+ lineSeparator
			+ "    #endif  // #ifdef COMPILER_WINDRIVER"
			+ lineSeparator
			+ "    #ifdef COMPILER_CODEWARRIOR"
			+ lineSeparator
			+ "       #include <wchar.h>          // notwendig beim C-Compiler"
			+ lineSeparator
			+ "    #endif  // #ifdef COMPILER_CODEWARRIOR"
			+ lineSeparator
			+ "    #ifdef COMPILER_GNUC"
			+ lineSeparator
			+ "      #include <stddef.h>"
			+ lineSeparator
			+ "    #endif"
			+ lineSeparator

			+ " #else"
			+ lineSeparator
			+ "    #ifdef COMPILER_MSVC"
			+ lineSeparator
			+ "      #if _MSC_VER < 1300        // Embedded VC++ 4.0"
			+ lineSeparator
			+ "         #include <stddef.h>"
			+ lineSeparator
			+ "      #endif"
			+ lineSeparator
			+ "   #endif  // #ifdef COMPILER_MSVC"
			+ lineSeparator
			+ "    #ifdef COMPILER_WINDRIVER"
			+ lineSeparator
			+ "   // Damit sich std::wstring uebersetzen laesst"
			+ lineSeparator
			+ "      #ifndef __WIDE_CHAR_SUPPORT_ENABLED"
			+ lineSeparator
			+ "         #define __WIDE_CHAR_SUPPORT_ENABLED  1"
			+ lineSeparator
			+ "      #endif"
			+ lineSeparator
			+ "   #endif"
			+ lineSeparator
			+ "#endif      // #ifdef __cplusplus"
			+ lineSeparator
			+ lineSeparator

			+ "typedef char   INNO_CHAR8;"
			+ lineSeparator
			+ "typedef wchar_t INNO_CHAR16;"
			+ lineSeparator
			+ lineSeparator

			+ "//*** BOOLEAN *********************************************************************************"
			+ lineSeparator
			+ "typedef unsigned char INNO_TBOOL;"
			+ lineSeparator
			+ lineSeparator + "#ifndef FALSE"
			+ lineSeparator
			+ "    #define FALSE  ( (TBOOL) (0) )"
			+ lineSeparator
			+ "#endif"
			+ lineSeparator
			+ lineSeparator + "#ifndef TRUE"
			+ lineSeparator
			+ "    #define TRUE   ( (TBOOL) (1) )"
			+ lineSeparator
			+ "#endif"
			+ lineSeparator
			+ lineSeparator + "#ifndef NULL"
			+ lineSeparator
			+ "    #define NULL   0"
			+ lineSeparator
			+ "#endif"
			+ lineSeparator
			+ lineSeparator

			+ "/* Unter C++ ist es nicht noetig dieses Makro zu verwenden, da in"
			+ lineSeparator
			+ "   der Definition nur der Parametername auskommentiert werden muss. */"
			+ lineSeparator + "#ifndef __cplusplus" + lineSeparator
			+ "    #define TOUCHVAR(a) (a);" + lineSeparator + "#endif /* __cplusplus */" + lineSeparator
			+ lineSeparator

			+ "//*** MIN, MAX VALUES of simple data types *****************************************************"
			+ lineSeparator
			+ lineSeparator
			+ "// int"
			+ lineSeparator
			+ "#define INT8U_MIN    (0)"
			+ lineSeparator
			+ "#define INT8U_MAX    (255)"
			+ lineSeparator
			+ "#define INT8S_MIN    (-128)"
			+ lineSeparator
			+ "#define INT8S_MAX    (127)"

			+ lineSeparator
			+ lineSeparator
			+ "#define INT16U_MIN   (0)"
			+ lineSeparator
			+ "#define INT16U_MAX   (65535)"
			+ lineSeparator
			+ "#define INT16S_MIN   (-32768)"
			+ lineSeparator
			+ "#define INT16S_MAX   (32767)"

			+ lineSeparator
			+ lineSeparator
			+ "#define INT32U_MIN   (0)"
			+ lineSeparator
			+ "#define INT32U_MAX   (4294967295)"
			+ lineSeparator
			+ "#define INT32S_MIN   (-2147483648)"
			+ lineSeparator
			+ "#define INT32S_MAX   (2147483647)"

			+ lineSeparator
			+ lineSeparator
			+ "#define INT64U_MIN   (0)"
			+ lineSeparator
			+ "#define INT64U_MAX   (18446744073709551615)"
			+ lineSeparator
			+ "#define INT64S_MIN   (-9223372036854775808)"
			+ lineSeparator
			+ "#define INT64S_MAX   (9223372036854775807)"

			+ lineSeparator
			+ lineSeparator
			+ "// char"
			+ lineSeparator
			+ "#define CHAR8_MIN    INT8S_MIN"
			+ lineSeparator
			+ "#define CHAR8_MAX    INT8S_MAX"
			+ lineSeparator
			+ lineSeparator

			+ "#define CHAR16_MIN   INT16S_MIN"
			+ lineSeparator
			+ "#define CHAR16_MAX   INT16S_MAX\n"
			+ lineSeparator
			+ lineSeparator
			+ lineSeparator

			+ "//*** INNOVATOR MAPPING ************************************************************************"
			+ lineSeparator
			+ "/*InnoA TYPE DDEntry 60263 */"
			+ lineSeparator
			+ "typedef INNO_INT32U INT32U;"
			+ lineSeparator
			+ "/*InnoE TYPE DDEntry 60263 */"
			+ lineSeparator
			+ "/*InnoA TYPE DDEntry 60261 */"
			+ lineSeparator
			+ "typedef INNO_INT8U INT8U;"
			+ lineSeparator
			+ "/*InnoE TYPE DDEntry 60261 */"
			+ lineSeparator
			+ "/*InnoA TYPE DDEntry 60262 */"
			+ lineSeparator
			+ "typedef INNO_INT16U INT16U;"
			+ lineSeparator
			+ "/*InnoE TYPE DDEntry 60262 */"
			+ lineSeparator
			+ "/*InnoA TYPE DDEntry 60274 */"
			+ lineSeparator
			+ "typedef INNO_TADDRESS TADDRESS;"
			+ lineSeparator
			+ "/*InnoE TYPE DDEntry 60274 */"
			+ lineSeparator
			+ "/*InnoA TYPE DDEntry 60271 */"
			+ lineSeparator
			+ "typedef INNO_TBOOL TBOOL;"
			+ lineSeparator
			+ "/*InnoE TYPE DDEntry 60271 */"
			+ lineSeparator
			+ "/*InnoA TYPE DDEntry 60265 */"
			+ lineSeparator
			+ "typedef INNO_INT8S INT8S;"
			+ lineSeparator
			+ "/*InnoE TYPE DDEntry 60265 */"
			+ lineSeparator
			+ "/*InnoA TYPE DDEntry 60266 */"
			+ lineSeparator
			+ "typedef INNO_INT16S INT16S;"
			+ lineSeparator
			+ "/*InnoE TYPE DDEntry 60266 */"
			+ lineSeparator
			+ "/*InnoA TYPE DDEntry 60267 */"
			+ lineSeparator
			+ "typedef INNO_INT32S INT32S;"
			+ lineSeparator
			+ "/*InnoE TYPE DDEntry 60267 */"
			+ lineSeparator
			+ "/*InnoA TYPE DDEntry 60264 */"
			+ lineSeparator
			+ "typedef INNO_INT64U INT64U;"
			+ lineSeparator
			+ "/*InnoE TYPE DDEntry 60264 */"
			+ lineSeparator
			+ "/*InnoA TYPE DDEntry 60268 */"
			+ lineSeparator
			+ "typedef INNO_INT64S INT64S;"
			+ lineSeparator
			+ "/*InnoE TYPE DDEntry 60268 */"
			+ lineSeparator
			+ "/*InnoA TYPE DDEntry 60269 */"
			+ lineSeparator
			+ "typedef INNO_FLOAT32 FLOAT32;"
			+ lineSeparator
			+ "/*InnoE TYPE DDEntry 60269 */"
			+ lineSeparator
			+ "/*InnoA TYPE DDEntry 60272 */"
			+ lineSeparator
			+ "typedef INNO_CHAR8 CHAR8;"
			+ lineSeparator
			+ "/*InnoE TYPE DDEntry 60272 */"
			+ lineSeparator
			+ "/*InnoA TYPE DDEntry 60273 */"
			+ lineSeparator
			+ "typedef INNO_CHAR16 CHAR16;"
			+ lineSeparator
			+ "/*InnoE TYPE DDEntry 60273 */"
			+ lineSeparator
			+ "/*InnoA TYPE DDEntry 60270 */"
			+ lineSeparator
			+ "typedef INNO_FLOAT64 FLOAT64;"
			+ lineSeparator
			+ "/*InnoE TYPE DDEntry 60270 */"
			+ lineSeparator
			+ lineSeparator
			+ lineSeparator

			+ "#endif /* COMMON_DEFINE_BC9B19B2_95B5_4A68_ACA9_D723233082BF */"
			+ lineSeparator + lineSeparator;

	/**
	 * Fallback for iec_basictypes.h.
	 */
	private static final String iecBasicTypesFallback = "#ifndef __basictypes_h"
			+ lineSeparator + "#define __basictypes_h" + lineSeparator
			+ lineSeparator + "#include \"common_define.h\"" + lineSeparator
			+ lineSeparator
			+ "typedef  INT8U    BOOL                                   ;" + lineSeparator
			+ "typedef  INT8U    BYTE                                   ;" + lineSeparator
			+ "typedef  INT16U   WORD                                   ;" + lineSeparator
			+ "typedef  INT32U   DWORD                                  ;" + lineSeparator
			+ "typedef  INT64U   LWORD                                  ;" + lineSeparator
			+ "typedef  INT8S    SINT                                   ;" + lineSeparator
			+ "typedef  INT16S   INT                                    ;" + lineSeparator
			+ "typedef  INT32S   DINT                                   ;" + lineSeparator
			+ "typedef  INT64S   LINT                                   ;" + lineSeparator
			+ "typedef  INT8U    USINT                                  ;" + lineSeparator
			+ "typedef  INT16U   UINT                                   ;" + lineSeparator
			+ "typedef  INT32U   UDINT                                  ;" + lineSeparator
			+ "typedef  INT64U   ULINT                                  ;" + lineSeparator
			+ "typedef  FLOAT32  REAL                                   ;" + lineSeparator
			+ "typedef  FLOAT64  LREAL                                  ;" + lineSeparator
			+ "typedef  INT64S   TIME                                   ;" + lineSeparator
			+ "typedef  INT64S   DATE                                   ;" + lineSeparator
			+ "typedef  INT64S   TIME_OF_DAY                            ;" + lineSeparator
			+ "typedef  INT64S   TOD                                    ;" + lineSeparator
			+ "typedef  INT64S   DATE_AND_TIME                          ;" + lineSeparator
			+ "typedef  INT64S   DT                                     ;" + lineSeparator
			+ "typedef  INT8U    SAFEBOOL                               ;" + lineSeparator
			+ "typedef  INT8U    SAFEBYTE                               ;" + lineSeparator
			+ "typedef  INT16U   SAFEWORD                               ;" + lineSeparator
			+ "typedef  INT32U   SAFEDWORD                              ;" + lineSeparator
			+ "typedef  INT64U   SAFELWORD                              ;" + lineSeparator
			+ "typedef  INT8S    SAFESINT                               ;" + lineSeparator
			+ "typedef  INT16S   SAFEINT                                ;" + lineSeparator
			+ "typedef  INT32S   SAFEDINT                               ;" + lineSeparator
			+ "typedef  INT64S   SAFELINT                               ;" + lineSeparator
			+ "typedef  INT8U    SAFEUSINT                              ;" + lineSeparator
			+ "typedef  INT16U   SAFEUINT                               ;" + lineSeparator
			+ "typedef  INT32U   SAFEUDINT                              ;" + lineSeparator
			+ "typedef  INT64U   SAFEULINT                              ;" + lineSeparator
			+ "typedef  FLOAT32  SAFEREAL                               ;" + lineSeparator
			+ "typedef  FLOAT64  SAFELREAL                              ;" + lineSeparator + lineSeparator
			+ "typedef struct" + lineSeparator + "{" + lineSeparator + "   TADDRESS pvInstanceAddress;"
			+ lineSeparator + "   INT32U u32CodeIndex;" + lineSeparator + "   INT32U u32InitOffset;"
			+ lineSeparator + "   INT32U u32InitSize;" + lineSeparator + "   TADDRESS pvInitDataAddress;"
			+ lineSeparator + "} FB_STRUCT;" + lineSeparator + lineSeparator + "typedef struct" + lineSeparator
			+ "{" + lineSeparator + "   TADDRESS pvInstanceAddress;" + lineSeparator
			+ "   INT32U u32CodeIndex;" + lineSeparator + "   INT32U u32InitOffset;" + lineSeparator
			+ "   INT32U u32InitSize;" + lineSeparator + "   TADDRESS pvInitDataAddress;" + lineSeparator
			+ "} POU_STRUCT;" + lineSeparator + lineSeparator + "#endif" + lineSeparator + lineSeparator;

	/**
	 * Fallback for ircr.h.
	 */
	private static final String ircrFallback = ""
			+ "#include \"iec_basictypes.h\""
			+ lineSeparator
			+ lineSeparator + "#ifndef __ircr_h" + lineSeparator + "#define __ircr_h" + lineSeparator
			+ lineSeparator
			+ "typedef union"
			+ lineSeparator
			+ "{"
			+ lineSeparator
			+ "   BOOL  crBool;"
			+ lineSeparator
			+ "   BYTE  crByte;"
			+ lineSeparator
			+ "   WORD  crWord;"
			+ lineSeparator
			+ "   DWORD crDword;"
			+ lineSeparator
			+ "   SINT  crSint;"
			+ lineSeparator
			+ "   INT   crInt;"
			+ lineSeparator
			+ "   DINT  crDint;"
			+ lineSeparator
			+ "   USINT crUsint;"
			+ lineSeparator
			+ "   UINT  crUint;"
			+ lineSeparator
			+ "   UDINT crUdint;"
			+ lineSeparator
			+ "   REAL  crReal;"
			+ lineSeparator
			+ "   TIME  crTime;"
			+ lineSeparator
			+ "   DATE  crDate;"
			+ lineSeparator
			+ "   TIME_OF_DAY crTod;"
			+ lineSeparator
			+ "   DATE_AND_TIME crDt;"
			+ lineSeparator
			+ "   INT16U crEnum;"
			+ lineSeparator
			+ "   TADDRESS crAddress;"
			+ lineSeparator
			+ "}il_cr_type__pilz__;" + lineSeparator + lineSeparator + "#endif" + lineSeparator;

	/**
	 * Fallback for systemfunctions.h.
	 */
	private static final String systemFunctionsFallback = "#ifndef __taskfunction_prototype_h"
			+ lineSeparator + "#define __taskfunction_prototype_h" + lineSeparator + lineSeparator
			+ "#define PILZ_RUNTIMECHECKS 1" + lineSeparator + lineSeparator
			+ "#include \"iec_basictypes.h\"" + lineSeparator + lineSeparator
			+ "void X_RPL_TASKFUNCTIONS_vExecutePOU (" + lineSeparator
			+ "   TADDRESS ptTaskData_p," + lineSeparator + "   char *pvInstanceAddress_p,"
			+ lineSeparator + "   INT32U u32CodeIndex_p," + lineSeparator + "   INT32U u32Call_p,"
			+ lineSeparator + "   INT32U u32ICodeNumber_p);" + lineSeparator + lineSeparator
			+ "/* \\param[in\\out]  ptTaskData_p         Task data */" + lineSeparator
			+ "/* \\param[in\\out]  pvInstanceAddress_p  Instance to be called */" + lineSeparator
			+ "/* \\param[in]      u32CodeIndex_p       Index of the code to be called */" + lineSeparator
			+ "/* \\param[in]      u32Call_p            Call number */" + lineSeparator
			+ "/* \\param[in]      u32ICodeNumber_p     Code number */" + lineSeparator + lineSeparator
			+ "INT32U X_RPL_SYSTEMFUNCTIONS_u32MemCompare (" + lineSeparator
			+ "      TADDRESS pvTaskData_p," + lineSeparator + "      INT32U u32ICodeNumber_p,"
			+ lineSeparator + "      INT32U u32CompareSize_p," + lineSeparator
			+ "      TADDRESS pvCompareLeft_p," + lineSeparator + "      TADDRESS pvCompareRight_p,"
			+ lineSeparator + "      TBOOL *pboIsTheSame_p);" + lineSeparator + lineSeparator
			+ "/* \\param[in]     pvTaskData_p      Task data pointer */" + lineSeparator
			+ "/* \\param[in]     u32ICodeNumber_p  Number of ICode */" + lineSeparator
			+ "/* \\param[in]  u32CompareSize_p   size of the elements to be compared */"
			+ lineSeparator + "/* \\param[in]     pvCompareLeft_p       left element to be compared*/"
			+ lineSeparator
			+ "/* \\param[in]     pvCompareRight_p       right element to be compared */" + lineSeparator
			+ "/* \\param[in/out]     pboIsTheSame_p       pointer to the result of the comparison */"
			+ lineSeparator + lineSeparator + "/* \\return        INT32U */" + lineSeparator
			+ "/* \\retval        0 OK */" + lineSeparator + "/* \\retval        NOT 0   NOT OK */"
			+ lineSeparator + lineSeparator + "INT32U X_RPL_SYSTEMFUNCTIONS_u32MemSet (" + lineSeparator
			+ "    TADDRESS pvTaskData_p," + lineSeparator + "    INT32U u32ICodeNumber_p,"
			+ lineSeparator + "    TADDRESS pvDestination_p," + lineSeparator
			+ "    INT32U u32Length_p," + lineSeparator + "    INT8U u8Pattern_p);" + lineSeparator
			+ lineSeparator + "/* \\param[in]     pvTaskData_p      Task data pointer */" + lineSeparator
			+ "/* \\param[in]     u32ICodeNumber_p  Number of ICode */" + lineSeparator
			+ "/* \\param[in\\out] pvDestination_p   Destination address of the memset */" + lineSeparator
			+ "/* \\param[in]     u32Length_p       Length of the memory to set */" + lineSeparator
			+ "/* \\param[in]     u8Pattern_p       Pattern to set */" + lineSeparator + lineSeparator
			+ "/* \\return        INT32U */" + lineSeparator + "/* \\retval        0 OK */" + lineSeparator
			+ "/* \\retval        NOT 0   NOT OK */" + lineSeparator + lineSeparator
			+ "INT32U X_RPL_SYSTEMFUNCTIONS_u32MemCopy (" + lineSeparator
			+ "      TADDRESS pvTaskData_p," + lineSeparator + "      INT32U u32ICodeNumber_p,"
			+ lineSeparator + "      TADDRESS pvDestination_p," + lineSeparator
			+ "      TADDRESS pvSource_p," + lineSeparator + "      INT32U u32Length_p);"
			+ lineSeparator + lineSeparator + "/* \\param[in]     pvTaskData_p      Task data pointer.*/"
			+ lineSeparator + "/* \\param[in]     u32ICodeNumber_p  Number of ICode.*/" + lineSeparator
			+ "/* \\param[in\\out] pvDestination_p   Destination address of the memcopy.*/"
			+ lineSeparator + "/* \\param[in\\out] pvSource_p        Source address of the memcopy.*/"
			+ lineSeparator + "/* \\param[in]     u32Length_p       Length of the memory to copy.*/"
			+ lineSeparator + lineSeparator + "INT32U X_RPL_SYSTEMFUNCTIONS_u32Error (" + lineSeparator
			+ "    TADDRESS pvTaskData_p," + lineSeparator + "    INT32U u32ICodeNumber_p,"
			+ lineSeparator + "    INT32U u32ErrorCode_p," + lineSeparator + "    INT32U u32Reaction_p);"
			+ lineSeparator + lineSeparator
			+ "/* \\param[in]     pvTaskData_p      Task data pointer */" + lineSeparator
			+ "/* \\param[in]     u32ICodeNumber_p  Number of ICode */" + lineSeparator
			+ "/* \\param[in]     u32ErrorCode_p    Error number:*/" + lineSeparator
			+ "/*                                     1 out of bounds - too low */" + lineSeparator
			+ "/*                                     2 out of bounds - too high */" + lineSeparator
			+ "/*                                     7 div by 0 */" + lineSeparator
			+ "/* \\param[in]     u32Reaction_p     Reaction to the error */" + lineSeparator
			+ "/*                                     1 Task will continue */" + lineSeparator
			+ "/*                                     2 Stop of task */" + lineSeparator
			+ "INT32U X_RPL_SYSTEMFUNCTIONS_u32Mul64 (" + lineSeparator + "      TADDRESS pvTaskData_p,"
			+ lineSeparator + "      INT64S *ps64Result_p," + lineSeparator
			+ "      INT64S *ps64Factor1_p," + lineSeparator + "      INT64S *ps64Factor2_p);"
			+ lineSeparator + "  /* \\param[in]     pvTaskData_p       Task data pointer */"
			+ lineSeparator
			+ "  /* \\param[in]     ps64Result_p       Pointer to the return value, may never be null. */"
			+ lineSeparator
			+ "  /* \\param[in]     ps64Factor1_p      Pointer to the first factor, may never be null. */"
			+ lineSeparator
			+ "  /* \\param[in]     ps64Factor2_p      Pointer to the second factor, may never be null. */"
			+ lineSeparator + "INT32U X_RPL_SYSTEMFUNCTIONS_u32Div64 (" + lineSeparator
			+ "      TADDRESS pvTaskData_p," + lineSeparator + "      INT64S *ps64Result_p,"
			+ lineSeparator + "      INT64S *ps64Dividend_p," + lineSeparator
			+ "      INT64S *ps64Divisor_p);" + lineSeparator
			+ "  /* \\param[in]     pvTaskData_p       Task data pointer */" + lineSeparator
			+ "  /* \\param[in]     ps64Result_p       Pointer to the return value, may never be null. */"
			+ lineSeparator
			+ "  /* \\param[in]     ps64Dividend_p     Pointer to the dividend, may never be null. */"
			+ lineSeparator
			+ "  /* \\param[in]     ps64Divisor_p      Pointer to the divisor, may never be null. */"
			+ lineSeparator + "INT32U X_RPL_SYSTEMFUNCTIONS_u32Mod64 (" + lineSeparator
			+ "      TADDRESS pvTaskData_p," + lineSeparator + "     INT64S *ps64Result_p,"
			+ lineSeparator + "      INT64S *ps64Dividend_p," + lineSeparator
			+ "      INT64S *ps64Divisor_p);" + lineSeparator
			+ "  /* \\param[in]     pvTaskData_p       Task data pointer */" + lineSeparator
			+ "  /* \\param[in]     ps64Result_p       Pointer to the return value, may never be null. */"
			+ lineSeparator
			+ "  /* \\param[in]     ps64Dividend_p     Pointer to the dividend, may never be null. */"
			+ lineSeparator
			+ "  /* \\param[in]     ps64Divisor_p      Pointer to the divisor, may never be null. */ "
			+ lineSeparator + "#endif" + lineSeparator;

	/**
	 * Returns the text of common_define.h. In its fallback form this header selects target CPU and
	 * compiler switches and defines the INNO_ integer, float, character and boolean typedefs,
	 * their min/max macros, and the short aliases such as INT32U that the other headers build on.
	 * Only the first call does the work, and later calls return the cached string. If reading the
	 * resource throws an IOException, the exception reaches the caller and the cache stays null,
	 * so the next call tries the read again instead of falling back.
	 */
	public final static String getCommonDefine() throws IOException {
		// Only an empty cache triggers a read. Once either the resource text or the fallback is
		// stored, the classpath is not consulted again for this header while the class stays
		// loaded. An existing but empty file yields "", which is not null, so it is cached and
		// returned as it is and the fallback is not used.
		if (commonDefineCache == null) {
			// The leading slash makes Class.getResourceAsStream resolve the name from the
			// classpath root instead of relative to this class's package. The path given points
			// into this class's own package directory.
			commonDefineCache = readResource("/com/dravera/ssp/compiler/backend/model/ccode/common_define.h");
		}
		// This second test is separate from the first because it must also catch the null that
		// readResource has just returned for a missing file. Trace: on the first call the resource
		// is missing, the read gives null, the fallback is stored and one warning is logged. On
		// the second call the cache is non-null, both tests are skipped and no further warning
		// appears.
		if (commonDefineCache == null) {
			// The stored fallback is the built-in copy, assembled once at class initialization, so
			// every later caller gets that same text.
			commonDefineCache = commonDefineFallback;
			// Logged at warn level only. The method still returns usable header text, so callers
			// carry on with the fallback.
			log.warn("CHeaderStrings: common_define.h not found.");
		}
		// Cannot be null here: either the resource text or the non-null fallback has been stored
		// above.
		return commonDefineCache;
	}

	/**
	 * Returns systemfunctions.h. Its fallback form includes iec_basictypes.h and declares
	 * prototypes for runtime helpers: POU execution, memory compare, set and copy, error reporting
	 * with its numbered error and reaction codes, and 64-bit multiply, divide and modulo working
	 * through pointers. Caching and fallback follow the same steps as getCommonDefine but use
	 * their own cache field, so loading one header never fills or clears another.
	 */
	public final static String getSystemfunctions() throws IOException {
		// A null cache means no read has succeeded yet. Either this is the first call, or an
		// earlier read threw before anything could be stored.
		if (systemFunctionsCache == null) {
			// Same classpath directory as the other three headers; only the file name differs.
			// Moving the resources means changing all four paths.
			systemFunctionsCache = readResource("/com/dravera/ssp/compiler/backend/model/ccode/systemfunctions.h");
		}
		// The cache can be null here only when the resource was not on the classpath. An
		// IOException from the read would already have left the method before this point.
		if (systemFunctionsCache == null) {
			// This fallback includes iec_basictypes.h, so anyone writing it out next to generated
			// code also needs that header and, through it, common_define.h.
			systemFunctionsCache = systemFunctionsFallback;
			// Once the fallback is cached, this line is not reached again. A missing
			// systemfunctions.h therefore produces one warning on the first call of a sequential
			// run, not one per call.
			log.warn("CHeaderStrings: systemfunctions.h not found.");
		}
		// Every call after the first hands back the same String reference held in the cache, so
		// results of separate calls are identical objects.
		return systemFunctionsCache;
	}

	/**
	 * Returns iec_basictypes.h. Its fallback form maps the IEC elementary type names (BOOL, BYTE,
	 * WORD, INT, REAL, TIME and so on, plus SAFE-prefixed twins) to the short aliases from
	 * common_define.h, and declares FB_STRUCT and POU_STRUCT, two structs with the same five
	 * members.
	 */
	public final static String getIecBasictypes() throws IOException {
		// iecBasicTypesCache is read and written only by this method. Its state therefore depends
		// on nothing the other getters do, and they can succeed or fall back independently.
		if (iecBasicTypesCache == null) {
			// getResourceAsStream returns null for a name it cannot find instead of throwing. That
			// is what lets readResource report absence as null, which the next test relies on.
			iecBasicTypesCache = readResource("/com/dravera/ssp/compiler/backend/model/ccode/iec_basictypes.h");
		}
		// Here a missing file and a file that failed to load differ: the first reaches this test
		// with null, while the second has already thrown out of the method.
		if (iecBasicTypesCache == null) {
			// In this fallback, TIME, DATE, TIME_OF_DAY, DATE_AND_TIME and their short forms TOD
			// and DT all become INT64S, so generated code treats them as signed 64-bit values.
			// BOOL and SAFEBOOL become INT8U.
			iecBasicTypesCache = iecBasicTypesFallback;
			// The message names only the file, not the full classpath path tried. The path can be
			// taken from the read call just above.
			log.warn("CHeaderStrings: iec_basictypes.h not found.");
		}
		// Returns whichever text was stored first, resource or fallback, for as long as the class
		// stays loaded.
		return iecBasicTypesCache;
	}

	/**
	 * Returns the text of ircr.h. Its fallback form declares a union with one member per
	 * elementary type used there, plus an INT16U enum member and a TADDRESS member, so any one of
	 * those values can occupy a single shared storage slot. The method name differs from the file
	 * and cache names, and callers reach this header only through getIlcr.
	 */
	public final static String getIlcr() throws IOException {
		// As with the other headers, a null cache here covers both the first call and a retry
		// after an earlier read threw.
		if (ircrCache == null) {
			// The file name matches the fallback's own include guard and the field names used
			// here; the method name does not.
			ircrCache = readResource("/com/dravera/ssp/compiler/backend/model/ccode/ircr.h");
		}
		// Separate from the test above so that a null just returned by readResource, meaning the
		// resource is absent, is caught on this same call.
		if (ircrCache == null) {
			// Unlike the other fallbacks, this one puts its #include of iec_basictypes.h before
			// its own include guard. The include is therefore processed every time this text is
			// included, and the included header's own guard keeps its typedefs from repeating.
			ircrCache = ircrFallback;
			// Only logged on the call that stores the fallback. Later calls find the cache filled
			// and skip this block.
			log.warn("CHeaderStrings: ircr.h not found.");
		}
		// Cannot be null here, because ircrFallback is a non-null constant assigned when the read
		// found nothing.
		return ircrCache;
	}

	/**
	 * Returns the whole resource decoded as text, or null when no resource of that name is on the
	 * classpath. Any IOException raised while reading reaches the getter that called it, and from
	 * there that getter's caller. Null and an empty string mean different things to the callers:
	 * null selects the fallback, while "" is cached as the header's content.
	 */
	private static String readResource(String fileName) throws IOException {
		// The name is resolved against this class's class loader. An absolute name starting with
		// "/" is looked up from the classpath root.
		InputStream in = CHeaderStrings.class.getResourceAsStream(fileName);
		// A missing resource is reported by returning null instead of an exception, so each getter
		// can choose its built-in fallback text.
		if (in == null) {
			// Nothing was opened, so there is nothing to close on this path.
			return null;
		}
		// No charset is passed, so bytes are decoded with the platform's default charset. A header
		// containing non-ASCII bytes can therefore read differently on hosts with different
		// default settings.
		InputStreamReader isr = new InputStreamReader(in);
		// Held as an int so that the end-of-stream value -1 stays distinct from every character
		// value, which the reader returns in the range 0 to 65535.
		int c;
		// Collects the decoded characters one at a time. The final length equals the number of
		// UTF-16 units read, not the byte count of the file.
		StringBuilder sb = new StringBuilder();
		// Each read returns one decoded character or -1 at the end of the stream. For a file
		// holding "#x" followed by a newline byte, the loop sees 35, 120 and 10, then -1, and
		// stops with three characters collected.
		while ((c = isr.read()) != -1) {
			// Because read only returns values from 0 to 65535 inside the loop, the cast to char
			// keeps each value unchanged.
			sb.append((char) c);
		}
		// Reached only after the loop completes. An IOException thrown inside the loop skips both
		// close calls.
		in.close();
		// Closing the reader also closes the stream it wraps, which was closed on the line above.
		isr.close();
		// Line endings from the file are kept exactly as stored. Unlike the fallback strings, this
		// text is not rebuilt with the host line separator.
		return sb.toString();
	}

}
