/*
 * Plain holder whose only field is a replaceable TimerTask reference.
 */
package app.main;

import java.util.TimerTask;

public class PollingHolder {
    public TimerTask pollTask;
}
