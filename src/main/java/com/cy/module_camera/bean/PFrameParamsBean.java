/*
 * Declares an empty public class with no fields or methods.
 */
package com.cy.module_camera.bean;

public class PFrameParamsBean {
}
