/*
 * Target device kinds XmlToBinTool accepts, matched case-insensitively.
 */
package app.util;

public enum TargetDevice {
  x86_PC,
  Coldfire,
  PPC,
  ARM
}
