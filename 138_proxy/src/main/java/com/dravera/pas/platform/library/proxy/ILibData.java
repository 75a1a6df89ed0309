package com.dravera.pas.platform.library.proxy;

/**
 * A typed value held by a library element (see {@link ILibElement#getData()}). Callers cast it to
 * the kind they expect: {@link LibString}, {@link LibInteger}, {@link LibDouble} or
 * {@link LibBoolean}.
 */
public interface ILibData
{
}
