package cn.pririrex.www.entities;

/**
 * Base of the bodies a circle post sends (SolutionFootballRequest; no members are read).
 */
public class BaseRequest {
}
