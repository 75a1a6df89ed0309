package com.dravera.pas.platform.lib.model;

/**
 * The library element made from a component.
 * @generated
 */
public interface ComponentLibElement extends LibraryElement
{
}
