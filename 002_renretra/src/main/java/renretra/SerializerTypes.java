package renretra;

/**
 * Value types a label can back-patch into the serializer's output: 32-bit unsigned, 32-bit signed
 * and a time in milliseconds.
 */
public enum SerializerTypes {
	INT32U,
	INT32S,
	SSP_TTIMES
}
