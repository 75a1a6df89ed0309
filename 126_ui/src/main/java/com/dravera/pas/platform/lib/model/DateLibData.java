package com.dravera.pas.platform.lib.model;

/**
 * A property whose value is a serialized Date.
 * @generated
 */
public interface DateLibData extends LibData
{
}
