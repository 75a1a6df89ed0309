/*
 * IEC 61131-3 parser: POU declarations and bodies (Structured Text, Instruction List), data type
 * declarations and software configurations. Iec61131DeclVisitor, Iec61131ConfigVisitor,
 * Iec61131BaseVisitor and Iec61131PouVisitor build the syntax tree from its contexts.
 */
parser grammar IEC61131Parser;

options { tokenVocab = IEC1131Lexer; }

@header {
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
}

@members {
    /** Syntax errors found by the error strategy (InternalErrorStrategy) of the last parse. */
    private final java.util.List<IProblem> errors = new java.util.ArrayList<IProblem>();

    public java.util.List<IProblem> getErrors() {
        return errors;
    }

    public void addError(IProblem problem) {
        errors.add(problem);
    }
}

/* ------------------------------------------------------------------ entry rules */

parsePouDecl   : pouDecl EOF ;
parsePouBodyST : stStatementList pouEnd? EOF ;
parsePouBodyIL : ilInstructionList ilCommand? pouEnd? EOL* EOF ;
parseDataType  : dataTypeDecl? EOF ;

/* ------------------------------------------------------------------ POU declarations */

pouDecl
    : PROGRAM IDENTIFIER pouVarDecls* pouEnd?
    | FUNCTION_BLOCK IDENTIFIER pouVarDecls* pouEnd?
    | FUNCTION IDENTIFIER COLON nonGenericTypeName functionPouVarDecls* pouEnd?
    ;

pouEnd : END_PROGRAM | END_FUNCTION_BLOCK | END_FUNCTION ;

pouVarDecls         : ioVarDecls | otherVarDecls ;
functionPouVarDecls : ioVarDecls | functionVarDecls ;

/* ------------------------------------------------------------------ expressions */

expression      : xorExpression (OR xorExpression)* ;
xorExpression   : andExpression (XOR andExpression)* ;
andExpression   : comparison (operatorAnd comparison)* ;
operatorAnd     : AND | AMPERSAND ;
comparison      : equExpression (operatorEqual equExpression)* ;
operatorEqual   : EQUAL | NOT_EQUAL ;
equExpression   : addExpression (operatorCompare addExpression)* ;
operatorCompare : LOWERTHEN | GREATERTHEN | LOWEREQUAL | GRATEREQUAL ;
addExpression   : term (operatorAdd term)* ;
operatorAdd     : PLUS | MINUS ;
term            : powerExpression (operatorMulti powerExpression)* ;
operatorMulti   : STAR | SLASH | MOD ;
powerExpression : unaryExpression (STAR2 unaryExpression)* ;

unaryExpression
    : unaryExpression2
    | (NOT | MINUS | PLUS) unaryExpression
    ;

unaryExpression2 : (NOT | MINUS | PLUS)? primaryExpression ;

primaryExpression
    : LPAREN expression RPAREN
    | constants1
    | functionCall
    | symbolicVariable
    | enumeratedInitValue
    ;

functionCall : IDENTIFIER LPAREN (paramAssignment (COMMA paramAssignment)*)? RPAREN ;

paramAssignment
    : (IDENTIFIER ASSIGN)? expression
    | NOT? IDENTIFIER ASSIGN_OUT symbolicVariable
    ;

symbolicVariable : IDENTIFIER (subscriptList | DOT IDENTIFIER)* ;

subscriptList : LBRACK expression (COMMA expression)* RBRACK ;

/* ------------------------------------------------------------------ literals */

constants
    : integerLiteral
    | bitStringLiteral
    | BOOLEAN_LITERLAS
    | realLiteral
    | CHARACTER_STRING
    | DURATION
    | TIME_OF_DAY
    | DATES
    | DATE_AND_TIME
    ;

constants1
    : integerLiteral1
    | bitStringLiteral
    | BOOLEAN_LITERLAS
    | realLiteral1
    | CHARACTER_STRING
    | DURATION
    | TIME_OF_DAY
    | DATES
    | DATE_AND_TIME
    ;

integerLiteral  : (integerTypeName HASH)? (PLUS | MINUS)? INTEGER_LITERALS ;
integerLiteral1 : (integerTypeName HASH (PLUS | MINUS)?)? INTEGER_LITERALS ;
realLiteral     : (realTypeName HASH)? (PLUS | MINUS)? REAL_LITERALS ;
realLiteral1    : (realTypeName HASH (PLUS | MINUS)?)? REAL_LITERALS ;

bitStringLiteral
    : (BOOL | BYTE | WORD | DWORD | LWORD | SAFEBOOL | SAFEBYTE | SAFEWORD | SAFEDWORD | SAFELWORD) HASH INTEGER_LITERALS
    ;

enumeratedInitValue : IDENTIFIER (HASH IDENTIFIER)? ;

subrange : integerLiteral RANGE integerLiteral ;

/* ------------------------------------------------------------------ type names */

nonGenericTypeName : elementaryTypeName | IDENTIFIER ;

elementaryTypeName : numericTypeName | dateTypeName | bitStringTypeName | stringTypeName ;
numericTypeName    : integerTypeName | realTypeName ;
integerTypeName    : signedIntegerTypeName | unsignedIntegerTypeName ;
signedIntegerTypeName   : SINT | INT | DINT | LINT | SAFESINT | SAFEINT | SAFEDINT | SAFELINT ;
unsignedIntegerTypeName : USINT | UINT | UDINT | ULINT | SAFEUSINT | SAFEUINT | SAFEUDINT | SAFEULINT ;
realTypeName       : REAL | LREAL | SAFEREAL | SAFELREAL ;
dateTypeName       : DATE | KW_TIME_OF_DAY | TOD | KW_DATE_AND_TIME | DT | TIME | SAFEDATE | SAFETOD | SAFEDT | SAFETIME ;
bitStringTypeName  : BOOL | BYTE | WORD | DWORD | LWORD | SAFEBOOL | SAFEBYTE | SAFEWORD | SAFEDWORD | SAFELWORD ;
stringTypeName     : STRING | WSTRING ;

/* ------------------------------------------------------------------ data types */

dataTypeDecl : TYPE (typeDecl SEMI)+ END_TYPE ;

typeDecl
    : IDENTIFIER COLON
      ( simpleSpecInit
      | enumeratedSpecInit
      | structureSpec
      | subrangeSpecInit
      | arraySpecInit
      )
    ;

simpleSpecInit : nonGenericTypeName (ASSIGN ((PLUS | MINUS)? constants | enumeratedInitValue))? ;

subrangeSpecInit : subrangeSpec (ASSIGN integerLiteral)? ;
subrangeSpec     : integerTypeName LPAREN subrange RPAREN | IDENTIFIER ;

enumeratedSpecInit : enumeratedSpec (ASSIGN enumeratedInitValue)? ;
enumeratedSpec     : LPAREN enumeratedInitValue (COMMA enumeratedInitValue)* RPAREN | IDENTIFIER ;

arraySpecInit : arraySpec (ASSIGN arrayInit)? ;
arraySpec     : IDENTIFIER | ARRAY LBRACK subrange (COMMA subrange)* RBRACK OF nonGenericTypeName ;

arrayInit : LBRACK arrayInitialElements (COMMA arrayInitialElements)* RBRACK ;
arrayInitialElements
    : arrayInitialElement
    | integerLiteral LPAREN arrayInitialElement? RPAREN
    ;
arrayInitialElement : constants | enumeratedInitValue | structureInit | arrayInit ;

structureSpec        : structureDecl | initializedStructure ;
initializedStructure : IDENTIFIER (ASSIGN structureInit)? ;
structureDecl        : STRUCT (structureElementDecl SEMI)+ END_STRUCT ;
structureElementDecl
    : IDENTIFIER COLON
      ( simpleSpecInit
      | subrangeSpecInit
      | enumeratedSpecInit
      | arraySpecInit
      | initializedStructure
      )
    ;
structureInit        : LPAREN structureElementInit (COMMA structureElementInit)* RPAREN ;
structureElementInit : IDENTIFIER ASSIGN arrayInitialElement ;

stringSpec : (STRING | WSTRING) (LPAREN integerLiteral RPAREN)? (ASSIGN constants)? ;

/* ------------------------------------------------------------------ variable declarations */

ioVarDecls : inputDecls | outputDecls | inputOutputDecls ;

inputDecls       : VAR_INPUT (RETAIN | NON_RETAIN)? (inputDecl SEMI)* END_VAR ;
inputDecl        : varInitDecl | edgeDecl ;
edgeDecl         : var1List COLON (BOOL | SAFEBOOL) (R_EDGE | F_EDGE) ;
outputDecls      : VAR_OUTPUT (RETAIN | NON_RETAIN)? (varInitDecl SEMI)* END_VAR ;
inputOutputDecls : VAR_IN_OUT (varDecl SEMI)* END_VAR ;
varDecl          : tempVarDecl | fbNameDecl ;

varInitDecl
    : var1InitDecl
    | arrayVarInitDecl
    | structuredVarInitDecl
    | fbNameDecl
    | stringVarDecl
    | extensionVarDecl
    ;

var1InitDecl          : var1List COLON (simpleSpecInit | subrangeSpecInit | enumeratedSpecInit) ;
var1List              : IDENTIFIER (COMMA IDENTIFIER)* ;
arrayVarInitDecl      : var1List COLON arraySpecInit ;
structuredVarInitDecl : var1List COLON initializedStructure ;
stringVarDecl         : var1List COLON stringSpec ;
fbNameDecl            : var1List COLON IDENTIFIER (ASSIGN structureInit)? ;
extensionVarDecl      : extensionList COLON (simpleSpecInit | subrangeSpecInit | enumeratedSpecInit) ;

/* name EXTENSION extension-type OF extended-variable, as in x EXTENSION VALID OF y */
extensionList : IDENTIFIER EXTENSION IDENTIFIER OF IDENTIFIER ;

otherVarDecls    : externalVarDecls | varDecls | tempVarDecls ;
externalVarDecls : VAR_EXTERNAL CONSTANT? (externalVarDecl SEMI)* END_VAR ;
externalVarDecl
    : IDENTIFIER COLON
      ( nonGenericTypeName
      | subrangeSpec
      | enumeratedSpec
      | arraySpec
      | IDENTIFIER
      )
    ;

varDecls  : VAR varQualifier? (varDecl1 SEMI)* END_VAR ;
varDecl1  : varInitDecl | incomplLocatedVarDecl ;
varQualifier : CONSTANT | RETAIN PERSISTENT? | PERSISTENT RETAIN? | NON_RETAIN ;

tempVarDecls : VAR_TEMP (tempVarDecl SEMI)* END_VAR ;
tempVarDecl  : var1InitDecl | arrayVarInitDecl | structuredVarInitDecl | stringVarDecl ;

functionVarDecls : VAR CONSTANT? (var2InitDecl SEMI)* END_VAR ;
var2InitDecl     : var1InitDecl | arrayVarInitDecl | structuredVarInitDecl | stringVarDecl ;

incomplLocatedVarDecl : incomplLocationList COLON varSpec ;
/* name [WITH extension names] AT %I* (or %Q*), as in x WITH VALID AT %I* */
incomplLocationList   : IDENTIFIER extensionName? AT pilzIoVarId ;
extensionName         : WITH IDENTIFIER (COMMA IDENTIFIER)* ;
pilzIoVarId           : LOCATION_PREFIX STAR ;

varSpec
    : nonGenericTypeName
    | subrangeSpec
    | enumeratedSpec
    | arraySpec
    | (STRING | WSTRING) (LPAREN integerLiteral RPAREN)?
    ;

globalVarDecls : VAR_GLOBAL varQualifier? (globalVarDecl SEMI)* END_VAR ;
globalVarDecl  : globalVarSpec COLON locatedVarSpecInit ;
globalVarSpec  : extensionList | incomplLocationList | var1List ;

locatedVarSpecInit
    : simpleSpecInit
    | subrangeSpecInit
    | enumeratedSpecInit
    | arraySpecInit
    | initializedStructure
    | stringSpec
    ;

/* ------------------------------------------------------------------ configuration */

configDeclaration
    : CONFIGURATION IDENTIFIER globalVarDecls* (singleResoucreDecl | resoucreDecl+) instanceSpecificInits* END_CONFIGURATION EOF
    ;

resoucreDecl
    : RESOURCE IDENTIFIER ON IDENTIFIER globalVarDecls* singleResoucreDecl END_RESOURCE
    ;

singleResoucreDecl : (taskConfig SEMI)* (programConfig SEMI)+ ;

taskConfig : TASK IDENTIFIER taskInit ;
taskInit   : LPAREN taskParam (COMMA taskParam)* RPAREN ;
taskParam  : IDENTIFIER ASSIGN constants ;

programConfig
    : PROGRAM (RETAIN | NON_RETAIN)? IDENTIFIER (WITH IDENTIFIER)? COLON IDENTIFIER
      (LPAREN programCNXN (COMMA programCNXN)* RPAREN)?
    ;

programCNXN
    : symbolicVariable (ASSIGN programDataSource | ASSIGN_OUT dataSink)
    ;
programDataSource : constants | symbolicVariable ;
dataSink          : symbolicVariable (DOT IDENTIFIER)? ;

instanceSpecificInits : VAR_CONFIG (instanceSpecificInit SEMI)* END_VAR ;
instanceSpecificInit  : IDENTIFIER (DOT IDENTIFIER | subscriptList)* COLON locatedVarSpecInit ;

/* ------------------------------------------------------------------ Structured Text */

stStatementList : (stStatement? SEMI)* ;

stStatement
    : assignmentStatement
    | fbCallStatement
    | ifStatement
    | caseStatement
    | forStatement
    | whileStatement
    | repeatStatement
    | EXIT
    | RETURN
    ;

assignmentStatement : symbolicVariable ASSIGN expression ;
fbCallStatement     : symbolicVariable LPAREN (paramAssignment (COMMA paramAssignment)*)? RPAREN ;

ifStatement
    : IF expression THEN stStatementList
      (ELSIF expression THEN stStatementList)*
      (ELSE stStatementList)?
      END_IF
    ;

caseStatement : CASE expression OF caseElement+ (ELSE stStatementList)? END_CASE ;
caseElement   : caseListElement (COMMA caseListElement)* COLON stStatementList ;
caseListElement : subrange | expression ;

forStatement    : FOR symbolicVariable ASSIGN expression TO expression (BY expression)? DO stStatementList END_FOR ;
whileStatement  : WHILE expression DO stStatementList END_WHILE ;
repeatStatement : REPEAT stStatementList UNTIL expression END_REPEAT ;

/* ------------------------------------------------------------------ Instruction List */

ilInstructionList : (ilInstruction EOL+)* ;

ilInstruction : (ilLabel COLON EOL*)? ilCommand? ;
ilLabel       : IDENTIFIER ;

ilCommand
    : ilCallCommand
    | ilOperatorName LPAREN ilOperand? EOL* ilInstructionList RPAREN
    | ilOperatorName (ilOperand (COMMA ilOperand)*)?
    ;

/* CAL, CALC, CALCN with an instance and an optional parameter list; a function with operands */
ilCallCommand
    : ilOperatorName symbolicVariable LPAREN EOL* (paramAssignment EOL* (COMMA EOL* paramAssignment EOL*)*)? RPAREN
    ;

ilOperatorName : IDENTIFIER | AND | OR | XOR | NOT | MOD ;

ilOperand : constants | symbolicVariable | enumeratedInitValue ;
