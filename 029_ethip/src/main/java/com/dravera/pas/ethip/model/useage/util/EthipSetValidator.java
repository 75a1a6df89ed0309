/*
 * Base for validators checking whether a value may be set on a parent.
 */
package com.dravera.pas.ethip.model.useage.util;

import java.util.List;

public abstract class EthipSetValidator<T, K> extends BaseEthipValidator {

	public abstract List<EthipValidationResult> canSet(final T parent, K value);

}
