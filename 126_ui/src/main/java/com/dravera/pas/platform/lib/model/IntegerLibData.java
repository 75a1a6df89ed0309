package com.dravera.pas.platform.lib.model;

/**
 * A property whose value is a serialized Integer.
 * @generated
 */
public interface IntegerLibData extends LibData
{
}
