package com.dravera.pas.hwconfig.diagram.gmfgen.edit.helpers;

/**
 * The edit helper for a router module.
 */
public class RouterModuleEditHelper extends HwconfigBaseEditHelper
{
}
