/*
 * Pair of no-argument callbacks named for passing or failing a check.
 */
package com.iss.basenetwork.interfaces;

/**
 * @className IPreCheckListener
 */
public interface IPreCheckListener {
    void passPreListener();

    void failPreListener();
}
