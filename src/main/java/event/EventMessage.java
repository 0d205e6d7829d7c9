/*
 * Carries one int code through the bus; receivers compare getCode() against LOGIN and LOGOUT.
 */
package event;

/**
 * A message on the app's EventBus; BaseFragment.onEvent receives every one.
 */
public class EventMessage {
    /** Posted after a login. */
    public static final int LOGIN = 30000;
    /** Posted after a logout. */
    public static final int LOGOUT = 30001;

    private final int code;

    public EventMessage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
