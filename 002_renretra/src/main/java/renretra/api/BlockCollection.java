package renretra.api;

/**
 * The consumption or production blocks of a dataflow block, in the order they were added.
 */
public interface BlockCollection extends Visitable {

	public void add(Object block);

	public Object get(int index);

	public void remove(int index);

	public void remove(Object block);

	public int size();
}
