/*
 * Holds a single private integer field that defaults to 3.
 */
package com.cy.module_camera.bean;

public class MofangZhenBean {
    private int sideCount = 3;
}
