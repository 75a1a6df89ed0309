/*
 * Plain holder for an object's index, subindex, priority and pid; the setters store values without
 * range checks, and with no equals or hashCode defined, two keys with equal fields still count as
 * different map keys.
 */
package renretra.xml2bin_base.snet;

/**
 * class to store the index, subindex, priority and pid of an object
 */

public class ObjectKey
{

  private int index;

  private short subIndex;

  private short priority;

  private long pid;

  public int getIndex()
  {
    return index;
  }

  public void setIndex(int index)
  {
    this.index = index;
  }

  public short getSubIndex()
  {
    return subIndex;
  }

  public void setSubIndex(short subIndex)
  {
    this.subIndex = subIndex;
  }

  public short getPriority()
  {
    return priority;
  }

  public void setPriority(short priority)
  {
    this.priority = priority;
  }

  public long getPid()
  {
    return pid;
  }

  public void setPid(long pid)
  {
    this.pid = pid;
  }

}
