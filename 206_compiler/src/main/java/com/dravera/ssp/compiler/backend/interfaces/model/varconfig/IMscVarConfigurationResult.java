package com.dravera.ssp.compiler.backend.interfaces.model.varconfig;

import java.io.Serializable;

/**
 * Result of generating the variable configuration: the configuration or the errors that
 * prevented it.
 */
public interface IMscVarConfigurationResult extends Serializable {
}
