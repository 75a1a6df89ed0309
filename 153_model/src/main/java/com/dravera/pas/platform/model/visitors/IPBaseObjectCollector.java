/*
 * Contract for a PBaseObject visitor that gathers its matches into a list returned by getResult.
 */
package com.dravera.pas.platform.model.visitors;

import com.dravera.pas.platform.model.PBaseObject;

import java.util.List;
import java.util.function.Consumer;

public interface IPBaseObjectCollector<T> extends Consumer<PBaseObject> {

	public List<T> getResult();
}
