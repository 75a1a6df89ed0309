package com.dravera.pas.hwconfig.diagram.gmfgen.edit.helpers;

/**
 * Concrete implementation of the remote extension module in the internal edit helper.
 */
public class RemoteExtensionModuleEditHelper extends HwconfigBaseEditHelper
{
}
