package com.dravera.pas.hwconfig.diagram.gmfgen.edit.helpers;

/**
 * Concrete implementation of the internal edit helper for CHeadModule.
 */
public class HeadModuleEditHelper extends HwconfigBaseEditHelper
{
}
