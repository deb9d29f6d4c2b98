/*
 * Pairs one GameInfo entity with a PageList of grouped data.
 */
package cai88.entities;

public class GameDataWrapper {
	public GameInfo entity;
	public PageList data;
}
