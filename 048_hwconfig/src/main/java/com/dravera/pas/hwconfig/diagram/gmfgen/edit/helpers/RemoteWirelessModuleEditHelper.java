package com.dravera.pas.hwconfig.diagram.gmfgen.edit.helpers;

/**
 * Concrete implementation of a basic remote wireless module in the internal edit helper.
 */
public class RemoteWirelessModuleEditHelper extends HwconfigBaseEditHelper
{
}
