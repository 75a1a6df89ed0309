package com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies;


/**
 * The semantic edit policy of the hardware device diagram.
 */
public class HardwareDeviceItemSemanticEditPolicy extends HwconfigBaseItemSemanticEditPolicy {
}
