package com.dravera.pas.hwconfig.diagram.gmfgen.edit.helpers;

/**
 * Implementation of the PPS module in the internal edit helper.
 */
public class PPSModuleEditHelper extends HwconfigBaseEditHelper
{
}
