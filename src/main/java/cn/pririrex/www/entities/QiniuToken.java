package cn.pririrex.www.entities;

/**
 * One upload token of the file/.../token replies (no caller reads it yet).
 */
public class QiniuToken {
}
