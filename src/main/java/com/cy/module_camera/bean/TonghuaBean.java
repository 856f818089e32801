/*
 * Declares an empty public class with no members of its own.
 */
package com.cy.module_camera.bean;

public class TonghuaBean {
}
