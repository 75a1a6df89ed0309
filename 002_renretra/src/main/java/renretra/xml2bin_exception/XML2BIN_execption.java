/*
 * Unchecked exception the converters throw on invalid input; it keeps the message itself so
 * getErrorMessage can return it.
 */
package renretra.xml2bin_exception;

/** Specific exception based on RuntimeException */
public class XML2BIN_execption extends RuntimeException{
	private String message = new String();
	private static final long serialVersionUID = 1L;
	public XML2BIN_execption(){
		
	}
	public XML2BIN_execption(String msg){
		super(msg);
		message = msg;
	}
	public String getErrorMessage(){
		return message;
	}
}
