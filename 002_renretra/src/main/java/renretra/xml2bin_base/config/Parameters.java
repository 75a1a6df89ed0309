/*
 * Mutable holder for buffer size, channel, priority and deadline, each read and written through a
 * plain getter and setter; fields not yet set stay zero.
 */
package renretra.xml2bin_base.config;

public class Parameters {

	private int bufferSize;
    private short channel;
	private short priority;
	/**
	 * Kept as a long; this class fixes no unit for it.
	 */
	private long deadline;
	
	public int getBufferSize() {
		return bufferSize;
	}
	public void setBufferSize(int bufferSize) {
		this.bufferSize = bufferSize;
	}
	public short getChannel() {
		return channel;
	}
	public void setChannel(short channel) {
		this.channel = channel;
	}
	public short getPriority() {
		return priority;
	}
	public void setPriority(short priority) {
		this.priority = priority;
	}
	public long getDeadline() {
		return deadline;
	}
	public void setDeadline(long deadline) {
		this.deadline = deadline;
	}
}
