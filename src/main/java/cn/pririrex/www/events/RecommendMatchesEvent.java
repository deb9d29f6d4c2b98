/*
 * Carries one int load state, fixed at construction and kept in a final field.
 */
package cn.pririrex.www.events;

/**
 * The recommended matches were loaded: 0 with matches, 1 without.
 */
public class RecommendMatchesEvent {

    private final int state;

    public RecommendMatchesEvent(int state) {
        this.state = state;
    }
}
