/*
 * Contract for a visitor of PBaseObject nodes that reports a count.
 */
package com.dravera.pas.platform.model.visitors;

import com.dravera.pas.platform.model.PBaseObject;

import java.util.function.Consumer;

public interface INodeCounter<T> extends Consumer<PBaseObject> {

	public int getCount();
}
