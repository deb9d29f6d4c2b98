package cn.pririrex.www.entities;

/**
 * Base of the paged live-room message lists (no members are read).
 */
public class BaseListResponse {
}
