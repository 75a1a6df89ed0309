/*
 * Enumerates three directions, each fixed to a short code of 0, 1 or 2 that getCode returns.
 */
package renretra.xml2bin_base.config;

public enum Direction {
    eUndef ( (short) 0),
    eRx  ( (short) 1),
    eTx ( (short) 2);
	
	private short code;
	
	
    private Direction(short code) {
        this.code = code;
    }
    
    public short getCode() {
    	return code;
    }
    
    
}
