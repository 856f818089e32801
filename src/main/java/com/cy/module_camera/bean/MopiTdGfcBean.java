/*
 * Holds a single private float field that defaults to 0.8.
 */
package com.cy.module_camera.bean;

public class MopiTdGfcBean {
    private float ratio = 0.8f;
}
