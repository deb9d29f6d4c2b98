package cn.pririrex.www.events;

/**
 * Posted with no data: a list should go back to its top.
 */
public class ScrollToTopEvent {
}
