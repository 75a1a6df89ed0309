package com.dravera.ssp.compiler.backend.interfaces.model.taskconfig;

import java.io.Serializable;

/**
 * Result of generating the task configuration: the configuration or the errors that prevented it.
 */
public interface IMscTaskConfigurationResult extends Serializable {
}
