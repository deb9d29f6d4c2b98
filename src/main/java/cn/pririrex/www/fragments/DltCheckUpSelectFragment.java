/*
 * Reuses SsqCheckUpSelectFragment's picker and overrides only its data hooks: the two pools of
 * zero-padded number strings, how many of each pool must be picked, the event name and the game
 * code.
 */
package cn.pririrex.www.fragments;

/**
 * 大乐透 check-up picker: 5 of the 35 front numbers and 2 of the 12 back numbers, sent as game "dlt".
 */
public class DltCheckUpSelectFragment extends SsqCheckUpSelectFragment {

    @Override
    public String[] getBlueNumbers() {
        // The back pool; getBlueCount says two of these are picked.
        return new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    }

    @Override
    public String[] getRedNumbers() {
        // Front pool of 35 two-digit strings, 01 to 35, built as a fresh array on each call.
        return new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32", "33", "34", "35"};
    }

    @Override
    protected int getBlueCount() {
        return 2;
    }

    @Override
    protected int getRedCount() {
        return 5;
    }

    @Override
    protected String getEventName() {
        return "DLT_Helper";
    }

    @Override
    public String getGameType() {
        return "dlt";
    }
}
