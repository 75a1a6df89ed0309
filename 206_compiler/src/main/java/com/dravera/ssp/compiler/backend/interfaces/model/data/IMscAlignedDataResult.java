package com.dravera.ssp.compiler.backend.interfaces.model.data;

import java.io.Serializable;

/**
 * Result of aligning the instance data templates: the aligned data or the errors that
 * prevented it.
 */
public interface IMscAlignedDataResult extends Serializable {
}
