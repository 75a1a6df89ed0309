/*
 * Configuration states for input and output assemblies.
 */
package com.dravera.pas.ethip.model.useage.util;

public enum EthipConfiguredState {

    CONFIGURED, OUTPUT_ASSEMBLY_NOT_CONFIGURED, INPUT_ASSEMBLY_NOT_CONFIGURED, NOT_CONFIGURED
}
