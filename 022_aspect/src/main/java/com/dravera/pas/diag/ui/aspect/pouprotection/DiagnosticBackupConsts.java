/*
 * Defines the string keys used as element and attribute names in diagnostic backup XML.
 * DiagnosticBackupUtils reads attributes by passing these keys to getNamedItem, which needs an
 * exact match. It finds child elements by comparing node names to these keys, ignoring case.
 * Renaming a key's value stops it from matching documents written with the old value.
 */
package com.dravera.pas.diag.ui.aspect.pouprotection;

/**
 * 
 * Contains constants needed by the Diagnostic Backup/Restore
 *
 */
public interface DiagnosticBackupConsts
{

  /**
   * Several keys, such as this one, hold the same text as the constant's name, but others below
   * hold different text.
   */
  String DIAG_INSTANCE_PROPERTIES          = "DIAG_INSTANCE_PROPERTIES";                     //$NON-NLS-1$
  String DIAG_INST_SHORT_TEXT              = "DIAG_INST_SHORT_TEXT";                         //$NON-NLS-1$
  String DIAGNOSTIC_INSTANCE_INFORMATION   = "DIAGNOSTIC_INSTANCE_INFORMATION";              //$NON-NLS-1$
  String DIAG_PRIORITY_PROPERTIES          = "DIAG_PRIORITY_PROPERTIES";                     //$NON-NLS-1$
  String DIAG_PRIORITY_NAME                = "DIAG_PRIORITY_NAME";                           //$NON-NLS-1$
  String DIAG_PRIORITY_NUMBER              = "DIAG_PRIORITY_NUMBER";                         //$NON-NLS-1$
  /**
   * getRemedyFromNode looks for a child element of a remedy with this name. It passes that element
   * to getScopeFromNode.
   */
  String DIAG_SCOPE_PROPERTIES             = "DIAG_SCOPE_PROPERTIES";                        //$NON-NLS-1$
  /**
   * getScopeFromNode reads this key and DIAG_SCOPE_NUMBER as attributes of the scope element. A
   * missing attribute leaves the field unset. The number goes through Integer.parseInt, so "7"
   * becomes 7, while "x" throws NumberFormatException to the caller.
   */
  String DIAG_SCOPE_NAME                   = "DIAG_SCOPE_NAME";                              //$NON-NLS-1$
  String DIAG_SCOPE_NUMBER                 = "DIAG_SCOPE_NUMBER";                            //$NON-NLS-1$
  String DIAG_AUTHOR                       = "DIAG_AUTHOR";                                  //$NON-NLS-1$
  String DIAG_COMMENT                      = "DIAG_COMMENT";                                 //$NON-NLS-1$
  /**
   * The XML carries "DIAG_TO_RESTORE", not the constant's longer name.
   */
  String DIAGNOSTIC_TO_RESTORE             = "DIAG_TO_RESTORE";                              //$NON-NLS-1$

  String DIAGNOSTIC                        = "DIAGNOSTIC";                                   //$NON-NLS-1$
  String DIAG_POU_ADDRESS                  = "DIAG_POU_ADDRESS";                             //$NON-NLS-1$
  String DIAG_PROPERTIES                   = "DIAG_PROPERTIES";                              //$NON-NLS-1$
  String DIAGNOSTIC_NAME                   = "DIAGNOSTIC_NAME";                              //$NON-NLS-1$
  /**
   * The key is the bare "ENABLED", not the prefixed form the other diagnostic keys use.
   */
  String DIAGNOSTIC_ENABLED                = "ENABLED";                                      //$NON-NLS-1$
  String DIAGNOSTIC_ID_KIND                = "DIAGNOSTIC_ID_KIND";                           //$NON-NLS-1$
  String DIAGNOSTIC_ID_CLASS               = "DIAGNOSTIC_ID_CLASS";                          //$NON-NLS-1$
  String DIAGNOSTIC_ID_NUMBER              = "DIAGNOSTIC_ID_NUMBER";                         //$NON-NLS-1$
  String PHYSICAL_LOCATION                 = "PHYSICAL_LOCATION";                            //$NON-NLS-1$
  String FUNCTIONAL_LOCATION               = "FUNCTIONAL_LOCATION";                          //$NON-NLS-1$
  String CONDITION_TYPE                    = "CONDITION_TYPE";                               //$NON-NLS-1$
  String CONDITION_VALUE                   = "CONDITION_VALUE";                              //$NON-NLS-1$
  String CONDITION_VALUE_ANAL_OPERATOR     = "CONDITION_VALUE_ANAL_OPERATOR";                //$NON-NLS-1$
  String CONDITION_VALUE_ANAL              = "CONDITION_VALUE_ANAL";                         //$NON-NLS-1$
  String CONDITION_RANGE_HIGH_OPERATOR     = "CONDITION_RANGE_HIGH_OPERATOR";                //$NON-NLS-1$
  String CONDITION_RANGE_HIGH              = "CONDITION_RANGE_HIGH";                         //$NON-NLS-1$
  String CONDITION_RANGE_LOW_OPERATOR      = "CONDITION_RANGE_LOW_OPERATOR";                 //$NON-NLS-1$
  String CONDITION_RANGE_LOW               = "CONDITION_RANGE_LOW";                          //$NON-NLS-1$
  String CONDITION_HYSTERESIS_LOW          = "CONDITION_HYSTERESIS_LOW";                     //$NON-NLS-1$
  String CONDITION_HYSTERESIS_HIGH         = "CONDITION_HYSTERESIS_HIGH";                    //$NON-NLS-1$
  String CONDITION_HYSTERESIS_RESET        = "CONDITION_HYSTERESIS_RESET";                   //$NON-NLS-1$
  String CONDITION_DELAY_TIME              = "CONDITION_DELAY_TIME";                         //$NON-NLS-1$
  /**
   * The XML text ends in "_LINK", which the constant's name does not include.
   */
  String DIAGNOSTIC_VARIABLE               = "DIAGNOSTIC_VARIABLE_LINK";                     //$NON-NLS-1$
  /**
   * handleICMPOUs matches elements named "DIAGNOSTIC_VARIABLES" and scans their DIAG_VAR_PROP
   * children. It returns the POU address of the first such child it finds.
   */
  String DIAGNOSTIC_ICM_VARIABLE_ELEM      = "DIAGNOSTIC_VARIABLES";                         //$NON-NLS-1$

  /**
   * The stored key shortens "ADDRESS" to "ADDR".
   */
  String DIAGNOSTIC_INSTANCE_LOG_ADDRESS   = "DIAGNOSTIC_INSTANCE_LOG_ADDR";                //$NON-NLS-1$

}
