package com.dravera.pas.platform.gui.providers;

/**
 * A tree node that stands for an object of the project, with the position it sorts at among its
 * siblings and the checksum shown beside it (<code>null</code> when none). Nodes of compared
 * projects also carry the last modification date, the author and the comment of the object, and
 * an id that names the object the same way in both projects.
 */
public class ChecksummedObjectProvider implements IPasObjectProvider {

	private final Object pasObject;

	/** Sort position among the siblings. */
	protected final int sortIndex;

	/** The checksum; subclasses may compute it on first use. */
	protected String _checksum;

	protected final String lastModificationDate;
	protected final String author;
	protected final String comment;
	protected final String id;

	public ChecksummedObjectProvider(Object pasObject) {
		this(pasObject, 0, null);
	}

	public ChecksummedObjectProvider(Object pasObject, int sortIndex, String checksum) {
		this(pasObject, sortIndex, checksum, null, null, null);
	}

	public ChecksummedObjectProvider(Object pasObject, int sortIndex, String checksum, String lastModificationDate,
			String author, String comment) {
		this(pasObject, sortIndex, checksum, lastModificationDate, author, comment, null);
	}

	public ChecksummedObjectProvider(Object pasObject, int sortIndex, String checksum, String lastModificationDate,
			String author, String comment, String id) {
		this.pasObject = pasObject;
		this.sortIndex = sortIndex;
		this._checksum = checksum;
		this.lastModificationDate = lastModificationDate;
		this.author = author;
		this.comment = comment;
		this.id = id;
	}

	public Object getPasObject() {
		return pasObject;
	}

	public String getChecksum() {
		return _checksum;
	}

	/** The id naming the object in compared projects; null when none was given. */
	public String getId() {
		return id;
	}
}
