package com.dravera.pas.hwconfig.diagram.gmfgen.edit.helpers;

/**
 * Concrete implementation of the PD module in the edit helper framework.
 */
public class PDModuleEditHelper extends HwconfigBaseEditHelper
{
}
