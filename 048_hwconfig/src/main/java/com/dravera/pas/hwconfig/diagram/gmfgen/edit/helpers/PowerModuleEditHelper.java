package com.dravera.pas.hwconfig.diagram.gmfgen.edit.helpers;

/**
 * Implementation of the power module in the internal edit helper.
 */
public class PowerModuleEditHelper extends HwconfigBaseEditHelper
{
}
