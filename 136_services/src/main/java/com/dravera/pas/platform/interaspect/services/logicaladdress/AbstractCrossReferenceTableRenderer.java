package com.dravera.pas.platform.interaspect.services.logicaladdress;

/**
 * The base of the table renderers of the cross reference categories.
 */
public abstract class AbstractCrossReferenceTableRenderer implements ICrossReferenceTableRenderer
{
}
