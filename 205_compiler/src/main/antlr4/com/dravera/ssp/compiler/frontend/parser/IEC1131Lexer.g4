/*
 * Tokens of IEC 61131-3 declarations, configurations, Structured Text and Instruction List.
 * The input stream hands the lexer upper-case characters (CaseInsensitiveInputStream), so the
 * keywords are written in upper case and match any spelling; token texts keep the source spelling.
 */
lexer grammar IEC1131Lexer;

@members {
    /** Newlines are skipped unless they end Instruction List lines. */
    private boolean ignoreNewLines = true;

    public void setIgnoreNewLines(boolean ignoreNewLines) {
        this.ignoreNewLines = ignoreNewLines;
    }

    /** True between the pragmas {channelAonly start} and {channelAonly end}. */
    private boolean channelAonly = false;

    /** Whether the token being emitted lies in a channel-A-only section (read by CTokenFactory). */
    public boolean isChannelAonly() {
        return channelAonly;
    }
}

// literals that begin like keywords or identifiers come first
DURATION        : ('T' | 'TIME') '#' '-'? DurationPart+ ;
TIME_OF_DAY     : ('TOD' | 'TIME_OF_DAY') '#' Daytime ;
DATE_AND_TIME   : ('DT' | 'DATE_AND_TIME') '#' DateValue '-' Daytime ;
DATES           : ('D' | 'DATE') '#' DateValue ;
BOOLEAN_LITERLAS: 'TRUE' | 'FALSE' ;

// declarations and configuration
TYPE            : 'TYPE' ;
END_TYPE        : 'END_TYPE' ;
STRUCT          : 'STRUCT' ;
END_STRUCT      : 'END_STRUCT' ;
ARRAY           : 'ARRAY' ;
OF              : 'OF' ;
VAR             : 'VAR' ;
VAR_INPUT       : 'VAR_INPUT' ;
VAR_OUTPUT      : 'VAR_OUTPUT' ;
VAR_IN_OUT      : 'VAR_IN_OUT' ;
VAR_EXTERNAL    : 'VAR_EXTERNAL' ;
VAR_GLOBAL      : 'VAR_GLOBAL' ;
VAR_TEMP        : 'VAR_TEMP' ;
VAR_CONFIG      : 'VAR_CONFIG' ;
END_VAR         : 'END_VAR' ;
CONSTANT        : 'CONSTANT' ;
RETAIN          : 'RETAIN' ;
NON_RETAIN      : 'NON_RETAIN' ;
PERSISTENT      : 'PERSISTENT' ;
AT              : 'AT' ;
R_EDGE          : 'R_EDGE' ;
F_EDGE          : 'F_EDGE' ;
EXTENSION       : 'EXTENSION' ;
PROGRAM         : 'PROGRAM' ;
END_PROGRAM     : 'END_PROGRAM' ;
FUNCTION_BLOCK  : 'FUNCTION_BLOCK' ;
END_FUNCTION_BLOCK : 'END_FUNCTION_BLOCK' ;
FUNCTION        : 'FUNCTION' ;
END_FUNCTION    : 'END_FUNCTION' ;
CONFIGURATION   : 'CONFIGURATION' ;
END_CONFIGURATION : 'END_CONFIGURATION' ;
RESOURCE        : 'RESOURCE' ;
END_RESOURCE    : 'END_RESOURCE' ;
ON              : 'ON' ;
TASK            : 'TASK' ;
WITH            : 'WITH' ;

// elementary type names
BOOL : 'BOOL' ; BYTE : 'BYTE' ; WORD : 'WORD' ; DWORD : 'DWORD' ; LWORD : 'LWORD' ;
SAFEBOOL : 'SAFEBOOL' ; SAFEBYTE : 'SAFEBYTE' ; SAFEWORD : 'SAFEWORD' ; SAFEDWORD : 'SAFEDWORD' ; SAFELWORD : 'SAFELWORD' ;
SINT : 'SINT' ; INT : 'INT' ; DINT : 'DINT' ; LINT : 'LINT' ;
USINT : 'USINT' ; UINT : 'UINT' ; UDINT : 'UDINT' ; ULINT : 'ULINT' ;
SAFESINT : 'SAFESINT' ; SAFEINT : 'SAFEINT' ; SAFEDINT : 'SAFEDINT' ; SAFELINT : 'SAFELINT' ;
SAFEUSINT : 'SAFEUSINT' ; SAFEUINT : 'SAFEUINT' ; SAFEUDINT : 'SAFEUDINT' ; SAFEULINT : 'SAFEULINT' ;
REAL : 'REAL' ; LREAL : 'LREAL' ; SAFEREAL : 'SAFEREAL' ; SAFELREAL : 'SAFELREAL' ;
TIME : 'TIME' ; DATE : 'DATE' ; TOD : 'TOD' ; DT : 'DT' ;
KW_TIME_OF_DAY : 'TIME_OF_DAY' ; KW_DATE_AND_TIME : 'DATE_AND_TIME' ;
SAFETIME : 'SAFETIME' ; SAFEDATE : 'SAFEDATE' ; SAFETOD : 'SAFETOD' ; SAFEDT : 'SAFEDT' ;
STRING : 'STRING' ; WSTRING : 'WSTRING' ;

// Structured Text
IF : 'IF' ; THEN : 'THEN' ; ELSIF : 'ELSIF' ; ELSE : 'ELSE' ; END_IF : 'END_IF' ;
CASE : 'CASE' ; END_CASE : 'END_CASE' ;
FOR : 'FOR' ; TO : 'TO' ; BY : 'BY' ; DO : 'DO' ; END_FOR : 'END_FOR' ;
WHILE : 'WHILE' ; END_WHILE : 'END_WHILE' ;
REPEAT : 'REPEAT' ; UNTIL : 'UNTIL' ; END_REPEAT : 'END_REPEAT' ;
EXIT : 'EXIT' ; RETURN : 'RETURN' ;

// operators
OR  : 'OR' ;
XOR : 'XOR' ;
AND : 'AND' ;
AMPERSAND : '&' ;
NOT : 'NOT' ;
MOD : 'MOD' ;

ASSIGN      : ':=' ;
ASSIGN_OUT  : '=>' ;
NOT_EQUAL   : '<>' ;
LOWEREQUAL  : '<=' ;
GRATEREQUAL : '>=' ;
EQUAL       : '=' ;
LOWERTHEN   : '<' ;
GREATERTHEN : '>' ;
STAR2       : '**' ;
STAR        : '*' ;
SLASH       : '/' ;
PLUS        : '+' ;
MINUS       : '-' ;
RANGE       : '..' ;
DOT         : '.' ;
COMMA       : ',' ;
SEMI        : ';' ;
COLON       : ':' ;
LPAREN      : '(' ;
RPAREN      : ')' ;
LBRACK      : '[' ;
RBRACK      : ']' ;
HASH        : '#' ;

LOCATION_PREFIX : '%' [IQM] ;

REAL_LITERALS    : Digits '.' Digits Exponent? | Digits Exponent ;
INTEGER_LITERALS : Digits ('#' [0-9A-F_]+)? ;
CHARACTER_STRING : '\'' ('$' . | ~['$\r\n])* '\'' | '"' ('$' . | ~["$\r\n])* '"' ;

IDENTIFIER : [A-Z_] [A-Z0-9_]* ;

ML_COMMENT : '(*' .*? '*)' -> skip ;
SL_COMMENT : '//' ~[\r\n]* -> skip ;
PRAGMA_CHANNEL_A_ONLY_START : '{' [ \t]* 'CHANNELAONLY' [ \t]+ 'START' [ \t]* '}' { channelAonly = true; skip(); } ;
PRAGMA_CHANNEL_A_ONLY_END   : '{' [ \t]* 'CHANNELAONLY' [ \t]+ 'END' [ \t]* '}' { channelAonly = false; skip(); } ;
PRAGMA     : '{' ~'}'* '}' -> skip ;
EOL        : '\r'? '\n' { if (ignoreNewLines) skip(); } ;
WS         : [ \t\f\r]+ -> skip ;

fragment Digits       : [0-9] [0-9_]* ;
fragment Exponent     : 'E' [+-]? Digits ;
fragment DurationPart : Digits ('.' Digits)? ('D' | 'H' | 'MS' | 'M' | 'S' | 'US' | 'NS') '_'? ;
fragment DateValue    : Digits '-' Digits '-' Digits ;
fragment Daytime      : Digits ':' Digits ':' Digits ('.' Digits)? ;
