/*
 * Inherits all edit-request handling from HwconfigBaseEditHelper without overriding anything.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.edit.helpers;

public class HardwareDeviceEditHelper extends HwconfigBaseEditHelper
{
}
