package com.dravera.ssp.compiler.backend.interfaces.model.instanceTable;

import java.io.Serializable;

/**
 * Result of generating the instance table: the table itself or the error that prevented it.
 */
public interface IMscInstanceTableResult extends Serializable {
}
