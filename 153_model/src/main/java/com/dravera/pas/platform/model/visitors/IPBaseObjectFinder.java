/*
 * Contract for a PBaseObject visitor that yields at most one found object through getResult.
 */
package com.dravera.pas.platform.model.visitors;

import com.dravera.pas.platform.model.PBaseObject;

import java.util.function.Consumer;

public interface IPBaseObjectFinder<T> extends Consumer<PBaseObject> {

	public T getResult();
}
