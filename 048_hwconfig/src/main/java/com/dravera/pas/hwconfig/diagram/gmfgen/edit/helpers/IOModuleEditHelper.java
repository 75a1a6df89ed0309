package com.dravera.pas.hwconfig.diagram.gmfgen.edit.helpers;

/**
 * Concrete implementation of an I/O module in the internal edit helper framework.
 */
public class IOModuleEditHelper extends HwconfigBaseEditHelper
{
}
