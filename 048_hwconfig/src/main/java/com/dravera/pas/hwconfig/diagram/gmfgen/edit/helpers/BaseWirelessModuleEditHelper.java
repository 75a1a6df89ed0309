package com.dravera.pas.hwconfig.diagram.gmfgen.edit.helpers;

/**
 * Concrete implementation of base wireless module.
 */
public class BaseWirelessModuleEditHelper extends HwconfigBaseEditHelper
{
}
