/*
 * Declares an enum with exactly two constants, A and B.
 */
package schemaregistry;

public enum Choice{

    A,
    B;
}
