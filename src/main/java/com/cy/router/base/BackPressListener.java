/*
 * Lets a component receive back presses and answer with a boolean.
 */
package com.cy.router.base;

public interface BackPressListener {

    boolean onBackPressed();
}
