package com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration;

import java.io.Serializable;

/**
 * Interrupt that triggers a task.
 */
public interface IInterruptRecord extends Serializable {
}
