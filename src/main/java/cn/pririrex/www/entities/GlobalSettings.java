package cn.pririrex.www.entities;

/**
 * Reply of settings/global/android/{ChannelId} (no caller reads it yet).
 */
public class GlobalSettings {
}
