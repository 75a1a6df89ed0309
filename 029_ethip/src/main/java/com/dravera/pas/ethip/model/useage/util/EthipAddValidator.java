/*
 * Base for validators checking whether a value may be added under a parent.
 */
package com.dravera.pas.ethip.model.useage.util;

import java.util.List;

public abstract class EthipAddValidator<T, K> extends BaseEthipValidator {

	public abstract List<EthipValidationResult> canAdd(final T parent, K value);

}
