/*
 * Three direction constants: production, consumption, and undefined for neither.
 */
package renretra.dataflow3;

public enum Direction
{
	PRODUCTION,
	CONSUMPTION,
	UNDEFINED

}
