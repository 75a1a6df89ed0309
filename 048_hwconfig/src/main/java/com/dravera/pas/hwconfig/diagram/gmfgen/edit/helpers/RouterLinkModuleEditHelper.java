package com.dravera.pas.hwconfig.diagram.gmfgen.edit.helpers;

/**
 * The edit helper for a router link module.
 */
public class RouterLinkModuleEditHelper extends HwconfigBaseEditHelper
{
}
