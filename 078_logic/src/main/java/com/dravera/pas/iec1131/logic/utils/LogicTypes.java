package com.dravera.pas.iec1131.logic.utils;

/**
 *
 * This enumeration lists all different types used in
 * the IEC1131 logic.
 */
public enum LogicTypes {
    
    /**
     * Declaration order fixes each constant's ordinal(), so inserting a constant before an
     * existing one shifts the ordinal of every later constant.
     */
    L1131_VARIABLE,


    L1131_VARIABLE_REFERENCE,


    L1131_POU,



    L1131_USERDEFINEDVARIABLE,



    L1131_POUINSTANCE,



    L1131_USERDEFINEDTYPE,



    L1131_POUDESCRIPTOR,



    L1131_DATATYPE,



    L1131_TASK_VARIABLE,



    L1131_RUNTIME_PROGRAM_VARIABLE,



    L1131_FUNCTION,
    /**
     * Global diagnose Group for POU and Tasks
     */
    L1131_DIAG,



    /**
     * Variable of type L1131_POU which represents a powerflow connection in the graphical language.
     * This EObject is used as wildcard element for the variable mapping tool.
     */
    L1131_WILDCARD_FOR_POWERFLOW_ACTION
}
