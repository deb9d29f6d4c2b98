package cn.pririrex.www.events;

/**
 * Posted with no data: an update of the app exists (UpdateChecker).
 */
public class LoginEvent2 {
}
