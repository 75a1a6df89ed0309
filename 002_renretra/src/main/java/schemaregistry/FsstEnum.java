package schemaregistry;

/**
 * fail safe / single channel enum definition
 */
public enum FsstEnum
{
  /**
   * generate2 converts channel B only with fs; st is accepted only with channel A.
   */
  fs,
  st;
}
