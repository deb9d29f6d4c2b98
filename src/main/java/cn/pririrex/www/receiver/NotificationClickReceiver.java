/*
 * Two process-wide static flags, both 0 when the process starts, read and written without locking.
 */
package cn.pririrex.www.receiver;

/**
 * State shared with the push notification path: whether an app screen is in front (1 after
 * onCreate or onResume, 2 after onPause) and the flag of a start through a notification click.
 */
public class NotificationClickReceiver {
    public static int activityState = 0;
    public static int pendingFlag = 0;
}
