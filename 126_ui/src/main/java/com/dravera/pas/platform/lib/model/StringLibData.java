package com.dravera.pas.platform.lib.model;

/**
 * A property whose value is a serialized String.
 * @generated
 */
public interface StringLibData extends LibData
{
}
