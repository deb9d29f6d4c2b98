package cn.pririrex.www.events;

/**
 * Posted with no data.
 */
public class MarkChangedEvent {
}
