/*
 * Draws small square status LEDs into the client area of an SWT Text widget for a named device,
 * with one public method per LED kind. Each paint method reads an integer state for the device
 * from LedStatesManager and places the square from the text's client area. Most of them stop one
 * or more LEDBlinker detail-view blinkers, then use the state to choose colours and sometimes
 * start a blinker. An 11x11 outline and a 10x10 fill are always drawn after the switch. The caller
 * supplies a GC that paints onto the given Text, and the same GC and Text are passed on to
 * LEDBlinker.blink.
 */
package com.dravera.pas.network.online.networkmanager.table.detailpart;

import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesManager;
import com.dravera.pas.network.online.util.LEDBlinker;
import com.dravera.pas.network.online.util.OnlineNetworkColours;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

/**
 * A singleton with no per-instance state: every paint call reads fresh values from
 * LedStatesManager and keeps nothing between calls.
 */
public class NetworkDetailPartLEDPainter {
	
	/**
	 * Created on the first call to instance() and returned on every later call.
	 */
	private static NetworkDetailPartLEDPainter _instance;
	
	/**
	 * Blinker names passed to LEDBlinker, so a paint method can stop the blinker it started on an
	 * earlier paint before it decides whether to start one again under the same name.
	 */
	public static final String ETHERNET_MS_BLINKER = "EthernetMsBlinker";
	public static final String ETHERNET_NS_BLINKER = "EthernetNsBlinker";
	public static final String SAFETY_NET_FS_BLINKER = "SafetyNetFsBlinker";
	public static final String SAFETY_NET_ST_BLINKER = "SafetyNetStBlinker";
	
	public static NetworkDetailPartLEDPainter instance() {
		
		if (_instance == null) _instance = new NetworkDetailPartLEDPainter();
		return _instance;
		
	}
	
	/**
	 * Centres the square horizontally as x + rWidth/2 - 5. For example, x=0 and rWidth=100 give
	 * 45, so the outline spans pixels 45 to 56 around the midpoint.
	 */
	private int calculateCircleX(int x,int rWidth) {
		
		int xCoOrd = x;
		
		xCoOrd += rWidth/2;
		xCoOrd -= 5;
		
		return xCoOrd;
		
	}
	
	/**
	 * The result depends only on y, a fixed 5 pixels below the top (y=0 gives 5), so the LED sits
	 * near the top of a tall text rather than at its vertical centre.
	 */
	private int calculateCircleY(int y,int rHeight) {
		
		int yCoOrd = 10 + y;
		yCoOrd -= 5;
		
		return yCoOrd;
		
	}

	/**
	 * Maps PROFIsafe states as follows: 0 is solid light gray, 1 is green blinking at interval
	 * 1000, 2 is green blinking at 500, 3 is solid green, and any other value draws a light gray
	 * outline with a white fill. This is the only method that calls the unnamed blink overload.
	 */
	public void paintProfisafeSoLED(GC gc, Text text,String deviceName) {

		Rectangle rect = text.getClientArea();
		int profisafeState = LedStatesManager.instance().getProfisafeSOState(deviceName);
		int calculatedX = -1;
		int calculatedY = -1;
		calculatedX = calculateCircleX(rect.x, rect.width);
		calculatedY = calculateCircleY(rect.y, rect.height);
		// Calls stopAllDetailViewBlinkerThreads instead of stopping one named blinker, unlike the
		// SafetyNET and EtherNet/IP methods.
		LEDBlinker.instance().stopAllDetailViewBlinkerThreads();
		switch (profisafeState) {
		case 0:
			gc.setBackground(OnlineNetworkColours.LIGHT_GRAY);
			gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			gc.drawRectangle(calculatedX, calculatedY, 11, 11);
			gc.fillRectangle(calculatedX + 1, calculatedY + 1, 10, 10);
			break;
		case 1:
			gc.setBackground(OnlineNetworkColours.RUN_GREEN);
			gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			gc.drawRectangle(calculatedX, calculatedY, 11, 11);
			// Passes an interval but no blinker name, so no constant of this class identifies this
			// blinker.
			LEDBlinker.instance().blink(text,gc, calculatedX, calculatedY,1000);
			break;
		case 2:
			gc.setBackground(OnlineNetworkColours.RUN_GREEN);
			gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			gc.drawRectangle(calculatedX, calculatedY, 11, 11);
			LEDBlinker.instance().blink(text,gc, calculatedX, calculatedY,500);
			break;
		case 3:
			gc.setBackground(OnlineNetworkColours.RUN_GREEN);
			gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			gc.drawRectangle(calculatedX, calculatedY, 11, 11);
			gc.fillRectangle(calculatedX + 1, calculatedY + 1, 10, 10);
			break;
		default:
			gc.setForeground(OnlineNetworkColours.LIGHT_GRAY);
			// For unknown states the outline is light gray and the fill is the system white, which
			// makes the LED look empty.
			gc.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
			break;
		
		}
		
		// Runs for every state with the colours left by the switch. For states 0 and 3 it repeats
		// the same square; for 1 and 2 it also fills the square green after the blinker has
		// started; for the default case it is the only drawing done.
		gc.drawRectangle(calculatedX, calculatedY, 11, 11);
        gc.fillRectangle(calculatedX + 1, calculatedY + 1, 10, 10);

	}
	
	/**
	 * Maps Modbus states as follows: 0 is red, 1 is light gray, 2 is green, and anything else is
	 * white with a light gray outline. No blinker is stopped or started, and the switch only sets
	 * colours for the shared draw below.
	 */
	public void paintModbusLED(GC gc, Text text,String deviceName) {

		Rectangle rect = text.getClientArea();
		int modbusState = LedStatesManager.instance().getModulebusState(deviceName);
		int calculatedX = -1;
		int calculatedY = -1;
		calculatedX = calculateCircleX(rect.x, rect.width);
		calculatedY = calculateCircleY(rect.y, rect.height);
		
		switch (modbusState) {
	
		case 0:
			gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			gc.setBackground(OnlineNetworkColours.ERROR_RED);
			break;
		case 1:
			gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			gc.setBackground(OnlineNetworkColours.LIGHT_GRAY);
			break;
		case 2:
			gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			gc.setBackground(OnlineNetworkColours.RUN_GREEN);
			break;
		default:
			gc.setForeground(OnlineNetworkColours.LIGHT_GRAY);
			gc.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
			break;

		}

		gc.drawRectangle(calculatedX, calculatedY, 11, 11);
		gc.fillRectangle(calculatedX + 1, calculatedY + 1, 10, 10);

	}

	/**
	 * Maps SafetyNET FS states as follows: 0 is red blinking, 1 is light gray, 2 is green
	 * blinking, 3 is solid green, and anything else is white. The blink overload here takes a name
	 * but no interval.
	 */
	public void paintSafetyNETpFSLED(GC gc, Text text,String deviceName) {

		Rectangle rectSNetFS = text.getClientArea();
		int safetyNetFSState = LedStatesManager.instance().getSafetyNetpFSState(deviceName);
		int calculatedX = -1;
		int calculatedY = -1;
		calculatedX = calculateCircleX(rectSNetFS.x, rectSNetFS.width);
		calculatedY = calculateCircleY(rectSNetFS.y, rectSNetFS.height);
		// The named blinker is stopped before the switch, so a state outside 0 and 2 leaves no
		// earlier FS blinker started by this method running, and states 0 and 2 start it afresh.
		LEDBlinker.instance().stopDetailViewBlinkerThread(SAFETY_NET_FS_BLINKER);
		
		switch (safetyNetFSState) {
	
		case 0:
			gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			gc.setBackground(OnlineNetworkColours.ERROR_RED);
			// blink receives the GC after its background is set to red but before the outline and
			// fill below are drawn.
			LEDBlinker.instance().blink(text,gc, calculatedX, calculatedY, SAFETY_NET_FS_BLINKER);
			break;
		case 1:
			gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			gc.setBackground(OnlineNetworkColours.LIGHT_GRAY);
			break;
		case 2:
			gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			gc.setBackground(OnlineNetworkColours.RUN_GREEN);
			LEDBlinker.instance().blink(text,gc, calculatedX, calculatedY, SAFETY_NET_FS_BLINKER);
			break;
		case 3:
			gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			gc.setBackground(OnlineNetworkColours.RUN_GREEN);
			break;
		default:
			gc.setForeground(OnlineNetworkColours.LIGHT_GRAY);
			gc.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
			break;

		}

		gc.drawRectangle(calculatedX, calculatedY, 11, 11);
		gc.fillRectangle(calculatedX + 1, calculatedY + 1, 10, 10);

	}

	
	/**
	 * Uses the same state-to-colour mapping as the FS method, but reads the ST state and stops and
	 * starts only the blinker named by SAFETY_NET_ST_BLINKER.
	 */
	public void paintSafetyNETpSTLED(GC gc, Text text,String deviceName) {

		Rectangle rectSNetST = text.getClientArea();
		int safetyNetFSState = LedStatesManager.instance().getSafetyNetpSTState(deviceName);
		int calculatedX = -1;
		int calculatedY = -1;
		calculatedX = calculateCircleX(rectSNetST.x, rectSNetST.width);
		calculatedY = calculateCircleY(rectSNetST.y, rectSNetST.height);
		LEDBlinker.instance().stopDetailViewBlinkerThread(SAFETY_NET_ST_BLINKER);
		
		switch (safetyNetFSState) {
	
		case 0:
			gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			gc.setBackground(OnlineNetworkColours.ERROR_RED);
			LEDBlinker.instance().blink(text,gc, calculatedX, calculatedY, SAFETY_NET_ST_BLINKER);
			break;
		case 1:
			gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			gc.setBackground(OnlineNetworkColours.LIGHT_GRAY);
			break;
		case 2:
			gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			gc.setBackground(OnlineNetworkColours.RUN_GREEN);
			LEDBlinker.instance().blink(text,gc, calculatedX, calculatedY, SAFETY_NET_ST_BLINKER);
			break;
		case 3:
			gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			gc.setBackground(OnlineNetworkColours.RUN_GREEN);
			break;
		default:
			gc.setForeground(OnlineNetworkColours.LIGHT_GRAY);
			gc.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
			break;

		}

		gc.drawRectangle(calculatedX, calculatedY, 11, 11);
		gc.fillRectangle(calculatedX + 1, calculatedY + 1, 10, 10);

	}
	
	/**
	 * Maps EtherNet/IP MS states as follows: 0 is solid red, 1 is red blinking at 1000 under
	 * ETHERNET_MS_BLINKER, 2 is solid green, 3 is solid light gray, and anything else is white.
	 */
	public void paintEthernetIpMsLED(GC gc, Text text,String deviceName) {

		Rectangle rect = text.getClientArea();
		int ethernetIpMsState = LedStatesManager.instance().getMSEthernetIPState(deviceName);
		int calculatedX = -1;
		int calculatedY = -1;
		calculatedX = calculateCircleX(rect.x, rect.width);
		calculatedY = calculateCircleY(rect.y, rect.height);
		LEDBlinker.instance().stopDetailViewBlinkerThread(ETHERNET_MS_BLINKER);
		switch (ethernetIpMsState) {
		case 0:
			gc.setBackground(OnlineNetworkColours.ERROR_RED);
			gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			gc.drawRectangle(calculatedX, calculatedY, 11, 11);
			gc.fillRectangle(calculatedX + 1, calculatedY + 1, 10, 10);
			break;
		case 1:
			gc.setBackground(OnlineNetworkColours.ERROR_RED);
			gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			gc.drawRectangle(calculatedX, calculatedY, 11, 11);
			LEDBlinker.instance().blink(text,gc, calculatedX, calculatedY,1000,ETHERNET_MS_BLINKER);
			break;
		case 2:
			gc.setBackground(OnlineNetworkColours.RUN_GREEN);
			gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			gc.drawRectangle(calculatedX, calculatedY, 11, 11);
			gc.fillRectangle(calculatedX + 1, calculatedY + 1, 10, 10);
			break;
		case 3:
			gc.setBackground(OnlineNetworkColours.LIGHT_GRAY);
			gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			gc.drawRectangle(calculatedX, calculatedY, 11, 11);
			gc.fillRectangle(calculatedX + 1, calculatedY + 1, 10, 10);
			break;
		default:
			gc.setForeground(OnlineNetworkColours.LIGHT_GRAY);
			gc.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
			break;
		
		}
		
		// Draws the square again with the current colours. For state 1 this fills it red right
		// after the blinker starts, and for the default case it is the only drawing done.
		gc.drawRectangle(calculatedX, calculatedY, 11, 11);
        gc.fillRectangle(calculatedX + 1, calculatedY + 1, 10, 10);

	}
	
	/**
	 * Maps EtherNet/IP NS states as follows: 0 is red blinking and 1 is green blinking, both at
	 * 1000 under ETHERNET_NS_BLINKER; 2 is solid green, 3 is solid light gray, and anything else
	 * is white.
	 */
	public void paintEthernetIpNsLED(GC gc, Text text,String deviceName) {

		Rectangle rect = text.getClientArea();
		int ethernetIpMsState = LedStatesManager.instance().getNSEthernetIPState(deviceName);
		int calculatedX = -1;
		int calculatedY = -1;
		calculatedX = calculateCircleX(rect.x, rect.width);
		calculatedY = calculateCircleY(rect.y, rect.height);
		// Both blinking states use the same blinker name, so stopping it here first means a change
		// between states 0 and 1 stops the earlier blinker before the new one starts.
		LEDBlinker.instance().stopDetailViewBlinkerThread(ETHERNET_NS_BLINKER);
		switch (ethernetIpMsState) {
		case 0:
			gc.setBackground(OnlineNetworkColours.ERROR_RED);
			gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			gc.drawRectangle(calculatedX, calculatedY, 11, 11);
			LEDBlinker.instance().blink(text,gc, calculatedX, calculatedY,1000,ETHERNET_NS_BLINKER);
			break;
		case 1:
			gc.setBackground(OnlineNetworkColours.RUN_GREEN);
			gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			gc.drawRectangle(calculatedX, calculatedY, 11, 11);
			LEDBlinker.instance().blink(text,gc, calculatedX, calculatedY,1000,ETHERNET_NS_BLINKER);
			break;
		case 2:
			gc.setBackground(OnlineNetworkColours.RUN_GREEN);
			gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			gc.drawRectangle(calculatedX, calculatedY, 11, 11);
			gc.fillRectangle(calculatedX + 1, calculatedY + 1, 10, 10);
			break;
		case 3:
			gc.setBackground(OnlineNetworkColours.LIGHT_GRAY);
			gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			gc.drawRectangle(calculatedX, calculatedY, 11, 11);
			gc.fillRectangle(calculatedX + 1, calculatedY + 1, 10, 10);
			break;
		default:
			gc.setForeground(OnlineNetworkColours.LIGHT_GRAY);
			gc.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
			break;
		
		}
		
		gc.drawRectangle(calculatedX, calculatedY, 11, 11);
        gc.fillRectangle(calculatedX + 1, calculatedY + 1, 10, 10);

	}

}
