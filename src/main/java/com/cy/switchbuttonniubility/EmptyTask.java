/*
 * A Runnable whose run does nothing, for places that need a task but have no work.
 */
package com.cy.switchbuttonniubility;

public class EmptyTask implements Runnable {
    @Override
    public void run() {
    }
}
