/*
 * An eagerly created singleton whose report formats the game type, event id and position into one
 * debug log line.
 */
package stats;

import logging.LogUtil;

/**
 * Records the game-row events the lists report. There is no analytics service: each report is
 * written to the app's log.
 */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(int gameType, int eventId, int position) {
        LogUtil.d("event " + eventId + " gameType=" + gameType + " position=" + position);
    }
}
