package cn.pririrex.www.entities.dati;

/**
 * Reply of other/home/entrance/btn (no caller reads it yet).
 */
public class EntranceButtonInfo {
}
