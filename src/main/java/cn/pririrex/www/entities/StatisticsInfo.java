package cn.pririrex.www.entities;

/**
 * Reply of PUT statistics/android (not read).
 */
public class StatisticsInfo {
}
