/*
 * Holds shared constants for UDP socket handling: five short status codes, 0 to 4, and four string
 * keys naming send, receive, create and release.
 */
package com.dravera.pas.platform.logic.util;

/**
 * Constants used for UDP socket handling.
 */
public class UDPUtils {

	public static final short UDP_STATUS_NOT_USED = 0;
	public static final short UDP_STATUS_SEND_USED = 1;
	public static final short UDP_STATUS_RECEIVE_USED = 2;
	/**
	 * Its value 3 equals the send value 1 plus the receive value 2.
	 */
	public static final short UDP_STATUS_SEND_AND_RECEIVE_USED = 3;
	public static final short UDP_STATUS_CREATE_OR_RELEASE_USED = 4;

	public static final String PSS_UDP_SEND = "pssUDPSend"; //$NON-NLS-1$
	public static final String PSS_UDP_RECEIVE = "pssUDPReceive"; //$NON-NLS-1$
	public static final String PSS_CREATE_UDP_SOCKET = "pssCreateUDPSocket"; //$NON-NLS-1$
	public static final String PSS_RELEASE_UDP_SOCKET = "pssReleaseUDPSocket"; //$NON-NLS-1$

}
