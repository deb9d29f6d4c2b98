/*
 * Subclass of User that adds no fields or methods of its own.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.model.User;

public class SimpleModel extends User {
}
