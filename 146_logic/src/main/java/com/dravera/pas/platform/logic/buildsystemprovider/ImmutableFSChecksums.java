/*
 * Makes the shared zeroed FSChecksums constant unmodifiable: both xor overloads throw
 * IllegalStateException instead of changing the fields. The class is final, so no subclass can
 * bring mutation back.
 */
package com.dravera.pas.platform.logic.buildsystemprovider;

/**
 * Immutable flavour of the {@link FSChecksums}.
 */
public final class ImmutableFSChecksums extends FSChecksums {

  /**
   * @see FSChecksums#xor(FSChecksums)
   */
  @Override
  public void xor(final FSChecksums p_fsChecksumsToXOR) {
    throw new IllegalStateException(
        "The current instance was created as immutable, and cannot be modified.");
  }

  /**
   * @see FSChecksums#xor(int, int)
   */
  @Override
  public void xor(final int p_fsChecksumExcludingParameterValuesToXOR,
      final int p_fsChecksumParametersOnlyToXOR) {
    throw new IllegalStateException(
        "The current instance was created as immutable, and cannot be modified.");
  }
}
