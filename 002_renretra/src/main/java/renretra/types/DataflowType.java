package renretra.types;

/**
 * Direction of a dataflow list or block: data the device consumes or produces. UNDEFINED marks a
 * visitor that has not entered a list yet.
 */
public enum DataflowType {
	CONSUMPTION,
	PRODUCTION,
	UNDEFINED
}
