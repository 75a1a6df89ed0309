/*
 * Drives an external IO system simulator client executable, found under the runtime directory,
 * against one host address given at construction. Each write or read starts the client as a
 * separate process and waits for it. A write is then checked against an exact echo of the value,
 * and a read takes the second colon-separated token of the console output, trimmed. The binary
 * methods convert to and from the hex forms. The main method starts the simulator server without
 * waiting, then writes and reads a test value on the local host.
 */
package com.dravera.pas.platform.online.logic.iosim;

import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.online.logic.shellit.ShellIt;

import java.io.File;
import java.util.StringTokenizer;

public class IoSim {

    private final static String LIB_DIR = "bin\\Debug\\ST";
    private final static String SEP = File.separator;

    private final String _ipaddress;

    public IoSim( String ipaddress ) {
        _ipaddress = ipaddress;
    }

    private String getPathToExe() {
        final String path = RuntimeUtils.getPilzRtDir() + SEP + LIB_DIR + SEP + "io_system_simulator_client.exe";
        return path;
    }

    /**
     * The binary text must fit in an int, so 32 digits starting with 1 throw
     * NumberFormatException. For example, "1010" parses to 10, becomes hex "a", and writeHex sends
     * it as "A".
     */
    public void writeBinary( String bin ) throws RuntimeException {
        writeHex( Integer.toHexString( Integer.parseInt( bin, 2 ) ) );
    }

    public void writeHex( String hexValue ) throws RuntimeException {

        hexValue = hexValue.toUpperCase();

        final String[] args = new String[ 4 ];
        args[ 0 ] = getPathToExe();
        args[ 1 ] = _ipaddress;
        args[ 2 ] = "write";
        args[ 3 ] = hexValue;

        String retVal = ShellIt.runProcessAndWait( args );
        String expectedResult = "write value: " + hexValue;

        if( !retVal.equals( expectedResult ) ) {
            throw new RuntimeException( "Value not written correctly. Console output = " + retVal );
        }
    }

    public String readBinary() throws RuntimeException {
        // Leading zeros are dropped: "0000FFFF" parses to 65535 and yields sixteen 1s.
        return Long.toBinaryString( Long.parseLong( readHex(), 16 ) );
    }

    public String readHex() throws RuntimeException {
        final String[] args = new String[ 3 ];
        args[ 0 ] = getPathToExe();
        args[ 1 ] = _ipaddress;
        args[ 2 ] = "read";

        String retVal = ShellIt.runProcessAndWait( args );
        StringTokenizer tok = new StringTokenizer( retVal, ":" );
        tok.nextToken();
        String hex = tok.nextToken();
        return hex.trim();
    }

    public static void main( String[] args ) {

        final String arg = RuntimeUtils.getPilzRtDir() + SEP + LIB_DIR + SEP + "iosystem_tcp_simulator_server.exe";
        ShellIt.runProcessDontWait( new String[] { arg } );
        final String host = "127.0.0.1";
        IoSim io = new IoSim( host );
         
         io.writeHex("0000FFFF");
 		String readHex = io.readHex();
		System.out.println("Value read from simulator in hex = "+readHex);
 		System.out.println("Value read from simulator in binary = "+io.readBinary());
    }

}
