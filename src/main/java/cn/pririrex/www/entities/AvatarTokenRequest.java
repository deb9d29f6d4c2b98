package cn.pririrex.www.entities;

/**
 * Body of file/main/avatar/token (no caller builds it yet).
 */
public class AvatarTokenRequest {
}
