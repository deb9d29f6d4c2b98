package cn.pririrex.www.entities;

/**
 * Reply of v2/index/industry (no caller reads it yet).
 */
public class IndustryIndexInfo {
}
