/*
 * Generic envelope whose single model field carries the typed payload of a reply.
 */
package cn.pririrex.www.entities;

/**
 * The wrapper of the daren host replies.
 */
public class BaseDataModel4Daren<T> {
    private T model;

    public T getModel() {
        return model;
    }
}
