/*
 * Supplies the text of five C header files that the C code backend writes next to its generated
 * code. These are the common defines, the IEC basic types, two register-like unions and the
 * runtime system-function prototypes. Each public getter first tries to load its header from the
 * classpath through readResource. If that finds nothing, it falls back to a text built into this
 * class, which also logs a warning. Whichever text wins is kept in a static cache field, so later
 * calls in the same class loader return it without reading again. The built-in headers include
 * each other in a fixed chain: the basic types need the common defines, and the unions and system
 * functions need the basic types.
 */
package com.dravera.ssp.compiler.backend2.model.ccode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.log4j.Logger;

/**
 *
 * Holds the header texts.
 *
 */
public class CHeaderStringsB {

    /**
     * Log4j logger, used only by the getters to warn when a classpath header was not found and the
     * built-in text is used instead.
     */
    private static final Logger logger = Logger.getLogger(CHeaderStringsB.class);

    /**
     * Holds the common-define header once a getter has resolved it. Null means not resolved yet,
     * or that the last attempt ended in an IOException, so the next call reads again. These cache
     * fields are static and shared by every caller in the class loader. After a getter returns,
     * its field is never null again.
     */
    private static String commonDefineCache = null;
    /**
     * Holds the system-functions header text after the first successful getSystemfunctions call,
     * following the same null-means-unresolved rule as the field above.
     */
    private static String systemFunctionsCache = null;
    /**
     * Holds the IEC basic types header text after the first successful getIecBasictypes call, with
     * the same null-means-unresolved rule.
     */
    private static String iecBasicTypesCache = null;
    /**
     * Holds the text returned by getIlcr once it is resolved, either the classpath resource or
     * ilcrFallback.
     */
    private static String ilcrCache = null;
    /**
     * Holds the accumulator union header after the first successful getAccu call, with the same
     * null-means-unresolved rule.
     */
    private static String accuCache = null;

    /**
     * The host platform's line separator, read once when the class initialises. The built-in
     * headers join their lines with it, so they take the host's line endings. Text loaded by
     * readResource keeps whatever line endings the resource file has.
     */
    private static final String lineSeparator = System.getProperty("line.separator");

    /**
     * Built-in common-define header, returned by getCommonDefine when no classpath copy exists. It
     * selects a compiler macro by testing _MSC_VER first, then __GNUC__, then __clang__, and any
     * other compiler hits #error. CALLBACK_CONVENTION becomes __stdcall only under MSVC and
     * expands to nothing elsewhere. The fixed-width INTxx typedefs exist only inside the
     * TARGET_CPU_X86, _PPC, _MCF or _ARM blocks, so the C build must define one of those macros or
     * INT8U and its siblings stay undeclared. The signed minimum limits are written as MAX minus
     * one, for example -2147483647L-1L, which gives -2147483648 without writing the literal
     * 2147483648, a value that does not fit a signed 32-bit long.
     */
    private static final String commonDefineFallback =
            "#pragma once"
            + lineSeparator
            + lineSeparator
            + "// Compiler Erkennung"
            + lineSeparator
            + "#if defined(_MSC_VER)"
            + lineSeparator
            + "   #define COMPILER_MSVC           // Microsoft Visual C++ Compiler"
            + lineSeparator
            + "#elif defined(__GNUC__)"
            + lineSeparator
            + "   #define COMPILER_GNUC           // GNU-Compiler"
            + lineSeparator
            + "#elif defined(__clang__)"
            + lineSeparator
            + "   #define COMPILER_CLANG          // CLANG-Compiler"
            + lineSeparator
            + "#else"
            + lineSeparator
            + "   #error \"Unsupported compiler\""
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
            + "   #define CALLBACK_CONVENTION"
            + lineSeparator
            + "#endif"
            + lineSeparator
            + lineSeparator
            + "//*** ADDRESS TYPE *****************************************************************************"
            + lineSeparator
            + "typedef void* TADDRESS;"
            + lineSeparator
            + lineSeparator
            + "//*** INTEGER **********************************************************************************"
            + lineSeparator
            + "#ifdef TARGET_CPU_X86"
            + lineSeparator
            + "   #ifdef COMPILER_MSVC"
            + lineSeparator
            + "      typedef unsigned __int8     INT8U;"
            + lineSeparator
            + "      typedef signed __int8       INT8S;"
            + lineSeparator
            + "      typedef unsigned __int16    INT16U;"
            + lineSeparator
            + "      typedef signed __int16      INT16S;"
            + lineSeparator
            + "      typedef unsigned __int32    INT32U;"
            + lineSeparator
            + "      typedef signed __int32      INT32S;"
            + lineSeparator
            + "      typedef unsigned __int64    INT64U;"
            + lineSeparator
            + "      typedef signed __int64      INT64S;"
            + lineSeparator
            + "   #else"
            + lineSeparator
            + "      typedef unsigned char       INT8U;"
            + lineSeparator
            + "      typedef signed   char       INT8S;"
            + lineSeparator
            + "      typedef unsigned short      INT16U;"
            + lineSeparator
            + "      typedef signed   short      INT16S;"
            + lineSeparator
            + "      typedef unsigned long       INT32U;"
            + lineSeparator
            + "      typedef signed   long       INT32S;"
            + lineSeparator
            + "      typedef unsigned long long  INT64U;"
            + lineSeparator
            + "      typedef signed long long    INT64S;"
            + lineSeparator
            + "   #endif"
            + lineSeparator
            + "#endif"
            + lineSeparator
            + lineSeparator
            + "#ifdef TARGET_CPU_PPC"
            + lineSeparator
            + "   #ifdef COMPILER_MSVC"
            + lineSeparator
            + "      typedef unsigned __int8     INT8U;"
            + lineSeparator
            + "      typedef signed __int8       INT8S;"
            + lineSeparator
            + "      typedef unsigned __int16    INT16U;"
            + lineSeparator
            + "      typedef signed __int16      INT16S;"
            + lineSeparator
            + "      typedef unsigned __int32    INT32U;"
            + lineSeparator
            + "      typedef signed __int32      INT32S;"
            + lineSeparator
            + "      typedef unsigned __int64    INT64U;"
            + lineSeparator
            + "      typedef signed __int64      INT64S;"
            + lineSeparator
            + "   #else"
            + lineSeparator
            + "      typedef unsigned char       INT8U;"
            + lineSeparator
            + "      typedef signed   char       INT8S;"
            + lineSeparator
            + "      typedef unsigned short      INT16U;"
            + lineSeparator
            + "      typedef signed   short      INT16S;"
            + lineSeparator
            + "      typedef unsigned long       INT32U;"
            + lineSeparator
            + "      typedef signed   long       INT32S;"
            + lineSeparator
            + "      typedef unsigned long long  INT64U;"
            + lineSeparator
            + "      typedef signed   long long  INT64S;"
            + lineSeparator
            + "   #endif"
            + lineSeparator
            + "#endif"
            + lineSeparator
            + lineSeparator
            + "#ifdef TARGET_CPU_MCF"
            + lineSeparator
            + "    typedef unsigned char       INT8U;"
            + lineSeparator
            + "    typedef signed   char       INT8S;"
            + lineSeparator
            + "    typedef unsigned short      INT16U;"
            + lineSeparator
            + "    typedef signed   short      INT16S;"
            + lineSeparator
            + "    typedef unsigned long       INT32U;"
            + lineSeparator
            + "    typedef signed   long       INT32S;"
            + lineSeparator
            + "    typedef unsigned long long  INT64U;"
            + lineSeparator
            + "    typedef signed   long long  INT64S;"
            + lineSeparator
            + "#endif"
            + lineSeparator
            + lineSeparator
            + "#ifdef TARGET_CPU_ARM"
            + lineSeparator
            + "   #ifdef COMPILER_MSVC"
            + lineSeparator
            + "      typedef unsigned __int8     INT8U;"
            + lineSeparator
            + "      typedef signed __int8       INT8S;"
            + lineSeparator
            + "      typedef unsigned __int16    INT16U;"
            + lineSeparator
            + "      typedef signed __int16      INT16S;"
            + lineSeparator
            + "      typedef unsigned __int32    INT32U;"
            + lineSeparator
            + "      typedef signed __int32      INT32S;"
            + lineSeparator
            + "      typedef unsigned __int64    INT64U;"
            + lineSeparator
            + "      typedef signed __int64      INT64S;"
            + lineSeparator
            + "   #else"
            + lineSeparator
            + "      typedef unsigned char       INT8U;"
            + lineSeparator
            + "      typedef signed   char       INT8S;"
            + lineSeparator
            + "      typedef unsigned short      INT16U;"
            + lineSeparator
            + "      typedef signed   short      INT16S;"
            + lineSeparator
            + "      typedef unsigned long       INT32U;"
            + lineSeparator
            + "      typedef signed   long       INT32S;"
            + lineSeparator
            + "      typedef unsigned long long  INT64U;"
            + lineSeparator
            + "      typedef signed   long long  INT64S;"
            + lineSeparator
            + "   #endif"
            + lineSeparator
            + "#endif"
            + lineSeparator
            + lineSeparator
            + "//*** FLOATING POINT **************************************************************************"
            + lineSeparator
            + "typedef float     FLOAT32;"
            + lineSeparator
            + "typedef double    FLOAT64;"
            + lineSeparator
            + lineSeparator
            + "//*** CHARACTER *******************************************************************************"
            + lineSeparator
            + "typedef char    CHAR8;"
            + lineSeparator
            + lineSeparator
            + "//*** BOOLEAN *********************************************************************************"
            + lineSeparator
            + "typedef unsigned char TBOOL;"
            + lineSeparator
            + lineSeparator
            + "#ifndef FALSE"
            + lineSeparator
            + "   #define FALSE  ( (TBOOL) (0) )"
            + lineSeparator
            + "#endif"
            + lineSeparator
            + lineSeparator
            + "#ifndef TRUE"
            + lineSeparator
            + "   #define TRUE   ( (TBOOL) (1) )"
            + lineSeparator
            + "#endif"
            + lineSeparator
            + lineSeparator
            + "#ifndef NULL"
            + lineSeparator
            + "   #define NULL   0"
            + lineSeparator
            + "#endif"
            + lineSeparator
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
            + "#define INT32U_MIN   (0UL)"
            + lineSeparator
            + "#define INT32U_MAX   (4294967295UL)"
            + lineSeparator
            + "#define INT32S_MIN   (-2147483647L-1L)"
            + lineSeparator
            + "#define INT32S_MAX   (2147483647L)"
            + lineSeparator
            + lineSeparator
            + "#define INT64U_MIN   (0ULL)"
            + lineSeparator
            + "#define INT64U_MAX   (18446744073709551615ULL)"
            + lineSeparator
            + "#define INT64S_MIN   (-9223372036854775807LL-1LL)"
            + lineSeparator
            + "#define INT64S_MAX   (9223372036854775807LL)"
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
            + "#define CHAR16_MAX   INT16S_MAX"
            + lineSeparator
            + lineSeparator;

    /**
     * Built-in IEC basic types header, returned by getIecBasictypes when no classpath copy exists.
     * It includes common_define.h and maps each IEC name onto a fixed-width type from there. For
     * example, INT becomes INT16S, DINT becomes INT32S, REAL becomes FLOAT32, and all time and
     * date types become INT64S. Each SAFE-prefixed type mirrors its plain type with the same
     * width. FB_STRUCT and POU_STRUCT share the same field layout. DIAGITEM is the structure that
     * the system-functions header later takes by pointer in its diagnostic-item prototype, so this
     * header must come before that one.
     */
    private static final String iecBasicTypesFallback =
            "#pragma once"
            + lineSeparator
            + lineSeparator
            + "#include \"common_define.h\""
            + lineSeparator
            + lineSeparator
            + "typedef  INT8U    BOOL;"
            + lineSeparator
            + "typedef  INT8U    BYTE;"
            + lineSeparator
            + "typedef  INT16U   WORD;"
            + lineSeparator
            + "typedef  INT32U   DWORD;"
            + lineSeparator
            + "typedef  INT64U   LWORD;"
            + lineSeparator
            + "typedef  INT8S    SINT;"
            + lineSeparator
            + "typedef  INT16S   INT;"
            + lineSeparator
            + "typedef  INT32S   DINT;"
            + lineSeparator
            + "typedef  INT64S   LINT;"
            + lineSeparator
            + "typedef  INT8U    USINT;"
            + lineSeparator
            + "typedef  INT16U   UINT;"
            + lineSeparator
            + "typedef  INT32U   UDINT;"
            + lineSeparator
            + "typedef  INT64U   ULINT;"
            + lineSeparator
            + "typedef  FLOAT32  REAL;"
            + lineSeparator
            + "typedef  FLOAT64  LREAL;"
            + lineSeparator
            + "typedef  INT64S   TIME;"
            + lineSeparator
            + "typedef  INT64S   DATE;"
            + lineSeparator
            + "typedef  INT64S   TIME_OF_DAY;"
            + lineSeparator
            + "typedef  INT64S   TOD;"
            + lineSeparator
            + "typedef  INT64S   DATE_AND_TIME;"
            + lineSeparator
            + "typedef  INT64S   DT;"
            + lineSeparator
            + "typedef  INT8U    SAFEBOOL;"
            + lineSeparator
            + "typedef  INT8U    SAFEBYTE;"
            + lineSeparator
            + "typedef  INT16U   SAFEWORD;"
            + lineSeparator
            + "typedef  INT32U   SAFEDWORD;"
            + lineSeparator
            + "typedef  INT64U   SAFELWORD;"
            + lineSeparator
            + "typedef  INT8S    SAFESINT;"
            + lineSeparator
            + "typedef  INT16S   SAFEINT;"
            + lineSeparator
            + "typedef  INT32S   SAFEDINT;"
            + lineSeparator
            + "typedef  INT64S   SAFELINT;"
            + lineSeparator
            + "typedef  INT8U    SAFEUSINT;"
            + lineSeparator
            + "typedef  INT16U   SAFEUINT;"
            + lineSeparator
            + "typedef  INT32U   SAFEUDINT;"
            + lineSeparator
            + "typedef  INT64U   SAFEULINT;"
            + lineSeparator
            + "typedef  FLOAT32  SAFEREAL;"
            + lineSeparator
            + "typedef  FLOAT64  SAFELREAL;"
            + lineSeparator
            + lineSeparator
            + "typedef struct"
            + lineSeparator
            + "{"
            + lineSeparator
            + "   TADDRESS pvInstanceAddress;"
            + lineSeparator
            + "   INT32U u32CodeIndex;"
            + lineSeparator
            + "   INT32U u32InitOffset;"
            + lineSeparator
            + "   INT32U u32InitSize;"
            + lineSeparator
            + "   TADDRESS pvInitDataAddress;"
            + lineSeparator
            + "} FB_STRUCT;"
            + lineSeparator
            + lineSeparator
            + "typedef struct"
            + lineSeparator
            + "{"
            + lineSeparator
            + "   TADDRESS pvInstanceAddress;"
            + lineSeparator
            + "   INT32U u32CodeIndex;"
            + lineSeparator
            + "   INT32U u32InitOffset;"
            + lineSeparator
            + "   INT32U u32InitSize;"
            + lineSeparator
            + "   TADDRESS pvInitDataAddress;"
            + lineSeparator
            + "} POU_STRUCT;"
            + lineSeparator
            + lineSeparator
            + "typedef struct"
            + lineSeparator
            + "{"
            + lineSeparator
            + "   BOOL value;"
            + lineSeparator
            + "   BOOL enabled;"
            + lineSeparator
            + "   BYTE instanceId[8];"
            + lineSeparator
            + "} DIAGITEM;"
            + lineSeparator
            + lineSeparator;

    /**
     * Built-in header returned by getIlcr when no classpath resource is found. It includes
     * iec_basictypes.h and declares the union il_cr_type__pilz__, with one member per IEC type
     * plus an INT16U enum slot and a TADDRESS slot. Because it is a union, every member shares the
     * same storage, and its size is that of its largest member: 8 bytes for the 64-bit types, or a
     * wider pointer if the target has one.
     */
    private static final String ilcrFallback =
            "#pragma once"
            + lineSeparator
            + "#include \"iec_basictypes.h\""
            + lineSeparator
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
            + "   LWORD crLword;"
            + lineSeparator
            + "   SINT  crSint;"
            + lineSeparator
            + "   INT   crInt;"
            + lineSeparator
            + "   DINT  crDint;"
            + lineSeparator
            + "   LINT  crLint;"
            + lineSeparator
            + "   USINT crUsint;"
            + lineSeparator
            + "   UINT  crUint;"
            + lineSeparator
            + "   UDINT crUdint;"
            + lineSeparator
            + "   ULINT crUlint;"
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
            + "}il_cr_type__pilz__;"
            + lineSeparator
            + lineSeparator;

    /**
     * Built-in accumulator header returned by getAccu when no classpath resource is found. Like
     * the ilcr union, it includes iec_basictypes.h and overlays one member per IEC type in the
     * union __ACCU. The members are named after the type with a leading underscore, and this union
     * also has an LREAL member. All members start at the same address, so writing one and reading
     * another reinterprets the same bytes.
     */
    private static final String accuFallback =
            "#pragma once"
            + lineSeparator
            + lineSeparator
            + "#include \"iec_basictypes.h\""
            + lineSeparator
            + lineSeparator
            + "typedef union"
            + lineSeparator
            + "{"
            + lineSeparator
            + "   BOOL  _bool;"
            + lineSeparator
            + "   BYTE  _byte;"
            + lineSeparator
            + "   WORD  _word;"
            + lineSeparator
            + "   DWORD _dword;"
            + lineSeparator
            + "   LWORD _lword;"
            + lineSeparator
            + "   SINT  _sint;"
            + lineSeparator
            + "   INT   _int;"
            + lineSeparator
            + "   DINT  _dint;"
            + lineSeparator
            + "   LINT  _lint;"
            + lineSeparator
            + "   USINT _usint;"
            + lineSeparator
            + "   UINT  _uint;"
            + lineSeparator
            + "   UDINT _udint;"
            + lineSeparator
            + "   ULINT _ulint;"
            + lineSeparator
            + "   REAL  _real;"
            + lineSeparator
            + "   LREAL  _lreal;"
            + lineSeparator
            + "   TIME  _time;"
            + lineSeparator
            + "   DATE  _date;"
            + lineSeparator
            + "   TIME_OF_DAY _time_of_day;"
            + lineSeparator
            + "   DATE_AND_TIME _date_and_time;"
            + lineSeparator
            + "   INT16U _enum;"
            + lineSeparator
            + "   TADDRESS _taddress;"
            + lineSeparator
            + "}__ACCU;"
            + lineSeparator
            + lineSeparator;

    /**
     * Built-in system-functions header returned by getSystemfunctions when no classpath copy
     * exists. It defines a runtime-checks macro to 1 and includes iec_basictypes.h, which it needs
     * for TADDRESS, the INTxx types and DIAGITEM. It then declares the runtime functions that
     * generated code calls: POU execution, memory compare, set and copy, error reporting, 64-bit
     * multiply, divide and modulo, the 32-bit aeabi division helpers and the diagnostic-item
     * setter. Most of these take a task-data pointer first. The embedded C comments document a
     * status return where 0 means OK. They also list error codes 1, 2 and 7 for too low, too high
     * and division by zero, with reactions 1 to continue or 2 to stop the task.
     */
    private static final String systemFunctionsFallback =
            "#pragma once"
            + lineSeparator
            + lineSeparator
            + "#define PILZ_RUNTIMECHECKS 1"
            + lineSeparator
            + lineSeparator
            + "#include \"iec_basictypes.h\""
            + lineSeparator
            + lineSeparator
            + "void X_RPL_TASKFUNCTIONS_vExecutePOU ("
            + lineSeparator
            + "   TADDRESS ptTaskData_p,"
            + lineSeparator
            + "   TADDRESS pvInstanceAddress_p,"
            + lineSeparator
            + "   INT32U u32CodeIndex_p,"
            + lineSeparator
            + "   INT32U u32Call_p,"
            + lineSeparator
            + "   INT32U u32ICodeNumber_p);"
            + lineSeparator
            + lineSeparator
            + "/* \\param[in\\out]  ptTaskData_p         Task data */"
            + lineSeparator
            + "/* \\param[in\\out]  pvInstanceAddress_p  Instance to be called */"
            + lineSeparator
            + "/* \\param[in]      u32CodeIndex_p       Index of the code to be called */"
            + lineSeparator
            + "/* \\param[in]      u32Call_p            Call number */"
            + lineSeparator
            + "/* \\param[in]      u32ICodeNumber_p     Code number */"
            + lineSeparator
            + lineSeparator
            + "INT32U X_RPL_SYSTEMFUNCTIONS_u32MemCompare ("
            + lineSeparator
            + "      TADDRESS pvTaskData_p,"
            + lineSeparator
            + "      INT32U u32ICodeNumber_p,"
            + lineSeparator
            + "      INT32U u32CompareSize_p,"
            + lineSeparator
            + "      TADDRESS pvCompareLeft_p,"
            + lineSeparator
            + "      TADDRESS pvCompareRight_p,"
            + lineSeparator
            + "      TBOOL *pboIsTheSame_p);"
            + lineSeparator
            + lineSeparator
            + "/* \\param[in]     pvTaskData_p      Task data pointer */"
            + lineSeparator
            + "/* \\param[in]     u32ICodeNumber_p  Number of ICode */"
            + lineSeparator
            + "/* \\param[in]  u32CompareSize_p   size of the elements to be compared */"
            + lineSeparator
            + "/* \\param[in]     pvCompareLeft_p       left element to be compared*/"
            + lineSeparator
            + "/* \\param[in]     pvCompareRight_p       right element to be compared */"
            + lineSeparator
            + "/* \\param[in/out]     pboIsTheSame_p       pointer to the result of the comparison */"
            + lineSeparator
            + lineSeparator
            + "/* \\return        INT32U */"
            + lineSeparator
            + "/* \\retval        0 OK */"
            + lineSeparator
            + "/* \\retval        NOT 0   NOT OK */"
            + lineSeparator
            + lineSeparator
            + "INT32U X_RPL_SYSTEMFUNCTIONS_u32MemSet ("
            + lineSeparator
            + "    TADDRESS pvTaskData_p,"
            + lineSeparator
            + "    INT32U u32ICodeNumber_p,"
            + lineSeparator
            + "    TADDRESS pvDestination_p,"
            + lineSeparator
            + "    INT32U u32Length_p,"
            + lineSeparator
            + "    INT8U u8Pattern_p);"
            + lineSeparator
            + lineSeparator
            + "/* \\param[in]     pvTaskData_p      Task data pointer */"
            + lineSeparator
            + "/* \\param[in]     u32ICodeNumber_p  Number of ICode */"
            + lineSeparator
            + "/* \\param[in\\out] pvDestination_p   Destination address of the memset */"
            + lineSeparator
            + "/* \\param[in]     u32Length_p       Length of the memory to set */"
            + lineSeparator
            + "/* \\param[in]     u8Pattern_p       Pattern to set */"
            + lineSeparator
            + lineSeparator
            + "/* \\return        INT32U */"
            + lineSeparator
            + "/* \\retval        0 OK */"
            + lineSeparator
            + "/* \\retval        NOT 0   NOT OK */"
            + lineSeparator
            + lineSeparator
            + "INT32U X_RPL_SYSTEMFUNCTIONS_u32MemCopy ("
            + lineSeparator
            + "      TADDRESS pvTaskData_p,"
            + lineSeparator
            + "      INT32U u32ICodeNumber_p,"
            + lineSeparator
            + "      TADDRESS pvDestination_p,"
            + lineSeparator
            + "      TADDRESS pvSource_p,"
            + lineSeparator
            + "      INT32U u32Length_p);"
            + lineSeparator
            + lineSeparator
            + "/* \\param[in]     pvTaskData_p      Task data pointer.*/"
            + lineSeparator
            + "/* \\param[in]     u32ICodeNumber_p  Number of ICode.*/"
            + lineSeparator
            + "/* \\param[in\\out] pvDestination_p   Destination address of the memcopy.*/"
            + lineSeparator
            + "/* \\param[in\\out] pvSource_p        Source address of the memcopy.*/"
            + lineSeparator
            + "/* \\param[in]     u32Length_p       Length of the memory to copy.*/"
            + lineSeparator
            + lineSeparator
            + "INT32U X_RPL_SYSTEMFUNCTIONS_u32Error ("
            + lineSeparator
            + "    TADDRESS pvTaskData_p,"
            + lineSeparator
            + "    INT32U u32ICodeNumber_p,"
            + lineSeparator
            + "    INT32U u32ErrorCode_p,"
            + lineSeparator
            + "    INT32U u32Reaction_p);"
            + lineSeparator
            + lineSeparator
            + "/* \\param[in]     pvTaskData_p      Task data pointer */"
            + lineSeparator
            + "/* \\param[in]     u32ICodeNumber_p  Number of ICode */"
            + lineSeparator
            + "/* \\param[in]     u32ErrorCode_p    Error number:*/"
            + lineSeparator
            + "/*                                     1 out of bounds - too low */"
            + lineSeparator
            + "/*                                     2 out of bounds - too high */"
            + lineSeparator
            + "/*                                     7 div by 0 */"
            + lineSeparator
            + "/* \\param[in]     u32Reaction_p     Reaction to the error */"
            + lineSeparator
            + "/*                                     1 Task will continue */"
            + lineSeparator
            + "/*                                     2 Stop of task */"
            + lineSeparator
            + lineSeparator
            + "INT32U X_RPL_SYSTEMFUNCTIONS_u32Mul64 ("
            + lineSeparator
            + "      TADDRESS pvTaskData_p,"
            + lineSeparator
            + "      INT64S *ps64Result_p,"
            + lineSeparator
            + "      INT64S *ps64Factor1_p,"
            + lineSeparator
            + "      INT64S *ps64Factor2_p);"
            + lineSeparator
            + "  /* \\param[in]     pvTaskData_p       Task data pointer */"
            + lineSeparator
            + "  /* \\param[in]     ps64Result_p       Pointer to the return value, may never be null. */"
            + lineSeparator
            + "  /* \\param[in]     ps64Factor1_p      Pointer to the first factor, may never be null. */"
            + lineSeparator
            + "  /* \\param[in]     ps64Factor2_p      Pointer to the second factor, may never be null. */"
            + lineSeparator
            + lineSeparator
            + "INT32U X_RPL_SYSTEMFUNCTIONS_u32MulU64 ("
            + lineSeparator
            + "      TADDRESS pvTaskData_p,"
            + lineSeparator
            + "      INT64U *pus64Result_p,"
            + lineSeparator
            + "      INT64U *pu64Factor1_p,"
            + lineSeparator
            + "      INT64U *pu64Factor2_p);"
            + lineSeparator
            + "  /* \\param[in]     pvTaskData_p       Task data pointer */"
            + lineSeparator
            + "  /* \\param[in]     pu64Result_p       Pointer to the return value, may never be null. */"
            + lineSeparator
            + "  /* \\param[in]     pu64Factor1_p      Pointer to the first factor, may never be null. */"
            + lineSeparator
            + "  /* \\param[in]     pu64Factor2_p      Pointer to the second factor, may never be null. */"
            + lineSeparator
            + lineSeparator
            + "INT32U X_RPL_SYSTEMFUNCTIONS_u32Div64 ("
            + lineSeparator
            + "      TADDRESS pvTaskData_p,"
            + lineSeparator
            + "      INT64S *ps64Result_p,"
            + lineSeparator
            + "      INT64S *ps64Dividend_p,"
            + lineSeparator
            + "      INT64S *ps64Divisor_p);"
            + lineSeparator
            + "  /* \\param[in]     pvTaskData_p       Task data pointer */"
            + lineSeparator
            + "  /* \\param[in]     ps64Result_p       Pointer to the return value, may never be null. */"
            + lineSeparator
            + "  /* \\param[in]     ps64Dividend_p     Pointer to the dividend, may never be null. */"
            + lineSeparator
            + "  /* \\param[in]     ps64Divisor_p      Pointer to the divisor, may never be null. */"
            + lineSeparator
            + lineSeparator
            + "INT32U X_RPL_SYSTEMFUNCTIONS_u32DivU64 ("
            + lineSeparator
            + "      TADDRESS pvTaskData_p,"
            + lineSeparator
            + "      INT64U *pu64Result_p,"
            + lineSeparator
            + "      INT64U *pu64Dividend_p,"
            + lineSeparator
            + "      INT64U *pu64Divisor_p);"
            + lineSeparator
            + "  /* \\param[in]     pvTaskData_p       Task data pointer */"
            + lineSeparator
            + "  /* \\param[in]     pu64Result_p       Pointer to the return value, may never be null. */"
            + lineSeparator
            + "  /* \\param[in]     pu64Dividend_p     Pointer to the dividend, may never be null. */"
            + lineSeparator
            + "  /* \\param[in]     pu64Divisor_p      Pointer to the divisor, may never be null. */"
            + lineSeparator
            + lineSeparator
            + "INT32U X_RPL_SYSTEMFUNCTIONS_u32Mod64 ("
            + lineSeparator
            + "      TADDRESS pvTaskData_p,"
            + lineSeparator
            + "      INT64S *ps64Result_p,"
            + lineSeparator
            + "      INT64S *ps64Dividend_p,"
            + lineSeparator
            + "      INT64S *ps64Divisor_p);"
            + lineSeparator
            + "  /* \\param[in]     pvTaskData_p       Task data pointer */"
            + lineSeparator
            + "  /* \\param[in]     ps64Result_p       Pointer to the return value, may never be null. */"
            + lineSeparator
            + "  /* \\param[in]     ps64Dividend_p     Pointer to the dividend, may never be null. */"
            + lineSeparator
            + "  /* \\param[in]     ps64Divisor_p      Pointer to the divisor, may never be null. */ "
            + lineSeparator
            + lineSeparator
            + "INT32U X_RPL_SYSTEMFUNCTIONS_u32ModU64 ("
            + lineSeparator
            + "      TADDRESS pvTaskData_p,"
            + lineSeparator
            + "      INT64U *pu64Result_p,"
            + lineSeparator
            + "      INT64U *pu64Dividend_p,"
            + lineSeparator
            + "      INT64U *pu64Divisor_p);"
            + lineSeparator
            + "  /* \\param[in]     pvTaskData_p       Task data pointer */"
            + lineSeparator
            + "  /* \\param[in]     pu64Result_p       Pointer to the return value, may never be null. */"
            + lineSeparator
            + "  /* \\param[in]     pu64Dividend_p     Pointer to the dividend, may never be null. */"
            + lineSeparator
            + "  /* \\param[in]     pu64Divisor_p      Pointer to the divisor, may never be null. */ "
            + lineSeparator
            + lineSeparator
            + "INT32S X_RPL_SYSTEMFUNCTIONS_s32_aeabi_idiv("
            + lineSeparator
            + "      INT32S s32Dividend,"
            + lineSeparator
            + "      INT32S s32Divisor);"
            + lineSeparator
            + lineSeparator
            + "INT32U X_RPL_SYSTEMFUNCTIONS_u32_aeabi_uidiv("
            + lineSeparator
            + "      INT32U s32Dividend,"
            + lineSeparator
            + "      INT32U s32Divisor);"
            + lineSeparator
            + lineSeparator
            + "INT64S X_RPL_SYSTEMFUNCTIONS_s32_aeabi_idivmod("
            + lineSeparator
            + "      INT32S s32Dividend,"
            + lineSeparator
            + "      INT32S s32Divisor);"
            + lineSeparator
            + lineSeparator
            + "INT64U X_RPL_SYSTEMFUNCTIONS_u32_aeabi_uidivmod("
            + lineSeparator
            + "      INT32U u32Dividend,"
            + lineSeparator
            + "      INT32U u32Divisor);"
            + lineSeparator
            + lineSeparator
            + "INT32U X_RPL_SYSTEMFUNCTIONS_u32SetStateOfDiagnosticItem ("
            + lineSeparator
            + "      TADDRESS pvTaskData_p,"
            + lineSeparator
            + "      INT32U u32ICodeNumber_p,"
            + lineSeparator
            + "      DIAGITEM *ptDiagItem_p,"
            + lineSeparator
            + "      TBOOL boStateOfDiagnosticItem_p);"
            + lineSeparator
            + "/* \\param[in]      TADDRESS pvTaskData_p            Task data, this parameter is necessary in every system function. */"
            + lineSeparator
            + "/* \\param[in]      INT32U u32ICodeNumber_p          Number of the compiler generated ICode that calls this function. */"
            + lineSeparator
            + "/* \\param[in,out]  DIAGITEM *ptDiagItem_p           DI structure passed from the runtime. The changes will be made here. */"
            + lineSeparator
            + "/* \\param[in]      TBOOL boStateOfDiagnosticItem_p  New state of the DI. */"
            + lineSeparator;

    /**
     *
     * @return The commonDefine header text.
     * @throws IOException
     */
    public static final String getCommonDefine() throws IOException {
        // Only an unresolved cache triggers a classpath read, so after the first successful call
        // this method returns the stored text without any I/O. If readResource throws, the field
        // stays null and the exception reaches the caller.
        if (commonDefineCache == null) {
            // The path starts with a slash, so getResourceAsStream looks it up from the classpath
            // root and not relative to this class's package. A resource that exists but is empty
            // yields "", which is not null, so it is kept and the fallback is not used.
            commonDefineCache = readResource("/com/dravera/ssp/compiler/backend2/model/ccode/common_define.h");
        }
        // readResource returned null, meaning no such resource exists. The built-in text is stored
        // in the cache, so the resource is not searched for again and the warning is logged at
        // most once per class loader.
        if (commonDefineCache == null) {
            commonDefineCache = commonDefineFallback;
            logger.warn("CHeaderStrings: common_define.h not found.");
        }
        // Never returns null: at this point the cache holds either the resource text or
        // commonDefineFallback.
        return commonDefineCache;
    }

    /**
     *
     * @return The systemfunctions header text.
     * @throws IOException
     */
    public static final String getSystemfunctions() throws IOException {
        // Same lazy resolve-once pattern as getCommonDefine. The classpath is read only while the
        // cache is null, and an IOException from readResource leaves it null so the next call
        // tries again.
        if (systemFunctionsCache == null) {
            // The path is absolute from the classpath root, and an empty resource file is cached
            // as "" and not replaced by the fallback.
            systemFunctionsCache = readResource("/com/dravera/ssp/compiler/backend2/model/ccode/systemfunctions.h");
        }
        // No resource was found, so systemFunctionsFallback becomes the cached value and the
        // warning is logged only this once.
        if (systemFunctionsCache == null) {
            systemFunctionsCache = systemFunctionsFallback;
            logger.warn("CHeaderStrings: systemfunctions.h not found.");
        }
        // The result is never null after this point; it is either the loaded resource or the
        // built-in prototypes.
        return systemFunctionsCache;
    }

    /**
     *
     * @return The iec_basictypes header text.
     * @throws IOException
     */
    public static final String getIecBasictypes() throws IOException {
        // Same lazy resolve-once pattern as the other getters. Callers that emit the ilcr, accu or
        // system-functions headers also need this one, since all three of those texts include
        // iec_basictypes.h.
        if (iecBasicTypesCache == null) {
            // The path is resolved from the classpath root. Any non-null result, including an
            // empty string, is kept as the answer.
            iecBasicTypesCache = readResource("/com/dravera/ssp/compiler/backend2/model/ccode/iec_basictypes.h");
        }
        // No resource was found, so the built-in basic types are stored and the lookup is not
        // repeated on later calls.
        if (iecBasicTypesCache == null) {
            iecBasicTypesCache = iecBasicTypesFallback;
            logger.warn("CHeaderStrings: iec_basictypes.h not found.");
        }
        // The result is non-null: either the resource text or iecBasicTypesFallback.
        return iecBasicTypesCache;
    }

    /**
     *
     * @return The accu header text.
     * @throws IOException
     */
    public static final String getAccu() throws IOException {
        // Same lazy resolve-once pattern. The cache is filled from the classpath only while it is
        // still null.
        if (accuCache == null) {
            // An absolute classpath lookup. An empty accu.h would be cached as "" and returned as
            // is.
            accuCache = readResource("/com/dravera/ssp/compiler/backend2/model/ccode/accu.h");
        }
        // No accu.h resource was found, so accuFallback is cached and this warning is written
        // once.
        if (accuCache == null) {
            accuCache = accuFallback;
            logger.warn("CHeaderStrings: accu.h not found.");
        }
        // The result is never null: either the loaded accu.h text or the built-in union.
        return accuCache;
    }

    /**
     *
     * @return The ilcr header text.
     * @throws IOException
     */
    public static final String getIlcr() throws IOException {
        // Same lazy resolve-once pattern, storing its result in ilcrCache.
        if (ilcrCache == null) {
            // The resource looked up here is ircr.h. The path is resolved from the classpath root,
            // and any non-null result is cached.
            ilcrCache = readResource("/com/dravera/ssp/compiler/backend2/model/ccode/ircr.h");
        }
        // That resource was not found, so ilcrFallback is cached and the warning names ircr.h, the
        // same file that was looked up.
        if (ilcrCache == null) {
            ilcrCache = ilcrFallback;
            logger.warn("CHeaderStrings: ircr.h not found.");
        }
        // The result is non-null: either the ircr.h resource text or ilcrFallback.
        return ilcrCache;
    }

    /**
     *
     * Reads a resource file.
     *
     * @param path The path to the resource.
     * @return Contents of the resource as String, or null if there is no such resource file.
     * @throws IOException if reading the resource fails.
     */
    private static String readResource(String path) throws IOException {
        // getResourceAsStream returns null when nothing exists at the path, and this method passes
        // that on as a null result. The getters rely on that null to choose their fallback, so a
        // missing file must not become an exception or an empty string here.
        InputStream is = CHeaderStringsB.class.getResourceAsStream(path);
        if (is == null) {
            return null;
        }

        // Declared outside the try so the finally block can close it. It stays null only if
        // constructing the reader fails.
        BufferedReader bufferedReader = null;
        // Collects the decoded characters. If nothing is read, toString gives "", which the
        // getters treat as a valid header.
        StringBuilder stringBuilder = new StringBuilder();

        try {
            // InputStreamReader without a charset argument decodes with the platform default
            // charset, so the resource bytes become characters using the host's default encoding.
            bufferedReader = new BufferedReader(new InputStreamReader(is));
            int ch;
            // Reads one char at a time until read returns -1 at end of stream. The BufferedReader
            // fills an internal buffer, so this does not read the stream byte by byte. Line
            // endings are copied unchanged because no line splitting is done.
            while ((ch = bufferedReader.read()) != -1) {
                stringBuilder.append((char) ch);
            }
        } finally {
            // Closing the BufferedReader also closes the wrapped InputStreamReader and, through
            // it, the resource stream.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
            // Closes the raw resource stream directly as well. It was checked as non-null before
            // the try, so this close always runs.
            if (is != null) {
                is.close();
            }
        }
        // Returns the whole resource as one string, "" for an empty file. It is never null on this
        // path, since the null case returned earlier.
        return stringBuilder.toString();
    }
}
