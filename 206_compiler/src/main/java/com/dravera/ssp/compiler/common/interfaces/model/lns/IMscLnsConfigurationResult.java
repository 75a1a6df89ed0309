package com.dravera.ssp.compiler.common.interfaces.model.lns;

import java.io.Serializable;

/**
 * Result of generating the namespace configuration: the configuration or the error that
 * prevented it.
 */
public interface IMscLnsConfigurationResult extends Serializable {
}
