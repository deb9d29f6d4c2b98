package cn.pririrex.www.entities.discovery;

/**
 * A match of the discovery page's match strip (no members are read here).
 */
public class DiscoveryMatchInfo {
}
