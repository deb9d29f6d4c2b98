package cn.pririrex.www.entities;

/**
 * Body of file/community/image/token (no caller builds it yet).
 */
public class ImageTokenRequest {
}
