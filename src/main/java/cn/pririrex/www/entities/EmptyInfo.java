/*
 * Empty class with no fields or methods, used only as a type.
 */
package cn.pririrex.www.entities;

public class EmptyInfo {

}
