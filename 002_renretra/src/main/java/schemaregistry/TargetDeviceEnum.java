package schemaregistry;

/**
 * target device enum definition
 */
public enum TargetDeviceEnum
{
  x86_PC,
  /**
   * Accepted on the command line, but generate2 returns null for it.
   */
  Coldfire,
  PPC;
}
