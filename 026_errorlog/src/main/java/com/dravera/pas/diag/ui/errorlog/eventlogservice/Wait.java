package com.dravera.pas.diag.ui.errorlog.eventlogservice;

/**
 * An enumeration to keep track of the wait state of event log updates.
 */
enum Wait {
	
	/**
	 * Waits until the read limit ("total") is reached and nothing is left unadded. For example,
	 * with total 5 and outstanding 0, count 5 returns false and count 4 returns true.
	 */
	ALL_EVENTS(true) {

		@Override
		public boolean hasOutstandingEvents(final int count, final int outstanding, final int total,
				final int expected) {
			boolean result = true;
			// A total of 0 means nothing was requested, so nothing is ever outstanding.
			if (total == 0) {
				result = false;
			} else {
				if ((outstanding <= 0) && (count >= total)) {
					result = false;
				} else {
					result = true;
				}
			}
			return result;
		}
	},
	/**
	 * Same as ALL_EVENTS, but count is compared against the subscribed size ("expected") instead
	 * of the read limit.
	 */
	SUBSCRIBED(true) {

		@Override
		public boolean hasOutstandingEvents(final int count, final int outstanding, final int total,
				final int expected) {
			boolean result = true;
			if (total == 0) {
				result = false;
			} else {
				if ((outstanding <= 0) && (count >= expected)) {
					result = false;
				} else {
					result = true;
				}
			}
			return result;
		}
	},
	DONT_WAIT(false) {

		@Override
		public boolean hasOutstandingEvents(final int count, final int outstanding, final int total,
				final int expected) {
			// This is always false, because DONT_WAIT is built with false.
			return shouldWait;
		}
	};

	protected boolean shouldWait;

	Wait(final boolean shouldWait) {
		this.shouldWait = shouldWait;
	}

	/**
	 * @return {@link #SUBSCRIBED} if <code>true</code> is passed <br>
	 *         {@link #DONT_WAIT} if <code>false</code> is passed
	 */
	public static Wait waitOneShot(final boolean waitForReply) {
		return waitForReply ? SUBSCRIBED : DONT_WAIT;
	}

	/**
	 * @return {@link #ALL_EVENTS} if <code>true</code> is passed <br>
	 *         {@link #DONT_WAIT} if <code>false</code> is passed
	 */
	public static Wait wait(final boolean waitForReply) {
		return waitForReply ? ALL_EVENTS : DONT_WAIT;
	}

	/**
	 * @return <code>true</code> if this should wait for the reply.
	 */
	public boolean waitEvents() {
		return shouldWait;
	}

	/**
	 * @param nEventsRead
	 *            number of processed events
	 * @param nNotAdded
	 *            number of unprocessed events
	 * @param nReadLimit
	 *            maximum number of reads to perform
	 * @param subscribeLimit
	 *            size of subscribed events
	 * @return <code>true</code> if still events to process are expected
	 */
	public abstract boolean hasOutstandingEvents(final int nEventsRead, final int nNotAdded, final int nReadLimit,
			final int subscribeLimit);

}
