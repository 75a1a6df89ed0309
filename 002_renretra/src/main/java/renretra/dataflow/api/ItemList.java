/*
 * Minimal indexed list operations, where add may throw XML2BIN_execption and remove works by index
 * or by item.
 */
package renretra.dataflow.api;

import renretra.xml2bin_exception.XML2BIN_execption;

public interface ItemList
{
	public void add(Object item) throws XML2BIN_execption;

	public void remove(int index);

	public void remove(Object item);

	public int size();

	public Object get(int index);
}
