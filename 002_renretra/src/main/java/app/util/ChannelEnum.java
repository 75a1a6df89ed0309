/*
 * Defines the two channel values, A and B, that DocumentConverter uses to choose a binary factory.
 */
package app.util;

public enum ChannelEnum {
	A,
	B
}
